/*
 * Shows the member list of one sub-team in a sport entry and hosts the dialogs for dissolving,
 * quitting and handing over that team. onCreate inflates the view binding, sizes the status-bar
 * spacer in init, then initData reads aid, gid and appnum from the intent and loads the list in
 * lifecycleScope. It builds the adapter with the permission flags from the response and stores the
 * list in the companion's data field. dissolveTeam reads that field to choose which dialog to
 * show. Every dialog reuses the shared SignUpDialogUtil instance, calling elementDialog before
 * setting its texts and button listeners.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.SignUpDialogUtil
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_db.DBManager
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.compete.DissoluGroup
import com.lorrero.dascom.lib_http.response.sport_entries.SportExamineTeamMemberResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.result.BaseResult
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySportExamineTeamMemberBinding
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportExamineTeamMemberAdapter

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

//验队--队员列表
class SportExamineTeamMemberActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in onCreate; while it is null the friend lookup in the item click is skipped, and the
     * previous isFriend and relation values are sent.
     */
    private var dbManager: DBManager? = null
    /**
     * Sent as the chum extra; only the not-friend and friend branches of the item click change it.
     */
    private var relation = 0
    /**
     * Holds myself, no or yes after an item click and is sent as the isFriend extra.
     */
    private var isFriend: String = ""
    lateinit var binding: ActivitySportExamineTeamMemberBinding
    /**
     * Lets the coroutine and click lambdas pass this activity as the adapter's and loading HUD's
     * context.
     */
    lateinit var context: BaseActivity

    /**
     * aid and gid are read from the intent in initData and reused by every request and by the
     * transfer screen.
     */
    private var aid = ""
    private var gid = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportExamineTeamMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dbManager = DBManager.getInstance(this)

        // context must be assigned before initData, which uses it for SimpleHUD and the adapter.
        context = this
        init()
        initData()
        initListener()
    }


    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
    }

    private fun initData() {
        //获取上个界面传过来的信息
        aid = intent.getStringExtra("aid").toString()
        // toString turns a missing extra into the text "null", so the isEmpty check below only
        // skips an extra that is present but empty.
        gid = intent.getStringExtra("gid").toString()
        val appnum = intent.getStringExtra("appnum").toString()
        if (!TextUtils.isEmpty(appnum)) {
            // For example, appnum "5" gives the title 分队成员（5）.
            binding.tvTitle.text = "分队成员（" + appnum + "）"
        }

        // Base parameters from HttpReqParaCommon plus aid and gid; the same map is also handed to
        // the adapter.
        val requestMap = HttpReqParaCommon.getBasePhpRequest(this)
        requestMap["aid"] = aid
        requestMap["gid"] = gid

        //执行挂起函数
        SimpleHUD.showLoadingMessage(context, "加载中...", true)
        // The coroutine is cancelled when this activity's lifecycle is destroyed.
        lifecycleScope.launch {
            try {
                val he =
                    RequestNetwork.getTeamMemberList(requestMap) as BaseResult<SportExamineTeamMemberResponse>
                // On an empty list only a toast is shown, no adapter is attached, and the
                // companion data keeps whatever an earlier load stored.
                if (he.data.arrList.isNotEmpty()) {
                    // Kept in the companion so dissolveTeam can count members; it is shared by
                    // every instance of this activity.
                    data = he.data.arrList as MutableList<SportExamineTeamMemberResponse.Arr>
                    val arr = he.data.arrList
                    val adapter = SportExamineTeamMemberAdapter(requestMap, arr, context)
                    //当前是否为队长或副队长
                    adapter.isCurrentLeader = he.data.isinit
                    //是否可以管理分队
                    adapter.isManageTeam = he.data.isMagGroup
                    //是否可以退出分队
                    adapter.isQuitTeam = he.data.isquitGroup
                    //责任权限
                    adapter.jurisdiction = he.data.jurisdiction
                    adapter.aid = aid
                    adapter.gid = gid
                    binding.rvList.layoutManager = LinearLayoutManager(context)
                    binding.rvList.adapter = adapter

                    // The handler runs after the try block has finished, so a userid that toInt
                    // cannot parse throws here uncaught. Example: a userid of "42" equal to the
                    // logged-in id gives myself; otherwise a missing friend record gives no with
                    // chum 0, and a record gives yes with its chum.
                    adapter.setOnItemClickListener { adapter, view, position ->
                        val list: List<SportExamineTeamMemberResponse.Arr> =
                            he.data.arrList
                        val item: SportExamineTeamMemberResponse.Arr =
                            he.data.arrList.get(position)
                        dbManager?.let { manager ->
                            val c: MyFriendsInfo? = manager.queryMyFriendInfo(item.userid.toInt())
                            //判断是好友还是自己
                            if (LoginInfoSp.getInstance(mActivity).getUserId() == item.userid.toInt()) {
                                isFriend = "myself"
                            } else if (c == null) {
                                isFriend = "no"
                                relation = 0
                            } else {
                                isFriend = "yes"
                                relation = c.chum
                            }
                        }
                        // Opens the profile screen by route path, passing the relation together
                        // with the member's id, nickname and logo.
                        ARouter.getInstance()
                            .build("/path/PersonalMaterialActivity")
                            .withInt("chum", relation)
                            .withString("isFriend", isFriend)
                            .withInt("userid", item.userid.toInt())
                            .withString("nickname", item.nickname)
                            .withString("headpic", item.logo)
                            .withString("fromActivity", "CompeteMemberActivity")
                            .navigation()
                    }
                } else {
                    ToastUtils.showShortToast("没有找到相关数据")
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so a destroyed lifecycle ends the coroutine instead of
                // showing the failure toast.
                if (e is CancellationException) throw e
                //请求或解析失败时提示并记录日志
                Log.e("SportExamineTeamMember", "getTeamMemberList failed", e)
                ToastUtils.showShortToast("加载失败")
            }
        }
    }
    /**
     * Resizes the tvStatusBar spacer to the status bar height so the layout below starts beneath
     * the bar; the cast needs its parent to be a LinearLayout.
     */
    private fun init() {
        //设置沉浸式状态栏
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, 0)
        var layoutParams: LinearLayout.LayoutParams
        //设置当前类的顶部状态栏
        layoutParams =
            binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = statusBarHeight
        binding.tvStatusBar.layoutParams = layoutParams
    }

    override fun onClick(v: View?) {
        // Only the back button is handled; other views fall through the when without effect.
        when (v?.id) {
            binding.ivBack.id -> {
                //关闭当前的页面
                finish()
            }
        }
    }

    /**
     * Hands the current aid and gid to SportTransferTeamActivity.
     */
    fun jumpSportTransferTeamActivity() {
        val intent0 = Intent(mActivity, SportTransferTeamActivity::class.java)
        intent0.putExtra("aid", aid)
        intent0.putExtra("gid", gid)
        mActivity.startActivity(intent0)
    }


    fun dissolveTeam() {
        // With 3 stored members the info dialog is shown; with null, 0 or 1 member the
        // confirmation is shown, and the server can still refuse in dissolveTeamToServer.
        if (data != null && data!!.size > 1) {
            notDissolveTeam()
        } else {
            SignUpDialogUtil.getInstance().elementDialog(this)
            SignUpDialogUtil.getInstance().dialog_title.text = "解散分队"
            SignUpDialogUtil.getInstance().dialog_content.text = "解散后，此分队将被删除，您将变为未分队成员。确定要解散吗？"
            SignUpDialogUtil.getInstance().left_btn.text = "解散分队"
            SignUpDialogUtil.getInstance().right_btn.text =
                mActivity.resources.getString(R.string.think_again)
            // Only the left button sends the dissolve request, after closing the dialog.
            SignUpDialogUtil.getInstance().left_btn.setOnClickListener {
                SignUpDialogUtil.getInstance().dialog.dismiss()
                dissolveTeamToServer()
            }
            SignUpDialogUtil.getInstance().right_btn.setOnClickListener {
                SignUpDialogUtil.getInstance().dialog.dismiss()
            }
            // The isShowing check keeps an already visible dialog from being shown again.
            if (!SignUpDialogUtil.getInstance().dialog.isShowing) {
                SignUpDialogUtil.getInstance().dialog.show()
            }
        }
    }

    fun dissolveTeamToServer() {
        val map = HttpReqParaCommon.getBasePhpRequest(this)
        map["aid"] = aid
        map["gid"] = gid

        // The callback acts on dissolu "0" by showing the refusal dialog and on "1" by confirming;
        // any other value does nothing.
        ApiImpl().dissoluGroup(object : BaseCallBack<DissoluGroup>(this) {

            override fun onSuccess(t: DissoluGroup) {
                if (t.dissolu == "0") {
                    //0不可以解散分队
                    notDissolveTeam()
                } else if (t.dissolu == "1") {
                    ToastUtils.showCommonToastBg("分队已解散")
                    // Waits 2000 ms after the toast before opening SportMyInfoActivity with aid;
                    // this activity itself is not finished here.
                    Handler().postDelayed({
                        SportMyInfoActivity.launchActivity(mActivity, aid)
                    }, 2000)
                }
            }

        }, map)
    }


    fun notDissolveTeam() {
        SignUpDialogUtil.getInstance().elementDialog(this)
        SignUpDialogUtil.getInstance().dialog_title.text = "解散分队"
        SignUpDialogUtil.getInstance().dialog_content.text = "您的分队有多名成员，不可解散！"
        // Hiding the left button and the divider leaves "知道了" as the only action.
        SignUpDialogUtil.getInstance().left_btn.visibility = View.GONE
        SignUpDialogUtil.getInstance().vertical_line.visibility = View.GONE
        SignUpDialogUtil.getInstance().right_btn.text = "知道了"
        SignUpDialogUtil.getInstance().right_btn.setOnClickListener {
            SignUpDialogUtil.getInstance().dialog.dismiss()
        }
        if (!SignUpDialogUtil.getInstance().dialog.isShowing) {
            SignUpDialogUtil.getInstance().dialog.show()
        }
    }

    fun notQuitTeam() {
        // Same single-button dialog, used when a leader tries to quit without handing over the
        // role.
        SignUpDialogUtil.getInstance().elementDialog(this)
        SignUpDialogUtil.getInstance().dialog_title.text = "退出分队"
        SignUpDialogUtil.getInstance().dialog_content.text =
            "您当前为队长，不可直接退出；您可以尝试交接队长身份给其他成员，再退出。"
        SignUpDialogUtil.getInstance().left_btn.visibility = View.GONE
        SignUpDialogUtil.getInstance().vertical_line.visibility = View.GONE
        SignUpDialogUtil.getInstance().right_btn.text = "知道了"
        SignUpDialogUtil.getInstance().right_btn.setOnClickListener {
            SignUpDialogUtil.getInstance().dialog.dismiss()
        }
        if (!SignUpDialogUtil.getInstance().dialog.isShowing) {
            SignUpDialogUtil.getInstance().dialog.show()
        }
    }

    companion object {
        //跳转到当前类的静态方法，在其他类都可以使用该方法跳转到当前类
        fun launchActivity(activity: Activity, aid: String, gid: String, appnum: String) {
            val intent = Intent(activity, SportExamineTeamMemberActivity::class.java)
            intent.putExtra("aid", aid)
            intent.putExtra("gid", gid)
            intent.putExtra("appnum", appnum)
            activity.startActivity(intent)
        }

        //分队成员列表
        var data: MutableList<SportExamineTeamMemberResponse.Arr>? = null
    }
}
