/*
 * Keeps markers and the camera only: taps reach no listener and the view padding is ignored,
 * unlike the SDK's map, which calls its click listeners and insets its view by that padding.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map (the SDK is not served): it keeps its markers, camera (centre and zoom)
 * and listeners, and has its view draw them again on each change.
 */
public class BaiduMap {
    final List<Marker> markers = new ArrayList<>();
    private final MapView view;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 12f;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            target = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                    (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
            zoom = view.zoomToFit(bounds, update.padding, zoom);
        }
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers whose place lies in the given box, in the order they were added. */
    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> inside = new ArrayList<>();
        for (Marker marker : markers) {
            LatLng place = marker.getPosition();
            if (place != null && place.latitude <= bounds.northeast.latitude && place.latitude >= bounds.southwest.latitude
                    && place.longitude <= bounds.northeast.longitude && place.longitude >= bounds.southwest.longitude) {
                inside.add(marker);
            }
        }
        return inside;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
