package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's marker (the SDK is not served): a marker added from its options.
 */
public final class Marker {
    private final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }
}
