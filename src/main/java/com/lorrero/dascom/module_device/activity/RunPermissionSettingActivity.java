/*
 * Shows a help page in a WebView about setting up step-counting permissions. The page is chosen
 * from the intent extras, and a tap-to-retry panel replaces the page when the network is down,
 * loading fails or the page is slow. onCreate reads the extras, then initView binds the title bar
 * and retry panel, and only then does initWebView build the URL and configure and load the
 * WebView. MyWebViewClient arms a 5000 ms Timer on every page start; if onPageFinished does not
 * cancel it in time, the task posts message 1 to the main-thread handler, which swaps the WebView
 * for the timeout panel. The timer field is shared by the client, the timer task and onDestroy.
 */
package com.lorrero.dascom.module_device.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.module_device.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * desc   : 运动权限设置说明页，加载WebView，链接需要带版本号。
 */
public class RunPermissionSettingActivity extends BaseActivity implements View.OnClickListener {

    /*本地调用APP权限的设置界面的广播*/
    public static final String PERMISSON_CALL_BACK_ACTION = "com.lorrero.update.action";
    /**
     * Texts shown in tv_networkState; tapping that text retries the load through onClick.
     */
    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
    /**
     * Milliseconds from a page start until the timeout message is posted, unless onPageFinished
     * cancels the timer first.
     */
    public static final int TIME_OUT = 5000;

    private RelativeLayout rl_networkState;
    private TextView tv_networkState, tvTitle;
    private WebView webView;
    private String phoneType;//手机系统
    private String phoneName;//手机牌子
    private String pedFlag;
    private String url;
    /**
     * Holds the Timer armed by the latest onPageStarted, or null before any page has started; it
     * is cancelled in onPageStarted, onPageFinished and onDestroy.
     */
    private Timer timer;


    /**
     * Bound to the main looper so that the timeout, posted from the Timer's background thread,
     * changes views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only the TimerTask in onPageStarted sends what 1; any other code is ignored.
            if (msg.what == 1) {
                //进行相应的超时操作
                webView.setVisibility(View.GONE);
                rl_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                SimpleHUD.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_pemission_setting);
        Bundle bundle = getIntent().getExtras();

        //读取传入的手机信息
        phoneType = bundle.getString("phonetype");
        phoneName = bundle.getString("phoneName");
        // pedFlag selects the page and title in initWebView.
        pedFlag = bundle.getString("pedFlag");

        // initView must run first, because initWebView writes tvTitle and may show rl_networkState
        // and tv_networkState, which initView looks up.
        initView();
        initWebView();
    }

    private void initWebView() {
        String lorreroPhp = UrlContanier.lorrero_help_php;
        // The constant-first equals keeps a missing pedFlag from throwing, and null falls to the
        // else branch, so "3" gives the step-description page and any other value gives the
        // phoneType-based permission page.
        if ("3".equals(pedFlag)) {
            url = UrlContanier.php_base + "/h5/XcxStepDesc/index.html";
            tvTitle.setText(getResources().getString(R.string.setting_wechat_step));
        } else {
            // phoneType is concatenated into the path as is, so a null extra becomes the text
            // "null" in the URL.
            url = lorreroPhp + "Help/purview/phoneType/" + phoneType + "/version/5.0.0"; //加载APP权限的设置界面
            tvTitle.setText(getResources().getString(R.string.setting_step));
        }
        // The final URL, after Utils.addVersion, is kept in the url field so that the retry in
        // onClick reloads the same address.
        url = Utils.addVersion(url);
        webView = (WebView) findViewById(R.id.permisson_webView);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);

        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        // If the device is offline at start, no load is attempted and the retry panel shows the
        // network message; tapping it runs onClick.
        if (!NetworkUtils.isConnected()) {
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            rl_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        } else {
            webView.loadUrl(url);
        }

        //设置自定义的 WebViewClient
        webView.setWebViewClient(new MyWebViewClient());


        MyWebChromeClient chromeClient = new MyWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        //设置自定义的ChromeClient,百度统计
        StatService.trackWebView(this, webView, chromeClient);
    }

    //进行相应界面的显示：状态栏和标题
    private void initView() {
        // Sizes the tv_status_bar spacer to the status bar height so that the title bar sits below
        // the status bar.
        StatusBarCompat.compat(this, 0x000000);
        TextView statusText = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusText.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(this);
        statusText.setLayoutParams(params);

        RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
        ImageView ivBack = (ImageView) title.findViewById(R.id.iv_back);
        tvTitle = (TextView) title.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.setting_step));
        ivBack.setOnClickListener(this);

        rl_networkState = (RelativeLayout) findViewById(R.id.rl_networkState);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);

    }

    //添加返回事件的处理
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity; every key, Back included, returns false and so is reported
        // as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            closeActivity();
        } else if (id == R.id.tv_networkState) {
            // The retry checks the network with HttpApi.isNetworkAvailable, not the
            // NetworkUtils.isConnected used at start. After a successful retry the WebView stays
            // hidden until onPageFinished sees progress 100.
            if (HttpApi.isNetworkAvailable(this)) {
                webView.loadUrl(url);
            } else {
                SimpleHUD.dismiss();
                webView.setVisibility(View.GONE);
                rl_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText(NETWORK_NOT_USER);
            }
        }
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a timer still armed by the last page start so that its task does not run after the
        // screen has finished.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        super.onDestroy();
    }

    /**
     * WebViewClient
     * 通过实现WebViewClientent类来处理各种请求通知
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * Loads every link in this same WebView and returns true, so the link is treated as
         * handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * This can fire before all content is in, so the WebView is revealed only when getProgress
         * reports 100; the HUD and the timer are cleared either way.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            if (view.getProgress() >= 100) {
                webView.setVisibility(View.VISIBLE);
                rl_networkState.setVisibility(View.GONE);
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
        }

        /**
         * 加载出错时隐藏WebView，错误码为 -6 时提示点击重试
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // For error code -6 the timeout text and retry panel appear; for any other code only
            // the WebView is hidden, and the panel keeps whatever state it had.
            if (errorCode == -6) {
                rl_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
            }
            webView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The HUD stays up until onPageFinished or the timeout handler dismisses it.
            SimpleHUD.showLoadingMessage(RunPermissionSettingActivity.this, R.string.loading, true);
            // A new Timer is made on every page start and replaces the field; an earlier timer is
            // cancelled first so its timeout cannot fire.
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            // Drops a timeout that an earlier timer already posted but that has not yet been
            // handled, so it cannot hide the new page.
            handler.removeMessages(1);
            // Held in a final local so the task cancels its own timer even after the field has
            // moved on to a newer one.
            final Timer pageTimer = new Timer();
            timer = pageTimer;
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    // Cancels the timer that fired.
                    pageTimer.cancel();
                    pageTimer.purge();
                }
            };
            // Fires once after TIME_OUT ms; for example, a page started at t=0 that has not
            // finished by t=5000 gets the timeout panel.
            pageTimer.schedule(timerTask, TIME_OUT);
        }
    }

    /**
     * WebChromeClient
     * 获取网页标题并显示在标题栏
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A null title leaves the current text, so the title set in initWebView stays until
            // the page reports one.
            if (title != null) {
                tvTitle.setText(title);
            }
        }

    }
}
