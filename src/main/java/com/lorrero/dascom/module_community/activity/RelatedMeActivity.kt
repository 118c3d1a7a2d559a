/*
 * Shows a paged list of items related to the user. It loads them from the server twenty at a time
 * into a RecyclerView, with pull-to-refresh and load-more. The page counter and the maxnum value
 * returned by each response are shared state: each list request sends both, and a refresh resets
 * them to 1 and "0". Leaving by the back icon or the back key first sends the last maxnum in a
 * remove request. Only when that request succeeds does the screen post "upRelatedMe" and finish.
 */
package com.lorrero.dascom.module_community.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.SpaceItemDecoration
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_http.api.Api
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.response.RelatedMeResponse
import com.lorrero.dascom.lib_http.response.Res
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_community.adapter.RelatedMeAdapter
import com.lorrero.dascom.module_community.databinding.ActivityRelatedMeBinding

import org.greenrobot.eventbus.EventBus

class RelatedMeActivity : BaseActivity() {
    /**
     * Inflated in onCreate before init runs, which is why the later !! uses rely on onCreate
     * having run first.
     */
    private var binding: ActivityRelatedMeBinding? = null
    private var list: ArrayList<Res> = ArrayList()
    private var relatedMeAdapter: RelatedMeAdapter? = null
    private var page = 1
    /**
     * Holds the maxnum from the latest successful response. It is sent back with the next page
     * request and with the remove request, and stays "0" until the first response arrives.
     */
    private var maxNum = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRelatedMeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        init()
    }

    private fun init() {
        // Sizes the spacer view tvStatusBar to the status bar height.
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, 0)
        val layoutParams = binding!!.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = statusBarHeight
        binding!!.tvStatusBar.layoutParams = layoutParams

        // Sets RESULT_OK up front, so the caller receives it whenever finish later runs.
        setResult(RESULT_OK, Intent())
        binding!!.ivBack.setOnClickListener {
            getRemoveRelate()
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.addItemDecoration(SpaceItemDecoration(5))
        relatedMeAdapter = RelatedMeAdapter(mActivity)
        binding!!.recyclerView.adapter = relatedMeAdapter
        getRelatedToMeList()
        // Resetting page to 1 makes onSuccess take the replace branch rather than appending.
        binding!!.srlRefresh.setOnRefreshListener {
            list.clear()
            page = 1
            maxNum = "0"
            getRelatedToMeList()
        }
        binding!!.srlRefresh.setOnLoadMoreListener {
            // The page number is advanced before the request is sent.
            page++
            getRelatedToMeList()
        }
    }

    private fun getRelatedToMeList() {
        val param = HttpReqParaCommon.getBasePhpRequest(this)
        param["page"] = page
        param["num"] = 20
        param["maxnum"] = maxNum
        val api: Api = ApiImpl()
        api.getRelatedToMeList(
            object : BaseCallBack<RelatedMeResponse>(
                this@RelatedMeActivity
            ) {
                public override fun onSuccess(data: RelatedMeResponse?) {
                    if (data != null) {
                        // Updated on every non-null response, whether refreshing or loading more.
                        maxNum = data.maxnum
                        if (page == 1) {
                            // Page 1 replaces the whole list. Later pages are appended to it.
                            list = data.res as ArrayList<Res>
                            binding!!.srlRefresh.finishRefresh()
                        } else {
                            list.addAll(data.res)
                            binding!!.srlRefresh.finishLoadMore()
                        }
                        // Passes the current list reference to the adapter after either branch.
                        relatedMeAdapter?.setData(list)
                    }
                }
            },
            param
        )
    }

    private fun getRemoveRelate() {
        val param = HttpReqParaCommon.getBasePhpRequest(mActivity)
        param["maxnum"] = maxNum
        val api: Api = ApiImpl()
        // finish runs only inside onSuccess, so the screen stays open until this call succeeds.
        api.getRemoveRelate(
            object : BaseCallBack<CommonResponse>(
                mActivity
            ) {
                public override fun onSuccess(t: CommonResponse?) {
                    EventBus.getDefault().post("upRelatedMe")
                    finish()
                }
            },
            param
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getRemoveRelate()
            // Returning true consumes the key, so super cannot close the activity before the
            // remove request completes.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
