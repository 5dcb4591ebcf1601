package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu map SDK's camera change (the SDK is not served): what to centre on, zoom or fit
 * (with the padding, in pixels, left/top/right/bottom, to keep around a fitted box).
 */
public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int[] padding;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds, int... padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding.length == 4 ? padding : new int[4];
    }
}
