/*
 * Box of the extreme latitudes and longitudes included; with none included, north stays -90 and
 * south 90.
 */
package com.baidu.mapapi.model;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's coordinate bounds (the SDK is not served): the box around the given points.
 */
public final class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    private LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public static final class Builder {
        private double north = -90;
        private double south = 90;
        private double east = -180;
        private double west = 180;

        public Builder include(List<LatLng> points) {
            for (LatLng point : points) {
                north = Math.max(north, point.latitude);
                south = Math.min(south, point.latitude);
                east = Math.max(east, point.longitude);
                west = Math.min(west, point.longitude);
            }
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
