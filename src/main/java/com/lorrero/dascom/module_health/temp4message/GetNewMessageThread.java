package com.lorrero.dascom.module_health.temp4message;

import android.content.Context;
import android.content.Intent;

import com.lorrero.dascom.lib_http.temp4http.MessageResult;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;

/**
 * Fetches the user's newest messages after a push; when the server answers and notify is set,
 * the health home and the message lists hear of it ("dascom.lorrero.message.new") and reload.
 */
public class GetNewMessageThread extends Thread {
    private final Context mContext;
    private final boolean notify;

    /**
     * @param page   the page of messages asked for; a push always asks for the first (0)
     * @param notify whether to tell the screens that new messages are there
     */
    public GetNewMessageThread(Context context, int page, boolean notify) {
        mContext = context.getApplicationContext();
        this.notify = notify;
    }

    @Override
    public void run() {
        MessageResult result = MessageCenterUtil.getInstance().homeUnreadMessage(mContext);
        if (result != null && notify) {
            mContext.sendBroadcast(new Intent("dascom.lorrero.message.new").setPackage(mContext.getPackageName()));
        }
    }
}
