/*
 * Renders each child entry as a text chip showing its size, picking text colour and background
 * from the entry's number and the adapter's selIndex. The caller assigns selIndex and must refresh
 * the adapter to move the highlight, because convert reads it only when an item is bound.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_http.response.sport_entries.SportPackageDetilBean
import com.lorrero.dascom.module_compete.R

//选择商品
class DialogSportSelSpecificationSubtypeypeAdapter :
    BaseQuickAdapter<SportPackageDetilBean.Arr.Tlist.Child, BaseViewHolder>(R.layout.item_dialog_sport_sel_specifition) {
    /**
     * -1 matches no layout position, so no chip is highlighted until a caller assigns an index.
     */
    var selIndex = -1 // 选中的下标
    //convert：适配器在给recyclerView每个item渲染数据 参数说明helper：每个item的viewHolder
    //             item：当前渲染的这个item的数据
    override fun convert(helper: BaseViewHolder, item: SportPackageDetilBean.Arr.Tlist.Child?) {
        item?.let { data ->
            helper.getView<TextView>(R.id.tv_speName).run {
                text = data.size
                // A number equal to "0" is checked first, so such a chip gets color_999999 and the
                // plain background even when its position equals selIndex.
                if(data.number=="0"){
                    setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    setBackgroundResource(R.drawable.edittext_bg)
                }else{
                    // Compared against the holder's layout position, so selIndex has to be counted
                    // the same way the RecyclerView counts rows.
                    if (helper.layoutPosition == selIndex) {
                        setTextColor(ContextCompat.getColor(mContext,R.color.color_c82814))
                        setBackgroundResource(R.drawable.shape_bg_ffe1d7_border_a40035_round_2)
                    } else {
                        setTextColor(ContextCompat.getColor(mContext,R.color.color_666666))
                        setBackgroundResource(R.drawable.edittext_bg)
                    }
                }
            }
        }
    }


}
