/*
 * Shows a paged list of health index rank entries loaded from the server, with pull-down refresh,
 * scroll-to-bottom loading and an empty-state view. onCreate runs its setup steps in a fixed
 * order: it sizes the status bar spacer, wires the buttons, configures the list and fires the
 * first request, then attaches the refresh listeners. Every load goes through getHealthNews, which
 * sends the current mPage and mNum. Its callback replaces the list when mPage is 1 and appends
 * otherwise. mPage is shared state, changed by the refresh listeners, the error callback and
 * onRestart.
 */
package com.lorrero.dascom.module_community.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView

import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.HealthIndexRankMsgResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_community.adapter.HealthIndexRankAdapter
import com.lorrero.dascom.module_community.databinding.ActivityHealthIndexRankBinding

class HealthIndexRankActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityHealthIndexRankBinding
    var mListView: ListView?=null
    var rankAdapter: HealthIndexRankAdapter?=null
    /**
     * 1-based page number sent with each request; page 1 means a full reload.
     */
    var mPage=1
    /**
     * Page size sent as "num" with every request.
     */
    private var mNum=10
    /**
     * Backing list handed to the adapter; page 1 clears it and later pages append to it.
     */
    var mLists= ArrayList<HealthIndexRankMsgResponse>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityHealthIndexRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initView()
        initData()
        initListener()
    }
    private fun init() {
        val statusBarHeight=StatusBarCompat.getStatusBarHeight(this) //获取状态栏高度
        StatusBarCompat.compat(this, Color.TRANSPARENT)
        // The cast assumes the spacer's parent is a LinearLayout, and the spacer's height is set
        // to the measured status bar height.
        val layoutParams = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = statusBarHeight
        binding.tvStatusBar.layoutParams = layoutParams
    }
    private fun initView() {
        // Sets the result up front, so the caller gets RESULT_OK however this screen is closed.
        setResult(Activity.RESULT_OK, Intent())
        binding.ivBack.setOnClickListener (this)
        binding.ivRight.setOnClickListener(this)
    }

    private fun initData() {
        binding.srlRefresh.visibility = View.VISIBLE
        binding.llEmpty.visibility = View.GONE //数据为空时显示的图片区域
        binding.srlRefresh.setPullLoadEnabled(true)
        binding.srlRefresh.footerLoadingLayout.visibility = View.GONE
        mListView = binding.srlRefresh.refreshableView
        mListView?.setDivider(null)
        mListView?.setSelector(android.R.color.transparent)
        mListView?.setFadingEdgeLength(0)
        mListView?.isVerticalScrollBarEnabled = false
        binding.srlRefresh.setScrollLoadEnabled(true) //设置滑到底部自动上拉加载更多
        mListView?.setOnItemClickListener (AdapterView.OnItemClickListener { parent, view, position, id ->
            val intent = Intent(this@HealthIndexRankActivity, HealthDateRankActivity::class.java)
            // The cast relies on the adapter holding only HealthIndexRankMsgResponse items. The
            // row's walkdate is passed on under the "time" key.
            val healthIndexRankMsgResponse = parent.adapter.getItem(position) as HealthIndexRankMsgResponse
            intent.putExtra("time",healthIndexRankMsgResponse.walkdate)
            startActivity(intent)
        })
        // The loading message is dismissed in onSuccess; onError shows a network message instead.
        SimpleHUD.showLoadingMessage(this, "加载中...",true)
        getHealthNews()
    }

    private fun initListener() {
        binding.srlRefresh.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<ListView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
                // Pull-down restarts from page 1, so the callback clears mLists before adding
                // rows.
                mPage=1
                getHealthNews()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
                // The page is advanced before the request; if the request fails, onError steps it
                // back.
                mPage+=1
                getHealthNews()
            }

        })
    }
    private fun getHealthNews(){
        val basePhpRequest: MutableMap<String, Any> = HttpReqParaCommon.getBasePhpRequest(this)
        basePhpRequest["page"] = mPage
        basePhpRequest["num"] = mNum
        ApiImpl().getHealthNews(object :BaseCallBack<List<HealthIndexRankMsgResponse>>(this){
            override fun onError(e: Throwable) {
                super.onError(e)
                // Both completion calls are made because either gesture may have started this
                // request.
                binding.srlRefresh.onPullDownRefreshComplete()
                binding.srlRefresh.onPullUpRefreshComplete()
                // Rolls back the increment from pull-up, e.g. a failed page 3 returns mPage to 2,
                // so the next pull-up asks for page 3 again; page 1 is never reduced.
                if (mPage>1) mPage-=1
                SimpleHUD.showInfoMessage(this@HealthIndexRankActivity,"网络不可用")
            }
            override fun onSuccess(t: List<HealthIndexRankMsgResponse>?) {
                SimpleHUD.dismiss()
                Log.e("健康行为指数列表  ",t?.size.toString())
                    binding.srlRefresh.onPullDownRefreshComplete()
                    binding.srlRefresh.onPullUpRefreshComplete()
                // On page 1 a fresh adapter is built over mLists each time. A null or empty reply
                // hides the list and shows llEmpty.
                if (mPage==1){
                    mLists.clear()
                    if (t!=null&&t.isNotEmpty()){
                        binding.llEmpty.visibility=View.GONE
                        binding.srlRefresh.visibility=View.VISIBLE
                        mLists.addAll(t)
                        rankAdapter= HealthIndexRankAdapter(mActivity,mLists)
                        mListView?.adapter=rankAdapter
                    }else{
                        binding.llEmpty.visibility=View.VISIBLE
                        binding.srlRefresh.visibility=View.GONE
                    }
                }else{
                    // An empty later page only shows a toast; mPage stays advanced.
                    if (t==null||t.isEmpty()){
                        ToastUtils.showToastBgShort("暂无更多")
                    }else{
                        binding.llEmpty.visibility=View.GONE
                        binding.srlRefresh.visibility=View.VISIBLE
                        mLists.addAll(t)
                        rankAdapter?.addData(mLists)
                    }
                }
            }
        },basePhpRequest)
    }

    /**
     * Reloads from page 1 whenever the activity comes back to the foreground, e.g. after returning
     * from the settings screen.
     */
    override fun onRestart() {
        super.onRestart()
        mPage=1
        getHealthNews()
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back ->{
                finish()
            }
            R.id.iv_right->{
                startActivity(Intent(this,HealthIndexSettingActivity::class.java))
            }
        }
    }
}
