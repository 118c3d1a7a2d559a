/*
 * Shows one web page, titled and located by the name and url extras, with a native object exposed
 * to its JavaScript as "control". The url passes through Utils.addVersion once, and that same
 * value is reloaded on retry taps and on a broadcast whose "datasuc" extra is "1". Each time the
 * screen resumes, the gid extra is handed to the bridge through setParameter. When the network is
 * down at start or a load times out, the WebView is hidden and tv_networkState shows a notice that
 * retries when tapped.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.module_compete.R;

import java.util.HashMap;
import java.util.Map;

public class EightStairsActivity extends Activity implements View.OnClickListener {

    public static final String TAG = EightStairsActivity.class.getSimpleName();
    private String gid, titileName;
    private WebView webView;
    private String url;
    private String sucQuestion;
    private TextView tv_networkState;
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_stairs);
        Intent intent = getIntent();
        titileName = intent.getStringExtra("name");
        url = intent.getStringExtra("url");
        url = Utils.addVersion(url);
        gid = intent.getStringExtra("gid");
        ViewManager.getInstance().addRegionActivity(this);
        // initView must come before initWebView, which uses tv_networkState when offline; the
        // receiver is registered after both, once webView exists, because it reloads that view.
        init();
        initView();
        initWebView();
        IntentFilter successQuestionFilter = new IntentFilter("successQuestion.Update.Action.EightStairsActivity");
        registerReceiver(questionBR, successQuestionFilter);
    }

    private void init() {
        // Sizes the tv_status_bar spacer to the status bar height at full width; the cast requires
        // that view's parent to be a LinearLayout.
        int height = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView systemBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams statuslp = (LinearLayout.LayoutParams) systemBar.getLayoutParams();
        statuslp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        statuslp.height = height;
        systemBar.setLayoutParams(statuslp);
    }

    private void initWebView() {
        webView = findViewById(R.id.one_WebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        // Offline at start: nothing is loaded, and the notice takes the WebView's place until a
        // tap retries.
        boolean result = HttpApi.isNetworkAvailable(this);
        if (result) {
            webView.loadUrl(url);
        } else {
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            tv_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        }
        webView.setWebViewClient(new MyWebViewClient());
        // Pages loaded here can call this object under the name "control"; it is obtained with
        // NineStairsActivity.class.
        webView.addJavascriptInterface(RegionJavascriptInterface.getIns(this, NineStairsActivity.class),
                "control");
    }

    private void initView() {
        TextView tv_center = findViewById(R.id.tv_center);
        tv_center.setText(titileName);
        ImageView imageview = findViewById(R.id.iv_more_list);
        imageview.setVisibility(View.GONE);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_back.setVisibility(View.VISIBLE);
        tv_networkState = findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);
    }

    /**
     * Reloads only when the "datasuc" extra is exactly "1"; any other value, or none, only logs.
     */
    BroadcastReceiver questionBR = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {
            if (arg1.getAction().equals("successQuestion.Update.Action.EightStairsActivity")) {
                sucQuestion = arg1.getStringExtra("datasuc");
                if ("1".equals(sucQuestion)) {
                    webView.loadUrl(url);
                }
                Log.e("lixz", "questionBR:EightStairsActivity:" + url);
            }
        }
    };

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
        // Retry: shows the WebView again and checks the network once more; if still offline, it
        // swaps back to the notice.
        if (id == R.id.tv_networkState) {
            tv_networkState.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            boolean resultTwo = HttpApi.isNetworkAvailable(this);
            if (resultTwo) {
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
        // Runs on every resume, so the bridge gets gid again whenever this screen returns to the
        // front; gid is null when the extra was missing.
        Map<String, Object> param = new HashMap<>();
        param.put("gid", gid);
        RegionJavascriptInterface.getIns(EightStairsActivity.this, NineStairsActivity.class).setParameter(param);
    }

    private class MyWebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // a link or redirect to another site opens outside, away from the bridge
            if (Utils.openOtherSite(EightStairsActivity.this, url, EightStairsActivity.this.url)) {
                return true;
            }
            // Same-site links load into this WebView, and returning true tells the WebView not to
            // load the URL itself as well.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            // The loading HUD and the disabled WebView last until onPageFinished, or until a
            // timeout dismisses the HUD.
            SimpleHUD.showLoadingMessage(EightStairsActivity.this, R.string.loading, true);
            webView.setEnabled(false);
            super.onPageStarted(view, url, facIcon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            webView.setEnabled(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only ERROR_TIMEOUT swaps in the retry notice; other error codes change nothing here.
            if (errorCode == WebViewClient.ERROR_TIMEOUT) {
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                tv_networkState.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }
    }

}
