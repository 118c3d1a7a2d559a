/*
 * Shows a list of plain strings in a RecyclerView, one inflated gift-info row per entry, with each
 * string written into that row's description text.
 */
package com.lorrero.dascom.module_health.shop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.databinding.BottomGoodsGiftInfoItemBinding

class GiftAdapter(var data: List<String>) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding = BottomGoodsGiftInfoItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false);
        return GiftViewHolder(binding);
    }

    override fun getItemCount(): Int {
        // The count follows whatever list data currently holds, so after assigning a new list a
        // notify call is needed before the view shows it.
        return data.size
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.binding.tvDesc.text = data[position]
    }

    inner class GiftViewHolder(var binding: BottomGoodsGiftInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
