/*
 * Shows a food's detail page in a WebView, titled with the food name from the launching intent.
 * onCreate has to run initView, initData and initWebView in that order: views are bound first,
 * then the intent extras fill foodUrl and the title, and last the WebView is configured and told
 * to load foodUrl through updateWebContent. updateWebContent shows a loading HUD, and the
 * WebViewClient dismisses it when the page finishes or fails. A missing URL, no network or a load
 * error hides the WebView and shows the noMessage placeholder instead. Page script can close the
 * screen through the "control" bridge object.
 */
package com.lorrero.dascom.module_health.diet.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

public class FoodDetailActivity extends BaseActivity {

    private WebView mWebView;
    private TextView tv_title;
    private ImageView ivBack;
    private TextView noMessage;
    private String foodUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        setStatusBarColor(R.id.tv_status_bar, 0);
        // initView has to come first, because initData writes to tv_title and initWebView uses
        // mWebView and noMessage.
        initView();
        initData();
        initWebView();
    }

    private void initData() {
        String foodName = getIntent().getStringExtra("foodName");
        foodUrl = getIntent().getStringExtra("foodUrl");
        // The value returned by Utils.addVersion is the URL that is loaded, and also the reference
        // URL that shouldOverrideUrlLoading passes to Utils.openOtherSite.
        foodUrl = Utils.addVersion(foodUrl);
        tv_title.setText(foodName);
    }

    private void initView() {
        mWebView = findViewById(R.id.food_webView);
        noMessage = findViewById(R.id.default_background_gray_text);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = findViewById(R.id.tv_title);
    }

    public class JsInteration {

        /**
         * 注入js方法——关闭当前的Activity
         */
        @JavascriptInterface
        public void finishPage() {
            FoodDetailActivity.this.finish();
            Log.e("yushan", "调用了");
        }


    }

    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings mWebSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(false);
        // 将图片调整到适合webview的大小
        mWebSettings.setUseWideViewPort(true);
        // webview加载网页时，支持viewport
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSavePassword(true);
        mWebSettings.setSaveFormData(true);
        // enable navigator.geolocation
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // enable Web Storage: localStorage, sessionStorage
        mWebSettings.setDomStorageEnabled(true);
        // The object is registered before loadUrl, so the first page that loads already sees
        // "control".
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            WebChromeClient mWebChromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(mWebChromeClient);
            // StatService gets the same WebChromeClient instance that is set on the view.
            StatService.trackWebView(this, mWebView, mWebChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // This closes the loading HUD that updateWebContent opened.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // On a load error the WebView is swapped for the placeholder, and the
                    // placeholder keeps the text it already has.
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(FoodDetailActivity.this, url, foodUrl)) {
                        // Returning true stops the WebView from loading this URL itself.
                        return true;
                    }
                    // Returning false makes the WebView follow links of the app's own site itself
                    // instead of handing them to another app.
                    return false;
                }
            });
        }
        // The load starts only after both clients are set, so onPageFinished and onReceivedError
        // are there to dismiss the HUD.
        updateWebContent(foodUrl);
    }

    /**
     * 刷新显示内容
     */
    public void updateWebContent(String url) {
        // A null or empty URL only shows the placeholder; no HUD is opened and nothing is loaded.
        if (url == null || url.equals("")) {
            setNullUI();
        } else {
            if (NetworkUtils.isConnected()) {
                // Only onPageFinished or onReceivedError dismisses this HUD.
                SimpleHUD.showLoadingMessage(this, "加载中...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            } else {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                // When offline, no load is attempted and nothing retries on its own; the user has
                // to open the screen again.
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            }
        }
    }

    /**
     * Hides the WebView and shows the placeholder without changing its text.
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The page is stopped and destroyed before the reference is dropped.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }
}
