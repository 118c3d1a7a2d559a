/*
 * Reassembles a reading that arrives in several chunks into one shared text buffer. Once a marker
 * string is found in the buffer, it cuts out the result section, takes its second pipe-separated
 * field as the fer value, delivers it through SnDeviceReceiver, and then clears the buffer. A
 * chunk whose hex form is 02 restarts the buffer, so a new reading never joins leftovers of an
 * earlier one.
 */
package app.device.anemia;

import android.content.Context;

import app.core.BaseDevice;
import app.core.DeviceCallback;
import app.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataAnemia;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public class AnemiaDevice extends BaseDevice {
    public final String logTag = "";
    /**
     * Kept across onDataReceived calls so a reading split over several chunks is joined; emptied
     * after each delivered reading.
     */
    public final StringBuffer buffer = new StringBuffer();

    public AnemiaDevice(Context context, SNDevice snDevice) {
        super(context, snDevice);
    }

    @Override
    public void onEvent(Object event) {

    }

    @Override
    public void onDataReceived(byte[] data) {
        try {
            String bytesToHexCode = HexUtils.bytesToHexCode(data);
            if (bytesToHexCode.equals("02")) {
                buffer.setLength(0);
            }
            String dataStr = new String(data, "");
            buffer.append(dataStr);
            String result = buffer.toString();
            int indexOf = result.indexOf("");
            if (indexOf != -1) {
                DeviceDetectionData detectionData = new DeviceDetectionData();
                detectionData.setData(result);
                SnDataAnemia dataAnemia = new SnDataAnemia();
                dataAnemia.setUint("");
                int uIndex = result.indexOf("") - 2;
                String split = result.substring(result.indexOf(""), uIndex);
                LogUtils.d(logTag, "result = " + split);
                // The pipe is escaped because split takes a regular expression; fer comes from
                // index 1, so the section needs at least two fields.
                String[] fieldeArray = split.split("\\|");
                dataAnemia.setFer(fieldeArray[1]);
                detectionData.setSnDataAnemia(dataAnemia);
                SnDeviceReceiver.a(context, device, detectionData);
                buffer.setLength(0);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCallback(DeviceCallback callback) {

    }


}
