/*
 * Renders each Tlist entry as a chip showing its color field and highlights the one at selIndex.
 * Selection is checked before the stock fields, so the selected entry is always highlighted. An
 * unselected entry whose childList is empty and whose number is "0" gets color_999999, and any
 * other unselected entry gets color_666666.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_http.response.sport_entries.SportPackageDetilBean
import com.lorrero.dascom.module_compete.R

//选择商品
class DialogSportSelSpecificationTypeAdapter :
    BaseQuickAdapter<SportPackageDetilBean.Arr.Tlist, BaseViewHolder>(R.layout.item_dialog_sport_sel_specifition) {
    /**
     * -1 matches no layout position, so nothing is highlighted until a caller assigns an index and
     * refreshes.
     */
    var selIndex = -1 // 选中的下标
    //convert：适配器在给recyclerView每个item渲染数据 参数说明helper：每个item的viewHolder
    //             item：当前渲染的这个item的数据
    override fun convert(helper: BaseViewHolder, item: SportPackageDetilBean.Arr.Tlist?) {
        item?.let { data ->
            helper.getView<TextView>(R.id.tv_speName).run {
                text = data.color
                if (helper.layoutPosition == selIndex) {
                    setTextColor(ContextCompat.getColor(mContext,R.color.color_c82814))
                    setBackgroundResource(R.drawable.shape_bg_ffe1d7_border_a40035_round_2)
                } else {
                    // Both conditions must hold. With an empty childList and number "0" the chip
                    // gets color_999999, but with two children and number "0" it gets
                    // color_666666. Both branches use the same edittext_bg background.
                    if(data.childList.isEmpty()&&data.number=="0"){
                        setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                        setBackgroundResource(R.drawable.edittext_bg)
                    }else{
                        setTextColor(ContextCompat.getColor(mContext,R.color.color_666666))
                        setBackgroundResource(R.drawable.edittext_bg)
                    }
                }
            }
        }
    }


}
