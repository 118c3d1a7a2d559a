/*
 * Lists MyMedalList.GrowupM entries with the same row layout as CompetitionExclusiveAdapter. Each
 * row shows the entry's name and gets a new MedalAdapter built from the entry's mdata, its type
 * and "1". onBindViewHolder passes the item at each position to the holder's bind.
 */
package com.lorrero.dascom.module_mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_http.response.mine.MyMedalList
import com.lorrero.dascom.module_mine.databinding.MineItemGrowthProcessBinding

class GrowthProcessAdapter(var dataList: List<MyMedalList.GrowupM>) : RecyclerView.Adapter<GrowthProcessAdapter.GrowthProcessViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GrowthProcessViewHolder {
        val binding = MineItemGrowthProcessBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GrowthProcessViewHolder(binding)
    }
    class GrowthProcessViewHolder(var binding: MineItemGrowthProcessBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(growupM : MyMedalList.GrowupM) {
            binding.tvName.text = growupM.name
            // Unlike the competition rows, the entry's own type is passed on here, and the new
            // inner adapter replaces any adapter left from the row's earlier use.
            val adapter = MedalAdapter(growupM.mdata, growupM.type, "1")
            binding.rvMedal.adapter = adapter
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: GrowthProcessViewHolder, position: Int) {
        // The RecyclerView only asks for positions from 0 up to one less than the size that
        // getItemCount reports.
        holder.bind(dataList[position])
    }
}
