/*
 * Shows a paged history list of walking PK records in a pull-to-refresh list. The list starts
 * loading as soon as the activity is created. A refresh resets the page counter and replaces the
 * list, while loading more appends to it. Each successful response advances the counter, so the
 * next load-more asks for the following page. The title text and the adapter are chosen from the
 * "fromType" extra of the starting intent.
 */
package com.lorrero.dascom.module_compete.health_walking_pk.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.compete.HistoryResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivityHealthWalkingPkHistoryBinding
import com.lorrero.dascom.module_compete.health_walking_pk.adapter.HealthWalkingPkHistoryAdapter

class HealthWalkingPkHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityHealthWalkingPkHistoryBinding
    private lateinit var adapter: HealthWalkingPkHistoryAdapter
    /**
     * Holds the raw "fromType" intent extra; it can be null when the extra is absent, and the
     * adapter receives it as it is.
     */
    private var fromWhere: String? = ""
    /**
     * Zero-based index of the next page to request; it is reset only in onRefresh and advanced
     * only in updateUi.
     */
    private var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthWalkingPkHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarCompat.compat(this, 0)
        // Sizes the placeholder view to the status bar height so the custom title bar sits below
        // it; the cast assumes the view's parent is a LinearLayout.
        val layoutParams = binding.pkStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this)
        binding.pkStatusBar.layoutParams = layoutParams

        initListener()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        fromWhere = intent.getStringExtra("fromType")
        // "1" and "2" select different title strings; any other value, including null, leaves the
        // title from the layout.
        when (fromWhere == "1") {
            true -> {
                binding.pkTitle.text = resources.getString(R.string.all_walk_pk)
            }
            false -> {
                when (fromWhere == "2") {
                    true -> {
                        binding.pkTitle.text = resources.getString(R.string.my_pk)
                    }
                    false -> {}
                }
            }
        }
        /* 返回*/
        binding.ivPkBack.setOnClickListener {
            finish()
        }
        //设置adapter
        adapter = HealthWalkingPkHistoryAdapter(fromWhere)
        binding.rvHistory.adapter = adapter
        /*刷新*/
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting before the request makes a refresh always fetch page 0 and replace the
                // list.
                page = 0
                initData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more uses the current page unchanged: after one refresh page is 1, so this
                // requests page 1 and success moves it to 2.
                initData(false)
            }
        })
        /*加载*/
        binding.srlRefresh.autoRefresh()
    }

    /*数据请求*/
    private fun initData(
        isFirst: Boolean
    ) {
        val apiImpl = ApiImpl()
        //获取公共请求
        val publicPara = HttpReqParaCommon.getBasePhpRequest(this@HealthWalkingPkHistoryActivity)
        publicPara.put("activeid", "")
        publicPara.put("page", page)
        //2为历史PK页面
        publicPara.put("fromType", "2")
        // Each request asks for up to 20 entries per page.
        publicPara.put("num", 20)
        apiImpl.pkHistoryInfo(
            object : BaseCallBack<List<List<HistoryResponse>>>(mActivity, false) {
                override fun onSuccess(t: List<List<HistoryResponse>>) {
                    updateUi(isFirst, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure page is not changed, so the next load-more asks for the same page
                    // again.
                    binding.srlRefresh.closeHeaderOrFooter()
                }
            }
            , publicPara
        )
    }

    /**
     * Stops the refresh or load-more animation, then either shows the empty view or fills the
     * list, and advances the page.
     */
    private fun updateUi(
        isFirst: Boolean,
        t: List<List<HistoryResponse>>
    ) {
        binding.srlRefresh.closeHeaderOrFooter()
        // The empty view appears only for an empty first page; an empty load-more page still goes
        // through addData and increments page.
        if (isFirst && t.isEmpty()) {
            binding.rvHistory.visibility = View.GONE
            binding.rlNoData.visibility = View.VISIBLE
            return
        }
        binding.rvHistory.visibility = View.VISIBLE
        binding.rlNoData.visibility = View.GONE
        // A first page replaces the adapter's data, and later pages are appended after it.
        when (isFirst) {
            true -> {
                adapter.setNewData(t)
            }
            false -> {
                adapter.addData(t)
            }
        }
        page += 1
    }
}
