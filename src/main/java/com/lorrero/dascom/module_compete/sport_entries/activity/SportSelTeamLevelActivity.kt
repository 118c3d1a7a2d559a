/*
 * Lets the user drill down a hierarchy of groups for a sport entry, one level per request, and
 * returns the chosen group to the caller. launchActivity passes aid, a starting pgid, a '>'-joined
 * path of names and unitlevel, and initData reads them and loads the first level. Tapping an item
 * with islevel "1" returns it at once, while "0" loads that item's children using its groupid as
 * the new pgid. Each non-empty level is pushed onto mTeamLevelList so back can restore the
 * previous one, while count and pNames track the depth and the names along the path.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.sport_entries.SportTeamLevelResponse
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.databinding.ActivitySportSelTeamLevelBinding
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportSelTeamLevelAdapter
import java.util.Collections
import kotlinx.coroutines.launch

/**
 * 体育报名选择组织机构
 * */
class SportSelTeamLevelActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivitySportSelTeamLevelBinding

    /**
     * Adapter for the level on screen; its data is replaced, not appended, on every level change.
     */
    lateinit var adpter: SportSelTeamLevelAdapter

    /**
     * Depth of the current path: raised once per completed request, even one that returns no
     * items, and reset from mTeamLevelList on back.
     */
    var count = 0

    /**
     * Depth at which a request returning null data ends the selection; with the default 0 that
     * never happens, because count is at least 1 by then.
     */
    var unitlevel = 0

    private var aid = ""

    /**
     * Group whose children are requested; it starts from the intent and then becomes the groupid
     * of the tapped item.
     */
    var pgid = ""

    /**
     * Names of tapped items joined with '>', returned to the caller as groupname.
     */
    var pNames = ""

    /**
     * Path passed in by the caller, used only to move an already chosen item to the top and mark
     * it.
     */
    var pNamesIntent = ""

    /**
     * One list per loaded level, oldest first; its size drives back navigation and the depth
     * restored on back.
     */
    var mTeamLevelList = mutableListOf<List<SportTeamLevelResponse>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportSelTeamLevelBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        StatusBarUtils.setStatus(this@SportSelTeamLevelActivity, binding.tvStatusBar, false)
        initData()
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
        adpter.setOnItemClickListener { adapter, view, position ->
            val sportTeamLevelResponse = adapter.data[position] as SportTeamLevelResponse
            // pgid and pNames change before the branch, so the "0" case requests this item's
            // children and the path grows by one name.
            pgid = sportTeamLevelResponse.groupid
            pNames = linkPnames(sportTeamLevelResponse.groupname)
            when (sportTeamLevelResponse.islevel) {
                "1" -> {//当前记录是组织
                    val intent = Intent()
                    intent.putExtra("pgid", pgid)
                    intent.putExtra("groupname", pNames)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                "0" -> {//当前记录是单位
                    requestData()
                }
            }
        }
    }

    private fun initData() {
        // A missing extra becomes the text "null" through toString rather than staying null.
        aid = intent.getStringExtra("aid").toString()
        pgid = intent.getStringExtra("pgid").toString()
        pNamesIntent = intent.getStringExtra("pnames").toString()
        unitlevel = intent.getIntExtra("unitlevel", 0)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        adpter = SportSelTeamLevelAdapter()
        binding.rvList.adapter = adpter
        requestData()
    }


    private fun requestData() {
        SimpleHUD.showLoadingMessage(this, "加载中...", true)
        val objectMap = HttpReqParaCommon.getBasePhpRequest(this@SportSelTeamLevelActivity)
        objectMap["aid"] = aid
        objectMap["pgid"] = pgid
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            try {
                val result = RequestNetwork.selectTeamLevelUnit(objectMap)
                SimpleHUD.dismiss()
                // Counted before the data checks, so an empty or null level still deepens count
                // even though it is never pushed onto mTeamLevelList.
                count++
                if (result.data != null) {
                    if (result.data!!.size > 0) {
                        binding.rvList.visibility = View.VISIBLE
                        binding.defaultBackgroundGrayText.visibility = View.GONE
                        // Clearing first makes addData replace the previous level instead of
                        // appending to it.
                        adpter.data.clear()
                        if (!TextUtils.isEmpty(pNamesIntent)) {
                            val pNamesList = pNamesIntent.split(">")
                            // Names are tried in path order, and the loop stops at the first one
                            // found in this level, so at most one item is marked.
                            for (pName in pNamesList) {
                                val response =
                                    result.data!!.firstOrNull { pName == it!!.groupname };
                                // Example: items [X, Y, Z] with path "A>Y": A is absent, Y is
                                // found at index 1 and swapped to give [Y, X, Z]; after the swap
                                // indexOf returns 0, so the first item gets isSel.
                                if (response != null) {
                                    //位置交换这个
                                    Collections.swap(result.data!!,
                                        result.data!!.indexOf(response),
                                        0);
                                    //被选中的排在第一位
                                    result.data!![result.data!!.indexOf(response)].isSel = true
                                    adpter.notifyDataSetChanged()
                                    break
                                }
                            }
                        }
                        // Only non-empty levels are pushed, so back never returns to an empty or
                        // leaf response.
                        mTeamLevelList.add(result.data!!)
                        adpter.addData(result.data!!)
                    } else {
                        binding.rvList.visibility = View.GONE
                        binding.defaultBackgroundGrayText.visibility = View.VISIBLE
                    }
                } else {//已经无子节点了
                    // Each requestData call increments count and back resets it, so count equals the
                    // number of levels along the current path, including the first load. A null data result at exactly
                    // unitlevel levels deep returns the item whose groupid matches pgid. Past
                    // unitlevel nothing happens.
                    if (count == unitlevel) {
                        // The loop scans the level still on screen, where pgid holds the groupid
                        // of the item just tapped.
                        for (data in adpter.data) {
                            if (pgid == data.groupid) {
                                val intent = Intent()
                                intent.putExtra("pgid", data.groupid)
                                intent.putExtra("groupname", pNames)
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    } else if (count < unitlevel) {
                        // A leaf reached before unitlevel levels shows the empty text and leaves
                        // mTeamLevelList unchanged.
                        binding.rvList.visibility = View.GONE
                        binding.defaultBackgroundGrayText.visibility = View.VISIBLE
                    }
                }
            } catch (exception: Exception) {
                // A failure skips count++ and leaves the adapter uncleared, so the previous level
                // stays on screen.
                SimpleHUD.dismiss()
                ToastUtils.showShortToast(exception.message)
            }
        }
    }

    /**
     * 配置上一级选中的名字
     * */
    private fun linkPnames(pname: String): String {
        // Example: pNames "A" and pname "B" give "A>B"; an empty pNames gives just "B".
        if (!TextUtils.isEmpty(pNames)) {
            return "$pNames>$pname"
        }
        return pname
    }

    override fun onClick(v: View?) {
        // Only the back icon is handled, and it goes through onBackPressed so it shares the
        // level-popping logic.
        when (v?.id) {
            binding.ivBack.id -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // mTeamLevelList holds one entry per loaded level, so back first pops the current level
        // and redisplays the previous one. The screen closes only when no earlier level remains.
        // pNames and count are trimmed to the redisplayed level; pgid is not rolled back.
        if (mTeamLevelList.size > 0) {
            mTeamLevelList.removeLast()
            if (mTeamLevelList.size > 0) {
                count = mTeamLevelList.size
                // Example: after three loaded levels and taps on A and B, pNames is "A>B"; popping
                // leaves two levels, so take(1) keeps "A".
                pNames = pNames.split(">").take(mTeamLevelList.size - 1).joinToString(">")
                binding.rvList.visibility = View.VISIBLE
                binding.defaultBackgroundGrayText.visibility = View.GONE
                adpter.data.clear()
                adpter.addData(mTeamLevelList.last())
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * 启动[SportSelTeamLevelActivity]，外部activity
         */
        fun launchActivity(
            context: Activity,
            aid: String,
            requestCode: Int = -1,
            pnames: String = "",
            pgid: String = "-1",
            unitlevel: Int = 0,
        ) {
            // A negative requestCode, such as the default -1, opens the screen without its result
            // reaching the caller's onActivityResult.
            val intent = Intent(context, SportSelTeamLevelActivity::class.java)
            intent.putExtra("aid", aid)
            // The default "-1" is sent as pgid for the first request.
            intent.putExtra("pgid", pgid)
            intent.putExtra("pnames", pnames)
            intent.putExtra("unitlevel", unitlevel)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
