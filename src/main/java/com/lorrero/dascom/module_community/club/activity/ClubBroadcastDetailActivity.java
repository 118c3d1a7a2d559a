/*
 * Shows a club activity page in a WebView, loaded from the "nextPageUrl" extra, and lets that page
 * ask for a photo that is then uploaded against the activity id. The page reaches native code in
 * two ways: navigations whose URL contains "finishPage" or "native_camera", and a JavaScript
 * bridge named "control". Photos come from an album or camera chooser, pass through
 * onActivityResult and uploadPicData, and the upload's completion calls the page's own refreshView
 * function. The hasPermission flag is shared by the navigation handler, the bridge and the
 * permission callbacks, and decides whether the chooser opens. onCreate must read the extras and
 * find the views before initWebView, because initWebView ends by loading the URL.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 俱乐部广播详情界面
 *
 */
public class ClubBroadcastDetailActivity extends BaseActivity {

    /**
     * The page view; it is swapped for noMessage whenever the URL is empty, the network is down or
     * loading fails, and it is nulled in onDestroy.
     */
    private WebView mWebView;
    private TextView noMessage;
    /**
     * Loaded by updateWebContent and also handed to Utils.openOtherSite when deciding whether a
     * navigation may stay in this WebView; null or empty shows only the fallback text.
     */
    private String nextPageUrl;

    // 相机拍照输出的Uri
    private Uri photoUri = null;
    // 图片保存路径
    private String picPath;
    // 跳转时的请求码
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    /**
     * Request codes only need to differ from each other so that onActivityResult can tell an album
     * result from a camera result.
     */
    private static final int CAMERA_WITH_DATA = 3023;

    /**
     * Created when the activity is constructed, so it posts to the main thread; uploadPicData uses
     * it to reach the WebView from the upload callback.
     */
    private Handler mHandler = new Handler();

    // 标记权限
    private boolean hasPermission = false;
    // 相机和相册选择
    private BottomMenuDialog bottomMenuDialog;


    /**
     * Read from the "liveid" extra, falling back to "clubaid"; it is sent as the "clubaid" field
     * of every upload and stays null if neither extra is present.
     */
    private String activeid; //俱乐部活动ID
    private String arrstatus; //活动状态是否已过期
    private String status; //是否为参加活动
    private String isAttendActivity;//是否已经参加

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_broadcast_detail);

        StatusBarCompat.compat(this, 0);
        // The placeholder view is stretched to full width and given the status bar's height, so
        // the content below it starts beneath the status bar.
        TextView statusBar = (TextView) this.findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) statusBar.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;// 控件的宽设为填满父布局
        linearParams.height = StatusBarCompat.getStatusBarHeight(this);// 控件的高设为状态栏高度

        statusBar.setLayoutParams(linearParams); //使设置好的布局参数应用到状态栏控件上


        // Below API 23 there are no runtime permissions, so the flag starts true; on API 23 and
        // above it stays false until a permission callback sets it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            hasPermission = true;
        }

        // The order matters: initWebView uses mWebView from initView and loads nextPageUrl from
        // initData.
        initView();
        initData();
        initWebView();
    }

    private void init() {
        StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);


    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.club_broadcast_detail_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
    }

    /**
     * Any missing extra stays null; only nextPageUrl and activeid are read elsewhere in this
     * class.
     */
    private void initData() {
        this.nextPageUrl = getIntent().getStringExtra("nextPageUrl");
        this.activeid = getIntent().getStringExtra("liveid");
        if (activeid == null) {
            activeid = getIntent().getStringExtra("clubaid");
        }
        this.arrstatus = getIntent().getStringExtra("arrstatus");
        this.status = getIntent().getStringExtra("status");
        this.isAttendActivity = getIntent().getStringExtra("isAttendActivity");
    }

    private void initWebView(){
        mWebView.setDrawingCacheEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示
        mWebView.setVerticalScrollBarEnabled(false); // 垂直不显示
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        // 页面缩放至适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        // With no cache, every load fetches the page again, so the page reflects newly uploaded
        // photos when it is reloaded.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // JavaScript must stay on for the "control" bridge and for the "javascript:refreshView()"
        // call after an upload.
        webSettings.setJavaScriptEnabled(true);
        // enable navigator.geolocation
        webSettings.setGeolocationEnabled(true);
        // Geolocation data is kept in the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // enable Web Storage: localStorage, sessionStorage
        webSettings.setDomStorageEnabled(true);
        // Page scripts reach the methods of JsInteration marked with @JavascriptInterface as
        // window.control.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            WebChromeClient cromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(cromeClient);
            // The statistics library is given the same chrome client instance that the WebView
            // uses, so both see the same page events.
            StatService.trackWebView(this, mWebView, cromeClient);

            mWebView.setWebViewClient(new WebViewClient() {


				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {

					// These are substring checks, so a URL that has "finishPage" anywhere, even in
					// its query, closes the activity. Returning true for either match stops the
					// WebView from loading that URL.
					if ((!TextUtils.isEmpty(urlStr)) && urlStr.contains("finishPage")) {
						ClubBroadcastDetailActivity.this.finish();
						return true;
					} else if (!TextUtils.isEmpty(urlStr) && urlStr.contains("native_camera")) {

						// Without permission, the chooser is not shown for this navigation;
						// initPermission is called instead, and the page must trigger
						// "native_camera" again after the grant.
						if (hasPermission) {
							// The dialog is built once and reused; DialogDismis drops it, so the
							// next request builds a new one.
							if (bottomMenuDialog == null) {
								bottomMenuDialog = new BottomMenuDialog(ClubBroadcastDetailActivity.this, R.style.BottomMenu, 0);
								bottomMenuDialog.setListener(listener);
							}
							bottomMenuDialog.show();
						} else {
							initPermission(ClubBroadcastDetailActivity.this);
						}
						return true;
					}

					// a link or redirect to another site opens outside, away from the bridge
					if (Utils.openOtherSite(ClubBroadcastDetailActivity.this, urlStr, nextPageUrl)) {
						return true;
					}
					// Returning false lets the WebView load the URL itself.
					return false;
				}


				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// Hides the loading HUD shown by updateWebContent.
					SimpleHUD.dismiss();
				}


				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
					SimpleHUD.dismiss();
					// On a load error, the WebView is hidden and the fallback text is shown, as in
					// setNullUI.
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
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Bridge methods run on a WebView background thread, so anything that touches views is posted
     * with runOnUiThread.
     */
    public class JsInteration {

        @JavascriptInterface
        public void selectPhoto() {
            runOnUiThread(() -> {
                // checkPs runs first, and the flag is read as soon as it returns. If the flag is
                // still false, this method shows nothing and requests nothing itself.
                checkPs(ClubBroadcastDetailActivity.this);
                if (hasPermission) {
                    if (bottomMenuDialog == null) {
                        bottomMenuDialog = new BottomMenuDialog(ClubBroadcastDetailActivity.this, R.style.BottomMenu, 0);
                        bottomMenuDialog.setListener(listener);
                    }
                    bottomMenuDialog.show();
                }
            });
        }

        @JavascriptInterface
        public void refreshView() {
        }

        @JavascriptInterface
        public String toH5UserId() {
            // Returns the stored user id as a string, read through the mActivity field of
            // BaseActivity.
            return String.valueOf(LoginInfoSp.getInstance(mActivity).getUserId());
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
         * h5中跳转到小程序
         */
        @JavascriptInterface
        public void jumpWeChatProgram(String path) {
            String appid = Constants.WECHAT_APP_ID; // 填移动应用(App)的 AppId，非小程序的 AppID
            String userName = Constants.WECHAT_APP_MINI_ID; // 小程序原始 id
            // Opens the release build of the mini program only if WeChat is installed. A null or
            // empty path leaves req.path unset. The missing-client message is posted to the UI
            // thread because this runs on the bridge thread.
            if (Utils.isWeixinAvilible(mActivity)) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appid);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                if (path != null && !TextUtils.isEmpty(path)) {
                    req.path = path;
                }
                api.sendReq(req);
            } else {
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端"));
            }
        }

    }

    /**
     * 用来网络更新页面的
     */
    public void updateWebContent(String url) {
        // There are three outcomes: no URL shows the empty state; no network shows a message;
        // otherwise the loading HUD is shown and the page loads, and onPageFinished or
        // onReceivedError later hides the HUD.
        if (null == url || url.equals("")) {
            setNullUI();
            return;
        }
        if (!NetworkUtils.isConnected()) {
            // 没连接返回
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(this, "网络不可用");
        } else {
            SimpleHUD.showLoadingMessage(ClubBroadcastDetailActivity.this, "加载中...", true);
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);
        }
    }

    /**
     * Shows the gray fallback text in place of the page, keeping the text it already has.
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }


    /**
     * Dismisses the chooser and drops the reference, so the next show builds a new dialog.
     */
    private void DialogDismis() {
        if (null != bottomMenuDialog) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
    }

    /**
     * 照相选择
     */
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {
        @Override
        public void photoCallBack() {
            // Opens the album picker. Its result is expected as a Uri list under "result" with
            // PHOTO_PICKED_WITH_DATA.
            DialogDismis();
            Intent localIntent = new Intent(ClubBroadcastDetailActivity.this, ImageMainActivity.class);
            localIntent.putExtra("action-original", true);
            localIntent.putExtra("fromWhere", "ClubBroadcastDetailActivity");
            startActivityForResult(localIntent, PHOTO_PICKED_WITH_DATA);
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
            // The camera path needs mounted external storage; otherwise only a toast appears.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //下面这句指定调用相机拍照后的照片存储的路径
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
                // Inserts an empty MediaStore image row, titled with a timestamp name, for the
                // camera to write into. The Uri is kept in photoUri because the camera result
                // intent may carry no data.
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, CAMERA_WITH_DATA);
            } else {
                ToastUtils.showToastCentre(ClubBroadcastDetailActivity.this,R.string.no_sd_card);
            }
        }
    };

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The name is "IMG_", then eight date digits, an underscore, six time digits and ".jpg".
        // The locale is fixed so the name does not depend on the device's locale setting.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 在SD卡上创建一个文件
     */
    public File getFilePath(String folder, String fileName) {
        // The folder and name are joined with no separator, so the folder must end with one:
        // "/a/b/" plus "x.jpg" gives "/a/b/x.jpg". The result is null only if building the File
        // throws.
        FileUtil.makeFileDirectory(folder);
        File file = null;
        try {
            file = new File(folder + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 根据图片Uri获取文件路径并上传
     */
    private void sendPicByUri(Uri uri) {
        // Asks the content resolver for the DATA column, which holds the image's file path, and
        // uploads that path.
        String[] pojo = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, pojo, null, null, null);
        String errorStr = getResources().getString(R.string.cant_find_pictures);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(pojo[0]);
            String path = cursor.getString(columnIndex);
            cursor.close();
            // Treats both a null column and the literal text "null" as no file, and shows a
            // centered toast instead of uploading.
            if (path == null || path.equals("null")) {
                Toast toast = Toast.makeText(this, errorStr, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            uploadPicData(path);
        } else {
            // When the resolver returns no cursor, the Uri's path is used directly as a file path
            // and must exist on disk.
            File file = new File(uri.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(this, errorStr, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            uploadPicData(file.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both picker results are ignored when offline, and anything other than RESULT_OK does
        // nothing. The upload HUD is shown before any upload starts.
        if (NetworkUtils.isConnected()) {
            if (resultCode == RESULT_OK) {
                SimpleHUD.showLoadingMessage(ClubBroadcastDetailActivity.this, "正在上传...", true);
                if (requestCode == PHOTO_PICKED_WITH_DATA) {
                    //如果从相册选择器里面选择
                    ArrayList<Uri> uriList = intent.getParcelableArrayListExtra("result");
                    // Each picked image is uploaded separately. With three images, three uploads
                    // run, and each one's completion dismisses the HUD and refreshes the page.
                    for (int i = 0; i < uriList.size(); i++) {
                        sendPicByUri(uriList.get(i));

                    }
                } else if (requestCode == CAMERA_WITH_DATA) {
                    //调用拍照录像传过来的data不为null，但是调用选择图片传过来的data为null
                    Uri uri;
                    // Data from the result intent takes precedence; otherwise the Uri inserted by
                    // cameraCallBack is used.
                    if (intent != null && intent.getData() != null) {
                        uri = intent.getData();
                    } else {
                        uri = photoUri;
                    }
                    if (uri == null)
                        return;

                    // The Uri is turned into a file path by PictureUtil.getPath and kept in
                    // picPath before the upload.
                    picPath = PictureUtil.getPath(this, uri);
                    uploadPicData(picPath);

                }
            }

        } else {
            SimpleHUD.showInfoMessage(ClubBroadcastDetailActivity.this, R.string.net_cannot_share);
        }

    }

    // 上传广播

    public void uploadPicData(String picPath) {

        // 封装数据

        HashMap bodyMap = new HashMap<>();

        File file = new File(picPath);
        bodyMap.put("files" + "\"; filename=\"" + file.getName(), file);
        bodyMap.put("type", "3");
        // activeid may be null when the launching intent carried neither id extra.
        bodyMap.put("clubaid", activeid);


        new ApiImpl().uploadPicData(new CallBack<UploadPicResponse>(this) {
            @Override
            public void onError(Throwable e) {
                // On error the HUD is hidden, but the page is not refreshed.
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(UploadPicResponse request) {
                JsonUtil.GsonString(request);
            }

            @Override
            public void onComplete() {
                // On completion, the HUD is hidden and the refresh is posted through mHandler so
                // the WebView is touched on the main thread; the call runs the page's own
                // refreshView function.
                SimpleHUD.dismiss();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //调用js刷新界面的方法
                        mWebView.loadUrl("javascript:refreshView()");
                    }
                });
            }
        }, ClubBroadcastDetailActivity.this, bodyMap);

    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy, and the field is cleared
        // afterwards.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        // 销毁webView
        mWebView = null;
        super.onDestroy();
    }

    /**
     * For request code 100, hasPermission is true only when every checked permission is granted.
     * API 33 and above checks request13Permissions entries 1, 4 and 5; older versions check
     * requestPermissions entries 1 and 4.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //权限回调
        if (requestCode == 100) {
            //安卓13
            if (Build.VERSION.SDK_INT >= 33) {
                //当设置权限后，activity生命周期发生变化后，如果结果为true，说明用户授予了此权限
                if (ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[1]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[4]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[5]) == PackageManager.PERMISSION_GRANTED
                ) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    //当权限弹窗时点了拒绝按钮，第二次弹窗时又选择了不再提示，权限设置成功后，返回来执行回调
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[1]) ||
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[4]) ||
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[5])) {
                        //可以跳转到应用设置界面进行权限设置
                        if (VariableUtil.getInstance().refusePermission)
                            PermissionUtils.getInstance().showMessageOKCancel(this, getResources().getString(R.string.permission_save_pic));
                        VariableUtil.getInstance().refusePermission = true;
                    }

                }
            } else {
                //安卓13以前的 权限申请方法
                if (ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[1]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[4]) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                }
            }

        }
    }


    /**
     * 打开摄像头权限
     */
    @Override
    public void openPermission(List<String> permissionList) {
        // An empty list means nothing is missing, so the field becomes true. The local
        // hasPermission shadows the field, which is set through this.hasPermission.
        if (permissionList.size() > 0) {
            boolean hasPermission = true;
            for (String permission : permissionList) {
                // The contains check does not depend on the loop variable. Any list that holds
                // entry 4 is therefore marked missing on the first iteration, as is any list with
                // an element equal to entry 1.
                if (PermissionUtils.requestPermissions[1].equals(permission) || permissionList.contains(PermissionUtils.requestPermissions[4])) {
                    hasPermission = false;
                    break;
                }
            }

            //是否应该显示请求权限的基本原理
            if (!hasPermission) {

                //当点击权限弹窗的 禁止后，第二次申请权限时执行
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.requestPermissions[1]) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.requestPermissions[4])) {
                    // When a rationale applies to entry 1 or 4, both are requested again;
                    // otherwise the user is sent to the settings prompt.
                    PermissionUtils.requestPermission(this, 1);
                    PermissionUtils.requestPermission(this, 4);
                } else {
                    PermissionUtils.getInstance().showMessageOKCancel(this, getResources().getString(R.string.permission_save_camera));
                }
            } else {
                // The list held only permissions other than entries 1 and 4, so the camera flow
                // may proceed.
                this.hasPermission = true;
            }
        } else {
            this.hasPermission = true;
        }
    }

    @Override
    public void openPermissionAndroid13(List<String> permissionList) {
        // This is the API 33 counterpart, testing entries 1, 4 and 5. When any is missing, it
        // requests all three together and never shows the settings prompt here.
        if (permissionList.size() > 0) {
            boolean hasPermission = true;
            for (String permission : permissionList) {
                if (PermissionUtils.request13Permissions[1].equals(permission)
                        || permissionList.contains(PermissionUtils.request13Permissions[4])
                        || permissionList.contains(PermissionUtils.request13Permissions[5])
                ) {
                    hasPermission = false;
                    break;
                }
            }

            //是否应该显示请求权限的基本原理
            if (!hasPermission) {

                List<String> list = new ArrayList<>();
                list.add(PermissionUtils.request13Permissions[1]);
                list.add(PermissionUtils.request13Permissions[4]);
                list.add(PermissionUtils.request13Permissions[5]);
                PermissionUtils.requestSomePermissions(this, list);

            } else {
                this.hasPermission = true;
            }
        } else {
            this.hasPermission = true;
        }
    }
}
