/*
 * A bottom dialog built on the birthday picker layout. initView hides the year wheel and reuses
 * the month and day wheels for kilograms and for the decimal digit. show fills and positions those
 * wheels, and the confirm button reads them through getValue. When that value differs from the
 * weight stored in LoginInfoSp, addTask sends it with the user id as a LORRERO_SETTING_MYSELF_INFO
 * task, and handler deals with the answer.
 */
package com.lorrero.dascom.module_mine.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.AbsDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_mine.MineFragment;
import com.lorrero.dascom.module_mine.R;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Two-wheel weight picker: whole kilograms from MIN_KG (the first wheel's index 0) to MAX_KG, a
 * point, and one decimal digit, e.g. "65.3". A changed weight is sent to the server and, when it
 * answers "0000", stored in LoginInfoSp and the listener is told.
 */
public class WeightDialog extends AbsDialog implements View.OnClickListener {
	/**
	 * With 20 and 200, the kilogram wheel has 181 items, at indexes 0 to 180.
	 */
	public static final int MIN_KG = 20;
	public static final int MAX_KG = 200;

	private static int theme = R.style.myDialog;
	private Activity mContext;
	private WheelView wheelView_kg;
	private WheelView wheelView_decimal;
	private TextView tv_cancel;
	private TextView tv_confirm;
	protected int TOPCOLOR = 0xefffffff;
	protected int CENTERCOLOR = 0xcfffffff;
	protected int BOTTOMCENTER = 0x3fffffff;
	private sendinfosucess mSInfo;
	/**
	 * The weight of the last request, so handler saves the value that was sent, whatever the
	 * wheels show by then.
	 */
	private String sentWeight;

	public WeightDialog(Activity f, int width, int height) {
		super(f, theme);
		mContext = f;
		setContentView(R.layout.layout_dialog_birthday);
		LinearLayout city_select_layout = (LinearLayout) findViewById(R.id.city_select_layout);
		// The picker area takes the given width and a third of the given height.
		city_select_layout.setLayoutParams(new LinearLayout.LayoutParams(width, height / 3));
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_area)).setText("体重(kg)");
		findViewById(R.id.tv_point).setVisibility(View.VISIBLE);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) findViewById(R.id.tv_ok);
		findViewById(R.id.wheelView_year).setVisibility(View.GONE);
		wheelView_kg = (WheelView) findViewById(R.id.wheelView_month);
		wheelView_decimal = (WheelView) findViewById(R.id.wheelView_day);
	}

	@Override
	protected void initData() {
		wheelView_kg.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
		wheelView_decimal.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
	}

	@Override
	protected void setListener() {
		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
	}

	/**
	 * Opens at the given wheel positions: kgIndex is the weight minus MIN_KG, decimal the digit
	 * after the point.
	 */
	public void show(int kgIndex, int decimal) {
		Window window = getWindow();
		window.setBackgroundDrawableResource(R.drawable.wheel_bg);
		window.setGravity(Gravity.BOTTOM);
		// The adapters are set on every show, so the wheels always cover 20 to 200 and 0 to 9,
		// whatever was shown before.
		wheelView_kg.setViewAdapter(new NumberAdapter(MIN_KG, MAX_KG));
		// Only the upper end is capped: an index above 180 lands on 200 kg.
		wheelView_kg.setCurrentItem(Math.min(kgIndex, MAX_KG - MIN_KG), false);
		wheelView_decimal.setViewAdapter(new NumberAdapter(0, 9));
		wheelView_decimal.setCurrentItem(Math.min(decimal, 9), false);
		show();
	}

	/** The picked weight as text, e.g. "65.3". */
	public String getValue() {
		// The wheel index plus MIN_KG gives the kilograms, so index 45 and digit 3 give "65.3".
		return (MIN_KG + wheelView_kg.getCurrentItem()) + "." + wheelView_decimal.getCurrentItem();
	}

	class NumberAdapter extends AbstractWheelTextAdapter {
		private final int first;
		private final int last;

		NumberAdapter(int first, int last) {
			super(mContext, R.layout.mine_item_wheel_text_height);
			setItemTextResource(R.id.question_wheel_textView);
			this.first = first;
			this.last = last;
		}

		@Override
		public int getItemsCount() {
			// The range includes both ends, so 20 to 200 gives 181 items and 0 to 9 gives 10.
			return last - first + 1;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return String.valueOf(first + index);
		}
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == Task.LORRERO_SETTING_MYSELF_INFO) {
				// Only "0000" counts as success. Then the sent weight is stored, the listener
				// refreshes its view and MineFragment's bmi_need_change flag is raised.
				if ("0000".equals(msg.obj)) {
					LoginInfoSp.getInstance(mContext).saveWeight(sentWeight);
					if (mSInfo != null) {
						mSInfo.updateInfo();
					}
					MineFragment.bmi_need_change = true;
					SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
				} else if (msg.arg1 == -100) {
					SimpleHUD.showInfoMessage(mContext, R.string.lorrero_network_error);
				} else if (msg.arg1 == -1) {
					SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
				} else {
					SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
				}
			}
		}
	};

	private void addTask(String weight) {
		sentWeight = weight;
		SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		Hashtable<String, String> request = new Hashtable<String, String>();
		request.put("userid", "" + LoginInfoSp.getInstance(mContext).getUserId());
		request.put("weight", weight);
		paramsMap.put("request", request);
		// The body is a Hashtable of userid and weight placed under the key "request"; handler
		// acts only on messages whose what is this task's id.
		new HttpApi(mContext, handler, new Task(Task.LORRERO_SETTING_MYSELF_INFO, paramsMap)).start();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_cancel) {
			dismiss();
		} else if (id == R.id.tv_ok) {
			String weight = getValue();
			// An unchanged weight closes without a server request.
			if (!weight.equals(LoginInfoSp.getInstance(mContext).getWeight())) {
				// "Changed" means the text differs from the stored text: a stored "65" against a
				// picked "65.0" still sends a request.
				addTask(weight);
			}
			// The dialog closes at once in both cases; a request's answer still reaches handler,
			// which shows its message on mContext.
			dismiss();
		}
	}

	public void setmSInfo(sendinfosucess mSInfo) {
		this.mSInfo = mSInfo;
	}

	public interface sendinfosucess {
		void updateInfo();
	}
}
