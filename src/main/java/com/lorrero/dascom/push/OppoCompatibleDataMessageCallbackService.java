/*
 * Handles OPPO data messages through the compatible callback service. The base class processes
 * each message first, then its title, content and description are written to the debug log.
 */
package com.lorrero.dascom.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.lorrero.dascom.lib_base.utils.LogUtils;

public class OppoCompatibleDataMessageCallbackService extends CompatibleDataMessageCallbackService {

    /**
     * @param context context
     * @param message 透传消息内容详见DataMessage.java
     */
    @Override
    public void processMessage(Context context, DataMessage message) {
        // The base processing runs before the log line, so logging never replaces the SDK's own
        // handling.
        super.processMessage(context, message);
        String messageTitle = message.getTitle();
        LogUtils.d("Receive CompatibleDataMessageCallbackService:messageTitle: " + messageTitle +
                " ------content:" + message.getContent() +
                "------describe:" + message.getDescription());
    }
}
