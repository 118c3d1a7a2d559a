/*
 * Binds function entries, each showing an icon, a name and an optional hint. The data is typed as
 * Any, and the type field decides the cast: 1 expects Active6Idex.Lgnrk and 2 expects
 * Active6Idex.Rgnrk. A tap copies the item's twelve fields into an Active6Idex.Gnrk. It then
 * passes that object, tagged with the type, to the OnClickItem registered through
 * setOnUserClickItem. Because both item kinds become a Gnrk, the listener handles a single class
 * whichever list was tapped.
 */
package com.lorrero.dascom.module_compete.newcompete.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.compete.Active6Idex
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.CompeteDetailFunctionItemBinding

/**
 * Every element of data must match the class chosen by type; a mismatched element throws
 * ClassCastException when it is bound.
 */
class CompeteDetailFunctionItemAdapter(var data: List<Any>, var type: Int) :
    RecyclerView.Adapter<CompeteDetailFunctionItemAdapter.FunctionItemViewHolder>() {

    /**
     * tag equals the adapter's type (1 or 2), and vals is a fresh Gnrk built from the tapped item.
     */
    interface OnClickItem {
        fun clickItem(tag: Int, vals: Active6Idex.Gnrk)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionItemViewHolder {
        val compete =
            CompeteDetailFunctionItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return FunctionItemViewHolder(compete)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FunctionItemViewHolder, position: Int) {
        val dataBean = data[position]
        holder.bindData(dataBean)
    }

    /**
     * Null until setOnUserClickItem is called; taps do nothing while it is null, because the call
     * uses a safe call.
     */
    var onClickItem: OnClickItem? = null
    fun setOnUserClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    inner class FunctionItemViewHolder(val binding: CompeteDetailFunctionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(dataBean: Any) {
            // Any type other than 1 or 2 binds nothing, so the holder keeps whatever it showed
            // before.
            if (type == 1) {
                val item: Active6Idex.Lgnrk = dataBean as Active6Idex.Lgnrk
                GlideUtils.displayCustomIcon(binding.ivImg.context,
                    binding.ivImg,
                    item.icon,
                    R.drawable.temp_ad_default
                )
                binding.tvName.text = item.name
                // The hint shows only when showtip is exactly the string "1"; null or any other
                // value hides it. Both branches set visibility, so a recycled row never keeps an
                // old hint.
                if ("1" == item.showtip) {
                    binding.tvHint.visibility = View.VISIBLE
                } else {
                    binding.tvHint.visibility = View.GONE
                }
                binding.rlItem.setOnClickListener {
                    // Arguments follow the Gnrk constructor order positionally; reordering them
                    // would silently put values in the wrong fields.
                    val vals = Active6Idex.Gnrk(
                        item.icon, item.id,
                        item.name, item.vals, item.sid, item.gid, item.showtip, item.lastpid,
                        item.url, item.wsjdurl, item.lotturl, item.rankurl
                    )
                    onClickItem?.clickItem(1, vals)
                }
            } else if (type == 2) {
                val item: Active6Idex.Rgnrk = dataBean as Active6Idex.Rgnrk
                GlideUtils.displayCustomIcon(binding.ivImg.context,
                    binding.ivImg,
                    item.icon,
                    R.drawable.temp_ad_default
                )
                binding.tvName.text = item.name
                if ("1" == item.showtip) {
                    binding.tvHint.visibility = View.VISIBLE
                } else {
                    binding.tvHint.visibility = View.GONE
                }
                // Same conversion as the type-1 branch, but the tag passed on is 2.
                binding.rlItem.setOnClickListener {
                    val vals = Active6Idex.Gnrk(
                        item.icon, item.id,
                        item.name, item.vals, item.sid, item.gid, item.showtip, item.lastpid,
                        item.url, item.wsjdurl, item.lotturl, item.rankurl
                    )
                    onClickItem?.clickItem(2, vals)
                }
            }
        }
    }
}
