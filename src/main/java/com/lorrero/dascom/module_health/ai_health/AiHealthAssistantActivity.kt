/*
 * Runs the AI health assistant home screen, where the user turns on the AI feature and picks a
 * function or a question to start a chat. onCreate registers for EventBus, reads the user id and
 * starts an async home request; its reply sets the isOpenAi and isVIP flags and fills the function
 * grid, category tabs and question list. Every function, question or start-button tap checks isVIP
 * first, then agreement or isOpenAi, before calling the server. Function and question taps ask for
 * session status and open AiHealthConversationActivity either as a new chat carrying all item
 * fields or as an existing one by conversationId. An EventBus message can later change isVIP.
 */
package com.lorrero.dascom.module_health.ai_health

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.dialog.WatchBleDialog
import com.lorrero.dascom.lib_http.UrlContanier
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.AiHealthSessionBody
import com.lorrero.dascom.lib_http.response.AiHealthSessionResponse
import com.lorrero.dascom.lib_http.response.EventBusMsg
import com.lorrero.dascom.lib_http.response.UserVipInfoResponse
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthStartResponse
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthTalkBody
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthTalkResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.SharedPreUtils
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.ai_health.adapter.AiHealthAssistantFunctionAdapter
import com.lorrero.dascom.module_health.ai_health.adapter.AiHealthAssistantQuestionAdapter
import com.lorrero.dascom.module_health.ai_health.adapter.AiHealthAssistantTabAdapter
import com.lorrero.dascom.module_health.databinding.ActivityAiHealthAssistantBinding
import com.lorrero.dascom.module_mine.utils.VipUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiHealthAssistantActivity : BaseActivity() {
    companion object {
        private const val QUESTION_SOURCE_FUNCTION = "question_source_function"
        private const val QUESTION_SOURCE_QUESTION = "question_source_question"
        private const val EVENT_CODE_AI_HEALTH_VIP_PAY_STATUS = "ai_health_vip_pay_status"
    }

    lateinit var binding: ActivityAiHealthAssistantBinding
    /**
     * Set by tapping the agreement row; the start button does nothing but show a toast until it is
     * true.
     */
    private var selectedAgree = false

    @get:JvmName("getAiHealthUserId") // Context has a hidden getUserId() in the build's android-all
    var userId = 0
    /**
     * Empty until the home reply arrives; since "" is not "1", taps are gated as if AI were off
     * until then.
     */
    var isOpenAi = ""
    /**
     * Only the value "2" blocks taps; the initial "" lets taps through until the home reply or a
     * pay-status event sets it.
     */
    var isVIP = ""
    private val questionAdapter = AiHealthAssistantQuestionAdapter()

    /**
     * Must be set before initListener runs, because the agreement text is built from it there.
     */
    private var aiService: String = ""
    /**
     * Kept so grid clicks can map a position back to its item; replaced only by a non-empty main
     * list.
     */
    private var functionItems: List<AiHealthTalkResponse.HomeBean.MainBean.ItemsBean> = emptyList()
    /**
     * Holds the items of the selected category and is fed to questionAdapter on each tab change.
     */
    private var questionItems: List<AiHealthTalkResponse.HomeBean.CategoriesBean.ItemsBean> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiHealthAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Read before initView because the home request body is built from userId.
        userId = LoginInfoSp.getInstance(this).userId
        initView()
        initListener()
        initQuestionList()
    }

    private fun initView() {
        StatusBarCompat.compat(this, 0)
        // The cast needs tvStatusBar's parent to be a LinearLayout; the view is then sized to the
        // status bar height as a spacer.
        val params = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        params.width = MATCH_PARENT
        params.height = StatusBarCompat.getStatusBarHeight(this)
        binding.tvStatusBar.layoutParams = params

        // 协议
        aiService = UrlContanier.php_base + "h5/PrivacyAgreement/HealthAi.html"
        // Asynchronous: onCreate goes on to initListener and initQuestionList before the reply,
        // and initData runs later from the callback.
        getAiHealthHomeData()

    }

    /**
     * Called from the home reply after isOpenAi and isVIP are set; a null reply or null home
     * leaves the lists untouched.
     */
    fun initData(aiHealthCache: AiHealthTalkResponse?) {
        // Runs before the null checks so the open or closed layout is applied even when the reply
        // has no content.
        updateAiOpenUi(isOpenAi == "1")
        if (aiHealthCache == null) {
            return
        }
        if (aiHealthCache.home == null) {
            return
        }
        // A null or empty main list keeps whatever grid adapter is already set, which is none on
        // the first load.
        if (aiHealthCache.home.main != null && aiHealthCache.home.main.items?.isNotEmpty() == true){
            functionItems = aiHealthCache.home.main.items
            binding.gvAssistantFunctions.adapter =
                AiHealthAssistantFunctionAdapter(this, functionItems)
        }
        if (aiHealthCache.home.categories?.isNotEmpty() == true){
            binding.rvAiQuestionTabs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // The tab callback reads the reply captured here; with 3 categories, tapping tab 2
            // shows categories[2].items, or an empty list if that is null.
            binding.rvAiQuestionTabs.adapter =
                AiHealthAssistantTabAdapter(aiHealthCache.home.categories) { position ->
                    questionItems =
                        aiHealthCache.home.categories[position].items.orEmpty()
                    questionAdapter.submitList(questionItems)
                }
            // 默认展示第一个分类的问题
            questionItems = aiHealthCache.home.categories[0].items.orEmpty()
            questionAdapter.submitList(questionItems)

        }
    }

    private fun initListener() {
        binding.ivSettingBack.setOnClickListener { finish() }

        // Toggles the flag and swaps the checkbox image; the two images always match the flag's
        // value.
        binding.rlAgreeService.setOnClickListener {
            if (!selectedAgree) {
                selectedAgree = true
                binding.ivAgreeService.setImageResource(R.drawable.ai_health_assistant_authorization)
            } else {
                selectedAgree = false
                binding.ivAgreeService.setImageResource(R.drawable.ai_health_assistant_unauthorized)
            }
        }
        val agreeString = resources.getString(R.string.AI_health_agree)
        CommonUtils.setAiHealthTextViewColor(
            this,
            agreeString,
            aiService,
            binding.tvServiceTerms
        )

        // getOrNull drops clicks whose position is beyond functionItems instead of throwing.
        binding.gvAssistantFunctions.setOnItemClickListener { _, _, position, _ ->
            val item = functionItems.getOrNull(position) ?: return@setOnItemClickListener
            // The VIP check comes before the AI-open check, so a user with isVIP "2" sees the VIP
            // dialog even if AI is off.
            if (isVIP == "2") {
                showVipGuideDialog()
                return@setOnItemClickListener
            }
            if (isOpenAi != "1") {
                scrollToAiStartAndShowToast()
                return@setOnItemClickListener
            }
            handleFunctionItemClick(item)
        }

        questionAdapter.setOnItemClickListener { item ->
            if (isVIP == "2") {
                // Shows the same dialog as showVipGuideDialog but with an empty tip callback, so
                // confirming fetches no VIP info and opens no page.
                WatchBleDialog.getInstance().watchBle(this, 7)
                WatchBleDialog.getInstance().setWatchBindTip { }
                return@setOnItemClickListener
            }
            if (isOpenAi != "1") {
                scrollToAiStartAndShowToast()
                return@setOnItemClickListener
            }
            handleQuestionItemClick(item)
        }

        binding.btnStartAi.setOnClickListener {
            // Drops a tap that follows another too quickly, so at most one start request is sent
            // per burst.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (isVIP == "2") {
                showVipGuideDialog()
                return@setOnClickListener
            }
            if (!selectedAgree) {
                ToastUtils.showCommonToastBg("请先同意服务协议")
                return@setOnClickListener
            }
            val api = ApiImpl()
            // The network call is made only after the VIP and agreement checks pass; the loading
            // flag passed to BaseCallBack is true.
            api.aiHealthStartAi(object :
                BaseCallBack<AiHealthStartResponse>(this@AiHealthAssistantActivity, true) {
                override fun onSuccess(t: AiHealthStartResponse) {
                    // When enabled is false, isOpenAi and the layout stay as they were.
                    if (t.enabled) {
                        isOpenAi = "1"
                        ToastUtils.showCommonToastBg("开启成功")
                        updateAiOpenUi(true)
                        // Posted so the scroll runs after the visibility changes from
                        // updateAiOpenUi have been laid out; FOCUS_UP goes to the top.
                        binding.svAiHealthAssistant.post {
                            binding.svAiHealthAssistant.fullScroll(View.FOCUS_UP)
                        }
                    }
                }

                override fun onError(e: Throwable?) {

                }

            }, AiHealthTalkBody(userId))
        }
    }

    private fun getAiHealthHomeData() {
        val api = ApiImpl()
        api.aiHealthAssistantHome(object : BaseCallBack<AiHealthTalkResponse>(this, true) {
            override fun onSuccess(t: AiHealthTalkResponse) {
                // isVIP is copied from t.vip in every branch; isOpenAi becomes "1" only when home
                // exists and is enabled.
                if (t.home != null) {
                    if (t.home.enabled) {
                        isOpenAi = "1"
                        isVIP = "${t.vip}"
                    } else {
                        isOpenAi = "0"
                        isVIP = "${t.vip}"
                    }
                } else {
                    isOpenAi = "0"
                    isVIP = "${t.vip}"
                }
                initData(t)
            }

            override fun onError(e: Throwable?) {
                ToastUtils.showToastBlackBg("获取失败，请重试！")
            }
        }, AiHealthTalkBody(userId))
    }

    /**
     * The adapter is attached here even though it may receive lists before or after this point;
     * submitList works either way.
     */
    private fun initQuestionList() {
        binding.rvAiQuestions.layoutManager = LinearLayoutManager(this)
        binding.rvAiQuestions.adapter = questionAdapter
    }

    /**
     * Asks the server whether a session exists for this user and item; an empty or null
     * conversationId opens a new chat with the function source tag, otherwise resumes with
     * fromWhere "2".
     */
    private fun handleFunctionItemClick(item: AiHealthTalkResponse.HomeBean.MainBean.ItemsBean) {
        val api = ApiImpl()
        api.aiHealthSessionStatus(object :
            BaseCallBack<AiHealthSessionResponse>(this@AiHealthAssistantActivity, true) {
            override fun onSuccess(t: AiHealthSessionResponse) {
                // 无会话时新建，有会话时进入已有会话
                if (null == t.conversationId || t.conversationId.isEmpty()) {
                    startActivity(buildConversationIntent(item, QUESTION_SOURCE_FUNCTION))
                } else {
                    val intent =
                        Intent(
                            this@AiHealthAssistantActivity,
                            AiHealthConversationActivity::class.java
                        )
                    intent.putExtra("fromWhere", "2")
                    intent.putExtra("conversationId", t.conversationId)
                    intent.putExtra("extra_id", item.id)
                    // The resume intent carries only the id, conversation id and detail flag, not
                    // the full set of item extras used for a new chat.
                    intent.putExtra("showUserDetails",item.showDetailData)
                    startActivity(intent)
                }
            }

            override fun onError(e: Throwable?) {
                ToastUtils.showToastBlackBg("获取失败，请重试！")
            }
        }, AiHealthSessionBody(this@AiHealthAssistantActivity.userId, item.id))
    }

    /**
     * Same flow as handleFunctionItemClick but for category question items, tagging new chats with
     * the question source.
     */
    private fun handleQuestionItemClick(item: AiHealthTalkResponse.HomeBean.CategoriesBean.ItemsBean) {
        val api = ApiImpl()
        api.aiHealthSessionStatus(object :
            BaseCallBack<AiHealthSessionResponse>(this@AiHealthAssistantActivity, true) {
            override fun onSuccess(t: AiHealthSessionResponse) {
                // 无会话时新建，有会话时进入已有会话
                if (null == t.conversationId || t.conversationId.isEmpty()) {
                    startActivity(buildConversationIntent(item, QUESTION_SOURCE_QUESTION))
                } else {
                    val intent =
                        Intent(
                            this@AiHealthAssistantActivity,
                            AiHealthConversationActivity::class.java
                        )
                    intent.putExtra("fromWhere", "2")
                    intent.putExtra("conversationId", t.conversationId)
                    intent.putExtra("extra_id", item.id)
                    intent.putExtra("showUserDetails",item.showDetailData)
                    startActivity(intent)
                }
            }

            override fun onError(e: Throwable?) {
                ToastUtils.showToastBlackBg("获取失败，请重试！")
            }
        }, AiHealthSessionBody(this@AiHealthAssistantActivity.userId, item.id))
    }

    /**
     * The two item types expose the same fields, so each overload flattens its item into the
     * shared builder below.
     */
    private fun buildConversationIntent(
        item: AiHealthTalkResponse.HomeBean.MainBean.ItemsBean,
        questionSource: String
    ): Intent {
        return buildConversationIntent(
            id = item.id,
            questionType = item.questionType,
            parentId = item.parentId,
            title = item.title,
            subtitle = item.subtitle,
            buttonText = item.buttonText,
            imageUrl = item.imageUrl,
            showDetailData = item.showDetailData,
            sort = item.sort,
            llmQuestion = item.llmQuestion,
            questionSource = questionSource
        )
    }

    private fun buildConversationIntent(
        item: AiHealthTalkResponse.HomeBean.CategoriesBean.ItemsBean,
        questionSource: String
    ): Intent {
        return buildConversationIntent(
            id = item.id,
            questionType = item.questionType,
            parentId = item.parentId,
            title = item.title,
            subtitle = item.subtitle,
            buttonText = item.buttonText,
            imageUrl = item.imageUrl,
            showDetailData = item.showDetailData,
            sort = item.sort,
            llmQuestion = item.llmQuestion,
            questionSource = questionSource
        )
    }

    /**
     * Builds the new-chat intent with fromWhere "1"; null Int fields become -1 and null strings
     * are stored as null extras. For example, id null and sort 3 give extra_id -1 and extra_sort
     * 3.
     */
    private fun buildConversationIntent(
        id: Int?,
        questionType: Int?,
        parentId: Int?,
        title: String?,
        subtitle: String?,
        buttonText: String?,
        imageUrl: String?,
        showDetailData: Int?,
        sort: Int?,
        llmQuestion: String?,
        questionSource: String?
    ): Intent {
        return Intent(this, AiHealthConversationActivity::class.java).apply {
            putExtra("fromWhere", "1")
            putExtra("extra_question_source", questionSource)
            putExtra("extra_id", id ?: -1)
            putExtra("extra_question_type", questionType ?: -1)
            putExtra("extra_parent_id", parentId ?: -1)
            putExtra("extra_title", title)
            putExtra("extra_subtitle", subtitle)
            putExtra("extra_button_text", buttonText)
            putExtra("extra_image_url", imageUrl)
            putExtra("extra_show_detail_data", showDetailData ?: -1)
            putExtra("extra_sort", sort ?: -1)
            putExtra("extra_llm_question", llmQuestion)
        }
    }

    /**
     * The toast shows even when the scroll view has no child; otherwise the view scrolls to the
     * bottom of its content, and smoothScrollTo clamps this to the maximum scroll.
     */
    private fun scrollToAiStartAndShowToast() {
        ToastUtils.showToastBlackBg("请先授权同意开启AI功能")
        val scrollView = binding.svAiHealthAssistant
        val contentView = scrollView.getChildAt(0) ?: return
        scrollView.smoothScrollTo(0, contentView.bottom)
    }

    /**
     * Open hides the title, indicator, start row and agreement row and shows the tip; closed does
     * the reverse, so exactly one of the two groups is visible.
     */
    fun updateAiOpenUi(isOpen: Boolean) {
        binding.llAiHealthTitle.visibility = if (isOpen) View.GONE else View.VISIBLE
        binding.ivQuestionIndicator.visibility = if (isOpen) View.GONE else View.VISIBLE

        binding.rlStartAi.visibility = if (isOpen) View.GONE else View.VISIBLE
        binding.rlAgreeService.visibility = if (isOpen) View.GONE else View.VISIBLE
        binding.rlAiHealthTip.visibility = if (isOpen) View.VISIBLE else View.GONE
    }

    /**
     * Confirming the dialog fetches VIP info, stores it as JSON under "USER_VIP_INFO" plus userId
     * (user 42 gives "USER_VIP_INFO42"), then opens the VIP details route.
     */
    private fun showVipGuideDialog() {
        val activity = this
        WatchBleDialog.getInstance().watchBle(activity, 7)
        WatchBleDialog.getInstance().setWatchBindTip {
            VipUtils.getInstance().getVipInfo(activity, object : VipUtils.VipInfoListener {
                override fun onSuccess(userVipInfoResponse: UserVipInfoResponse) {
                    SharedPreUtils.setParam(
                        activity,
                        "USER_VIP_INFO$userId",
                        GsonUtil.GsonString(userVipInfoResponse)
                    )
                    ARouter.getInstance().build("/module_mine/Activity/VIPDetailsActivity")
                        .navigation()
                }

                // A failed VIP info request leaves no cache write and no navigation.
                override fun onError() {

                }

            })
        }
    }

    /**
     * Delivered on the main thread; only the pay-status code is handled. Message "1" sets isVIP to
     * "1", and any other value, including null, sets "2". The layout and isOpenAi are not
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(event: EventBusMsg) {
        // 全局监听是否开通成功或失败
        if (event.code == EVENT_CODE_AI_HEALTH_VIP_PAY_STATUS) {
            isVIP = if (event.msg == "1") {
                "1"
            } else {
                "2"
            }
        }
    }

    /**
     * Unregisters before super.onDestroy so no event reaches a destroyed activity.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
