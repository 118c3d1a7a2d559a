/*
 * Runs one GATT link at a time through a fixed sequence: connectDevice opens it,
 * onConnectionStateChange starts service discovery, onServicesDiscovered picks the write and
 * notify characteristics, enableNotify and onDescriptorWrite turn notifications on, and ready()
 * finally marks it CONNECTED and cancels the connect timeout. A failure at any of these steps ends
 * in disconnect(mMaster, true). Outgoing arrays wait in mWriteQueue and go out one at a time: each
 * completed write starts the next. Notified bytes, like state changes, reach only the registered
 * listeners whose getMaster() is the manager holding the link. Scans and connect timeouts are
 * timed on a main-looper Handler.
 */
package com.pelrerex.sdk.manager.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.pelrerex.sdk.interfs.IBleScanCallback;
import com.pelrerex.sdk.interfs.IDeviceCallback;
import com.pelrerex.sdk.interfs.IResultCallback;
import com.pelrerex.sdk.manager.CONNECTION_STATE;
import com.pelrerex.sdk.manager.CallbackData;
import com.pelrerex.sdk.manager.DeviceManager;
import com.pelrerex.sdk.util.SdkLog;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's one BLE link, shared by the BLE managers: scanning, connecting a device for one
 * manager (its master), writing to the device and handing what it notifies to that manager's
 * listener. The device's service is the first one that has both a characteristic to write and one
 * that notifies or indicates.
 */
@SuppressWarnings({ "deprecation", "MissingPermission", "rawtypes", "unchecked" })
public class BleHelper {
	private static final String TAG = BleHelper.class.getSimpleName();
	/** Client Characteristic Configuration descriptor, which turns notifications on. */
	private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
	// Default scan length in milliseconds (10 s), used by the one-argument scanBleDevice.
	private static final int DEFAULT_SCAN_TIMEOUT = 10 * 1000;
	// The BLE default ATT MTU, restored on every connect; getMTU() then gives 23 - 3 = 20 bytes.
	private static final int DEFAULT_MTU = 23;
	/** Bytes of the MTU a write can't use. */
	private static final int ATT_HEADER = 3;
	// The single instance; getInstance creates it for the first caller only.
	private static BleHelper instance;

	private final Context mContext;
	// Scan and connect timeouts are posted here, so they run on the main thread.
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<IDeviceCallback> mListeners = new CopyOnWriteArrayList<IDeviceCallback>();
	// mWriteQueue, mWriting and mWriteCharacteristic are read and changed only under the lock of
	// mWriteQueue.
	private final LinkedList<byte[]> mWriteQueue = new LinkedList<byte[]>();
	// True while one characteristic write waits for onCharacteristicWrite; no other write starts
	// meanwhile.
	private boolean mWriting;

	// The GATT callbacks compare their gatt with this, so events of a link already closed or
	// replaced are ignored.
	private BluetoothGatt mGatt;
	private BluetoothGattCharacteristic mWriteCharacteristic;
	private volatile CONNECTION_STATE mState = CONNECTION_STATE.DISCONNECT;
	private volatile String mBtAddress;
	// Only this manager may send or disconnect, and only its listeners get state and data.
	private volatile DeviceManager mMaster;
	private int mMtu = DEFAULT_MTU;
	// One pending MTU request; a second setMtu before the answer replaces the first callback,
	// which then never hears back.
	private IResultCallback mMtuCallback;
	private IBleScanCallback mScanCallback;

	private final Runnable mScanTimeout = new Runnable() {
		@Override
		public void run() {
			stopScan(false);
		}
	};

	// Checks the state when it fires, so a link already ready is kept; it drops whichever manager
	// holds the link at that moment.
	private final Runnable mConnectTimeout = new Runnable() {
		@Override
		public void run() {
			if (mState != CONNECTION_STATE.CONNECTED) {
				SdkLog.log(TAG + " connect timeout address:" + mBtAddress);
				disconnect(mMaster, true);
			}
		}
	};

	private BleHelper(Context context) {
		// Keeps the application context when there is one, so the singleton does not hold on to a
		// shorter-lived context.
		mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	/** The phone's Bluetooth adapter, or null without Bluetooth. */
	private static BluetoothAdapter adapter() {
		return BluetoothAdapter.getDefaultAdapter();
	}

	// Later calls ignore their context and return the instance made with the first one.
	public static synchronized BleHelper getInstance(Context context) {
		if (instance == null) {
			instance = new BleHelper(context);
		}
		return instance;
	}

	public void registListener(IDeviceCallback listener) {
		if (listener != null && !mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public void unRegistListener(IDeviceCallback listener) {
		mListeners.remove(listener);
	}

	public Handler getHandler() {
		return mHandler;
	}

	public boolean isSupportBle() {
		return adapter() != null && mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
	}

	public boolean isBluetoothOpen() {
		BluetoothAdapter adapter = adapter();
		return adapter != null && adapter.isEnabled();
	}

	public boolean isConnected() {
		return mState == CONNECTION_STATE.CONNECTED;
	}

	/** The address of the device connected or being connected, as the manager gave it. */
	public String getBtAddress() {
		return mBtAddress;
	}

	/** The manager that holds the link, or null. */
	public DeviceManager getMaster() {
		return mMaster;
	}

	/** Bytes one write can carry. */
	public int getMTU() {
		// With the default MTU 23 this is 20; after onMtuChanged agrees on 247 it is 244.
		return mMtu - ATT_HEADER;
	}

	public boolean scanBleDevice(IBleScanCallback scanCallback) {
		return scanBleDevice(DEFAULT_SCAN_TIMEOUT, scanCallback);
	}

	/** Scans for BLE devices for scanTimeOut ms; false when Bluetooth is off or the scan can't start. */
	public synchronized boolean scanBleDevice(int scanTimeOut, IBleScanCallback scanCallback) {
		if (scanCallback == null || !isSupportBle() || !isBluetoothOpen()) {
			return false;
		}
		// Ends any running scan first; its listener gets onScanStop(true).
		stopScan(true);
		BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
		if (scanner == null) {
			return false;
		}
		try {
			scanner.startScan(mLeScanCallback);
		} catch (SecurityException e) {
			SdkLog.log(TAG + " scan refused:" + e.getMessage());
			return false;
		}
		// Set only after startScan succeeds; onScanResult drops results while this is null.
		mScanCallback = scanCallback;
		mHandler.postDelayed(mScanTimeout, scanTimeOut);
		return true;
	}

	public void stopScan() {
		stopScan(true);
	}

	/** Stops the scan; interrupt tells the scan's listener that it ended before its time. */
	public synchronized void stopScan(boolean interrupt) {
		// A null callback means no scan is running; clearing it before anything else makes
		// onScanStop fire once per scan.
		IBleScanCallback callback = mScanCallback;
		if (callback == null) {
			return;
		}
		mScanCallback = null;
		mHandler.removeCallbacks(mScanTimeout);
		BluetoothAdapter adapter = adapter();
		BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
		try {
			if (scanner != null) {
				scanner.stopScan(mLeScanCallback);
			}
		} catch (SecurityException e) {
			SdkLog.log(TAG + " stop scan refused:" + e.getMessage());
		}
		callback.onScanStop(interrupt);
	}

	/**
	 * Connects the device at macAddress for master, which then holds the link. If it is not ready
	 * within timeoutMillis (0: no limit), it is disconnected. False when the connection can't start.
	 */
	public synchronized boolean connectDevice(String macAddress, int timeoutMillis, DeviceManager master) {
		if (!isBluetoothOpen() || macAddress == null
				|| !BluetoothAdapter.checkBluetoothAddress(macAddress.toUpperCase(Locale.US))) {
			return false;
		}
		// Any earlier link and its queued writes are dropped here, and its manager gets no state
		// callback.
		closeGatt();
		mHandler.removeCallbacks(mConnectTimeout);
		mMaster = master;
		mBtAddress = macAddress;
		mMtu = DEFAULT_MTU;
		// CONNECTING is reported to the new master's listeners before the GATT connection starts.
		setState(master, CONNECTION_STATE.CONNECTING, true);
		BluetoothDevice device = adapter().getRemoteDevice(macAddress.toUpperCase(Locale.US));
		try {
			// Connects directly (autoConnect false) over the LE transport.
			mGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
		} catch (SecurityException e) {
			SdkLog.log(TAG + " connect refused:" + e.getMessage());
			mGatt = null;
		}
		// On failure the state is set straight to DISCONNECT, without the setState callback.
		if (mGatt == null) {
			mMaster = null;
			mBtAddress = null;
			mState = CONNECTION_STATE.DISCONNECT;
			return false;
		}
		// A zero or negative timeout posts nothing, so the attempt has no limit.
		if (timeoutMillis > 0) {
			mHandler.postDelayed(mConnectTimeout, timeoutMillis);
		}
		return true;
	}

	/** Drops the link if master holds it; callbackState tells master's listener. */
	public synchronized void disconnect(DeviceManager master, boolean callbackState) {
		// A null or different manager is ignored, so a stale timeout or callback can't drop
		// another manager's link.
		if (master == null || master != mMaster) {
			return;
		}
		mHandler.removeCallbacks(mConnectTimeout);
		closeGatt();
		mMaster = null;
		mBtAddress = null;
		// With callbackState false the master drops the link without its listeners hearing of it.
		setState(master, CONNECTION_STATE.DISCONNECT, callbackState);
	}

	/** Queues data to be written to the device, if sender holds the link. */
	public boolean sendData(byte[] data, DeviceManager sender) {
		// Refused until ready() has set CONNECTED. Each array goes out as one characteristic
		// write; nothing here splits it by getMTU().
		if (data == null || !isConnected() || sender != mMaster) {
			return false;
		}
		synchronized (mWriteQueue) {
			mWriteQueue.add(data);
		}
		writeNext();
		return true;
	}

	/** Asks the device for this MTU; callback gets the MTU agreed (callback type 1012). */
	public void setMtu(int mtu, IResultCallback callback) {
		BluetoothGatt gatt = mGatt;
		if (!isConnected() || gatt == null) {
			// Status -1: no link; -3: the request could not start or the device refused it; 0:
			// success. The result is always the current mMtu.
			mtuResult(callback, (short) -1);
			return;
		}
		// Stored before requestMtu so that onMtuChanged can find it.
		mMtuCallback = callback;
		boolean requested;
		try {
			requested = gatt.requestMtu(mtu);
		} catch (SecurityException e) {
			requested = false;
		}
		if (!requested) {
			mMtuCallback = null;
			mtuResult(callback, (short) -3);
		}
	}

	private void mtuResult(IResultCallback callback, short status) {
		if (callback != null) {
			CallbackData<Integer> cd = new CallbackData<Integer>();
			cd.setCallbackType((short) 1012);
			cd.setStatus(status);
			cd.setResult(mMtu);
			callback.onResultCallback(cd);
		}
	}

	// Takes one array and marks a write pending under the lock, then writes outside it. If the
	// write can't start, that array is dropped and the next is tried, until one starts or the
	// queue is empty.
	private void writeNext() {
		byte[] data;
		BluetoothGatt gatt;
		BluetoothGattCharacteristic characteristic;
		synchronized (mWriteQueue) {
			gatt = mGatt;
			characteristic = mWriteCharacteristic;
			// Returns while a write is pending; onCharacteristicWrite calls this again when it
			// ends.
			if (mWriting || mWriteQueue.isEmpty() || gatt == null || characteristic == null) {
				return;
			}
			data = mWriteQueue.poll();
			mWriting = true;
		}
		boolean written;
		try {
			characteristic.setValue(data);
			written = gatt.writeCharacteristic(characteristic);
		} catch (SecurityException e) {
			written = false;
		}
		if (!written) {
			SdkLog.log(TAG + " write failed, dropped " + data.length + " bytes");
			synchronized (mWriteQueue) {
				mWriting = false;
			}
			writeNext();
		}
	}

	private void closeGatt() {
		BluetoothGatt gatt = mGatt;
		// Cleared first so any callback of the closing gatt fails its gatt != mGatt check.
		mGatt = null;
		synchronized (mWriteQueue) {
			mWriteCharacteristic = null;
			// Queued writes are lost, not carried over to the next link.
			mWriteQueue.clear();
			mWriting = false;
		}
		if (gatt != null) {
			try {
				gatt.disconnect();
				gatt.close();
			} catch (SecurityException e) {
				SdkLog.log(TAG + " close refused:" + e.getMessage());
			}
		}
	}

	// The state is always stored; listeners are told only when callback is true.
	private void setState(DeviceManager master, CONNECTION_STATE state, boolean callback) {
		mState = state;
		if (!callback) {
			return;
		}
		for (IDeviceCallback listener : mListeners) {
			if (listener.getMaster() == master) {
				listener.onStateChanged(master, state);
			}
		}
	}

	private void received(byte[] data) {
		DeviceManager master = mMaster;
		// Data arriving after the link was given up reaches no one.
		if (data == null || master == null) {
			return;
		}
		for (IDeviceCallback listener : mListeners) {
			if (listener.getMaster() == master) {
				listener.handleData(data);
			}
		}
	}

	/** The characteristic in the service that notifies (or indicates), or null. */
	private static BluetoothGattCharacteristic find(BluetoothGattService service, int properties) {
		// Returns the first characteristic, in service order, that has any bit of the mask; e.g.
		// one with only write-without-response matches the write mask.
		for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
			if ((characteristic.getProperties() & properties) != 0) {
				return characteristic;
			}
		}
		return null;
	}

	private final ScanCallback mLeScanCallback = new ScanCallback() {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			IBleScanCallback callback = mScanCallback;
			if (callback != null && result != null) {
				callback.onLeScan(result.getDevice(), result.getRssi(),
						result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
			}
		}

		@Override
		public void onScanFailed(int errorCode) {
			SdkLog.log(TAG + " scan failed:" + errorCode);
			// A failed scan ends as interrupted, which tells its listener through
			// onScanStop(true).
			stopScan(true);
		}
	};

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			SdkLog.log(TAG + " onConnectionStateChange status:" + status + ",newState:" + newState);
			if (gatt != mGatt) {
				return;
			}
			// On a successful connect it returns and waits for onServicesDiscovered. A device
			// disconnect, an error status or a discovery that can't start all drop the link.
			if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
				try {
					if (gatt.discoverServices()) {
						return;
					}
				} catch (SecurityException e) {
					SdkLog.log(TAG + " discover refused:" + e.getMessage());
				}
			}
			disconnect(mMaster, true);
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (gatt != mGatt) {
				return;
			}
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// The first service with both characteristics whose notifications can be turned on
				// is used; if enabling fails, the next service is tried.
				for (BluetoothGattService service : gatt.getServices()) {
					BluetoothGattCharacteristic write = find(service, BluetoothGattCharacteristic.PROPERTY_WRITE
							| BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
					BluetoothGattCharacteristic notify = find(service, BluetoothGattCharacteristic.PROPERTY_NOTIFY
							| BluetoothGattCharacteristic.PROPERTY_INDICATE);
					if (write != null && notify != null && enableNotify(gatt, notify)) {
						// Set under the queue lock so writeNext sees it; sendData can't queue
						// before ready() anyway.
						synchronized (mWriteQueue) {
							mWriteCharacteristic = write;
						}
						return;
					}
				}
			}
			SdkLog.log(TAG + " no device service found status:" + status);
			disconnect(mMaster, true);
		}

		/** Turns notifications on; the link is ready once the device confirms it. */
		private boolean enableNotify(BluetoothGatt gatt, BluetoothGattCharacteristic notify) {
			try {
				if (!gatt.setCharacteristicNotification(notify, true)) {
					return false;
				}
				// Without the descriptor there is nothing to confirm; ready() is posted to the
				// main handler so it runs after this callback returns.
				BluetoothGattDescriptor descriptor = notify.getDescriptor(CCCD);
				if (descriptor == null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							ready();
						}
					});
					return true;
				}
				// Notification is used whenever the characteristic offers it; indication only when
				// it offers nothing else.
				boolean indicate = (notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
				descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
						: BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				// The outcome arrives in onDescriptorWrite.
				return gatt.writeDescriptor(descriptor);
			} catch (SecurityException e) {
				return false;
			}
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			if (gatt != mGatt || !CCCD.equals(descriptor.getUuid())) {
				return;
			}
			if (status == BluetoothGatt.GATT_SUCCESS) {
				ready();
			} else {
				disconnect(mMaster, true);
			}
		}

		private void ready() {
			synchronized (BleHelper.this) {
				// Does nothing if the link was closed in the meantime or is already ready, so
				// CONNECTED is reported once.
				if (mGatt == null || mState == CONNECTION_STATE.CONNECTED) {
					return;
				}
				mHandler.removeCallbacks(mConnectTimeout);
				SdkLog.log(TAG + " connected address:" + mBtAddress);
				setState(mMaster, CONNECTION_STATE.CONNECTED, true);
			}
		}

		// Depending on its version, Android delivers a notification through this overload or the
		// next one.
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
			if (gatt == mGatt) {
				received(value);
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			if (gatt == mGatt) {
				received(characteristic.getValue());
			}
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			// Any completed write, successful or not, frees the link for the next one; a failed
			// write is not retried.
			synchronized (mWriteQueue) {
				mWriting = false;
			}
			writeNext();
		}

		@Override
		public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
			// mMtu changes only on success; the callback gets status 0 or -3 together with the MTU
			// now in use.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				mMtu = mtu;
			}
			IResultCallback callback = mMtuCallback;
			mMtuCallback = null;
			mtuResult(callback, status == BluetoothGatt.GATT_SUCCESS ? (short) 0 : (short) -3);
		}
	};
}
