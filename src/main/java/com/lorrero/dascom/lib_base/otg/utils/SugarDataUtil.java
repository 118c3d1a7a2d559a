/*
 * Builds and checks the byte frames of a glucose-meter serial protocol. Each frame is DLE STX, a
 * command code, a length byte, a payload, a checksum and DLE ETX. The two format methods fill a
 * caller-sized buffer for outgoing requests and double any payload DLE byte so it cannot be read
 * as a frame marker. The two check methods test the tail and response code of an incoming frame
 * and collapse doubled DLE pairs back into one. The checksum is the low byte of code + length byte
 * + payload bytes.
 */
package com.lorrero.dascom.lib_base.otg.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 血糖数据解析
 */
public class SugarDataUtil {
    /**
     * DLE is also the escape byte: a literal 0x10 inside a frame is written as two 0x10 bytes.
     */
    public static final int DLE = 0x10; //数据帧起始符16进制
    public static final int STX = 0x02; //数据帧起始符
    public static final int ETX = 0x03; //数据帧结束符16进制

    public static final int SUGAR_SET_TIME_REQ = 0x20; // 校时请求16进制
    public static final int SUGAR_SET_TIME_RES = 0x21; // 校时响应16进制
    public static final int SUGAR_DELETE_ALL_DATA_REQ = 0x22; // 删除全部数据请求
    public static final int SUGAR_DELETE_ALL_DATA_RES = 0x23; // 删除全部数据响应
    public static final int SUGAR_GET_TIME_REQ = 0x24; // 读取时间请求
    public static final int SUGAR_GET_TIME_RES = 0x25; // 读取时间响应
    public static final int SUGAR_SET_TIMEZOME_REQ = 0x26; // 设置时区请求
    public static final int SUGAR_SET_TIMEZOME_RES = 0x27; // 设置时区响应
    public static final int SUGAR_GET_TIMEZOME_REQ = 0x28; // 读取时区请求
    public static final int SUGAR_GET_TIMEZOME_RES = 0x29; // 读取时区响应

    public static final int SUGAR_SET_BIND_REQ = 0x10; // 注册请求
    public static final int SUGAR_SET_BIND_RES = 0x11; // 注册响应
    public static final int SUGAR_GET_MACHINE_REQ = 0x12; // 读取机型请求
    public static final int SUGAR_GET_MACHINE_RES = 0x13; // 读取机型响应
    public static final int SUGAR_GET_BIND_REQ = 0x14; // 读取绑定状态请求
    public static final int SUGAR_GET_BIND_RES = 0x15; // 读取绑定状态响应
    public static final int SUGAR_GET_ALL_DATA_REQ = 0x16; // 读取全部数据请求
    public static final int SUGAR_GET_ALL_DATA_RES = 0x17; // 读取全部数据响应
    public static final int SUGAR_GET_DATE_DATA_REQ = 0x18; // 读取当天数据请求
    public static final int SUGAR_GET_DATE_DATA_RES = 0x19; // 读取当天数据响应

    /**
     * Writes a complete request frame into buffers in place and returns that same array. len is
     * the full frame length, so the trailer lands at len-3 to len-1 and buffers must hold at least
     * len elements.
     */
    public static byte[] formatData(int code, byte[] buffers, int len) {
        int k = 4;
        int sum = 0;
        int dataLen;
        // These request codes get a fixed one-byte zero payload instead of data from the caller.
        boolean mustHandCode = code == SUGAR_GET_MACHINE_REQ || code == SUGAR_GET_ALL_DATA_REQ
                || code == SUGAR_DELETE_ALL_DATA_REQ || code == SUGAR_SET_TIMEZOME_REQ
                || code == SUGAR_GET_BIND_REQ || code == SUGAR_GET_TIMEZOME_REQ
                || code == SUGAR_SET_BIND_REQ || code == SUGAR_GET_TIME_REQ;
        if (mustHandCode) {
            buffers[k] = 0;
            dataLen = 1;
        } else {
            // Other codes read len-7 payload bytes from the front of a snapshot of buffers. The
            // clone is needed because the frame is written from index 4, which would otherwise
            // overwrite payload bytes that have not been read yet.
            dataLen = len - 7;
            byte[] src = buffers.clone();
            for (int i = 0; i < dataLen; i++) {
                // Bytes above 0x7F are added as negative values, but only the low 8 bits of sum
                // are used, so the checksum is the same.
                byte b = src[i];
                // A DLE is emitted twice but added to the sum once, and the loop also skips the
                // next source byte.
                if (b == DLE) {
                    buffers[k++] = (byte) DLE;
                    sum += b;
                    i++;
                    buffers[k++] = (byte) DLE;
                } else {
                    buffers[k++] = b;
                    sum += b;
                }
            }
        }
        // The length byte is 4 when the frame is 12 bytes, otherwise the payload count. For
        // example, code 0x12 with len 8 declares 1, gives sum 0x12 + 1 = 0x13 and produces the
        // frame 10 02 12 01 00 13 10 03.
        int lens = len == 12 ? 4 : dataLen;
        buffers[0] = DLE;
        buffers[1] = (byte) STX;
        buffers[2] = (byte) code;
        buffers[3] = (byte) lens;
        sum += code + lens;
        // A checksum whose low byte is 0x10 is escaped by an extra DLE written just before it, at
        // len-4.
        if ((sum & 0xFF) == 0x10) {
            sum = 0x10;
            buffers[len - 4] = 0x10;
        }
        buffers[len - 3] = (byte) sum;
        buffers[len - 2] = (byte) DLE;
        buffers[len - 1] = (byte) ETX;
        return buffers;
    }


    /**
     * 描述：校验血糖格式
     */
    public static boolean checkReceivedGluData(int[] arr, int len) {
        if (arr.length <= 7) {
            return false;
        }
        int code = arr[2];
        // The tail must be DLE followed by ETX.
        if (arr[arr.length - 1] == ETX && arr[arr.length - 2] == DLE) {
        } else {
            return false;
        }
        if (code == SUGAR_GET_ALL_DATA_RES || code == SUGAR_GET_DATE_DATA_RES || code == SUGAR_SET_TIME_RES
                || code == SUGAR_SET_TIME_RES || code == SUGAR_GET_MACHINE_RES || code == SUGAR_GET_TIME_RES) {
        } else {
            return false;
        }
        int m = arr.length;
        int k = 0;
        int n = 4;
        // Collapses each DLE DLE pair from index 4 up to the checksum by shifting later elements
        // left, and k counts the removed bytes. The write index n never passes the read index i,
        // so no unread element is overwritten. Elements past the compacted body are left
        // unchanged.
        for (int i = 4; i < m - 3; i++) {
            int b = arr[i];
            int a = arr[i + 1];
            if (a == DLE && b == DLE) {
                arr[n++] = b;
                k++;
                i++;
            } else {
                arr[n++] = b;
            }
        }
        int[] buffers = new int[m - k];
        for (int j = 0; j < m - 3 - k; j++) {
            buffers[j] = arr[j];
        }
        buffers[m - 3 - k] = arr[m - 3];
        buffers[m - 2 - k] = arr[m - 2];
        buffers[m - 1 - k] = arr[m - 1];
        return true;
    }

    /**
     * 描述：校验SDK返回的血糖数据
     */
    public static int[] CheckGloReceivedData(int[] arr, int len) {
        int k = 0;
        if (len <= 8) {
            return null;
        }
        int code = arr[2];
        if (arr[len - 1] == ETX && arr[len - 2] == DLE) {
        } else {
            return null;
        }
        if (code == SUGAR_GET_ALL_DATA_RES) {
        } else {
            return null;
        }
        int n = 0;
        // This scan starts at index 0, so the header is checked for pairs too. Example: a
        // 12-element frame with one doubled DLE in its payload gives k = 1 and an 11-element
        // result. Its last three elements are the original checksum, DLE and ETX, which the scan
        // never overwrites because n stays below len-3.
        for (int i = 0; i < len - 3; i++) {
            int b = arr[i];
            int a = arr[i + 1];
            if (a == DLE && b == DLE) {
                arr[n++] = b;
                k++;
                i++;
            } else {
                arr[n++] = b;
            }
        }
        int[] buffers = new int[len - k];
        for (int j = 0; j < len - 3 - k; j++) {
            buffers[j] = arr[j];
        }
        buffers[len - 3 - k] = arr[len - 3];
        buffers[len - 2 - k] = arr[len - 2];
        buffers[len - 1 - k] = arr[len - 1];
        return buffers;
    }

    /**
     * Builds a frame around the given payload bytes. The length byte is 6 for set-time, 3 for
     * read-day-data and 0 for any other code, whatever the size of bytes. The layout assumes len =
     * bytes.length + 7: 4 header bytes, the payload, the checksum, DLE and ETX.
     */
    public static byte[] formatSetReQ(int code, byte[] buffers, int len, byte[] bytes) {
        int lens = 0;
        if (code == SUGAR_SET_TIME_REQ) {
            lens = 6;
        } else if (code == SUGAR_GET_DATE_DATA_REQ) {
            lens = 3;
        } else {
            lens = 0;
        }
        buffers[0] = DLE;
        buffers[1] = (byte) STX;
        buffers[2] = (byte) code;
        buffers[3] = (byte) lens;
        // sum is kept as a byte, so it wraps at 256 as payload bytes are added.
        byte sum = (byte) (code + lens);
        List<Byte> by = new ArrayList<>();
        int k = 0;
        for (int i = 0; i < bytes.length; i++) {
            sum += bytes[i];
            if (bytes[i] == DLE) {
                by.add(bytes[i]);
                by.add((byte) DLE);
                k++;
            } else {
                by.add(bytes[i]);
            }
        }
        // The trailer is written into buffers even when the escaped path below returns a separate
        // array, so the caller's buffer is changed either way.
        buffers[len - 3] = sum;
        buffers[len - 2] = (byte) DLE;
        buffers[len - 1] = (byte) ETX;
        // Each DLE in bytes, and a DLE checksum, adds one element, so a longer new array is
        // returned. The length byte still gives the unstuffed count, e.g. set time with one 0x10
        // byte declares 6 and returns 14 bytes.
        int c = sum == DLE ? 1 : 0;
        if (k + c > 0) {
            byte[] b = new byte[len + k + c];
            b[0] = DLE;
            b[1] = (byte) STX;
            b[2] = (byte) code;
            b[3] = (byte) lens;
            for (int i = 0; i < by.size(); i++) {
                b[i + 4] = by.get(i);
            }
            // Example: len 13, no payload DLE and sum 0x10. b has 14 bytes, b[10] = DLE escapes
            // the checksum at b[11], and DLE ETX follow at b[12] and b[13].
            if (c > 0) {
                b[len + k - 3] = (byte) DLE;
            }
            b[len + k + c - 3] = sum;
            b[len + k + c - 2] = (byte) DLE;
            b[len + k + c - 1] = (byte) ETX;
            return b;
        } else {
            // With nothing to escape, the payload is copied straight into index 4 onward and the
            // caller's array is returned.
            for (int i = 0; i < bytes.length; i++) {
                buffers[i + 4] = bytes[i];
            }
            return buffers;
        }
    }
}
