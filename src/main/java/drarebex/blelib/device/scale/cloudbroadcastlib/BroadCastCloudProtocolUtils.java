/*
 * Provides one shared object per process that drives a broadcast-mode scale reader and passes its
 * callbacks on to app listeners. init gives the Context to the wrapped BroadCastCloudViseBluetooth
 * and installs two callbacks. One turns status strings into connect and disconnect notifications.
 * The other forwards each parsed reading as a JSONObject to registered listeners and as an Intent
 * broadcast limited to this app's package. stopSDK closes the reader and drops the singleton, so
 * the next getInstance builds a new object that needs init again.
 */
package drarebex.blelib.device.scale.cloudbroadcastlib;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import drarebex.blelib.model.BleDevice;

public class BroadCastCloudProtocolUtils {
    private static BroadCastCloudProtocolUtils instance;
    /**
     * Created with the singleton and set to null only by stopSDK; the null checks below then
     * return 0 or false.
     */
    BroadCastCloudViseBluetooth bluetooth = new BroadCastCloudViseBluetooth();
    ArrayList<OnConnectState> connectStateListeners = new ArrayList<>();
    ArrayList<OnDisplayDATA> displayDataListeners = new ArrayList<>();
    /**
     * Lazily creates the shared instance; after stopSDK clears it, the next call returns a new
     * object that has not been through init.
     */
    public static synchronized BroadCastCloudProtocolUtils getInstance(){
        if (instance==null){
            instance = new BroadCastCloudProtocolUtils();
        }
        return instance;
    }

    /**
     * Sets the single target type on the reader; either this or addDeviceType is required before
     * openBroadcast will start scanning.
     */
    public void setDeviceType(BleDevice.DeviceType type){
        bluetooth.setDeviceType(type);
    }

    public void addDeviceType(BleDevice.DeviceType type){
        bluetooth.addDeviceType(type);
    }
    /**
     * Must run before Connect or openBroadcast, because the reader's adapter and both callbacks
     * are set here; the Context is kept by the data callback for broadcasting.
     */
    public void init(final Context mContext){
        bluetooth.initialize(mContext);
        bluetooth.setOnServiceDisplayStatus(new BroadCastCloudViseBluetooth.OnServiceDisplayStatus() {
            @Override
            public void OnStatus(String time) {
                // Expects dash-separated text such as result-status-connect: the second part must
                // be status and the third picks the case, and text with fewer than three parts
                // throws.
                String[] strings = time.split("-");
                if (strings[1].equals("status")){
                    switch (strings[2]){
                        case "connect":
                            // This case reads listeners from whatever getInstance returns now,
                            // while the disconnect case uses the instance that registered the
                            // callback; the two differ only after stopSDK.
                            if (BroadCastCloudProtocolUtils.getInstance().connectStateListeners.size() > 0) {
                                try {
                                    // Iterating a copy lets a listener add or remove listeners
                                    // inside its own callback; an exception still ends the loop
                                    // for the listeners after it.
                                    for (OnConnectState onc : new ArrayList<>(BroadCastCloudProtocolUtils.getInstance().connectStateListeners)) {
                                        onc.OnState(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "disconnect":
                            if (BroadCastCloudProtocolUtils.this.connectStateListeners.size() > 0) {
                                try {
                                    for (OnConnectState onc : new ArrayList<>(BroadCastCloudProtocolUtils.this.connectStateListeners)) {
                                        onc.OnState(false);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                    }
                }
            }
        });
        bluetooth.setOnServiceDisplayDATA(new BroadCastCloudViseBluetooth.OnServiceDisplayDATA() {
            @Override
            public void OnDATA(JSONObject weightData) {
                try {
                    // Iterates the live list, so changing it from inside a callback ends the loop
                    // through the catch below; the broadcast is sent either way.
                    for (OnDisplayDATA opd : displayDataListeners) {
                        opd.OnDATA(weightData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent("cn.drarebex.ble.sdk.ACTION_DATA");
                // Limiting the Intent to this app's package keeps readings away from receivers in
                // other apps.
                intent.setPackage(mContext.getPackageName());
                intent.putExtra("cn.drarebex.ble.sdk.EXTRA_DATA", weightData);
                // No broadcast goes out once stopSDK has cleared the reader.
                if (BroadCastCloudProtocolUtils.this.bluetooth!=null) {
                    mContext.sendBroadcast(intent);
                }
            }
        });
    }
    /**
     * Closing the reader posts a disconnect status, which still reaches this instance's listeners
     * through the callback set in init; both references are dropped afterward.
     */
    public void stopSDK(Context context){
        bluetooth.close();
        bluetooth = null;
        instance = null;
    }
    /**
     * Returns the reader's state constant, 2 while scanning and 0 otherwise, or 0 after stopSDK.
     */
    public int isConnect(){
        if (bluetooth==null){
            return 0;
        }
        return bluetooth.ismConnect();
    }
    public boolean Connect(String address){
        if (bluetooth==null){
            return false;
        }
        return bluetooth.connect(address);
    }
    /**
     * Does the same as Close: both stop scanning and report a disconnect.
     */
    public boolean Disconnect(){
        if (bluetooth==null){
            return false;
        }
        bluetooth.close();
        return true;
    }

    public void openBroadcast(){
        bluetooth.openBroadcast();
    }

    public boolean Close(){
        if (bluetooth==null){
            return false;
        }
        bluetooth.close();
        return true;
    }

    /**
     * Adds without a duplicate check, so a listener registered twice hears each event twice.
     */
    public void setOnConnectState(OnConnectState onConnectState){
        connectStateListeners.add(onConnectState);
    }
    public void RemoveOnConnectState(OnConnectState onConnectState){
        connectStateListeners.remove(onConnectState);
    }
    public void RemoveAllOnConnectState(){
        connectStateListeners.clear();
    }
    public void setOnDisplayDATA(OnDisplayDATA onDisplayDATA){
        displayDataListeners.add(onDisplayDATA);
    }
    public void RemoveOnDisplayDATA(OnDisplayDATA onDisplayDATA){
        displayDataListeners.remove(onDisplayDATA);
    }

    public interface OnConnectState{
        void OnState(boolean isconnect);
    }
    public interface OnDisplayDATA{
        void OnDATA(JSONObject json);
    }
}
