package com.lorrero.dascom.module_compete.newcompete.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarUtils;
import com.lorrero.dascom.module_compete.R;

/**
 * A team's page of a competition billboard, opened from the billboard's H5 page with the
 * page's "title" and "url".
 */
public class CompeteTeamDetailActivity extends BaseActivity {

    protected WebView wv_webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competeteamdetail);
        StatusBarUtils.INSTANCE.setStatus(this, (TextView) findViewById(R.id.tv_status_bar), true);
        ((TextView) findViewById(R.id.title3)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView tv_networkState = findViewById(R.id.tv_networkState);
        wv_webView = findViewById(R.id.wv_webView);
        WebSettings settings = wv_webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wv_webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (!NetworkUtils.isConnected()) {
            tv_networkState.setVisibility(View.VISIBLE);
        } else {
            tv_networkState.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(url)) {
            wv_webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (wv_webView.canGoBack()) {
            wv_webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
