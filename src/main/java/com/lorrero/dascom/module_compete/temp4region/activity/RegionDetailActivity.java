/*
 * Shows one web page under a title bar and lets the page call native code through a bridge object
 * named control. onCreate sizes the status-bar spacer and reads title, url, fromActivity and type
 * from the launching Intent. It then sets up the WebView and its clients, and loads url if the
 * network is available. The page client keeps links to url's host inside the WebView, hands other
 * links to an outside viewer, and shows a loading HUD for each page. articleDetail, healthQuest
 * and successQuestion share lastTime, so once one of them acts, all three ignore calls for the
 * next 500 ms.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.module_compete.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 专区更多详情介绍界面
 */
public class RegionDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Shown in tv_networkState only when onReceivedError reports ERROR_TIMEOUT; the label then
     * acts as a retry button.
     */
    public static final String LOAD_NETWORK_TIMEOUT="加载超时啦,请点击重试";
    /**
     * Shown when HttpApi reports no network, both on the first load and on a retry tap.
     */
    public static final String NETWORK_NOT_USER ="网络不可用,请稍后重试";
    /**
     * The check is strictly greater-than, so calls exactly 500 ms apart are still rejected.
     */
    private static final long minintervalTime = 500;//两次点击事件最小的间隔时间,防止重复点击

    private ImageView iv_right;//右侧的 功能按钮
    private ImageView back;//回退按钮
    private TextView tv_title;//标题栏
    private WebView mWebView;//需要加载的H5控件
    /**
     * Never null after initUI: concatenating with "" turns a missing extra into the text "null"
     * before Utils.addVersion runs. Its host decides which links stay in the WebView.
     */
    private String url = "";//加载的地址
    private String title;//标题

    private String type;
    /**
     * Starts at 0, so the first throttled bridge call always passes the check.
     */
    private long lastTime = 0;//> 500ms 做一个限制,防止重复点击拉起页面
    /**
     * Appended to the broadcast action in successQuestion, so the receiver must listen for an
     * action built with the same value.
     */
    private String fromActivity;//从哪个Activity发起的连闯答题
    private String sucQuestion;// 1 连闯成功

    /**
     * Doubles as a retry button: onClick hides it and loads url again.
     */
    private TextView tv_networkState;// 网络异常状态

    /**
     * The order matters: initUI sets url and tv_networkState, and initWebView attaches the
     * clients, before updateWebContent uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_head_and_webview);
        init();
        initUI();
        initWebView();
        updateWebContent();
    }

    /**
     * Gives the tv_status_bar spacer the status-bar height, measured before StatusBarCompat.compat
     * runs; the cast assumes the spacer's parent is a LinearLayout.
     */
    private void init() {
        int actionBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView textView = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = actionBarHeight;
        textView.setLayoutParams(params);
    }

    private void initUI() {
        Intent intent = getIntent();
        // Because of the "" concatenation, a missing title extra shows as the word null instead of
        // failing.
        title = "" + intent.getStringExtra("title");
        url = "" + intent.getStringExtra("url");
        url = Utils.addVersion(url);
        fromActivity = intent.getStringExtra("fromActivity");
        type = intent.getStringExtra("type");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        iv_right = (ImageView) findViewById(R.id.iv_more_list);
        iv_right.setVisibility(View.GONE);
        tv_title = (TextView) findViewById(R.id.tv_center);
        tv_title.setText(title);
        tv_networkState= (TextView) findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);
    }

    /**
     * Enables JavaScript, DOM storage and geolocation, and keeps geolocation data in the app's
     * private database directory. It also turns off the HTTP cache, so every load goes to the
     * network.
     */
    private void initWebView() {
        mWebView = (WebView) findViewById(R.id.wv_webView);
        WebSettings mWebSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//滚动条水平
        mWebView.setVerticalScrollBarEnabled(false);//滚动条垂直
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setSavePassword(true);
        mWebSettings.setSaveFormData(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        mWebSettings.setDomStorageEnabled(true);//支持本地存储
        // 给H5控件注入JS接口
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if(mWebView != null){
            mWebView.setWebChromeClient(new WebChromeClient());
            //增加百度统计-webview内嵌网页边框统计
            StatService.trackWebView(this, mWebView, new WebChromeClient());
            // This client routes every link tap through shouldOverrideUrlLoading and drives the
            // loading HUD.
            mWebView.setWebViewClient(new xWebViewClientent());
        }

    }

    /**
     * 更新 WEB页面内容
     */
    public void updateWebContent() {
        // With no network nothing is requested: any HUD is dismissed and the error label takes the
        // WebView's place.
        if(HttpApi.isNetworkAvailable(this)) {
            // An empty url leaves the WebView blank and shows no message.
            if(!("").equals(url)) {
                mWebView.loadUrl(url);
            }
        }else{
            SimpleHUD.dismiss();
            mWebView.setVisibility(View.GONE);
            tv_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_networkState) {
            // Retry: the WebView is shown first, then hidden again with the label restored if the
            // network is still down.
            tv_networkState.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            if(HttpApi.isNetworkAvailable(RegionDetailActivity.this)) {
                mWebView.loadUrl(url);
            }else{
                mWebView.setVisibility(View.GONE);
                tv_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText(NETWORK_NOT_USER);
            }
        }
    }

    /**
     * Bridge exposed as control. Its methods are called on a WebView background thread, which is
     * why jumpWeChatProgram posts its message with runOnUiThread.
     */
    public class JsInteration{

        /**
         * 打开帖子详情- 切换帖子话题
         * @param articledetail
         */
        @JavascriptInterface
        public void articleDetail(String articledetail) {
            Log.v("xf","articleDetail:"+articledetail);
            long currentTime = System.currentTimeMillis();
            // Example: a call at 1000 ms after one accepted at 600 ms gives 400, which is not over
            // 500, so it is dropped and lastTime stays 600.
            if( currentTime - lastTime > minintervalTime ){
                // Expects a JSON object string. Its url value opens ArticleDetailActivity, which
                // gets this screen's title rather than one from the page.
                Map<String,Object> eduMap  = getMapForJson(articledetail);
                Intent i = new Intent();
                i.setClass(RegionDetailActivity.this, ArticleDetailActivity.class);
                i.putExtra("title",title);
                i.putExtra("url",eduMap.get("url").toString());
                startActivity(i);
                lastTime = currentTime;
            }
        }

        /**
         * 切换工具页面
         * @param linkname
         */
        @JavascriptInterface
        public void healthQuest(String linkname){
            Log.v("xf","healthQuest"+linkname);
            long currentTime = System.currentTimeMillis();
            if( currentTime - lastTime > minintervalTime ){
                Map<String,Object> linknameMap = getMapForJson(linkname);
                Intent i = new Intent();
                i.setClass(RegionDetailActivity.this,RegionDetailActivity.class);
                i.putExtra("title",linknameMap.get("name").toString());
                // Opens another instance of this screen with "/diff/1" appended to url. No
                // fromActivity extra is passed, so that instance's successQuestion broadcast
                // action ends in "null".
                i.putExtra("url",linknameMap.get("url").toString()+"/diff/1");
                startActivity(i);
                lastTime = currentTime;
            }
        }



        /**
         * 连闯结束返回RD--刷新活动
         * @param optionsFromRD
         */
        @JavascriptInterface
        public void successQuestion(String optionsFromRD){
            Log.e("lixz","optionsFromRD:"+optionsFromRD);
            long currentTime = System.currentTimeMillis();
            if( currentTime - lastTime > minintervalTime ){
                Map<String,Object> optionsMap = getMapForJson(optionsFromRD);
                // Input that isn't a JSON object (map is null), or that lacks datasuc, returns
                // before lastTime changes, so it does not block the next call.
                if (optionsMap == null || optionsMap.get("datasuc") == null) {
                    return;
                }
                sucQuestion = optionsMap.get("datasuc").toString();
                // Compared as text: a JSON number 1 becomes "1" through toString and also matches.
                // Any other value is only logged.
                if("1".equals(sucQuestion)){
                    Intent intent = new Intent();
                    intent.putExtra("datasuc",sucQuestion);
                    // Example: when opened from RegionJavascriptInterface.healthQuest,
                    // fromActivity is OneStairsActivity and the action is
                    // successQuestion.Update.Action.OneStairsActivity, so only a receiver
                    // registered for that suffix reacts.
                    intent.setAction("successQuestion.Update.Action." + fromActivity);
                    sendBroadcast(intent);
                }
                Log.e("lixz","datasuc:"+sucQuestion);
                lastTime = currentTime;
            }
        }

        /**
         * 点击跳转微信小程序
         * @param path
         */
        @JavascriptInterface
        public void jumpWeChatProgram(String path){
            // Not throttled by lastTime. If WeChat is installed, sends a launch request for the
            // release build of the mini program named in Constants; a null or empty path leaves
            // req.path unset.
            String APP_ID = Constants.WECHAT_APP_ID;
            String APP_MINI_ID = Constants.WECHAT_APP_MINI_ID;//小程序原始id
            if (Utils.isWeixinAvilible(mActivity)) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, APP_ID);//第二个参数是指应用在微信开放平台上的AppID
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = APP_MINI_ID; // 填小程序原始id
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版 0正式版， 1 测试版， 2 体验版
                if ((path != null) && (!TextUtils.isEmpty(path)))
                {
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }
                api.sendReq(req);
            } else {
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端"));
            }
        }
    }

    /**
     * webviw加载 viewClientent
     */
    private class xWebViewClientent extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the page's own site opens here, beside the native bridge; any other link
            // opens outside the app.
            String host = Uri.parse(url).getHost();
            // Compares against the host of the field url, not the parameter, and ignores case. A
            // link without a host, such as tel:, takes the external branch.
            if (host != null && host.equalsIgnoreCase(Uri.parse(RegionDetailActivity.this.url).getHost())) {
                view.loadUrl(url);
            } else {
                try {
                    // If no app handles the link, the exception is printed and the tap does
                    // nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returns true in both branches, so the WebView never navigates by itself.
            return true;
        }

        /**
         * 加载完成
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Undoes what onPageStarted did: hides the HUD and re-enables the view.
            SimpleHUD.dismiss();
            mWebView.setEnabled(true);
        }

        /**
         * 开始加载
         * @param view
         * @param url
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon){
            super.onPageStarted(view, url, favicon);
            // Every navigation, same-host link loads included, shows the HUD and disables the
            // WebView until onPageFinished.
            SimpleHUD.showLoadingMessage(RegionDetailActivity.this, R.string.loading, true);
            mWebView.setEnabled(false);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * @param webView
         * @param errorCode 错误代码  -8=Timeout
         * @param description
         * @param failingUrl
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            Log.e("lixz","onReceivedError"+errorCode);
            // Only a timeout swaps in the retry label; other errors are just logged.
            if(errorCode == WebViewClient.ERROR_TIMEOUT) {//TIMEOUT
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                tv_networkState.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the field cleared before the base class teardown runs.
        if(mWebView!=null)
        {
            mWebView.destroy();
            mWebView=null;
        }
        super.onDestroy();
    }

    //JSON转Map
    public static Map<String,Object> getMapForJson(String jsonStr){
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter= jsonObject.keys();
            String key;
            Object value ;
            Map<String,Object> valueMap = new HashMap<String, Object>();
            while( keyIter.hasNext()){
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
