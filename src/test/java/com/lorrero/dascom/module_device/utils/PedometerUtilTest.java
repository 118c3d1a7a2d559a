package com.lorrero.dascom.module_device.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a pedometer's serial, its Bluetooth name and the clock command are encoded. */
@RunWith(RobolectricTestRunner.class)
public class PedometerUtilTest {

    @Test
    public void bluetoothNameIsMadeFromTheSerialsDecimalTriples() {
        // TW313: triples 3..7 in hex
        assertEquals("DS0102030406", PedometerUtil.getBleName("TW313", "068000003001002003004006"));
        // TW776: triple 3 and triples 8..11
        assertEquals("DS010a0b0cff", PedometerUtil.getBleName("TW776", "068000003001002003004006010011012255"));
        assertEquals("", PedometerUtil.getBleName("", "068000003001002003004006"));
    }

    @Test
    public void clockCommandCarriesTypeChecksumAndHexFields() {
        // 2026-12-12 09:30:05: sum 26+12+12+9+30+5 = 94 = 0x5e
        assertEquals("1Af2075e001a0c0c091e05", PedometerUtil.changeDeviceTimeCmd("20261212093005", "TW313"));
        assertEquals("10F2075e001a0c0c091e05", PedometerUtil.changeDeviceTimeCmd("20261212093005", "TW776"));
        assertNull(PedometerUtil.changeDeviceTimeCmd("202612120930", "TW313"));
    }

    /** A TW776's settings read and written back unchanged: the command carries the bytes it read (recipe on, both windows). */
    @Test
    public void tw776SettingsReadAndWrittenBackAreKept() {
        // 60 kg, 70 cm, 8000 steps, sensitivity 3, recipe on (0xAA), 6..8 for 3000 steps, 18..20 for 4000
        byte[] read = {0x10, 0x31, 0x10, 0, 0, 60, 70, 8, 3, (byte) 0xAA, 6, 8, 0, 0x0B, (byte) 0xB8, 18, 20, 0, 0x0F, (byte) 0xA0};
        StringBuilder fields = new StringBuilder();
        for (int i = 5; i < read.length; i++) {
            fields.append(String.format("%02x", read[i] & 0xFF));
        }
        String cmd = PedometerUtil_TW776.getConfigParamsChangeCmd(
                PedometerUtil_TW776.parseConfigParams(read, new com.lorrero.dascom.module_device.entity.PedometerDevice()));
        assertTrue(cmd, cmd.endsWith(fields.toString()));
    }

    @Test
    public void singleOrDoubleUserModelsAreKnownByTheirSerialCode() {
        assertTrue(PedometerUtil.isSingleOrDoubleUser("068000003011002"));
        assertFalse(PedometerUtil.isSingleOrDoubleUser("068000003001002"));
        assertFalse(PedometerUtil.isSingleOrDoubleUser("06800000301"));
    }
}
