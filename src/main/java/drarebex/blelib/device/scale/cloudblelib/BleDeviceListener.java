/*
 * Callbacks for one BLE device: connection changes by address, characteristic values received,
 * written or read with a success flag, and results of a user-list query.
 */
package drarebex.blelib.device.scale.cloudblelib;

import java.util.List;

public interface BleDeviceListener {
    void onConnected(String addr);

    void onDisconnected(String addr);

    /**
     * Identifies the source by service and characteristic UUID strings.
     */
    void onReceivedValue(String serviceUUID, String characteristicUUID, byte[] value);

    void onWriteValue(String serviceUUID, String characteristicUUID, byte[] value, boolean sucess);

    void onReadValue(String serviceUUID, String characteristicUUID, byte[] value, boolean sucess);

    /**
     * 查询返回用户信息列表
     * @param code 状态码
     * @param list 数据
     */
    <T>void onQueryUsered(int code,List<T> list);
}
