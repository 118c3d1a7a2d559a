/*
 * Wheel adapter backed by a list of strings. setItems swaps in a new list and notifies the wheel,
 * which WatchBirthdayDialog uses to resize its day wheel.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.content.Context;

import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 底部选择框里滚轮的文字列表
 */
class WheelTextAdapter extends AbstractWheelTextAdapter {

    private List<String> items;

    WheelTextAdapter(Context context, int itemResource, int itemTextResource, List<String> items) {
        super(context, itemResource, itemTextResource);
        this.items = items;
    }

    void setItems(List<String> items) {
        this.items = items;
        // Without this notification the wheel would keep the old item count.
        notifyDataChangedEvent();
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items.get(index);
    }
}
