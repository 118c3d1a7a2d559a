/*
 * Static helpers that reach the Bluetooth adapter through the BluetoothManager system service. The
 * support and enabled checks both go through adapter(), so a device without that service or
 * adapter reads as unsupported and disabled rather than throwing.
 */
package drarebex.blelib.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Bluetooth checks the measuring screens make before they scan. */
public class BleUtil {

    public static boolean isSupportBle(Context context) {
        // A null context returns false here, but isBleEnable has no such guard and needs a
        // non-null context.
        if (context == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        return adapter(context) != null;
    }

    public static boolean isBleEnable(Context context) {
        BluetoothAdapter adapter = adapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the user to switch Bluetooth on; the answer comes to onActivityResult with requestCode. */
    public static void enableBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    private static BluetoothAdapter adapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }
}
