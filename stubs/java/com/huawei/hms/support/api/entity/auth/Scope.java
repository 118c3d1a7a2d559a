// Stand-in for Huawei HMS, which the registry does not serve:
// one permission a sign-in asks for.
package com.huawei.hms.support.api.entity.auth;

public class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
