/*
 * Lists labels, each with text and a local drawable, and reports taps to an optional listener.
 * certifiedCallback stores the listener. Each bind adds a click handler that passes the position
 * and that item's Ismember value, and taps made while no listener is set are ignored.
 */
package com.lorrero.dascom.module_mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.module_mine.databinding.MineItemLabelBinding
import com.lorrero.dascom.module_mine.entity.MineLabel

class MineLabelAdapter(var mContext: Context, var data: ArrayList<MineLabel>) :
    RecyclerView.Adapter<MineLabelAdapter.MineFlagViewHolder>() {

    /**
     * Stays null until certifiedCallback is called. The click handler reads it at tap time, so a
     * listener set later also works for rows that are already bound.
     */
    var onCertifiedCallback: CertifiedCallback? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineFlagViewHolder {
        val itemViewBinding =
            MineItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets mContext from the adapter, while inflation uses the parent's context.
        return MineFlagViewHolder(itemViewBinding, mContext)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class MineFlagViewHolder(var itemViewBinding: MineItemLabelBinding, val context: Context) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bind(dataItem: MineLabel) {
            itemViewBinding.tvVipLabelContent.text = dataItem.text
            // ids is used as a drawable resource id.
            itemViewBinding.imageVipBenefits.setImageResource(dataItem.ids)
        }
    }

    override fun onBindViewHolder(holder: MineFlagViewHolder, position: Int) {
        val dataItem = data[position]
        holder.bind(dataItem)
        holder.itemViewBinding.rlItem.setOnClickListener {
            if (onCertifiedCallback != null) {
                // position comes from this bind, but data is read again when the tap happens, so
                // Ismember reflects the list at that moment.
                onCertifiedCallback!!.callback(position, data[position].Ismember)
            }
        }
    }

    fun certifiedCallback(onCertifiedCallback: CertifiedCallback) {
        this.onCertifiedCallback = onCertifiedCallback
    }

    interface CertifiedCallback {
        fun callback(position: Int, ismember: String)
    }
}
