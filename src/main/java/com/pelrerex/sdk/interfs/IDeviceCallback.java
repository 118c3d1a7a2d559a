package com.pelrerex.sdk.interfs;

import com.pelrerex.sdk.manager.CONNECTION_STATE;

/**
 * A listener of a shared link (BLE or socket): it gets the link's state changes and the bytes it
 * receives, and names the manager it belongs to.
 */
public interface IDeviceCallback {
	void onStateChanged(IDeviceManager master, CONNECTION_STATE connState);

	void handleData(byte[] data);

	IDeviceManager getMaster();
}
