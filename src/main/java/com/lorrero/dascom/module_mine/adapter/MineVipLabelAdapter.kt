/*
 * Shows the same kind of label row as MineLabelAdapter, inflated from the VIP label layout: each
 * item shows its text and a local drawable. certifiedCallback stores a listener in
 * onCertifiedCallback. Binding here sets the two views and adds no click handler.
 */
package com.lorrero.dascom.module_mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.module_mine.databinding.MineItemVipLabelBinding
import com.lorrero.dascom.module_mine.entity.MineLabel

class MineVipLabelAdapter(
    var mContext: Context,
    var data: ArrayList<MineLabel>
) :
    RecyclerView.Adapter<MineVipLabelAdapter.MineFlagViewHolder>() {

    var onCertifiedCallback: CertifiedCallback? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineFlagViewHolder {
        val itemViewBinding =
            MineItemVipLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets mContext from the adapter, while inflation uses the parent's context.
        return MineFlagViewHolder(itemViewBinding, mContext)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class MineFlagViewHolder(
        var itemVipViewBinding: MineItemVipLabelBinding,
        val context: Context
    ) :
        RecyclerView.ViewHolder(itemVipViewBinding.root) {
        fun bind(dataItem: MineLabel) {
            itemVipViewBinding.tvVipLabelContent.text = dataItem.text
            // ids is passed to setImageResource as a drawable resource id.
            itemVipViewBinding.imageVipBenefits.setImageResource(dataItem.ids)
        }
    }


    override fun onBindViewHolder(holder: MineFlagViewHolder, position: Int) {
        val dataItem = data[position]
        holder.bind(dataItem)

    }

    fun certifiedCallback(onCertifiedCallback: CertifiedCallback) {
        this.onCertifiedCallback = onCertifiedCallback
    }

    interface CertifiedCallback {
        fun callback(position: Int, ismember: String)
    }
}
