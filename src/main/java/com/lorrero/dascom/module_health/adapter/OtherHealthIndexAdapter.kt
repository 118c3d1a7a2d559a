/*
 * Lists other health index records. Each row shows its record time and a nested list of index
 * items bound by ItemOtherHealthIndexAdapter.
 */
package com.lorrero.dascom.module_health.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_http.response.DataX
import com.lorrero.dascom.module_health.R

/*
    其他健康指标
 */
class OtherHealthIndexAdapter :
    BaseQuickAdapter<DataX, BaseViewHolder>(R.layout.item_other_health_index) {

    override fun convert(viewHolder: BaseViewHolder, data: DataX?) {
        data?.let {
            //时间
            viewHolder.setText(
                R.id.tv_date,
                DateUtil.getDateStr("yyyy/MM/dd HH:mm:ss", 1000 * data.recordTime)
            )
            // With an empty index list the nested adapter is removed, so a recycled view
            // shows no other record's items.
            if (data.data.isNotEmpty()) {
                //指标内容列表
                val recy_data = viewHolder.getView<RecyclerView>(R.id.recy_data)
                // Every bind builds a new inner adapter and layout manager, so the nested list is
                // always rebuilt from this record's data and never reused.
                val itemOtherHealthIndexAdapter = ItemOtherHealthIndexAdapter()
                recy_data.layoutManager = LinearLayoutManager(mContext)
                recy_data.adapter = itemOtherHealthIndexAdapter
                itemOtherHealthIndexAdapter.addData(data.data)
            } else {
                viewHolder.getView<RecyclerView>(R.id.recy_data).adapter = null
            }
        }

    }

}
