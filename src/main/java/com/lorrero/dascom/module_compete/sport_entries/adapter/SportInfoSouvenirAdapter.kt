/*
 * Binds one souvenir good on the registration confirmation screen: its title, its image, a
 * quantity label, and up to two parameter labels. The parameter labels are filled from the good's
 * tdesc text. A row either shows its description or hides both parameter views, depending on
 * whether tdesc is empty.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.sport_entries.SportInfoFormResponse
import com.lorrero.dascom.module_compete.R

/**
 *
 * 纪念品适配器(确认报名信息页面)
 */
class SportInfoSouvenirAdapter :
    BaseQuickAdapter<SportInfoFormResponse.Reward.Good, BaseViewHolder>(R.layout.item_sel_souvenir_goods_confirm) {
    override fun convert(helper: BaseViewHolder, item: SportInfoFormResponse.Reward.Good?) {
        item?.let {
            helper.setText(R.id.tv_title, it.title)
            GlideUtils.displayNormal(mContext, helper.getView(R.id.iv_img), it.pic)
            // Any positive sid shows one piece. Zero or a negative sid shows none.
            if (it.sid > 0) {
                helper.setText(R.id.tv_num, "×1")
            } else {
                helper.setText(R.id.tv_num, "×0")
            }
            val tvParamTo = helper.getView<TextView>(R.id.tv_param_to)
            val tvParam = helper.getView<TextView>(R.id.tv_param)
            if (!TextUtils.isEmpty(it.tdesc)) {
                // The description is split on "|" into two labels. For "M|Red", tv_param_to shows
                // "M" and tv_param shows "Red". Parts after the second one, as in "a|b|c", are not
                // shown.
                if (it.tdesc.contains("|")) {
                    val list = it.tdesc.split("|")
                    tvParamTo.visibility = View.VISIBLE
                    tvParam.visibility = View.VISIBLE
                    tvParamTo.background =
                        null
                    tvParamTo.setText(list[0])
                    if (list.size > 1) {
                        tvParam.setText(list[1])
                        tvParam.background =
                           null
                        tvParam.setCompoundDrawables(null, null,null, null)
                    }
                } else {
                    tvParamTo.visibility = View.VISIBLE
                    tvParamTo.background =null
                    tvParamTo.setText(it.tdesc)
                    // With no separator, the whole description goes into the first label. The
                    // second label is hidden so a recycled row does not show stale text.
                    tvParam.visibility = View.GONE
                }

            } else {
                tvParamTo.visibility = View.GONE
                tvParam.visibility = View.GONE
            }

        }
    }
}
