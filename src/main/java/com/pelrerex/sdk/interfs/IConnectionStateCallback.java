package com.pelrerex.sdk.interfs;

import com.pelrerex.sdk.manager.CONNECTION_STATE;

/** Told each time a device manager's connection state changes. */
public interface IConnectionStateCallback {
	void onStateChanged(IDeviceManager manager, CONNECTION_STATE state);
}
