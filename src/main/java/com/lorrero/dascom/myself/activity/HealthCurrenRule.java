/*
 * Shows the health-coin rule page in a WebView. A network-state panel replaces the WebView when
 * the device is offline, when a connect error occurs, or when a page takes longer than five
 * seconds. initWebView builds the URL from a string resource, the stored user id and
 * Config.ACCESSTOKEN, and loads it only if the network is available. MyWebViewClient shows a
 * loading HUD on each page start and arms a Timer that posts message 1 to the Handler;
 * onPageFinished cancels the Timer. Tapping the status text retries the same URL.
 */
package com.lorrero.dascom.myself.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 健康币规则
 */
public class HealthCurrenRule extends RootActivity implements View.OnClickListener {
    /**
     * Kept in a field so the retry tap in onClick reloads the same address.
     */
    private String url;
    private WebView webView;
    private RelativeLayout rl_networkState;
    private TextView tv_networkState;
    /**
     * Shared by onPageStarted, its TimerTask and onPageFinished; it is replaced on every page
     * start.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_currenc_rule);
        MainService.addActivity(this);
        initView();
        initWebView();
    }

    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("健康币规则");
        ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
        iv_communicate.setVisibility(View.GONE);
        ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setVisibility(View.GONE);
        ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);

        rl_networkState = (RelativeLayout) findViewById(R.id.rl_networkState);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
        // The status text also acts as the retry button.
        tv_networkState.setOnClickListener(this);
    }

    private void initWebView() {
        // Defaults to 0 when no user id is stored, and that 0 goes into the URL.
        int userid = PreferenceHelper.get(HealthCurrenRule.this, "login", "userid", 0);
        String phpUrl = getResources().getString(R.string.lorrero_php);
        url = phpUrl + "Shop/coinRule/userid/" + userid + "/clientVersion/4.3.1/clientName/iLorreroAndroid_/accessToken/" + Config.ACCESSTOKEN + "/version/1.0";
        webView = (WebView) findViewById(R.id.rule_webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        //网络可用时加载
        if (HttpApi.isNetworkAvailable(HealthCurrenRule.this)) {
            webView.loadUrl(url);
        } else {
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            rl_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText("网络不可用,请稍后重试");
        }
        webView.setWebViewClient(new MyWebViewClient());
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown on every page start, including links reloaded through
            // shouldOverrideUrlLoading; it is dismissed by onPageFinished or by the timeout
            // handler.
            SimpleHUD.showLoadingMessage(HealthCurrenRule.this, R.string.loading, true);
            // A new Timer is made for every page start; it posts message 1 after 5000 ms (5 *
            // 1000) unless onPageFinished cancels it first; the timer of an earlier start is
            // cancelled here, so a redirect does not leave it running.
            if (timer != null) {
                timer.cancel();
            }
            // Also drops a timeout message already queued by an earlier timer, so a stale timeout
            // cannot hide the new page.
            handler.removeMessages(1);
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's background thread, so it only posts message 1,
                    // and the view changes happen in the Handler.
                    Message m = new Message();
                    m.what = 1;
                    handler.sendMessage(m);
                    // The timeout is one-shot, so the task shuts down its own timer after posting.
                    timer.cancel();
                    timer.purge();
                }
            };
            timer.schedule(timerTask, 5 * 1000);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            // The WebView is revealed only when progress reports 100; a finish callback below that
            // leaves visibility unchanged.
            if(view.getProgress() >= 100){
                webView.setVisibility(View.VISIBLE);
                rl_networkState.setVisibility(View.GONE);
            }
            // Cancelling here keeps the five-second timeout from firing after the page has
            // finished.
            timer.cancel();
            timer.purge();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only ERROR_CONNECT brings up the retry panel; other error codes just hide the
            // WebView.
            if(errorCode == ERROR_CONNECT){
                rl_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText("加载超时啦,请点击重试");
            }
            webView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every link inside this WebView; returning true tells WebView the load was
            // handled here.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Created without a Looper argument while the activity is constructed, so it runs on the main
     * thread; message 1 is the only case and means the five-second timeout elapsed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    webView.setVisibility(View.GONE);
                    rl_networkState.setVisibility(View.VISIBLE);
                    tv_networkState.setText("加载超时啦,请点击重试");
                    SimpleHUD.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_networkState:
                // A retry re-checks the network first; the panel stays visible until
                // onPageFinished sees progress 100.
                if(HttpApi.isNetworkAvailable(this)){
                    webView.loadUrl(url);
                }else {
                    SimpleHUD.dismiss();
                    webView.setVisibility(View.GONE);
                    rl_networkState.setVisibility(View.VISIBLE);
                    tv_networkState.setText("网络不可用,请稍后重试");
                }
                break;
        }
    }

    /**
     * Back always finishes the activity; every key, including back, returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
