/*
 * Talks to a scale that sends ASCII text over a custom service. Once indications are set up it
 * writes the "10$" start command, and writes it again five seconds later on the RxJava single
 * scheduler. Each notification is decoded as ASCII and appended to textBuffer, shared across
 * calls: text starting with "W:" is parsed for weight and height and broadcast, text starting with
 * "F" and ending with "$" is broadcast without values, and text that can no longer become either
 * form is discarded. parseData always returns null.
 */
package app.device.weight;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceEvent;

import app.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataWeight;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class WeightTextDevice extends BaseBleConnection {
    public final SNDevice snDevice;
    public BleDeviceManager parent;
    /**
     * Collects text across notifications until a recognised form is complete; every branch that
     * sends clears it.
     */
    public final StringBuffer textBuffer = new StringBuffer();

    public WeightTextDevice(BleDeviceManager parent, SNDevice device) {
        super(parent);
        this.parent = parent;
        this.snDevice = device;
    }

    /**
     * Static helper called from the delayed timer callback.
     */
    public static void triggerStart(WeightTextDevice text) {
        text.sendStartCommand();
    }

    @Override
    public UUID[] serviceUuids() {
        return new UUID[]{UUID.fromString("53480003-534d-4152-542d-455343414c45")};
    }

    @Override
    public void onIndicateDone() {
        sendStartCommand();
        //delay
        Observable.timer(5, TimeUnit.SECONDS).observeOn(Schedulers.single()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                triggerStart(WeightTextDevice.this);
            }
        });
    }

    public final void sendStartCommand() {
        writeStep(UUID.fromString("53480002-534d-4152-542d-455343414c45"), HexUtils.asciiToBytes("10$"), 20, new DeviceEvent("ok"));
    }

    @Override
    public void onCommand(Object command) {

    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{UUID.fromString("53480001-534d-4152-542d-455343414c45")};
    }

    @Override
    public UUID[] getWriteUuids() {
        return new UUID[0];
    }

    @Override
    public DeviceDetectionData parseData(UUID uuid, byte[] data) {
        String s = HexUtils.bytesToAscii(data);
        textBuffer.append(s);
        if(textBuffer.toString().startsWith("W:")) {
            DeviceDetectionData detectionData = new DeviceDetectionData();
            detectionData.setData(HexUtils.toDataString(data));
            SnDataWeight snDataWeight = new SnDataWeight();
            try {
                // Values come from the current chunk, not the buffer: "W:60.5 H:170.0" splits into
                // "W:60.5" and "H:170.0", giving weight "60.5" and height "170.0".
                String[] split = s.split(" ");
                String weight = split[0];
                String height = split[1];
                String[] w = weight.split(":");
                String[] h = height.split(":");
                snDataWeight.setWeight("" + Float.parseFloat(w[1]));
                snDataWeight.setHeight("" + Float.parseFloat(h[1]));
            } catch (Exception ignore) {
            }

            // A chunk that fails to parse is still sent, with weight and height left unset.
            snDataWeight.setTestTime(TimerHelper.getNowSystemTimeToSecond());
            detectionData.setSnDataWeight(snDataWeight);
            detectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
            textBuffer.setLength(0);
            SnDeviceReceiver.sendDetectionData(parent.getContext(), snDevice, detectionData);
        } else if(textBuffer.toString().startsWith("F") && textBuffer.toString().endsWith("$")) {
            DeviceDetectionData detectionData = new DeviceDetectionData();
            detectionData.setData(HexUtils.toDataString(data));
            detectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
            textBuffer.setLength(0);
            SnDeviceReceiver.sendDetectionData(parent.getContext(), snDevice, detectionData);
        } else if(!textBuffer.toString().startsWith("F") && !"W:".startsWith(textBuffer.toString())) {
            textBuffer.setLength(0);
        }
        return null;
    }
}
