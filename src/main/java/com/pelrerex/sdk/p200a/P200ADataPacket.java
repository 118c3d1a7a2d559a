package com.pelrerex.sdk.p200a;

import com.pelrerex.sdk.manager.ble.DataPacket;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * A frame of the P200A pillow protocol, big-endian:
 * <pre>
 * head (8)  0x12 0xEF | frame length (2, whole frame) | 0x00 | frame type | sequence | XOR of the 7 bytes before
 * body      message type (1) | body sequence (2) | content
 * tail      CRC32 of everything before it (4)
 * </pre>
 * Every content the device sends starts with a reply code and an error code (see BaseRspPack).
 */
public class P200ADataPacket extends DataPacket {
	public static final byte STX_1 = 0x12;
	public static final byte STX_2 = (byte) 0xef;
	public static final byte VERSION = 0x00;
	public static final int HEAD_LENGTH = 8;
	/** Head, message type, body sequence and CRC: a frame with no content. */
	public static final int MIN_LENGTH = HEAD_LENGTH + 3 + 4;

	public P200ADataPacket() {
		head = new PacketHead();
	}

	@Override
	public void fill(byte frameType, byte senquence) {
		head.type = frameType;
		head.senquence = senquence;
		PacketBody body = (PacketBody) msg;
		byte[] content = new byte[body.content == null ? 0 : body.content.length()];
		if (body.content != null) {
			body.content.fill(ByteBuffer.wrap(content));
		}
		body.body = content;

		int length = MIN_LENGTH + content.length;
		((PacketHead) head).length = length;
		ByteBuffer frame = ByteBuffer.allocate(length);
		frame.put(((PacketHead) head).toBytes());
		frame.put(body.type);
		frame.putShort(body.senquence);
		frame.put(content);
		CRC32 crc = new CRC32();
		crc.update(frame.array(), 0, frame.position());
		frame.putInt((int) crc.getValue());
		frame.flip();
		buffer = frame;
	}

	@Override
	public boolean check(ByteBuffer frame) {
		int limit = frame.limit();
		if (limit < MIN_LENGTH) {
			return false;
		}
		byte[] bytes = bytesOf(frame);
		if ((((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff)) != limit) {
			return false;
		}
		CRC32 crc = new CRC32();
		crc.update(bytes, 0, limit - 4);
		return (int) crc.getValue() == ByteBuffer.wrap(bytes, limit - 4, 4).getInt();
	}

	@Override
	public boolean parse(ByteBuffer frame) {
		byte[] bytes = bytesOf(frame);
		if (bytes.length < MIN_LENGTH) {
			return false;
		}
		PacketHead packetHead = new PacketHead();
		if (!packetHead.parse(Arrays.copyOf(bytes, HEAD_LENGTH)) || packetHead.length > bytes.length) {
			return false;
		}
		ByteBuffer in = ByteBuffer.wrap(bytes, HEAD_LENGTH, packetHead.length - HEAD_LENGTH - 4);
		PacketBody body = new PacketBody();
		body.type = in.get();
		body.senquence = in.getShort();
		body.body = new byte[in.remaining()];
		in.get(body.body);
		body.content = newContent(body.type, body.body.length);
		try {
			if (!body.content.parse(ByteBuffer.wrap(body.body))) {
				return false;
			}
		} catch (BufferUnderflowException e) {
			return false;
		}
		head = packetHead;
		msg = body;
		return true;
	}

	/** The content class the device answers or posts with for that message type. */
	private static BasePacket newContent(byte msgType, int length) {
		switch (msgType) {
		case 7:
			return new RealtimeDataRsp();
		case 9:
		case 36:
			return new HistoryQueryRsp();
		case 20:
			return new DeviceVersionRsp();
		case 21:
			return new UpgradeRsp();
		case 26:
			return new CollectStatusRsp();
		case 27:
			return new ProductInfoRsp();
		case 28:
			return new DevicePowerRsp();
		case 29:
			return new RawDataRsp();
		case 35:
		case 38:
			return new P200ADetailRsp();
		default:
			return length >= 2 ? new BaseRspPack() : new BasePacket();
		}
	}

	private static byte[] bytesOf(ByteBuffer frame) {
		byte[] bytes = new byte[frame.limit()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = frame.get(i);
		}
		return bytes;
	}

	/** Writes value in length bytes (1 to 4). */
	static void putValue(ByteBuffer buffer, int value, int length) {
		for (int i = length - 1; i >= 0; i--) {
			buffer.put((byte) (value >> (i * 8)));
		}
	}

	/** Reads a value of length bytes (1 to 4); 1 and 2 bytes are unsigned. */
	static int getValue(ByteBuffer buffer, int length) {
		int value = 0;
		for (int i = 0; i < length; i++) {
			value = (value << 8) | (buffer.get() & 0xff);
		}
		return value;
	}

	public static class PacketHead extends BasePacketHead {
		/** The whole frame's length, head and CRC included. */
		public int length;

		/**
		 * Reads the 8 head bytes; true when they are a P200A head: start bytes, protocol version,
		 * a known frame type and the head check match.
		 */
		public boolean parse(byte[] headBuf) {
			if (headBuf == null || headBuf.length < HEAD_LENGTH) {
				return false;
			}
			byte check = 0;
			for (int i = 0; i < HEAD_LENGTH - 1; i++) {
				check ^= headBuf[i];
			}
			length = ((headBuf[2] & 0xff) << 8) | (headBuf[3] & 0xff);
			type = headBuf[5];
			senquence = headBuf[6];
			return headBuf[0] == STX_1 && headBuf[1] == STX_2 && headBuf[4] == VERSION && type >= 0 && type <= 3
					&& headBuf[7] == check;
		}

		byte[] toBytes() {
			byte[] bytes = new byte[] { STX_1, STX_2, (byte) (length >> 8), (byte) length, VERSION, type, senquence, 0 };
			for (int i = 0; i < HEAD_LENGTH - 1; i++) {
				bytes[7] ^= bytes[i];
			}
			return bytes;
		}
	}

	public static class PacketBody extends BasePacketBody {
		private static short sPackSenquence = 0;

		public short senquence;

		public PacketBody() {
		}

		public PacketBody(byte type, short senquence, BasePacket content) {
			this.type = type;
			this.senquence = senquence;
			this.content = content;
		}

		/** The next body sequence number. */
		public static synchronized short getPackSenquence() {
			return sPackSenquence++;
		}
	}

	/** The fields a record holds, in order: each field's type and its length in bytes. */
	public static class StructureDesc extends BasePacket {
		public FieldDesc[] descs;

		public StructureDesc() {
			descs = new FieldDesc[0];
		}

		public StructureDesc(FieldDesc[] descs) {
			this.descs = descs;
		}

		/** Bytes one record of these fields takes. */
		public int recordLength() {
			int length = 0;
			for (FieldDesc desc : descs) {
				length += desc.length;
			}
			return length;
		}

		@Override
		public int length() {
			return 1 + descs.length * 2;
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.put((byte) descs.length);
			for (FieldDesc desc : descs) {
				buffer.put(desc.type);
				buffer.put(desc.length);
			}
		}

		@Override
		public boolean parse(ByteBuffer buffer) {
			int count = buffer.get() & 0xff;
			descs = new FieldDesc[count];
			for (int i = 0; i < count; i++) {
				descs[i] = new FieldDesc(buffer.get(), buffer.get());
				if (descs[i].length < 1 || descs[i].length > 4) {
					return false;
				}
			}
			return true;
		}

		public static class FieldDesc {
			public byte type;
			public byte length;

			public FieldDesc(byte type, byte length) {
				this.type = type;
				this.length = length;
			}
		}
	}

	/** Login (message 0): the device id (13 bytes), the time in seconds and the described values. */
	public static class LoginReq extends BasePacket {
		public byte[] owner;
		public int timestamp;
		public StructureDesc desc;
		public Object[] values;

		public LoginReq(byte[] owner, int timestamp, StructureDesc desc, Object[] values) {
			this.owner = owner;
			this.timestamp = timestamp;
			this.desc = desc;
			this.values = values;
		}

		@Override
		public int length() {
			return owner.length + 4 + desc.length() + desc.recordLength();
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.put(owner);
			buffer.putInt(timestamp);
			desc.fill(buffer);
			for (int i = 0; i < desc.descs.length; i++) {
				Object value = values[i];
				putValue(buffer, value instanceof Number ? ((Number) value).intValue() : 0, desc.descs[i].length);
			}
		}
	}

	/** Product information (message 27): device id and hardware and software versions. */
	public static class ProductInfoRsp extends BaseRspPack {
		public String deviceId;
		public int hardwareMainVer;
		public int hardwareMinorVer;
		public int softwareMainVer;
		public int softwareMinorVer;

		@Override
		public boolean parse(ByteBuffer buffer) {
			if (!super.parse(buffer)) {
				return false;
			}
			byte[] id = new byte[13];
			buffer.get(id);
			int end = 0;
			while (end < id.length && id[end] != 0) {
				end++;
			}
			deviceId = new String(id, 0, end, StandardCharsets.US_ASCII);
			hardwareMainVer = buffer.get() & 0xff;
			hardwareMinorVer = buffer.get() & 0xff;
			softwareMainVer = buffer.get() & 0xff;
			softwareMinorVer = buffer.get() & 0xff;
			return true;
		}

		@Override
		public String toString() {
			return "ProductInfoRsp [rspCode=" + rspCode + ", deviceId=" + deviceId + ", hardware=" + hardwareMainVer + "."
					+ hardwareMinorVer + ", software=" + softwareMainVer + "." + softwareMinorVer + "]";
		}
	}

	/** Firmware version (message 20), as "main.minor". */
	public static class DeviceVersionRsp extends BaseRspPack {
		public String version;

		@Override
		public boolean parse(ByteBuffer buffer) {
			if (!super.parse(buffer)) {
				return false;
			}
			version = (buffer.get() & 0xff) + "." + (buffer.get() & 0xff);
			return true;
		}
	}

	/** Battery (message 28, asked for or posted): charging (1) or not (0) and charge in percent. */
	public static class DevicePowerRsp extends BaseRspPack {
		public byte chargeStatus;
		public byte batteryPer;

		@Override
		public boolean parse(ByteBuffer buffer) {
			if (!super.parse(buffer)) {
				return false;
			}
			chargeStatus = buffer.get();
			batteryPer = buffer.get();
			return true;
		}
	}

	/** Starts (1) or stops (0) collecting (message 25), at the given time in seconds. */
	public static class CollectStatusReq extends BasePacket {
		public int time;
		public byte status;

		public CollectStatusReq(int time, byte status) {
			this.time = time;
			this.status = status;
		}

		@Override
		public int length() {
			return 5;
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.putInt(time);
			buffer.put(status);
		}
	}

	/** Collection status the device posts (message 26): 1 collecting. */
	public static class CollectStatusRsp extends BaseRspPack {
		public byte status;

		@Override
		public boolean parse(ByteBuffer buffer) {
			if (!super.parse(buffer)) {
				return false;
			}
			status = buffer.get();
			return true;
		}
	}

	/** A notice to the device (message 6): start or stop real-time or raw data, and others. */
	public static class NoticeRsp extends BasePacket {
		public NoticeItem item;

		public NoticeRsp(NoticeItem item) {
			this.item = item;
		}

		@Override
		public int length() {
			return 2;
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.put(item.type);
			buffer.put(item.value);
		}

		public static class NoticeItem {
			public byte type;
			public byte value;

			public NoticeItem(byte type, byte value) {
				this.type = type;
				this.value = value;
			}
		}
	}

	/** Records of described fields: the field descriptions, the record count and the records. */
	public abstract static class StructureRsp extends BaseRspPack {
		public StructureDesc desc;
		/** The count the device reports; values holds the records actually present. */
		public int count;
		public int[][] values;

		@Override
		public boolean parse(ByteBuffer buffer) {
			if (!super.parse(buffer)) {
				return false;
			}
			desc = new StructureDesc();
			if (!desc.parse(buffer)) {
				return false;
			}
			count = buffer.getShort() & 0xffff;
			int recordLength = desc.recordLength();
			int present = recordLength == 0 ? 0 : Math.min(count, buffer.remaining() / recordLength);
			values = new int[present][desc.descs.length];
			for (int i = 0; i < present; i++) {
				for (int j = 0; j < desc.descs.length; j++) {
					values[i][j] = getValue(buffer, desc.descs[j].length);
				}
			}
			return true;
		}
	}

	/** Real-time readings the device posts (message 7). */
	public static class RealtimeDataRsp extends StructureRsp {
	}

	/** History records (messages 35 and 38): breath rate, heart rate, status and status value. */
	public static class P200ADetailRsp extends StructureRsp {
	}

	/** Raw sensor samples the device posts (message 29). */
	public static class RawDataRsp extends BaseRspPack {
		public short[] values;

		@Override
		public boolean parse(ByteBuffer buffer) {
			if (!super.parse(buffer)) {
				return false;
			}
			int count = Math.min(buffer.getShort() & 0xffff, buffer.remaining() / 2);
			values = new short[count];
			for (int i = 0; i < count; i++) {
				values[i] = buffer.getShort();
			}
			return true;
		}
	}

	/** A time range in seconds. */
	public static class HistoryQuery extends BasePacket {
		public int startTime;
		public int endTime;

		public HistoryQuery(int startTime, int endTime) {
			this.startTime = startTime;
			this.endTime = endTime;
		}

		@Override
		public int length() {
			return 8;
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.putInt(startTime);
			buffer.putInt(endTime);
		}
	}

	/** Asks for the records of a range: their summaries (type 0) or only their count (type 1). */
	public static class HistoryQueryReq extends BasePacket {
		public byte type;
		public HistoryQuery query;

		public HistoryQueryReq(byte type, HistoryQuery query) {
			this.type = type;
			this.query = query;
		}

		@Override
		public int length() {
			return 1 + query.length();
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.put(type);
			query.fill(buffer);
		}
	}

	/** The records of a range: the query type, their count and, for type 0, their summaries. */
	public static class HistoryQueryRsp extends BaseRspPack {
		public byte type;
		public int count;
		public BasePacket[] responseMsg;

		@Override
		public boolean parse(ByteBuffer buffer) {
			if (!super.parse(buffer)) {
				return false;
			}
			type = buffer.get();
			count = buffer.getShort() & 0xffff;
			if (type == 0) {
				int present = Math.min(count, buffer.remaining() / HistorySummary.LENGTH);
				HistorySummary[] summaries = new HistorySummary[present];
				for (int i = 0; i < present; i++) {
					summaries[i] = new HistorySummary();
					summaries[i].parse(buffer);
				}
				responseMsg = summaries;
			}
			return true;
		}
	}

	/**
	 * One record's summary: start time in seconds, number of per-minute entries, how it was
	 * stopped and the algorithm version ("main.minor").
	 */
	public static class HistorySummary extends BasePacket {
		static final int LENGTH = 9;

		public int startTime;
		public int recordCount;
		public int stopMode;
		public String algorithmVer;

		@Override
		public boolean parse(ByteBuffer buffer) {
			startTime = buffer.getInt();
			recordCount = buffer.getShort() & 0xffff;
			stopMode = buffer.get() & 0xff;
			algorithmVer = (buffer.get() & 0xff) + "." + (buffer.get() & 0xff);
			return true;
		}
	}

	/**
	 * Asks for the entries of the record starting at startTime, from startIndex on, at most count
	 * of them, with the given fields (null: the device's default breath rate, heart rate, status
	 * and status value).
	 */
	public static class HistoryDataReq extends BasePacket {
		public int startTime;
		public int startIndex;
		public short count;
		public StructureDesc desc;

		public HistoryDataReq(int startTime, int startIndex, short count, StructureDesc desc) {
			this.startTime = startTime;
			this.startIndex = startIndex;
			this.count = count;
			this.desc = desc;
		}

		@Override
		public int length() {
			return 10 + (desc == null ? 1 : desc.length());
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.putInt(startTime);
			buffer.putInt(startIndex);
			buffer.putShort(count);
			if (desc == null) {
				buffer.put((byte) 0);
			} else {
				desc.fill(buffer);
			}
		}
	}

	/** A version as two bytes. */
	public static class Version extends BasePacket {
		public byte main;
		public byte minor;

		public Version(byte main, byte minor) {
			this.main = main;
			this.minor = minor;
		}

		@Override
		public int length() {
			return 2;
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.put(main);
			buffer.put(minor);
		}
	}

	/** The header of a firmware upgrade: versions, file length and the file's two serials. */
	public static class UpdateSummary extends BaseUpdateSummary {
		public Version softVersion;
		public Version deviceVersion;
		public int length;
		public int serialA;
		public int serialB;

		public UpdateSummary(Version softVersion, Version deviceVersion, int length, int serialA, int serialB) {
			this.softVersion = softVersion;
			this.deviceVersion = deviceVersion;
			this.length = length;
			this.serialA = serialA;
			this.serialB = serialB;
		}

		@Override
		public int length() {
			return 16;
		}

		@Override
		public void fill(ByteBuffer buffer) {
			softVersion.fill(buffer);
			deviceVersion.fill(buffer);
			buffer.putInt(length);
			buffer.putInt(serialA);
			buffer.putInt(serialB);
		}
	}

	/** Upgrade (message 21): the summary (type 0) or a chunk (type 1). */
	public static class UpgradeReq extends BasePacket {
		public byte type;
		public BasePacket content;

		public UpgradeReq(byte type, BasePacket content) {
			this.type = type;
			this.content = content;
		}

		@Override
		public int length() {
			return 1 + content.length();
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.put(type);
			content.fill(buffer);
		}
	}

	/** The device's answer to an upgrade message: how many it accepted. */
	public static class UpgradeRsp extends BaseRspPack {
		public int count;

		@Override
		public boolean parse(ByteBuffer buffer) {
			if (!super.parse(buffer)) {
				return false;
			}
			count = buffer.getShort() & 0xffff;
			return true;
		}
	}
}
