/*
 * Lists height records with two row layouts, chosen by each item's viewType: 0 shows the height
 * and record time, and 1 shows a no-more-data row that binds nothing. getItemViewType maps the
 * item field to a view type, and onCreateViewHolder picks the binding from it. onBindViewHolder
 * then casts the holder by asking getItemViewType again, so these three must stay in agreement.
 */
package com.lorrero.dascom.module_health.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_http.response.device.HeightInfo
import com.lorrero.dascom.module_health.databinding.HealthItemHeightBinding
import com.lorrero.dascom.module_health.databinding.HealthItemHeightNoMoreDataBinding

class HeightHistoryAdapter(var data: List<HeightInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * 继承后的重写方法之一。
     * 判断ViewHolder对象加载的是哪个类型的布局。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = HealthItemHeightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeightHistoryViewHolder(binding)
        } else {
            val binding = HealthItemHeightNoMoreDataBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeightHistoryViewHolder1(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val holderData = holder as HeightHistoryViewHolder
            holderData.bind(data[position])
        } else if (getItemViewType(position) == 1) {
            val holderData = holder as HeightHistoryViewHolder1
            holderData.bind(data[position])
        }
    }


    /**
     * A viewType other than 0 or 1 falls through to the RecyclerView default of 0, so such items
     * get the height layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (data[position].viewType == 0) {
            return 0;
        } else if (data[position].viewType == 1) {
            return 1;
        }
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return data.size;
    }


    class HeightHistoryViewHolder(var binding: HealthItemHeightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(heightInfo: HeightInfo) {
            binding.tvHeight.text = heightInfo.height
            try {
                // recordtime is parsed with toInt and scaled by 1000L into milliseconds, so
                // "1500000000" becomes 1500000000000L. Multiplying by a Long keeps the product
                // from overflowing Int.
                binding.tvTime.text = DateUtil.formatTime1(
                    heightInfo.recordtime.toInt() * 1000L,
                    "yyyy/MM/dd HH:mm:ss"
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    class HeightHistoryViewHolder1(var binding: HealthItemHeightNoMoreDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(heightInfo: HeightInfo) {
        }
    }

}
