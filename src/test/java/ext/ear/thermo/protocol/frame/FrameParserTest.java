/*
 * Tests FrameParser on a last-records frame that it builds itself. Parsing the intact frame fills
 * records with one reading; a changed last byte makes parse return 0 and leaves records empty.
 */
package ext.ear.thermo.protocol.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The ear thermometer's frames: records read from a good frame, a bad checksum refused. */
public class FrameParserTest {

    /** The last-records frame with one reading: 2026-12-12 08:30, 36.7 degrees. */
    private static byte[] lastRecord() {
        // Record bytes: year 26, month 12, day 12, 08:30, then 0x016F = 367 tenths, read as 36.7.
        return FrameParser.frame(0x02, new byte[]{26, 12, 12, 8, 30, 0x01, 0x6F});
    }

    @Test
    public void recordFrameIsRead() {
        FrameParser parser = new FrameParser();
        byte[] frame = lastRecord();

        assertEquals(2, parser.parse(frame, frame.length));
        assertEquals(1, parser.records.size());
        assertEquals("2026-12-12 08:30:00", parser.records.get(0).m_saveDate);
        assertEquals(36.7, parser.records.get(0).m_data, 0.001);
    }

    @Test
    public void frameWithWrongChecksumIsRefused() {
        FrameParser parser = new FrameParser();
        byte[] frame = lastRecord();
        // Raising the last byte by one breaks the checksum the frame ends with.
        frame[frame.length - 1]++;

        assertEquals(0, parser.parse(frame, frame.length));
        assertTrue(parser.records.isEmpty());
    }
}
