/*
 * Configures a contact-group row from three XML attributes: how many body rows to keep, whether
 * the letter heading shows, and whether the body rows show. init inflates the heading template,
 * reads the attributes and applies them through the public setters. Callers can invoke the same
 * setters later; they act on mTitleView and on the mChilds list. setContent writes the group's
 * letter into the heading.
 */
package com.lorrero.dascom.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.myself.friends.ContactsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyContactLinearyLayout
 * @Description: 通讯录自定义的元素列表布局
 */

public class MyContactLinearyLayout extends LinearLayout {
	List<View> mChilds;
	View mChild;
	private int showNum;
	private TextView mTitleView;
	private LayoutInflater mInflater;
	private boolean showHead;
	private boolean showMainBody;

	public MyContactLinearyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);

	}

	@SuppressLint("NewApi")
	public MyContactLinearyLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public MyContactLinearyLayout(Context context) {
		this(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mChild = mInflater.inflate(R.layout.lorrero_new_contacts_item_body, null);
		mTitleView = (TextView) mChild.findViewById(R.id.vip_friend_letter);
		mChilds = new ArrayList<View>();
		// mTitleView is replaced by a second, fresh inflation of the same layout, so the view
		// found on the line above is not kept.
		mTitleView = (TextView) getHeadTemplet();
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.MyContactLinearyLayout);
		// Attributes are read by index 0, 1 and 2 with the defaults 5 rows, heading hidden and
		// body shown. Each is applied through its setter so the views match the stored flags.
		showNum = a.getInt(0, 5);
		setShowNum(showNum);
		showHead = a.getBoolean(1, false);
		setShowHead(showHead);
		showMainBody = a.getBoolean(2, true);
		setShowMainBody(showMainBody);
		// The TypedArray is returned to the pool once all three values are read.
		a.recycle();
	}

	/**
	 * 
	 * @Title: getHeadTemplet
	 * @Description: 首标签模板
	 * @return View 返回类型
	 */
	private View getHeadTemplet() {
		return mInflater.inflate(R.layout.lorrero_new_contacts_item_body, null);

	}

	private LinearLayout getMainBodyTemplet() {
		return null;

	}

	/**
	 * 
	 * @Title: setShowNum
	 * @Description: 设置显示的条目数
	 * @param showNum
	 *            条目数
	 */
	public void setShowNum(int showNum) {
		this.showNum = showNum;
		int counts = mChilds.size();
		// Shrinking only hides: with 5 entries and showNum 3, entries 3 and 4 become GONE but stay
		// in the list, and entries below showNum are not made visible again. Growing appends
		// templates until the list holds showNum entries.
		if (showNum < counts) {
			for (int i = showNum; i < counts; i++) {
				mChilds.get(i).setVisibility(GONE);
			}
		} else {
			for (int i = counts; i < showNum; i++) {
				mChilds.add(getMainBodyTemplet());
			}
		}
	}

	/**
	 * 
	 * @Title: setShowHead
	 * @Description: 设置是否显示首字母标签
	 * @param showHead
	 */
	public void setShowHead(boolean showHead) {
		this.showHead = showHead;
		mTitleView.setVisibility(showHead ? View.VISIBLE : View.GONE);
	}

	/**
	 * 
	 * @Title: setShowMainBody
	 * @Description: 设置是否显示主体内容
	 * @param showMainBody
	 */
	public void setShowMainBody(boolean showMainBody) {
		this.showMainBody = showMainBody;
		int state = 0;
		// One state is applied to every entry, including those hidden by setShowNum, so calling
		// this afterwards can show them again.
		if (showMainBody) {
			state = VISIBLE;
		} else {
			state = GONE;
		}
		for (View item : mChilds) {
			item.setVisibility(state);
		}

	}

	/**
	 * 
	 * @Title: setContent
	 * @Description: 设置内容
	 * @param title
	 *            标题字母
	 * @param contents
	 *            联系人列表
	 */
	public void setContent(String title, List<ContactsBean> contents) {
		// The title is written only while the heading is shown; when it is hidden, the label keeps
		// its previous text.
		if (this.showHead) {
			mTitleView.setText(title);
		}
		for (ContactsBean bean : contents) {

		}

	}
}
