package app.ble.sdk.device.protocol;

/**
 * One envelope a meter sent, as SN_ReceiveProtobufLib read it: the acknowledgement to send back
 * (response), the answer to a time-sync request (syncResponse) and the SN frame it carried
 * (payload), each as hex and empty when the envelope had none.
 */
public class ReceivedPacket {
    private final String response;
    private final String syncResponse;
    private final String payload;

    public ReceivedPacket(String response, String syncResponse, String payload) {
        this.response = response;
        this.syncResponse = syncResponse;
        this.payload = payload;
    }

    public String getResponse() {
        return response;
    }

    public String getSyncResponse() {
        return syncResponse;
    }

    public String getPayload() {
        return payload;
    }
}
