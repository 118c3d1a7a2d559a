package com.lorrero.dascom.lib_base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.databinding.ShareChannelItemBinding

class ShareChannelsAdapter(var context: Context, onData: List<Int>?) :
    RecyclerView.Adapter<ShareChannelsAdapter.ShareChannelsViewHolder>() {
    var data = onData


    inner class ShareChannelsViewHolder(itemView: ShareChannelItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShareChannelsViewHolder {
        return ShareChannelsViewHolder(
            ShareChannelItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * setShareChannelsListener must be called before any tap, or the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareCListener: ShareChannelsListener
    override fun onBindViewHolder(holder: ShareChannelsViewHolder, position: Int) {
        // Each entry in data is a drawable resource id, not an index.
        holder.binding.shareImage.setImageDrawable(context.resources.getDrawable(data!![position]))
        // The first item shows only its start line and the last only its end line. A single item
        // counts as first, so only its start line shows.
        if (position == 0) {
            // The other line is reset in these branches, so a recycled view does not keep a line
            // left visible from an earlier position.
            holder.binding.startLine.visibility = View.VISIBLE
            holder.binding.endLine.visibility = View.GONE
        } else if (position == data!!.size - 1) {
            holder.binding.startLine.visibility = View.GONE
            holder.binding.endLine.visibility = View.VISIBLE
        } else {
            holder.binding.startLine.visibility = View.GONE
            holder.binding.endLine.visibility = View.GONE
        }

        holder.binding.shareImage.setOnClickListener {
            // The captured position is the one at bind time; it can go stale if items move without
            // a rebind.
            shareCListener.shareChannel(position)
        }
    }

    interface ShareChannelsListener {
        fun shareChannel(position: Int)
    }

    fun setShareChannelsListener(shareListener: ShareChannelsListener) {
        shareCListener = shareListener
    }
}
