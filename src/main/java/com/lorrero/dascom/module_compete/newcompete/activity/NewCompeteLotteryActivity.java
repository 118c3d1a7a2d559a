/*
 * Hosts a lottery web page in a WebView and bridges it to native screens. The URL and city id come
 * from the launching intent, and the URL gets a version added. The page is loaded only when the
 * URL is non-empty and the network is up; otherwise a gray placeholder is shown. Through the
 * "control" JavaScript object the page can close the screen with a result, open the address screen
 * (whose RESULT_OK reloads the page) or launch a WeChat mini program. Links containing "Article"
 * open a native detail screen, and back walks the web history before returning a result.
 */
package com.lorrero.dascom.module_compete.newcompete.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.web.CommonJsInteration;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.newcompete.activity.NewCompeteArticleDetailActivity;

import java.lang.reflect.Field;

public class NewCompeteLotteryActivity extends BaseActivity{
    private WebView mWebView;
    private TextView noMessage;
    private String cityid;
    private RelativeLayout title;
    private String nextPageUrl;
    private static final long minintervalTime = 500; //两次关闭页面之间的最小间隔(毫秒)
    /**
     * Time in milliseconds of the last accepted finishPage call. It starts at 0, so the first call
     * always passes the interval check.
     */
    private double lastTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_compete_lottery);
        init();
        initView();
        initData();
        initWebView();
    }

    /**
     * Lets the layout extend under the status bar, which is made transparent.
     */
    private void init() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    private int getStatusBarHeight() {
        int statusBarHeight = 75;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    private void initView() {
        mWebView = findViewById(R.id.new_compete_webView);
        noMessage = findViewById(R.id.default_background_gray_text);
    }

    private void initData() {
        nextPageUrl = getIntent().getStringExtra("nextPageUrl");
        // The rewritten URL is used both for the first load and for the reload after the address
        // screen returns.
        nextPageUrl = Utils.addVersion(nextPageUrl);
        cityid = getIntent().getStringExtra("cityid");
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭缓存
        ws.setSavePassword(true);
        ws.setSaveFormData(true);// 保存表单数据
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);// 启用地理定位
        // Geolocation data is kept in the app-private "database" directory.
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // 开启 DOM storage API 功能
        ws.setDomStorageEnabled(true);
        // Exposes JsInteration to page scripts as window.control, which works because JavaScript
        // is enabled above.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if(mWebView != null){
            mWebView.setWebChromeClient(new WebChromeClient());
            StatService.trackWebView(this,mWebView,new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url) && url.contains("Article")){
                        Intent intent = new Intent(NewCompeteLotteryActivity.this, NewCompeteArticleDetailActivity.class);
                        intent.putExtra("nextPageUrl",url);
                        startActivity(intent);
                        return true;
                    }else {
                        return false;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Dismisses any progress HUD once the page finishes.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // A load error hides the WebView and shows the placeholder.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    if (mWebView != null && noMessage != null) {
                        mWebView.setVisibility(View.GONE);
                        noMessage.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        updateWebContent(nextPageUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public class JsInteration extends CommonJsInteration{
        @JavascriptInterface
        public void finishPage(String Url){
            Log.e("devtag","Prefecture:"+Url);
            double curTime = System.currentTimeMillis();
            // Calls at t and t + 300 ms close the screen only once, because calls within the 500
            // ms minimum are ignored and only accepted calls update lastTime. The result carries
            // the page's URL under "return", the city id and type "1".
            if (curTime - lastTime > minintervalTime){   //忽略间隔过短的重复调用
                Intent intent = new Intent();
                intent.putExtra("return",Url);
                intent.putExtra("cityid",cityid);
                intent.putExtra("type","1");
                setResult(RESULT_OK,intent);
                finish();
                lastTime = curTime;
            }
        }


        @JavascriptInterface
        public void openAddressPage(int type,String addressId,String lotteryId){
            Log.e("H5点击事件   ",type+" "+addressId+"  "+lotteryId);
            Intent intent = new Intent(NewCompeteLotteryActivity.this,LotteryAddressActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("lotteryId",lotteryId);
            if (type == 2){ //type为2时携带地址id
                intent.putExtra("addressId",addressId);
            }
            startActivityForResult(intent,1001);
        }

        /**
         * 调起H5里存在的微信小程序
         */
        @JavascriptInterface
        @Override
        public void jumpWeChatProgram(String jumpPage) {
            String wechatAppId = Constants.WECHAT_APP_ID;
            String wechatAppMiniId = Constants.WECHAT_APP_MINI_ID;

            if (Utils.isWeixinAvilible(mActivity)){
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity,wechatAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = wechatAppMiniId;
                req.miniprogramType = 0;
                if (jumpPage != null && !TextUtils.isEmpty(jumpPage)){
                    req.path = jumpPage;
                }
                api.sendReq(req);
            }else {
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity,"您尚未安装微信客户端"));
            }

        }



    }
    @Override
    public void onBackPressed() {
        // 网页返回时判断页面是否可以后退
        if (mWebView != null){
            if (mWebView.canGoBack()){
                mWebView.goBack();
            }else {
                Intent intent = new Intent();
                intent.putExtra("type","1");
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }
    /**
     * 加载内容数据
     */
    public void updateWebContent(String path) {
        // A null or empty path shows the blank placeholder. Offline, the placeholder shows a
        // network message plus a toast, and nothing is loaded.
        if (path != null && !path.equals("")) {
            if (!NetworkUtils.isConnected()){
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
                return;
            }
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(path);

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
        // The WebView is detached from its parent before destroy(), and the field is then cleared.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 comes only from openAddressPage. A successful return reloads the lottery
        // page from the original URL.
        if (resultCode == RESULT_OK && requestCode == 1001){
            updateWebContent(nextPageUrl);
        }
    }

}
