// Stand-in for the vendor SDK's crypto settings (sdk.internal.core.CryptoConfig). The vendor's
// key is not part of this build: KEY is empty, so nothing can be encrypted or decrypted with it
// and every authorisation check that needs it fails.
package sdk.internal.core;

public class CryptoConfig {
    public static final String KEY = "";
}
