/*
 * On each lifecycle start event, when the model returned by SharedUtils.getDeviceModel contains
 * "WSW-7" and BleConstant.isWatchConnected is true, this looks up the watch service on the current
 * GATT connection and passes it to WDKBTManager.initWatchGattCharacteristic. The stop event only
 * logs.
 */
package com.lorrero.dascom.lib_base.notifyAccess;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.sdk.btmanager.BluetoothGattManager;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;

public class AppLifecycleObserver implements LifecycleObserver {

    /**
     * 当应用进入前台时会调用该函数 (app进入前台)
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        Log.d("AppState", "应用进入前台");

        String deviceName = SharedUtils.getDeviceModel(Utils.getContext());
        // Both conditions must hold. If the GATT is null or the connection has no
        // WATCH_SERVICE_UUID service, the step is skipped silently, and nothing retries it until
        // the next start event.
        if(deviceName.contains("WSW-7") && BleConstant.isWatchConnected){
            //手表重新获取控制权
            BluetoothGatt bluetoothGatt = BluetoothGattManager.getInstance().getBluetoothGatt();
            if(bluetoothGatt!= null){
                BluetoothGattService service = bluetoothGatt.getService(WDKBTConstant.WATCH_SERVICE_UUID);
                if(service!= null){
                    WDKBTManager.getInstance().initWatchGattCharacteristic(service);
                }
            }
        }
    }

    /**
     * 当应用进入后台时会调用该函数 （app失去焦点）
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        Log.d("AppState", "应用进入后台");
    }
}
