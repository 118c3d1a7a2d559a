/*
 * Runs an AI health chat screen that either replays a paged conversation history from the server
 * or asks a new question and streams the answer into a RecyclerView of typed items.
 * conversationList is kept in step with the adapter, and the insert, update and removal helpers
 * change both together before asking for a scroll to the bottom. A streamed answer travels from
 * the OkHttp reader thread through runOnUiThread into pending fields, and a posted runnable
 * reveals it one character per 20 ms tick until the shown text catches up. conversationVersion is
 * bumped when a new question starts or the screen is destroyed, and streaming and suggestion
 * callbacks that carry an older version drop their work. Suggested follow-up questions are fetched
 * per answer message id and shown as a trailing item only while no stream is running.
 */
package com.lorrero.dascom.module_health.ai_health

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.dialog.WatchBleDialog
import com.lorrero.dascom.lib_http.UrlContanier
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.AiHealthSessionBody
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthHistoryResponse
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthHistoryResponse.DataBean
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthInfoResponse
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthSuggestedBody
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthTalkBody
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthTalkResponse
import com.lorrero.dascom.lib_http.utils.SharedPreUtils
import com.lorrero.dascom.module_health.ai_health.adapter.AiHealthConversationAdapter
import com.lorrero.dascom.module_health.ai_health.bean.AiHealthConversationBean
import com.lorrero.dascom.module_health.databinding.ActivityAiHealthConversationBinding
import com.lorrero.dascom.standin.BackendRedirect
import io.noties.markwon.Markwon
import io.noties.markwon.recycler.table.TableEntryPlugin
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Items in conversationList are told apart by viewType: 4 is a user query, 5 is the analyzing
 * placeholder, 2 is a plain answer, 1 is an answer that also carries userInfo and dataInfo for the
 * detail card, and 3 holds a list of suggested questions.
 */
class AiHealthConversationActivity : BaseActivity() {

    companion object {
        /**
         * Each tick of the reveal runnable adds one character, so a 100-character answer needs at
         * least 100 ticks, about 2000 ms, before it is fully shown unless the user pauses
         * following and the rest is shown at once.
         */
        private const val STREAM_ANSWER_RENDER_INTERVAL_MS = 20L
        /**
         * Shown in the placeholder for every question source except QUESTION_SOURCE_FUNCTION; see
         * resolveAnalyzingText.
         */
        private const val ANALYZING_TEXT_DEFAULT = "分析中，请稍候"
        private const val ANALYZING_TEXT_FUNCTION = "正在读取您的数据，分析中，请稍候"
        const val EXTRA_ID = "extra_id"
        const val EXTRA_LLM_QUESTION = "extra_llm_question"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_SHOW_DETAIL_DATA = "extra_show_detail_data"
        const val EXTRA_QUESTION_TYPE = "extra_question_type"
        const val EXTRA_PARENT_ID = "extra_parent_id"
        const val EXTRA_SORT = "extra_sort"
        /**
         * Read in initAiData to pick the placeholder text and to decide whether a failed request
         * can be rolled back.
         */
        const val EXTRA_QUESTION_SOURCE = "extra_question_source"
        /**
         * Questions tapped in the list are started with this source; only this source records the
         * visible suggestion list so a failed request can restore it.
         */
        private const val QUESTION_SOURCE_SUGGESTED = "question_source_suggested"
        private const val QUESTION_SOURCE_FUNCTION = "question_source_function"
        private const val QUESTION_SOURCE_QUESTION = "question_source_question"
        /**
         * Used as the getIntExtra default so an absent extra can be told apart, then mapped to
         * null by toNullableInt.
         */
        const val INVALID_INT = -1
        const val EXTRA_IMAGE_URL = "extra_image_url"
        const val EXTRA_SUBTITLE = "extra_subtitle"
        const val EXTRA_BUTTON_TEXT = "extra_button_text"
        /**
         * The user id is appended by buildForceNewTalkFlagKey, so user 42 writes the key
         * AI_HEALTH_FORCE_NEW_TALK42.
         */
        const val FORCE_NEW_TALK_FLAG_KEY = "AI_HEALTH_FORCE_NEW_TALK"
        /**
         * Converted with dpToPx when measuring how far the last item hangs below the list; at a
         * density of 3.0 this is 216 px.
         */
        private const val AUTO_SCROLL_BOTTOM_THRESHOLD_DP = 72
        private const val DEFAULT_ERROR_MESSAGE = "生成失败，请稍后重试"
        /**
         * Paging starts once the first visible position is 0 or 1; at position 2 or higher
         * tryLoadMoreHistoryIfNeeded returns without a request.
         */
        private const val HISTORY_LOAD_MORE_TRIGGER_POSITION = 1
    }

    private lateinit var binding: ActivityAiHealthConversationBinding
    /**
     * The adapter is handed two Markwon instances: this one has no plugins and the next one adds
     * TableEntryPlugin. Which one renders a given item is decided inside the adapter.
     */
    private val streamMarkwon by lazy {
        Markwon.builder(this).build()
    }
    private val finalMarkwon by lazy {
        Markwon.builder(this)
            .usePlugin(TableEntryPlugin.create(this))
            .build()
    }
    /**
     * Built lazily so it can capture the activity context. Taps on a question reach
     * handleConversationQuestionClick, and the adapter reports a position to
     * handleSuggestedQuestionListRendered for the scroll that follows a suggestion list.
     */
    private val conversationAdapter by lazy {
        AiHealthConversationAdapter(
            streamMarkwon,
            finalMarkwon,
            ::handleConversationQuestionClick,
            ::handleSuggestedQuestionListRendered,
        )
    }

    /**
     * "2" replays history, "1" asks a question from the extras, and any other value leaves an
     * empty list and ignores question taps.
     */
    private var fromWhere: String? = null
    private var initialQuestionSource: String = QUESTION_SOURCE_QUESTION
    private var conversationId: String? = null
    /**
     * Only the value 1 enables the detail card; null comes from a missing extra through
     * toNullableInt.
     */
    private var showDetailData: Int? = null
    /**
     * Sent as questionId in the streaming body and as part of the close-session body.
     */
    private var itemId: Int? = null
    private var title: String? = null
    private var llmQuestion: String? = null
    /**
     * Cached after the first successful record request, so later item builds and load-more pages
     * can attach the detail card without asking again.
     */
    private var aiHealthInfoResponse: AiHealthInfoResponse? = null
    /**
     * Set per question; applyAiHealthInfoToTarget and ensureCurrentAnswerItem only attach detail
     * data while it is true.
     */
    private var currentNeedDetail = false
    private var userId: Int = 0
    private var nickName: String = ""
    /**
     * Kept in display order: each load-more page is inserted at index 0, the first entry's id is
     * the cursor for the next page, and the last entry supplies conversationId.
     */
    private val historyResponseList = mutableListOf<DataBean>()
    private var historyHasMore = false
    private var historyFirstMessageId: String = ""
    /**
     * Blocks overlapping history requests; cleared in both onNext and onError so a later scroll
     * can try again.
     */
    private var isLoadingHistory = false
    /**
     * Position and pixel top of the row that was at the top when paging began, used to keep that
     * row in place after older items are prepended.
     */
    private var historyLoadAnchorPosition = RecyclerView.NO_POSITION
    private var historyLoadAnchorTop = 0

    /**
     * Positions in this list match adapter positions, and currentAnswerIndex, detailTargetIndex
     * and analyzingIndex point into it, so changes should go through the helpers that shift those
     * indexes.
     */
    private val conversationList = mutableListOf<AiHealthConversationBean>()
    /**
     * Held so cancelStreamingCall can cancel an unfinished request; set to null again in
     * finishStreaming.
     */
    private var streamCall: Call? = null
    /**
     * True from startStreamConversation until completeStreamingRender, the stale branch of
     * finishStreaming or cancelStreamingCall. While true, question taps only show a toast and
     * suggestions stay pending.
     */
    private var isStreaming = false
    /**
     * Holds the raw streamed answer, think blocks included. It also serves as the lock that pairs
     * appends with the version bump in startStreamConversation.
     */
    private val currentStreamRawAnswer = StringBuilder()
    /**
     * NO_POSITION means the item is not in the list; the removal helpers move these indexes down
     * when an earlier item is removed.
     */
    private var currentAnswerIndex = RecyclerView.NO_POSITION
    private var detailTargetIndex = RecyclerView.NO_POSITION
    private var analyzingIndex = RecyclerView.NO_POSITION
    private var currentAnswerMessageId: String = ""
    /**
     * Captured by each request; a callback whose captured value no longer matches belongs to an
     * abandoned question or a destroyed screen.
     */
    private var conversationVersion = 0
    /**
     * Full answer text to show, while displayedStreamAnswerText is the prefix shown so far; the
     * reveal loop runs until the two lengths match.
     */
    private var pendingStreamAnswerText: String = ""
    private var displayedStreamAnswerText: String = ""
    private var pendingStreamMessageId: String = ""
    private var pendingStreamConversationId: String? = null
    /**
     * Version of the request that filled the pending fields; -1 means none, which finishStreaming
     * treats as stale.
     */
    private var pendingStreamRenderVersion: Int = -1
    private var isStreamAnswerRenderScheduled = false
    /**
     * Set once the network side ends, so the reveal loop knows to call completeStreamingRender
     * when it catches up.
     */
    private var isStreamResponseCompleted = false
    private var pendingSuggestedQuestionAfterStream = false
    /**
     * Set when the user scrolls up during a stream; the remaining text is then shown in one step
     * instead of one character at a time.
     */
    private var isStreamAnswerRenderPausedByUser = false
    /**
     * The id last requested and the id whose response arrived; a match with either skips a new
     * request in requestSuggestedQuestionIfNeeded.
     */
    private var suggestedQuestionRequestedMessageId: String = ""
    private var suggestedQuestionResponseMessageId: String = ""
    /**
     * Held until flushPendingSuggestedQuestionIfReady finds no active stream and the answer with
     * suggestedQuestionResponseMessageId still in the list.
     */
    private var pendingSuggestedQuestionList: List<String> = emptyList()
    /**
     * Set when a suggestion item is appended, so the adapter's render callback can run one more
     * scroll after that item is laid out.
     */
    private var pendingSuggestedQuestionScrollToBottom = false
    /**
     * Copy of the suggestion list that was visible when a suggested question was tapped, restored
     * if that request fails.
     */
    private var hiddenSuggestedQuestionList: List<String> = emptyList()
    private var isSuggestedQuestionRequestInProgress = false
    /**
     * Recomputed on every scroll event; when false, non-forced scrolls to the bottom are skipped.
     */
    private var shouldFollowConversationBottom = true
    /**
     * These three flags are merged with OR by scrollConversationToBottom, so several requests
     * before the posted runnable runs turn into one scroll.
     */
    private var pendingConversationScrollIncremental = false
    private var pendingConversationScrollForce = false
    private var pendingConversationScrollWaitForLayout = false
    /**
     * Set by an upward drag; it keeps following off until the list is exactly at the bottom again.
     */
    private var isConversationAutoFollowPausedByUser = false
    /**
     * At most one layout listener is attached at a time; a non-null value means a scroll is
     * already waiting for the next layout.
     */
    private var conversationScrollLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * Runs on the main thread after the delay. A version mismatch means the question changed after
     * scheduling, so the pending text is dropped instead of being drawn into the new answer.
     */
    private val streamAnswerRenderRunnable = Runnable {
        isStreamAnswerRenderScheduled = false
        if (pendingStreamRenderVersion != conversationVersion) {
            clearPendingStreamAnswerUpdate()
            return@Runnable
        }
        renderPendingStreamAnswerStep()
    }

    /**
     * The flags are copied and cleared before scrolling, so requests made while this scroll runs
     * start from a clean state.
     */
    private val scrollConversationToBottomRunnable = Runnable {
        val incrementalScroll = pendingConversationScrollIncremental
        val force = pendingConversationScrollForce
        pendingConversationScrollIncremental = false
        pendingConversationScrollForce = false
        pendingConversationScrollWaitForLayout = false
        performScrollConversationToBottom(incrementalScroll, force)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiHealthConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // userId and nickName are read before initAiData, because every request body built from
        // there on uses them.
        userId = LoginInfoSp.getInstance(this).userId
        nickName = LoginInfoSp.getInstance(this).nickName ?: ""
        initView()
        initAiData()
    }

    override fun onDestroy() {
        // Bumped before the call is cancelled so that any work the reader thread has already
        // queued with runOnUiThread finds a mismatch and does nothing.
        conversationVersion++
        cancelStreamingCall()
        super.onDestroy()
    }

    private fun initView() {
        StatusBarCompat.compat(this, 0)
        // Gives the spacer view the status bar height so content starts below the status bar.
        binding.tvStatusBar.layoutParams = (binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = StatusBarCompat.getStatusBarHeight(this@AiHealthConversationActivity)
        }

        binding.svAiHealthConversation.layoutManager = LinearLayoutManager(this)
        binding.svAiHealthConversation.adapter = conversationAdapter
        (binding.svAiHealthConversation.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.svAiHealthConversation.itemAnimator?.changeDuration = 0
        // Scroll events drive three things: pausing the character-by-character reveal, the
        // auto-follow state, and loading older history.
        binding.svAiHealthConversation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy < 0 means the content moved toward earlier items. The scroll-state check
                // leaves out scrolls made from code while the list is idle, so only a drag or
                // fling counts as the user leaving the bottom.
                if (dy < 0 && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    isConversationAutoFollowPausedByUser = true
                    pauseStreamAnswerRenderByUser()
                }
                updateConversationBottomFollowState()
                // Once the user has left the bottom, any queued scroll to the bottom is dropped so
                // it does not pull the list back down.
                if (dy < 0 && !shouldFollowConversationBottom) {
                    cancelPendingConversationScroll()
                }
                // Only upward movement can bring positions 0 or 1 into view, which is the trigger
                // for paging.
                if (dy < 0) {
                    tryLoadMoreHistoryIfNeeded()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateConversationBottomFollowState()
                if ((newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                        newState == RecyclerView.SCROLL_STATE_SETTLING) && !shouldFollowConversationBottom) {
                    cancelPendingConversationScroll()
                }
            }
        })
        binding.ivSettingBack.setOnClickListener {
            finish()
        }
        // The flag is written before the session is closed, so it is stored even if the close
        // request fails and the screen stays open.
        binding.rlHealthNewTalk.setOnClickListener {
            markForceNewTalk()
            resetConversation()
        }
    }

    private fun initAiData() {
        fromWhere = intent.getStringExtra("fromWhere")
        initialQuestionSource =
            intent.getStringExtra(EXTRA_QUESTION_SOURCE) ?: QUESTION_SOURCE_QUESTION
        // Mode "2" loads existing history for a conversation id. Mode "1" starts a new stream from
        // the extras. Any other mode only shows the empty list.
        when {
            fromWhere == "2" -> {
                conversationId = intent.getStringExtra("conversationId")
                // This mode reads the detail flag from the key showUserDetails, while mode "1"
                // reads EXTRA_SHOW_DETAIL_DATA.
                showDetailData = toNullableInt(intent.getIntExtra("showUserDetails", INVALID_INT))
                itemId = toNullableInt(intent.getIntExtra(EXTRA_ID, INVALID_INT))
                // An empty message id asks for the first page; later pages pass
                // historyFirstMessageId as the cursor.
                requestAiHealthHistory("")
            }
            fromWhere == "1" -> {
                itemId = toNullableInt(intent.getIntExtra(EXTRA_ID, INVALID_INT))
                title = intent.getStringExtra(EXTRA_TITLE)
                showDetailData = toNullableInt(intent.getIntExtra(EXTRA_SHOW_DETAIL_DATA, INVALID_INT))
                llmQuestion = intent.getStringExtra(EXTRA_LLM_QUESTION)
                // A non-blank llmQuestion takes priority and title is the fallback; if both are
                // missing or blank, no request is made and the list is shown empty.
                val question = llmQuestion?.takeIf { it.isNotBlank() } ?: title
                if (question.isNullOrBlank()) {
                    submitConversationList()
                } else {
                    // The detail card is requested only when showDetailData is 1.
                    startStreamConversation(question, showDetailData == 1, initialQuestionSource)
                }
            }
            else -> submitConversationList()
        }
    }

    private fun requestAiHealthHistory(messageId: String, isLoadMore: Boolean = false) {
        // A second call while a page is loading is ignored, not queued.
        if (isLoadingHistory) return
        isLoadingHistory = true
        // The two flags given to BaseSubscriber are true for the first page and false for
        // load-more pages, so background paging passes false for both.
        ApiImpl().aiHealthHistory(
            object : BaseSubscriber<AiHealthHistoryResponse>(this, !isLoadMore, !isLoadMore) {
                override fun onNext(t: AiHealthHistoryResponse?) {
                    isLoadingHistory = false
                    // A null response or null data becomes an empty page; a missing hasMore counts
                    // as false.
                    val pageData = t?.data.orEmpty()
                    if (isLoadMore) {
                        handleLoadMoreHistorySuccess(pageData, t?.hasMore == true)
                    } else {
                        handleInitialHistorySuccess(pageData, t?.hasMore == true)
                    }
                }

                // On failure of a load-more page the saved anchor is dropped, so a later retry
                // captures a fresh one.
                override fun onError(t: Throwable?) {
                    super.onError(t)
                    isLoadingHistory = false
                    if (isLoadMore) {
                        resetHistoryLoadAnchor()
                    }
                }
            },
            AiHealthTalkBody(userId, conversationId, messageId),
        )
    }

    private fun handleInitialHistorySuccess(pageData: List<DataBean>, hasMore: Boolean) {
        historyResponseList.clear()
        historyResponseList.addAll(pageData)
        updateHistoryPageState(hasMore)
        // The newest record's conversation id replaces the intent value, and the intent value is
        // kept when the list is empty.
        conversationId = historyResponseList.lastOrNull()?.conversationId ?: conversationId
        // Asked before rendering; if the response comes back first it waits in
        // pendingSuggestedQuestionList until renderHistoryConversation flushes it.
        requestSuggestedQuestionForHistory()
        // The card goes on the first answer of the whole conversation, which is only loaded once
        // no older pages remain; with more pages the history renders without it.
        if (showDetailData == 1 && historyResponseList.isNotEmpty() && !historyHasMore) {
            requestAiHealthInfo {
                renderHistoryConversation()
            }
        } else {
            renderHistoryConversation()
        }
    }

    private fun handleLoadMoreHistorySuccess(pageData: List<DataBean>, hasMore: Boolean) {
        // An empty page ends paging even if the server reported more pages.
        if (pageData.isEmpty()) {
            historyHasMore = false
            resetHistoryLoadAnchor()
            return
        }
        // The older page goes in front of the loaded records, and updateHistoryPageState then
        // takes its first id as the next cursor.
        historyResponseList.addAll(0, pageData)
        updateHistoryPageState(hasMore)
        conversationId = historyResponseList.lastOrNull()?.conversationId ?: conversationId
        // When this page is the last one, the card belongs on the first answer in this page. The
        // info is fetched once and then reused from aiHealthInfoResponse.
        val shouldAttachDetailInfo = showDetailData == 1 && !historyHasMore
        if (shouldAttachDetailInfo && aiHealthInfoResponse == null) {
            requestAiHealthInfo(showLoading = false) {
                prependHistoryConversation(pageData, attachDetailCard = true)
            }
        } else {
            prependHistoryConversation(pageData, attachDetailCard = shouldAttachDetailInfo)
        }
    }

    /**
     * The response is stored for later item builds. It is also applied at once to the current
     * answer when that answer asked for detail. onLoaded runs after success or failure.
     */
    private fun requestAiHealthInfo(showLoading: Boolean = true, onLoaded: (() -> Unit)? = null) {
        ApiImpl().aiHealthRecord(
            object : BaseSubscriber<AiHealthInfoResponse>(this, showLoading, true) {
                override fun onNext(t: AiHealthInfoResponse?) {
                    // The response is cached even when it is null, so a failed lookup inside an
                    // item build just leaves the card data empty.
                    aiHealthInfoResponse = t
                    applyAiHealthInfoToTarget()
                    onLoaded?.invoke()
                }

                override fun onError(t: Throwable?) {
                    super.onError(t)
                    onLoaded?.invoke()
                }
            },
            AiHealthTalkBody(userId),
        )
    }

    private fun updateHistoryPageState(hasMore: Boolean) {
        historyHasMore = hasMore
        // The cursor becomes an empty string when the list is empty or the first id is null, and
        // tryLoadMoreHistoryIfNeeded will not page with a blank cursor.
        historyFirstMessageId = historyResponseList.firstOrNull()?.id ?: ""
    }

    private fun tryLoadMoreHistoryIfNeeded() {
        // Paging only applies in history mode, while more pages exist, with no request in flight
        // and a usable cursor.
        if (fromWhere != "2" || !historyHasMore || isLoadingHistory || historyFirstMessageId.isBlank()) {
            return
        }
        val layoutManager = binding.svAiHealthConversation.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION ||
            firstVisiblePosition > HISTORY_LOAD_MORE_TRIGGER_POSITION) {
            return
        }
        // The anchor is saved before the request, while the top row is still on screen.
        captureHistoryLoadAnchor(layoutManager, firstVisiblePosition)
        requestAiHealthHistory(historyFirstMessageId, isLoadMore = true)
    }

    private fun captureHistoryLoadAnchor(
        layoutManager: LinearLayoutManager,
        anchorPosition: Int,
    ) {
        historyLoadAnchorPosition = anchorPosition
        // top may be negative when the row is partly scrolled off; 0 is used if the view is not
        // laid out.
        historyLoadAnchorTop = layoutManager.findViewByPosition(anchorPosition)?.top ?: 0
    }

    private fun restoreHistoryLoadAnchor(insertedItemCount: Int) {
        // Without an anchor or new rows there is nothing to restore, so the saved values are only
        // cleared.
        if (historyLoadAnchorPosition == RecyclerView.NO_POSITION || insertedItemCount <= 0) {
            resetHistoryLoadAnchor()
            return
        }
        val layoutManager = binding.svAiHealthConversation.layoutManager as? LinearLayoutManager
        if (layoutManager == null) {
            resetHistoryLoadAnchor()
            return
        }
        // Worked case: anchor at position 1 with top -40 and 6 rows prepended gives a scroll to
        // position 7 with offset -40, leaving the same row at the same pixel height.
        val targetPosition = historyLoadAnchorPosition + insertedItemCount
        val targetTop = historyLoadAnchorTop
        // Posted so the scroll runs after the current main-thread work; the lambda has already
        // captured the target values.
        binding.svAiHealthConversation.post {
            layoutManager.scrollToPositionWithOffset(targetPosition, targetTop)
        }
        // Cleared at once; the posted lambda does not read the fields.
        resetHistoryLoadAnchor()
    }

    private fun resetHistoryLoadAnchor() {
        historyLoadAnchorPosition = RecyclerView.NO_POSITION
        historyLoadAnchorTop = 0
    }

    private fun prependHistoryConversation(
        pageData: List<DataBean>,
        attachDetailCard: Boolean,
    ) {
        // A page whose records have no query or answer text produces no items, and then nothing is
        // prepended.
        val items = buildConversationItems(pageData, attachDetailCard)
        if (items.isEmpty()) {
            resetHistoryLoadAnchor()
            return
        }
        // The backing list is changed before the adapter so the two agree on positions by the time
        // the adapter binds.
        conversationList.addAll(0, items)
        conversationAdapter.prependItems(items)
        restoreHistoryLoadAnchor(items.size)
    }

    private fun requestAiHealthMessage(query: String) {
        // Cleared outside the lock; startStreamConversation has already cleared it under the lock
        // before calling this.
        currentStreamRawAnswer.clear()
        val requestVersion = conversationVersion
        // A new client is built for each question with 4-minute connect, read and write timeouts,
        // so a long pause between streamed chunks does not end the read.
        val client = OkHttpClient.Builder()
            .connectTimeout(4, TimeUnit.MINUTES)
            .readTimeout(4, TimeUnit.MINUTES)
            .writeTimeout(4, TimeUnit.MINUTES)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("clientName", "iLorreroAndroid_")
                    .addHeader("accessToken", Config.ACCESSTOKEN ?: "")
                    .build()
                // Every request through this client carries the JSON content type, the fixed
                // client name and the current access token, or an empty token when none is set.
                chain.proceed(request)
            }
            .addInterceptor(BackendRedirect.interceptor())
            .build()

        // conversationId is sent as an empty string when there is none yet. When itemId is null,
        // org.json's put removes the questionId key instead of writing null.
        val requestBody = JSONObject().apply {
            put("query", query)
            put("userId", userId)
            put("conversationId", conversationId ?: "")
            put("nickName", nickName)
            put("questionId", itemId)
        }.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaType(),
        )
        val request = Request.Builder()
            .url(UrlContanier.aiHealthMessage)
            .post(requestBody)
            .build()
        // Kept in streamCall so cancelStreamingCall can stop it; enqueue runs the callbacks on
        // OkHttp's threads, not the main thread.
        streamCall = client.newCall(request)
        streamCall?.enqueue(
            object : Callback {
                // A cancelled call also lands here. Its failure handler is queued on the main
                // thread and runs after the version has been bumped, so a cancelled call does
                // nothing visible.
                override fun onFailure(call: Call, e: IOException) {
                    handleStreamRequestFailure(
                        requestVersion = requestVersion,
                        fallbackAnswer = "生成失败，请稍后重试",
                        toastMessage = "数据异常，请稍后重试",
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.body
                    // A non-success status or a missing body is closed here and handled like a
                    // network failure with the same fallback text and toast.
                    if (!response.isSuccessful || body == null) {
                        response.close()
                        handleStreamRequestFailure(
                            requestVersion = requestVersion,
                            fallbackAnswer = "生成失败，请稍后重试",
                            toastMessage = "数据异常，请稍后重试",
                        )
                        return
                    }
                    // Reading continues on this OkHttp thread until the stream ends, the version
                    // changes or an error event arrives.
                    handleStreamResponse(body, requestVersion)
                }
            },
        )
    }

    private fun handleStreamResponse(body: ResponseBody, requestVersion: Int) {
        // Two formats are accepted: lines starting with "data:" carry one JSON event each, and
        // other lines are joined into a plain JSON reply that may be spread over several lines.
        val reader = BufferedReader(InputStreamReader(body.byteStream()))
        // Collects non-event lines until the text parses as a JSON object, for example a reply
        // split over three lines parses once the third line is appended.
        val rawResponseBuffer = StringBuilder()

        try {
            try {
                while (true) {
                    val line = reader.readLine() ?: break
                    // Checked for every line, so a new question or a destroyed screen stops the
                    // read at the next line; the finally block still closes the reader.
                    if (requestVersion != conversationVersion) {
                        return
                    }
                    val trimmedLine = line.trim()
                    if (!line.startsWith("data:")) {
                        if (trimmedLine.isBlank()) {
                            continue
                        }
                        // Text before the first "{" is skipped, so only something that could be a
                        // JSON object starts the buffer.
                        if (rawResponseBuffer.isEmpty() && !trimmedLine.startsWith("{")) {
                            continue
                        }
                        rawResponseBuffer.append(trimmedLine)
                        val plainResponse = rawResponseBuffer.toString()
                        val parsed = parseJsonObjectOrNull(plainResponse)
                        // A reply with resultCode "0000" returns false, so reading goes on; any
                        // other code has already been handled and the read ends.
                        if (parsed?.has("resultCode") == true &&
                            handlePlainResponse(parsed, requestVersion)
                        ) {
                            return
                        }
                        continue
                    }
                    // Drops the five characters of "data:" and surrounding spaces, leaving the
                    // event JSON.
                    val jsonText = line.substring(5).trim()
                    if (jsonText.isBlank()) {
                        continue
                    }

                    // A malformed event throws here and lands in the catch block below, which ends
                    // the stream.
                    val jsonObject = JSONObject(jsonText)
                    when (jsonObject.optString("event")) {
                        "agent_message" -> {
                            // Each agent_message carries only a delta; the full text is rebuilt in
                            // currentStreamRawAnswer.
                            val answerDelta = jsonObject.optString("answer")
                            val streamConversationId = jsonObject.optString("conversation_id")
                            if (streamConversationId.isNotBlank()) {
                                conversationId = streamConversationId
                            }
                            // Message id and conversation id are applied on the main thread, where
                            // updateCurrentAnswerMeta may also start the suggestion request for
                            // this message.
                            val messageId = resolveMessageId(jsonObject)
                            runOnUiThread {
                                if (requestVersion == conversationVersion) {
                                    updateCurrentAnswerMeta(
                                        messageId = messageId,
                                        streamConversationId = streamConversationId,
                                    )
                                }
                            }
                            if (answerDelta.isNotEmpty()) {
                                // Appending under the same lock as the version bump means a delta
                                // read just as a new question starts cannot land in the new
                                // question's buffer.
                                val rawAnswer = synchronized(currentStreamRawAnswer) {
                                    if (requestVersion != conversationVersion) {
                                        // This return leaves handleStreamResponse itself, not only
                                        // the lambda, so finishStreaming is not called for a stale
                                        // request; finally still closes the reader.
                                        return
                                    }
                                    currentStreamRawAnswer.append(answerDelta)
                                    currentStreamRawAnswer.toString()
                                }
                                // The whole text so far, not the delta, is turned into display
                                // text, so a think block split across deltas is stripped once its
                                // closing tag arrives.
                                val displayAnswer = extractDisplayAnswer(rawAnswer)
                                // Blank display text, such as an answer that is still inside an
                                // open think block, schedules nothing and the placeholder stays.
                                if (displayAnswer.isNotBlank()) {
                                    runOnUiThread {
                                        if (requestVersion == conversationVersion) {
                                            scheduleStreamAnswerRender(
                                                answer = displayAnswer,
                                                messageId = messageId,
                                                streamConversationId = streamConversationId,
                                                requestVersion = requestVersion,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        "agent_message_end" -> {
                            // The end event only updates ids; completion is handled after the
                            // stream reaches end of input.
                            val streamConversationId = jsonObject.optString("conversation_id")
                            if (streamConversationId.isNotBlank()) {
                                conversationId = streamConversationId
                            }
                            val messageId = resolveMessageId(jsonObject)
                            runOnUiThread {
                                if (requestVersion == conversationVersion) {
                                    updateCurrentAnswerMeta(
                                        messageId = messageId,
                                        streamConversationId = streamConversationId,
                                    )
                                }
                            }
                        }
                        "agent_thought" -> {
                            val streamConversationId = jsonObject.optString("conversation_id")
                            if (streamConversationId.isNotBlank()) {
                                conversationId = streamConversationId
                            }
                            val messageId = resolveMessageId(jsonObject)
                            runOnUiThread {
                                if (requestVersion == conversationVersion) {
                                    updateCurrentAnswerMeta(
                                        messageId = messageId,
                                        streamConversationId = streamConversationId,
                                    )
                                }
                            }
                        }
                        "error" -> {
                            val message = jsonObject.optString("message")
                            // An empty buffer with a blank message falls back to the generic
                            // failure text.
                            val fallbackAnswer = if (currentStreamRawAnswer.isEmpty()) {
                                message.ifBlank { "生成失败，请稍后重试" }
                            } else {
                                extractDisplayAnswer(currentStreamRawAnswer.toString())
                            }
                            handleStreamRequestFailure(
                                requestVersion = requestVersion,
                                fallbackAnswer = fallbackAnswer,
                                toastMessage = message,
                            )
                            // Returning skips the normal completion below, since
                            // handleStreamRequestFailure already calls finishStreaming.
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                // A read or parse failure sets the generic failure text only when nothing has been
                // streamed; a partial answer stays and no suggestions are requested.
                if (requestVersion == conversationVersion) {
                    runOnUiThread {
                        if (currentStreamRawAnswer.isEmpty()) {
                            updateCurrentAnswer("生成失败，请稍后重试")
                        }
                        finishStreaming(needSuggestedQuestion = false)
                    }
                }
                return
            }
        } finally {
            try {
                reader.close()
            } catch (e: IOException) {
                // Closing failures are ignored.
            }
        }

        // Reached when readLine returns null, meaning the stream ended normally, so completion is
        // marked with suggestions enabled.
        if (requestVersion == conversationVersion) {
            runOnUiThread {
                finishStreaming(needSuggestedQuestion = true)
            }
        }
    }

    private fun renderHistoryConversation() {
        // The whole list is rebuilt from historyResponseList and handed to the adapter in one
        // submit.
        conversationList.clear()
        conversationList.addAll(
            buildConversationItems(
                historyList = historyResponseList,
                attachDetailCard = (showDetailData == 1 && !historyHasMore),
            ),
        )
        submitConversationList()
        // Requests suggestions for the newest answer that has an id, then shows any list that
        // already arrived.
        requestSuggestedQuestionForLatestAnswer()
        flushPendingSuggestedQuestionIfReady()
    }

    private fun buildConversationItems(
        historyList: List<DataBean>,
        attachDetailCard: Boolean,
    ): List<AiHealthConversationBean> {
        val items = mutableListOf<AiHealthConversationBean>()
        // Only the first answer that qualifies gets the card; detailAttached keeps the rest as
        // plain answers.
        var detailAttached = false
        // Each record gives up to two items, its query and then its answer. For three records with
        // answers and attachDetailCard true, the first answer gets viewType 1 and the other two
        // get viewType 2.
        historyList.forEach { history ->
            if (!history.query.isNullOrBlank()) {
                items.add(
                    AiHealthConversationBean(
                        viewType = 4,
                        id = history.id,
                        conversationId = history.conversationId,
                        query = history.query,
                        createdAt = history.createdAt,
                    )
                )
            }
            val answer = history.answer
            if (!answer.isNullOrBlank()) {
                // The card also needs aiHealthInfoResponse to be loaded; without it every answer
                // is built as viewType 2.
                val shouldAttachInfo = attachDetailCard && !detailAttached && aiHealthInfoResponse != null
                items.add(
                    AiHealthConversationBean(
                        viewType = if (shouldAttachInfo) 1 else 2,
                        id = history.id,
                        conversationId = history.conversationId,
                        answer = extractDisplayAnswer(answer),
                        createdAt = history.createdAt,
                        userInfo = if (shouldAttachInfo) aiHealthInfoResponse?.userInfo else null,
                        dataInfo = if (shouldAttachInfo) aiHealthInfoResponse?.dataInfo else null,
                    )
                )
                if (shouldAttachInfo) {
                    detailAttached = true
                }
            }
        }
        return items
    }

    private fun handleConversationQuestionClick(question: String) {
        // Taps are ignored unless the screen is in mode "1" or "2".
        if (fromWhere != "1" && fromWhere != "2") {
            return
        }
        // Only one stream runs at a time; a tap during a stream shows a toast and starts nothing.
        if (isStreaming) {
            ToastUtils.showCommonToastBgShort("正在生成中")
            return
        }
        startStreamConversation(
            query = question,
            needDetail = false,
            questionSource = QUESTION_SOURCE_SUGGESTED,
        )
    }

    private fun resetConversation() {
        // On success the home screen is opened, with isCompleted set to true when the response
        // reports 1, and this screen finishes. On error the screen stays as it is.
        val subscriber = object : BaseSubscriber<AiHealthCloseSessionResponse>(this, true, true) {
            override fun onNext(t: AiHealthCloseSessionResponse?) {
                val isCompleted = t?.isCompleted == 1
                val intent = Intent(this@AiHealthConversationActivity, AiHealthHomeActivity::class.java)
                if (isCompleted) {
                    intent.putExtra("isCompleted", true)
                }
                startActivity(intent)
                finish()
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
            }
        }
        ApiImpl().aiHealthCloseSession(subscriber, AiHealthSessionBody(userId, itemId))
    }

    private fun markForceNewTalk() {
        SharedPreUtils.setParam(this, buildForceNewTalkFlagKey(), true)
    }

    // Reads the vip flag from the cached home response; falls back to "1".
    private fun getAiHealthVipFromCache(): String {
        return try {
            // The cached home response is stored under AI_HEALTH_HOME followed by the user id.
            val cache = SharedPreUtils.getParam(this, "AI_HEALTH_HOME$userId", "") as String?
            if (cache.isNullOrBlank()) {
                "1"
            } else {
                GsonUtil.GsonToBean(cache, AiHealthTalkResponse::class.java)?.vip?.toString() ?: "1"
            }
        } catch (e: Exception) {
            "1"
        }
    }

    private fun buildForceNewTalkFlagKey(): String {
        return "$FORCE_NEW_TALK_FLAG_KEY$userId"
    }

    private fun startStreamConversation(
        query: String,
        needDetail: Boolean,
        questionSource: String = QUESTION_SOURCE_QUESTION,
    ) {
        // A blank query leaves the current conversation untouched, including any running stream.
        if (query.isBlank()) {
            return
        }
        // Order matters here: the old call is cancelled first, then the visible suggestion list is
        // saved for rollback before removeSuggestedQuestionItem takes it off the screen.
        cancelStreamingCall()
        prepareSuggestedQuestionRequestRollback(questionSource)
        removeSuggestedQuestionItem()
        resetSuggestedQuestionState()
        // The version is bumped under the buffer lock so the old reader thread cannot append after
        // the buffer is cleared for this question.
        synchronized(currentStreamRawAnswer) {
            conversationVersion++
            currentStreamRawAnswer.clear()
        }
        // Indexes from the previous answer are dropped so the new answer gets its own item instead
        // of overwriting the old one.
        currentAnswerIndex = RecyclerView.NO_POSITION
        detailTargetIndex = RecyclerView.NO_POSITION
        analyzingIndex = RecyclerView.NO_POSITION
        currentNeedDetail = needDetail
        currentAnswerMessageId = ""
        clearPendingStreamAnswerUpdate()
        isStreamAnswerRenderPausedByUser = false
        isStreaming = true

        appendConversationItem(
            AiHealthConversationBean(
                viewType = 4,
                query = query,
            ),
        )
        // The current size is the index the placeholder will take once it is appended, for example
        // 5 when the list already holds five items.
        analyzingIndex = conversationList.size
        appendConversationItem(
            AiHealthConversationBean(
                viewType = 5,
                analyzingText = resolveAnalyzingText(questionSource),
            ),
        )

        // The detail info request runs alongside the stream; when it returns,
        // applyAiHealthInfoToTarget turns the answer item into a detail card.
        if (needDetail) {
            requestAiHealthInfo()
        }

        requestAiHealthMessage(query)
    }

    private fun resolveAnalyzingText(questionSource: String): String {
        return if (questionSource == QUESTION_SOURCE_FUNCTION) {
            ANALYZING_TEXT_FUNCTION
        } else {
            ANALYZING_TEXT_DEFAULT
        }
    }

    /**
     * The call returns early unless this question asked for detail and the info is loaded.
     */
    private fun applyAiHealthInfoToTarget() {
        if (!currentNeedDetail || aiHealthInfoResponse == null) {
            return
        }
        // Creates the answer item if the stream has not done so yet, so the card can appear before
        // any answer text.
        ensureCurrentAnswerItem()
        if (detailTargetIndex !in conversationList.indices) {
            return
        }
        val item = conversationList[detailTargetIndex]
        updateConversationItem(
            detailTargetIndex,
            item.copy(
                viewType = 1,
                userInfo = aiHealthInfoResponse?.userInfo,
                dataInfo = aiHealthInfoResponse?.dataInfo,
            ),
        )
    }

    private fun updateCurrentAnswer(
        answer: String,
        messageId: String = "",
        isAnswerStreaming: Boolean = false,
    ) {
        // A blank id keeps the stored one, so a failure text can be written without losing an id
        // already received.
        if (messageId.isNotBlank()) {
            currentAnswerMessageId = messageId
        }
        ensureCurrentAnswerItem()
        if (currentAnswerIndex !in conversationList.indices) {
            return
        }
        val item = conversationList[currentAnswerIndex]
        // answerOnly lets the adapter update only the answer part; the id keeps its old value when
        // messageId is blank.
        updateConversationItem(
            currentAnswerIndex,
            item.copy(
                id = messageId.ifBlank { item.id },
                conversationId = conversationId ?: item.conversationId,
                answer = answer,
                isAnswerStreaming = isAnswerStreaming,
            ),
            answerOnly = true,
            incrementalScroll = true,
        )
    }

    private fun updateCurrentAnswerMeta(
        messageId: String,
        streamConversationId: String? = null,
    ) {
        // Called for every event; when neither id is present there is nothing to record.
        if (messageId.isBlank() && streamConversationId.isNullOrBlank()) {
            return
        }
        if (messageId.isNotBlank()) {
            currentAnswerMessageId = messageId
            // A suggestion request starts as soon as an id is known, even mid-stream; its result
            // waits until streaming ends.
            requestSuggestedQuestionIfNeeded(messageId)
        }
        if (currentAnswerIndex !in conversationList.indices) {
            return
        }
        val item = conversationList[currentAnswerIndex]
        // When there is no answer item yet, only currentAnswerMessageId is stored, and
        // ensureCurrentAnswerItem later uses it as the new item's id.
        val nextMessageId = messageId.ifBlank { item.id }
        val nextConversationId = when {
            !streamConversationId.isNullOrBlank() -> streamConversationId
            else -> conversationId ?: item.conversationId
        }
        if (nextMessageId == item.id && nextConversationId == item.conversationId) {
            return
        }
        // Only the backing list is changed, not the adapter, because these ids are used for
        // lookups such as flushPendingSuggestedQuestionIfReady and not for display.
        conversationList[currentAnswerIndex] = item.copy(
            id = nextMessageId,
            conversationId = nextConversationId,
        )
    }

    private fun removeCurrentAnswerItem() {
        if (currentAnswerIndex !in conversationList.indices) {
            currentAnswerMessageId = ""
            return
        }
        val removedIndex = currentAnswerIndex
        removeConversationItem(removedIndex)
        // The detail index moves down by one when the removed answer came before it and is cleared
        // when it pointed at the removed answer.
        if (detailTargetIndex > removedIndex) {
            detailTargetIndex -= 1
        } else if (detailTargetIndex == removedIndex) {
            detailTargetIndex = RecyclerView.NO_POSITION
        }
        currentAnswerIndex = RecyclerView.NO_POSITION
        currentAnswerMessageId = ""
    }

    private fun removeAnalyzingItem() {
        if (analyzingIndex !in conversationList.indices) {
            analyzingIndex = RecyclerView.NO_POSITION
            return
        }
        val removedIndex = analyzingIndex
        removeConversationItem(removedIndex)
        // Worked case: placeholder at 5 and answer at 6; after removal the answer's index becomes
        // 5, and an index equal to 5 itself is cleared.
        if (currentAnswerIndex > removedIndex) {
            currentAnswerIndex -= 1
        } else if (currentAnswerIndex == removedIndex) {
            currentAnswerIndex = RecyclerView.NO_POSITION
        }
        if (detailTargetIndex > removedIndex) {
            detailTargetIndex -= 1
        } else if (detailTargetIndex == removedIndex) {
            detailTargetIndex = RecyclerView.NO_POSITION
        }
        analyzingIndex = RecyclerView.NO_POSITION
    }

    private fun ensureCurrentAnswerItem() {
        if (currentAnswerIndex in conversationList.indices) {
            return
        }
        // The answer goes right after the placeholder when there is one, so query 4, placeholder 5
        // gives an answer at 6; otherwise it goes at the end.
        val insertPosition = if (analyzingIndex in conversationList.indices) {
            analyzingIndex + 1
        } else {
            conversationList.size
        }
        // The item starts as a detail card if the info arrived before the first answer text.
        val shouldAttachInfo = currentNeedDetail && aiHealthInfoResponse != null
        insertConversationItem(
            insertPosition,
            AiHealthConversationBean(
                viewType = if (shouldAttachInfo) 1 else 2,
                id = currentAnswerMessageId.ifBlank { null },
                conversationId = conversationId,
                answer = "",
                isAnswerStreaming = false,
                userInfo = if (shouldAttachInfo) aiHealthInfoResponse?.userInfo else null,
                dataInfo = if (shouldAttachInfo) aiHealthInfoResponse?.dataInfo else null,
            ),
            incrementalScroll = true,
        )
        currentAnswerIndex = insertPosition
        // A detail question points the detail index at this answer; otherwise an existing detail
        // index at or after the insert point moves down one place.
        if (currentNeedDetail) {
            detailTargetIndex = insertPosition
        } else if (detailTargetIndex >= insertPosition) {
            detailTargetIndex += 1
        }
    }

    private fun finalizeCurrentAnswerIfNeeded() {
        // With nothing streamed, for example after a failure text was set, the current item is
        // left as it is.
        if (currentStreamRawAnswer.isEmpty()) {
            return
        }
        val finalAnswer = extractDisplayAnswer(currentStreamRawAnswer.toString())
        if (finalAnswer.isBlank()) {
            return
        }
        ensureCurrentAnswerItem()
        if (currentAnswerIndex !in conversationList.indices) {
            return
        }
        val item = conversationList[currentAnswerIndex]
        // An item that already shows the final text and is no longer streaming is not bound again.
        if (item.answer == finalAnswer && !item.isAnswerStreaming) {
            return
        }
        // This last update sets isAnswerStreaming to false, which also lets
        // shouldWaitForConversationLayout delay the scroll until the final layout.
        updateConversationItem(
            position = currentAnswerIndex,
            item = item.copy(
                answer = finalAnswer,
                isAnswerStreaming = false,
            ),
            answerOnly = true,
            incrementalScroll = true,
        )
    }

    private fun scheduleStreamAnswerRender(
        answer: String,
        messageId: String,
        streamConversationId: String?,
        requestVersion: Int,
    ) {
        pendingStreamAnswerText = answer
        // Blank ids do not wipe out ids from earlier events.
        if (messageId.isNotBlank()) {
            pendingStreamMessageId = messageId
        }
        if (!streamConversationId.isNullOrBlank()) {
            pendingStreamConversationId = streamConversationId
        }
        pendingStreamRenderVersion = requestVersion
        // Stripping can make the text shorter, for example when a new <think> tag arrives and
        // everything from it is cut; the shown text then jumps to the shorter target so it stays
        // within its length.
        if (displayedStreamAnswerText.length > pendingStreamAnswerText.length) {
            displayedStreamAnswerText = pendingStreamAnswerText
        }

        // The first visible chunk is drawn at once instead of waiting for the first tick, which
        // also swaps the placeholder for the answer.
        if (shouldRenderFirstStreamAnswerImmediately()) {
            renderPendingStreamAnswerImmediately()
            return
        }
        // While the user has scrolled away, every chunk is shown in full right away.
        if (isStreamAnswerRenderPausedByUser) {
            renderPendingStreamAnswerImmediately()
            return
        }
        // A tick is already queued and will read the newest pending text when it runs.
        if (isStreamAnswerRenderScheduled) {
            return
        }
        isStreamAnswerRenderScheduled = true
        binding.svAiHealthConversation.removeCallbacks(streamAnswerRenderRunnable)
        binding.svAiHealthConversation.postDelayed(
            streamAnswerRenderRunnable,
            STREAM_ANSWER_RENDER_INTERVAL_MS,
        )
    }

    private fun shouldRenderFirstStreamAnswerImmediately(): Boolean {
        // True when there is text to show and either no answer item exists yet or nothing has been
        // shown.
        return pendingStreamAnswerText.isNotBlank() &&
            (currentAnswerIndex !in conversationList.indices || displayedStreamAnswerText.isBlank())
    }

    private fun renderPendingStreamAnswerStep() {
        val targetAnswer = pendingStreamAnswerText
        if (targetAnswer.isBlank()) {
            return
        }
        if (!pendingStreamConversationId.isNullOrBlank() || pendingStreamMessageId.isNotBlank()) {
            updateCurrentAnswerMeta(
                messageId = pendingStreamMessageId,
                streamConversationId = pendingStreamConversationId,
            )
        }
        // Adds one character per tick. A blank prefix, such as leading spaces, returns early and
        // schedules no further tick.
        val nextDisplayedAnswer = buildNextDisplayedAnswer(targetAnswer)
        if (nextDisplayedAnswer.isBlank()) {
            return
        }
        displayedStreamAnswerText = nextDisplayedAnswer
        updateStreamingAnswerDisplay(displayedStreamAnswerText)
        // Ticks continue until the shown length reaches the target; when they meet and the network
        // side has ended, the answer is finalized here.
        if (displayedStreamAnswerText.length < targetAnswer.length) {
            scheduleNextStreamAnswerRender()
        } else if (isStreamResponseCompleted) {
            completeStreamingRender()
        }
    }

    private fun renderPendingStreamAnswerImmediately() {
        // The queued tick is cancelled because the full text is drawn now.
        binding.svAiHealthConversation.removeCallbacks(streamAnswerRenderRunnable)
        isStreamAnswerRenderScheduled = false
        val targetAnswer = pendingStreamAnswerText
        if (targetAnswer.isBlank()) {
            return
        }
        if (!pendingStreamConversationId.isNullOrBlank() || pendingStreamMessageId.isNotBlank()) {
            updateCurrentAnswerMeta(
                messageId = pendingStreamMessageId,
                streamConversationId = pendingStreamConversationId,
            )
        }
        displayedStreamAnswerText = targetAnswer
        updateStreamingAnswerDisplay(displayedStreamAnswerText)
    }

    private fun updateStreamingAnswerDisplay(answerText: String) {
        // The placeholder is removed before the answer is written; updateCurrentAnswer then
        // creates the answer at the end if it does not exist yet.
        removeAnalyzingItem()
        updateCurrentAnswer(
            answer = answerText,
            messageId = pendingStreamMessageId,
            isAnswerStreaming = true,
        )
    }

    private fun completeStreamingRender() {
        isStreaming = false
        // Read before clearPendingStreamAnswerUpdate resets it to false.
        val needSuggestedQuestion = pendingSuggestedQuestionAfterStream
        finalizeCurrentAnswerIfNeeded()
        clearPendingStreamAnswerUpdate()
        clearSuggestedQuestionRequestRollback()
        removeAnalyzingItem()
        // Scrolls without forcing unless the list is still following the bottom; an answer the
        // user scrolled away from keeps its position.
        scrollConversationToBottom(
            incremental = false,
            force = shouldAutoFollowBottom(),
            waitForLayout = false,
        )
        // Runs after isStreaming is false, so a suggestion list that arrived mid-stream can now be
        // shown.
        flushPendingSuggestedQuestionIfReady()
        if (needSuggestedQuestion) {
            requestSuggestedQuestionForCurrentAnswer()
        }
    }

    private fun clearPendingStreamAnswerUpdate() {
        binding.svAiHealthConversation.removeCallbacks(streamAnswerRenderRunnable)
        pendingStreamAnswerText = ""
        displayedStreamAnswerText = ""
        pendingStreamMessageId = ""
        pendingStreamConversationId = null
        pendingStreamRenderVersion = -1
        isStreamAnswerRenderScheduled = false
        isStreamResponseCompleted = false
        pendingSuggestedQuestionAfterStream = false
        isStreamAnswerRenderPausedByUser = false
    }

    private fun finishStreaming(needSuggestedQuestion: Boolean) {
        // Called on the main thread when the network side is done; the reveal loop may still be
        // running.
        streamCall = null
        pendingSuggestedQuestionAfterStream = needSuggestedQuestion
        isStreamResponseCompleted = true
        // Every failure path calls clearPendingStreamAnswerUpdate first, which sets the pending
        // version to -1, so failures, empty streams and stale requests all take this short branch
        // and request no suggestions.
        if (pendingStreamRenderVersion != conversationVersion) {
            clearPendingStreamAnswerUpdate()
            removeAnalyzingItem()
            isStreaming = false
            return
        }
        // Nothing is left to reveal, so the answer is finalized at once.
        if (pendingStreamAnswerText.isBlank() ||
            displayedStreamAnswerText.length >= pendingStreamAnswerText.length) {
            completeStreamingRender()
            return
        }
        // While paused by the user, the rest of the text is drawn in one step and the answer is
        // finalized right away.
        if (isStreamAnswerRenderPausedByUser) {
            renderPendingStreamAnswerImmediately()
            completeStreamingRender()
            return
        }
        // Otherwise ticks carry on, and renderPendingStreamAnswerStep calls
        // completeStreamingRender when the shown text reaches the target.
        if (!isStreamAnswerRenderScheduled) {
            scheduleNextStreamAnswerRender()
        }
    }

    private fun cancelStreamingCall() {
        streamCall?.cancel()
        streamCall = null
        // Clearing the pending state also removes any queued reveal tick.
        clearPendingStreamAnswerUpdate()
        isStreaming = false
    }

    private fun submitConversationList() {
        // A copy is submitted so later changes to conversationList do not alter the list the
        // adapter holds.
        conversationAdapter.submitList(conversationList.toList())
        scrollConversationToBottom(force = true)
    }

    private fun appendConversationItem(
        item: AiHealthConversationBean,
        incrementalScroll: Boolean = false,
    ) {
        val insertPosition = conversationList.size
        conversationList.add(item)
        conversationAdapter.insertItem(insertPosition, item)
        scrollConversationToBottom(
            incremental = incrementalScroll,
            force = true,
            waitForLayout = shouldWaitForConversationLayout(item),
        )
    }

    private fun insertConversationItem(
        position: Int,
        item: AiHealthConversationBean,
        incrementalScroll: Boolean = false,
    ) {
        // size itself is allowed, so an insert at the end works like an append.
        if (position !in 0..conversationList.size) {
            return
        }
        conversationList.add(position, item)
        conversationAdapter.insertItem(position, item)
        scrollConversationToBottom(
            incremental = incrementalScroll,
            force = true,
            waitForLayout = shouldWaitForConversationLayout(item),
        )
    }

    private fun updateConversationItem(
        position: Int,
        item: AiHealthConversationBean,
        answerOnly: Boolean = false,
        incrementalScroll: Boolean = false,
    ) {
        if (position !in conversationList.indices) {
            return
        }
        // Measured before the change, because a growing answer moves the last item's bottom
        // further down and could make the list look as if it had left the bottom.
        val shouldFollowOnAppend = shouldAutoFollowBottom()
        conversationList[position] = item
        conversationAdapter.updateItem(position, item, answerOnly)
        scrollConversationToBottom(
            incremental = incrementalScroll,
            force = shouldFollowOnAppend,
            waitForLayout = shouldWaitForConversationLayout(item),
        )
    }

    private fun removeConversationItem(position: Int) {
        if (position !in conversationList.indices) {
            return
        }
        conversationList.removeAt(position)
        // Removal does not request a scroll.
        conversationAdapter.removeItem(position)
    }

    private fun removeSuggestedQuestionItem() {
        // Only the last suggestion item is removed, which is the only place one is added.
        val existingIndex = conversationList.indexOfLast { it.viewType == 3 }
        if (existingIndex >= 0) {
            removeConversationItem(existingIndex)
        }
    }

    private fun showSuggestedQuestionList(questionList: List<String>) {
        removeSuggestedQuestionItem()
        if (questionList.isEmpty()) {
            return
        }
        // Set before appending, so the adapter's render callback for this item can trigger the
        // scroll after layout.
        pendingSuggestedQuestionScrollToBottom = true
        appendConversationItem(
            AiHealthConversationBean(
                viewType = 3,
                questionList = questionList,
            ),
        )
    }

    private fun handleSuggestedQuestionListRendered(position: Int) {
        if (!pendingSuggestedQuestionScrollToBottom) {
            return
        }
        // Only the last position counts, so a suggestion item bound somewhere else does not cause
        // a scroll.
        if (position != conversationAdapter.itemCount - 1) {
            return
        }
        val item = conversationList.getOrNull(position) ?: return
        if (item.viewType != 3 || item.questionList.isNullOrEmpty()) {
            return
        }
        // The flag is cleared first so later rebinds of the same item do not scroll again.
        pendingSuggestedQuestionScrollToBottom = false
        scrollConversationToBottom(
            incremental = false,
            force = true,
            waitForLayout = true,
        )
    }

    private fun requestSuggestedQuestionForCurrentAnswer() {
        // The item's id is preferred; the stored message id covers the case where the item is
        // missing or has no id.
        val messageId = conversationList.getOrNull(currentAnswerIndex)?.id
            ?: currentAnswerMessageId.takeIf { it.isNotBlank() }
        if (messageId.isNullOrBlank()) {
            return
        }
        requestSuggestedQuestionIfNeeded(messageId)
    }

    private fun requestSuggestedQuestionForLatestAnswer() {
        // Searches from the end for the newest answer item of viewType 1 or 2 that has an id.
        val answerItem = conversationList.asReversed().firstOrNull {
            (it.viewType == 2 || it.viewType == 1) && !it.id.isNullOrBlank()
        }
        val messageId = answerItem?.id
        if (messageId.isNullOrBlank()) {
            return
        }
        requestSuggestedQuestionIfNeeded(messageId)
    }

    private fun requestSuggestedQuestionForHistory() {
        // Searches records from the newest for one with an id and a non-blank answer.
        val historyItem = historyResponseList.asReversed().firstOrNull {
            !it.id.isNullOrBlank() && !it.answer.isNullOrBlank()
        }
        val messageId = historyItem?.id
        if (messageId.isNullOrBlank()) {
            return
        }
        requestSuggestedQuestionIfNeeded(messageId)
    }

    private fun requestSuggestedQuestionIfNeeded(messageId: String) {
        if (messageId.isBlank()) {
            return
        }
        // Meta updates call this for every stream event, so matching either stored id keeps it to
        // one request per message; those calls only try to show what has arrived.
        if (messageId == suggestedQuestionRequestedMessageId ||
            messageId == suggestedQuestionResponseMessageId
        ) {
            flushPendingSuggestedQuestionIfReady()
            return
        }
        suggestedQuestionRequestedMessageId = messageId
        getSuggestedQuestion(messageId)
    }

    private fun flushPendingSuggestedQuestionIfReady() {
        // Nothing is shown during a stream, when no list is pending, or before any response has
        // arrived.
        if (isStreaming || pendingSuggestedQuestionList.isEmpty() ||
            suggestedQuestionResponseMessageId.isBlank()) {
            return
        }
        // A list whose answer is no longer present, for example after a new conversation started,
        // stays pending and is not shown.
        val answerStillExists = conversationList.any {
            (it.viewType == 2 || it.viewType == 1) && it.id == suggestedQuestionResponseMessageId
        }
        if (!answerStillExists) {
            return
        }
        showSuggestedQuestionList(pendingSuggestedQuestionList)
        // The pending list is cleared after showing so the next flush does not add it twice.
        pendingSuggestedQuestionList = emptyList()
    }

    private fun resetSuggestedQuestionState() {
        suggestedQuestionRequestedMessageId = ""
        suggestedQuestionResponseMessageId = ""
        pendingSuggestedQuestionList = emptyList()
        pendingSuggestedQuestionScrollToBottom = false
    }

    private fun prepareSuggestedQuestionRequestRollback(questionSource: String) {
        // Other sources clear any earlier snapshot, so a failure for them writes the fallback
        // answer instead of rolling back.
        if (questionSource != QUESTION_SOURCE_SUGGESTED) {
            clearSuggestedQuestionRequestRollback()
            return
        }
        // Saves the newest non-empty suggestion list; with none on screen the snapshot is empty
        // and nothing is restored.
        hiddenSuggestedQuestionList = conversationList.asReversed()
            .firstOrNull { it.viewType == 3 && !it.questionList.isNullOrEmpty() }
            ?.questionList
            .orEmpty()
        isSuggestedQuestionRequestInProgress = true
    }

    private fun clearSuggestedQuestionRequestRollback() {
        isSuggestedQuestionRequestInProgress = false
        hiddenSuggestedQuestionList = emptyList()
    }

    private fun handleStreamRequestFailure(
        requestVersion: Int,
        fallbackAnswer: String,
        toastMessage: String? = null,
    ) {
        runOnUiThread {
            // Failures from an abandoned question are dropped.
            if (requestVersion != conversationVersion) {
                return@runOnUiThread
            }
            clearPendingStreamAnswerUpdate()
            // A failed tap on a suggestion removes its query, placeholder and answer and brings
            // back the earlier suggestions; other failures write the fallback text as the answer.
            if (isSuggestedQuestionRequestInProgress) {
                rollbackSuggestedQuestionRequestUi()
            } else {
                updateCurrentAnswer(fallbackAnswer)
            }
            // The cleared pending state makes finishStreaming take its short path, which removes
            // the placeholder and sets isStreaming to false.
            finishStreaming(needSuggestedQuestion = false)
            if (!toastMessage.isNullOrBlank()) {
                ToastUtils.showCommonToastBgShort(toastMessage)
            }
        }
    }

    private fun rollbackSuggestedQuestionRequestUi() {
        if (!isSuggestedQuestionRequestInProgress) {
            return
        }
        // Answer first, then placeholder, then query; each removal shifts the remaining indexes,
        // and removeLatestQueryItem finds the query again by type.
        removeCurrentAnswerItem()
        removeAnalyzingItem()
        removeLatestQueryItem()
        if (hiddenSuggestedQuestionList.isNotEmpty()) {
            showSuggestedQuestionList(hiddenSuggestedQuestionList)
        }
        clearSuggestedQuestionRequestRollback()
    }

    private fun removeLatestQueryItem() {
        // Removes the last query item, which is the one this failed request added.
        val queryIndex = conversationList.indexOfLast { it.viewType == 4 }
        if (queryIndex >= 0) {
            removeConversationItem(queryIndex)
        }
    }

    private fun extractDisplayAnswer(rawAnswer: String): String {
        // Whole think blocks are removed, across newlines thanks to (?s) and non-greedy:
        // "<think>a</think>\nHi" becomes "\nHi" and then "Hi" after trimming.
        var displayAnswer = rawAnswer.replace(
            Regex("(?s)<think>.*?</think>"),
            "",
        )
        // An unfinished block is cut from its opening tag to the end, so "Hi<think>partial" shows
        // as "Hi" until the closing tag arrives.
        val incompleteThinkStart = displayAnswer.lastIndexOf("<think>")
        if (incompleteThinkStart >= 0) {
            displayAnswer = displayAnswer.substring(0, incompleteThinkStart)
        }
        // Only leading newlines are removed; leading spaces and trailing text stay.
        return displayAnswer.trimStart('\n')
    }

    private fun buildNextDisplayedAnswer(targetAnswer: String): String {
        // A shown text that is as long as or longer than the target is replaced by the target.
        if (displayedStreamAnswerText.length >= targetAnswer.length) {
            return targetAnswer
        }
        // Worked case: shown "Hel" with target "Hello" gives "Hell"; the next tick gives "Hello".
        val nextLength = (displayedStreamAnswerText.length + 1)
            .coerceAtMost(targetAnswer.length)
        return targetAnswer.substring(0, nextLength)
    }

    private fun scheduleNextStreamAnswerRender() {
        // Never queues a second tick, and stops once the pending text belongs to an older version.
        if (isStreamAnswerRenderScheduled || pendingStreamRenderVersion != conversationVersion) {
            return
        }
        isStreamAnswerRenderScheduled = true
        binding.svAiHealthConversation.removeCallbacks(streamAnswerRenderRunnable)
        binding.svAiHealthConversation.postDelayed(
            streamAnswerRenderRunnable,
            STREAM_ANSWER_RENDER_INTERVAL_MS,
        )
    }

    private fun scrollConversationToBottom(
        incremental: Boolean = false,
        force: Boolean = false,
        waitForLayout: Boolean = false,
    ) {
        // Requests are merged with OR, so one incremental, forced or layout-waiting request is
        // kept until the posted runnable clears the flags.
        pendingConversationScrollIncremental = pendingConversationScrollIncremental || incremental
        pendingConversationScrollForce = pendingConversationScrollForce || force
        pendingConversationScrollWaitForLayout =
            pendingConversationScrollWaitForLayout || waitForLayout
        // Only one scroll is ever queued; an earlier queued one is replaced by this merged
        // request.
        binding.svAiHealthConversation.removeCallbacks(scrollConversationToBottomRunnable)
        if (pendingConversationScrollWaitForLayout) {
            postConversationScrollAfterLayout()
        } else {
            binding.svAiHealthConversation.post(scrollConversationToBottomRunnable)
        }
    }

    private fun postConversationScrollAfterLayout() {
        val recyclerView = binding.svAiHealthConversation
        recyclerView.post {
            // Another path may already have cleared the wait, in which case the scroll is posted
            // directly.
            if (!pendingConversationScrollWaitForLayout) {
                recyclerView.post(scrollConversationToBottomRunnable)
                return@post
            }
            if (recyclerView.isLayoutRequested) {
                // A listener is already waiting, and it will post the merged scroll after the next
                // layout.
                if (conversationScrollLayoutListener != null) {
                    return@post
                }
                val layoutChangeListener =
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // One-shot: the listener removes itself and clears the field before
                            // posting the scroll.
                            recyclerView.removeOnLayoutChangeListener(this)
                            conversationScrollLayoutListener = null
                            pendingConversationScrollWaitForLayout = false
                            recyclerView.post(scrollConversationToBottomRunnable)
                        }
                    }
                conversationScrollLayoutListener = layoutChangeListener
                recyclerView.addOnLayoutChangeListener(layoutChangeListener)
                return@post
            }
            // No layout is pending, so the measurements are already current and the scroll can
            // run.
            pendingConversationScrollWaitForLayout = false
            recyclerView.post(scrollConversationToBottomRunnable)
        }
    }

    private fun shouldAutoFollowBottom(): Boolean {
        // If the user has left the bottom, updates do not pull the list down.
        if (!shouldFollowConversationBottom) {
            return false
        }
        // Without a LinearLayoutManager following is assumed.
        val layoutManager = binding.svAiHealthConversation.layoutManager as? LinearLayoutManager
            ?: return true
        return isNearBottom(
            layoutManager = layoutManager,
            lastItemPosition = conversationAdapter.itemCount - 1,
        )
    }

    private fun performScrollConversationToBottom(
        incremental: Boolean = false,
        force: Boolean = false,
    ) {
        val recyclerView = binding.svAiHealthConversation
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // An empty adapter gives -1 and no scroll.
        val lastItemPosition = conversationAdapter.itemCount - 1
        if (lastItemPosition < 0) {
            return
        }
        // A non-forced scroll is skipped once the user has scrolled away or is more than the
        // threshold from the bottom.
        if (!force && !shouldFollowConversationBottom) {
            return
        }
        if (!force && !isNearBottom(layoutManager, lastItemPosition)) {
            return
        }
        val lastView = layoutManager.findViewByPosition(lastItemPosition)
        // If the last item is off screen it is first brought to the top, then aligned on the next
        // frame once its height is known. For a 1000 px list with 20 px bottom padding and a 300
        // px last view, the offset is 680.
        if (lastView == null) {
            layoutManager.scrollToPositionWithOffset(lastItemPosition, 0)
            recyclerView.post {
                if (!shouldFollowConversationBottom) {
                    return@post
                }
                val view = layoutManager.findViewByPosition(lastItemPosition) ?: return@post
                layoutManager.scrollToPositionWithOffset(
                    lastItemPosition,
                    recyclerView.height -
                        recyclerView.paddingBottom -
                        view.height,
                )
            }
            return
        }
        val contentBottom = recyclerView.height - recyclerView.paddingBottom
        // Positive means the last item sticks out below the padded content area; otherwise no
        // scroll is needed.
        val distance = lastView.bottom - contentBottom
        if (distance > 0) {
            // Incremental scrolls move by only the overflow, which suits an answer growing a
            // character at a time; other scrolls jump to the bottom-aligned position.
            if (incremental) {
                recyclerView.scrollBy(0, distance)
            } else {
                layoutManager.scrollToPositionWithOffset(
                    lastItemPosition,
                    contentBottom - lastView.height,
                )
            }
        }
    }

    private fun cancelPendingConversationScroll() {
        pendingConversationScrollIncremental = false
        pendingConversationScrollForce = false
        pendingConversationScrollWaitForLayout = false
        // A waiting layout listener is removed too, so no scroll fires after the user has scrolled
        // away.
        conversationScrollLayoutListener?.let {
            binding.svAiHealthConversation.removeOnLayoutChangeListener(it)
            conversationScrollLayoutListener = null
        }
        binding.svAiHealthConversation.removeCallbacks(scrollConversationToBottomRunnable)
    }

    private fun shouldWaitForConversationLayout(item: AiHealthConversationBean): Boolean {
        // Finished answers with text and non-empty suggestion lists scroll only after the next
        // layout; streaming updates and other item types scroll on the next post.
        return ((item.viewType == 1 || item.viewType == 2) &&
            !item.isAnswerStreaming &&
            !item.answer.isNullOrBlank()) ||
            (item.viewType == 3 && !item.questionList.isNullOrEmpty())
    }

    private fun updateConversationBottomFollowState() {
        val recyclerView = binding.svAiHealthConversation
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: run {
            shouldFollowConversationBottom = true
            isConversationAutoFollowPausedByUser = false
            return
        }
        val lastItemPosition = conversationAdapter.itemCount - 1
        // Exactly at the bottom, following turns back on and a reveal paused by the user resumes.
        if (isAtConversationBottom(layoutManager, lastItemPosition)) {
            isConversationAutoFollowPausedByUser = false
            shouldFollowConversationBottom = true
            resumeStreamAnswerRenderIfNeeded()
            return
        }
        // After an upward drag, being close to the bottom is not enough; only reaching it exactly
        // turns following back on.
        if (isConversationAutoFollowPausedByUser) {
            shouldFollowConversationBottom = false
            return
        }
        // Without a user pause, being within the threshold counts as following.
        shouldFollowConversationBottom = isNearBottom(
            layoutManager = layoutManager,
            lastItemPosition = lastItemPosition,
        )
    }

    private fun isAtConversationBottom(
        layoutManager: LinearLayoutManager,
        lastItemPosition: Int,
    ): Boolean {
        // An empty list counts as at the bottom.
        if (lastItemPosition < 0) {
            return true
        }
        val recyclerView = binding.svAiHealthConversation
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisibleItemPosition < lastItemPosition) {
            return false
        }
        // A last item that reports as visible but has no view is treated as at the bottom.
        val lastView = layoutManager.findViewByPosition(lastItemPosition) ?: return true
        val contentBottom = recyclerView.height - recyclerView.paddingBottom
        // Strict: the last item's bottom must be inside the padded area, with no pixels of slack.
        return lastView.bottom <= contentBottom
    }

    private fun pauseStreamAnswerRenderByUser() {
        // Only acts during a stream and only once per pause.
        if (!isStreaming || isStreamAnswerRenderPausedByUser) {
            return
        }
        isStreamAnswerRenderPausedByUser = true
        renderPendingStreamAnswerImmediately()
    }

    private fun resumeStreamAnswerRenderIfNeeded() {
        if (!isStreamAnswerRenderPausedByUser) {
            return
        }
        isStreamAnswerRenderPausedByUser = false
        // When text is still hidden, ticks restart from where they stopped; when all text is shown
        // and the network side has ended, the answer is finalized.
        if (pendingStreamAnswerText.isNotBlank() &&
            displayedStreamAnswerText.length < pendingStreamAnswerText.length) {
            scheduleNextStreamAnswerRender()
        } else if (isStreamResponseCompleted && pendingStreamAnswerText.isNotBlank()) {
            completeStreamingRender()
        }
    }

    private fun isNearBottom(
        layoutManager: LinearLayoutManager,
        lastItemPosition: Int,
    ): Boolean {
        if (lastItemPosition < 0) {
            return true
        }
        val recyclerView = binding.svAiHealthConversation
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // False only when the last visible item is two or more positions before the end.
        if (lastVisibleItemPosition < lastItemPosition - 1) {
            return false
        }
        // With the last item on screen, up to 72 dp below the padded bottom still counts as near;
        // for example 150 px over at density 3.0 is within 216 px.
        if (lastVisibleItemPosition >= lastItemPosition) {
            val lastView = layoutManager.findViewByPosition(lastItemPosition) ?: return true
            val contentBottom = recyclerView.height - recyclerView.paddingBottom
            return lastView.bottom - contentBottom <= dpToPx(AUTO_SCROLL_BOTTOM_THRESHOLD_DP)
        }
        // The item before the last being the last visible one counts as near without any
        // measuring.
        return true
    }

    private fun dpToPx(dp: Int): Int {
        // The result is truncated toward zero, so 72 dp at density 2.75 gives 198 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    private fun toNullableInt(value: Int): Int? {
        // Turns the INVALID_INT default back into null, so a real extra value of -1 also reads as
        // missing.
        return if (value == INVALID_INT) null else value
    }

    private fun getSuggestedQuestion(messageId: String) {
        if (messageId.isBlank()) {
            return
        }
        // The version is captured when the request is sent, so a reply that arrives after a new
        // question started is ignored.
        val requestVersion = conversationVersion
        val subscriber = object : BaseSubscriber<AiHealthSuggestedResponse>(this, false, false) {
            override fun onNext(t: AiHealthSuggestedResponse?) {
                if (requestVersion != conversationVersion) {
                    return
                }
                suggestedQuestionResponseMessageId = messageId
                // A null response or missing data is stored as an empty list, which
                // flushPendingSuggestedQuestionIfReady does not show.
                pendingSuggestedQuestionList = t?.data?.question.orEmpty()
                flushPendingSuggestedQuestionIfReady()
            }

            // After an error the requested id stays recorded, so requestSuggestedQuestionIfNeeded
            // will not ask again for that id until resetSuggestedQuestionState runs.
            override fun onError(t: Throwable?) {
                super.onError(t)
            }
        }
        ApiImpl().aiHealthSuggested(
            subscriber,
            AiHealthSuggestedBody(
                userId.toString(),
                messageId,
                nickName,
            ),
        )
    }

    private fun handlePlainResponse(jsonObject: JSONObject, requestVersion: Int): Boolean {
        val resultCode = jsonObject.optString("resultCode")
        // "0000" is not an error; the reader keeps going in case events follow.
        if (resultCode == "0000") {
            return false
        }
        // respMsg is used for the toasts, with DEFAULT_ERROR_MESSAGE when it is blank.
        val errorMessage = jsonObject.optString("respMsg").ifBlank { DEFAULT_ERROR_MESSAGE }
        runOnUiThread {
            if (requestVersion != conversationVersion) {
                return@runOnUiThread
            }
            // Clearing the pending state first sends finishStreaming down its short cleanup path.
            clearPendingStreamAnswerUpdate()
            if (isSuggestedQuestionRequestInProgress) {
                rollbackSuggestedQuestionRequestUi()
            } else {
                // Unlike a network failure, no fallback answer is written; the answer item is
                // removed and the toast or dialog reports the problem.
                removeCurrentAnswerItem()
            }
            finishStreaming(needSuggestedQuestion = false)
            // Code 1003 logs out, 4001 shows a fixed text, 4292 opens WatchBleDialog with mode 8
            // and the message as its count text, and every other code shows respMsg as a toast.
            when (resultCode) {
                "1003" -> logoutAndNavigateToLogin()
                "9999" -> ToastUtils.showToastBlackBg(errorMessage)
                "4001" -> ToastUtils.showToastBlackBg("参数错误")
                "4291" -> ToastUtils.showToastBlackBg(errorMessage)
                "4292" -> {
                    WatchBleDialog.getInstance().watchBle(this, 8)
                    WatchBleDialog.getInstance().setAiHealthCount(errorMessage)
                }
                "4293" -> ToastUtils.showToastBlackBg(errorMessage)
                else -> ToastUtils.showToastBlackBg(errorMessage)
            }
        }
        // True tells handleStreamResponse to stop reading.
        return true
    }

    private fun logoutAndNavigateToLogin() {
        LogoutHandler(this).performLogout()
    }

    private fun parseJsonObjectOrNull(content: String): JSONObject? {
        return try {
            // Incomplete text from a reply split over several lines fails here and returns null,
            // so the caller keeps collecting lines.
            JSONObject(content)
        } catch (e: Exception) {
            null
        }
    }

    private fun resolveMessageId(jsonObject: JSONObject): String {
        // message_id is preferred; a blank or missing value falls back to id, and an empty string
        // results when neither is present.
        return jsonObject.optString("message_id").ifBlank {
            jsonObject.optString("id")
        }
    }
}
