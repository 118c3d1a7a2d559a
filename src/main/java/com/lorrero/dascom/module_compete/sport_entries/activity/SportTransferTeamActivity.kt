/*
 * Shows the members of one team, identified by the aid and gid intent extras, and lets the current
 * user hand the captain role to one of them. onCreate binds the layout, reads both ids and
 * attaches the adapter to the shared data list before initData fetches the members, so the adapter
 * already exists when the callback refills data. showDialogHint asks for confirmation through the
 * shared SignUpDialogUtil dialog. Only that dialog's confirm button calls transferTeam, which
 * sends the handover request with the same aid and gid plus the chosen member's userid.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.SignUpDialogUtil
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.compete.GeoupUserList
import com.lorrero.dascom.lib_http.response.sport_entries.ApplyLinegroup
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.databinding.ActivitySportTransderTeamBinding
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportTransferAdapter

class SportTransferTeamActivity : BaseActivity() {

    lateinit var binding: ActivitySportTransderTeamBinding
    var adapter: SportTransferAdapter? = null
    /**
     * Handed to the adapter in onCreate; initData clears and refills this same instance rather
     * than assigning a new list, then calls notifyDataSetChanged.
     */
    var data = ArrayList<GeoupUserList.ArrList>()

    /**
     * Both ids are read once in onCreate and reused by both requests on this screen.
     */
    private var aid: String = ""
    private var gid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportTransderTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtils.setStatus(this, binding.tvStatusBar, false)

        binding.toptitle.ivBack.setOnClickListener {
            finish()
        }

        aid = intent.getStringExtra("aid").toString()
        gid = intent.getStringExtra("gid").toString()

        //设置RecycleView管理器
        binding.rvList.layoutManager = LinearLayoutManager(this)
        //设置适配器，
        adapter = SportTransferAdapter(mActivity, data)
        binding.rvList.adapter = adapter

        initData()
    }

    fun initData() {
        val entity = HttpReqParaCommon.getBasePhpRequest(this)
        entity["aid"] = aid
        entity["gid"] = gid
        val api = ApiImpl()
        api.geoupUserList(object : BaseCallBack<GeoupUserList>(this@SportTransferTeamActivity) {

            override fun onSuccess(t: GeoupUserList) {
                // A null arrList switches to the empty-state view, while an empty but non-null
                // list still shows the list with zero rows.
                if (t.arrList != null) {
                    binding.rvList.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE

                    data.clear()
                    data.addAll(t.arrList)
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.rvList.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                }
            }
        }, entity)
    }

    fun showDialogHint(arr: GeoupUserList.ArrList) {
        // The dialog is a shared singleton, so each call resets the title, the text and both click
        // listeners. Because setOnClickListener keeps only the latest listener, this replaces the
        // ones set for any earlier member.
        SignUpDialogUtil.getInstance().elementDialog(mActivity)
        SignUpDialogUtil.getInstance().dialog_title.text = "交接分队"
        SignUpDialogUtil.getInstance()
            .dialog_content.text = "将队长身份移交给【${arr.nickname}】，对方同意后，您的队长身份将被取消。确定交接分队吗？"

        SignUpDialogUtil.getInstance().left_btn.text = "交接分队"
        SignUpDialogUtil.getInstance().right_btn.text = "我再想想"

        // Dismisses first, then sends the request for the member this dialog was built for.
        SignUpDialogUtil.getInstance().left_btn.setOnClickListener {
            SignUpDialogUtil.getInstance().dialog.dismiss()
            transferTeam(arr)
        }

        SignUpDialogUtil.getInstance().right_btn.setOnClickListener {
            SignUpDialogUtil.getInstance().dialog.dismiss()
        }

        // Avoids calling show on a dialog that is already on screen.
        if (!SignUpDialogUtil.getInstance().dialog.isShowing) {
            SignUpDialogUtil.getInstance().dialog.show()
        }
    }

    /**
     * 交接分队
     */
    fun transferTeam(arr: GeoupUserList.ArrList) {
        val entity = HttpReqParaCommon.getBasePhpRequest(this)
        entity["tuserid"] = arr.userid
        entity["aid"] = aid
        entity["gid"] = gid
        val api = ApiImpl()
        api.applyLinegroup(object : BaseCallBack<ApplyLinegroup>(this@SportTransferTeamActivity) {

            override fun onSuccess(t: ApplyLinegroup) {
                // Success only shows a toast; the member list is not reloaded.
                ToastUtils.showCommonToastBg("交接邀请已发送，\n等待对方同意")
            }
        }, entity)
    }
}
