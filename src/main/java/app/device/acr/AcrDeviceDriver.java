/*
 * Turns incoming device bytes into detection data for an ACR (albumin/creatinine) reading and
 * broadcasts it. onDataReceived feeds each byte, in order, to the SN_ReceiveLib instance built
 * with this driver, and forwards every non-null result through SnDeviceReceiver.sendData.
 * parseFrame builds the result object. It always keeps the hex of realData and the device MAC. For
 * type-0x08 frames it also fills the MALB, UCR or ACR field, chosen by a result code in the frame
 * and a two-byte value. The driver-ready and event callbacks do nothing.
 */
package app.device.acr;

import android.content.Context;
import android.util.Log;

import app.base.BaseDevice;
import app.base.ObtainPacketListener;
import app.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataACR;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;

public class AcrDeviceDriver extends BaseDevice {
     public static final String TAG ="";
    public final SNDevice device;
    public SN_ReceiveLib receiveLib;

    public AcrDeviceDriver(Context context, SNDevice snDevice) {
        super(context, snDevice);
        this.device = snDevice;
        receiveLib=new SN_ReceiveLib(this);
    }

    @Override
    public void onDriverReady(ObtainPacketListener ObtainPacketListener) {
    }

    @Override
    public void onEventReceived(Object object) {
    }

    @Override
    public void onDataReceived(byte[] bytes){
        // One chunk can yield several results, or none, so every byte is passed on and each
        // non-null return is sent at once.
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            DeviceDetectionData data = receiveLib.parseByte(b);
            if(data!=null){
                SnDeviceReceiver.sendData(context, device,  data);
            }
        }
    }


    @Override
    public DeviceDetectionData parseFrame(byte[] command, byte[] realData) {
        String data = HexUtils.bytesToHex(realData);
        DeviceDetectionData deviceData = new DeviceDetectionData();
        deviceData.setData(data);
        SnDataACR snData = new SnDataACR();
        snData.setMac(device.getMac());
        deviceData.setSnDataACR(snData);
        // Only command[3] == 0x08 frames carry a measurement, and they need at least 19 bytes
        // because bytes 17 and 18 are read. Any other frame returns just the raw hex and the MAC.
        if(command[3] == 0x08) {
            byte result = command[5];
            String bloodValue = extractResultString(command);

            byte[] vv = new byte[2];
            // The same two bytes drive both the flag tests below and the decoded number in
            // bloodValue. For example, two zero bytes give "0000" and set the low flag instead of
            // a value.
            System.arraycopy(command, 17, vv, 0, 2);
            String resultStr = HexUtils.bytesToHex(vv);

            // command[5] picks the field: 0x01 MALB, 0x03 UCR, 0x05 ACR. Any other code leaves
            // snData with only its MAC.
            switch (result) {
                case 0x01:
                    if (resultStr.equals("0000")) {
                        snData.setMalbLow(true);
                    } else {
                        snData.setMalb(bloodValue);
                    }
                    break;
                case 0x03:
                    if (resultStr.equals("0000")) {
                        snData.setUcrLow(true);
                    } else {
                        snData.setUcr(bloodValue);
                    }
                    break;
                case 0x05:

                    if (resultStr.equals("FFFF")) {
                        snData.setAcr("----");
                    } else if (resultStr.equals("8009")) {
                        snData.setAcrbLow(true);
                    } else if (resultStr.equals("")) {
                        snData.setAcrbHi(true);
                    } else {
                        snData.setAcr(bloodValue);
                    }
                    break;
            }

        }
        return deviceData;
    }
    public final String extractResultString(byte[] command) {
        // Masking with 0xff turns the signed bytes into values from 0 to 255 before decoding.
        String resultStr = Float.toString(SN_ReceiveLib.decodeFloat(command[17] & 0xff, command[18] & 0xff));
        Log.d(TAG, "result:" + resultStr);
        return resultStr;
    }
}
