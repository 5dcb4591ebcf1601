package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu map SDK's map view (the SDK is not served; it renders map tiles): a plain View holding
 * a map, drawn as a plain background with each marker as a dot at its place, around the map's centre at its
 * zoom (256 * 2^zoom pixels for 360 degrees, either way).
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xF0, 0xE8));
        dot.setColor(Color.rgb(0xE5, 0x39, 0x35));
        ring.setColor(Color.WHITE);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    private static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    /** The zoom at which the box fits in this view less the padding; the given zoom where that cannot be told. */
    float zoomToFit(LatLngBounds bounds, int[] padding, float zoom) {
        int width = getWidth() - padding[0] - padding[2];
        int height = getHeight() - padding[1] - padding[3];
        if (width <= 0 || height <= 0) {
            width = getWidth();
            height = getHeight();
        }
        double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
        double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
        if (width <= 0 || height <= 0 || (spanLng <= 0 && spanLat <= 0)) {
            return zoom;
        }
        double fit = Math.min(spanLng > 0 ? width / spanLng : Double.MAX_VALUE, spanLat > 0 ? height / spanLat : Double.MAX_VALUE);
        return (float) Math.max(3, Math.min(21, Math.log(fit * 360 / 256) / Math.log(2)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus status = map.getMapStatus();
        double scale = pixelsPerDegree(status.zoom);
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            LatLng place = marker.getPosition();
            if (place == null) {
                continue;
            }
            float x = (float) (getWidth() / 2.0 + (place.longitude - status.target.longitude) * scale);
            float y = (float) (getHeight() / 2.0 - (place.latitude - status.target.latitude) * scale);
            float r = radius * Math.max(marker.options.scaleX, marker.options.scaleY);
            canvas.drawCircle(x, y, r, dot);
            canvas.drawCircle(x, y, r, ring);
        }
    }
}
