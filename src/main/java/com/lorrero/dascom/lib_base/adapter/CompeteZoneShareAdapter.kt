/*
 * RecyclerView adapter that shows strings as numbered rows, each with its 1-based number and its
 * text. A null list shows no rows.
 */
package com.lorrero.dascom.lib_base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.databinding.CompeteItemZoneShareBinding

class CompeteZoneShareAdapter(onData: List<String>?) :
    RecyclerView.Adapter<CompeteZoneShareAdapter.CompeteZoneShareViewHolder>() {
    /**
     * Reassigning data does not refresh the list by itself, so callers must also notify the
     * adapter.
     */
    var data = onData

    inner class CompeteZoneShareViewHolder(itemView: CompeteItemZoneShareBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompeteZoneShareViewHolder {
        return CompeteZoneShareViewHolder(
            CompeteItemZoneShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder never runs for it.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: CompeteZoneShareViewHolder, position: Int) {
        // Numbers start at 1, so position 0 shows "1" and position 2 shows "3".
        holder.binding.zoneShareTipOne.text = (position + 1).toString()
        holder.binding.zoneShareTipOneContent.text = data?.get(position) ?: ""
    }
}
