package app.ble.core.util;

/** The drivers of this package reach the shared byte and hex helpers under this name. */
public class HexUtils extends app.util.HexUtils {
}
