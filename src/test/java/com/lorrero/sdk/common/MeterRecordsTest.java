package com.lorrero.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrero.sdk.common.parsemanager.WDKParseManagerBlood;
import com.lorrero.sdk.common.parsemanager.WDKParseManagerGlucose;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The rules by which the SDK reads the meters' memory (C2, C4). */
@RunWith(RobolectricTestRunner.class)
public class MeterRecordsTest {

    private static final long NOW = System.currentTimeMillis() / 1000;

    /** A blood pressure memory place: 128/82, pulse 71, measured at the time (epoch seconds). */
    private static byte[] bloodPlace(long time) {
        return new byte[]{0x10, (byte) 0x8B, 12, 0, 1, (byte) 128, 82, 71, 0, 0, 1,
                (byte) (time >> 24), (byte) (time >> 16), (byte) (time >> 8), (byte) time, 8};
    }

    /** A time near the given one whose bytes the blood parser does not take for an empty place. */
    private static long readingTime(long near) {
        long time = near;
        while ((time >> 16 & 0xFF) == 0x43 || (time >> 8 & 0xFF) == 0x13 || (time & 0xFF) == 0x80
                || (time >> 16 & 0xFF) == 0xFF || (time >> 8 & 0xFF) == 0xFF || (time & 0xFF) == 0xFF) {
            time -= 3601;
        }
        return time;
    }

    @Test
    public void bloodPlacesWithoutAReadingOfThisDecadeAreDropped() {
        WDKDataManager.mDeviceModel = "PW326";
        WDKDataManager.mUserNum = "1";
        WDKParseManagerBlood parser = WDKParseManagerBlood.getInstance();
        long measured = readingTime(NOW - 3600);

        Map<String, Object> reading = parser.parseBloodData(bloodPlace(measured));
        assertEquals("1", reading.get("userNum"));
        assertEquals(128, reading.get("shrinkBlood"));
        assertEquals(82, reading.get("expandBlood"));
        assertEquals(71, reading.get("pulse"));
        assertEquals(WDKTool.formatDate("yyyyMMdd HH:mm:ss", measured * 1000), reading.get("measureTime"));
        // an empty place, a time not after 2010, a time to come (two days on: readingTime may step
        // back by up to about 19 hours, and an hour on could so become a time past)
        assertTrue(parser.parseBloodData(bloodPlace(0xFFFFFFFFL)).isEmpty());
        assertTrue(parser.parseBloodData(bloodPlace(1262275200L)).isEmpty());
        assertTrue(parser.parseBloodData(bloodPlace(readingTime(NOW + 2 * 86400))).isEmpty());
    }

    @Test
    public void placesThreeAndFourOfAPw668AreItsSecondUser() {
        WDKDataManager.mDeviceModel = "PW668";
        WDKDataManager.mUserNum = "4";
        assertEquals("2", WDKParseManagerBlood.getInstance().parseBloodData(bloodPlace(readingTime(NOW - 3600))).get("userNum"));
    }

    /** The glucose meter's answer to "read": a header (count, length, byte sum), then 14-byte readings of mmol/L x 10. */
    private static byte[] glucoseAnswer(long[] times, int[] values) {
        byte[] records = new byte[14 * times.length];
        int sum = 0;
        for (int i = 0; i < times.length; i++) {
            byte[] r = {0x10, (byte) 0x80, 10, 0, (byte) (times[i] >> 24), (byte) (times[i] >> 16), (byte) (times[i] >> 8), (byte) times[i],
                    0, (byte) (values[i] >> 8), (byte) values[i], 1, 0, 0};
            System.arraycopy(r, 0, records, 14 * i, 14);
            for (byte b : r) {
                sum += b & 0xFF;
            }
        }
        byte[] head = {0x10, (byte) 0x80, 8, 0, 0, (byte) times.length, (byte) (records.length >> 8), (byte) records.length,
                (byte) (sum >> 24), (byte) (sum >> 16), (byte) (sum >> 8), (byte) sum};
        byte[] answer = Arrays.copyOf(head, head.length + records.length);
        System.arraycopy(records, 0, answer, head.length, records.length);
        return answer;
    }

    @Test
    public void glucoseAnswerIsWholeOnlyWhenItsReadingsAddUp() {
        byte[] answer = glucoseAnswer(new long[]{NOW - 7200, NOW - 3600}, new int[]{65, 112});
        assertFalse(WDKTool.isAllValue(Arrays.copyOf(answer, 20)));
        assertTrue(WDKTool.isAllValue(answer));
        assertEquals(2, WDKDataManager.mGlucoseMemoryCount);
        answer[answer.length - 4] ^= 0x01; // a reading's byte changed on the way
        assertFalse(WDKTool.isAllValue(answer));
    }

    @Test
    public void glucoseReadingsMoreThanTenDaysAheadAreDropped() {
        WDKParseManagerGlucose parser = WDKParseManagerGlucose.getInstance();
        List<byte[]> readings = parser.preParseGlucoseData(glucoseAnswer(new long[]{NOW - 3600, NOW + 11 * 86400}, new int[]{65, 112}));
        assertEquals(2, readings.size());
        Map<String, Object> reading = parser.parseGlucoseData(readings.get(0));
        assertEquals("6.5", reading.get("glucoseData"));
        assertEquals(WDKTool.formatDate("yyyyMMdd HH:mm:ss", (NOW - 3600) * 1000), reading.get("recordTime"));
        assertTrue(parser.parseGlucoseData(readings.get(1)).isEmpty());
    }
}
