/*
 * Shows a web page loaded from UrlContanier.rankRewardExplain in a WebView below a custom title
 * bar that is offset by the status bar height. initView binds the views and adds a hidden
 * full-screen FrameLayout over the content, then initData configures the WebView settings, its
 * client callbacks, the chrome client, statistics tracking and a JavaScript bridge named "android"
 * that exposes the user id, and finally loads the page. SimpleHUD shows loading and network
 * messages. A missing URL, no connection, a main-frame load error or an HTTP 404 or 500 on the
 * main frame swaps the WebView for the no-network layout. The chrome client moves HTML5
 * full-screen video into the overlay in landscape and puts it back when full screen ends.
 */
package com.lorrero.dascom.module_community.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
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
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_community.R;

public class RankRewardExplainActivity extends BaseActivity {
    //自定义标题栏
    private ImageView iv_rank_back;
    private TextView title_text;
    private WebView rank_webView;
    private RankRewardExplainActivity mContext;
    private int mStatusBarHeight;
    private TextView tv_networkState;
    private RelativeLayout noMessage;
    private RelativeLayout rl_rank_title;
    private View tvStatusBar;
    private int userid;
    /**
     * Kept in a field because the same instance is given to both setWebChromeClient and
     * StatService.trackWebView.
     */
    private myWebChromeClient xwebchromeclient;
    /**
     * Non-null only while a full-screen view is in the overlay; onShowCustomView uses it to turn
     * away a second request, and onHideCustomView clears it.
     */
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private ViewGroup video_fullView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_reward_explain);
        mContext = this;
        initView();
    }

    private void initView() {
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        StatusBarCompat.compat(this, 0);
        StatusBarCompat.setStatusTextColor(true, this);
        tvStatusBar=findViewById(R.id.tv_status_rank_bar);
        // Makes the placeholder view exactly as tall as the status bar, so the title bar below it
        // is not covered.
        LinearLayout.LayoutParams tvParms =(LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        tvParms.width= LinearLayout.LayoutParams.MATCH_PARENT;
        tvParms.height=mStatusBarHeight;
        iv_rank_back = (ImageView) findViewById(R.id.iv_rank_back);
        rl_rank_title = (RelativeLayout) findViewById(R.id.rl_rank_title);
        title_text = (TextView) findViewById(R.id.title_text);
        rank_webView = (WebView) findViewById(R.id.rank_webView);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
        noMessage = (RelativeLayout) findViewById(R.id.rl_networkState);
        // The container a full-screen video is shown in, over the whole page
        video_fullView = new FrameLayout(this);
        video_fullView.setVisibility(View.GONE);
        // Added after setContentView, so the overlay lies on top of the whole layout and fills it
        // in both directions.
        addContentView(video_fullView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initData();

    }

    private void initData() {
        //获取用户id
        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(mContext);
        // Read before the JavaScript bridge is registered, so JsInteration.userId returns this
        // value to the page.
        userid = loginInfoSp.getUserId();
        //返回按钮
        iv_rank_back.setOnClickListener(v -> finish());
        WebSettings setting = rank_webView.getSettings();
        //设置js可用（必须，否则无法执行js查看相关代码）
        setting.setJavaScriptEnabled(true);
        // 设置Web视图
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // //设置支持缩放
        setting.setSupportZoom(false);
        //设置是否支持变焦
        setting.setBuiltInZoomControls(false);
        //设置默认是否显示缩放工具
        setting.setDisplayZoomControls(false);
        // 允许访问文件
        setting.setAllowFileAccess(true);
        // js可以打开窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        setting.setLoadsImagesAutomatically(true);
        // 设置缺省编码
        setting.setDefaultTextEncodingName("utf-8");
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        // The database directory is private to this app.
        String diDir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        setting.setDatabasePath(diDir);
        setting.setMediaPlaybackRequiresUserGesture(false);
        setting.setSaveFormData(true);
        // When offline, a cached copy is used whenever one exists, even if it has expired; when
        // online, normal cache rules apply.
        if (NetworkUtils.isConnected()) {
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //设置混合加载模式，5.0以上因为联网方式变更可能会导致图片无法显示，
        // 需要加入以下设置将联网模式变为。MIXED_CONTENT_ALWAYS_ALLOW：允许所有内容；
        // MIXED_CONTENT_COMPATIBILITY_MODE；兼容式；MIXED_CONTENT_NEVER_ALLOW（默认）不允许
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //优化网络显示
        setting.setBlockNetworkImage(false);
        //当在WebView中见到跳转浏览器的请求时，需要作如下的处理：
        rank_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView, and returning true marks the navigation as
                // handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading HUD appears at each page start only when connected; offline, a
                // "network unavailable" message appears instead.
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);
                } else {
                    SimpleHUD.showInfoMessage(mContext, "网络不可用");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismissal is tied to the same connectivity check used in onPageStarted.
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.dismiss();
                }
            }

            // An error on the main page hides the whole WebView and shows the no-network layout.
            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources such as images or scripts are ignored; only a failure
                // of the page itself replaces the view.
                if (!request.isForMainFrame()) {
                    return;
                }
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
                rank_webView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, and the loading HUD is dismissed here.
                SimpleHUD.dismiss();
                if (handler != null) {
                    handler.cancel();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {

                super.onReceivedHttpError(view, request, errorResponse);
                // Only the main frame counts, and only 404 and 500 swap in the no-network layout;
                // other status codes leave the page visible.
                if (!request.isForMainFrame()) {
                    return;
                }
                int statusCode = errorResponse.getStatusCode();
                //根据对应的错误码判断,并做出对应的逻辑判断
                if ( 404 == statusCode || 500 == statusCode) {
                    rank_webView.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            }
        });
        //全屏播放
        xwebchromeclient = new myWebChromeClient();
        rank_webView.setWebChromeClient(xwebchromeclient);
        //网页统计
        StatService.trackWebView(this, rank_webView, xwebchromeclient);
        // Page scripts can call android.userId(); only methods marked @JavascriptInterface are
        // reachable from JavaScript.
        rank_webView.addJavascriptInterface(new JsInteration(), "android");
        updateWebContent(UrlContanier.rankRewardExplain);

    }

    /**
     * 更新web内容
     * @param url
     */
    public void updateWebContent(String url) {
        SimpleHUD.showLoadingMessage(RankRewardExplainActivity.this, "加载中...", true);
        // Null is tested first, so equals never runs on a null URL.
        if (url == null || url.equals("")) {
            setNullUI();
            return;
        }
        if (!NetworkUtils.isConnected()) {
            rank_webView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            tv_networkState.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(RankRewardExplainActivity.this, "网络不可用");
            return;
        } else {
            // The no-network layout is hidden and the WebView shown again before loading, so a
            // later successful call undoes an earlier error state.
            noMessage.setVisibility(View.GONE);
            rank_webView.setVisibility(View.VISIBLE);
            rank_webView.loadUrl(url);
        }
    }

    public class JsInteration {
        @JavascriptInterface
        public int userId() {
            return userid;
        }
    }

    /**
     * 设置UI
     */
    public void setNullUI() {
        rank_webView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    /**
     * 全屏需要
     */
    public class myWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The orientation change and hiding of the WebView happen before the check for an
            // existing custom view.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            rank_webView.setVisibility(View.INVISIBLE);
            // 如果已有自定义视图，直接结束本次请求
            if (xCustomView != null) {
                // A second full-screen request is told at once that its view was hidden, so only
                // the first view stays in the overlay.
                callback.onCustomViewHidden();
                return;
            }
            video_fullView.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);

        }

        @Override
        public void onHideCustomView() {
            // xCustomViewCallback is assigned together with xCustomView, so once this check passes
            // the callback below is set.
            if (xCustomView == null)
                return;
            // The orientation returns to portrait on leaving full screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            video_fullView.removeView(xCustomView);
            xCustomView = null;
            video_fullView.setVisibility(View.GONE);
            // The WebView is told the full-screen view is gone only after that view has been
            // removed and the overlay hidden.
            xCustomViewCallback.onCustomViewHidden();
            rank_webView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onDestroy() {
        if (rank_webView != null) {
            // The WebView is destroyed before the superclass teardown runs.
            rank_webView.destroy();
        }
        super.onDestroy();
    }
}
