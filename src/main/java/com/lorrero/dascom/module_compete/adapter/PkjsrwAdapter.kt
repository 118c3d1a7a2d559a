/*
 * Lists an activity's tasks in a plain RecyclerView, one row per task, showing the type name, task
 * name, time and an icon loaded through GlideUtils. The row at the last index hides its divider
 * line so the list ends without a trailing separator.
 */
package com.lorrero.dascom.module_compete.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.ActiveInfoDetails
import com.lorrero.dascom.module_compete.databinding.CompeteItemJsrwBinding

/**
 * getItemCount and onBindViewHolder read data each time they run, so after assigning a new list
 * the adapter must be notified before rows update.
 */
class PkjsrwAdapter(var data: List<ActiveInfoDetails.Tasklist.Task>) : RecyclerView.Adapter<PkjsrwAdapter.PkjsrwViewHolder>() {
    class PkjsrwViewHolder(var binding: CompeteItemJsrwBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(task: ActiveInfoDetails.Tasklist.Task, isEnd: Boolean) {
            binding.tvRwName.text = task.typename
            binding.tvRwContent.text = task.taskname
            binding.tvTime.text = task.time
            GlideUtils.displayNormal(binding.ivIcon.context, binding.ivIcon, task.img)
            // Both branches set visibility because holders are reused, and a holder that showed
            // the last row may later show an earlier one.
            if (isEnd) {
                binding.line.viewLine.visibility = View.GONE
            } else {
                binding.line.viewLine.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PkjsrwViewHolder {
        val binding = CompeteItemJsrwBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PkjsrwViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PkjsrwViewHolder, position: Int) {
        holder.bind(data[position], position == data.size - 1)
    }
}
