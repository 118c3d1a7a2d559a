/*
 * Shows a contest or vote web page whose address and metadata arrive as intent extras. It bridges
 * calls from the page's scripts, exposed as the object "control", to native screens for
 * discussion, publishing, manuscript detail, rules and a WeChat mini program. Both the result of a
 * launched child screen that carries one of the three refresh codes and the
 * "com.action.discuss.sucessed" broadcast lead to reloadUrl, which clears the history and reloads
 * the stored address. In onCreate, the views must be found before the WebView is configured, and
 * both must be ready before initData loads the page.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.ParserUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.temp4region.activity.DiscussActivity;
import com.lorrero.dascom.module_compete.temp4region.activity.PublishedActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投稿界面
 */
public class NewContributeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shown in tv_networkState in place of the WebView: the first when no network is available at
     * start, the second when loading times out.
     */
    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";

    /**
     * As decimals these are 257, 258 and 259; they are compared against the result code a child
     * screen returns, not a request code.
     */
    public static final int IMG_UPLOAD = 0x101;  //图片上传页面跳转事件
    public static final int TXT_UPLOAD = 0x102;  //文章上传页面跳转事件
    public static final int REFRESH_PAGE = 0x103;  //刷新页面事件

    private ImageView iv_back;
    private ImageView iv_more_list;//更多列表
    private TextView tv_title;
    private TextView tv_networkState;
    private WebView webView;
    private ShareMenuPop shareMenuWindow;

    private String title;
    private String url;
    /**
     * Passed on to the publish screens so a submission is tied to this campaign.
     */
    private String activeId;//获取该稿件属于哪个视觉盛宴ID
    private String shareLogo;//分享图片的路径
    /**
     * Chooses the publish screen in sendContributeRequest: "2" opens PublishedActivity and any
     * other value opens PicPublishedActivity.
     */
    private String type;

    private xWebChromeClient webChromeClient;
    private static final String TAG = NewContributeActivity.class.getSimpleName();
    /**
     * Read from the intent and only forwarded to the publish screen, without being used here.
     */
    private String compress;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_new_contribute);
        init();
        initView();
        initWebView();
        initData();
        //注册来自点赞页面的广播
        IntentFilter filter = new IntentFilter("com.action.discuss.sucessed");
        // Unregistered in onDestroy; the broadcast makes the page reload once a discussion
        // succeeds elsewhere.
        registerReceiver(broadcastReceiver, filter);
        // The launcher is registered in onCreate because androidx requires registration before the
        // activity is started. It serves both sendContributeRequest and parseVoteContent.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    // A child screen that finishes with, for example, result code 0x103 (259)
                    // causes a reload, while a cancel (0) leaves the page as it is.
                    if (IMG_UPLOAD == resultCode || TXT_UPLOAD == resultCode || REFRESH_PAGE == resultCode) {
                        reloadUrl();
                    }
                    Log.d("TAG", "resultCode:" + resultCode);
                });
    }

    private void init() {
        // Sizes a placeholder view to the status bar height, so content starts below the
        // transparent status bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView statusBarView = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        title = this.getIntent().getStringExtra("title");
        url = this.getIntent().getStringExtra("url");
        // The stored url is the one that later reloads and the share link reuse.
        url = Utils.addVersion(url);
        activeId = this.getIntent().getStringExtra("activeId");
        shareLogo = this.getIntent().getStringExtra("shareLogo");
        type = this.getIntent().getStringExtra("type");
        compress = this.getIntent().getStringExtra("compress");
        // A null or empty title leaves the layout's default header text.
        if (null != title && !title.isEmpty()) {
            tv_title.setText(title);
        }
        if (HttpApi.isNetworkAvailable(this)) {
            webView.loadUrl(url);
        } else {
            // Dismisses any loading indicator still showing before the offline message replaces
            // the WebView.
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            tv_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        }
    }
    private void reloadUrl() {
        if (webView != null && !TextUtils.isEmpty(url)) {
            // Clearing the history keeps back navigation from returning to stale copies of the
            // same page.
            webView.clearHistory();
            webView.loadUrl(url);
        }
    }

    private void initView() {
        iv_more_list = findViewById(R.id.iv_more_list);
        iv_more_list.setOnClickListener(this);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_center);
        webView = findViewById(R.id.wv_webView);
        tv_networkState = findViewById(R.id.tv_networkState);
        iv_back.setOnClickListener(this);
    }

    /**
     * 配置网页
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With no cache, each reload fetches the page again, so vote counts and submissions are
        // current after a refresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        // enable navigator.geolocation
        settings.setGeolocationEnabled(true);
        // The geolocation database lives in the app's private "database" directory.
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // enable Web Storage: localStorage, sessionStorage
        settings.setDomStorageEnabled(true);
        // Page scripts reach JsInteration as window.control, and only its @JavascriptInterface
        // methods are callable.
        webView.addJavascriptInterface(new JsInteration(),"control");
        webChromeClient = new xWebChromeClient();
        ContributeWebViewClient webViewClient = new ContributeWebViewClient();
        if (webView != null) {
            // 设置监听器
            webView.setWebChromeClient(webChromeClient);
            // The Baidu statistics SDK receives the same chrome client that is installed on the
            // WebView.
            StatService.trackWebView(this, webView, webChromeClient);
            webView.setWebViewClient(webViewClient);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {//返回键
            onBackPressed();
        } else if (id == R.id.iv_more_list) {
            //更多列表
            if (null == shareMenuWindow) {
                //获取屏幕的宽度
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                DisplayMetrics metric = new DisplayMetrics();
                defaultDisplay.getMetrics(metric);
                int mScreenWidth = metric.widthPixels;  // 屏幕宽度（像素）
                Map<String,Object> shareRequest = new HashMap<>();
                shareRequest.put("mScreenWidth",mScreenWidth);
                shareRequest.put("fromWhere","AdvertDetailActivity");
                // Appends a fixed suffix to the page address; for a page ending in ".../vote" the
                // shared link ends in ".../vote/type1/1".
                shareRequest.put("ShareUrl", url +"/type1/1");
                shareRequest.put("ShareImg",shareLogo);
                shareRequest.put("ShareInfo",title);
                shareRequest.put("ShareTitle",title);
                shareRequest.put("ShareWay",3);
                shareMenuWindow = new ShareMenuPop(this,shareRequest);
            }
            Window dialogWindow = shareMenuWindow.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  // 弹窗位置
            // 设置弹窗动画
            dialogWindow.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        }
    }

    /**
     * 投稿请求
     */
    public void sendContributeRequest(String mediaType){
        Intent intent = new Intent();
        if ("2".equals(type)) {
            intent.setClass(this, PublishedActivity.class);
        } else {
            intent.setClass(this, PicPublishedActivity.class);
        }
        intent.putExtra("activeId",activeId);
        intent.putExtra("title",title);
        intent.putExtra("compress",compress);
        intent.putExtra("mediaType",mediaType);
        // The result comes back to the callback registered in onCreate, which reloads the page for
        // the refresh codes.
        activityResultLauncher.launch(intent);
    }
    /**
     * 接收来自点赞页面的广播
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        /**
         * @param context 上下文
         * @param intent 意图
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.action.discuss.sucessed".equals(intent.getAction())) {
                reloadUrl();
            }
        }
    };
    @Override
    protected void onDestroy() {
        if (broadcastReceiver != null){
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * Calls arrive on a thread owned by the WebView, not the UI thread, so work that touches views
     * is posted with runOnUiThread.
     */
    public class JsInteration {
        //视觉盛宴
        @JavascriptInterface
        public void voteInfo(String content) {
            Log.v(TAG, "person:" + content);
            //入口
            parseDiscussConent(content);
        }
        //投稿
        @JavascriptInterface
        public void voteContribute(String mediaType) {
            Log.v(TAG, "voteContribute:" + mediaType);
            //入口
            sendContributeRequest(mediaType);
        }
        //视觉盛宴 活动规则
        @JavascriptInterface
        public void voteRule(String content) {
            Log.v(TAG, "voteRule:" + content);
            //入口
            activeRule(content);
        }
        //稿件信息
        @JavascriptInterface
        public void votedetail(String content) {
            Log.v(TAG, "votedetail:" + content);
            parseVoteContent(content);
        }
        //刷新页面
        @JavascriptInterface
        public void reloadPage() {
            Log.v(TAG, "reload:");
            // The WebView must be touched from the UI thread, so the reload is posted there.
            runOnUiThread(() -> reloadUrl());
        }
        /**
         * 微信小程序跳转
         */
        @JavascriptInterface
        public void jumpWeChatProgram(String path1) {
            String appId = Constants.WECHAT_APP_ID;
            String wechatAppId = Constants.WECHAT_APP_MINI_ID;
            // 如果没有安装微信，则不跳转
            if(Utils.isWeixinAvilible(mActivity)) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = wechatAppId;// 填小程序原始id
                // Always requests the release build of the mini program.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开小程序的类型，可选0-正式版，1-测试版，2-体验版
                // With no path, the mini program opens at its default page.
                if (path1 != null && !TextUtils.isEmpty(path1)) {
                    String path = path1;// 小程序的自定义路径
                    req.path = path;
                }
                api.sendReq(req);
            }else {
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端"));
            }
        }
    }

    /**
     * 同步网页标题
     */
    public class xWebChromeClient extends WebChromeClient {
        //全屏的时候可能会用到的layout
        private View progressVideo;

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // Sets the activity's window title from the page title; tv_title and the title field
            // are left unchanged.
            setTitle(title);
        }
    }
    /**
     * 让 WebView 做好一个浏览器的角色
     */
    private class ContributeWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) { //页面加载完成
            super.onPageFinished(webView, s);
            // Closes the loading indicator that onPageStarted opened.
            SimpleHUD.dismiss();
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            //页面开始加载
            super.onPageStarted(webView, s, bitmap);
            // The indicator opened here stays up until the page finishes or times out.
            SimpleHUD.showLoadingMessage(NewContributeActivity.this, R.string.loading, true);
            super.onPageStarted(webView, s, bitmap);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true marks each navigation request as handled, so the WebView does not
            // load links clicked inside the page itself.
            return true;
        }
        //页面加载错误
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only a timeout swaps the WebView for the retry message; other error codes leave the
            // view as it is.
            if (errorCode == WebViewClient.ERROR_TIMEOUT) {
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                tv_networkState.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }
    }
    /**
     * 点赞页面解析
     */
    public void parseDiscussConent(String content) {
        Log.e("debug", content);
        try {
            JSONObject object = new JSONObject(content);
            String vid = object.optString("vid");
            String cid = object.optString("cid");
            Intent intent = new Intent(this, DiscussActivity.class);
            intent.putExtra("vid", vid);
            intent.putExtra("cid", cid);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 稿件投票详情
     */
    public void parseVoteContent(String content) {
        // Only the exact empty string is skipped; malformed JSON falls through to the catch, which
        // logs it.
        if (!"".equals(content)) {
            try {
                JSONObject object = new JSONObject(content);
                String vid = object.optString("vid");
                String cid = object.optString("cid");
                String topiccount = object.optString("topiccount");
                String voteUrl = object.optString("url");
                Intent intent = new Intent(this, PicManuscriptActivity.class);
                intent.putExtra("vid", vid);
                intent.putExtra("cid", cid);
                intent.putExtra("topiccount", topiccount);
                intent.putExtra("url", voteUrl);
                intent.putExtra("title", title);
                intent.putExtra("shareLogo", shareLogo);
                // Launched through the result launcher so a refresh code returned from the detail
                // screen reloads this page.
                activityResultLauncher.launch(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "Server return null String");
        }
    }
    /**
     * 视觉盛宴 活动规则
     */
    private void activeRule(String content) {
        // Expects the content JSON to hold a "url" entry, whose string form becomes the rule page
        // address.
        Map<String, Object> extMap = ParserUtil.getMapForJson(content);
        Intent intent = new Intent(this, VoteRuleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", extMap.get("url").toString());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The header back icon and the system back key both go to the base-class helper, which
        // receives the WebView and the start url.
        webViewCanGoBack(webView, url);
    }
}
