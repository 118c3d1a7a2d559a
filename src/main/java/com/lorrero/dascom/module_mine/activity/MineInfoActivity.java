/*
 * Shows and edits the logged-in user's profile: avatar, nickname, gender, height, weight, city and
 * birthday. onCreate sizes the status-bar spacer, binds the rows to onClick, fills them from
 * LoginInfoSp and the intent, builds the picker dialogs and applies the health background theme.
 * Each row opens a dialog or activity; the city row first fetches a city list through HttpApi, and
 * mHandler opens CityDialog when the reply arrives. For the avatar, an album or camera image is
 * re-saved as a temporary JPEG, passed to ClipImageActivity, and the cropped file is uploaded,
 * with handler routing the reply into refresh. Province and city wheel positions persist in a
 * private SharedPreferences file through the static editor.
 */
package com.lorrero.dascom.module_mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.entity.CountriesBean;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundConfig;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.BitmapUtilities;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.TakePictureUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.CityDialog;
import com.lorrero.dascom.lib_base.widget.ClipImageActivity;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.iface.MineHeadPicListener;
import com.lorrero.dascom.module_mine.widget.BirthdayDialog;
import com.lorrero.dascom.module_mine.widget.GenderDialog;
import com.lorrero.dascom.module_mine.widget.HeightDialog;
import com.lorrero.dascom.module_mine.widget.WeightDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * Implements the dialogs' callback interfaces so the dialogs built in initData report their
 * results straight back to this activity.
 */
public class MineInfoActivity extends BaseActivity implements View.OnClickListener, HeightDialog.sendinfosucess, WeightDialog.sendinfosucess, GenderDialog.sendGenderInfosucess, CityDialog.SelectInfo, BirthdayDialog.BackData {

	private CircleImageView iv_head;
	private TextView tv_nickname, tv_gender, tv_height, tv_weight, tv_city, tv_birthday;
	private HeightDialog dialog_height;
	private WeightDialog dialog_weight;
	private GenderDialog genderDialog;
	private RelativeLayout rl_head_photo, rl_nickname, rl_genders, rl_height, rl_weight, rl_city, rl_birthday;
	private BirthdayDialog mBirthdayDialog;
	/**
	 * Screen width and height in pixels, read in initData and handed to every picker dialog so
	 * each can size itself.
	 */
	private int Swidth = 0;
	private int Sheight = 0;

	private String nickname, mCity;

	private int userid;

	/**
	 * Static, assigned in initData and written by initFirstInstallCityIndexes; initData runs in
	 * onCreate before any row can be clicked, so it is set before a city-list reply can arrive.
	 */
	public static SharedPreferences.Editor editor;// SharedPreferences对象

	private SharedPreferences sp;

	/**
	 * Wheel positions derived from the height value by initIndexes; the province and city values
	 * are also passed to genderDialog.show.
	 */
	private int mcountryindex;

	private int mprovinceindex;

	private int mcityindex;

	private String height;

	private String weight;

	private String city, cityList;

	private String formatBirthday;
	/**
	 * Static listener that, after a successful upload, receives the local path of the new avatar
	 * file.
	 */
	public static MineHeadPicListener mListener;// 监听器

	public static final int REFRESH_HEAD_UPLOAD = 1;

	/**
	 * Read only in the nickname result branch; the returned name is applied only while this is
	 * true.
	 */
	public static boolean nickNameChanged = false;

	/**
	 * The four request codes are distinct so onActivityResult can tell the album, camera, crop and
	 * nickname results apart.
	 */
	private final int START_ALBUM_REQUEST_CODE = 0x2;// 开启相册的requestCode

	private final int CAMERA_WITH_DATA = 0x3;// 开启相机的requestCode

	private final int CROP_RESULT_CODE = 0x4;// 开启截图的requestCode

	private final int NICKNAME_RESULT = 0x5;// 开启改昵称的requestCode

	private Context mContext;

	private BottomMenuDialog bottomMenuDialog;

	/**
	 * Fallback source for the album result when the returned intent carries no data Uri.
	 */
	private Uri photoUri;// 拍照保存地址

	private String picPath; // 照片所在路径

	/**
	 * Set by startCapture just before the camera opens and read back when its result returns; the
	 * timestamp gives each capture its own file.
	 */
	public String TMP_PATH = "";// 相机的照片保存文件路径

	private View mineInfoBackgroundView;
	private ImageView mineInfoBackgroundImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: init and initView need the layout inflated, initData fills views found by
		// initView, and the background loader needs the two background views.
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_mine_info);
		init();// 状态栏设置
		initView();
		initData();
		loadCurrentHealthBackground();
	}

	private void loadCurrentHealthBackground() {
		ThemeUtils.getInstance().loadCurrentHealthBgConfig(mContext, mineInfoBackgroundView, mineInfoBackgroundImage);
		// Observing with this activity as lifecycle owner delivers theme changes only while it is
		// active and removes the observer on destroy; null configs are ignored.
		HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, new Observer<HealthBackgroundConfig>() {
			@Override
			public void onChanged(HealthBackgroundConfig healthBackgroundConfig) {
				if (healthBackgroundConfig != null)
					ThemeUtils.getInstance().updateHealthBackground(healthBackgroundConfig, mineInfoBackgroundView, mineInfoBackgroundImage);
			}
		});
	}

	private void init() {
		// The spacer view is resized to the status bar height so content starts below it; the cast
		// requires its parent to be a LinearLayout.
		StatusBarCompat.compat(this, 0);
		TextView tv_bar = (TextView) findViewById(R.id.tv_status_bar);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_bar.getLayoutParams();
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;
		params.height = StatusBarCompat.getStatusBarHeight(mContext);
		tv_bar.setLayoutParams(params);
	}

	private void initView() {
		mineInfoBackgroundView =  findViewById(R.id.mine_info_background_view);
		mineInfoBackgroundImage =  findViewById(R.id.mine_info_background_image);

		TextView tv_center = (TextView) findViewById(R.id.tv_center);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		tv_center.setText(R.string.personal_info);
		// The back arrow returns RESULT_OK the same way onBackPressed does, so the caller can
		// refresh after either.
		iv_back.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
		rl_head_photo = (RelativeLayout) findViewById(R.id.rl_head_photo);
		rl_nickname = (RelativeLayout) findViewById(R.id.rl_nickname);
		rl_genders = (RelativeLayout) findViewById(R.id.rl_genders);
		rl_height = (RelativeLayout) findViewById(R.id.rl_height);
		rl_weight = (RelativeLayout) findViewById(R.id.rl_weight);
		rl_city = (RelativeLayout) findViewById(R.id.rl_city);
		rl_birthday = (RelativeLayout) findViewById(R.id.rl_birthday);// 出生年月
		iv_head = (CircleImageView) findViewById(R.id.iv_head);
		tv_nickname = (TextView) findViewById(R.id.tv_nickname);
		tv_gender = (TextView) findViewById(R.id.tv_gender);
		tv_height = (TextView) findViewById(R.id.tv_height);
		tv_weight = (TextView) findViewById(R.id.tv_weight);
		tv_city = (TextView) findViewById(R.id.tv_city);
		tv_birthday = (TextView) findViewById(R.id.tv_birthday);// 出生年月

		rl_head_photo.setOnClickListener(this);
		rl_nickname.setOnClickListener(this);
		rl_genders.setOnClickListener(this);
		rl_height.setOnClickListener(this);
		rl_weight.setOnClickListener(this);
		rl_city.setOnClickListener(this);
		rl_birthday.setOnClickListener(this);
	}

	@SuppressLint("CommitPrefEdits")
	private void initData() {
		userid = LoginInfoSp.getInstance(this).getUserId();
		nickname = getIntent().getStringExtra("mNickName");
		tv_nickname.setText(nickname);

		getIntent().getStringExtra("mHeadUrl");

		// Gender code 1 shows the first label and sets the static GenderDialog.num to 0, code 2
		// the second label with num 1, and any other code the placeholder with num 0.
		int i = LoginInfoSp.getInstance(this).getGender();
		if (i == 1) {
			tv_gender.setText("男");
			GenderDialog.num = 0;
		} else if (i == 2) {
			tv_gender.setText("女");
			GenderDialog.num = 1;
		} else {
			tv_gender.setText("请选择");
			GenderDialog.num = 0;
		}

		// Concatenation turns the stored value into text, so a height of 170 is shown as "170cm"
		// and kept as "170" for the picker.
		height = "" + LoginInfoSp.getInstance(this).getHeight();
		if (!"".equals(height)) {
			tv_height.setText(height + "cm");
		} else {
			tv_height.setText("0cm");
		}
		weight = "" + LoginInfoSp.getInstance(this).getWeight();
		if (!"".equals(weight)) {
			tv_weight.setText(weight + "kg");
		} else {
			tv_weight.setText("0kg");
		}

		city = "" + LoginInfoSp.getInstance(this).getCity();
		tv_city.setText(city);

		// The stored birthday is in seconds; multiplying by 1000L in long arithmetic avoids int
		// overflow, since 946684800 * 1000 is far above 2147483647.
		formatBirthday = DateUtil.getDateStr("yyyy-MM-dd", LoginInfoSp.getInstance(this).getBirthday() * 1000L);
		tv_birthday.setText(formatBirthday);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Swidth = dm.widthPixels;
		Sheight = dm.heightPixels;
		// Each dialog is built once here and given this activity as its callback; updateInfo
		// re-runs initData, which rebuilds them all.
		dialog_height = new HeightDialog(this, Swidth, Sheight);
		dialog_height.setmSInfo(this);
		dialog_weight = new WeightDialog(this, Swidth, Sheight);
		dialog_weight.setmSInfo(this);
		genderDialog = new GenderDialog(this, Swidth, Sheight);
		genderDialog.setGenderInfo(this);
		mBirthdayDialog = new BirthdayDialog(this, Swidth, Sheight);
		mBirthdayDialog.backData(this);

		// Private preferences file holding provIndex, cityIndex and the isFirstInstall flag used
		// for the city picker.
		sp = getSharedPreferences("myself_city_select.pre", Activity.MODE_PRIVATE);
		editor = sp.edit();// obtain the edit of SharedPreferences

	}

	@Override
	public void onClick(View v) {
		// The bottom menu is created lazily; DialogDismiss nulls it after every choice, so a fresh
		// one is built on the next click.
		if (v.getId() == R.id.rl_head_photo) {
			if (null == bottomMenuDialog) {
				bottomMenuDialog = new BottomMenuDialog(this, R.style.BottomMenu, 0);
				bottomMenuDialog.setListener(listener);
			}
			bottomMenuDialog.show();
		} else if (v.getId() == R.id.rl_nickname) {
			// The current nickname and user id go to RemarkNicknameActivity, whose result returns
			// under NICKNAME_RESULT.
			String oldname = tv_nickname.getText().toString().trim();
			Bundle bundle = new Bundle();
			bundle.putString("old_name", oldname);
			bundle.putInt("userid", userid);
			Intent intent = new Intent(this, RemarkNicknameActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, NICKNAME_RESULT);

		} else if (v.getId() == R.id.rl_genders) {
			Window genderWindow = genderDialog.getWindow();
			genderWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			genderWindow.setWindowAnimations(R.style.AnimBottom);
			// GenderDialog.num - 1 yields -1 or 0; the other two arguments are whatever the last
			// initIndexes call left.
			genderDialog.show(GenderDialog.num - 1, mprovinceindex, mcityindex);
		} else if (v.getId() == R.id.rl_height) {
			// The height number is split into three wheel digits by initIndexes, so "175" opens
			// the wheels at 1, 7 and 5; parseInt throws on non-numeric text.
			int index = 0;
			if (!"".equals(height)) {
				index = Integer.parseInt(height);
			}
			initIndexes(index);
			Window heightWindow = dialog_height.getWindow();
			heightWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			heightWindow.setWindowAnimations(R.style.AnimBottom);
			dialog_height.show(mcountryindex, mprovinceindex, mcityindex);
		} else if (v.getId() == R.id.rl_weight) {
			// The weight wheel starts at 20, so the index is the whole part minus 20 and
			// priceindex the decimal digit: "65.5" gives 45 and 5, "65" gives 45 and 0, an empty
			// value keeps 20, and anything under 20 is clamped to 0.
			int index = 20;
			int priceindex = 0;
			if (weight.contains(".")) {

				String[] strhigh = weight.split("\\.");
				index = Integer.parseInt(strhigh[0]) - 20;
				priceindex = Integer.parseInt(strhigh[1]);
			} else if (!"".equals(weight)) {
				index = Integer.parseInt(weight) - 20;
			}
			if (index < 0) {
				index = 0;
			}
			Window weightWindow = dialog_weight.getWindow();
			weightWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			weightWindow.setWindowAnimations(R.style.AnimBottom);
			dialog_weight.show(index, priceindex);
		} else if (v.getId() == R.id.rl_city) {
			// The city list is fetched on every click; the dialog itself opens in mHandler once
			// the reply arrives.
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("commond", "shopAddress");
			Task task = new Task(Task.LORRERO_CITY_LIST, map);
			new HttpApi(this, mHandler, task).start();
		} else if (v.getId() == R.id.rl_birthday) {
			Window birthdayWindow = mBirthdayDialog.getWindow();
			birthdayWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			birthdayWindow.setWindowAnimations(R.style.AnimBottom);
			mBirthdayDialog.show(formatBirthday, 3);
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void updateData(String date, int type) {
		// Only the stored string and label change here; no request is sent from this callback.
		formatBirthday = date;
		tv_birthday.setText(formatBirthday);
	}

	@Override
	public void selectCity(String pro, String city) {
		// The city is kept in mCity because the server reply in mHandler saves and displays it
		// only after success.
		mCity = city;
		addTask("province", pro, "city", city);

	}

	/**
	 * Sends a request of type Task.LORRERO_SETTING_MYSELF_INFO carrying the user id and two
	 * key/value pairs. The reply arrives in mHandler and clears the loading message there.
	 */
	private void addTask(String key, String proviceCity, String key2, String proviceCity2) {
		SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
		HashMap<String, Object> map = new HashMap<String, Object>();
		Hashtable<String, String> request = new Hashtable<String, String>();
		// The user id is re-read from LoginInfoSp; Hashtable rejects null values, so a null
		// province or city throws NullPointerException here.
		request.put("userid", "" + LoginInfoSp.getInstance(mContext).getUserId());
		request.put(key, proviceCity);
		request.put(key2, proviceCity2);
		map.put("request", request);
		Task task = new Task(Task.LORRERO_SETTING_MYSELF_INFO, map);
		new HttpApi(mContext, mHandler, task).start();
	}

	/**
	 * Created with no Looper argument, it binds to the thread constructing the activity, so
	 * replies are handled on the main thread and may touch views.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

				case Task.LORRERO_CITY_LIST:
					// arg1 of -100 means a network failure and 1 means success with the JSON list
					// in obj; other values do nothing.
					if (msg.arg1 == -100) {// 网络失败错误码
						ToastUtils.showToastCentre(mContext, R.string.net_not_available);
					} else if (msg.arg1 == 1) {
						cityList = (String) msg.obj;

						// The saved city is searched in the list only while isFirstInstall is true
						// or absent; if no match is found the flag stays unset and the search
						// repeats next time.
						if (sp.getBoolean("isFirstInstall", true) || !sp.contains("isFirstInstall")) {
							initFirstInstallCityIndexes(city, cityList);
						}
						// Saved positions default to 0, so an unmatched city opens the picker at
						// the first province and city.
						mProvinceIndex = sp.getInt("provIndex", 0);
						mCityIndex = sp.getInt("cityIndex", 0);
						CityDialog mCityDialog = new CityDialog(MineInfoActivity.this, Swidth, Sheight, mProvinceIndex, mCityIndex, cityList, "MineInfoActivity");
						mCityDialog.selectInfo(MineInfoActivity.this);
						Window cityWindow = mCityDialog.getWindow();
						cityWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
						cityWindow.setWindowAnimations(R.style.AnimBottom);
						mCityDialog.show(mProvinceIndex, mCityIndex);
					}

					break;
				case Task.LORRERO_SETTING_MYSELF_INFO:
					int errorCode = msg.arg1;
					// An obj of "0000" means success: the city is saved, its positions are
					// recomputed when a list has been fetched, and the label updates; the network
					// and server messages depend on arg1 alone.
					if (msg.obj != null) {

						if ("0000".equals((String) msg.obj)) {
							LoginInfoSp.getInstance(mContext).saveCity(mCity);
							if (cityList != null) {
								initFirstInstallCityIndexes(mCity, cityList);
							}
							tv_city.setText(mCity);
							SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
						} else {
							SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
						}

					}
					if (errorCode == -100) {
						SimpleHUD.showInfoMessage(mContext, R.string.lorrero_network_error);
					} else if (errorCode == -1) {
						SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
					}
					break;
			}

		}
	};
	/**
	 * Last province and city wheel positions, set by initFirstInstallCityIndexes or read back from
	 * preferences.
	 */
	public int mProvinceIndex = 0;
	public int mCityIndex = 0;

	/**
	 * 判断选择的市在CountriesBean中处于第几条(第一次安装) 用来获取省级和市级的index
	 *
	 * @param selectCity 选择的地区
	 * @param cityList2  城市列表数据
	 */
	private void initFirstInstallCityIndexes(String selectCity, String cityList2) {
		// Parses the JSON list and scans each province: a province with exactly one city is
		// matched on the province name, one with several on each city name, and empty lists are
		// skipped. The inner break ends only the city scan, so later provinces are still checked.
		// A parse failure or null selectCity is printed and swallowed, leaving the indexes
		// unchanged.
		try {

			CountriesBean mCountries = JsonUtil.GsonToBean(cityList2, CountriesBean.class);

			for (int i = 0; i < mCountries.getData().size(); i++) {
				CountriesBean.DataBean dataBean = mCountries.getData().get(i);
				String province = dataBean.getProvince();
				List<String> citys = dataBean.getCitys();

				if (citys.size() == 1) {
					if (selectCity.equals(province)) {
						mProvinceIndex = i;
						mCityIndex = 0;
						editor.putInt("provIndex", i);
						editor.putInt("cityIndex", 0);
						editor.putBoolean("isFirstInstall", false);
						editor.commit();
						break;
					}
				} else if (citys.size() > 1) {
					for (int j = 0; j < citys.size(); j++) {

						if (selectCity.equals(citys.get(j))) {
							mProvinceIndex = i;
							mCityIndex = j;
							editor.putInt("provIndex", i);
							editor.putInt("cityIndex", j);
							editor.putBoolean("isFirstInstall", false);
							editor.commit();
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initIndexes(int index) {
		// Splits a three-digit value into digits: 175 gives 175 / 100 = 1, then 75 / 10 = 7 and 75
		// % 10 = 5.
		mcountryindex = index / 100;

		mprovinceindex = (index % 100) / 10;

		mcityindex = (index % 100) % 10;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading in onResume shows the newest avatar file when returning from the crop screen
		// or another activity.
		setHeadPicIcon();
	}

	private void setHeadPicIcon() {
		// decodeFile returns null when the file is missing or unreadable, and the default header
		// drawable is shown instead.
		final Bitmap headPic = BitmapFactory.decodeFile(Config.path() + LoginInfoSp.getInstance(this).getUserId() + "_big.jpg");
		if (headPic != null) {
			iv_head.setImageBitmap(headPic);
		} else {
			Drawable drawable = getResources().getDrawable(R.drawable.icon_defult_header);
			iv_head.setImageDrawable(drawable);
		}
	}

	// 刷新界面
	@SuppressLint("SetTextI18n")
	public void refresh(Object... param) {
		// param[0] selects the action and param[1] carries the result code string; "200" counts as
		// success, while "-100" and "-1" map to network and server messages.
		switch ((Integer) param[0]) {

			case REFRESH_HEAD_UPLOAD:
				String result = (String) param[1];
				if ("200".equals(result)) {
					SimpleHUD.showSuccessMessage(this, R.string.modify_success);
					if (mListener != null) {
						// The listener receives the same file path setHeadPicIcon reads, so both
						// show the same image.
						mListener.setHeadPic(Config.path() + userid + "_big.jpg");
					}
					setHeadPicIcon();
				} else {
					if (result.equals("-100")) {
						SimpleHUD.showInfoMessage(this, R.string.lorrero_network_error);
					} else if (result.equals("-1")) {
						SimpleHUD.showInfoMessage(this, R.string.lorrero_server_error);
					}

				}
				break;
		}
	}

	/**
	 * 设置头像变化的监听器
	 *
	 * @param mListen 监听器
	 */
	public static void setOnMineInfoListener(MineHeadPicListener mListen) {

		mListener = mListen;
	}

	// 保存图片到sd卡
	@SuppressLint("StaticFieldLeak")
	public static void saveImage(Bitmap bmp, String path, String name) {
		// A missing leading slash is added, so "sdcard/x/" becomes "/sdcard/x/"; name is appended
		// without a separator, so path must end with one.
		if (!"/".equals(String.valueOf(path.charAt(0)))) {
			path = "/" + path;
		}
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(path + name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The bitmap is stored as JPEG at quality 70. Failures are only logged; a caller that
			// deleted the file first tells by its length whether it was written.
			bmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开启系统相册
	 */
	private void startAlbum() {
		// ACTION_GET_CONTENT is tried first; if no app handles it, ACTION_PICK on the media store
		// is tried under the same request code, and a toast appears if both fail.
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
			intent.setType("image/*");
			startActivityForResult(intent, START_ALBUM_REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			try {
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, START_ALBUM_REQUEST_CODE);
			} catch (Exception e1) {
				e1.printStackTrace();
				ToastUtils.showToastCentre(mContext, "手机图片获取失败");
			}
		}
	}

	/**
	 * 启动系统相机
	 */
	private void startCapture() {

		// The file sits under the external cache path and is named by the current time in
		// milliseconds.
		TMP_PATH = Config.EXTERNAL_CACHE_PATH + "img_" + System.currentTimeMillis() + ".jpg";

		TakePictureUtils.INSTANCE.takePictureIntent(this, CAMERA_WITH_DATA, TMP_PATH);
	}

	private void DialogDismiss() {

		// Nulling the field forces onClick to build a new menu the next time.
		if (null != bottomMenuDialog) {
			bottomMenuDialog.dismiss();
			bottomMenuDialog = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK result is dropped here, including a nickname change.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Album and camera images both pass through this one per-user temporary file before
		// cropping, so each replaces the previous one.
		String tmp = userid + "_temp_big.jpg";
		File tmpFile = new File(Config.path() + tmp);
		switch (requestCode) {
			case START_ALBUM_REQUEST_CODE:// 打开相册
				Uri uri;
				if (data != null && data.getData() != null) {
					uri = data.getData();
				} else if (photoUri != null) {
					uri = photoUri;
				} else {
					return;
				}

				// The picked Uri is resolved to a file path, decoded, passed through
				// reviewPicRotate with that path, and re-encoded into the temporary file.
				picPath = PictureUtil.getPath(this, uri);

				tmpFile.delete();
				saveImage(BitmapUtilities.reviewPicRotate(PictureUtil.decodeFile(new File(picPath)), picPath), Config.path(), tmp);

				if (tmpFile.length() > 0) {
					// Passing null as the second argument makes dealPic open the crop screen
					// rather than upload.
					dealPic(Config.path() + tmp, null);
				}

				break;
			case CAMERA_WITH_DATA:// 打开相机

				Bitmap bitmap = PictureUtil.decodeFile(new File(TMP_PATH));
				Bitmap bitmap01 = BitmapUtilities.reviewPicRotate(bitmap, TMP_PATH);
				tmpFile.delete();
				saveImage(bitmap01, Config.path(), tmp);
				if (tmpFile.length() > 0) {
					dealPic(Config.path() + tmp, null);
				}

				break;
			case CROP_RESULT_CODE:// 裁剪照片
				// The crop screen returns the cropped file path; the prefixed string serves only
				// as a non-null second argument so dealPic uploads, and it is otherwise just
				// logged.
				String picPath = "http://localhost/file://" + data.getStringExtra("crop_image_path");
				String path = data.getStringExtra("crop_image_path");
				dealPic(path, picPath);
				break;
			case NICKNAME_RESULT:// 昵称更改
				if (nickNameChanged) {
					// The new name is persisted to LoginInfoSp before being shown, so other
					// screens read the updated value.
					String nickName = data.getStringExtra("remark");
					LoginInfoSp.getInstance(this).saveNickName(nickName);
					tv_nickname.setText(nickName);
				}
				break;

		}
	}

	/**
	 * A null picPath sends the image to cropping; the crop result returns under CROP_RESULT_CODE
	 * and comes back here with a non-null picPath, which triggers the upload.
	 */
	public void dealPic(String path, String picPath) {
		LogUtils.d("picPath:" + path + "  finalPath:" + picPath);
		if (picPath != null) {
			uploadHeadPic(userid, path);
		} else {
			startCropImageActivity(path);
		}
	}

	/**
	 * 打开截图界面
	 *
	 * @param path 待裁剪图片路径
	 */
	private void startCropImageActivity(String path) {
		ClipImageActivity.startActivity(this, path, CROP_RESULT_CODE);
	}

	// 上传头像
	private void uploadHeadPic(int id, String pathurl) {
		// The loading HUD stays up until the reply reaches refresh; only the user id and the local
		// path of the cropped file are sent.
		SimpleHUD.showLoadingMessage(this, R.string.loading, false);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userid", id);
		map.put("picpath", pathurl);
		Task task = new Task(Task.LORRERO_UPLOAD_HEAD_PIC, map);
		new HttpApi(this, handler, task).start();
	}

	/**
	 * 接收头像上传的结果
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only upload replies are handled; obj holds the result code string that refresh
			// compares against "200", "-100" and "-1".
			if (msg.what == Task.LORRERO_UPLOAD_HEAD_PIC) {
				refresh(REFRESH_HEAD_UPLOAD, msg.obj, msg.arg1);
			}
		}
	};

	@Override
	public void updateInfo() {
		// Called by the height and weight dialogs; re-running initData re-reads every value from
		// LoginInfoSp and rebuilds the dialogs and the editor.
		initData();
	}

	@Override
	public void updateGenderInfo(int sex) {
		// Same code-to-label mapping as initData, but GenderDialog.num is not updated here.
		if (sex == 1) {
			tv_gender.setText("男");
		} else if (sex == 2) {
			tv_gender.setText("女");
		} else {
			tv_gender.setText("请选择");
		}
	}

	@Override
	public void onBackPressed() {
		// RESULT_OK is set before finishing so the caller sees the same result as from the back
		// arrow.
		setResult(RESULT_OK);
		finish();
		super.onBackPressed();
	}

	/**
	 * Album and camera choices first close the menu, then request storage or camera permission,
	 * and start the album or camera only if it is granted; back and cancel only close the menu.
	 */
	private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {

		private File capturefile;

		@Override
		public void photoCallBack() {
			DialogDismiss();
			XxPermissionsUtil.getInstance().XxStoragePermission(mActivity,PermissionUtils.request13Permissions, isSuccess -> {
				if (isSuccess) {
					startAlbum();
				}
			});
		}

		@Override
		public void keyBack() {
			DialogDismiss();
		}

		@Override
		public void cancle() {
			DialogDismiss();
		}

		@Override
		public void cameraCallBack() {
			DialogDismiss();
			XxPermissionsUtil.getInstance().XxPermissionCamera(mActivity, PermissionUtils.request13Permissions
					, isSuccess -> {
						if (isSuccess) {
							startCapture();
						}
					});
		}
	};
}
