/*
 * Singleton transport for the band, all of whose traffic goes out through write. Packets that find
 * the band disconnected sit in mSendDataList; the connect status sends them in order before the
 * StatusListener hears of the connection, and every status reaches that listener through the main
 * thread's Handler. Incoming notifications are ignored here.
 */
package drarebex.blelib.device.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.device.GattTransport;

/**
 * GATT link of the band that BleCommands drives. Packets written while the band is not connected
 * wait in the send list and go out, in order, once it connects.
 */
public class BleManager extends GattTransport {
    private static BleManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<byte[]> mSendDataList = new ArrayList<>();
    private StatusListener statusListener;

    private BleManager() {
        super("6e400001-b5a3-f393-e0a9-e50e24dcca9e", "6e400003-b5a3-f393-e0a9-e50e24dcca9e",
                "6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /**
     * The boolean from initialize is dropped, so a missing adapter only shows later when connect
     * returns false.
     */
    public void init(Context context) {
        initialize(context);
    }

    public interface StatusListener {
        void OnStatus(String status);
    }

    public void setOnServiceDisplayStatus(StatusListener listener) {
        statusListener = listener;
    }

    public boolean isConnected() {
        return ismConnect() == STATE_CONNECTED;
    }

    /**
     * Returns the live list, not a copy; changes made through it change what flush sends.
     */
    public List<byte[]> getmSendDataList() {
        return mSendDataList;
    }

    public synchronized boolean write(byte[] data) {
        if (!isConnected()) {
            // Returns false even though the packet is kept and goes out on the next connect.
            mSendDataList.add(data);
            return false;
        }
        return super.write(data);
    }

    public synchronized void clear() {
        mSendDataList.clear();
    }

    private synchronized void flush() {
        // Copying and then clearing sends each stored packet once; super.write is used so a packet
        // can never go back into the list.
        List<byte[]> pending = new ArrayList<>(mSendDataList);
        mSendDataList.clear();
        for (byte[] data : pending) {
            super.write(data);
        }
    }

    @Override
    protected void onStatus(final String status) {
        // "result-status-connect" matches, but "result-status-disconnect" does not, because its
        // last eight characters are "sconnect".
        if (status.endsWith("-connect")) {
            flush();
        }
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
    protected void onData(byte[] value) {
    }
}
