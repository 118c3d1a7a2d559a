/*
 * Picks a weight out of raw scale notifications and broadcasts it. parseData searches each packet
 * longer than 20 bytes for a 0xCA 0x20 header, decodes the two bytes at header+10 and header+11
 * with SN_ReceiveLib.decodeWeight, and sends any nonzero result stamped with the current time
 * through SnDeviceReceiver. It always returns null, so results travel only by broadcast.
 */
package app.device.weight;

import android.content.Context;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;

import app.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataWeight;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.UUID;

/**
 * 体重秤原始数据
 */
public class WeightRawDevice extends BaseBleConnection {

    public static final String TAG = "c";
    /**
     * Taken from the manager at construction and used for every broadcast.
     */
    public final Context context;
    public final SNDevice snDevice;

    public WeightRawDevice(BleDeviceManager parent, SNDevice device) {
        super(parent);
        context = parent.getContext();
        snDevice = device;
    }

    /**
     * Service and notify arrays are empty and the write array is null; onCommand is empty, so
     * nothing is written.
     */
    @Override
    public UUID[] serviceUuids() {
        return new UUID[0];
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[0];
    }

    @Override
    public void onCommand(Object o) {

    }

    @Override
    public UUID[] getWriteUuids() {
        return null;
    }

    @Override
    public DeviceDetectionData parseData(UUID uuid, byte[] data) {
        LogUtils.d(TAG,"parseData:data.length---" + data.length);
        // Packets of 20 bytes or fewer are ignored.
        if(data != null && data.length > 20){
            float f = 0.0f;
            // locate the 0xCA 0x20 header
            int index = -1;
            // Stopping one short of the end keeps data[i+1] in range; the first match wins.
            for(int i = 0;i < data.length - 1; i++){
                if((byte) 0xca == data[i] && 0x20 == data[i+1]){
                    index = i;
                    break;
                }
            }
            // Both weight bytes must lie inside the packet: a header at index 5 needs at least 17
            // bytes.
            if(index >= 0 && data.length >index + 11){
                int dataH = data[index + 10] & 0xff;
                int dataL = data[index + 11] & 0xff;
                f = SN_ReceiveLib.decodeWeight(dataH,dataL);
                // A decoded weight of 0 is not broadcast.
                if(f == 0){
                    LogUtils.d(TAG,"parseData:重量---0---不返回");
                    return null;
                }
                LogUtils.d(TAG,"parseData:重量---" + f);
                DeviceDetectionData detectionData = new DeviceDetectionData();
                detectionData.setData(HexUtils.toDataString(data));
                SnDataWeight weight = new SnDataWeight();
                weight.setWeight(f + "");
                weight.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                detectionData.setSnDataWeight(weight);
                detectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                SnDeviceReceiver.sendDetectionData(context, snDevice, detectionData);
            }

            return null;
        }
        return null;
    }
}
