/*
 * Shows a club activity page in a WebView, connects that page to native code through a JavaScript
 * bridge named "control", and sends some in-page links to other screens instead of loading them.
 * onCreate runs init, initView, initData and initWebView in that order; the URL chosen from the
 * intent in initData is loaded at the end of initWebView and reloaded on each resume. When the
 * page asks for a photo through the bridge, a bottom menu opens if hasPermission is set. The
 * gallery images or camera shot come back in onActivityResult and are uploaded with the activity
 * id. After each upload completes, the page's PicUploadFinished function is called. The
 * hasPermission flag is shared by the permission callbacks, init and the photo bridge call.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.utils.VariableUtil;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageMainActivity;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.UploadPicResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements View.OnClickListener so the back arrow and the sign-up icon share one onClick, and
 * overrides BaseActivity's permission hooks, which feed hasPermission.
 */
public class ClubActivityDetailActivity extends BaseActivity implements View.OnClickListener {
    private WebView mWebView;
    private TextView noMessage;
    /**
     * Built during construction on the main thread, so work posted here from the upload callback
     * runs where WebView calls are allowed.
     */
    private Handler mHandler = new Handler();
    /**
     * Page to load; initData picks the intent key it comes from, and shouldOverrideUrlLoading also
     * passes it to Utils.openOtherSite with each navigated URL.
     */
    private String nextPageUrl;
    /**
     * Read from the "clubaid" extra and forwarded to the broadcast, member and sign-up screens and
     * sent as the "clubaid" upload parameter.
     */
    private String activeid;
    private ImageView iv_club_check;
    private ImageView back2uppage;
    /**
     * Raw "join" extra; "0" hides the sign-up icon in initData, and the value is passed unchanged
     * to ClubCheckActivity.
     */
    private String join;
    private int mStatusBarHeight;
    private TextView mTvStatusBar;
    /**
     * Gate for the photo menu in selectPhoto; set true in init below API 23, otherwise only by the
     * permission callbacks further down.
     */
    private boolean hasPermission = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_activity_detail);
        // Order matters: initView must find the views before initData may hide iv_club_check, and
        // initWebView needs both mWebView and nextPageUrl before it loads the page.
        init();
        initView();
        initData();
        initWebView();
    }

    private void init() {
        // 获取状态栏高度
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // The cast requires the status-bar TextView to sit in a LinearLayout; its height becomes
        // the measured status bar height so the page content starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = mStatusBarHeight;
        mTvStatusBar.setLayoutParams(layoutParams);

        // From API 24 a VM policy built from a new builder replaces the current one; below API 23
        // there are no runtime permissions, so hasPermission starts true, while API 23 matches
        // neither branch and waits for a permission callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasPermission = true;
        }
    }

    private void initView() {
        iv_club_check = (ImageView) findViewById(R.id.iv_club_check);
        iv_club_check.setVisibility(View.VISIBLE);
        iv_club_check.setOnClickListener(this);

        back2uppage = (ImageView) findViewById(R.id.back);
        back2uppage.setOnClickListener(this);

        mWebView = (WebView) findViewById(R.id.club_apply_webView);

        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
    }

    private void initData() {
        // A "fromWhere" of "clubCollectionDetailActivity" reads the "url" extra, anything else
        // reads "nextPageUrl"; a missing extra leaves null, which updateWebContent shows as the
        // empty placeholder.
        String fromWhere = getIntent().getStringExtra("fromWhere");
        if ("clubCollectionDetailActivity".equals(fromWhere)){
            nextPageUrl = getIntent().getStringExtra("url");
        }else {
            nextPageUrl = getIntent().getStringExtra("nextPageUrl");
        }
        activeid = getIntent().getStringExtra("clubaid");
        join = getIntent().getStringExtra("join");
        // Only "0" changes anything here, hiding the sign-up icon; "2", other values and null keep
        // it visible as initView left it, and the page can still toggle it through signups and
        // quxiaobm.
        if ("2".equals(join)) {

        } else if ("0".equals(join)) {
            iv_club_check.setVisibility(View.GONE);
        } else {

        }
    }

    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);//允许对网页缓存
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        ws.setBuiltInZoomControls(true); // 设置支持缩放
        ws.setSupportZoom(false);//设置缩放
        ws.setUseWideViewPort(true);//设置是否使用宽号视图
        ws.setLoadWithOverviewMode(true);//设置是否使用概览模式加载页面
        // With no cache, the first load and every reload from onResume go to the network.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        ws.setSavePassword(true);//设置是否保存密码
        ws.setSaveFormData(true);//设置是否保存表单数据
        ws.setJavaScriptEnabled(true); // 启用js脚本
        ws.setGeolocationEnabled(true);//启用地理定位
        // Geolocation data is kept in the app-private "database" directory.
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());//设置定位的数据库路径
        ws.setDomStorageEnabled(true);//设置DOM存储

        // Page scripts reach the JsInteration methods marked @JavascriptInterface as
        // window.control; WebView runs those calls on a background thread, which is why they post
        // UI work with runOnUiThread.
        mWebView.addJavascriptInterface(new JsInteration(), "control");

        if (mWebView != null) {
            // 设置允许JS弹窗
            WebChromeClient webChromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(webChromeClient);
            // Registers the WebView together with the same chrome client with the StatService
            // analytics SDK.
            StatService.trackWebView(this, mWebView, webChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the loading HUD that updateWebContent opened before loadUrl.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {
                    // Swaps the WebView for the noMessage placeholder; its text is not changed
                    // here, so it keeps whatever it last held.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(ClubActivityDetailActivity.this, url, nextPageUrl)) {
                        return true;
                    }
                    //文章，详情
                    if (!TextUtils.isEmpty(url) && url.contains("article")) {
                        Intent intent = new Intent(ClubActivityDetailActivity.this, TwoStairsActivity.class);
                        intent.putExtra("article", "article");
                        intent.putExtra("url", url);
                        startActivity(intent);
                        return true;
                    } else if (!TextUtils.isEmpty(url) && url.contains("liveDetail")) { // 直播，详情
                        Intent intent = new Intent(ClubActivityDetailActivity.this, ClubBroadcastDetailActivity.class);
                        // "status=1" is tested first; when neither marker is present no status
                        // extra is sent.
                        if (url.contains("status=1")) {
                            intent.putExtra("status", "1");
                        } else if (url.contains("status=0")) {
                            intent.putExtra("status", "0");
                        }
                        intent.putExtra("clubaid", activeid);
                        intent.putExtra("nextPageUrl", url);
                        startActivity(intent);
                        return true;
                    } else if (!TextUtils.isEmpty(url) && url.contains("OfflineActiveUser")) {// 线下活动，查看成员
                        // Only the activity id goes to the member list; the clicked URL itself is
                        // not passed.
                        Intent intent = new Intent(ClubActivityDetailActivity.this, ClubMemberActivity.class);
                        intent.putExtra("clubaid", activeid);
                        startActivity(intent);
                        return true;
                    } else if (!TextUtils.isEmpty(url) && url.contains("activeExplain")) {//活动说明
                        Intent intent = new Intent(ClubActivityDetailActivity.this, TwoStairsActivity.class);
                        intent.putExtra("activeExplain", "activeExplain");
                        intent.putExtra("url", url);
                        startActivity(intent);
                        return true;
                    } else if (!TextUtils.isEmpty(url) && url.contains("content")) {
                        //其余只跳转到第三层
                        Intent intent = new Intent(ClubActivityDetailActivity.this, ThreeStairsActivity.class);
                        intent.putExtra("content", "content");
                        intent.putExtra("url", url);
                        startActivity(intent);
                        return true;
                    }
                    // No rule matched, so the WebView loads the URL in place.
                    return false;
                }
            });

        }
        updateWebContent(nextPageUrl);
    }

    /**
     * 根据条件显示加载动画，并load url
     */
    public void updateWebContent(String url) {
        // Null or empty URL shows the placeholder without touching the HUD or checking the
        // network.
        if (url == null || url.equals("")) {
            setNullUI();
            return;
        }

        // When offline, the placeholder text is replaced with a network message and nothing is
        // loaded, so no HUD needs dismissing later.
        if (!NetworkUtils.isConnected()) {
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(ClubActivityDetailActivity.this, "网络不可用");
            return;
        }
        // This HUD stays until onPageFinished or onReceivedError dismisses it.
        SimpleHUD.showLoadingMessage(ClubActivityDetailActivity.this, "加载中...", true);
        noMessage.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    /**
     * Hides the WebView and shows the gray placeholder text in its place.
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    //在button声明点击事件接口
    public void onClick(View v) {
        // Dispatches on the view id of the clicked control.
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.iv_comment) {
            ToastUtils.showToastCentre(ClubActivityDetailActivity.this, "该功能暂未上线，敬请期待");
        } else if (i == R.id.iv_club_check) {  // 报名
            // Opens the sign-up screen with the activity id and the raw join value from the
            // intent.
            Intent intent = new Intent(ClubActivityDetailActivity.this, ClubCheckActivity.class);
            intent.putExtra("clubaid", activeid);
            intent.putExtra("join", join);
            startActivity(intent);
        } else {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current page each time the activity returns to the foreground, for example
        // after the sign-up screen closes; it also runs right after onCreate's first load.
        mWebView.reload();
    }

    private Uri photoUri;
    /**
     * Request codes matched in onActivityResult to tell a gallery pick from a camera shot.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int CAMERA_WITH_DATA = 3023;
    /**
     * Built lazily in selectPhoto and set back to null by DialogDismis, so each later request
     * builds a fresh dialog.
     */
    private BottomMenuDialog bottomMenuDialog;

    /**
     * Bridge object exposed to page scripts as "control"; its methods run off the main thread and
     * reach the activity's views through runOnUiThread.
     */
    public class JsInteration {
        @JavascriptInterface
        public void selectPhoto() {
            Log.e("yushan", "selectPhoto");
            // Without permission this starts initPermission instead; the permission callbacks
            // shown here only set hasPermission, so the page has to call selectPhoto again to get
            // the menu.
            runOnUiThread(() -> {
                if (hasPermission) {
                    if (bottomMenuDialog == null) {
                        bottomMenuDialog = new BottomMenuDialog(ClubActivityDetailActivity.this, R.style.BottomMenu, 0);
                        bottomMenuDialog.setListener(listener);
                    }
                    bottomMenuDialog.show();
                } else {
                    initPermission(ClubActivityDetailActivity.this);
                }
            });

        }

        @JavascriptInterface
        public void signups() {//报名
            // Lets the page show the sign-up icon; quxiaobm below hides it again.
            runOnUiThread(() -> iv_club_check.setVisibility(View.VISIBLE));
            Log.e("yushan", "signups");
        }

        @JavascriptInterface
        public void quxiaobm() {  //取消报名
            runOnUiThread(() -> iv_club_check.setVisibility(View.GONE));
            Log.e("yushan", "quxiaobm");
        }

        @JavascriptInterface
        public String toH5UserId() {
            // Gives the page the logged-in user id as a string read from LoginInfoSp.
            return String.valueOf(LoginInfoSp.getInstance(mActivity).getUserId());
        }

        @JavascriptInterface
        public String toH5UserToken() {
            // Returns the Config.ACCESSTOKEN value current at the moment of the call.
            return Config.ACCESSTOKEN;
        }

        @JavascriptInterface
        public String toH5ClientVersion() {
            return Config.CLIENTVERSION;
        }

        @JavascriptInterface
        public void jumpWeChatProgram(String jumpPath) {
            // Runs on the bridge thread; only the not-installed message is posted to the UI
            // thread.
            String mAppID = Constants.WECHAT_APP_ID;//微信开发平台应用id
            String miniprogramAppID = Constants.WECHAT_APP_MINI_ID;//拉起的小程序的username
            //1.判断是否安装微信
            boolean isWeixinAvilible = Utils.isWeixinAvilible(mActivity);
            //2.安装微信就支持跳小程序
            if (isWeixinAvilible) {
                //2.1拿到Api（appID）
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, mAppID);
                //2.2构造拉起小程序请求
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // The release build of the mini program is requested; a null or empty jumpPath
                // leaves req.path unset.
                req.userName = miniprogramAppID;
                // 拉起的是 0-正式版，1-测试版，2-体验版
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                //2.3 小程序的Path
                if (jumpPath != null && !TextUtils.isEmpty(jumpPath)) {
                    req.path = jumpPath;
                }
                //2.4 把请求发出去
                api.sendReq(req);
            } else {
                //3.没有安装
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端"));
            }
        }
    }


    /**
     * Camera picture path kept in a field so the delayed upload runnable reads it after
     * onActivityResult has returned.
     */
    private String picPath;
    /**
     * Each callback first closes and drops the bottom menu through DialogDismis.
     */
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {

        public void photoCallBack() {
            DialogDismis();
            Intent intent = new Intent(ClubActivityDetailActivity.this, ImageMainActivity.class);
            // The picker result comes back under PHOTO_PICKED_WITH_DATA as a Uri list in the
            // "result" extra.
            intent.putExtra("action-original", true);
            // 从Club进入发俱乐部动态
            intent.putExtra("fromWhere", "ClubBroadcastDetailActivity");
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);

        }

        @Override
        public void keyBack() {
            DialogDismis();
        }

        public void cancle() {
            DialogDismis();
        }

        public void cameraCallBack() {
            DialogDismis();
            // Needs mounted external storage; a MediaStore row titled by getPhotoFileName is
            // inserted and the camera writes into that URI, kept in photoUri because the camera
            // may return no data Intent.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
                photoUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, CAMERA_WITH_DATA);
            } else {
                ToastUtils.showToastCentre(ClubActivityDetailActivity.this, R.string.no_sd_card);
            }
        }
    };

    /**
     * Null-checked because several callbacks may call it; clearing the field makes selectPhoto
     * build a new dialog next time.
     */
    private void DialogDismis() {
        if (bottomMenuDialog != null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }

    }

    // 使用系统当前日期加以调整作为照片的名称
    private String getPhotoFileName() {
        // The quoted 'IMG' is literal text, so the name is IMG_ followed by the yyyyMMdd_HHmmss
        // timestamp and .jpg; Locale.CHINA keeps the digits ASCII.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
        return dateFormat.format(date) + ".jpg";
    }

    // 生成文件夹并返回其中的文件
    public File getFilePath(final String dir, final String filePath) {
        // 生成文件夹
        FileUtil.makeFileDirectory(dir);
        // 生成文件
        File myCaptureFile = null;
        try {
            // dir and filePath are joined without a separator, so dir must end with one; only the
            // directory is created, not the file.
            myCaptureFile = new File(dir
                    + filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myCaptureFile;
    }

    /**
     * Resolves a content Uri to a file path through the DATA column; when the query gives no
     * cursor, the Uri's own path is treated as a file path.
     */
    private void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);

        String cantFind = getResources().getString(R.string.cant_find_pictures);
        if (cursor != null) {
            // Reads the first row only; the cursor is closed before any upload is scheduled.
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);

            cursor.close();
            // The literal text "null" counts as missing as well as a real null.
            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(this, cantFind, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            // Each image schedules its own upload after 100 ms on a Handler created on the current
            // thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    uploadPicData(picturePath);
                }
            }, 100);
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(this, cantFind, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            final String picturePath = file.getAbsolutePath();

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    uploadPicData(picturePath);
                }
            }, 100);
        }
    }

    public void uploadPicData(String picturePath){
        HashMap<String, Object> params= new HashMap<>();
        // Images above 2048 as measured by PictureUtil.getImageSize are decoded and compressed by
        // PictureUtil.compressImage2File with the same limit; the original file name is kept
        // either way.
        if (PictureUtil.getImageSize(picturePath)>2048){
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            File file = PictureUtil.compressImage2File(bitmap,2048);
            // The key closes the quoted part name and appends a filename attribute: for /x/a.jpg
            // it reads files"; filename="a.jpg.
            params.put("files\"; filename=\""+new File(picturePath).getName(),file);
        }else{
            params.put("files\"; filename=\""+new File(picturePath).getName(),new File(picturePath));
        }
        // Sent with the activity id so the server ties the picture to this activity.
        params.put("type","3");
        params.put("clubaid",activeid);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.uploadPicData(new CallBack<UploadPicResponse>(ClubActivityDetailActivity.this) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                // Posted through mHandler so the JavaScript call runs on the main thread; the null
                // check covers a WebView already destroyed in onDestroy.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:PicUploadFinished()");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On failure the HUD closes but the page is not told, since PicUploadFinished is
                // called only from onComplete.
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(UploadPicResponse uploadPicResponse) {
                JsonUtil.GsonString(uploadPicResponse);
            }
        },this,params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Offline results show a message and upload nothing; a cancelled or failed result returns
        // before any HUD is shown.
        if (NetworkUtils.isConnected()) {
            if (resultCode != RESULT_OK)
                return;

            // This HUD is dismissed by the upload callbacks.
            SimpleHUD.showLoadingMessage(ClubActivityDetailActivity.this, "加载中...", true);

            switch (requestCode) {
                case PHOTO_PICKED_WITH_DATA:
                    // Every Uri in the picker's "result" list goes through sendPicByUri
                    // separately.
                    ArrayList<Uri> mSelected = data.getParcelableArrayListExtra("result");
                    for (int i = 0; i < mSelected.size(); i++) {
                        sendPicByUri(mSelected.get(i));
                    }
                    break;
                case CAMERA_WITH_DATA:
                    Uri myUri;
                    // Prefers a Uri returned by the camera, then the MediaStore Uri made in
                    // cameraCallBack; with neither there is nothing to upload.
                    if (data != null && data.getData() != null) {
                        myUri = data.getData();
                    } else if(photoUri != null) {
                        myUri = photoUri;
                    } else {
                        return;
                    }
                    // Resolved to a file path through PictureUtil.getPath and uploaded after the
                    // same 100 ms delay as the gallery path.
                    picPath = PictureUtil.getPath(ClubActivityDetailActivity.this, myUri);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadPicData(picPath);
                        }
                    },100);
                    break;
            }
        }else {
            SimpleHUD.showInfoMessage(ClubActivityDetailActivity.this, R.string.net_cannot_share);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy, and the field is cleared so
        // a late upload callback skips its JavaScript call.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 100 is handled, and the result is read back with checkSelfPermission
        // rather than from grantResults.
        if (requestCode == 100) {
            // From API 33 three entries of request13Permissions, at indexes 1, 4 and 5, must all
            // be granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[1]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[4]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[5]) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    // 被勾选后不再询问后,返回false,提示用户去应用设置中打开需要的权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[1])
                            && ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[4])
                            && ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[5])) {
                    } else {
                        // The first denial only records the refusal in the shared VariableUtil
                        // flag; a later denial opens the dialog that sends the user to settings.
                        if (VariableUtil.getInstance().refusePermission) { // 如果被拒过
                            PermissionUtils.getInstance().showMessageOKCancel(this,
                                    getResources().getString(R.string.permission_save_pic));
                        }
                        VariableUtil.getInstance().refusePermission = true; // 记录被拒了
                    }
                }
            } else {
                // Below API 33, entries 1 and 4 of requestPermissions decide the flag.
                if (ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[1]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[4]) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true; // 标记拥有权限
                } else {
                    hasPermission = false; // 标记没拿到权限
                }
            }
        }
    }

    @Override
    public void openPermission(List<String > permissionGroup) {
        // The loop stops at the first entry when the list holds entry 4 anywhere, or at the entry
        // equal to entry 1. A list holding neither, or an empty list, sets hasPermission true.
        if (permissionGroup.size() > 0) {
            boolean flag1 = true;
            for(String s : permissionGroup){
                if(PermissionUtils.requestPermissions[1].equals(s) || permissionGroup.contains(PermissionUtils.requestPermissions[4])){
                    flag1 = false;
                    break;
                }
            }
            if(!flag1){
                // When the system offers a rationale for neither permission, the settings dialog
                // is shown; otherwise entries 1 and 4 are requested one after the other.
                if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.requestPermissions[1]) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.requestPermissions[4]))) {
                    // 如果此前拒绝了存储权限，并且勾选了不再询问，显示弹窗去手动开启权限
                    PermissionUtils.getInstance().showMessageOKCancel(this,
                            getResources().getString(R.string.permission_save_camera));
                } else {
                    PermissionUtils.requestPermission(this, 1);
                    PermissionUtils.requestPermission(this, 4);
                }
            }else{
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    public void openPermissionAndroid13(List<String> permissionGroup) {
        // Same test as openPermission for entries 1, 4 and 5. When any is listed, all three are
        // requested in one call, and any settings prompt is left to onRequestPermissionsResult.
        if (permissionGroup.size() > 0) {
            boolean flag1 = true;
            for(String s : permissionGroup){
                if(PermissionUtils.request13Permissions[1].equals(s)
                        || permissionGroup.contains(PermissionUtils.request13Permissions[4])|| permissionGroup.contains(PermissionUtils.request13Permissions[5])){
                    flag1 = false;
                    break;
                }
            }
            if(!flag1){
                List<String> requestPermissionsList = new ArrayList<>();
                requestPermissionsList.add(PermissionUtils.request13Permissions[1]);
                requestPermissionsList.add(PermissionUtils.request13Permissions[4]);
                requestPermissionsList.add(PermissionUtils.request13Permissions[5]);
                PermissionUtils.requestSomePermissions(this,requestPermissionsList);
            }else{
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
    }

}
