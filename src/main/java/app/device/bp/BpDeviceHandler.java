/*
 * Runs a blood-pressure device over BLE: once notifications are set up it sends a handshake every
 * second and two delayed status queries, then turns incoming notifications into measurement
 * results. Any notification, disconnect or explicit disconnect stops the handshake polling through
 * the shared stopped flag and pollTimer. Notification text builds up in buffer until it holds a
 * complete reading. At that point three bytes are decoded into pressures and heart rate, and the
 * buffer is cleared. In-progress frames can be reported as unlocked pressure-only results when the
 * device has process data enabled.
 */
package app.device.bp;

import android.bluetooth.BluetoothGatt;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceEvent;

import app.util.HexUtils;

import com.clj.fastble.data.BleDevice;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataBp;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class BpDeviceHandler extends BaseBleConnection {

    /**
     * Accumulates the hex text of notification frames across calls until a full reading is
     * present; parseNotify empties it after each complete result.
     */
    public final StringBuffer buffer = new StringBuffer();
    public final SNDevice snDevice;
    /**
     * Checked by the polling stream's takeUntil on every tick; set to true by stopPolling, and
     * nothing in this class sets it back to false.
     */
    public AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Handle for the one-second handshake stream, so stopPolling can dispose it; null until
     * startPolling runs.
     */
    public Disposable pollTimer;
    public static final String TAG="";

    public BpDeviceHandler(BleDeviceManager callback, SNDevice snDevice) {
        super(callback);
        this.snDevice=snDevice;
    }


    /**
     * Polling must stop here too, otherwise the interval would keep calling sendHandshake after
     * the link is closed.
     */
    @Override
    public void disconnect2() {
        super.disconnect2();
        stopPolling();
    }

    @Override
    public UUID[] readUuids() {
        return new UUID[]{UUID.fromString("")};
    }


    @Override
    public void onConnected() {
        DeviceEvent deviceEvent = new DeviceEvent("");
        writeStep(UUID.fromString(""), HexUtils.hexToBytes(""), 20, deviceEvent);
    }

    /**
     * Covers both active and passive disconnects; the handshake timer is stopped after the base
     * class handles the event.
     */
    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        super.onDisConnected(isActiveDisConnected, device, gatt, status);
        stopPolling();
    }

    @Override
    public UUID[] indicateUuids() {
        return null;
    }

    /**
     * Starts the handshake loop and schedules two one-shot status queries at 2 s and 7 s. The
     * second query repeats the first in case the device did not answer it.
     */
    @Override
    public void onIndicateDone() {
        startPolling();
        Observable.timer(2, TimeUnit.SECONDS).observeOn(Schedulers.single()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                sendStatusQuery();
            }
        });
        Observable.timer(7, TimeUnit.SECONDS).observeOn(Schedulers.single()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                sendStatusQuery();
            }
        });
    }

    /**
     * Builds a four-byte frame whose last byte is HexUtils.checksum over bytes 0 to 2. It is sent
     * with writeStep, which takes a DeviceEvent, unlike the plain writeData used for status
     * queries.
     */
    public final void sendHandshake() {
        UUID id = UUID.fromString("");
        LogUtils.d(TAG, "");
        byte[] bytes = new byte[4];
        bytes[0] = 0x04;
        bytes[1] = (byte) 0xB0;
        bytes[2] = (byte) 0xA0;
        bytes[3] = HexUtils.checksum(bytes,0,3);
        DeviceEvent deviceEvent = new DeviceEvent("");
        writeStep(id,bytes,20,deviceEvent);
    }

    public final void sendStatusQuery() {
        UUID serv = UUID.fromString("");
        writeData(serv, HexUtils.hexToBytes(""));
    }

    /**
     * Emits every second on the main thread. takeUntil completes the stream on the first tick
     * where stopped is already true, after that tick has been delivered.
     */
    public void startPolling() {
        pollTimer = Observable.interval(1, TimeUnit.SECONDS)
                .takeUntil((io.reactivex.functions.Predicate<Long>) aLong -> stopped.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        sendHandshake();
                    }
                });

    }

    /**
     * Sets the flag first, so a tick that is already in flight ends the stream even if dispose
     * races with it.
     */
    public void stopPolling() {
        stopped.set(true);
        if (pollTimer!=null&&!pollTimer.isDisposed()){
            pollTimer.dispose();
        }
    }
    @Override
    public void onMessage(String data) {
    }

    @Override
    public void onWarning(String msg) {
    }

    /**
     * The first notification shows the device is responding, so handshake polling stops
     * immediately.
     */
    @Override
    public DeviceDetectionData parseNotify(UUID characteristic, byte[] value) {
        stopPolling();
        String notifyData = HexUtils.bytesToText(value);
        LogUtils.d( TAG,""+notifyData);
        // Only frames with one of the recognised prefixes are added to the buffer; others can
        // still be reported as process data below.
        if (notifyData.startsWith("")){
            buffer.append(notifyData);
        }else if (notifyData.startsWith("")){
            buffer.append(notifyData);
        }else if (notifyData.startsWith("")){
            buffer.append(notifyData);
        }
        String content = buffer.toString();
        // A complete reading needs both markers somewhere in the accumulated text, possibly split
        // over several notifications.
        if (content.contains("")&&content.contains("")){
            int start = content.indexOf("");
            DeviceDetectionData result = new DeviceDetectionData();
            // The raw data is only the latest notification, not the whole buffer.
            result.setData(HexUtils.bytesToHex(value));
            SnDataBp  snDataBp = new SnDataBp();
            snDataBp.setLockData(true);
            // Takes the six hex characters starting 8 past the marker, which are three bytes: high
            // pressure, low pressure, heart rate. Each is masked to 0–255, so 0x8C gives 140
            // rather than -116.
            String data = content.substring(start + 8, start + 14);
            LogUtils.d( TAG,""+data);
            byte[] byteData = HexUtils.parseHex(data);
            snDataBp.setBloodMeasureHigh(byteData[0]&0xff);
            snDataBp.setBloodMeasureLow(byteData[1]&0xff);
            snDataBp.setCheckHeartRate(byteData[2]&0xff);
            Unit unit = new Unit("");
            snDataBp.setUnit(unit);
            snDataBp.setTestTime(TimerHelper.getNowSystemTimeToSecond());
            snDataBp.setMac(snDevice.getMac());
            result.setSnDataBp(snDataBp);
            result.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
            // Clearing here keeps the next measurement from matching the old markers.
            buffer.setLength(0);
            return result;
        }else if (notifyData.startsWith("")){
            if(device.isOpenProcessData()){
                DeviceDetectionData resultProcess = new DeviceDetectionData();
                resultProcess.setData(HexUtils.bytesToHex(value));
                SnDataBp snDataBpProcess = new SnDataBp();
                snDataBpProcess.setLockData(false);
                snDataBpProcess.setBarometricPressure(value[4]&0xff);
                resultProcess.setSnDataBp(snDataBpProcess);
                resultProcess.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                return resultProcess;
            }
        }
        return null;
    }

    @Override
    public UUID[] writeUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    /**
     * A null command is ignored; any other command's toString() is treated as a hex string and
     * written with writeStep.
     */
    @Override
    public void sendCommand(Object command) {
        if (command!=null){
            UUID serv = UUID.fromString("");
            String s = command.toString();
            DeviceEvent deviceEvent = new DeviceEvent("");
            writeStep(serv, HexUtils.hexToBytes(s),20,deviceEvent);
        }
    }
}
