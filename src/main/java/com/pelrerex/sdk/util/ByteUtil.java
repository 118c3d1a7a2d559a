/*
 * Converts between shorts or ints and their big-endian bytes, high byte first, reading from any
 * offset into a larger buffer.
 */
package com.pelrerex.sdk.util;

/** Big-endian conversions between numbers and bytes. */
public class ByteUtil {
	public static byte[] short2byte(short value) {
		// High byte first: 0x1234 becomes the bytes 0x12, 0x34.
		return new byte[] { (byte) (value >> 8), (byte) value };
	}

	public static short byte2short(byte[] data, int offset) {
		// Masking with 0xff stops sign extension: bytes 0xFF, 0xFE give 0xFFFE, which the cast
		// turns into -2.
		return (short) (((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff));
	}

	/**
	 * Reads the four bytes from offset to offset+3; an array too short for that throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int byte2Int(byte[] data, int offset) {
		return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8)
				| (data[offset + 3] & 0xff);
	}
}
