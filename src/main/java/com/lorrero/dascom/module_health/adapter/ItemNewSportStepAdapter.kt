/*
 * Shows the step-detail labels of a daily walk record. Each label's text is split around its
 * numeric value, so the number and the words around it land in separate views.
 */
package com.lorrero.dascom.module_health.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_http.response.NewSportDailyResponse
import com.lorrero.dascom.module_health.databinding.HealthNewItemSportStepBinding

/**
 * 描 述：首页-健步走-日数据-步数详情适配器
 */
class ItemNewSportStepAdapter(var data: List<NewSportDailyResponse.ListBean.WalkDetailBean.StepsLabelBean>) :
    RecyclerView.Adapter<ItemNewSportStepAdapter.ItemNewSportStepViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemNewSportStepViewHolder {
        val binding =
            HealthNewItemSportStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemNewSportStepViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: ItemNewSportStepViewHolder,
        position: Int
    ) {
        val bean = data[position]
        // All three fields are cleared first, so a recycled row never keeps the previous label
        // when this one has no text or no match.
        holder.binding.tvContent.setText("")
        holder.binding.tvStepNum.setText("")
        holder.binding.tvStepUnit.setText("")
        if (bean.labelText != null && bean.labelText.length > 0) {
            // For labelText "walked 8000 steps" and labelValue 8000, the split gives "walked " and
            // " steps". If the value occurs more than once, only the first two parts are shown.
            val split = bean.labelText.split(bean.labelValue.toString())
            // If the value is not found in the text, the split yields one part and the row is left
            // blank.
            if (split.size >= 2) {
                holder.binding.tvContent.setText(split[0])
                holder.binding.tvStepNum.setText(bean.labelValue.toString())
                holder.binding.tvStepUnit.setText(split[1])
            }

        }


    }


    inner class ItemNewSportStepViewHolder(var binding: HealthNewItemSportStepBinding) :
        RecyclerView.ViewHolder(binding.root)

}
