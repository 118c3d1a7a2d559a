/*
 * Handles OPPO data messages through the standard callback service. The base class processes the
 * message first. The title, content and description are then logged under a label that names the
 * compatible service.
 */
package com.lorrero.dascom.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.lorrero.dascom.lib_base.utils.LogUtils;

public class OppoDataMessageCallbackService extends DataMessageCallbackService {

    /**
     * @param context context
     * @param message 透传消息内容详见DataMessage.java
     */
    @Override
    public void processMessage(Context context, DataMessage message) {
        // The base implementation runs before the fields are read and logged.
        super.processMessage(context, message);
        LogUtils.d("Receive CompatibleDataMessageCallbackService:messageTitle: " + message.getTitle() +
                " ------content:" + message.getContent() +
                "------describe:" + message.getDescription());
    }
}
