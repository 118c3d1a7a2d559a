package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.customview.BottomMenuDialog;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.lib_base.widget.ClipImageActivity;
import com.lorrero.dascom.module.http.UploadPicResponse;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClubApplyAuthenticationActivity extends RootActivity implements View.OnClickListener{

    private WebView mWebView;
    private TextView noMessage;
    private String nextUrl;
    private ImageView back;

    /**
     * Result code sent back to the caller by commitAuthentication; the next three are request
     * codes matched in onActivityResult.
     */
    private final int AUTHENTICATION = 1;
    private final int START_ALBUM_REQUESTCODE = 2;// 图库
    private final int CAMERA_WITH_DATA = 3;// 照相机
    private final int CROP_RESULT_CODE = 4;// 剪切
    private Uri photoUri;
    /**
     * Holds a file name, not a full path. startCapture sets it and onActivityResult rebuilds the
     * same path from it, so it must not change between the two calls.
     */
    public String TMP_PATH = "";// 临时存储文件
    private BottomMenuDialog bottomMenuDialog;
    private String picPath;
    private String sentTitle;
    private Handler mHandler = new Handler();
    private final String  finalPath = "android";
    /**
     * Set in onNext of the upload callback and read in onCompleted, where it is passed to the
     * page.
     */
    private String fileName;//上传后服务器返回的图片名称
    /**
     * Sent as the "type" form part: "1" for "申请成为领队", "2" for "发起活动", and null for any other
     * title.
     */
    private String pageType;
    /**
     * Holds the canonical paths of pictures the user picked, and the request interceptor serves
     * only these. It is synchronized because shouldInterceptRequest runs off the UI thread while
     * onActivityResult adds to it on the UI thread.
     */
    private final Set<String> localPictures = Collections.synchronizedSet(new HashSet<String>());// 用户选择的本地图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_apply_authentication);
        MainService.addActivity(this);
        // Order matters: initWebView needs the views found by initView and the nextUrl read by
        // initData, and it starts the first load.
        initView();
        initData();
        initWebView();
    }

    private void initView() {
        mWebView=(WebView)this.findViewById(R.id.club_apply_webView);
        noMessage = (TextView) this.findViewById(R.id.default_background_gray_text);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    /**
     * 获取启动页面传递过来的url地址和，发送的页面类型（申请成为领队/发起活动）
     */
    private void initData() {
        nextUrl = getIntent().getStringExtra("nextUrl");
        sentTitle = getIntent().getStringExtra("sentTitle");
        // sentTitle must be present, since a switch on a null String throws NullPointerException.
        switch (sentTitle){
            case "申请成为领队":
                pageType = "1";
                break;
            case "发起活动":
                pageType = "2";
                break;
        }
    }

    /**
     * 初始化webview的属性样式
     */
    @SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" })
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示小窗口
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        ws.setBuiltInZoomControls(true);// 设置显示缩放按钮
        ws.setSupportZoom(false);// 不支持缩放
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不加载缓存内容
        ws.setSavePassword(true);
        ws.setSaveFormData(true);// 保存表单数据
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);// 启用地理定位
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());// 设置定位的数据库路径
        ws.setDomStorageEnabled(true);// 开启本地DOM存储
        // Exposes JsInteration to page scripts as window.control, e.g. control.selectHeadPic().
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load every link itself instead of handing
                    // it to another app.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the loading HUD shown by updateWebContent.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // On a load error the page is swapped for the gray placeholder text.
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }

                /*
                 * 拦截 http://localhost/ 开头的请求，返回本地图片
                 * @see android.webkit.WebViewClient#shouldInterceptRequest(android.webkit.WebView, java.lang.String)
                 * */
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    String key = "http://localhost/";
                    WebResourceResponse response = null;
                    if (url.contains(key)) {
                        try {
                            url = url.replace(key,"");
                            url = Uri.parse(url).getPath();
                            // Only files recorded by addLocalPicture are served. They are compared
                            // by canonical path, so symbolic links and ../ segments resolve to the
                            // same entry; anything else falls through.
                            if (url != null && localPictures.contains(new File(url).getCanonicalPath())) {
                                InputStream localCopy = new FileInputStream(url);
                                // Served as image/png whatever the real file type; the open stream
                                // is handed to the WebView to read.
                                response = new WebResourceResponse("image/png", "UTF-8", localCopy);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Null means the WebView performs the request normally.
                    return response;
                }
            });
        }
        updateWebContent(nextUrl);
    }

    /**
     * @param url
     * 显示webview，并加载页面
     */
    public void updateWebContent(String url){
        // A null or empty URL shows the placeholder and loads nothing.
        if (url != null && !url.equals("")){
            if (!NetUtils.checkNetWorkStatu(LorreroApplication.getContext())) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            }else{
                // The HUD stays up until onPageFinished or onReceivedError dismisses it.
                SimpleHUD.showLoadingMessage(this, "正在上传...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            }
        }else {
            setNullUI();
        }
    }

    /**
     * 数据异常的样式
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);

    }

    /**
     * 供js调用的接口
     */
    public class JsInteration {

        /**
         * 可供js调用的java方法，弹出选择图片的菜单
         */
        @JavascriptInterface
        public void selectHeadPic() {
            // JavascriptInterface methods are called on a WebView background thread, so the dialog
            // is created and shown on the UI thread. It is built lazily and rebuilt after
            // DialogDismis clears it.
            runOnUiThread(() -> {
                if (bottomMenuDialog == null) {
                    bottomMenuDialog = new BottomMenuDialog(ClubApplyAuthenticationActivity.this,
                            R.style.BottomMenu, 0);
                    bottomMenuDialog.setListener(listener);
                }
                bottomMenuDialog.show();
            });
        }

        /*
         * js调用该方法关闭当前页面
         * */
        @JavascriptInterface
        public void commitAuthentication() {
            Intent mIntent = new Intent();
            // Reports AUTHENTICATION (1) with an empty Intent to the starting activity before
            // closing.
            setResult(AUTHENTICATION, mIntent);
            finish();
        }
    }

    /**
     * Every menu choice closes the dialog first; the album and camera choices then start the
     * matching pick activity.
     */
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {
        private File capturefile;

        @Override
        public void photoCallBack() {
            DialogDismis();
            startAlbum();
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
            startCapture();

        }
    };

    /**
     * @Description:关闭底部菜单对话框
     */
    private void DialogDismis() {
        if (bottomMenuDialog != null) {
            // Clearing the reference makes the next selectHeadPic build a fresh dialog.
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
    }

    /**
     * @Description:打开系统相册。
     */
    private void startAlbum() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
            intent.setType("image/*");
            // ACTION_GET_CONTENT is tried first. If no app handles it, ACTION_PICK on the media
            // store is the fallback, and if that also fails a toast is shown.
            startActivityForResult(intent, START_ALBUM_REQUESTCODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, START_ALBUM_REQUESTCODE);
            } catch (Exception e1) {
                e1.printStackTrace();
                ToastUtil.showToastCentre(this, "手机图片获取失败");
            }
        }
    }


    /**
     * @Description:拍照获取图片
     */
    private void startCapture() {
        // A timestamp name gives each shot its own file under the external storage root. The
        // camera writes the full image there through EXTRA_OUTPUT instead of returning it in the
        // Intent.
        TMP_PATH = "img_" + System.currentTimeMillis() + ".jpg";
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), TMP_PATH)));
        startActivityForResult(getImageByCamera, CAMERA_WITH_DATA);
    }

    /**
     * 打开剪切图片页面
     * @param path 本地图片路径
     */
    private void startCropImageActivity(String path) {
        ClipImageActivity.startActivity(ClubApplyAuthenticationActivity.this, path, CROP_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. finalPathNew stays null unless the picture
        // should be uploaded without cropping.
        if (resultCode == RESULT_OK) {
            String finalPathNew = null;
            switch (requestCode) {
                case START_ALBUM_REQUESTCODE:// 相册
                    Uri uri_ca;
                    // Prefers the URI returned by the picker; with neither that nor photoUri,
                    // nothing happens.
                    if (null != data && null != data.getData())
                        uri_ca = data.getData();
                    else if (null != photoUri)
                        uri_ca = photoUri;
                    else
                        return;

                    picPath = PictureUtil.getPath(this, uri_ca);
                    addLocalPicture(picPath);
                    // Only "发起活动" uploads the album picture directly; any other title sends it to
                    // the crop screen first.
                    if ("发起活动".equals(sentTitle)){
                        finalPathNew = "http://localhost/" + picPath;
                    }
                    dealPic(picPath,finalPathNew);
                    break;
                case CAMERA_WITH_DATA:// 照相
                    // Rebuilds the path the camera was told to write to in startCapture.
                    picPath = Environment.getExternalStorageDirectory() + "/" + TMP_PATH;
                    addLocalPicture(picPath);
                    if ("发起活动".equals(sentTitle)){
                        finalPathNew = "http://localhost/file://" + picPath;
                    }
                    dealPic(picPath,finalPathNew);
                    break;
                case CROP_RESULT_CODE:// 剪切
                    // The crop screen returns its output path in "crop_image_path". A cropped
                    // image always gets a non-null finalPathNew, so the crop-then-upload route
                    // ends here with an upload.
                    addLocalPicture(data.getStringExtra("crop_image_path"));
                    finalPathNew = "http://localhost/file://" + data.getStringExtra("crop_image_path");
                    dealPic(data.getStringExtra("crop_image_path"),finalPathNew);
                    break;
            }

        }
    }



    /**
     * 记录用户选择的本地图片，供页面通过 http://localhost/ 读取
     * @param path 本地图片路径
     */
    private void addLocalPicture(String path) {
        // Null paths, e.g. when PictureUtil.getPath cannot resolve a URI, are skipped.
        if (path == null) {
            return;
        }
        try {
            // Stored in canonical form so it matches the check in shouldInterceptRequest. On
            // IOException the picture is not recorded and the page cannot load it.
            localPictures.add(new File(path).getCanonicalPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否剪切图片
     * @param picPath 本地图片路径
     * @param finalPath 如果是发起活动 此路径就不为null
     */
    public void dealPic(String picPath,String finalPath) {
        // A non-null finalPath means upload now. Null means crop first, and the crop result comes
        // back here with a path set.
        if (finalPath != null){
            uploadPicData(picPath);
        }else {
            startCropImageActivity(picPath);
        }
    }

    /*
     * 请求网络 上传图片
     * @param picPath 图片路径
     * */
    public void uploadPicData(String picPath) {
        String fileKey = "files";
        // Starts from the shared account fields, then adds the file and type parts.
        Map<String, RequestBody> clubUploadPicRequest = this.getBasePhpRequest();
        RequestBody headpic =
                RequestBody.create(MediaType.parse("multipart/form-data"), new File(picPath));
        // The key embeds the file name: for /storage/x.jpg it becomes files"; filename="x.jpg. A
        // request writer that wraps the key as name="…" then also emits filename="x.jpg".
        fileKey += "\"; filename=\"" +new File(picPath).getName();
        clubUploadPicRequest.put(fileKey,headpic);

        RequestBody type =
                RequestBody.create(MediaType.parse("form-data"), pageType);
        clubUploadPicRequest.put("type",type);

        appAction.uploadPicData(new CallBack<UploadPicResponse>(ClubApplyAuthenticationActivity.this) {
            @Override
            public void onCompleted() {
                // onNext has already stored fileName. The JavaScript call is posted through a
                // Handler created on the main thread, because the WebView must be used there.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Here finalPath is the field, so setPhoto receives "android" and the
                        // server picture name.
                        mWebView.loadUrl("javascript:setPhoto('" + finalPath + "','" + fileName + "')");
                    }
                });

                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the HUD is closed; the page is not told.
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(UploadPicResponse uploadPicResponse) {
                // Takes the name of the first picture in the reply.
                fileName = uploadPicResponse.getInfo().get(0).getPicname();
                LogHelper.v("club_upload","uploadPicResponse:" +fileName);
            }
        }, clubUploadPicRequest);

    }

    public Map<String,RequestBody> getBasePhpRequest() {
        // A new map is built on each call, so parts added by uploadPicData do not carry into the
        // next request.
        Map<String, RequestBody> request = new HashMap<>();
        RequestBody userid = RequestBody.create(MediaType.parse("form-data"), "" +
                PreferenceHelper.get(this, "login", "userid", 0));
        request.put("userid",userid);
        RequestBody accessToken = RequestBody.create(MediaType.parse("form-data"), Config.ACCESSTOKEN);
        request.put("accessToken",accessToken);
        RequestBody clientVersion = RequestBody.create(MediaType.parse("form-data"), "4.3.1");
        request.put("clientVersion",clientVersion);
        RequestBody clientName = RequestBody.create(MediaType.parse("form-data"), "iLorreroAndroid_");
        request.put("clientName",clientName);
        RequestBody version = RequestBody.create(MediaType.parse("form-data"), "1.0");
        request.put("version",version);
        return request;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView destroyed before super.onDestroy; the field is
        // cleared afterwards.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
        mWebView = null;
    }
}
