package com.pelrerex.sdk.manager.ble;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * One frame of a BLE device protocol: its head (frame type and sequence), its message (message type
 * and content) and, once filled, the encoded bytes. Frame types: 0 ack, 1 post, 2 request, 3
 * response. Multi-byte numbers are big-endian.
 */
public abstract class DataPacket {
	public BasePacketHead head;
	public BasePacketBody msg;
	/** The encoded frame, from index 0 to limit(); set by fill. */
	public ByteBuffer buffer;

	/** Encodes head and msg into buffer, with this frame type and head sequence. */
	public abstract void fill(byte frameType, byte senquence);

	/** Whether the whole frame in the buffer (from index 0 to its limit) is intact. */
	public abstract boolean check(ByteBuffer frame);

	/** Reads head and msg from the whole frame in the buffer; false if it does not hold one. */
	public abstract boolean parse(ByteBuffer frame);

	/** The head of a frame. */
	public static class BasePacketHead {
		private static byte sSenquence = 0;

		public byte type;
		public byte senquence;

		/** The next head sequence number; it wraps after 255. */
		public static synchronized byte getSenquence() {
			return sSenquence++;
		}
	}

	/** The message of a frame: its type, its content and the content's bytes. */
	public static class BasePacketBody {
		public byte type;
		public BasePacket content;
		public byte[] body;

		/** The content's bytes as sent or received. */
		public byte[] getPacketBody() {
			return body;
		}
	}

	/** A message content; this base one is empty. */
	public static class BasePacket {
		/** Bytes fill writes. */
		public int length() {
			return 0;
		}

		/** Writes the content at the buffer's position. */
		public void fill(ByteBuffer buffer) {
		}

		/** Reads the content from the buffer's position; false if it does not hold one. */
		public boolean parse(ByteBuffer buffer) {
			return true;
		}
	}

	/**
	 * A reply content: its reply code (0 accepted) and the device's error code, followed by what a
	 * reply of its message type carries.
	 */
	public static class BaseRspPack extends BasePacket {
		public byte rspCode;
		public byte errCode;

		public BaseRspPack() {
		}

		public BaseRspPack(byte rspCode, byte errCode) {
			this.rspCode = rspCode;
			this.errCode = errCode;
		}

		@Override
		public int length() {
			return 2;
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.put(rspCode);
			buffer.put(errCode);
		}

		@Override
		public boolean parse(ByteBuffer buffer) {
			if (buffer.remaining() < 2) {
				return false;
			}
			rspCode = buffer.get();
			errCode = buffer.get();
			return true;
		}

		@Override
		public String toString() {
			return getClass().getSimpleName() + " [rspCode=" + rspCode + ", errCode=" + errCode + "]";
		}
	}

	/** The header of a firmware upgrade, sent before its chunks. */
	public abstract static class BaseUpdateSummary extends BasePacket {
	}

	/** One chunk of a firmware upgrade: where it starts in the file, its length and its bytes. */
	public static class UpdateDetail extends BasePacket {
		public int index;
		public short length;
		public byte[] data;

		public UpdateDetail(int index, short length, byte[] data) {
			this.index = index;
			this.length = length;
			this.data = data;
		}

		@Override
		public int length() {
			return 6 + (data == null ? 0 : data.length);
		}

		@Override
		public void fill(ByteBuffer buffer) {
			buffer.putInt(index);
			buffer.putShort(length);
			if (data != null) {
				buffer.put(data);
			}
		}
	}

	/** A content given as raw bytes. */
	public static class CommonReq extends BasePacket {
		public byte[] data;

		public CommonReq(byte[] data) {
			this.data = data;
		}

		@Override
		public int length() {
			return data == null ? 0 : data.length;
		}

		@Override
		public void fill(ByteBuffer buffer) {
			if (data != null) {
				buffer.put(data);
			}
		}

		@Override
		public String toString() {
			return "CommonReq [data=" + Arrays.toString(data) + "]";
		}
	}
}
