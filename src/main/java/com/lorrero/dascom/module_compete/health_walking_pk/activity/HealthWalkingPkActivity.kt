/*
 * Runs the walking PK screen. On first launch it shows a rule dialog once and only asks the server
 * for the latest challenge result after that dialog's content is tapped; on later launches it asks
 * at once. The challenge result leads either to a win dialog that chains into a medal dialog or
 * straight to the medal dialog. Each resume triggers a pull refresh that fills the header card
 * with the current PK pair and loads a paged PK list, with `page` advancing only after rows
 * arrive. The medal flow shares `medalBean`, `shareMedalPopup` and `isSelected`, which together
 * decide whether confirming also syncs the medal to the community.
 */
package com.lorrero.dascom.module_compete.health_walking_pk.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.medalUitls.RankDialogUtils
import com.lorrero.dascom.lib_base.medalUitls.RankShareMenuPop
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.widget.CircleImageView
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.NewChallengeInfoResponse
import com.lorrero.dascom.lib_http.response.compete.PkResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.lib_http.utils.SharedPreUtils
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.activity.ActiveIntroduceActivity
import com.lorrero.dascom.module_compete.databinding.ActivityHealthWalkingPkBinding
import com.lorrero.dascom.module_compete.health_walking_pk.adapter.HealthWalkingPkAdapter
import com.lorrero.dascom.module_compete.utils.CompeteUtils
import com.lorrero.dascom.module_compete.utils.PkDialogUtils
import java.util.HashMap

class HealthWalkingPkActivity : BaseActivity() {


    /**
     * Read from the launching intent and forwarded unchanged to the start-PK screen.
     */
    private var startTime: String? = null
    /**
     * Comes from the intent extra "unreadMessage". It is set to "0" when the message screen is
     * opened, so the red dot is hidden on the next onResume.
     */
    private var unReadNum: String? = null
    /**
     * Zero-based page index sent to the server. A pull refresh resets it to 0. It grows only when
     * a response is applied. Example: a refresh loads page 0 and sets page to 1. A load-more that
     * returns 20 rows sets it to 2. An empty load-more leaves it at 2, so the next load-more asks
     * for the same page again.
     */
    private var page=0

    private val adapter by lazy {
        HealthWalkingPkAdapter()
    }


    /**
     * At most one share popup is held. showMedalDialog creates it lazily, and the medal dialog's
     * buttons set it back to null.
     */
    private var shareMedalPopup: RankShareMenuPop? = null


    private var nowTime: Long? = 0L


    /**
     * Logged-in user id from LoginInfoSp, sent as "userid" with every list request.
     */
    private var userid = 0
    /**
     * First medal from the challenge response. The win dialog's close handlers read it to decide
     * whether a medal dialog follows.
     */
    private var medalBean: NewChallengeInfoResponse.MedalBean? = null
    /**
     * Whether the "sync to community" option is on. It is reset to true for every medal dialog,
     * and the "know" button calls syncShareCommunity only when it is true.
     */
    private var isSelected: Boolean = true //是否选中

    /**
     * Passed to the share popup as "mScreenWidth".
     */
    private var mScreenWidth = 0


    /**
     * 健走PK ViewBinding
     */
    val binding: ActivityHealthWalkingPkBinding by lazy {
        ActivityHealthWalkingPkBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarCompat.compat(this, 0)


        // Sizes the placeholder view to the status bar height reported by StatusBarCompat, so the
        // content below starts under the status bar.
        val layoutParams = binding.walkingStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this)
        binding.walkingStatusBar.layoutParams = layoutParams
        val metric = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metric)
        mScreenWidth = metric.widthPixels //屏幕宽度
        userid = LoginInfoSp.getInstance(this).userId
        initView()

    }






    private fun initView() {
        // The OK result is set before anything else, so the caller receives RESULT_OK however this
        // screen is closed.
        setResult(RESULT_OK, Intent())
        startTime = intent.getStringExtra("startTime")
        unReadNum = intent.getStringExtra("unreadMessage")
        binding.walkingTitle.text = "${resources.getText(R.string.walk_pk)}"
        // The "PK_RULE_DIALOG" flag is saved right after the rule dialog is shown. The dialog
        // therefore appears only once, even if the user leaves without tapping its content. On
        // that first run, challenge info is fetched only from the tap handler.
        val dialog = SharedPreUtils.getParam(
            mActivity,
            "PK_RULE_DIALOG",
            false
        ) as Boolean
        if (!dialog) {
            PkDialogUtils.getInstance().pkDialog(mActivity, "HealthWalkingPkActivity")
            SharedPreUtils.setParam(mActivity, "PK_RULE_DIALOG", true)
            PkDialogUtils.getInstance().rl_rule_content.setOnClickListener {
                PkDialogUtils.getInstance().dialog.dismiss()
                newChallengeInfo()
            }
        } else {
            newChallengeInfo()
        }
        nowTime = System.currentTimeMillis()

        binding.ivWalkingBack.setOnClickListener {
            finish()
        }
        //查看所有健走pk记录
        binding.pkMineTwo.allWalkingPk.setOnClickListener {
            // This click and the tvWdpk click open the same history route. Only fromType differs:
            // "1" here and "2" there.
            ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkHistoryActivity")
                .withString("fromType", "1")
                .navigation()
        }
        binding.pkMineTwo.walkingPkMessage.setOnClickListener {
            // Cleared before navigating, so the red dot is gone when onResume runs on return.
            unReadNum = "0"
            ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkMessageActivity")
                .navigation()
        }
        binding.tvWdpk.setOnClickListener {
            ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkHistoryActivity")
                .withString("fromType", "2")
                .navigation()
        }
        binding.launchPk.setOnClickListener {
            ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPKStartActivity")
                .withString("startTime", startTime)
                .navigation()
        }
        binding.tvGz.setOnClickListener {
            val intent = Intent(mActivity, ActiveIntroduceActivity::class.java)
            intent.putExtra("from", "PkActivity")
            intent.putExtra("fromType", "2")
            startActivity(intent)
        }
        binding.rvPkList.adapter = adapter
        // A pull refresh restarts from page 0 and replaces the list. A load-more keeps the current
        // page and appends.
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page=0
                newInitData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                newInitData(false)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first. It fires onRefresh, which resets the page and
        // reloads the header card and the list.
        binding.srlRefresh.autoRefresh();
        //有消息就显示小红点
        if (unReadNum != null && unReadNum != "0") {
            binding.pkMineTwo.unreadRedDot.visibility = View.VISIBLE
        } else {
            binding.pkMineTwo.unreadRedDot.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // RankDialogUtils is a singleton that holds the dialog. It is dismissed and nulled so the
        // singleton does not keep this activity's dialog after destruction.
        if (RankDialogUtils.getInstance().dialog != null) {
            RankDialogUtils.getInstance().dialog.dismiss()
            RankDialogUtils.getInstance().dialog = null
        }
        // Glide.with throws IllegalArgumentException for a destroyed activity. That exception is
        // caught and ignored here, so destruction continues.
        try {
            if (!isDestroyed && !isFinishing) {
                if (binding.pkMineTwo != null) {
                    if (binding.pkMineTwo.cvRightHeader != null) {
                        Glide.with(mActivity).clear(binding.pkMineTwo.cvRightHeader)
                    }
                    if (binding.pkMineTwo.cvLeftHeader != null) {
                        Glide.with(mActivity).clear(binding.pkMineTwo.cvLeftHeader)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {

        }

        super.onDestroy()
    }



    /**
     * Requests 20 rows of type 2 for the current page, on top of the base parameters. Both success
     * and error call closeHeaderOrFooter, so the refresh or load-more spinner always stops.
     * isFirst passes through to updateUi to choose between replacing and appending.
     */
    private fun newInitData(isFirst: Boolean){
        val par = HttpReqParaCommon.getBasePhpRequest(mActivity)
        par["userid"] = userid
        par["num"] = 20
        par["type"]=2
        par["page"]=page
        object : BaseCallBack<PkResponse>(mActivity, false) {
            override fun onSuccess(t: PkResponse) {
                binding.srlRefresh.closeHeaderOrFooter()
                updateUi(t,isFirst)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                binding.srlRefresh.closeHeaderOrFooter()
            }

        }.let { ApiImpl().newPkSpecialarea(it, par) }

    }





    /**
     * The first two entries of t.pk fill the left and right halves of the header card. If fewer
     * entries arrive, the missing side keeps whatever it showed before. Step text is hidden when
     * the step string is empty. Avatars load only while the activity is not destroyed. The right
     * side's CompeteUtils chain sets flag, crown, no-PK, join, waiting, game-state and fail views,
     * all from right.state.
     */
    fun updateUi(t: PkResponse,isFirst: Boolean) {
        var left: PkResponse.PkBean? = null
        var right: PkResponse.PkBean? = null
        if (t.pk.size >= 1) {
            left = t.pk[0]
        }
        if (t.pk.size >= 2) {
            right = t.pk[1]
        }
        val view = binding.pkMineTwo
        if (left != null) {

            view.tvPksj.text = left.timestamp

            //有pk
            view.tvLeftName.text = left.nickname

            val leftStepNum = left.stepnumber.length

            if (leftStepNum > 0) {
                view.tvLeftStep.text = left.stepnumber
                view.tvLeftStep.visibility = View.VISIBLE
            } else {
                view.tvLeftStep.visibility = View.GONE
            }
            if (!isDestroyed) {
                GlideUtils.displayNoPlaceHolder(mActivity, left.ucavatar, view.cvLeftHeader)
            }
            //加油、实力吊打、不胜败寒
            CompeteUtils.setVictoryFailureFlag(left.state, view.ivLeftFlag, true)
            CompeteUtils.setCrown(left.state, view.ivLeftWg)

        }


        if (right != null) {
            view.tvRightName.text = right.nickname
            val rightStepNum = right.stepnumber.length
            if (rightStepNum > 0) {
                view.tvRightStep.text = right.stepnumber
                view.tvRightStep.visibility = View.VISIBLE
            } else {
                view.tvRightStep.visibility = View.GONE
            }
            if (!isDestroyed) {
                GlideUtils.displayNoPlaceHolder(mActivity, right.ucavatar, view.cvRightHeader)
            }
            //加油、不堪一击、不胜败寒
            CompeteUtils.setVictoryFailureFlag(right.state, view.ivRightFlag, false)
                .setCrown(right.state, view.ivRightWg).setCrown(right.state, view.ivRightWg)
                .setNoPk(right.state, view.tvZwpk, view.llRightInfo)
                .setJoinNow(right.state, null, view.tvRightName, view.cvRightHeader, false)
                .setWaitReceive(right.state, view.ivDdjs)
                .setGameState(right.state, view.tvBszt)
                .setStartPkFail(right.state, view.cvRightHeader)
        }



        // There are four cases. A first load with an empty list shows the no-data view. A first
        // load with rows replaces the adapter data and advances the page. A load-more with rows
        // appends and advances. A load-more with no rows changes nothing.
        if (isFirst&&t.pkList.isEmpty()){
            binding.rvPkList.visibility=View.GONE
            binding.rlNoData.visibility=View.VISIBLE
        }else{
            if (isFirst){
                binding.rlNoData.visibility=View.GONE
                binding.rvPkList.visibility=View.VISIBLE
                adapter.setNewData(t.pkList)
                page++}else{
                if (t.pkList.isNotEmpty()){
                    adapter.addData(t.pkList)
                    page++
                }
            }
        }


    }


    /**
     * Sends only the base parameters. The response decides between the win dialog and the medal
     * dialog.
     */
    private fun newChallengeInfo() {
        val par = HttpReqParaCommon.getBasePhpRequest(this)
        ApiImpl().newChallengeInfo(
            object :
                BaseCallBack<NewChallengeInfoResponse?>(this@HealthWalkingPkActivity) {
                override fun onSuccess(t: NewChallengeInfoResponse?) {
                    // A null response is ignored; any isvictory other than "0" goes to the win
                    // dialog.
                    if (t == null) return
                    if (t.isvictory != "0") {
                        if (t.medal.isNotEmpty()) {
                            medalBean = t.medal[0]
                        }
                        // isvictory also serves as the reward amount: it is inserted into the win
                        // dialog's reward text.
                        showPKWinDialog(t.isvictory, t.ucavatar)

                    } else {
                        // Only the first medal is shown. In the win branch the win dialog shows
                        // it once it closes.
                        if (t!!.medal.isNotEmpty()) {
                            medalBean = t.medal[0]
                            if (medalBean != null) {
                                showMedalDialog(medalBean!!.mtext, medalBean!!.mimg, medalBean!!.name)
                            }
                        }

                    }
                }

            }, par
        )
    }

    //PK胜利
    fun showPKWinDialog(rewardNum: String, ucavatar: String) {
        // Shows the stored login avatar when one exists and falls back to the avatar from the
        // response otherwise. The nickname always comes from the stored login info.
        val dialog = Dialog(this, R.style.commonDialog_style)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_pk_win, null)

        val llCview = view.findViewById<LinearLayout>(R.id.ll_view)

        val imgHead = view.findViewById<CircleImageView>(R.id.img_head)
        val tvNickName = view.findViewById<TextView>(R.id.tv_nick_name)
        val tvReward = view.findViewById<TextView>(R.id.tv_reward)
        if (!TextUtils.isEmpty(LoginInfoSp.getInstance(this).headPicUrl)) {
            GlideUtils.displayHeaderNormal(
                this, imgHead,
                LoginInfoSp.getInstance(this).headPicUrl
            )
        } else {
            GlideUtils.displayHeaderNormal(this, imgHead, ucavatar)
        }
        tvNickName.text = LoginInfoSp.getInstance(this).nickName
        tvReward.text = "奖励${rewardNum}健康币"

        //点击关闭
        llCview.setOnClickListener {
            dialog.dismiss()

            if (medalBean != null) {
                showMedalDialog(medalBean!!.mtext, medalBean!!.mimg, medalBean!!.name)
            }

        }
        // Also covers back presses and outside taps, which setCanceledOnTouchOutside(true) turns
        // into dismissals.
        dialog.setOnDismissListener {
            if (medalBean != null) {
                showMedalDialog(medalBean!!.mtext, medalBean!!.mimg, medalBean!!.name)
            }
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(view)

        dialog.show()
    }

    /**
     * Shows the bottom share popup and then builds the medal dialog through the RankDialogUtils
     * singleton. Its text, title and image are set only after rankingDialog has created the views.
     * The button handlers close both the dialog and the popup, and they clear the references.
     */
    fun showMedalDialog(msg: String, img: String, name: String) {

        // An existing popup is reused as is, so its parameters, including the medal image and
        // name, stay those it was first built with.
        if (shareMedalPopup == null) {
            val params: HashMap<String, Any> = HashMap()
            params["mScreenWidth"] = mScreenWidth
            params["fromWhere"] = "medalHonorSync"
            params["medalImg"] = img
            params["medalName"] = name
            params["userImg"] = LoginInfoSp.getInstance(mActivity).headPicUrl
            params["userNickName"] = LoginInfoSp.getInstance(mActivity).nickName
            params["ShareWay"] = 2
            shareMedalPopup = RankShareMenuPop(this, params)
        }
        val window: Window = shareMedalPopup!!.window!!
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.setWindowAnimations(R.style.AnimBottom)
        shareMedalPopup!!.setCancelable(true)
        shareMedalPopup!!.show()

        RankDialogUtils.getInstance().rankingDialog(
            this,
            "-1",
            "HealthDateRankActivityMedal"
        ) //medal 弹框标题
        // Sync starts enabled for every medal dialog, whatever was chosen the last time.
        isSelected = true
        RankDialogUtils.getInstance().medal_text.text = msg//medal 弹框具体内容
        RankDialogUtils.getInstance().medal_title.text = name

        Glide.with(mActivity).load(img)
            .apply(GlideUtils.option_shop_customer)
            .into(RankDialogUtils.getInstance().medal_image)

        //好了
        RankDialogUtils.getInstance().btn_medal_know.setOnClickListener {
            if (!isSelected) { //不同步
                RankDialogUtils.getInstance().dialog.dismiss()
                RankDialogUtils.getInstance().dialog = null
                shareMedalPopup!!.dismiss()
                shareMedalPopup = null
            } else { //同步
                RankDialogUtils.getInstance().dialog.dismiss()
                RankDialogUtils.getInstance().dialog = null
                shareMedalPopup!!.syncShareCommunity()
                shareMedalPopup!!.dismiss()
                shareMedalPopup = null
            }

        }


        //同步到社区
        RankDialogUtils.getInstance().show_off_to_community.setOnClickListener {
            if (isSelected) {
                isSelected = false
                RankDialogUtils.getInstance().agree_show.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mActivity.resources, R.drawable.icon_agree_show_no, null
                    )
                )

            } else {
                RankDialogUtils.getInstance().agree_show.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mActivity.resources, R.drawable.icon_agree_show, null
                    )
                )
                isSelected = true
            }

        }
        //去炫耀
        RankDialogUtils.getInstance().btn_medal_show_off.setOnClickListener {
            RankDialogUtils.getInstance().dialog.dismiss()
            shareMedalPopup!!.dismiss()
            shareMedalPopup = null

            val params: HashMap<String, Any> = HashMap()
            params["mScreenWidth"] = mScreenWidth
            params["fromWhere"] = "medalHonor"
            params["medalImg"] = img
            params["medalName"] = name
            params["userImg"] = LoginInfoSp.getInstance(mActivity).headPicUrl
            params["userNickName"] = LoginInfoSp.getInstance(mActivity).nickName
            params["ShareWay"] = 2
            // A fresh popup with fromWhere "medalHonor" is built for showing off; the listeners
            // drop the reference when the popup's page state changes or it is cancelled, so it is
            // not reused.
            shareMedalPopup = RankShareMenuPop(this, params)
            shareMedalPopup!!.setOnPageStateChangedListener { shareMedalPopup = null }
            shareMedalPopup!!.setOnCancelListener { shareMedalPopup = null }
            val window: Window = shareMedalPopup!!.window!!
            window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            window.setWindowAnimations(R.style.AnimBottom)
            shareMedalPopup!!.setCancelable(true)
            shareMedalPopup!!.show()


        }

    }


    private interface HomePageLoadingListener {
        fun onHomePage()
    }



}
