/*
 * Shows a list of strings as rows of styled text, parsing each one as HTML so any markup renders
 * as formatting rather than raw tags.
 */
package com.lorrero.dascom.module_health.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.module_health.databinding.HealthItemSportStepBinding

class ItemSportStepAdapter(var data: List<String>) :
    RecyclerView.Adapter<ItemSportStepAdapter.ItemSportStepViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSportStepViewHolder {
        val binding =
            HealthItemSportStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemSportStepViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return data.size;
    }

    override fun onBindViewHolder(
        holder: ItemSportStepViewHolder,
        position: Int
    ) {
        val s = data.get(position)

        // Flag 0 is the legacy parsing mode, and this two-argument fromHtml exists from API 24 on.
        holder.binding.tvFlag.text = Html.fromHtml(s, 0)

    }


    inner class ItemSportStepViewHolder(var binding: HealthItemSportStepBinding) :
        RecyclerView.ViewHolder(binding.root)

}
