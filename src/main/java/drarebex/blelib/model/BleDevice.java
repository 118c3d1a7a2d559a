package drarebex.blelib.model;

import android.bluetooth.BluetoothDevice;

/**
 * A scale found by a scan: the platform device, its advertising record and signal strength, the
 * manufacturer data of the record as hex text, and the scale kind read from its name.
 */
public class BleDevice {

    /**
     * Scale kinds. BroadCasterName holds the lower-case advertised names of the kind; where a kind
     * has several names they are joined with '-'. The scanners match a device name against these.
     */
    public enum DeviceType {
        BroadWeightScale("broadweight"),
        BroadFatScaleAC("broadfatac"),
        BroadBodyScale("broadbody"),
        BroadFatScaleDC("broadfatdc"),
        BleWeightScale("bleweight"),
        BleFatScaleAC("blefatac"),
        BleFatScaleDC("blefatdc"),
        BleFatSuperScale("blefatsuper"),
        BleFatHeartScale("blefatheart"),
        BleFatSuperScale2("cw618"),
        BodyBroadScale("bodybroad-bodyscale"),
        FatScale("fatscale-fatbody-fatble"),
        FoodScale("foodscale"),
        GrowthScale("growth-babyscale"),
        FatAlarmScale("fatalarm"),
        EightBodyScale("eightbody"),
        BodyAlarmScale("bodyalarm"),
        Eqi99Scale("eqi-99"),
        Eqi912Scale("eqi-912"),
        SportScale("sportscale-sportfat-sportbody-sportweight-sportbmi"),
        NullScale("");

        public final String BroadCasterName;

        DeviceType(String broadCasterName) {
            this.BroadCasterName = broadCasterName;
        }
    }

    private BluetoothDevice bluetoothDevice;
    private byte[] broadCast;
    private int rssi;
    private String manuData;
    private DeviceType deviceType;

    public BleDevice() {
    }

    public BleDevice(BluetoothDevice bluetoothDevice, byte[] broadCast, int rssi) {
        this.bluetoothDevice = bluetoothDevice;
        this.broadCast = broadCast;
        this.rssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public byte[] getBroadCast() {
        return broadCast;
    }

    public void setBroadCast(byte[] broadCast) {
        this.broadCast = broadCast;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /** The manufacturer data as continuous upper-case hex, company identifier first. */
    public void setManuData(String manuData) {
        this.manuData = manuData;
    }

    /**
     * The manufacturer data split into the company identifier (index 0, two bytes) and the payload
     * after it (index 1), both as hex; null when the record had none.
     */
    public String[] getManuData() {
        if (manuData == null || manuData.isEmpty()) {
            return null;
        }
        if (manuData.length() <= 4) {
            return new String[]{manuData, ""};
        }
        return new String[]{manuData.substring(0, 4), manuData.substring(4)};
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return bluetoothDevice == null ? null : bluetoothDevice.getName();
    }
}
