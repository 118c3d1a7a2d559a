/*
 * Shows a list of plain strings, one per row, by writing each string into the tvDesc text of an
 * inflated MineItemLevelPopularityBinding row.
 */
package com.lorrero.dascom.module_mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.module_mine.databinding.MineItemLevelPopularityBinding

/**
 * mdata is a mutable ArrayList held by reference, so changes to it reach the screen only after the
 * adapter is notified.
 */
class LevelPopularityAdapter(var mdata: ArrayList<String>) : RecyclerView.Adapter<LevelPopularityAdapter.LevelPopularityHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelPopularityHolder {
        val binding = MineItemLevelPopularityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LevelPopularityHolder(binding)
    }

    override fun getItemCount(): Int {
        return mdata.size
    }

    override fun onBindViewHolder(holder: LevelPopularityHolder, position: Int) {
        // The position stays below mdata.size because getItemCount reports that size.
        holder.bind(mdata.get(position))
    }

     class LevelPopularityHolder(var binding: MineItemLevelPopularityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data : String) {
            binding.tvDesc.text = data
        }
    }
}
