/*
 * Shows the signed-in user's profile (avatar, nickname, gender, height, weight and city) and lets
 * each entry be changed. Values are reread from the "login" preferences in onStart and written to
 * the views in initData. Height, weight, gender and city are edited in bottom dialogs that report
 * back through the updateInfo, updateGenderInfo and updatamyselfcity callbacks. A new avatar from
 * the gallery or camera is decoded, shown and saved under base_path as "<userid>_big.jpg", then
 * uploaded on a worker thread. The upload result returns through the handler to refresh, which
 * reports the outcome and broadcasts the saved avatar path.
 */
package com.lorrero.dascom.myself.info;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.home.customview.BottomMenuDialog;
import com.lorrero.dascom.home.customview.BottomMenuDialog.CoverListener;
import com.lorrero.dascom.home.http.HttpRunnable;
import com.lorrero.dascom.home.http.ThreadFactorys;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.activity.MyEwmActivity;
import com.lorrero.dascom.myself.wheel.CityDialog;
import com.lorrero.dascom.myself.wheel.CityDialog.setcityInfo;
import com.lorrero.dascom.myself.wheel.GenderDialog;
import com.lorrero.dascom.myself.wheel.GenderDialog.sendGenderInfosucess;
import com.lorrero.dascom.myself.wheel.HeightDialog;
import com.lorrero.dascom.myself.wheel.HeightDialog.sendinfosucess;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.view.wanbumyself.RemarkNicknameActivty;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description:个人信息页面
 */

public class BasicInfoActivity extends RootActivity implements OnClickListener,
		setcityInfo, sendinfosucess, sendGenderInfosucess,
		ILorreroActivity {

	private File capturefile;
	private BottomMenuDialog bottomMenuDialog;// 头像选择对话框
	private Drawable defaultpicturce;
	public static final int REFRESH_HEADUPLOAD = 2;
	private Drawable drawable;
	private HeightDialog dialog_height;// 身高体重对话框
	private final String TAG = "HomeActivity";
	private GenderDialog genderDialog;
	private int Swidth, Sheight;
	private RelativeLayout rl_head_photo;
	private RelativeLayout rl_nickname;
	private RelativeLayout rl_genders;
	private RelativeLayout rl_height, rl_weight;
	private RelativeLayout rl_city, rl_card;
	private TextView tv_height, tv_weight, tv_city, tv_nickname, tv_gender;
	private int height, weight;
	private TextView tv_sheng, tv_shi, tv_guo;
	private int mcountryindex, mprovinceindex, mcityindex;

	private String city;
	private CircleImageView iv_head;
	/**
	 * Directory for the cached avatar; the file name is added later as userid plus "_big.jpg", so
	 * user 42 reads and writes base_path + "42_big.jpg".
	 */
	private String base_path = Environment.getDataDirectory().getPath()
			+ File.separator + "data" + File.separator
			+ "com.lorrero.dascom" + File.separator + "headpic"
			+ File.separator; // 默认存储路径
	private String path = "";// 头部大图路径
	private int sex, userid; // 性别 ，id
	private String nickname;
	private static String picPath;// 图片的路径
	/**
	 * Folder used for the file name worked out before the camera is launched; it is created if it
	 * does not exist.
	 */
	private static final java.io.File PHOTO_DIR = new File(
			Environment.getExternalStorageDirectory() + "/DCIM/Camera");
	/**
	 * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
	 */
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	private static final int CAMERA_WITH_DATA = 3023;
	/**
	 * Static, so another screen can set it; onResume checks it before showing the nickname again.
	 */
	public static boolean nickNameChanged = false;
	private Context context;
	private Uri photoUri = null;
	Bitmap pic = null;
	/**
	 * Message code 10 is the same number given to the upload Task in addTask1, and it is routed to
	 * refresh with REFRESH_HEADUPLOAD first, so param[1] in refresh is msg.obj and param[2] is
	 * msg.arg1.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10:
				refresh(REFRESH_HEADUPLOAD, msg.obj, msg.arg1);
				break;
			}
		}
	};
	/**
	 * Static, so every instance shares them; initData assigns them before any onClick or
	 * initFirstInstallCityIndexes reads them.
	 */
	public static SharedPreferences sp;
	public static Editor editor;
	/**
	 * Province and city positions for the city dialog, read back from "myself_city_select.pre"
	 * each time the city row is tapped.
	 */
	public int mProvinceIndex = 0;
	public int mCityIndex = 0;

	/**
	 * Registers the activity with DayDataService; onDestroy takes it out of that list again.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myself_info);
		context = this;
		DayDataService.addActivity(this);
		initView();
	}

	/**
	 * Data is loaded here rather than in onCreate, so values changed on another screen, such as
	 * the nickname, show when the user returns.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		getUser_2();
		initData();
	}

	// 获取数据
	private void getUser_2() {
		// Missing keys fall back to 0 or an empty string, so a profile with nothing saved shows
		// 0cm, 0kg, an empty city and gender code 0.
		height = PreferenceHelper.get(context, "login", "height", 0);
		weight = PreferenceHelper.get(context, "login", "weight", 0);
		city = PreferenceHelper.get(context, "login", "city", "");
		userid = PreferenceHelper.get(context, "login", "userid", 0);
		nickname = PreferenceHelper.get(context, "login", "nickname", "");
		sex = PreferenceHelper.get(context, "login", "gender", 0);
	}

	/**
	 * Runs once from onCreate; every row routes its click to this activity's onClick, and the back
	 * arrow just closes the page.
	 */
	private void initView() {
		// 先找到顶部布局
		View topbar = findViewById(R.id.topbar2);
		TextView title = (TextView) topbar.findViewById(R.id.title2);
		ImageView back = (ImageView) topbar.findViewById(R.id.back);
		title.setText(R.string.personalinfo);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rl_head_photo = (RelativeLayout) findViewById(R.id.rl_head_photo);
		rl_nickname = (RelativeLayout) findViewById(R.id.rl_nickname);
		rl_genders = (RelativeLayout) findViewById(R.id.rl_genders);
		rl_height = (RelativeLayout) findViewById(R.id.rl_height);
		rl_weight = (RelativeLayout) findViewById(R.id.rl_weight);
		rl_city = (RelativeLayout) findViewById(R.id.rl_city);
		rl_card = (RelativeLayout) findViewById(R.id.rl_card);
		iv_head = (CircleImageView) findViewById(R.id.iv_head);
		tv_nickname = (TextView) findViewById(R.id.tv_nickname);
		tv_gender = (TextView) findViewById(R.id.tv_gender);
		tv_height = (TextView) findViewById(R.id.tv_height);
		tv_weight = (TextView) findViewById(R.id.tv_weight);
		tv_city = (TextView) findViewById(R.id.tv_city);

		rl_head_photo.setOnClickListener(this);
		rl_nickname.setOnClickListener(this);
		rl_genders.setOnClickListener(this);
		rl_height.setOnClickListener(this);
		rl_weight.setOnClickListener(this);
		rl_city.setOnClickListener(this);
		rl_card.setOnClickListener(this);

	}

	/**
	 * Gender codes map 1 to male, 2 to female and any other value to private, and the same code
	 * goes into the static GenderDialog.num so the gender dialog opens on the current choice.
	 */
	private void initData() {
		// 初始化头像
		getHeadImage();
		tv_nickname.setText(nickname);

		if (sex == 1) {
			tv_gender.setText("男");
			GenderDialog.num = 1;
		} else if (sex == 2) {
			tv_gender.setText("女");
			GenderDialog.num = 2;
		} else {
			tv_gender.setText("保密");
			GenderDialog.num = 0;
		}
		if (!"".equals(height)) {

			tv_height.setText(height + "cm");
		} else {
			tv_height.setText("0cm");
		}

		if (!"".equals(weight)) {
			tv_weight.setText(weight + "kg");
		} else {
			tv_weight.setText("0kg");
		}
		tv_city.setText(city);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Swidth = dm.widthPixels;
		Sheight = dm.heightPixels;

		// 实例化身高，性别dialog
		dialog_height = new HeightDialog(this, Swidth, Sheight);
		dialog_height.setmSInfo(this);
		genderDialog = new GenderDialog(this, Swidth, Sheight);
		genderDialog.setGenderInfo(this);

		sp = getSharedPreferences("myself_city_select.pre", MODE_PRIVATE);
		editor = sp.edit();
		boolean isFirstInstall = sp.getBoolean("isFirstInstall", true);
		// The flag is cleared only when initFirstInstallCityIndexes finds the city, so while no
		// match is found the lookup runs again on every onStart.
		if (isFirstInstall || !sp.contains("isFirstInstall")) {
			initFirstInstallCityIndexes(city);
		}

	}

	/**
	 * 获取头像
	 */
	private void getHeadImage() {
		// decodeFile yields null when the cached file is absent or unreadable, and the default
		// head image is shown instead.
		path = base_path + userid + "_big.jpg";
		Bitmap bmp = BitmapFactory.decodeFile(path);
		drawable = new BitmapDrawable(bmp);
		// 获取默认的头像
		defaultpicturce = getResources().getDrawable(R.drawable.head);
		if (bmp != null) {
			iv_head.setImageDrawable(drawable);
		} else {
			iv_head.setImageDrawable(defaultpicturce);
		}
	}

	/**
	 * The height and weight cases split the stored number into three digits with initIndexes and
	 * open the same dialog, with mode 1 for height and 2 for weight. The gender case passes
	 * whatever digit indexes the last height or weight tap left behind.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rl_nickname:
			// 修改昵称
			String oldname = tv_nickname.getText().toString().trim();
			Bundle bundle = new Bundle();
			bundle.putString("oldname", oldname);
			bundle.putInt("userid", userid);
			Intent intent = new Intent(BasicInfoActivity.this,
					RemarkNicknameActivty.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.rl_head_photo:
			// The menu dialog is built lazily; DialogDismis sets it back to null, so each later
			// tap builds a new one.
			if (bottomMenuDialog == null) {
				bottomMenuDialog = new BottomMenuDialog(this, R.style.BottomMenu, 0);
				bottomMenuDialog.setListener(listener);
			}
			bottomMenuDialog.show();
			break;
		case R.id.rl_genders:
			// 设置性别
			Window windowGender = genderDialog.getWindow();
			windowGender.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			windowGender.setWindowAnimations(R.style.AnimBottom);
			genderDialog.show(GenderDialog.num, mprovinceindex, mcityindex);
			break;
		case R.id.rl_card:
			Intent ewmIntent = new Intent(this, MyEwmActivity.class);
			ewmIntent.putExtra("fromActivity", "LorreroMyselfActivity");
			ewmIntent.putExtra("userid", userid);
			// The avatar address is the fixed prefix with the user id added to the end.
			ewmIntent.putExtra("heapurl", bigheapurl + userid);
			startActivity(ewmIntent);
			break;
		case R.id.rl_height:
			// 设置身高
			int heightValue = 0;
			if (!"".equals(height)) {
				heightValue = height;
			}
			initIndexes(heightValue);

			Window window = dialog_height.getWindow();
			window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			window.setWindowAnimations(R.style.AnimBottom);
			dialog_height.show(mcountryindex, mprovinceindex, mcityindex, 1);
			break;
		case R.id.rl_weight:
			// 设置体重
			int weightValue = 0;
			if (!"".equals(weight)) {
				weightValue = weight;
			}
			initIndexes(weightValue);

			Window windowWeight = dialog_height.getWindow();
			windowWeight.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			windowWeight.setWindowAnimations(R.style.AnimBottom);
			dialog_height.show(mcountryindex, mprovinceindex, mcityindex, 2);
			break;
		case R.id.rl_city:
			// 设置城市
			mProvinceIndex = sp.getInt("provIndex", 0);
			mCityIndex = sp.getInt("cityIndex", 0);

			CityDialog dialog_city = new CityDialog(this, Swidth, Sheight,
					mProvinceIndex, mCityIndex);
			dialog_city.setsetcityInfo(this);
			Window windowCity = dialog_city.getWindow();
			windowCity.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			windowCity.setWindowAnimations(R.style.AnimBottom);
			dialog_city.show(0, mProvinceIndex, mCityIndex);
			break;
		}

	}

	/**
	 * 根据当前城市名查找省、市的下标并保存
	 */
	private void initFirstInstallCityIndexes(String city) {
		// Reads the bundled city JSON and uses only the first country's provinces. A province with
		// exactly one city is matched on its province name, and one with several is matched on
		// each city name. Provinces with no cities are skipped. The break inside the city loop
		// leaves only that loop, so the scan goes on through the remaining provinces. Any parse or
		// lookup failure is printed and leaves the stored indexes unchanged.
		try {

			String loadFromAssert = CityDialog.loadFromAssert("cityjson.txt",
					this);
			JSONArray prov = new JSONObject(loadFromAssert).optJSONArray(
					"countries").getJSONObject(0).getJSONArray("provinces");

			for (int provIndex = 0; provIndex < prov.length(); provIndex++) {
				JSONObject provObject = (JSONObject) prov.get(provIndex);
				String pro_name = provObject.optString("pro_name");
				JSONArray citiesArray = provObject.optJSONArray("cities");
				if (citiesArray.length() == 1) {
					if (city.equals(pro_name)) {
						mProvinceIndex = provIndex;
						mCityIndex = 0;

						editor.putInt("provIndex", provIndex);
						editor.putInt("cityIndex", 0);
						editor.putBoolean("isFirstInstall", false);
						editor.commit();
						break;
					}

				} else if (citiesArray.length() > 1) {
					for (int cityIndex = 0; cityIndex < citiesArray.length(); cityIndex++) {
						String city_name = citiesArray.getJSONObject(cityIndex)
								.optString("city_name");
						if (city.equals(city_name)) {
							mProvinceIndex = provIndex;
							mCityIndex = cityIndex;

							editor.putInt("provIndex", provIndex);
							editor.putInt("cityIndex", cityIndex);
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

	/**
	 * Splits a value into hundreds, tens and units for the three wheels. For example 175 gives 1,
	 * 7 and 5, and 62 gives 0, 6 and 2. A value of 1000 or more puts more than one digit into the
	 * first index, so 1234 gives 12, 3 and 4.
	 */
	private void initIndexes(int whice) {
		mcountryindex = whice / 100;
		mprovinceindex = whice % 100 / 10;
		mcityindex = whice % 10;
	}

	// 头像地址前缀
	private static final String bigheapurl = "http://avatars.example/uc_server/avatar.php?type=virtual&size=middle&uid=";

	@Override
	public void init() {

	}

	/**
	 * param[0] picks the action and param[1] is the upload response string. "200" shows success,
	 * broadcasts the avatar path and reloads it from disk. "-100" and "-1" show network and server
	 * errors, and any other response shows nothing.
	 */
	@Override
	public void refresh(Object... param) {
		switch ((Integer) param[0]) {
		case REFRESH_HEADUPLOAD:
			String resp = (String) param[1];
			if ("200".equals(resp)) {
				SimpleHUD.showSuccessMessage(this, R.string.modify_success);
				String pathtemp = Environment.getDataDirectory().getPath()
						+ File.separator + "data" + File.separator
						+ "com.lorrero.dascom" + File.separator + "headpic"
						+ File.separator;
				// 上传成功后发送广播
				Intent headPicRefreshIntent = new Intent();
				headPicRefreshIntent
						.setAction("com.lorrero.descom.USER_HEAD_PIC_REFRESH");
				String imgpath = pathtemp + userid + "_big.jpg";
				headPicRefreshIntent.putExtra("path", imgpath);
				sendBroadcast(headPicRefreshIntent);
				getHeadImage();
			} else if (resp.equals("-100")) {
				SimpleHUD.showInfoMessage(this, R.string.lorrero_network_error);
			} else if (resp.equals("-1")) {
				SimpleHUD.showInfoMessage(this, R.string.lorrero_server_error);
			}
			break;
		default:
			break;
		}

	}

	// 选择头像相关
	private CoverListener listener = new CoverListener() {

		// Every choice closes the menu first, and the gallery or camera result comes back to
		// onActivityResult under its request code.
		@Override
		public void photoCallBack() {
			DialogDismis();
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
		}

		@Override
		public void keyBack() {
			DialogDismis();
		}

		@Override
		public void cancle() {
			DialogDismis();
		}

		@Override
		public void cameraCallBack() {
			DialogDismis();

			// The camera path depends on external storage, so without mounted storage only a toast
			// is shown.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				@SuppressWarnings("deprecation")
				Intent intentimg = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				capturefile = getFilePath(PHOTO_DIR.getAbsolutePath(),
						getPhotoFileName());
				// An empty media row is inserted and its uri is passed as EXTRA_OUTPUT for the
				// camera to write into. photoUri is kept because onActivityResult falls back to it
				// when the camera returns no uri in its result.
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
				photoUri = BasicInfoActivity.this.getContentResolver()
						.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								values);
				intentimg.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(intentimg, CAMERA_WITH_DATA);
			} else {
				ToastUtil.showToastCentre(BasicInfoActivity.this, R.string.no_sd_card);
			}
		}
	};

	/**
	 * Safe to call when no menu exists; clearing the field makes the next avatar tap create a
	 * fresh dialog.
	 */
	private void DialogDismis() {
		if (null != bottomMenuDialog) {
			bottomMenuDialog.dismiss();
			bottomMenuDialog = null;
		}
	}

	/**
	 * Gives "IMG_" followed by the date and the time to the second, plus ".jpg", so two captures
	 * in the same second get the same name.
	 */
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	/**
	 * The name is appended to PATH exactly as given, with no separator added between them.
	 */
	public File getFilePath(String PATH, String name) {
		File file = null;
		makeFileDirectory(PATH);
		try {
			file = new File(PATH + name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * mkdir creates only the last folder level, and any failure is swallowed.
	 */
	public static void makeFileDirectory(String path) {
		try {
			File file = new File(path);
			if (!file.exists()) {
				file.mkdir();
			}
		} catch (Exception e) {
		}
	}

	@SuppressLint("NewApi") @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without a network the whole result is dropped, including a picked or captured photo, and
		// only a message is shown.
		if (HttpApi.isNetworkAvailable(this)) {
			if (resultCode == RESULT_OK) {
				// This local hides the field of the same name for the rest of the method.
				Bitmap pic;
				switch (requestCode) {
				case PHOTO_PICKED_WITH_DATA:
					Uri uri = data.getData();
					String scheme = uri.getScheme();
					// A file uri already holds the path on disk. The picture is shown and saved
					// before the upload below, so the upload reads the newly saved file.
					if (scheme.equalsIgnoreCase("file")) {// file类型的uri
						picPath = uri.getPath();
						pic = PictureUtil.decodeFile(new File(picPath));
						if (pic == null) {
							ToastUtil.showToastCentre(this, "手机图片获取失败");
							break;
						}
						drawable = new BitmapDrawable(pic);
						if (drawable != null) {
							iv_head.setImageDrawable(drawable);
						} else {
							iv_head.setImageResource(R.drawable.head);

						}
						try {
							LoginActivity
									.saveImage(pic, base_path, userid
											+ "_big.jpg");
						} catch (IOException e1) {
							e1.printStackTrace();
							break;
						}

					} else if (scheme.equalsIgnoreCase("content")) {// content类型的uri
						picPath = null;
						// From API 19 on, document uris need the id after the colon looked up in
						// the media table. For example a document id "image:57" yields "57", which
						// is matched against _ID to read the DATA path.
						if(Build.VERSION.SDK_INT>18) {//4.4以后APILEVAL是19
							if(DocumentsContract.isDocumentUri(this,uri)){//如果是4.4以后文件是docement
								String wholeID = DocumentsContract.getDocumentId(uri);
								String id = wholeID.substring(wholeID.indexOf(':') + 1);
								String [] column = {MediaStore.Images.Media.DATA};
								String selection = MediaStore.Images.Media._ID + " = ?";
								String[] selectionArgs = { id };
								Cursor cursorq=getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, selection,
										selectionArgs, null);
								int columnIndex = cursorq.getColumnIndex(column[0]);
								if (cursorq.moveToFirst()) {
									picPath = cursorq.getString(columnIndex);
								}
								if (cursorq != null) {
									cursorq.close();
								}
							}else{
								//mediaProvider传过来的content
								String[] projection = {MediaStore.Images.Media.DATA};
								// A plain media uri is queried directly for its DATA column.
								Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
								int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
								cursor.moveToFirst();
								picPath = cursor.getString(column_index);
								if (cursor != null) {
									cursor.close();
								}
							}
						}else {//4.4以前直接从content查询图片路径
							// The file path is read from the DATA column of the media row.
							String[] projection = {MediaStore.Images.Media.DATA};
							Cursor cursor = this.getContentResolver().query(uri, projection, null, null, null); // 根据Uri从数据库中找
							cursor.moveToFirst(); // 获取图片路径
							picPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
							cursor.close();
						}
						// Any failure to find a path ends this case before decoding, so nothing is
						// saved or uploaded.
						if (picPath == null) {
							ToastUtil.showToastCentre(this, "手机图片获取失败");
							break;
						}
						pic = PictureUtil.decodeFile(new File(picPath));
						// Stops on a failed decode, as the file branch above does.
						if(pic==null){
							ToastUtil.showToastCentre(this, "手机图片获取失败");
							break;
						}else{
							drawable = new BitmapDrawable(pic);
							if (drawable != null) {
								iv_head.setImageDrawable(drawable);
							} else {
								iv_head.setImageResource(R.drawable.head);

							}
							try {
								LoginActivity
										.saveImage(pic, base_path, userid
												+ "_big.jpg");
							} catch (IOException e1) {
								e1.printStackTrace();
								break;
							}

						}
					}
					// Uploads the fixed avatar path once the image has been saved there.
					addTask1(userid, base_path + userid + "_big.jpg");
					break;
				case CAMERA_WITH_DATA:
					Uri uri_ca;
					// The uri in the result takes priority over photoUri. If neither is present,
					// the case ends with nothing shown or uploaded.
					if (data==null ||data.getData()==null) {
						if(photoUri==null){
							break ;
						}
						uri_ca=photoUri;
					}else{
						uri_ca = data.getData();
					}
					picPath=PictureUtil.getPath(this, uri_ca);
					if(picPath!=null){
						pic = PictureUtil.decodeFile(new File(picPath));
						if(pic!=null){
							drawable = new BitmapDrawable(pic);
							// The image is saved before it is shown, and the upload runs only
							// after a successful decode and save. A failed save ends the case with
							// nothing changed on screen.
							try {
								LoginActivity.saveImage(pic, base_path,
										userid + "_big.jpg");
							} catch (IOException e) {
								e.printStackTrace();
								break;
							}
							if (drawable != null) {
								iv_head.setImageDrawable(drawable);
							} else {
								iv_head.setImageResource(R.drawable.head);
							}
							addTask1(userid, base_path + userid + "_big.jpg");
						}
					}
					break;
				}
			}
		} else {
			SimpleHUD.showInfoMessage(this, R.string.net_cannot_share);
		}
	}

	// 上传服务器
	private void addTask1(int userid, String picPah) {
		// The Task gets code 10 with the user id and file path, and runs on a worker thread that
		// is handed this activity's handler, so its result comes back to the handler's case 10.
		SimpleHUD.showLoadingMessage(this, R.string.loading, false);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("userid", userid);
		param.put("picpath", picPah);
		Task task = new Task(10, param);
		ThreadFactorys.start(new HttpRunnable(context, handler, task));
	}

	/**
	 * Called by the height dialog after a change; both values are reread from preferences rather
	 * than taken from the dialog.
	 */
	@Override
	public void updateInfo() {
		getUser_2();
		tv_height.setText(height + "cm");
		tv_weight.setText(weight + "kg");
	}

	/**
	 * Called by the city dialog; the new city is taken from preferences.
	 */
	@Override
	public void updatamyselfcity() {
		getUser_2();
		tv_city.setText(city);
	}

	/**
	 * Uses the same code mapping as initData, but only the label changes here; the stored sex
	 * field is left as it was.
	 */
	@Override
	public void updateGenderInfo(int Sexnum) {
		if (Sexnum == 1) {
			tv_gender.setText("男");
		} else if (Sexnum == 2) {
			tv_gender.setText("女");
		} else {
			tv_gender.setText("保密");
		}

	}

	/**
	 * Opens the analytics page record that onPause closes; the nickname shown is the value onStart
	 * has just reread.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 统计
		StatService.onPageStart(this, "个人信息");
		if (nickNameChanged == true) {
			tv_nickname.setText(nickname);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 统计
		StatService.onPageEnd(this, "个人信息");

	}

	/**
	 * Drops the activity from the DayDataService list it joined in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		DayDataService.appActivities.remove(this);
	}

}
