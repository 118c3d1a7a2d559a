/*
 * Wraps a shared P200A device manager in a callback-driven facade. Each request method stores the
 * caller's IResultCallback in a map keyed by a short command code, then asks the device manager to
 * send the command. Results come back through the one IBaseCallback registered in the constructor,
 * which routes each CallbackData by its type to the stored callback. One-shot callbacks are
 * removed when they fire, while streaming ones stay until their stop command answers. Connection
 * changes go to registered listeners and, after login(), trigger an automatic login request. A
 * firmware upgrade streams its image to the device in 512-byte packets on a background thread and
 * reports percentage progress.
 */
package com.pelrerex.sdk.p200a;

import android.content.Context;

import com.medica.xiangshui.jni.AlgorithmUtils;
import com.pelrerex.sdk.interfs.IBaseCallback;
import com.pelrerex.sdk.interfs.IConnectionStateCallback;
import com.pelrerex.sdk.interfs.IDeviceManager;
import com.pelrerex.sdk.interfs.IResultCallback;
import com.pelrerex.sdk.manager.CONNECTION_STATE;
import com.pelrerex.sdk.manager.CallbackData;
import com.pelrerex.sdk.manager.DeviceType;
import com.pelrerex.sdk.manager.ble.DataPacket;
import com.pelrerex.sdk.p200a.domain.BatteryBean;
import com.pelrerex.sdk.p200a.domain.HistoryData;
import com.pelrerex.sdk.p200a.domain.OriginalData;
import com.pelrerex.sdk.p200a.domain.RealTimeData;
import com.pelrerex.sdk.util.SdkLog;
import com.pelrerex.sdk.util.TimeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class P200AHelper {
	protected final String TAG = getClass().getSimpleName();

	private P200ADeviceManager deviceMgr;
	private static P200AHelper instance;
	/**
	 * Pending callbacks keyed by command code. For most commands a present key means a request is
	 * in flight, and further calls of that command are ignored until resultCallback removes the
	 * key.
	 */
	private HashMap<Short, IResultCallback> callbacks = new HashMap<Short, IResultCallback>();
	private final ArrayList<IConnectionStateCallback> connectionStateCallbacks = new ArrayList<IConnectionStateCallback>();
	private String deviceName;
	private int userId;
	private boolean autoLogin = false;
	/**
	 * True when no login request is outstanding. It becomes false when a CONNECTED event sends a
	 * login, and true again on the login result or a disconnect, so repeated CONNECTED events send
	 * only one login.
	 */
	private boolean loginComplete = true;

	protected P200AHelper(Context context) {
		deviceMgr = P200ADeviceManager.getInstance(context);
		// 设置统一的回调,其他地方不用单独处理
		deviceMgr.registCallBack(callback);
	}

	/**
	 * The Context is used only by the first call; later calls return the existing instance
	 * whatever context they pass.
	 */
	public static synchronized P200AHelper getInstance(Context context) {
		if (instance == null) {
			instance = new P200AHelper(context);
		}
		return instance;
	}

	/**
	 * 添加一个连接状态的监听
	 */
	public void addConnectionStateCallback(IConnectionStateCallback cb) {
		// Null listeners are dropped, and a listener already present (by equals) is not added
		// twice.
		if (cb != null) {
			synchronized (connectionStateCallbacks) {
				if (!connectionStateCallbacks.contains(cb)) {
					connectionStateCallbacks.add(cb);
				}
			}
		}
	}

	/**
	 * 移除一个连接状态监听
	 */
	public void removeConnectionStateCallback(IConnectionStateCallback cb) {
		synchronized (connectionStateCallbacks) {
			connectionStateCallbacks.remove(cb);
		}
	}

	/**
	 * 是否已经连接蓝牙
	 */
	public boolean isConnected() {
		return deviceMgr.isConnected();
	}

	/**
	 * 登录指定的设备
	 * 
	 * @param deviceName
	 *            设备名
	 * @param mac
	 *            设备MAC地址
	 * @param deviceType
	 *            设备类型名称,转换为 {@link DeviceType}
	 * @param userId
	 *            用户ID
	 * @param timeout
	 *            连接超时时长
	 * @param callback
	 *            登录结果回调
	 * */
	public void login(String deviceName, String mac, String deviceType,
			int userId, int timeout, IResultCallback callback) {
		// If the conversion yields null, the overload below reports status -5 to this callback.
		login(deviceName, mac, DeviceType.getDeviceType(deviceType), userId,
				timeout, callback);
	}

	/**
	 * 登录指定的设备
	 * 
	 * @param deviceName
	 *            设备名
	 * @param mac
	 *            设备MAC地址
	 * @param deviceType
	 *            设备类型
	 * @param userId
	 *            用户ID
	 * @param timeout
	 *            连接超时时长
	 * @param callback
	 *            登录结果回调
	 * */
	public void login(String deviceName, String mac, DeviceType deviceType,
			int userId, int timeout, IResultCallback callback) {
		if (deviceType == null) {
			// An unknown device type is reported as -5 to this call's own callback; no callback
			// is stored for this call.
			if (callback != null) {
				CallbackData data = new CallbackData();
				data.setStatus((short) -5);
				callback.onResultCallback(data);
			}
			return;
		}
		// If a login is already pending, its callback stays and this call does nothing, so the new
		// callback is never invoked. Otherwise the name and user id are saved for the login sent
		// on CONNECTED, and autoLogin switches state events to the login path.
		if (!callbacks.containsKey((short) 1001)) {
			callbacks.put((short) 1001, callback);
			this.deviceName = deviceName;
			this.userId = userId;
			setAutoLogin(true);
			deviceMgr.connectDevice(mac, deviceType, timeout);
		}
	}

	/**
	 * 获取设备电量
	 * 
	 * @param timeout
	 *            等待设备响应时间
	 * @param callback
	 *            回调执行结果,执行完成调用 {@code CallbackData getResult()}获取 {@code BatteryBean} 获取电量信息
	 */
	public void getBattery(int timeout, IResultCallback<BatteryBean> callback) {
		// Like the other one-shot commands, a second call while one is pending is dropped without
		// calling its callback.
		if (!callbacks.containsKey((short) 2009)) {
			callbacks.put((short) 2009, callback);
			deviceMgr.electrGet(timeout);
		}
	}

	/**
	 * 获取设备版本号
	 * 
	 * @param timeout
	 *            等待设备响应时间
	 * @param callback
	 *            回调执行结果,执行完成调用 {@code CallbackData getResult()}获取版本号
	 */
	public void getDeviceVersion(int timeout, IResultCallback<String> callback) {
		if (!callbacks.containsKey((short) 1002)) {
			callbacks.put((short) 1002, callback);
			deviceMgr.getDeviceVersion(timeout);
		}
	}

	/**
	 * 停止设备采集数据
	 * 
	 * @param timeout
	 *            等待设备响应时间
	 * @param callback
	 *            回调执行结果
	 */
	public void stopCollection(int timeout, IResultCallback<Void> callback) {
		if (!callbacks.containsKey((short) 2005)) {
			callbacks.put((short) 2005,
					callback);
			deviceMgr.collectStop(timeout);
		}
	}

	/**
	 * 开启实时采集数据
	 * <p>
	 * <strong>此命令一直执行,要等到 {@code stopRealTimeData(int,
	 * IResultCallback<Void>}被调用</strong>
	 * 
	 * @param timeout
	 *            等待设备响应时间
	 * @param callback
	 *            执行结果回调,{@code CallbackData}中的
	 *            {@code getResult()} 返回实时数据{@link RealTimeData}
	 */
	public void startRealTimeData(int timeout,
			IResultCallback<RealTimeData> callback) {
		// There is no pending check here: a new call replaces any stored stream callback and sends
		// the command again.
		callbacks.put((short) 2006, callback);
		deviceMgr.realDataView(timeout);
	}

	/**
	 * 停止实时采集数据
	 * 
	 * @param timeout
	 *            等待设备响应时间
	 * @param callback
	 *            执行结果回调
	 */
	public void stopRealTimeData(int timeout, IResultCallback<Void> callback) {
		if (!callbacks
				.containsKey((short) 2007)) {
			callbacks.put(
					(short) 2007,
					callback);
			deviceMgr.realDataStopView(timeout);
		}
	}

	/**
	 * 开启查看原始数据
	 * <p>
	 * 算法未初始化时会先初始化算法
	 * 
	 * @param timeout
	 *            等待设备响应时间
	 * @param callback
	 *            执行结果回调,{@code CallbackData}中的
	 *            {@code getResult()} 返回原始数据{@link OriginalData}
	 */
	public void startOriginalData(int timeout,
			IResultCallback<OriginalData> callback) {
		callbacks.put((short) 2010, callback);
		// The filter is set up at most once per stream. The 2011 stop result calls filterEnd and
		// clears the flag, so the next start sets it up again.
		if (!deviceMgr.isAlgorithmInit()) {
			AlgorithmUtils.filterInit();
			deviceMgr.setAlgorithmInit(true);
		}
		deviceMgr.startSeeRawData(timeout);
	}

	/**
	 * 停查看原始数据
	 * 
	 * @param timeout
	 *            等待设备响应时间
	 * @param callback
	 *            执行结果回调
	 */
	public void stopOriginalData(int timeout, IResultCallback<Void> callback) {
		if (!callbacks
				.containsKey((short) 2011)) {
			callbacks.put((short) 2011,
					callback);
			deviceMgr.stopSeeRawData(timeout);
		}
	}

	/**
	 * 升级设备
	 * 
	 * @param serialA
	 *            升级文件序列号A
	 * @param serialB
	 *            升级文件序列号B
	 * @param file
	 *            升级文件
	 * @param callback
	 *            执行结果回调,升级过程中进度每增加一次会回调一次,
	 *            {@code getResult()}返回Integer类型的进度,取值范围{@code (0,...,100)}
	 */
	public void upgradeDevice(long serialA, long serialB, File file,
			IResultCallback<Integer> callback) {
		// A pending upgrade makes this call a no-op.
		if (callbacks.containsKey((short) 1004)) {
			return;
		}

		try {
			if (file != null && file.exists()) {
				InputStream inputStream = new FileInputStream(file);
				upgradeDevice(serialA, serialB, inputStream, callback);
				return;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// This path covers a null or missing file and a FileNotFoundException. The callback is
		// stored only so resultCallback can remove it and deliver status -3 at once.
		callbacks.put((short) 1004, callback);
		resultCallback((short) 1004,
				(short) -3, null);
		return;
	}

	/**
	 * 升级设备
	 * 
	 * @param serialA
	 *            升级文件序列号A
	 * @param serialB
	 *            升级文件序列号B
	 * @param inputStream
	 *            升级文件bin的输入流,发送完成后由SDK关闭
	 * @param callback
	 *            执行结果回调,升级过程中进度每增加一次会回调一次,
	 *            {@code getResult()}返回Integer类型的进度,取值范围{@code (0,...,100)}
	 */
	public void upgradeDevice(long serialA, long serialB,
			final InputStream inputStream, IResultCallback callback) {
		if (callbacks.containsKey((short) 1004)) {
			return;
		}
		// The callback is registered before validation so that every failure below reports through
		// resultCallback and frees the slot.
		callbacks.put((short) 1004, callback);
		final long sA = serialA;
		final long sB = serialB;

		if (inputStream == null) {
			resultCallback((short) 1004,
					(short) -3, null);
			return;
		}

		// When this check fails, the stream is closed and nothing is reported from this method.
		if (!deviceMgr
				.checkBluetoothState((short) 1004)) {
			closeStream(inputStream);
			return;
		}
		int tempLen = 0;
		try {
			// available() is taken as the full image length. An IOException leaves the length at
			// 0, which ends in status -3.
			tempLen = inputStream.available();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SdkLog.log(TAG + " upgradeDevice len:" + tempLen);
		if (tempLen <= 0) {
			closeStream(inputStream);
			resultCallback((short) 1004,
					(short) -3, null);
			return;
		}
		final int len = tempLen;
		// The software version bytes are the first two characters of the name saved by login(),
		// cast to bytes; the device version is zero.
		P200ADataPacket.Version softVersion = new P200ADataPacket.Version(
				(byte) this.deviceName.charAt(0),
				(byte) this.deviceName.charAt(1));
		P200ADataPacket.Version deviceVersion = new P200ADataPacket.Version(
				(byte) 0, (byte) 0);
		final P200ADataPacket.UpdateSummary summary = new P200ADataPacket.UpdateSummary(
				softVersion, deviceVersion, len, (int) (sA & 0xffffffff),
				(int) (sB & 0xffffffff));

		new Thread() {
			@Override
			public void run() {
				// Each send blocks until the device answers or the timeout passes, so the whole
				// transfer runs off the caller's thread.
				boolean res = deviceMgr.sendUpdateSummarySync(summary, 2000);
				SdkLog.log(TAG + " upgradeDevice res:" + res);
				if (res) {
					int lastPercent = -1;
					int remain = summary.length;
					int totalLen = summary.length;
					int index = 0;
					try {
						// 分包发送,每包最多512字节,最后一包等待更久
						while (remain > 0) {
							// Example: a 1300-byte image goes as packets of 512, 512 and 276 bytes
							// at offsets 0, 512 and 1024.
							int u1Len = remain > 512 ? 512 : remain;
							byte[] u1Data = new byte[u1Len];
							int readLen = 0;
							// read may return fewer bytes than asked, so the loop repeats until
							// the packet is full. If the stream ends first, an exception is thrown
							// and the catch reports status -3.
							while (readLen < u1Len) {
								int n = inputStream.read(u1Data, readLen, u1Len - readLen);
								if (n < 0) {
									throw new IOException("upgrade stream ended early");
								}
								readLen += n;
							}
							DataPacket.UpdateDetail detail = new DataPacket.UpdateDetail(
									index, (short) (0xffff & u1Len), u1Data);
							// The last packet gets a 6000 timeout instead of 2000. index advances
							// only after earlier packets, since no packet follows the last.
							if (remain <= 512) {
								res = deviceMgr.sendUpdateDetailSync(detail,
										6000);
								if (!res) {
									// A failed send leaves remain above zero, which is reported as
									// -3 after the loop.
									break;
								}
							} else {
								res = deviceMgr.sendUpdateDetailSync(detail,
										2000);
								if (res) {
									index += u1Len;
								} else {
									break;
								}
							}
							remain -= u1Len;
							// This is the percentage of bytes sent, truncated: for 1300 bytes it
							// is 39, 78 and then 100. Progress fires with status 0 only when the
							// value rises, and the callback stays registered.
							int percent = (int) (((float) (totalLen - remain) / totalLen) * 100);
							if (percent > lastPercent) {
								IResultCallback tempCallback = callbacks
										.get((short) 1004);
								if (tempCallback != null) {
									CallbackData cd = new CallbackData<Integer>();
									cd.setStatus((short) 0);
									cd.setResult(percent);
									tempCallback.onResultCallback(cd);
								}
								lastPercent = percent;
							}
							// At 100 the slot is freed directly, so no separate final result is
							// delivered and a new upgrade can start.
							if (lastPercent == 100) {
								callbacks
										.remove((short) 1004);
							}
						}

						closeStream(inputStream);
						SdkLog.log(TAG + " upgradeDevice remain:" + remain);
						// Only a transfer that broke off early gets a failure status; a complete
						// one has already delivered its 100 percent.
						if (remain > 0) {
							resultCallback(
									(short) 1004,
									(short) -3, null);
						}
					} catch (Exception e) {
						e.printStackTrace();
						SdkLog.log(TAG + " upgradeDevice exception:"
								+ e.getMessage());
						closeStream(inputStream);
						resultCallback((short) 1004,
								(short) -3, null);
					}
				} else {
					closeStream(inputStream);
					resultCallback((short) 1004,
							(short) -3, null);
				}
			}
		}.start();
	}

	/**
	 * 查询历史数据
	 * 
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param timeout
	 *            等待设备响应时间
	 * @param callback
	 *            执行结果回调,返回{@link HistoryData}数据
	 */
	public void historyDownload(final int startTime, final int endTime,
			final int timeout, IResultCallback<List<HistoryData>> callback) {
		if (!callbacks
				.containsKey((short) 2014)) {
			callbacks.put((short) 2014,
					callback);
			deviceMgr.downHistory(startTime, endTime, timeout);
		}
	}

	/**
	 * 断开设备连接
	 */
	public void disconnect() {
		deviceMgr.disconnect();
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	/**
	 * 底层在实现时有些命令与回调并不是一对一的,需要在处理中做相对应的处理
	 */
	private IBaseCallback callback = new IBaseCallback() {

		@Override
		public void onStateChanged(IDeviceManager manager, CONNECTION_STATE state) {
			// The list is copied under the lock, so a listener can add or remove itself while
			// being notified without a ConcurrentModificationException.
			List<IConnectionStateCallback> stateCallbacks;
			synchronized (connectionStateCallbacks) {
				stateCallbacks = new ArrayList<IConnectionStateCallback>(connectionStateCallbacks);
			}
			for (IConnectionStateCallback cb : stateCallbacks) {
				if (cb != null) {
					cb.onStateChanged(manager, state);
				}
			}
			// With autoLogin set, a disconnect re-arms loginComplete and fails a pending login
			// with -1. Without it, the event is delivered as status -3 under key 1000.
			if (state == CONNECTION_STATE.DISCONNECT) {
				if (isAutoLogin()) {
					loginComplete = true;
					if (callbacks
							.containsKey((short) 1001)) {
						resultCallback(
								(short) 1001,
								(short) -1, null);
					}
				} else {
					resultCallback((short) 1000,
							(short) -3, null);
				}
			} else if (state == CONNECTION_STATE.CONNECTED) {
				// Without autoLogin, a connection is delivered as status 0 under key 1000.
				if (isAutoLogin()) {
					if (loginComplete) {
						loginComplete = false;
						// Current Unix time in seconds, truncated to 32 bits.
						int timestamp = (int) (System.currentTimeMillis() / 1000l & 0xffffffffl);
						int timeZoneSecond = TimeUtil.getTimeZoneSecond();
						deviceMgr.login(deviceName, userId, timestamp,
								timeZoneSecond);
					}
				} else {
					resultCallback((short) 1000,
							(short) 0, null);
				}
			}
		}

		@Override
		public void onResultCallback(CallbackData cd) {
			// The login result re-arms loginComplete before the stored login callback is completed
			// and removed.
			if (cd.getCallbackType() == 1001) {
				loginComplete = true;
				resultCallback(cd);
			} else if (cd.getCallbackType() == 2006
					|| cd.getCallbackType() == 2008
					|| cd.getCallbackType() == 2002) {
				// Data types 2006, 2008 and 2002 all go to the callback stored under 2006 without
				// removing it, so it receives every packet until a 2007 result.
				IResultCallback tempCallback = callbacks
						.get((short) 2006);
				if (tempCallback != null) {
					tempCallback.onResultCallback(cd);
				}
			} else if (cd.getCallbackType() == 2007) {
				// The stop result ends the real-time stream: the stream callback is removed first,
				// then the stop callback completes.
				callbacks.remove((short) 2006);
				resultCallback(cd);
			} else if (cd.getCallbackType() == 2010
					|| cd.getCallbackType() == 2012) {
				IResultCallback tempCallback = callbacks
						.get((short) 2010);
				if (tempCallback != null) {
					tempCallback.onResultCallback(cd);
				}
			} else if (cd.getCallbackType() == 2011) {
				// Stopping raw data ends the filter set up in startOriginalData, clears its flag
				// and drops the raw stream callback before completing the stop callback.
				deviceMgr.setAlgorithmInit(false);
				AlgorithmUtils.filterEnd();
				callbacks.remove((short) 2010);
				resultCallback(cd);
			} else {
				resultCallback(cd);
			}
		}
	};

	private synchronized void resultCallback(short callbackType, short status,
			Object result) {
		// Because the callback is removed as it is fetched, each stored callback fires at most
		// once; a missing key is ignored.
		IResultCallback cb = callbacks.remove(callbackType);
		if (cb != null) {
			CallbackData data = new CallbackData();
			data.setStatus(status);
			data.setResult(result);
			cb.onResultCallback(data);
		}
	}

	/**
	 * Close failures are only printed, so callers can close on every exit path without extra
	 * handling.
	 */
	private void closeStream(InputStream inputStream) {
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works like the overload above but passes the device's CallbackData on unchanged, looked up
	 * by its callback type.
	 */
	private synchronized void resultCallback(CallbackData data) {
		IResultCallback cb = callbacks.remove(data.getCallbackType());
		if (cb != null) {
			cb.onResultCallback(data);
		}
	}
}
