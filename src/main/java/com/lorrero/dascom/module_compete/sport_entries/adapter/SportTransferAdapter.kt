/*
 * Lists group members for a single-choice transfer. Tapping a row records its position and redraws
 * the list, so only that row shows a checked box and a transfer button. The button passes the
 * chosen member to the hosting activity's showDialogHint.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.compete.GeoupUserList
import com.lorrero.dascom.module_compete.databinding.ItemSportTransferTeamBinding
import com.lorrero.dascom.module_compete.sport_entries.activity.SportTransferTeamActivity

class SportTransferAdapter(var activity: Activity,var list: List<GeoupUserList.ArrList>) :
    RecyclerView.Adapter<SportTransferAdapter.SportTransferViewHolder>() {

    /**
     * -1 means no row is selected, so every row starts unchecked with the transfer button hidden.
     */
    var selectPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SportTransferViewHolder {
        val binding = ItemSportTransferTeamBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SportTransferViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SportTransferViewHolder, position: Int) {
        holder.binding.tvName.text = list[position].nickname
        GlideUtils.displayNormal(
            holder.binding.cvHeader.context,
            holder.binding.cvHeader as ImageView,
            list[position].logo
        )

        if (selectPosition == position) {
            holder.binding.rbCheckbox.isChecked = true
            holder.binding.tvTransfer.visibility = View.VISIBLE
        } else {
            holder.binding.rbCheckbox.isChecked = false
            holder.binding.tvTransfer.visibility = View.GONE
        }

        // The cast throws ClassCastException if the adapter was built with any other activity.
        holder.binding.tvTransfer.setOnClickListener {
            (activity as SportTransferTeamActivity).showDialogHint(list[position])
        }

        holder.binding.rlItem.setOnClickListener {
            // The position was captured at bind time. The full refresh rebinds every row, which
            // unchecks the previously selected one.
            selectPosition = position
            notifyDataSetChanged()
        }
    }

    inner class SportTransferViewHolder(var binding: ItemSportTransferTeamBinding) :
        RecyclerView.ViewHolder(binding.root)
}
