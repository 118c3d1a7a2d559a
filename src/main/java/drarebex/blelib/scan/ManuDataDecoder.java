package drarebex.blelib.scan;

/**
 * Finds the manufacturer specific data (AD type 0xFF) in an advertising record. The bytes come
 * back as advertised: the two-byte company identifier first, then the payload.
 */
public class ManuDataDecoder {
    private static final int TYPE_MANUFACTURER_SPECIFIC = 0xFF;

    public static byte[] decodeManufacturer(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int pos = 0;
        while (pos < scanRecord.length) {
            int length = scanRecord[pos] & 0xFF;
            // A zero length ends the significant part; a structure running past the end is not read.
            if (length == 0 || pos + length >= scanRecord.length) {
                return null;
            }
            int type = scanRecord[pos + 1] & 0xFF;
            if (type == TYPE_MANUFACTURER_SPECIFIC) {
                byte[] data = new byte[length - 1];
                System.arraycopy(scanRecord, pos + 2, data, 0, length - 1);
                return data;
            }
            pos += length + 1;
        }
        return null;
    }
}
