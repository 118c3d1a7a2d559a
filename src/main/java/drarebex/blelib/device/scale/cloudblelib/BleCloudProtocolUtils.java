/*
 * Keeps one shared facade over BleCloudViseBluetooth and turns that device's callbacks into calls
 * on four listener lists. Call getInstance, then init, before connecting or sending commands. init
 * registers three device callbacks. Status strings are split on dashes and routed to connection or
 * user-info listeners. Measurement JSON and user lists go to their listeners and are also
 * broadcast as intents limited to the app's own package. stopSDK closes the device and drops both
 * the device and the shared instance, so the next getInstance returns a new facade whose listener
 * lists are empty and which needs init again.
 */
package drarebex.blelib.device.scale.cloudblelib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import drarebex.blelib.model.SysUserInfo;
import drarebex.blelib.utils.LogUtils2;

public class BleCloudProtocolUtils {
    /**
     * Created lazily under the class lock; stopSDK sets it back to null.
     */
    private static BleCloudProtocolUtils instance;
    /**
     * Null until init and again after stopSDK; most methods check for this and return false or 0
     * instead of calling through.
     */
    BleCloudViseBluetooth cloudBluetooth;
    /**
     * Set by the two-argument Connect overloads; nothing in this class reads it.
     */
    public String connectTag = "";

    public static synchronized BleCloudProtocolUtils getInstance() {
        if (instance == null) {
            instance = new BleCloudProtocolUtils();
        }
        return instance;
    }

    /**
     * Passes this facade to the device singleton, then installs the callbacks. mContext is
     * captured by the data callbacks for broadcasting, so calling init again replaces the
     * callbacks and the captured context.
     */
    public BleCloudProtocolUtils init(final Context mContext) {
        cloudBluetooth = BleCloudViseBluetooth.getInstance(this);
        cloudBluetooth.initialize(mContext);
        cloudBluetooth.setOnServiceDisplayStatus(new BleCloudViseBluetooth.OnServiceDisplayStatus() {
            @Override
            public void OnStatus(String msg) {
                // Messages are dash-separated: field 1 must be "status", field 2 names the event,
                // and user events carry the pin in field 3, e.g. "x-status-UserInfoNew-0001" gives
                // every user-info listener (0, "0001"). A message needs at least two dashes to
                // reach the switch.
                String[] statusarray = msg.split("-");
                if (statusarray[1].equals("status")) {
                    switch (statusarray[2]) {
                        case "connect":   //连接
                            if (connectStateListeners.size() > 0)
                                for (OnConnectState state : new ArrayList<>(connectStateListeners)) {
                                    state.OnState(true);
                                }
                            break;
                        case "disconnect":  //断开
                            if (connectStateListeners.size() > 0)
                                for (OnConnectState state : new ArrayList<>(connectStateListeners)) {
                                    state.OnState(false);
                                }
                            break;
                        // User-info codes sent to listeners: 1 edit, 0 new, 2 delete, 3 full.
                        case "UserInfoEdit":   //体脂, 用户信息已编辑
                            if (userInfoStatusListeners.size() > 0)
                                for (OnUserInfoStatus infoStatus : userInfoStatusListeners) {
                                    infoStatus.OnListener(1, statusarray[3]);
                                }

                            break;
                        case "UserInfoNew":     //体脂, 用户信息已新增
                            if (userInfoStatusListeners.size() > 0)
                                for (OnUserInfoStatus infoStatus : userInfoStatusListeners) {
                                    infoStatus.OnListener(0, statusarray[3]);
                                }
                            break;
                        case "UserInfoDel":    //体脂, 用户信息已删除
                            if (userInfoStatusListeners.size() > 0)
                                for (OnUserInfoStatus infoStatus : userInfoStatusListeners) {
                                    infoStatus.OnListener(2, statusarray[3]);
                                }
                            break;

                        case "UserInfoFull":   //体脂, 用户已满
                            if (userInfoStatusListeners.size() > 0)
                                for (OnUserInfoStatus infoStatus : userInfoStatusListeners) {
                                    infoStatus.OnListener(3, statusarray[3]);
                                }
                            break;
                    }
                }
            }
        });
        cloudBluetooth.setOnServiceDisplayDATA(new BleCloudViseBluetooth.OnServiceDisplayDATA() {
            @Override
            public void OnDATA(JSONObject data) {
                // Listeners are called first; the broadcast then carries the same JSON serialized
                // to a string.
                for (OnDisplayDATA displayDATA : displayDataListeners) {
                    displayDATA.OnDATA(data);
                }
                Intent it = new Intent("cn.drarebex.ble.sdk.ACTION_DATA");
                it.setPackage(mContext.getPackageName());
                it.putExtra("cn.drarebex.ble.sdk.EXTRA_DATA", data.toString());
                // cloudBluetooth is null once stopSDK has run, so a late callback then reaches
                // listeners but sends no broadcast.
                if (cloudBluetooth != null) {
                    mContext.sendBroadcast(it);
                }
            }
        });

        cloudBluetooth.setOnAllUserInfoDATA(new BleCloudViseBluetooth.OnAllUserInfoDATA() {
            @Override
            public void OnUsers(ArrayList<SysUserInfo> infos, boolean status) {

                for (OnAllUsers displayDATA : allUsersListeners) {
                    displayDATA.OnShow(infos, status);
                }
                Intent it = new Intent("cn.drarebex.ble.sdk.ACTION_USERS_DATA");
                it.setPackage(mContext.getPackageName());
                // putParcelableArrayListExtra requires SysUserInfo to be Parcelable; the status
                // flag travels beside it under its own extra.
                it.putParcelableArrayListExtra("cn.drarebex.ble.sdk.EXTRA_DATA", infos);
                it.putExtra("cn.drarebex.ble.sdk.EXTRA_STATUS", status);
                if (cloudBluetooth != null) {
                    mContext.sendBroadcast(it);
                }
            }
        });
        return this;
    }

    /**
     * 关闭CloudSDK
     */
    public void stopSDK() {
        // The listener lists stay on the discarded instance, so listeners must be registered again
        // on the new one.
        if (cloudBluetooth != null)
            cloudBluetooth.close();
        cloudBluetooth = null;
        instance = null;
    }

    /**
     * Reports 0 when not initialised, otherwise the device's own connection value.
     */
    public int isConnect() {
        if (cloudBluetooth == null) {
            return 0;
        }
        return cloudBluetooth.ismConnect();
    }

    public boolean isInit() {
        return cloudBluetooth == null ? false : true;
    }

    public boolean ConnectDeviceId(String id) {
        if (cloudBluetooth != null) {
            return cloudBluetooth.connectDeviceId(id);
        } else {
            return false;
        }
    }

    /**
     * Both two-argument overloads record Name and require the default Bluetooth adapter to be
     * enabled. The one-argument overload skips the adapter check.
     */
    public boolean Connect(String mac, String Name) {
        connectTag = Name;
        if (BluetoothAdapter.getDefaultAdapter().isEnabled() && cloudBluetooth != null) {
            return cloudBluetooth.connect(mac);
        }
        return false;
    }

    public boolean Connect(BluetoothDevice device, String Name) {
        connectTag = Name;
        if (BluetoothAdapter.getDefaultAdapter().isEnabled() && cloudBluetooth != null) {
            return cloudBluetooth.connect(device.getAddress());
        }
        return false;
    }

    public boolean Connect(String mac) {
        if (cloudBluetooth != null) {
            return cloudBluetooth.connect(mac);
        } else {
            return false;
        }
    }

    /**
     * Returns true once a disconnect has been requested and false only when not initialised.
     */
    public boolean Disconnect() {
        if (cloudBluetooth != null) {
            cloudBluetooth.disconnect();
        } else {
            return false;
        }
        return true;
    }
    /**
     * Unlike stopSDK, this closes the device but keeps the reference and the instance.
     */
    public boolean Close() {
        // Logs true when there is no device.
        Log.e("info","mBleCloudConnect="+(cloudBluetooth==null));
        if (cloudBluetooth != null) {
            cloudBluetooth.close();
        } else {
            return false;
        }
        return true;
    }
    /**
     * The command methods do not check for a device, so calling one before init throws inside the
     * try; the exception is logged and the call does nothing.
     */
    public void AddUserInfo(String userPin, int gender, int age, int weight, int impedance, int height, int activityLevel) {
        try {
            cloudBluetooth.AddUserInfo(userPin,
                    gender, age, weight, impedance, height, activityLevel);
        } catch (Exception e) {
            LogUtils2.e("BleSDK", "\u53d1\u9001\u8102\u80aa\u6d4b\u8bd5\u547d\u4ee4\u51fa\u9519");
        }
    }

    public void DelUserInfo(String userPin) {
        try {
            cloudBluetooth.DelUserInfo(userPin);
        } catch (Exception e) {
            LogUtils2.e("BleSDK", "\u53d1\u9001\u5220\u9664\u7528\u6237\u547d\u4ee4\u51fa\u9519");
        }
    }

    /**
     * 发送同步指令
     */
    public void SendDataCommun(String content) {
        try {
            cloudBluetooth.DataCommunBuffer(content);
        } catch (Exception e) {
            LogUtils2.e("BleSDK", "\u53d1\u9001\u540c\u6b65\u5386\u53f2\u547d\u4ee4\u51fa\u9519");
        }
    }

    /**
     * 发送同步指令
     */
    public void SendDataCommun2(String content) {
        try {
            cloudBluetooth.DataCommunBuffer2(content);
        } catch (Exception e) {
            LogUtils2.e("BleSDK", "\u53d1\u9001\u540c\u6b65\u5386\u53f2\u547d\u4ee4\u51fa\u9519");
        }
    }

    /**
     * 所有数据同步发送指令
     */
    public void SendDataCommunAll(String content) {
        try {
            cloudBluetooth.DataCommunAllBuffer(content);
        } catch (Exception e) {
            LogUtils2.e("BleSDK", "\u53d1\u9001\u540c\u6b65\u5386\u53f2\u547d\u4ee4\u51fa\u9519");
        }
    }

    /**
     * 所有数据同步发送指令
     */
    public void SendDataCommunAll2(String content) {
        try {
            cloudBluetooth.DataCommunAllBuffer2(content);
        } catch (Exception e) {
            LogUtils2.e("BleSDK", "\u53d1\u9001\u540c\u6b65\u5386\u53f2\u547d\u4ee4\u51fa\u9519");
        }
    }

    /**
     * 发送查询所有用户指令
     */
    public void QueryAllUserInfo() {
        try {
            cloudBluetooth.QueryUserInfoBuffer();
        } catch (Exception e) {
            LogUtils2.e("BleSDK", "\u53d1\u9001\u540c\u6b65\u5386\u53f2\u547d\u4ee4\u51fa\u9519");
        }
    }

    /**
     * 发送重置指令
     */
    public boolean ResetBuffer() {
        // Returns the device's result, or false when the call throws or there is no device.
        boolean disconnect = false;
        try {
            disconnect = cloudBluetooth.ResetBuffer();
        } catch (Exception e) {
            LogUtils2.e("BleSDK", "\u53d1\u9001\u91cd\u7f6e\u547d\u4ee4\u51fa\u9519");
        }
        return disconnect;
    }

    /**
     * Adds rather than replaces: the same listener added twice is called twice. The Remove methods
     * take out one occurrence per call.
     */
    public void setOnConnectState(OnConnectState connectState) {
        connectStateListeners.add(connectState);
    }

    public void RemoveOnConnectState(OnConnectState connectState) {
        connectStateListeners.remove(connectState);
    }

    public void RemoveAllOnConnectState() {
        connectStateListeners.clear();
    }

    public void setOnDisplayDATA(OnDisplayDATA connectState) {
        displayDataListeners.add(connectState);
    }

    public void RemoveOnDisplayDATA(OnDisplayDATA connectState) {
        displayDataListeners.remove(connectState);
    }

    public void RemoveAllOnDisplayDATA() {
        displayDataListeners.clear();
    }

    public void setOnUserInfoStatus(OnUserInfoStatus connectState) {

        userInfoStatusListeners.add(connectState);
    }

    public void RemoveOnUserInfoStatus(OnUserInfoStatus connectState) {
        userInfoStatusListeners.remove(connectState);
    }

    public void RemoveAllOnUserInfoStatus() {
        userInfoStatusListeners.clear();
    }

    public void setOnAllUsers(OnAllUsers connectState) {
        allUsersListeners.add(connectState);
    }

    public void RemoveOnAllUsers(OnAllUsers connectState) {
        allUsersListeners.remove(connectState);
    }

    /**
     * The no-argument overload clears every all-users listener.
     */
    public void RemoveOnAllUsers() {
        allUsersListeners.clear();
    }

    /**
     * Per-instance lists, read on whatever thread the device callbacks run on.
     */
    ArrayList<OnConnectState> connectStateListeners = new ArrayList<>();

    public interface OnConnectState {
        void OnState(boolean state);
    }

    ArrayList<OnDisplayDATA> displayDataListeners = new ArrayList<>();

    public interface OnDisplayDATA {
        void OnDATA(JSONObject jsonObject);
    }

    ArrayList<OnUserInfoStatus> userInfoStatusListeners = new ArrayList<>();

    public interface OnUserInfoStatus {
        void OnListener(int status, String userPin);    //0:新增 1:编辑 2:删除 3:人已满

    }

    ArrayList<OnAllUsers> allUsersListeners = new ArrayList<>();

    public interface OnAllUsers {
        void OnShow(ArrayList<SysUserInfo> infos, boolean status);
    }

    /**
     * Returns null before init and after stopSDK.
     */
    public BleCloudViseBluetooth getDeivce() {
        return cloudBluetooth;
    }
}
