package com.dortano.multicriteriasdk.auth;

import com.dortano.multicriteriasdk.utils.AuthStatus;

/** Told the outcome of the SDK's authentication. */
public interface AuthStatusListener {
    void onAuthStatus(AuthStatus status);
}
