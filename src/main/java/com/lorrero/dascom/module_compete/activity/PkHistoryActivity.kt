/*
 * Lists past PK records with pull-to-refresh and load-more paging. The intent's fromType chooses
 * the mode: "1" shows the history of activeid as 往期PK, and "2" shows 我的PK. Refresh resets the
 * shared page counter and replaces the list, while load-more appends to it. updateUi advances the
 * counter after each success, except for an empty first page. autoRefresh at the end of setup
 * triggers the first load through the refresh path.
 */
package com.lorrero.dascom.module_compete.activity

import android.os.Bundle
import android.view.View

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.compete.HistoryResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.adapter.PkHistoryAdapter
import com.lorrero.dascom.module_compete.databinding.ActivityPkHistoryBinding

/**
 *    pk往期
 */
class PkHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityPkHistoryBinding

    /**
     * Zero-based page sent with the next request. For example, refresh loads page 0 and sets it to
     * 1, and the next load-more asks for page 1 and sets it to 2.
     */
    private var page = 0
    /**
     * Stays "" unless fromType is "1", but it is sent with every request either way.
     */
    private var activeid: String? = ""
    private var fromType: String? = ""
    private lateinit var adapter: PkHistoryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPkHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStatus(binding.tvStatusBar)
        initListener()
    }

    private fun initListener() {
        fromType = intent.getStringExtra("fromType")
        // Any other fromType leaves the title unchanged and still loads with that value.
        if (fromType == "1") {
            activeid = intent.getStringExtra("activeid")
            binding.commonTitle.tvTitle.text = "往期PK"
        } else if (fromType == "2") {
            binding.commonTitle.tvTitle.text = "我的PK"
        }
        binding.commonTitle.ivBack.setOnClickListener { finish() }
        adapter = PkHistoryAdapter()
        binding.rvHistory.adapter = adapter
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                initData(true)
            }
        })
        binding.srlRefresh.autoRefresh()
    }

    /**
     * isFirst is passed through to updateUi, where it decides whether the result replaces the list
     * or is appended. Each request asks for 20 items.
     */
    private fun initData(isFirst: Boolean) {
        val api = ApiImpl()
        val request = HttpReqParaCommon.getBasePhpRequest(this)
        request["activeid"] = activeid
        request["page"] = page
        request["fromType"] = fromType
        request["num"] = 20
        api.pkHistoryInfo(object : BaseCallBack<List<List<HistoryResponse>>>(mActivity, false) {
            override fun onSuccess(t: List<List<HistoryResponse>>) {
                updateUi(isFirst, t)
            }
        }, request)
    }

    /**
     * 修改UI
     */
    private fun updateUi(isFirst: Boolean, t: List<List<HistoryResponse>>) {
        // Ends whichever refresh or load-more animation is running before the result is shown.
        binding.srlRefresh.closeHeaderOrFooter()
        // Only an empty first page shows the no-data view. An empty later page appends nothing but
        // still advances page.
        if (isFirst && t.isEmpty()) {
            binding.rvHistory.visibility = View.GONE
            binding.rlNoData.visibility = View.VISIBLE
        } else {
            binding.rvHistory.visibility = View.VISIBLE
            binding.rlNoData.visibility = View.GONE
            if (isFirst) {
                adapter.setNewData(t)
            } else {
                adapter.addData(t)
            }
            page++
        }
    }
}
