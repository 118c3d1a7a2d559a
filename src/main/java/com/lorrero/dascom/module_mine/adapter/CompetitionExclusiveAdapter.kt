/*
 * Shows one row per MyMedalList.OtherM entry by inflating the shared growth-process row layout,
 * writing the entry's name, and giving the row's nested medal list a new MedalAdapter built from
 * the entry's mdata, an empty string and "2". onCreateViewHolder builds the holders, and
 * onBindViewHolder hands the item at each position to the holder's bind.
 */
package com.lorrero.dascom.module_mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_http.response.mine.MyMedalList
import com.lorrero.dascom.module_mine.databinding.MineItemGrowthProcessBinding

class CompetitionExclusiveAdapter(var dataList: List<MyMedalList.OtherM>) : RecyclerView.Adapter<CompetitionExclusiveAdapter.CompetitionExclusiveHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionExclusiveHolder {
        val binding = MineItemGrowthProcessBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompetitionExclusiveHolder(binding, dataList)
    }
    class CompetitionExclusiveHolder(var binding: MineItemGrowthProcessBinding, var dataList: List<MyMedalList.OtherM>)
        : RecyclerView.ViewHolder(binding.root) {
            fun bind(otherM : MyMedalList.OtherM) {
                binding.tvName.text = otherM.name
                // A new MedalAdapter replaces the row's inner adapter on every bind, so a recycled
                // row shows only the current entry's medals; GrowthProcessAdapter passes the
                // entry's type and "1" at this spot instead.
                val adapter = MedalAdapter(otherM.mdata, "", "2")
                binding.rvMedal.adapter = adapter
            }
    }

    override fun getItemCount(): Int {
        // The row count reads dataList directly, and dataList is a var, so after a new list is
        // assigned the RecyclerView shows it only once a notify method is called.
        return dataList.size
    }

    override fun onBindViewHolder(holder: CompetitionExclusiveHolder, position: Int) {
        holder.bind(dataList[position])
    }
}
