/*
 * Shows a club area page from the nextPageUrl extra in a WebView and gives its script a "control"
 * bridge for closing the page, reading the user id, token and client version, and opening a WeChat
 * mini program. Navigation is filtered in shouldOverrideUrlLoading. Map links are swallowed, tel:
 * links go to a dialer, finishPage links close the activity, and other links may be sent outside
 * by Utils.openOtherSite. updateWebContent checks the URL and the network before loading, and the
 * client callbacks swap between the page and the fallback text.
 */
package com.lorrero.dascom.module_community.club.activity;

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

public class ClubAreaDetailActivity extends BaseActivity {
    private WebView mWebView;
    private TextView noMessage;
    private String nextPageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_area_detail);
        // initView and initData must come before initWebView, which uses both views and loads
        // nextPageUrl right after setting the bridge and clients.
        initView();
        initData();
        initWebView();
    }

    private void init() {
        StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.club_apply_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
    }

    private void initData() {
        nextPageUrl = getIntent().getStringExtra("nextPageUrl");
    }

    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings settings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存：
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Geolocation permission data is kept under the app's private database directory.
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new JsInteration(), "control");     //注入JS交互方法 && 参数为时JS交互时的方法名

        if (mWebView != null) {
            WebChromeClient chromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(chromeClient);
            StatService.trackWebView(this, mWebView, chromeClient);
            mWebView.setWebViewClient(new WebViewClient() {    //网页交互

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the HUD shown in updateWebContent.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true keeps the WebView from loading the URL, so a URL containing
                    // Map/map is dropped entirely. This check runs first, so it wins over the tel:
                    // and finishPage cases.
                    if (!TextUtils.isEmpty(url) && url.contains("Map/map")) {
                        return true;

                    } else if (url.startsWith("tel:")) {
                        // tel: links are handed to whichever app handles ACTION_VIEW for them.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (!TextUtils.isEmpty(url) && url.contains("finishPage")) {
                        // A finishPage URL closes the activity, just as the finishPage bridge
                        // method does.
                        finish();
                        return true;
                    } else {
                        // a link or redirect to another site opens outside, away from the bridge
                        if (Utils.openOtherSite(ClubAreaDetailActivity.this, url, nextPageUrl)) {
                            return true;
                        }
                        // Returning false lets the WebView load the URL itself.
                        return false;
                    }
                }
            });
        }
        updateWebContent(nextPageUrl);

    }

    /**
     * A null or empty url shows the blank state. Without network, a notice appears in both the
     * text view and a HUD. Otherwise the loading HUD stays until the page finishes or fails.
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
        } else {//无数据时显示的界面
            setNullUI();
        }
    }

    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Bridge exposed to page script as control. Its methods are called on a WebView background
     * thread, so the notice in jumpWeChatProgram is posted to the UI thread.
     */
    public class JsInteration {
        @JavascriptInterface
        public void finishPage() {//关闭当前页面
            finish();
            Log.e("yushan", "调用了");
        }

        @JavascriptInterface
        public String toH5UserId() {
            return String.valueOf(LoginInfoSp.getInstance(ClubAreaDetailActivity.this.mActivity).getUserId());
        }

        @JavascriptInterface
        public String toH5UserToken() {
            return Config.ACCESSTOKEN;
        }

        @JavascriptInterface
        public String toH5ClientVersion() {
            return Config.CLIENTVERSION;
        }

        /**
         * Opens the release build of the configured mini program, at path when path is non-empty;
         * otherwise the request's path stays unset.
         */
        @JavascriptInterface
        public void jumpWeChatProgram(String path) {
            String APP_ID = Constants.WECHAT_APP_ID;
            String APP_Mini_ID = Constants.WECHAT_APP_MINI_ID;
            if (Utils.isWeixinAvilible(mActivity)) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = APP_Mini_ID;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;  //0：代表小程序的正式版，1：代表开发版，2：代表测试版
                if (path != null && !TextUtils.isEmpty(path)) {
                    req.path = path;
                }
                msgApi.sendReq(req);
            } else {
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端"));
            }
        }
    }
}
