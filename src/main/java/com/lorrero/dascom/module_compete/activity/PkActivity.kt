/*
 * Shows a two-tab PK screen whose lists are loaded page by page from one of two server endpoints,
 * chosen by the "fromType" extra: "1" queries by activeid and "2" queries by userid. Both
 * endpoints send their responses to updateUi. updateUi fills the paired header from the first two
 * pk entries, switches the empty-state views and advances the shared page counter. onRefresh and
 * tab clicks reset that counter, and onLoadMore reuses it. isSwitch records the visible tab and so
 * decides whether list type 1 or 2 is requested. For fromType "2", a pull-refresh also runs
 * newChallengeInfo, which can lead from a win dialog into a chain of invitation dialogs, each
 * answered through newPkJudge.
 */
package com.lorrero.dascom.module_compete.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.CircleImageView
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.response.NewChallengeInfoResponse
import com.lorrero.dascom.lib_http.response.compete.PkResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.adapter.PkAdapter
import com.lorrero.dascom.module_compete.databinding.ActivityPkBinding
import com.lorrero.dascom.module_compete.utils.CompeteUtils

/**
 *description:这是PK界面
 */
class PkActivity : BaseActivity(), PkAdapter.OnJoinClickListener {
    /**
     * One adapter backs both RecyclerViews, so each first-page load replaces whatever the other
     * tab showed.
     */
    private lateinit var adapter: PkAdapter
    lateinit var binding: ActivityPkBinding
    /**
     * These are filled from intent extras in initView. activeid, endTime and beginTime are
     * assigned only for fromType "1", which is why the click handlers check activeid with
     * isInitialized before using it.
     */
    private lateinit var fromType: String
    private lateinit var activeid: String
    private lateinit var endTime: String
    private lateinit var beginTime: String
    private lateinit var startTime: String
    /**
     * Millisecond versions of beginTime and endTime, which arrive as seconds; for example
     * beginTime "1000" becomes 1000000.
     */
    private var beginMillis: Long? = 0L
    private var endMillis: Long? = 0L
    /**
     * Set once in initView, so the time-window check in the tvFqpk handler compares against the
     * moment the screen was created, not the click time.
     */
    private var nowTime: Long? = 0L
    /**
     * Page index sent with each list request. It is set to 0 by refreshes and tab clicks, and only
     * updateUi increments it, once per page it accepts.
     */
    private var page = 0
    /**
     * Read once from LoginInfoSp in onCreate; only newInitData sends it.
     */
    private var userid = 0
    /**
     * false means the square tab (list type 1) is showing, true means the result tab (type 2);
     * refresh and load-more read it to pick the type.
     */
    private var isSwitch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initView, which wires every view through it.
        binding = ActivityPkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStatus(binding.tvStatusBar)
        userid = LoginInfoSp.getInstance(this).userId
        initView()
    }

    private fun initView() {
        // fromType and startTime are needed for both modes; if either extra is missing, the cast
        // of null to String throws.
        fromType = intent.getStringExtra("fromType") as String
        startTime = intent.getStringExtra("startTime") as String
        if (TextUtils.equals(fromType, "1")) {
            endTime = intent.getStringExtra("endTime") as String
            activeid = intent.getStringExtra("activeid") as String
            beginTime = intent.getStringExtra("beginTime") as String
            //大标题
            binding.commonTitle.tvTitle.text = resources.getString(R.string.compete_pk)
            // Both values must be numeric seconds strings, or toLong throws here.
            beginMillis = beginTime.toLong() * 1000
            endMillis = endTime.toLong() * 1000
        } else if (TextUtils.equals(fromType, "2")) {
            //大标题
            binding.commonTitle.tvTitle.text = resources.getString(R.string.walk_pk)
            // In mode "2" tvWqpk is relabelled and tvWdpk is hidden.
            binding.tvWqpk.text = resources.getString(R.string.my_pk)
            binding.tvWdpk.visibility = View.GONE
        }
        nowTime = System.currentTimeMillis()
        binding.commonTitle.ivBack.setOnClickListener { finish() }

        binding.rlGroupPage.visibility = View.VISIBLE
        // Opens PkHistoryActivity. Mode "1" also passes activeid and does nothing if it was never
        // set.
        binding.tvWqpk.setOnClickListener {
            if (TextUtils.equals(fromType, "1")) {
                if (::activeid.isInitialized) {
                    ARouter.getInstance().build("/module_compete/activity/PkHistoryActivity")
                            .withString("activeid", activeid)
                            .withString("fromType", fromType)
                            .navigation()
                }
            } else if (TextUtils.equals(fromType, "2")) {
                ARouter.getInstance().build("/module_compete/activity/PkHistoryActivity")
                        .withString("fromType", fromType)
                        .navigation()
            }
        }
        binding.tvFqpk.setOnClickListener {
            if (TextUtils.equals(fromType, "1")) {
                if (::activeid.isInitialized) {
                    // Only opens PKStartActivity when beginMillis <= nowTime < endMillis. With
                    // begin 1000 and end 5000, a nowTime of 5000 shows the ended toast and 999
                    // shows the not-yet toast.
                    if (nowTime!! >= beginMillis!!) {
                        if (nowTime!! < endMillis!!) {
                            ARouter.getInstance().build("/module_compete/activity/PKStartActivity")
                                    .withString("activeid", activeid)
                                    .withString("startTime", startTime)
                                    .withString("endTime", endTime)
                                    .withString("beginTime", beginTime)
                                    .withString("fromType", fromType)
                                    .navigation()
                        } else {
                            ToastUtils.showShortToast("竞赛已结束")
                        }
                    } else {
                        ToastUtils.showShortToast("未到PK时间")
                    }
                }
            } else if (TextUtils.equals(fromType, "2")) {
                // Mode "2" has no time window and forwards only startTime and fromType.
                ARouter.getInstance().build("/module_compete/activity/PKStartActivity")
                        .withString("startTime", startTime)
                        .withString("fromType", fromType)
                        .navigation()
            }
        }
        binding.tvGz.setOnClickListener {
            // Opens ActiveIntroduceActivity directly, tagging the source with "from" so that
            // screen can tell which caller opened it.
            val intent = Intent(mActivity, ActiveIntroduceActivity::class.java)
            intent.putExtra("from", "PkActivity")
            intent.putExtra("fromType", fromType)
            startActivity(intent)
        }

        //PK广场或PK结果点击
        binding.groupSquare.setOnClickListener { v: View? ->
            checkGroupsResult()
            // The page is reset before the request so that updateUi treats the response as a first
            // page and replaces the adapter contents.
            page = 0
            if (TextUtils.equals(fromType, "1")) {
                initData(1, true)
            } else if (TextUtils.equals(fromType, "2")) {
                newInitData(1, true, null)
            }
        }
        // Sets isSwitch and mirrors the styling in checkGroupsResult the other way round, so later
        // refresh and load-more calls ask for type 2.
        binding.PKResult.setOnClickListener { v: View? ->
            isSwitch = true
            binding.llPkxz.background = ResourcesCompat.getDrawable(resources, R.drawable.icon_pk_result_bg, null)
            binding.groupSquare.setTextColor(ResourcesCompat.getColor(resources, R.color.color_666666, null))
            binding.groupSquare.textSize = 14f
            binding.PKResult.setTextColor(ResourcesCompat.getColor(resources, R.color.color_333333, null))
            binding.PKResult.textSize = 15f
            binding.rlGroupPage.visibility = View.GONE
            binding.rlPkResultPage.visibility = View.VISIBLE
            page = 0
            if (TextUtils.equals(fromType, "1")) {
                initData(2, true)
            } else if (TextUtils.equals(fromType, "2")) {
                newInitData(2, true, null)
            }
        }
        adapter = PkAdapter()
        adapter.setOnJoinClickListener(this)
        //PK结果
        binding.rvPkList.adapter = adapter
        //PK广场
        binding.rvGroupSquare.adapter = adapter
        // Pull-down refresh reloads the visible tab from page 0, and pull-up appends the next
        // page.
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                if (isSwitch) {
                    if (TextUtils.equals(fromType, "1")) {    //竞赛pk结果列表
                        initData(2, true)
                    } else if (TextUtils.equals(fromType, "2")) {
                        // Only a mode "2" refresh passes a listener, so the challenge check runs
                        // after each successful refresh response but not after load-more or tab
                        // clicks, which pass null.
                        newInitData(2, true, object : HomePageLoadingListener {
                            override fun onHomePage() {
                                newChallengeInfo()
                            }
                        })
                    }
                } else {
                    if (TextUtils.equals(fromType, "1")) {   //竞赛pk广场列表
                        initData(1, true)
                    } else if (TextUtils.equals(fromType, "2")) {
                        newInitData(1, true, object : HomePageLoadingListener {
                            override fun onHomePage() {
                                newChallengeInfo()
                            }
                        })
                    }
                }
            }

            // isFirst is false here and page is left as it is, so the request asks for the page
            // after the last one accepted.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (isSwitch) {
                    if (TextUtils.equals(fromType, "1")) {    //竞赛pk结果列表
                        initData(2, false)
                    } else if (TextUtils.equals(fromType, "2")) {
                        newInitData(2, false, null)
                    }
                } else {
                    if (TextUtils.equals(fromType, "1")) {   //竞赛pk广场列表
                        initData(1, false)
                    } else if (TextUtils.equals(fromType, "2")) {
                        newInitData(1, false, null)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onCreate, so this also does the first load, and it reloads after
        // returning from the history, start or join screens.
        binding.srlRefresh.autoRefresh()
    }

    /**
     * 旧版本PK数据
     * @param type
     * @param isFirst 是否第一次
     */
    private fun initData(type: Int, isFirst: Boolean) {
        // Reads activeid without a guard, so it is only reached with fromType "1", where initView
        // assigned it.
        val params = HttpReqParaCommon.getBasePhpRequest(mActivity)
        params.put("aid", activeid)
        params.put("num", 20)
        params.put("type", type)
        params.put("page", page)
        ApiImpl().getPkSpecialarea(object : BaseCallBack<PkResponse>(mActivity, false) {
            override fun onSuccess(pkResponse: PkResponse) {
                // Ends the refresh or load-more indicator before the UI is updated; this happens
                // only in the success callback shown here.
                binding.srlRefresh.closeHeaderOrFooter()
                updateUi(type, pkResponse, isFirst)
            }
        }, params)
    }

    /**
     * 新版本PK数据
     * @param type
     * @param isFirst 是否第一次
     */
    private fun newInitData(type: Int, isFirst: Boolean, homePageLoading: HomePageLoadingListener?) {
        val params = HttpReqParaCommon.getBasePhpRequest(mActivity)
        params.put("userid", userid)
        params.put("num", 20)
        params.put("type", type)
        params.put("page", page)
        ApiImpl().newPkSpecialarea(object : BaseCallBack<PkResponse>(mActivity, false) {
            override fun onSuccess(pkResponse: PkResponse) {
                binding.srlRefresh.closeHeaderOrFooter()
                // The optional listener runs before updateUi; in this class it triggers
                // newChallengeInfo after a mode "2" refresh.
                homePageLoading?.onHomePage()
                updateUi(type, pkResponse, isFirst)
            }
        }, params)
    }

    /**
     * Uses pk[0] as the user's own side and pk[1] as the opponent. If the list has fewer entries,
     * that side's views keep their previous content. After that it updates the list and the page
     * counter according to isFirst.
     */
    fun updateUi(type: Int, t: PkResponse, isFirst: Boolean) {
        val pkMine = if (t.pk.size >= 1) t.pk[0] else null
        val pkEnemy = if (t.pk.size >= 2) t.pk[1] else null
        //更新UI
        binding.pkMineTwo.apply {
            if (pkMine != null) {
                tvPksj.text = pkMine.timestamp
                tvLeftName.text = pkMine.nickname
                viewLine.visibility = View.GONE
                // An empty step count hides the step view instead of showing a blank.
                if (pkMine.stepnumber.isNotEmpty()) {
                    tvLeftStep.text = pkMine.stepnumber
                    tvLeftStep.visibility = View.VISIBLE
                } else {
                    tvLeftStep.visibility = View.GONE
                }
                // The network callback can arrive after the activity is destroyed, so image
                // loading into its views is skipped then.
                if (!isDestroyed) {
                    GlideUtils.displayNoPlaceHolder(mActivity, pkMine.ucavatar, cvLeftHeader)
                }
                // The last argument is true for the left (own) side here and false for the
                // opponent below.
                CompeteUtils.setVictoryFailureFlag(pkMine.state, ivLeftFlag, true)
                CompeteUtils.setCrown(pkMine.state, ivLeftWg)
            }
            if (pkEnemy != null) {
                tvRightName.text = pkEnemy.nickname
                if (pkEnemy.stepnumber.isNotEmpty()) {
                    tvRightStep.text = pkEnemy.stepnumber
                    tvRightStep.visibility = View.VISIBLE
                } else {
                    tvRightStep.visibility = View.GONE
                }
                if (!isDestroyed) {
                    GlideUtils.displayNoPlaceHolder(mActivity, pkEnemy.ucavatar, cvRightHeader)
                }
                CompeteUtils.setVictoryFailureFlag(pkEnemy.state, ivRightFlag, false)
                CompeteUtils.setCrown(pkEnemy.state, ivRightWg)
                CompeteUtils.setCrown(pkEnemy.state, ivRightWg)
                // Every opponent-side view below is driven by pkEnemy.state alone, through
                // CompeteUtils.
                CompeteUtils.setNoPk(pkEnemy.state, tvZwpk, llRightInfo)
                CompeteUtils.setJoinNow(pkEnemy.state, tvLjjr, tvRightName, cvRightHeader, false)
                CompeteUtils.setWaitReceive(pkEnemy.state, ivDdjs)
                CompeteUtils.setGameState(pkEnemy.state, tvBszt)
                CompeteUtils.setStartPkFail(pkEnemy.state, cvRightHeader)
            }
        }
        // An empty first page shows the no-data view of the requested tab and leaves page at 0.
        // For example, refreshing the result tab with no entries hides rvPkList and shows
        // rlNoData.
        if (isFirst && t.pkList.isEmpty()) {
            when (type) {
                1 -> {
                    binding.rvGroupSquare.visibility = View.GONE
                    binding.rlNoDataGroup.visibility = View.VISIBLE
                }
                2 -> {
                    binding.rvPkList.visibility = View.GONE
                    binding.rlNoData.visibility = View.VISIBLE
                }
            }
        } else {
            // A first page with entries replaces the data and sets page to 1. Each non-empty later
            // page is appended and increments page. An empty later page changes nothing, so the
            // next load-more requests the same page again. For example, 20 then 20 then 0 entries
            // leaves page at 2.
            if (isFirst) {
                when (type) {
                    1 -> {
                        binding.rvGroupSquare.visibility = View.VISIBLE
                        binding.rlNoDataGroup.visibility = View.GONE
                    }
                    2 -> {
                        binding.rlNoData.visibility = View.GONE
                        binding.rvPkList.visibility = View.VISIBLE
                    }
                }
                adapter.setNewData(t.pkList)
                page++
            } else if (t.pkList.isNotEmpty()) {
                adapter.addData(t.pkList)
                page++
            }
        }
    }

    /**
     * 点击立即加入
     *
     * @param id
     */
    override fun onClickListener(id: String) {
        // Mode "1" posts the join to getPkJudge with status "0" and refreshes on success.
        if (TextUtils.equals(fromType, "1")) {   //竞赛pk参加
            val params = HttpReqParaCommon.getBasePhpRequest(mActivity)
            params.put("id", id)
            params.put("status", "0")
            ApiImpl().getPkJudge(object : BaseCallBack<CommonResponse>(this@PkActivity) {
                override fun onSuccess(commonResponse: CommonResponse?) {
                    binding.srlRefresh.autoRefresh()
                    ToastUtils.showToastBlackBg("加入成功")
                }

            }, params)
        } else if (TextUtils.equals(fromType, "2")) {
            // Mode "2" passes a null list, which newPkJudge never touches when status is "0".
            newPkJudge(id, "0", null, 0)
        }
    }


    //重置切换
    private fun checkGroupsResult() {
        // Restores the square-tab state: clears isSwitch, swaps the styling back and shows the
        // group page.
        isSwitch = false
        binding.llPkxz.background = ResourcesCompat.getDrawable(resources, R.drawable.icon_group_bg, null)
        binding.groupSquare.setTextColor(ResourcesCompat.getColor(resources, R.color.color_333333, null))
        binding.groupSquare.textSize = 15f
        binding.PKResult.setTextColor(ResourcesCompat.getColor(resources, R.color.color_666666, null))
        binding.PKResult.textSize = 14f
        binding.rlGroupPage.visibility = View.VISIBLE
        binding.rlPkResultPage.visibility = View.GONE
    }

    /**
     * 新PK经验挑战战况
     */
    fun newChallengeInfo() {
        val params = HttpReqParaCommon.getBasePhpRequest(this)
        ApiImpl().newChallengeInfo(object : BaseCallBack<NewChallengeInfoResponse>(this) {
            override fun onSuccess(challengeInfo: NewChallengeInfoResponse?) {
                // A non-null isvictory other than "0" with info shows the win dialog, passing
                // isvictory as the reward number. "0" with info goes straight to the first
                // invitation. Any other response shows nothing.
                if (challengeInfo != null && challengeInfo.isvictory != null && challengeInfo.isvictory != "0" && challengeInfo.info != null) {
                    showPKWinDialog(challengeInfo!!.info, challengeInfo!!.isvictory, challengeInfo!!.ucavatar)
                } else if ("0" == challengeInfo?.isvictory && challengeInfo?.info != null) {
                    showPKInvitationDialog(challengeInfo.info, 0)
                }
            }
        }, params)
    }

    /**
     * 弹出挑战邀请
     */
    fun showPKInvitationDialog(challengeInfoList: List<NewChallengeInfoResponse.InfoBean>, position: Int) {
        // Builds nothing for an empty list; position must be a valid index into challengeInfoList.
        if (challengeInfoList != null && challengeInfoList.size > 0) {
            val dialog = Dialog(this, R.style.commonDialog_style)
            val view = LayoutInflater.from(this).inflate(R.layout.active_train_dialog, null)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            val tv1 = view.findViewById<TextView>(R.id.tv_operate1)
            val tv2 = view.findViewById<TextView>(R.id.tv_operate2)
            // Joins concent in dark text and notes in smaller grey text, inserting both strings
            // into the markup as they are.
            tvContent.text = Html.fromHtml("<font color='#333333'>" + challengeInfoList[position].concent + "</font><br><font color='#666666'><small>" + challengeInfoList[position].notes + "</small></font>")
            tv1.text = "委婉拒绝"
            tv2.text = "接受挑战"
            tv1.setTextColor(resources.getColor(R.color.color_333333))
            tv2.setTextColor(resources.getColor(R.color.yellow_1))
            tv1.setOnClickListener {
                dialog.dismiss()
                // The dialog is dismissed before the request. Declining sends status "1", and
                // newPkJudge then offers the next invitation.
                newPkJudge(challengeInfoList[position].id, "1", challengeInfoList, position) //拒绝
            }
            tv2.setOnClickListener {
                dialog.dismiss()
                newPkJudge(challengeInfoList[position].id, "0", challengeInfoList, position) //参加
            }
            // Touching outside does not close the dialog, so the user has to pick one of the two
            // buttons.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(view)
            dialog.show()
        }
    }

    /**
     * Status "0" (accept or join) refreshes the list and ends the invitation chain. Any other
     * status shows the invitation at position + 1 if there is one. With three invitations,
     * declining index 0 shows index 1, and declining index 2 stops, because 2 < 2 is false.
     */
    private fun newPkJudge(id: String, status: String, challengeInfoList: List<NewChallengeInfoResponse.InfoBean>?, position: Int) {
        val params = HttpReqParaCommon.getBasePhpRequest(this)
        params.put("id", id)
        params.put("status", status)
        ApiImpl().newPkJudge(object : BaseCallBack<CommonResponse>(this) {
            override fun onSuccess(t: CommonResponse?) {
                if (status == "0") {
                    binding.srlRefresh.autoRefresh()
                    ToastUtils.showToastBlackBg("加入成功")
                } else {
                    // The list is non-null here because only the invitation dialog sends a status
                    // other than "0", and it always passes its list.
                    if (position < challengeInfoList!!.size - 1) {
                        showPKInvitationDialog(challengeInfoList, position + 1)
                    }
                }
            }
        }, params)
    }

    /**
     * 获胜信息
     */
    fun showPKWinDialog(challengeInfoList: List<NewChallengeInfoResponse.InfoBean>, rewardNum: String, ucavatar: String) {
        val dialog = Dialog(this, R.style.commonDialog_style)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_pk_win, null)
        val llViewl = view.findViewById<LinearLayout>(R.id.ll_view)
        val headImg = view.findViewById<CircleImageView>(R.id.img_head)
        val tvNicName = view.findViewById<TextView>(R.id.tv_nick_name)
        val tvReward = view.findViewById<TextView>(R.id.tv_reward)
        // Uses the stored login avatar when it is non-empty and otherwise the avatar from the
        // response.
        if (!TextUtils.isEmpty(LoginInfoSp.getInstance(this).headPicUrl)) {
            GlideUtils.displayHeaderNormal(this, headImg, LoginInfoSp.getInstance(this).headPicUrl)
        } else {
            GlideUtils.displayHeaderNormal(this, headImg, ucavatar)  //走路PK
        }
        tvNicName.text = LoginInfoSp.getInstance(this).nickName
        // rewardNum is the isvictory value passed in by newChallengeInfo.
        tvReward.text = "奖励" + rewardNum + "健康币"
        // dismissing opens the invitation dialog through the dismiss listener
        llViewl.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener { showPKInvitationDialog(challengeInfoList, 0) }
        // Outside touches cancel the dialog, which also dismisses it, so every way of closing it
        // reaches the invitation step. That step shows nothing for an empty list.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(view)
        dialog.show()
    }

    //PKHomePage加载回调
    interface HomePageLoadingListener {
        /**
         * newInitData calls this after a successful response and before updateUi.
         */
        fun onHomePage()
    }
}
