/*
 * Shows recommended activities: a horizontal strip of labels above a list that is loaded page by
 * page from the recommend endpoint. Pull-to-refresh and load-more both call initData, which sends
 * the page counter and labelid. Its callback passes the response to updateUi, which clears the
 * list on page 0, appends the mapped items and closes the matching refresh indicator. The page
 * counter advances only after a successful response.
 */
package com.lorrero.dascom.module_compete.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.NewActivePageResponse
import com.lorrero.dascom.lib_http.response.compete.CompeteRecommend
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.adapter.ActionGiveYouAdapter
import com.lorrero.dascom.module_compete.adapter.RecommendFlagAdapter
import com.lorrero.dascom.module_compete.databinding.ActivityRecommendSquareBinding
import com.lorrero.dascom.module_compete.utils.RecommendItemClickListener

class RecommendSquareActivity : BaseActivity() {
    /**
     * Inflated lazily on first access; setContentView in onCreate touches it first, so the views
     * exist before any listener fires.
     */
    private val binding: ActivityRecommendSquareBinding by lazy {
        ActivityRecommendSquareBinding.inflate(layoutInflater)
    }
    var adapter: ActionGiveYouAdapter? = null
    var adapterRecommend: RecommendFlagAdapter? = null
    /**
     * Labels for the horizontal strip; this same instance is handed to RecommendFlagAdapter, so it
     * is filled in place and never reassigned.
     */
    var data: ArrayList<CompeteRecommend.RecommendLabel> =
        ArrayList<CompeteRecommend.RecommendLabel>()
    /**
     * Activity items accumulated across pages; they are cleared only when a page-0 response
     * arrives.
     */
    var list: ArrayList<NewActivePageResponse.RecommendActBean> = ArrayList()
    /**
     * Next zero-based page to request: after the first refresh succeeds it is 1, a load-more then
     * sends 1 and leaves 2, and a pull-to-refresh resets it to 0.
     */
    var page: Int = 0
    /**
     * Sent as labelid on every request.
     */
    var labelid: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.topTitle.tvStatusBar, false)
        binding.topTitle.tvTitle.text = "活动广场"
        binding.topTitle.ivBack.setOnClickListener {
            this@RecommendSquareActivity.finish()
        }
        initView()
    }

    fun initView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFlag.layoutManager = layoutManager
        adapterRecommend = RecommendFlagAdapter(this, data)
        binding.rvFlag.adapter = adapterRecommend

        adapter = ActionGiveYouAdapter(mActivity, list)
        binding.gvRecommend.adapter = adapter
        binding.gvRecommend.onItemClickListener = object : RecommendItemClickListener() {

        }
        binding.srfLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting the page before the request makes updateUi clear the list and finish
                // the refresh rather than the load-more.
                page=0
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData()
            }

        })
        //初始化数据
        binding.srfLayout.autoRefresh()
    }

     /**
      * autoRefresh goes through onRefresh, so this reloads from page 0 and replaces the list.
      */
     fun selectFlagRefresh() {
        //初始化数据
        binding.srfLayout.autoRefresh()
    }


    fun initData() {
        //初始化数据
        var mapParams = HttpReqParaCommon.getBasePhpRequest(this)
        // Captured so the callback clears, finishes and advances based on the page actually sent,
        // even if page is reset while the call is in flight.
        val requestPage = this.page
        mapParams.put("page", requestPage)
        mapParams.put("labelid", labelid)
        // Ten items per page.
        mapParams.put("num", 10)
        ApiImpl().getRecommend(object : BaseCallBack<CompeteRecommend>(this, false) {
            override fun onSuccess(t: CompeteRecommend) {
                updateUi(requestPage, t)
                // Advanced only on success; a failed call leaves page unchanged, so the next
                // load-more asks for the same page again.
                page = requestPage + 1
            }

        }, mapParams)
    }


    private  fun updateUi(page: Int, t: CompeteRecommend) {
        if (page == 0) {
            list.clear()
        }
        // Labels are filled only while the strip is empty, so later pages and refreshes leave it
        // unchanged once a response has supplied labels.
        if (data.size == 0) {
            data.addAll(t.recommendLabel)
            this.adapterRecommend?.notifyDataSetChanged()
        }

        // Each server item is copied field by field into a new RecommendActBean, the type the list
        // adapter holds.
        for (act in t.recommendAct) {
            val bean = NewActivePageResponse.RecommendActBean()
            bean.aid=act.aid
            bean.type=act.type
            bean.title=act.title
            bean.pic=act.pic
            bean.url=act.url
            bean.starttime=(act.starttime)
            bean.endtime=(act.endtime)
            bean.isSignup=(act.isSignup)
            bean.votetype=(act.votetype)
            bean.name=(act.name)
            bean.shareLogo=(act.shareLogo)
            list.add(bean)
        }
        // Closes whichever indicator started this request: page 0 comes from a refresh, and any
        // other page comes from a load-more.
        if (page == 0) {
            binding.srfLayout.finishRefresh()
        } else {
            binding.srfLayout.finishLoadMore()
        }
        adapter?.refresh(list)
    }

}
