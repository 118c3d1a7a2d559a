/*
 * Shows a paged article list for the zone id held in CompeteHealthKnowledgeActivity and the "fid"
 * argument, with pull-to-refresh and load-more. page counts pages: a refresh resets it to 0, and
 * each successful response adds one, so load-more asks for the next block of num rows. The data
 * list is the same instance the adapter holds, so responses change it in place and then notify the
 * adapter. Page 0 replaces the content and switches the empty view on or off. Later pages append
 * their rows and turn load-more off once a page comes back empty.
 */
package com.lorrero.dascom.module_compete.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.compete.ArticleList
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.activity.CompeteHealthKnowledgeActivity
import com.lorrero.dascom.module_compete.adapter.CompeteHealthKnowledgeAdapter
import com.lorrero.dascom.module_compete.databinding.FragmentCompeteHealthKnowledgeBinding

class CompeteHealthKnowledgeFragment : BaseFragment() {
    lateinit var binding: FragmentCompeteHealthKnowledgeBinding
    /**
     * page is the 0-based index of the next page to request. It only advances in onSuccess, so a
     * failed request is retried with the same page.
     */
    var page = 0
    val num = 10
    /**
     * fid is set from the fragment arguments in onCreateView and is null when no "fid" argument
     * was given.
     */
    var fid:String?=""

    private var adapter: CompeteHealthKnowledgeAdapter? =null
    /**
     * data is handed to the adapter by reference, so it must be cleared or appended to, never
     * reassigned.
     */
    private var data: ArrayList<ArticleList.ListBean> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompeteHealthKnowledgeBinding.inflate(inflater, container, false)
        fid = arguments?.getString("fid")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.layoutManager = LinearLayoutManager(mActivity)
        adapter = CompeteHealthKnowledgeAdapter(data)
        binding.rvList.adapter = adapter
        binding.srfLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                initData()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData()
            }
        })
        // autoRefresh starts the refresh listener, so the first load goes through onRefresh with
        // page reset to 0.
        binding.srfLayout.autoRefresh()
    }

    fun initData() {
        val map = HttpReqParaCommon.getBasePhpRequest(mActivity)
        // zqid is read from the activity's shared value each time a request is built.
        map ["zqid"] = CompeteHealthKnowledgeActivity.zqid
        map ["fid"] = fid
        map ["page"] = page
        map ["num"] = num
        val api = ApiImpl()
        api.articleListVersion(object: BaseCallBack<ArticleList>(mActivity,false){
            override fun onSuccess(result: ArticleList) {
                // The first page replaces all rows. For example, a refresh that returns 10 items
                // leaves exactly 10 rows.
                if(page == 0)
                {
                    data.clear()
                    data.addAll(result.list)
                    binding.srfLayout.finishRefresh()
                    adapter?.notifyDataSetChanged()
                    if (result.list.size == 0) {
                        binding.tvTvNoData.visibility =View.VISIBLE
                        binding.rvList.visibility =View.GONE
                    } else {
                        binding.tvTvNoData.visibility =View.GONE
                        binding.rvList.visibility =View.VISIBLE
                    }
                    // An empty first page also turns off load-more, since there is nothing to
                    // continue from.
                    binding.srfLayout.setEnableLoadMore(result.list.size != 0)
                }
                else
                {
                    binding.srfLayout.finishLoadMore()
                    if (result.list.size > 0) {
                        data.addAll(result.list)
                        binding.srfLayout.setEnableLoadMore(true)
                        // The start index is data.size - result.list.size, the first appended
                        // item. For example, with 10 old and 10 new rows it starts
                        // at 10 and covers items 10 to 19.
                        adapter?.notifyItemRangeInserted(
                            data.size - result.list.size,
                            result.list.size
                        )
                    } else {
                        // An empty later page leaves the rows unchanged and stops further
                        // load-more until the next refresh turns it back on.
                        binding.srfLayout.setEnableLoadMore(false)
                    }
                }
                // For example, after the refresh response page becomes 1, so the next load-more
                // requests page 1 with num 10.
                page++
            }

        },map)
    }


}
