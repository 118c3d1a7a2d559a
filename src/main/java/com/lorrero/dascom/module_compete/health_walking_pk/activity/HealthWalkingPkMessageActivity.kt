/*
 * Shows the user's walking-PK messages in a pull-to-refresh list. onCreate sets up the title bar
 * and turns off pull-up loading. It wires pull-down to reload, then starts loadMessages and
 * markRead. loadMessages fetches the whole list in one request, replaces messages and the
 * adapter's data, and shows an empty-state view when there is nothing. markRead sends the
 * read-state request with a callback that overrides nothing, so its response is not used here.
 */
package com.lorrero.dascom.module_compete.health_walking_pk.activity

import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.response.WalkingPkMessageResponse
import com.lorrero.dascom.lib_http.result.CallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivityHealthWalkingPkMmessageBinding
import com.lorrero.dascom.module_compete.health_walking_pk.adapter.PkMessageAdapter

/**
 * My walking-PK messages (challenges received, results). Opening the screen marks them read.
 */
class HealthWalkingPkMessageActivity : BaseActivity() {
    /**
     * Lazy, so the binding is inflated on first access in onCreate, when layoutInflater is
     * available.
     */
    private val binding: ActivityHealthWalkingPkMmessageBinding by lazy {
        ActivityHealthWalkingPkMmessageBinding.inflate(layoutInflater)
    }
    /**
     * One list is kept for the screen's life; each load clears and refills it, so the adapter
     * keeps the same list.
     */
    private val messages: MutableList<WalkingPkMessageResponse> = ArrayList()
    private lateinit var adapter: PkMessageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.messageStatusBar, false)
        binding.commonTitle.tvTitle.text = getString(R.string.walk_pk_message)
        binding.commonTitle.ivBack.setOnClickListener { finish() }
        adapter = PkMessageAdapter(this, messages)
        // The whole list comes in one request with no paging, so pull-up loading is turned off.
        binding.pkMessageRefresh.setPullLoadEnabled(false)
        binding.pkMessageRefresh.refreshableView.adapter = adapter
        binding.pkMessageRefresh.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<ListView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
                loadMessages()
            }

            // Left empty, since pull-up loading is switched off above.
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
            }
        })
        loadMessages()
        markRead()
    }

    private fun loadMessages() {
        ApiImpl().healthWalkingPkMessage(object : CallBack<List<WalkingPkMessageResponse>>(this) {
            override fun onNext(list: List<WalkingPkMessageResponse>) {
                super.onNext(list)
                // Each response is the full list, so it replaces the old messages rather than
                // appending.
                messages.clear()
                messages.addAll(list)
                adapter.setDataList(messages)
                // The empty-state view shows for an empty list and hides otherwise.
                binding.noPkMessage.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
                binding.pkMessageRefresh.onPullDownRefreshComplete()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // On failure the old messages stay, so the empty view appears only if there were
                // none, such as when the first load fails.
                binding.noPkMessage.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
                // Ends the pull-down indicator on failure too, so the spinner does not keep
                // running.
                binding.pkMessageRefresh.onPullDownRefreshComplete()
            }
        }, HttpReqParaCommon.getBasePhpRequest(this))
    }

    private fun markRead() {
        // An anonymous CallBack with no overrides, so only the base class handles the reply.
        ApiImpl().revisePkMessageState(object : CallBack<List<CommonResponse>>(this) {}, HttpReqParaCommon.getBasePhpRequest(this))
    }
}
