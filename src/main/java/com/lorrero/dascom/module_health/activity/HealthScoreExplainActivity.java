/*
 * Shows the score explanation web page in a WebView and handles its loading hints, load errors and
 * full-screen video. initView sizes the status-bar spacer, finds the views and lays a hidden
 * full-screen container over the page, then calls initData. initData configures the WebView,
 * installs the page client and the chrome client, exposes the user id to page scripts under the
 * name "android", and loads UrlContanier.behaviorScoreExplain through updateWebContent. On errors
 * the WebView is hidden and the noMessage layout is shown. The chrome client moves a video view
 * between the page and video_fullView, using xCustomView and xCustomViewCallback as the state of
 * full-screen mode.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.R;

/**
 * 评分说明页面
 */
public class HealthScoreExplainActivity extends BaseActivity {

    private HealthScoreExplainActivity mContext;
    private View tvStatusBar;

    private int mStatusBarHeight;

    private ImageView iv_score_back;
    private RelativeLayout rl_score_title;
    private TextView title_text;
    private WebView score_webView;
    /**
     * Read once in initData and returned to page scripts by JsInteration.userId.
     */
    private int userid;
    /**
     * Kept in a field because the same instance is passed both to the WebView and to
     * StatService.trackWebView.
     */
    private myWebChromeClient xwebchromeclient;

    private TextView tv_networkState;
    private RelativeLayout noMessage;

    /**
     * Added over the whole content in initView and made visible only while a video is full screen.
     */
    private ViewGroup video_fullView;// 全屏时视频加载view
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_score_explain);
        mContext = this;

        initView();
    }

    private void initView() {

        //获取状态栏高度
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        StatusBarCompat.setStatusTextColor(true, this);
        tvStatusBar = findViewById(R.id.tv_status_score_bar);
        // Changes the spacer's params in place to match the status bar height; the cast requires
        // its parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = mStatusBarHeight;

        iv_score_back = findViewById(R.id.iv_score_back);
        rl_score_title = findViewById(R.id.rl_score_title);
        title_text = findViewById(R.id.title_text);
        score_webView = findViewById(R.id.score_webView);
        // The container a full-screen video is shown in, over the whole page
        video_fullView = new FrameLayout(this);
        video_fullView.setVisibility(View.GONE);
        // addContentView puts the container on top of the inflated layout at full size, so a
        // full-screen video covers the page.
        addContentView(video_fullView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv_networkState = findViewById(R.id.tv_networkState);
        noMessage = findViewById(R.id.rl_networkState);

        initData();
    }

    private void initData() {
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        // Back arrow closes the page.
        iv_score_back.setOnClickListener(view -> finish());

        WebSettings mSettings = score_webView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mSettings.setSupportZoom(false); //不支持缩放
        mSettings.setBuiltInZoomControls(false);//不使用内置的变焦机制
        mSettings.setDisplayZoomControls(false); //是否显示缩放按钮 false不显示
        mSettings.setAllowFileAccess(false); // 不允许文件访问
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        mSettings.setLoadsImagesAutomatically(true);// 加载图片

        mSettings.setDefaultTextEncodingName("utf-8");

        mSettings.setDomStorageEnabled(true);//设置适应Html5中的DOM storage

        mSettings.setDatabaseEnabled(true);
        // 数据库缓存路径
        final String DATABASE_PATH = this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();

        //设置数据库缓存路径
        mSettings.setDatabasePath(DATABASE_PATH);

        //置网页加载的数据不需要用户手势即可播放音乐
        mSettings.setMediaPlaybackRequiresUserGesture(false);
        //设置Webview是否保存表单数据
        mSettings.setSaveFormData(true);
        //设置Webview的缓存机制
        if (NetworkUtils.isConnected()){
            // 根据缓存获取数据
            mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else {
            mSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        /**
         * 设置mixedContentMode，允许页面加载http资源，否则图片请求失败
         */
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        /**
         * 不阻止网络图像的加载
         */
        mSettings.setBlockNetworkImage(false);

        // Page navigation, loading hints and error handling for the WebView.
        score_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // a link or redirect to another site opens outside, away from the bridge
                if (Utils.openOtherSite(HealthScoreExplainActivity.this, url, UrlContanier.behaviorScoreExplain)) {
                    return true;
                }
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A loading HUD appears on each page start; when offline an info message is shown
                // instead.
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);
                } else {
                    SimpleHUD.showInfoMessage(mContext, "网络不可用");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The HUD is dismissed only when connected, so an offline message is left as it
                // is.
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // main document switches to the error layout.
                if (!request.isForMainFrame())
                    return;
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
                score_webView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is cancelled on any certificate error; only the HUD is cleared and the
                // error layout is not shown.
                SimpleHUD.dismiss();
                if (handler != null)
                    handler.cancel();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (!request.isForMainFrame())
                    return;
                int errorCode = errorResponse.getStatusCode();
                // Only 404 and 500 on the main document swap in the error layout; other error
                // statuses leave the page visible.
                if (404 == errorCode || 500 == errorCode) {
                    score_webView.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            }
        });

        xwebchromeclient = new myWebChromeClient();
        score_webView.setWebChromeClient(xwebchromeclient);
        // WebChromeClient接口实现监测此 apk 的webview url
        StatService.trackWebView(this, score_webView, xwebchromeclient);//百度移动统计
        // Page scripts reach JsInteration through the name "android"; only methods marked
        // @JavascriptInterface are callable.
        score_webView.addJavascriptInterface(new JsInteration(), "android");

        String url = UrlContanier.behaviorScoreExplain;
        updateWebContent(url);
    }


    /**
     * 更新 activity 下的webView内容
     *
     * @param url
     */
    public void updateWebContent(String url) {
        // The HUD is shown before the checks below. A null or empty URL skips loading and shows
        // the error layout.
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        if (url == null || url.equals("")) {
            setNullUI();
            return;
        }
        // When offline, nothing is loaded and the error layout shows a retry message; when
        // connected, the error layout is hidden before loading.
        if (!NetworkUtils.isConnected()) {
            score_webView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            tv_networkState.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(this, "网络不可用");
        } else {
            noMessage.setVisibility(View.GONE);
            score_webView.setVisibility(View.VISIBLE);
            score_webView.loadUrl(url);
        }
    }

    /**
     * UI界面的设置，加载数据的失败的提示
     */
    public void setNullUI() {
        score_webView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity finishes its teardown.
        if (score_webView != null)
            score_webView.destroy();
        super.onDestroy();
    }

    /**
     * Bridge object whose userId() returns the id read in initData.
     */
    public class JsInteration {
        @JavascriptInterface
        public int userId() {
            return userid;
        }
    }

    //--------------------WebChromeClient类 -------------------------//
    public class myWebChromeClient extends WebChromeClient
    {
        @Override
        public void onShowCustomView(final View view,final WebChromeClient.CustomViewCallback callback)
        {
            // Switches to landscape for the video and hides the page. If a custom view is already
            // shown, the new one is refused at once through its own callback and the current one
            // stays.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            score_webView.setVisibility(View.INVISIBLE);
            if (xCustomView != null)
            {
                callback.onCustomViewHidden();
                return;
            }
            // The video view goes into the overlay container, and its callback is stored so
            // onHideCustomView can notify the WebView later.
            video_fullView.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView()
        {
            // Returns early when nothing is full screen, so the stored callback is never invoked
            // twice.
            if (xCustomView == null)// 不是全屏播放状态
                return;
            // Restores portrait, removes the video view from the overlay, then tells the WebView
            // through the callback that full screen ended before the page is shown again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            video_fullView.removeView(xCustomView);
            xCustomView = null;
            video_fullView.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            score_webView.setVisibility(View.VISIBLE);
        }
    }
}
