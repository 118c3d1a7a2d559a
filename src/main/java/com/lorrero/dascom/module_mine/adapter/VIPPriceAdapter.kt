/*
 * Lists VIP plans in a RecyclerView and tracks one selected plan, whose row gets the bg_vip_plans
 * background while the others get the unselected one. Each bind fills the row's prices and name,
 * shows the custom line only under the last row and installs a click listener. A tap on an
 * unselected row moves the selection and rebinds the old and new rows. It then reports the new
 * position through the registered CertifiedCallback.
 */
package com.lorrero.dascom.module_mine.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_http.response.UserVipPackageResponse
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.databinding.VipItemPlansBinding
import java.util.ArrayList

class VIPPriceAdapter(var mContext: Context, var data: ArrayList<UserVipPackageResponse>) :
    RecyclerView.Adapter<VIPPriceAdapter.PriceViewHolder>() {
    interface CertifiedCallback {
        fun callback(position: Int)
    }

    /**
     * Holds at most one listener; registering again through certifiedCallback replaces the
     * previous one. With none set, a selection change is not reported.
     */
    var onCertifiedCallback: CertifiedCallback? = null

    fun certifiedCallback(onCertifiedCallback: CertifiedCallback) {
        this.onCertifiedCallback = onCertifiedCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        return PriceViewHolder(
            VipItemPlansBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), mContext
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        val data = data[position]
        holder.bind(data)

        if (position == selectedPlanPosition) {
            holder.planBinding.rlVipItem.setBackgroundResource(R.drawable.bg_vip_plans)
        } else {
            holder.planBinding.rlVipItem.setBackgroundResource(R.drawable.bg_vip_plans_unselect)
        }


        // For a list of 4 plans, only position 3 shows the line.
        if (position == this.data.size - 1) {
            holder.planBinding.customLine.visibility = View.VISIBLE
        } else {
            holder.planBinding.customLine.visibility = View.GONE
        }

        holder.planBinding.rlVipItem.setOnClickListener {
            // Example: with plan 0 selected, tapping plan 2 sets the selection to 2, rebinds rows
            // 0 and 2 so their backgrounds swap, then calls callback(2); tapping plan 2 again does
            // nothing.
            if (selectedPlanPosition != position) {
                val oldSelectedPosition: Int = selectedPlanPosition
                selectedPlanPosition = position
                notifyItemChanged(oldSelectedPosition)
                notifyItemChanged(selectedPlanPosition)
                onCertifiedCallback?.callback(position)
            }
        }

    }

    class PriceViewHolder(var planBinding: VipItemPlansBinding, val context: Context) :
        RecyclerView.ViewHolder(planBinding.root) {


        fun bind(planBean: UserVipPackageResponse) {

            // Example: originalPrice 3000 and price 2500 give 500, so the original price is shown,
            // along with the tag if it is non-empty. Equal prices give 0 and hide both, with
            // INVISIBLE keeping the original price's space.
            if ((planBean.originalPrice - planBean.price!!) <= 0) {
                planBinding.tvOriginalPrice.visibility = View.INVISIBLE
                planBinding.valueOffer.visibility = View.GONE
            } else {
                planBinding.tvOriginalPrice.visibility = View.VISIBLE
                if (planBean.tag.isNotEmpty()) {
                    planBinding.valueOffer.visibility = View.VISIBLE
                    planBinding.valueOffer.text = planBean.tag
                } else {
                    planBinding.valueOffer.visibility = View.GONE
                }
            }
            planBinding.vipCharge.text =
                CommonUtils.convertFenToYuan(planBean.price)
            planBinding.vipType.text = planBean.name
            planBinding.tvOriginalPrice.text =
                String.format(
                    context.resources.getString(R.string.original_price),
                    CommonUtils.convertFenToYuan(planBean.originalPrice)
                )
            // This adds strike-through to the existing paint flags, keeping antialiasing.
            planBinding.tvOriginalPrice.paint.flags =
                planBinding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        }


    }

    /**
     * Starts at 0, so the first plan is shown as selected before any tap.
     */
    private var selectedPlanPosition = 0

}
