/*
 * Shows weight-management articles as a list. Each row loads its picture through GlideUtils with a
 * default drawable, shows the title, an optional label and a line of post time and hit count, and
 * opens AdvertisePagerActivity when tapped. The adapter reads straight from the list given to its
 * constructor. New content therefore means replacing data and notifying the adapter.
 */
package com.lorrero.dascom.module_health.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.health.PhpWeightManage
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.activity.AdvertisePagerActivity
import com.lorrero.dascom.module_health.databinding.HealthItemWeightLearnKnowledgeBinding
import com.lorrero.dascom.module_health.fragment.WeightManagerFragment

class HealthZzsAdapter(var data: List<PhpWeightManage.DataXX>) :
    RecyclerView.Adapter<HealthZzsAdapter.HealthZzsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthZzsViewHolder {
        val binding = HealthItemWeightLearnKnowledgeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HealthZzsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HealthZzsViewHolder, position: Int) {
        GlideUtils.displayCustomIcon(
            holder.binding.ivImg.context, holder.binding.ivImg,
            data[position].picurl, R.drawable.base_defult_adv
        )
        holder.binding.tvTitle.text = data[position].title
        // An empty or null label hides the tag with INVISIBLE rather than GONE, so it keeps its
        // space and the row does not shift. Both branches set visibility because a recycled row
        // keeps its last value.
        if (TextUtils.isEmpty(data[position].lable)) {
            holder.binding.tvFlag.visibility = View.INVISIBLE
        } else {
            holder.binding.tvFlag.visibility = View.VISIBLE
            holder.binding.tvFlag.text = data[position].lable
        }
        holder.binding.tvDesc.text =
            "发表于" + data[position].posttime + " | 阅读量 " + data[position].hits


        holder.itemView.setOnClickListener(View.OnClickListener {
            // Sets the static flag on WeightManagerFragment before the article page is started.
            WeightManagerFragment.isRefresh = true
            val intent =
                Intent(holder.itemView.context, AdvertisePagerActivity::class.java)
            // The article url goes out under both AdvUrl and shareUrl, and the picture and title
            // go out as share extras. fromActivity carries the fixed string "7".
            intent.putExtra("AdvUrl", data[position].url)
            intent.putExtra("essayAid", data[position].aid)
            intent.putExtra(
                "fromActivity",
                "7"
            )
            intent.putExtra("shareUrl", data[position].url)
            intent.putExtra("ShareImg", data[position].picurl)
            intent.putExtra("ShareInfo", data[position].title)

            holder.itemView.context.startActivity(intent)
        })
    }

    override fun getItemCount(): Int {
        return data.size;
    }


    class HealthZzsViewHolder(val binding: HealthItemWeightLearnKnowledgeBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

}
