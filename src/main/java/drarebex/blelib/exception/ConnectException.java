/*
 * Connection failure error with code CONNECT_ERR. It carries the BluetoothGatt involved and its
 * GATT status integer, and toString prints both before the base fields.
 */
package drarebex.blelib.exception;

import android.bluetooth.BluetoothGatt;

import drarebex.blelib.model.BleErrorType;

/**
 * 连接失败的异常
 */
public class ConnectException extends BleException {
    private BluetoothGatt gatt;
    private int gattStatus;

    public ConnectException(BluetoothGatt gatt, int gattStatus) {
        super(BleErrorType.CONNECT_ERR, "Connect Exception Occurred! ");
        this.gatt = gatt;
        this.gattStatus = gattStatus;
    }

    @Override
    public String toString() {
        return "ConnectException{" +
                "gattStatus=" + gattStatus +
                ", bluetoothGatt=" + gatt + "} " + super.toString();
    }

}
