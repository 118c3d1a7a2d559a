package app.device.glucose;

import app.ble.sdk.device.protocol.ReceivedPacket;

/** The same envelope under the names this driver reads it by. */
public class ProtocolFrame extends ReceivedPacket {

    public ProtocolFrame(String response, String syncResponse, String payload) {
        super(response, syncResponse, payload);
    }

    public String getSendData() {
        return getResponse();
    }

    public String getTimeSyncData() {
        return getSyncResponse();
    }

    public String getReqSendData() {
        return getPayload();
    }
}
