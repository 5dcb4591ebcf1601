// The location part of the weather core: on init it asks for a fix when location may be used.
package app.weather.city.location;

import app.module.Module;

public final class LocationHolder implements Module {
    @Override
    public void init() {
        LocationHelper.getInstance().requestLocation();
    }
}
