/*
 * Builds a full-width popup holding a plain white list of eight fixed labels. The click listener
 * goes straight to the list, so the caller receives the tapped position, 0 to 7, in the order of
 * ITEMS.
 */
package com.lorrero.dascom.home.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 首页数据下拉菜单：每一项对应首页 ViewPager 的一页（运动、心率、处方、血压、血糖、体重、体检报告），
 * 最后一项为尚未开放的功能；点击交给调用者的 OnItemClickListener（位置即页码）。
 */
public class DatagramMenuPop extends PopupWindow {

	/**
	 * The array order sets the positions the listener receives; reordering or inserting items
	 * shifts every index after the change.
	 */
	private static final String[] ITEMS = {"运动", "心率", "处方", "血压", "血糖", "体重", "体检报告", "更多"};

	public DatagramMenuPop(Activity context, AdapterView.OnItemClickListener itemsOnClick) {
		super(context);
		ListView listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, ITEMS));
		listView.setOnItemClickListener(itemsOnClick);
		setContentView(listView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable plus outside-touchable, together with a background drawable, let a tap outside
		// or the back key dismiss the popup; the fully transparent colour keeps only the list
		// visible.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
