// Stand-in for the vivo push SDK, which the registry does not serve:
// the outcome of asking for the registration id.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
