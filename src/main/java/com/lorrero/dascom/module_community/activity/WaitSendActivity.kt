/*
 * Lists items waiting for release, fetched once when the screen opens. onCreate inflates the
 * binding, then init sizes the status-bar spacer, wires the back button, sets up the list and
 * starts the request. The callback fills a WaitSendAdapter or, when nothing comes back, shows the
 * no-data view.
 */
package com.lorrero.dascom.module_community.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.SpaceItemDecoration
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.WaitForReleaseResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_community.adapter.WaitSendAdapter
import com.lorrero.dascom.module_community.databinding.ActivityWaitSendBinding

class WaitSendActivity : BaseActivity() {
    /**
     * Assigned in onCreate before init runs, since every later step reads views from it.
     */
    private lateinit var binding: ActivityWaitSendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWaitSendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        val statusHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, 0)
        // The cast needs tvStatusBar's parent to be a LinearLayout, or it throws
        // ClassCastException.
        val layoutParams = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is set to the measured status bar height so content starts below the status bar.
        layoutParams.height = statusHeight
        binding.tvStatusBar.layoutParams = layoutParams

        binding.ivBack.setOnClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(5))
        getWaitForRelease()
    }

    private fun getWaitForRelease() {
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(this)
        ApiImpl().getWaitForRelease(object : BaseCallBack<MutableList<WaitForReleaseResponse>>(this) {
            override fun onSuccess(data: MutableList<WaitForReleaseResponse>?) {
                // Null and empty results are handled the same way: hide the list, show the empty
                // view.
                if (data.isNullOrEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                    return
                }
                // A new adapter is built on each success.
                val adapter = WaitSendAdapter(mActivity)
                binding.recyclerView.adapter = adapter
                adapter.setData(data)
            }
        }, basePhpRequest)
    }
}
