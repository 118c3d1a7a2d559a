/*
 * Shows the user's daily ranking as a web page in a WebView and sends taps on entries to a detail
 * screen. onCreate sets up the views and WebView settings, then updateWebContent either loads the
 * ranking page for the userId extra or, when offline, hides the WebView and shows a message. The
 * WebViewClient intercepts links whose decoded URL contains clickdate and hands them to
 * RankingInfoActivity under the DECODE_URL extra; other links stay in the WebView. The loading HUD
 * shown before a load is closed when the page finishes or fails.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 每日排行榜
 */
public class EveryDayRankingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 返回
     */
    private ImageView ivBack;
    private TextView noMessage;
    private WebView mWebView;
    /**
     * 设置
     */
    private ImageView iv_rank_setting;
    private ImageView leftImageView;
    private static final String TAG = "EveryDayRankingActivity";
    /**
     * Extra key for the decoded detail URL; RankingInfoActivity reads the same string literal, so
     * the two values must stay equal.
     */
    public static final String URL = "DECODE_URL";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        setStatusBarColor(R.id.tv_status_bar, 0);
        initWebView();

    }

    private void initWebView() {


        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        iv_rank_setting = (ImageView) findViewById(R.id.iv_rank_setting);
        iv_rank_setting.setOnClickListener(this);

        mWebView = (WebView) findViewById(R.id.ranking);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings s = mWebView.getSettings();
        s.setBuiltInZoomControls(true);
        s.setSupportZoom(false);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        // With caching off, every visit fetches the page from the network instead of reusing a
        // stored copy.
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

            mWebView.setWebChromeClient(new WebChromeClient());

            // make sure to set a WebViewClient on mWebView,
            // or else going to a link will launch the native web browser.

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        // The URL is decoded first so an encoded marker still matches; for example
                        // .../detail%3Fclickdate%3D3 decodes to .../detail?clickdate=3, which
                        // contains clickdate and opens the detail screen. Returning true stops the
                        // WebView from also navigating; returning false lets it load the link
                        // itself, including when decoding throws.
                        if (!url.isEmpty()) {
                            String decode_url= URLDecoder.decode(url, "UTF-8");
                            if(decode_url.contains("clickdate")){
                                Intent intent = new Intent(EveryDayRankingActivity.this, RankingInfoActivity.class);
                                intent.putExtra(URL, decode_url);
                                startActivity(intent);

                                return true;
                            }

                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the loading HUD shown by updateWebContent; onReceivedError does the
                    // same so a failed load does not leave it on screen.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                }

            });
        }
        updateWebContent();
    }

    /**
     * 更新页面
     */
    private void updateWebContent() {
        // Offline: the page is hidden, the message is shown and no load starts, so no loading HUD
        // is opened.
        if (!NetworkUtils.isConnected()) {
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(EveryDayRankingActivity.this, "网络不可用");
            return;
        } else {
            SimpleHUD.showLoadingMessage(EveryDayRankingActivity.this, "加载中...", true);
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);

            // The user id comes from the launching intent's userId extra and is 0 when that extra
            // is absent.
            String url = "https://wap.dailyrank.example/NewApp/App/Api/index.php/DailyRank/index/userid/"+getIntent().getIntExtra("userId",0);

            mWebView.loadUrl(url);

        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_back) {
            // Back closes this screen; the settings button opens RankSettingActivity without
            // waiting for a result, and nothing here reloads the page when it returns.
            finish();
        } else if (id == R.id.iv_rank_setting) {

            Intent intent = new Intent(this, RankSettingActivity.class);
            startActivity(intent);

        }

    }
}
