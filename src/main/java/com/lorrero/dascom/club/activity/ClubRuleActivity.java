/*
 * Shows a rule page loaded in a WebView from the ruleurl extra, with a gray text view standing in
 * when there is no url or no network. onCreate binds the views, reads the url, then configures the
 * WebView before the single load in updateWebContent. A loading HUD shown just before loadUrl is
 * dismissed by the WebViewClient when the page finishes or fails, so the HUD and the client
 * callbacks work as a pair.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;

/**
 * 规则说明页面
 */
public class ClubRuleActivity extends RootActivity implements View.OnClickListener {

    private TextView title, noMessage;
    private WebView mWebView;
    private String ruleurl;
    private ImageView back2uppage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_rule);
        MainService.addActivity(this);
        initView();
        initData();
        initWebView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("规则说明");
        mWebView = (WebView) findViewById(R.id.club_rule_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        back2uppage = (ImageView) findViewById(R.id.back);
        back2uppage.setOnClickListener(this);
    }

    private void initData(){
        ruleurl = getIntent().getStringExtra("ruleurl");
    }
    //----webview部分
    @SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" }) private void initWebView(){
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //显示放大缩小提示
        ws.setBuiltInZoomControls(true);
        //不支持缩放
        ws.setSupportZoom(false);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        //指定支持JavaScript
        ws.setJavaScriptEnabled(true);
        //启用地理定位
        ws.setGeolocationEnabled(true);
        //设置定位的数据库路径
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //启用DOM存储
        ws.setDomStorageEnabled(true);
        // Registers JsInteration under the name control, so scripts in the page can call
        // control.forward(message).
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if(mWebView != null){
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    // Returning false lets this WebView load each link itself instead of handing
                    // it to another app.
                    return false;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the loading HUD opened in updateWebContent.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Also closes the HUD on a load error, so it does not stay on screen when the
                    // page fails.
                    SimpleHUD.dismiss();
                }
            });
        }
        updateWebContent(ruleurl);
    }

    public void updateWebContent(String url){
        // A null or empty url shows the empty view without a HUD or load.
        if (null == url || "".equals(url)){
            setNullUI();
        } else {
            // Offline, the WebView is hidden and the gray text shows a retry message instead of
            // attempting the load.
            if (!NetUtils.checkNetWorkStatu(LorreroApplication.getContext())) {
                //网络不可用
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(ClubRuleActivity.this,"网络不可用");
            } else {
                // The HUD is shown before loadUrl and is dismissed by onPageFinished or
                // onReceivedError.
                SimpleHUD.showLoadingMessage(ClubRuleActivity.this, "加载中...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            }
        }
    }

    /** UI设置 */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                ClubRuleActivity.this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before super.onDestroy, and the field is cleared after it.
            mWebView.destroy();
        }
        super.onDestroy();
        mWebView = null;
    }
    /**
     * java与js通信接口
     */
    public class JsInteration {
        @JavascriptInterface
        public void forward(String message) {
        }
    }
}
