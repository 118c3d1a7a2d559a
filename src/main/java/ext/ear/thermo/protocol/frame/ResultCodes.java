package ext.ear.thermo.protocol.frame;

/**
 * The answers the app sends the ear thermometer, each a whole frame (see FrameParser): ack of its
 * hello, ack of the records it sent, the time-set command with the phone's time, the request for
 * the device check and the request for all stored records.
 */
public class ResultCodes {
    static final int CMD_ACK = 0x10;
    static final int CMD_DATA_ACK = 0x11;
    static final int CMD_SET_TIME = 0x12;
    static final int CMD_VERIFY = 0x13;
    static final int CMD_ALL_DATA = 0x14;

    public static byte[] getAckCode() {
        return FrameParser.frame(CMD_ACK, new byte[0]);
    }

    public static byte[] getDataCode() {
        return FrameParser.frame(CMD_DATA_ACK, new byte[0]);
    }

    public static byte[] getTimeSetCode() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return FrameParser.frame(CMD_SET_TIME, new byte[]{
                (byte) (c.get(java.util.Calendar.YEAR) - 2000), (byte) (c.get(java.util.Calendar.MONTH) + 1),
                (byte) c.get(java.util.Calendar.DAY_OF_MONTH), (byte) c.get(java.util.Calendar.HOUR_OF_DAY),
                (byte) c.get(java.util.Calendar.MINUTE), (byte) c.get(java.util.Calendar.SECOND)});
    }

    public static byte[] getVerifiedCode() {
        return FrameParser.frame(CMD_VERIFY, new byte[0]);
    }

    public static byte[] getAllDataCode() {
        return FrameParser.frame(CMD_ALL_DATA, new byte[0]);
    }
}
