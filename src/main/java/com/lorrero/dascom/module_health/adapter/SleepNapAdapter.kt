/*
 * Lists nap records, one row each showing the nap's total and its start-end time, through a
 * view-binding RecyclerView adapter.
 */
package com.lorrero.dascom.module_health.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_db.entity.SleepWswInfo
import com.lorrero.dascom.module_health.databinding.HealthItemNapBinding

/**
 * data is a plain var, so assigning a new list does not redraw the rows until a notify call
 * follows.
 */
class SleepNapAdapter(var data: List<SleepWswInfo.NapBean>) :
    RecyclerView.Adapter<SleepNapAdapter.SleepNapViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SleepNapViewHolder {
        return SleepNapViewHolder(
            HealthItemNapBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SleepNapViewHolder, position: Int) {
        holder.binding.tvTime.text = data[position].total
        holder.binding.tvDesc.text = "${data[position].startTime}-${data[position].endTime}"
        // The divider is hidden only under the last row. It is set visible otherwise because
        // holders are reused.
        if (position == data.size - 1) {
            holder.binding.viewLine.visibility = View.INVISIBLE
        } else {
            holder.binding.viewLine.visibility = View.VISIBLE
        }
    }

    inner class SleepNapViewHolder(val binding: HealthItemNapBinding) :
        RecyclerView.ViewHolder(binding.root)
}
