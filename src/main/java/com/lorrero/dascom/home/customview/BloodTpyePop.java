/*
 * Shows a drop-down popup, half the screen wide, holding a region with three public text views;
 * the region and all three views share one click listener from the caller, who tells them apart by
 * the clicked view. A release on the content view below that region dismisses the popup, and
 * showPopupWindow toggles it under an anchor view.
 */
package com.lorrero.dascom.home.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrero.dascom.R;

public class BloodTpyePop extends PopupWindow {
	private View view;
	private int w = 0;
	private int h = 0;
	private LinearLayout ll_bloodType;
	public TextView tv_baseBlood,tv_morningBlood,tv_nightBlood;

	@SuppressWarnings("deprecation")
	public BloodTpyePop(Activity context,View.OnClickListener onClickListener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.blood_type_popup, null);
		h = context.getWindowManager().getDefaultDisplay().getHeight();
		w = context.getWindowManager().getDefaultDisplay().getWidth();
		ll_bloodType = (LinearLayout) view.findViewById(R.id.ll_bloodType);//整个popup范围内区域scope
		tv_baseBlood = (TextView) view.findViewById(R.id.tv_baseBlood);
		tv_morningBlood = (TextView) view.findViewById(R.id.tv_morningBlood);
		tv_nightBlood = (TextView) view.findViewById(R.id.tv_nightBlood);
		// The region gets the same listener, so the caller also hears clicks inside it that land
		// on none of the three text views.
		ll_bloodType.setOnClickListener(onClickListener);
		tv_baseBlood.setOnClickListener(onClickListener);
		tv_morningBlood.setOnClickListener(onClickListener);
		tv_nightBlood.setOnClickListener(onClickListener);
		/** 设置弹出窗体的View */
		this.setOutsideTouchable(false);
		this.setContentView(view);
		/** 设置弹出窗体的宽 */
		this.setWidth(w / 2);
		/** 设置弹出窗体的高 */
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		/** 设置弹出窗体可点击 */
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
		this.setBackgroundDrawable(dw);

		/** 点击血糖类型区域以下时关闭弹出窗体 */
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Bottom of the region in the content view's coordinates; a release below it, in
				// the rest of the popup's content, closes the popup.
				int height = view.findViewById(R.id.ll_bloodType).getBottom();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP && y > height) {
					dismiss();
				}
				// Returning true claims the touch at ACTION_DOWN, which is what makes the matching
				// ACTION_UP reach this listener.
				return true;
			}
		});
	}

	/**
	 * 显示或关闭弹出窗体
	 * 
	 * @param view
	 */
	public void showPopupWindow(View view) {
		if (!this.isShowing()) {
			// Shifted a quarter of the screen width right of the anchor with no vertical offset,
			// e.g. 270 px on a 1080 px wide screen.
			this.showAsDropDown(view,w / 4,0);
		} else {
			this.dismiss();
		}
	}
}
