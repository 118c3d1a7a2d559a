/*
 * Wraps one connection event kind in an object whose kind is fixed at construction, since no
 * setter exists.
 */
package drarebex.blelib.model;

public class ConnectionEvent {
    public enum ConnectionEventType {
        RECONNECTION,
        STATE_CONNECTED,
        STATE_DISCONNECTED,
        STATE_CONNECT_FAILURE
    }

    private ConnectionEventType eventType;

    public ConnectionEventType getEventType() {
        return eventType;
    }

    public ConnectionEvent(ConnectionEventType eventType) {
        this.eventType = eventType;
    }
}
