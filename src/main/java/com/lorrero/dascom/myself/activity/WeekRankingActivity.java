/*
 * Shows the signed-in user's weekly friend ranking, a web page built from the user id and loaded
 * into a WebView. While a page loads, a progress dialog shows and touch on the WebView is disabled
 * until the page finishes. No network, or a load that times out, swaps the WebView for a tappable
 * retry message. StatService records the page between onResume and onPause. Both the back key and
 * the top-left button close the screen directly, without stepping through web history.
 */
package com.lorrero.dascom.myself.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;

/**
 * <好友周排名>
 */
public class WeekRankingActivity extends RootActivity implements View.OnClickListener {
    /** 日志标签 */
    public static final String TAG = "WeekRankingActivity";
    /** 网络不可用时，网页无法加载，提示是否可用,且提示可点 */
    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
    /** 网络连通但是响应慢，提示重试 */
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
    private WebView webView;
    private String url;
    /**
     * Read once in onCreate, before initWebView builds the URL from it.
     */
    private int userid;
    private TextView tv_networkState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_ranking);
        MainService.addActivity(this);
        // Must be set before initWebView runs, because the URL embeds this id.
        userid = LoginUser.getInstance(this).getUserid();
        initView();
        initWebView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls are matched by page name, so this string must stay identical to
        // the one in onPause.
        StatService.onPageStart(this, "好友周排名");
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "好友周排名");
    }

    /**
     * <初始化用户控件控件>
     */
    private void initView() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("好友周排名");
        ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
        iv_communicate.setVisibility(View.GONE);
        ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setVisibility(View.GONE);
        ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);
        //网络状态
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);
    }

    /**
     * <初始化WebVeiw>
     */
    private void initWebView() {
        String path = getResources().getString(R.string.lorrero_php);
        // For example, user id 42 gives path + "FriendRank/index/userid/42". The base comes from
        // lorrero_php, not from the help-server string.
        url = path + "FriendRank/index/userid/" + userid;
        LogC.d(TAG, "好友周排名=====URL地址：" + url);
        webView = (WebView) findViewById(R.id.rank_WebView);
        WebSettings webSettings = webView.getSettings();
        // 设置WebView是否支持与JavaScript的交互
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // Offline, nothing loads and the retry message shows at once.
        if (HttpApi.isNetworkAvailable(this)) {
            webView.loadUrl(url);
        } else {
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            tv_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        }
        webView.setWebViewClient(new MyWebViewClient());
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //耗时等待时，显示进度对话框
            SimpleHUD.showLoadingMessage(WeekRankingActivity.this, R.string.loading, true);
            //加载页面时，禁用webview的点击事件
            webView.setEnabled(false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            // Restores touch input, which was switched off when the page started.
            webView.setEnabled(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogC.v(TAG, "onReceivedError" + errorCode);
            // Only a timeout shows the retry message; other error codes are just logged.
            if (errorCode == WebViewClient.ERROR_TIMEOUT) {
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                tv_networkState.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // loadUrl already opened the link here; returning true keeps the WebView from loading it
            // again.
            return true;
        }
    }

    // 按返回键时关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // There is no web-history step here. Returning false lets the default back handling run as
        // well.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish();
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            //网络不可用加载不出来时的界面
            case R.id.tv_networkState:
                // Restores the WebView first, then hides it again if there is still no network.
                tv_networkState.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                if (HttpApi.isNetworkAvailable(this)) {
                    webView.loadUrl(url);
                } else {
                    webView.setVisibility(View.GONE);
                    tv_networkState.setVisibility(View.VISIBLE);
                    tv_networkState.setText(NETWORK_NOT_USER);
                }
                break;
        }
    }

}
