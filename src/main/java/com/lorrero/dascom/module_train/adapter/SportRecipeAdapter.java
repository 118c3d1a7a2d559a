/*
 * Shows the walking-prescription list of the health module's adapter, but caps the row count at
 * itemNum so a collapsed list shows only the first rows. The parent builds each row, and this
 * class then sends clicks on a clickable state label to the inherited onClickClock callback with
 * the row position.
 */
package com.lorrero.dascom.module_train.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_train.R;

import java.util.List;

/**
 * 健走处方列表（module_health 的 SportRecipeAdapter）：收起时只显示前 itemNum 条，"点击打卡" 回调 OnClickClock
 */
public class SportRecipeAdapter extends com.lorrero.dascom.module_health.adapter.SportRecipeAdapter {
    /**
     * Starts collapsed at 3 rows; a larger value passed to setItemNum expands the list.
     */
    private int itemNum = 3;

    public SportRecipeAdapter(List<TrainIndex.ModularDataBean.TaskDataBean> sport_task_data) {
        super(sport_task_data);
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 5 tasks and itemNum 3 the list shows 3 rows; with 2 tasks it shows 2.
        return Math.min(super.getCount(), itemNum);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final TextView tvState = view.findViewById(R.id.tv_state);
        // Whether the label is clickable is whatever the parent's getView left it as. A clickable
        // label gets a new listener that replaces the parent's, and any other label has its
        // listener cleared.
        tvState.setOnClickListener(tvState.isClickable() ? v -> {
            if (onClickClock != null) {
                onClickClock.clickClock(position, tvState);
            }
        } : null);
        return view;
    }
}
