package drarebex.blelib.device.scale.fatblelib;

import android.os.Handler;
import android.os.Looper;

import drarebex.blelib.device.GattTransport;
import drarebex.blelib.model.BodyFatData;

/**
 * GATT link of the body fat scale. Every frame both ways is 0xA5, a command byte, its parameters
 * and a checksum: the low byte of the sum of the bytes before it. Commands: 0x30 set date
 * (year-2000, month, day), 0x31 set time (hour, minute, second), 0x32 start a fat test (sex, age,
 * height, unit), 0x33 send the stored results of a user. The scale acknowledges 0x30, 0x31 and
 * 0x32 with the command and a result byte (0 = done), sends each stored result as 0x34 (user,
 * then weight, fat, water, muscle, bone and BMR as two bytes each, then a four-byte time) and
 * ends with 0x35.
 */
public class BleFatViseBluetooth extends GattTransport {
    static final int HEAD = 0xA5;
    static final int CMD_DATE = 0x30;
    static final int CMD_TIME = 0x31;
    static final int CMD_FAT_TEST = 0x32;
    static final int CMD_DATA_COMMUN = 0x33;
    static final int CMD_RECORD = 0x34;
    static final int CMD_RECORD_END = 0x35;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnServiceDisplayStatus statusListener;
    private OnServiceDisplayDATA dataListener;

    public BleFatViseBluetooth() {
        super("0000ffc0-0000-1000-8000-00805f9b34fb", "0000ffc2-0000-1000-8000-00805f9b34fb",
                "0000ffc1-0000-1000-8000-00805f9b34fb");
    }

    public interface OnServiceDisplayStatus {
        void OnStatus(String status);
    }

    public interface OnServiceDisplayDATA {
        void OnDATA(BodyFatData bodyfatData);
    }

    public void setOnServiceDisplayStatus(OnServiceDisplayStatus listener) {
        statusListener = listener;
    }

    public void setOnServiceDisplayDATA(OnServiceDisplayDATA listener) {
        dataListener = listener;
    }

    public void SynchronizeDateBuffer(int year, int month, int day) {
        write(frame(CMD_DATE, year % 100, month, day));
    }

    public void SynchronizeTimeBuffer(int hour, int minute, int second) {
        write(frame(CMD_TIME, hour, minute, second));
    }

    public void FatTestBuffer(int sex, int age, int height, int unit) {
        write(frame(CMD_FAT_TEST, sex, age, height, unit));
    }

    public void DataCommunBuffer(int userID) {
        write(frame(CMD_DATA_COMMUN, userID));
    }

    static byte[] frame(int cmd, int... params) {
        byte[] out = new byte[params.length + 3];
        out[0] = (byte) HEAD;
        out[1] = (byte) cmd;
        for (int i = 0; i < params.length; i++) {
            out[2 + i] = (byte) params[i];
        }
        out[out.length - 1] = checksum(out, out.length - 1);
        return out;
    }

    static byte checksum(byte[] data, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += data[i] & 0xFF;
        }
        return (byte) sum;
    }

    @Override
    protected void onStatus(final String status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.OnStatus(status);
                }
            }
        });
    }

    @Override
    protected void onData(byte[] v) {
        if (v == null || v.length < 3 || (v[0] & 0xFF) != HEAD || checksum(v, v.length - 1) != v[v.length - 1]) {
            return;
        }
        int cmd = v[1] & 0xFF;
        boolean done = v.length > 3 && v[2] == 0;
        switch (cmd) {
            case CMD_DATE:
                onStatus(done ? "result-status-date" : "result-status-dateError");
                break;
            case CMD_TIME:
                onStatus(done ? "result-status-time" : "result-status-timeError");
                break;
            case CMD_FAT_TEST:
                onStatus(done ? "result-status-fatTest" : "result-status-fatTestError");
                break;
            case CMD_RECORD:
                if (v.length < 20) {
                    return;
                }
                final BodyFatData data = new BodyFatData();
                data.userId = v[2] & 0xFF;
                data.weight = u16(v, 3);
                data.fat = u16(v, 5);
                data.moisture = u16(v, 7);
                data.muscle = u16(v, 9);
                data.bone = u16(v, 11);
                data.bmr = u16(v, 13);
                data.time = ((long) u16(v, 15) << 16) | u16(v, 17);
                onStatus("result-status-dataCommun");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dataListener != null) {
                            dataListener.OnDATA(data);
                        }
                    }
                });
                break;
            case CMD_RECORD_END:
                onStatus("result-status-dataCommunEnd");
                break;
            default:
                break;
        }
    }

    private static int u16(byte[] v, int pos) {
        return ((v[pos] & 0xFF) << 8) | (v[pos + 1] & 0xFF);
    }
}
