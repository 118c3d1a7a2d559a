/*
 * Base class for BLE device managers that builds packets through subclass hooks, sends them and
 * matches replies. Request and command calls get a DataPacket from buildDataPacket and put it on
 * mWaitSendQueue. A write thread takes packets off that queue and sends them through BleHelper in
 * MTU-sized chunks. sendPacket then polls mReceiveDataPack for the reply that carries the same
 * sequence. BleHelper reports connection and data events through bleCallback, and a CONNECTED
 * event calls start, which creates the queue and thread that sendPacket needs.
 */
package com.pelrerex.sdk.manager.ble;

import android.content.Context;
import android.os.SystemClock;

import com.pelrerex.sdk.interfs.IBleScanCallback;
import com.pelrerex.sdk.interfs.IDeviceCallback;
import com.pelrerex.sdk.interfs.IDeviceManager;
import com.pelrerex.sdk.interfs.IResultCallback;
import com.pelrerex.sdk.manager.CONNECTION_STATE;
import com.pelrerex.sdk.manager.CallbackData;
import com.pelrerex.sdk.manager.DataPackBlockingQueue;
import com.pelrerex.sdk.manager.DeviceManager;
import com.pelrerex.sdk.manager.DeviceType;
import com.pelrerex.sdk.manager.ble.DataPacket.BasePacket;
import com.pelrerex.sdk.manager.ble.DataPacket.BaseRspPack;
import com.pelrerex.sdk.manager.ble.DataPacket.BaseUpdateSummary;
import com.pelrerex.sdk.manager.ble.DataPacket.UpdateDetail;
import com.pelrerex.sdk.util.SdkLog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class BleManager extends DeviceManager implements IDeviceCallback {
	
	/**
	 * sendPacket registers each outgoing sequence here, then peeks here for the reply that carries
	 * that sequence.
	 */
	protected final DataPackBlockingQueue<DataPacket> mReceiveDataPack = new DataPackBlockingQueue<>();
	
	/**
	 * Replaced by every start call with a new queue bounded to 100 packets, and cleared on
	 * disconnect.
	 */
	private BlockingQueue<DataPacket> mWaitSendQueue;
	
	private Context mContext;
	/**
	 * The send loop runs only while this field equals its own thread, so clearing or replacing the
	 * field stops the old loop.
	 */
	private volatile Thread mWriteThread;
	/**
	 * True means no data has arrived for 5 seconds. sendPacket gives up only when the flag is
	 * true, so a device that keeps sending data extends the wait past the timeout.
	 */
	private volatile boolean timeoutFlag = true;
	private Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			timeoutFlag = true;
		}
	};

	
	/**
	 * A shared instance from getInstance, so the connection it reports may belong to another
	 * manager's address.
	 */
	private BleHelper mBleHelper;
 
	/**
	 * Registers bleCallback so BleHelper forwards state changes and incoming data to this
	 * instance; release unregisters it.
	 */
	protected BleManager(Context context) {
		mContext = context;
		mBleHelper = BleHelper.getInstance(context);
		mBleHelper.registListener(bleCallback);
	}
	
	public boolean scanBleDevice(IBleScanCallback scanCallback) {
		return mBleHelper.scanBleDevice(scanCallback);
	}
	
	public boolean scanBleDevice(int scanTimeOut, IBleScanCallback scanCallback) {
		return mBleHelper.scanBleDevice(scanTimeOut, scanCallback);
	}
	
	public void stopScan() {
		mBleHelper.stopScan();
	}
	
	public void stopScan(boolean interrupt) {
		mBleHelper.stopScan(interrupt);
	}
	
	/**
	 * With Bluetooth off, the failure goes to dataCallback with status -4, and the supplied
	 * callback is not called.
	 */
	public void setMtu(int mtu, IResultCallback callback) {
		if(!isBluetoothOpen()) {
			CallbackData cd = new CallbackData();
			cd.setCallbackType((short) 1012);
			cd.setStatus((short) -4);
			dataCallback(cd);
			return;
		}
		mBleHelper.setMtu(mtu, callback);
	}
	/**
	 * 开始发送线程
	 */
	public void start() {
		// Each call makes a new queue and thread; any earlier thread exits because mWriteThread no
		// longer points to it, and packets left in its queue are dropped.
		SdkLog.log(TAG + " start----------");
			mWaitSendQueue = new ArrayBlockingQueue<>(100 );
			mWriteThread = new Thread(mSendRunable);
			mWriteThread.start();
	}
	
	/**
	 * Unregisters from BleHelper first, then disconnects without a state callback.
	 */
	@Override
	public void release() {
		mBleHelper.unRegistListener(bleCallback);
		disconnect(false);
	}
	
	/**
	 * Removing the pending task before posting it again means only the latest data counts: data at
	 * 0 s and at 3 s puts the flag back to true at 8 s.
	 */
	@Override
	public void handleData(byte[] data) {
		timeoutFlag = false;
		mBleHelper.getHandler().removeCallbacks(timeoutTask);
		mBleHelper.getHandler().postDelayed(timeoutTask, 5*1000);
	}

	/**
	 * The public form reports a failure through dataCallback with the given type; the protected
	 * form checks without reporting.
	 */
	public boolean checkBluetoothState(short callbackType) {
		return checkBluetoothState(callbackType, true);
	}

	protected boolean checkBluetoothState() {
		return checkBluetoothState((short)0, false);
	}

	/**
	 * Bluetooth is checked before the connection, so with the adapter off the status is -4 even
	 * when no device is connected; otherwise a missing connection gives -1.
	 */
	private boolean checkBluetoothState(final short callbackType, final boolean callbackData) {
		if (!isBluetoothOpen()) {
			if (callbackData) {
				CallbackData cd = new CallbackData();
				cd.setCallbackType(callbackType);
				cd.setStatus((short) -4);
				dataCallback(cd);
			}
			return false;
		}
		if (!isConnected()) {
			if (callbackData) {
				CallbackData cd = new CallbackData();
				cd.setCallbackType(callbackType);
				cd.setStatus((short) -1);
				dataCallback(cd);
			}
			return false;
		}
		return true;
	}
	
	/**
	 * The write thread starts before the state is forwarded, so listeners that react to CONNECTED
	 * can send at once.
	 */
	@Override
	public void onStateChanged(IDeviceManager master, CONNECTION_STATE connState) {
		if (connState == CONNECTION_STATE.CONNECTED) {
			start();
		}
		callbackState(connState);
	}
	
	/**
	 * 查询请求指定数据
	 * @param messageType 查询数据消息类型
	 * @return 返回发送之后回调对象
	 */
	public CallbackData requestDevice(byte messageType) {
		return requestDevice(messageType, 5000);
	}
	
	/**
	 * 查询请求指定数据
	 * @param messageType 查询数据消息类型
	 * @param timeOut 超时等待时间
	 * @return 返回发送之后回调对象
	 */
	public CallbackData requestDevice(byte messageType, int timeOut) {
		// An empty BasePacket with the 5000 ms default.
		return requestDevice(messageType, new BasePacket(), timeOut);
	}
	
	/**
	 * 查询请求指定数据
	 * @param messageType 查询数据消息类型
	 * @param basePack 查询请求数据包，null无请求数据包
	 * @return 返回发送之后回调对象
	 */
	public CallbackData requestDevice(byte messageType, BasePacket basePack) {
		return requestDevice(messageType, basePack, 5000);
	}
	
	/**
	 * 查询请求指定数据
	 * @param messageType 查询数据消息类型
	 * @param basePack 查询请求数据包，null无请求数据包
	 * @param timeOut 超时等待时间
	 * @return 返回发送之后回调对象
	 */
	public CallbackData requestDevice(byte messageType, BasePacket basePack, int timeOut) {
		// Requests use reqType 2, posts use 1, and acks use 0.
		return sendDevice((byte) 2, messageType, basePack, timeOut);
	}
	
	/**
	 * 向发送指定的命令
	 * @param messageType 命令类型
	 * @return 返回发送之后回调对象
	 */
	public CallbackData postDevice(byte messageType) {
		return postDevice(messageType, new BasePacket());
	}
	
	/**
	 * 向发送指定的命令
	 * @param messageType 命令类型
	 * @param basePack 命令数据包，null无请求数据包
	 * @return 返回发送之后回调对象
	 */
	public CallbackData postDevice(byte messageType, BasePacket basePack) {
		return postDevice(messageType, basePack, 5000);
	}
	
	/**
	 * 向发送指定的命令
	 * @param messageType 命令类型
	 * @param basePack 命令数据包，null无请求数据包
	 * @param timeOut 超时等待时间
	 * @return 返回发送之后回调对象
	 */
	public CallbackData postDevice(byte messageType, BasePacket basePack, int timeOut) {
		return sendDevice((byte) 1, messageType, basePack, timeOut);
	}
	
	/**
	 * 向发送确认的命令(不需要设备回复)
	 * @param rspCode 应答码
	 * @param msgType 命令类型
	 * @param sequence 序号
	 * @param basePack 数据包
	 */
	public void ackDevice(byte rspCode, byte msgType, short sequence, BasePacket basePack) {
		// Goes straight to sendPurePack on the calling thread, so the ack skips the queue and
		// waits for no reply.
		sendDevice((byte)0, rspCode, msgType, sequence, basePack);
	}
	
	
	public void postAsycDevice(byte messageType) {
		postAsycDevice(messageType, new BasePacket());
	}
	
	public void requestAsycDevice(byte messageType) {
		requestAsycDevice(messageType, new BasePacket());
	}
	
	public void requestAsycDevice(final byte messageType, final BasePacket basePack) {
		// Runs the blocking send on sTheadExecutor and hands the result to dataCallback instead of
		// returning it.
		sTheadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				CallbackData cd = sendDevice((byte) 2, messageType, basePack);
				dataCallback(cd);
			}
		});
	}

	public void requestPureDevice(final byte messageType) {
		requestPureDevice(messageType, new BasePacket());
	}

	public void requestPureDevice(final byte messageType, final BasePacket basePack) {
				// Fire-and-forget: nothing is sent or reported when the device is not connected.
				sendPureDevice((byte) 2, messageType, basePack);
	}
	
	public void postAsycDevice(final byte messageType, final BasePacket basePack) {
		sTheadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				CallbackData cd = sendDevice((byte) 1, messageType, basePack);
				dataCallback(cd);
			}
		});
	}
	
	/**
	 * 向设备发送指定的类型和命令的数据包
	 * @param reqType 类型
	 * @param messageType 命令类型
	 * @param basePack 数据包
	 * @return
	 */
	protected CallbackData sendDevice(byte reqType, byte messageType, BasePacket basePack) {
		return sendDevice(reqType, messageType, basePack, 5000);
	}
	
	/**
	 * 向设备发送指定的类型和命令的数据包
	 * @param reqType 类型
	 * @param messageType 命令类型
	 * @param basePack 数据包
	 * @param timeOut 超时时间
	 * @return
	 */
	protected CallbackData sendDevice(byte reqType, byte messageType, BasePacket basePack, int timeOut) {
		// The subclass builds the packet, including the sequence that sendPacket matches the reply
		// on.
		DataPacket dataPacket = buildDataPacket(reqType, messageType, basePack);
		return sendPacket(dataPacket, timeOut);
	}
	
	protected void sendDevice(byte reqType, byte rspCode, byte messageType, short squence, BasePacket basePack) {
		DataPacket dataPacket = buildDataPacket(reqType, rspCode, messageType, squence, basePack);
		sendPurePack(dataPacket);
	}
	
	protected void sendPureDevice(byte reqType, byte messageType, BasePacket basePack) {
		if (isConnected()) {
			DataPacket dataPacket = buildDataPacket(reqType, messageType, basePack);

			sendPurePack(dataPacket);
		}
	}
	
	
	public boolean isConnected() {
		// Forces the state to DISCONNECT when the shared helper is not connected or is connected
		// to a different address than this manager's.
		if(!mBleHelper.isConnected() || !mBleHelper.getBtAddress().equals(getAddress())) {
			mConnectionState = CONNECTION_STATE.DISCONNECT;
		}
		return super.isConnected();
	}

	/**
	 * 发送数据
	 * @param dataPacket 数据包
	 * @param timeout 发送超时
	 * @return 返回带有应答数据包的CallbackData
	 */
	public CallbackData sendPacket(DataPacket dataPacket, int timeout) {
		// Both the callback type and the message type come from the outgoing packet's message
		// type.
		CallbackData cd = new CallbackData();
		cd.setCallbackType(dataPacket.msg.type);
		cd.setMsgType(dataPacket.msg.type);
		
		if (!isConnected()) {
			cd.setStatus((short) -1);
			return cd;
		}

		// A timeout of 0 means the 5000 ms default.
		if(timeout==0) {
			timeout = 5000;
		}
		
		timeoutFlag = true;
		
		// The sequence is registered before the packet is queued, so it is known before the write
		// thread can send it.
		mReceiveDataPack.addSendPack(dataPacket.head.senquence);
		mWaitSendQueue.offer(dataPacket);
		long time = System.currentTimeMillis();
		
		DataPacket recvDataPacket = null;
		// Polls every 10 ms. With timeout 5000 and device data at 4.9 s, timeoutFlag turns false
		// and the wait runs on until 5 s pass with no data.
		while(true) {
			recvDataPacket = mReceiveDataPack.peek(dataPacket.head.senquence);
			if(recvDataPacket!= null) {//已收到的数据包
				break;
			} else if(System.currentTimeMillis()-time>=timeout && timeoutFlag) {//超时未收到数据
				cd.setStatus((short) -2);
				return cd;
			} 
			SystemClock.sleep(10);
		}
		
			// Status is 0 only when the reply content is a BaseRspPack with rspCode 0. Any other
			// reply gives -3, and a content that is not a BaseRspPack leaves the result null.
			cd.setData(recvDataPacket.msg.getPacketBody());
			
			BaseRspPack basePack = null;
			
			if(recvDataPacket.msg.content instanceof BaseRspPack) { 
				basePack = (BaseRspPack)recvDataPacket.msg.content;
			}

			if (basePack != null && basePack.rspCode == 0) {
				cd.setStatus((short) 0);
			} else {
				cd.setStatus((short) -3);
			}
			
			cd.setResult(basePack);
			
		return cd;
	}

	/**
	 * Synchronized so that chunks from the write thread and from direct ack sends do not
	 * interleave on the link.
	 */
	protected synchronized void sendPurePack(DataPacket dataPacket) {
		if (dataPacket != null && dataPacket.buffer != null) {
			
			byte[] sendBS = dataPacket.buffer.array(), readyBS;
			
			int pos = 0;
			// Example: limit 50 and MTU 20 give chunks of 20, 20 and 10. Because the loop is a
			// do-while, a limit of 0 still sends one empty chunk.
			int index = 0, len = 0, surplus = dataPacket.buffer.limit();
			// 按MTU大小分包发送
			do {
				// The MTU is read again for every chunk.
				len = surplus < mBleHelper.getMTU() ? surplus : mBleHelper.getMTU();
				readyBS = new byte[len];
				System.arraycopy(sendBS, pos, readyBS, index, len);			
				mBleHelper.sendData(readyBS, this);
				pos += len;
				surplus -= len;
			} while (surplus > 0);
		}
	}
	
	public boolean isBluetoothOpen() {
		return mBleHelper.isBluetoothOpen();
	}
	
	public boolean isSupportBle() {
		return mBleHelper.isSupportBle();
	}

	@Override
	public final void connectDevice(String macAddress, int delayMillis) {
		connectDevice(macAddress, null, delayMillis);
	}

	@Override
	public void connectDevice(String macAddress, DeviceType device, int delayMillis) {
			SdkLog.log(TAG + " connectDevice connS:" + getConnectionState() + ",address:" + macAddress);
			if (!isBluetoothOpen()) {
				callbackState(CONNECTION_STATE.DISCONNECT);
				return;
			}
			mConnectType = ConnectType.BLE;
			address = macAddress;
			this.setDeviceType(device);
			if (isConnected()) {
				callbackState(CONNECTION_STATE.CONNECTED);
				return;
			}
			
			disconnect(mBleHelper.getMaster(), false);
			
			boolean res = mBleHelper.connectDevice(macAddress, delayMillis, this);
			SdkLog.log(TAG + " connectDevice res:" + res);
			// Only a failed start is reported here; later state changes come through bleCallback.
			if(!res) {
				callbackState(CONNECTION_STATE.DISCONNECT);
			}
	}
	
	@Override
	public void disconnect() {
		disconnect(true);
	}

	public void disconnect(boolean callbackState) {
		disconnect(this, callbackState);
	}
	
	/**
	 * Clearing mWriteThread ends the send loop within about one 10 ms poll, and clearing the queue
	 * drops packets that were not yet sent.
	 */
	public void disconnect(DeviceManager master, boolean callbackState) {
			mBleHelper.disconnect(master, callbackState);
			mWriteThread = null;

			if (mWaitSendQueue != null) {
				mWaitSendQueue.clear();
			}
	}
	
	public abstract void getDeviceVersion(int timeOut);

	
	public abstract DataPacket buildDataPacket(byte reqCode, byte messageType, BasePacket basePack);
	
	public abstract DataPacket buildDataPacket(byte reqCode, byte rspCode, byte messageType, short squence, BasePacket basePack);

	public abstract void sendUpdateSummary(BaseUpdateSummary pack, int timeOut);
	public abstract boolean sendUpdateSummarySync(BaseUpdateSummary pack, int timeOut);
	public abstract void sendUpdateDetail(UpdateDetail pack, int timeOut);
	public abstract boolean sendUpdateDetailSync(UpdateDetail pack, int timeOut);
	
	@Override
	public IDeviceManager getMaster() {
		return this;
	}

	/**
	 * Forwards helper events to the outer class and reports the outer instance as master.
	 */
	private final IDeviceCallback bleCallback = new IDeviceCallback() {
		@Override
		public void onStateChanged(IDeviceManager master, CONNECTION_STATE connState) {
			BleManager.this.onStateChanged(master, connState);
		}
		
		@Override
		public void handleData(byte[] data) {
			BleManager.this.handleData(data);
		}
		
		@Override
		public IDeviceManager getMaster() {
			return BleManager.this;
		}
	};
	
	private Runnable mSendRunable = new Runnable() {
		@Override
		public void run() {

			// Runs until disconnect clears mWriteThread or the next start replaces it.
			while (mWriteThread == Thread.currentThread()) {
				try {
					// The short poll timeout lets the loop check mWriteThread again often, even
					// when no packets arrive.
					DataPacket packet = mWaitSendQueue.poll(10, TimeUnit.MILLISECONDS);

					if (packet != null) {
						sendPurePack(packet);
					}

				} catch (InterruptedException e) {
					// After an interrupt the stack trace is printed and the loop keeps running
					// while mWriteThread still matches.
					e.printStackTrace();
				}
			}
		}
	};
}
