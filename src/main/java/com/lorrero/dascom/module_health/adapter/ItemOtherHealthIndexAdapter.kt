/*
 * Binds one health index row: its name, its value and a collapsible description that a tap on the
 * row opens or closes. OtherHealthIndexAdapter creates a fresh instance of this adapter for each
 * record.
 */
package com.lorrero.dascom.module_health.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.response.DataXX
import com.lorrero.dascom.module_health.R

class ItemOtherHealthIndexAdapter :
    BaseQuickAdapter<DataXX, BaseViewHolder>(R.layout.item_other_health_index_item) {

    override fun convert(holder: BaseViewHolder, data: DataXX?) {
        data?.let {
            holder.setText(R.id.tv_item_name, it.name)
            holder.setText(R.id.tv_item_value, it.value)

            /**
             * 描述
             */
            val tv_desc = holder.getView<TextView>(R.id.tv_desc)
            // An empty or null description is replaced by a fixed placeholder text, and both pass
            // through Utils.toDBC before display.
            if (TextUtils.isEmpty(it.desc)) {
                tv_desc.text = Utils.toDBC("暂未添加指标说明。")
            } else {
                tv_desc.text = Utils.toDBC(it.desc)
            }
            val iv_desc_down = holder.getView<View>(R.id.iv_desc_down) as ImageView
            val iv_desc_up = holder.getView<View>(R.id.iv_desc_up) as ImageView
            val ll_item = holder.getView<View>(R.id.ll_item) as LinearLayout
            // Each bind resets the row to collapsed with the down arrow showing, because a
            // recycled view may still be expanded from its previous item.
            tv_desc.visibility = View.GONE
            iv_desc_down.visibility = View.VISIBLE
            iv_desc_up.visibility = View.INVISIBLE
            ll_item.setOnClickListener {
                // The description's visibility is the only state: GONE means collapsed. Each tap
                // flips it along with the two arrows, and INVISIBLE keeps the hidden arrow's
                // space.
                if (tv_desc.visibility == View.GONE) {
                    iv_desc_down.visibility = View.INVISIBLE
                    iv_desc_up.visibility = View.VISIBLE
                    tv_desc.visibility = View.VISIBLE
                } else {
                    iv_desc_down.visibility = View.VISIBLE
                    iv_desc_up.visibility = View.INVISIBLE
                    tv_desc.visibility = View.GONE
                }
            }
        }

    }
}
