/*
 * Shows a sign-up page, given as the "url" intent extra, in a WebView with JavaScript, DOM storage
 * and geolocation enabled. A loading HUD stays up until the page finishes or reports an error.
 * Before loading, the clubaid and status values are cut out of the URL text, and the right icon
 * passes them through ARouter to "/activity/ClubCheckActivity". Without a network connection a
 * gray notice replaces the WebView.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

/**
 * Silences the lint warning for setJavaScriptEnabled(true) in initView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class NoticeSignUpActivity extends BaseActivity implements View.OnClickListener {

    private WebView mWebView;
    private TextView noMessage;
    private ImageView iv_club_check, back2uppage;
    /**
     * Both are cut out of the URL by getState and used only as ARouter extras.
     */
    private String activeid;
    private String join;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_signup);
        initView();
    }


    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView statusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                statusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        statusBar.setLayoutParams(layoutParams);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // Runs before the views are set up; a missing "url" extra throws here, since getState
        // calls indexOf on it.
        getState(url);
        mWebView = (WebView) findViewById(R.id.signup_info);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        iv_club_check = (ImageView) findViewById(R.id.iv_right);
        iv_club_check.setVisibility(View.VISIBLE);
        iv_club_check.setOnClickListener(this);
        back2uppage = (ImageView) findViewById(R.id.iv_back);
        back2uppage.setOnClickListener(this);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Geolocation data is kept in the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            // Registers the WebView with Baidu mobile statistics, passing it a separate
            // WebChromeClient instance.
            StatService.trackWebView(this, mWebView, new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets this WebView load links itself instead of handing them
                    // to another app.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the HUD opened in updateWebContent; onReceivedError does the same so
                    // an error does not leave it showing.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                }
            });
        }
        updateWebContent(url);
    }

    private void getState(String url) {
        // activeid is the text after "clubaid=" up to the next "&" after it, or the end of the URL.
        // For "...clubaid=12&status=1", that gives "12".
        int idStart = url.indexOf("clubaid") + "clubaid".length() + 1;
        int idEnd = url.indexOf("&", idStart);
        activeid = url.substring(idStart, idEnd < 0 ? url.length() : idEnd);
        // Only the single character after "status=" is kept, so "status=1" gives "1" and
        // "status=12" also gives "1".
        join = url.substring(url.indexOf("status") + "status".length() + 1, url.indexOf("status") + "status".length() + 2);
    }

    private void updateWebContent(String url) {
        // Offline, nothing is loaded and no loading HUD is opened, so no page callback has to
        // close one.
        if (!NetworkUtils.isConnected()) {
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(this, "网络不可用");
            return;
        } else {
            SimpleHUD.showLoadingMessage(this, "加载中...", true);
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
        }

        // The WebView only loads a non-empty URL.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            this.finish();
        } else if (v.getId() == R.id.iv_right) {
            // The destination receives the values as "clubaid" and "join".
            ARouter.getInstance().build("/activity/ClubCheckActivity").withString("clubaid", activeid)
                    .withString("join", join)
                    .navigation();
        }
    }
}
