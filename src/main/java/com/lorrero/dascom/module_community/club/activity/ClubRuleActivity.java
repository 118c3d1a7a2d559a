/*
 * Shows a rule page in a WebView for the URL passed as the "ruleurl" intent extra. onCreate runs
 * four steps in a fixed order: the status-bar spacer, the view lookup, reading the extra, and then
 * WebView setup, which ends by loading that URL through updateWebContent. A loading HUD is raised
 * before each load and dismissed when the page finishes or fails. Page script can call into the
 * app through a JavaScript bridge registered as "control", which hands out login data and can
 * launch a WeChat mini program.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ClubRuleActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private WebView mWebView;
    private TextView noMessage;
    private String ruleurl;
    private ImageView back2uppage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_activity_club_rule);
        // initView must run before initWebView because initWebView uses the WebView and the
        // empty-state text it looks up, and initData must also run first because the load reads
        // ruleurl.
        init();
        initView();
        initData();
        initWebView();
    }

    private void init() {
        //设置状态栏颜色融合
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        // The spacer TextView tv_status_bar is stretched to full width and given exactly the
        // status-bar height, so the title bar below it starts under the status bar.
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) this.findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(layoutParams);
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("规则说明");
        mWebView = (WebView) findViewById(R.id.club_rule_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        back2uppage = (ImageView) findViewById(R.id.back);
        back2uppage.setOnClickListener(ClubRuleActivity.this);
    }

    private void initData() {
        Intent intent = getIntent();
        // This is null when the extra is absent; updateWebContent then shows the empty state
        // instead of loading.
        ruleurl = intent.getStringExtra("ruleurl");
    }

    /**
     * 初始化WEBVIEW
     * 说明：将类Html文件和Java进行绑定，以实现点击事件的互相调用
     */
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ws.setBuiltInZoomControls(true);// 支持双指缩放
        ws.setSupportZoom(false);// 不支持缩放
        ws.setUseWideViewPort(true); // 支持高清样式
        ws.setLoadWithOverviewMode(true);// 支持正常大小浏览
        // Every load skips the HTTP cache, so the rule page is fetched fresh each time the screen
        // opens.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);// 设置保存表单数据
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);// 启用地理定位

        // 设置定位数据库路径
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

        // 设置开启DOM存储
        ws.setDomStorageEnabled(true);

        // 先将JS和Java代码绑定起来
        mWebView.addJavascriptInterface(new JsInteration(), "control");

        // The same WebChromeClient instance is set on the WebView and handed to
        // StatService.trackWebView, so statistics see the client the WebView actually uses.
        if (mWebView != null) {
            WebChromeClient client = new WebChromeClient();
            mWebView.setWebChromeClient(client);
            StatService.trackWebView(this, mWebView, client);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(ClubRuleActivity.this, url, ruleurl)) {
                        return true;
                    }
                    // Returning false lets the WebView load the URL itself inside this screen.
                    return false;
                }
            });
        }
        //加载url
        updateWebContent(ruleurl);
    }

    /**
     * Chooses one of three outcomes. A null or empty URL shows the empty state via setNullUI. No
     * network hides the WebView and shows an offline message. Otherwise a loading HUD is shown and
     * the URL is loaded, and the WebViewClient callbacks close the HUD.
     */
    public void updateWebContent(String bean) {
        if ((bean != null) && (!bean.equals(""))) {
            if (!NetworkUtils.isConnected()) {
                //没网
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            } else {
                SimpleHUD.showLoadingMessage(this, "加载中...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(bean);
            }
        } else {
            setNullUI();
        }
    }

    /**
     * This leaves noMessage with whatever text its layout gives it; only the offline branch of
     * updateWebContent sets text.
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Page script reaches these methods through the name "control", for example
     * control.toH5UserId(). The WebView calls them on a background thread, not on the UI thread.
     */
    public class JsInteration {
        /**
         * 与Js交互时用到的方法，在Js里直接调用的
         */
        @JavascriptInterface
        public String toH5UserId() {
            // Returns the stored login user id as a string for the page.
            return String.valueOf(LoginInfoSp.getInstance(mActivity).getUserId());
        }

        @JavascriptInterface
        public String toH5UserToken() {
            // Returns the access token and, in the next method, the client version, read straight
            // from Config at call time.
            return Config.ACCESSTOKEN;
        }

        @JavascriptInterface
        public String toH5ClientVersion() {
            return Config.CLIENTVERSION;
        }

        @JavascriptInterface
        public void forward(String url) {
            //不做处理
        }

        /**
         * 跳转微信小程序接口*/
        @JavascriptInterface
        public void jumpWeChatProgram(String url) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            String WECHAT_APP_ID_Str = Constants.WECHAT_APP_ID;//AppID
            String WECHAT_APP_MINI_ID_Str = Constants.WECHAT_APP_MINI_ID;//原始ID
            // The launch request is built and sent only when WeChat is installed. It always
            // targets the release build of the mini program whose ID comes from Constants.
            if (Utils.isWeixinAvilible(mActivity)) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, WECHAT_APP_ID_Str);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = WECHAT_APP_MINI_ID_Str; // 填小程序原始id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
                if (url != null && !TextUtils.isEmpty(url)){
                    req.path = url;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }
                api.sendReq(req);
            } else {
                // Showing the HUD is posted to the UI thread because bridge methods run off it.
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The HUD is dismissed and the WebView is stopped and destroyed before super.onDestroy.
        // The field is then nulled so the destroyed view is no longer referenced.
        SimpleHUD.dismiss();
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
