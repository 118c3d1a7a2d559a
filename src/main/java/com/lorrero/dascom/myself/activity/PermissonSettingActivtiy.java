/*
 * Shows a page of permission-setup steps for the phone model passed in the launching intent,
 * loaded into a WebView from the help server. Each page start creates a Timer that posts message 1
 * to the main-thread handler after TIME_OUT milliseconds. Unless onPageFinished cancels that timer
 * first, the handler replaces the WebView with the retry panel. Tapping the panel reloads the
 * page. Leaving through the back key or the top-left button goes through closeActivity, which
 * returns the model and name with result code 20.
 */
package com.lorrero.dascom.myself.activity;

import android.content.Intent;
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

import java.util.Timer;
import java.util.TimerTask;

/**
 * 说明：厂商机型权限设置
 */
public class PermissonSettingActivtiy extends RootActivity implements View.OnClickListener {

    /**
     * Container for the network-state message. It is made visible in place of the WebView when
     * loading fails or times out.
     */
    private RelativeLayout rl_networkState;
    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_networkState;
    private WebView webView;
    /**
     * Model key from the "phonetype" extra. It is used both in the page URL and in the result sent
     * back.
     */
    private String phoneType;
    private String phoneName; //手机型号
    private String url;
    public static final String PERMISSON_CALL_BACK_ACTION = "com.lorrero.update.action";
    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
    // 1.当页面加载5s以内，就不提示
    public static final int TIME_OUT = 5000;
    /**
     * Replaced on every page start, so only the timer of the latest load can fire.
     */
    private Timer timer;
    /**
     * Created as a field during activity construction, so it runs on the main thread's looper and
     * may change views when the timer thread sends it message 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 隐藏WebView,显示网络加载的问题
                case 1:
                    webView.setVisibility(View.GONE);
                    rl_networkState.setVisibility(View.VISIBLE);
                    tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                    SimpleHUD.dismiss();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pemisson_setting);
        MainService.addActivity(this);
        // The launching intent must carry extras, because both strings are read from them
        // directly.
        Bundle bundle = getIntent().getExtras();
        phoneType = bundle.getString("phonetype");
        phoneName = bundle.getString("phoneName");
        initView();
        initWebView();
    }

    private void initWebView() {
        String path = getResources().getString(R.string.lorrero_help_php);
        // For example, phoneType "abc" gives path + "Help/purview/phoneType/abc".
        url = path + "Help/purview" + "/phoneType/" + phoneType;
        webView = (WebView) findViewById(R.id.permisson_webView);
        WebSettings webSettings = webView.getSettings();
        // 设置WebView是否支持与JavaScript的交互
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 关闭内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        // 使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        //如果有网络加载网络,没网络显示网络不可用
        if (HttpApi.isNetworkAvailable(this)) {
            webView.loadUrl(url);
        } else {
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            rl_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        }
        webView.setWebViewClient(new MyWebViewClient());
    }

    // 设置Webview相关置
    private class MyWebViewClient extends WebViewClient {
        // 当网页加载时,timer开始倒计时
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            SimpleHUD.showLoadingMessage(PermissonSettingActivtiy.this, R.string.loading, true);
            // Cancels the previous load's timer and drops any timeout it already queued. Without
            // this, a redirect or reload could bring up the timeout screen for a page that is
            // still loading.
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            handler.removeMessages(1);
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's own thread, so the view change is handed to the
                    // handler instead of being done here.
                    Message m = new Message();
                    m.what = 1;
                    handler.sendMessage(m);
                    // One-shot: after posting, the timer stops itself so its thread ends.
                    timer.cancel();
                    timer.purge();
                }
            };
            timer.schedule(timerTask, TIME_OUT);
        }

        ;

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            // onPageFinished can fire before the page is complete, so the WebView is shown again
            // only once progress reaches 100.
            if (view.getProgress() >= 100) {
                webView.setVisibility(View.VISIBLE);
                rl_networkState.setVisibility(View.GONE);
            }
            // Stops the pending timeout so that a page which has finished is not replaced by the
            // retry panel.
            timer.cancel();
            timer.purge();
        }

        ;

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // Only a failed connection sets the timeout text and shows the panel. Any other error
            // just hides the WebView.
            if (errorCode == WebViewClient.ERROR_CONNECT) {
                rl_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
            }
            webView.setVisibility(View.GONE);
        }

        ;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps followed links inside this WebView.
            view.loadUrl(url);
            return true;
        }

    }

    ;

    // 初始化控件
    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("设置步骤");
        ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
        iv_communicate.setVisibility(View.GONE);
        ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setVisibility(View.GONE);
        ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);
        //网络状态
        rl_networkState = (RelativeLayout) findViewById(R.id.rl_networkState);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);
    }

    // 按返回键时关闭页面并回传数据
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes through closeActivity so the result gets set. Returning false lets the default
        // key handling run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击左上角的返回上一页
            case R.id.iv_left:
                closeActivity();
                break;
            //点网络加载的问题
            case R.id.tv_networkState:
                // A tap retries only when a network is available; otherwise the unavailable
                // message stays.
                if (HttpApi.isNetworkAvailable(this)) {
                    webView.loadUrl(url);
                } else {
                    SimpleHUD.dismiss();
                    webView.setVisibility(View.GONE);
                    rl_networkState.setVisibility(View.VISIBLE);
                    tv_networkState.setText(NETWORK_NOT_USER);
                }
                break;
        }
    }

    /**
     * <返回上一个页面，回传数据>
     */
    public void closeActivity() {
        Intent intent = new Intent();
        intent.setAction(PERMISSON_CALL_BACK_ACTION);
        intent.putExtra("phoneModle", phoneType);
        intent.putExtra("phoneName", phoneName);
        setResult(20, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Stops the timer and removes any queued timeout, so the handler cannot touch views after
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        handler.removeMessages(1);
        super.onDestroy();
        finish();
    }

}
