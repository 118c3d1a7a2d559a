/*
 * Checks DataUtil against hand-built pedometer frames: frame() assembles a well-formed frame,
 * checkReceivedData must accept a settings reply and a day package for the expected day and refuse
 * malformed ones, and getDayDiff and formatDataSendRequest must yield a day index and a request
 * that carries it.
 */
package com.lorrero.dascom.module_uploads.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The wired pedometer's frames (DLE STX cmd len payload sum DLE ETX) as the OTG upload checks them. */
public class DataUtilTest {

    /**
     * Adds seven bytes around the payload: two leading, command, length, checksum and two
     * trailing. The checksum is the low byte of command plus length plus every payload byte, so
     * 0x50 with payload 0, 0, 11, 0 gives 80 + 4 + 11 = 95, the 0x5F the request test expects.
     */
    private static byte[] frame(int cmd, byte... payload) {
        byte[] out = new byte[payload.length + 7];
        out[0] = 0x10;
        out[1] = 0x02;
        out[2] = (byte) cmd;
        out[3] = (byte) payload.length;
        int sum = cmd + payload.length;
        for (int i = 0; i < payload.length; i++) {
            out[4 + i] = payload[i];
            sum += payload[i];
        }
        out[out.length - 3] = (byte) sum;
        out[out.length - 2] = 0x10;
        out[out.length - 1] = 0x03;
        return out;
    }

    @Test
    public void settingsReplyIsAccepted() {
        byte[] reply = frame(0x31, (byte) 0, (byte) 60, (byte) 70, (byte) 8);
        assertTrue(DataUtil.checkReceivedData(reply, reply.length, 0));
    }

    @Test
    public void shortOrUnknownFramesAreRefused() {
        // Layout and checksum are what frame(0x31) would build with an empty payload; only its
        // seven-byte length sets it apart from the accepted reply.
        byte[] tooShort = {0x10, 0x02, 0x31, 0x00, 0x31, 0x10, 0x03};
        assertFalse(DataUtil.checkReceivedData(tooShort, tooShort.length, 0));
        byte[] unknown = frame(0x7E, (byte) 1, (byte) 2, (byte) 3);
        assertFalse(DataUtil.checkReceivedData(unknown, unknown.length, 0));
        byte[] longerThanSent = frame(0x31, (byte) 0, (byte) 60, (byte) 70, (byte) 8);
        // The length byte now claims nine payload bytes while four follow, and the checksum still
        // counts four.
        longerThanSent[3] = 9;
        assertFalse(DataUtil.checkReceivedData(longerThanSent, longerThanSent.length, 0));
    }

    @Test
    public void dayPackageOfAnotherDayIsRefused() {
        byte[] day11 = frame(0x51, (byte) 0, (byte) 0, (byte) 11, (byte) 0, (byte) 0x30, (byte) 0x39);
        // Each check gets its own copy, so both see the same bytes whatever the first call writes
        // into its buffer; the payload's 11 matches only the first expected day.
        assertTrue(DataUtil.checkReceivedData(day11.clone(), day11.length, 11));
        assertFalse(DataUtil.checkReceivedData(day11.clone(), day11.length, 10));
    }

    @Test
    public void dayIndexCountsFromTheSetUpDate() {
        assertEquals(11, DataUtil.getDayDiff("2026/12/01", "20261212093000"));
        // A set-up value of "0" gives 10000 instead of a day count.
        assertEquals(10000, DataUtil.getDayDiff("0", "20261212093000"));
    }

    @Test
    public void dayRequestCarriesTheIndex() {
        byte[] request = DataUtil.formatDataSendRequest(11, 0, null, 11);
        // The day index 11 sits in the same payload position where the 0x51 day package above
        // carries its day.
        assertArrayEquals(new byte[]{0x10, 0x02, 0x50, 0x04, 0x00, 0x00, 0x0B, 0x00, 0x5F, 0x10, 0x03}, request);
    }
}
