/*
 * Android Handler that runs on the Looper passed to it and branches on Message.what using the
 * PushConstant codes. On the Xiaomi registration-success code it reads msg.obj as the push token
 * and hands it to the PushUploadToken singleton for upload.
 */
package com.lorrero.dascom.push.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lorrero.dascom.push.PushUploadToken;
import com.lorrero.dascom.push.utils.PushConstant;

public class XiaoMiPushHandler extends Handler {

    /**
     * handleMessage runs on the thread that owns this Looper, so passing the main Looper puts the
     * upload call on the UI thread.
     */
    public XiaoMiPushHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PushConstant.PUSH_NOTIFICATION_MSG) {
            String jsonContent = (String) msg.obj;

        } else if (msg.what == PushConstant.PUSH_CLICKED_NOTIFICATION_MSG) {
            String content = (String) msg.obj;
            if (!TextUtils.isEmpty(content)) {

            }

        } else if (msg.what == PushConstant.PUSH_XIAOMI_REGISTER_SUCCESS) {
            // msg.obj must be a String for this code; any other object type makes the cast throw
            // ClassCastException.
            String token = (String) msg.obj;
            PushUploadToken.getInstance().UploadUserPushToken(token);
        }
    }
}
