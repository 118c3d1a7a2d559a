/*
 * Shows a web page in a WebView under a title bar, using the title and url passed in the launching
 * Intent. onCreate reads the extras, sizes a status-bar spacer, binds the views and listeners, and
 * then configures the WebView. It loads the page only when HttpApi reports a network; otherwise a
 * tappable notice takes the WebView's place. The two inner clients show a loading HUD around each
 * page load and swap in the same notice on a timeout error. Tapping the notice retries the load
 * with the stored url.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.module_compete.R;

/**
 * [活动详情]
 * 
 */
public class ArticleDetailActivity extends Activity implements View.OnClickListener {
    /** 页面加载超时 **/
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
    private ImageView back; // 返回
    private TextView tv_title;//标题
    private TextView tv_networkState;//网络状态
    private WebView webView;
    private xWebChromeClient xwebchromeclient;
    private ImageView iv_right; // 右边选项
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competeteamdetail);
        // parseIntent must run before initView, which puts the title on the bar. initView must run
        // before setLisenter and initWebView, which use the views it looks up.
        parseIntent();
        init();
        initView();
        setLisenter();
        initWebView();

    }

    /**
     * Makes the status bar transparent and sets the spacer view's height to the status bar height,
     * so the title bar starts below it. The cast assumes the spacer sits in a LinearLayout.
     */
    private void init() {
        int result = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0); // 透明状态栏

        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = result;
        tv_status_bar.setLayoutParams(layoutParams);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        // Either extra comes back null if absent. The url is passed through Utils.addVersion
        // before it is kept for every later load, including retries.
        url = Utils.addVersion(url);
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        iv_right = (ImageView) findViewById(R.id.iv_more_list);
        iv_right.setVisibility(View.GONE);
        tv_title = (TextView) findViewById(R.id.tv_center);
        tv_title.setText(title);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
    }

    private void setLisenter() {
        back.setOnClickListener(this);
        tv_networkState.setOnClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = (WebView) findViewById(R.id.wv_webView);
        WebSettings s = webView.getSettings();
        s.setBuiltInZoomControls(false);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSavePassword(true);
        s.setSaveFormData(true);
        s.setJavaScriptEnabled(true);
        // enable navigator.geolocation
        s.setGeolocationEnabled(true);

        // Geolocation data is stored in the app-private "database" directory.
        s.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // enable Web Storage: localStorage, sessionStorage
        s.setDomStorageEnabled(true);

        if (webView != null) {
            xwebchromeclient = new xWebChromeClient();
            webView.setWebChromeClient(xwebchromeclient);
            // The same chrome client instance is given to the WebView and to
            // StatService.trackWebView.
            StatService.trackWebView(this, webView, xwebchromeclient);
            webView.setWebViewClient(new xWebViewClientent());
        }
        if (HttpApi.isNetworkAvailable(this)) {
            webView.loadUrl(url);
        } else {
            // No load starts in this branch, so the HUD is dismissed here and the notice is shown
            // in the WebView's place.
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            tv_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);

        }

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {// 返回
            finish();
        } else if (id == R.id.tv_networkState) {// 网络状态点击
            // On retry the WebView is shown before the network check and hidden again if the
            // network is still unavailable.
            tv_networkState.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (HttpApi.isNetworkAvailable(this)) {
                webView.loadUrl(url);
            } else {
                webView.setVisibility(View.GONE);
                tv_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText(NETWORK_NOT_USER);
            }
        }
    }

    public class xWebChromeClient extends WebChromeClient {
        private View xprogressvideo;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title goes to the activity title, not to tv_title, which keeps the title
            // from the Intent.
            ArticleDetailActivity.this.setTitle(title);
        }
    }

    /**
     * 内部业务类
     **/
    private class xWebViewClientent extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Each link is loaded in this same WebView; returning true tells the WebView the app
            // has handled it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) { // 页面加载完成
            SimpleHUD.dismiss();
            webView.setEnabled(true);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) { // 开始页面加载
            SimpleHUD.showLoadingMessage(ArticleDetailActivity.this, R.string.loading, true);
            // The WebView stays disabled from page start until onPageFinished enables it again.
            webView.setEnabled(false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // -8 is WebViewClient.ERROR_TIMEOUT. Only that error swaps in the retry notice; other
            // errors leave the view as it is.
            if (-8 == errorCode) {
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                tv_networkState.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }
    }

}
