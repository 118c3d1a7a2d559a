/*
 * Shows recommendation labels as checkable items where at most one is checked at a time. A tap
 * stores the tapped position in selectPosition and redraws every row, so only that row stays
 * checked. The tapped label's id, converted with toInt, is then written to the owning
 * RecommendSquareActivity's labelid, and selectFlagRefresh is called so the activity reloads for
 * that label.
 */
package com.lorrero.dascom.module_compete.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_http.response.compete.CompeteRecommend
import com.lorrero.dascom.module_compete.activity.RecommendSquareActivity
import com.lorrero.dascom.module_compete.databinding.CompeteItemRecommendFlagBinding

class RecommendFlagAdapter(
    var context: RecommendSquareActivity,
    var data: List<CompeteRecommend.RecommendLabel>
) : RecyclerView.Adapter<RecommendFlagAdapter.RecommendFlagViewHolder>() {

    inner class RecommendFlagViewHolder(val binding: CompeteItemRecommendFlagBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * -1 matches no index, so no item is checked until the first tap.
     */
    var selectPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendFlagViewHolder {
        val binding = CompeteItemRecommendFlagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecommendFlagViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecommendFlagViewHolder, position: Int) {
        holder.binding.cbText.text = data[position].name
        // Both branches set isChecked so a recycled view never keeps the checked state of the row
        // it showed before.
        if (selectPosition == position) {
            holder.binding.cbText.isChecked = true
        } else {
            holder.binding.cbText.isChecked = false
        }

        holder.binding.cbText.setOnClickListener {
            selectPosition = position
            notifyDataSetChanged()
            // When id is null, the check still moves, but the activity keeps its previous labelid
            // and is not refreshed.
            data[position].id?.toInt()
                ?.let { labelId ->
                    context.labelid = labelId
                    // labelid is assigned first so it already holds the new value when
                    // selectFlagRefresh runs.
                    context.selectFlagRefresh()
                }
        }
    }
}
