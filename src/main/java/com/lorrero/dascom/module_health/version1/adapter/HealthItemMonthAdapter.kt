/*
 * Renders a grid of month cells, each keyed by a "year_month" string, and styles each cell by
 * whether it has data, is selected, or lies after the current month. Selection and the keys that
 * have data live in the companion object, so all adapter instances share them, and hasDataItem
 * should be set before binding. Tapping a cell whose parsed time is before now makes it
 * selectItem, rebinds the list and publishes its time to HeartYearFragment.selectTime.
 */
package com.lorrero.dascom.module_health.version1.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.databinding.HealthItemMonthLayoutBinding
import com.lorrero.dascom.module_health.version1.ui.HeartYearFragment
import java.util.Calendar

class HealthItemMonthAdapter(
    var data: List<String>
) :

    RecyclerView.Adapter<HealthItemMonthAdapter.HealthItemMonthViewHolder>() {
    companion object {
        /**
         * Compared with data entries by string equality, so it must use exactly the same key
         * format.
         */
        var selectItem: String = "" //选择的item
        /**
         * A key found here gets the orange text whatever its date.
         */
        var hasDataItem: List<String> = ArrayList()
    }

    inner class HealthItemMonthViewHolder(var binding: HealthItemMonthLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): HealthItemMonthViewHolder {
        val binding = HealthItemMonthLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HealthItemMonthViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(
        holder: HealthItemMonthViewHolder, position: Int
    ) {
        val itemValue = data[position]
        // Each entry needs at least one underscore: "<year>_7" yields month "7", while an entry
        // with no underscore throws at index 1, and non-numeric parts throw in parseInt.
        val itemYear = itemValue.split("_")[0]
        val itemMonth = itemValue.split("_")[1]
        holder.binding.tvMonth.text = itemMonth.plus("月")
        if (hasDataItem.contains(itemValue)) {
            holder.binding.tvMonth.setTextColor(Color.parseColor("#f58c28"))
        } else {
            //判断当前年或小于当前年的可以选择
            if (Integer.parseInt(itemYear) == Calendar.getInstance().get(Calendar.YEAR)){
               // Calendar.MONTH is zero-based, so adding 1 matches the one-based month in the key:
               // if MONTH returns 4, month 5 still counts as reached.
               if (Integer.parseInt(itemMonth) <= Calendar.getInstance().get(Calendar.MONTH)+1){
                   holder.binding.tvMonth.setTextColor(Color.parseColor("#333333"))
               } else {
                   holder.binding.tvMonth.setTextColor(Color.parseColor("#cccccc"))
               }
            } else if (Integer.parseInt(itemYear) < Calendar.getInstance().get(Calendar.YEAR)) {
                holder.binding.tvMonth.setTextColor(Color.parseColor("#333333"))
            } else{
                holder.binding.tvMonth.setTextColor(Color.parseColor("#333333"))
            }

        }

        // Only a current-year month after the current month gets no background (resource 0),
        // unless it is the selected cell.
        if (selectItem == data[position]) {
            holder.binding.tvMonth.setBackgroundResource(R.drawable.base_shape_bg_ffe6cd)
        } else {
            if (Integer.parseInt(itemYear) == Calendar.getInstance().get(Calendar.YEAR)){
                if (Integer.parseInt(itemMonth) <= Calendar.getInstance().get(Calendar.MONTH)+1){
                    holder.binding.tvMonth.setBackgroundResource(R.drawable.base_shape_bg_f1f1f1)
                } else {
                    holder.binding.tvMonth.setBackgroundResource(0)
                }
            } else if (Integer.parseInt(itemYear) < Calendar.getInstance().get(Calendar.YEAR)) {
                holder.binding.tvMonth.setBackgroundResource(R.drawable.base_shape_bg_f1f1f1)
            } else{
                holder.binding.tvMonth.setBackgroundResource(R.drawable.base_shape_bg_f1f1f1)
            }
        }
        holder.binding.tvMonth.setOnClickListener {
            // only months that have already started can be selected
            if (DateUtil.parseDateStr2Millis("yyyy_M", itemValue) < Calendar.getInstance().timeInMillis){
                selectItem = data[position]
                // Rebinds every cell, because the previously highlighted position is not tracked.
                notifyDataSetChanged()
                val parseDateStr2Millis = DateUtil.parseDateStr2Millis("yyyy_M", data[position])
                // The chosen time goes out only through this shared static field; no callback is
                // made here.
                HeartYearFragment.selectTime = parseDateStr2Millis
            }
        }

    }




}
