/*
 * Delivers one page of history to the conversation screen: it clears the screen's loading flag and
 * hands the page to the initial or the load-more handler, as chosen at construction.
 */
package com.lorrero.dascom.module_health.ai_health

import com.lorrero.dascom.lib_http.response.ai_health.AiHealthHistoryResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack

class AiHealthHistoryCallBack(
    private val activity: AiHealthConversationActivity,
    private val isLoadMore: Boolean,
    isShowLoading: Boolean
) : BaseCallBack<AiHealthHistoryResponse>(activity, isShowLoading) {

    override fun onSuccess(response: AiHealthHistoryResponse) {
        activity.isLoadingHistory = false
        val historyList = response.data ?: emptyList()
        // An empty page ends paging even when the server sets hasMore to true.
        val hasMore = response.hasMore == true && historyList.isNotEmpty()
        if (isLoadMore) {
            activity.handleLoadMoreHistorySuccess(historyList, hasMore)
        } else {
            activity.handleInitialHistorySuccess(historyList, hasMore)
        }
    }

    override fun onError(e: Throwable) {
        activity.isLoadingHistory = false
        activity.resetHistoryLoadAnchor()
        // A failed load-more keeps the items already shown; only a failed initial load clears the
        // history and renders the empty result.
        if (isLoadMore) {
            return
        }
        activity.historyResponseList.clear()
        activity.historyHasMore = false
        activity.historyFirstMessageId = ""
        activity.renderHistoryConversation()
    }
}
