/*
 * Shows the detail screen for one competition entry, identified by the "aid" intent extra.
 * onCreate inflates the main layout and a detached binding for each content section, then wires
 * the clicks and reads the extras. Each onResume and each pull-to-refresh runs activeDetails, and
 * refreshPage then rebuilds llRoot in the order given by the response's comma-separated section
 * codes, filling every section it adds. Fields such as activeid, version, aid, urlEventDetails,
 * nextPageUrl and isFirst are written by initData or refreshPage and read later by the click
 * handlers. A separate bar for typing bullet messages opens and closes both from its own buttons
 * and from a layout listener that measures whether the soft keyboard is up.
 */
package com.lorrero.dascom.module_compete.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mobstat.StatService
import com.bumptech.glide.Glide
import com.lorrero.dascom.lib_base.ThirdPartyAdUtils
import com.lorrero.dascom.lib_base.base.AdJumpParam
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.base.BaseApplication
import com.lorrero.dascom.lib_base.databinding.LayoutTheBaseLineBinding
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.SimpleBannerAdapter
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_base.widget.CircleImageView
import com.lorrero.dascom.lib_base.widget.ScrollSubtitleView
import com.lorrero.dascom.lib_base.widget.SubtitleInfo
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.ActiveInfoDetails
import com.lorrero.dascom.lib_http.response.Advacelist
import com.lorrero.dascom.lib_http.response.ChallengeInfoResponse
import com.lorrero.dascom.lib_http.response.PK
import com.lorrero.dascom.lib_http.response.Votelist
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.adapter.CompeteActivityListAdapter
import com.lorrero.dascom.module_compete.adapter.CompeteTeamAdapter
import com.lorrero.dascom.module_compete.adapter.CompeteVoteListAdapter
import com.lorrero.dascom.module_compete.adapter.NewTakePhotoAdapter
import com.lorrero.dascom.module_compete.adapter.PkScrollTextAdapter
import com.lorrero.dascom.module_compete.adapter.PkjsrwAdapter
import com.lorrero.dascom.module_compete.adapter.PropagandaAdapter
import com.lorrero.dascom.module_compete.adapter.RankingListAdapter
import com.lorrero.dascom.module_compete.compete_six.LotteryListActivity
import com.lorrero.dascom.module_compete.databinding.ActivityCompeteDetailBinding
import com.lorrero.dascom.module_compete.databinding.CompetePkBannerBinding
import com.lorrero.dascom.module_compete.databinding.CompetePkJsdtBinding
import com.lorrero.dascom.module_compete.databinding.CompetePkJsrwBinding
import com.lorrero.dascom.module_compete.databinding.CompetePkPkzqBinding
import com.lorrero.dascom.module_compete.databinding.CompetePkVoteLotteryBinding
import com.lorrero.dascom.module_compete.databinding.LayoutCompeteRankingListBinding
import com.lorrero.dascom.module_compete.databinding.LayoutCompeteTeamNewBinding
import com.lorrero.dascom.module_compete.databinding.LayoutNewCompetePropagandaBinding
import com.lorrero.dascom.module_compete.databinding.LayoutWalkPhotoVoteBinding
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteTaskActivity
import com.lorrero.dascom.module_compete.utils.CommonRequestData
import com.lorrero.dascom.module_compete.utils.CompeteUtils
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

/**
 * Implements View.OnClickListener so one onClick handles, by view id, the title bar, the bullet
 * controls and several section headers; other clicks are registered as lambdas.
 */
class CompeteDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read only through safe calls in the PK-more and ranking-title clicks; while it is null, the
     * PK extras become the string "null" (toString on null) and the ranking extras are null.
     */
    var activeInfo: ActiveInfoDetails? = null
    /**
     * The section bindings are inflated in onCreate with no parent, and they stay detached until
     * refreshPage adds the ones the response lists into binding.llRoot.
     */
    private lateinit var competeBanner: CompetePkBannerBinding
    lateinit var competeJsdt: CompetePkJsdtBinding
    private lateinit var competeJsrw: CompetePkJsrwBinding
    private lateinit var competePkzq: CompetePkPkzqBinding
    private lateinit var competePhb: LayoutCompeteRankingListBinding;
    private lateinit var competeTeam: LayoutCompeteTeamNewBinding
    private lateinit var competeBzbp: LayoutWalkPhotoVoteBinding
    private lateinit var competeXcbd: LayoutNewCompetePropagandaBinding
    /**
     * competeXcbd, competeMxdw and competeHyft share one layout type; refreshPropagandaData
     * chooses one of them by an article's "sid" value ("6", "2" or "1").
     */
    private lateinit var competeMxdw: LayoutNewCompetePropagandaBinding
    private lateinit var competeHyft: LayoutNewCompetePropagandaBinding//行业风采
    /**
     * competeTp and competeCj share one layout type; competeTp shows the response's votelist and
     * competeCj its lottery list.
     */
    private lateinit var competeTp: CompetePkVoteLotteryBinding
    private lateinit var competeCj: CompetePkVoteLotteryBinding
    /**
     * Holds the propaganda binding picked by the most recent matching sid in
     * refreshPropagandaData; the title, list and listeners set after the when block go to this
     * binding.
     */
    private lateinit var articleView: LayoutNewCompetePropagandaBinding
    private lateinit var adapterBanner: SimpleBannerAdapter<Advacelist>
    /**
     * The articles shown for one propaganda block, which is the first three entries of the block's
     * list when it has more than three.
     */
    private var mLists: List<Map<String, Any>>? = null
    private lateinit var baseBottomLine: LayoutTheBaseLineBinding
    /**
     * Backs competeJsdt.rvScrollView; initView creates it once, and onDestroy stops the
     * RecyclerView it is attached to.
     */
    lateinit var adapterPkScrollText: PkScrollTextAdapter
    private lateinit var pkjsrwAdapter: PkjsrwAdapter
    lateinit var binding: ActivityCompeteDetailBinding
    /**
     * Not assigned in this class; every use is a safe call, so starting, stopping and hiding are
     * skipped while it is null.
     */
    var scrollSubtitleView: ScrollSubtitleView? = null
    /**
     * Released in onDestroy through a safe call; nothing in this class assigns it.
     */
    var adutils: ThirdPartyAdUtils? = null
    val bulletList = ArrayList<SubtitleInfo>()

    /**
     * Link from result.info.activelink; the tvSsxq click does nothing while it is null.
     */
    private var urlEventDetails: String? = null
    /**
     * Lottery items shown on the page, capped at three by refreshLotteryData.
     */
    private var lotteryList: List<ActiveInfoDetails.Lottlist>? = null
    private var voteList: List<Votelist>? = null
    private var articleList: ArrayList<Map<String, Any>>? = null
    /**
     * Set to false by refreshPhotoWallData and passed as the "isFirst" extra each time
     * PhotoDetailsActivity is opened.
     */
    private var isFirst = false
    /**
     * Paging link for the photo wall taken from the response; while it is empty, the photo title
     * and photo item clicks open nothing.
     */
    private var nextPageUrl = ""

    /**
     * Taken from the "aid" intent extra in initData; every request and most navigation extras on
     * this screen use it.
     */
    var activeid = ""
    /**
     * Only the value "4" lets the photo wall, vote, lottery and propaganda sections become visible
     * in refreshPage.
     */
    private var atype = ""
    private var title = ""
    /**
     * Starts at "0" and is replaced by result.version; tvMapMode and tvNoBullet navigate only when
     * it equals "5".
     */
    private var version = "0"
    //跳报名使用的后台id
    private var aid = ""
    /**
     * The same list instance is handed to PkjsrwAdapter, so refreshPage clears and refills it in
     * place and then notifies the adapter, without building a new adapter.
     */
    private val jsrwList: MutableList<ActiveInfoDetails.Tasklist.Task> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompeteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarCompat.compat(this, 0)
        // Sizes the tv_status_bar spacer to the full width and to the status bar's height, so the
        // title bar below it starts under the status bar.
        val tvStatusBar = findViewById<View>(R.id.tv_status_bar) as TextView
        val statusBarParams = tvStatusBar.layoutParams as RelativeLayout.LayoutParams
        statusBarParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        statusBarParams.height = StatusBarCompat.getStatusBarHeight(this)
        tvStatusBar.layoutParams = statusBarParams
        // Inflated without a parent; refreshPage checks section.parent == null before adding each
        // one, so none is attached twice.
        competeBanner = CompetePkBannerBinding.inflate(layoutInflater)
        competeJsdt = CompetePkJsdtBinding.inflate(layoutInflater)
        competeJsrw = CompetePkJsrwBinding.inflate(layoutInflater)
        competePkzq = CompetePkPkzqBinding.inflate(layoutInflater)
        competePhb = LayoutCompeteRankingListBinding.inflate(layoutInflater)
        competeTeam = LayoutCompeteTeamNewBinding.inflate(layoutInflater)
        competeBzbp = LayoutWalkPhotoVoteBinding.inflate(layoutInflater)
        competeXcbd = LayoutNewCompetePropagandaBinding.inflate(layoutInflater)
        competeMxdw = LayoutNewCompetePropagandaBinding.inflate(layoutInflater)
        competeHyft = LayoutNewCompetePropagandaBinding.inflate(layoutInflater)
        competeTp = CompetePkVoteLotteryBinding.inflate(layoutInflater)
        competeCj = CompetePkVoteLotteryBinding.inflate(layoutInflater)
        baseBottomLine = LayoutTheBaseLineBinding.inflate(layoutInflater)
        binding.ivBack.setOnClickListener(this)
        binding.tvMapMode.setOnClickListener(this)
        binding.tvNoBullet.setOnClickListener(this)
        binding.tvInputBullet.setOnClickListener(this)
        binding.imgSwitchBullet.setOnClickListener(this)
        binding.tvSendBullet.setOnClickListener(this)
        // EditWatcher only restyles the send button as the text changes; sending happens in
        // onClick.
        binding.etBulletInput.addTextChangedListener(EditWatcher())
        // Returns false, so the touch is not consumed after hiding the input; the input is hidden
        // only while closeInput is visible.
        binding.closeInput.setOnTouchListener { _, _ ->
            //点击输入框外收起输入框
            if (binding.closeInput.visibility == View.VISIBLE) {
                hideBulletInput()
            }
            false
        }
        // Fades the status bar spacer and title bar in as the page scrolls; the colour is set
        // again before the alpha so the alpha lands on the new background drawable.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            //滑动时渐变标题栏背景
            var i = scrollY / 2
            if (i <= 0) {
                i = 0
            }
            if (i >= 255) {
                i = 255
            }
            binding.tvStatusBar.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_tab_bg,
                    null
                )
            )
            binding.layoutTitle.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_tab_bg,
                    null
                )
            )
            binding.tvStatusBar.background.alpha = i
            binding.layoutTitle.background.alpha = i
        }
        // Order matters: initView creates the adapters the later code uses, and initData must set
        // activeid before getBulletScreenIndex and the disclaimer check below read it.
        initView()
        initListener()
        initData()
        getBulletScreenIndex()
        // The ad request with type "1" is made only when the disclaimer callback reports
        // agreement; otherwise no ad is requested.
        CommonRequestData.isConfirmDiscl(mActivity, activeid, "0", object : CommonRequestData.DisclaimerCallback {
            override fun onCallback(isAgree: Boolean) {
                if (isAgree) {
                    initThirdPartAd("1")
                }
            }
        })
    }

    fun initView() {
        adapterBanner = SimpleBannerAdapter(ArrayList())

        // The banner height keeps a 75:30 ratio to the screen width, for example 1080 px wide
        // gives 1080 * 30 / 75 = 432 px; a width of zero or less falls back to 160 dp.
        val width = CommonUtils.getScreenWidth(mActivity)
        var height = width * 30 / 75
        if (height <= 0) {
            height = CommonUtils.dip2px(mActivity, 160f)
        }
        // The outer constructor copies the inner MATCH_PARENT by height params into a new
        // LinearLayout.LayoutParams.
        competeBanner.adBanner.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height
            )
        )
        (competeBanner.adBanner)
            .setAdapter(adapterBanner)
            .setIndicator(RectangleIndicator(mActivity))
            .isAutoLoop(true)
            .start()
        // Ties the banner's auto loop to this activity's lifecycle, so the start() above is not
        // the only thing that controls its looping.
        competeBanner.adBanner.addBannerLifecycleObserver(this)
        //健身动态
        val gridLayoutManager = LinearLayoutManager(mActivity)
        competeJsdt.rvScrollView.layoutManager = gridLayoutManager
        adapterPkScrollText = PkScrollTextAdapter()
        competeJsdt.rvScrollView.adapter = adapterPkScrollText

        //健身任务
        val manager = LinearLayoutManager(mActivity)
        competeJsrw.rvJsrwItem.layoutManager = manager
        // Passes the shared jsrwList field, which refreshPage later refills.
        pkjsrwAdapter = PkjsrwAdapter(jsrwList)
        competeJsrw.rvJsrwItem.adapter = pkjsrwAdapter

        //软键盘状态监听
        initKeyboardListener()
    }

    /**
     * 点击事件监听器
     */
    fun initListener() {
        //健身动态
        competeJsdt.rlSsdt.setOnClickListener {
            // Opens MoreTrendsActivity for the current activeid; the userDynamicsLl branch in
            // onClick starts the same screen.
            val intent = Intent(this, MoreTrendsActivity::class.java)
            intent.putExtra("activeid", activeid)
            startActivity(intent)
        }
        //赛事详情
        binding.tvSsxq.setOnClickListener {
            // Skips navigation until a response has set urlEventDetails.
            if (null != urlEventDetails) {
                Log.e("赛事详情  ", urlEventDetails!!)//跳报名地址
                // Sends aid, the id from result.info.aid, rather than activeid, together with the
                // details link.
                ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                    .withString("from", "CompeteDetailActivity")
                    .withString("aid", aid)
                    .withString("url",urlEventDetails).navigation()
            }
        }
        // Forwards the start, end and begin times as strings, so they arrive as "null" while
        // activeInfo is unset.
        competePkzq.tvPkMore.setOnClickListener {
            //PK争夺
            ARouter.getInstance().build("/module_compete/activity/PkActivity")
                .withString("activeid", activeid)
                .withString("startTime",activeInfo?.starttime.toString())
                .withString("endTime",activeInfo?.endtime.toString())
                .withString("beginTime",activeInfo?.begintime.toString())
                .withString("fromType", "1")
                .navigation()
        }
        // These three views are handled by onClick rather than by lambdas.
        competeJsrw.rlJsrwTitile.setOnClickListener(this)
        competeJsrw.llView.setOnClickListener(this)
        competeCj.tvCjhdMore.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id -> {
                finish()
            }
            // Both views lead to NewCompeteDetailActivity, and only when the loaded version is
            // "5"; for any other version the tap does nothing.
            binding.tvNoBullet.id, binding.tvMapMode.id -> {
                if (version == "5") {
                    val intent = Intent(this, NewCompeteDetailActivity::class.java)
                    intent.putExtra("version", version)
                    intent.putExtra("activeid", activeid)
                    startActivity(intent)
                }
            }
            binding.tvInputBullet.id -> {
                showBulletInput()
            }
            binding.imgSwitchBullet.id -> {//开关弹幕
                // isSelected means the bullets are currently hidden: tapping while selected shows
                // and restarts them, and tapping otherwise stops and hides them, switching the
                // icon each time.
                if (binding.imgSwitchBullet.isSelected) {
                    binding.imgSwitchBullet.setImageResource(R.drawable.btn_close_dan)
                    binding.imgSwitchBullet.isSelected = false
                    scrollSubtitleView?.startScroll()
                    scrollSubtitleView?.visibility = View.VISIBLE
                } else {
                    binding.imgSwitchBullet.setImageResource(R.drawable.btn_open_dan)
                    binding.imgSwitchBullet.isSelected = true
                    scrollSubtitleView?.stopScroll()
                    scrollSubtitleView?.visibility = View.GONE
                }
            }
            binding.tvSendBullet.id -> {//发送弹幕消息
                // A message is refused when it is empty or only whitespace; the input is hidden
                // before getBulletScreenAdd, which reads the text straight from the field.
                val trim = binding.etBulletInput.text.toString().trim()
                val leng = binding.etBulletInput.text.length
                if (trim == "" || leng == 0) {
                    ToastUtils.showToastBgShort("请勿发送空白内容")
                } else {
                    hideBulletInput()
                    getBulletScreenAdd()
                }
            }
            //排行榜
            competePhb.rlRankingTitle.id -> {
                // Opens the full ranking board for this activeid; logo and name come from
                // activeInfo and are null while it is unset.
                val intent = Intent(mActivity, NewCompeteBillboardActivity::class.java)
                intent.putExtra("logo", activeInfo?.activeimg)
                intent.putExtra("activename", activeInfo?.activename)
                intent.putExtra("version", version)
                intent.putExtra("activeid", activeid)
                startActivity(intent)
            }
            //步征摄影圈
            competeBzbp.rlWalkPhotoTitle.id -> {
                // With no paging link from the response, the photo title tap does nothing.
                if (!TextUtils.isEmpty(nextPageUrl)) {
                    val intent = Intent(mActivity, PhotoDetailsActivity::class.java)
                    intent.putExtra("activeId", activeid)
                    intent.putExtra("nextPageUrl", nextPageUrl)
                    intent.putExtra("isFirst", isFirst)
                    startActivity(intent)
                } else {
                    return
                }
            }
            //全部动态
            competeJsdt.userDynamicsLl.id -> {
                val intent = Intent(this, MoreTrendsActivity::class.java)
                intent.putExtra("activeid", activeid)
                startActivity(intent)
            }
            //全部任务
            competeJsrw.llView.id, competeJsrw.rlJsrwTitile.id -> {
                // Opens the task list with belong 2 and the current user's id from LoginInfoSp.
                val intent = Intent(this, CompeteTaskActivity::class.java)
                intent.putExtra("belong", 2)
                intent.putExtra("belongid", activeid)
                intent.putExtra("userid", LoginInfoSp.getInstance(mActivity).getUserId())
                startActivity(intent)
            }
            //全部抽奖
            competeCj.tvCjhdMore.id -> {
                val intent = Intent(mActivity, LotteryListActivity::class.java)
                // Sends activeid under the "aid" key, unlike the tvSsxq route, which sends the
                // response's aid field.
                intent.putExtra("aid", activeid)
                startActivity(intent)
            }
        }
    }

    /**
     * The field is made focusable again (hideBulletInput turns focus off) and focused before
     * showSoftInput, because the input method opens only for a focused view.
     */
    private fun showBulletInput() {
        binding.etBulletInput.isFocusable = true
        binding.etBulletInput.isFocusableInTouchMode = true
        binding.etBulletInput.requestFocus()
        binding.llSendBullet.visibility = View.VISIBLE
        binding.closeInput.visibility = View.VISIBLE
        val inputMethodManager: InputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.etBulletInput, 0)
    }

    /**
     * Turns focus off the field so the keyboard listener's hidden state matches, then closes the
     * keyboard using the window token of llSendBullet.
     */
    private fun hideBulletInput() {
        binding.etBulletInput.isFocusable = false
        binding.etBulletInput.isFocusableInTouchMode = false
        binding.etBulletInput.requestFocus()
        binding.llSendBullet.visibility = View.GONE
        binding.closeInput.visibility = View.GONE
        val inputMethodManager: InputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.llSendBullet.windowToken, 0)
    }

    /**
     * 获取弹幕列表
     */
    private fun getBulletScreenIndex() {
        // Called from onCreate and from pull-to-refresh; the response is handled by
        // BulletScreenIndexCallBack, which receives this activity.
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(this)
        basePhpRequest["activeid"] = activeid
        ApiImpl().bulletScreenIndex(BulletScreenIndexCallBack(this), basePhpRequest)
    }

    /**
     * 添加弹幕留言
     */
    private fun getBulletScreenAdd() {
        // Newlines are removed before sending, so "a\nb" is sent as "ab"; other whitespace is
        // kept.
        var mInputText = binding.etBulletInput.text.toString()
        mInputText = mInputText.replace("\n", "")//过滤换行符

        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(this)
        basePhpRequest["activeid"] = activeid
        basePhpRequest["text"] = mInputText
        ApiImpl().bulletScreenAdd(BulletScreenAddCallBack(this, mActivity), basePhpRequest)
    }

    /**
     * 查询pk挑战信息
     */
    private fun getChallengeInfo() {
        // Reached from refreshPage when isvictory is "0", and from the PK win dialog when it is
        // dismissed.
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(this)
        basePhpRequest["activeid"] = activeid
        ApiImpl().getChallengeInfo(ChallengeInfoCallBack(this), basePhpRequest)
    }

    /**
     * 接受或拒绝pk挑战
     */
    private fun getPkJudge(
        id: String,
        status: String,
        challengeInfoList: List<ChallengeInfoResponse>,
        position: Int
    ) {
        // The callback also receives the status, the list and the position, so it knows which
        // challenge was answered.
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(this)
        basePhpRequest["id"] = id
        basePhpRequest["status"] = status
        ApiImpl().getPkJudge(
            PkJudgeCallBack(this, status, position, challengeInfoList),
            basePhpRequest
        )
    }

    /**
     * The type goes to the request as "type" alongside the activeid; the only call here passes
     * "1".
     */
    private fun initThirdPartAd(type: String) {
        val mUserId = LoginInfoSp.getInstance(mActivity).getUserId()
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mActivity)
        basePhpRequest["type"] = type
        basePhpRequest["aid"] = activeid
        ApiImpl().showActiveAdvace3(
            ThirdPartAdCallBack(this, mUserId, mActivity),
            basePhpRequest
        )
    }

    override fun onResume() {
        super.onResume()
        // Page data is reloaded on every resume, including the first one right after onCreate,
        // which is why onCreate does not call activeDetails itself.
        activeDetails()
        scrollSubtitleView?.startScroll()
    }

    override fun onPause() {
        super.onPause()
        scrollSubtitleView?.stopScroll()
    }

    /**
     * 销毁页面
     */
    override fun onDestroy() {
        // Stops and clears the subtitle view and the dynamic list, then releases the ad helper,
        // before Glide loads are dealt with.
        scrollSubtitleView?.stopScroll()
        scrollSubtitleView?.clearAnimation()
        scrollSubtitleView?.removeAllViews()
        competeJsdt.rvScrollView.stop()
        adutils?.release()
        //暂停图片请求并清除各图片控件的加载
        if (!(isDestroyed) && !isFinishing) {
            Glide.with(mActivity).pauseRequests()
            // An IllegalArgumentException thrown by any clear is caught and ignored, so
            // super.onDestroy still runs.
            try {
                if (null != competePkzq.pkState) {
                    if (competePkzq.pkState.cvRightHeader != null) {
                        Glide.with(mActivity).clear(competePkzq.pkState.cvRightHeader)//右侧头像
                    }
                    if (competePkzq.pkState.cvLeftHeader != null) {
                        Glide.with(mActivity).clear(competePkzq.pkState.cvLeftHeader)//左侧头像
                    }
                }
                if (competePhb.userRankingPic != null) {//排行榜
                    Glide.with(mActivity).clear(competePhb.userRankingPic)
                }
                if (binding.imgHeadBackground != null) {
                    Glide.with(mActivity).clear(binding.imgHeadBackground)//背景图
                }
                if (binding.imgHeadPic1 != null) {
                    Glide.with(mActivity).clear(binding.imgHeadPic1)//头像1
                }
                if (binding.imgHeadPic2 != null) {
                    Glide.with(mActivity).clear(binding.imgHeadPic2)//头像2
                }
            } catch (e: IllegalArgumentException) {
            }
        }
        super.onDestroy()
    }

    private fun initData() {
        // Registered here rather than in initListener; both views dispatch through onClick.
        competePhb.rlRankingTitle.setOnClickListener(this)
        competeBzbp.rlWalkPhotoTitle.setOnClickListener(this)

        // All three extras must be present: casting a missing (null) extra to String throws and
        // stops onCreate.
        atype = intent.getStringExtra("atype") as String
        activeid = intent.getStringExtra("aid") as String
        title = intent.getStringExtra("title") as String

        //步征摄影圈
        val manager = GridLayoutManager(mActivity, 3)
        competeBzbp.photoWallRecycler.layoutManager = manager

        binding.smartRefresh.setEnableLoadMore(false)//禁用加载更多
        // Refresh re-requests the details and the bullet list, then ends the refresh animation at
        // once instead of waiting for the responses.
        binding.smartRefresh.setOnRefreshListener {
            activeDetails()
            getBulletScreenIndex()
            binding.smartRefresh.finishRefresh()
        }
    }

    /**
     * 赛事详情
     */
    internal fun activeDetails() {
        // Two independent requests for the same activity: details keyed by "aid" and the message
        // request keyed by "activeid", each with its own callback.
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(this)
        basePhpRequest["aid"] = activeid
        ApiImpl().activeInfoDetails(
            ActiveDetailsCallBack(this, mActivity),
            basePhpRequest
        )

        val basePhpRequest1 = HttpReqParaCommon.getBasePhpRequest(this)
        basePhpRequest1["activeid"] = activeid
        ApiImpl().getActMessage(ActiveDetailsMessageCallBack(this, mActivity), basePhpRequest1)
    }

    /**
     * Internal rather than private, so other code in this module can call it with a details
     * response and a raw map that carries "photowall" and "article".
     */
    internal fun refreshPage(result: ActiveInfoDetails, infoDetails: Map<String, Any>) {
        // Maps each section code from the response to a detached section root; code "1" is the
        // bullet area handled separately, and codes missing from this map are skipped.
        val viewMaps = mutableMapOf(
            "2" to competeBanner.root,//banner
            "3" to competeJsrw.root,//任务
            "4" to competeJsdt.root,//动态
            "6" to competePkzq.root,//PK信息
            "5" to competePhb.root,//排行榜
            "7" to competeBzbp.root,//摄影圈
            "10" to competeXcbd.root,//行程宝典
            "11" to competeMxdw.root,//明星代言
            "12" to competeHyft.root,//行业风采
            "8" to competeTp.root,//投票
            "9" to competeCj.root,//抽奖
            "13" to competeTeam.root//战队排行榜
        )
        // Splits a string such as "1,2,5": "1" shows the bullet area, then the banner and the
        // ranking sections are added in that order.
        val sectionList = result.section.split(",")
        if (sectionList.contains("1")) {
            binding.rlBullet.visibility = View.VISIBLE
            binding.llHasBullet.visibility = View.VISIBLE
            binding.tvNoBullet.visibility = View.GONE
        } else {
            binding.rlBullet.visibility = View.GONE
            binding.llHasBullet.visibility = View.GONE
            binding.tvNoBullet.visibility = View.VISIBLE
        }
        // Clears llRoot and re-adds the fixed header views first, which also detaches every
        // section so the parent check below passes again on each refresh.
        binding.llRoot.removeAllViews()
        binding.llRoot.addView(binding.rlHeader)
        binding.llRoot.addView(binding.rlHasBullet)
        binding.llRoot.addView(binding.rlCompeteState)
        binding.llRoot.addView(binding.tvOver)
        var view: View
        for (i in sectionList.indices) {
            // Code "1" adds no view of its own; it only switched the bullet views above.
            if(sectionList[i] != "1") {
                view = View(mActivity)
                view.setBackgroundColor(resources.getColor(R.color.color_efeff4))
                val greyLinePaddingLayout = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    Utils.dp2Px(10f)
                )
                // The safe cast yields null for unknown codes, and the parent check stops a
                // repeated code from adding a section twice; "2,2" adds the banner and one grey
                // divider once.
                val section = viewMaps[sectionList[i]] as? ViewGroup
                if (section != null && section.parent == null) {
                    //添加灰色块
                    binding.llRoot.addView(view, greyLinePaddingLayout)
                    binding.llRoot.addView(section)
                }
            }
        }
        //增加页面底部分割线
        val baseLineView = baseBottomLine.root
        // The bottom line is detached by removeAllViews too, so it is appended again after the
        // sections on each refresh, with 15 dp above and 20 dp below.
        if (baseLineView.parent == null) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0,Utils.dp2Px(15f),0,Utils.dp2Px(20f))
            binding.llRoot.addView(baseLineView, layoutParams)
        }
        //赛事背景图片
        if (!isDestroyed){
            GlideUtils.displayNormal(
                BaseApplication.getContext(),
                binding.imgHeadBackground,
                result.activeimg
            )
            //头像
            GlideUtils.displayNoPlaceHolder(
                BaseApplication.getContext(),
                result.ucavatar,
                binding.imgHeadPic1
            )
            GlideUtils.displayNoPlaceHolder(
                BaseApplication.getContext(),
                result.ucavatar,
                binding.imgHeadPic2
            )
        }
        // These values are used by later clicks: version gates map mode, and aid goes to the
        // entries screen.
        version = result.version
        aid = result.info.aid
        //后台没有返回该字段时不显示
        val string = resources.getString(R.string.over_text)
        // tvOver appears only when usertjd has text, formatted into over_text together with
        // userbfb.
        if(result.info.usertjd.isNullOrEmpty()){
            binding.tvOver.visibility = View.GONE
        } else {
            binding.tvOver.visibility = View.VISIBLE
            binding.tvOver.text = String.format(string,result.info.usertjd,result.info.userbfb.toString())
        }
        //剩余时间
        result.info.moretime.toLong()
        urlEventDetails = result.info.activelink//赛事详情链接
        // States "1", "2" and "3" map to three strings; any other value leaves the previous text
        // unchanged.
        if (TextUtils.equals("1", result.info.state)) {
            binding.tvState.text = resources.getString(R.string.compete_bswks)
        } else if (TextUtils.equals("2", result.info.state)) {
            binding.tvState.text = resources.getString(R.string.compete_bsjxz)
        } else if (TextUtils.equals("3", result.info.state)) {
            binding.tvState.text = resources.getString(R.string.compete_bsyjs)
        }
        //开赛时间
        binding.tvSysj.text = result.activetime

        //广告位
        if (result.advacelist != null && result.advacelist.size > 0) {
            adapterBanner.setDatas(result.advacelist)
            competeBanner.llBanner.visibility = View.VISIBLE
            (competeBanner.adBanner).setOnBannerListener(object :
                OnBannerListener<Advacelist> {
                override fun OnBannerClick(data: Advacelist, position: Int) {
                    // Each ad tap is first reported as a "compete_ad" event.
                    StatService.onEvent(mActivity, "compete_ad", "5.0竞赛广告位", 1)
                    val jumptype = data.jumptype.toString()
                    val goodsId = data.goodsId
                    val param = AdJumpParam().apply {
                        this.goodsId = goodsId
                    }
                    // Utils.advJump receives the jump type, the goods id and a block that opens
                    // the goods detail with the ad's url and share data.
                    Utils.advJump("CompeteDetailActivity", jumptype, param) {
                        Utils.goGoodsDetail(
                            data.goodsId,
                            data.url,
                            data.address,
                            data.ShareUrl,
                            data.ShareImg,
                            data.ShareInfo,
                            data.isshare,
                            "CompeteDetailActivity",
                            "/module_compete/AdvertDetailActivity"
                        )
                    }
                }
            })
        } else {
            competeBanner.llBanner.visibility = View.GONE
        }

        //健身任务
        if (result.tasklist != null && null != result.tasklist.task && result.tasklist.task.size > 0) {
            competeJsrw.rlJsrw.visibility = View.VISIBLE
            competeJsrw.tvJsrwTitle.text = result.tasklist.taskname

            // Clears and refills the shared list rather than replacing it, because the adapter
            // holds this same instance.
            jsrwList.clear()
            jsrwList.addAll(result.tasklist.task)
            pkjsrwAdapter.notifyDataSetChanged()
        } else {
            competeJsrw.rlJsrw.visibility = View.GONE
        }

        //PK争霸
        competePkzq.tvPkName.text = result.pkuser.pkname
        //隐藏"立即加入"
        competePkzq.pkState.tvLjjr.visibility = View.GONE
        //隐藏"VS"
        competePkzq.pkState.viewLine.visibility = View.GONE
        //左右两人pk
        val pk = result.pkuser.pk
        // The first two entries fill the left and right slots; with one entry the right side keeps
        // whatever an earlier refresh put there.
        var leftPk: PK? = null
        var rightPk: PK? = null
        if (pk.size > 0) {
            leftPk = pk[0]
        }
        if (pk.size > 1) {
            rightPk = pk[1]
        }

        //左侧人员
        if (leftPk != null) {
            competePkzq.pkState.tvPksj.text = leftPk.timestamp
            competePkzq.pkState.tvLeftName.text = leftPk.nickname
            if (!TextUtils.isEmpty(leftPk.stepnumber)) {
                competePkzq.pkState.tvLeftStep.text = leftPk.stepnumber
                competePkzq.pkState.tvLeftStep.visibility = View.VISIBLE
            } else {
                competePkzq.pkState.tvLeftStep.visibility = View.GONE
            }

            // Avatars load only while the activity is still alive.
            if (!isFinishing && !isDestroyed) {
                Glide.with(mActivity).load(leftPk.ucavatar).into(competePkzq.pkState.cvLeftHeader)
            }
            // The left side gets only the result flag and the crown; the right side goes through a
            // longer chain of CompeteUtils state setters.
            CompeteUtils.setVictoryFailureFlag(
                leftPk.state,
                competePkzq.pkState.ivLeftFlag,
                true
            )
            CompeteUtils.setCrown(leftPk.state, competePkzq.pkState.ivLeftWg)
        }
        //右侧人员
        if (rightPk != null) {
            competePkzq.pkState.tvRightName.text = rightPk.nickname
            if (!TextUtils.isEmpty(rightPk.stepnumber)) {
                competePkzq.pkState.tvRightStep.text = rightPk.stepnumber
                competePkzq.pkState.tvRightStep.visibility = View.VISIBLE
            } else {
                competePkzq.pkState.tvRightStep.visibility = View.GONE
            }
            if (!isFinishing && !isDestroyed) {
                Glide.with(mActivity).load(rightPk.ucavatar).into(competePkzq.pkState.cvRightHeader)
            }
            // Each setter returns an object whose methods continue the chain, all driven by
            // rightPk.state.
            CompeteUtils.setVictoryFailureFlag(
                rightPk.state,
                competePkzq.pkState.ivRightFlag,
                false
            )
                .setCrown(rightPk.state, competePkzq.pkState.ivRightWg)
                .setNoPk(
                    rightPk.state,
                    competePkzq.pkState.tvZwpk,
                    competePkzq.pkState.llRightInfo
                )
                .setJoinNow(
                    rightPk.state,
                    competePkzq.pkState.tvLjjr,
                    competePkzq.pkState.tvRightName,
                    competePkzq.pkState.cvRightHeader,
                    false
                )
                .setWaitReceive(rightPk.state, competePkzq.pkState.ivDdjs)
                .setGameState(rightPk.state, competePkzq.pkState.tvBszt)
                .setStartPkFail(rightPk.state, competePkzq.pkState.cvRightHeader)
        }

        //排行榜
        if (result.userrank != null && result.userrank.ranklist != null && result.userrank.ranklist.size > 0) {
            // The first ranking entry fills the header row and the rest go to the list below it.
            competePhb.llRanking.visibility = View.VISIBLE
            competePhb.tvRankingTitle.text = result.userrank.rankname
            val rank: ActiveInfoDetails.Userrank.Ranklist = result.userrank.ranklist[0]
            competePhb.userRankingNum.text = rank.rank.toString()
            //排行榜皇冠图标
            when (rank.rank) {
                1 -> {
                    competePhb.userRankingCrown.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ranking_first, null)
                    )
                }
                2 -> {
                    competePhb.userRankingCrown.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ranking_three, null)
                    )
                }
                3 -> {
                    competePhb.userRankingCrown.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.ranking_second, null)
                    )
                }
                else -> {
                    competePhb.userRankingCrown.visibility = View.GONE
                }
            }

            Glide.with(mActivity).load(rank.avatar)
                .apply(GlideUtils.option_shop_customer)
                .into(competePhb.userRankingPic)
            competePhb.userRankingName.text = rank.nickname
            competePhb.userRankingTrip.text = rank.stepnumber
            competePhb.userRankingTime.text = rank.timestamp
            //排行榜去掉第一个元素(排除第一名)
            result.userrank.ranklist.removeAt(0)
            refreshRankingData(result.userrank.ranklist)
        }else{
            competePhb.llRanking.visibility = View.GONE
        }

        // Turns each group into a map with groupname, style and logo for CompeteTeamAdapter;
        // nothing in this method changes the team grid when there are no groups.
        if (result.grouplist != null && result.grouplist.grouplist != null && result.grouplist.grouplist.size > 0) {
            competeTeam.tvBillboardTitle.text = result.grouplist.title
            val data: ArrayList<Map<String, Any>> = ArrayList()
            val grouplist = result.grouplist.grouplist
            for (groups in grouplist) {
                val map: MutableMap<String, Any> = HashMap()
                map["groupname"] = groups.groupname
                map["style"] = groups.style
                map["logo"] = groups.logo
                data.add(map)
            }
            val teamAdapter = CompeteTeamAdapter(mActivity, data)
            competeTeam.gvTeam.adapter = teamAdapter
            competeTeam.gvTeam.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    val intent = Intent(mActivity, NewCompeteBillboardActivity::class.java)
                    // The map list was built in the same order as grouplist, so a grid position
                    // indexes the original group object.
                    intent.putExtra("groups", result.grouplist.grouplist[position])
                    intent.putExtra("groupUrl", result.groupurl)
                    intent.putExtra("activename", result.activename)
                    intent.putExtra("logo", result.activeimg)
                    intent.putExtra("activeid", activeid)
                    intent.putExtra("version", version)
                    startActivity(intent)
                }
        }

        // 更多战队排行榜
        competeTeam.rlBillboardTitle.setOnClickListener {
            val intent = Intent(this, MoreTeamActivityNew::class.java)
            intent.putExtra("activeid",activeid)
            intent.putExtra("groupid","-1")
            startActivity(intent)
        }
        //摄影圈
        val photoWallList: ArrayList<Map<String, Any>>? = if (infoDetails["photowall"] != null) {
            infoDetails["photowall"] as ArrayList<Map<String, Any>>
        } else {
            null
        }
        //步征摄影圈
        if(photoWallList == null || photoWallList.size == 0 || atype != "4"){
            competeBzbp.llWalkPhotoVote.visibility = View.GONE
        } else {
            competeBzbp.llWalkPhotoVote.visibility = View.VISIBLE
            refreshPhotoWallData(photoWallList)
        }

        //投票
        val votelist = result.votelist
        // Votes show only with a list and atype "4"; the vote binding's rlCjhd is hidden in both
        // branches.
        if (votelist != null && atype == "4") {
            competeTp.voteLotteryList.visibility = View.VISIBLE
            competeTp.rlCjhd.visibility = View.GONE
            refreshVoteData(votelist)
        } else {
            competeTp.rlCjhd.visibility = View.GONE
            competeTp.voteLotteryList.visibility = View.GONE
        }
        //抽奖
        val cjtitle: ActiveInfoDetails.Lottery? = result.lottery
        var cjlist: List<ActiveInfoDetails.Lottlist>? = null
        // Lottery items show only when the lottery object and its list both exist and atype is
        // "4".
        if (null != cjtitle) {
            cjlist = cjtitle.lottlist
            if (cjlist != null && atype == "4") {
                competeCj.voteLotteryList.visibility = View.VISIBLE
                competeCj.tvCjhd.text = cjtitle.title
                refreshLotteryData(cjlist)
            } else {
                competeCj.voteLotteryList.visibility = View.GONE
            }
        } else {
            competeCj.voteLotteryList.visibility = View.GONE
        }

        //宣传
        articleList = infoDetails["article"] as ArrayList<Map<String, Any>>//宣传列表
        // All three propaganda blocks are hidden for an empty list or an atype other than "4";
        // otherwise each entry is routed to one block by its sid.
        if(articleList == null ||articleList!!.size == 0 || atype != "4"){
            competeXcbd.llNewPropaganda.visibility = View.GONE
            competeMxdw.llNewPropaganda.visibility = View.GONE
            competeHyft.llNewPropaganda.visibility = View.GONE
        } else {
            for ((index, articleInfo) in articleList!!.withIndex()) {
                refreshPropagandaData(articleInfo)
            }
        }

        //是否PK胜利
        if (result.isvictory == "0") {
            getChallengeInfo()
        } else {
            showPKWinDialog(result.isvictory, result.ucavatar)
        }

    }

    /**
     * A new adapter is built on each refresh from the ranking list after its first entry was
     * removed.
     */
    private fun refreshRankingData(ranking: ArrayList<ActiveInfoDetails.Userrank.Ranklist>) {
        val adapter = RankingListAdapter(mActivity, ranking)
        competePhb.lvRanking.adapter = adapter
    }

    private fun refreshPhotoWallData(photoWallList: ArrayList<Map<String, Any>>) {
        // Only the first photowall entry is used, and its "photoname" and "nextPageUrl" must be
        // strings and its "picUrl" a list of maps.
        competeBzbp.tvWalkPhotoTitle.text = photoWallList[0]["photoname"] as String
        nextPageUrl = photoWallList[0]["nextPageUrl"] as String
        val pictureData: List<Map<String, Any>> =
            photoWallList[0]["picUrl"] as List<Map<String, Any>>

        isFirst = false
        competeBzbp.rvDefaultWalkPhoto.visibility = View.GONE
        competeBzbp.llShowPicWalk.visibility = View.VISIBLE
        //recyclerview适配摄影圈图片
        val adapter = NewTakePhotoAdapter(mActivity, ArrayList(pictureData))
        competeBzbp.photoWallRecycler.adapter = adapter
        // A picture tap works like the title tap: it opens the details only while nextPageUrl is
        // not empty.
        adapter.setOnItemClickListener {
            if ("" != nextPageUrl) {
                val intent = Intent(mActivity, PhotoDetailsActivity::class.java)
                intent.putExtra("activeId", activeid)
                intent.putExtra("nextPageUrl", nextPageUrl)
                intent.putExtra("isFirst", isFirst)
                startActivity(intent)
            } else {
                return@setOnItemClickListener
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun openPhotoDetails(
        thisActivity: CompeteDetailActivity,
        view: View
    ) {
        val intent = Intent(thisActivity.mActivity, PhotoDetailsActivity::class.java)
        intent.putExtra("activeId", thisActivity.activeid)
        intent.putExtra("nextPageUrl", thisActivity.nextPageUrl)
        intent.putExtra("isFirst", thisActivity.isFirst)
        thisActivity.startActivity(intent)
    }

    private fun refreshVoteData(voteData: List<Votelist>) {
        //竖向展开
        val gridLayoutManager = VoteLayoutManager(mActivity)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        competeTp.voteLotteryList.layoutManager = gridLayoutManager
        val adapter = CompeteVoteListAdapter(voteData, "1")
        competeTp.voteLotteryList.adapter = adapter
    }

    /**
     * 抽奖
     */
    private fun refreshLotteryData(lotteryData: List<ActiveInfoDetails.Lottlist>) {
        //竖向展开
        val gridLayoutManager = LotteryLayoutManager(mActivity)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        competeCj.voteLotteryList.layoutManager = gridLayoutManager
        // More than three prizes shows the "more" row and keeps the first three: 5 items give 3
        // rows and the link; 3 items give all 3 rows and no link.
        if (lotteryData.size > 3) {
            competeCj.rlCjhd.visibility = View.VISIBLE
            lotteryList = lotteryData.subList(0, 3)
        } else {
            competeCj.rlCjhd.visibility = View.GONE
            lotteryList = lotteryData
        }
        val adapter = CompeteActivityListAdapter(lotteryList, "1")
        competeCj.voteLotteryList.adapter = adapter
    }

    /**
     * 宣传
     */
    private fun refreshPropagandaData(article: Map<String, Any>?) {
        // A null article or one with no "list" changes nothing.
        if (null != article) {
            var articleList: ArrayList<Map<String, Any>>? = null
            if (article["list"] != null) {
                articleList = article["list"] as ArrayList<Map<String, Any>>//新闻列表
            }
            // Missing keys become "" before the cast, so sid, gid and title are never null.
            val sid = (article["sid"] ?: "") as String
            val gid = (article["gid"] ?: "") as String
            val title = (article["title"] ?: "") as String
            if (null != articleList) {
                when (sid) {
                    "6" -> {
                        articleView = competeXcbd
                        competeXcbd.llNewPropaganda.visibility = View.VISIBLE
                    }
                    "2" -> {
                        articleView = competeMxdw
                        competeMxdw.llNewPropaganda.visibility = View.VISIBLE
                    }
                    "1" -> {
                        articleView = competeHyft
                        competeHyft.llNewPropaganda.visibility = View.VISIBLE
                    }
                }
                articleView.tvNewPropagandaTitle.text = title

                // subList keeps the first three articles as a view over the response list; shorter
                // lists are used whole.
                if (articleList.size > 3) {
                    mLists = articleList.subList(0, 3)
                } else {
                    mLists = articleList
                }
                // PropagandaAdapter needs mutable types, so the read-only list is cast to
                // MutableList of MutableMap.
                val adapter = PropagandaAdapter(mActivity, mLists as MutableList<MutableMap<String, Any>>)
                articleView.lvNewPropaganda.adapter = adapter
                articleView.lvNewPropaganda.visibility = View.VISIBLE

                // The block header opens the full article list, filtered by this block's title,
                // gid and sid.
                articleView.rlNewPropagandaTitle.setOnClickListener {
                    val intent = Intent(mActivity, ArticleMoreActivity::class.java)
                    intent.putExtra("title", title)
                    intent.putExtra("gid", gid)
                    intent.putExtra("sid", sid)
                    startActivity(intent)
                }
                articleView.ivNewMorePropaganda.visibility = View.VISIBLE

                articleView.lvNewPropaganda.setOnItemClickListener { parent, _, position, _ ->
                    if (parent == null) {
                        return@setOnItemClickListener
                    }
                    // Reads url, aid, title and picurl from the tapped map with toString, so a
                    // missing key becomes the text "null"; the details open only when url is not
                    // empty.
                    val cof = parent.adapter.getItem(position) as Map<String, Any>
                    val article_url = cof["url"].toString()
                    val id = cof["aid"].toString()
                    val title = cof["title"].toString()
                    val img = cof["picurl"].toString()
                    if (!TextUtils.isEmpty(article_url)) {
                        val mIntent = Intent(mActivity, ArticleDetailedInfoActivity::class.java)
                            .putExtra("url", article_url)
                            .putExtra("essayAid", id)
                            .putExtra("shareUrl", article_url)
                            .putExtra("ShareImg", img)
                            .putExtra("ShareInfo", title)
                        startActivity(mIntent)
                    }
                }
            }
        }
    }

    /**
     * 创建挑战弹窗
     */
    internal fun showPKInvitationDialog(
        challengeInfoList: List<ChallengeInfoResponse>?,
        position: Int
    ) {
        // Returns early for a null or empty list; otherwise position must be a valid index,
        // because every field below is read at that index.
        if (challengeInfoList == null || challengeInfoList.size <= 0) return
        val context = this
        val dialog = Dialog(context, R.style.commonDialog_style)
        val view: View = LayoutInflater.from(context).inflate(R.layout.active_train_dialog, null)
        val tv_content: TextView = view.findViewById(R.id.tv_content)
        val tv_operate1: TextView = view.findViewById(R.id.tv_operate1)   //拒绝
        val tv_operate2: TextView = view.findViewById(R.id.tv_operate2)   //接受
        // Builds two lines: concent in dark grey, and notes below it in a smaller, lighter grey.
        tv_content.text = Html.fromHtml(
            "<font color='#333333'>"
                    + challengeInfoList[position].concent +
                    "</font><br>" +
                    "<font color='#666666'><small>" +
                    challengeInfoList[position].notes +
                    "</small></font>"
        )

        tv_operate1.text = "委婉拒绝"
        tv_operate2.text = "接受挑战"
        tv_operate1.setTextColor(resources.getColor(R.color.color_333333))
        tv_operate2.setTextColor(resources.getColor(R.color.yellow_1))
        // Each button dismisses the dialog before sending its answer: tv_operate1 sends status "1"
        // and tv_operate2 sends status "0" for the same challenge id.
        tv_operate1.setOnClickListener {
            dialog.dismiss()
            val id = challengeInfoList[position].id
            getPkJudge(id, "1", challengeInfoList, position)
        }
        tv_operate2.setOnClickListener {
            dialog.dismiss()
            val id = challengeInfoList[position].id
            getPkJudge(id, "0", challengeInfoList, position)
        }
        // Touches outside the dialog do not close it, so it normally ends through one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * 是否pk胜利
     */
    private fun showPKWinDialog(
        isVictory: String,
        ucAvatar: String?
    ) {
        val context = this
        val dialog = Dialog(context, R.style.commonDialog_style)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_pk_win, null)
        val ll_view: LinearLayout = view.findViewById(R.id.ll_view)
        val img_head: CircleImageView = view.findViewById(R.id.img_head)   //头像
        val tv_nick_name: TextView = view.findViewById(R.id.tv_nick_name)   //昵称
        val tv_reward: TextView = view.findViewById(R.id.tv_reward)   //奖励
        // Prefers the avatar saved in LoginInfoSp and falls back to the ucAvatar from the response
        // when none is saved.
        if (!TextUtils.isEmpty(LoginInfoSp.getInstance(context).headPicUrl)) {
            GlideUtils.displayHeaderNormal(context, img_head, LoginInfoSp.getInstance(context).headPicUrl)
        } else {
            GlideUtils.displayHeaderNormal(context, img_head, ucAvatar)
        }
        tv_nick_name.text = LoginInfoSp.getInstance(context).nickName
        // isVictory is placed directly into the reward text, so "20" shows as "奖励20健康币".
        tv_reward.text = "奖励" + isVictory + "健康币"
        ll_view.setOnClickListener { dialog.dismiss() }
        // Any dismissal, whether by tapping ll_view or touching outside, triggers the challenge
        // query.
        dialog.setOnDismissListener {
            getChallengeInfo()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * 输入框监听
     */
    inner class EditWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        /**
         * Unlike the send handler this check does not trim, so text of only spaces gives the
         * active style while sending it still shows the refusal toast.
         */
        override fun afterTextChanged(s: Editable) {
            val trim = binding.etBulletInput.text.toString()
            val leng = binding.etBulletInput.text.length
            if (trim == "" || leng == 0) {
                binding.tvSendBullet.setBackgroundResource(R.drawable.shape_e4e4e4_round_corner)
                binding.tvSendBullet.setTextColor(Color.parseColor("#A1A1A1"))
            } else {
                binding.tvSendBullet.setBackgroundResource(R.drawable.shape_00b7ee_round_corner)
                binding.tvSendBullet.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * 监听键盘的弹出和收回
     */
    private fun initKeyboardListener() {
        val activityRoot = window.decorView
        val contentView = findViewById<View>(android.R.id.content)
        val viewTreeObserver = activityRoot.viewTreeObserver
        // The listener is added to the decor view's tree and runs on every global layout pass for
        // as long as the activity lives.
        viewTreeObserver.addOnGlobalLayoutListener(
            getGlobalLayoutListener(
                activityRoot,
                contentView
            )
        )
    }

    private fun getGlobalLayoutListener(
        activityRoot: View,
        contentView: View
    ): ViewTreeObserver.OnGlobalLayoutListener {
        //r:可用的显示区域，r.bottom为可用绘制区域的底部位置
        //activityRoot.rootView.height:根元素高度
        return ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            activityRoot.getWindowVisibleDisplayFrame(r)
            val navigationBarHeight = StatusBarCompat.getNavigationBarHeight(mActivity)
            // The keyboard height is root height minus visible bottom minus navigation bar: root
            // 2340, bottom 2214 and bar 126 give 0 (closed), while a 900 px keyboard moves the
            // bottom to 1314 and gives 900.
            val heightDiffer =
                activityRoot.rootView.height - r.bottom - navigationBarHeight
            // Any positive difference counts as an open keyboard and shows the send bar, even when
            // another field opened it; this keeps the bar in step with keyboards opened or closed
            // outside showBulletInput and hideBulletInput.
            if (heightDiffer > 0) {//键盘弹出时触发
                binding.llSendBullet.visibility = View.VISIBLE
                binding.closeInput.visibility = View.VISIBLE
                binding.etBulletInput.isFocusable = true
                binding.etBulletInput.isFocusableInTouchMode = true
                binding.etBulletInput.requestFocus()
            } else {//键盘收起时触发
                binding.llSendBullet.visibility = View.GONE
                binding.closeInput.visibility = View.GONE
                binding.etBulletInput.isFocusable = false
                binding.etBulletInput.isFocusableInTouchMode = false
            }
        }
    }
}
