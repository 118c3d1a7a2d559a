/*
 * Shows a web page in a full-screen WebView, using the URL passed in the "nextPageUrl" intent
 * extra. onCreate runs four steps in order: it sets up the window, finds the views, reads the
 * extras, and then configures the WebView, which ends by loading the page. updateWebContent picks
 * one of three outcomes: it loads the URL, shows a network-unavailable message, or shows the
 * empty-state text. The page can close the activity in two ways: by navigating to a URL that
 * contains "finishPage", or by calling control.finishPage from script, which is debounced by
 * lastTime.
 */
package com.lorrero.dascom.newcompete.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.customview.BottomMenuDialog;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;

import java.io.File;
import java.lang.reflect.Field;

/**
 * 文章详情Webview
 */
public class NewCompeteArticleDetailActivity extends RootActivity {
    private WebView mWebView;
    /**
     * Filled from the "nextPageUrl" intent extra; a null or empty value makes updateWebContent
     * show the empty-state text instead of loading.
     */
    private String nextPageUrl;
    private TextView noMessage;
    private TextView tv_close;
    private RelativeLayout title;

    private static final int CAMERA_WITH_DATA = 3023;
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private String status;
    private String arrstatus, isAttendActivity, cityid, activeid;

    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    private Uri photoUri = null;
    private String picPath;
    private BottomMenuDialog bottomMenuDialog;
    private Handler mHandler = new Handler();
    private static final long minintervalTime = 500;
    /**
     * Time in milliseconds of the last accepted finishPage call from script. It starts at 0, so
     * the first call always passes the 500 ms check.
     */
    private double lastTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_compete_lottery);
        MainService.addActivity(this);

        // initView must run before initWebView, which dereferences mWebView and noMessage, and
        // initData must run before it too, because initWebView loads nextPageUrl.
        init();
        initView();
        initData();
        initWebView();
    }

    /**
     * 修改头部样式
     */
    private void init() {
        // Applies on API 23 and above: the layout extends beneath a transparent status bar, and no
        // extra space is reserved for it here.
        if (Build.VERSION.SDK_INT > 22) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 75;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    private void initView() {
        mWebView= (WebView) findViewById(R.id.new_compete_webView);
        noMessage=(TextView) findViewById(R.id.default_background_gray_text);
    }

    private void initData() {
        nextPageUrl = getIntent().getStringExtra("nextPageUrl");
        cityid= getIntent().getStringExtra("cityid");
    }

    @SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" })
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        ws.setBuiltInZoomControls(true); //启用内置缩放控件
        ws.setSupportZoom(false);//设置是否支持变焦
        ws.setUseWideViewPort(true);//缩放至屏幕的大小
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 缓存模式
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();// 设置定位的数据库路径
        ws.setGeolocationDatabasePath(dir);
        ws.setDomStorageEnabled(true);

        // Registered before the first load so that page scripts can call
        // control.finishPage(message) as soon as they run.
        mWebView.addJavascriptInterface(new NewCompeteArticleDetailActivity.JsInteration(), "control");

        // 辅助网页实现浏览器对话框等效果
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true for a URL containing "finishPage" stops the WebView from
                    // loading it, because the activity is already finishing. Any other URL, for
                    // example a link to another article, returns false and loads in place.
                    boolean isFinishPage = false;
                    if (!TextUtils.isEmpty(url)) {
                        if (url.contains("finishPage")) {
                            finish();
                            isFinishPage = true;
                        }
                    }
                    return isFinishPage;
                }

                /**
                 * 网页加载完成关闭提示
                 */
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    SimpleHUD.dismiss();
                }
                /**
                 * 网页加载错误关闭提示
                 */
                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    // Hides the page and shows noMessage with whatever text it already holds; this
                    // handler does not set it.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            });
        }
        // Runs last, after both clients and the bridge are installed, so even the first page load
        // is handled by them.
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

    public void updateWebContent(String url) {
        // A null or empty URL goes straight to the empty-state UI, without the network check.
        if (url!=null&&!url.equals("")) {
            // If the network check fails, the WebView is hidden and both an inline message and a
            // HUD notice are shown; nothing is loaded, and no retry follows here.
            if (!NetUtils.checkNetWorkStatu(LorreroApplication.getContext())) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(NewCompeteArticleDetailActivity.this, "网络不可用");
            } else {
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                //加载需要显示的网页
                mWebView.loadUrl(url);
            }
        } else {
            setNullUI();
        }
    }

    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override protected void onDestroy() {
        // Stops any load in progress and then destroys the WebView before the superclass teardown.
        // The field is cleared afterwards so that nothing keeps using the destroyed view.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
        mWebView = null;
    }


    public class JsInteration {
        @JavascriptInterface
        public void finishPage(String message) {
            Log.v("logger_a", "Prefecture:" + message);
            long currTime = System.currentTimeMillis();
            // Ignores repeat calls within 500 ms of the last accepted one. For example, calls at t
            // and t+300 close the activity once, while a call at t+600 would pass. lastTime
            // changes only when a call is accepted.
            if (currTime - lastTime > minintervalTime) {
                finish();
                lastTime = currTime;
            }
        }

    }
}
