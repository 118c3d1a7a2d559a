/*
 * Shows a rule-description web page inside a WebView and lets the page call back into the app
 * through a JavaScript bridge named "control". onCreate binds the views, reads the page address
 * from the launching Intent, configures the WebView and passes the address to updateWebContent.
 * updateWebContent either shows a placeholder text or loads the page behind a loading HUD, which
 * the WebViewClient dismisses when loading ends or fails. The WebViewClient records each started
 * page URL in mPageUrl. The bridge's user-id and token methods compare that URL's scheme, host and
 * port with the rule URL before returning anything.
 */
package com.lorrero.dascom.module_community.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_community.R;

public class RuleDescriptionActivity extends BaseActivity implements View.OnClickListener {
    private TextView noMessage;
    private ImageView back2uppage;
    private String mRuleUrl;
    /**
     * Written on the UI thread in onPageStarted and read by bridge calls, which WebView runs on a
     * separate thread, so it is volatile and readers see the latest address.
     */
    private volatile String mPageUrl;
    private WebView mWebView;
    private Context mContext;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_desc);
        mContext = this;
        // Order matters: initWebView uses mWebView from initView and mRuleUrl from initData.
        initView();
        initData();
        initWebView();
    }

    private void initView() {
        StatusBarCompat.compat(this, 0);
        // This spacer view is resized to the real status bar height so the title bar sits below
        // the status bar after StatusBarCompat.compat.
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        // 获取到控件的布局参数
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvStatusBar.getLayoutParams();

        // 设置控件的大小
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT; // 宽度
        params.height = StatusBarCompat.getStatusBarHeight(mContext);// 高度

        // 将布局参数应用到控件
        tvStatusBar.setLayoutParams(params);
        mWebView = findViewById(R.id.club_rule_webView);
        noMessage = findViewById(R.id.default_background_gray_text);
        back2uppage = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        back2uppage.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        mRuleUrl = intent.getStringExtra("nextPageUrl");
        // The URL returned by Utils.addVersion is both the address that gets loaded and the
        // reference origin that isTrustedPage compares against.
        mRuleUrl = Utils.addVersion(mRuleUrl);
    }

    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Pages are fetched from the network rather than from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setJavaScriptEnabled(true);
        //支持地理位置
        webSettings.setGeolocationEnabled(true);
        // Geolocation data is stored in the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //开启localStorage
        webSettings.setDomStorageEnabled(true);
        // Page scripts reach the JsInteration methods as window.control.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            mWebView.setWebChromeClient(mWebChromeClient);
            // Registers the view with the Baidu statistics SDK, passing the same chrome client
            // that was just installed.
            StatService.trackWebView(this, mWebView, mWebChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load every navigated link itself, so links
                    // and redirects stay on this screen and each one passes through onPageStarted.
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                    // Every navigation, including redirects, replaces mPageUrl, and isTrustedPage
                    // reads this value.
                    mPageUrl = url;
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the loading HUD that updateWebContent opened.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Also closes the HUD on failure, so it does not stay on screen when the page
                    // cannot load.
                    SimpleHUD.dismiss();
                }
            });
        }
        updateWebContent(mRuleUrl);
    }

    /**
     * 供H5页面调用的接口类
     */
    public class JsInteration {
        /**
         * html的宿主app提供自己的UserID，非html5用户自己ID
         */
        @JavascriptInterface
        public String toH5UserId() {
            // Returns an empty string instead of the id when the current page's origin differs
            // from the rule URL's origin.
            if (!isTrustedPage()) {
                return "";
            }
            return String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        }

        /**
         * html的宿主app提供自己的UserToken
         */
        @JavascriptInterface
        public String toH5UserToken() {
            if (!isTrustedPage()) {
                return "";
            }
            // The same origin check guards the access token.
            return Config.ACCESSTOKEN;
        }

        /**
         * html的宿主app提供自己的版本号，非html5应用版本号
         */
        @JavascriptInterface
        public String toH5ClientVersion() {
            return Config.CLIENTVERSION;
        }

        @JavascriptInterface
        public void forward(String request) {

        }

        /**
         * 跳微信小程序
         * @param parm 小程序页面path
         */
        @JavascriptInterface
        public void jumpWeChatProgram(String parm) {
            String WECHAT_APP_ID = Constants.WECHAT_APP_ID;//appId
            String WECHAT_APP_MINI_ID = Constants.WECHAT_APP_MINI_ID;//原始ID
            //判断是否安装
            if (Utils.isWeixinAvilible(mActivity)) {
                // Opens the release build of the mini program whose original id is
                // WECHAT_APP_MINI_ID, through an API object created with the app's WeChat app id.
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, WECHAT_APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = WECHAT_APP_MINI_ID; // 填小程序原始id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                // A null or empty path leaves req.path unset.
                if (parm != null && !TextUtils.isEmpty(parm)) {
                    req.path = parm;
                }
                api.sendReq(req);
            } else {
                // Without WeChat installed, only a notice is shown and nothing is launched.
                SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端");
            }
        }
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if(tv_title != null && view != null && view.getUrl() != null){
                if(!view.getUrl().contains(title)){
                    tv_title.setText(title);
                }
            }
        }
    };

    private boolean isTrustedPage() {
        String page = mPageUrl;
        if (page == null || mRuleUrl == null) {
            return false;
        }
        Uri current = Uri.parse(page);
        Uri trusted = Uri.parse(mRuleUrl);
        return trusted.getHost() != null
                && TextUtils.equals(current.getScheme(), trusted.getScheme())
                && trusted.getHost().equalsIgnoreCase(current.getHost())
                && current.getPort() == trusted.getPort();
    }

    /**
     * Hides the WebView and shows the gray placeholder text.
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    public void updateWebContent(String url) {
        // A null or empty address goes straight to the placeholder and leaves its text as set in
        // the layout.
        if (url == null || url.equals("")) {
            setNullUI();
            return;
        }
        // When offline, no load is attempted, and the placeholder shows a network-unavailable
        // message along with a short HUD notice.
        if (!NetworkUtils.isConnected()) {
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
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow has this listener, and tapping it closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
