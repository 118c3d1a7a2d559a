/*
 * Lets the user pick a country, province and city on three linked wheel pickers filled from the
 * JSON asset cityjson.txt, then saves the choice as a queued set-city task. onCreate reads the
 * caller name from the intent, loads the asset, wires the wheels so that a country change resets
 * province and city and a province change resets the city, and starts location updates. When a fix
 * reverse-geocodes to a locality, the listener looks up its province among the first country's
 * provinces and shows both. Confirming joins the wheel selections into dash-separated name and
 * code strings, hands them to doAction, queues the task and opens HomeActivity.
 */
package com.lorrero.dascom.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.city.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.city.wheel.OnWheelChangedListener;
import com.lorrero.dascom.city.wheel.WheelView;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.view.customview.MyCustomDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetCityActivity extends Activity implements View.OnClickListener {
	private WheelView wheelView_guo, wheelView_sheng; // 国家、省
	private TextView title2, tv_guo, tv_sheng, tv_shi; // 国家、省、市
	private ImageView back;
	private MyCustomDialog mydialog;
	private Button button_confirm;
	private JSONArray prov;
	/**
	 * Indexes stored by doAction on confirm; onCreate reads them before any confirm, while they
	 * are still 0.
	 */
	private int mcountryindex, mprovinceindex, mcityindex;
	private String strareaname[], strareacode[], areaname, areacode,
			p_country, p_province, p_city, fromActivity, city, province,
			ProvName;
	/**
	 * Set from intent extras depending on the caller; if either is true, or one equals "1",
	 * confirming takes the first-time branch.
	 */
	private Boolean flag = false, bb = false;
	private WheelView wheelView_shi;
	private ArrayList<CountriesBean> bean_guo = new ArrayList<CountriesBean>();
	private CountriesAdapter adapter_guo;
	private ProvincesAdapter adapter_sheng;
	private CitiesAdapter adapter_shi;
	private JSONObject temp;
	private SharedPreferences sharedPreferencesUser;
	/**
	 * Replaced only when the caller is LorreroAndroidActivity; only the value "1" selects the
	 * first-time branch on confirm.
	 */
	private String one = "3"; // 标识符
	private AgeDialog dialog_agemin, dialog_agemax;
	private Double longitute1, latitude1;
	private Mylocation mylocationlistener;
	private LocationManager lm;
	private Location mlocation;
	private com.lorrero.dascom.city.ScityDB scityDB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MainService.addActivity(SetCityActivity.this);
		back = (ImageView) findViewById(R.id.back);
		back.setVisibility(View.GONE);
		title2 = (TextView) findViewById(R.id.title2);
		title2.setText("城市设置");

		// Callers must put a "fromActivity" string extra, because the equals calls below
		// dereference it directly.
		fromActivity = getIntent().getExtras().getString("fromActivity");
		if (fromActivity.equals("LoginActivity")) {
			flag = getIntent().getExtras().getBoolean("flag");
		} else if (fromActivity.equals("Register2Activity")
				|| fromActivity.equals("UploadActivity")) {
			bb = getIntent().getExtras().getBoolean("bb");
		} else if (fromActivity.equals("LorreroAndroidActivity")) {
			one = getIntent().getExtras().getString("one");
		}
		// Private preferences file; the exit dialog writes "0" to its "userState" key.
		sharedPreferencesUser = getSharedPreferences("userstate.pre",
				Context.MODE_PRIVATE);

		// Order matters: the wheels must be found before initData fills them, and initData must
		// set prov before SerchProvName searches it.
		initView();
		initData();
		setListener();

		// These must be assigned before a location fix arrives, because the listener writes
		// province and city into tv_sheng and tv_shi.
		tv_guo = (TextView) findViewById(R.id.Tv_country);
		tv_sheng = (TextView) findViewById(R.id.Tv_province);
		tv_shi = (TextView) findViewById(R.id.Tv_city);
		// Location updates are asynchronous, so the listener stays registered until a fix with an
		// address arrives. That usually leaves city null here.
		GetLocal(); // 获取本地当前地理位置信息
		if (city != null) {
			province = SerchProvName(city);
		}

		System.out.println("定位获取到的....+province.....+city省份..."+province+"城市..."+city);
		if (city != null && province != null) {
			tv_sheng.setText(province);
			tv_shi.setText(city);
		} else {
			// Only the field changes here; the text views keep their layout text, and confirming
			// overwrites city from the city wheel.
			city = "北京";
		}

		// onClick has no case for this view's id, so a tap on the province text does nothing.
		tv_sheng.setOnClickListener(this);

		// All three wheels sit at index 0 after initData, so these strings describe the first city
		// of the first province of the first country; confirming rebuilds them.
		int guoindex = wheelView_guo.getCurrentItem();
		int shengindex = wheelView_sheng.getCurrentItem();
		int shiindex = wheelView_shi.getCurrentItem();
		areaname = adapter_guo.getItemText(guoindex) + "-"
				+ adapter_sheng.getItemText(shengindex) + "-"
				+ adapter_shi.getItemText(shiindex);
		areacode = adapter_guo.getItemCountries_code(guoindex) + "-"
				+ adapter_sheng.getItemProvinces_code(shengindex) + "-"
				+ adapter_shi.getItemCities_code(shiindex);
		// Uses the stored indexes, which are still 0 at this point, so the first entries stay
		// selected.
		show(mcountryindex, mprovinceindex, mcityindex);
	}

	public void doAction(int guoindex, int shengindex, int shiindex,
			String areaname, String areacode) {
		mcountryindex = guoindex;
		mprovinceindex = shengindex;
		mcityindex = shiindex;
		// Relies on names and codes containing no "-": "A-B-C" gives three parts, but a name
		// holding a dash would shift the later parts.
		strareaname = areaname.split("-");
		strareacode = areacode.split("-");
		p_country = strareacode[0];
		p_province = strareacode[1];
		p_city = strareacode[2];

		tv_guo.setText(strareaname[0]);
		tv_sheng.setText(strareaname[1]);
		tv_shi.setText(strareaname[2]);
		// The chosen city name is kept in the field that onClick then sends and stores.
		city = strareaname[2];
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			int guoindex = wheelView_guo.getCurrentItem();
			int shengindex = wheelView_sheng.getCurrentItem();
			int shiindex = wheelView_shi.getCurrentItem();
			areaname = adapter_guo.getItemText(guoindex) + "-"
					+ adapter_sheng.getItemText(shengindex) + "-"
					+ adapter_shi.getItemText(shiindex);
			areacode = adapter_guo.getItemCountries_code(guoindex) + "-"
					+ adapter_sheng.getItemProvinces_code(shengindex) + "-"
					+ adapter_shi.getItemCities_code(shiindex);

			doAction(guoindex, shengindex, shiindex, areaname, areacode);
			// The server task and the local LoginUser city both receive the wheel city set by
			// doAction just above.
			addTask(LoginUser.getInstance(this).getUserid(), city);
			LoginUser.getInstance(this).setCity(city);

			// 若从注册页面进入就是第一次设置城市，这时保存至本地，
			if (flag || bb || one.equals("1")) {
				// First-time branch marks the match flag "yes" via SaveLogin; the other branch
				// sets Config.isDataSucc and tags the intent so HomeActivity knows the caller.
				SaveLogin.saveContaceMatch(this, "yes");
				Intent it = new Intent(SetCityActivity.this, HomeActivity.class);
				startActivity(it);
				finish();
			} else {
				Config.isDataSucc = true;
				Intent it = new Intent(SetCityActivity.this, HomeActivity.class);
				it.putExtra("fromActivity", "SetCityActivity");
				startActivity(it);
				finish();
			}
			break;
		}
	}

	/* 开启获取本地当前地理位置的服务 */
	private void GetLocal() {
		// 获取位置管理服务
		String serviceName = Context.LOCATION_SERVICE;
		lm = (LocationManager) getSystemService(serviceName);
		// 查找到服务信息
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE); // 高精度
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗

		// Passing true returns only an enabled provider; updates are then requested with zero
		// minimum time and distance, so each fix is delivered.
		String provider = lm.getBestProvider(criteria, true);
		mylocationlistener = new Mylocation();
		if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			try {
				// A SecurityException is ignored, so without location permission no fix arrives
				// and city stays as set in onCreate.
				lm.requestLocationUpdates(provider, 0, 0, mylocationlistener);
			} catch (SecurityException e) {

			}
		} else {
			// With neither GPS nor network enabled, the listener is removed and nulled so
			// onDestroy skips it.
			if (mylocationlistener != null) {
				StopListener();
			}
		}
	}

	/* 更新地理位置信息 */
	private class Mylocation implements LocationListener {
		public void onLocationChanged(Location location) {
			// 更新当前的经纬度
			longitute1 = location.getLongitude();
			latitude1 = location.getLatitude();
			if (location != null) {
				mlocation = location;
			}
			List<Address> addList = null;
			// Asks for at most one address; an IOException leaves addList null, nothing changes,
			// and the listener stays registered for the next fix.
			Geocoder ge = new Geocoder(SetCityActivity.this);
			try {
				addList = ge.getFromLocation(latitude1, longitute1, 1);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (addList != null && addList.size() > 0) {
				for (int i = 0; i < addList.size(); i++) {
					Address ad = addList.get(i);
					// city ends up as the locality of the last address returned.
					city = ad.getLocality();
				}
				if (city != null) {
					// Updates stop as soon as a locality is found, even if SerchProvName finds no
					// province, in which case the text views stay unchanged.
					StopListener();
					province = SerchProvName(city);
					if (province != null) {
						tv_sheng.setText(province);
						tv_shi.setText(city);
					}
				}
			}
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	}

	public void StopListener() {
		if (mylocationlistener != null) {
			lm.removeUpdates(mylocationlistener);
		}
		// Nulling the listener lets onDestroy and GetLocal tell that updates are already removed.
		mylocationlistener = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mylocationlistener != null) {
			StopListener();
		}
	}

	/**
	 * Builds a ScityDB with the user id and city and queues it under Task.LORRERO_SET_CITY, with
	 * "SETCITY" and "fromActivity" keys that the task's handler reads.
	 */
	private void addTask(int userid, String city) {
		MainService.addActivity(this);
		scityDB = new ScityDB();
		scityDB.setUserid(userid);
		scityDB.setCity(city);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("SETCITY", scityDB);
		param.put("fromActivity", "SetCityActivity");
		Task task = new Task(Task.LORRERO_SET_CITY, param);
		MainService.addTask(task);
	}

	/** 处理返回键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for the back key keeps the default finish from running, so the dialog
		// alone decides whether to leave.
		boolean bRet = true;
		switch (keyCode) {
		case android.view.KeyEvent.KEYCODE_BACK:
			mydialog = new MyCustomDialog(SetCityActivity.this,
					R.style.loginDialog, 2);
			mydialog.setTitle(R.string.app_setting_is_wrong1_exit);
			mydialog.setMessage("确定退出？");
			mydialog.setPositiveText(R.string.shi);
			mydialog.setNegativeText(R.string.fou);
			mydialog.setOnPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Confirming exit clears both Config flags, writes userState "0" synchronously
					// with commit, exits both services, finishes, then kills the whole process.
					Config.isDataSucc = false;
					Config.isCurrentCount = false;
					sharedPreferencesUser.edit().putString("userState", "0")
							.commit();
					MainService.exitApp(SetCityActivity.this);
					DayDataService.exitApp(SetCityActivity.this);
					finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			});

			mydialog.setOnNegativeListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mydialog.cancel();
				}
			});
			mydialog.show();
			break;
		default:
			bRet = super.onKeyDown(keyCode, event);
			break;
		}
		return bRet;
	}

	protected void initView() {
		button_confirm = (Button) findViewById(R.id.btn_ok);
		button_confirm.setText("确认");
		wheelView_guo = (WheelView) findViewById(R.id.wheelView_year);
		wheelView_sheng = (WheelView) findViewById(R.id.wheelView_month);
		wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
	}

	protected void initData() {
		try {
			// Only the first country's provinces are kept in prov, so SerchProvName searches that
			// country alone.
			String json = loadFromAssert("cityjson.txt");
			JSONObject object = new JSONObject(json);
			JSONArray jsoncountries = object.optJSONArray("countries");
			JSONObject temp = (JSONObject) jsoncountries.get(0);
			prov = temp.getJSONArray("provinces");
			// 省份列表为空时在此抛出异常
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
		// 国家
		adapter_guo = new CountriesAdapter();
		adapter_guo.setNewBeanList(bean_guo);
		wheelView_guo.setViewAdapter(adapter_guo);
		wheelView_guo.setCurrentItem(0);
		// 省
		adapter_sheng = new ProvincesAdapter();
		// Each country needs at least one province, and each province at least one city, for these
		// index-0 lookups.
		adapter_sheng.setNewBeanList(bean_guo.get(0).provinces);
		wheelView_sheng.setViewAdapter(adapter_sheng);
		wheelView_sheng.setCurrentItem(0);
		// 市
		adapter_shi = new CitiesAdapter();
		adapter_shi.setNewBeanList(bean_guo.get(0).provinces.get(0).cities);
		wheelView_shi.setViewAdapter(adapter_shi);
		wheelView_shi.setCurrentItem(0);
	}

	private String loadFromAssert(String fileName) throws IOException {
		InputStream is = getAssets().open(fileName);
		// The buffer is sized from available() and filled by one read call, then decoded as UTF-8.
		int size = is.available();
		byte[] buffer = new byte[size];
		is.read(buffer);
		is.close();
		String text = new String(buffer, "UTF-8");
		return text;
	}

	protected void setListener() {
		button_confirm.setOnClickListener(this);
		wheelView_guo.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Reloads provinces for the new country and cities for its first province, putting
				// both wheels back at 0.
				adapter_sheng.setNewBeanList(
						bean_guo.get(newValue).provinces);
				wheelView_sheng.setViewAdapter(adapter_sheng);
				wheelView_sheng.setCurrentItem(0, true);
				adapter_shi.setNewBeanList(bean_guo.get(newValue).provinces
						.get(0).cities);
				wheelView_shi.setViewAdapter(adapter_shi);
				wheelView_shi.setCurrentItem(0, true);
			}
		});
		wheelView_sheng.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Reads the current wheel indexes rather than newValue, so the city list always
				// matches both visible selections.
				adapter_shi.setNewBeanList(bean_guo
						.get(wheelView_guo.getCurrentItem()).provinces
						.get(wheelView_sheng.getCurrentItem()).cities);
				wheelView_shi.setViewAdapter(adapter_shi);
				wheelView_shi.setCurrentItem(0, true);
			}
		});
	}

	/** 根据数组的坐标进行相应菜单的显示 */
	public void show(int guoindex, int shengindex, int shiindex) {
		wheelView_guo.setCurrentItem(guoindex, true);
		// The adapters are the ones already attached to the wheels, so setNewBeanList's change
		// event refreshes them without a new setViewAdapter call.
		adapter_sheng.setNewBeanList(bean_guo.get(guoindex).provinces);
		wheelView_sheng.setCurrentItem(shengindex, true);
		adapter_shi.setNewBeanList(bean_guo.get(guoindex).provinces
				.get(shengindex).cities);
		wheelView_shi.setCurrentItem(shiindex, true);
	}

	/**
	 * Appends "市" to each stored city_name before comparing with the geocoder locality, so a
	 * locality of "X市" matches the entry "X"; returns that province's pro_name, or null on no
	 * match or a JSON error, and leaves temp and ProvName set as side effects.
	 */
	private String SerchProvName(String cityName) { // 根据当前城市从json中获得省份
		try {
			for (int i = 0; i < prov.length(); i++) {
				temp = prov.getJSONObject(i);
				JSONArray citys = temp.getJSONArray("cities");
				for (int j = 0; j < citys.length(); j++) {
					String name = ((JSONObject) citys.get(j))
							.getString("city_name");
					String Name = name + "市";
					if (Name.equals(cityName)) {
						ProvName = temp.getString("pro_name");
						System.out.println("通过获取城市遍历出来的省份...."+ProvName);
						if (ProvName != null) {
							return ProvName;
						} 
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each adapter maps a wheel index to one bean list; the list is replaced through
	 * setNewBeanList, whose change event makes the wheel redraw.
	 */
	class CitiesAdapter extends AbstractWheelTextAdapter {
		private ArrayList<CitiesBean> beanList;

		public CitiesAdapter() {
			super(SetCityActivity.this, R.layout.item_wheel_text);
			setItemTextResource(R.id.question_wheel_textView);
		}

		public void setNewBeanList(ArrayList<CitiesBean> newbeanlist) {
			beanList = newbeanlist;
			notifyDataChangedEvent();
		}

		@Override
		public int getItemsCount() {
			// beanList stays null until setNewBeanList is called, so the list must be set before
			// the wheel asks for a count.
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

	class ProvincesAdapter extends AbstractWheelTextAdapter {
		private ArrayList<ProvincesBean> beanList;

		public ProvincesAdapter() {
			super(SetCityActivity.this, R.layout.item_wheel_text);
			setItemTextResource(R.id.question_wheel_textView);
		}

		public void setNewBeanList(ArrayList<ProvincesBean> newbeanlist) {
			beanList = newbeanlist;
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

	class CountriesAdapter extends AbstractWheelTextAdapter {
		private ArrayList<CountriesBean> beanList;

		public CountriesAdapter() {
			super(SetCityActivity.this, R.layout.item_wheel_text);
			setItemTextResource(R.id.question_wheel_textView);
		}

		public void setNewBeanList(ArrayList<CountriesBean> newbeanlist) {
			beanList = newbeanlist;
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

}
