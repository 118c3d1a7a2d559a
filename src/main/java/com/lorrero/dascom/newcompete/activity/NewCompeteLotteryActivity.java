/*
 * Hosts a full-screen web page whose address comes from the launching intent's "nextPageUrl"
 * extra, and hands a result back to the caller when the page asks to close. onCreate sets up the
 * view, reads the extras, configures the WebView and then loads the URL. It falls back to a gray
 * text view when the URL is empty, the network is down or the page fails to load. Links containing
 * "Article" open in a separate article screen. The page closes itself by calling finishPage
 * through the JavaScript bridge named "control".
 */
package com.lorrero.dascom.newcompete.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

public class NewCompeteLotteryActivity extends RootActivity {

    private WebView mWebView;
    private TextView noMessage;
    /**
     * Target URL taken from the intent; it is loaded once, at the end of initWebView.
     */
    private String nextPageUrl;
    private BottomMenuDialog bottomMenuDialog;
    private TextView tv_close;

    private RelativeLayout title;

    private static final int CAMERA_WITH_DATA = 3023;
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private Uri photoUri = null;
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");

    private Handler mHandler = new Handler();

    /**
     * City id from the intent, echoed back unchanged in the result intent built by finishPage.
     */
    private String cityid;

    private String activeid;
    private String status;
    private String arrstatus;
    private String isAttendActivity;
    private String picPath;

    /**
     * Time in milliseconds of the last accepted finishPage call; it starts at 0, so the first call
     * is always accepted.
     */
    private double lastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_compete_lottery);
        MainService.addActivity(this);
        init();
        initView();
        initData();
        initWebView();
    }

    private void init() {// 设置沉浸式状态栏
        // Only above API 22 does the layout extend under the status bar, which is then made
        // transparent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            final View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private int getStatusBarHeight() {
        int height = 75;

        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            int height2 = Integer.parseInt(c.getField("status_bar_height")
                    .get(o).toString());
            height = getResources().getDimensionPixelSize(height2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.new_compete_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);

    }

    private void initData() {
        nextPageUrl = getIntent().getStringExtra("nextPageUrl");
        cityid = getIntent().getStringExtra("cityid");
    }

    /**
     * @Title: initWebView
     * @Description: 初始化WebView
     */
    @SuppressLint({"SetJavaScriptEnabled", "SdCardPath"})
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);

        WebSettings ws = mWebView.getSettings();

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(false);
        ws.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小: 与setUseWideViewport一起调用。让网页自适应屏幕宽度

        //避免webView缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);// 保存表单数据
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        ws.setDomStorageEnabled(true);

        // Scripts in the loaded page reach JsInteration's annotated methods through the global
        // name "control", for example control.finishPage(value).
        mWebView.addJavascriptInterface(new JsInteration(), "control");

        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // For example, a link to ".../Article/12" starts
                    // NewCompeteArticleDetailActivity with that URL, and returning true stops this
                    // WebView from loading it. Any other URL returns false and loads in place.
                    if (!TextUtils.isEmpty(url) && url.contains("Article")) {
                        Intent intent = new Intent(NewCompeteLotteryActivity.this, NewCompeteArticleDetailActivity.class);
                        intent.putExtra("nextPageUrl", url);
                        startActivity(intent);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes any SimpleHUD progress indicator once the page has loaded.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // On a load error the web view is replaced by the gray fallback text.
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

    /*
     *    屏蔽返回键
     * */
    @Override
    public void onBackPressed() {

    }

    public class JsInteration {

        @JavascriptInterface
        public void finishPage(String Prefecture) {
            Log.e("compete", "Prefecture:" + Prefecture);
            long currTime = System.currentTimeMillis();
            if (currTime - lastTime > minintervalTime) {
                Intent intent = new Intent();
                intent.putExtra("return", Prefecture);
                intent.putExtra("cityid", cityid);
                setResult(RESULT_OK, intent);
                finish();
                lastTime = currTime;
            }
        }
    }

    /**
     * Minimum gap in milliseconds between two accepted finishPage calls.
     */
    private static final long minintervalTime = 500;

    /*
     *    将输入路径加载到ＷebView中
     * */
    public void updateWebContent(String url) {

        if (null == url || url.equals("")) {
            setNullUI();
            return;
        }

        if (!NetUtils.checkNetWorkStatu(LorreroApplication.getContext())) {
            //没网的时候显示特定的页面
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(this, "网络不可用");
        } else {
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);
        }
    }

    //设置默认UI
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView destroyed before super.onDestroy. The field is then
        // cleared so the destroyed view is not reused.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
        mWebView = null;
    }
}
