/*
 * Shows the page from the "nextPageUrl" extra, titled 历史数据, in a WebView with JavaScript, DOM
 * storage and geolocation enabled and caching disabled. onCreate runs in order: status bar spacer,
 * view lookup, intent data, then WebView setup, which ends by loading the URL through
 * updateWebContent. updateWebContent selects one of three states: empty view for a missing URL,
 * offline message, or loading spinner with a page load; onPageFinished or onReceivedError
 * dismisses the spinner. Page scripts see a "control" object whose one method only writes a log
 * line.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

/**
 * 历史数据
 */
public class OtherDeviceActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private WebView mWebView;
    private TextView noMessage;
    private TextView tv_title;
    private String nextPageUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_weight_article layout, which holds the title, WebView and
        // network-state views.
        setContentView(R.layout.activity_weight_article);
        init();
        initView();
        initData();
        initWebView();
    }

    private void init() {
        // Sets the spacer view's height to the status bar height so the page starts below the
        // transparent bar; the cast requires a LinearLayout parent.
        int height = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        tv_status_bar.setLayoutParams(layoutParams);
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);

        tv_title.setText("历史数据");

        mWebView = (WebView) findViewById(R.id.wv_article_details);
        noMessage = (TextView) findViewById(R.id.tv_networkState);
    }

    private void initData() {
        Intent intent = getIntent();
        // May be null or empty, in which case updateWebContent shows the empty view.
        nextPageUrl = intent.getStringExtra("nextPageUrl");
    }



    /**
     * 使用webView加载网页
     */
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings settings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);  //滚动条风格，为0就是不给滚动条一点空间
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Every load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);// 保存表单数据
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);//启用地理定位
        // The geolocation database is kept in the app's private "database" directory.
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能

        //将控制接口暴露给JavaScript脚本
        mWebView.addJavascriptInterface(new JsInteration(), "control");

        if (mWebView != null) {
            // web浏览器的驱动，帮助WebView处理各种通知、请求事件
            WebChromeClient mWebChromeClient = new WebChromeClient();
            // The same chrome client is given to StatService.trackWebView, so statistics tracking
            // is attached to this WebView and client.
            mWebView.setWebChromeClient(mWebChromeClient);
            StatService.trackWebView(this, mWebView, mWebChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {  //Web视图
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(OtherDeviceActivity.this, url, nextPageUrl)) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Dismisses the spinner shown by updateWebContent once the page is done.
                    SimpleHUD.dismiss();

                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // On a load error the WebView is hidden and noMessage is shown, keeping
                    // whatever text it already holds.
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            });
        }
        // Runs after both clients are set, so the first load's callbacks reach them.
        updateWebContent(nextPageUrl);
    }



    /**
     * 更新Webview加载url内容
     *
     * @param url 需要加载的url
     */
    public void updateWebContent(String url) {
        // A null or empty URL shows the empty view and no spinner.
        if (url == null || url.equals("")) {
            setNullUI();
            return;
        }
        // Offline: no load is tried; the WebView is hidden and the retry message is shown in the
        // view and as a HUD message.
        if (!NetworkUtils.isConnected()) {
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(this, "网络不可用");
            return;
        }
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        // Clears any earlier empty or offline state before loading.
        noMessage.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any load before destroy; the field is then nulled so the destroyed WebView is not
        // used again.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }

    public class JsInteration {
        //取消绑定
        @JavascriptInterface
        public void quxiaobm() {
            Log.e("webjs", "quxiaobm");
        }
    }
}
