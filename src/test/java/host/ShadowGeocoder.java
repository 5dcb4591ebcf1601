package host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's geocoder: names the place of a location fix with the address that the device was last given for it
 * (StartRun.locateAt), as a device's geocoder does; a place it was given no address for has none.
 */
@Implements(Geocoder.class)
public class ShadowGeocoder {
    private static final Map<String, Address> places = new HashMap<>();

    static void addPlace(Address address) {
        places.put(address.getLatitude() + "," + address.getLongitude(), address);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        Address place = places.get(latitude + "," + longitude);
        if (place != null && maxResults > 0) {
            found.add(place);
        }
        return found;
    }
}
