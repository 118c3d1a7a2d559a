/*
 * Shows a portrait-only screen that lists sign-up entries for the "zqid" string extra of the
 * launching intent. onCreate sets up the layout and the back button, then hands the shared list to
 * SignUpListAdapter before it calls autoRefresh. The refresh fires onRefresh, which calls
 * initData. initData builds the base request map, adds zqid, and on success replaces the contents
 * of that same list in place, then notifies the adapter. Load-more never requests another page, so
 * all rows come from the one refresh call.
 */
package com.lorrero.dascom.module_compete.newcompete.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.compete.GetActiveSignUp
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.databinding.ActivitySignupListBinding
import com.lorrero.dascom.module_compete.newcompete.adapter.SignUpListAdapter

class SignUpListActivity : BaseActivity() {
    lateinit var binding: ActivitySignupListBinding
    /**
     * The adapter holds this exact instance, so updates must clear and refill it rather than
     * assign a new list.
     */
    var list: ArrayList<GetActiveSignUp> = arrayListOf()
    var adapter: SignUpListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//强制为竖屏
        binding = ActivitySignupListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.tvStatusBar, false)
        binding.topTitle.tvTitle.text = "活动报名"
        binding.topTitle.ivBack.setOnClickListener {
            finish()
        }
        adapter = SignUpListAdapter(list)
        binding.rvList.adapter = adapter
        binding.srfLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }
            // Stops the load-more animation and disables load-more, so pulling up again after the
            // first attempt does nothing.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshLayout.finishLoadMore()
                refreshLayout.setEnableLoadMore(false)
            }
        })
        // autoRefresh triggers onRefresh, which is how the first initData call happens at startup.
        binding.srfLayout.autoRefresh()
    }

    fun initData() {

        // If the extra is absent, zqid is null and is put into the request map as null.
        val zqid = intent.getStringExtra("zqid")
        val request: MutableMap<String, Any?> =
            HttpReqParaCommon.getBasePhpRequest(mActivity)
        request.put("zqid", zqid)
        ApiImpl().getActiveSignUp1(object : BaseCallBack<List<GetActiveSignUp>>(mActivity) {
            override fun onSuccess(t: List<GetActiveSignUp>) {
                // Stops the pull-to-refresh spinner before the rows are swapped.
                binding.srfLayout.finishRefresh()
                // An empty response clears the rows already shown and shows the no-data text.
                if (t.size > 0){
                    list.clear()
                    list.addAll(t)
                    adapter?.notifyDataSetChanged()
                    binding.tvNoData.visibility = View.GONE
                }else {
                    list.clear()
                    adapter?.notifyDataSetChanged()
                    binding.tvNoData.visibility = View.VISIBLE
                }
            }
        }, request)
    }
}
