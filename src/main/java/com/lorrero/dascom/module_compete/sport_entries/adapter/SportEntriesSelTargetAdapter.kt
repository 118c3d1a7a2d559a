/*
 * Binds each target entry to a row showing its tname, with the checkbox and the tv_state label
 * both following isChecked. The adapter only reads isChecked, so changing a selection means
 * updating the entry and refreshing the row.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_http.response.sport_entries.SportEntriesSelTargetResponse
import com.lorrero.dascom.module_compete.R

class SportEntriesSelTargetAdapter : BaseQuickAdapter<SportEntriesSelTargetResponse.EntriesTarget, BaseViewHolder>(R.layout.item_sport_entries_sel_target) {
    override fun convert(helper: BaseViewHolder, item: SportEntriesSelTargetResponse.EntriesTarget?) {
        item?.let {
            helper.setText(R.id.tv_num, it.tname)
            // The checkbox state comes from the entry on every bind, so a recycled row never keeps
            // an old tick.
            helper.getView<CheckBox>(R.id.checkbox).isChecked=it.isChecked
            // tv_state is visible only while the entry is checked.
            helper.setVisible(R.id.tv_state,it.isChecked)
        }
    }

}
