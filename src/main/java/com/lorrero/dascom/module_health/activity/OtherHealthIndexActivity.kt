/*
 * Shows a paged list of health survey entries for the logged-in user, fifteen per page, with pages
 * counted from 1. requestData runs once on creation and again from the refresh and load-more
 * callbacks, which set page before calling it. On success, page 1 replaces the adapter's rows and
 * later pages append to them. Completion or error closes the refresh header or load-more footer.
 */
package com.lorrero.dascom.module_health.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.OtherHealthInfoBean
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.module_health.adapter.OtherHealthIndexAdapter
import com.lorrero.dascom.module_health.databinding.ActivityOtherHealthIndexBinding

class OtherHealthIndexActivity : BaseActivity()  {
    lateinit var binding : ActivityOtherHealthIndexBinding
    /**
     * Created with the activity and attached in initView; onSuccess changes its data list
     * directly.
     */
    val adapter = OtherHealthIndexAdapter()
    /**
     * Page number sent with each request, counted from 1; refresh resets it to 1.
     */
    var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtherHealthIndexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStatus(binding.tvStatusBar)
        initView()
    }

    private fun initView(){
        binding.recyData.layoutManager = LinearLayoutManager(this)
        binding.recyData.adapter = adapter
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.smart.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request and lowered again on error, so a failed
                // load-more retries that page on the next pull.
                page++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Restarts from the first page; onSuccess then replaces the rows instead of
                // appending.
                page = 1
                requestData()
            }

        })
        // Initial load without the refresh animation, with page still at 1.
        requestData()
    }

    private fun requestData(){
        // The arguments after the callback are the stored userId, the current page and a page size
        // of 15.
        ApiImpl().otherHealthInfo(object :BaseCallBack<OtherHealthInfoBean>(mActivity){
            override fun onSuccess(bean: OtherHealthInfoBean?) {
                Log.e("BOBO", "onSuccess: 健康普查信息")
                // A null bean is ignored, which leaves the list and the no-data text as they were.
                if (bean!=null){
                    bean.dataList.apply {
                        // An empty page shows the no-data text even on load-more, while on
                        // load-more the rows already loaded stay in the adapter.
                        if (this.isNotEmpty()){
                            binding.tvNoData.visibility = View.GONE
                            // Page 1 replaces the old rows. For example, a refresh that returns 15
                            // entries leaves exactly those 15, while page 2 would append to make
                            // 30.
                            if (page == 1){
                                adapter.data.clear()
                            }
                            adapter.addData(bean.dataList)
                        }else{
                            if (page == 1){
                                adapter.data.clear()
                                // The rows are cleared directly from the data list, so the adapter
                                // is notified by hand here.
                                adapter.notifyDataSetChanged()
                            }
                            binding.tvNoData.visibility = View.VISIBLE
                        }
                    }

                }
            }

            // onComplete and onError (which never reaches onComplete) close whichever of
            // header or footer is active, so both refresh and load-more end either way.
            override fun onComplete() {
                super.onComplete()
                binding.smart.closeHeaderOrFooter()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Keeps page at 1 or above, so a failed first-page request leaves it unchanged.
                if (page > 1) page--
                binding.smart.closeHeaderOrFooter()
                Log.e("hehehheheh ", e.toString())
            }

        },LoginInfoSp.getInstance(Utils.getContext()).userId,page,15)
    }
}
