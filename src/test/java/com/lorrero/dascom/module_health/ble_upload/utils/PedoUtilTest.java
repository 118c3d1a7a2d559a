/*
 * Checks how PedoUtil reads pedometer replies: a settings reply parsed into a PedometerDevice, the
 * battery bytes of two device models judged against a low-voltage warning, and record date fields
 * accepted or refused. Each test calls the static helpers directly on hand-built byte arrays, with
 * no device or connection involved.
 */
package com.lorrero.dascom.module_health.ble_upload.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Bluetooth pedometer's replies as the upload reads them: settings, battery and record dates. */
@RunWith(RobolectricTestRunner.class)
public class PedoUtilTest {

    @Test
    public void newSettingsLayoutHasThreeByteGoals() {
        byte[] reply = {0x5A, 0, 0, 0, 0, 60, 70, 1, 8, 6, 8, 0, 0x0B, (byte) 0xB8, 18, 21, 0, 0x07, (byte) 0xD0, 3};
        // The flag passed as true picks the reply layout the test is named for; step goals of
        // 8000, 3000 and 2000 cannot fit in one byte, so each must be read from several.
        PedometerDevice device = PedoUtil.parseConfigParams(reply, true, new PedometerDevice());
        assertEquals(60, (int) device.getWeight());
        assertEquals(70, device.getStepWidth());
        assertEquals(8000, device.getGoalStepNum());
        assertEquals(3000, device.getMorningGoalStepNum());
        assertEquals(18, device.getEveningBegin());
        assertEquals(2000, device.getEveningGoalStepNum());
        assertEquals(3, device.getSensitivity());
    }

    @Test
    public void batteryUnderTwoAndAHalfVoltsIsLow() {
        // 711 * 3.6 / 1024 = 2.4996 V
        assertTrue(PedoUtil.isWarningLowBattery(new byte[]{0, 0, 0, 0, 0, 2, (byte) 0xC7}, "TW720"));
        // 800 * 3.6 / 1024 = 2.81 V
        assertFalse(PedoUtil.isWarningLowBattery(new byte[]{0, 0, 0, 0, 0, 3, 0x20}, "TW720"));
        // TW776 counts the other way: 5939.2 / 2048 + 0.2 = 3.1 V
        assertFalse(PedoUtil.isWarningLowBattery(new byte[]{0, 0, 0, 0, 0, 8, 0}, "TW776"));
        // A reply of only three bytes is not reported as a low battery.
        assertFalse(PedoUtil.isWarningLowBattery(new byte[]{0, 0, 2}, "TW720"));
    }

    @Test
    public void recordWithImpossibleDateIsRefused() {
        assertTrue(PedoUtil.isDateFormatRight((byte) 26, (byte) 12, (byte) 12, (byte) 0, true));
        assertTrue(PedoUtil.isDateFormatRight((byte) 26, (byte) 12, (byte) 12, (byte) 23, false));
        // February 30 and hour 25 are refused, while both valid dates are accepted, one with the
        // last argument true and one with it false.
        assertFalse(PedoUtil.isDateFormatRight((byte) 26, (byte) 2, (byte) 30, (byte) 0, true));
        assertFalse(PedoUtil.isDateFormatRight((byte) 26, (byte) 12, (byte) 12, (byte) 25, false));
    }
}
