/*
 * Shows three digit wheels that together form one integer, used for height in centimetres or
 * weight in kilograms depending on the mark passed to show. getValus joins the digits, onClick
 * range-checks the number for the current mode and sends it as task 55, and the handler stores the
 * value in LoginUser on success. The mark set in show is read by both onClick and the handler, so
 * show must run before confirm.
 */
package com.lorrero.dascom.view.wanbumyself.wheel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.city.AbsDialog;
import com.lorrero.dascom.city.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.city.wheel.WheelView;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.util.HashMap;
import java.util.Hashtable;

public class HeightDialog extends AbsDialog implements View.OnClickListener {

	private static int theme = R.style.myDialog;

	private TextView tv_title, tv_cancel, tv_confirm;

	private WheelView wheelView_guo, wheelView_sheng, wheelView_shi;

	private CountriesAdapter adapter_guo;

	private ProvincesAdapter adapter_sheng;

	private CitiesAdapter adapter_shi;

	private Activity mContext;

	private ConfirmAction mAction;

	private sendinfosucess mSInfo;

	/**
	 * Hundreds-digit choices 0 to 2, so the largest number the wheels can form is 299.
	 */
	private String[] arr1 = { "0", "1", "2" };

	/**
	 * Tens-digit choices; arr3 holds the units digits in the same way.
	 */
	private String[] arr2 = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };

	private String[] arr3 = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };

	/**
	 * Mode set by show: 1 means height, 2 means weight, and any other value makes confirm show an
	 * error toast.
	 */
	private int mark1 = 0;

	public HeightDialog(Activity context, int width, int height) {
		super(context, theme);
		this.mContext = context;
		this.setContentView(R.layout.dialog_birthday);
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
		// Forced visible because getValus reads the hundreds digit from this wheel.
		wheelView_guo.setVisibility(View.VISIBLE);
		wheelView_sheng = (WheelView) findViewById(R.id.wheelView_month);
		wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
	}

	@Override
	protected void initData() {
		adapter_guo = new CountriesAdapter();
		wheelView_guo.setViewAdapter(adapter_guo);
		wheelView_guo.setCurrentItem(0);
		adapter_sheng = new ProvincesAdapter();
		wheelView_sheng.setViewAdapter(adapter_sheng);
		wheelView_sheng.setCurrentItem(0);
		adapter_shi = new CitiesAdapter();
		wheelView_shi.setViewAdapter(adapter_shi);
		wheelView_shi.setCurrentItem(0);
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

	class ProvincesAdapter extends AbstractWheelTextAdapter {
		public ProvincesAdapter() {
			super(mContext, R.layout.item_wheel_text);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return arr2.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return arr2[index];
		}
	}

	class CitiesAdapter extends AbstractWheelTextAdapter {
		public CitiesAdapter() {
			super(mContext, R.layout.item_wheel_text);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return arr3.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return arr3[index];
		}
	}

	/**
	 * Sets the three digits without animation, records the mode and chooses the title before
	 * showing. For a stored height of 175 cm, a caller passes 1, 7, 5 and mark 1.
	 */
	public void show(int guoindex, int shengindex, int shiindex, int mark) {
		Window w = this.getWindow();
		w.setBackgroundDrawableResource(R.drawable.wheel_bg);
		w.setGravity(Gravity.CENTER);
		wheelView_guo.setCurrentItem(guoindex, false);
		wheelView_sheng.setCurrentItem(shengindex, false);
		wheelView_shi.setCurrentItem(shiindex, false);
		mark1 = mark;
		if (mark1 == 1) {
			tv_title.setText("设置身高");
		} else {
			tv_title.setText("设置体重");
		}
		this.show();
	}

	public int getValus() {
		int guoindex = wheelView_guo.getCurrentItem();
		int shengindex = wheelView_sheng.getCurrentItem();
		int shiindex = wheelView_shi.getCurrentItem();
		String fistValue = adapter_guo.getItemText(guoindex) + "";
		// a leading "0" on the first wheel is dropped
		String areaname = ((fistValue.equals("0")) ? "" : fistValue)
				+ adapter_sheng.getItemText(shengindex)
				+ adapter_shi.getItemText(shiindex);
		// The digit texts are joined, then parsed. For example, wheels 1, 7, 5 give "175" and 175,
		// and wheels 0, 6, 5 give "65" and 65. A 0 on the tens wheel stays in the text, but
		// Integer.valueOf ignores it, so 0, 0, 8 gives "08" and 8.
		return Integer.valueOf(areaname);
	}

	/**
	 * Sends the user id plus one field/value pair, "height" or "weight", under the "request" key.
	 * The task id 55 is matched by the handler below.
	 */
	private void addTask(String params, String valus) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		Hashtable<String, String> requestParam = new Hashtable<String, String>();
		requestParam.put("userid", ""
				+ LoginUser.getInstance(mContext).getUserid());
		requestParam.put(params, valus);
		param.put("request", requestParam);
		Task task = new Task(55, param);
		HttpApi api = new HttpApi(mContext, handler, task);
		api.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ok:
			if (mark1 == 1) {
				// Height accepts 100 to 249 and weight accepts 10 to 199. A value outside the
				// range only shows a toast and sends nothing.
				if (getValus() >= 100 && getValus() <= 249) {
					addTask("height", "" + getValus());
				} else {
					ToastUtil.showToastCentre(mContext,"输入范围是100cm到249cm,请修改");
				}
			} else if (mark1 == 2) {
				if (getValus() >= 10 && getValus() <= 199) {
					addTask("weight", "" + getValus());
				} else {
					ToastUtil.showToastCentre(mContext,"输入范围是10kg到199kg,请修改");
				}
			} else {
				ToastUtil.showToastCentre(mContext,"数据错误");
			}
			// The dialog closes on confirm whether or not a request was sent.
			this.dismiss();
			break;
		case R.id.tv_cancel:
			this.dismiss();
			break;
		}
	}

	public interface ConfirmAction {
		void doAction(int guoIndex, int shengIndex, int shiIndex, String value);
	}

	public void setConfirmAction(ConfirmAction action) {
		this.mAction = action;
	}

	public interface sendinfosucess {
		void updateInfo();
	}

	public void setmSInfo(sendinfosucess mSInfo) {
		this.mSInfo = mSInfo;
	}

	/**
	 * Handles the reply to task 55: "0000" in msg.obj means success, and an arg1 of -100 shows a
	 * network error. On success it calls getValus again, reading the wheels as they stand when the
	 * reply arrives. It stores the result as height when mark1 is 1 and as weight otherwise, then
	 * calls mSInfo, which must already be set.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 55:
				int resultCode = msg.arg1;
				if (msg.obj != null) {
					String recode = (String) msg.obj;
					if ("0000".equals(recode)) {
						if (mark1 == 1) {
							LoginUser.getInstance(mContext).setHeight(
									getValus());
						} else {
							LoginUser.getInstance(mContext).setWeight(
									getValus());
						}
						ToastUtil.showToastCentre(mContext, R.string.modify_success);
						mSInfo.updateInfo();
					} else {
						ToastUtil.showToastCentre(mContext, R.string.modify_failure);
					}
				}
				if (resultCode == -100) {
					ToastUtil.showToastCentre(mContext, R.string.lorrero_network_error);
				}
				break;
			default:
				break;
			}
		};
	};
}
