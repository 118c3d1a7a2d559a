// Stand-in for the dortano SDK's HTTP client (com.dortano.multicriteriasdk.network.HttpClient),
// which talks to the vendor's licence and record servers. Those servers can't be reached from
// here: every request is answered, on the main thread, with an error and nothing is sent. So
// the SDK's authentication always fails and no record is uploaded.
package com.dortano.multicriteriasdk.network;

import android.os.Handler;
import android.os.Looper;

public abstract class HttpClient<T> {
    public static final int ERROR_UNREACHABLE = -1;

    public abstract void onSuccess(T response);

    public abstract void onError(int errorCode, String msg);

    public void requestDataByGet(String url) {
        refuse(url);
    }

    public void requestDataByPost(String url, String body) {
        refuse(url);
    }

    private void refuse(final String url) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onError(ERROR_UNREACHABLE, "vendor server not reachable: " + url);
            }
        });
    }
}
