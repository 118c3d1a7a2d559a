/*
 * Shows the medals of one zone as a gallery-style banner titled with the intent's action_name.
 * onCreate creates the adapter on the data list before any request is made. initData fetches the
 * medals for zqid and, when there are some, refills that list and passes it to the adapter.
 * Tapping a medal opens the certificate screen for the tapped item.
 */
package com.lorrero.dascom.module_compete.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.compete.GetActivityModel
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.adapter.CompeteMedalBannerAdapter
import com.lorrero.dascom.module_compete.databinding.ActivityCompeteMedalBinding

class CompeteMedalActivity : BaseActivity() {

    val binding by lazy { ActivityCompeteMedalBinding.inflate(layoutInflater) }
    private var zqid: String? = ""
    private var actionName: String? = ""
    /**
     * The click listener looks up the tapped item in this list by index, so its order has to match
     * what the adapter shows.
     */
    var data = ArrayList<GetActivityModel>()
    var adapter: CompeteMedalBannerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtils.setStatus(this, binding.tvStatusBar, false)
        binding.title.ivBack.setOnClickListener { finish() }

        zqid = intent.getStringExtra("zqid")
        actionName = intent.getStringExtra("action_name")
        binding.title.tvTitle.text = actionName

        adapter = CompeteMedalBannerAdapter(data)
        binding.banner.setAdapter(adapter)
            .setBannerGalleryEffect(20, 20, 10, 0.8f)
            .addBannerLifecycleObserver(mActivity as LifecycleOwner)

        // The listener receives the tapped index. For example, tapping the third medal passes 2
        // and opens the certificate screen with data[2].mid as cardId.
        adapter!!.setHonorDetailsListener {
            ARouter.getInstance()
                .build("/module_mine/activity/CertificateShowActivity")
                .withString("cardId", data[it].mid)
                .navigation()
        }
        initData()
    }

    /**
     * Only zqid is added to the base parameters.
     */
    private fun initData() {
        val params = HttpReqParaCommon.getBasePhpRequest(this)
        params["zqid"] = zqid
        ApiImpl().getActivityModel(object : BaseCallBack<List<GetActivityModel>>(this@CompeteMedalActivity){
            override fun onSuccess(t: List<GetActivityModel>) {
                // An empty result only shows the no-data text. Any previously loaded medals stay
                // in data and in the banner.
                if (t.size > 0){
                    data.clear()
                    data.addAll(t)
                    adapter?.setDatas(data)
                    binding.tvNoData.visibility = View.GONE
                }else{
                    binding.tvNoData.visibility = View.VISIBLE
                }
            }

        },params)
    }


}
