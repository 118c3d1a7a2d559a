// Stand-in for Huawei HMS, which the registry does not serve:
// HUAWEI ID sign-in. Nobody is signed in: a silent sign-in fails, and the
// sign-in page is HMS Core's, which is not on the device.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    /** Action of the HMS Core sign-in page; no activity on the device answers it. */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    public Task<AuthHuaweiId> silentSignIn() {
        return Task.forException(ApiException.notAvailable());
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
