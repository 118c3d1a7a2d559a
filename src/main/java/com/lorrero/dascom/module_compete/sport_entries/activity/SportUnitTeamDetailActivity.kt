/*
 * Shows a sport-entry team (分队) detail screen for the activity `aid` and team `gid`, and lets the
 * user join the team, cancel a join request, open the member and audit screens, and answer a
 * captain handover. `onCreate` reads the intent extras and asks the server whether the join row
 * should show. `onResume` then loads the team through `requestTeamDetail`, which fills the views
 * and stores `arrList` and `powerid`; later clicks read these two fields. Joining runs
 * `startNext`, then `askForTeam`, which either pops this screen off the `ViewManager` stack or
 * hands off to `SportEntriesUtils.startNextStep`. The handover buttons call `sendSelect` with type
 * codes 1, 2 and 3.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.base.BaseApplication
import com.lorrero.dascom.lib_base.base.ViewManager
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.SignUpDialogUtil
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.NoCaptainNoTeamResponse
import com.lorrero.dascom.lib_http.response.sport_entries.LineUsergroup
import com.lorrero.dascom.lib_http.response.sport_entries.SportUnitTeamDetailResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.DataParseUtil
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySportUnitTeamDetailBinding
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Is also the click listener for every button wired in `initListener`, and dispatches on view id
 * in `onClick`.
 */
class SportUnitTeamDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated in `onCreate` before any other method runs; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ActivitySportUnitTeamDetailBinding

    var aid = ""
    private var gid = ""
    var atype = ""
    var statusIndex = ""
    /**
     * Stays 0 until `requestTeamDetail` reads an `authUser` with a non-empty `powerdesc`; with 0,
     * the `btnEdit` branch in `onClick` matches nothing.
     */
    var powerid = 0
    /**
     * Passed to `setResult` as the result code each time `askForTeam` finishes a stacked instance
     * of this screen.
     */
    var RESULT_REQUEST_CODE = 0x1115
    /**
     * Null until the first successful `requestTeamDetail`; until then the join click does nothing
     * and the member screen gets an empty total.
     */
    var arrList: SportUnitTeamDetailResponse.ArrList? = null

    companion object {
        /**
         * The extra keys here must match the ones `initData` reads; `aid`, `gid` and `statusIndex`
         * are read with `!!`, so all must be put.
         */
        fun launchActivity(
            activity: Activity,
            aid: String,
            gid: String,
            aType: String,
            statusIndex: String
        ) {
            activity.run {
                startActivity(Intent(this, SportUnitTeamDetailActivity::class.java).apply {
                    putExtra("aid", aid)
                    putExtra("gid", gid)
                    putExtra("atype", aType)
                    putExtra("statusIndex", statusIndex)
                })
            }
        }
    }

    /**
     * `init` and `initData` both need `binding`, so inflation comes first, and the
     * `judgeUserStatus` callback started by `initData` writes to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportUnitTeamDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initData()
        initListener()
    }

    private fun initData() {
        aid = intent.getStringExtra("aid")!!
        gid = intent.getStringExtra("gid")!!
        // Unlike the other extras there is no `!!`: a missing `atype` becomes the string "null",
        // which never equals "-1" in `askForTeam`.
        atype = intent.getStringExtra("atype").toString()
        statusIndex = intent.getStringExtra("statusIndex")!!
        judgeUserStatus()
    }

    /**
     * Shows `llJoinTeam` only when the server's `isjoin` is 0 and hides it for any other value; a
     * null response leaves the layout's default visibility.
     */
    private fun judgeUserStatus() {
        val para = HttpReqParaCommon.getBasePhpRequest(mActivity)
        para["gid"] = gid
        para["aid"] = aid
        ApiImpl().noCaptainAndNoInTeam(object : BaseCallBack<NoCaptainNoTeamResponse>(this) {
            override fun onSuccess(t: NoCaptainNoTeamResponse?) {
                if (t != null) {
                    if (t.isjoin == 0) {
                        binding.llJoinTeam.visibility = View.VISIBLE
                    } else {
                        binding.llJoinTeam.visibility = View.GONE
                    }
                }
            }
        }, para)
    }

    private fun initListener() {
        binding.run {
            ivBack.setOnClickListener(this@SportUnitTeamDetailActivity)
            btnEdit.setOnClickListener(this@SportUnitTeamDetailActivity)
            rlTeamMember.setOnClickListener(this@SportUnitTeamDetailActivity)
            rlMemberReview.setOnClickListener(this@SportUnitTeamDetailActivity)
            tvCancel.setOnClickListener(this@SportUnitTeamDetailActivity)
            tvAgreeReceive.setOnClickListener(this@SportUnitTeamDetailActivity)
            tvRefuseReceive.setOnClickListener(this@SportUnitTeamDetailActivity)
            tvBackTeam.setOnClickListener(this@SportUnitTeamDetailActivity)
            tvJoinTeam.setOnClickListener(this@SportUnitTeamDetailActivity)
        }
    }

    /**
     * Sizes the `tvStatusBar` spacer to the status bar height and makes the bar transparent, so
     * the header starts below the system icons.
     */
    private fun init() {
        val statusHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, Color.TRANSPARENT)
        val statusParams =
            binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        statusParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        statusParams.height = statusHeight
        binding.tvStatusBar.layoutParams = statusParams
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id -> {
                finish()
            }
            binding.rlTeamMember.id -> {
                //分队成员
                val totalNum =
                    if (!TextUtils.isEmpty(arrList?.appnum)) arrList?.appnum!!.split("/")[0] else ""
                SportExamineTeamMemberActivity.launchActivity(this, aid, gid, totalNum)
            }
            binding.rlMemberReview.id -> {
                //成员审核
                SportTeamMemberAuditActivity.launchActivity(this, aid, gid)
            }
            binding.btnEdit.id -> {
                // Only 104 and 106 act; `powerid` comes from the last team load, so the button's
                // action follows the server's `authUser`.
                when (powerid) {
                    104 -> {
                        //编辑
                        SportCreateUnitTeamActivity.launchActivity(
                            this,
                            aid,
                            "-1",
                            arrList,
                            -1,
                            powerid,
                            gid
                        )
                    }
                    106 -> {
                        //取消加入
                        SignUpDialogUtil.getInstance().elementDialog(mActivity)
                        SignUpDialogUtil.getInstance().dialog_title.text = "取消加入分队申请"
                        SignUpDialogUtil.getInstance().dialog_content.text = "取消后，您需要重新申请其他加入分队。确定要取消吗？"
                        SignUpDialogUtil.getInstance().left_btn.text = "取消入队"
                        SignUpDialogUtil.getInstance().right_btn.text = resources.getString(R.string.think_again)
                        SignUpDialogUtil.getInstance().left_btn.setOnClickListener { SignUpDialogUtil.getInstance().dialog.dismiss(); cancelAsRequest() }
                        SignUpDialogUtil.getInstance().right_btn.setOnClickListener { SignUpDialogUtil.getInstance().dialog.dismiss() }
                    }
                }
            }
            //交接弹窗取消交接
            binding.tvCancel.id -> {
                // Each type code maps to one branch in `sendSelect`'s success handler, which hides
                // the matching handover panel.
                sendSelect("3")
            }
            //确定交接
            binding.tvAgreeReceive.id -> {
                sendSelect("1")
            }
            //拒绝交接
            binding.tvRefuseReceive.id -> {
                sendSelect("2")
            }
            //返回分队
            binding.tvBackTeam.id -> {
                this@SportUnitTeamDetailActivity.finish()
            }
            //加入分队
            binding.tvJoinTeam.id -> {
                // Needs a loaded `arrList`; `appnum` is passed so that `startNext` runs the
                // member-limit check.
                arrList?.let {
                    startNext(DataParseUtil.StringToInt(gid), it.appnum)
                }

            }
        }
    }

    /**
     * Sends status 1 to the same `askForTeam` request that `cancelAsRequest` uses with status 4. A
     * `gid` of -1 leaves the key out, so `askForTeam` then skips saving it. A non-empty `appnum`
     * first asks `teamNumCheckMax`: `isflag` 1 shows the server message and stops, and any other
     * value proceeds.
     */
    private fun startNext(gid: Int, appnum: String = "") {
        val para = HttpReqParaCommon.getBasePhpRequest(this)
        para["aid"] = aid
        para["status"] = 1
        if (gid != -1) {
            para["gid"] = gid
        }
        if (!TextUtils.isEmpty(appnum)) {
            lifecycleScope.launch {
                try {
                    val res = RequestNetwork.teamNumCheckMax(para)
                    if (res.data.isflag == 1) {
                        SimpleHUD.dismiss()
                        ToastUtils.showShortToast(res.respMsg)
                    } else {
                        askForTeam(para)
                    }
                } catch (e: Exception) {
                    // A failed limit check only shows the exception message and never sends the
                    // join request.
                    ToastUtils.showShortToast(e.message)
                }
            }

        } else {
            askForTeam(para)
        }
    }


    /**
     * Only result code "0000" toasts and closes the screen; any other code just hides the loading
     * indicator, with no message.
     */
    private fun cancelAsRequest() {
        val para = HttpReqParaCommon.getBasePhpRequest(this)
        para["aid"] = aid
        para["status"] = 4
        para["gid"] = gid
        lifecycleScope.launch {
            try {
                val res = RequestNetwork.askForTeam(para)
                SimpleHUD.dismiss()
                if (res.resultCode == "0000") {
                    ToastUtils.showCommonToastBg("操作成功")
                    this@SportUnitTeamDetailActivity.finish()
                }
            } catch (e: Exception) {
                SimpleHUD.dismiss()
                ToastUtils.showCommonToastBg(e.message)
            }
        }
    }

    /**
     * On "0000" it saves the joined `gid` in the `SPORT_CONSTANT` preferences, but only when the
     * map holds it. Then it either closes this screen (`atype` "-1") or starts the next entry
     * step. Non-"0000" codes do nothing visible; exceptions are printed and toasted.
     */
    fun askForTeam(para: MutableMap<String, Any>) {
        lifecycleScope.launch {
            try {
                val res = RequestNetwork.askForTeam(para)
                if (res.resultCode == "0000") {
                    if (para.containsKey("gid")) {
                        getSharedPreferences(
                            SportConstant.SPORT_CONSTANT,
                            Context.MODE_PRIVATE
                        ).edit().run {
                            putString(SportConstant.SPORT_GID, para["gid"].toString())
                            apply()
                        }
                    }
                    if (atype == "-1") {
                        LogUtils.d("当前：3" + ViewManager.getInstance().currentActivity())
                        // The loop ends only once the activity that `ViewManager` reports as
                        // current is no longer this class, so each `finishActivity` call must
                        // change it. This removes stacked instances of this screen, not just this
                        // one.
                        while (ViewManager.getInstance()
                                .currentActivity() is SportUnitTeamDetailActivity
                        ) {
                            LogUtils.d("当前：3" + ViewManager.getInstance().currentActivity())
                            setResult(RESULT_REQUEST_CODE)
                            ViewManager.getInstance().finishActivity()
                        }
                    } else {
                        // The local copy keeps the value read at this point for the call below.
                        val aid = aid
                        if (statusIndex.isNotEmpty()) {
                            // A non-numeric `statusIndex` that `StringToInt` returns as null falls
                            // back to step 0; an empty `statusIndex` starts nothing and leaves
                            // this screen open.
                            SportEntriesUtils.startNextStep(
                                this@SportUnitTeamDetailActivity,
                                DataParseUtil.StringToInt(statusIndex) ?: 0,
                                aid
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShortToast(e.message)
            }

        }
    }

    /**
     * `type` is "1" (accept), "2" (refuse) or "3" (cancel own handover). Only the success callback
     * changes the UI, by hiding the receive panel for 1 and 2 or the send panel for 3.
     */
    fun sendSelect(type: String) {
        val para = HttpReqParaCommon.getBasePhpRequest(mActivity)
        para["aid"] = aid
        para["gid"] = gid
        para["type"] = type
        ApiImpl().lineUsergroup(object : BaseCallBack<LineUsergroup>(mActivity) {
            override fun onSuccess(t: LineUsergroup) {
                when (type) {
                    "1" -> {
                        binding.rlInvitationReceive.visibility = View.GONE
                        ToastUtils.showCommonToastBg("交接成功，\n您已成为该分队队长")
                        // Accepting makes the user captain, so the team is reloaded to refresh the
                        // leader name, the edit button and `powerid`.
                        requestTeamDetail()
                    }
                    "2" -> {
                        binding.rlInvitationReceive.visibility = View.GONE
                        ToastUtils.showCommonToastBg("已拒绝")
                    }
                    "3" -> {
                        binding.rlInvitationSend.visibility = View.GONE
                        ToastUtils.showCommonToastBg("已取消交接，\n您仍为当前分队队长")
                    }
                }
            }
        }, para)
    }

    /**
     * Runs on every `onResume`, so coming back from the edit, member or audit screens reloads the
     * data. The loading indicator is dismissed on both the success and failure paths.
     */
    fun requestTeamDetail() {
        SimpleHUD.showLoadingMessage(this, "加载中...", true)
        val para = HttpReqParaCommon.getBasePhpRequest(this)
        para["aid"] = aid
        para["gid"] = gid
        lifecycleScope.launch {
            try {
                val res = RequestNetwork.getGroupInfo(para)
                SimpleHUD.dismiss()
                arrList = res.data.arrList
                arrList?.let {
                    // Glide is given the application context, so the load is skipped once this
                    // activity is destroyed, to avoid writing into a dead view.
                    if (!isDestroyed) {
                        Glide.with(BaseApplication.getContext()).load(it.logo)
                            .placeholder(R.drawable.icon_default_team_header)
                            .error(R.drawable.icon_default_team_header)
                            .into(binding.ivUnitTeamPic)
                    }
                    binding.tvTeamName.text = it.groupname
                    binding.tvLeaderName.text = it.nickname
                    if (!TextUtils.isEmpty(it.pgname)) {
                        binding.rlTeamBelong.visibility = View.VISIBLE
                        binding.tvBelongName.text = it.pgname
                    } else {
                        binding.rlTeamBelong.visibility = View.GONE
                    }
                    binding.tvTeamNum.text = "分队成员：${it.appnum}"
                    // An `applynum` of -1 leaves the review row at its layout default; any other
                    // value shows it with the count.
                    if (it.applynum != -1) {
                        binding.rlMemberReview.visibility = View.VISIBLE
                        binding.tvExamineMember.text = "待审核成员：${it.applynum}人"
                    }
                    // `htype` "1" shows the send-side panel and "2" the receive-side panel; any
                    // other value, or a null handover, changes neither panel.
                    res.data.handover?.let { handover ->
                        if (handover.htype == "1") {
                            binding.rlInvitationSend.visibility = View.VISIBLE
                            binding.rlInvitationReceive.visibility = View.GONE
                            if (!TextUtils.isEmpty(handover.hdesc)) {
                                val content = SpannableString(handover.hdesc)
                                val styleSpan = StyleSpan(Typeface.BOLD)
                                // The bolded span runs from the first "【" up to, but not
                                // including, "】". A missing "【" clamps the start to 0, and an end
                                // before the start is raised to it, leaving the span empty.
                                val startIndex = handover.hdesc!!.indexOf("【")
                                val endIndex = handover.hdesc!!.indexOf("】")
                                // For example, "a【bc】d" has start 1 and end 4, so "【bc" is bold.
                                content.setSpan(
                                    styleSpan,
                                    max(0, startIndex),
                                    max(max(0, startIndex), endIndex),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                binding.tvTransferName.text = content
                            }
                        } else if (handover.htype == "2") {
                            binding.rlInvitationReceive.visibility = View.VISIBLE
                            binding.rlInvitationSend.visibility = View.GONE
                            if (!TextUtils.isEmpty(handover.hdesc)) {
                                val content = SpannableString(handover.hdesc)
                                //设置粗体
                                val styleSpan = StyleSpan(Typeface.BOLD)
                                val startIndex = 0
                                // Bolds from the start up to the first "】"; for "ab】c" that is
                                // "ab". With no "】", `max(0, -1)` makes the span empty.
                                val endIndex = handover.hdesc!!.indexOf("】")
                                content.setSpan(
                                    styleSpan,
                                    max(0, startIndex),
                                    max(0, endIndex),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                binding.tvTransferReceive.text = content
                            }
                        }
                    }
                }
                res.data.apply {
                    authUser?.let { authUser ->
                        if (!TextUtils.isEmpty(authUser.powerdesc)) {
                            // An empty `powerdesc` leaves the button's visibility and `powerid` as
                            // they were, so stale values from an earlier load can remain.
                            binding.btnEdit.visibility = View.VISIBLE
                            binding.btnEdit.text = authUser.powerdesc
                            powerid = authUser.powerid
                        }
                    }
                }

            } catch (e: Exception) {
                SimpleHUD.dismiss()
                ToastUtils.showShortToast(e.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requestTeamDetail()
    }

    override fun onDestroy() {
        // Clears the Glide request only when the activity is destroyed without `finish` having
        // been called; an `IllegalArgumentException` from `clear` is ignored.
        if (!isDestroyed && !isFinishing) {
            if (binding.ivUnitTeamPic != null) {
                try {
                    Glide.with(BaseApplication.getContext()).clear(binding.ivUnitTeamPic)
                } catch (e: IllegalArgumentException) {
                }
            }
        }
        super.onDestroy()
    }
}
