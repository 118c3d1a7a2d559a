/*
 * Fills banner pages from Prestige records and picks, per page, between a limited-time card layout
 * and a plain text layout. The card layout is used when iscard is "1". It shows endtime and an
 * icon, then either a tappable instructions icon with leveltext (level 5 and up) or a sentence
 * built from lname and lval (below 5). Every page then takes its text color from textcolor and its
 * image from levelimg.
 */
package com.lorrero.dascom.module_mine.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.response.mine.ExperPresInfo.Prestige
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.databinding.MineItemPopularityBannerBinding
import com.youth.banner.adapter.BannerAdapter
import java.util.ArrayList

class PopularityBannerAdapter(datas: ArrayList<Prestige>, var mActivity: Activity) :
    BannerAdapter<Prestige, PopularityBannerAdapter.BannerViewHolder>(datas) {

    var lastHeight = 0

    inner class BannerViewHolder(var binding: MineItemPopularityBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            MineItemPopularityBannerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindView(holder: BannerViewHolder, data: Prestige, position: Int, size: Int) {

        holder.binding.let {
            // Only the exact string "1" counts as a card; any other value, including null, takes
            // the plain branch.
            if ("1" == data.iscard) {
                it.rlLimit.visibility = View.VISIBLE
                it.tvLimitDesc.text = data.endtime
                GlideUtils.displayNormal(it.ivIcon, it.ivIcon, data.levellog)
                // Example: level "5" or "7" gives the instructions icon and leveltext, while level
                // "4" hides the icon and shows the composed sentence.
                if (data.level.toInt() >= 5) {
                    it.ivInstructions.visibility = View.VISIBLE
                    holder.binding.ivInstructions.setOnClickListener {
                        ToastUtils.showCommonToastBg(data.popup)
                    }
                    it.tvDesc.text = data.leveltext
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the row lays out the
                    // same for both level ranges.
                    it.ivInstructions.visibility = View.INVISIBLE
                    it.tvDesc.text = "当前声望等级为【" + data.lname + "】，声望值为" + data.lval
                }
            } else {
                it.rlLimit.visibility = View.GONE
                it.tvDesc.text = data.leveltext
            }
            // If the color string cannot be parsed, parseColor throws; the exception is logged and
            // the text keeps the color it already had.
            try {
                it.tvDesc.setTextColor(Color.parseColor(data.textcolor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            GlideUtils.displayCustomIcon(
                holder.binding.ivImg.context,
                holder.binding.ivImg,
                data.levelimg,
                R.drawable.temp_ad_default
            )
        }
    }
}
