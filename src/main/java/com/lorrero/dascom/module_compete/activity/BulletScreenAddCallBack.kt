/*
 * Runs after the server accepts a new bullet-screen post: it adds the post to the scrolling
 * subtitle view under the current user's id, shows a toast and clears the input box.
 */
package com.lorrero.dascom.module_compete.activity

import android.app.Activity
import android.text.Editable
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SubtitleInfo
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack

internal class BulletScreenAddCallBack(private val activity: CompeteDetailActivity, mActivity: Activity) :
    BaseCallBack<CommonResponse>(mActivity) {
    override fun onSuccess(response: CommonResponse?) {
        val userId = LoginInfoSp.getInstance(activity.mActivity).userId
        if (activity.scrollSubtitleView != null) {
            // The text is read from the input box when the response arrives, so the box must be
            // cleared only after this add, as is done below.
            activity.scrollSubtitleView!!.addDataIndex(
                SubtitleInfo(
                    userId.toString(),
                    activity.binding.etBulletInput.text.toString()
                )
            )
        }
        ToastUtils.showToastBgShort("发布成功")
        activity.binding.etBulletInput.setText(Editable.Factory.getInstance().newEditable(""))
    }
}
