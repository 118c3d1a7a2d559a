/*
 * Drives SerialInputOutputManager one step at a time against a fake USB serial port. Each step
 * reads what the port hands out, and the listener collects the frames cut from the stream and any
 * run errors. The tests cover a frame split over two reads behind noise, a queued command written
 * out in framed form, the timeout error when no reply comes, and the glucose manager skipping that
 * timeout while its static record-download flag is set.
 */
package com.lorrero.dascom.lib_base.otg.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.otg.utils.SugarDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

/** The wired meters' frames, as the serial manager cuts them out of what the port reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SerialInputOutputManagerTest {

    /** A port that hands out the given reads and keeps what is written. */
    static class Port extends UsbSerialDriver {
        /**
         * Each queued array is the result of one read call, and written keeps every buffer passed
         * to write, in order.
         */
        final ArrayDeque<byte[]> reads = new ArrayDeque<>();
        final List<byte[]> written = new ArrayList<>();

        Port() {
            super(null, null);
        }

        @Override
        public void open() {
        }

        @Override
        public void close() {
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) {
            byte[] next = reads.poll();
            if (next == null) {
                // An empty queue reads as zero bytes, like a read that timed out with no data.
                return 0;
            }
            // The whole queued array is copied, so it must fit the manager's read buffer.
            System.arraycopy(next, 0, dest, 0, next.length);
            return next.length;
        }

        @Override
        public int write(byte[] src, int timeoutMillis) {
            written.add(src);
            return src.length;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) {
        }
    }

    private final List<byte[]> frames = new ArrayList<>();
    private final List<Exception> errors = new ArrayList<>();
    private final SerialInputOutputManager.Listener listener = new SerialInputOutputManager.Listener() {
        @Override
        public void onNewData(byte[] data) {
            frames.add(data);
        }

        @Override
        public void onRunError(Exception e) {
            errors.add(e);
        }
    };

    @Test
    public void frameSplitOverReadsIsHandedOnWhole() throws Exception {
        Port port = new Port();
        SerialInputOutputManager manager = new SerialInputOutputManager(port, listener);
        // noise, then a time reply whose payload holds a doubled DLE (a data byte 0x10)
        byte[] frame = {0x10, 0x02, 0x25, 0x02, 0x10, 0x10, 0x05, 0x3C, 0x10, 0x03};
        // The first read is noise, including a DLE not followed by STX, and none of it may appear
        // in the delivered frame.
        port.reads.add(new byte[]{0x55, 0x10, 0x01});
        // The frame is cut after its first five bytes, between the two DLEs of the doubled pair,
        // so the manager must hold the partial frame across reads.
        port.reads.add(java.util.Arrays.copyOfRange(frame, 0, 5));
        port.reads.add(java.util.Arrays.copyOfRange(frame, 5, frame.length));
        for (int i = 0; i < 3; i++) {
            manager.step();
        }

        assertEquals(1, frames.size());
        // The frame reaches the listener exactly as it was read, with the doubled DLE still
        // doubled.
        assertArrayEquals(frame, frames.get(0));
    }

    @Test
    public void commandsGoOutThroughThePort() throws Exception {
        Port port = new Port();
        SerialInputOutputManager manager = new SerialInputOutputManager(port, listener);
        byte[] request = SugarDataUtil.formatData(SugarDataUtil.SUGAR_GET_MACHINE_REQ, new byte[8], 8);
        manager.writeAsync(request);
        // One step flushes the queued write to the port.
        manager.step();

        assertEquals(1, port.written.size());
        // DLE STX, code 12, length 1, payload 0, checksum 12 + 1, DLE ETX
        assertArrayEquals(new byte[]{0x10, 0x02, 0x12, 0x01, 0x00, 0x13, 0x10, 0x03}, port.written.get(0));
    }

    @Test
    public void unansweredCommandIsReported() throws Exception {
        Port port = new Port();
        SerialInputOutputManager manager = new SerialInputOutputManager(port, listener);
        // Setting the last send time just past REPLY_TIMEOUT_MS makes the next step find the reply
        // overdue.
        manager.setLastClickTime(System.currentTimeMillis() - SerialInputOutputManager.REPLY_TIMEOUT_MS - 1);
        manager.step();

        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof TimeoutException);
    }

    @Test
    public void recordDownloadIsNotTimedOut() throws Exception {
        Port port = new Port();
        GlucoseSerialInputOutputManager manager = new GlucoseSerialInputOutputManager(port, listener);
        GlucoseSerialInputOutputManager.isreadserialtata = true;
        try {
            manager.setLastClickTime(System.currentTimeMillis() - SerialInputOutputManager.REPLY_TIMEOUT_MS - 1);
            manager.step();
            assertTrue(errors.isEmpty());
        } finally {
            // The flag is static, so it is reset in finally to keep it from leaking into other
            // tests.
            GlucoseSerialInputOutputManager.isreadserialtata = false;
        }
    }
}
