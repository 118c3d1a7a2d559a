// Stand-in for a missing part of the (anonymised) OSET ad SDK of the first commit, whose sources are not in it and cannot be had:
// the events of a shown splash ad.
package com.kc.openset.ad.listener;

public interface OSETSplashListener {
    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String message);

    /** The ad's landing page was closed; only some callers care. */
    default void onAdDetailViewClosed() {
    }
}
