/*
 * OkHttp callback for one streamed answer request, tagged with the conversation version current
 * when the request was sent. Results for an older version are dropped. Failures go to
 * handleStreamRequestFailure, and a body goes to handleStreamResponse.
 */
package com.lorrero.dascom.module_health.ai_health

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AiHealthMessageCallback(
    private val requestVersion: Int,
    private val activity: AiHealthConversationActivity
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Ignore cancelled calls and failures of an outdated conversation
        if (call.isCanceled() || requestVersion != activity.conversationVersion) {
            return
        }
        // If part of the raw answer has already streamed in, the failure shows that partial text
        // instead of the fixed network error message.
        val errorText = if (activity.currentStreamRawAnswer.isEmpty()) {
            "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
        } else {
            activity.extractDisplayAnswer(activity.currentStreamRawAnswer.toString())
        }
        activity.handleStreamRequestFailure(requestVersion, errorText, "\u7f51\u7edc\u5f02\u5e38")
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            if (requestVersion != activity.conversationVersion) {
                response.close()
                return
            }
            activity.handleStreamRequestFailure(requestVersion, "\u751f\u6210\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
            response.close()
            return
        }

        val body = response.body
        // OkHttp delivers callbacks on a background thread, so a null body updates the answer and
        // ends streaming on the UI thread.
        if (body == null) {
            if (requestVersion == activity.conversationVersion) {
                activity.runOnUiThread {
                    activity.updateCurrentAnswer("\u751f\u6210\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                    activity.finishStreaming(false)
                }
            }
            response.close()
            return
        }

        activity.handleStreamResponse(body, requestVersion)
        // Every branch closes the response; on this path it is closed only after
        // handleStreamResponse returns.
        response.close()
    }
}
