/*
 * Shows either a web page or a single full-screen image, chosen by the "FromWhere" intent extra,
 * with the "WEB_URL" extra as the page address or the image source. onCreate binds the views
 * first, and then initData sets visibility for the chosen mode and configures the WebView with its
 * clients and a JavaScript bridge. Only after that does initListener start the page load, so the
 * settings are in place before any request. The WebView client and updateWebContent switch from
 * the content area to the empty-state layout when the device is offline, when a main-frame or SSL
 * error occurs, or when the URL is empty. The chrome client moves fullscreen video into the
 * window's decor view and restores it afterwards, sharing xCustomView and its callback as state.
 */
package com.lorrero.dascom.module_health.shop.customer.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

public class CustomerWebActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_customer_web_title, noMessage, content_rl;
    //返回按键
    private ImageView iv_customer_web_back, custom_image;
    private TextView webState_tv;
    private CustomerWebActivity mContext;
    /**
     * Page JavaScript reaches this through the name "android" registered in initData, so a script
     * call to android.userId() returns the logged-in user id.
     */
    public class JsInteration {
        @JavascriptInterface
        public int userId(){
            return userid;
        }
    }

    private WebView customer_web;
    private String web_url;
    /**
     * Non-null only while a fullscreen custom view is attached to the decor view; show and hide
     * use it to avoid adding a second view or removing one twice.
     */
    private View xCustomView;
    /**
     * Set from the login store in initData before the bridge is registered, so userId() never
     * reads it before assignment.
     */
    private int userid;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private TextView tvStatusBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_web);
        mContext = this;
        initView();
        // Must run after initView, because it touches the views bound there.
        initData();
        // Runs last so that the WebView already has its settings, clients and bridge when a URL is
        // loaded.
        initListener();
    }

    private void initView() {
        tvStatusBar = findViewById(R.id.tv_status_web_bar);
        StatusBarCompat.compat(this, 0);
        rl_customer_web_title = (RelativeLayout) findViewById(R.id.rl_customer_web_title);
        iv_customer_web_back = (ImageView) findViewById(R.id.iv_customer_web_back);
        content_rl = (RelativeLayout) this.findViewById(R.id.content_rl);
        customer_web = (WebView) this.findViewById(R.id.customer_web);
        custom_image = (ImageView) findViewById(R.id.custom_image);
        noMessage = (RelativeLayout) this.findViewById(R.id.webState_rl);
        webState_tv = (TextView) this.findViewById(R.id.webState_tv);

    }

    private void initData() {
        Intent intent = this.getIntent();
        web_url = intent.getStringExtra("WEB_URL");
        String FromWhere = intent.getStringExtra("FromWhere");
        Log.e("链接URL  ", String.valueOf(web_url));
        // In LINK mode a spacer is sized to the status bar height so the page starts below it;
        // with any value other than LINK or IMAGE, these visibility changes are skipped.
        if ("LINK".equals(FromWhere)) {
            if (null != tvStatusBar) {
                ViewGroup.LayoutParams statusBarParams = tvStatusBar.getLayoutParams();
                statusBarParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                statusBarParams.height = StatusBarCompat.getStatusBarHeight(this);
                tvStatusBar.setLayoutParams(statusBarParams);
            }
            StatusBarCompat.setStatusTextColor(true, this);
            content_rl.setVisibility(View.VISIBLE);
            customer_web.setVisibility(View.VISIBLE);
            custom_image.setVisibility(View.GONE);
            noMessage.setVisibility(View.GONE);
        } else if ("IMAGE".equals(FromWhere)) {

            final int FLAG_FULLSCREEN = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            this.getWindow().setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN);
            // When online, the URL is treated as an image and loaded by Glide into the image view,
            // with the WebView hidden; when offline, only the empty-state layout is shown.
            if (NetworkUtils.isConnected()) {
                content_rl.setVisibility(View.VISIBLE);
                rl_customer_web_title.setVisibility(View.GONE);
                tvStatusBar.setBackgroundColor(getResources().getColor(R.color.black));

                customer_web.setVisibility(View.GONE);
                custom_image.setVisibility(View.VISIBLE);
                noMessage.setVisibility(View.GONE);
                Glide.with(mContext).load(web_url).apply(GlideUtils.option_shop_customer_image_big).into(custom_image);
            } else {
                content_rl.setVisibility(View.GONE);
                rl_customer_web_title.setVisibility(View.GONE);
                tvStatusBar.setBackgroundColor(getResources().getColor(R.color.black));

                noMessage.setVisibility(View.VISIBLE);
            }
        }
        iv_customer_web_back.setOnClickListener(this);
        custom_image.setOnClickListener(this);
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        // The literal is zero, which as an ARGB color is fully transparent.
        customer_web.setBackgroundColor(00000000);
        WebSettings webSeting = customer_web.getSettings();
        webSeting.setJavaScriptEnabled(true);
        webSeting.setUseWideViewPort(true);
        webSeting.setLoadWithOverviewMode(true);
        webSeting.setSupportZoom(false);
        webSeting.setBuiltInZoomControls(false);
        webSeting.setDisplayZoomControls(false);
        webSeting.setAllowFileAccess(false);
        webSeting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSeting.setLoadsImagesAutomatically(true);
        webSeting.setDefaultTextEncodingName("utf-8");
        webSeting.setDomStorageEnabled(true);
        webSeting.setDatabaseEnabled(true);
        webSeting.setMediaPlaybackRequiresUserGesture(false);
        webSeting.setSaveFormData(true);
        // The mixed-content setting is applied only on API levels above 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSeting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSeting.setBlockNetworkImage(false);
        customer_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // a link or redirect to another site opens outside, away from the bridge
                if ((url.startsWith("http:") || url.startsWith("https:")) && Utils.openOtherSite(CustomerWebActivity.this, url, web_url)) {
                    return true;
                }
                try {
                    // Other http(s) links stay inside this WebView. Any other scheme, such as a
                    // "tel:" link, is passed to the system as an ACTION_VIEW intent.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                } catch (Exception e) {
                    // If no app can handle the intent, startActivity throws; returning false then
                    // lets the WebView try to handle the URL itself.
                    return false;
                }
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);
                } else {
                    SimpleHUD.showInfoMessage(mContext, "网络不可用");
                }
            }

            public void onPageFinished(WebView view, String url) {
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // top-level page replaces the content with the empty state.
                if (!request.isForMainFrame())
                    return;
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.dismiss();
                }
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
                Log.e("网络可用  ", "失败");
                customer_web.setVisibility(View.GONE);
                content_rl.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                SimpleHUD.dismiss();
                // Cancelling refuses the page when its certificate is invalid, and the empty-state
                // layout is shown instead.
                handler.cancel();
                setNullUI();
            }
        });
        myWebChromeClient myChrome = new myWebChromeClient();
        customer_web.setWebChromeClient(myChrome);
        StatService.trackWebView(this, customer_web, myChrome);
        // The bridge is added after the clients and before any loadUrl call, so it is present on
        // the first page.
        customer_web.addJavascriptInterface(new JsInteration(), "android");

    }

    private void initListener() {
        // When IMAGE mode is online, initData has already started the Glide image load, so no web
        // load is needed. Offline IMAGE mode still goes through updateWebContent and shows its
        // offline message.
        if ("IMAGE".equals(getIntent().getStringExtra("FromWhere")) && NetworkUtils.isConnected()) {
            return;
        }
        updateWebContent(web_url);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_customer_web_back) {//返回
            finish();
        } else if (id == R.id.custom_image) {
            this.finish();
            // The image tap closes with the same scale_in exit animation as the back key.
            overridePendingTransition(0, R.anim.scale_in);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key always closes the activity, even when the WebView has pages to go
                // back to, and returning true consumes the event.
                this.finish();
                overridePendingTransition(0, R.anim.scale_in);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    public void updateWebContent(String webUrl) {
        // The loading message is shown before validating the URL. When the URL is null or empty,
        // setNullUI runs without an info message.
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        if (webUrl != null && !webUrl.equals("")) {
            if (false == NetworkUtils.isConnected()) {
                Log.e("网络可用  ", "失败2");
                customer_web.setVisibility(View.GONE);
                content_rl.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                webState_tv.setText("网络不可用或链接错误，请重试");
                SimpleHUD.showInfoMessage(this, "网络不可用或链接错误，请重试");
                return;
            }
            noMessage.setVisibility(View.GONE);
            content_rl.setVisibility(View.VISIBLE);
            customer_web.setVisibility(View.VISIBLE);
            customer_web.loadUrl(webUrl);
        } else {
            setNullUI();
        }
    }

    public void setNullUI() {
        Log.e("网络可用  ", "失败3");
        customer_web.setVisibility(View.GONE);
        content_rl.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (customer_web != null) {
            // The WebView is destroyed before super.onDestroy so that it releases its resources
            // while the activity is still valid.
            customer_web.destroy();
        }
        if (!isDestroyed() && !isFinishing()) {
            try {
                // Glide.with throws IllegalArgumentException when the activity is already
                // destroyed; that exception is ignored here.
                Glide.with(this).clear(custom_image);
            } catch (IllegalArgumentException e) {

            }
        }
        super.onDestroy();
    }

    public class myWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The screen turns landscape even when a custom view is already showing. In that case
            // the new view is rejected right away through its callback, so only one view is
            // attached at a time.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            customer_web.setVisibility(View.INVISIBLE);
            if (xCustomView != null) {
                callback.onCustomViewHidden();
            } else {
                xCustomView = view;
                xCustomViewCallback = callback;
                ((ViewGroup) getWindow().getDecorView()).addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void onHideCustomView() {
            if (xCustomView == null)
                return;
            // The early return above keeps the callback from being called twice. The steps restore
            // portrait, detach the view, clear the shared state, tell the page it was hidden, and
            // show the WebView again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            ((ViewGroup) getWindow().getDecorView()).removeView(xCustomView);
            xCustomView = null;
            xCustomViewCallback.onCustomViewHidden();
            customer_web.setVisibility(View.VISIBLE);
        }
    }

}
