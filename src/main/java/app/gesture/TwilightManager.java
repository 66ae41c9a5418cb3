/*
 * Reads the last known location for a named provider, keeping a context and a TwilightState cache
 * alongside.
 */
package app.gesture;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

public class TwilightManager {
    /**
     * Nothing in this class assigns this static field, so callers must set it before use.
     */
    public static TwilightManager instance;
    public final LocationManager locationManager;
    public final Context context;
    public final TwilightState cache = new TwilightState();

    public TwilightManager(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public final Location getLastLocation(String provider) {
        // Any exception, such as a SecurityException without location permission, is logged at
        // debug level, and the method returns null, as it does when the provider is disabled.
        try {
            if (locationManager.isProviderEnabled(provider)) {
                return locationManager.getLastKnownLocation(provider);
            }
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return null;
    }

}
