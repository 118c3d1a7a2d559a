/*
 * Shows a list of assessment entries as rows with an image, title, description and a colored flag,
 * and opens a health screen chosen by the entry's type when a row is tapped. The constructor
 * supplies the context, the list and a color string. Each bind parses that color string again and
 * applies it to the flag's text and, when the flag background is a GradientDrawable, to its
 * outline. Types 1, 2 and 3 each open a different ARouter route, and type 3 also passes a page URL
 * that carries the stored user id.
 */
package com.lorrero.dascom.module_compete.compete_zone.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.ColorUtils
import com.lorrero.dascom.lib_http.UrlContanier
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.CompeteItemAssessmentListBinding

/**
 * Because colorValue is read on every bind, a new value affects only the rows bound after it
 * changes.
 */
class ZoneHealthAssessmentAdapter(
    var context: Context,
    var list: List<ZoneHomeInfo.TiceBean>,
    var colorValue: String
) :
    RecyclerView.Adapter<ZoneHealthAssessmentAdapter.ZoneAssessmentViewHolder>() {

    inner class ZoneAssessmentViewHolder(val binding: CompeteItemAssessmentListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneAssessmentViewHolder {
        val binding = CompeteItemAssessmentListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ZoneAssessmentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ZoneAssessmentViewHolder, position: Int) {
        val ticeBean = list[position]
        GlideUtils.displayCustomIcon(
            holder.binding.zoneIvImg.context,
            holder.binding.zoneIvImg as ImageView,
            ticeBean.img,
            R.drawable.temp_ad_default
        )
        holder.binding.zoneTvTitle.text = ticeBean.title
        holder.binding.zoneTvDesc.text = ticeBean.desc
        val parseColor =
            ColorUtils.parseColor(colorValue, context.resources.getColor(R.color.color_666666, null))
        holder.binding.zoneTvFlag.setTextColor(parseColor)
        // The one-dp stroke width is converted to whole pixels for the current screen density.
        val dimen = context.resources.getDimensionPixelSize(R.dimen.size_1dp)
        val background = holder.binding.zoneTvFlag.background
        if (background is GradientDrawable) {
            // mutate() gives this view its own drawable state, so setStroke does not recolor other
            // views that share the same background resource.
            background.mutate()
            background.setStroke(dimen, parseColor)
        }

        holder.itemView.setOnClickListener {
            val type = ticeBean.type
            // type is nullable, so a null type or any value other than 1, 2 or 3 makes the tap do
            // nothing.
            if (type != null && type == 1) {
                ARouter.getInstance()
                    .build("/module_health/WeightFatActivity")
                    .navigation()
            } else if (type != null && type == 2) {
                ARouter.getInstance()
                    .build("/module_health/temp4graph/NewBloodActivity")
                    .navigation()
            } else if (type != null && type == 3) {
                // The URL is built at tap time, so it carries the user id stored at that moment,
                // and it is handed to the next screen as "nextPageUrl".
                val url =
                    UrlContanier.php_base + "h5/weightManage/TagWTH.html?userid=" + LoginInfoSp.getInstance(
                        context
                    ).userId
                ARouter.getInstance()
                    .build("/module_health/activity/details/BodyRecordActivity")
                    .withString("nextPageUrl", url)
                    .navigation()
            }
        }

    }
}
