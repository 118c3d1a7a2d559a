package com.lorrero.dascom.module_community.club.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.TakePictureUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.ClipImageActivity;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.UploadPicResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 申请成为领队
 */

public class ClubApplyAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    private final int AUTHENTICATION = 0x01;
    private WebView mWebView;
    private TextView noMessage;
    private String nextUrl;
    private String sentTitle;
    /**
     * Value sent as the upload's type field; initData sets it from the title extra, and any title
     * other than the two it matches leaves it null.
     */
    private String pageType;
    private BottomMenuDialog bottomMenuDialog;
    /**
     * Fallback picture Uri for an album result that carries no data; while it is null, such a
     * result is dropped.
     */
    private Uri photoUri;
    /**
     * Picture name from the latest upload response; onComplete passes it to the page's setPhoto.
     */
    private String fileName;
    private final int START_ALBUM_REQUESTCODE = 2;
    private final int CAMERA_WITH_DATA = 3;
    private final int CROP_RESULT_CODE = 4;
    /**
     * Camera output file, chosen in startCapture just before the camera opens; the camera result
     * reads it back to start cropping.
     */
    public String TMP_PATH = "";
    private String picPath;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from
     * upload callbacks touch the WebView on that thread.
     */
    private Handler mHandler = new Handler();
    private ImageView back;
    /**
     * First argument passed to the page's setPhoto after each upload.
     */
    private final String finalPath = "android";
    private final Set<String> localPicPaths = Collections.synchronizedSet(new HashSet<String>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_apply_authentication);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // initView and initData must run before initWebView, because initWebView uses the views
        // found in initView and loads the nextUrl read in initData.
        init();
        initView();
        initData();
        initWebView();
    }

    private void init() {
        StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.club_apply_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

    }

    private void initData() {
        nextUrl = getIntent().getStringExtra("nextUrl");
        sentTitle = getIntent().getStringExtra("sentTitle");
        // Maps the title extra to the upload type: 申请成为领队 gives 1 and 发起活动 gives 2. The same title
        // later decides in onActivityResult whether album picks are cropped.
        switch (sentTitle) {
            case "申请成为领队":
                pageType = "1";//1:申请认证 2:发起活动
                break;
            case "发起活动":
                pageType = "2";//1:申请认证 2:发起活动
                break;
            default:
        }
    }


    /**
     * Sets JavaScript, DOM storage and no caching, exposes JsInteration as window.control, and
     * installs the clients before loading nextUrl, so the first page already sees the bridge and
     * the interception.
     */
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings settings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存：
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new JsInteration(), "control");     //注入JS交互方法 && 参数为时JS交互时的方法名

        if (mWebView != null) {
            WebChromeClient chromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(chromeClient);
            StatService.trackWebView(this, mWebView, chromeClient);
            mWebView.setWebViewClient(new WebViewClient() {    //网页交互
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the loading HUD that updateWebContent showed before loadUrl.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // On a load error the page is swapped for the gray fallback text.
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(ClubApplyAuthenticationActivity.this, url, nextUrl)) {
                        return true;
                    }
                    return false;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    // 在每一次请求资源时，都会通过这个函数来回调。这样html、各种资源性文件、脚本文件的请求都会被回调，并在这里根据特定的URL规则来改变本地资源的加载。
                    if (url.contains("http://localhost/")) {
                        String pic = url.replace("http://localhost/", "");
                        Uri uri = Uri.parse(pic);
                        String path = uri.getPath();
                        // Only files registered by dealPic are served. Comparing canonical forms
                        // makes two spellings of one file, such as one with .. segments, match the
                        // same entry. Returning null lets the WebView load the URL itself.
                        if (path == null || !localPicPaths.contains(canonicalPath(path))) {
                            return null;
                        }
                        try {
                            FileInputStream is = new FileInputStream(path);
                            // The open stream is handed to the WebView as the response body.
                            WebResourceResponse response = new WebResourceResponse("image/png", "UTF-8", is);
                            return response;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
            });
        }
        updateWebContent(nextUrl);

    }

    /**
     * Loads url only when it is non-empty and the network is up. A null or empty url shows the
     * blank state, and no network shows a notice in both the text view and a HUD. The loading HUD
     * shown here stays until onPageFinished or onReceivedError dismisses it.
     */
    public void updateWebContent(String url) {
        if (url != null && !url.equals("")) {
            if (!NetworkUtils.isConnected()) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            } else {
                SimpleHUD.showLoadingMessage(this, "加载中...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                Log.e("链接地址", "updateWebContent: " + url);
                mWebView.loadUrl(url);
            }
        } else {//无数据时显示的界面
            setNullUI();
        }
    }

    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses and forgets the menu, so the next selectHeadPic builds a fresh one.
     */
    private void DialogDismis() {
        if (bottomMenuDialog != null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
    }

    /**
     * Menu actions each close the menu first; album and camera then request their permission and
     * proceed only when every requested permission was granted.
     */
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {
        File capturefile;

        @Override
        public void photoCallBack() {
            DialogDismis();
            XxPermissionsUtil.getInstance().XxPermissionReadMediaImages(ClubApplyAuthenticationActivity.this, new XxPermissionsUtil.PermissionCallback() {
                @Override
                public void onSuccess(boolean allGranted) {
                    if(allGranted){
                        startAlbum();
                    }

                }
            });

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
            XxPermissionsUtil.getInstance().XxPermissionCamera(ClubApplyAuthenticationActivity.this, PermissionUtils.request13Permissions, new XxPermissionsUtil.PermissionCallback() {
                @Override
                public void onSuccess(boolean allGranted) {
                    if(allGranted){
                        startCapture();
                    }
                }
            });

        }
    };

    /**
     * Tries a GET_CONTENT chooser for images and, if no app handles it, falls back to ACTION_PICK
     * on the external image store; both return with START_ALBUM_REQUESTCODE.
     */
    private void startAlbum() {
        try {
            Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
            openAlbumIntent.setType("image/*");
            startActivityForResult(openAlbumIntent, START_ALBUM_REQUESTCODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
                openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(openAlbumIntent, START_ALBUM_REQUESTCODE);
            } catch (Exception exception) {
                e.printStackTrace();
            }
        }
    }

    // 生成拍照存储的文件路径并打开相机
    private void startCapture() {
        // A millisecond timestamp gives each capture its own file, of the form img_<millis>.jpg in
        // the external cache directory.
        TMP_PATH = Config.EXTERNAL_CACHE_PATH + "img_" + System.currentTimeMillis() + ".jpg";
        TakePictureUtils.INSTANCE.takePictureIntent(this, CAMERA_WITH_DATA, TMP_PATH);
    }

    private void startCropImageActivity(String url) {
        ClipImageActivity.startActivity(this, url, CROP_RESULT_CODE);
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker, is ignored. Album picks are
     * uploaded directly when the title is 发起活动 and cropped otherwise. Camera shots are always
     * cropped, and a crop result is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case START_ALBUM_REQUESTCODE:
                Uri originalUri = null;
                if (data != null && data.getData() != null) {
                    originalUri = data.getData();
                } else {
                    if (photoUri == null) {
                        return;
                    } else {
                        originalUri = photoUri;
                    }
                }
                String url = null;
                // picPath is used as a file path by both branches of dealPic.
                picPath = PictureUtil.getPath(this, originalUri);
                if ("发起活动".equals(sentTitle)) {
                    url = "http://localhost/" + picPath;
                }
                dealPic(picPath, url);
                break;

            case CAMERA_WITH_DATA:      //相机的回调
                try {
                    dealPic(TMP_PATH, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CROP_RESULT_CODE:      //裁剪完成的回调
                // This url only needs to be non-null so that dealPic uploads instead of cropping
                // again; dealPic does not use its text.
                String cutUrl = "http://localhost/" + "file://" + data.getStringExtra("crop_image_path");
                dealPic(data.getStringExtra("crop_image_path"), cutUrl);
        }
    }

    /**
     * A non-null url marks the image as final: its path is registered for localhost serving and
     * then uploaded. A null url sends the path to ClipImageActivity, whose result comes back as
     * CROP_RESULT_CODE.
     */
    public void dealPic(String path, String url) {
        //处理数据
        if (url != null) {
            if (path != null) {
                localPicPaths.add(canonicalPath(path));
            }
            uploadPicData(path);
        } else {
            startCropImageActivity(path);
        }
    }

    /**
     * Resolves symbolic links and . or .. segments so stored and requested paths compare equal. If
     * resolution fails it falls back to the absolute path, which both sides still derive from the
     * same string.
     */
    private static String canonicalPath(String path) {
        File file = new File(path);
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    /**
     * Sends the file and type through ApiImpl. onNext keeps the first picture name in the
     * response, and onComplete then calls setPhoto('android', name) in the page on the main
     * thread. An error only closes the HUD, so the page is not told.
     */
    public void uploadPicData(String path) {
        HashMap<String, Object> params = new HashMap<>();
        File file = new File(path);
        // The key carries the file name inside it; for /x/img_1.jpg it becomes files";
        // filename="img_1.jpg.
        params.put("files\"; filename=\"" + file.getName(), file);
        params.put("type", pageType);//1:申请认证 2:发起活动
        CallBack<UploadPicResponse> responseCallBack = new CallBack<UploadPicResponse>(this) {
            @Override
            public void onComplete() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // fileName holds whatever onNext last stored; if no item arrived, it keeps
                        // the earlier value or stays null.
                        mWebView.loadUrl("javascript:setPhoto('" + finalPath + "'" + "," + "'" + fileName + "')");
                    }
                });
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(UploadPicResponse uploadPicResponse) {
                fileName = uploadPicResponse.getInfo().get(0).getPicname();
            }
        };
        new ApiImpl().uploadPicData(responseCallBack, this, params);
    }

    /**
     * Methods exposed to page script as control.*. They are called on a WebView background thread,
     * so UI work goes through runOnUiThread.
     */
    public class JsInteration {
        @JavascriptInterface //sdk17版本以上加上注解
        public void selectHeadPic() { //选择头像
            // The menu is built once and reused until DialogDismis clears it.
            runOnUiThread(() -> {
                if (bottomMenuDialog == null) {
                    bottomMenuDialog = new BottomMenuDialog(ClubApplyAuthenticationActivity.this, R.style.BottomMenu, 0);
                    bottomMenuDialog.setListener(listener);
                }
                bottomMenuDialog.show();
            });
        }

        @JavascriptInterface
        public void commitAuthentication() {//提交认证 关闭当前页面 回退上一页
            Intent intent = new Intent();
            // Result code 1, equal to RESULT_FIRST_USER, tells the calling activity that the page
            // submitted.
            ClubApplyAuthenticationActivity.this.setResult(1, intent);
            ClubApplyAuthenticationActivity.this.finish();
        }

        @JavascriptInterface
        public String toH5UserId() {
            return String.valueOf(LoginInfoSp.getInstance(ClubApplyAuthenticationActivity.this.mActivity).getUserId());
        }

        @JavascriptInterface
        public String toH5UserToken() {
            return Config.ACCESSTOKEN;
        }

        @JavascriptInterface
        public String toH5ClientVersion() {
            return Config.CLIENTVERSION;
        }

        /**
         * Opens the release build of the mini program set in Constants, at path when one is given;
         * a null or empty path leaves the request's path unset. Without the WeChat client
         * installed, it only shows a notice on the UI thread.
         */
        @JavascriptInterface
        public void jumpWeChatProgram(String path) {
            String APP_ID = Constants.WECHAT_APP_ID;
            String APP_Mini_ID = Constants.WECHAT_APP_MINI_ID;
            if (Utils.isWeixinAvilible(mActivity)) {
                IWXAPI msgApi = null;
                msgApi = WXAPIFactory.createWXAPI(mActivity, APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = APP_Mini_ID;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;  //0：代表小程序的正式版，1：代表开发版，2：代表测试版
                if (path != null && !TextUtils.isEmpty(path)) {
                    req.path = path;
                }
                msgApi.sendReq(req);
            } else {
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped before destroy, and the field is nulled afterwards.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
