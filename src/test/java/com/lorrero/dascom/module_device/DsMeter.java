package com.lorrero.dascom.module_device;

import com.lorrero.sdk.btmanager.WDKBTConstant;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A Bluetooth meter speaking the frames the SDK's WDKDevice writes and parses: the app writes
 * [0x10, command, length, sum, data...] in 20-byte packets (a rename: [0x1A, ...] on the config
 * characteristic); the meter answers [0x10, command, length, error, data...] on its read
 * characteristic, each answer after the one before. It answers what every such meter answers
 * (connect, type and model, its number, version, state, clock, clock set, disconnect, rename);
 * its kind answers the rest.
 */
public abstract class DsMeter extends BleAir.Peripheral {
    private final int type;
    private final String model;
    private final byte[] number;
    private final ExecutorService radio = Executors.newSingleThreadExecutor();
    private byte[] pending;
    /** The meter's clock in epoch seconds, as it was last set (an hour behind at first). */
    public volatile long clock = System.currentTimeMillis() / 1000 - 3600;

    /**
     * A meter of the device type (5 blood pressure, 6 glucose) and 5-letter model, its number the
     * bytes the app reads as its serial, advertising the service under the name.
     */
    protected DsMeter(String mac, String name, UUID service, int type, String model, byte... number) {
        super(BleAir.device(mac, name), service,
                new UUID[]{WDKBTConstant.DS_NORMAL_READ_UUID, WDKBTConstant.DS_CONFIG_READ_UUID},
                new UUID[]{WDKBTConstant.DS_NORMAL_WRITE_UUID, WDKBTConstant.DS_CONFIG_WRITE_UUID});
        this.type = type;
        this.model = model;
        this.number = number;
    }

    @Override
    protected final synchronized void received(UUID characteristic, byte[] chunk) {
        byte[] value = pending == null ? chunk : concat(pending, chunk);
        if (value.length < 4 || value.length < 4 + (value[2] & 0xFF)) {
            pending = value;
            return;
        }
        pending = null;
        byte[] data = Arrays.copyOfRange(value, 4, value.length);
        if (value[0] == 0x1A) { // rename: its config mode, then its new name
            send(new byte[]{0x1A, value[1], 0, 0}, 20);
            return;
        }
        switch (value[1]) {
            case 0x01:
                answer(0x01, concat(new byte[]{0}, number));
                break;
            case 0x02:
                answer(0x02, concat(new byte[]{0, (byte) type}, model.getBytes(StandardCharsets.US_ASCII)));
                break;
            case 0x14: // firmware 1.0.0.0
                answer(0x14, 1, 0, 0, 0);
                break;
            case 0x08: // working, battery 80 %, level 3
                answer(0x08, 0, 0, 0, 80, 3, 0, 0);
                break;
            case 0x1D:
                answer(0x1D, (int) (clock >> 24), (int) (clock >> 16), (int) (clock >> 8), (int) clock);
                break;
            case 0x1E: // time zone, then the time in seconds
                clock = (data[1] & 0xFFL) << 24 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 8 | (data[4] & 0xFF);
                answer(0x1E);
                break;
            case 0x03:
            case 0x04:
                answer(value[1]);
                break;
            default:
                command(value[1], data);
                break;
        }
    }

    /** A command of the meter's own kind, with its data. */
    protected abstract void command(byte command, byte[] data);

    /** Answers the command: [0x10, command, length, error 0, data...]. */
    protected void answer(int command, int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        answer(command, bytes);
    }

    protected void answer(int command, byte[] data) {
        send(concat(new byte[]{0x10, (byte) command, (byte) data.length, 0}, data), 20);
    }

    /** Notifies the bytes a little later, in packets of at most that size, after what was sent before. */
    protected void send(byte[] bytes, int packet) {
        radio.execute(() -> {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
            for (int from = 0; from < bytes.length; from += packet) {
                notify(WDKBTConstant.DS_NORMAL_READ_UUID, Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + packet)));
            }
        });
    }

    protected static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
