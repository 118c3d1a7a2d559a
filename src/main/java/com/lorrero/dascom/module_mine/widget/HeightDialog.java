/*
 * Bottom-anchored dialog for picking a height in centimetres on three digit wheels and saving it
 * on the server. The wheels hold hundreds, tens and units, and getValus joins the three selected
 * texts into one number. Changing a higher wheel rebuilds the adapter of the next wheel and resets
 * it to its first item, so the tens wheel switches between five and ten entries. On confirm, only
 * values from 100 to 249 are accepted, and the request is skipped when the value equals the stored
 * height. The handler saves the value on success and notifies the listener given to setmSInfo.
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
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.OnWheelChangedListener;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_mine.MineFragment;
import com.lorrero.dascom.module_mine.R;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class HeightDialog extends AbsDialog implements View.OnClickListener {
	private Activity mContext;
	private TextView tv_area;
	private WheelView wheelView_guo;
	private WheelView wheelView_sheng;
	private WheelView wheelView_shi;
	private TextView tv_cancel;
	private TextView tv_confirm;
	private static int theme = R.style.myDialog;
	private CountriesAdapter adapter_guo;
	private ProvincesAdapter adapter_sheng;
	private CitiesAdapter adapter_shi;
	/**
	 * Hundreds digits; choosing index 1 limits the tens wheel to shiHeightArr, which caps the
	 * value at 249.
	 */
	private String baiHeightArr[] = { "1", "2"};
	private String shiHeightArr[] = { "0", "1", "2", "3","4"};
	private String arr[] = { "0", "1", "2", "3","4", "5", "6", "7","8", "9"};
	protected int TOPCOLOR = 0xefffffff;
	protected int CENTERCOLOR = 0xcfffffff;
	protected int BOTTOMCENTER = 0x3fffffff;
	private Integer userid;
	private Integer height;

	private sendinfosucess mSInfo;
	public HeightDialog(Activity f, int width, int height) {
		super(f, theme);
		mContext = f;
		setContentView(R.layout.layout_dialog_birthday);
		getUser();
		LinearLayout city_select_layout = (LinearLayout) findViewById(R.id.city_select_layout);
		city_select_layout.setLayoutParams(new LinearLayout.LayoutParams(width, height / 3));
	}

	/**
	 * Reloads the stored height and user id; onClick calls it again so the comparison uses the
	 * latest saved height.
	 */
	private void getUser(){
		height = LoginInfoSp.getInstance(mContext).getHeight();
		userid = LoginInfoSp.getInstance(mContext).getUserId();
    }
	
	@Override
	protected void initView() {
		tv_area = (TextView) findViewById(R.id.tv_area);
		tv_area.setText("身高(cm)");
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) findViewById(R.id.tv_ok);
		tv_cancel.setClickable(true);
		tv_cancel.setFocusable(true);
		tv_confirm.setClickable(true);
		tv_confirm.setFocusable(true);
		wheelView_guo = (WheelView) findViewById(R.id.wheelView_year);
		wheelView_guo.setVisibility(View.VISIBLE);
		wheelView_sheng = (WheelView) findViewById(R.id.wheelView_month);
		wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
	}

	@Override
	protected void initData() {
		wheelView_guo.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
		wheelView_sheng.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);	
		wheelView_shi.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);

	}

	@Override
	protected void setListener() {
		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
	}

	/**
	 * Adapters are created here rather than in initData, so getValus works only after show. The
	 * first argument is a hundreds digit, hence the minus one: passing 1 selects index 0, which
	 * reads "1". The other two arguments are indexes, and each equals the digit it shows.
	 */
	public void show(int guo, int sheng, int shi) {
		Window window = getWindow();
		window.setBackgroundDrawableResource(R.drawable.wheel_bg);
		window.setGravity(Gravity.BOTTOM);

		 adapter_guo = new CountriesAdapter();
		 wheelView_guo.setViewAdapter(adapter_guo);
		wheelView_guo.setCurrentItem(guo-1, false);

		 adapter_sheng = new ProvincesAdapter();
		 wheelView_sheng.setViewAdapter(adapter_sheng);
		wheelView_sheng.setCurrentItem(sheng, false);

		 adapter_shi = new CitiesAdapter();
		 wheelView_shi.setViewAdapter(adapter_shi);
		wheelView_shi.setCurrentItem(shi, false);
		
		wheelView_guo.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The tens adapter is rebuilt because ProvincesAdapter reads the hundreds wheel on
				// every call. Resetting to item 0 keeps the index inside the shorter five-entry
				// list.
				adapter_sheng = new ProvincesAdapter();
				wheelView_sheng.setViewAdapter(adapter_sheng);
				wheelView_sheng.setCurrentItem(0, true);
			}

		});
		wheelView_sheng.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The units wheel always has ten entries, so this rebuild mainly resets it to 0
				// whenever the tens wheel changes.
				adapter_shi = new CitiesAdapter();
				wheelView_shi.setViewAdapter(adapter_shi);
				wheelView_shi.setCurrentItem(0, true);
			}
			
		});

		show();
	}

	public int getValus() {

		int num1 = (Integer) wheelView_guo.getCurrentItem();
		int num2 = (Integer) wheelView_sheng.getCurrentItem();
		int num3 = (Integer) wheelView_shi.getCurrentItem();

	   // Example: indexes 0, 7, 5 read "1", "7", "5" and give 175, while indexes 1, 4, 9 give 249.
	   // A leading "0" would be dropped, though baiHeightArr holds none.
	   String num_a = "" + adapter_guo.getItemText(num1);
	    String num_a1=(num_a.equals("0"))?"":(num_a);
		String num_b = num_a1 + adapter_sheng.getItemText(num2) + adapter_shi.getItemText(num3);
		int height=Integer.valueOf(num_b);
		return height;
	}


	class CountriesAdapter extends AbstractWheelTextAdapter {

		public CountriesAdapter() {
			super(mContext, R.layout.mine_item_wheel_text_height);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return baiHeightArr.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return baiHeightArr[index];
		}

	}

	class ProvincesAdapter extends AbstractWheelTextAdapter {

		public ProvincesAdapter() {
			super(mContext, R.layout.mine_item_wheel_text_height);
			setItemTextResource(R.id.question_wheel_textView);

		}

		@Override
		public int getItemsCount() {
			// Count and text both depend on the hundreds wheel at the moment of each call: index 1
			// ("2") gives 0 to 4, and any other index gives 0 to 9.
			if (wheelView_guo.getCurrentItem()==1) {
				
				return shiHeightArr.length;
			} else {
				return arr.length;
			}

		}

		@Override
		protected CharSequence getItemText(int index) {
			if (wheelView_guo.getCurrentItem()==1) {
				
				return shiHeightArr[index];
			} else {
				return arr[index];
			}

		}

	}

	class CitiesAdapter extends AbstractWheelTextAdapter {
		public CitiesAdapter() {
			super(mContext, R.layout.mine_item_wheel_text_height);
			setItemTextResource(R.id.question_wheel_textView);
		}
		@Override
		public int getItemsCount() {
			return arr.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return arr[index];
		}

	}
    public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {   //处理子线程给我们发送的消息。
			if (msg.what == Task.LORRERO_SETTING_MYSELF_INFO) {
				int flag = msg.arg1;
				if (msg.obj != null) {
					if("0000".equals((String) msg.obj)){
						// The saved height is read back from the wheels when the reply arrives,
						// not from the value that was sent, so it depends on the wheels being
						// unchanged since confirm.
						int num = getValus();
						LoginInfoSp.getInstance(mContext).saveHeight(num);
						mSInfo.updateInfo();
						// Raises MineFragment's static bmi_need_change flag after a height is
						// saved.
						MineFragment.bmi_need_change=true;
						SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
					}
					else{
						SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
					}
				}
				// Checked separately from the body, so a flag of -100 or -1 shows its message
				// whether or not a body arrived.
				if (flag == -100) {
					SimpleHUD.showInfoMessage(mContext, R.string.lorrero_network_error);
				} else if (flag == -1) {
					SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
				}
			}
		}
	};
    /**
     * Same request shape as in GenderDialog: the user id plus one field under the "request" key,
     * sent asynchronously, with the reply delivered to handler.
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
			getUser();
			
			// The range 100 to 249 is inclusive; outside it the dialog stays open and a centred
			// toast asks for a change.
			if((getValus()>=100)&&(getValus()<=249)){
				String a=String.valueOf(getValus());
				// Compares as strings against the stored height; a match closes the dialog without
				// a request.
				if (a.equals(""+height)) {
					dismiss();                            
				} else {          
					
					addTask("height",""+getValus());			
					
					dismiss();				
					
				}
			}else{
				ToastUtils.showToastCentre(mContext, "输入范围是100cm到249cm,请修改");
			}
		}
			
	}
    public void setmSInfo(sendinfosucess mSInfo) {
		this.mSInfo = mSInfo;
	}
    
    public interface sendinfosucess{
       void updateInfo();
    }
}
