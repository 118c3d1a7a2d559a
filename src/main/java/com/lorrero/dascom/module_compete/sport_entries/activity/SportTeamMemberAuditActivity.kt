/*
 * Shows the pending team-member applications for an aid and gid pair and lets the user approve or
 * reject them, either one row at a time or in bulk. launchActivity passes aid and gid as extras,
 * and onCreate binds the layout, sizes the status bar spacer, loads the list and then wires the
 * clicks. Each row's isChecked flag is the shared selection state: row taps flip it, the
 * select-all toggle sets it for every row, and the bulk buttons read it. Every audit goes through
 * auditMember, which sends status 2 for agree or 3 for refuse and, on success, removes the
 * affected rows from the adapter.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.sport_entries.SportTeamMemberAuditResponse
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySportTeamMemberAuditBinding
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportTeamMemberAuditAdapter
import kotlinx.coroutines.launch

/**
 * Description:运动项目队员审核
 */
class SportTeamMemberAuditActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before init, initData and initListener run, since all three read views
     * from it.
     */
    private lateinit var binding: ActivitySportTeamMemberAuditBinding

    /**
     * Its data list is the only local record of the pending applications, and auditMember shrinks
     * it in place.
     */
    private val adapter = SportTeamMemberAuditAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportTeamMemberAuditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init and initData must follow setContentView because both touch bound views, and
        // initData attaches the adapter to rvList before any data arrives.
        init()
        initData()
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.llAll.setOnClickListener(this)
        binding.tvAgree.setOnClickListener(this)
        binding.tvRefuse.setOnClickListener(this)
        // A row tap flips that row's flag, then rescans every row so the header checkbox is
        // checked only when all rows are; for example, with 3 rows and 2 checked it stays
        // unchecked until the third is tapped.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item: SportTeamMemberAuditResponse.Arr =
                adapter.data[position] as SportTeamMemberAuditResponse.Arr
            item.isChecked = !item.isChecked
            adapter.notifyItemChanged(position)
            var allChecked = true
            for (arr in adapter.data) {
                if (!(arr as SportTeamMemberAuditResponse.Arr).isChecked)
                    allChecked = false
            }
            binding.checkbox.isChecked = allChecked
        }
        // The per-row buttons audit a single application, passing its applyid and a one-entry list
        // holding its userid.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_agree//同意
                -> {
                    auditMember(
                        adapter.data[position].applyid,
                        mutableListOf(adapter.data[position].userid),
                        2
                    )
                }
                R.id.tv_refuse//拒绝
                -> {
                    auditMember(
                        adapter.data[position].applyid,
                        mutableListOf(adapter.data[position].userid), 3
                    )
                }
            }
        }
    }

    /**
     * applyidArr is either one id or several ids joined by commas. The request carries only
     * applyid and status; posArr is used only to pick which local rows to drop.
     */
    private fun auditMember(applyidArr: String, posArr: List<String>, status: Int) {
        SimpleHUD.showLoadingMessage(this, "加载中...", true)
        val phpRequest = HttpReqParaCommon.getBasePhpRequest(this)
        phpRequest["applyid"] = applyidArr
        phpRequest["status"] = status
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            try {
                val toExamineUnit = RequestNetwork.toExamineUnit(phpRequest)
                SimpleHUD.dismiss()
                // Removing through the iterator lets rows be dropped while walking the list; the
                // break stops comparing once a row's userid has matched.
                val iterator = adapter.data.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    for (s in posArr) {
                        if (next.userid == s) {
                            iterator.remove()
                            break
                        }
                    }
                }

                // Only an emptied list switches to the no-data view and hides the bottom bar;
                // otherwise the visibility is left as it was.
                if (adapter.data.size == 0) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rlBottom.visibility = View.GONE
                }
                // A full refresh is used because the removed rows can sit at any positions.
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                SimpleHUD.dismiss()
                ToastUtils.showShortToast(e.message)
            }
        }
    }

    private fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        val aid = intent.getStringExtra("aid").toString()
        val gid = intent.getStringExtra("gid").toString()
        SimpleHUD.showLoadingMessage(this, "加载中...", true)
        val phpRequest: MutableMap<String, Any> = HttpReqParaCommon.getBasePhpRequest(this)
        phpRequest["aid"] = aid
        phpRequest["gid"] = gid
        lifecycleScope.launch {
            try {
                val body = RequestNetwork.examineMember(phpRequest)
                SimpleHUD.dismiss()
                val arrList = body.data.arrList
                // A non-empty result shows the bottom action bar and appends the rows; an empty
                // one shows the no-data view instead.
                if (arrList.isNotEmpty()) {
                    binding.tvNoData.visibility = View.GONE
                    binding.rlBottom.visibility = View.VISIBLE
                    adapter.addData(arrList)
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rlBottom.visibility = View.GONE
                }
            } catch (e: Exception) {
                SimpleHUD.dismiss()
                ToastUtils.showShortToast(e.message)
            }
        }
    }

    private fun init() {
        // Makes the tvStatusBar spacer full width and exactly as tall as the status bar.
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, 0)
        val layoutParams: RelativeLayout.LayoutParams =
            binding.tvStatusBar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = statusBarHeight
        binding.tvStatusBar.layoutParams = layoutParams
    }

    companion object {
        /**
         * The aid and gid passed here are read back from the intent in initData.
         */
        fun launchActivity(activity: Activity, aid: String, gid: String) {
            Intent(activity, SportTeamMemberAuditActivity::class.java).apply {
                putExtra("aid", aid)
                putExtra("gid", gid)
                activity.startActivity(this)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id//返回
            -> {
                finish()
            }
            // Reads the checkbox before flipping it: if it was checked, every row is cleared,
            // otherwise every row is checked, and then the checkbox is inverted to match.
            binding.llAll.id//全选
            -> {
                if (binding.checkbox.isChecked) {
                    for (arr in adapter.data) {
                        arr.isChecked = false
                    }
                } else {
                    for (arr in adapter.data) {
                        arr.isChecked = true
                    }
                }

                binding.checkbox.isChecked = !binding.checkbox.isChecked
                adapter.notifyDataSetChanged()
            }
            binding.tvAgree.id//同意
            -> {
                auditAllStatus(2)
            }
            binding.tvRefuse.id//拒绝
            -> {
                auditAllStatus(3)
            }
        }
    }

    /**
     * Collects the checked rows; for example, applyids 7 and 9 build "7,9," which is trimmed to
     * "7,9", and posArr gets both rows' userids. If nothing is checked the buffer stays empty and
     * no request is sent.
     */
    private fun auditAllStatus(status: Int) {
        val applyid = StringBuffer()
        val posArr: MutableList<String> = mutableListOf<String>()
        for (arr in adapter.data) {
            if (arr.isChecked) {
                applyid.append(arr.applyid).append(",")
                posArr.add(arr.userid)
            }
        }
        if (!TextUtils.isEmpty(applyid.toString())) {
            val applyidArr = applyid.toString().substring(0, applyid.length - 1)
            auditMember(applyidArr, posArr, status)
        }
    }
}
