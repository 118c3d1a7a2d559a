/*
 * Hosts one region page in a WebView with a JavaScript bridge named "control", built from an
 * intent that gives a title, url and gid. onCreate reads those extras and then calls init,
 * initView and initWebView; initView has to come first because the offline branch of initWebView
 * uses tv_networkState. The versioned url is reloaded on a retry tap or on a broadcast whose
 * "datasuc" is "1". Unlike its sibling screens, it gets the bridge with a null class argument, and
 * onResume passes the current gid to it.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.module_compete.R;

import java.util.HashMap;
import java.util.Map;

public class NineStairsActivity extends Activity implements View.OnClickListener {
    public static final String TAG = NineStairsActivity.class.getSimpleName();
    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";

    private WebView webView;
    /**
     * Doubles as the retry button: it shows NETWORK_NOT_USER or LOAD_NETWORK_TIMEOUT, and tapping
     * it goes to onClick.
     */
    private TextView tv_networkState; // 无网络
    private String titileName;
    /**
     * Set once in onCreate after Utils.addVersion. Every later load and the other-site check reuse
     * it unchanged.
     */
    private String url;
    private String gid;
    /**
     * The "datasuc" extra from the last matching broadcast; a reload happens only when it equals
     * "1".
     */
    private String sucQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_stairs);
        Intent intent = getIntent();
        titileName = intent.getStringExtra("name");
        url = intent.getStringExtra("url");
        url = Utils.addVersion(url);
        gid = intent.getStringExtra("gid");

        // initView must precede initWebView, or the offline branch of initWebView would use
        // tv_networkState while it is still null.
        init();
        initView();
        initWebView();
        // Registered here and unregistered in onDestroy, which pairs the receiver with the
        // activity's lifetime.
        IntentFilter filter = new IntentFilter("successQuestion.Update.Action.NineStairsActivity");
        registerReceiver(questionBR, filter);
    }

    /**
     * Listens for this screen's own action and reloads url when "datasuc" is "1". A missing or
     * different value only logs the url and leaves the page untouched.
     */
    BroadcastReceiver questionBR = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("successQuestion.Update.Action.NineStairsActivity")) {
                sucQuestion = intent.getStringExtra("datasuc");
                if ("1".equals(sucQuestion)) {
                    webView.loadUrl(url);
                }
                Log.e("lixz", "questionBR:NineStairsActivity:" + url) ;
            }
        }
    };

    /**
     * Gives the tv_status_bar spacer full width and the status bar's height, so the page sits
     * below the transparent status bar. The cast holds only while the spacer's parent is a
     * LinearLayout.
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);

        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(linearParams);
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.one_WebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置与Js交互的权限
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // DOM storage lets page scripts keep data in localStorage. LOAD_DEFAULT uses valid cached
        // resources before going to the network.
        webSettings.setDomStorageEnabled(true);

        /**
         * 访问路径
         */
        if (HttpApi.isNetworkAvailable(this)) {// 判断网络状态
            webView.loadUrl(url);
        } else {
            // No request is made while offline. The HUD is dismissed and the WebView swapped for
            // the tappable NETWORK_NOT_USER message.
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            tv_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
            // setOnClickListener in initView has already made this view clickable, so this line
            // changes nothing there.
            tv_networkState.setClickable(true);
        }
        webView.setWebViewClient(new MyWebViewClient());
        // Page scripts reach this object as "control" because JavaScript is enabled above. It is
        // fetched with this activity and a null class, and onResume repeats the same call.
        webView.addJavascriptInterface(RegionJavascriptInterface.getIns(this, null), "control");
    }

    /**
     * Fills in the title, hides the more-list icon, shows the back arrow, and routes back and
     * retry taps to onClick.
     */
    private void initView() {
        TextView tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText(titileName);
        ImageView iv_more_list = (ImageView) findViewById(R.id.iv_more_list);
        iv_more_list.setVisibility(View.GONE);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_back.setVisibility(View.VISIBLE);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        if (questionBR != null) {
            unregisterReceiver(questionBR);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The WebView is shown before connectivity is checked. If the device is still offline, the
        // message is put back, so repeated taps just redisplay it until a network is available.
        if (id == R.id.tv_networkState) { // 重新加载网络
            tv_networkState.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (HttpApi.isNetworkAvailable(this)) {
                webView.loadUrl(url);
            } else {
                webView.setVisibility(View.GONE);
                tv_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText(NETWORK_NOT_USER);
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on first start and on every return to this screen. It hands the bridge a fresh
        // map holding only "gid", which may be null when the intent lacked it.
        Map<String, Object> map = new HashMap<>();
        map.put("gid", gid);
        RegionJavascriptInterface.getIns(this, null).setParameter(map);
    }

    /**
     * Title: WebViewClient
     * Description: 自定义WebViewClient对加载网页进行控制
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * 开始加载网页
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each navigation shows the loading HUD and disables the WebView until onPageFinished
            // dismisses the HUD and re-enables it.
            SimpleHUD.showLoadingMessage(NineStairsActivity.this, R.string.loading, true);
            webView.setEnabled(false);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 加载网页完毕
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            webView.setEnabled(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only a timeout hides the page behind LOAD_NETWORK_TIMEOUT and dismisses the HUD.
            // Other error codes fall through with no change, and a tap on the message retries
            // through onClick.
            if (errorCode == ERROR_TIMEOUT) {
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                tv_networkState.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }

        /**
         * 使用WebView加载显示本站url，他站链接在浏览器中打开
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // a link or redirect to another site opens outside, away from the bridge
            if (Utils.openOtherSite(NineStairsActivity.this, url, NineStairsActivity.this.url)) {
                return true;
            }
            // Otherwise the link is loaded here, and returning true stops the WebView from
            // handling the same navigation itself.
            view.loadUrl(url);
            return true;
        }
    }

}
