/*
 * Shows a health-farm web page in a WebView, loading the URL and title passed in the launching
 * Intent and reporting the page to StatService. onCreate first finds the views, then reads the
 * logged-in user id and the Intent extras, then sets up the WebView, its JavaScript bridge named
 * control and its clients, and only then loads the page. shouldOverrideUrlLoading routes three
 * kinds of link to native screens instead of loading them in place: another user's farm, recipe
 * pages and profile jumps. Page script can call the bridge to close this screen or every
 * registered farm screen, and closeFarm is debounced through the lastTime field.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

public class FarmFirstFloorActivity extends BaseActivity {
    private WebView mWebView;
    private TextView noMessage;
    private ImageView ivBack;
    private TextView tv_title;
    private ImageView iv_right;
    private String healthFarmUrl;
    private String healthFarmVersion;
    private String filePath;
    private String pageUrl;
    private String pageTitle;
    private int userid;
    private int code;
    /**
     * Time in milliseconds of the last accepted closeFarm call; it starts at 0, so the first call
     * is always accepted.
     */
    private long lastTime;
    /**
     * Minimum gap in milliseconds between accepted closeFarm calls.
     */
    private final static long minintervalTime = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_first_floor);
        setStatusBarColor(R.id.tv_status_bar,0);

        // Registers this screen in ViewManager's farm registry, the same registry whose
        // finishAllFarmActivity the closeFarm bridge call invokes.
        ViewManager.getInstance().addFarmActivity(this);

        // Views must be found first because initData writes the title into tv_title, and
        // initWebView must run before updateWebContent so the bridge and clients are in place when
        // the first page loads.
        initView();

        initData();

        initWebView();
        updateWebContent(pageUrl);
    }

    private void initView() {
        mWebView = findViewById(R.id.club_apply_webView);
        noMessage = findViewById(R.id.default_background_gray_text);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_title = findViewById(R.id.tv_title);
    }

    private void initData() {
        // The logged-in user's id, compared with the id in healthFarm links to tell the user's own
        // farm from someone else's.
        userid = LoginInfoSp.getInstance(this).getUserId();
        //传过来的页面名称和url
        pageUrl = getIntent().getStringExtra("nextPageUrl");
        pageTitle = getIntent().getStringExtra("nextPage");
        tv_title.setText(pageTitle);
    }

    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //缓存模式    不使用缓存
        webSettings.setSavePassword(true);//当加载的网页需要重新输入密码时,保存密码
        webSettings.setSaveFormData(true);//设置自动填充表格.
        webSettings.setJavaScriptEnabled(true);//启用js功能
        webSettings.setGeolocationEnabled(true);
        // Geolocation data is kept in the app's private directory named database.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //先启用DOM storage API功能.
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false); //设置不可访问文件

        // Page script reaches these methods as control.finishPage() and control.closeFarm();
        // onDestroy removes the bridge again.
        mWebView.addJavascriptInterface(new JsInteration(), "control");

        if (mWebView != null) {
            WebChromeClient webChromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(webChromeClient);
            StatService.trackWebView(this, mWebView, webChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    Log.e("FarmWeb",url);
                    // The text after the first '=' must be exactly a numeric user id. With userid
                    // 7, a link ending healthFarm?uid=42 splits into [..healthFarm?uid, 42], and
                    // because 42 differs from 7 the other-farm screen opens with
                    // ..healthFarm?uid=7&other=42. A link carrying 7 itself opens nothing, and
                    // returning true still keeps the current page.
                    if (url.contains("healthFarm")){
                        //不是本人的健康农场时打开他人农场页
                        String[] strings = url.split("=");
                        if(userid!=Integer.parseInt(strings[1])){
                            Intent intent = new Intent(FarmFirstFloorActivity.this, OtherHealthFarmActivity.class);
                            intent.putExtra("nextPageUrl",strings[0]+"="+userid+"&other="+strings[1]);
                            intent.putExtra("nextPage","TA的健康农场");
                            startActivity(intent);
                        }
                        return true;
                    }else if(url.contains("healthRecipe")){
                        //健康食谱
                        Intent intent = new Intent(FarmFirstFloorActivity.this, FarmSecondFloorActivity.class);
                        // The recipe URL goes unchanged to the second-floor screen, which loads it
                        // in its own WebView; returning true keeps this page where it is.
                        intent.putExtra("nextPageUrl",url);
                        intent.putExtra("nextPage","健康食谱");
                        startActivity(intent);
                        return true;
                    }else if(url.contains("jumptozhuanqu")){
                        // The query's first two parameters are expected to be the user id and then
                        // the nickname. For ..jumptozhuanqu?uid=5&name=Ann this yields userId 5
                        // and nickname Ann, and the profile route opens with those values.
                        String[] strings = url.split("\\?");
                        String[] split = strings[1].split("&");

                        String userId = split[0].split("=")[1];
                        String nickname = split[1].split("=")[1];
                        ARouter.getInstance().build("/path/PersonalMaterialActivity")
                                .withInt("chum",-1)
                                .withString("isFriend","no")
                                .withInt("userid", Integer.parseInt(userId))
                                .withString("nickname",nickname)
                                .withString("headpic","")
                                .withString("fromActivity","FarmFirstFloorActivity")
                                .navigation();
                        return true;
                    }
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(FarmFirstFloorActivity.this, url, pageUrl)) {
                        // True means the helper took the URL, so this WebView must not load it.
                        return true;
                    }
                    // Any other URL loads in this WebView as usual.
                    return false;
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    // Dismissing here pairs with the loading HUD that updateWebContent shows
                    // before each load.
                    super.onPageFinished(webView, s);
                    // 网页加载完成
                    SimpleHUD.dismiss();
                }

                // 网络加载错误
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // On a load error the HUD is closed and the WebView is swapped for the
                    // placeholder text; this path leaves the placeholder's text unchanged, since
                    // only the offline branch of updateWebContent sets it.
                    SimpleHUD.dismiss();
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    public void updateWebContent(String url) {
        // A null or empty URL shows the blank placeholder. With no network connection the offline
        // message is shown and nothing loads. Otherwise the placeholder is hidden and the loading
        // HUD stays up until onPageFinished or onReceivedError dismisses it.
        if (url != null && !url.equals("")) {
            if (!NetworkUtils.isConnected()) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
                return;
            }
            //加载url
            SimpleHUD.showLoadingMessage(this, "加载中...", true);
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);
        } else {
            setNullUI();
        }
    }

    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The bridge is removed and loading stopped before destroy, and the field is then cleared
        // to drop the reference to the destroyed view.
        if (mWebView != null) {
            mWebView.removeJavascriptInterface("control");
            mWebView.stopLoading();
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }

    /**
     * Methods that page script can call through the control object.
     */
    public class JsInteration {
        @JavascriptInterface
        public void finishPage() {
            // Closes only this screen.
            finish();
            Log.e("FarmWeb","调用了");
        }

        @JavascriptInterface
        public void closeFarm(){
            // Debounce: with lastTime at 1000, a call at 1300 has an interval of 300 and is
            // ignored without moving lastTime, while a call at 1600 (interval 600) is accepted. An
            // interval of exactly 500 is also ignored.
            long curTime= System.currentTimeMillis();
            long interval=curTime - lastTime;
            if(interval > minintervalTime){
                lastTime = curTime;
                Log.e("FarmWeb","调用了closeFarm");
                ViewManager.getInstance().finishAllFarmActivity();
            }
        }
    }
}
