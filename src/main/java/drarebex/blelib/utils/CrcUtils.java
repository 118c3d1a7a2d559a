/*
 * CRC-16/CCITT-FALSE helpers (polynomial 0x1021, initial 0xFFFF, no reflection, no final XOR)
 * append and check a big-endian checksum on command bytes. CRC_Decrypt first checks a one-byte
 * tag, then recovers plaintext by XOR with a keystream of chained CRCs over a key buffer.
 * crc_16_CCITT_False and computeCrc16 run the same bit loop, but only the first prints its result.
 * Each decryption output is kept as hex in the static lastDecryptedHex, which is shared by all
 * callers.
 */
package drarebex.blelib.utils;

import android.util.Log;

import java.util.Arrays;

public class CrcUtils {
    public static String lastDecryptedHex;
    private static final String LOG_TAG = "CRCUtils";


    /**
     * 自定义CRC校验，计算crc16并追加到末尾
     *
     * @param cmd       待校验的数据
     */
    public static byte[] setParamCRC(byte[] cmd) {

        // The CRC is appended high byte first: a CRC of 0x29B1 adds {0x29, 0xB1}.
        int crc16 = crc_16_CCITT_False(cmd,cmd.length);
        byte head = (byte) (crc16 >> 8 & 0xFF);
        byte end = (byte) (crc16 & 0xFF);

        cmd = concatAll(cmd, new byte[]{head, end});
        return cmd;
    }

    /**
     * CRC-16/CCITT-FALSE，计算 bytes 前 srcLength 个字节
     */
    public static int crc_16_CCITT_False(byte[] bytes, int srcLength) {
        // CRC寄存器
        int crc;
        int temp;
        // CRC余式
        crc = 0xffff;
        for (int i = 0; i < srcLength; i++) {

            byte b = bytes[i];
            // Feeds each byte in from its most significant bit. When that bit differs from the
            // register's top bit, the shifted register is XORed with 0x1021.
            for (int j = 0; j < 8; j++) {

                temp = ((b >> 7 - j) & 0x1) == 1 ? 1 : 0;            // 8,7,6,...0 from high to low
                crc = ((((crc >> 15) & 0x1) == 1 ? 1 : 0) ^ temp) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }

        }
        // The int register shifts left without masking, so this final mask is what drops bits
        // above 16.
        crc = crc & 0xFFFF;

        // Prints the CRC to standard output on every call, including each keystream step in
        // CRC_Decrypt.
        String result = Integer.toHexString(crc).toUpperCase();
        System.out.println(result);

        return crc;

    }

    /**
     * @param bytes 包含 cmd 和 crc16，需要指定crc所占的位数
     */
    public static boolean isPassCRC(byte[] bytes, int numBits) {
        // 去除 crc16，crc占两个字节
        int temp = computeCrc16(bytes, 0, bytes.length - numBits);

        // The CRC covers all but the last numBits bytes, yet the comparison always reads the last
        // two bytes. This matches the layout setParamCRC produces when numBits is 2.
        byte head = (byte) (temp >> 8 & 0xFF);
        byte end = (byte) (temp & 0xFF);

        int len = bytes.length;
        if ((head == bytes[len - 2] && end == bytes[len - 1])) {
            return true;
        }

        return false;
    }


    /**
     * Same algorithm as crc_16_CCITT_False over data[offset, offset + len), without printing.
     */
    private static int computeCrc16(byte[] data, int offset, int len) {
        // CRC寄存器
        int crc;
        int temp;
        // CRC余式
        crc = 0xffff;
        for (int i = offset; i < offset + len; i++) {

            byte b = data[i];
            for (int j = 0; j < 8; j++) {

                temp = ((b >> 7 - j) & 0x1) == 1 ? 1 : 0;            // 8,7,6,...0 from high to low
                crc = ((((crc >> 15) & 0x1) == 1 ? 1 : 0) ^ temp) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }

        }
        crc = crc & 0xFFFF;

        return crc;

    }

    // 合并多个byte[]
    public static byte[] concatAll(byte[] first, byte[]... rest) {
        // Arrays.copyOf sizes the result for every array and copies first into it; each rest array
        // is then appended in order. A null array throws NullPointerException.
        int totalLength = first.length;
        for (byte[] array : rest) {
            totalLength += array.length;
        }
        int offset = 0;
        byte[] result = Arrays.copyOf(first, totalLength);
        offset += first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * Little-endian split: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}. Unlike the other members,
     * this is an instance method.
     */
    public byte[] intToByte(int width) {
        byte[] bt = new byte[4];
        bt[0] = (byte) (width & 0xff);
        bt[1] = (byte) ((width >> 8) & 0xff);
        bt[2] = (byte) ((width >> 16) & 0xff);
        bt[3] = (byte) ((width >> 24) & 0xff);
        return bt;
    }


    /**
     * 解密数据
     */
    public static byte[] CRC_Decrypt(String receiveKey, String original, String receiveData, String crcLast) {

        // receiveKey must decode to at least 19 bytes, because positions 16-18 are written, and
        // original to at least 3. Only receiveKey and receiveData are null-checked.
        if (receiveKey == null || receiveData == null) {
            return null;
        }

        byte[] crcKeys = ByteUtils.hexStringToBytes(receiveKey);
        byte[] ciphers = ByteUtils.hexStringToBytes(receiveData);
        byte[] bytes = new byte[ciphers.length];
        byte[] vipID = ByteUtils.hexStringToBytes(original);

        // 先校验CRC-16校验，若不同则为非法消息
        int crcInt = crc_16_CCITT_False(ciphers, ciphers.length);
        // The data CRC goes into key bytes 16-17, and the CRC of key bytes 0-17 is taken. Its last
        // two hex digits must equal crcLast, ignoring case, or null is returned. toHexString drops
        // leading zeros, so a CRC of 0x000A is compared as "a".
        crcKeys[16] = (byte) (crcInt >> 8);
        crcKeys[17] = (byte) crcInt;

        String crc = Integer.toHexString(crc_16_CCITT_False(crcKeys, 18));
        String last2Bits = crc.length() > 2 ? crc.substring(crc.length() - 2, crc.length()) : crc;

        if (!last2Bits.equalsIgnoreCase(crcLast)) {
            return null;
        }

        // 对密钥文件赋值
        crcKeys[16] = vipID[0];
        // Key bytes 16-18 now hold the first three bytes of original. The CRC of these 19 bytes
        // seeds the keystream: its high byte decrypts byte 0 and its low byte decrypts byte 1.
        crcKeys[17] = vipID[1];
        crcKeys[18] = vipID[2];

        // crc运算公式
        crcInt = crc_16_CCITT_False(crcKeys, 19);
        // 第一个密钥
        int key = (crcInt >> 8);

        // A one-byte message uses only the seed's high byte.
        if (ciphers.length == 1) {
            bytes[0] = (byte) (key ^ ciphers[0]);
            lastDecryptedHex = ByteUtils.bytesToHexString(bytes);
            return bytes;
        }

        // 异或运算把密文转换为明文公式PWD0=(CRC1高8位)^CHP0,PWD1=(CRC1低8位)^CHP1
        bytes[0] = (byte) (key ^ ciphers[0]); // 与密文进行异或
        bytes[1] = (byte) (crcInt ^ ciphers[1]); // 与密文进行异或

        int i = 2;


        Log.e(LOG_TAG, "CRC_Decrypt:ciphers.length " + ciphers.length);
        // Each later pair takes a fresh CRC over key bytes 0-15 plus the previous CRC in bytes
        // 16-17, using high then low byte; byte 18 is left out. For 4 bytes, the seed decrypts
        // bytes 0-1 and one chained CRC decrypts bytes 2-3.
        if (ciphers.length % 2 == 0) {
            while (i < ciphers.length) {

                crcKeys[16] = (byte) (crcInt >> 8);
                crcKeys[17] = (byte) crcInt;

                crcInt = crc_16_CCITT_False(crcKeys, 18);

                bytes[i] = (byte) (crcInt >> 8 ^ ciphers[i]);
                bytes[i + 1] = (byte) (crcInt ^ ciphers[i + 1]);
                Log.e(LOG_TAG, "CRC_Decrypt: ciphers.length % 2 == 0" + bytes[i + 1]);

                i = i + 2;
            }
        } else {
            // For odd lengths, pairs run while two bytes remain, then one more chained CRC
            // supplies only its high byte. For 5 bytes, the seed decrypts bytes 0-1, one step
            // decrypts bytes 2-3, and the next step's high byte decrypts byte 4.
            while (i <= ciphers.length - 3) {
                crcKeys[16] = (byte) (crcInt >> 8);
                crcKeys[17] = (byte) crcInt;

                crcInt = crc_16_CCITT_False(crcKeys, 18);

                bytes[i] = (byte) (crcInt >> 8 ^ ciphers[i]);
                bytes[i + 1] = (byte) (crcInt ^ ciphers[i + 1]);
                Log.e(LOG_TAG, "CRC_Decrypt: ciphers.length - 3" + bytes[i + 1]);
                i = i + 2;
            }

            crcKeys[16] = (byte) (crcInt >> 8);
            crcKeys[17] = (byte) crcInt;

            crcInt = crc_16_CCITT_False(crcKeys, 18);
            bytes[i] = (byte) (crcInt >> 8 ^ ciphers[i]);
        }


        // Overwritten on every decryption that passes the tag check; the null returns leave it
        // unchanged.
        lastDecryptedHex = ByteUtils.bytesToHexString(bytes);


        return bytes;
    }
}
