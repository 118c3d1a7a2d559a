/*
 * Shows active users as a single-choice list. selectIndex holds the chosen adapter position, with
 * -1 meaning none, and each bind checks the box only on the row at that position.
 */
package com.lorrero.dascom.module_compete.adapter

import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_http.response.compete.ActiveUsersResponse
import com.lorrero.dascom.module_compete.R

class PkObjectAdapter : BaseQuickAdapter<ActiveUsersResponse, BaseViewHolder>(R.layout.item_pk_object) {
    var selectIndex: Int = -1
    lateinit var layoutManager: LinearLayoutManager


    override fun convert(helper: BaseViewHolder, item: ActiveUsersResponse) {
        //设置初始状态
        val cb_select = helper.getView<CheckBox>(R.id.cb_select)
        cb_select.isChecked = item.isCheck
        // The tag holds this row's adapter position, so the next line checks the box exactly when
        // that position equals selectIndex.
        cb_select.tag = helper.adapterPosition
        cb_select.isChecked = cb_select.tag as Int == selectIndex

        helper.setText(R.id.tv_nick_name, item.nickname)
        Glide.with(mContext)
                .load(item.headpic)
                .placeholder(R.drawable.icon_defult_header)
                .error(R.drawable.icon_defult_header)
                .into(helper.getView<ImageView>(R.id.cv_header))

        helper.itemView.setOnClickListener {
            selectIndex = helper.adapterPosition
            // Redrawing every row is what unchecks the previously selected one, so only one box
            // stays checked.
            notifyDataSetChanged()

        }
    }


}
