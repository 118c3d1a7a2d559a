package com.lorrero.dascom.city.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelViewAdapter接口
 * 
 */
public interface WheelViewAdapter {

	/**
	 * 获取项目条目数
	 * @return
	 */
	int getItemsCount();

	/**
	 * 根据索引获取项目view
	 * @param index
	 * @param convertView
	 * @param parent
	 * @return
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 获取空的view
	 * @param convertView
	 * @param parent
	 * @return
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册数据变更监听
	 * @param observer
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 取消注册数据变更监听
	 * @param observer
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
