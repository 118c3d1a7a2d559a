/*
 * Shows GetActiveSignUp entries as RecyclerView rows, each with a logo, name, participant count
 * and status flag. onCreateViewHolder inflates one CompeteItemSignupListBinding per holder.
 * onBindViewHolder fills that binding from list at the given position. The flag's text, color and
 * background come from the pair of issign and type. A click opens either the entries screen or the
 * vote/lottery flow, also chosen by type.
 */
package com.lorrero.dascom.module_compete.newcompete.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.Constants
import com.lorrero.dascom.lib_base.utils.PreferenceHelper
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.response.compete.GetActiveSignUp
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.CompeteItemSignupListBinding

/**
 * getItemCount and onBindViewHolder read list directly, so after assigning a new list or changing
 * its contents the adapter must be notified, or rows show stale data.
 */
class SignUpListAdapter(var list: List<GetActiveSignUp>) : RecyclerView.Adapter<SignUpListAdapter.SignUpListViewHolder>() {
    inner class SignUpListViewHolder(val binding: CompeteItemSignupListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignUpListViewHolder {
        /**
         * attachToRoot is false because the RecyclerView adds the row view itself; parent is
         * passed only so the layout params are resolved.
         */
        val binding = CompeteItemSignupListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SignUpListViewHolder(binding)
    }

    override fun getItemCount() = list.size
    override fun onBindViewHolder(holder: SignUpListViewHolder, position: Int) {
        val up = list[position]
        GlideUtils.displayCustomIcon(holder.binding.ivImg.context,holder.binding.ivImg, up.logo, R.drawable.temp_ad_default)
        holder.binding.tvTitle.text = up.name
        // The count is concatenated as it stands, so people 12 gives 已参与人数：12人.
        holder.binding.tvJoin.text = "已参与人数：" + up.people + "人"
        val type = up.type //类型（0：活动 1：竞猜）'用户互动模块类型
        val issign = up.issign //是否结束：1已报名，2进行中，3已结束，

        // Each branch matches one exact pair of string codes, issign first. For example, issign
        // "2" with type "1" shows 进行中 in color_46aa32, while issign "2" with type "0" shows 报名中.
        // The literal sits on the left of each ==, so a null issign or type simply fails to match.
        if ("0" == issign && "0" == type) {
            holder.binding.tvFlag.visibility = View.VISIBLE
            holder.binding.tvFlag.text = "预热中"
            holder.binding.tvFlag
                .setTextColor(
                    holder.binding.tvFlag.context.resources
                        .getColor(com.lorrero.dascom.lib_base.R.color.color_f55828)
                )
            holder.binding.tvFlag
                .setBackgroundResource(com.lorrero.dascom.module_compete.R.drawable.base_signup_bg_f55828)
        } else if ("0" == issign && "1" == type) {
            holder.binding.tvFlag.visibility = View.VISIBLE
            holder.binding.tvFlag.text = "待开始"
            holder.binding.tvFlag
                .setTextColor(
                    holder.binding.tvFlag.context.resources
                        .getColor(com.lorrero.dascom.lib_base.R.color.color_f58c28)
                )
            holder.binding.tvFlag
                .setBackgroundResource(com.lorrero.dascom.lib_base.R.drawable.base_signup_bg_f58c28)
        } else if ("1" == issign && "0" == type) {
            holder.binding.tvFlag.visibility = View.VISIBLE
            holder.binding.tvFlag.text = "已报名"
            holder.binding.tvFlag
                .setTextColor(holder.binding.tvFlag.context.resources.getColor(com.lorrero.dascom.lib_base.R.color.white))
            holder.binding.tvFlag.setBackgroundResource(com.lorrero.dascom.lib_base.R.drawable.base_signup_f58c28)
        } else if ("2" == issign && "0" == type) {
            holder.binding.tvFlag.visibility = View.VISIBLE
            holder.binding.tvFlag.text = "报名中"
            holder.binding.tvFlag
                .setTextColor(
                    holder.binding.tvFlag.context.resources
                        .getColor(com.lorrero.dascom.lib_base.R.color.color_f58c28)
                )
            holder.binding.tvFlag
                .setBackgroundResource(com.lorrero.dascom.module_compete.R.drawable.base_signup_bg_f58c28)
        } else if ("2" == issign && "1" == type) {
            holder.binding.tvFlag.visibility = View.VISIBLE
            holder.binding.tvFlag.text = "进行中"
            holder.binding.tvFlag
                .setTextColor(
                    holder.binding.tvFlag.context.resources
                        .getColor(com.lorrero.dascom.lib_base.R.color.color_46aa32)
                )
            holder.binding.tvFlag
                .setBackgroundResource(com.lorrero.dascom.lib_base.R.drawable.base_signup_bg_46aa32)
        } else if ("3" == issign && ("0" == type || "1" == type)) {
            holder.binding.tvFlag.visibility = View.VISIBLE
            holder.binding.tvFlag.text = "已结束"
            holder.binding.tvFlag
                .setTextColor(holder.binding.tvFlag.context.resources.getColor(R.color.white))
            holder.binding.tvFlag.setBackgroundResource(com.lorrero.dascom.lib_base.R.drawable.base_signup_c4c4c4)
        } else {
            holder.binding.tvFlag.visibility = View.GONE
            holder.binding.tvFlag.text = ""
            holder.binding.tvFlag
                .setTextColor(holder.binding.tvFlag.context.resources.getColor(R.color.white))
            holder.binding.tvFlag.setBackgroundResource(com.lorrero.dascom.lib_base.R.drawable.base_signup_c4c4c4)
        }
        //点击事件
        holder.itemView.setOnClickListener {
            // The listener is replaced on every bind and captures this row's up and type, so a
            // recycled view acts for the item it currently shows. Type values other than "0" and
            // "1" make the click do nothing.
            if ("0" == type) {
                // Stores "16" under the sign-info type key before opening the entries screen,
                // which may read it from the "lorrero_sp" preferences.
                PreferenceHelper.putSpData(
                    "lorrero_sp",
                    Constants.BASE_SIGN_INFO_TYPE,
                    "16"
                )
                // The route receives the entry's url as the "url" extra and its id as "aid"
                // through ARouter.
                val path = "/module_compete/SportEntriesActivity"
                ARouter
                    .getInstance()
                    .build(path)
                    .withString("url", up.url)
                    .withString("aid", up.id)
                    .navigation()
            } else if ("1" == type) {
                // Type "1" entries go to Utils.jumpVoteLottery with votetype, name, url, id, a
                // fixed "0" and the logo, in that order.
                Utils.jumpVoteLottery(
                    up.votetype,
                    up.name,
                    up.url,
                    up.id,
                    "0",
                    up.logo
                )
            }
        }
    }

}
