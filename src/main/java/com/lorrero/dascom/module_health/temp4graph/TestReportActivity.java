/*
 * Shows a per-user report page in a WebView. The page address is built once from a base string
 * resource plus the logged-in user's id. If the device is offline at start, or the load fails with
 * a timeout, the WebView is hidden and a tappable image is shown instead. Tapping that image
 * retries the same URL when a connection is available. The page start and finish callbacks show
 * and dismiss a loading HUD, and the back image closes the activity.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

@Route(path = "/module_health/temp4graph/TestReportActivity")
public class TestReportActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private WebView mWebView;
    /**
     * Built once in initView and reused unchanged by the retry path in onClick.
     */
    private String url = "";
    private xWebChromeClient xWebChromeClient;
    private xWebViewClient xWebViewClient;
    private int userId;
    private ImageView ivReportTimeout;
    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report);
        mContext = this;
        // Read before initView because the report URL embeds this id.
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        initView();
    }

    private void initView() {
        StatusBarCompat.compat(this, 0);
        //防止添加了状态栏之后布局忽略状态栏高度影响布局
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // The cast assumes tv_status_bar sits inside a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The placeholder takes exactly the status bar's height, so the views after it start just
        // below the bar.
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(layoutParams);
        mWebView = (WebView) findViewById(R.id.webView);
        ivReportTimeout = (ImageView) findViewById(R.id.iv_test_report_timeout);
        ivReportTimeout.setOnClickListener(this);
        mWebView.setDrawingCacheEnabled(true);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);        //支持多点触摸
        ws.setUseWideViewPort(true);            //Set whether the WebView uses a wide viewport.
        ws.setLoadWithOverviewMode(true);       //Sets whether the WebView loads pages in overview mode, that is, zooms out the content to fit on the screen by width.
        ws.setSaveFormData(true);               //Sets whether the WebView should save form data.
        ws.setJavaScriptEnabled(true);          //设置WebView是否执行JavaScript脚本
        ws.setAppCacheEnabled(true);            //Sets whether the WebView should enable support for the "application cache API".
        ws.setDomStorageEnabled(true);          //Sets whether the DOM storage API is enabled.
        ws.setSupportZoom(false);               //设置WebView是否支持缩放
        // Nothing is inserted between the resource prefix and the path, so the resource must
        // supply any trailing separator. For example, with userId 42 the URL ends in
        // "MemberInfo/BodyReport/userid/42".
        url = getResources().getString(R.string.lorrero_php) + "MemberInfo/BodyReport/userid/" + userId;
        xWebChromeClient = new xWebChromeClient();
        xWebViewClient = new xWebViewClient();
        if (mWebView != null) {
            mWebView.setWebChromeClient(xWebChromeClient);
            mWebView.setWebViewClient(xWebViewClient);
        }
        // The offline branch matches the failure branch in onClick. The HUD is dismissed in case
        // one is still showing.
        if (NetworkUtils.isConnected()) {
            mWebView.loadUrl(url);
        } else {
            SimpleHUD.dismiss();
            mWebView.setVisibility(View.GONE);
            ivReportTimeout.setVisibility(View.VISIBLE);
            ivReportTimeout.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_test_report_timeout) {
            // The WebView is made visible first and hidden again only if the device is still
            // offline.
            mWebView.setVisibility(View.VISIBLE);
            if (NetworkUtils.isConnected()) {
                mWebView.loadUrl(url);
                // The timeout image is hidden only after the load has been started.
                ivReportTimeout.setVisibility(View.GONE);
            } else {
                SimpleHUD.dismiss();
                mWebView.setVisibility(View.GONE);
                ivReportTimeout.setVisibility(View.VISIBLE);
                ivReportTimeout.setClickable(true);
            }
        } else if (id == R.id.iv_back) {
            this.finish();
        }
    }

    private class xWebChromeClient extends WebChromeClient {

        /**
         * The page title is ignored; this override does nothing.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    private class xWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs on every page start, including pages opened through shouldOverrideUrlLoading,
            // so each navigation shows the HUD again.
            SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // -8 is WebViewClient.ERROR_TIMEOUT. Only that error swaps in the retry image; any
            // other error leaves the WebView on screen.
            if (errorCode == -8) {
                ivReportTimeout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every link inside this WebView. Returning true after loadUrl stops the WebView
            // from also handling the original navigation.
            view.loadUrl(url);
            return true;
        }
    }
}
