/*
 * Loads the URL from the "nextPageUrl" intent extra into a WebView under the title "体型分析".
 * onCreate runs init, initView, initData and initWebView in that order. initWebView needs the
 * views from initView and the URL from initData, and it starts the load at its end. When offline,
 * when the URL is empty or when a load error is reported, the WebView is hidden and the noMessage
 * text is shown. Page script can call control.quxiaobm(), which only writes a log line.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

public class BodyAnalyseActivity extends BaseActivity implements View.OnClickListener{
    private WebView mWebView;
    private String nextPageUrl,picPath;
    private int mStatusBarHeight;
    private TextView mTvStatusBar,tv_title,noMessage;
    private ImageView iv_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_article);
        init();
        initView();
        initData();
        initWebView();
    }
    private void init(){
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = mStatusBarHeight;
        // The changed params are set back on the spacer so it takes the status bar's height.
        mTvStatusBar.setLayoutParams(layoutParams);
    }
    private void initView() {
        iv_back=(ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title=findViewById(R.id.tv_title);
        tv_title.setText("体型分析");
        mWebView = (WebView) this.findViewById(R.id.wv_article_details);
        noMessage = (TextView) this.findViewById(R.id.tv_networkState);
    }
    private void initData(){
        nextPageUrl=  getIntent().getStringExtra("nextPageUrl");
    }
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ws.setBuiltInZoomControls(true); //缩放网页(缩放控制器)
        ws.setSupportZoom(false); //缩放网页(双击网页)
        ws.setUseWideViewPort(true);//影响视窗大小，网页自适应屏幕
        ws.setLoadWithOverviewMode(true);//设置WebView是否使用概览模式加载界面 1、优先级小于setUseWideViewPort(boolean)，只有当UseWideViewPort(boolean)为true时才有用 2、网页总是以适合WebView的大小显示，不需要手动双击缩放的模式
        // With no cache, every visit fetches the page from the network.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置 缓存模式
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);//支持js
        ws.setGeolocationEnabled(true); // 启用地理定位
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        ws.setDomStorageEnabled(true);
        // The page reaches JsInteration as the global object "control".
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            final WebChromeClient mWebChromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(mWebChromeClient);
            StatService.trackWebView(this, mWebView, mWebChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(BodyAnalyseActivity.this, s, nextPageUrl)) {
                        return true;
                    }
                    return false;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    SimpleHUD.dismiss();
                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            });
        }
        updateWebContent(nextPageUrl);
    }

    /**
     * Unlike the blood-fat screen, the loading HUD is shown only when a load actually starts. An
     * empty URL shows the empty state, and offline shows a retry text.
     */
    public void updateWebContent(String url) {
        if (url != null && !url.equals("")) {
            if (!NetworkUtils.isConnected()) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            } else {
                SimpleHUD.showLoadingMessage(this, "加载中...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            }
        } else {
            setNullUI();
        }
    }
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==R.id.iv_back){
            finish();
        }

    }
    //实现js调用安卓
    public class JsInteration {
        @JavascriptInterface
        public void  quxiaobm(){
            Log.e("yushan","quxiaobm");
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy. The field is then nulled so
            // nothing later uses the destroyed view.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }
}
