/*
 * Shows a blood sugar or glycated hemoglobin analysis web page whose URL comes from the launching
 * intent's "nextPageUrl" extra. The "from" extra picks the title. onCreate runs its setup steps in
 * a fixed order: views are found, intent data is read, and only then is the WebView configured and
 * loaded. The page's script can call a bridge object named "control" to open
 * AddBodyRecordActivity. When that screen returns result code 1234 with "isChanged" set, the same
 * URL is loaded again.
 */
package com.lorrero.dascom.module_health.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

/**
 * 血糖/糖化血红蛋白分析页
 */

public class BloodSugarAnalyseActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private WebView mWebView;
    /**
     * Read once in initData, then reused for the first load, for reloads after a record changes,
     * and as the reference URL passed to Utils.openOtherSite.
     */
    private String nextPageUrl;
    private TextView noMessage;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_record);
        // Order matters: initView must find tv_title before initData sets it, and initData must
        // fill nextPageUrl before initWebView loads it.
        init();
        initView();
        initData();
        initWebView();//设置WebView属性,加载数据
    }

    /**
     * Sizes the placeholder view to the status bar height so the layout starts below the bar once
     * StatusBarCompat makes it immersive. The cast assumes the placeholder sits inside a
     * LinearLayout.
     */
    private void init() {
        //1、设置沉浸
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        //2、给statusBar_view设置高度
        TextView status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        status_bar.setLayoutParams(layoutParams);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);

        mWebView = (WebView) findViewById(R.id.wv_article_details);
        noMessage = (TextView) findViewById(R.id.tv_networkState);
    }

    private void initData() {
        Intent intent = getIntent();
        nextPageUrl = intent.getStringExtra("nextPageUrl");

        from = intent.getStringExtra("from");
        // "1" gives the blood sugar title; any other value gives the glycated hemoglobin title,
        // including a missing extra, since "1".equals(null) is false.
        if("1".equals(from)){
            tv_title.setText("血糖分析");
        }else{
            tv_title.setText("糖化血红蛋白分析");
        }

    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);//启用设备缓存

        final WebSettings settings = mWebView.getSettings();

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setBuiltInZoomControls(true);
        //不支持缩放
        settings.setSupportZoom(false);
        // Together with overview mode, the wide viewport fits the page's width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//按概览模式加载页面
        // With caching off, every load, including the reload after a body record changes, fetches
        // fresh content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        settings.setSavePassword(true);//支持密码保存
        settings.setSaveFormData(true);//支持保存数据

        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);

        // Page script reaches JsInteration as window.control, for example
        // control.setBodyRecord(name).
        mWebView.addJavascriptInterface(new JsInteration(), "control");


        if (mWebView != null) {
            WebChromeClient webChromeClient = new WebChromeClient();


            mWebView.setWebChromeClient(webChromeClient);
            // The same chrome client set on the WebView is handed to StatService, so page
            // statistics follow this WebView.
            StatService.trackWebView(this, mWebView, webChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(BloodSugarAnalyseActivity.this, url, nextPageUrl)) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the loading HUD shown in updateWebContent.
                    SimpleHUD.dismiss();
                }


                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // On a load error the WebView is hidden and the fallback text view is shown,
                    // with whatever text it already has.
                    view.setVisibility(android.view.View.GONE);
                    noMessage.setVisibility(View.VISIBLE);

                }

            });

        }
        updateWebContent(nextPageUrl);

    }

    /***
     * 根据nextPageUrl，加载webview的页面
     */
    public void updateWebContent(String nextPageUrl) {
        // A null or empty URL skips loading and shows the no-data view instead.
        if (nextPageUrl != null && !nextPageUrl.equals("")) {
            // When offline, the fallback message is shown and the method returns without calling
            // loadUrl.
            if (!NetworkUtils.isConnected()) {
                mWebView.setVisibility(android.view.View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(BloodSugarAnalyseActivity.this, "网络不可用");
                return;
            }
            // This HUD stays up until onPageFinished or onReceivedError dismisses it.
            SimpleHUD.showLoadingMessage(BloodSugarAnalyseActivity.this, "加载中...", true);
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(android.view.View.VISIBLE);
            mWebView.loadUrl(nextPageUrl);
        } else {
            setNullUI();//设置无数据页面
        }

    }

    public void setNullUI() {
        mWebView.setVisibility(android.view.View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }


    /**
     * 供网页JS调用，按部位名称打开添加身体记录页
     */
    public class JsInteration {

        /**
         * Called from page script on a WebView bridge thread, not the UI thread. Maps a body-part
         * name to a type code 1 to 6 and a default value. For example, "臀围" gives type 3 with
         * default 90; "胸围" keeps the initial 80 with type 1. An unknown name gives type 0 and
         * value 0.
         */
        @JavascriptInterface
        public void setBodyRecord(String typeName) {
            Log.e("yushan", "set:" + typeName);
            int type = 0;
            int value = 80;
            switch (typeName) {
                case "胸围":
                    type = 1;
                    break;
                case "腰围":
                    type = 2;
                    break;
                case "臀围":
                    type = 3;
                    value = 90;
                    break;
                case "上臂围":
                    type = 4;
                    value = 25;
                    break;
                case "大腿围":
                    type = 5;
                    value = 50;
                    break;
                case "小腿围":
                    type = 6;
                    value = 35;
                    break;
                default:
                    value = 0;
                    break;
            }
            Intent intent = new Intent(BloodSugarAnalyseActivity.this, AddBodyRecordActivity.class);
            // Type and default value travel as strings, built with + "".
            intent.putExtra("type", type + "");
            intent.putExtra("defaultValue", value + "");
            intent.putExtra("typeName", typeName);

            // Request code 1233 is sent, but onActivityResult checks only the result code.
            BloodSugarAnalyseActivity.this.startActivityForResult(intent, 1233);
        }


    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            this.finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the child screen returns 1234 and reports isChanged as true; any other
        // result leaves the page as it is.
        if (resultCode == 1234) {
            boolean booleanExtra = data.getBooleanExtra("isChanged", false);
            if (booleanExtra) {
                // 重新加载webview
                updateWebContent(nextPageUrl);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is stopped and the WebView destroyed before super.onDestroy, and the field
            // is cleared so nothing keeps using the destroyed view.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }


}
