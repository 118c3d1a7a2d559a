package com.lorrero.dascom.module_compete.newcompete.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_compete.R;

/**
 * 文章详情Webview: the article page the lottery page opens (extra "nextPageUrl"); a link to
 * "finishPage" closes it.
 */
public class NewCompeteArticleDetailActivity extends BaseActivity {
    private WebView mWebView;
    private TextView noMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_compete_lottery);
        mWebView = findViewById(R.id.new_compete_webView);
        noMessage = findViewById(R.id.default_background_gray_text);
        initWebView(getIntent().getStringExtra("nextPageUrl"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String nextPageUrl) {
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url) && url.contains("finishPage")) {
                    finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                SimpleHUD.dismiss();
            }
        });
        if (!TextUtils.isEmpty(nextPageUrl)) {
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(nextPageUrl);
        } else {
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
        }
    }
}
