// Stand-in for Huawei HMS, which the registry does not serve:
// the phone's signed-in HUAWEI ID (the app reads nothing of it).
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
}
