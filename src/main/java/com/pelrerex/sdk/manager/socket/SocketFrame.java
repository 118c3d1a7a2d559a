package com.pelrerex.sdk.manager.socket;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * A frame of the socket protocol, big-endian:
 * <pre>
 * frame type (1: 0 ack, 1 post, 2 request, 3 response) | serial (2) | message type (2) | device type (2)
 * | channel id (4) | frame count (1) | frame number (1) | handle length (1) | handle | content length (2)
 * | content | CRC32 of everything before it (4) | "$_@-"
 * </pre>
 * A message longer than MAX_CONTENT bytes goes out as several frames with the same serial.
 * A reply's content starts with its status (2 bytes, 0 success).
 */
public class SocketFrame {
	/** The channel the server gave this client; 0 before login. */
	public static int ChannelID = 0;

	private static final byte[] END = "$_@-".getBytes(StandardCharsets.US_ASCII);
	private static final int MAX_CONTENT = 512;
	private static short sSerialNo = 0;

	private byte type;
	private short serailNo;
	private short msgType;
	private short deviceType;
	private int channelId;
	private int frameCount;
	private int frameNum;
	private String hdl;
	private byte[] msgContent;

	private static synchronized short nextSerialNo() {
		return ++sSerialNo;
	}

	/** The frames of one message, all with a new serial number. */
	public static List<SocketFrame> createFrames(byte[] data, byte frameType, short msgType, short deviceType, String hdl) {
		return createFrames(data, frameType, nextSerialNo(), msgType, deviceType, hdl);
	}

	private static List<SocketFrame> createFrames(byte[] data, byte frameType, short serialNo, short msgType,
			short deviceType, String hdl) {
		if (data == null) {
			data = new byte[0];
		}
		int count = Math.max(1, (data.length + MAX_CONTENT - 1) / MAX_CONTENT);
		List<SocketFrame> frames = new ArrayList<SocketFrame>();
		for (int i = 0; i < count; i++) {
			SocketFrame frame = new SocketFrame();
			frame.type = frameType;
			frame.serailNo = serialNo;
			frame.msgType = msgType;
			frame.deviceType = deviceType;
			frame.channelId = ChannelID;
			frame.frameCount = count;
			frame.frameNum = i;
			frame.hdl = hdl == null ? "" : hdl;
			int from = i * MAX_CONTENT;
			int to = Math.min(data.length, from + MAX_CONTENT);
			frame.msgContent = new byte[to - from];
			System.arraycopy(data, from, frame.msgContent, 0, to - from);
			frames.add(frame);
		}
		return frames;
	}

	/** Answers the server's heartbeat post of that serial: an ack with status 0. */
	public static List<SocketFrame> getResponeHeartFrames(short serialNo) {
		return createFrames(new byte[2], (byte) 0, serialNo, (short) 0, (short) 0, "");
	}

	/** Writes a heartbeat post (message type 0) to the helper's socket. */
	public static void sendHeartFrames(SocketHelper helper) throws IOException {
		for (SocketFrame frame : createFrames(new byte[0], (byte) 1, (short) 0, (short) 0, "")) {
			helper.writeBytes(frame2Byte(frame));
		}
	}

	public static byte[] frame2Byte(SocketFrame frame) {
		byte[] hdl = frame.hdl.getBytes(StandardCharsets.UTF_8);
		ByteBuffer buffer = ByteBuffer.allocate(14 + hdl.length + 2 + frame.msgContent.length + 4 + END.length);
		buffer.put(frame.type);
		buffer.putShort(frame.serailNo);
		buffer.putShort(frame.msgType);
		buffer.putShort(frame.deviceType);
		buffer.putInt(frame.channelId);
		buffer.put((byte) frame.frameCount);
		buffer.put((byte) frame.frameNum);
		buffer.put((byte) hdl.length);
		buffer.put(hdl);
		buffer.putShort((short) frame.msgContent.length);
		buffer.put(frame.msgContent);
		CRC32 crc = new CRC32();
		crc.update(buffer.array(), 0, buffer.position());
		buffer.putInt((int) crc.getValue());
		buffer.put(END);
		return buffer.array();
	}

	/**
	 * The frame in data, whose CRC and end mark the caller has checked. Fields a short frame does
	 * not hold stay empty.
	 */
	public static SocketFrame byte2Frame(byte[] data) {
		SocketFrame frame = new SocketFrame();
		frame.hdl = "";
		frame.msgContent = new byte[0];
		try {
			ByteBuffer buffer = ByteBuffer.wrap(data, 0, data.length - 8);
			frame.type = buffer.get();
			frame.serailNo = buffer.getShort();
			frame.msgType = buffer.getShort();
			frame.deviceType = buffer.getShort();
			frame.channelId = buffer.getInt();
			frame.frameCount = buffer.get() & 0xff;
			frame.frameNum = buffer.get() & 0xff;
			byte[] hdl = new byte[buffer.get() & 0xff];
			buffer.get(hdl);
			frame.hdl = new String(hdl, StandardCharsets.UTF_8);
			byte[] content = new byte[buffer.getShort() & 0xffff];
			buffer.get(content);
			frame.msgContent = content;
		} catch (RuntimeException e) {
			// a frame cut short keeps what was read
		}
		return frame;
	}

	public byte getType() {
		return type;
	}

	public short getSerailNo() {
		return serailNo;
	}

	public short getMsgType() {
		return msgType;
	}

	public int getFrameCount() {
		return frameCount;
	}

	public int getFrameNum() {
		return frameNum;
	}

	public void setFrameNum(int frameNum) {
		this.frameNum = frameNum;
	}

	public byte[] getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(byte[] msgContent) {
		this.msgContent = msgContent;
	}
}
