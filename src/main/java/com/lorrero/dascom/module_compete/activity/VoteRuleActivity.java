/*
 * Shows a web page whose address and title come from the "url" and "title" intent extras, with a
 * grey text view shown instead when there is nothing to load. onCreate runs four setup steps in a
 * fixed order: the status-bar spacer is sized, the views are looked up, the extras are read, and
 * the WebView is configured and told to load the versioned URL. updateWebContent chooses between
 * the fallback text and a load. The WebViewClient closes the loading HUD once the page finishes or
 * fails.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorrero.dascom.module_compete.R;

public class VoteRuleActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_center;
    private WebView mWebView;
    private String title, nextPageUrl;
    private TextView noMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_rule);
        init();
        // initView has to run before initData, which writes the title into tv_center. initWebView
        // comes last because it needs both mWebView and the nextPageUrl that initData reads.
        initView();
        initData();
        initWebView();
    }

    /**
     * Sets the tv_status_bar view to the status bar's height so the content starts below the bar.
     * The cast assumes this spacer sits inside a LinearLayout in activity_pic_rule.
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = statusBarHeight;
        tv_status_bar.setLayoutParams(params);
    }

    private void initData() {
        nextPageUrl = getIntent().getStringExtra("url");
        // Utils.addVersion rewrites the extra before it is stored, so the page loaded later is the
        // versioned address, not the raw extra.
        nextPageUrl = Utils.addVersion(nextPageUrl);
        title = getIntent().getStringExtra("title");
        tv_center.setText(title);
    }

    private void initView() {
        tv_center = (TextView) findViewById(R.id.tv_center);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        mWebView = findViewById(R.id.club_broadcast_detail_webView);
        noMessage = findViewById(R.id.default_background_gray_text);
    }

    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(0);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // With LOAD_NO_CACHE every load goes to the network and not to the cache, so the page
        // cannot come from an earlier visit when the device is offline.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // Enable Web Storage
        webSettings.setDomStorageEnabled(true);
        // Page scripts reach JsInteration through a global object named "control". It is
        // registered before the first loadUrl, so the first page already has it.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            WebChromeClient mChromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(mChromeClient);
            StatService.trackWebView(this, mWebView, mChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    mWebView.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
        }
        updateWebContent(nextPageUrl);
    }

    /**
     * A null or empty URL only swaps in the fallback view. With no connection, the fallback text
     * is set to a network-unavailable message, an info HUD is shown and nothing is loaded.
     * Otherwise the loading HUD is shown and the WebView is made visible before loadUrl; the
     * WebViewClient callbacks close the HUD later.
     */
    public void updateWebContent(String url) {
        if (url == null || url.equals("")) {
            setNullUI();
        } else {
            if (!NetworkUtils.isConnected()) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
                return;
            }
            SimpleHUD.showLoadingMessage(this, "加载中...", true);
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);
        }
    }

    /**
     * Hides the WebView and shows the fallback view without changing its text.
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    public class JsInteration {
        @JavascriptInterface
        public void refreshView() {
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The back arrow is the only view given this listener, and it closes the screen.
        if (i == R.id.iv_back) {
            finish();
        }
    }

}
