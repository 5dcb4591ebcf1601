package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's marker image (the SDK is not served): the resource it names.
 */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
