/*
 * Builds a drop-down popup menu with one full-width button per string passed in, and marks one
 * item as selected by recoloring its text and background. Touching an item selects it, and
 * releasing it reports the item's index to the listener set through OnClickPopItemListener, which
 * needs to be set before the first release. A touch released on the menu container below the last
 * button dismisses the popup. showPopupWindow switches between showing the menu under an anchor
 * view and dismissing it.
 */
package com.lorrero.dascom.home.customview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lorrero.dascom.R;

public class BaseTopPop extends PopupWindow {

	private LinearLayout menuView;
	/**
	 * Screen width in pixels, read once in the constructor; the popup is half of it wide and is
	 * shifted a quarter of it right of the anchor, e.g. on a 1080 px screen it is 540 px wide and
	 * starts 270 px right of the anchor's left edge.
	 */
	private int wScreen = 0;

	@SuppressLint({"InflateParams", "NewApi"})
	@TargetApi(Build.VERSION_CODES.FROYO)
	public BaseTopPop(final Activity context, String[] params) {
		super();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		menuView = (LinearLayout) inflater.inflate(
				R.layout.base_type_pop, null);

		Display display = context.getWindowManager().getDefaultDisplay();
		wScreen = display.getWidth();

		for (int i = 0; i < params.length; i++) {
			// Copied into a final local so each anonymous touch listener keeps its own item index.
			final int position = i;
			Button popItem = new Button(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// 6 dp of vertical padding converted to pixels, e.g. 12 px above and below at density
			// 2.0.
			popItem.setPadding(0, calculateDpToPx(6, context), 0,
					calculateDpToPx(6, context));
			popItem.setTextSize(20);

			popItem.setLayoutParams(lp);

			popItem.setGravity(Gravity.CENTER);
			popItem.setText(params[i]);

			popItem.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.head_type_bg_color_selector));

			popItem.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// The highlight is applied on every touch event of the item, not only on
					// release, so the item shows as selected as soon as the finger goes down.
					displayIndecatorForItemText(menuView, position, context,
							R.color.white, R.color.yellow);
					if (event.getAction() == MotionEvent.ACTION_UP) {
						mClickPopItemListener.onClickPopItem(menuView,position);
					}
					// Returning false lets the button's own touch handling run as well.
					return false;
				}
			});
			menuView.addView(popItem);
		}

		// The first item starts out selected; params needs at least one entry, since with none
		// getChildAt(0) returns null.
		displayIndecatorForItemText(menuView, 0, context, R.color.white,
				R.color.yellow);

		/** 设置弹出窗体的View */
		this.setOutsideTouchable(false);
		this.setContentView(menuView);
		/** 设置弹出窗体的宽 */
		this.setWidth(wScreen / 2);
		/** 设置弹出窗体的高 */
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		/** 设置弹出窗体可点击 */
		this.setFocusable(true);
		// A fully transparent background is set so the window draws no frame of its own around the
		// menu.
		ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
		this.setBackgroundDrawable(dw);

		/** 点击菜单项以下区域时关闭弹出窗体 */
		menuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Treats the last button's bottom edge as the end of the menu's item area; any
				// touch released below that y closes the popup.
				int height = menuView.getChildAt(menuView.getChildCount() - 1)
						.getBottom();

				int y = (int) event.getY();
				// y is in menuView coordinates; if the last button ends at 300 and the finger
				// lifts at 350, the popup closes, while a lift at 250 leaves it open.
				if (event.getAction() == MotionEvent.ACTION_UP && y > height) {
					dismiss();
				}
				return false;
			}
		});
	}

	/**
	 * 显示或关闭弹出窗体
	 * 
	 * @param view
	 */
	public void showPopupWindow(View view) {
		// Acts as a toggle: the same call opens a hidden popup and closes a showing one.
		if (!this.isShowing()) {
			// The -10 px vertical offset pulls the popup slightly up over the anchor's bottom
			// edge.
			this.showAsDropDown(view, wScreen / 4, -10);
		} else {
			this.dismiss();
		}
	}

	/**
	 * 显示当前选项哪一项的指示器
	 * 
	 * @param viewGroup
	 * @param index
	 */
	@SuppressWarnings("deprecation")
	public void displayIndecatorForItemText(ViewGroup viewGroup, int index,
			Context context, int color_alternate, int color) {

		int indicatorColor;

		// Resets every child to the color_alternate text and the dialog_background_pop background,
		// then gives only the child at index the selected text color and the dialog_pop_item
		// background. The count comes from viewGroup but children are read from menuView, so
		// callers pass menuView, and index must be below its child count.
		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			Button textIndexItem = (Button) menuView.getChildAt(i);
			textIndexItem.setTextColor(context.getResources().getColorStateList(
					color_alternate));
			indicatorColor = context.getResources().getColor(
					R.color.dialog_background_pop);
			textIndexItem.setBackgroundColor(indicatorColor);
		}
		((Button) menuView.getChildAt(index)).setTextColor(context
				.getResources().getColorStateList(color));
		indicatorColor = context.getResources().getColor(
				R.color.dialog_pop_item);
		menuView.getChildAt(index).setBackgroundColor(indicatorColor);

	}

	/**
	 * float 转int dp转成px
	 * 
	 * @param padding_in_dp
	 * @param context
	 * @return
	 */
	private int calculateDpToPx(int padding_in_dp, Context context) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 6 dp at density 1.5 gives 9.0 + 0.5, so 9 px; at density
		// 1.75 it gives 10.5 + 0.5, so 11 px.
		int padding_in_px = (int) (padding_in_dp * scale + 0.5f);

		return padding_in_px;
	}

	// 接口的Listener
	private OnClickPopItemListener mClickPopItemListener;

	public interface OnClickPopItemListener {
		public void onClickPopItem(ViewGroup viewGroup, int index);
	}

	/**
	 * Stores the item listener, replacing any earlier one.
	 */
	public void OnClickPopItemListener(
			OnClickPopItemListener onClickPopItemListener) {
		this.mClickPopItemListener = onClickPopItemListener;
	}

}
