package com.lorrero.dascom.module_health.ai_health

import android.content.Context
import com.lorrero.dascom.lib_http.result.BaseCallBack

/**
 * The AI health screens' request callback: the loading HUD of BaseCallBack, with each result
 * (null included) handed to onNext.
 */
open class BaseSubscriber<T>(context: Context, showLoading: Boolean, cancelable: Boolean) :
    BaseCallBack<T>(context, showLoading, cancelable) {

    override fun onSuccess(t: T) {
    }
}
