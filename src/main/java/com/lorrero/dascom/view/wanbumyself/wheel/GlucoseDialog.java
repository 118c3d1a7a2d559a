/*
 * Shows a single wheel of ten glucose-measurement labels, such as fasting or after a meal, and
 * passes the chosen label to the sendinfosucess callback on confirm. show positions the wheel
 * before displaying the dialog, and getValus maps the wheel's index back to its label. setmSInfo
 * must be called before confirm, because onClick uses the callback without a null check.
 */
package com.lorrero.dascom.view.wanbumyself.wheel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.city.AbsDialog;
import com.lorrero.dascom.city.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.city.wheel.WheelView;

public class GlucoseDialog extends AbsDialog implements View.OnClickListener {
	private static int theme = R.style.myDialog;

	private TextView tv_title;

	private TextView tv_cancel;

	private TextView tv_confirm;

	private WheelView wheelView_guo;

	private CountriesAdapter adapter_guo;

	private Activity mContext;

	private sendinfosucess mSInfo;

	/**
	 * Wheel entries in display order. The wheel index equals the array index, so reordering the
	 * array changes which label a saved index restores.
	 */
	private String[] arr1 = { "基本数据", "空腹", "早餐后", "午餐前", "午餐后", "晚餐前",
			"晚餐后", "运动前", "运动后", "夜间" };

	/**
	 * Sizes the wheel area to the caller's width minus 70 and one third of the height plus 60.
	 */
	public GlucoseDialog(Activity context, int width, int height) {
		super(context, theme);
		this.mContext = context;
		this.setContentView(R.layout.dialog_glucose);
		LinearLayout city_select_layout = (LinearLayout) findViewById(R.id.city_select_layout);
		LinearLayout.LayoutParams lparams_hours = new LinearLayout.LayoutParams(
				width - 70, height / 3 + 60);
		city_select_layout.setLayoutParams(lparams_hours);
	}

	@Override
	protected void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) findViewById(R.id.tv_ok);
		tv_cancel.setClickable(true);
		tv_cancel.setFocusable(true);
		tv_confirm.setClickable(true);
		tv_confirm.setFocusable(true);
		wheelView_guo = (WheelView) findViewById(R.id.wheelView_year);
	}

	@Override
	protected void initData() {
		// Only the first wheel of dialog_glucose is used, and it starts on the first label.
		adapter_guo = new CountriesAdapter();
		wheelView_guo.setViewAdapter(adapter_guo);
		wheelView_guo.setCurrentItem(0);
	}

	@Override
	protected void setListener() {
		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
	}

	class CountriesAdapter extends AbstractWheelTextAdapter {
		public CountriesAdapter() {
			super(mContext, R.layout.item_wheel_text);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return arr1.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return arr1[index];
		}
	}

	/**
	 * Positions the wheel without animation before the dialog appears. guoindex must be 0 to 9 to
	 * stay inside arr1.
	 */
	public void show(int guoindex) {
		Window w = this.getWindow();
		w.setBackgroundDrawableResource(R.drawable.wheel_bg);
		w.setGravity(Gravity.CENTER);
		wheelView_guo.setCurrentItem(guoindex, false);
		this.show();
	}

	/**
	 * Returns the label at the wheel's current row; for example, index 1 gives the second entry,
	 * the fasting label.
	 */
	public String getValus() {
		int guoindex = wheelView_guo.getCurrentItem();
		return String.valueOf(arr1[guoindex]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ok:
			// Nothing is sent to the server here; the callback receives the label and handles it.
			String glucoseType = getValus();
			mSInfo.updateInfo(glucoseType);
			this.dismiss();
			break;
		case R.id.tv_cancel:
			this.dismiss();
			break;
		}
	}

	public static interface sendinfosucess {
		void updateInfo(String glucoseType);
	}

	public void setmSInfo(sendinfosucess mSInfo) {
		this.mSInfo = mSInfo;
	}
}
