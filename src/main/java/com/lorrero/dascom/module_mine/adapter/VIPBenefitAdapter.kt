/*
 * Supplies rows for an AdapterView from a list of VIPBenefit items, each row showing an icon
 * resource, a title and a description. A row is inflated only when no view is passed in. The new
 * row's BenefitViewHolder is stored as the view's tag and read back when that view comes in again,
 * so a reused row only rebinds its three fields.
 */
package com.lorrero.dascom.module_mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lorrero.dascom.module_mine.activity.VIPDetailsActivity
import com.lorrero.dascom.module_mine.databinding.VipServiceItemBinding

class VIPBenefitAdapter(
    val mContext: Context,
    var benefits: List<VIPDetailsActivity.VIPBenefit>
) : BaseAdapter() {

    override fun getCount(): Int {
        return benefits.size
    }

    override fun getItem(position: Int): Any {
        return benefits[position]
    }

    /**
     * Positions serve as ids, so an id follows the position, not the benefit, if the list is
     * reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val binding: VipServiceItemBinding?
        if (convertView == null) {
            binding = VipServiceItemBinding.inflate(
                LayoutInflater.from(
                    parent?.context
                ), parent, false
            )
            val holder: BenefitViewHolder = BenefitViewHolder(binding)
            convertView = binding.root
            convertView.setTag(holder)
        } else {
            // A passed-in view is expected to be one created by this method, since its tag is cast
            // to BenefitViewHolder without a check.
            binding = (convertView.getTag() as BenefitViewHolder).binding
        }
        val benefit = benefits.get(position)
        binding?.rightImage?.setImageResource(benefit.icon)
        binding?.tvRightsTitle?.text = benefit.title
        binding?.tvRightsContent?.text = benefit.description
        return binding!!.root
    }

    class BenefitViewHolder(val binding: VipServiceItemBinding) {
        val rightImage: ImageView = binding.rightImage
        val tvRightsTitle: TextView = binding.tvRightsTitle
        val tvRightsContent: TextView = binding.tvRightsContent
    }
}
