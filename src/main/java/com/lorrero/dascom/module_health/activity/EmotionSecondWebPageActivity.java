/*
 * Shows one web page, taken from the intent, in a WebView with JavaScript and a bridge object,
 * switching between the WebView and a tappable placeholder. loadPage decides whether to load at
 * all. The WebViewClient callbacks fall back to the placeholder on load errors, and tapping the
 * placeholder runs loadPage again. Back walks the page's history before it closes the screen.
 */
package com.lorrero.dascom.module_health.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.web.CommonJsInteration;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

/**
 * A further page of the emotion management H5 module, opened by the emotion home's jumpH5 call
 * with its address in "second_url". The page talks to the app through the same "control" object
 * bridge as the home page. Offline, or when the page fails to load,
 * a placeholder shows; tapping it loads again.
 */
public class EmotionSecondWebPageActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private View noNetwork;
    /**
     * Read once from the intent. It is also the reference address shouldOverrideUrlLoading passes
     * to Utils.openOtherSite, alongside the new address.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion_second_web_page);
        StatusBarCompat.compat(this, 0);
        webView = findViewById(R.id.second_webView);
        noNetwork = findViewById(R.id.rl_networkState);
        noNetwork.setOnClickListener(this);
        url = getIntent().getStringExtra("second_url");
        // The settings, bridge and client are put in place before the first loadUrl, so the first
        // page already has them.
        initWebView();
        loadPage();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // Compatibility mode lets a secure page load some insecure resources, following WebView's
        // own rules.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.addJavascriptInterface(new CommonJsInteration(), "control");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // a link or redirect to another site opens outside, away from the bridge
                return Utils.openOtherSite(EmotionSecondWebPageActivity.this, url, EmotionSecondWebPageActivity.this.url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears any HUD message that is still showing once the page has finished.
                SimpleHUD.dismiss();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                int code = errorResponse.getStatusCode();
                // Only main-page 404 or 500 responses replace the page. Errors on images or
                // scripts, and other status codes, leave the page visible.
                if (request.isForMainFrame() && (404 == code || 500 == code)) {
                    showPlaceholder();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Every error reported through this callback switches to the placeholder.
                showPlaceholder();
            }
        });
    }

    private void loadPage() {
        // With no address there is nothing to load, and each retry tap lands here again.
        if (TextUtils.isEmpty(url)) {
            showPlaceholder();
        } else if (!NetworkUtils.isConnected()) {
            // showPlaceholder dismisses the HUD, so the offline message has to be shown after it
            // or it would be cleared at once.
            showPlaceholder();
            SimpleHUD.showInfoMessage(this, "网络不可用");
        } else {
            // The placeholder is hidden before loading, so a retry after a failure brings the
            // WebView back.
            noNetwork.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    private void showPlaceholder() {
        SimpleHUD.dismiss();
        webView.setVisibility(View.GONE);
        noNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_networkState) {
            // A tap on the placeholder retries the load under the same rules.
            loadPage();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous web page while the WebView has history, and closes the screen
        // only when it has none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
