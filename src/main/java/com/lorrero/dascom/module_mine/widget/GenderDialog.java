/*
 * Bottom-anchored wheel dialog for picking a gender and saving it on the server. It reuses the
 * birthday layout but shows only the first wheel, which CountriesAdapter fills with the two
 * entries of sexArr. On confirm, the wheel index becomes a one-based code, and the request is
 * skipped when that code matches the stored gender. Otherwise an HttpApi task is posted, and its
 * reply reaches handler, which on success stores the code and notifies the listener given to
 * setGenderInfo. That listener must be set before a successful reply arrives.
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
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.OnWheelChangedListener;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_mine.R;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class GenderDialog extends AbsDialog implements View.OnClickListener {
	private Activity mContext;
	private TextView tv_area;
	private WheelView wheelView_guo;
	private WheelView wheelView_sheng;
	private WheelView wheelView_shi;
	private TextView tv_cancel;
	private TextView tv_confirm;
	private static int theme = R.style.myDialog;
	private CountriesAdapter adapter_guo;
	private String sexArr[] = { "男", "女"};
	protected int TOPCOLOR = 0xefffffff;
	protected int CENTERCOLOR = 0xcfffffff;
	protected int BOTTOMCENTER = 0x3fffffff;
	/**
	 * Static, so the code chosen on confirm is shared by every instance; the handler reads it
	 * later, when the server replies.
	 */
	public static int num;
	private Integer userid;
	private Integer sex;

	private sendGenderInfosucess genderInfo;
	public GenderDialog(Activity f, int width, int height) {
		super(f, theme);
		mContext = f;
		setContentView(R.layout.layout_dialog_birthday);
		getUser();
		LinearLayout city_select_layout = (LinearLayout) findViewById(R.id.city_select_layout);
		// The wheel area gets the width passed in and a third of the height passed in.
		city_select_layout.setLayoutParams(new LinearLayout.LayoutParams(width, height / 3));

	}

	
	/**
	 * Reads the logged-in user id once, at construction; addTask sends it with each request.
	 */
	private void getUser(){
		userid = LoginInfoSp.getInstance(mContext).getUserId();
    }
	@Override
	protected void initView() {
		tv_area = (TextView) findViewById(R.id.tv_area);
		tv_area.setText("性别");
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) findViewById(R.id.tv_ok);
		tv_cancel.setClickable(true);
		tv_cancel.setFocusable(true);
		tv_confirm.setClickable(true);
		tv_confirm.setFocusable(true);
		wheelView_guo = (WheelView) findViewById(R.id.wheelView_year);
		wheelView_guo.setVisibility(View.VISIBLE);
		wheelView_sheng = (WheelView) findViewById(R.id.wheelView_month);
		wheelView_sheng.setVisibility(View.GONE);
		wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
		wheelView_shi.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		wheelView_guo.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);

		adapter_guo = new CountriesAdapter();
		wheelView_guo.setViewAdapter(adapter_guo);
		wheelView_guo.setCurrentItem(0);
	}

	@Override
	protected void setListener() {
		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		wheelView_guo.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}

		});
	}

	/**
	 * Arguments are wheel indexes, and only the first has a visible effect because initView hides
	 * the other two wheels. The wheels found in initView must already exist when this runs.
	 */
	public void show(int guo, int sheng, int shi) {
		Window window = getWindow();
		window.setBackgroundDrawableResource(R.drawable.wheel_bg);
		window.setGravity(Gravity.BOTTOM);

		wheelView_guo.setCurrentItem(guo, false);

		wheelView_sheng.setCurrentItem(sheng, false);

		wheelView_shi.setCurrentItem(shi, false);

		show();
	}

	/**
	 * Returns the zero-based wheel index: 0 for the first entry of sexArr, 1 for the second.
	 */
	public int getValus() {
		return wheelView_guo.getCurrentItem();
	}

	class CountriesAdapter extends AbstractWheelTextAdapter {

		public CountriesAdapter() {
			super(mContext, R.layout.item_wheel_text);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return sexArr.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return sexArr[index];
		}

	}
    public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {   //处理子线程给我们发送的消息。
			// This matches the task id passed to Task in addTask, so only replies to this dialog's
			// request are handled.
			if (msg.what == Task.LORRERO_SETTING_MYSELF_INFO) {
				int flag = msg.arg1;
				if (msg.obj != null) {
					// Only a reply body equal to "0000" counts as success; any other non-null body
					// is shown as a failure.
					if("0000".equals((String) msg.obj)){
						LoginInfoSp.getInstance(mContext).saveGender(num);
						genderInfo.updateGenderInfo(num);
						SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
					}
					else{
						SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
					}
				} else if (flag == -100) {
					SimpleHUD.showInfoMessage(mContext, R.string.lorrero_network_error);
				} else if (flag == -1) {
					SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
				}
			}
		}
	};
    /**
     * Sends one field, x=y, together with the user id, nested under the "request" key, after
     * showing a non-cancellable loading HUD; the result comes back asynchronously through handler.
     */
    private void addTask(String x, String y) {
    	SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
		Map<String, Object> paramsMap = new HashMap<String, Object>();	//需要放的参数
		Hashtable<String, String> request = new Hashtable<String, String>();
		request.put("userid", "" + userid);
		request.put(x, y);
		paramsMap.put("request", request);	
		Task endTask = new Task(Task.LORRERO_SETTING_MYSELF_INFO, paramsMap);
		HttpApi api = new HttpApi(mContext, handler, endTask);
		api.start();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_cancel) {
			dismiss();
		} else if (id == R.id.tv_ok) {
			// Index 0 gives 1 and index 1 gives 2. The stored gender defaults to 0, so when none
			// is stored, either choice differs and is sent.
			num = getValus() + 1;
			// 调用服务器的修改性别的接口。
		    sex = PreferenceHelper.get(mContext, "login", "gender", 0);
			if(num==sex){		
				dismiss();
			}else{		
				addTask("sex",""+num);
				
				// The dialog closes at once; the outcome is reported later by handler.
				dismiss();
			}
		}
	}
    public void setGenderInfo(sendGenderInfosucess genderInfo) {
		this.genderInfo = genderInfo;
	}
    
    public interface sendGenderInfosucess{
    	void updateGenderInfo(int sex);
    }
}
