/*
 * Shows a web page in a WebView, taking its address from the creditShopUrl extra after
 * Utils.addVersion. The page client shows a loading HUD when a page starts and hides it when the
 * page finishes or fails. Being offline at start, or a load error, swaps the WebView for a retry
 * image. Tapping that image reloads the same address once the network is back. Links open inside
 * the same WebView.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_compete.R;

public class CreditShopActivity extends BaseActivity implements View.OnClickListener {


    private WebView mWebView;
    private xWebViewClient xWebViewClient;
    private ImageView ivBack;
    private ImageView ivReportTimeout;
    private TextView tvTitle;

    /**
     * Stays empty when there is no intent; otherwise set once in onCreate and reused by each
     * retry.
     */
    private String creditShopUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_shop);
        Intent intent = getIntent();
        if(intent != null){
            creditShopUrl = intent.getStringExtra("creditShopUrl");
            creditShopUrl = Utils.addVersion(creditShopUrl);
        }
        initView();
    }

    private void initView() {
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        // Sizes the placeholder view to the status bar height, so the content starts below the
        // transparent status bar.
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(params);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.webView);
        ivReportTimeout = (ImageView) findViewById(R.id.iv_test_report_timeout);
        ivReportTimeout.setOnClickListener(this);
        mWebView.setDrawingCacheEnabled(true);// 开启缓存
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);// 多点缩放
        webSettings.setUseWideViewPort(true);// 采用WEb端屏幕分辨率
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true); // 设置支持Javascript
        webSettings.setDomStorageEnabled(true); // 开启Dom Storage 的支持
        webSettings.setSupportZoom(false);
        xWebViewClient = new xWebViewClient();
        // The WebView is tracked for statistics through the same chrome client it uses, so both
        // see the same page events.
        if (mWebView != null) {
            WebChromeClient chromeClient=new WebChromeClient();
            mWebView.setWebChromeClient(chromeClient);
            StatService.trackWebView(this,mWebView,chromeClient);
            mWebView.setWebViewClient(xWebViewClient);
        }
        // When offline, the retry image replaces the page and no load is attempted.
        if (NetworkUtils.isConnected()) {
            mWebView.loadUrl(creditShopUrl);
        } else {
            SimpleHUD.dismiss();
            mWebView.setVisibility(View.GONE);
            ivReportTimeout.setVisibility(View.VISIBLE);
            ivReportTimeout.setClickable(true);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_test_report_timeout) {// 再试一次
            // The WebView is shown before the check and hidden again if still offline; the retry
            // image is hidden only after a load starts.
            mWebView.setVisibility(View.VISIBLE);
            if (NetworkUtils.isConnected()) {
                mWebView.loadUrl(creditShopUrl);
                ivReportTimeout.setVisibility(View.GONE);
            } else {
                SimpleHUD.dismiss();
                mWebView.setVisibility(View.GONE);
                ivReportTimeout.setVisibility(View.VISIBLE);
                ivReportTimeout.setClickable(true);
            }
        } else if (id == R.id.iv_back) {// 返回键
            finish();
        }
    }

    /**
     * Ties the loading HUD and the error view to the WebView's page lifecycle.
     */
    private class xWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown for every page start, including links followed inside the page.
            SimpleHUD.showLoadingMessage(CreditShopActivity.this, R.string.loading, true);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            SimpleHUD.dismiss();
            // The retry image shown here stays until a tap reloads the page.
            mWebView.setVisibility(View.GONE);
            ivReportTimeout.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 使页面在本webView进行加载显示
            view.loadUrl(url);
            // Returning true tells the WebView not to handle the original navigation itself,
            // because it has just been loaded here.
            return true;
        }
    }

}
