/*
 * Titles the screen from the "tag" intent extra. When the device is online, it sends the id, tag
 * and val extras with the base request parameters to getDataTagInfo and fills the result, advice
 * and indicator text views from the response. When offline, it shows a notice and hides the scroll
 * content. The back icon calls onBackPressed.
 */
package com.lorrero.dascom.module_health.temp4graph

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.NetworkUtils
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.AcidDataResponse
import com.lorrero.dascom.lib_http.result.BaseResult
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_health.databinding.ActivityNewBloodDefinitionBinding

import kotlinx.coroutines.launch

class NewBloodDefinitionActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before initData and initListener read it, so any earlier access throws.
     */
    lateinit var binding: ActivityNewBloodDefinitionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewBloodDefinitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.tvStatusBar)

        initData()
        initListener()
    }

    private fun initData() {
        val mTag = intent.getStringExtra("tag")
        if (!TextUtils.isEmpty(mTag)) {
            // Tags "0", "1" and "2" each pick a title, and any other value leaves the layout's own
            // title.
            when (mTag) {
                "0" -> {//血压
                    binding.tvTitle.text = "血压分析"
                }

                "1" -> {//平均动脉压
                    binding.tvTitle.text = "平均动脉压分析"
                }

                "2" -> {//脉压差
                    binding.tvTitle.text = "脉压差分析"
                }
            }
        }
        if (NetworkUtils.isConnected()) { //有网络
            val mParams = HttpReqParaCommon.getBasePhpRequest(this)
            mParams["id"] = intent.getStringExtra("id")
            mParams["tag"] = intent.getStringExtra("tag")
            mParams["val"] = intent.getStringExtra("val")
            // Because the request runs in lifecycleScope, it is cancelled when the activity is
            // destroyed, and the view updates after it run on the main thread.
            lifecycleScope.launch {
                try {
                    val result: BaseResult<AcidDataResponse> =  RequestNetwork.getDataTagInfo(mParams)
                    // 获取数据成功回调
                    binding.resultSuggest.text = result.data.jgpj
                    binding.healthSuggest.text = result.data.jkjy
                    binding.tvZbhy.text = result.data.zbhy
                    // The reference section is shown only when ckwx is non-empty and not exactly
                    // "无". Otherwise both its label and its text are hidden.
                    if (!TextUtils.isEmpty(result.data.ckwx) && result.data.ckwx != "无") {
                        binding.tvCkwx.visibility = View.VISIBLE
                        binding.tvCkwxText.visibility = View.VISIBLE
                        binding.tvCkwxText.text = result.data.ckwx
                    } else {
                        binding.tvCkwx.visibility = View.GONE
                        binding.tvCkwxText.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    ToastUtils.showShortToastSafe(e.toString())
                    // 获取数据失败回调
                }
            }
        } else {
            SimpleHUD.showInfoMessage(this@NewBloodDefinitionActivity, "网络不可用")
            binding.nslScroll.visibility = View.GONE
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id -> {
                onBackPressed()
            }
        }
    }
}
