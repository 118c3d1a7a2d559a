// Stand-in for Huawei HMS, which the registry does not serve:
// HUAWEI ID sign-in. The phone's HUAWEI ID is signed in (a plain account, nothing more to
// confirm), so a silent sign-in succeeds with it; the sign-in page is HMS Core's.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    /** Action of the HMS Core sign-in page. */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    public Task<AuthHuaweiId> silentSignIn() {
        return Task.forResult(new AuthHuaweiId());
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
