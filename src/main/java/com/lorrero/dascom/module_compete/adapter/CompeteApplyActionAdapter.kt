/*
 * Shows theme rules as a single-choice image grid, where each row's image height is derived from
 * the screen width. The row at selectPosition gets a bordered image and a visible selected mark.
 * Tapping an image while canClick is true moves the selection, rebinds every row and passes the
 * chosen item to the registered ApplyActionClick. Tapping a row's text opens
 * ApplyForDetailActivity for that item's id.
 */
package com.lorrero.dascom.module_compete.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_http.response.ActiveThemeRuleResponse
import com.lorrero.dascom.module_compete.activity.ApplyForDetailActivity
import com.lorrero.dascom.module_compete.databinding.CompeteItemApplyActionBinding
import java.util.ArrayList

class CompeteApplyActionAdapter(val data: ArrayList<ActiveThemeRuleResponse.ResBean>) :
    RecyclerView.Adapter<CompeteApplyActionAdapter.CompeteApplyActionViewHolder>() {
    /**
     * Index of the selected row; it starts at 0, so the first item is shown selected before any
     * tap.
     */
    var selectPosition: Int = 0
    /**
     * When false, image taps neither change the selection nor reach the listener, but text taps
     * still open the detail screen.
     */
    var canClick: Boolean = true;
    companion object {
        //屏幕宽 - 边距 - 图片间隔 后平分
        val screenWidth: Int = (CommonUtils.getScreenWidth() - 44) / 2
        /**
         * Keeps a 165:117 width-to-height ratio with integer division, so 518 * 117 / 165 = 367.
         */
        var imgHeight: Int = screenWidth * 117 / 165;
    }

    var applyActionClick: ApplyActionClick?=null

    inner class CompeteApplyActionViewHolder(val binding: CompeteItemApplyActionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CompeteApplyActionViewHolder {
        val binding: CompeteItemApplyActionBinding =
            CompeteItemApplyActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompeteApplyActionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CompeteApplyActionViewHolder, position: Int) {
        // Set on every bind so that recycled rows also get the fixed height.
        holder.binding.themeRuleImage1.layoutParams.height = imgHeight

        if (position == selectPosition) {
            holder.binding.themeRuleSelected1.visibility = View.VISIBLE
            GlideUtils.displayBorderImage(
                holder.binding.themeRuleImage1,
                data[position].imgurl,
                holder.binding.themeRuleImage1,
                8,
                "#f58c28",
                2
            )
        } else {
            holder.binding.themeRuleSelected1.visibility = View.GONE
            GlideUtils.displayNormalCommon(
                holder.binding.themeRuleImage1.context,
                holder.binding.themeRuleImage1,
                data[position].imgurl
            )
        }

        holder.binding.themeRuleImage1.setOnClickListener {
            if (canClick) {
                selectPosition = position
                // Rebinds all rows so that the previously selected one loses its border and mark.
                notifyDataSetChanged()
                applyActionClick?.actionClick(data[position])
            }
        }

        holder.binding.themeRuleTv1.setOnClickListener {
            val intent: Intent =
                Intent(it.context, ApplyForDetailActivity::class.java)
            val id = data[position].id
            intent.putExtra("tid", id)
            it.context.startActivity(intent)
        }

    }

    interface ApplyActionClick {
        fun actionClick(resBean: ActiveThemeRuleResponse.ResBean)
    }

    fun onApplyActionClick(applyActionClick: ApplyActionClick) {
        this.applyActionClick = applyActionClick
    }
}
