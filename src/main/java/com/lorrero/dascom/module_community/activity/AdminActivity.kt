/*
 * Shows a paged, pull-to-refresh list of posts under a header with the logged-in nickname.
 * initView connects refresh and load-more to AdminViewModel.fetchData and observes its two
 * LiveData outputs. The page field is the state shared by the listener and the observer. A refresh
 * resets page to 0, and each delivered result then moves page on so that the next load-more asks
 * for the following page.
 */
package com.lorrero.dascom.module_community.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.module_community.adapter.AdminAdapter
import com.lorrero.dascom.module_community.databinding.ActivityAdminBinding
import com.lorrero.dascom.module_community.viewmodel.AdminViewModel

class AdminActivity : BaseActivity(), View.OnClickListener {

    private val binding by lazy { ActivityAdminBinding.inflate(layoutInflater) }
    private lateinit var adapter: AdminAdapter
    private val adminViewModel by lazy { ViewModelProvider(this).get(AdminViewModel::class.java) }
    private var circleid = ""
    /**
     * This is the index of the next page to request. The observer decides from it whether to
     * replace or append, then increments it.
     */
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.adminTitle.tvStatusBar, false)
        binding.adminTitle.tvTitle.text = "全部动态"
        binding.adminTitle.ivBack.setOnClickListener(this)
        binding.tvAdminNickname.text = "管理员：" + LoginInfoSp.getInstance(this).nickName
        initView()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.adminTitle.ivBack -> {
                finish()
            }
        }
    }

    fun initView() {
        binding.srfLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page is reset before fetching so the result is handled as a full replacement
                // rather than an append.
                page = 0
                adminViewModel.fetchData(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                adminViewModel.fetchData(page)
            }

        })
        adapter = AdminAdapter(mActivity, "admin", "1")
        binding.rvList.layoutManager = LinearLayoutManager(mActivity)
        binding.rvList.adapter = adapter
        // This starts the first load through onRefresh, so the list is filled without a user
        // gesture.
        binding.srfLayout.autoRefresh()

        // Example trace: a refresh delivers page 0, which replaces the data, and page becomes 1.
        // Load-more then fetches 1, which is appended, and page becomes 2.
        adminViewModel.friendCircleResponse.observe(this, Observer {
            if (page == 0) {
                binding.srfLayout.finishRefresh(0)
                adapter.refreshData(it.list as List<Any>)
            } else {
                binding.srfLayout.finishLoadMore(0)
                adapter.addData(it.list as List<Any>)
            }
            page++
        })

        adminViewModel.error.observe(this, Observer {
            // An error only stops both spinners and does not advance page, so the next pull asks
            // for the same page again.
            if (it){
                binding.srfLayout.finishRefresh(0)
                binding.srfLayout.finishLoadMore(0)
            }
        })
    }
}
