/*
 * Binds ProgressBean rows that show a value, its unit and a description, styled by the row's
 * adapter position. In bind, positions 0 and 1 get base_compete_item_bg_0 with color_333333 text.
 * Positions 2 and 3 get bg_1 with the same color. Positions 4 and 5 get bg_2 with color_46aa32
 * text, and every later position falls back to bg_1 with color_333333. Each call sets all three
 * styles, so a recycled holder never carries over the look of its previous position.
 * onBindViewHolder also attaches an item click listener that reports the bound position to the
 * OnClickListener set through finishingProgressOnClickListener.
 */
package com.lorrero.dascom.module_compete.newcompete.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.databinding.BaseFinishingProgressItemBinding
import com.lorrero.dascom.lib_http.response.compete.ProgressBean
import com.lorrero.dascom.module_compete.R

class FinishingProgressAdapter(var data: List<ProgressBean>) :
    RecyclerView.Adapter<FinishingProgressAdapter.FinishingProgressViewHolder>() {


    /**
     * Null until finishingProgressOnClickListener is called; taps are ignored while it is null.
     */
    var onClickListener: OnClickListener? = null
    interface OnClickListener{
        fun clickPosition(position:Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinishingProgressViewHolder {
        val progressItemBinding =
            BaseFinishingProgressItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return FinishingProgressViewHolder(progressItemBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FinishingProgressViewHolder, position: Int) {
        // position ranges over 0 until data.size, as reported by getItemCount.
        val progressBean = data.get(position)
        holder.bind(progressBean,position)
        // The lambda captures the position given to this bind and replaces any listener left by an
        // earlier bind of the recycled holder.
        holder.itemView.setOnClickListener {
            onClickListener?.clickPosition(position)
        }
    }

    fun finishingProgressOnClickListener(onClickListener: OnClickListener) {
         this.onClickListener = onClickListener
    }

    inner class FinishingProgressViewHolder(val binging: BaseFinishingProgressItemBinding) :
        RecyclerView.ViewHolder(binging.root) {

        fun bind(progressBean: ProgressBean, position: Int) {
            // Example: position 4 gives bg_2 and green text, position 1 gives bg_0 and dark text,
            // and position 7 reaches else and gives bg_1 and dark text.
            when (position) {
                0 -> {
                    binging.llProgress.setBackgroundResource(R.drawable.base_compete_item_bg_0)
                    binging.grsj.setTextColor(binging.grsj.context.resources.getColor(R.color.color_333333))
                    binging.tvDw.setTextColor(binging.tvDw.context.resources.getColor(R.color.color_333333))
                }
                1 -> {
                    binging.llProgress.setBackgroundResource(R.drawable.base_compete_item_bg_0)
                    binging.grsj.setTextColor(binging.grsj.context.resources.getColor(R.color.color_333333))
                    binging.tvDw.setTextColor(binging.tvDw.context.resources.getColor(R.color.color_333333))
                }
                2 -> {
                    binging.llProgress.setBackgroundResource(R.drawable.base_compete_item_bg_1)
                    binging.grsj.setTextColor(binging.grsj.context.resources.getColor(R.color.color_333333))
                    binging.tvDw.setTextColor(binging.tvDw.context.resources.getColor(R.color.color_333333))
                }
                3 -> {
                    binging.llProgress.setBackgroundResource(R.drawable.base_compete_item_bg_1)
                    binging.grsj.setTextColor(binging.grsj.context.resources.getColor(R.color.color_333333))
                    binging.tvDw.setTextColor(binging.tvDw.context.resources.getColor(R.color.color_333333))
                }
                4 -> {
                    binging.llProgress.setBackgroundResource(R.drawable.base_compete_item_bg_2)
                    binging.grsj.setTextColor(binging.grsj.context.resources.getColor(R.color.color_46aa32))
                    binging.tvDw.setTextColor(binging.tvDw.context.resources.getColor(R.color.color_46aa32))
                }
                5 -> {
                    binging.llProgress.setBackgroundResource(R.drawable.base_compete_item_bg_2)
                    binging.grsj.setTextColor(binging.grsj.context.resources.getColor(R.color.color_46aa32))
                    binging.tvDw.setTextColor(binging.tvDw.context.resources.getColor(R.color.color_46aa32))
                }
                else ->  {
                    binging.llProgress.setBackgroundResource(R.drawable.base_compete_item_bg_1)
                    binging.grsj.setTextColor(binging.grsj.context.resources.getColor(R.color.color_333333))
                    binging.tvDw.setTextColor(binging.tvDw.context.resources.getColor(R.color.color_333333))
                }
            }
            // tvDw is recolored together with grsj above, so the value and its unit always share
            // one color; the text is filled after the styling.
            binging.tvDw.text = progressBean.`Unit`
            binging.grsj.setText(progressBean.data)
            binging.tvMs.setText(progressBean.desc)
        }
    }
}
