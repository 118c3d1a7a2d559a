/*
 * Shows medal groups. Each row has the group's name and a nested RecyclerView filled by an
 * InnerMyMedalAdapter built from that group's mdata. The outer list is read-only and has no click
 * handling.
 */
package com.lorrero.dascom.module_mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_http.response.mine.MyMedalAll
import com.lorrero.dascom.module_mine.databinding.MineItemMedalAllBinding

class MyMedalAdapter(var data: List<MyMedalAll.Medal>) :
    RecyclerView.Adapter<MyMedalAdapter.MyMedalViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMedalViewHolder {
        val itemViewBinding =
            MineItemMedalAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyMedalViewHolder(itemViewBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class MyMedalViewHolder(var binding: MineItemMedalAllBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dataItem: MyMedalAll.Medal) {
            binding.tvName.text = dataItem.name
            val innerMyMedalAdapter =
                InnerMyMedalAdapter(dataItem.mdata)
            binding.rvMedal.adapter = innerMyMedalAdapter
        }
    }

    override fun onBindViewHolder(holder: MyMedalViewHolder, position: Int) {
        val dataItem = data[position]
        holder.bind(dataItem)
    }
}
