/*
 * Feeds a scrolling message list. Up to five messages show as a plain list. Six or more make the
 * count Int.MAX_VALUE, and every position wraps back into the data with a modulo so the list can
 * scroll on without end.
 */
package com.lorrero.dascom.module_compete.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_http.response.compete.ActMessageResponse
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ItemPkScrollTextBinding

class PkScrollTextAdapter : BaseQuickAdapter<ActMessageResponse.ListBean, BaseViewHolder>(R.layout.item_pk_scroll_text) {
    private var newPosition = 0
    private var newPositions = 0

    override fun convert(helper: BaseViewHolder, item: ActMessageResponse.ListBean) {
        val binding = ItemPkScrollTextBinding.bind(helper.itemView)
        // Only an isme of 1 gets color_f58c28, while null or any other value gets blue_0077b9.
        if (item.isme != null && item.isme == 1) {
            binding.tvName.setTextColor(mContext.resources.getColor(R.color.color_f58c28))
        } else {
            binding.tvName.setTextColor(mContext.resources.getColor(R.color.blue_0077b9))
        }
        binding.tvName.text = item.nickname
        binding.tvContent.text = item.desc
    }

    /**
     * With eight messages, position 19 maps to 19 % 8 = 3, the fourth message.
     */
    override fun getItem(position: Int): ActMessageResponse.ListBean {
        if (data.size <= 5) {
            //新的位置
            newPositions = position
        } else {
            //新的位置
            newPositions = position % data.size
        }
        return data[newPositions]
    }


    override fun getItemViewType(position: Int): Int {
        val realSize = data.size + headerLayoutCount
        // The header count is added to the divisor, and a size of zero is raised to 1 so the
        // modulo never divides by zero; with eight messages and one header, position 20 maps to 20
        // % 9 = 2.
        val d = if (realSize <= 0) 1 else realSize
        newPosition = if (data.size <= 5) {
            //新的位置
            position
        } else {
            //新的位置
            position % d
        }
        return super.getItemViewType(newPosition)
    }

    override fun getItemCount(): Int {
        return if (data.size <= 5) {
            data.size
        } else {
            Int.MAX_VALUE
        }
    }


}
