/*
 * Shows a club area page, loaded from the "nextPageUrl" extra, in a WebView and turns certain page
 * links into app actions. The WebViewClient sends map links to TwoStairsActivity, tel: links to
 * the dialer, and finishPage links to closing the screen. The page can also close the screen by
 * calling control.finishPage(). The loading HUD shown by updateWebContent is closed when the page
 * finishes or fails.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.activity.TwoStairsActivity;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;

public class ClubAreaDetailActivity extends RootActivity {

    private WebView mWebView;
    private TextView noMessage;
    private String nextPageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_area_detail);
        MainService.addActivity(this);
        // initWebView needs the WebView from initView and the URL from initData, and it starts the
        // load.
        initView();
        initData();
        initWebView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mWebView = (WebView) findViewById(R.id.club_apply_webView);
        noMessage = (TextView) this.findViewById(R.id.default_background_gray_text);
    }

    /**
     * 获取传递过来的nextPageUrl链接
     */
    private void initData() {
        // If this is null or empty, updateWebContent shows the placeholder instead of loading.
        nextPageUrl = getIntent().getStringExtra("nextPageUrl");
    }

    /**
     * 初始化webview
     */
    @SuppressLint({"SetJavaScriptEnabled", "SdCardPath"})
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示小窗口
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        ws.setBuiltInZoomControls(true);// 设置显示缩放按钮
        ws.setSupportZoom(false);// 不支持缩放
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不加载缓存内容
        ws.setSavePassword(true);
        ws.setSaveFormData(true);// 保存表单数据
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);// 启用地理定位
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());// 设置定位的数据库路径
        ws.setDomStorageEnabled(true);// 开启本地DOM存储
        // Registers JsInteration as window.control for page scripts.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                /**
                 * 做url 拦截，进行相应的跳转
                 */
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean ifIntercept = false;
                    if (!TextUtils.isEmpty(url) && url.contains("Map/map")) {//导航地图
                        Intent intent = new Intent(ClubAreaDetailActivity.this, TwoStairsActivity.class);
                        intent.putExtra("fromWhere", "ClubAreaDetailActivity");//启动TwoStairsActivity后返回的
                        intent.putExtra("url", url);
                        startActivity(intent);
                        ifIntercept = true;
                    } else if (url.startsWith("tel:")) {//拨打电话
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        ifIntercept = true;
                    }else if (!TextUtils.isEmpty(url) && url.contains("finishPage")){
                        ClubAreaDetailActivity.this.finish();
                        ifIntercept = true;
                    }

                    return ifIntercept;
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
                    // On a load error the page is swapped for the gray placeholder text.
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            });
        }
        updateWebContent(nextPageUrl);
    }

    /**
     * @param url 显示webview，并加载页面
     */
    public void updateWebContent(String url) {
        if (url != null && !url.equals("")) {
            if (!NetUtils.checkNetWorkStatu(LorreroApplication.getContext())) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            } else {
                // The HUD stays up until onPageFinished or onReceivedError dismisses it.
                SimpleHUD.showLoadingMessage(this, "加载中...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            }
        } else {
            setNullUI();
        }
    }

    /**
     * 数据异常的样式
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);

    }

    /*
     * 供页面调用关掉当前页面的js接口
     * */
    public class JsInteration {

        @JavascriptInterface
        public void finishPage() {
            // Runs on a WebView background thread when the page calls control.finishPage().
            ClubAreaDetailActivity.this.finish();
            Log.e("club_area","调用了");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Releases the WebView after super.onDestroy has run.
            mWebView.destroy();
        }
        // The reference is nulled after super.onDestroy; a late WebView callback uses its own view.
        mWebView = null;
    }
}
