/*
 * Shows the user's profile tab: a title holding the stored nickname, a BMI value and category
 * computed from the stored weight and height, a head picture and a cover picture read from the
 * app's data directory, and rows that open other screens. Tapping the cover opens a bottom dialog
 * that starts either a gallery pick or a camera capture. The result returns in onActivityResult,
 * which resolves a file path, shows a thumbnail, writes a copy into the cover directory and posts
 * a file to the URL built in onCreateView. onResume reloads the head and cover images and
 * refreshes BMI and nickname when static flags ask for it. onCreateView must run before onResume,
 * because it assigns the views and the preferences that onResume reads.
 */
package com.lorrero.dascom.home.tabfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.customview.BottomMenuDialog;
import com.lorrero.dascom.home.util.BitmapUtilities;
import com.lorrero.dascom.home.util.CommonUtils;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.logic.Service_Message;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.loopj.android.http.AsyncHttpClient;
import com.lorrero.dascom.loopj.android.http.AsyncHttpResponseHandler;
import com.lorrero.dascom.loopj.android.http.RequestParams;
import com.lorrero.dascom.myself.activity.FlowerActivity;
import com.lorrero.dascom.myself.activity.HonorActivity;
import com.lorrero.dascom.myself.activity.MoreActivity;
import com.lorrero.dascom.myself.activity.WeekRankingActivity;
import com.lorrero.dascom.myself.alarm.AlertManagerActivity;
import com.lorrero.dascom.myself.divisionAndcircle.MyCircleActivity;
import com.lorrero.dascom.myself.friends.MyContactsTestActivity;
import com.lorrero.dascom.myself.info.BasicInfoActivity;
import com.lorrero.dascom.myself.util.FastBlur;
import com.lorrero.dascom.pushReceiver.UserHeadPicRefreshReceiver;
import com.lorrero.dascom.upload.ble.BLEUploadActivity;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.module_uploads.activity.OtgPedometerUploadActivity;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.Header;

/**
 * 
 * @Description 我的界面
 */
@SuppressLint("DefaultLocale")
public class MyselfFragment extends RootFragment implements
		View.OnClickListener {
	/**
	 * Folder handed to getFilePath in cameraCallBack to build a capture file name; the camera
	 * itself is told to write to photoUri instead.
	 */
	private static final File PHOTO_DIR = new File(Environment
			.getExternalStorageDirectory() + "/DCIM/Camera");
	private final String TAG = "MyselfFragment";
	private SharedPreferences sharedPreferencesUser;
	private Context mContext;
	private View view;
	/**
	 * Static, so it outlives this instance; when true, the next onResume recomputes and redraws
	 * the BMI and then clears it, and onDestroy also clears it.
	 */
	public static boolean bmi_need_change = false;
	private CircleImageView iv_head;

	private RelativeLayout rl_week_ranking, rl_red_flower, rl_lorrero_honor,
			rl_remind, rl_more, rl_otg_upload;

	/**
	 * Read as ints from the login preferences; getBMI divides height by 100 before squaring,
	 * giving the usual kilograms over metres squared.
	 */
	private int weight, height;
	private double bmi_result;
	private TextView tv_bmi_value, tv_bmi_normal_or_not, iv_friends, iv_region,
			tv_alertSum;

	public final String NET_STATE = "网络不可用";
	private Activity ACTIVITY;
	private FrameLayout fl_left, fl_head_bg;
	private ImageView iv_right, rl_myself_info, iv_head_bg;
	private Bitmap bmp;
	private ImageView iv_head_blur;
	private TextView tv_title;
	
	/**
	 * Preferences that hold the isFirst flag checked in onResume to decide whether to send the
	 * linkpage broadcast.
	 */
	private SharedPreferences sp ;
	private SharedPreferences.Editor editor;

	private BottomMenuDialog bottomMenuDialog;
	
	private RelativeLayout rl_ble_upload;
	
	/**
	 * Keeps the host activity in ACTIVITY for later intents and broadcasts, and opens the private
	 * userstate.pre store that logOff writes to.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("zhongyao", "MyselfFragment===>onCreate");
		ACTIVITY = getActivity();
		sharedPreferencesUser = getActivity().getSharedPreferences(
				"userstate.pre", 0);
	}

	/**
	 * Order matters here: url and userid must be set before any picture upload, and initView
	 * assigns every view that getBMI and setBMI and later onResume touch.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		Log.d("zhongyao", "MyselfFragment===>onCreateView");
		view = inflater.inflate(R.layout.fragment_myself, container, false);

		// The upload endpoint is the server root from the string resource plus the addcover route
		// and the numeric user id; with no stored id the id part is 0.
		String path = getResources().getString(R.string.lorrero_php);
		userid = PreferenceHelper.get(mContext, "login", "userid", 0);
		url = path + "MemberInfo/addcover/userid/" + userid;

		initView(view);
		initData(view);
		getBMI();
		setBMI();

		return view;

	}

	/**
	 * 
	 * @Description 初始化视图
	 */
	private void initView(View view) {
		// Looks up every view, wires each clickable one to this fragment's onClick, fills the
		// title with the stored nickname, hides the left and right title bar items and opens the
		// bluetooth preferences.
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		fl_left = (FrameLayout) view.findViewById(R.id.fl_left);
		iv_right = (ImageView) view.findViewById(R.id.iv_right);

		iv_head_bg = (ImageView) view.findViewById(R.id.iv_head_bg);

		tv_bmi_value = (TextView) view.findViewById(R.id.tv_bmi_value);
		tv_bmi_normal_or_not = (TextView) view
				.findViewById(R.id.tv_bmi_normal_or_not);
		iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
		iv_friends = (TextView) view.findViewById(R.id.iv_friends);
		iv_region = (TextView) view.findViewById(R.id.iv_region);
		rl_week_ranking = (RelativeLayout) view
				.findViewById(R.id.rl_week_ranking);
		rl_red_flower = (RelativeLayout) view.findViewById(R.id.rl_red_flower);
		rl_lorrero_honor = (RelativeLayout) view
				.findViewById(R.id.rl_lorrero_honor);
		tv_alertSum = (TextView) view.findViewById(R.id.tv_alertSum);
		rl_remind = (RelativeLayout) view.findViewById(R.id.rl_remind);
		// OTG
		rl_otg_upload = (RelativeLayout) view.findViewById(R.id.rl_otg_upload);
		
		// 蓝牙
		rl_ble_upload = (RelativeLayout) view.findViewById(R.id.rl_ble_upload);
		
		rl_more = (RelativeLayout) view.findViewById(R.id.rl_more);
		// The same ImageView as iv_head_bg, so the cover image and its click share one view, and
		// the click reaches onClick under the iv_head_bg id.
		rl_myself_info = (ImageView) view.findViewById(R.id.iv_head_bg);
		rl_myself_info.setOnClickListener(this);
		iv_head.setOnClickListener(this);
		iv_friends.setOnClickListener(this);
		iv_region.setOnClickListener(this);
		rl_week_ranking.setOnClickListener(this);
		rl_red_flower.setOnClickListener(this);
		rl_lorrero_honor.setOnClickListener(this);
		rl_remind.setOnClickListener(this);
		rl_otg_upload.setOnClickListener(this);
		rl_ble_upload.setOnClickListener(this);
		
		rl_more.setOnClickListener(this);

		String nickName = PreferenceHelper.get(mContext, "login",
				"nickname", "");
		tv_title.setText(nickName);
		fl_left.setVisibility(View.GONE);
		iv_right.setVisibility(View.GONE);
		
		sp = this.ACTIVITY.getSharedPreferences("lorrero_bluetooth_linkpage",Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	/**
	 * Stores the display width in pixels from the window's default display metrics.
	 */
	private void initData(View view) {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_width = dm.widthPixels;
	}

	/**
	 * 
	 * @Description 获取bmi信息
	 */
	private void getBMI() {
		// 从SharePreferences中获取体重和身高
		weight = PreferenceHelper.get(mContext, "login", "weight", 0);
		height = PreferenceHelper.get(mContext, "login", "height", 0);

		// 如果体重、身高 存在异常值，则使bmi_result = 0
		if (weight == 0 || height == 0) {
			// A missing value reads back as the default 0, so either one absent gives a BMI of 0,
			// which setBMI shows as 0.0 in the lowest category.
			bmi_result = 0;
		} else {
			// Example: weight 70 and height 175 give 70 / (1.75 × 1.75) = 70 / 3.0625 ≈ 22.86.
			bmi_result = weight / Math.pow(height / 100.0, 2);
		}
	}

	/**
	 * 
	 * @Description bmi状态设置
	 */
	private void setBMI() {

		// 体质状态：
		// 营养不良 <=18.5
		// 正常 18.5<bmi<=24
		// 过重 24<bmi<=27
		// 轻度肥胖 27<bmi<=30
		// 中度肥胖 30<bmi<=35
		// 重度肥胖 >35
		if (bmi_result >= 0 && bmi_result <= 18.5d) {
			// Each branch is closed on its upper bound: exactly 18.5 takes this first label and
			// exactly 24.0 takes the second; 22.86 from the getBMI example falls in the second.
			tv_bmi_normal_or_not.setText(" 营养不良");
		} else if (bmi_result > 18.5 && bmi_result <= 24.0d) {
			tv_bmi_normal_or_not.setText(" 正常范围");
		} else if (bmi_result > 24.0d && bmi_result <= 27.0d) {
			tv_bmi_normal_or_not.setText(" 体重过重");
		} else if (bmi_result > 27.0d && bmi_result <= 30.0d) {
			tv_bmi_normal_or_not.setText(" 轻度肥胖");
		} else if (bmi_result > 30.0d && bmi_result <= 35.0d) {
			tv_bmi_normal_or_not.setText(" 中度肥胖");
		} else {
			// Reached for values above 35 and also for negative values, since every earlier test
			// requires at least 0.
			tv_bmi_normal_or_not.setText(" 重度肥胖");
		}

		// Any non-negative value is shown to one decimal place, 22.86 becoming 22.9; a negative
		// value shows the error text in place of a number.
		if (bmi_result >= 0) {
			String BMI = String.format("%.1f", bmi_result);// 设置小数位
			tv_bmi_value.setText(BMI);
		} else {
			tv_bmi_value.setText(" 数据异常");
		}

	}

	/**
	 * Sends each clickable view to its screen by view id; most cases only start an activity, while
	 * the cover and bluetooth cases have extra steps.
	 */
	@SuppressLint({ "NewApi", "InlinedApi" })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head:
			 Intent intent= new Intent(ACTIVITY,
			 BasicInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_red_flower:
			Intent intent2 = new Intent(getActivity(), FlowerActivity.class);
			intent2.putExtra("isFlag", true);
			startActivity(intent2);
			break;
		case R.id.rl_lorrero_honor:
			Intent intent3 = new Intent(getActivity(), HonorActivity.class);
			startActivity(intent3);
			break;
		case R.id.rl_more:
			Intent intent4 = new Intent(getActivity(), MoreActivity.class);
			startActivity(intent4);
			break;
		// Logs a Baidu statistics event, then builds the bottom menu dialog once and reuses it;
		// DialogDismis sets it back to null, so the next tap after a choice builds a fresh one.
		case R.id.iv_head_bg:
			StatService.onEvent(getActivity(), "cover", "封面", 1);
			if (bottomMenuDialog == null) {
				bottomMenuDialog = new BottomMenuDialog(getActivity(),
						R.style.BottomMenu, 2);
				bottomMenuDialog.setListener(listener);
			}
			bottomMenuDialog.show();
			break;
		case R.id.iv_friends:
			Intent i = new Intent(ACTIVITY, MyContactsTestActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);

			break;
		case R.id.iv_region:
			Intent i2 = new Intent(ACTIVITY, MyCircleActivity.class);
			startActivity(i2);
			break;
		case R.id.rl_week_ranking:
			Intent intent6 = new Intent(getActivity(),
					WeekRankingActivity.class);
			startActivity(intent6);
			break;
		case R.id.rl_remind:
			Intent intent7 = new Intent(getActivity(),
					AlertManagerActivity.class);
			startActivity(intent7);
			break;
		case R.id.rl_otg_upload:
			/************************** OTG自动同步 ****************************/
			Intent intent8 = new Intent(getActivity(), OtgPedometerUploadActivity.class);
			intent8.putExtra("isBindOrUpload", "0");
			startActivity(intent8);
			break;
		case R.id.rl_ble_upload:
			/*************************** 蓝牙自动同步 *****************************/
			if (BLEPedoUtil.isBLEWork(getActivity(), false, false)) {
				// Opens the bluetooth upload screen only when BLEPedoUtil reports that bluetooth
				// LE works on this device; otherwise a centred toast shows the unsupported
				// message.
				Intent intent9 = new Intent(getActivity(),BLEUploadActivity.class);
				intent9.putExtra("FromActivity", "MyselfFragment");
				startActivity(intent9);
			} else {
				ToastUtil.showToastCentre(getActivity(), 
						R.string.device_not_support_ble);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 选择封面图片的请求码
	 */
	private int SELECT_PIC_BY_PICK_PHOTO = 221;
	/**
	 * The two request codes, this one and the pick code above, are how onActivityResult tells the
	 * gallery result from the camera result.
	 */
	private int SELECT_PIC_BY_TACK_CAMERA = 222;
	private File capturefile;
	private Bitmap pic;
	private String picPath;
	private File file;
	private String url;
	private int userid;
	/**
	 * Set by cameraCallBack to the MediaStore row the camera writes into; used as the image URI
	 * when the camera result carries no data URI.
	 */
	private Uri photoUri = null;
	private Drawable drawable;

	/**
	 * Handles the two cover requests; any other request code, or a result that is not RESULT_OK,
	 * does nothing.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cover directory inside the app's private data folder; renderCoverImageBlur reads
		// <userid>_big.jpg from the same place, so writing there changes what the next render
		// shows.
		String path = Environment.getDataDirectory().getPath() + File.separator
				+ "data" + File.separator + "com.lorrero.dascom" + File.separator
				+ "cover" + File.separator;
		if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				Uri uri = data.getData();
				String scheme = uri.getScheme();
				// A file URI already holds the path, so the bitmap is loaded straight from it; a
				// null thumbnail shows the failure toast and returns before anything is saved or
				// uploaded.
				if (scheme.equalsIgnoreCase("file")) {
					picPath = uri.getPath();
					file = new File(picPath);
					pic = PictureUtil.getBitmapThumbnail(file);
					if (pic == null) {
						ToastUtil.showToastCentre(getActivity(), "手机图片获取失败");
						return;
					}
					drawable = new BitmapDrawable(pic);
					if (drawable != null) {
						rl_myself_info.setImageDrawable(drawable);
					} else {
						rl_myself_info.setImageDrawable(getResources()
								.getDrawable(R.drawable.head));
					}

					try {
						if (HttpApi.isNetworkAvailable(getActivity())) {
							LoginActivity.saveImage(pic, path, LoginUser
									.getInstance(getActivity()).getUserid()
									+ "_big.jpg");
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else if (scheme.equalsIgnoreCase("content")) {
					picPath = null;
					// Content URIs must be turned into a file path by a MediaStore query; API
					// levels above 18 may hand back a document URI, which needs its own lookup.
					if (Build.VERSION.SDK_INT > 18) {
						// 判断是否是KitKat 4.4
						if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
							String wholeID = DocumentsContract.getDocumentId(uri);
							// The document id takes the form type:id, and only the part after the
							// colon is used; for example image:42 becomes 42, which is then
							// matched against _ID in the external images table.
							String id = wholeID.substring(wholeID.indexOf(':') + 1);
							String[] column = { MediaStore.Images.Media.DATA };     
							String selection = MediaStore.Images.Media._ID + " = ?";
							String[] selectionArgs = { id };
							Cursor cursorq = getActivity().getContentResolver()
									.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,     
											column, selection, selectionArgs, null);
							// The cursor is closed after reading the path; if no row matches,
							// picPath stays null.
							if (cursorq != null) {
								int columnIndex = cursorq.getColumnIndex(column[0]);
								if (cursorq.moveToFirst()) {
									picPath = cursorq.getString(columnIndex);
								}
								cursorq.close();
							}
						}else{
							//getPath方法通过uri返回不能直接返回图库里文件的实际路径
							//如果直接用uri当作路径就在有的机子上出现找不到文件的错误。
							String[] projection = { MediaStore.Images.Media.DATA };
					        // A non-document content URI is queried directly for its DATA column;
					        // a null cursor or an empty result leaves picPath null.
					        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
					        if (cursor != null) {
					        	int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					        	if (cursor.moveToFirst()) {
					        		picPath = cursor.getString(column_index);
					        	}
								cursor.close();
							}
						}
					}
					// 4.4之前
					else {
						// Older versions query the URI directly and read its DATA column as the
						// file path.
						String[] projection = {MediaStore.Images.Media.DATA};
						Cursor cursor = getActivity().getContentResolver().query(
								uri, projection, null, null, null);
						if (cursor != null) {
							if (cursor.moveToFirst()) {
								picPath = cursor.getString(cursor
										.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
							}
							cursor.close();
						}
					}
					// Every content lookup that finds no row ends here with the failure toast, so
					// nothing after this point runs with a null path.
					if (picPath == null) {
						ToastUtil.showToastCentre(getActivity(), "手机图片获取失败");
						return;
					}
					file = new File(picPath);
					pic = PictureUtil.getBitmapThumbnail(file);
					if (pic == null) {
						ToastUtil.showToastCentre(getActivity(), "手机图片获取失败");
						return;
					}
					
					drawable = new BitmapDrawable(pic);
					if (drawable != null) {
						rl_myself_info.setImageDrawable(drawable);
					} else {
						rl_myself_info.setImageResource(R.drawable.head);
					}

					try {
						if (HttpApi.isNetworkAvailable(getActivity())) {
							LoginActivity.saveImage(pic, path, LoginUser
									.getInstance(getActivity()).getUserid()
									+ "_big.jpg");
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// Writes the cover again under the id read in onCreateView, the same name passed
				// to uploadPicture below; the save only happens when a network is available.
				try {
					if (HttpApi.isNetworkAvailable(getActivity())) {
						LoginActivity.saveImage(pic, path, userid + "_big.jpg");
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Tests the picked source file, not the saved copy. An empty or missing file
				// (length 0) shows the invalid picture toast and sends nothing; otherwise the
				// source file is posted with the LoginUser id.
				if (file.length() > 0) {
					RequestParams params = new RequestParams();
					params.put("userid", LoginUser.getInstance(getActivity())
							.getUserid());
					try {
						params.put("path", file);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					LogC.e("封面上传图片=====",url );
					uploadPicture(params, url, pic, path, userid + "_big.jpg");
				} else {
					ToastUtil.showToastCentre(getActivity(), "选择的图片无效");
				}

			}
		}else if (requestCode == SELECT_PIC_BY_TACK_CAMERA){
			// The camera path prefers the URI in the result intent and falls back to photoUri;
			// with neither it returns without any message.
			if (resultCode == Activity.RESULT_OK) {
				Uri uri;
				if (data != null && data.getData() != null) {
					uri = data.getData();
				} else if (photoUri != null) {
					uri = photoUri;
				} else {
					return;
				}
				// PictureUtil.getPath resolves the URI to a file path; a null path, or a null
				// bitmap after the thumbnail and BitmapUtilities.reviewPicRotate steps, ends the
				// handler silently.
				picPath = PictureUtil.getPath(getActivity(), uri);
				if (picPath != null) {
					file = new File(picPath);
					pic = PictureUtil.getBitmapThumbnail(file);
					pic = BitmapUtilities.reviewPicRotate(pic, picPath);

					if (pic != null) {
						try {
							if (HttpApi.isNetworkAvailable(getActivity())) {
								LoginActivity.saveImage(pic, path, userid+ "_big.jpg");
							}
						} catch (IOException e) {
							e.printStackTrace();
						}

						// This local shadows the file field. It points at the copy just saved in
						// the cover directory, so the camera path uploads that saved copy rather
						// than the original capture.
						File file = new File(path + userid + "_big.jpg");
						Log.e("旋转之后的图片----路径", file.getPath());
						if (file.length() > 0) {
							RequestParams params = new RequestParams();
							params.put("userid", userid);
							try {
								params.put("path", file);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
							//本地缓存图片上传服务器
							if (HttpApi.isNetworkAvailable(getActivity())) {
								uploadPicture(params, url, pic, path, userid+ "_big.jpg");
							} else {
								SimpleHUD.showInfoMessage(getActivity(), "网络不可用");
							}
						} else if (!HttpApi.isNetworkAvailable(getActivity())) {
							SimpleHUD.showInfoMessage(getActivity(), "网络不可用");
						} else {
							ToastUtil.showToastCentre(getActivity(), "选择的图片无效");
						}
					}
				}

			}
		}

	}

	/**
	 * Creates the directory with a single mkdir, so the parent must already exist, then returns a
	 * File object for the name; the file itself is not created.
	 */
	public File getFilePath(String filePath, String fileName) {
		File file = null;
		makeFileDirectory(filePath);
		try {
			file = new File(filePath + fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * Any exception while checking or creating the directory is swallowed, so callers get no sign
	 * that the directory is missing.
	 */
	public static void makeFileDirectory(String filePath) {
		try {
			File dirFile = new File(filePath);
			if (!dirFile.exists()) {
				dirFile.mkdir();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Builds a name from the literal IMG, an underscore, the date and the time to the second, and
	 * .jpg; each call reads the clock anew.
	 */
	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	// 上传图片
	private void uploadPicture(RequestParams params, String url, Bitmap bitmap,
			String path, String fileName) {
		// 通过AsyncHttpClient的post方法发送请求，
		try {
			// Posts the multipart params asynchronously; the callbacks below drive the HUD.
			// onStart shows the loading message, onSuccess decides between the success and failure
			// messages, and onFailure reports only two kinds of error.
			AsyncHttpClient client = new AsyncHttpClient();
            client.setMaxConnections(10000);
			client.post(url, params, new AsyncHttpResponseHandler() {

				@Override
				public void onStart() {
					super.onStart();
					SimpleHUD.showLoadingMessage(mContext, "正在修改", true);
				}

				// 请求成功时回调
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					// 当状态码为200时，响应成功

					if (statusCode == 200) {
						// 获取返回内容
						String serverResult = new String(responseBody);
						LogC.e("服务器内容", serverResult);

						// 接下去，对获取到的服务器返回信息进行处理
						if ("0".equals(serverResult)
								|| serverResult == null
								|| "".equals(serverResult)) {
							// A body of "0" or an empty body counts as a rejected upload; the
							// cover is redrawn from the file on disk. Any other body counts as
							// success, and a status other than 200 shows nothing.
							ToastUtil.showToastCentre(getActivity(), "修改失败");
							renderCoverImageBlur();
						} else {
							SimpleHUD.showSuccessMessage(mContext, "修改成功!");
						}

					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					// 请求失败时回调，其中，可以在error对象中提取失败信息
					String checkString = String.valueOf(error.getMessage());
					// String.valueOf turns a null message into the text null. Only messages that
					// mention a timeout or a refused connection show an error, so any other
					// failure leaves the loading HUD's outcome unreported.
					if (checkString.contains("timed out")) {
						SimpleHUD.showErrorMessage(mContext, "网络连接异常");
					} else if (checkString.contains("refused")) {
						SimpleHUD.showErrorMessage(getActivity(), "网络不可用");
					}

				}

				@Override
				public void onFinish() {
					super.onFinish();

					// 请求结束时回调
				}

			});
		} catch (Exception e) {
			Log.v("TAG---", e.getMessage());
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		Log.e("zhongyao", "MyselfFragment===>onStart");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.e("zhongyao", "MyselfFragment===>onActivityCreated");
	}

	/**
	 * Runs on every return to the tab: starts Baidu page timing, which onPause ends, and applies
	 * the pending BMI and nickname changes signalled by the static flags.
	 */
	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(mContext, "我的界面");
		Log.e("zhongyao", "MyselfFragment===>onResume");
		if (bmi_need_change) {
			getBMI();
			setBMI();
			bmi_need_change = false;
		}
		// BasicInfoActivity raises this static flag; the title is refreshed from LoginUser rather
		// than from preferences, and the flag is then cleared so the update happens once.
		if (BasicInfoActivity.nickNameChanged) {
			tv_title.setText(LoginUser.getInstance(ACTIVITY).getNickname());
			BasicInfoActivity.nickNameChanged = false;
		}
		// Both images are reloaded from disk on each resume, so a picture saved by another screen
		// or by onActivityResult shows up here.
		renderHeadImageBlur();
		renderCoverImageBlur();		
		// getBoolean returns its default of true when the key is absent, so the broadcast goes out
		// until isFirst is stored as false.
		if(sp.getBoolean("isFirst", true)||!sp.contains("isFirst")) {
			Intent intent =  new Intent();
			intent.putExtra("linkpage", "BLE_linkpage");
			intent.setAction("linkpage");
			
			ACTIVITY.sendBroadcast(intent);
		}
	}

	private UserHeadPicRefreshReceiver picRefreshReceiver;
	
	/**
	 * Creates the receiver once, bound to the given view, and registers it with the host activity
	 * for the head picture refresh action; unregReceiver undoes this in onDestroy.
	 */
	private void regPicRefreshReceiver(View view){
		if(picRefreshReceiver == null)
			picRefreshReceiver = new UserHeadPicRefreshReceiver(view);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.lorrero.descom.USER_HEAD_PIC_REFRESH");
		getActivity().registerReceiver(picRefreshReceiver, intentFilter);
	}

	private int screen_width, screen_height;
	private Drawable defaultBg, defaultpicturce;

	/**
	 * @Description 进入界面时加载头像
	 * 
	 */
	private void renderHeadImageBlur() {
		// Loads <userid>_big.jpg from the headpic directory in private app data; when decoding
		// fails or the file is missing, the default head drawable is shown.
		String path = Environment.getDataDirectory().getPath() + File.separator
				+ "data" + File.separator + "com.lorrero.dascom" + File.separator
				+ "headpic" + File.separator;
		path += LoginUser.getInstance(getActivity()).getUserid() + "_big.jpg";
		LogHelper.v("MyselfFragment", "读取头像的path：" + path);
		bmp = BitmapFactory.decodeFile(path);
		defaultpicturce = getResources().getDrawable(R.drawable.head_default);
		if (bmp != null) {
			drawable = new BitmapDrawable(bmp);
			iv_head.setImageDrawable(drawable);
		} else {
			iv_head.setImageDrawable(defaultpicturce);
		}
	}
	/**
	 * 
	 * @Description 只截取长方形横着的一半
	 */
	private void renderCoverImageBlur() {
		// Loads the cover file named after the LoginUser id and shows only a band from its
		// top-left corner; with no decodable file, the default cover is shown.
		String path = Environment.getDataDirectory().getPath() + File.separator
				+ "data" + File.separator + "com.lorrero.dascom" + File.separator
				+ "cover" + File.separator;
		bmp = BitmapFactory.decodeFile(path + LoginUser
				.getInstance(getActivity()).getUserid() + "_big.jpg");
		defaultpicturce = getResources().getDrawable(
				R.drawable.default_cover);
		if (bmp != null) {

			int width = CommonUtils.getScreenWidth(getActivity());
			int height = CommonUtils.getScreenHeight(getActivity());
			int imageWidth = bmp.getWidth();
			int imageHeight = bmp.getHeight();
			// Worked case: a 1440×1920 image on a 1080-wide screen is cropped to 1080 wide and 960
			// high (half the image height) from the top-left. The width never exceeds the bitmap's
			// own, which createBitmap requires.
			if (imageWidth > width) {
				imageWidth = CommonUtils.getScreenWidth(getActivity());
			} else {
				imageWidth = bmp.getWidth();
			}
			if (imageHeight > height) {
				imageHeight = CommonUtils.getScreenHeight(getActivity());
			}
			Bitmap halfBitmap = Bitmap.createBitmap(bmp, 0, 0, imageWidth,
					bmp.getHeight() / 2, null, false);

			rl_myself_info.setImageBitmap(halfBitmap);
		} else {
			rl_myself_info.setImageDrawable(defaultpicturce);
		}
	}

	/**
	 * @Description 将lay进行模糊处理
	 * 
	 */
	private void applyBlur() {
		// Waits for the next pre-draw pass, when iv_head_bg has been laid out. The listener
		// removes itself first so it runs once, then blurs the drawing cache of iv_head_bg into
		// iv_head_blur.
		iv_head_bg.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						iv_head_bg.getViewTreeObserver()
								.removeOnPreDrawListener(this);
						iv_head_bg.buildDrawingCache();

						Bitmap bmp = iv_head_bg.getDrawingCache();
						blur(bmp, iv_head_blur);
						return true;
					}
				});
	}

	/**
	 * @Description 创建模糊效果
	 * @param bkg
	 * @param view
	 */
	@SuppressLint("NewApi")
	private void blur(Bitmap bkg, ImageView view) {
		// Draws the source at one eighth scale before blurring, so FastBlur works on far fewer
		// pixels. Example: a 1080×480 target gives a 135×60 overlay. A target narrower or shorter
		// than 8 px gives a zero size, which Bitmap.createBitmap rejects.
		float scaleFactor = 8;
		float radius = 15;

		Bitmap overlay = Bitmap.createBitmap(
				(int) (view.getMeasuredWidth() / scaleFactor),
				(int) (view.getMeasuredHeight() / scaleFactor),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		// Shifts by the target view's position, scaled, so the overlay holds the part of the
		// source that lies behind that view.
		canvas.translate(-view.getLeft() / scaleFactor, -view.getTop()
				/ scaleFactor);
		canvas.scale(1 / scaleFactor, 1 / scaleFactor);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bkg, 0, 0, paint);
		// The blurred small bitmap is set as the view's background and stretched back to the
		// view's size, which softens it further.
		overlay = FastBlur.doBlur(overlay, (int) radius, true);
		view.setBackgroundDrawable(new BitmapDrawable(getResources(), overlay));
	}

	/**
	 * Passed to HttpApi in logOff; its handleMessage does nothing, so replies to that request are
	 * dropped.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

		}
	};

	/**
	 * 
	 * @Description 注销
	 */
	protected void logOff() {
		// Marks the user logged out in both preference stores, then logout starts the login screen
		// and finishes the host activity. Only after that does it read the push channel id from
		// default preferences and send it with the user id in task 45.
		PreferenceHelper.put(mContext, "login", "userState", "0");
		this.sharedPreferencesUser.edit().putString("userState", "0").commit();
		logout();
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(ACTIVITY);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("devicetoken", sp.getString("channel_id", ""));
		param.put("userid", LoginUser.getInstance(ACTIVITY).getUserid());
		Task mTask = new Task(45, param);
		new HttpApi(ACTIVITY, handler, mTask).start();
	}

	/**
	 * 
	 * @Description 注销
	 */
	private void logout() {
		// Clears the Config login flags and calls Service_Message.exitApp. It then opens
		// LoginActivity with comfrom set to MyselfFragment, finishes the host activity and saves
		// setting status 1 through SaveLogin.
		Config.isDataSucc = false;
		Config.alreadyLogined = false;
		System.out.println("Logout");
		Service_Message.exitApp(getActivity());
		Intent intent = new Intent();
		intent.setClass(getActivity(), LoginActivity.class);
		intent.putExtra("comfrom", "MyselfFragment");
		startActivity(intent);
		getActivity().finish();
		SaveLogin sl = new SaveLogin();
		sl.saveSettingStaus(getActivity(), 1);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(mContext, "我的界面");
		Log.d("zhongyao", "MyselfFragment===>onPause");	
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d("zhongyao", "MyselfFragment===>onStop");
	}

	/**
	 * Both image loaders assign bmp and the cover loads last in onResume, so the bitmap recycled
	 * here is the full cover bitmap when one was decoded.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("zhongyao", "MyselfFragment===>onDestroy");
		bmi_need_change = false;
		if (bmp != null) {
			bmp.recycle();
		}
		unregReceiver();
		DialogDismis();
	}

	/**
	 * 
	 * @Description 释放弹窗
	 */
	private void DialogDismis() {
		// Dismisses the dialog and drops it, so the next cover tap builds a new one.
		if (bottomMenuDialog != null) {
			bottomMenuDialog.dismiss();
			bottomMenuDialog = null;
		}
	}

	/**
	 * @Description 注销头像刷新广播接收器
	 */
	private void unregReceiver() {
		// picRefreshReceiver is only non-null after regPicRefreshReceiver has run; otherwise
		// nothing is unregistered.
		if (this.picRefreshReceiver != null)
			getActivity().unregisterReceiver(picRefreshReceiver);
	}

	/**
	 * Dialog callbacks: every choice first closes the dialog, and the two pick choices start an
	 * activity whose result returns to onActivityResult under their request code.
	 */
	private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {

		@Override
		public void photoCallBack() {
			// 进入手机空间调取图片
			DialogDismis();

			Intent intent = new Intent();
			/* 开启Pictures画面Type设定为image */
			intent.setType("image/*");
			/* 使用Intent.ACTION_GET_CONTENT这个Action */
			intent.setAction(Intent.ACTION_GET_CONTENT);
			/* 取得相片后返回本画面 */
			startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
		}

		@Override
		public void cameraCallBack() {
			// 拍摄照片
			DialogDismis();
			// Needs mounted external storage. Otherwise a no SD card toast is shown and photoUri
			// keeps whatever value it had before.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				Intent intentimg = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				capturefile = getFilePath(PHOTO_DIR.getAbsolutePath(),
						getPhotoFileName());

				// 指定调用相机拍照后照片的储存路径
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
				// The camera is told to write into a new MediaStore images row, and the row's URI
				// is kept in photoUri for the fallback in onActivityResult.
				photoUri = getActivity().getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				intentimg.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(intentimg, SELECT_PIC_BY_TACK_CAMERA);
			} else {
				ToastUtil.showToastCentre(getActivity(), R.string.no_sd_card);
			}
		}

		// Cancel and back only close the dialog and start nothing.
		@Override
		public void cancle() {
			DialogDismis();
		}

		@Override
		public void keyBack() {
			DialogDismis();
		}
	};

}
