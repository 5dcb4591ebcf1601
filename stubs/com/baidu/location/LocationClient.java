package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.broadcast.status.ConfigFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client (the SDK is not served; the location is the device's): starting
 * it reports, on the main thread, to each listener the place that the install's settings give (read by
 * {@link ConfigFacade}: {@code location.city}, {@code location.latitude}, {@code location.longitude}), or a
 * location with no fix (TypeCriteriaException) where no city is set.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        final List<BDAbstractLocationListener> targets = new ArrayList<>(listeners);
        final BDLocation location = settingsLocation();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : targets) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation settingsLocation() {
        String city = ConfigFacade.INSTANCE.getString("location", "city", "").trim();
        if (city.isEmpty()) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null);
        }
        return new BDLocation(BDLocation.TypeNetWorkLocation, coordinate("latitude"), coordinate("longitude"), city);
    }

    private static double coordinate(String key) {
        try {
            return Double.parseDouble(ConfigFacade.INSTANCE.getString("location", key, "").trim());
        } catch (NumberFormatException e) {
            return Double.MIN_VALUE;
        }
    }
}
