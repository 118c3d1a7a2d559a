package app.ble.sdk.util;

/** The drivers of this package reach the shared text helpers under this name. */
public class StringUtils2 extends app.util.StringUtils2 {
}
