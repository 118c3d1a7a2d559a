/*
 * Provides one shared object per process over a body-fat scale client and converts the client's
 * callbacks for the app. init installs a status callback that splits dash-separated text. It maps
 * the third part either to a connect or disconnect notification or to a CommunStatus for command
 * listeners. init also installs a data callback that passes each BodyFatData to the one display
 * listener. stopSDK disconnects and closes the client and drops the singleton, so getInstance then
 * builds a new object that needs init.
 */
package drarebex.blelib.device.scale.fatblelib;

import android.content.Context;

import java.util.ArrayList;

import drarebex.blelib.model.BodyFatData;
import drarebex.blelib.utils.LogUtils2;

public class BleFatProtocolUtils {
    private static BleFatProtocolUtils instance;
    /**
     * ConnectDeviceId, Connect, Disconnect, Close and isConnect return false or 0 once stopSDK has
     * set this to null.
     */
    BleFatViseBluetooth bluetooth = new BleFatViseBluetooth();
    /**
     * Guarded by locking on the list itself; every add, remove, clear and copy below holds that
     * lock.
     */
    ArrayList<OnConnectState> connectStateListeners = new ArrayList<>();
    /**
     * Holds one listener; setOnDisplayDATA replaces it instead of adding.
     */
    OnDisplayDATA displayDataListener = null;
    /**
     * Not locked and iterated directly, so changing it from inside OnCommandStatus makes the loop
     * throw ConcurrentModificationException.
     */
    ArrayList<OnSendDataCommun> sendDataCommunListeners = new ArrayList<>();
    public static synchronized BleFatProtocolUtils getInstance(){
        if (instance==null){
            instance = new BleFatProtocolUtils();
        }
        return instance;
    }
    public void init(Context mContext){
        bluetooth.initialize(mContext);
        bluetooth.setOnServiceDisplayStatus(new BleFatViseBluetooth.OnServiceDisplayStatus() {
            @Override
            public void OnStatus(String time) {
                // Expects at least three dash-separated parts with status second; the third part
                // selects a case below, and unknown values are ignored.
                String[] strings = time.split("-");
                if (strings[1].equals("status")){
                switch (strings[2]){
                    case "connect":
                        // Reads the list through getInstance, which returns a new object after
                        // stopSDK; the disconnect case uses the registering instance instead.
                        if (BleFatProtocolUtils.getInstance().connectStateListeners.size() > 0) {
                            // Iterates a copy taken under the lock, so listeners may register or
                            // remove listeners from inside OnState.
                            for (OnConnectState onc : BleFatProtocolUtils.getInstance().snapshotConnectListeners()) {
                                onc.OnState(true);
                            }
                        }
                        break;
                    case "disconnect":
                        if (BleFatProtocolUtils.this.connectStateListeners.size() > 0) {
                            for (OnConnectState onc : BleFatProtocolUtils.this.snapshotConnectListeners()) {
                                onc.OnState(false);
                            }
                        }
                        break;
                    // Each remaining case maps one key to one CommunStatus: time to TimeCommunSuc,
                    // date to DateCommunSuc, fatTest to BodyTestCommunSuc, fatTestError to
                    // BodyTestError, dataCommun to DataSyncCommunSuc and dataCommunEnd to
                    // DataSyncFinish.
                    case "time":
                        if (BleFatProtocolUtils.getInstance().sendDataCommunListeners.size() > 0) {
                            for (OnSendDataCommun odc : BleFatProtocolUtils.getInstance().sendDataCommunListeners) {
                                odc.OnCommandStatus(CommunStatus.TimeCommunSuc);
                            }
                        }
                        break;
                    case "date":
                        if (BleFatProtocolUtils.getInstance().sendDataCommunListeners.size() > 0) {
                            for (OnSendDataCommun odc : BleFatProtocolUtils.getInstance().sendDataCommunListeners) {
                                odc.OnCommandStatus(CommunStatus.DateCommunSuc);
                            }
                        }
                        break;
                    case "fatTest":
                        if (BleFatProtocolUtils.getInstance().sendDataCommunListeners.size() > 0) {
                            for (OnSendDataCommun odc : BleFatProtocolUtils.getInstance().sendDataCommunListeners) {
                                odc.OnCommandStatus(CommunStatus.BodyTestCommunSuc);
                            }
                        }
                        break;
                    case "fatTestError":
                        if (BleFatProtocolUtils.getInstance().sendDataCommunListeners.size() > 0) {
                            for (OnSendDataCommun odc : BleFatProtocolUtils.getInstance().sendDataCommunListeners ) {
                                odc.OnCommandStatus(CommunStatus.BodyTestError);
                            }
                        }
                        break;
                    case "dataCommun":
                        if (BleFatProtocolUtils.getInstance().sendDataCommunListeners.size() > 0) {
                            for (OnSendDataCommun odc : BleFatProtocolUtils.getInstance().sendDataCommunListeners) {
                                odc.OnCommandStatus(CommunStatus.DataSyncCommunSuc);
                            }
                        }
                        break;
                    case "dataCommunEnd":
                        if (BleFatProtocolUtils.getInstance().sendDataCommunListeners.size() > 0) {
                            for (OnSendDataCommun odc : BleFatProtocolUtils.getInstance().sendDataCommunListeners ) {
                                odc.OnCommandStatus(CommunStatus.DataSyncFinish);
                            }
                        }
                        break;
                }
                }
            }
        });
        bluetooth.setOnServiceDisplayDATA(new BleFatViseBluetooth.OnServiceDisplayDATA() {
            @Override
            public void OnDATA(BodyFatData bodyfatData) {
                // Readings are dropped when no display listener is set; the listener is read
                // through getInstance, not from the registering instance.
                if (BleFatProtocolUtils.getInstance().displayDataListener != null) {
                    BleFatProtocolUtils.getInstance().displayDataListener.OnDATA(bodyfatData);
                }
            }
        });
    }
    /**
     * Disconnect runs before close; afterwards isInit returns false and this instance's listeners
     * cannot be reached through getInstance.
     */
    public void stopSDK(Context context){
        bluetooth.disconnect();
        bluetooth.close();
        bluetooth = null;
        instance = null;
    }
    public int isConnect(){
        if (bluetooth==null){
            return 0;
        }
        return bluetooth.ismConnect();
    }
    /**
     * True from construction until stopSDK; it does not show whether init has run.
     */
    public boolean isInit(){
        return bluetooth != null;
    }
    public boolean ConnectDeviceId(String deviceId){
        if (bluetooth==null){
            return false;
        }
        return bluetooth.connectDeviceId(deviceId);
    }
    public boolean Connect(String address){
        if (bluetooth==null){
            return false;
        }
        return bluetooth.connect(address);
    }
    /**
     * Unlike Close, this calls the client's disconnect; stopSDK calls disconnect and then close.
     */
    public boolean Disconnect(){
        if (bluetooth==null){
            return false;
        }
        bluetooth.disconnect();
        return true;
    }

    public boolean Close(){
        if (bluetooth==null){
            return false;
        }
        bluetooth.close();
        return true;
    }

    public void SynchronizeDate(int year,int month,int day){
        bluetooth.SynchronizeDateBuffer(year,  month,  day);
    }

    public void SynchronizeTime(int hour,int minute,int second){
        bluetooth.SynchronizeTimeBuffer(hour,  minute,  second);
    }

    /**
     * Any exception, including one thrown after stopSDK has cleared the client, is logged and
     * swallowed, so the caller gets no failure signal.
     */
    public void SendTestFatInfo(int sex,int age,int height,int unit){
       try {
           bluetooth.FatTestBuffer(sex,  age,  height,  unit);
       }
       catch (Exception e){
           LogUtils2.e("BleSDK", "发送脂肪测试命令出错");
       }
    }
    /**
     * Errors are logged and swallowed as in SendTestFatInfo; progress comes back through the
     * dataCommun and dataCommunEnd status cases.
     */
    public void SendDataCommun(int userID){
        try {
            bluetooth.DataCommunBuffer(userID);
        }
        catch (Exception e){
            LogUtils2.e("BleSDK", "发送同步历史命令出错");
        }
    }

    /**
     * Copies the list under its lock, so notification loops work on a stable list while other
     * threads add or remove listeners.
     */
    private ArrayList<OnConnectState> snapshotConnectListeners(){
        synchronized (connectStateListeners) {
            return new ArrayList<>(connectStateListeners);
        }
    }
    public void setOnConnectState(OnConnectState onConnectState){
        synchronized (connectStateListeners) {
            connectStateListeners.add(onConnectState);
        }
    }
    public void RemoveOnConnectState(OnConnectState onConnectState){
        synchronized (connectStateListeners) {
            connectStateListeners.remove(onConnectState);
        }
    }
    public void RemoveAllOnConnectState(){
        synchronized (connectStateListeners) {
            connectStateListeners.clear();
        }
    }
    //数据回调
    public void setOnDisplayDATA(OnDisplayDATA onDisplayDATA){
        this.displayDataListener = onDisplayDATA;
    }
    /**
     * Adds without a duplicate check, so a listener registered twice is notified twice.
     */
    public void setOnSendDataCommun(OnSendDataCommun sendDataCommun){
        sendDataCommunListeners.add(sendDataCommun);
    }
    public void RemoveOnSendDataCommun(OnSendDataCommun sendDataCommun){
        sendDataCommunListeners.remove(sendDataCommun);
    }
    /**
     * This overload takes no argument and removes every command listener.
     */
    public void RemoveOnSendDataCommun(){
        sendDataCommunListeners.clear();
    }

    public interface OnConnectState{
        void OnState(boolean isconnect);
    }
    public interface OnDisplayDATA{
        void OnDATA(BodyFatData bodyfatData);
    }
    public interface OnSendDataCommun{
        void OnCommandStatus(CommunStatus Status);
    }
    /**
     * Each value comes from exactly one status key in the switch inside init.
     */
    public enum CommunStatus{
        BodyTestCommunSuc,
        BodyTestError,
        DataSyncCommunSuc,
        DataSyncFinish,
        DateCommunSuc,
        TimeCommunSuc,
    }
}
