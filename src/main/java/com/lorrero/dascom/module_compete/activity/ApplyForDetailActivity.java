/*
 * Shows the competition theme and rules page in a WebView and lets that page ask the app to place
 * a phone call. onCreate sizes the status bar spacer, sets the title and back button, and builds
 * the page URL from the logged-in user id, the access token and the "tid" intent extra. initView
 * then configures the WebView, attaches the clients and the "control" script bridge, and loads
 * that URL. While pages load, the WebViewClient shows or dismisses a loading HUD depending on
 * connectivity, hides the WebView on load errors and cancels SSL errors. The back key walks back
 * through the WebView history before it closes the activity.
 */
package com.lorrero.dascom.module_compete.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_compete.R;

public class ApplyForDetailActivity extends BaseActivity {
    private Context mContext;
    private String url;
    private WebView mWebView;
    /**
     * Only forwards the title to super; it is kept in a field so that the same instance can go to
     * both setWebChromeClient and StatService.trackWebView.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {

            // Connected: show the loading HUD with R.string.loading. Offline: show a "network
            // unavailable" message instead, and no loading HUD.
            if (NetworkUtils.isConnected()) {
                SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);
            } else {
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Dismisses only when connected, matching onPageStarted, which shows the loading HUD
            // only in that case.
            if (NetworkUtils.isConnected()) {
                SimpleHUD.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false makes the WebView load every link itself instead of handing it to
            // another app.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Nothing in this class makes the WebView visible again, so after a load error it
            // stays hidden until the activity is reopened.
            SimpleHUD.showInfoMessage(mContext, "网络不可用");
            mWebView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (handler != null) {
                // reject pages with invalid certificates
                handler.cancel();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_detail);
        // The spacer view gets the status bar's height so the title row sits just below the status
        // bar; the cast below needs the spacer's parent in the layout to be a LinearLayout.
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        statusParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        statusParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(statusParams);

        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("活动主题及规则介绍");

        iv_back.setOnClickListener(v -> {
            this.finish();
        });
        // Set before initView loads the page, because the WebViewClient callbacks pass mContext to
        // SimpleHUD.
        mContext = this;
        Intent intent = getIntent();
        // The rule list puts the rule id under "tid" as text.
        String tid = intent.getStringExtra("tid");
        int userid = LoginInfoSp.getInstance(mContext).getUserId();
        // The base string is followed directly by the user id, so it must already end with that
        // parameter's name. For user id 42 and tid "7" this gives base + "42&accessToken=" + token
        // + "&tid=7"; a missing "tid" extra becomes the text "null".
        url = UrlContanier.applyCompeteThemeRule + userid + "&accessToken=" + Config.ACCESSTOKEN + "&tid=" + tid;
        url = Utils.addVersion(url);

        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {

        mWebView = findViewById(R.id.webView);

        mWebView.setDrawingCacheEnabled(true);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Web database files go under the app's private "database" directory.
        settings.setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSupportZoom(false);

        // Cache mode is chosen once, at setup. When offline, LOAD_CACHE_ELSE_NETWORK serves a
        // cached copy even if it is stale.
        if (NetworkUtils.isConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Strictly greater than 21, so API 21 itself keeps the default mixed-content mode;
        // compatibility mode lets some HTTP sub-resources load inside an HTTPS page.
        if (Build.VERSION.SDK_INT > 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setBlockNetworkImage(false);
        //绑定js
        mWebView.addJavascriptInterface(new AndroidJsInterface(), "control");
        if (mWebView != null) {
            mWebView.setWebChromeClient(mWebChromeClient);
            StatService.trackWebView(this, mWebView, mWebChromeClient);
            // Both clients are attached before loadUrl, so the first page start already goes
            // through onPageStarted and shows the HUD.
            mWebView.setWebViewClient(mWebViewClient);
        }
        mWebView.loadUrl(url);
    }

    @SuppressWarnings("deprecation")

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Back is consumed only when the WebView has history; otherwise the default handling
        // closes the activity.
        if ((keyCoder == KeyEvent.KEYCODE_BACK) && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCoder, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before super.onDestroy so it is released while the activity
            // still exists.
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Bridge methods are called on a WebView background thread, not the main thread, which is why
     * the dialog work is posted with runOnUiThread.
     */
    public class AndroidJsInterface {//WebView 与Android JS 交互

        @JavascriptInterface
        public void clickToCall(String phoneNumber) {
            ApplyForDetailActivity.this.runOnUiThread(() -> {
            Dialog dialog = new Dialog(ApplyForDetailActivity.this, R.style.commonDialog_style);
            View dialogView = LayoutInflater.from(ApplyForDetailActivity.this).inflate(R.layout.layout_to_call_dialog, null);
            TextView tv_call = dialogView.findViewById(R.id.tv_call);
            TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
            tv_call.setText("呼叫  " + phoneNumber);
            // The call starts only after the permission is granted, using a tel: URI built from
            // the number exactly as the page sent it. The dialog is dismissed only on grant, so a
            // denial leaves it open.
            tv_call.setOnClickListener(v -> XxPermissionsUtil.getInstance()
                    .XxCallPhonePermission(mActivity, PermissionUtils.request13Permissions, granted -> {
                        if (granted) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }));
            tv_cancel.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.5F;
            window.setAttributes(attributes);
            // The window fills the screen and is dimmed by half, while the content sits at the
            // bottom and uses the bottom-menu animation.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomMenuAnim);
            dialog.show();
            });
        }

    }

}
