/*
 * Shows a list of reminders, each row holding an icon and a description that is rendered as HTML.
 * The list is fixed when the adapter is created, and rows are inflated from
 * CompeteItemPreTimeBinding and filled by position.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.sport_entries.ConfirmTime
import com.lorrero.dascom.module_compete.databinding.CompeteItemPreTimeBinding

/**
 * Replacing list after the adapter is attached changes nothing on screen until a notify call
 * rebinds the rows.
 */
class PreStartTimeAdapter(var list: List<ConfirmTime.Remind>) :
    RecyclerView.Adapter<PreStartTimeAdapter.PreStartViewHolder>() {

    inner class PreStartViewHolder(var binding: CompeteItemPreTimeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreStartViewHolder {
        return PreStartViewHolder(
            CompeteItemPreTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size


    override fun onBindViewHolder(holder: PreStartViewHolder, position: Int) {
        // The item's icon value is handed to GlideUtils along with ivImg, which fills the row's
        // image.
        GlideUtils.displayNormal(holder.binding.ivImg, holder.binding.ivImg, list[position].icon)
        // desc is parsed as HTML, so markup in it shows as styled text rather than literal tags.
        holder.binding.tvDesc.text = Html.fromHtml(list[position].desc)
    }


}
