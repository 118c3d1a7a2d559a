/*
 * Personal-information screen that shows the user's name, head picture, cover picture, coin count,
 * sign-in state and unread-message badge, and opens other screens when rows are tapped. onCreate
 * reads the stored user id to build the cover upload URL and binds the views. It then loads the
 * cover's company name, from preferences or from a Task 69 request whose reply comes back through
 * the Handler, and registers with EventBus. onResume asks AppAction for the coin and sign-in state
 * and redraws the head and cover from files on disk. Choosing a cover from the bottom dialog
 * starts a picker or camera activity, and onActivityResult turns the returned Uri into a file,
 * shows a thumbnail, saves it and posts it with the user id.
 */
package com.lorrero.dascom.myself.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.discovery.addetail.ADActivity;
import com.lorrero.dascom.module_mine.activity.CaptureActivity;
import com.lorrero.dascom.discovery.talk.activity.LorreroTalkActivity;
import com.lorrero.dascom.entity.EventBusType;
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
import com.lorrero.dascom.module.http.CoinSignState;
import com.lorrero.dascom.module.http.SignInResponse;
import com.lorrero.dascom.myself.friends.MyContactsTestActivity;
import com.lorrero.dascom.myself.info.BasicInfoActivity;
import com.lorrero.dascom.pushReceiver.UserHeadPicRefreshReceiver;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.DownLoadImage;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Description 个人信息页面
 *
 */
@SuppressLint("DefaultLocale")
public class PersonApplication extends RootActivity implements View.OnClickListener {
	private final String TAG = "MyselfFragment";
	public final String NET_STATE = "网络不可用";
	/**
	 * Directory for camera shots; getFilePath creates it with a single mkdir before a file name is
	 * built for a capture.
	 */
	private static final File PHOTO_DIR = new File(
			Environment.getExternalStorageDirectory() + "/DCIM/Camera");
	private TextView tv_name, tv_ad, tvCoinCount;
	private RelativeLayout rl_friends, rl_friendCircle, rl_scan, rl_red_flower,
			rl_lorrero_honor, rl_Ad, rl_more;
	private Context mContext;
	private Bitmap pic, bmp;
	private FrameLayout fl_money;
	private ImageView iv_cover;
	private CircleImageView iv_head;
	private SharedPreferences sharedPreferencesUser;
	/**
	 * Request code for the gallery picker, started from the dialog listener and matched in
	 * onActivityResult; the scan row uses code 1, which differs from both picture codes.
	 */
	private int SELECT_PIC_BY_PICK_PHOTO = 221;
	private int SELECT_PIC_BY_TACK_CAMERA = 222;
	private File file;
	private String picPath;
	/**
	 * Cover upload endpoint, built once in onCreate; for userid 5 it is the lorrero_php resource
	 * followed by "MemberInfo/addcover/userid/5".
	 */
	private String url;
	/**
	 * Read from the "login" preferences in onCreate, 0 when nothing is stored; used for the upload
	 * URL, the saved file name and the AppAction requests.
	 */
	private int userid;
	private int coinCount;
	private Drawable drawable;
	private UserHeadPicRefreshReceiver picRefreshReceiver;
	private BottomMenuDialog bottomMenuDialog;
	private FrameLayout messageEntrance;
	/**
	 * Starts as the launching intent's "unReadMsg" extra (0 if absent) and is then replaced by
	 * EventBus events.
	 */
	private int unReadMsg;
	private TextView tv_unreadmsg;

	/**
	 * Name of the ad image already stored; dealResult skips the download when the new
	 * "img_<timestamp>.jpg" name equals it.
	 */
	private String beforeADName;
	private DownLoadImage imageloader;
	private File capturefile;
	/**
	 * Uri of the MediaStore row created just before the camera starts; onActivityResult falls back
	 * to it when the camera returns no data Uri.
	 */
	private Uri photoUri = null;
	/**
	 * The "AdName.pre" preferences, read for the stored ad name and company name and written with
	 * the url and comname that dealResult receives.
	 */
	private SharedPreferences coverSp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("zhongyao", TAG + "===>onCreate");
		// userstate.pre is written only by logOff.
		sharedPreferencesUser = getSharedPreferences("userstate.pre",
				Context.MODE_PRIVATE);
		this.mContext = this;
		setContentView(R.layout.activity_person_application);
		LorreroApplication application  = LorreroApplication.LorreroApplicationgetInstance();
		application.addActivity(this);
		appAction = application.getAppAction();
		String LORRERO_PHP = this.getResources().getString(R.string.lorrero_php);
		this.userid = (int) PreferenceHelper.get(this,
				"login", "userid", 0);
		// The user id must be read before this line, because the URL is fixed here and not rebuilt
		// later.
		this.url = LORRERO_PHP + "MemberInfo/addcover/userid/" + userid;
		// Read before initView, which passes it to updateUnreadMsg to set the badge.
		unReadMsg = this.getIntent().getIntExtra("unReadMsg", 0);
		initView();
		// Runs after initView because its network reply writes to tv_ad.
		initCoverData();
		// Pairs with the unregister in onDestroy; it enables onEventMainThread.
		EventBus.getDefault().register(this);
	}

	/**
	 * Binds every view and sends all clicks to onClick; the nickname comes from the "login"
	 * preferences and is empty when none is stored.
	 */
	private void initView() {
		tv_close = (TextView) findViewById(R.id.tv_close);
		bt_SignIn = (Button) findViewById(R.id.tv_SignIn);
		iv_head = (CircleImageView) this.findViewById(R.id.iv_head);
		tv_name = (TextView) this.findViewById(R.id.tv_name);
		rl_friends = (RelativeLayout) this.findViewById(R.id.rl_friends);
		rl_friendCircle = (RelativeLayout) this
				.findViewById(R.id.rl_friend_circle);
		rl_red_flower = (RelativeLayout) this.findViewById(R.id.rl_red_flower);
		rl_lorrero_honor = (RelativeLayout) this
				.findViewById(R.id.rl_lorrero_honor);
		rl_scan = (RelativeLayout) this.findViewById(R.id.rl_scan);
		rl_Ad = (RelativeLayout) this.findViewById(R.id.rl_ad);
		tv_ad = (TextView) this.findViewById(R.id.tv_ad);
		rl_more = (RelativeLayout) this.findViewById(R.id.rl_more);
		iv_cover = (ImageView) findViewById(R.id.iv_cover);
		fl_money = (FrameLayout) this.findViewById(R.id.fl_money);
		tvCoinCount = (TextView) findViewById(R.id.tv_coinCount);
		messageEntrance = (FrameLayout) this
				.findViewById(R.id.fl_message_entrance);
		tv_unreadmsg = (TextView) findViewById(R.id.little_point);
		iv_cover.setOnClickListener(this);
		iv_head.setOnClickListener(this);
		rl_friends.setOnClickListener(this);
		rl_friendCircle.setOnClickListener(this);
		rl_red_flower.setOnClickListener(this);
		rl_lorrero_honor.setOnClickListener(this);
		rl_scan.setOnClickListener(this);
		rl_Ad.setOnClickListener(this);
		rl_more.setOnClickListener(this);
		tv_close.setOnClickListener(this);
		bt_SignIn.setOnClickListener(this);
		fl_money.setOnClickListener(this);
		messageEntrance.setOnClickListener(this);
		String nickName = PreferenceHelper.get(this,
				"login", "nickname", "");
		tv_name.setText(nickName);
		updateUnreadMsg(unReadMsg);
	}

	/**
	 * 对选择图片或者是拍照得到的图片进行上传到服务器的处理
	 */
	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cover directory under the platform data directory: <data
		// dir>/data/com.lorrero.dascom/cover/, where saveImage writes "<userid>_big.jpg".
		String filePath = Environment.getDataDirectory().getPath()
				+ File.separator + "data" + File.separator + "com.lorrero.dascom"
				+ File.separator + "cover"
				+ File.separator;

		// A cancelled picker does not return RESULT_OK, so it falls through and
		// nothing changes.
		if (requestCode == SELECT_PIC_BY_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
			// 我们选择的图片的地址
			Uri uri = data.getData();
			// 获取这个获取图片的资源地址
			String scheme = uri.getScheme();

			// 处理得到的图片
			if (scheme.equalsIgnoreCase("file")) {
				// file方式直接获取图片的路径
				picPath = uri.getPath();
				// A file Uri gives the path directly, so no content query is needed.
				file = new File(picPath);
				this.pic = PictureUtil.getBitmapThumbnail(file);
				if (pic == null) {
					ToastUtil.showToastCentre(this, "手机图片获取失败");
					return;
				}
				// The decoded thumbnail is shown at once, before any save or upload.
				drawable = new BitmapDrawable(pic);
				if (drawable != null) {
					iv_cover.setImageDrawable(drawable);
				} else {
					iv_cover.setImageDrawable(this.getResources().getDrawable(R.drawable.head));
				}

				try {
					if(HttpApi.isNetworkAvailable(this)){
						// The copy is saved only when the network is available, and it is named
						// after the LoginUser id.
						LoginActivity.saveImage(pic, filePath, LoginUser.getInstance(this).getUserid() + "_big.jpg");
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// content的方式对图片地址进行筛选，获得图片的路径
			} else if (scheme.equalsIgnoreCase("content")) {
				// Cleared first so that a path left from an earlier pick cannot pass the null
				// check below.
				picPath = null;
				// SDK_INT above 18 means API 19 or later, the first level where document Uris from
				// the system picker exist.
				if (Build.VERSION.SDK_INT > 18) {
					if (DocumentsContract.isDocumentUri(this, uri)) {
						// The document id has the form "<type>:<id>", and the part after the colon
						// is used as the MediaStore _ID; an id without a colon is used whole.
						String wholeID = DocumentsContract.getDocumentId(uri);
						String id = wholeID.substring(wholeID.indexOf(':') + 1);
						String[] column = { MediaStore.Images.Media.DATA };
						String sel = MediaStore.Images.Media._ID + " = ?";
						String[] selectionArgs = { id };

						Cursor cursorq = this.getContentResolver().query(MediaStore
								.Images.Media.EXTERNAL_CONTENT_URI, column, sel,
								selectionArgs, null);
						int columnIndex = cursorq.getColumnIndex(column[0]);
						// When no MediaStore row matches the id, picPath stays null and the
						// failure toast below is shown.
						if (cursorq.moveToFirst()) {
							picPath = cursorq.getString(columnIndex);
						}
						if (cursorq != null) {
							cursorq.close();
						}

					} else {
						// A content Uri that is not a document is queried directly for its DATA
						// column.
						String[] projection = {MediaStore.Images.Media.DATA};
						Cursor cursor = this.getContentResolver().query(uri,
								projection, null, null, null);
						int column_index = cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						cursor.moveToFirst();
						picPath = cursor.getString(column_index);
						if (cursor != null) {
							cursor.close();
						}
					}
				}else {
					// Below API 19 the path is read from the DATA column of the returned row.
					String[] projection = {MediaStore.Images.Media.DATA};
					Cursor cursor = this.getContentResolver().query(uri, projection,
							null, null, null);
					cursor.moveToFirst();
					picPath = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					cursor.close();
				}

				// 根据得到的图片的路径读取图片
				if (picPath == null) {
					// No path could be resolved, so nothing is shown or uploaded.
					ToastUtil.showToastCentre(this, "手机图片获取失败");
					return;
				}
				file = new File(picPath);
				pic = PictureUtil.getBitmapThumbnail(file);
				if (pic != null) {
					// 显示、保存被选中的图片
					drawable = new BitmapDrawable(pic);
					if (drawable != null) {
						iv_cover.setImageDrawable(drawable);
					} else {
						iv_cover.setImageResource(R.drawable.head);
					}

					try {
						if(HttpApi.isNetworkAvailable(this)){
							LoginActivity.saveImage(pic, filePath, LoginUser.getInstance(this).getUserid() + "_big.jpg");
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					ToastUtil.showToastCentre(this, "手机图片获取失败");
					return;
				}

			}
			// For file and content Uris each branch returns on failure, so here pic and file hold
			// the chosen image; it is saved again under this.userid.
			try {
				if(HttpApi.isNetworkAvailable(this)){
					LoginActivity.saveImage(pic, filePath, this.userid + "_big.jpg");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// length() is 0 for a missing or empty file, so an unreadable path gets the
			// invalid-image toast and no upload.
			if (file.length() > 0) {
				RequestParams params = new RequestParams();
				// 向服务器传userid
				params.put("userid", Integer.valueOf(LoginUser.getInstance(this).getUserid()));

				// 向服务器传图片
				try {
					// The file is added as the multipart field "path"; a FileNotFoundException is
					// only printed, and the request still goes out with the userid field.
					params.put("path", file);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				LogC.e("封面上传图片=====", url);
				// If the server answers "0" or an empty body, uploadPicture redraws the cover from
				// the saved file.
				uploadPicture(params, url, pic, filePath, this.userid + "_big.jpg");
			} else {
				ToastUtil.showToastCentre(this, "选择的图片无效");
			}

		} else if (requestCode == SELECT_PIC_BY_TACK_CAMERA
				&& resultCode == RESULT_OK) {


			// Camera result: the Uri comes from the result intent, or else from photoUri; with
			// neither there is nothing to load.
			Uri uri;
			// 有些手机拍照返回的data为null,所以使用拍照前生成的photoUri
			if (data != null && data.getData() != null) {
				uri = data.getData();
			} else if (photoUri != null) {
				uri = photoUri;
			} else {
				return;
			}

			// Resolves the Uri to a file path; when it is null nothing further happens and no
			// message is shown.
			this.picPath = PictureUtil.getPath(this, uri);

			if (picPath != null) {
				file = new File(picPath);

				pic = PictureUtil.getBitmapThumbnail(file);
				// The result of reviewPicRotate replaces pic and is what the null check below
				// tests.
				pic = BitmapUtilities.reviewPicRotate(pic, picPath);

				if (pic != null) {

					// 保存被选中的图片
					try {
						if(HttpApi.isNetworkAvailable(this)){
							LoginActivity.saveImage(pic, filePath, this.userid + "_big.jpg");
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					// The upload sends the saved copy, not the original photo; for userid 5 this
					// is the cover directory plus "5_big.jpg".
					File imageFile = new File(filePath +this.userid+"_big.jpg");
					Log.e("旋转之后的图片----路径",imageFile.getPath());
					// If the copy was not written, for example because the network was off, its
					// length is 0 and the invalid-image toast appears.
					if (imageFile.length() > 0) {
						RequestParams params = new RequestParams();
						// 向服务器传userid
						params.put("userid", Integer.valueOf(this.userid));

						try {
							params.put("path", imageFile);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
						// 上传图片
						if (HttpApi.isNetworkAvailable(this)) {
							uploadPicture(params, url, pic, filePath, this.userid
									+ "_big.jpg");
						} else {
							SimpleHUD.showInfoMessage(this, NET_STATE);
						}
					} else {
						ToastUtil.showToastCentre(this, "选择的图片无效");
					}
				}
			}
		}
	}

	/**
	 * Creates the directory, then returns a File for filePath and fileName joined as they stand,
	 * with no separator added between them; the try only guards the File constructor.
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
	 * Creates only the last directory level, because mkdir needs the parent to exist; any
	 * exception is swallowed.
	 */
	public static void makeFileDirectory(String filePath) {
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				file.mkdir();
			}
		} catch (Exception e) {

		}
	}

	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	/**
	 * 向服务器传图片的方法
	 * 
	 * @param params
	 * @param urlString
	 */
	private void uploadPicture(RequestParams params, String urlString,
			final Bitmap bitmap, final String path, final String fileName) {
		// Posts the multipart params asynchronously. onStart shows a loading HUD. A 200 reply
		// whose body is "0" or empty counts as failure and redraws the stored cover; any other
		// body counts as success. A failure message containing "timed out" or "refused" shows an
		// error, and other failures show nothing.
		try {
			AsyncHttpClient client = new AsyncHttpClient();
			client.setMaxConnections(10000);
			client.post(urlString, params, new AsyncHttpResponseHandler() {

				@Override
				public void onStart() {
					// called before request is started
					super.onStart();
					SimpleHUD.showLoadingMessage(PersonApplication.this, "正在修改", true);

				}

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					if (statusCode == 200) {
						String serverResult = new String(responseBody);// 服务器返回的数据
						LogC.e("服务器内容", serverResult);
						if ("0".equals(serverResult) || serverResult == null || "".equals(serverResult)) {
							ToastUtil.showToastCentre(PersonApplication.this, "修改失败");
							setCoverIcon();
						} else {
							SimpleHUD.showSuccessMessage(PersonApplication.this, "修改成功!");
						}
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					// String.valueOf turns a null message into the text "null", so the contains
					// checks below cannot throw.
					String status = String.valueOf(error.getMessage());
					if (status.contains("timed out")) {
						SimpleHUD.showErrorMessage(PersonApplication.this, "网络连接异常");
					} else if (status.contains("refused")) {
						SimpleHUD.showErrorMessage(PersonApplication.this, NET_STATE);
					}
				}

				@Override
				public void onFinish() {
					super.onFinish();
				}
			});
		} catch (Exception e) {
			// Catches only exceptions raised while the request is built or queued, not errors from
			// the response.
			Log.v("TAG---", e.getMessage());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(this, "个人信息页面");
		
		Log.e("zhongyao", TAG + "===>onResume");

		// Asynchronous; until its reply arrives, the coin text below shows the value last stored
		// in preferences.
		getCoinSignState();
		// comname can still be empty here if the Task 69 reply has not yet arrived.
		tv_ad.setText(comname);
		coinCount = (int) PreferenceHelper.get(this,
				"login", "coin", 0);
		tvCoinCount.setText(coinCount + "");

		// A static flag set outside this class; it is cleared after use so the nickname is
		// reloaded only once per change.
		if (BasicInfoActivity.nickNameChanged) {
			tv_name.setText(LoginUser.getInstance(this).getNickname());
			BasicInfoActivity.nickNameChanged = false;
		}

		this.setHeadPicIcon();
		setCoverIcon();
	}

	/**
	 * 设置头像
	 * 
	 * @param
	 */
	private void setHeadPicIcon() {
		// Reads Config.path plus "<userid>_big.jpg"; decodeFile returns null for a missing or
		// unreadable file, which selects the default head.
		String picPath = Config.path + LoginUser.getInstance(this).getUserid()
				+ "_big.jpg";
		Bitmap headBitmap = BitmapFactory.decodeFile(picPath);
		if (headBitmap != null) {
			iv_head.setImageBitmap(headBitmap);
		} else {
			Drawable defalutHead = this.getResources().getDrawable(
					R.drawable.head_default);
			iv_head.setImageDrawable(defalutHead);
		}
	}

	private void setCoverIcon() {
		// Reads the cover from Config.coverPath, the same "<userid>_big.jpg" name that the upload
		// saves.
		String picPath = Config.coverPath + LoginUser.getInstance(this).getUserid() + "_big.jpg";
		Bitmap coverBitmap = BitmapFactory.decodeFile(picPath);
		if (coverBitmap != null) {
			int width = CommonUtils.getScreenWidth(this);
			int height = CommonUtils.getScreenHeight(this);

			int imageWidth = coverBitmap.getWidth();
			int imageHeight = coverBitmap.getHeight();

			if (imageWidth > width) {
				width = CommonUtils.getScreenWidth(this);
			} else {
				width = coverBitmap.getWidth();
			}
			if (imageHeight > height) {
				height = CommonUtils.getScreenHeight(this);
			}
			// The crop starts at the top-left corner and is as wide as the smaller of the image
			// width and the screen width, and half the image's own height; for example, a
			// 1440x1000 image on a 1080-wide screen gives 1080x500.
			coverBitmap = Bitmap.createBitmap(coverBitmap, 0,0, width,coverBitmap.getHeight() / 2, null, false);

			iv_cover.setImageBitmap(coverBitmap);
		} else {
			Drawable defaultCover = this.getResources().getDrawable(R.drawable.default_cover);
			// The default cover is set as the background, not as the image.
			iv_cover.setBackgroundDrawable(defaultCover);
		}

	}


	@Override
	public void onClick(View v) {
		// Each case is matched by view id; ids with no case are ignored.
		switch (v.getId()) {
		case R.id.tv_close:
			this.finishActivity();
			break;
		case R.id.iv_cover:
			StatService.onEvent(this, "cover", "个性封面按钮", 1);
			// Created on first use. DialogDismis sets the field back to null, so the next tap
			// builds a new dialog and attaches the listener again.
			if (bottomMenuDialog == null){
				bottomMenuDialog = new BottomMenuDialog(this,R.style.BottomMenu,2);
				bottomMenuDialog.setListener(listener);
			}
			bottomMenuDialog.show();
			break;
		case R.id.fl_message_entrance:
			Intent intent = new Intent(PersonApplication.this,
					MessageEntranceActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_head:
			Intent intent3 = new Intent(PersonApplication.this,
					BasicInfoActivity.class);
			startActivity(intent3);
			break;
		case R.id.fl_money:
			StatService.onEvent(this, "healthcurren", "健康币按钮", 1);
			// Reads the coin count again from preferences, where getCoinSignState and sendRequest
			// store the latest value, and passes it as the string extra "count".
			coinCount = (int) PreferenceHelper.get(this,
					"login", "coin", 0);
			Intent intent4 = new Intent(PersonApplication.this,
					HealthCurrenActivity.class);
			intent4.putExtra("count", coinCount + "");
			startActivity(intent4);
			break;
		case R.id.tv_SignIn:
			StatService.onEvent(this, "signin", "签到按钮", 1);
			sendRequest();
			break;
		case R.id.rl_friends:
			// 我的好友
			Intent intent5 = new Intent(PersonApplication.this,
					MyContactsTestActivity.class);
			intent5.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent5);
			break;
		case R.id.rl_friend_circle:
			// 我的朋友圈
			Intent intent2 = new Intent(PersonApplication.this,
					LorreroTalkActivity.class);
			startActivity(intent2);
			break;
		case R.id.rl_red_flower:
			// 我的红花
			Intent intent6 = new Intent(PersonApplication.this,
					FlowerActivity.class);
			intent6.putExtra("isFlag", true);
			startActivity(intent6);
			break;
		case R.id.rl_lorrero_honor:
			// 万步荣誉
			Intent intent7 = new Intent(PersonApplication.this,
					HonorActivity.class);
			startActivity(intent7);
			break;
		case R.id.rl_scan:
			// Starts CaptureActivity with request code 1; onActivityResult has no branch for code
			// 1, so its result changes nothing here.
			Intent openCameraIntent = new Intent(PersonApplication.this,
					CaptureActivity.class);
			openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			openCameraIntent.putExtra("fromActivity", "SettingActivity");
			startActivityForResult(openCameraIntent, 1);
			break;
		case R.id.rl_ad:
			Intent intent8 = new Intent(PersonApplication.this,
					ADActivity.class);
			intent8.putExtra("fromActivity", "DiscoveryFragment");
			// Passes the current comname, which is empty if the cover name has not loaded yet.
			intent8.putExtra("comname", comname);
			startActivity(intent8);
			break;
		case R.id.rl_more:
			// 跳到设置界面
			Intent intent9 = new Intent(PersonApplication.this,
					MoreActivity.class);
			startActivity(intent9);
			break;
		}
	}
	/**
	 * Set in onCreate from the application; getCoinSignState and sendRequest use it, so they must
	 * not run before onCreate.
	 */
	private AppAction appAction;//新的接口请求


	/**
	 * Sends the verify params plus userid. onNext shows the coin count and stores it in
	 * preferences; status 1 sets the button to "已签到" and disables it, and any other status enables
	 * it. Errors are ignored, so the current display stays.
	 */
	private void getCoinSignState() {
		
		Map<String, Object> request = CommonUtils.getVerifyParames();
		request.put("userid", userid);
		appAction.getSignState(new Subscriber<CoinSignState>() {

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				
			}

			@Override
			public void onNext(CoinSignState coinSignState) {
				int signState = coinSignState.getStatus();
				tvCoinCount.setText(coinSignState.getCoin() + "");
				PreferenceHelper.put(PersonApplication.this,
						"login", "coin",
						coinSignState.getCoin());
				if (signState == 1) {
					bt_SignIn.setText("已签到");
					setSignState(true);
				} else {
					bt_SignIn.setText("签到");
					setSignState(false);
				}
			}
		},request);
	}

	// 用来标记按钮是否可以点击
	public void setSignState(boolean state) {
		// true means already signed in, which disables the button; false enables it.
		if (state) {
			bt_SignIn.setEnabled(false);
		} else {
			bt_SignIn.setEnabled(true);
		}
	}

	/**
	 * Signs in with the same verify params and userid. onNext parses the returned coin string,
	 * shows it and stores it. onCompleted shows the orange "+1" toast and disables the button. On
	 * error nothing happens, so the button stays enabled for another try.
	 */
	private void sendRequest() {
		Map<String, Object> request = CommonUtils.getVerifyParames();
		request.put("userid",userid);
		appAction.doSignIn(new Subscriber<SignInResponse>() {

			@Override
			public void onCompleted() {
				String m_ToastStr = "<font color='#f88926'>签到成功+1健康币</font>";
				com.lorrero.dascom.utils.ToastUtil.showToast(PersonApplication.this,
						Html.fromHtml(m_ToastStr));
				setSignState(true);
			}

			@Override
			public void onError(Throwable e) {
				
			}

			@Override
			public void onNext(SignInResponse signInResponse) {

				// Integer.valueOf throws NumberFormatException if the coin field is not a decimal
				// integer.
				int coinCount = Integer.valueOf(signInResponse.getCoin());

				bt_SignIn.setText("已签到");
				tvCoinCount.setText(coinCount + "");

				PreferenceHelper.put(PersonApplication.this,
						"login", "coin",
						coinCount);

			}
		}, request);
	}


	/**
	 *  注册接收头像修改的广播
	 * @param view
	 */
	private void regPicRefreshReceiver(View view) {
		// Reuses one receiver instance bound to the given view and registers it for the
		// head-picture refresh action; unregReceiver removes it in onDestroy.
		if(picRefreshReceiver==null){
			picRefreshReceiver = new UserHeadPicRefreshReceiver(view);
		}
		IntentFilter filter  = new IntentFilter();
		filter.addAction("com.lorrero.descom.USER_HEAD_PIC_REFRESH");
		registerReceiver(picRefreshReceiver, filter);
	}

	/**
	 * Marks the user as logged out in both preference stores and runs logout. It then sends Task
	 * 45 with the device token ("channel_id", or empty) and the user id; the handler has no case
	 * for 45, so its reply is ignored.
	 */
	protected void logOff() {
		PreferenceHelper.put(this, "login",
				"userState", "0");
		sharedPreferencesUser.edit().putString("userState", "0").commit();
		logout();
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("devicetoken",
				sp.getString("channel_id", ""));
		param.put("userid", LoginUser.getInstance(this)
				.getUserid());
		Task task = new Task(45, param);
		new HttpApi(this, handler, task).start();
	}

	private void logout() {
		// Clears the global login flags, exits the message service, opens LoginActivity, finishes
		// this screen and records setting status 1.
		Config.isDataSucc = false;
		Config.alreadyLogined = false;
		System.out.println("Logout");
		Service_Message.exitApp(this);
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		startActivity(intent);
		finish();
		new SaveLogin().saveSettingStaus(this, 1);
	}

	/**
	 * Every callback first dismisses the dialog and sets it to null, so onClick builds a new one
	 * next time.
	 */
	private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {

		@Override
		public void photoCallBack() {
			DialogDismis();
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			// The chosen image comes back in onActivityResult with SELECT_PIC_BY_PICK_PHOTO.
			startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
		}

		@Override
		public void cameraCallBack() {
			DialogDismis();
			// The camera starts only when external storage is mounted; otherwise a no-SD-card
			// toast is shown.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// 如果sd卡存在
				Intent intentimg = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				capturefile = getFilePath(PHOTO_DIR.getAbsolutePath(),
						getPhotoFileName());
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
				// Inserts a MediaStore row and passes its Uri as EXTRA_OUTPUT so the camera writes
				// the photo there; the Uri is kept in photoUri for cameras that return no data.
				photoUri = getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				intentimg.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(intentimg, SELECT_PIC_BY_TACK_CAMERA);
			} else {
				ToastUtil.showToastCentre(PersonApplication.this,
						R.string.no_sd_card);
			}
		}

		@Override
		public void cancle() {
			DialogDismis();
		}

		@Override
		public void keyBack() {
			DialogDismis();
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "个人信息页面");
		Log.d("zhongyao", TAG + "===>onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d("zhongyao", TAG + "===>onStop");
	}

	/**
	 * Frees bmp, removes the receiver if it was created, closes the dialog and unregisters from
	 * EventBus, which was registered in onCreate.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("zhongyao", TAG + "===>onDestroy");
		if (bmp != null) {
			bmp.recycle();
		}
		unregReceiver();
		DialogDismis();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Safe to call repeatedly: it does nothing once the field is null.
	 */
	private void DialogDismis() {
		if (bottomMenuDialog != null) {
			bottomMenuDialog.dismiss();
			bottomMenuDialog = null;
		}
	}

	/** 反注册广播 */
	private void unregReceiver() {
		// Checked because unregisterReceiver throws for a receiver that was never registered, and
		// the receiver exists only after regPicRefreshReceiver has run.
		if (picRefreshReceiver != null) {
			unregisterReceiver(picRefreshReceiver);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean res = true;
		// Only the first back event, with repeat count 0, closes the screen with the close
		// animation and consumes the key; repeats and other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finishActivity();
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}

	private TextView tv_close;
	/**
	 * Company name for the cover ad; it is empty until loaded from preferences or the server, and
	 * it is shown in tv_ad and passed to ADActivity.
	 */
	private String comname = "";

	/**
	 * Set in initCoverData before sendHttpRequest sends it as "namepre".
	 */
	private String PHONE_INDEX;
	
	private void initCoverData() {
		// The ad name, url and comname live in "AdName.pre", opened from the application context.
		coverSp = LorreroApplication.getContext().getSharedPreferences("AdName.pre", Context.MODE_PRIVATE);
		// "lorrero_default.png" is the default cached ad name when nothing has been stored; it is
		// compared with the new name in dealResult.
		beforeADName = coverSp.getString("AD", "lorrero_default.png");
		imageloader = new DownLoadImage(null, null,coverSp,beforeADName);//args[0]:imgurl, args[1]:imgname

		int wh[] = CommonUtils.getScreenWH(LorreroApplication.getContext());
		int width = wh[0];
		int height = wh[1];
		// Screens under 1080x1920 get "S6" only if height is at most 1280 or width at most 800;
		// larger screens get "S5". For example, 720x1280 gives S6 and 1080x1920 gives S5, and
		// 900x1500, between the two, gets S5, the larger cover.
		if (height < 1920 && width < 1080) {
			if (height <= 1280 || width <= 800) {
				PHONE_INDEX = "PHONE_INDEX_S6";
			} else {
				PHONE_INDEX = "PHONE_INDEX_S5";
			}
		} else {
			PHONE_INDEX = "PHONE_INDEX_S5";
		}
		
		
		comname = coverSp.getString("comname", "");
		// The server is asked only when no company name is stored or the stored value is the text
		// "null".
		if ("".equals(comname) || comname.equals("null")) {
			sendHttpRequest();
		}
	}

	/**
	 * The Handler is created with the activity on the main thread, so handleMessage can update
	 * tv_ad directly.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Code 69 matches the Task created in sendHttpRequest. A CASE of -100 or -1 (arg1, as
			// this request left it) falls back to the default cover name without parsing the reply.
			case 69:
				if (msg.arg1 == -100) {
					Log.d("wangly", "networking Failed Exception！");
					comname = "万步封面";
					tv_ad.setText(comname);
					return;
				}
				if (msg.arg1 == -1) {
					comname = "万步封面";
					tv_ad.setText(comname);
					Log.d("wangly", "networking Exception！");
					return;
				}
				// Any other arg1 value means msg.obj holds the reply text for dealResult.
				dealResult(msg.obj);
				Log.d("wangly", "get coverPicture Successed！");
				break;
			default:
				break;
			}
		}
	};
	private Button bt_SignIn;

	/**
	 * Sends the screen-size class and the user id as Task 69; the reply arrives in the handler
	 * under code 69.
	 */
	private void sendHttpRequest() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("namepre", PHONE_INDEX);
		param.put("userid", LoginUser.getInstance(
				LorreroApplication.getContext()).getUserid());
		Task task = new Task(69, param);
		new HttpApi(LorreroApplication.getContext(), handler, task).start();
	}

	/**
	 * Replies that are null, "", "[]" or "null" are ignored. Otherwise only the first array
	 * element is read, and an empty comname falls back to the default. For timestamp 123 the image
	 * name is "img_123.jpg", which is downloaded only when it differs from beforeADName. url and
	 * comname are stored only when url is non-empty, so a reply without a url makes the request
	 * repeat on the next create. Any parse error is printed and leaves comname unchanged.
	 */
	private void dealResult(Object obj) {
		if (obj != null && !"".equals(obj) && !"[]".equals(obj)
				&& !"null".equals(obj)) {
			try {
				String str = (String) obj;
				JSONArray jsonarray = new JSONArray(str);
				JSONObject jsonobj = (JSONObject) jsonarray.get(0);
				String url = jsonobj.optString("url");
				String timestamp = jsonobj.optString("timestamp");
				String address = jsonobj.optString("address");
				String comName = jsonobj.optString("comname");
				comName = "".equals(comName) ? "万步封面" : comName;
				comname = comName;
				tv_ad.setText(comname);
				if (address != null && !"".equals(address)
						&& !"null".equals(address)) {
					String temp = "img_"+ timestamp+".jpg";
					if(!temp.equals(beforeADName)){
						imageloader.execute(address,"img_"+ timestamp+".jpg");
					}

				}
				if (url != null && !"".equals(url)) {
					coverSp.edit().putString("url", url).commit();
					coverSp.edit().putString("comname", comName).commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Used by tv_close and the back key so that both close with the same animation.
	 */
	private void finishActivity(){
		this.finish();
		overridePendingTransition(0, R.anim.person_center_close);
	}

	/**
	 * EventBus通知，根据EventBus通知来更新本地的未读消息量
	 * 
	 * @param event
	 */
	public void onEventMainThread(EventBusType event) {
		// Reset first, so an event of another type sets the count to 0 without redrawing the
		// badge.
		unReadMsg = 0;
		if ("update.unreadmsg".equals(event.getMsgType())) {
			String msgCount = event.getContent();  
			// Integer.valueOf throws NumberFormatException if the content is not a decimal
			// integer.
			unReadMsg = Integer.valueOf(msgCount);
			updateUnreadMsg(unReadMsg);
		}
	}

	/**
	 * Counts from 1 to 99 are shown as they are, 0 hides the badge, and anything else, including
	 * negatives, shows "99+"; for example, 150 gives "99+" and -1 also gives "99+".
	 */
	private void updateUnreadMsg(int unreadMsg) {
		if (unreadMsg <= 99 && unreadMsg > 0) {
			// 显示真实未读消息量
			tv_unreadmsg.setVisibility(View.VISIBLE);
			tv_unreadmsg.setText(unreadMsg + "");
		} else if (unreadMsg == 0) {
			// 未读消息量为0时，不显示小红点，不显示消息数量
			tv_unreadmsg.setVisibility(View.GONE);
		} else {
			// 其余情况显示成99+
			tv_unreadmsg.setVisibility(View.VISIBLE);
			tv_unreadmsg.setText("99+");
		}
	}
}
