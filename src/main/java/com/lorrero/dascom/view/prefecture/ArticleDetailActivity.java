/*
 * Shows a web page whose title and address come from the launching intent, with a back button and
 * a tappable status message for network errors. A loading HUD covers each page load, and the
 * WebView stays disabled until the load finishes. When the network is unavailable at start or on
 * retry, or when a load times out, the WebView is hidden and the message is shown in its place.
 * Tapping the message tries the same url again.
 */
package com.lorrero.dascom.view.prefecture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;

public class ArticleDetailActivity extends Activity implements View.OnClickListener{
    public static final String TAG = ArticleDetailActivity.class.getSimpleName();
    private TextView tv_title, tv_networkState;
    private ImageView back;
    private String title;
    private String url;
    public final static String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
    public final static String NETWORK_NOT_USER = "网络不可用,请稍后重试";
    private WebView webView;
    private xWebChromeClient xwebchromeclient;
    /**
     * onCreate - Called when the activity is first created
     * 创建Activity -- 当Activity第一次被创建的时候回调用
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competeteamdetail);
        // Order matters: the title must be read before initView shows it, views must exist before
        // listeners are attached, and initWebView needs both url and tv_networkState.
        parseIntent();
        initView();
        setLisenter();
        initWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 将传来的intent进行读取，并存入对应数据类型
     */
    private void parseIntent() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
    }

    /**
     * 初始化view
     */
    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(title);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
    }

    /**
     * 设置监听事件
     */
    private void setLisenter() {
        back.setOnClickListener(this);
        tv_networkState.setOnClickListener(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "SdCardPath"})
    private void initWebView() {
        webView = (WebView) findViewById(R.id.wv_webView);
        WebSettings ws = webView.getSettings();
        ws.setBuiltInZoomControls(false);// 不使用内置缩放控件
        ws.setUseWideViewPort(true);// 支持viewport
        ws.setLoadWithOverviewMode(true);// 缩放内容以适应屏幕
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);// 启用地理定位
        // Geolocation data is stored in an app-private directory named database.
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        ws.setDomStorageEnabled(true);
        if (webView != null) {
            xwebchromeclient = new xWebChromeClient();
            webView.setWebChromeClient(xwebchromeclient);
            webView.setWebViewClient(new xWebViewClientent());
        }
        // 加载url内容，并在页面的webview中打开
        if (!HttpApi.isNetworkAvailable(this)) {
            // Dismisses any HUD still showing, since no page load will start and finish to close
            // it.
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            tv_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        }else {
            webView.loadUrl(url);
        }
    }

    /**
     * 设置点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Retry path: the message is hidden and the same url is reloaded.
            case R.id.tv_networkState:
                tv_networkState.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // If the network is still down, the views switch back and the message stays
                // visible for another tap.
                if (HttpApi.isNetworkAvailable(this)) {
                    webView.loadUrl(url);
                }else{
                    webView.setVisibility(View.GONE);
                    tv_networkState.setVisibility(View.VISIBLE);
                    tv_networkState.setText(NETWORK_NOT_USER);
                }
                break;
            default:
                break;
        }
    }

    // Web视图 网页视图的客户端
    private class xWebViewClientent extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads inside this WebView instead of leaving for another app; returning
            // true marks the navigation as handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            // Re-enables the WebView that onPageStarted disabled, so touches work again only after
            // the page is done.
            webView.setEnabled(true);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            SimpleHUD.showLoadingMessage(
                    ArticleDetailActivity.this,
                    R.string.loading, true);
            // Paired with the enable in onPageFinished; a load that never finishes leaves the
            // WebView disabled.
            webView.setEnabled(false);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 加载超时时显示点击重试的提示
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Every error is logged, but only a timeout swaps the page for the retry message;
            // other errors leave the WebView and HUD as they are.
            LogC.v(TAG, "onReceivedError" + errorCode);
            // -8 表示连接超时
            if (errorCode == -8) {
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                tv_networkState.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }
    }

    /**
     * Chrome client whose only override mirrors the page title.
     */
    public class xWebChromeClient extends WebChromeClient {
        private View xprogressvideo;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Sets the window title from the page; the tv_title text taken from the intent is left
            // unchanged.
            ArticleDetailActivity.this.setTitle(title);
        }
    }
}
