/*
 * Binds team-level rows showing the group name and enlarges the selected one: the choose label
 * appears, the divider grows from 1dp to 10dp, and the row grows from 50dp to 60dp.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.lorrero.dascom.lib_http.response.sport_entries.SportTeamLevelResponse
import com.lorrero.dascom.module_compete.R

/**
 * 选择队伍层级
 */
class SportSelTeamLevelAdapter:BaseQuickAdapter<SportTeamLevelResponse , BaseViewHolder>(R.layout.item_sport_sel_team_level) {
    override fun convert(helper: BaseViewHolder, item: SportTeamLevelResponse?) {
        item?.let {
            helper.setText(R.id.tv_first_team_name, item.groupname)

            helper.getView<TextView>(R.id.tv_choose).visibility = if (item.isSel) View.VISIBLE else View.GONE

            // Each branch assigns a height, so a recycled row never keeps the enlarged size of a
            // previously selected item.
            helper.getView<View>(R.id.v_line).layoutParams.height = if (item.isSel) SmartUtil.dp2px(10f) else SmartUtil.dp2px(1f)

            helper.getView<RelativeLayout>(R.id.rl_layout).layoutParams.height = if (item.isSel) SmartUtil.dp2px(60f) else SmartUtil.dp2px(
                50f)

        }
    }
}
