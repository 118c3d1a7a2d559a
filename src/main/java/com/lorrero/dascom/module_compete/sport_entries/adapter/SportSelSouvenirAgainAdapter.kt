/*
 * Shows selectable keepsake items with a name, a "¥"-prefixed price and an image. Each row has a
 * selection icon with three states. Items with number 0 always show the not-selectable icon.
 * Otherwise the row whose position equals selIndex shows as selected. The adapter does not refresh
 * itself when selIndex changes.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.sport_entries.SportActibeKeepsakeBean
import com.lorrero.dascom.module_compete.R

class SportSelSouvenirAgainAdapter(
    layoutResId: Int
) : BaseQuickAdapter<SportActibeKeepsakeBean, BaseViewHolder>(layoutResId) {
    /**
     * 保存当前选中位置索引
     */
    var selIndex = -1

    override fun convert(helper: BaseViewHolder, item: SportActibeKeepsakeBean?) {
        item?.let {
            helper.setText(R.id.tv_name, it.pname)
                .setText(R.id.tv_price, "¥" + it.price)
            GlideUtils.displayNormal(mContext, helper.getView(R.id.iv_img), it.img)
            val ivSel = helper.getView<ImageView>(R.id.iv_selection)
            // The number check comes first, so an item with number 0 never shows as selected even
            // if selIndex points at it.
            if (it.number == 0) {
                GlideUtils.displayNormal(mContext, ivSel, R.drawable.icon_souvenir_goods_not_selected)
            } else if (helper.layoutPosition == selIndex){
                GlideUtils.displayNormal(mContext, ivSel, R.drawable.icon_souvenir_goods_selected)
            } else {
                GlideUtils.displayNormal(mContext, ivSel, R.drawable.icon_souvenir_goods_unselected)
            }
        }
    }

}
