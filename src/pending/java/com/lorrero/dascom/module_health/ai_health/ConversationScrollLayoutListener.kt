/*
 * One-shot layout listener. After the recycler view's next layout, it removes itself, clears the
 * activity's pending-scroll state and posts the scroll-to-bottom runnable.
 */
package com.lorrero.dascom.module_health.ai_health

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ConversationScrollLayoutListener(
    private val recyclerView: RecyclerView,
    private val activity: AiHealthConversationActivity
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first keeps later layouts from posting more scrolls.
        recyclerView.removeOnLayoutChangeListener(this)
        activity.conversationScrollLayoutListener = null
        activity.pendingConversationScrollWaitForLayout = false
        recyclerView.post(activity.scrollConversationToBottomRunnable)
    }
}
