// Stand-in for the vendor SDK's key decoder (sdk.core.auth.util.KeyDecoder). The key format is
// the vendor's; no key is decoded here, the key is handed back as it is.
package sdk.core.auth.util;

public class KeyDecoder {
    public static String decode(String key, int version) {
        return key;
    }
}
