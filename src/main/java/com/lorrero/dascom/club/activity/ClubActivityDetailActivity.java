/*
 * Shows a club activity web page in a WebView and routes some of its links to native screens.
 * Pages can call control.selectPhoto() to open a bottom menu for an album or camera picture. The
 * result comes back in onActivityResult, which turns each picture into a file path and uploads it
 * as a multipart request built on getBasePhpRequest. After each upload completes, the page's
 * JavaScript PicUploadFinished() is run so the page can react. The dialog, the camera URI and the
 * club id are fields shared between these steps.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.activity.ThreeStairsActivity;
import com.lorrero.dascom.home.activity.TwoStairsActivity;
import com.lorrero.dascom.home.customview.BottomMenuDialog;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.UploadPicResponse;
import com.lorrero.dascom.myself.info.BasicInfoActivity;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageMainActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClubActivityDetailActivity extends RootActivity implements View.OnClickListener{
	private WebView mWebView;
	private ImageView iv_club_check;
	private ImageView back2uppage;
	private TextView noMessage;
	private View iv_track;
	/**
	 * Page to load, taken from the url extra when opened from the collection screen, otherwise
	 * from nextPageUrl.
	 */
	private String nextPageUrl;
	/**
	 * Club activity id from the clubaid extra; it is forwarded to every opened screen and sent
	 * with each upload.
	 */
	private String activeid;
	private String join;
	private BottomMenuDialog bottomMenuDialog;
	/**
	 * MediaStore row created before the camera starts; the camera writes into it. It is deleted if
	 * the capture does not finish, and used when the camera result carries no URI.
	 */
	private Uri photoUri;
	private String picPath;
	private static final int CAMERA_WITH_DATA = 3023;
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	/**
	 * Camera folder on external storage, resolved once when the class loads.
	 */
	private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
	/**
	 * Created on the main thread, so runnables posted to it run there.
	 */
	private Handler mHandler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_activity_detail);

		MainService.addActivity(this);

		// Order matters: initData needs iv_track from initView, and initWebView loads the
		// nextPageUrl that initData sets.
		initView();
		initData();
		initWebView();
	}

	//初始化控件
	private void initView(){
		iv_club_check= (ImageView) findViewById(R.id.iv_club_check);
		iv_club_check.setVisibility(View.VISIBLE);
		iv_club_check.setOnClickListener(this);
		iv_track= findViewById(R.id.iv_track);
		back2uppage = (ImageView) findViewById(R.id.back);
		back2uppage.setOnClickListener(this);
		mWebView = (WebView) findViewById(R.id.club_apply_webView);
		noMessage=(TextView)findViewById(R.id.default_background_gray_text);
	}

	private void initData(){
		if("clubCollectionDetailActivity".equals(getIntent().getStringExtra("fromWhere"))){
			nextPageUrl = getIntent().getStringExtra("url");
		}else{
			nextPageUrl = getIntent().getStringExtra("nextPageUrl");
		}
		activeid = getIntent().getStringExtra("clubaid");
        join = getIntent().getStringExtra("join");
		// The track button is shown and clickable only when the join extra is exactly "2".
		if("2".equals(join)){
			iv_track.setVisibility(View.VISIBLE);
			iv_track.setOnClickListener(this);
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" })
	private void initWebView(){
		mWebView.setDrawingCacheEnabled(true);
		WebSettings ws = mWebView.getSettings();
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		ws.setBuiltInZoomControls(true);
		ws.setSupportZoom(false);

		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);

		// Every page load goes to the network instead of the WebView cache.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

		ws.setSavePassword(true);
		ws.setSaveFormData(true);// 保存表单数据
		ws.setJavaScriptEnabled(true);
		ws.setGeolocationEnabled(true);//启用地理定位
		// Geolocation data is kept in the app-private directory named database.
		ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

		ws.setDomStorageEnabled(true);
		// Page scripts reach JsInteration through the global object named control.
		mWebView.addJavascriptInterface(new  JsInteration(), "control");
		if (mWebView != null) {
			mWebView.setWebChromeClient(new WebChromeClient());
			mWebView.setWebViewClient(new WebViewClient(){
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// Dismisses the loading HUD shown by updateWebContent.
					SimpleHUD.dismiss();
				}
				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
					SimpleHUD.dismiss();
					// On a load error the page is hidden and the gray fallback text is shown,
					// keeping whatever text it already had.
					view.setVisibility(View.GONE);
					noMessage.setVisibility(View.VISIBLE);
				}
				@Override
				public boolean shouldOverrideUrlLoading(WebView view,
														String url) {
					// Returning true keeps the WebView from loading the URL because a native
					// screen handles it; false lets the page load it. Checks run in order and the
					// first substring match wins, so a URL holding both article and content opens
					// TwoStairsActivity with the article extra.
					boolean over = false;



					if (!TextUtils.isEmpty(url) && url.contains("article")) {
						Intent intent_from = new Intent(ClubActivityDetailActivity.this, TwoStairsActivity.class);
						intent_from.putExtra("article", "article");
						intent_from.putExtra("url", url);
						ClubActivityDetailActivity.this.startActivity(intent_from);
						over = true;
					}else if(!TextUtils.isEmpty(url) && url.contains("liveDetail")){
						Intent intent_from = new Intent(ClubActivityDetailActivity.this, ClubBroadcastDetailActivity.class);
						// When the URL has neither status=1 nor status=0, no status extra is sent.
						if(url.contains("status=1")) {
							intent_from.putExtra("status", "1");
						}else if(url.contains("status=0")) {
							intent_from.putExtra("status", "0");
						}
						intent_from.putExtra("clubaid", activeid);
						intent_from.putExtra("nextPageUrl", url);
						ClubActivityDetailActivity.this.startActivity(intent_from);
						over = true;
					}else if(!TextUtils.isEmpty(url) && url.contains("OfflineActiveUser")){
						Intent intent_from = new Intent(ClubActivityDetailActivity.this, ClubMemberActivity.class);
						intent_from.putExtra("clubaid",activeid);
						ClubActivityDetailActivity.this.startActivity(intent_from);
						over = true;
					}else if(!TextUtils.isEmpty(url) && url.contains("activeExplain")){
						Intent intent_from = new Intent(ClubActivityDetailActivity.this, TwoStairsActivity.class);
						intent_from.putExtra("activeExplain","activeExplain");
						intent_from.putExtra("url", url);
						ClubActivityDetailActivity.this.startActivity(intent_from);
						over = true;
					}else if(!TextUtils.isEmpty(url) && url.contains("content")){
						Intent intent_from = new Intent(ClubActivityDetailActivity.this, ThreeStairsActivity.class);
						intent_from.putExtra("content","content");
						intent_from.putExtra("url", url);
						ClubActivityDetailActivity.this.startActivity(intent_from);
						over = true;
					}
					return over;
				}
			});
		}

		updateWebContent(nextPageUrl);
	}
	/**
	 * 加载网页内容
	 *
	 * @param url 加载的URL地址
	 */
	public void updateWebContent(String url) {
		// A null or empty URL shows the empty state without checking the network.
		if (url != null && !url.equals("")) {
			boolean isNetWorkConnect = NetUtils.checkNetWorkStatu(LorreroApplication.getContext());
			// Without a network, the WebView is not asked to load anything and the fallback text
			// explains why.
			if (!isNetWorkConnect) {
				mWebView.setVisibility(View.GONE);
				noMessage.setVisibility(View.VISIBLE);
				noMessage.setText("网络不可用,请稍候重试");
				SimpleHUD.showInfoMessage(this, "网络不可用");
				return;
			} else {
				SimpleHUD.showLoadingMessage(this, "加载中...", true);
				noMessage.setVisibility(View.GONE);
				mWebView.setVisibility(View.VISIBLE);
				mWebView.loadUrl(url);
			}
		} else {
			setNullUI();
		}
	}
	/**
	 * 没有数据时，设置UI
	 */
	public void setNullUI() {
		mWebView.setVisibility(View.GONE);
		noMessage.setVisibility(View.VISIBLE);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.iv_comment:
				ToastUtil.showToastCentre(this,"该功能暂未上线，敬请期待");
				break;
			case R.id.iv_club_check:
				Intent intent = new Intent(this, ClubCheckActivity.class);
				intent.putExtra("clubaid", activeid);
				intent.putExtra("join", join);
				startActivity(intent);
				break;
			case R.id.iv_track:
				// Records a statistics event for the track button before opening the track screen.
				StatService.onEvent(this,"track","轨迹按钮", 1);
				Intent intent_from = new Intent(this, ClubTrackActivity.class);
                intent_from.putExtra("clubaid",activeid);
				startActivity(intent_from);
				// Uses the custom track open and fade animations in place of the default
				// transition.
				overridePendingTransition( R.anim.club_track_open, R.anim.club_track_alpha );
				break;
		}
	}
	/**
	 * The quoted IMG is literal text, so names look like IMG_yyyyMMdd_HHmmss.jpg with the current
	 * time to the second.
	 */
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
		return dateFormat.format(date) + ".jpg";
	}
	/**
	 * 选择chooseDialog的监听
	 */
	private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {
		@Override
		public void photoCallBack() {
			DialogDismis();
			Intent intent=new Intent(ClubActivityDetailActivity.this, ImageMainActivity.class);
			intent.putExtra("action-original", true);
			intent.putExtra("fromWhere","ClubBroadcastDetailActivity");
			// The picker returns the chosen images as a list under the result extra.
			startActivityForResult(intent,
					PHOTO_PICKED_WITH_DATA);
		}
		@Override
		public void keyBack() {
			DialogDismis();
		}
		@Override
		public void cancle() {
			DialogDismis();
		}
		File capturefile;
		@Override
		public void cameraCallBack() {
			DialogDismis();
			Intent intentimg;
			// The camera is only started when external storage is mounted; otherwise a no-SD-card
			// toast is shown.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				intentimg = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				capturefile = getFilePath(PHOTO_DIR.getAbsolutePath(),
						getPhotoFileName());
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
				// An empty MediaStore image row is inserted so the camera has a content URI to
				// write into through EXTRA_OUTPUT.
				photoUri = getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				intentimg.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(intentimg,
						CAMERA_WITH_DATA);
			} else {
				ToastUtil.showToastCentre(ClubActivityDetailActivity.this,
						R.string.no_sd_card);
			}
		}
	};

	/**
	 * dismiss dialog
	 */
	private void DialogDismis() {
		// Clearing the field makes the next selectPhoto call build a fresh dialog.
		if (bottomMenuDialog != null) {
			bottomMenuDialog.dismiss();
			bottomMenuDialog = null;
		}
	}
	public File getFilePath(String filePath, String fileName) {
		File file = null;
		// Ensures the folder exists; filePath and fileName are then joined directly, with no
		// separator added between them.
		BasicInfoActivity.makeFileDirectory(filePath);
		try {
			file = new File(filePath + fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * 通过uri发送图片
	 *
	 * @param selectedImage
	 */
	private void sendPicByUri(Uri selectedImage) {
		Cursor cursor = null;
		// 下面两种方式，一种是在相册选取的照片，另外一种是在相册和原生相机中都可以选择的照片
		String[] filePathColumn = {MediaStore.Images.Media.DATA};
		cursor = getContentResolver().query(selectedImage,
				filePathColumn, null, null, null);
		String picturePath;
		String message = getResources().getString(
				R.string.cant_find_pictures);
		Toast toast;
		toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		// 如果是油相册取的图片，cursor存在，如果是第三方取的图片，cursor为空
		if (cursor != null) {
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			picturePath = cursor.getString(columnIndex);
			cursor.close();
			// A missing path or the literal string "null" shows the prepared can't-find-picture
			// toast and skips the upload.
			if (picturePath == null || picturePath.equals("null")) {
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			uploadPicData(picturePath);
		} else {
			File file = new File(selectedImage.getPath());
			// 选择的照片不存在
			if (!file.exists()) {
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			uploadPicData(file.getAbsolutePath());
		}
	}

	public void uploadPicData(String picPath) {

		// The part key carries a filename attribute: for IMG_1.jpg it becomes files";
		// filename="IMG_1.jpg, so a header quoting the key reads name="files";
		// filename="IMG_1.jpg".
		String fileKey = "files";
		//获取基本的网络请求参数
		Map<String, RequestBody> clubUploadPicRequest = getBasePhpRequest();
		//构建要上传的文件
		RequestBody headpic;
		File file = new File(picPath);
		headpic = RequestBody.create(
				MediaType.parse("multipart/form-data"), file);
		fileKey = fileKey + "\"; filename=\"" + file.getName();
		clubUploadPicRequest.put(fileKey, headpic);
		RequestBody type = RequestBody.create(
				MediaType.parse("form-data"), "3");
		clubUploadPicRequest.put("type", type);
		RequestBody liveid = RequestBody.create(
				MediaType.parse("form-data"), activeid);
		clubUploadPicRequest.put("clubaid", liveid);

		// onCompleted hides the HUD and tells the page the upload ended, onError only hides the
		// HUD, and onNext just logs the response.
		appAction.uploadPicData(new CallBack<UploadPicResponse>(this) {
			@Override
			public void onCompleted() {
				SimpleHUD.dismiss();
				// The page call is posted through mHandler so loadUrl runs on the main thread,
				// whatever thread the callback arrives on.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mWebView.loadUrl("javascript:PicUploadFinished()");
					}
				});
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				SimpleHUD.dismiss();
			}


			@Override
			public void onNext(UploadPicResponse uploadPicResponse) {
				String json = JsonUtil.GsonString(uploadPicResponse);
				LogHelper.v("dev_a", "uploadPicResponse:" + json);

			}
		}, clubUploadPicRequest);
	}
	//返回php接口基本的请求信息
	public Map<String, RequestBody> getBasePhpRequest() {
		// Each common field is wrapped as a form-data part; the user id comes from the login
		// preferences as text, "0" when none is stored.
		Map<String, RequestBody> request = new HashMap<>();
		RequestBody userid = RequestBody.create(
				MediaType.parse("form-data"), "" + PreferenceHelper.get(this,
						"login", "userid", 0));
		request.put("userid", userid);
		RequestBody accessToken = RequestBody.create(
				MediaType.parse("form-data"), Config.ACCESSTOKEN);
		request.put("accessToken", accessToken);
		RequestBody clientVersion = RequestBody.create(
				MediaType.parse("form-data"), "4.3.1");
		request.put("clientVersion", clientVersion);
		RequestBody clientName = RequestBody.create(
				MediaType.parse("form-data"), "iLorreroAndroid_");
		request.put("clientName", clientName);
		RequestBody version = RequestBody.create(
				MediaType.parse("form-data"), "1.0");
		request.put("version", version);
		return request;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The row inserted for a capture that did not finish is removed.
		if (requestCode == CAMERA_WITH_DATA && resultCode != Activity.RESULT_OK && photoUri != null) {
			getContentResolver().delete(photoUri, null, null);
			photoUri = null;
		}
		// Offline, no result is processed and an info message is shown, even when the picker or
		// camera was cancelled.
		if (HttpApi.isNetworkAvailable(this)) {
			if (resultCode == Activity.RESULT_OK) {
				// One loading HUD covers the whole batch; the first upload to complete or fail
				// dismisses it.
				SimpleHUD.showLoadingMessage(this, "加载中...", true);
				switch (requestCode) {
					case PHOTO_PICKED_WITH_DATA:
						ArrayList<Uri> images = data.getParcelableArrayListExtra("result");
						// Each selected image is uploaded in its own request.
						for (int i = 0; i < images.size(); i++) {
							sendPicByUri(images.get(i));
						}
						break;
					case CAMERA_WITH_DATA:
						Uri uri_ca;
						// A URI returned by the camera is preferred; otherwise the row inserted
						// before capture is used, and with neither nothing is uploaded.
						if (data != null && (data.getData() != null)) {
							uri_ca = data.getData();
						} else if (photoUri != null) {
							uri_ca = photoUri;
						} else {
							break;
						}
						// Resolves the content URI to a file path, since uploadPicData reads a
						// File.
						picPath = PictureUtil.getPath(ClubActivityDetailActivity.this, uri_ca);
						uploadPicData(picPath);
						break;
				}
			}
		}else{
			SimpleHUD.showInfoMessage(this,R.string.net_cannot_share);
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is stopped and destroyed before the activity teardown, then the field is
		// cleared.
		if (mWebView != null) {
			mWebView.stopLoading();
			mWebView.destroy();
		}
		super.onDestroy();
			mWebView = null;
	}
	/**
	 * 网页和Java互调
	 */
	public class JsInteration {

		@JavascriptInterface
		public void selectPhoto() {
			runOnUiThread(() -> {
				if (bottomMenuDialog == null) {
					bottomMenuDialog = new BottomMenuDialog(ClubActivityDetailActivity.this,
							R.style.BottomMenu, 0);
					bottomMenuDialog.setListener(listener);
				}
				bottomMenuDialog.show();
			});
		}

		@JavascriptInterface
		public void PicUploadFinished() {
		}
	}
}
