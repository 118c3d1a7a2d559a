package com.lorrero.dascom.lib_base.otg.manager;

import android.os.SystemClock;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Runs a serial port (submit it to an executor): sends the commands given to writeAsync, each
 * after its delay, and hands the listener each whole frame the device sends. A frame runs from
 * DLE STX (0x10 0x02) to DLE ETX (0x10 0x03); inside it a data byte 0x10 comes doubled, so a
 * doubled DLE never ends a frame. When setLastClickTime marks a command as sent and no frame
 * follows within REPLY_TIMEOUT_MS, the listener gets a TimeoutException, unless isreadserialtata
 * says the device is busy sending its stored records.
 */
public class SerialInputOutputManager implements Runnable {
    public static final long REPLY_TIMEOUT_MS = 5000;
    public static volatile boolean isreadserialtata = false;
    static final int DLE = 0x10;
    static final int STX = 0x02;
    static final int ETX = 0x03;
    private static final int READ_TIMEOUT_MS = 200;

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialDriver driver;
    private final Listener listener;
    private final byte[] readBuffer = new byte[4096];
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
    private final java.util.List<Pending> writes = new java.util.ArrayList<>();
    private volatile boolean running = true;
    private volatile long lastClickTime = -1;
    private boolean dlePending;

    private static final class Pending {
        final byte[] data;
        final long due;

        Pending(byte[] data, long due) {
            this.data = data;
            this.due = due;
        }
    }

    public SerialInputOutputManager(UsbSerialDriver driver, Listener listener) {
        this.driver = driver;
        this.listener = listener;
    }

    public void writeAsync(byte[] data) {
        writeAsync(data, 0);
    }

    public void writeAsync(byte[] data, long delayMillis) {
        synchronized (writes) {
            writes.add(new Pending(data.clone(), SystemClock.uptimeMillis() + delayMillis));
        }
    }

    /** When the last command went out; -1 once it was answered. */
    public void setLastClickTime(long time) {
        this.lastClickTime = time;
    }

    public void stop() {
        running = false;
    }

    /** Whether the reply timeout applies now. */
    protected boolean awaitingReply() {
        return !isreadserialtata && lastClickTime != -1;
    }

    @Override
    public void run() {
        while (running) {
            try {
                step();
            } catch (IOException e) {
                running = false;
                listener.onRunError(e);
            }
        }
    }

    void step() throws IOException {
        Pending next = null;
        synchronized (writes) {
            for (Pending p : writes) {
                if (p.due <= SystemClock.uptimeMillis()) {
                    next = p;
                    break;
                }
            }
            writes.remove(next);
        }
        if (next != null) {
            driver.write(next.data, 1000);
        }
        int n = driver.read(readBuffer, READ_TIMEOUT_MS);
        for (int i = 0; i < n; i++) {
            take(readBuffer[i] & 0xFF);
        }
        long sent = lastClickTime;
        if (sent != -1 && awaitingReply() && System.currentTimeMillis() - sent > REPLY_TIMEOUT_MS) {
            lastClickTime = -1;
            listener.onRunError(new TimeoutException("no reply from the device"));
        }
    }

    /** Adds one byte to the frame being read; hands the frame on when DLE ETX ends it. */
    void take(int b) {
        if (frame.size() == 0) {
            if (b == DLE) {
                frame.write(b);
            }
            return;
        }
        if (frame.size() == 1) {
            if (b == STX) {
                frame.write(b);
            } else {
                frame.reset();
                if (b == DLE) {
                    frame.write(b);
                }
            }
            return;
        }
        frame.write(b);
        if (dlePending) {
            dlePending = false;
            if (b == ETX) {
                byte[] whole = frame.toByteArray();
                frame.reset();
                listener.onNewData(whole);
            }
            // DLE DLE is a data byte 0x10
        } else if (b == DLE) {
            dlePending = true;
        }
    }
}
