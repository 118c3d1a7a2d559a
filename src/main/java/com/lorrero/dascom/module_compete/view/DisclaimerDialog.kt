/*
 * Shows a disclaimer in a dialog and records the user's consent with the server. onCreate renders
 * the HTML content of info, then gates the confirm text on a checkbox. Confirming calls
 * addDisclaimer, which posts aid and type; once the request's completion hook runs, it sets
 * isClickAgree and dismisses the dialog. A callback registered through setOnDismissCallback runs
 * on that dismissal, and isClickAgree stays false unless the completion hook has run.
 */
package com.lorrero.dascom.module_compete.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.CompoundButton

import com.lorrero.dascom.lib_base.base.BaseDialog
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.AddDisclaimerDataResponse
import com.lorrero.dascom.lib_http.response.IsConfirmDisclDataResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.LayoutDialogDisclaimerShowBinding

class DisclaimerDialog (context: Context, var aid: String, var type: String, var info: IsConfirmDisclDataResponse.InfoBean) : BaseDialog(context, R.style.commonDialog_style_1) {
    /**
     * Set only in the onComplete of addDisclaimer; false means no consent request has completed.
     */
    var isClickAgree = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LayoutDialogDisclaimerShowBinding = LayoutDialogDisclaimerShowBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.agreeDialog.visibility = View.VISIBLE

        //初始化
        binding.tvAgreeTitle.text = info.title
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webviewAgreeContent.setWebViewClient(WebViewClient())
        binding.webviewAgreeContent.loadDataWithBaseURL(null,info.content,
            "text/html", "utf-8", null)
        binding.btnAgreeDue.text = "我已阅读并同意免责声明"
        // Ticking the box recolours the confirm text and makes it clickable; unticking reverts
        // both.
        binding.btnAgreeDue.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.tvAgreeOk.setTextColor(context.resources.getColor(R.color.agree_ok,null))
                binding.tvAgreeOk.isClickable = true
            } else {
                binding.tvAgreeOk.setTextColor(context.resources.getColor(R.color.agree_no,null))
                binding.tvAgreeOk.isClickable = false
            }
        }
        binding.tvAgreeOk.isClickable = false
        binding.tvAgreeOk.setOnClickListener{
            // Consent is sent only while the box is checked, so a tap with it unticked does
            // nothing.
            if (binding.btnAgreeDue.isChecked) {
                addDisclaimer(aid,type)
            }
        }
    }

    /**
     * 确认免责声明
     */
    /** Runs the given callback when the dialog is dismissed. */
    fun setOnDismissCallback(callback: Runnable) {
        setOnDismissListener { callback.run() }
    }

    fun addDisclaimer(aid:String,type:String){
        val map = HttpReqParaCommon.getBasePhpRequest(
            context
        )
        map.put("aid", aid)
        map.put("type", type)
        ApiImpl().addDisclaimer(
            object : BaseCallBack<AddDisclaimerDataResponse>(context) {
                // Closing the dialog and setting the agree flag hang on the callback's completion
                // hook rather than on the response, which onSuccess ignores.
                override fun onComplete() {
                    super.onComplete()
                    isClickAgree = true
                    dismiss()
                }
                override fun onSuccess(response: AddDisclaimerDataResponse) {

                }
            }, map
        )
    }



}
