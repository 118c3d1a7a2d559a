// Stand-in for the Getui push SDK, which the registry does not serve:
// the keys and action codes of the broadcast a push message arrives in.
package com.igexin.sdk;

public final class PushConsts {
    public static final String CMD_ACTION = "action";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;

    private PushConsts() {
    }
}
