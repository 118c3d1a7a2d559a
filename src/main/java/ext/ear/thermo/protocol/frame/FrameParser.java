package ext.ear.thermo.protocol.frame;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.com.contec.jar.eartemperture.EarTempertureDataJar;

/**
 * Reads the ear thermometer's frames: 0xAA, a command byte, a length byte N, N data bytes and a
 * checksum (the low byte of the sum of command, length and data). parse gives what the frame
 * says, 0 for a frame it can't read:
 * 1 records, more to come; 2 the last records; 3 time set; 4 time not set; 5 records deleted;
 * 6 records not deleted; 7 no records; 8 device checked; 9 ready to send all records.
 * A record is seven bytes: year - 2000, month, day, hour, minute and the temperature in tenths of
 * a degree (two bytes, high first); records are added to {@link #records}.
 */
public class FrameParser {
    static final int HEAD = 0xAA;
    static final int CMD_RECORDS = 0x01;
    static final int CMD_LAST_RECORDS = 0x02;
    static final int RECORD_SIZE = 7;

    public final List<EarTempertureDataJar> records = new ArrayList<>();

    public int parse(byte[] packet, int len) {
        if (packet == null || len < 4 || len > packet.length || (packet[0] & 0xFF) != HEAD) {
            return 0;
        }
        int cmd = packet[1] & 0xFF;
        int n = packet[2] & 0xFF;
        if (len != n + 4 || checksum(packet, 1, 3 + n) != packet[3 + n]) {
            return 0;
        }
        if (cmd == CMD_RECORDS || cmd == CMD_LAST_RECORDS) {
            for (int i = 3; i + RECORD_SIZE <= 3 + n; i += RECORD_SIZE) {
                EarTempertureDataJar record = new EarTempertureDataJar();
                record.m_saveDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d %02d:%02d:00",
                        2000 + (packet[i] & 0xFF), packet[i + 1] & 0xFF, packet[i + 2] & 0xFF,
                        packet[i + 3] & 0xFF, packet[i + 4] & 0xFF);
                record.m_data = ((packet[i + 5] & 0xFF) * 256 + (packet[i + 6] & 0xFF)) / 10.0;
                records.add(record);
            }
        }
        return cmd >= 1 && cmd <= 9 ? cmd : 0;
    }

    static byte[] frame(int cmd, byte[] data) {
        byte[] out = new byte[data.length + 4];
        out[0] = (byte) HEAD;
        out[1] = (byte) cmd;
        out[2] = (byte) data.length;
        System.arraycopy(data, 0, out, 3, data.length);
        out[out.length - 1] = checksum(out, 1, out.length - 1);
        return out;
    }

    static byte checksum(byte[] data, int start, int end) {
        int sum = 0;
        for (int i = start; i < end; i++) {
            sum += data[i] & 0xFF;
        }
        return (byte) sum;
    }
}
