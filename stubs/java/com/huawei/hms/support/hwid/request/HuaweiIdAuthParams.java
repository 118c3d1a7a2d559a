// Stand-in for Huawei HMS, which the registry does not serve:
// what a HUAWEI ID sign-in asks for.
package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM =
            new HuaweiIdAuthParams(false, false, Collections.emptyList());

    final boolean idToken;
    final boolean accessToken;
    final List<Scope> scopes;

    HuaweiIdAuthParams(boolean idToken, boolean accessToken, List<Scope> scopes) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
    }
}
