/*
 * Callbacks for the replies to commands sent to the scale: user update, user delete, query all
 * users, sync, clear history and reset. Each gets the service and characteristic UUIDs and the raw
 * command bytes.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

public interface CommandListener {
    void onUpdatedUserInfo(String serviceUUID, String characteristicUUID, byte[] command);
    void onDeletedUser(String serviceUUID, String characteristicUUID, byte[] command);
    void onQueryedUserAll(String serviceUUID, String characteristicUUID, byte[] command);
    void onSYNC(String serviceUUID, String characteristicUUID, byte[] command);
    void onClearHistoryed(String serviceUUID, String characteristicUUID, byte[] command);
    void onReset(String serviceUUID, String characteristicUUID, byte[] command);
}
