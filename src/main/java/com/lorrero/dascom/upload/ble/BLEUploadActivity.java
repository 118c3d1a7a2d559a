/*
 * Runs one Bluetooth upload session on screen. onCreate registers the connection-state receiver
 * and shows the searching state, and onPostCreate starts a scan unless a device is already marked
 * connected. A scan hit takes the device type from the advertised service UUID, builds a worker
 * for it and connects through the shared BluetoothLeService, binding the service first when none
 * exists. Once services are discovered the worker starts reading, and its events come back through
 * onInteract. A disconnect or failure tears the worker down and scans again, while the static
 * sShowing reference lets the no-response receiver reach whichever instance is on screen.
 */
package com.lorrero.dascom.upload.ble;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.module.http.DeviceUpgradeInfoResponse;
import com.lorrero.dascom.upload.ble.entity.Event;
import com.lorrero.dascom.upload.ble.interfaces.OnInteractViaUI;
import com.lorrero.dascom.upload.ble.utils.ConstantUtil;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.upload.ble.view.WarningDialog;
import com.lorrero.dascom.upload.ble.worker.BLEWorker;
import com.lorrero.dascom.upload.ble.worker.WorkerFactory;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.CusmProgressBar;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * 蓝牙上传页：提示按计步器按键后搜索计步器（TW 计步器、BW 体重秤），连接后由对应的 BLEWorker 读数、
 * 上传，进度显示在进度条上；上传完成（theFinalStep）后稍候回到步数页。SDKBLEUploadActivity 沿用这里的
 * 界面和状态，改由 SDK 读数（搜索经 SDK 的蓝牙管理器）。
 */
public class BLEUploadActivity extends RootActivity implements View.OnClickListener, OnInteractViaUI {

	/** 设备设置页打开期间为 true（DeviceSettingActivity_1 设置和清除）。 */
	public static boolean flag = false;

	/** 上传完成到回到步数页的等待时间 */
	private static final long STEP_PAGE_DELAY = 3000;

	/**
	 * Weak handle to the instance on screen: onCreate sets it, and onDestroy clears it only if it
	 * still points at that instance, so an older page finishing does not drop a newer one.
	 */
	private static WeakReference<BLEUploadActivity> sShowing = new WeakReference<BLEUploadActivity>(null);

	protected CusmProgressBar mProgressBar;
	protected TextView tvContent;
	protected TextView tvProIndecator;
	protected TextView tvContentDesc;
	protected View lvProIndecator;
	protected View lv_BLE_Scan;
	protected View lvDisconnect;
	protected WarningDialog mWarningDialog;

	/** 客户端登录用户的昵称 */
	protected String nickname_logined;
	/** 绑定查询返回的计步器用户昵称 */
	protected String nickname_unlogined;
	/** 上传返回的"用户名@地址" */
	protected String userNameUrl;
	/**
	 * Name shown in the success text; when it is null, theFinalStep shows a generic message
	 * instead.
	 */
	protected String uploadedUserName;
	/** 设备固件升级信息，有则上传完成后提示升级 */
	protected DeviceUpgradeInfoResponse mDeviceUpgradeInfoResp;

	/**
	 * Worker callbacks, scan hits and delayed steps are all posted here, so UI changes run on the
	 * main thread; onDestroy removes everything queued on it.
	 */
	private final Handler mUiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Worker for the connected device type; it is null while scanning and after disconnectBLE, and
	 * the receiver checks for that before acting.
	 */
	private BLEWorker mWorker;
	/**
	 * Address of the chosen device, kept so onServiceConnected can connect once a freshly bound
	 * service arrives.
	 */
	private String mDeviceAddress;
	/**
	 * Guards the scan callback so only the first matching advertisement is handled, even if more
	 * arrive before the scan stops.
	 */
	private boolean mScanning;
	private boolean mServiceBound;
	/**
	 * Callback of the running scan, kept so stopLeScan can stop the same instance; it is null when
	 * this page runs no scan of its own.
	 */
	private BluetoothAdapter.LeScanCallback mLeScanCallback;

	/**
	 * A single shared Runnable, so removeCallbacks can cancel a pending return to the step page.
	 */
	private final Runnable mGoStepPage = new Runnable() {
		@Override
		public void run() {
			goStepPage();
		}
	};

	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Stores the service in the application-wide field, where connectDevice looks first in
			// later sessions, and initialises it before connecting.
			LorreroApplication.mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
			LorreroApplication.mBluetoothLeService.initialize();
			// connectDevice sets the address before calling bindService, so the connection it
			// started goes ahead here.
			if (mDeviceAddress != null) {
				LorreroApplication.mBluetoothLeService.connect(mDeviceAddress);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			LorreroApplication.mBluetoothLeService = null;
		}
	};

	/** BluetoothLeService 的连接状态广播 */
	private final BroadcastReceiver mGattReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ConstantUtil.ACTION_GATT_CONNECTED.equals(action)) {
				// The shared flag is read by onPostCreate, which skips scanning while it is true.
				SensorShakeUtil.mConnected = true;
				tvContent.setText("已连接设备");
			} else if ("com.lorrero.dascom.view.setting.ble.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
				// The worker gets the GATT service and starts only here; without a worker or a
				// service, the broadcast is ignored.
				if (mWorker != null && LorreroApplication.mBluetoothLeService != null) {
					updateUploadingUI();
					mWorker.initBluetoothGatt(LorreroApplication.mBluetoothLeService.getSupportedGattService());
					mWorker.start();
				}
			} else if (ConstantUtil.ACTION_GATT_DISCONNECTED.equals(action)) {
				// A disconnect that arrives after disconnectBLE has already cleared the worker is
				// ignored, so it does not restart the scan a second time.
				if (mWorker != null) {
					disconnectBLE();
					resetUIState();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ble_upload);
		findViewById(R.id.back).setOnClickListener(this);
		tvContent = (TextView) findViewById(R.id.tv_ble_content);
		tvContentDesc = (TextView) findViewById(R.id.tv_ble_content_desc);
		tvProIndecator = (TextView) findViewById(R.id.tv_pro_indecator);
		lvProIndecator = findViewById(R.id.lv_pro_indecator);
		mProgressBar = (CusmProgressBar) findViewById(R.id.pb_ble_upload);
		lv_BLE_Scan = findViewById(R.id.lv_ble_scan);
		lvDisconnect = findViewById(R.id.lv_disconnect);
		// Registers this instance as the one AlertReceiver reports to.
		sShowing = new WeakReference<BLEUploadActivity>(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction(ConstantUtil.ACTION_GATT_CONNECTED);
		filter.addAction(ConstantUtil.ACTION_GATT_DISCONNECTED);
		filter.addAction("com.lorrero.dascom.view.setting.ble.ACTION_GATT_SERVICES_DISCOVERED");
		// From API 33 the exported flag must be passed explicitly; RECEIVER_NOT_EXPORTED keeps
		// other apps from delivering these actions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mGattReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mGattReceiver, filter);
		}
		// Must follow the view lookups above, because initScanState touches those views.
		initScanState(true, "正在搜索设备...");
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// 子类（SDK 上传页）在自己的 onCreate 里准备好 SDK 后才开始搜索
		if (!SensorShakeUtil.mConnected) {
			startScan();
		}
	}

	/** 搜索计步器：本页自己搜索，SDK 上传页经 SDK 的蓝牙管理器搜索（找到后由 SDK 回调连接）。 */
	private void startScan() {
		// Any subclass takes the SDK path: the SDK scans for pedometers and its own callback
		// connects, so none of the scan state below is set.
		if (getClass() != BLEUploadActivity.class) {
			WDKDeviceOperation.getInstance().getBTManager().startScan(WDKEnumManger.DeviceType.PEDO);
			return;
		}
		BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		final BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
		// With Bluetooth missing or off, no scan starts; SensorShakeUtil.initializeBLE is called
		// instead, and mScanning stays unchanged.
		if (adapter == null || !adapter.isEnabled()) {
			SensorShakeUtil.getInstance(this).initializeBLE(this);
			return;
		}
		mScanning = true;
		mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
			@Override
			public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
				final String type = deviceTypeOf(scanRecord);
				// Other devices are skipped; after the first match mScanning is false, so later
				// callbacks return early.
				if (type == null || !mScanning) {
					return;
				}
				mScanning = false;
				// adapter is the one captured above, so the scan is stopped from inside its own
				// callback.
				adapter.stopLeScan(this);
				// The connect step is posted to the main thread because it touches views and the
				// worker.
				mUiHandler.post(new Runnable() {
					@Override
					public void run() {
						connectDevice(device, type);
					}
				});
			}
		};
		adapter.startLeScan(mLeScanCallback);
	}

	/** 广播的服务 UUID 为计步器时是 "TW"，为体重秤时是 "BW"，其他设备为 null。 */
	static String deviceTypeOf(byte[] scanRecord) {
		if (scanRecord == null) {
			return null;
		}
		// Walks the advertising data as length-type-value records whose length byte counts the
		// type and the value, so the next record starts length + 1 bytes on. For example, a record
		// 11 07 followed by 16 UUID bytes has length 0x11 = 17, and the next record begins 18
		// bytes later.
		for (int i = 0; i + 1 < scanRecord.length; ) {
			int length = scanRecord[i] & 0xFF;
			// A zero length ends the data, and a record that would run past the array is not read.
			if (length == 0 || i + length >= scanRecord.length) {
				break;
			}
			int type = scanRecord[i + 1] & 0xFF;
			// 0x06 / 0x07：128 位服务 UUID 列表（小端）
			if ((type == 0x06 || type == 0x07) && length >= 17) {
				long lsb = 0;
				long msb = 0;
				// The UUID bytes are little-endian: byte i+2 is the lowest byte of the low half
				// and byte i+17 the highest byte of the high half. The cast to long before
				// shifting keeps shifts of 32 and more from wrapping the way int shifts would.
				for (int k = 0; k < 8; k++) {
					lsb |= (long) (scanRecord[i + 2 + k] & 0xFF) << (8 * k);
					msb |= (long) (scanRecord[i + 10 + k] & 0xFF) << (8 * k);
				}
				// Only the first UUID of a list record is compared, even when length allows more.
				UUID uuid = new UUID(msb, lsb);
				if (ConstantUtil.UUID_DS_MEASUREMENT_JBQ.equals(uuid)) {
					return "TW";
				}
				if (ConstantUtil.UUID_DS_MEASUREMENT_WEIGHT.equals(uuid)) {
					return "BW";
				}
			}
			i += length + 1;
		}
		return null;
	}

	/** 为设备类型建 worker，经 BluetoothLeService 连接设备。 */
	private void connectDevice(BluetoothDevice device, String type) {
		// The type is also published on the shared static BLEWorker.DEVICE_TYPE before the worker
		// is built.
		BLEWorker.DEVICE_TYPE = type;
		mWorker = WorkerFactory.createDevice(type);
		// An unknown type yields no worker; failedWork then shows the toast and restarts scanning.
		if (mWorker == null) {
			failedWork("数据上传失败");
			return;
		}
		// The worker gets its handler, listeners and progress bar before the connection starts, so
		// it can report as soon as services are discovered.
		mWorker.setDeviceName(device.getName());
		mWorker.setProgressBar(mProgressBar);
		mWorker.setSyncHandler(mUiHandler);
		mWorker.setOnClickListener(this);
		mWorker.setOnInteractViaUI(this);
		mWorker.registerGattReceiver(this);
		initScanState(false, "正在连接设备...");
		mDeviceAddress = device.getAddress();
		if (LorreroApplication.mBluetoothLeService == null) {
			// With no service yet, binding creates one and onServiceConnected connects. The OR
			// keeps mServiceBound true when an earlier bind succeeded and this one fails, so
			// onDestroy still unbinds.
			mServiceBound = bindService(new Intent(this, BluetoothLeService.class), mServiceConnection, Context.BIND_AUTO_CREATE) || mServiceBound;
		} else {
			LorreroApplication.mBluetoothLeService.connect(mDeviceAddress);
		}
	}

	/** worker 交给界面的事件：电量低时提醒，读取上传完成时收尾。 */
	@Override
	public void onInteract(final Event event) {
		// Workers may call this off the main thread, so handling is posted there; event types
		// other than these two are ignored.
		mUiHandler.post(new Runnable() {
			@Override
			public void run() {
				if ("BatteryLow".equals(event.getEventType())) {
					// Each low-battery event builds a new dialog, and this activity handles its
					// buttons in onClick.
					mWarningDialog = new WarningDialog(BLEUploadActivity.this, BLEUploadActivity.this);
					mWarningDialog.show();
				} else if ("theFinalStep".equals(event.getEventType())) {
					theFinalStep();
				}
			}
		});
	}

	/** 搜索/连接中的界面；scanning 时显示"按键"提示。 */
	protected void initScanState(boolean scanning, String content) {
		tvContent.setText(content);
		tvContentDesc.setVisibility(View.VISIBLE);
		lvProIndecator.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.GONE);
		lv_BLE_Scan.setVisibility(scanning ? View.VISIBLE : View.GONE);
		lvDisconnect.setVisibility(View.GONE);
	}

	private void updateUploadingUI() {
		tvContent.setText("已连接设备");
		tvProIndecator.setText("上传中...");
		tvContentDesc.setVisibility(View.INVISIBLE);
		lvProIndecator.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.VISIBLE);
		lv_BLE_Scan.setVisibility(View.GONE);
	}

	/** 上传完成：进度满格，有固件升级信息则提示升级，否则稍候回到步数页。 */
	protected void theFinalStep() {
		// The finished look is set before disconnectBLE, which then also shows the disconnected
		// view.
		mProgressBar.setProgress(100);
		tvProIndecator.setText("上传成功");
		tvContent.setText(uploadedUserName != null ? "已为" + uploadedUserName + "上传数据" : "数据上传成功");
		disconnectBLE();
		// When upgrade info exists, the automatic return is cancelled rather than scheduled.
		if (mDeviceUpgradeInfoResp != null) {
			showDeviceUpgradeDialog();
		} else {
			resetTWUIState();
		}
	}

	/** 提示固件升级期间不回步数页（取消后由 continueTimeCount 再计时）。 */
	protected void showDeviceUpgradeDialog() {
		// Here it only cancels a pending return to the step page.
		mUiHandler.removeCallbacks(mGoStepPage);
	}

	/** 上传完成后重新开始回步数页的计时。 */
	protected void resetTWUIState() {
		// Removing first keeps at most one return pending, so the 3000 ms wait restarts from now.
		mUiHandler.removeCallbacks(mGoStepPage);
		mUiHandler.postDelayed(mGoStepPage, STEP_PAGE_DELAY);
	}

	/** 回到搜索前的状态，可再次搜索。 */
	protected void resetUIState() {
		mScanning = false;
		initScanState(true, "请按一下计步器按键");
		mProgressBar.setProgress(0);
		// Scans again from a zero progress bar; for subclasses the scan goes through the SDK.
		startScan();
	}

	/** 回到步数页（首页据 ConfigS.isNeedUpdateData 刷新）。 */
	protected void goStepPage() {
		// Removing the callback keeps a queued return from calling finish a second time when this
		// is called directly.
		mUiHandler.removeCallbacks(mGoStepPage);
		finish();
	}

	/**
	 * Shared failure path, used for unknown device types and by AlertReceiver: show the toast,
	 * tear down the worker, then rescan.
	 */
	protected void failedWork(String toastContent) {
		ToastUtil.showToastCentre(this, toastContent);
		disconnectBLE();
		resetUIState();
	}

	/** 断开设备（worker 清理、停止搜索），显示"已断开"。 */
	public void disconnectBLE() {
		// Clearing the shared flag lets the next onPostCreate scan again.
		SensorShakeUtil.mConnected = false;
		stopLeScan();
		// The worker is dropped after disconnect and clear, so later GATT broadcasts find mWorker
		// null and are ignored.
		if (mWorker != null) {
			mWorker.disconnect();
			mWorker.clear();
			mWorker = null;
		}
		if (lvDisconnect != null) {
			lvDisconnect.setVisibility(View.VISIBLE);
		}
	}

	private void stopLeScan() {
		mScanning = false;
		// Only this page's own scan is stopped; an SDK scan has no callback here and is left
		// alone.
		if (mLeScanCallback != null) {
			BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (manager != null && manager.getAdapter() != null) {
				manager.getAdapter().stopLeScan(mLeScanCallback);
			}
			mLeScanCallback = null;
		}
	}

	/**
	 * SDK 上传时计步器绑定的不是当前登录用户：问是否为其上传；确定后 SDK 继续读取天数据，取消则断开。
	 */
	protected void displayUpdialogForOtherUser(Context context) {
		// The dialog cannot be cancelled, so the user must choose: upload continues the SDK's
		// day-data read, and cancel tears down and scans again. The message shows whatever
		// nickname_unlogined holds at the time of the call.
		new AlertDialog.Builder(context)
				.setMessage("该计步器属于" + nickname_unlogined + "，是否为其上传数据？")
				.setPositiveButton("上传", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						WDKDeviceOperation.getInstance().readDayDataByZone();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						disconnectBLE();
						resetUIState();
					}
				})
				.setCancelable(false)
				.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			// The warning dialog's negative button only closes it.
			case R.id.waring_dialog_negative:
				if (mWarningDialog != null) {
					mWarningDialog.dismiss();
				}
				break;
			case R.id.waring_dialog_positive:
				if (mWarningDialog != null) {
					mWarningDialog.dismiss();
				}
				// Disconnects without resetUIState, so the page stays in the disconnected state
				// and no new scan starts.
				disconnectBLE();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Drops the pending return and any posted worker events so that none of them run after
		// destruction.
		mUiHandler.removeCallbacksAndMessages(null);
		stopLeScan();
		try {
			unregisterReceiver(mGattReceiver);
		} catch (IllegalArgumentException e) {
			// 已注销
		}
		// The flag is cleared before unbinding, so a repeated call cannot unbind twice.
		if (mServiceBound) {
			mServiceBound = false;
			unbindService(mServiceConnection);
		}
		if (sShowing.get() == this) {
			sShowing.clear();
		}
		super.onDestroy();
	}

	/** 设备 10 秒无响应（AlertTimerUtil 的定时）时，正在显示的上传页以失败收尾。 */
	public static class AlertReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!ConstantUtil.INTENT_ACTION_NO_RESPONSE_CMD.equals(intent.getAction())) {
				return;
			}
			// Does nothing when no page is shown or the page is finishing; failedWork touches
			// views, so it runs through runOnUiThread.
			final BLEUploadActivity activity = sShowing.get();
			if (activity != null && !activity.isFinishing()) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.failedWork("设备无响应，请重试");
					}
				});
			}
		}
	}
}
