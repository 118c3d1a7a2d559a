/*
 * Takes a Bluetooth screen through its preconditions in two steps. If Bluetooth is off, it asks
 * the system to enable it, and the result callback runs checkBlueAndPermission again. Otherwise it
 * requests only the permissions not yet granted, and the permission callback calls onBleStartScan
 * or onBlePermissionDenied. Both launchers are registered as field initialisers, which the
 * Activity Result API needs before the screen is started.
 */
package com.lorrero.dascom.lib_base.base;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.lorrero.dascom.lib_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A screen that talks to a Bluetooth device: checkBlueAndPermission() asks to turn Bluetooth on
 * and for the Bluetooth (or, before Android 12, location) permissions, then calls onBleStartScan();
 * otherwise onBleClosed() or onBlePermissionDenied().
 */
public abstract class BaseBleActivity extends BaseActivity {

    /**
     * Registered while the object is built: registering once the activity is STARTED throws
     * IllegalStateException, so this must not move into a later method.
     */
    private final ActivityResultLauncher<Intent> enableBluetooth =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // The result code is ignored; the adapter's actual state decides.
                if (isBluetoothOn()) {
                    // Calling again moves on to the permission step now that Bluetooth is on.
                    checkBlueAndPermission();
                } else {
                    onBleClosed();
                }
            });

    private final ActivityResultLauncher<String[]> requestPermissions =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    /** Bluetooth is on and the permissions are granted: the device may be looked for. */
    public abstract void onBleStartScan();

    /** Bluetooth stays off. */
    public void onBleClosed() {
        ToastUtils.showShortToast("请打开蓝牙");
    }

    /** The Bluetooth permissions were refused. */
    public void onBlePermissionDenied() {
        ToastUtils.showShortToast("未获得蓝牙权限，无法连接设备");
    }

    public void checkBlueAndPermission() {
        if (!isBluetoothOn()) {
            BluetoothAdapter adapter = adapter();
            // No adapter means the device has no Bluetooth; it is handled like Bluetooth left off.
            if (adapter == null) {
                onBleClosed();
            } else {
                enableBluetooth.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }
            // Returns here; the flow continues in the enableBluetooth callback.
            return;
        }
        List<String> missing = new ArrayList<>();
        // Only ungranted permissions are asked for. Example: on Android 12 with CONNECT granted
        // and SCAN not, only BLUETOOTH_SCAN is requested.
        for (String permission : blePermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When everything is already granted, scanning starts without a dialog.
            onBleStartScan();
        } else {
            requestPermissions.launch(missing.toArray(new String[0]));
        }
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        for (Boolean granted : result.values()) {
            // A single refused permission, or a null answer, is enough to report denial.
            if (!Boolean.TRUE.equals(granted)) {
                onBlePermissionDenied();
                return;
            }
        }
        onBleStartScan();
    }

    private static String[] blePermissions() {
        // Build.VERSION_CODES.S is API 31 (Android 12), where scan and connect became separate
        // runtime permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private boolean isBluetoothOn() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }
}
