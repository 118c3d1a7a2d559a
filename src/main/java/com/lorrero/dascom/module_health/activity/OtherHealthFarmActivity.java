/*
 * Shows a health-farm page in a WebView, with the URL from the "nextPageUrl" extra and the title
 * from "nextPage", and adds itself to ViewManager's farm activity list. onCreate looks up the
 * views, reads the intent and the stored user id, configures the WebView, and then loads through
 * updateWebContent, which chooses between the empty view, an offline message, and a spinner plus
 * load. The spinner is dismissed by onPageFinished or onReceivedError. JavaScript is on while file
 * access is off, and page scripts can close this screen through control.finishPage().
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

public class OtherHealthFarmActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tv_title;
    private ImageView iv_right;
    private WebView mWebView;
    private TextView noMessage;

    private int userid;
    private String healthFarmUrl;//健康农场连接
    private String healthFarmVersion;//健康农场版本

    private String pageUrl;
    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_farm);
        //设置沉浸式状态栏以及状态栏颜色
        setStatusBarColor(R.id.tv_status_bar, 0);
        // Uses the same list that OpenHealthFarmActivity adds itself to.
        ViewManager.getInstance().addFarmActivity(this);
        initView();
        initData();
        initWebView();
        // The load runs only after initWebView has set the clients, so its callbacks reach them.
        updateWebContent(pageUrl);
    }

    private void initView(){

        mWebView= (WebView) findViewById(R.id.club_apply_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherHealthFarmActivity.this.finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    private void initData() {
        // The stored user id from LoginInfoSp.
        userid = LoginInfoSp.getInstance(OtherHealthFarmActivity.this).getUserId();

        // Either extra may be missing: a null URL leads to the empty view, and a null title shows
        // empty text.
        pageUrl    =getIntent().getStringExtra("nextPageUrl");
        pageTitle = getIntent().getStringExtra("nextPage");
        tv_title.setText(pageTitle);
    }

    /**
     * 使用webView加载网页
     */
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings settings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);  //滚动条风格，为0就是不给滚动条一点空间
        // Together with the two lines after it and setAllowFileAccess(false) below, this stops
        // pages and their scripts from reading local files.
        settings.setAllowUniversalAccessFromFileURLs(false);//设置是否允许通过 file url 加载的 Javascript 读取其他的本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Every load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);// 保存表单数据
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);//启用地理定位
        // The geolocation database is kept in the app's private "database" directory.
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setAllowFileAccess(false);   //设置webview不可访问file协议的文件
        //将控制接口暴露给JavaScript脚本
        mWebView.addJavascriptInterface(new JsInteration(), "control");

        if (mWebView != null) {
            // web浏览器的驱动，帮助WebView处理各种通知、请求事件
            WebChromeClient mWebChromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(mWebChromeClient);
            // The same chrome client is given to StatService.trackWebView, so statistics tracking
            // is attached to this WebView and client.
            StatService.trackWebView(this, mWebView, mWebChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {  //Web视图
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(OtherHealthFarmActivity.this, url, pageUrl)) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Dismisses the spinner shown by updateWebContent once the page is done.
                    SimpleHUD.dismiss();

                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // On a load error the WebView is hidden and noMessage is shown with whatever
                    // text it already holds.
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    // 添加相关的url到WEBVIEW对象
    public void updateWebContent(String url) {
        // A null or empty URL shows the empty view and no spinner.
        if (url == null || url.equals("")) {
            setNullUI();
            return;
        }
        // Offline: no load is tried; the WebView is hidden and the retry message is shown in the
        // view and as a HUD message.
        if (!NetworkUtils.isConnected()) {
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(this, "网络不可用");
            return;
        }
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        // Clears any earlier empty or offline state before loading.
        noMessage.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    /**
     * 设置空显示
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // initView assigns mWebView, so it is non-null here; it is stopped, destroyed and then
        // nulled.
        mWebView.stopLoading();
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    public class JsInteration {
        //结束界面
        @JavascriptInterface
        public void finishPage() {
            // Closes this screen when the page script calls control.finishPage(), then writes a
            // log line.
            finish();
            Log.e("webjs", "调用了");
        }
    }

}
