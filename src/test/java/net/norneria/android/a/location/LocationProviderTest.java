/*
 * Checks that LocationProvider.getLocation returns the network provider's last fix when Wi-Fi is
 * connected and the fix is away from 0,0, and null otherwise.
 */
package net.norneria.android.a.location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** LocationProvider gives the last network location while Wi-Fi or mobile data is up. */
@RunWith(RobolectricTestRunner.class)
public class LocationProviderTest {
    final Context context = RuntimeEnvironment.getApplication();

    Location locate(boolean wifiUp, double lat, double lon) throws Exception {
        // Clears the static instance and lastLocation fields by reflection, so each call builds a
        // new provider with no stored fix.
        for (String name : new String[] {"instance", "lastLocation"}) {
            Field field = LocationProvider.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The last argument is isConnected, so wifiUp alone decides the Wi-Fi state; mobile is
        // always disconnected here.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, wifiUp));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The fake fix becomes the network provider's last known location.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        return LocationProvider.getInstance(context).getLocation();
    }

    @Test
    public void lastNetworkLocationOnlyWithNetworkAndNotAtZero() throws Exception {
        // Three cases: no connection gives null, a connected fix at 0,0 gives null, and a
        // connected real fix comes back with its exact coordinates.
        assertNull(locate(false, 31.2, 121.5));
        assertNull(locate(true, 0, 0));
        Location location = locate(true, 31.2, 121.5);
        assertEquals(31.2, location.getLatitude(), 0);
        assertEquals(121.5, location.getLongitude(), 0);
    }
}
