/*
 * Reports whether location is on, by checking that the GPS or the network location provider is
 * enabled through the app-wide context.
 */
package app.ble.core.service;

import android.content.Context;
import android.location.LocationManager;

import com.dortano.multicriteriasdk.MulticriteriaSDKManager;

/** Whether the location service that BLE scans need is on. */
public class ServiceChecker {
    private static final ServiceChecker INSTANCE = new ServiceChecker();

    public static ServiceChecker getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        Context context = MulticriteriaSDKManager.getApplication();
        // Until the app-wide context has been set, the answer is false.
        if (context == null) {
            return false;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
