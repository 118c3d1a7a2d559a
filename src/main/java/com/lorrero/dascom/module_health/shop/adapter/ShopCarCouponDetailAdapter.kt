/*
 * Builds one coupon-detail row per string in the list and passes each string to
 * GlideUtils.displayNormal to be shown in that row's ImageView.
 */
package com.lorrero.dascom.module_health.shop.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.module_health.R

class ShopCarCouponDetailAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_coupon_detail, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        val imageView: ImageView = helper.getView(R.id.iv_img)
        // The base adapter declares item as nullable, and it is passed on here without a check.
        GlideUtils.displayNormal(mContext, imageView, item)
    }
}
