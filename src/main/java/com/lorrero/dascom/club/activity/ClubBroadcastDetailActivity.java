/*
 * Shows a web page inside a WebView and lets that page collect photos, which are uploaded to the
 * server as multipart form data. initData reads the page URL and an id from the launching Intent.
 * initWebView then configures and loads the WebView, so onCreate must call initView, initData and
 * initWebView in that order. The page asks for a photo either by navigating to a URL containing
 * "native_camera" or by calling selectPhoto on the "control" JavaScript object; both open a
 * BottomMenuDialog whose listener starts a gallery picker or the camera. onActivityResult turns
 * each returned image into a file path for uploadPicData, which sends the request through
 * appAction and, when it completes, calls the page's refreshView() script.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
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

/**
 * 直播详情
 */

public class ClubBroadcastDetailActivity extends RootActivity {
    private WebView mWebView;
    private TextView noMessage;//无数据的默认布局
    /**
     * URL loaded when the activity starts; if it is null or empty, updateWebContent shows the
     * empty-state view instead.
     */
    private String nextPageUrl;
    /**
     * Sent as the clubaid form field with each upload; comes from the liveid extra, or from
     * clubaid when liveid is absent.
     */
    private String activeid;
    private String status;
    /**
     * Either photo trigger creates this lazily, and DialogDismis sets it back to null, so each
     * opening after a dismissal builds a new dialog.
     */
    private BottomMenuDialog bottomMenuDialog;
    /**
     * MediaStore row the camera writes into; it is kept across the camera round trip so
     * onActivityResult can read the picture or delete the row.
     */
    private Uri photoUri = null;
    private String picPath;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int CAMERA_WITH_DATA = 3023;
    /**
     * Directory handed to getFilePath before each camera capture, which creates it if needed.
     */
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    /**
     * Created during construction on the main thread, so runnables posted here run on the UI
     * thread.
     */
    private Handler mHandler = new Handler();
    private String arrstatus;
    private String isAttendActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_broadcast_detail);
        MainService.addActivity(this);

        // initWebView uses the views and Intent values these two calls set, so this order must be
        // kept.
        initView();
        initData();
        initWebView();
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.club_broadcast_detail_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
    }

    private void initData() {
        nextPageUrl = getIntent().getStringExtra("nextPageUrl");
        activeid = getIntent().getStringExtra("liveid");
        if (activeid == null) {
            activeid = getIntent().getStringExtra("clubaid");
        }
        arrstatus = getIntent().getStringExtra("arrstatus");
        status = getIntent().getStringExtra("status");
        isAttendActivity = getIntent().getStringExtra("isAttendActivity");
    }

    @SuppressLint({"SetJavaScriptEnabled", "SdCardPath"})
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        ws.setBuiltInZoomControls(true);

        // Zooming is turned off here, which takes precedence over the built-in zoom controls
        // enabled above.
        ws.setSupportZoom(false);

        // 设置此属性，可任意比例缩放。大视图模式
        ws.setUseWideViewPort(true);
        // 和setUseWideViewPort(true)一起，缩放层叠，缩小至屏幕的大小
        ws.setLoadWithOverviewMode(true);
        // 强制不使用缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        // enable navigator.geolocation
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        // Geolocation data is stored in the app-private directory named database, which getDir
        // creates if absent.
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // enable Web Storage: localStorage, sessionStorage
        ws.setDomStorageEnabled(true);
        // Exposes JsInteration to page scripts as window.control, so the page can call
        // control.selectPhoto().
        mWebView.addJavascriptInterface(new JsInteration(), "control");

        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A URL containing finishPage closes the activity; returning true stops the
                    // WebView from loading it.
                    if (!TextUtils.isEmpty(url) && url.contains("finishPage")) {
                        finish();
                        return true;
                    }
                    // A native_camera URL opens the photo source dialog instead of navigating, so
                    // the current page stays on screen.
                    if (!TextUtils.isEmpty(url) && url.contains("native_camera")) {
                        StatService.onEvent(ClubBroadcastDetailActivity.this, "uploadpic", "上传图片按钮", 1);
                        if (bottomMenuDialog == null) {
                            bottomMenuDialog = new BottomMenuDialog(ClubBroadcastDetailActivity.this, R.style.BottomMenu, 0);
                            bottomMenuDialog.setListener(listener);
                        }
                        bottomMenuDialog.show();
                        return true;
                    }
                    // Returning false lets every other URL load inside this WebView.
                    return false;

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the loading HUD that updateWebContent shows before loadUrl.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // A failed load replaces the WebView with the empty-state text view.
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            });
        }
        updateWebContent(nextPageUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed to onPageStart and onPageEnd must match, or the time on this page
        // is not paired up.
        StatService.onPageStart(this, "直播详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "直播详情页");
    }

    public void updateWebContent(String url) {
        // With no URL there is nothing to load, so only the empty-state view is shown.
        if (url == null || url.equals("")) {
            setNullUI();
        } else {
            // Without a network the WebView is hidden, the empty-state text explains why, and no
            // load is attempted.
            if (!NetUtils.checkNetWorkStatu(LorreroApplication.getContext())) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            } else {
                // The HUD stays up until onPageFinished or onReceivedError dismisses it.
                SimpleHUD.showLoadingMessage(this, "正在上传...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            }
        }
    }

    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Each listener callback calls this first, so the dialog is gone before another activity
     * starts.
     */
    private void DialogDismis() {
        if (bottomMenuDialog != null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }

    }

    /**
     * Page JavaScript reaches these methods through the control object registered in initWebView.
     */
    public class JsInteration {
        @JavascriptInterface
        public void selectPhoto() {
            StatService.onEvent(ClubBroadcastDetailActivity.this, "uploadpic", "上传图片按钮", 1);
            // JavaScript interface calls arrive on a background thread, so the dialog is created
            // and shown on the UI thread.
            runOnUiThread(() -> {
                if (bottomMenuDialog == null) {
                    bottomMenuDialog = new BottomMenuDialog(ClubBroadcastDetailActivity.this, R.style.BottomMenu, 0);
                    bottomMenuDialog.setListener(listener);
                }
                bottomMenuDialog.show();
            });
        }

        @JavascriptInterface
        public void refreshView() {
        }
    }

    /**
     * Receives the choice made in BottomMenuDialog; every callback first dismisses the dialog
     * through DialogDismis.
     */
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {
        private File capturefile;

        @Override
        public void photoCallBack() {
            DialogDismis();
            // The picker's result arrives in onActivityResult under PHOTO_PICKED_WITH_DATA, as a
            // Uri list in the result extra.
            Intent intent = new Intent(ClubBroadcastDetailActivity.this, ImageMainActivity.class);
            intent.putExtra("action-original", true);
            intent.putExtra("fromWhere", "ClubBroadcastDetailActivity");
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
            // The camera is only started when external storage is mounted; otherwise a toast
            // reports that there is no SD card.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent intentimg = new Intent("android.media.action.IMAGE_CAPTURE");
                capturefile = getFilePath(PHOTO_DIR.getAbsolutePath(), getPhotoFileName());
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
                // An empty image row is inserted first and its Uri is passed as EXTRA_OUTPUT, so
                // the camera writes the full-size picture into it.
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                intentimg.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intentimg, CAMERA_WITH_DATA);
            } else {
                ToastUtil.showToastCentre(ClubBroadcastDetailActivity.this, R.string.no_sd_card);
            }
        }
    };

    /**
     * 以系统当前时间组成一个图片的名字
     *
     * @return 文件名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal, so a capture at 14:05:09 gives IMG_ followed by the yyyyMMdd
        // date, then _140509.jpg; two calls within the same second return the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);

        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 以filePath创建文件夹，并返回其中文件名为fileName的文件
     */
    public File getFilePath(String filePath, String fileName) {
        File file = null;
        // The directory is created here; building the File object below does not touch the disk.
        BasicInfoActivity.makeFileDirectory(filePath);
        try {
            file = new File(filePath + File.separator + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    private void sendPicByUri(Uri selectedImage) {
        // For a content Uri, the DATA column holds the image's file-system path.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        String notFoundTip = getResources().getString(R.string.cant_find_pictures);
        // When the query returns no cursor, the Uri's own path is tried as a plain file.
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            // Both a null value and the literal text null count as not found; a centred toast is
            // shown and nothing is uploaded.
            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(this, notFoundTip, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            uploadPicData(picturePath);
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(this, notFoundTip, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            uploadPicData(file.getAbsolutePath());
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row inserted for a capture that did not finish is removed.
        if (requestCode == CAMERA_WITH_DATA && resultCode != RESULT_OK && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
        }
        // Without a network nothing is uploaded, even after a successful pick or capture; only a
        // message is shown.
        boolean isnet = HttpApi.isNetworkAvailable(this);
        if (isnet) {
            if (resultCode == RESULT_OK) {
                // One loading HUD covers every upload started below, and the first upload to
                // complete or fail dismisses it.
                SimpleHUD.showLoadingMessage(this, "正在上传...", true);
                switch (requestCode) {
                    case PHOTO_PICKED_WITH_DATA:
                        // Each picked image is uploaded separately, so picking three images starts
                        // three uploadPicData calls.
                        ArrayList<Uri> images = data
                                .getParcelableArrayListExtra("result");
                        for (int i = 0; i < images.size(); i++) {
                            sendPicByUri(images.get(i));
                        }
                        break;
                    case CAMERA_WITH_DATA:
                        // If the camera result carries a Uri, that Uri is used; otherwise the
                        // picture is read from photoUri, the row passed as EXTRA_OUTPUT.
                        if (data != null && data.getData() != null) {
                            Uri selectedImage = data.getData();
                            picPath = PictureUtil.getPath(this, selectedImage);
                            uploadPicData(picPath);
                        } else {
                            if (photoUri != null) {
                                picPath = PictureUtil.getPath(this, photoUri);
                                uploadPicData(picPath);
                            }
                        }
                        break;
                }
            }
        } else {
            SimpleHUD.showInfoMessage(this, R.string.net_cannot_share);
        }
    }

    /**
     * 上传图片数据
     *
     * @param picPath
     */
    public void uploadPicData(String picPath) {

        String fileKey = "files";
        Map<String, RequestBody> clubUploadPicRequest = getBasePhpRequest();
        RequestBody headpic = RequestBody.create(MediaType.parse("multipart/form-data"), new File(picPath));

        // The key becomes files"; filename="IMG_x.jpg, so a part header written as name="key"
        // reads name="files"; filename="IMG_x.jpg" and carries the file name.
        fileKey += "\"; filename=\"" + new File(picPath).getName();
        clubUploadPicRequest.put(fileKey, headpic);
        // The type field is sent as the text 3, and activeid is sent under the clubaid key.
        RequestBody type = RequestBody.create(MediaType.parse("form-data"), "" + 3);
        clubUploadPicRequest.put("type", type);
        RequestBody liveid = RequestBody.create(MediaType.parse("form-data"), activeid);
        clubUploadPicRequest.put("clubaid", liveid);
        // onCompleted dismisses the HUD and makes the page call its global refreshView() function
        // so it can show the new image; onError only dismisses the HUD.
        appAction.uploadPicData(new CallBack<UploadPicResponse>(this) {
            @Override
            public void onCompleted() {
                SimpleHUD.dismiss();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The script call is posted to the main-thread handler because WebView
                        // methods must run on the UI thread.
                        mWebView.loadUrl("javascript:refreshView()");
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
                // The response is only logged as JSON; no field of it is read.
                String json = JsonUtil.GsonString(uploadPicResponse);
                LogHelper.v("devtag", "uploadPicResponse:" + json);
            }
        }, clubUploadPicRequest);

    }

    /**
     * Builds a new map on every call, so uploadPicData can add its own parts without affecting
     * other requests; userid falls back to 0 when no login value is stored.
     */
    public Map<String, RequestBody> getBasePhpRequest() {
        Map<String, RequestBody> request = new HashMap<>();
        RequestBody userid = RequestBody.create(MediaType.parse("form-data"), "" + PreferenceHelper.get(this, "login", "userid", 0));
        request.put("userid", userid);
        RequestBody accessToken = RequestBody.create(MediaType.parse("form-data"), Config.ACCESSTOKEN);
        request.put("accessToken", accessToken);
        RequestBody clientVersion = RequestBody.create(MediaType.parse("form-data"), "4.3.1");
        request.put("clientVersion", clientVersion);
        RequestBody clientName = RequestBody.create(MediaType.parse("form-data"), "iLorreroAndroid_");
        request.put("clientName", clientName);
        RequestBody version = RequestBody.create(MediaType.parse("form-data"), "" + 1.0);
        request.put("version", version);

        return request;
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is stopped before the WebView is destroyed, and the field is cleared
            // afterwards so nothing reuses the destroyed view.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
        mWebView = null;
    }
}
