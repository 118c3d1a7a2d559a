/*
 * Lists area entries as full-width images whose height is fixed from the screen width when the
 * adapter is created. Each bind applies that height to the image's layout params before loading
 * listImg through GlideUtils. A tap passes the row's UareaList to
 * SwitchPrefectureActivity.updateAreaId, so the activity passed in must be a
 * SwitchPrefectureActivity or the cast throws on the first tap.
 */
package com.lorrero.dascom.module_compete.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_http.response.compete.UareaList
import com.lorrero.dascom.module_compete.activity.SwitchPrefectureActivity
import com.lorrero.dascom.module_compete.databinding.CompeteItemSwitchPrefectureBinding

import java.util.ArrayList

class SwitchPrefectureAdapter(
    var activity: Activity,
    var data: ArrayList<UareaList>
) : RecyclerView.Adapter<SwitchPrefectureAdapter.SwitchPrefectureViewHolder>() {

    inner class SwitchPrefectureViewHolder(var binding: CompeteItemSwitchPrefectureBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * For example, a 1080px screen at density 3 subtracts 90px, giving a width of 990 and a height
     * of 990 * 92 / 345 = 264.
     */
    val width = CommonUtils.getScreenWidth() - CommonUtils.dip2px(30f)
    val height = width * 92 / 345

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchPrefectureViewHolder {
        val binding = CompeteItemSwitchPrefectureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SwitchPrefectureViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: SwitchPrefectureViewHolder, position: Int) {
        // The height is set on every bind, so every row, including a recycled one, gets the same
        // computed height.
        holder.binding.ivImg.layoutParams.height = height
        GlideUtils.displayNormal(holder.binding.ivImg, holder.binding.ivImg, data[position].listImg)

        holder.binding.rlItem.setOnClickListener {
            // The item is read from data when the tap happens, not when the row is bound.
            val area = data[position]
            (activity as SwitchPrefectureActivity).updateAreaId(area)
        }
    }
}
