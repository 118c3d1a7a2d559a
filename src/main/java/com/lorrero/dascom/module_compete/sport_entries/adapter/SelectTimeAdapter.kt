/*
 * Shows a single-choice list of time strings. Tapping a row stores its position in selectPosition
 * and rebinds every row, so only that row shows the checked box and the compete_shape_selet_time
 * background. The row's string is then passed to the host's updateTime. The fragment passed in
 * must be a SelectStartTimeFragment, because the click casts it without a check and throws
 * ClassCastException otherwise.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.CompeteItemSelectStartTimeBinding
import com.lorrero.dascom.module_compete.sport_entries.fragment.SelectStartTimeFragment

class SelectTimeAdapter(
    var activity: Fragment,
    var list: List<String>
) : RecyclerView.Adapter<SelectTimeAdapter.SelectTimeViewHolder>() {

    /**
     * -1 leaves every row unchecked until the first tap, and a caller may set it beforehand to
     * show an initial choice.
     */
    var selectPosition = -1

    inner class SelectTimeViewHolder(var binding: CompeteItemSelectStartTimeBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTimeViewHolder {
        return SelectTimeViewHolder(
            CompeteItemSelectStartTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SelectTimeViewHolder, position: Int) {
        holder.binding.tvTime.text = list[position]
        // Both branches set the checkbox and the background, so a recycled holder never keeps the
        // look of the row it showed before.
        if (selectPosition == position) {
            holder.binding.cbTime.isChecked = true
            holder.binding.llTime.setBackgroundResource(R.drawable.compete_shape_selet_time)
        } else {
            holder.binding.cbTime.isChecked = false
            holder.binding.llTime.setBackgroundResource(R.drawable.compete_shape_selet_time_un)
        }
        // The listener captures the position at bind time. That value stays correct while the list
        // changes only through full refreshes like the one below.
        holder.binding.llTime.setOnClickListener {
            selectPosition = position
            // Rebinding every row clears the old choice as well: with row 0 selected, tapping row
            // 2 unchecks row 0 and checks row 2.
            notifyDataSetChanged()
            (activity as SelectStartTimeFragment).updateTime(list[position])

        }

    }


}
