/*
 * Binds member-audit rows with a checked state, nickname and avatar, and forwards taps on the
 * refuse and agree buttons through the adapter's child-click listener.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.widget.CheckBox
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_http.response.sport_entries.SportTeamMemberAuditResponse
import com.lorrero.dascom.module_compete.R

class SportTeamMemberAuditAdapter: BaseQuickAdapter<SportTeamMemberAuditResponse.Arr, BaseViewHolder>(R.layout.item_sport_team_member_audit) {
    override fun convert(helper: BaseViewHolder, item: SportTeamMemberAuditResponse.Arr?) {
        item?.let {
            // Set on every bind so a recycled checkbox reflects this row rather than an earlier
            // one.
            helper.getView<CheckBox>(R.id.checkbox).isChecked = it.isChecked

            helper.setText(R.id.tv_name, item.nickname)

            val img = helper.getView<ImageView>(R.id.cv_header)
            Glide.with(mContext)
                .load(item.logo)
                .placeholder(R.drawable.icon_default_head)
                .error(R.drawable.icon_default_head)
                .into(img)

        }
        // Registered outside the null check, so the buttons report clicks even for a row whose
        // item is null.
        helper.addOnClickListener(R.id.tv_refuse,R.id.tv_agree)
    }
}
