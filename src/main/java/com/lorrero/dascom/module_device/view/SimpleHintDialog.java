/*
 * A hint dialog whose layout is chosen in onCreate by category. Categories 1, 2 and any other
 * value show a text message. Category 3 shows a list of names through MultiUserAdapter, with the
 * given item listener. Both buttons share the caller's click listener, and getCategory lets that
 * listener tell dialogs apart. The two full constructors stop outside touches from cancelling.
 */
package com.lorrero.dascom.module_device.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.adapter.MultiUserAdapter;

import java.util.List;

public class SimpleHintDialog extends Dialog {
	private Context mContext;
	private View.OnClickListener mListener;
	private String mContent;
	private int mCategory;
	private List<String> mMultiUserList;
	private ListView mListView;
	private MultiUserAdapter mAdapter;
	private AdapterView.OnItemClickListener mItemListener;
	
	/**
	 * Leaves category 0, content and listeners unset. onCreate then uses the text layout with no
	 * message and buttons without handlers.
	 */
	public SimpleHintDialog(Context context) {
		super(context);
	}
	
	public SimpleHintDialog(Context context, int style, View.OnClickListener clickListener,
                            int category, String content) {
		super(context, style);
		setCanceledOnTouchOutside(false);
		mContext = context;
		mListener = clickListener;
		mCategory = category;
		mContent = content;
	}
	
	/**
	 * 多人关注
	 * 选择人数对话框
	 */
	public SimpleHintDialog(Context context, int style, View.OnClickListener clickListener,
                            AdapterView.OnItemClickListener itemClickListener, int category, List<String> content) {
		super(context, style);
		setCanceledOnTouchOutside(false);
		mContext = context;
		mListener = clickListener;
		mItemListener = itemClickListener;
		mCategory = category;
		mMultiUserList = content;
	}
	
	public int getCategory() {
		return mCategory;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 1、2：文字提示；3：多人关注选择关注人
		switch (mCategory) {
		// Default is placed before case 1 so that unknown categories fall through into the text
		// branch.
		default:
		case 1:
		case 2:
			setContentView(R.layout.dialog_simple_hint);
			TextView tv_content = (TextView) findViewById(R.id.tv_content);
			tv_content.setText(mContent);
			break;
		case 3:
			setContentView(R.layout.dialog_multi_user);
			mListView = (ListView) findViewById(R.id.listView);
			mAdapter = new MultiUserAdapter(mContext, mMultiUserList);
			mListView.setAdapter(mAdapter);
			mListView.setOnItemClickListener(mItemListener);
			break;
		}
		// Both layouts must contain tv_continue and tv_dismiss. A category other than 1–3 uses the
		// text hint layout.
		TextView tv_continue = (TextView) findViewById(R.id.tv_continue);
		TextView tv_dismiss = (TextView) findViewById(R.id.tv_dismiss);
		switch (mCategory) {
		case 2:
			// Category 2 shows 继续 (continue), and categories 1 and 3 show 确定 (confirm). Any other
			// category keeps the layout's own label.
			tv_continue.setText("继续");
			break;
		case 1:
		case 3:
			tv_continue.setText("确定");
			break;
		}
		// Both buttons get the same listener, which tells them apart by id (tv_continue or
		// tv_dismiss).
		tv_continue.setOnClickListener(mListener);
		tv_dismiss.setOnClickListener(mListener);
	}
}
