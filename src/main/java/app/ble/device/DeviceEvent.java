package app.ble.device;

/** A step a connection reports to its DeviceCallback, e.g. that a write it asked for was done. */
public class DeviceEvent {
    public final String name;
    public final int code;
    public final Object data;

    public DeviceEvent(String name) {
        this(name, 0, null);
    }

    public DeviceEvent(String name, int code, Object data) {
        this.name = name;
        this.code = code;
        this.data = data;
    }

    @Override
    public String toString() {
        return "DeviceEvent{name='" + name + "', code=" + code + ", data=" + data + '}';
    }
}
