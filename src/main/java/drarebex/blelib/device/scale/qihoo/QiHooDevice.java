package drarebex.blelib.device.scale.qihoo;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

import drarebex.blelib.device.GattTransport;
import drarebex.blelib.utils.ByteUtils;

/**
 * GATT link of the QiHoo scale. Its frames are those QiHooProtocolUtils builds: 0xA5 0x5A, the
 * frame length (CRC included), a type byte, the command, the data and a CRC16 over the rest. A
 * frame whose CRC fails is dropped. The command and data of each good frame go to the data
 * listener as upper-case hex; every notification also goes, raw, to the test listener.
 */
public class QiHooDevice extends GattTransport {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private StatusListener statusListener;
    private DataListener dataListener;
    private TestDataListener testDataListener;

    public QiHooDevice() {
        super("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe4-0000-1000-8000-00805f9b34fb",
                "0000ffe9-0000-1000-8000-00805f9b34fb");
    }

    public interface StatusListener {
        void OnStatus(String status);
    }

    public interface DataListener {
        void OnDATA(String cmd, String data);
    }

    public interface TestDataListener {
        void OnDATA(String cmd, String data);
    }

    public void setOnServiceDisplayStatus(StatusListener listener) {
        statusListener = listener;
    }

    public void setOnServiceDisplayDATA(DataListener listener) {
        dataListener = listener;
    }

    public void setOnTestDATA(TestDataListener listener) {
        testDataListener = listener;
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
        if (v == null || v.length < 7) {
            return;
        }
        final String raw = ByteUtils.bytesToHexString(v).toUpperCase();
        final String cmd = ByteUtils.toHexString(v[4]).toUpperCase();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (testDataListener != null) {
                    testDataListener.OnDATA(cmd, raw);
                }
            }
        });
        int length = v[2] & 0xFF;
        if ((v[0] & 0xFF) != 0xA5 || (v[1] & 0xFF) != 0x5A || length != v.length) {
            return;
        }
        byte[] body = Arrays.copyOfRange(v, 0, length - 2);
        byte[] crc = QiHooProtocolUtils.byteCRC16V2(body);
        if (crc == null || crc[0] != v[length - 2] || crc[1] != v[length - 1]) {
            return;
        }
        final String data = raw.substring(10, (length - 2) * 2);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dataListener != null) {
                    dataListener.OnDATA(cmd, data);
                }
            }
        });
    }
}
