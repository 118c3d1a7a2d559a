/*
 * Shows a web page in a WebView, loading the url from the starting Intent and titling the screen
 * with its name extra, and lets that page's JavaScript open native screens through the methods of
 * JsInteration, exposed as control. Each bridge method parses a JSON message into a map and starts
 * another screen with values taken from it. All of those methods share one lastTime stamp, so
 * calls less than 500 ms apart, even to different methods, are dropped. A registered broadcast
 * reloads the page when a success flag arrives. MyWebViewClient runs a loading HUD and a retry
 * label, and hands links to other hosts to outside apps.
 */
package com.lorrero.dascom.home.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.ParserUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.view.prefecture.ContributeActivity;
import com.lorrero.dascom.view.prefecture.PublishedActivity;

import java.util.Map;

public class OneStairsActivity extends Activity implements View.OnClickListener{
    public static final String TAG = OneStairsActivity.class.getSimpleName();
    private WebView webView;//显示网页
    private String url;
    private String titileName;
    private TextView tv_networkState;
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
    /**
     * Debounce threshold in milliseconds for every JsInteration method; a call goes ahead only
     * when strictly more than this has passed since the last accepted call.
     */
    private final static long minintervalTime = 500; // 连续2次点击的最小时间间隔500毫秒(阙值)
    /**
     * Starts at 0, so the first bridge call always passes. It is set only after a screen has been
     * started, so a call that throws while reading its message leaves it unchanged and the next
     * call is not delayed.
     */
    private long lastTime; // 最后一次点击时间 
    private String sucQuestion;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_stairs);
        Intent intent=getIntent();
        titileName=intent.getStringExtra("name");
        url=intent.getStringExtra("url");
        // Registers this screen in the application-level list that homepage later edits through
        // removeActivitys and exit.
        LorreroApplication.LorreroApplicationgetInstance().addActivitys(this);
        // initView must run before initWebView: the offline branch of initWebView writes to
        // tv_networkState, which initView looks up.
        initView();
        initWebView();
        IntentFilter successQuestionFilter = new IntentFilter("successQuestion.Update.Action.OneStairsActivity");
        // Registered after initWebView has set webView, because questionBR calls webView.loadUrl;
        // it is unregistered in onDestroy.
        registerReceiver(questionBR, successQuestionFilter);
    }
    
    private void initWebView() {
        webView = (WebView)this.findViewById(R.id.one_WebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setAllowFileAccess(true);// 允许访问文件
        // 不显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        // When offline the page is never requested; the WebView is hidden and the label shows
        // NETWORK_NOT_USER until a tap on it retries through onClick.
        if(HttpApi.isNetworkAvailable(this)){
            webView.loadUrl(url);
        }else{
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            tv_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        }
        // Installs the host filter, the loading HUD and the timeout handling below; page scripts
        // reach the bridge object as window.control.
        webView.setWebViewClient(new MyWebViewClient());
        webView.addJavascriptInterface(new JsInteration(), "control");
    }
    
    private void initView() {
        TextView tv_title=(TextView)findViewById(R.id.tv_title);
        tv_title.setText(titileName);
        ImageView iv_communicate=(ImageView)findViewById(R.id.iv_communicate);
        iv_communicate.setVisibility(View.GONE);
        ImageView iv_right=(ImageView)findViewById(R.id.iv_right);
        iv_right.setVisibility(View.GONE);
        ImageView iv_left=( ImageView)findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);
        
        tv_networkState =(TextView)findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);
    }
    
    /**
     * Reloads the original url, not the current page, when a successQuestion broadcast carries
     * datasuc equal to "1".
     */
    BroadcastReceiver questionBR = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("successQuestion.Update.Action.OneStairsActivity")) {
                sucQuestion = intent.getStringExtra("datasuc");
                // Written as "1".equals so that a missing datasuc extra, which gives null, simply
                // skips the reload.
                if ("1".equals(sucQuestion)) {
                    webView.loadUrl(url);
                }
                Log.e("lixz", "questionBR:OneStairsActivity:"+url);
            }
        }
    };
    @Override 
    protected void onDestroy() { 
        super.onDestroy(); 
        if( questionBR != null ){
            unregisterReceiver( questionBR );
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            // Retry shows the WebView first and puts the label back only if the network is still
            // unavailable, so a successful retry ends with the page visible.
            case R.id.tv_networkState://点击重新加载
                tv_networkState.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                if(HttpApi.isNetworkAvailable(this)){
                    webView.loadUrl(url);
                }else{
                    webView.setVisibility(View.GONE);
                    tv_networkState.setVisibility(View.VISIBLE);
                    tv_networkState.setText(NETWORK_NOT_USER);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Holds the methods that page scripts call on control. Each takes one JSON string and is
     * turned into a map by ParserUtil.getMapForJson before any extras are read.
     */
    public class JsInteration {
        // 定义JS需要调用的方法,被JS调用的方法必须加入@JavascriptInterface注解
      
        @JavascriptInterface
        public void voteInfo(String message) {
            Log.v("xf", "voteInfo:" + message);
            long currTime = System.currentTimeMillis();
            // For example, with lastTime at 10000 a call at 10400 gives 400, which is not over
            // 500, so it is ignored; a call at 10501 goes through and sets lastTime to 10501.
            if (currTime - lastTime > minintervalTime) {
                Map<String, Object> map = ParserUtil.getMapForJson(message);
                Intent intent = new Intent(OneStairsActivity.this, PublishedActivity.class);
                // These values are cast rather than converted with toString: a missing key gives a
                // null extra instead of an exception, but a value that is not a String fails the
                // cast.
                intent.putExtra("activeId", (String) map.get("activeId"));
                intent.putExtra("type", (String) map.get("votetype"));
                startActivity(intent);
                lastTime = currTime;
            }
        }
        
            @JavascriptInterface
            public void activeInfo(String message) {
                Log.v("xf", "activeInfo" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {

                    Map<String, Object> map = ParserUtil.getMapForJson(message);
                    Intent i = new Intent();
                    i.setClass(OneStairsActivity.this, ContributeActivity.class);
                    // Calls toString on every key it needs, so a missing name, url, inteface or
                    // activeId throws before startActivity and no screen opens; the inteface value
                    // is sent as the menu extra.
                    i.putExtra("title", map.get("name").toString());
                    i.putExtra("url", map.get("url").toString());
                    i.putExtra("menu", map.get("inteface").toString());
                    i.putExtra("activeId", map.get("activeId").toString());
                    startActivity(i);
                    lastTime = currTime;
                }
            }

            @JavascriptInterface
            public void comResult(String message) {
                Log.v("xf", "comResult:" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {

                    Map<String, Object> map = ParserUtil.getMapForJson(message);
                    Intent i = new Intent();
                    // Passes name and url through unchanged to RegionDetailActivity.
                    i.setClass(OneStairsActivity.this, RegionDetailActivity.class);
                    i.putExtra("title", map.get("name").toString());
                    i.putExtra("url", map.get("url").toString());
                    startActivity(i);
                    lastTime = currTime;
                }
            }

            @JavascriptInterface
            public void phtoesInfo(String message) {
                Log.v("xf", "phtoesInfo:" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {

                    Map<String, Object> map = ParserUtil.getMapForJson(message);
                    Intent i = new Intent();
                    i.setClass(OneStairsActivity.this, RegionDetailActivity.class);
                    // Uses a fixed title instead of the message's name; only the url key is read.
                    i.putExtra("title", "照片墙");
                    i.putExtra("url", map.get("url").toString());
                    startActivity(i);
                    lastTime = currTime;
                }
            }

            @JavascriptInterface
            public void dynaInfo(String message) {
                Log.v("xf", "dynaInfo:" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {

                    Map<String, Object> map = ParserUtil.getMapForJson(message);
                    Intent i = new Intent();
                    i.setClass(OneStairsActivity.this, RegionDetailActivity.class);
                    i.putExtra("title", map.get("name").toString());
                    // Adds a suffix to the page path, so a url ending in /news/7 is opened as
                    // /news/7/version/1.
                    i.putExtra("url", map.get("url").toString() + "/version/1");
                    startActivity(i);
                    lastTime = currTime;
                }
            }

            @JavascriptInterface
            public void healthQuest(String message) {
                Log.v("xf", "healthQuest" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {

                    Map<String, Object> map = ParserUtil.getMapForJson(message);
                    Intent i = new Intent();
                    i.setClass(OneStairsActivity.this, RegionDetailActivity.class);
                    i.putExtra("title", map.get("name").toString());
                    // Adds /diff/1 instead of /version/1, plus a fromActivity extra naming this
                    // class.
                    i.putExtra("url", map.get("url").toString() + "/diff/1");
                    i.putExtra("fromActivity", "OneStairsActivity");
                    startActivity(i);
                    lastTime = currTime;
                }
            }

            @JavascriptInterface
            public void healthKnowledge(String message) {
                Log.v("xf", "healthKnowledge" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {

                    Map<String, Object> map = ParserUtil.getMapForJson(message);
                    Intent i = new Intent();
                    i.setClass(OneStairsActivity.this, RegionDetailActivity.class);
                    i.putExtra("title", map.get("name").toString());
                    // Same suffix as dynaInfo.
                    i.putExtra("url", map.get("url").toString() + "/version/1");
                    startActivity(i);
                    lastTime = currTime;
                }
            }

            @JavascriptInterface
            public void exchangeIntegration(String message) {
                Log.v("xf", "exchangeIntegration" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {

                    Map<String, Object> map = ParserUtil.getMapForJson(message);
                    Intent i = new Intent();
                    i.setClass(OneStairsActivity.this, RegionDetailActivity.class);
                    i.putExtra("title", map.get("name").toString());
                    // Url is passed through without a suffix.
                    i.putExtra("url", map.get("url").toString());
                    startActivity(i);
                    lastTime = currTime;
                }
            }

            @JavascriptInterface
            public void cover(String message) {
                Log.v("xf", "cover" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {

                    Map<String, Object> map = ParserUtil.getMapForJson(message);
                    Intent i = new Intent();
                    i.setClass(OneStairsActivity.this, RegionDetailActivity.class);
                    i.putExtra("title", map.get("name").toString());
                    // Same handling as exchangeIntegration: title and url are passed as given.
                    i.putExtra("url", map.get("url").toString());
                    startActivity(i);
                    lastTime = currTime;
                }
            }

            @JavascriptInterface
            public void activeOrganization(String message) {
                Log.v("xf", "activeOrganization" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {

                    Map<String, Object> map = ParserUtil.getMapForJson(message);
                    Intent i = new Intent();
                    i.setClass(OneStairsActivity.this, RegionDetailActivity.class);
                    i.putExtra("title", map.get("name").toString());
                    // Same /version/1 suffix as dynaInfo.
                    i.putExtra("url", map.get("url").toString() + "/version/1");
                    startActivity(i);
                    lastTime = currTime;
                }
            }

        
            @JavascriptInterface
            public void Prefecture(String message) {
                Log.v("xf", "Prefecture" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {

                    Map<String, Object> map = ParserUtil.getMapForJson(message);
                    Intent i = new Intent();
                    // Opens TwoStairsActivity with name and url extras, the same keys this
                    // screen's onCreate reads, and /gversion/1 added to the url.
                    i.setClass(OneStairsActivity.this, TwoStairsActivity.class);
                    i.putExtra("name", map.get("name").toString());
                    i.putExtra("url", map.get("url").toString()+"/gversion/1");
                    startActivity(i);
                    lastTime = currTime;
                }
            }
            @JavascriptInterface
            public void homepage(String message) {
                Log.v("xf", "Prefecture" + message);
                long currTime = System.currentTimeMillis();
                if (currTime - lastTime > minintervalTime) {
                    // HomeActivity.activity is taken off the list before exit() and put back
                    // afterwards, so exit() runs with every other listed screen but not the home
                    // screen. The com.return.homepage broadcast then goes to any registered
                    // receiver.
                    LorreroApplication.LorreroApplicationgetInstance().removeActivitys(HomeActivity.activity);
                    LorreroApplication.LorreroApplicationgetInstance().exit();
                    LorreroApplication.LorreroApplicationgetInstance().addActivitys(HomeActivity.activity);
                    Intent intent = new Intent("com.return.homepage");
                    sendBroadcast(intent);
                    lastTime = currTime;
                }
            }
    }
    
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the loading HUD and disables the WebView for the duration of the load;
            // onPageFinished reverses both.
            SimpleHUD.showLoadingMessage(OneStairsActivity.this,R.string.loading, true);
            webView.setEnabled(false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            webView.setEnabled(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogC.v(TAG, "onReceivedError"+errorCode);
            // Only a timeout swaps the page for the retry label and closes the HUD; every other
            // error code is only logged.
            if(errorCode == android.webkit.WebViewClient.ERROR_TIMEOUT){
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                tv_networkState.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Compares hosts case-insensitively with the host of the starting url. A link to the
            // same host, in any letter case, returns false and loads in place. A link to another
            // host, or with no host, is sent to an ACTION_VIEW activity and true keeps it out of
            // this WebView.
            Uri target = Uri.parse(url);
            String startHost = Uri.parse(OneStairsActivity.this.url).getHost();
            if (target.getHost() != null && target.getHost().equalsIgnoreCase(startHost)) {
                return false;
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException e) {
                    LogC.v(TAG, "no activity for " + url);
                }
            }
            return true;
        }
    }
}
