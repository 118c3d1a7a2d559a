/*
 * Keeps a Bluetooth serial link to an ID card reader and reads cards through it from a polling
 * loop. Every two seconds run does one of four things: it skips the pass while Bluetooth is off,
 * disconnects while a disconnect is requested, reads a card while the reader is connected, or else
 * opens an SPP connection once the scan manager has seen the device's MAC. The connect callback
 * stores the IdCardReader that later passes use. stop clears running and disconnects.
 */
package app.device.task;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import app.idcard.reader.IdCardReader;
import app.sdk.device.BleScanner;
import app.ble.device.ScanManager;
import app.sdk.device.transport.BluetoothTransport;

import com.google.android.material.snackbar.Snackbar;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataIdCard;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import lombok.SneakyThrows;

public class IdCardTask extends DeviceTask {
  public static final String TAG = "b";
  /**
   * Holds the pending connect subscription. Clearing it disposes that subscription, which happens
   * before each new attempt and in disconnect.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final BluetoothTransport transport;
  public final String mac;

  public IdCardReader reader = null;
  public int loopCount = 1;
  /**
   * Volatile so that stop calls made outside the loop's thread are seen by run.
   */
  public volatile boolean running = true;

  public IdCardTask(Context context, SNDevice device) {
    super(context, device);
    this.mac = device.getMac();
    transport = new BluetoothTransport(context);
  }

  @Override
  public void stop() {
    running = false;
    LogUtils.d(TAG, "disConnect: ");
    disconnect();
  }

  @Override
  public void onData(Object data) {
    System.out.printf("ok---" + (data instanceof Snackbar.Callback));
  }

  @Override
  public boolean shouldConnect() {
    // ServiceChecker.allIdle reads a true result as a task that still wants a connection.
    if (!running || disconnectRequested) {
      return false;
    }
    return !isReaderConnected();
  }

  public void disconnect() {
    if (reader != null) {
      reader.close();
      reader.setReady(false);
    }
    disposables.clear();
    // While disconnectRequested stays set, run calls disconnect on every pass, so this repeats
    // every two seconds.
    SnDeviceReceiver.a(context, device, new BoothDeviceConnectState(0));
  }

  public boolean isReaderConnected() {
    return reader != null && reader.isConnected();
  }

  @Override
  public void run() {
    while (running) {
      try {
        Thread.sleep(2000);
        loopCount ++;

        if (!isBluetoothEnabled()) {
          LogUtils.d(TAG, "run:  bluetooth is close");
          continue;
        }

        if (disconnectRequested) {
          disconnect();
          continue;
        }

        if (reader != null && reader.isConnected()) {
          SnDataIdCard idCard = readIdCard();
          if (idCard != null) {
            DeviceDetectionData detectionData = new DeviceDetectionData();
            idCard.setTestTime(TimerHelper.getNowSystemTimeToSecond());
            detectionData.setSnDataIdCard(idCard);
            detectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
            SnDeviceReceiver.a(context, device, detectionData);
          }
          continue;
        }

        // stop may have run during the sleep; this check keeps a stopped task from starting a new
        // connection.
        if (!running) {
          return;
        }
        disposables.clear();
        if (!ScanManager.getInstance().isDeviceScanned(device.getMac())) {
          continue;
        }

        if (BleScanner.getInstance().isScanning()) {
          BleScanner.getInstance().stopScan();
        }
        LogUtils.d(TAG, "run: connect-----（" + device.getDesc() + " ：" + device.getMac() + "）");
        final BluetoothDevice bluetoothDevice = transport.adapter.getRemoteDevice(mac);
        disposables.add(
          transport.connect(bluetoothDevice, sppUuid)
            .subscribe(new Consumer<BluetoothSocket>() {
              @Override
              public void accept(BluetoothSocket socket) {
                // From here on, run sees a connected reader and calls readIdCard on later passes.
                reader = new IdCardReader(socket);
                reader.setReady(true);
                LogUtils.d(TAG, "openIDDevices （" + device.getDesc() + " ：" + device.getMac() + "）" + "----success：" + true);
                SnDeviceReceiver.a(context, device, new BoothDeviceConnectState(2));
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                disconnect();
                LogUtils.d(TAG, "设备连接失败---" + throwable.toString());
              }
            }));
      } catch (InterruptedException e) {
        // An interrupt, such as one from shutdownNow in ServiceChecker.stopAll, stops the task, so
        // the while condition ends the loop.
        e.printStackTrace();
        LogUtils.i(TAG, "run: ----error=" + e.toString());
        stop();
      }
    }
  }

  public String formatBirthday(String birthStr) {
    Date date = parseBirthday(birthStr);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // Turns yyyyMMdd text into yyyy-MM-dd text; a parse failure propagates unchecked from
    // parseBirthday.
    return simpleDateFormat.format(date);
  }

  /**
   * Expects reader to be non-null, which run checks before calling. Any exception, whether from
   * the reader or from birthday parsing, disconnects the reader.
   */
  public SnDataIdCard readIdCard() {
    SnDataIdCard idCard = null;
    if (reader.isConnected()) {
      try {
        if (reader.readStatus() != 0) {// 返回结果不等于0，读卡失败重新读卡
          return idCard;
        }
        // 返回结果等于0，读卡成功
        LogUtils.i(TAG, "（" + device.getDesc() + " ：" + device.getMac() + "）" + "读取成功");
        idCard = new SnDataIdCard();
        // 获取name
        idCard.setName(new String(reader.getNameBytes(), "Unicode"));
        // 获取性别
        String sex = new String(reader.getSexBytes(), "Unicode");
        // The result is 1 only when the text contains 男; any other text, empty included, maps to
        // 2.
        idCard.setSex(sex.contains("男") ? 1 : 2);
        // 获取身份证号码
        idCard.setIdCard( new String(reader.getIdCardBytes(), "Unicode"));
        idCard.setAddress(new String(reader.getAddressBytes(), "Unicode"));
        idCard.setAge(calculateAge(parseBirthday(new String(reader.getBirthdayBytes(), "Unicode"))));
        idCard.setBirthday(formatBirthday(new String(reader.getBirthdayBytes(), "Unicode")));
      } catch (Exception e) {
        e.printStackTrace();
        LogUtils.i(TAG, "（" + device.getDesc() + " ：" + device.getMac() + "）" + "readInfo: error=" + e.toString());
        // 读取出错，断开连接
        this.disconnect();
      }
    }
    return idCard;
  }

  public int calculateAge(Date birthday) {
    Calendar calendar = Calendar.getInstance();
    if (calendar.before(birthday)) {
      throw new IllegalArgumentException(
        "The birthDay is before Now.It's unbelievable!");
    }
    int yearNow = calendar.get(Calendar.YEAR);
    int monthNow = calendar.get(Calendar.MONTH);
    int dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH);
    calendar.setTime(birthday);
    int yearBirth = calendar.get(Calendar.YEAR);
    int monthBirth = calendar.get(Calendar.MONTH);
    int dayOfMonthBirth = calendar.get(Calendar.DAY_OF_MONTH);
    // Starts from the year difference and subtracts one when this year's birthday is still ahead.
    // Example: a year difference of 30 with birth month index 5, day 15 gives 29 at month 5 day
    // 10, stays 30 at month 5 day 20, and gives 29 at month 4.
    int age = yearNow - yearBirth;
    if (monthNow <= monthBirth) {
      if (monthNow == monthBirth) {
        if (dayOfMonthNow < dayOfMonthBirth)
          age--;
      } else {
        age--;
      }
    }
    return age;
  }

  @SneakyThrows
  public Date parseBirthday(String birthStr) {
    // @SneakyThrows lets ParseException escape unchecked. SimpleDateFormat is lenient by default,
    // so out-of-range fields roll over instead of failing.
    Date date = new SimpleDateFormat("yyyyMMdd").parse(birthStr);
    return date;
  }
}
