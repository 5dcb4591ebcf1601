package host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's geocoder: names the place of a location fix with the address that the device was given for it
 * (StartRun.locateAt), as a device's geocoder does; a place it was given no address for has none.
 */
@Implements(Geocoder.class)
public class ShadowGeocoder {
    private static final List<Address> places = new ArrayList<>();

    static void addPlace(Address address) {
        places.add(address);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address place : places) {
            if (found.size() < maxResults && place.getLatitude() == latitude && place.getLongitude() == longitude) {
                found.add(place);
            }
        }
        return found;
    }

    @Resetter
    public static void reset() {
        places.clear();
    }
}
