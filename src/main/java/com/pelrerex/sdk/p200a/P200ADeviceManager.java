/*
 * Drives one kind of BLE sleep-monitoring device: it turns incoming byte chunks into framed
 * packets, pushes device-initiated messages to the app as typed callbacks, and runs request/reply
 * commands such as login, history download, firmware update and battery query. handleData keeps
 * parser state in fields between calls, so a frame split over several notifications is rebuilt
 * before it is checked and parsed. Frames of type 1 go to dataCallback; the rest are queued by
 * sequence number in mReceiveDataPack, where the inherited requestDevice/postDevice calls collect
 * replies. Most public commands return at once and do their blocking, retrying exchanges on
 * sTheadExecutor. login must succeed first, since it sets deviceVersion, which picks the history
 * command.
 */
package com.pelrerex.sdk.p200a;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.medica.xiangshui.jni.AlgorithmUtils;
import com.pelrerex.sdk.interfs.IMonitorManager;
import com.pelrerex.sdk.interfs.IResultCallback;
import com.pelrerex.sdk.manager.CONNECTION_STATE;
import com.pelrerex.sdk.manager.CallbackData;
import com.pelrerex.sdk.manager.Queue;
import com.pelrerex.sdk.manager.ble.BleManager;
import com.pelrerex.sdk.manager.ble.DataPacket;
import com.pelrerex.sdk.manager.ble.DataPacket.BasePacket;
import com.pelrerex.sdk.manager.ble.DataPacket.BasePacketHead;
import com.pelrerex.sdk.manager.ble.DataPacket.BaseRspPack;
import com.pelrerex.sdk.manager.ble.DataPacket.BaseUpdateSummary;
import com.pelrerex.sdk.manager.ble.DataPacket.CommonReq;
import com.pelrerex.sdk.manager.ble.DataPacket.UpdateDetail;
import com.pelrerex.sdk.p200a.P200ADataPacket.CollectStatusReq;
import com.pelrerex.sdk.p200a.P200ADataPacket.CollectStatusRsp;
import com.pelrerex.sdk.p200a.P200ADataPacket.DevicePowerRsp;
import com.pelrerex.sdk.p200a.P200ADataPacket.DeviceVersionRsp;
import com.pelrerex.sdk.p200a.P200ADataPacket.HistoryDataReq;
import com.pelrerex.sdk.p200a.P200ADataPacket.HistoryQuery;
import com.pelrerex.sdk.p200a.P200ADataPacket.HistoryQueryReq;
import com.pelrerex.sdk.p200a.P200ADataPacket.HistoryQueryRsp;
import com.pelrerex.sdk.p200a.P200ADataPacket.HistorySummary;
import com.pelrerex.sdk.p200a.P200ADataPacket.LoginReq;
import com.pelrerex.sdk.p200a.P200ADataPacket.NoticeRsp;
import com.pelrerex.sdk.p200a.P200ADataPacket.P200ADetailRsp;
import com.pelrerex.sdk.p200a.P200ADataPacket.PacketBody;
import com.pelrerex.sdk.p200a.P200ADataPacket.PacketHead;
import com.pelrerex.sdk.p200a.P200ADataPacket.ProductInfoRsp;
import com.pelrerex.sdk.p200a.P200ADataPacket.RawDataRsp;
import com.pelrerex.sdk.p200a.P200ADataPacket.RealtimeDataRsp;
import com.pelrerex.sdk.p200a.P200ADataPacket.StructureDesc;
import com.pelrerex.sdk.p200a.P200ADataPacket.StructureDesc.FieldDesc;
import com.pelrerex.sdk.p200a.P200ADataPacket.UpgradeReq;
import com.pelrerex.sdk.p200a.P200ADataPacket.UpgradeRsp;
import com.pelrerex.sdk.p200a.domain.Analysis;
import com.pelrerex.sdk.p200a.domain.BatteryBean;
import com.pelrerex.sdk.p200a.domain.Detail;
import com.pelrerex.sdk.p200a.domain.HistoryData;
import com.pelrerex.sdk.p200a.domain.LoginBean;
import com.pelrerex.sdk.p200a.domain.OriginalData;
import com.pelrerex.sdk.p200a.domain.RealTimeData;
import com.pelrerex.sdk.p200a.domain.Summary;
import com.pelrerex.sdk.p200a.util.AnalysisUtil;
import com.pelrerex.sdk.util.SdkLog;
import com.pelrerex.sdk.util.StringUtil;
import com.pelrerex.sdk.util.TimeUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Single shared manager: getInstance creates it lazily and release clears it, so the next
 * getInstance builds a fresh one.
 */
public class P200ADeviceManager extends BleManager implements IMonitorManager {
	/**
	 * 是否进行过算法初始化
	 */
	private boolean isAlgorithmInit = false;
	/**
	 * Stays 0 until login reads product info, so before a successful login getHistoryData compares
	 * below 1.16 and uses message 35.
	 */
	private float deviceVersion = 0.0f;
	private static P200ADeviceManager sManager;
	/**
	 * The fields from here to packet hold the frame parser's state across handleData calls: the
	 * sliding header window, the parsed header, the frame being filled and whether a header has
	 * matched.
	 */
	private byte[] headBuf = new byte[8];
	private Queue headQueue = new Queue(8 + 1);
	private PacketHead header = new PacketHead();
	private ByteBuffer msgBuffer;
	private boolean bMatchFlag = false;
	private P200ADataPacket packet;

	/**
	 * 获取P200ADeviceManager实例
	 * 
	 * @param context
	 *            上下文对象
	 * @return P200ADeviceManager实例
	 */
	public static synchronized P200ADeviceManager getInstance(Context context) {
		if (sManager == null) {
			sManager = new P200ADeviceManager(context);
		}
		return sManager;
	}

	private P200ADeviceManager(Context context) {
		super(context);
	}

	public void setAlgorithmInit(boolean isAlgorithmInit) {
		this.isAlgorithmInit = isAlgorithmInit;
	}

	public boolean isAlgorithmInit() {
		return isAlgorithmInit;
	}

	@Override
	public byte[] getHeartbeatData() {
		return null;
	}

	@Override
	public void release() {
		// Clears the static reference after the base release, so the next getInstance builds a
		// fresh manager.
		super.release();
		sManager = null;
	}

	/**
	 * 解析并匹配数据包头
	 * 
	 * @param queue
	 *            数组对列
	 * @param headBuf
	 *            缓冲区
	 * @param b
	 *            当前数据
	 * @param phead
	 *            数据包头
	 * @return 是否匹配上
	 */
	private boolean tryMatchHead(Queue queue, byte[] headBuf, byte b, PacketHead phead) {
		// Works as a sliding window: each byte is appended, and nothing is judged until the queue
		// reports full.
		queue.write(b);
		if (queue.full()) {
			// Bytes 0, 1 and 4 of the window must be 0x12, 0xef and 0x00; otherwise one byte is
			// dropped, so the window moves forward by one and any offset is tried.
			if (queue.get(0) != 0x12 || queue.get(1) != (byte) 0xef || queue.get(4) != 0x00) { // 不匹配,则计算下一个错位帧头
				queue.read();
			} else {
				// Copies the first size()-1 queued bytes into headBuf so PacketHead.parse can
				// check the rest of the header.
				for (int i = 0; i < queue.size() - 1; i++) {
					headBuf[i] = queue.get(i);
				}
				if (phead.parse(headBuf)) { // STX和ETX不匹配部分再过虑一次
					// On a full header match the window is emptied, so the next header search
					// starts fresh after the frame body.
					queue.clear();
					return true;
				} else { // 不匹配,则计算下一个错位帧头
					// Drops two bytes on a parse failure, one more than the magic-byte mismatch
					// case.
					queue.read();
					queue.read();
					return false;
				}
			}
		}
		return false;
	}

	@Override
	public void handleData(byte[] data) {
		super.handleData(data);
		// One chunk can end a frame that began in an earlier chunk, or hold several frames,
		// because the loop runs byte by byte and returns to header search after each frame.
		for (byte b : data) {
			if (!bMatchFlag) {
				bMatchFlag = tryMatchHead(headQueue, headBuf, b, header);
				// header.length counts the whole frame including the 8 header bytes; a shorter
				// length cannot hold the header, so the match is discarded.
				if (bMatchFlag && header.length < headBuf.length) {
					bMatchFlag = false;
				}
				if (bMatchFlag) {
					packet = new P200ADataPacket();
					// The buffer is sized to the full frame and starts with the header bytes, so
					// check and parse see the frame from its first byte.
					msgBuffer = ByteBuffer.allocate(header.length).order(ByteOrder.BIG_ENDIAN);
					msgBuffer.limit(header.length);
					msgBuffer.position(0);
					((PacketHead) packet.head).parse(headBuf);
					msgBuffer.put(headBuf);
				}
			} else {
				// Body bytes are stored only while there is room; when position reaches the limit
				// the frame is complete.
				if (msgBuffer.position() < msgBuffer.limit()) {
					msgBuffer.put(b);
				}
				if (msgBuffer.position() == msgBuffer.limit()) {
					bMatchFlag = false;
					// 一个完整的帧
					msgBuffer.position(0);
					// Both check and parse run on the rewound buffer, and the frame is used only
					// if both pass; a failed frame is dropped with no callback.
					boolean check = packet.check(msgBuffer);
					boolean parse = packet.parse(msgBuffer);
					if (check && parse) { // 校验通过
						// Frame type 1 holds messages the device sends on its own and goes
						// straight to the app; other frame types are replies and are queued under
						// their head sequence number for the waiting request.
						if (packet.head.type == 1) {
							CallbackData callbackData = new CallbackData();
							callbackData.setStatus((short) 0);
							callbackData.setFrameType(packet.head.type);
							callbackData.setData(packet.msg.getPacketBody());
							callbackData.setMsgType(packet.msg.type);
							// Message type 5 is acknowledged to the device with the same head and
							// body sequence numbers and a zeroed response, then still forwarded
							// through dataCallback.
							if (packet.msg.type == 5) {
								ackDevice(packet.head.senquence, packet.msg.type, ((PacketBody) packet.msg).senquence, new BaseRspPack(
										(byte) 0x00, (byte) 0x00));
							} else if (packet.msg.type == 28) {
								DevicePowerRsp rsp = (DevicePowerRsp) packet.msg.content;
								callbackData.setCallbackType((short) 2009);
								callbackData.setResult(rsp.batteryPer);
							} else if (packet.msg.type == 26) {
								CollectStatusRsp rsp = (CollectStatusRsp) packet.msg.content;
								callbackData.setCallbackType((short) 2003);
								// Any collect status other than 1 is reported as 0.
								callbackData.setResult((byte) (rsp.status == 1 ? 1 : 0));
							} else if (packet.msg.type == 7) {
								RealtimeDataRsp rsp = (RealtimeDataRsp) packet.msg.content;
								if (rsp != null) {
									RealTimeData rtd = new RealTimeData();
									// Only the first row of values is read; column i is read by
									// the type of descriptor i, and unlisted types are skipped.
									int[] valueTemp = rsp.values[0];

									for (int i = 0; i < valueTemp.length; i++) {
										switch (rsp.desc.descs[i].type) {
										case 0: // 呼吸率
											// Masking keeps the low 16 bits, so a raw -1 becomes
											// 65535 before the short cast.
											rtd.setBreathRate((short) (valueTemp[i] & 0xffff));
											break;
										case 1: // 心率
											rtd.setHeartRate((short) (valueTemp[i] & 0xffff));
											break;
										case 2: // 婴儿状态
											rtd.setStatus((byte) (valueTemp[i] & 0xff));
											break;
										case 3: // 运动状态值
											rtd.setStatusValue((valueTemp[i]));
											break;
										case 5: // 有人标志
											rtd.setSleepFlag((valueTemp[i] & 0xffff));
											break;
										case 6: // 醒状态
											rtd.setWakeFlag((valueTemp[i] & 0xffff));
											break;
										case 16: // 温度
											// The raw value is multiplied by 100, so a raw 25 is
											// passed on as 2500.
											rtd.setTemp((valueTemp[i] & 0xffff) * 100);
											break;
										case 17: // 湿度
											rtd.setHumidity((valueTemp[i] & 0xffff));
											break;
										}
									}
									// When the wake or presence flag is 1, a separate 2002
									// callback carrying the same RealTimeData is sent before the
									// 2008 callback.
									if (rtd.getWakeFlag() == 1 || rtd.getSleepFlag() == 1) {
										CallbackData wakeData = new CallbackData();
										wakeData.setCallbackType((short) 2002);
										wakeData.setStatus((short) 0);
										wakeData.setResult(rtd);
										dataCallback(wakeData);
									}
									callbackData.setCallbackType((short) 2008);
									callbackData.setResult(rtd);
								}

							} else if (packet.msg.type == 29) {
								RawDataRsp rsp = (RawDataRsp) packet.msg.content;
								// A missing response or value array gives length 0, so the filter
								// is skipped and only the null raw data is reported.
								int rawDataLen = (rsp == null || rsp.values == null) ? 0 : rsp.values.length;
								OriginalData data2 = new OriginalData();
								data2.setRawData(rsp == null ? null : rsp.values);
								if (rawDataLen > 0) {
									if (!isAlgorithmInit()) {
										setAlgorithmInit(true);
										AlgorithmUtils.filterInit();
									}
									float[] fdata2 = AlgorithmUtils.filterParse(rsp.values, 0);

									// filterParse output is read in groups of four floats, the
									// first being breath and the second heart; for example 12
									// floats give 3 entries, and any leftover under four is
									// ignored.
									int datalen = (fdata2 == null ? 0 : fdata2.length) / 4;
									float[] breathRate = new float[datalen];
									float[] heartRate = new float[datalen];
									for (int i = 0; i < datalen; i++) {
										int index = i * 4;
										breathRate[i] = fdata2[index + 0];
										heartRate[i] = fdata2[index + 1];
									}
									data2.setBreathRate(breathRate);
									data2.setHeartRate(heartRate);
								}
								callbackData.setCallbackType((short) 2012);
								callbackData.setResult(data2);
							} else {
								// Any other device message is passed on with the message type
								// itself as callback type and its parsed content as result.
								callbackData.setCallbackType((short) packet.msg.type);
								callbackData.setResult(packet.msg.content);
							}
							dataCallback(callbackData);
						} else {
							mReceiveDataPack.offer(packet, packet.head.senquence);
						}
					}
				}
			}
		}
	}

	@Override
	public DataPacket buildDataPacket(byte frameType, byte msgType, BasePacket content) {
		// Takes fresh head and body sequence numbers from the shared counters, so each built
		// packet can be matched to its reply.
		return buildDataPacket(frameType, BasePacketHead.getSenquence(), msgType, PacketBody.getPackSenquence(), content);
	}

	@Override
	public DataPacket buildDataPacket(byte frameType, byte senquence, byte msgType, short subSenquence, BasePacket msgContent) {
		P200ADataPacket packet = new P200ADataPacket();
		// The body is set before fill, because fill builds the head around the body already in
		// place.
		packet.msg = new PacketBody(msgType, subSenquence, msgContent);
		packet.fill(frameType, senquence);
		return packet;
	}

	@Override
	protected void callbackState(CONNECTION_STATE state) {
		super.callbackState(state);
	}

	@Override
	public void login(final String deviceId, final int memberId, final int timestamp, final int timezoneSecond) {
		// An empty device id or a member id of 0 or less fails at once with status -3, before any
		// Bluetooth check.
		if (TextUtils.isEmpty(deviceId) || memberId <= 0) {
			CallbackData callbackData = new CallbackData();
			callbackData.setCallbackType((short) 1001);
			callbackData.setStatus((short) -3);
			dataCallback(callbackData);
			return;
		}
		if (!checkBluetoothState((short) 1001)) {
			return;
		}
		sTheadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				// 连接后延时再发送登录请求
				SystemClock.sleep(1000);
				SdkLog.log(TAG + " login deviceId:" + deviceId + ",memId:" + memberId + ",timezone:" + timezoneSecond + ",timestamp:" + timestamp
						+ ",date:" + StringUtil.getDate(timestamp));

				// Two 4-byte fields go out with the login: descriptor type 2 holds memberId and
				// type 3 holds the time zone offset in seconds.
				StructureDesc desc = new StructureDesc(new FieldDesc[] { new FieldDesc((byte) 0x02, (byte) 4), // memberId
						new FieldDesc((byte) 0x03, (byte) 4) // timezone
				});
				Object[] values = new Object[desc.descs.length];
				for (int i = 0; i < desc.descs.length; i++) {
					switch (desc.descs[i].type) {
					case 2:
						values[i] = memberId;
						break;
					case 3:
						values[i] = timezoneSecond;
						break;
					}
				}
				// The device id goes into a fixed 13-byte field: longer ids are cut to 13 bytes,
				// and shorter ones leave the rest zero from array creation.
				byte[] owner = new byte[13];
				byte[] bTemp = deviceId.getBytes();
				int length = bTemp.length;
				System.arraycopy(bTemp, 0, owner, 0, length > owner.length ? owner.length : length);
				LoginReq req = new LoginReq(owner, timestamp, desc, values);
				CallbackData cb = null;
				// Up to 6 login attempts; after each success up to 6 product-info reads run. If
				// every read fails, the login is sent again, so at most 36 reads can happen.
				for (int i = 0; i < 6; i++) {
					cb = requestDevice((byte) 0, req);
					cb.setCallbackType((short) 1001);
					SdkLog.log(TAG + " login i:" + i + ",res:" + cb);
					if (cb.isSuccess()) {
						for (int j = 0; j < 6; j++) {
							ProductInfoRsp rsp = getProductInfo();
							SdkLog.log(TAG + " login getProductInfo j:" + j + ",info:" + rsp);
							if (rsp != null) {
								// The version is built as "main.minor" and parsed as a float. For
								// example, main 1 and minor 16 give 1.16, which selects the newer
								// history command in getHistoryData. Minor 2 gives 1.02, which
								// compares below 1.16.
								deviceVersion = Float.valueOf(rsp.softwareMainVer + "." + String.format(Locale.US, "%02d", rsp.softwareMinorVer));
								LoginBean loginBean = new LoginBean();
								loginBean.setDeviceId(rsp.deviceId);
								// Hardware version is the main version as a character followed by
								// the minor number, for example 65 and 3 give "A3".
								loginBean.setHardwareVersion(((char) rsp.hardwareMainVer) + String.valueOf(rsp.hardwareMinorVer));
								cb.setResult(loginBean);
								dataCallback(cb);
								return;
							}
						}
					}
				}
				// When no attempt yields product info, the app gets status -3 and the link is
				// closed.
				CallbackData cd = new CallbackData();
				cd.setCallbackType((short) 1001);
				cd.setStatus((short) -3);
				dataCallback(cd);
				disconnect(false);
			}
		});
	}

	private CallbackData setDeviceStatus(byte status, int timeout) {
		// Current Unix time in seconds, masked to 32 bits and stored as an int, is sent as message
		// 25 together with the status byte.
		int cSeconds = (int) (System.currentTimeMillis() / 1000 & 0x00000000ffffffffL);
		CollectStatusReq req = new CollectStatusReq(cSeconds, status);
		CallbackData cd = requestDevice((byte) 25, req, timeout);
		return cd;
	}

	@Override
	public void deviceOper(final byte frameType, final byte msgType, final byte[] data, final int timeout, final IResultCallback callback) {
		sTheadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				CallbackData cd = deviceOper(frameType, msgType, data, timeout);
				if (callback != null) {
					callback.onResultCallback(cd);
				}
			}
		});
	}

	@Override
	public CallbackData deviceOper(byte frameType, byte msgType, byte[] data, int timeout) {
		CallbackData cd = new CallbackData();
		cd.setCallbackType((short) 1008);
		cd.setMsgType(msgType);
		// Reports -4 when Bluetooth is off and -1 when not connected, before anything is sent.
		if (!isBluetoothOpen()) {
			cd.setStatus((short) -4);
			return cd;
		}
		if (!isConnected()) {
			cd.setStatus((short) -1);
			return cd;
		}
		CommonReq req = new CommonReq(data);
		SdkLog.log(TAG + " deviceOper frameType:" + frameType + ",msgType:" + msgType + ",packet:" + req + ",timeout:" + timeout);
		// Only status and raw data are copied from the reply; the result keeps callback type 1008
		// and the caller's message type.
		CallbackData callbackData = sendDevice(frameType, msgType, req, timeout);
		SdkLog.log(TAG + " deviceOper sync data:" + callbackData);
		cd.setStatus(callbackData.getStatus());
		cd.setData(callbackData.getData());
		return cd;
	}

	@Override
	public void collectStart(int timeout) {
	}

	@Override
	public boolean collectStartSyn() {
		return true;
	}

	@Override
	public void collectStop(final int timeout) {
		if (!checkBluetoothState((short) 2005)) {
			return;
		}
		sTheadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				// Status byte 0 is sent as the collect-status request; the reply is reported under
				// 2005.
				CallbackData cd = setDeviceStatus((byte) 0, timeout);
				cd.setCallbackType((short) 2005);
				dataCallback(cd);
			}
		});
	}

	@Override
	public boolean collectStopSyn() {
		if (!checkBluetoothState()) {
			return false;
		}
		// The blocking form always waits up to 5000 ms, whatever the async form was given.
		CallbackData cd = setDeviceStatus((byte) 0, 5000);
		return cd.isSuccess();
	}

	@Override
	public void collectStatusGet(int timeout) {

	}

	@Override
	public void realDataView(final int timeout) {
		if (!checkBluetoothState((short) 2006)) {
			return;
		}
		// Each notify command is message 6 carrying a notice item; real-time view uses item type 0
		// with value 0.
		postNotify((byte) 0, (byte) 0, (short) 2006, timeout);
	}

	@Override
	public boolean realDataViewSyn() {
		if (!checkBluetoothState()) {
			return false;
		}
		NoticeRsp.NoticeItem notice = new NoticeRsp.NoticeItem((byte) 0, (byte) 0);
		// Same notice as realDataView, sent on the calling thread, using postDevice's default
		// timeout.
		CallbackData cd = postDevice((byte) 6, new NoticeRsp(notice));
		return cd.isSuccess();
	}

	@Override
	public void realDataStopView(final int timeout) {
		if (!checkBluetoothState((short) 2007)) {
			return;
		}
		// Notice item type 1 stops the real-time view.
		postNotify((byte) 1, (byte) 0, (short) 2007, timeout);
	}

	@Override
	public boolean realDataStopViewSyn() {
		if (!checkBluetoothState()) {
			return false;
		}
		NoticeRsp.NoticeItem notice = new NoticeRsp.NoticeItem((byte) 1, (byte) 0);
		CallbackData cd = postDevice((byte) 6, new NoticeRsp(notice));
		return cd.isSuccess();
	}

	@Override
	public void startSeeRawData(final int timeout) {
		if (!checkBluetoothState((short) 2010)) {
			return;
		}
		// Notice item types 2 and 3 start and stop the raw data stream, whose frames arrive as
		// message type 29 in handleData.
		postNotify((byte) 2, (byte) 0, (short) 2010, timeout);
	}

	@Override
	public void stopSeeRawData(final int timeout) {
		if (!checkBluetoothState((short) 2011)) {
			return;
		}
		postNotify((byte) 3, (byte) 0, (short) 2011, timeout);
	}

	private void postNotify(final byte notifyType, final byte notifyValue, final short callbackType, final int timeout) {
		sTheadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				NoticeRsp.NoticeItem notice = new NoticeRsp.NoticeItem(notifyType, notifyValue);
				NoticeRsp rsp = new NoticeRsp(notice);
				CallbackData cd = postDevice((byte) 6, rsp, timeout);
				// A callbackType of 0 keeps whatever type postDevice put on the result.
				if (callbackType != 0) {// 如果为0,则不修改CMD
					cd.setCallbackType(callbackType);
				}

				dataCallback(cd);
			}
		});
	}

	private int queryHistoryRange(int startTime, int endTime) {
		HistoryQuery query = new HistoryQuery(startTime, endTime);
		// Query mode 0x01 on message 9 returns only a record count; -1 means the request failed or
		// held no response.
		HistoryQueryReq queryReq = new HistoryQueryReq((byte) 0x01, query);
		CallbackData callbackData = requestDevice((byte) 9, queryReq);
		SdkLog.log(TAG + " queryHistoryRange cd:" + callbackData);
		HistoryQueryRsp rsp = null;
		if (callbackData.isSuccess()) {
			rsp = (HistoryQueryRsp) callbackData.getResult();
		}
		return rsp != null ? rsp.count : -1;
	}

	/**
	 * Returns null when the Bluetooth check fails or the last reply has a non-zero status, and an
	 * empty list when the reply is successful but empty; downHistory treats null as failure.
	 */
	private List<Summary> querySummarySync(int stime, int etime) {
		List<Summary> summList = null;
		if (!checkBluetoothState()) {
			return summList;
		}
		HistoryQuery query = new HistoryQuery(stime, etime);
		HistoryQueryReq queryReq = new HistoryQueryReq((byte) 0x00, query);
		CallbackData cd = null;
		// Up to 6 tries of message 36 with query mode 0x00, 500 ms apart; the last reply is kept
		// either way.
		for (int i = 0; i < 6; i++) {
			cd = requestDevice((byte) 36, queryReq);
			SdkLog.log(TAG + " querySummarySync i:" + i + ",data:" + cd);
			if (cd.isSuccess()) {
				break;
			}

			SystemClock.sleep(500);
		}

		SdkLog.log(TAG + " querySummary stime:" + StringUtil.DATE_FORMAT.format(new Date((long) stime * 1000)) + ",etime:"
				+ StringUtil.DATE_FORMAT.format(new Date((long) etime * 1000)) + ",cd:" + cd);
		if (cd.getStatus() == 0) {
			summList = new ArrayList<Summary>();
			HistoryQueryRsp rsp = (HistoryQueryRsp) cd.getResult();
			if (rsp == null) {
				return summList;
			}
			HistorySummary[] msgs = (HistorySummary[]) rsp.responseMsg;
			int len = msgs == null ? 0 : msgs.length;
			for (int i = 0; i < len; i++) {
				Summary item = new Summary();
				item.setStartTime(msgs[i].startTime);
				// The time zone comes from this phone's current setting, not from the device
				// record.
				item.setTimezone(TimeUtil.getTimeZoneSecond());
				item.setRecordCount(msgs[i].recordCount);
				item.setStopMode(msgs[i].stopMode);
				item.setArithmeticVer(msgs[i].algorithmVer);
				summList.add(item);
			}
		}
		return summList;
	}

	private CallbackData getHistoryData(int startTime, int startIndex, int recordCount) {
		// Only the low 16 bits of recordCount are sent; message 38 is used from version 1.16 and
		// 35 before that.
		HistoryDataReq req = new HistoryDataReq(startTime, startIndex, (short) (recordCount & 0xffff), null);
		return requestDevice(deviceVersion >= 1.16f ? (byte) 38 : (byte) 35, req);
	}

	/**
	 * Pages through one record's detail rows into four arrays of recordCount entries, so rows
	 * never received stay 0.
	 */
	private Detail queryDetailSync(int startTime, int startIndex, int recordCount) {
		if (!checkBluetoothState()) {
			return null;
		}
		// A negative count returns null, since an array cannot have that size.
		if (recordCount < 0) {
			return null;
		}
		int[] breathRate = new int[recordCount];
		int[] heartRate = new int[recordCount];
		int[] status = new int[recordCount];
		int[] statusValue = new int[recordCount];

		while (true) {
			P200ADetailRsp rsp = null;
			// Each page is tried up to 6 times, 100 ms apart; if all fail, the whole detail is
			// null and no partial arrays are returned.
			for (int i = 0; i < 6; i++) {
				CallbackData callbackData = getHistoryData(startTime, startIndex, recordCount);
				SdkLog.log(TAG + " queryDetailSync i:" + i + ",startTime:" + startTime + ",startIndex:" + startIndex + ",count:" + recordCount
						+ ",callbackData:" + callbackData);
				if (callbackData.isSuccess()) {
					rsp = (P200ADetailRsp) callbackData.getResult();
					break;
				}
				SystemClock.sleep(100);
			}

			if (rsp == null) {
				return null;
			}

			// Never reads past the reply's array even when count is larger; row k goes to
			// startIndex+k, and rows outside the range or with fewer than 4 values are skipped.
			int available = rsp.values == null ? 0 : Math.min(rsp.count, rsp.values.length);
			for (int k = 0; k < available; k++) {
				int[] value = rsp.values[k];
				int index = startIndex + k;
				if (index < 0 || index >= recordCount || value == null || value.length < 4) {
					continue;
				}
				breathRate[index] = value[0];
				heartRate[index] = value[1];
				status[index] = value[2];
				statusValue[index] = value[3];
			}

			// Moves forward by the reported count; for example with 250 records and 100 rows per
			// reply, pages start at 0, 100 and 200, and the loop ends when startIndex reaches 250.
			// A count of 0 or less also ends it.
			startIndex += rsp.count;
			if (rsp.count <= 0 || startIndex >= recordCount) {
				break;
			} else {
				SystemClock.sleep(100);
			}
		}

		Detail item = new Detail();
		item.setBreathRate(breathRate);
		item.setHeartRate(heartRate);
		item.setStatus(status);
		item.setStatusValue(statusValue);

		return item;
	}

	public void downHistory(final int startTime, final int endTime, final int sex) {
		if (!checkBluetoothState((short) 2014)) {
			return;
		}
		sTheadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				SdkLog.log(TAG + " downHistory stime:" + StringUtil.DATE_FORMAT.format(new Date((long) startTime * 1000)) + ",etime:"
						+ StringUtil.DATE_FORMAT.format(new Date((long) endTime * 1000)));
				List<Summary> summList = querySummarySync(startTime, endTime);
				int size = summList == null ? -1 : summList.size();
				SdkLog.log(TAG + " downHistory querySummarySync size:" + size + ",dType:" + getDeviceType() + ",ver:" + deviceVersion);
				CallbackData cd = new CallbackData();
				cd.setCallbackType((short) 2014);
				// A null summary list is reported as status -3; otherwise status is 0, and a
				// summary whose detail download fails is left out of the list.
				if (size == -1) {
					cd.setStatus((short) -3);
					dataCallback(cd);
				} else {
					cd.setStatus((short) 0);
					List<HistoryData> hList = new ArrayList<HistoryData>();
					if (size > 0) {
						for (int i = 0; i < size; i++) {
							Summary summary = summList.get(i);
							Detail detail = queryDetailSync(summary.getStartTime(), 0, summary.getRecordCount());
							SdkLog.log(TAG + " downHistory i:" + i + ",summ:" + summary + ",detail:" + detail);
							if (detail != null) {
								// 算法处理
								Analysis analysis = AnalysisUtil.analysData(summary, detail, sex);
								SdkLog.log(TAG + " downHistory i:" + i + ",analys:" + analysis);
								HistoryData data = new HistoryData();
								data.setSummary(summary);
								data.setDetail(detail);
								data.setAnalysis(analysis);
								hList.add(data);
							}
						}
					}
					cd.setResult(hList);
					dataCallback(cd);
				}
			}
		});
	}

	@Override
	public void sendUpdateSummary(final BaseUpdateSummary summary, final int timeoutMs) {
		if (!checkBluetoothState((short) 1005)) {
			return;
		}

		sTheadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				boolean flag = sendUpdateSummarySync(summary, timeoutMs);
				CallbackData callbackData = new CallbackData();
				callbackData.setCallbackType((short) 1005);
				callbackData.setStatus(flag ? (short) 0 : (short) -3);
				dataCallback(callbackData);
			}
		});
	}

	@Override
	public boolean sendUpdateSummarySync(BaseUpdateSummary summary, int timeoutMs) {
		if (!checkBluetoothState()) {
			return false;
		}
		// Update mode 0x00 sends the summary as message 21; it counts as accepted only when the
		// reply count is exactly 1.
		UpgradeReq req = new UpgradeReq((byte) 0x00, summary);
		CallbackData callbackData = null;
		for (int i = 0; i < 6; i++) {
			// Up to 6 tries, 500 ms apart; rsp.count is only read once isSuccess is true, thanks
			// to the short-circuit &&.
			callbackData = requestDevice((byte) 21, req, timeoutMs);
			UpgradeRsp rsp = (UpgradeRsp) callbackData.getResult();
			if (callbackData.isSuccess() && rsp.count == 1) {
				return true;
			}
			SystemClock.sleep(500);
		}
		return false;
	}

	@Override
	public void sendUpdateDetail(final UpdateDetail detail, final int timeoutMs) {
		if (!checkBluetoothState((short) 1006)) {
			return;
		}

		sTheadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				boolean flag = sendUpdateDetailSync(detail, timeoutMs);
				CallbackData callbackData = new CallbackData();
				callbackData.setCallbackType((short) 1006);
				callbackData.setStatus(flag ? (short) 0 : (short) -3);
				dataCallback(callbackData);
			}
		});
	}

	@Override
	public boolean sendUpdateDetailSync(UpdateDetail detail, int timeoutMs) {
		if (!checkBluetoothState()) {
			return false;
		}

		// Update mode 0x01 sends one detail block, accepted when the reply count is above 0; same
		// retry pattern as the summary.
		UpgradeReq req = new UpgradeReq((byte) 0x01, detail);
		CallbackData callbackData = null;
		for (int i = 0; i < 6; i++) {
			callbackData = requestDevice((byte) 21, req, timeoutMs);
			UpgradeRsp rsp = (UpgradeRsp) callbackData.getResult();
			SdkLog.log(TAG + " sendUpdateDetail i:" + i + ",data:" + callbackData);
			if (callbackData.isSuccess() && rsp.count > 0) {
				return true;
			}
			SystemClock.sleep(500);
		}
		return false;
	}

	public void closeLowPowerWarnning(int timeout) {
		if (!checkBluetoothState((short) 2013)) {
			return;
		}
		// Notice item type 16 with value 1 is sent and reported under 2013.
		postNotify((byte) 16, (byte) 1, (short) 2013, timeout);

	}

	@Override
	public void electrGet(final int timeout) {
		if (!checkBluetoothState((short) 2009)) {
			return;
		}
		sTheadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				// Message 28 is requested; on success the power reply becomes a BatteryBean, and
				// on failure the original result and status are passed on.
				CallbackData cd = requestDevice((byte) 28, timeout);
				cd.setCallbackType((short) 2009);
				if (cd.isSuccess()) {
					DevicePowerRsp rsp = (DevicePowerRsp) cd.getResult();
					BatteryBean batteryRsp = new BatteryBean();
					batteryRsp.setChargingState(rsp.chargeStatus);
					batteryRsp.setQuantity(rsp.batteryPer);
					cd.setResult(batteryRsp);
				}
				dataCallback(cd);
			}
		});
	}

	@Override
	public void getDeviceInfo(int timeout) {

	}

	private ProductInfoRsp getProductInfo() {
		if (checkBluetoothState()) {
			// An empty ProductInfoRsp is sent as the body of message 27; null comes back when
			// Bluetooth is not ready or the reply status check fails.
			ProductInfoRsp req = new ProductInfoRsp();
			CallbackData callbackData = requestDevice((byte) 27, req);
			if (checkCallbackDataStatus(callbackData)) {
				return (ProductInfoRsp) callbackData.getResult();
			}
		}
		return null;
	}

	@Override
	public void getDeviceVersion(final int timeout) {
		if (!checkBluetoothState((short) 1002)) {
			return;
		}
		sTheadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				// Message 20 is requested; on success only the version field replaces the parsed
				// reply as result.
				CallbackData cd = requestDevice((byte) 20, timeout);
				cd.setCallbackType((short) 1002);
				if (cd.isSuccess()) {
					DeviceVersionRsp rsp = (DeviceVersionRsp) cd.getResult();
					cd.setResult(rsp.version);
				}
				dataCallback(cd);
			}
		});
	}

	@Override
	public BleManager getMaster() {
		return this;
	}
}
