/*
 * Connects to a blood-pressure monitor over BLE as a BaseBleConnection. It names the service and
 * notify characteristic, and once indications are set up it sends a handshake on a separate write
 * characteristic. parseFrame then decodes notification frames into DeviceDetectionData, dropping a
 * frame that repeats the previous one and accepting only frames bounded by the fdfdfc and 0d0a
 * markers.
 */
package app.device.bp2;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceEvent;

import app.sdk.device.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataBp;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class BpTask extends BaseBleConnection {

  /**
   * Hex text of the last frame given to parseFrame, updated for every frame whether it matched or
   * not.
   */
  public String lastFrame = "";

  public final SNDevice snDevice;

  public BpTask(BleDeviceManager bleDeviceManager, SNDevice device) {
    super(bleDeviceManager);

    this.snDevice = device;
  }

  @Override
  public void dispatchStep(SNDevice device, DeviceEvent step) {
    super.dispatchStep(device, step);
  }

  @Override
  public UUID[] getServiceUuids() {
    return new UUID[] {
      UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
    };
  }

  @Override
  public void onData(Object data) {

  }

  @Override
  public UUID[] getWriteUuids() {
    return null;
  }

  @Override
  public UUID[] getNotifyUuids() {
    return new UUID[] {
      UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
    };
  }

  @Override
  public void onIndicateDone() {
    sendHandshake();
    // The handshake is sent a second time five seconds later, on the single-thread scheduler.
    Observable.timer(5, TimeUnit.SECONDS).observeOn(Schedulers.single())
      .subscribe(new Consumer<Long>() {
        @Override
        public void accept(Long aLong) {
          sendHandshake();
        }
      });
  }

  public final void sendHandshake() {
    UUID writeChar = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    byte[] command = { (byte) 0xfd, (byte) 0xfd, (byte) 0xfa, 0x05, 0x0d, 0x0a, 0x00 };
    // The zero in the last slot is overwritten with HexUtils.checksum taken over all seven bytes,
    // that zero included.
    command[command.length - 1] = HexUtils.checksum(command, 0, command.length);

    writeStep(writeChar, command, 20, new DeviceEvent("ok"));
  }

  @Override
  public DeviceDetectionData parseFrame(UUID uuid, byte[] frame) {
    String hexString = HexUtils.toHexString(frame);

    // Only the immediately previous frame is compared, so the sequence A, B, A yields A twice.
    if (hexString.equals(this.lastFrame)) {
      // 过滤掉重复数据
      return null;
    }

    this.lastFrame = hexString;

    if (hexString.startsWith("fdfdfc") && hexString.endsWith("0d0a")) {
      DeviceDetectionData data = new DeviceDetectionData();
      SnDataBp bloodPressure = new SnDataBp();

      // Example: bytes fd fd fc 78 50 48 0d 0a give hex fdfdfc7850480d0a, which is stripped to
      // 785048, so the three bytes read as 120, 80 and 72.
      byte[] fullFrame = HexUtils.fromHexString(hexString.replace("fdfdfc", "").replace("0d0a", ""));

      // Masking with 0xff reads each byte as unsigned, so 0xC8 gives 200, not -56.
      bloodPressure.setBloodMeasureHigh(fullFrame[0] & 0xff);
      bloodPressure.setBloodMeasureLow(fullFrame[1] & 0xff);
      bloodPressure.setCheckHeartRate(fullFrame[2] & 0xff);
      bloodPressure.setUnit(new Unit("88"));
      bloodPressure.setTestTime(TimerHelper.getNowSystemTimeToSecond());
      bloodPressure.setMac(snDevice.getMac());

      data.setSnDataBp(bloodPressure);
      data.setCreateTime(TimerHelper.getNowSystemTimeToSecond());

      return data;
    }

    return null;
  }
}
