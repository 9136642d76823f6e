package pelvovio.mylike.jin.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's check for a literal IP address, which Robolectric does not run as the device does: the object
 * store's client refuses an endpoint that it takes for an IP address.
 */
@Implements(android.net.InetAddresses.class)
public class NumericAddresses {
    @Implementation
    public static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":");
    }
}
