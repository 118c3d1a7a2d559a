/*
 * Shows one ranking detail page in a WebView, loading the URL passed in the DECODE_URL extra, and
 * offers a share popup. onCreate records the screen width, sizes the status-bar placeholder and
 * calls initView, which wires the buttons, configures the WebView and calls updateWebContent. The
 * title bar follows the page's title through mWebChromeClient, and every link opens inside this
 * WebView. The loading HUD opened before a load is closed when the page finishes or fails.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 排行榜详情
 */
public class RankingInfoActivity extends BaseActivity implements View.OnClickListener {

    private WebView mWebView;

    /**
     * 返回键
     */
    private ImageView leftImageView;

    private TextView noMessage;
    /**
     * 顶部标题栏
     */
    private TextView centerTextView;
    /**
     * 右键
     */
    private ImageView rightImageView;

    private Activity mActivity;

    /**
     * 底部弹窗
     */
    private ShareMenuPop shareMenuWindow;
    /**
     * Static, so it is shared by every instance; each onCreate overwrites it with the current
     * display width in pixels, which the share popup receives.
     */
    private static int mScreenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_info);
        mActivity = this;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;

        //状态栏
        StatusBarCompat.compat(RankingInfoActivity.this, 0);
        // The status-bar placeholder is stretched to the full width and given the status bar's
        // height; the cast needs its parent to be a RelativeLayout.
        TextView tvTitle = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = StatusBarCompat.getStatusBarHeight(RankingInfoActivity.this);
        tvTitle.setLayoutParams(lp);

        initView();
    }

    private void initView() {

        Intent intent = getIntent();

        // Same key as EveryDayRankingActivity.URL; the value was already URL-decoded there.
        String decode_url = intent.getStringExtra("DECODE_URL");

        mWebView = (WebView) findViewById(R.id.ranking_info);
        leftImageView = (ImageView) findViewById(R.id.iv_back);
        rightImageView = (ImageView) findViewById(R.id.iv_right);
        centerTextView = (TextView) findViewById(R.id.tv_title);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);

        leftImageView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);


        mWebView.setDrawingCacheEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings s = mWebView.getSettings();
        s.setBuiltInZoomControls(true);
        s.setSupportZoom(false);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setSavePassword(true);
        s.setSaveFormData(true);
// enable navigator.geolocation
        s.setJavaScriptEnabled(true);
        s.setGeolocationEnabled(true);
        s.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //启用 DOM Storage
        s.setDomStorageEnabled(true);

        if (mWebView != null) {

            // mWebChromeClient is a field initialiser, so it is built before onCreate runs even
            // though it is declared further down.
            mWebView.setWebChromeClient(mWebChromeClient);

            // make sure to set a WebViewClient on mWebView,
            // or else going to a link will launch the native web browser.

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false keeps every link inside this WebView, with no interception.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the HUD opened by updateWebContent; onReceivedError below does the
                    // same for failed loads.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                }

            });
        }
        updateWebContent(decode_url);
    }


    /**
     * 更新页面
     */
    private void updateWebContent(String url) {
        // Offline: hides the page, shows the message and returns before any load or loading HUD.
        if (!NetworkUtils.isConnected()) {
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(RankingInfoActivity.this, "网络不可用");
            return;
        } else {
            SimpleHUD.showLoadingMessage(RankingInfoActivity.this, "加载中...", true);
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            // A missing or empty extra starts no load.
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            }

        }
    }

    /**
     * 监听页面标题
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An empty page title falls back to a fixed heading for the real-time step ranking.
            if (TextUtils.isEmpty(title)) {
                title = "实时步数排行榜";
            }
            centerTextView.setText(title);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Back finishes the screen; the right button opens the share popup.
            finish();
        } else if (id == R.id.iv_right) {

            // The popup is built on the first tap only and reused afterwards; its map passes the
            // screen width and ShareWay 2.
            if (shareMenuWindow == null) {
                Map<String, Object> map = new HashMap<>();
                map.put("mScreenWidth", mScreenWidth);
                map.put("ShareWay", 2);
                shareMenuWindow = new ShareMenuPop(mActivity, map);
            }

            Window window = shareMenuWindow.getWindow();
            // Position, animation and cancelability are reapplied on every show, pinning the popup
            // to the bottom centre.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);

            shareMenuWindow.show();

        }
    }
}
