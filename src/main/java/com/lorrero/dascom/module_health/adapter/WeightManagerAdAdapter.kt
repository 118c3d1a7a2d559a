/*
 * Shows weight-management ads in a looping RecyclerView. Each row loads the ad image with a
 * default placeholder and fills the title, an optional tag and the subtitle. A tap hands a jump
 * parameter to Utils.advJump. With two or more ads the adapter reports a huge item count and maps
 * each index back into the list by modulo, so the same ads repeat as the user scrolls.
 */
package com.lorrero.dascom.module_health.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.base.AdJumpParam
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.response.health.WeightManage
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.databinding.HealthItemWeightManagerAdBinding

/**
 * 体重管理广告
 */
class WeightManagerAdAdapter(val data: List<WeightManage.Ad>) :
    RecyclerView.Adapter<WeightManagerAdAdapter.ImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            HealthItemWeightManagerAdBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position1: Int) {
        // An empty list binds nothing. getItemCount returns 0 in that case.
        if (data.size > 0) {
            // For example, with 3 ads, index 7 binds data[1] because 7 % 3 is 1.
            val position = position1 % data.size
            var ad: WeightManage.Ad = data[position]
            GlideUtils.displayCustomIcon(
                holder.itemView.context,
                holder.binding.ivImg,
                ad.address,
                R.drawable.base_defult_adv
            )
            holder.binding.tvTitle.text = ad.title

            // The tag view is hidden when the ad has no tag and set visible otherwise, since a
            // reused row may still show an earlier ad's tag.
            if (!TextUtils.isEmpty(ad.tag)) {
                holder.binding.tvFlag.visibility = View.VISIBLE
                holder.binding.tvFlag.text = ad.tag
            } else {
                holder.binding.tvFlag.visibility = View.GONE
            }
            holder.binding.tvDesc.text = ad.subtitle
            // The listener is replaced on each bind and captures this bind's ad, so a tap acts on
            // the ad the row currently shows.
            holder.binding.rlPage.setOnClickListener {
                var param = AdJumpParam()
                param.setGoodsId(ad.goodsId)
                param.setUrl(ad.accessUrl)
                // pageId and signType are fixed for every ad from this adapter, while goods id,
                // URL and operateId come from the ad.
                param.pageId = "10"
                param.signType = "28"
                //运营位id
                param.operateid = ad.operateId
                // advJump receives the ad's jumpType and the parameter, together with a lambda
                // that opens goods detail from the ad's goods, URL, image and share fields.
                Utils.advJump(
                    "", ad.jumpType, param
                ) {
                    Utils.goGoodsDetail(
                        ad.goodsId,
                        ad.url,
                        ad.address,
                        ad.shareUrl,
                        ad.shareImg,
                        ad.shareInfo,
                        ad.isShare,
                        "HealthFragment",
                        "/module_health/AdvertisePagerActivity"
                    )
                }
            }
        }
    }

    /**
     * A single ad gives a one-item list, so it cannot scroll. An empty list gives no items. Any
     * other size gives Integer.MAX_VALUE items so the list can keep scrolling, with
     * onBindViewHolder wrapping each index.
     */
    override fun getItemCount(): Int {
        // 如果列表项数量为1，则禁用滑动功能
        if (data.size <= 1) return data.size
        // 返回一个非常大的数值，以允许无限滑动
        return Integer.MAX_VALUE
    }

    class ImageViewHolder(val binding: HealthItemWeightManagerAdBinding) :
        RecyclerView.ViewHolder(binding.root)
}
