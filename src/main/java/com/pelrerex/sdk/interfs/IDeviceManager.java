package com.pelrerex.sdk.interfs;

import com.pelrerex.sdk.manager.CONNECTION_STATE;
import com.pelrerex.sdk.manager.DeviceType;

/** A manager of one device link. */
public interface IDeviceManager {
	/** Connects to the device at that address; for a socket device the int is the port. */
	void connectDevice(String address, int value);

	void connectDevice(String address, DeviceType device, int timeout);

	void disconnect();

	void release();

	boolean isConnected();

	CONNECTION_STATE getConnectionState();

	String getAddress();

	DeviceType getDeviceType();
}
