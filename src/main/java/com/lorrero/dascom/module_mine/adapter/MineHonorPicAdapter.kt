/*
 * Shows a row of medal icons from a read-only list of Medal items. Each icon loads its picurl
 * through GlideUtils, with a default medal drawable passed alongside it. Items have no click
 * handling. When data changes, the caller must notify the adapter.
 */
package com.lorrero.dascom.module_mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.Medal
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.databinding.MineItemHonorPicBinding

class MineHonorPicAdapter(var data: List<Medal>) :
    RecyclerView.Adapter<MineHonorPicAdapter.MineHonorPicViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineHonorPicViewHolder {
        val itemViewBinding =
            MineItemHonorPicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MineHonorPicViewHolder(itemViewBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class MineHonorPicViewHolder(var itemViewBinding: MineItemHonorPicBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bind(dataItem: Medal) {
            GlideUtils.displayCustomIcon(
                itemViewBinding.ivIcon.context,
                itemViewBinding.ivIcon,
                dataItem.picurl,
                R.drawable.base_default_xunzhang
            )
        }
    }

    /**
     * Binding sets only the image, so a recycled holder always has its icon replaced.
     */
    override fun onBindViewHolder(holder: MineHonorPicViewHolder, position: Int) {
        val dataItem = data[position]
        holder.bind(dataItem)
    }
}
