/*
 * Exchanges framed messages with a server over a socket owned by the shared SocketHelper. Outgoing
 * payloads are split into SocketFrames, the first frame's serial is registered in mReceiveQueue,
 * and the caller's thread polls that queue for a reply with the same serial for up to 5 seconds.
 * Incoming bytes reach handleData through socketCallback. There they are gathered up to the end
 * marker, checked by CRC32 and joined across frames in mFrame. Heartbeat posts are answered, other
 * posts go to parsePost, and replies are queued by serial. The async variants run the blocking
 * call on sTheadExecutor and report through dataCallback, and subclasses fill in the empty parse
 * hooks.
 */
package com.pelrerex.sdk.manager.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.pelrerex.sdk.interfs.IDeviceCallback;
import com.pelrerex.sdk.interfs.IDeviceManager;
import com.pelrerex.sdk.manager.CONNECTION_STATE;
import com.pelrerex.sdk.manager.CallbackData;
import com.pelrerex.sdk.manager.DataPackBlockingQueue;
import com.pelrerex.sdk.manager.DeviceManager;
import com.pelrerex.sdk.util.ByteUtil;
import com.pelrerex.sdk.util.SdkLog;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

public abstract class SocketManager extends DeviceManager implements IDeviceCallback {

	/**
	 * End marker: a frame is complete when the last four bytes received equal these bytes.
	 */
	private static final byte[] mEndValues = "$_@-".getBytes();

	/**
	 * Holds bytes received since the last complete frame; handleData creates it lazily with 1024
	 * bytes of capacity and clears it when full.
	 */
	private ByteBuffer receivedBytes;

	/**
	 * Message being assembled from consecutive frames; it holds the joined content and the number
	 * of the latest frame added.
	 */
	private SocketFrame mFrame = null;

	private SocketHelper mHelper;
	/**
	 * Replies keyed by serial: sendData registers a serial, handleData offers the matching frame,
	 * and sendMsg2Server peeks for it.
	 */
	private DataPackBlockingQueue<SocketFrame> mReceiveQueue;

    private boolean needLogin = true;

	/**
	 * Registers socketCallback with the shared helper so incoming data and state changes reach
	 * this instance.
	 */
	protected SocketManager(){
		mHelper = SocketHelper.getInstance();
		mHelper.registCallback(socketCallback);
		mReceiveQueue = new DataPackBlockingQueue<>();
	}

    public boolean isNeedLogin() {
		return needLogin;
	}

	public void setNeedLogin(boolean needLogin) {
		this.needLogin = needLogin;
	}

	@Override
	public void release() {
		// ChannelID is a static field of SocketFrame, so this reset affects every frame built
		// afterwards, not only this manager's.
		SocketFrame.ChannelID = 0;
		mHelper.disConnect(false);
		mHelper.unregistCallback(socketCallback);
		// With the queue gone, sending or receiving would dereference null, so release has to be
		// the last call on this instance.
		mReceiveQueue = null;
	}

	@Override
	public void disconnect() {
		disconnect(true);
	}
	
	/**
	 * disconnect() passes true and release passes false; the flag is handed to the helper
	 * unchanged.
	 */
	public void disconnect(boolean isToCallback) {
		SocketFrame.ChannelID = 0;
		mHelper.disConnect(isToCallback);
	}
	
	@Override
	public void connectDevice(String sTmp, int nPort) {
		SdkLog.log(TAG+" connectDevice----------ip:"+sTmp+",port:"+nPort+",connS:"+mConnectionState);
		mConnectType = ConnectType.TCP;
		callbackState(CONNECTION_STATE.CONNECTING);

		final String ip = sTmp;
		final int port = nPort;

		sTheadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mHelper.connect(SocketManager.this, ip, port);
            }
        });
	}
	
	
	/**
	 * Sends byte 1 as message 1028 and returns true only when the reply status is 0. After the
	 * status, the reply holds four address bytes, read as unsigned and joined with dots, then a
	 * two-byte port.
	 */
	public boolean getSocketAddress(){
		ByteBuffer bb = ByteBuffer.allocate(1024);
        bb.put((byte)0x01);
        bb.put("".getBytes());
		CallbackData cd = requestServer(toArray(bb), (short)1028);
		if(cd.isSuccess()){
			// ByteBuffer reads big-endian by default, so the status is the first two reply bytes
			// taken as a signed short.
			ByteBuffer buffer = ByteBuffer.wrap((byte[])cd.getResult());
			int status = buffer.getShort();
			if(status == 0){
				StringBuffer sb = new StringBuffer();
				sb.append(buffer.get() & 0xFF).append(".");
				sb.append(buffer.get() & 0xFF).append(".");
				sb.append(buffer.get() & 0xFF).append(".");
				sb.append(buffer.get() & 0xFF);
				// server port, read but not used
				buffer.getShort();
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * 用户登录
	 * @param userId
     * @param token
	 */
	public boolean loginByUser(int userId, String token){
		try {
			Thread.sleep(1000);
			if(token == null){
				token = "";
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		byte[] sdk = token.getBytes();
		ByteBuffer bb = ByteBuffer.allocate(1024);
        bb.put((byte)0x00);
        bb.putInt(userId);
        bb.put(sdk);
		CallbackData cd = requestServer(toArray(bb), (short)512);
		SdkLog.log(TAG+" login by user cd:"+cd);
		return cd.isSuccess();
	}

    /**
     * 用户登录
     * @param userId
     * @param userType
     * @param token
     */
    public boolean loginByUser(int userId, byte userType, String token){
        try {
            Thread.sleep(1000);
            if(token == null){
                token = "";
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        byte[] sdk = token.getBytes();
        ByteBuffer bb = ByteBuffer.allocate(1024);
        bb.put((byte)0x00);
        bb.putInt(userId);
        bb.put(userType);
        bb.put(sdk);
        CallbackData cd = requestServer(toArray(bb), (short)512);
        SdkLog.log(TAG+" login by user cd:"+cd);
        return cd.isSuccess();
    }
	
	/**
	 * 登录
	 * @param sdk
	 */
	public boolean loginBySid(String sdk) {
		CallbackData<byte[]> cd = null;
		try {
			if(sdk == null){
				sdk = "";
			}
			byte[] sid = sdk.getBytes();
			ByteBuffer bb = ByteBuffer.allocate(1024);
	        bb.put((byte)0x00);
	        bb.put(sid);
	        for(int i=0; i < 5; i++){//try login 5 times
				cd = requestServer(toArray(bb), (short)517);
				SdkLog.log(TAG+" login by sid i:"+i+",cd:"+cd);
				if(cd.isSuccess()){
					break;
				}
				Thread.sleep(500);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cd.isSuccess();
	}

	/**
	 * Copies bytes 0 to the current position. After seven bytes have been put into a 1024-byte
	 * buffer, the result is a seven-byte array.
	 */
	protected byte[] toArray(ByteBuffer bb){
		bb.limit(bb.position());
		byte[] data = new byte[bb.limit()];
		System.arraycopy(bb.array(), 0, data, 0, data.length);
		return data;
	}

	@Override
	public CONNECTION_STATE getConnectionState() {
		if(mHelper.isSocketConnected()){
			mConnectionState = CONNECTION_STATE.CONNECTED;
		}else{
			mConnectionState = mHelper.getConnectState();
		}
		return mConnectionState;
	}
	
	/**
	 * Each frame is serialised and written in list order, so multi-frame messages go out numbered
	 * in sequence.
	 */
	protected void sendFrameList(List<SocketFrame> frameList){
		for(SocketFrame frame : frameList){
			mHelper.sendByteBuffer2Server(ByteBuffer.wrap(SocketFrame.frame2Byte(frame)));
		}
	}
	
	
	/**
	 * The requestServerAync forms use frame type 2, default deviceType 0 and hdl "", and deliver
	 * their result through dataCallback from the executor.
	 */
	public void requestServerAync(byte[] data, short msgType){
		requestServerAync(data, msgType, (short)0);
	}
	
	public void requestServerAync(byte[] data, short msgType, String hdl){
		requestServerAync(data, msgType, (short)0, hdl);
	}
	
	public void requestServerAync(short msgType){
		requestServerAync(new byte[0], msgType, (short)0);
	}
	
	public void requestServerAync(short msgType, String hdl){
		requestServerAync(new byte[0], msgType, (short)0, hdl);
	}
	
	public void requestServerAync(byte[] data,short msgType,short deviceType){
		sendMsg2ServerSync(data, (byte)2, msgType, deviceType);
	}
	
	public void requestServerAync(byte[] data, short msgType, short deviceType,String hdl){
		sendMsg2ServerSync(data, (byte)2, msgType, deviceType, hdl);
	}
	
	/**
	 * The requestServer forms block until a reply or timeout, using frame type 2 with deviceType 0
	 * and hdl "" when those are omitted.
	 */
	public CallbackData requestServer(byte[] data, short msgType){
		return requestServer(data,msgType, (short)0);
	}
	
	
	public CallbackData requestServer(byte[] data, short msgType, String hdl){
		return requestServer(data,msgType,(short)0,hdl);
	}
	
	
	public CallbackData requestServer(short msgType){
		return requestServer(new byte[0],msgType,(short)0);
	}
	
	public CallbackData requestServer(short msgType, String hdl){
		return requestServer(new byte[0],msgType,(short)0,hdl);
	}
	
	
	public CallbackData requestServer(short msgType, short deviceType) {
		
		return requestServer(new byte[0],msgType,deviceType);
	}

	public CallbackData requestServer(short msgType, short deviceType, String hdl) {

		return requestServer(new byte[0],msgType,deviceType, hdl);
	}

	public CallbackData requestServer(byte[] data, short msgType, short deviceType){
		return requestServer(data, msgType, deviceType, "");
	}
	
	public CallbackData requestServer(byte[] data, short msgType, short deviceType,String hdl){
		return sendMsg2Server(data, (byte)2, msgType, deviceType, hdl);
	}
	
	
	/**
	 * The post forms send frame type 1 with message type 256; the actual command code travels in
	 * the payload's first two bytes.
	 */
	public void postServerAync(byte[] data){
		postServerAync(data, (short)0);
	}
	
	public void postServerAync(byte[] data,short deviceType){
		sendMsg2ServerSync(data, (byte)1, (short)256,deviceType);
	}
	
	public CallbackData postServer(short msgType){
		return postServer(msgType, (short)0);
	}
	
	public CallbackData postServer(short msgType, short deviceType) {
		return postServer(msgType, deviceType, "");
	}

	/*发送不需要payload的指令*/
	public CallbackData postServer(short msgType, short deviceType, String hdl) {
		// The command code becomes the whole two-byte payload.
		byte[] data = ByteUtil.short2byte(msgType);
		return sendMsg2Server(data, (byte)1, (short)256, deviceType, hdl);
	}

	public CallbackData postServer(byte[] data){
		return postServer(data,(short)0);
	}
	
	public CallbackData postServer(byte[] data,short deviceType){
		return postServer(data, deviceType, "");
	}

	public CallbackData postServer(byte[] data, short deviceType, String hdl){
		return sendMsg2Server(data, (byte)1, (short)256, deviceType, hdl);
	}
	
	public void sendMsg2ServerSync(final byte[] data,final byte frameType,final short msgType, final short deviceType){
		sendMsg2ServerSync(data, frameType, msgType, deviceType, "");
	}

	/**
	 * Runs sendMsg2Server on sTheadExecutor and passes its result, failure statuses included, to
	 * dataCallback.
	 */
	public void sendMsg2ServerSync(final byte[] data,final byte frameType,final short msgType, final short deviceType, final String hdl){
		sTheadExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				CallbackData cd = sendMsg2Server(data, frameType, msgType, deviceType, hdl);
				dataCallback(cd);
			}
		});
	}
	
	@Override
	public boolean isConnected(){
		return mHelper.isSocketConnected();
	}
	
	/**
	 * Status is -1 when the socket is down and -2 when no reply arrives within 5000 ms; otherwise
	 * it is the first two bytes of the reply. The queue is polled every 10 ms. If an exception is
	 * thrown, the status keeps its CallbackData default.
	 */
	public CallbackData sendMsg2Server(byte[] data,byte frameType,short msgType,short deviceType,String hdl){
		CallbackData cd = new CallbackData();
		cd.setCallbackType(msgType);
		try {
			if(isConnected()){
				int serial = sendData(data,frameType,msgType,deviceType,hdl);
				long start = System.currentTimeMillis();
				while(true){
					SocketFrame f = mReceiveQueue.peek(serial);
					if(f != null){
						// Reply content starts with a two-byte status; only zero leads on to the
						// type-specific parsing below.
						int status = ByteUtil.byte2short(f.getMsgContent(), 0);
						if(status == 0){
							cd.setStatus((short)0);
							// Type 1 is parsed as a post, 0 as an ack and 3 as a response. Any
							// other type keeps status 0 but gets no result.
							switch (f.getType()) {
							case 1:
								parsePost(f);
								break;
							case 0:
								parseAck(cd, f);
								break;
							case 3:
								parseRespone(cd, f);
								break;
							}
						}else{
							cd.setStatus((short)status);
						}
						break;
					}else{
						if(System.currentTimeMillis() - start >= 5000){
							cd.setStatus((short)-2);
							//超时处理
							break;
						}else{
							SystemClock.sleep(10);
						}
					}
				}
			}else{
				cd.setStatus((short) -1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cd;
	}
	
	/**
	 * These hooks do nothing here; subclasses override them to fill in the result.
	 */
	protected void parsePost(SocketFrame f){
		
	}
	
	
	protected void parseRespone(CallbackData cd, SocketFrame f){
		
	}
	
	
	protected void parseAck(CallbackData cd,SocketFrame f){
		
	}
	
	/**
	 * 绑定设备到网络
	 * @param wifiName
	 * @param wifiPsw
	 */
	public void attendDeviceNetWork(String wifiName,short wifiPsw) {
		
		// If the socket is down, the listener gets status -1 with callback type 256 and notify
		// type 66.
		if(!checkSocketConnectState((short)256, (short)66)){
			return;
		}
		
		// Payload: two-byte command 66, the name bytes, then the two-byte wifiPsw, all in an
		// 18-byte array.
		byte[] data = new byte[18];
		byte[] wn = wifiName.getBytes();
		System.arraycopy(ByteUtil.short2byte((short)66), 0, data, 0, 2);
		System.arraycopy(wn, 0, data, 2, wn.length);
		System.arraycopy(ByteUtil.short2byte(wifiPsw), 0, data, 2 + wn.length, 2);
		postServerAync(data);
	}
	
	public void updateFireware(String serverIp,short serverPort,short version,int fileType){
		if(!checkSocketConnectState((short)256, (short)32)){
			return;
		}
		
		// Layout: two-byte command 32, IP bytes, two-byte version, one byte fileType, two-byte
		// port. A 9-byte IP uses 2+9+2+1+2 = 16 bytes of a 21-byte array, leaving 5 trailing
		// zeros.
		byte[] data = new byte[Math.max(21, 7 + serverIp.getBytes().length)];
		System.arraycopy(ByteUtil.short2byte((short)32), 0, data, 0, 2);
		byte[] ip = serverIp.getBytes();
		
		System.arraycopy(ip, 0, data, 2, ip.length);
		System.arraycopy(ByteUtil.short2byte(version), 0, data, 2 + ip.length,2);
		data[4 + ip.length] = (byte) fileType;
		System.arraycopy(ByteUtil.short2byte(serverPort), 0, data, 5 + ip.length,2);
		postServerAync(data);
	}

	
	@Override
	public void handleData(byte[] rb_tmp) {
		// A null array is treated as empty, so only the log line runs.
		int len = rb_tmp==null?0:rb_tmp.length;
		SdkLog.log(TAG+" handleData len:"+len+",receivedBytes:"+(receivedBytes==null)+",data:"+Arrays.toString(rb_tmp));
		if(receivedBytes == null){
			receivedBytes = ByteBuffer.allocate(1024);
		}
		for (int i = 0; i < len;i++) {
			byte b = rb_tmp[i];
			// When 1024 bytes arrive without an end marker, everything gathered so far is dropped.
			if (!receivedBytes.hasRemaining()) {
				receivedBytes.clear();
			}
			receivedBytes.put(b);
			// The three earlier bytes are compared only when this byte equals the marker's last
			// byte.
			if (b ==mEndValues[mEndValues.length - 1]) {
				boolean ifHaveEndFlag = false;
				if (receivedBytes.position() >= mEndValues.length) {
					for (int j = 1; j < mEndValues.length; j++) {
						// For j from 1 to 3, the byte j places before the newest one must equal
						// marker byte 3-j.
						if (receivedBytes.get(receivedBytes.position() - 1 - j) != mEndValues[mEndValues.length - 1 - j])
							break;
						else if (j == mEndValues.length - 1)
							ifHaveEndFlag = true;
					}
				}
				if (ifHaveEndFlag) {
					// 处理一次完整的数据
					int totalLen = receivedBytes.position();
					byte[] rv = new byte[totalLen];
					System.arraycopy(receivedBytes.array(), 0, rv, 0, rv.length);
					CRC32 checksum = new CRC32();
					
					// A frame of 8 bytes or fewer is dropped with the buffer, and the rest of this
					// call's input is not processed.
					if(rv.length <= 8){
						receivedBytes = null;
						return;
					}
					// The last 8 bytes are the 4-byte CRC followed by the 4-byte marker, so the
					// CRC covers everything before them. The stored int is masked to unsigned to
					// match getValue; a stored -1 becomes 0xFFFFFFFF.
					checksum.update(rv,0,rv.length - 8);
					long crc32 = ByteUtil.byte2Int(rv, rv.length - 8);
					if(checksum.getValue() == (crc32 & 0xFFFFFFFFL)){

						receivedBytes = ByteBuffer.allocate(1024);
						SocketFrame frame = SocketFrame.byte2Frame(rv);
						// Frame number 0, or no pending message, starts a new message.
						if(mFrame == null || frame.getFrameNum() == 0){
							mFrame = frame;
						}else if(mFrame == null || mFrame.getFrameNum() >= mFrame.getFrameCount() - 1){
							mFrame = frame;
						}else{

							byte[] mc = new byte[mFrame.getMsgContent().length + frame.getMsgContent().length];
							System.arraycopy(mFrame.getMsgContent(), 0, mc, 0, mFrame.getMsgContent().length);
							System.arraycopy(frame.getMsgContent(), 0, mc, mFrame.getMsgContent().length, frame.getMsgContent().length);
							mFrame.setFrameNum(frame.getFrameNum());
							mFrame.setMsgContent(mc);
						}
						SdkLog.log(TAG+" handleData frameNum:"+mFrame.getFrameNum()+",count:"+mFrame.getFrameCount()+
								",type:"+mFrame.getType()+",serailNo:"+mFrame.getSerailNo()+",msgType:"+mFrame.getMsgType());
						// A message is complete when frameNum + 1 equals the frame count. Posts
						// with message type 0 are answered with heartbeat frames that reuse the
						// serial, and other posts go to parsePost on this receiving thread.
						// Everything else is queued for the waiting sendMsg2Server.
						if(mFrame.getFrameNum() + 1 == mFrame.getFrameCount()){
							if(mFrame.getType() == 1){
								if(mFrame.getMsgType() == 0){
									List<SocketFrame> l = SocketFrame.getResponeHeartFrames(mFrame.getSerailNo());
									sendFrameList(l);
								}else{
									parsePost(mFrame);
								}
							}else{
								mReceiveQueue.offer(mFrame, mFrame.getSerailNo());
							}
						}
					} else {
						// On a CRC mismatch the gathered bytes are dropped and no frame is built.
						receivedBytes = ByteBuffer.allocate(1024);
					}
				}
			}
		}
	}
	
	public boolean checkSocketConnectState(short msgType){
		return checkSocketConnectState(msgType, (short)0);
	}
	
	/**
	 * These shorter forms pass a null context, so the network check is skipped and only the socket
	 * is checked.
	 */
	public boolean checkSocketConnectState(short msgType,short notifyType){
		return checkSocketConnectState(null, msgType, notifyType, null);
	}
	
	/**
	 * The network is checked first (status -4), then the socket (status -1); each failure is
	 * reported through dataCallback with the given callback type, notify type and result.
	 */
	public boolean checkSocketConnectState(Context ctx,short msgType,short notifyType,Object result){
		if(!checkNetworkState(ctx, msgType,notifyType,result)){
			return false;
		}
		if(mHelper == null || !mHelper.isSocketConnected()){
			CallbackData cd = new CallbackData();
			cd.setCallbackType(msgType);
			cd.setNotifyType(notifyType);
			cd.setResult(result);
			cd.setStatus((short) -1);
			dataCallback(cd);
			return false;
		}
		return true;
	}
	
	public boolean checkNetworkState(Context ctx,short msgType,short notifyType,Object result){
		if(ctx != null && !isNetworkConnected(ctx)){
			CallbackData cd = new CallbackData();
			cd.setCallbackType(msgType);
			cd.setNotifyType(notifyType);
			cd.setResult(result);
			cd.setStatus((short) -4);
			dataCallback(cd);
			return false;
		}
		return true;
	}

	/**
	 * Returns false for a null context, but checkNetworkState only calls it with a non-null one.
	 */
	protected boolean isNetworkConnected(Context ctx) {
		boolean isConnected = false;
		if(ctx != null){
			ConnectivityManager mConnectivityManager = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				isConnected = mNetworkInfo.isAvailable();
			}
		}

		return isConnected;
	}
	

	
	/**
	 * When disconnected over TCP, it first asks the helper to reconnect. It returns the first
	 * frame's serial, or 0 if still disconnected, no frames were made, or an exception was thrown.
	 */
	private int sendData(byte[] data,byte frameType,short msgType,short deviceType,String hdl) {
		if (!isConnected()&& mConnectType == ConnectType.TCP)
			mHelper.connect(this);
		short serial = 0;
		try {
			if(isConnected()){
				List<SocketFrame> list = SocketFrame.createFrames(data, frameType, msgType,deviceType,hdl);
				if(list.size() > 0){
					serial = list.get(0).getSerailNo();
					// The serial is registered with addSendPack before any frame is written.
					mReceiveQueue.addSendPack(serial);
				}
				sendFrameList(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serial;
	}
	
	
	private boolean isLoginCmd(short msgType){
		if(msgType == 1028 ||
				msgType == 512 ||
				msgType == 517 ||
				msgType == 928){
			return true;
		}
		return false;
	}


	@Override
	public IDeviceManager getMaster() {
		return this;
	}

	@Override
	public void onStateChanged(IDeviceManager dm, CONNECTION_STATE state) {}

	/**
	 * Forwards the helper's events: data goes to handleData, and state changes go through
	 * callbackState instead of this class's empty onStateChanged.
	 */
	private final IDeviceCallback socketCallback = new IDeviceCallback() {
		@Override
		public void handleData(byte[] rb_tmp) {
			SocketManager.this.handleData(rb_tmp);
		}

		@Override
		public void onStateChanged(IDeviceManager dm, CONNECTION_STATE state) {
			callbackState(state);
		}

		@Override
		public IDeviceManager getMaster() {
			return SocketManager.this;
		}
	};
}
