/*
 * Takes the raw UUID bytes of an advertising record and returns a ParcelUuid. 128-bit values are
 * read directly, and 16- and 32-bit values go into the top 32 bits of the base UUID. Null, or any
 * length other than 2, 4 or 16, throws IllegalArgumentException.
 */
package com.lorrero.sdk.btmanager;

import android.os.ParcelUuid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * Turns the 16-, 32- or 128-bit service UUIDs of an advertising record (little endian) into
 * full UUIDs on the Bluetooth base UUID.
 */
public class WDKBTBluetoothUuid {
    private static final ParcelUuid BASE_UUID =
            ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");
    private static final int UUID_BYTES_16_BIT = 2;
    private static final int UUID_BYTES_32_BIT = 4;
    private static final int UUID_BYTES_128_BIT = 16;

    public static ParcelUuid parseUuidFrom(byte[] uuidBytes) {
        if (uuidBytes == null) {
            throw new IllegalArgumentException("uuidBytes cannot be null");
        }
        int length = uuidBytes.length;
        if (length != UUID_BYTES_16_BIT && length != UUID_BYTES_32_BIT && length != UUID_BYTES_128_BIT) {
            throw new IllegalArgumentException("uuidBytes length invalid - " + length);
        }
        if (length == UUID_BYTES_128_BIT) {
            ByteBuffer buf = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
            // Little endian: bytes 0 to 7 give the low 64 bits and bytes 8 to 15 the high 64 bits,
            // the reverse of the printed order.
            long lsb = buf.getLong(0);
            long msb = buf.getLong(8);
            return new ParcelUuid(new UUID(msb, lsb));
        }
        long shortUuid;
        if (length == UUID_BYTES_16_BIT) {
            // For example, the bytes {0x34, 0x12} give 0x1234, which becomes
            // 00001234-0000-1000-8000-00805F9B34FB.
            shortUuid = (uuidBytes[0] & 0xFF) | ((uuidBytes[1] & 0xFF) << 8);
        } else {
            // The top byte is widened to long before shifting, so a value of 0x80 or more is not
            // sign-extended into the upper bits.
            shortUuid = (uuidBytes[0] & 0xFF) | ((uuidBytes[1] & 0xFF) << 8)
                    | ((uuidBytes[2] & 0xFF) << 16) | ((long) (uuidBytes[3] & 0xFF) << 24);
        }
        // Adding works as setting, because the base UUID's top 32 bits are zero.
        long msb = BASE_UUID.getUuid().getMostSignificantBits() + (shortUuid << 32);
        return new ParcelUuid(new UUID(msb, BASE_UUID.getUuid().getLeastSignificantBits()));
    }
}
