package com.lorrero.dascom.lib_base.utils;

import java.nio.charset.StandardCharsets;

/**
 * The name a sleep pillow sends in its Bluetooth advertisement.
 */
public class PillowUtils {

    /**
     * The text of the first advertisement field of the given type (e.g. 255, the maker's data, or
     * 9, the full name); null when there is none.
     */
    public static String getBleDeviceName(int type, byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int index = 0;
        while (index < scanRecord.length - 1) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0 || index + length >= scanRecord.length + 1) {
                break;
            }
            int fieldType = scanRecord[index + 1] & 0xFF;
            if (fieldType == type) {
                int start = index + 2;
                int end = Math.min(index + 1 + length, scanRecord.length);
                StringBuilder name = new StringBuilder();
                for (char c : new String(scanRecord, start, end - start, StandardCharsets.US_ASCII).toCharArray()) {
                    if (c >= 0x20 && c < 0x7F) {
                        name.append(c);
                    }
                }
                return name.toString().trim();
            }
            index += length + 1;
        }
        return null;
    }
}
