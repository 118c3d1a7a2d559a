/*
 * Keeps one shared TCP connection to a device server and moves raw bytes both ways on two
 * background threads. connect opens or reuses a socket, caching it under an "ip_port" key, then
 * starts a writer thread and a reader thread. The writer takes frames from a bounded send queue
 * and sends a heartbeat when the queue stays empty. The reader passes each received chunk to every
 * registered callback. disConnect stops both loops, closes the streams and the socket, removes the
 * cache entry and can report DISCONNECT, and connect and disConnect are synchronized on the one
 * instance.
 */
package com.pelrerex.sdk.manager.socket;

import android.os.SystemClock;
import android.text.TextUtils;

import com.pelrerex.sdk.interfs.IDeviceCallback;
import com.pelrerex.sdk.manager.CONNECTION_STATE;
import com.pelrerex.sdk.manager.DeviceManager;
import com.pelrerex.sdk.manager.DeviceType;
import com.pelrerex.sdk.util.SdkLog;
import com.pelrerex.sdk.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class SocketHelper {
	private static final String TAG = SocketHelper.class.getSimpleName();
	private static SocketHelper instance;
	private CONNECTION_STATE mConnectionState = CONNECTION_STATE.DISCONNECT;
	private DeviceManager master;
	private String serverIP;
	private int serverPort;
	private InputStream mInputStream;
	private boolean isWriting;
	private Thread mWriteThread;
	/**
	 * Waits up to HEARTBEAT_WAIT_TIME for a queued frame and sends it. After an empty wait it
	 * disconnects if nothing has been read for over 60 s, and otherwise sends a heartbeat. An
	 * exception is logged and the loop goes on while isWriting is set and the socket reports
	 * connected.
	 */
	private Runnable mWriteRunnable = new Runnable() {

		@Override
		public void run() {
			while (isWriting && isSocketConnected()) {
				try {
					ByteBuffer buffer = mSendMsgQueue.poll(HEARTBEAT_WAIT_TIME, TimeUnit.MILLISECONDS);
					SdkLog.log(TAG + " mWriteRunnable buffer:" + (buffer == null) + ",connState:" + isSocketConnected()
							+ ",master:" + getMaster());
					if (buffer != null) {
						// Copies bytes 0 to limit-1 of the backing array and ignores position, so
						// a heap buffer with limit 12 sends exactly its first 12 bytes.
						byte[] tmp = new byte[buffer.limit()];
						System.arraycopy(buffer.array(), 0, tmp, 0, buffer.limit());
						SdkLog.log(TAG + " mWriteRunnable sendData:" + Arrays.toString(tmp));
						writeBytes(tmp);
					} else {
						DeviceType deviceType = getMaster() == null ? null : getMaster().getDeviceType();
						// lastHeartJumpTime is refreshed on every read, not only on heartbeat
						// replies, so any incoming data keeps the link alive.
						long heartJumpTime = System.currentTimeMillis() - lastHeartJumpTime;
						SdkLog.log(TAG + " mWriteRunnable heartbeat dType:" + deviceType + ",delay:"
								+ heartJumpTime + "");
						if (isSocketConnected()) {
							if (heartJumpTime > 60 * 1000) {
								disConnect(true);
								break;
							} else if (DeviceType.isNox1(deviceType) || DeviceType.isEW202W(deviceType)) {
								SocketFrame.sendHeartFrames(SocketHelper.this);
							} else {
								if (getMaster() != null) {
									byte[] heartByte = getMaster().getHeartbeatData();
									if (heartByte != null && heartByte.length > 0) {
										writeBytes(heartByte);
									}
								}
							}
						} else {
							break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			SdkLog.log(TAG + " mWriteRunnable task over isWriting:" + isWriting + ",connS:" + isSocketConnected());
		}
	};
	private OutputStream mOutputStream;
	private boolean isReading;
	private Thread mReadThread;
	private boolean mReadRunnableErr = false;
	/**
	 * Blocks on read into a 1024-byte buffer, so a longer message can reach handleData as several
	 * chunks. Each chunk is copied into an array of exactly len bytes. A read of -1, meaning end
	 * of stream, ends the loop through disConnect.
	 */
	private Runnable mReadRunnable = new Runnable() {

		@Override
		public void run() {
			int len = 0;
			byte[] buffer = new byte[1024];
			while (isReading && isSocketConnected()) {
				if (mInputStream == null) {
					SdkLog.log(TAG + " mReadRunnable inputStream null");
					disConnect();
					break;
				}
				try {
					len = mInputStream.read(buffer);
					lastHeartJumpTime = System.currentTimeMillis();
					SdkLog.log(TAG + " mReadRunnable len:" + len);
					if (len > 0) {
						byte[] tmp = new byte[len];
						System.arraycopy(buffer, 0, tmp, 0, len);
						handleData(tmp);
					} else {
						disConnect();
						break;
					}
				} catch (IOException e) {
					e.printStackTrace();

					// Only the first IOException after a connect calls disConnect. Later failures
					// in the same loop are logged and ignored. connect resets the flag. A reader
					// that was stopped or replaced exits without calling disConnect.
					synchronized (SocketHelper.this) {
						// Holding the instance lock here keeps this check from interleaving with
						// connect starting a new reader, or with disConnect clearing isReading
						// after it closes the stream under this read.
						if (!isReading || Thread.currentThread() != mReadThread) {
							break;
						}
						if (!mReadRunnableErr) {
							mReadRunnableErr = true;
							SdkLog.log(TAG + " mReadRunnable err:" + e.getMessage());
							disConnect();
						}
					}
				}
			}
			SdkLog.log(TAG + " mReadRunnable task over isReading:" + isReading + ",mInputStream:" + mInputStream);
		}
	};

	/**
	 * CopyOnWriteArrayList lets the reader thread iterate over callbacks while other threads
	 * register or remove them.
	 */
	private List<IDeviceCallback> mListeners = new CopyOnWriteArrayList<IDeviceCallback>();
	/**
	 * Both queues hold at most 20 buffers, and offer returns false instead of blocking when one is
	 * full.
	 */
	private BlockingQueue<ByteBuffer> mSendMsgQueue = new ArrayBlockingQueue<ByteBuffer>(20);
	private BlockingQueue<ByteBuffer> mRecivedMsgQueue = new ArrayBlockingQueue<ByteBuffer>(20);
	private Socket mSocket;
	private long lastHeartJumpTime; // 上次接收到的心跳时间，用于断开SOCKET连接

	private SocketHelper() {

	}

	public static synchronized SocketHelper getInstance() {
		if (instance == null) {
			instance = new SocketHelper();
		}

		return instance;
	}

	public void setMaster(DeviceManager master) {
		this.master = master;
	}

	public DeviceManager getMaster() {
		return master;
	}

	public void setConnectionState(CONNECTION_STATE connectionState) {
		this.mConnectionState = connectionState;
	}

	public CONNECTION_STATE getConnectionState() {
		return this.mConnectionState;
	}

	public String getServerIP() {
		return serverIP;
	}

	public int getServerPort() {
		return serverPort;
	}

	/**
	 * Rejects null and an already registered callback and returns false for both, so each listener
	 * is notified once.
	 */
	public boolean registCallback(IDeviceCallback callback) {
		boolean result = false;
		if (callback != null && !mListeners.contains(callback)) {
			result = mListeners.add(callback);
		}

		return result;
	}

	public boolean unregistCallback(IDeviceCallback callback) {
		return mListeners.remove(callback);
	}

	/**
	 * The frame is sent later by the writer thread. If the send queue already holds 20 buffers,
	 * offer's result is ignored and this frame is not queued.
	 */
	public void sendByteBuffer2Server(ByteBuffer data) {
		mSendMsgQueue.offer(data);
	}

	/**
	 * Reconnects to the last stored address. When serverIP fails checkIP, nothing happens and no
	 * callback is fired.
	 */
	public void connect(DeviceManager master) {
		if (StringUtil.checkIP(serverIP))
			connect(master, serverIP, serverPort);
	}

	public void connect(DeviceManager master, String ip, int port) {
		connect(master, ip, port, CONN_TIMEOUT);
	}

	/**
	 * An invalid ip disconnects and notifies listeners. An uncached key replaces any current
	 * socket quietly with disConnect(false), then tries up to CONNECT_RETRY_COUNT times. With the
	 * default 6 tries of 6000 ms each, failing attempts wait about 36 s in all before giving up. A
	 * cached socket that still reports connected only repeats the CONNECTED callback and starts no
	 * threads.
	 */
	public synchronized void connect(DeviceManager master, String ip, int port, int connTimeout) {
		try {
			setMaster(master);
			if (!StringUtil.checkIP(ip)) {
				disConnect(true);
				return;
			}

			String key = ip + "_" + port;
			if (!connectionCache.containsKey(key)) {
				if (mSocket != null) {
					disConnect(false);
				}
				setConnectionState(CONNECTION_STATE.CONNECTING);
				serverIP = ip;
				serverPort = port;
				mSocket = new Socket();
				int i = 0;
				SocketAddress socketAddress = new InetSocketAddress(ip, port);
				for (i = 0; i < CONNECT_RETRY_COUNT; i++) {
					try {
						mSocket.connect(socketAddress, connTimeout);
						if (mSocket.isConnected()) {
							break;
						}
						SystemClock.sleep(1000);
					} catch (Exception e) {
						e.printStackTrace();
						// A fresh Socket is made for the next attempt after an exception.
						mSocket = new Socket();
					}
				}
				SdkLog.log(TAG + " start connect ip:" + ip + ",port:" + port + ",count:" + i + ",timeout:" + connTimeout + ",state:" + mSocket.isConnected());

				if (mSocket.isConnected()) {
					connectionCache.put(key, mSocket);
					mInputStream = mSocket.getInputStream();
					mOutputStream = mSocket.getOutputStream();
					// Flags and the error latch are set before the threads start, so both loops
					// see isWriting and isReading as true on their first check.
					isWriting = true;
					isReading = true;
					mReadRunnableErr = false;
					mWriteThread = new Thread(mWriteRunnable);
					mWriteThread.start();
					mReadThread = new Thread(mReadRunnable);
					mReadThread.start();
					lastHeartJumpTime = System.currentTimeMillis();
					setConnectionState(CONNECTION_STATE.CONNECTED);
					onStateChange(CONNECTION_STATE.CONNECTED);
				} else {
					disConnect(true);
				}
			} else {
				// Reuses the cached Socket object. The retries here call connect on that same
				// instance.
				mSocket = connectionCache.get(key);
				SdkLog.log(TAG + " start connect cache key:" + key + ",state:" + mSocket.isConnected());
				if (!mSocket.isConnected()) {
					setConnectionState(CONNECTION_STATE.CONNECTING);
					serverIP = ip;
					serverPort = port;
					int i = 0;
					SocketAddress socketAddress = new InetSocketAddress(ip, port);
					for (i = 0; i < CONNECT_RETRY_COUNT; i++) {
						try {
							mSocket.connect(socketAddress, connTimeout);
							if (mSocket.isConnected()) {
								break;
							}
							SystemClock.sleep(1000);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					SdkLog.log(TAG + " start connect cache ip:" + ip + ",port:" + port + ",count:" + i + ",timeout:" + connTimeout + ",state:" + mSocket.isConnected());

					if (mSocket.isConnected()) {
						mInputStream = mSocket.getInputStream();
						mOutputStream = mSocket.getOutputStream();
						isWriting = true;
						isReading = true;
						mReadRunnableErr = false;
						mWriteThread = new Thread(mWriteRunnable);
						mWriteThread.start();
						mReadThread = new Thread(mReadRunnable);
						mReadThread.start();
						lastHeartJumpTime = System.currentTimeMillis();
						setConnectionState(CONNECTION_STATE.CONNECTED);
						onStateChange(CONNECTION_STATE.CONNECTED);
					} else {
						disConnect(true);
					}
				} else {
					setConnectionState(CONNECTION_STATE.CONNECTED);
					onStateChange(CONNECTION_STATE.CONNECTED);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SdkLog.log(TAG + " connect fail err:" + e.getMessage());
			// Any failure, such as getInputStream throwing, ends in a full disconnect with a
			// DISCONNECT callback.
			disConnect(true);
		}

	}

	/**
	 * Reports false once disConnect has set mSocket to null, which is what ends both thread loops.
	 */
	public boolean isSocketConnected() {
		boolean result = false;

		if (mSocket != null) {
			result = mSocket.isConnected();
		}

		return result;
	}

	public CONNECTION_STATE getConnectState() {
		return mConnectionState;
	}

	/**
	 * Runs on whichever thread changed the state: the caller of connect, or the reader or writer
	 * when they disconnect.
	 */
	private void onStateChange(CONNECTION_STATE state) {
		for (IDeviceCallback callback : mListeners) {
			callback.onStateChanged(getMaster(), state);
		}
	}

	public void disConnect() {
		disConnect(true);
	}

	/**
	 * isErr only decides whether listeners hear DISCONNECT. connect passes false when it swaps
	 * sockets so listeners see no disconnect before the new CONNECTED. Clearing both flags first
	 * lets the loops exit. interrupt wakes the writer from poll, and closing the input stream
	 * makes a blocked read throw.
	 */
	public synchronized void disConnect(boolean isErr) {
		SdkLog.log(TAG + " disConnect needCallback:" + isErr + ",caller:" + SdkLog.getCaller());
		isReading = false;
		isWriting = false;
		mRecivedMsgQueue.clear();
		mSendMsgQueue.clear();
		if (mReadThread != null && mReadThread.isAlive()) {
			mReadThread.interrupt();
		}
		if (mWriteThread != null && mWriteThread.isAlive()) {
			mWriteThread.interrupt();
		}
		if (mInputStream != null) {
			try {
				mInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mInputStream = null;
		}
		if (mOutputStream != null) {
			try {
				mOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mOutputStream = null;
		}

		if (mSocket != null) {
			// The cache key is rebuilt from the remote host address and port, so an entry is
			// removed only when the socket still has a resolved remote address.
			InetSocketAddress address = (InetSocketAddress) mSocket.getRemoteSocketAddress();
			SdkLog.log(TAG + " disConnect getRemoteSocketAddress address:" + address + ",isConnected:" + mSocket.isConnected());
			if (address != null) {
				InetAddress iaddress = address.getAddress();
				if (iaddress != null) {
					String ipAddress = iaddress.getHostAddress();
					if (!TextUtils.isEmpty(ipAddress)) {
						int port = mSocket.getPort();
						String key = ipAddress + "_" + port;
						SdkLog.log(TAG + " disConnect key:" + key);
						connectionCache.remove(key);
					}
				}
			}
			if (mSocket.isConnected()) {
				try {
					mSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			mSocket = null;
		} else {
			SdkLog.log(TAG + " disConnect socket null needCallback:" + isErr);
		}

		setConnectionState(CONNECTION_STATE.DISCONNECT);
		if (isErr) {
			onStateChange(CONNECTION_STATE.DISCONNECT);
		}
	}

	private void handleData(byte[] data) {
		for (IDeviceCallback callback : mListeners) {
			callback.handleData(data);
		}
	}

	/**
	 * A null output stream means no live connection, so the call disconnects and notifies
	 * listeners rather than throwing.
	 */
	public void writeBytes(byte[] data) throws IOException {
		if (mOutputStream != null) {
			mOutputStream.write(data);
			mOutputStream.flush();
		} else {
			SdkLog.log(TAG + " writeBytes mOutputStream null-------");
			disConnect();
		}

	}

	public byte getConnectRetryCount() {
		return CONNECT_RETRY_COUNT;
	}

	/**
	 * 20000 ms between heartbeat checks, and it fits in a short, whose maximum is 32767.
	 */
	public static final short HEARTBEAT_WAIT_TIME = 20000;
	/**
	 * Static map of sockets keyed by ip + "_" + port, for example "_8080" appended to the host.
	 * connect fills it and disConnect empties it.
	 */
	private static HashMap<String, Socket> connectionCache = new HashMap<String, Socket>();
	private static final byte CONNECT_RETRY_COUNT = 6;
	private static final short CONN_TIMEOUT = 6000;
}
