// Stand-in for Huawei HMS, which the registry does not serve.
package com.huawei.hms.support.api.entity.auth;

public class Scope {
}
