// The device's last location for the weather city "0": asks the system once, keeps the fix and announces it on the MessageBus.
package app.weather.city.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

import app.base.context.AppContext;
import app.weather.sdk.core.ui.message.MessageBus;

/**
 * A single shared instance; location keeps the latest fix and is null until onLocated first runs.
 */
public final class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    private LocationInfo location;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public LocationInfo getLocation() {
        return location;
    }

    /**
     * Asks the system for one fix; "MT_Located" follows with the location, "MT_Location_Failed" when there is none.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation() {
        // Fails at once with "MT_Location_Failed" when there is no context, no LocationManager, or
        // coarse location is not granted.
        Context context = AppContext.getContext();
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            MessageBus.getInstance().send("MT_Location_Failed", null);
            return;
        }
        // Prefers the network provider and falls back to GPS only when network is off; if GPS is
        // off too, the request ends as failed.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (!manager.isProviderEnabled(provider)) {
            MessageBus.getInstance().send("MT_Location_Failed", null);
            return;
        }
        // Asks for a single update delivered on the main looper; if the provider is turned off
        // before a fix arrives, failure is reported.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                onLocated(context, fix);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                MessageBus.getInstance().send("MT_Location_Failed", null);
            }
        }, Looper.getMainLooper());
    }

    /**
     * Keeps the coordinates even when reverse geocoding throws or finds nothing, so the fix is
     * stored and "MT_Located" is sent in every case; only the address fields then stay null.
     */
    public void onLocated(Context context, Location fix) {
        LocationInfo info = new LocationInfo();
        info.latitude = fix.getLatitude();
        info.longitude = fix.getLongitude();
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(info.latitude, info.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                info.district = address.getSubLocality();
                info.city = address.getLocality();
                info.province = address.getAdminArea();
                info.country = address.getCountryName();
                info.region = address.getSubAdminArea();
                info.address = address.getAddressLine(0);
                // name copies the locality, so it is null when the geocoder gives no locality.
                info.name = info.city;
            }
        } catch (Exception ignored) {
        }
        location = info;
        MessageBus.getInstance().send("MT_Located", info);
    }

    /**
     * onLocated never sets countryCode or adCode, so they stay null on the fixes it stores.
     */
    public static class LocationInfo {
        public double latitude;
        public double longitude;
        public String name;
        public String countryCode;
        public String adCode;
        public String district;
        public String city;
        public String province;
        public String country;
        public String region;
        public String address;
    }
}
