/*
 * Opens a serial link to an OTG-attached device, learns its type and hands off to the matching
 * reader inherited from OtgBloodSugarUploadActivity. After a login check, it asks for USB
 * permission on each attached device, either directly or through a permission broadcast, then
 * probes every device for serial drivers on a background task. A probed driver is stored in the
 * shared sDriver, opened at 57600 baud and wrapped in a SerialInputOutputManager on the base
 * executor. A query is then written, and mListener parses the reply to pick startReadPedometer,
 * startReadBlood or startReadBloodSugar.
 */
package com.lorrero.dascom.module_uploads;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialProber;
import com.lorrero.dascom.lib_base.otg.manager.GlucoseSerialInputOutputManager;
import com.lorrero.dascom.lib_base.otg.manager.SerialInputOutputManager;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_uploads.activity.OtgBloodSugarUploadActivity;
import com.lorrero.dascom.module_uploads.entity.DeviceEntry;
import com.lorrero.dascom.module_uploads.utils.DataUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 普通体征数据otg传输数据Activity
 *
 */
public class StartOtgDeviceActivity extends OtgBloodSugarUploadActivity {

	private static final String TAG = "StartOtgDeviceActivity";
	private static final Logger mlog = Logger.getLogger(StartOtgDeviceActivity.class);

	/**
	 * Replaced wholesale on each device refresh, holding one entry per device and driver pair.
	 */
	private List<DeviceEntry> mEntries = new ArrayList<>();

	/**
	 * Custom action shared by the permission PendingIntent and the receiver filter; both must use
	 * the same string for the grant result to arrive.
	 */
	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	// Context
	private Context mContext = BaseApplication.getIns().getApplicationContext();

	/**
	 * Reads device replies; it runs on the base single-thread executor and is stopped before a new
	 * one is started.
	 */
	private SerialInputOutputManager mSerialIoManager;
	// USB管理器
	protected UsbManager mUsbManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mlog.debug(TAG + "onCreate()...");
		doOnCreate();
	}

	/**
	 * 检查登录状态，已登录则初始化，否则跳转登录页
	 */
	private void doOnCreate() {
		// Both the persisted login flag and the in-memory application state must be true; if
		// either is false, the user is sent to the login route and this screen closes without
		// touching USB.
		boolean loginStatus = PreferenceHelper.get(mContext, "login", "LOGIN_STATUE", false);
		boolean appLoginState = BaseApplication.getIns().getAppLoginState();
		LogUtils.pInfo(StartOtgDeviceActivity.class, "loginStatus = " + loginStatus + ", appLoginState = " + appLoginState);
		if (loginStatus && appLoginState) {
			init();
		} else {
			ToastUtils.showToastCentre(this, "您还未登录，请先登录！");
			ARouter.getInstance().build("/module_login/LoginActivity").navigation();
			finish();
		}
	}

	private void init() {
		mContext = this;
		// Clears the static isreadserialtata flag on both I/O manager classes before any serial
		// work begins.
		SerialInputOutputManager.isreadserialtata = false;
		GlucoseSerialInputOutputManager.isreadserialtata = false;
		mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
		// 检查是否支持OTG
		if (isSupportOTG()) {
			tryGetUsbPermission();
		} else {
			finish();
		}
	}

	/**
	 * 检查手机是否支持OTG
	 */
	private boolean isSupportOTG() {
		// Devices below API level 14 are treated as lacking OTG, and init then closes the
		// activity.
		if (Build.VERSION.SDK_INT < 14) {
			ToastUtils.showToastCentre(mContext, "您的手机版本过低，可能不支持OTG~");
			return false;
		}
		return true;
	}

	/**
	 * 尝试获取设备usb权限
	 */
	private void tryGetUsbPermission() {
		// 注册接收获取usb权限成功的广播
		IntentFilter filter = new IntentFilter(
				ACTION_USB_PERMISSION);
		// Registered only on this path, which is why onDestroy wraps the unregister call in a try.
		registerReceiver(mUsbPermissionActionReceiver, filter);
		try {
			PendingIntent mPermissionIntent;
			// From Android 12 a PendingIntent must declare its mutability. The mutable flag is
			// used here so the system can add the grant extras; earlier versions pass no flags.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
				mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_MUTABLE);
			}else{
				mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
			}
			// Each attached device either proceeds at once or triggers a system prompt whose
			// answer comes back through mUsbPermissionActionReceiver; with two already-permitted
			// devices, refreshDeviceList runs twice.
			for (UsbDevice device : mUsbManager.getDeviceList().values()) {
				if (mUsbManager.hasPermission(device)) {
					// 该Android设备已经有接入USB设备的权限
					afterGetUsbPermission(device);
				} else {
					// 获取USB数据传输权限
					mUsbManager.requestPermission(device, mPermissionIntent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private final BroadcastReceiver mUsbPermissionActionReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
				synchronized (this) {
					UsbDevice usbDevice = intent
							.getParcelableExtra(UsbManager.EXTRA_DEVICE);

					// A denial closes the activity; a grant without a device extra is ignored.
					if (intent.getBooleanExtra(
							UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						// user choose YES for your previously popup window asking for grant
						// permission for this usb device
						if (null != usbDevice) {
							afterGetUsbPermission(usbDevice);
						}
					} else {
						// user choose NO for your previously popup window asking
						// for grant permission for this usb device
						ToastUtils.showToastCentre(mContext, "没有获取权限");
						finish();
					}
				}
			}
		}
	};

	/**
	 * 获取权限后打开设备并刷新设备列表
	 *
	 * @param usbDevice
	 */
	private void afterGetUsbPermission(UsbDevice usbDevice) {
		// The connection is closed straight away; serial I/O later goes through sDriver.open().
		UsbDeviceConnection connection = mUsbManager.openDevice(usbDevice);
		if (connection != null) {
			connection.close();
		}
		//开始连接
		refreshDeviceList();
	}

	private void refreshDeviceList() {
		new AsyncTask<Void, Void, List<DeviceEntry>>() {
			@Override
			protected List<DeviceEntry> doInBackground(Void... params) {
				// Runs on a background thread and waits one second before enumerating devices.
				SystemClock.sleep(1000);

				final List<DeviceEntry> result = new ArrayList<DeviceEntry>();
				for (final UsbDevice device : mUsbManager.getDeviceList().values()) {
					final List<UsbSerialDriver> drivers =
							UsbSerialProber.probeSingleDevice(mUsbManager, device);

					mlog.info(TAG + "Found usb device: " + device);
					// A device with no matching driver still gets an entry with a null driver,
					// which onPostExecute skips.
					if (drivers.isEmpty()) {
						mlog.info(TAG + "No UsbSerialDriver available.");
						result.add(new DeviceEntry(device, null));
					} else {
						for (UsbSerialDriver driver : drivers) {
							mlog.info(TAG + "  + " + driver);
							result.add(new DeviceEntry(device, driver));
						}
					}
				}
				return result;
			}

			@Override
			protected void onPostExecute(List<DeviceEntry> result) {
				mEntries.clear();
				mEntries.addAll(result);
				if (mEntries.size() != 0) {
					for (DeviceEntry entry : mEntries) {
						if (entry.device != null) {
							if(entry.driver==null) {
								mlog.info(TAG + "entry.driver is null!");
								continue;
							}
							// sDriver is static in the base class; each entry that has a driver is
							// assigned to it and set up in turn, in list order.
							sDriver = entry.driver;
							getDeviceType();


						}
					}
				}
			}

			private void getDeviceType() {
				if(sDriver == null){
					mlog.info(TAG + "sDriver is null!");
				}else{
					try {
						sDriver.open();
						sDriver.setParameters(57600, 8, 1,
								0); //波特率、数据位、停止位、奇偶检验

					} catch (IOException e) {
						// Deal with error.
						try {
							// On an open or configure failure the driver is closed and sDriver is
							// cleared, and the method returns before any I/O manager starts or any
							// query is sent.
							sDriver.close();

						} catch ( IOException e2 ) {
							e.printStackTrace();

						}
						sDriver = null;
						return;

					}
				}
				// Restarts the I/O manager on the current sDriver, then writes the query whose
				// reply mListener parses.
				onDeviceStateChange();
				readBasic();

			}

		}.execute((Void) null);
	}

	private void onDeviceStateChange() {
		// Stopping first keeps the previous manager from reading the same driver alongside the new
		// one.
		stopIoManager();
		startIoManager();
	}

	private void stopIoManager() {
		if (mSerialIoManager != null) {
			mSerialIoManager.stop();
		}
	}

	private void startIoManager() {
		// No manager is created when sDriver is null.
		if (sDriver != null) {
			mSerialIoManager = new SerialInputOutputManager(sDriver, mListener);
			mExecutor.submit(mSerialIoManager);
		}
	}

	///////////////////////////////////////////////////////
	//////////////////监听各个设备返回的信息///////////////////////
	/////////////////////////////////////////////////////////
	private final SerialInputOutputManager.Listener mListener = new SerialInputOutputManager.Listener() {

		@Override
		public void onRunError(Exception e) {
			mlog.info(TAG + "异常---" + e.getMessage());
		}

		@Override
		public void onNewData(final byte[] data) {
			// Data arrives on the I/O manager thread, so parsing and toasts move to the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String result = "";
					for (int i = 0; i < data.length; i++) {
						result = result + ":" + data[i] + " ";

					}
					mlog.info(TAG + "result " + result);
					// A reply shorter than the 7 framing bytes cannot hold a payload.
					if (data.length - 7 < 0) {
						ToastUtils.showToastCentre(mContext, R.string.OTG_connect_error_try_again);
						return;
					}
					// 去掉4字节包头和3字节包尾
					byte[] data2 = new byte[data.length - 7];
					int z = 0;
					// Example: a 12-byte reply copies bytes 4 to 8 into a 5-byte payload, dropping
					// bytes 0 to 3 and 9 to 11.
					for (int i = 4; i < data.length - 3; i++) {
						data2[z] = data[i];
						z++;
					}
					String res = new String(data2);
					// The payload is split on '/' and its second field names the device type; a
					// 7-byte reply gives an empty payload with a single field and so shows the
					// error toast.
					String[] result2 = res.split("/");
					String deviceType = null;
					if (result2 == null || result2.length <= 1) {
						ToastUtils.showToastCentre(mContext, R.string.OTG_connect_error_try_again);
						return;
					}
					deviceType = result2[1];

					if (deviceType != null) {
						mlog.info(TAG + "deviceType = " + deviceType);
						// Example: payload "A/SW1" yields deviceType "SW1", which contains "SW",
						// so startReadBloodSugar runs; a type matching none of the three only
						// stops the manager.
						stopIoManager();
						if (deviceType.contains("TW")) {
							startReadPedometer();
						} else if (deviceType.contains("PW")) {
							startReadBlood();
						} else if (deviceType.contains("SW")) {
							startReadBloodSugar();
						}
					}
				}
			});
		}
	};

	private void readBasic() {
		byte[] readbasicdata = new byte[8];
		// Sends an 8-byte zero payload framed by DataUtil.formatSendData with the value 18;
		// mSerialIoManager must already have been created by startIoManager.
		byte[] basicdata = DataUtil.formatSendData(18, readbasicdata, 8);
		mSerialIoManager.writeAsync(basicdata);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mlog.debug(TAG + "onNewIntent()...");
		// A re-delivered intent repeats the login check and the USB setup.
		doOnCreate();
	}

	@Override
	public void onDestroy() {
		try {
			// The permission receiver is registered only after the login and OTG checks pass, so
			// unregistering can throw when it never was; the exception is caught here.
			unregisterReceiver(mUsbPermissionActionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
