/*
 * Shows a paged history of height measurements and opens the measuring screen. A pull-to-refresh
 * layout drives initData, which requests ten records for the current page. onSuccess closes the
 * refresh or load-more indicator, hands the records to updateUi and only then advances page, so
 * page 0 always marks a refresh response and any other value a load-more. updateUi switches
 * between the empty view and the list, and adds a footer row once a later page comes back empty. A
 * broadcast receiver, registered in initView and unregistered in onDestroy, updates card data and
 * restarts the refresh when its action arrives.
 */
package com.lorrero.dascom.module_health.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.device.HeightInfo
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_health.adapter.HeightHistoryAdapter
import com.lorrero.dascom.module_health.databinding.ActivityHeightHistoryBinding

class HeightHistoryActivity : BaseActivity() {
    lateinit var binding : ActivityHeightHistoryBinding
    private lateinit var adapter: HeightHistoryAdapter
    /**
     * Index of the next page to request, starting at 0; refresh resets it to 0 and each successful
     * response raises it by one.
     */
    var page = 0
    /**
     * Backing list shared with the adapter; updateUi changes it in place and then notifies the
     * adapter.
     */
    var data: ArrayList<HeightInfo> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeightHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        StatusBarCompat.compat(this, 0)
        // Sizes the placeholder view to the status bar height so the page content starts below the
        // status bar.
        val layoutParams = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height =  StatusBarCompat.getStatusBarHeight(this)
        binding.tvStatusBar.layoutParams = layoutParams

        adapter = HeightHistoryAdapter(data)
        binding.rvList.adapter = adapter

        binding.heightTitle.tvTitle.text = "身高"
        binding.heightTitle.ivBack.setOnClickListener {
            finish()
        }

        binding.tvMeasure.setOnClickListener {
            startMeasure()
        }

        binding.rlMeasure.setOnClickListener {
            startMeasure()
        }

        // Starts the first load; the refresh calls onRefresh, which resets page and calls
        // initData.
        binding.srf.autoRefresh()
        binding.srf.setEnableLoadMore(true)
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData()
            }
        })
        val filter = IntentFilter()
        // Same action string that onReceive checks, so any broadcast with it reloads this list.
        filter.addAction("com.lorrero.dascom.module_health.activity.HeightHistoryActivity")
        registerReceiver(myReceiver, filter)
    }

    /**
     * 获取测量的数据
     */
    private fun initData() {
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mActivity)
        basePhpRequest.put("page",page)
        // Page size of ten records per request.
        basePhpRequest.put("num",10)
        ApiImpl().heightInfo(
            object : BaseCallBack<List<HeightInfo>>(mActivity){
                override fun onSuccess(t: List<HeightInfo>) {
                    // Page 0 means this response answers a refresh, so old rows are dropped before
                    // updateUi adds the new ones.
                    if (page == 0){
                        data.clear()
                        binding.srf.finishRefresh()
                        if (t.isEmpty()){
                        }
                    }else{
                        binding.srf.finishLoadMore()
                    }
                    updateUi(t)
                    // Raised only on success. For example, a refresh loads page 0, page becomes 1,
                    // and the next load-more asks for page 1. On error page stays the same, so
                    // that page is asked for again.
                    page ++
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (page == 0){
                        binding.srf.finishRefresh()
                    }else{
                        binding.srf.finishLoadMore()
                    }
                }
            },basePhpRequest
        )
    }

    /**
     * 刷新界面
     */
    fun updateUi(t: List<HeightInfo>){
        // An empty first page shows the no-data view instead of the list.
        if (page == 0 && t.isEmpty()){
            binding.rlNoData.visibility = View.VISIBLE
            binding.rlData.visibility = View.GONE
            data.addAll(t)
        }else{
            // Turned back on here so that a refresh after the end was reached can page again.
            binding.srf.setEnableLoadMore(true)
            binding.rlNoData.visibility = View.GONE
            binding.rlData.visibility = View.VISIBLE
            data.addAll(t)
            // An empty later page marks the end: load-more is switched off and one footer row with
            // viewType 1 is appended. The last-item check stops a second footer from being added.
            if (page !=0 && t.isEmpty()){
                binding.srf.setEnableLoadMore(false)
                // view type 1 is the "no more data" footer item
                if (data[data.size-1].viewType != 1){
                    data.add(HeightInfo("","",1))
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 开始测量
     */
    fun startMeasure(){
        startActivity(Intent(mActivity,HeightMeasureActivity::class.java))
    }

    private val myReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, "com.lorrero.dascom.module_health.activity.HeightHistoryActivity")){
                CommonUtils.updateCardData(mActivity)
                // Fires onRefresh, so the list reloads from page 0.
                binding.srf.autoRefresh()
            }
        }

    }

    override fun onDestroy() {
        // Matches the registerReceiver call in initView.
        unregisterReceiver(myReceiver)
        super.onDestroy()
    }


}
