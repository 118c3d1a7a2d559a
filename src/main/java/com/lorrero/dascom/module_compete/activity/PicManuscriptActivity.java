/*
 * Shows an illustrated article as a web page, with a title bar, a share menu and a tap-to-retry
 * message. onCreate sizes the status bar, configures the WebView with the JavaScript bridge
 * "control", reads url, title and shareLogo from the Intent, loads the page and registers a
 * receiver for the discuss-success action. Page script can call voteInfo to open DiscussActivity
 * with a vid and cid, or reloadPage to set refreshPage. With that flag set, back returns result
 * code 259 to the caller before finishing; the receiver also sets the flag and reloads the page.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.temp4region.activity.DiscussActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：图文稿详情页面的Activity
 */
public class PicManuscriptActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;//声明WebView对象
    /**
     * url is stored after Utils.addVersion and is used both for loading and as the base of the
     * share link.
     */
    private String url,title,shareLogo;//活动地址,活动名称

    private TextView tv_center, tv_networkState;
    private ImageView iv_back,iv_right;

    private static final String TAG = "DiscussActivity";
    private ShareMenuPop shareMenuWindow;
    //断网提示信息
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_manuscript);
        init();
        initView();
        initData();
        // The HUD is shown up front only when online; onPageStarted shows it again for every page
        // start.
        if (HttpApi.isNetworkAvailable(this)) {
            SimpleHUD.showLoadingMessage(PicManuscriptActivity.this, R.string.loading, true);
        }
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.action.discuss.sucessed");
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(broadcastReceiver,filter);
    }
    //初始化状态栏
    private void init() {
        int height = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView statusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layParams.height = height;
        statusBar.setLayoutParams(layParams);
    }
    //初始化控件
    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_right = (ImageView) findViewById(R.id.iv_more_list);
        iv_right.setOnClickListener(this);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        webView = (WebView) findViewById(R.id.commont_WebView);
        // Exposes JsInteration to page script as the global object "control"; only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new JsInteration(), "control");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置使能够解析Javascript
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setBuiltInZoomControls(true);//设置显示缩放按钮
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        MyWebViewClient webViewClient = new MyWebViewClient();
        webView.setWebViewClient(webViewClient);//创建WebViewClient对象
    }
    //初始化数据并加载页面
    private void initData() {
        shareLogo=getIntent().getStringExtra("shareLogo");
        url=getIntent().getStringExtra("url");
        url= Utils.addVersion(url);
        title=getIntent().getStringExtra("title");
        tv_center.setText(title);
        loadPageUrl();
    }
    //加载地址
    private void loadPageUrl() {
        // Used at startup and by the broadcast receiver; when offline it hides the WebView and
        // shows the tap-to-retry text.
        if (HttpApi.isNetworkAvailable(this)) {
            webView.loadUrl(url);//调用loadUrl方法为WebView加入链接
        } else {
            webView.setVisibility(View.GONE);
            tv_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            SimpleHUD.showLoadingMessage(PicManuscriptActivity.this, R.string.loading, true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only timeouts change the UI; other error codes leave the views and the HUD untouched
            // here.
            if (errorCode == WebViewClient.ERROR_TIMEOUT) {
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                tv_networkState.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }

    }

    public class JsInteration {
        @JavascriptInterface
        public void voteInfo(String person) {
            Log.v(TAG, "person:" + person);
            parseDiscussConent(person);
        }

        @JavascriptInterface
        public void reloadPage(){
            Log.v(TAG, "reload:");
            refreshPage=true;
        }
    }

    /**
     * Expects JSON such as {"vid":"12","cid":"3"}; optString yields an empty string for a missing
     * key, and malformed JSON is only printed, so nothing opens.
     */
    public void parseDiscussConent(String person) {
        Log.e("devlog", person);
        try {
            JSONObject jsonObject = new JSONObject(person);
            String vid = jsonObject.optString("vid");
            String cid = jsonObject.optString("cid");
            Intent intent = new Intent(this, DiscussActivity.class);
            intent.putExtra("vid", vid);
            intent.putExtra("cid", cid);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Routed through onBackPressed so a pending refresh still reports result 259.
            onBackPressed();
        } else if (id == R.id.tv_networkState) {
            //网络获取失败时在重新加载页面
            tv_networkState.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (HttpApi.isNetworkAvailable(this)) {
                webView.loadUrl(url);//调用loadUrl方法为WebView加入链接
            } else {
                webView.setVisibility(View.GONE);
                tv_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText(NETWORK_NOT_USER);
            }
        } else if (id == R.id.iv_more_list) {
            // The share popup is built once and reused, so later changes to url or title do not
            // reach it.
            if(null == shareMenuWindow){
                DisplayMetrics mDisplayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);//屏幕分辨率容器
                int mScreenWidth = mDisplayMetrics.widthPixels;
                Map<String, Object> objectMap = new HashMap<String, Object>();//用于Util传值
                objectMap.put("mScreenWidth", mScreenWidth);
                objectMap.put("fromWhere", "AdvertDetailActivity");
                // For a url of <url>, the shared link becomes <url>/type1/1.
                objectMap.put("ShareUrl",url+ "/type1/1");
                objectMap.put("ShareImg", shareLogo);
                objectMap.put("ShareInfo",title);
                objectMap.put("ShareTitle", title);
                objectMap.put("ShareWay",3);
                shareMenuWindow = new ShareMenuPop(this, objectMap);
            }
            Window win = shareMenuWindow.getWindow();
            win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            win.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        }
    }

    private boolean refreshPage;
    /**
     * When a refresh is pending, the flag is cleared and result 259 is set before finishing;
     * otherwise the default back behavior applies.
     */
    @Override
    public void onBackPressed() {
        if (refreshPage) {
            refreshPage = false;
            setResult(259);
            finish();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * On the discuss-success action it marks a refresh and reloads the page, so a new comment
     * shows without leaving the screen.
     */
    BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if("com.action.discuss.sucessed".equals(action)){
                //重新加载页面
                refreshPage=true;
                loadPageUrl();
            }
        }
    };

    @Override
    protected void onDestroy() {
        if(null != broadcastReceiver){
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }
}
