/*
 * Shows a list of PopularityData entries in a RecyclerView, one row per entry, with each row
 * rendering the entry's desc in a single text view. The adapter reads the shared data list
 * directly, so the list's size and order at bind time decide what is shown.
 */
package com.lorrero.dascom.module_mine.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.module_mine.databinding.MineItemPopularityBinding
import com.lorrero.dascom.module_mine.entity.PopularityData
import java.util.ArrayList

class PopularityAdapter(var data: ArrayList<PopularityData>) :
    RecyclerView.Adapter<PopularityAdapter.PopularityViewHolder>() {

    class PopularityViewHolder(var binding: MineItemPopularityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PopularityData) {
            // desc is parsed as HTML, so any markup in it is rendered as styled text instead of
            // being shown literally.
            binding.tvDesc.text = Html.fromHtml(data.desc)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularityViewHolder {
        return PopularityViewHolder(
            MineItemPopularityBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PopularityViewHolder, position: Int) {
        val data = data[position]
        holder.bind(data)

    }
}
