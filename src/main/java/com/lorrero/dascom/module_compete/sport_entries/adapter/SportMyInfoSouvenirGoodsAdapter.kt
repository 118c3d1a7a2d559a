/*
 * Binds one good inside an order on the user's registration info screen. It shows the title and
 * image. It also shows up to two parameter labels parsed from typedesc, where "|" separates the
 * first and second parameter. An empty typedesc leaves both labels hidden.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.sport_entries.SportMyInfoResponse
import com.lorrero.dascom.module_compete.R

/**
 *
 * 我的报名信息-纪念品-商品适配器
 */
class SportMyInfoSouvenirGoodsAdapter :
    BaseQuickAdapter<SportMyInfoResponse.Order.Good, BaseViewHolder>(R.layout.item_sel_souvenir_goods_my_info) {
    override fun convert(helper: BaseViewHolder, item: SportMyInfoResponse.Order.Good?) {
        item?.let {
            helper.setText(R.id.tv_title, it.title)
            GlideUtils.displayNormal(mContext, helper.getView(R.id.iv_img), it.pic)
            val tvParamTo = helper.getView<TextView>(R.id.tv_param_to)
            val tvParam = helper.getView<TextView>(R.id.tv_param)
            // Both views are hidden first, so a recycled row shows only this item's parameters.
            tvParamTo.visibility = View.GONE
            tvParam.visibility = View.GONE
            if (!TextUtils.isEmpty(it.typedesc)) {
                // "S|Blue" fills tv_param_to with "S" and tv_param with "Blue". Any further
                // "|"-separated parts are ignored.
                if (it.typedesc.contains("|")) {
                    val list = it.typedesc.split("|")
                    tvParamTo.visibility = View.VISIBLE
                    tvParam.visibility = View.VISIBLE
                    tvParamTo.background =
                        null
                    // Background and compound drawables are cleared on both labels, so a parameter
                    // shows as plain text.
                    tvParamTo.setCompoundDrawables(null, null, null, null)
                    tvParamTo.setText(list[0])
                    if (list.size > 1) {
                        tvParam.setText(list[1])
                        tvParam.background =
                            null
                        tvParam.setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    tvParamTo.visibility = View.VISIBLE
                    tvParamTo.background =
                        null
                    tvParamTo.setCompoundDrawables(null, null, null, null)
                    // Without a separator, only the first label is shown and it holds the whole
                    // typedesc. The second label stays hidden from the reset above.
                    tvParamTo.setText(it.typedesc)
                }

            }
        }

    }

}
