/*
 * Lists the cards that can still be added, inflating one card item binding per row and filling it
 * with the card's name and its icon loaded through GlideUtils. Tapping a row's add icon passes
 * that card and its position back to the hosting activity. The activity is cast to
 * HealthCardActivity on every tap, so this adapter only works when hosted by that activity. The
 * activity is expected to change data and refresh the list after adding.
 */
package com.lorrero.dascom.module_health.version1.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.health.Card
import com.lorrero.dascom.module_health.databinding.HealthItemCard2Binding
import com.lorrero.dascom.module_health.version1.ui.HealthCardActivity

/**
 * 卡片管理添加适配器
 */
class HealthCardAddAdapter(
    mActivity: Activity,
    data: MutableList<Card.ShowCard>
) :
    RecyclerView.Adapter<HealthCardAddAdapter.HealthCardAddViewHolder>() {
    var data: MutableList<Card.ShowCard>
    var mActivity: Activity

    init {
        this.mActivity = mActivity
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthCardAddViewHolder {
        val binding: HealthItemCard2Binding = HealthItemCard2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return HealthCardAddViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HealthCardAddViewHolder, position: Int) {

        holder.binding.tvName.setText(data[position].cardName)

        GlideUtils.displayNoPlaceHolder(holder.binding.ivIcon.context,data[position].imageUrl,holder.binding.ivIcon)

        holder.binding.ivAdd.setOnClickListener {

            // The position is captured when the row is bound, so the list may have shrunk before
            // the tap. This check stops an out-of-range index from reaching data, for example
            // after the last card was removed but the row was not yet rebound.
            if (position < data.size ) {
                (mActivity as HealthCardActivity).addIcon(
                    data[position],
                    position
                )
            }
        }

    }


    inner class HealthCardAddViewHolder(binding: HealthItemCard2Binding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        var binding: HealthItemCard2Binding

        init {
            this.binding = binding
        }
    }

}
