/*
 * Shows a three-wheel picker of country, province and city built from a JSON asset. On confirm it
 * sends the chosen city name to the server for the logged-in user. initData parses the asset into
 * CountriesBean objects and fills one adapter per wheel. The listeners added in setListener swap
 * the province and city lists whenever a higher wheel moves. The confirm click starts an HTTP task
 * with id 55, and the handler field receives its reply, stores the city in LoginUser on success
 * and asks the setcityInfo callback to refresh.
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
import com.lorrero.dascom.city.CitiesBean;
import com.lorrero.dascom.city.CountriesBean;
import com.lorrero.dascom.city.ProvincesBean;
import com.lorrero.dascom.city.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.city.wheel.OnWheelChangedListener;
import com.lorrero.dascom.city.wheel.WheelView;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityDialog extends AbsDialog implements View.OnClickListener {

	/**
	 * Static because it is passed to the superclass constructor, and Java does not allow instance
	 * fields to be read before super() returns.
	 */
	private static int theme = R.style.myDialog;

	private TextView tv_title, tv_cancel, tv_confirm;

	private WheelView wheelView_guo, wheelView_sheng, wheelView_shi;

	/**
	 * Parsed country tree: each country holds its provinces and each province its cities. The
	 * adapters are handed references to these nested lists through setNewBeanList.
	 */
	private ArrayList<CountriesBean> bean_guo = new ArrayList<CountriesBean>();

	private CountriesAdapter adapter_guo;

	private ProvincesAdapter adapter_sheng;

	private CitiesAdapter adapter_shi;

	private Activity mContext;

	private ConfirmAction mAction;

	private JSONArray prov;

	private String city;

	private String ProvName;

	private JSONObject temp;

	private setcityInfo cityinfo;

	/**
	 * Sizes the picker area from the caller's width and height. For example, 1080 by 1920 gives a
	 * layout 1010 wide and 700 tall (1920 / 3 + 60).
	 */
	public CityDialog(Activity context, int width, int height) {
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
		tv_title.setText("设置城市");
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) findViewById(R.id.tv_ok);
		tv_cancel.setClickable(true);
		tv_cancel.setFocusable(true);
		tv_confirm.setClickable(true);
		tv_confirm.setFocusable(true);
		// The year, month and day wheels of dialog_birthday are reused here as the country,
		// province and city wheels.
		wheelView_guo = (WheelView) findViewById(R.id.wheelView_year);
		wheelView_sheng = (WheelView) findViewById(R.id.wheelView_month);
		wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
	}

	/**
	 * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. Any
	 * IOException goes to the caller.
	 */
	private String loadFromAssert(String fileName) throws IOException {
		InputStream is = mContext.getAssets().open(fileName);
		int size = is.available();
		byte[] buffer = new byte[size];
		is.read(buffer);
		is.close();
		String text = new String(buffer, "UTF-8");
		return text;
	}

	@Override
	protected void initData() {
		try {
			// The asset's root object must hold a "countries" array, and CountriesBean.parseJSON
			// turns each element into its nested province and city lists.
			String json = loadFromAssert("cityjson.txt");
			JSONArray jsoncountries = new JSONObject(json)
					.optJSONArray("countries");
			prov = ((JSONObject) jsoncountries.get(0)).getJSONArray("provinces");
			prov.get(0);
			if (jsoncountries != null && jsoncountries.length() > 0) {
				int len = jsoncountries.length();
				for (int i = 0; i < len; i++) {
					JSONObject jsonObj_pro = jsoncountries.optJSONObject(i);
					CountriesBean countriesbean = new CountriesBean();
					countriesbean.parseJSON(jsonObj_pro);
					bean_guo.add(countriesbean);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Starts all three wheels at index 0: provinces come from the first country and cities
		// from that country's first province. This needs at least one country with at least one
		// province, and initView must already have assigned the wheels.
		adapter_guo = new CountriesAdapter();
		adapter_guo.setNewBeanList(bean_guo);
		wheelView_guo.setViewAdapter(adapter_guo);
		wheelView_guo.setCurrentItem(0);
		adapter_sheng = new ProvincesAdapter();
		adapter_sheng.setNewBeanList(bean_guo.get(0).provinces);
		wheelView_sheng.setViewAdapter(adapter_sheng);
		wheelView_sheng.setCurrentItem(0);
		adapter_shi = new CitiesAdapter();
		adapter_shi.setNewBeanList(bean_guo.get(0).provinces.get(0).cities);
		wheelView_shi.setViewAdapter(adapter_shi);
		wheelView_shi.setCurrentItem(0);
	}

	@Override
	protected void setListener() {
		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		// Moving the country wheel replaces both lower lists and sets them back to index 0, so the
		// province and city wheels show children of the newly selected country.
		wheelView_guo
				.addChangingListener(new OnWheelChangedListener() {
					@Override
					public void onChanged(WheelView wheel, int oldValue,
							int newValue) {
						adapter_sheng.setNewBeanList(bean_guo
								.get(newValue).provinces);
						wheelView_sheng.setViewAdapter(adapter_sheng);
						wheelView_sheng.setCurrentItem(0, true);
						adapter_shi.setNewBeanList(bean_guo.get(newValue).provinces
								.get(0).cities);
						wheelView_shi.setViewAdapter(adapter_shi);
						wheelView_shi.setCurrentItem(0, true);
					}
				});
		// Reads both upper wheels' current items instead of using only newValue, so the city list
		// matches the selected country as well as the selected province.
		wheelView_sheng.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				adapter_shi.setNewBeanList(bean_guo
						.get(wheelView_guo.getCurrentItem()).provinces
						.get(wheelView_sheng.getCurrentItem()).cities);
				wheelView_shi.setViewAdapter(adapter_shi);
				wheelView_shi.setCurrentItem(0, true);
			}
		});
	}

	/**
	 * Wheel adapter over a country list. setNewBeanList swaps the list and calls
	 * notifyDataChangedEvent so the wheel redraws; the province and city adapters below follow the
	 * same pattern.
	 */
	class CountriesAdapter extends AbstractWheelTextAdapter {
		private ArrayList<CountriesBean> beanList;

		public CountriesAdapter() {
			super(mContext, R.layout.item_wheel_text);
			setItemTextResource(R.id.question_wheel_textView);
		}

		public void setNewBeanList(ArrayList<CountriesBean> newbeanlist) {
			this.beanList = newbeanlist;
			notifyDataChangedEvent();
		}

		@Override
		public int getItemsCount() {
			return beanList.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return getBean(index).country_name;
		}

		public String getItemCountries_code(int index) {
			return getBean(index).country_code;
		}

		public CountriesBean getBean(int index) {
			return beanList.get(index);
		}
	}

	class ProvincesAdapter extends AbstractWheelTextAdapter {
		private ArrayList<ProvincesBean> beanList;

		public ProvincesAdapter() {
			super(mContext, R.layout.item_wheel_text);
			setItemTextResource(R.id.question_wheel_textView);
		}

		public void setNewBeanList(ArrayList<ProvincesBean> newbeanlist) {
			this.beanList = newbeanlist;
			notifyDataChangedEvent();
		}

		@Override
		public int getItemsCount() {
			return beanList.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return getBean(index).pro_name;
		}

		public String getItemProvinces_code(int index) {
			return getBean(index).pro_code;
		}

		public ProvincesBean getBean(int index) {
			return beanList.get(index);
		}
	}

	class CitiesAdapter extends AbstractWheelTextAdapter {
		private ArrayList<CitiesBean> beanList;

		public CitiesAdapter() {
			super(mContext, R.layout.item_wheel_text);
			setItemTextResource(R.id.question_wheel_textView);
		}

		public void setNewBeanList(ArrayList<CitiesBean> newbeanlist) {
			this.beanList = newbeanlist;
			notifyDataChangedEvent();
		}

		@Override
		public int getItemsCount() {
			return beanList.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return getBean(index).city_name;
		}

		public String getItemCities_code(int index) {
			return getBean(index).city_code;
		}

		public CitiesBean getBean(int index) {
			return beanList.get(index);
		}
	}

	/**
	 * Shows the dialog, then restores a saved selection. Each lower list is reloaded for its given
	 * parent before that wheel is positioned, so shengindex must be valid for the chosen country
	 * and shiindex for the chosen province.
	 */
	public void show(int guoindex, int shengindex, int shiindex) {
		Window window = getWindow();
		window.setBackgroundDrawableResource(R.drawable.wheel_bg);
		window.setGravity(Gravity.CENTER);
		this.show();
		wheelView_guo.setCurrentItem(guoindex, true);
		adapter_sheng.setNewBeanList(bean_guo.get(guoindex).provinces);
		wheelView_sheng.setCurrentItem(shengindex, true);
		adapter_shi.setNewBeanList(bean_guo.get(guoindex).provinces
				.get(shengindex).cities);
		wheelView_shi.setCurrentItem(shiindex, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ok:
			// 城市
			int shiindex = wheelView_shi.getCurrentItem();
			System.out.println("CityDialog shiindex:" + shiindex);
			// Only the city's display name is sent. It is also kept in the city field so the
			// handler can store it once the server answers.
			city = adapter_shi.getItemText(shiindex) + "";
			System.out.println("city: " + city);
			// http请求个人基本资料网络修改
			addTask("city", city);
			this.dismiss();
			break;
		case R.id.tv_cancel:
			this.dismiss();
			break;
		}
	}

	// http请求个人基本资料网络修改
	private void addTask(String params, String valus) {
		// Builds a map whose "request" entry holds the user id plus one field/value pair, here
		// "city" and the name. Task id 55 is the value the handler matches when the reply arrives.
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

	/**
	 * Receives the reply to task 55. msg.obj carries the server result code, where "0000" means
	 * the change was accepted, and an arg1 of -100 marks a network failure. The two checks are
	 * independent, so a reply can trigger both a result toast and the network toast.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 55:
				int resultCode = msg.arg1;
				if (msg.obj != null) {
					String recode = (String) msg.obj;
					if ("0000".equals(recode)) {
						ToastUtil.showToastCentre(mContext,R.string.modify_success);
						// The local user record changes only after the server accepts the change.
						// setsetcityInfo must have been called before a successful reply, because
						// cityinfo is called without a null check.
						LoginUser.getInstance(mContext).setCity(city);
						cityinfo.updatamyselfcity();// 刷新城市
					} else {
						ToastUtil.showToastCentre(mContext,R.string.modify_failure);
					}
				}

				if (resultCode == -100) {
					ToastUtil.showToastCentre(mContext,R.string.lorrero_network_error);
				}
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Callback run after a successful update so the caller can refresh the city it displays.
	 */
	public interface setcityInfo {
		void updatamyselfcity();
	}

	public void setsetcityInfo(setcityInfo info) {
		this.cityinfo = info;
	}

	public interface ConfirmAction {
		void doAction(int guoIndex, int shengIndex, int shiIndex,
				String guoName, String shengName);
	}

	public void setConfirmAction(ConfirmAction action) {
		this.mAction = action;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
