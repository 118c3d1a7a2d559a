package com.pelrerex.sdk.interfs;

import com.pelrerex.sdk.manager.CallbackData;

/**
 * The commands of a sleep monitor. The asynchronous ones report through the manager's callback,
 * the ...Syn ones return whether the device accepted the command.
 */
@SuppressWarnings("rawtypes")
public interface IMonitorManager extends IDeviceManager {
	void login(String deviceId, int memberId, int timestamp, int timezoneSecond);

	void deviceOper(byte frameType, byte msgType, byte[] data, int timeout, IResultCallback callback);

	CallbackData deviceOper(byte frameType, byte msgType, byte[] data, int timeout);

	void collectStart(int timeout);

	boolean collectStartSyn();

	void collectStop(int timeout);

	boolean collectStopSyn();

	void collectStatusGet(int timeout);

	void realDataView(int timeout);

	boolean realDataViewSyn();

	void realDataStopView(int timeout);

	boolean realDataStopViewSyn();

	void startSeeRawData(int timeout);

	void stopSeeRawData(int timeout);

	void electrGet(int timeout);

	void getDeviceInfo(int timeout);
}
