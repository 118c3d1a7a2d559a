// Stand-in for Huawei HMS, which the registry does not serve:
// a signed-in HUAWEI ID (there never is one here).
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
}
