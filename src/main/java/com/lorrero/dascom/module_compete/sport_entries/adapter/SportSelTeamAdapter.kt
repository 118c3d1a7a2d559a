/*
 * Renders selectable team rows for a team-choosing screen and lets the host scroll to a letter
 * section. Each bind reads the activity-wide unit-level flag to decide whether the checkbox and
 * parent name show. It marks the checkbox from the row's isCheck and appends the member count to
 * the team name in grey. Clicks on the checkbox, logo, title and row container go through the
 * adapter's child-click listener, so the host handles selection itself.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelTeamResponseKt.ListBean
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.sport_entries.activity.SportSelTeamActivity

/**
 * Describe:选择团队
 */
class SportSelTeamAdapter() : BaseQuickAdapter<ListBean.Symbol, BaseViewHolder>(R.layout.item_sport_sel_teaml) {

    /**
     * Must be assigned by the host before scrollToSection is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager

    override fun convert(helper: BaseViewHolder, item: ListBean.Symbol?) {
        item?.let {
            // Read from the activity on every bind, so a change to the flag shows only after rows
            // are rebound.
            val isunitlevel =
                SportSelTeamActivity.getIsunitlevel()
            // INVISIBLE keeps the checkbox's space in the layout, while GONE removes the
            // parent-name text from it.
            if ("1" == isunitlevel){
                helper.getView<RadioButton>(R.id.rb_checkbox).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_content).visibility = View.VISIBLE
            }else{
                helper.getView<RadioButton>(R.id.rb_checkbox).visibility = View.INVISIBLE
                helper.getView<TextView>(R.id.tv_content).visibility = View.GONE
            }
            val view = helper.getView<RadioButton>(R.id.rb_checkbox)
            view.isChecked = item.isCheck
            view.isEnabled = true

            helper.setText(R.id.tv_content, item.prentname)


            // The count is wrapped in parentheses, then stripped again before splitting. For
            // example, appnum "30/30" gives "(30/30)", which splits to ["30","30"]. The two values
            // match, so the checkbox is disabled. Any other shape leaves it enabled.
            var num = ""
            if (!TextUtils.isEmpty(item.appnum)) {
                num = "(" + item.appnum + ")"
                val substring = num.substring(1, num.length - 1)
                val split = substring.split("/")
                if (split.size == 2) {
                    if (split[0] == split[1]) {
                        // The checkbox is re-enabled above for every row, so a recycled holder
                        // does not keep the disabled state from an earlier row.
                        view.isEnabled = false
                    }
                }
            }

            // The grey span runs from the end of the name to the end of the text. For name "Red"
            // and appnum "2/5" the text is "Red(2/5)" and indices 3 to 8 are grey. With no appnum
            // the range is empty.
            val text = "${item.name}${num}"
            val span = SpannableString(text)
            span.setSpan(
                ForegroundColorSpan(mContext.resources.getColor(R.color.color_888888)),
                item.name.length,
                span.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            val tvTitle = helper.getView<TextView>(R.id.tv_title)
            tvTitle.setText(span)

            val ivImg = helper.getView<ImageView>(R.id.iv_img)
            Glide.with(mContext).load(item.logo)
                .placeholder(R.drawable.icon_default_team_header)
                .error(R.drawable.icon_default_team_header)
                .into(ivImg)
            helper.addOnClickListener(R.id.rb_checkbox, R.id.iv_img,R.id.tv_title,R.id.rl_register_team)
        }
    }

    fun scrollToSection(index: String) {
        if (data == null || data.isEmpty()) {
            return
        }
        if (TextUtils.isEmpty(index)) {
            return
        }
        val size = data.size
        for (i in 0 until size) {
            // Only the first row whose pyname equals the index is scrolled to the top; with no
            // match the list stays where it is.
            if (index == data[i].pyname) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break
            }
        }
    }

}
