/*
 * Shows DaySignMain entries as text with an icon drawn above it and reports taps by position to an
 * optional OnItemClick. The callback is copied into each holder when onCreateViewHolder makes it.
 * setItemClick therefore has to run before holders are created, because holders made earlier keep
 * a null callback. bind sets the text, the icon and the click listener each time a row is bound.
 */
package com.lorrero.dascom.module_community.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.module_community.databinding.CommunityItemDaySignMainBinding
import com.lorrero.dascom.module_community.entity.DaySignMain

class DaySignMainAdapter(var data: ArrayList<com.lorrero.dascom.module_community.entity.DaySignMain>) :
    RecyclerView.Adapter<DaySignMainAdapter.DaySignMainViewHolder>() {

    /**
     * Stays null until setItemClick; while it is null, tapping a row does nothing.
     */
    var onItemClick: OnItemClick? = null

    fun setItemClick(onItemClick: OnItemClick) {
        this.onItemClick = onItemClick
    }

    interface OnItemClick {
        /**
         * Receives the position that was passed to bind for the tapped row.
         */
        fun callBack(position: Int);
    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): DaySignMainViewHolder {
        val binding = CommunityItemDaySignMainBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        // The holder stores the callback as it is at this moment; it does not read later changes
        // to onItemClick.
        return DaySignMainViewHolder(binding, onItemClick)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        daySignMainViewHolder: DaySignMainViewHolder,
        position: Int
    ) {
        daySignMainViewHolder.bind(data[position], position)
    }

    class DaySignMainViewHolder(
        var binding: CommunityItemDaySignMainBinding,
        var onItemClick: OnItemClick?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(daySignMain: DaySignMain, position: Int) {
            binding.tvItem.text = daySignMain.desc
            val drawable: Drawable =
                binding.tvItem.resources.getDrawable(daySignMain.idResource)
            // setCompoundDrawables does not measure the drawable, so without these bounds it has
            // zero size and is not drawn.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // The drawable goes in the top slot, so the icon sits above the text.
            binding.tvItem.setCompoundDrawables(null, drawable, null, null)
            binding.tvItem.setOnClickListener {
                if (onItemClick != null && onItemClick != null) {
                    onItemClick!!.callBack(position)
                }
            }
        }
    }
}
