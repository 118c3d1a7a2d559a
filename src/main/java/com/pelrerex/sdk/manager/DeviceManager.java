package com.pelrerex.sdk.manager;

import com.pelrerex.sdk.interfs.IBaseCallback;
import com.pelrerex.sdk.interfs.IDeviceManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the device managers: the device's address, type and connection state, and the
 * listeners that get its state changes and results.
 */
@SuppressWarnings("rawtypes")
public abstract class DeviceManager implements IDeviceManager {
	/** The link a manager uses. */
	public enum ConnectType {
		BLE, TCP
	}

	protected final String TAG = getClass().getSimpleName();
	/** Runs the managers' blocking requests off the caller's thread. */
	protected static final ExecutorService sTheadExecutor = Executors.newCachedThreadPool();

	protected CONNECTION_STATE mConnectionState = CONNECTION_STATE.DISCONNECT;
	protected ConnectType mConnectType;
	protected String address;
	private DeviceType deviceType;
	private final List<IBaseCallback> mCallbacks = new CopyOnWriteArrayList<IBaseCallback>();

	public void registCallBack(IBaseCallback callback) {
		if (callback != null && !mCallbacks.contains(callback)) {
			mCallbacks.add(callback);
		}
	}

	@SuppressWarnings("unchecked")
	protected void dataCallback(CallbackData cd) {
		for (IBaseCallback callback : mCallbacks) {
			callback.onResultCallback(cd);
		}
	}

	protected void callbackState(CONNECTION_STATE state) {
		mConnectionState = state;
		for (IBaseCallback callback : mCallbacks) {
			callback.onStateChanged(this, state);
		}
	}

	/** Whether a reply came back accepted. */
	protected boolean checkCallbackDataStatus(CallbackData cd) {
		return cd != null && cd.isSuccess();
	}

	@Override
	public boolean isConnected() {
		return mConnectionState == CONNECTION_STATE.CONNECTED;
	}

	@Override
	public CONNECTION_STATE getConnectionState() {
		return mConnectionState;
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public DeviceType getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(DeviceType deviceType) {
		this.deviceType = deviceType;
	}

	/** What a socket link sends to keep itself alive; null or empty sends nothing. */
	public abstract byte[] getHeartbeatData();
}
