/*
 * Contract between WheelView and its data: the item count, a view for each index that may reuse
 * convertView, and observer registration for change notices.
 */
package com.lorrero.dascom.lib_base.widget.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据适配器
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * @param index       条目位置
     * @param convertView 可复用的条目View，可能为null
     * @param parent      父布局（只用于inflate布局参数）
     */
    View getItem(int index, View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
