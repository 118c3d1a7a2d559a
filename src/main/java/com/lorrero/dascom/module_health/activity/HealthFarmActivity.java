/*
 * Hosts the farm's main web page and passes every other navigation to a new screen. onCreate
 * registers the screen with ViewManager, builds the farm address from the logged-in user id, sets
 * up the WebView and calls load. The views take one of three states: loading overlay plus page,
 * page alone after onPageFinished, or empty text when offline or on an error. The reload button
 * goes back through load, and the page can close this screen or every registered farm screen
 * through the bridge.
 */
package com.lorrero.dascom.module_health.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.R;

/**
 * The user's health farm (an H5 page), for users who have opened it. Links into the farm's
 * inner pages open them one floor down (FarmFirstFloorActivity), as the inner pages do with the
 * floors below them; the page's closeFarm call closes every farm screen.
 */
@Route(path = "/module_health/activity/details/HealthFarmActivity")
public class HealthFarmActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private View loading;
    private TextView emptyText;
    /**
     * Built once. It is used both to load the page and to tell the farm's own page apart from
     * links in shouldOverrideUrlLoading.
     */
    private String farmUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_farm);
        // Joins ViewManager's farm list, so closeFarm's finishAllFarmActivity also closes this
        // screen.
        ViewManager.getInstance().addFarmActivity(this);
        setStatusBarColor(R.id.tv_status_bar, 0);
        ((TextView) findViewById(R.id.tv_title)).setText("健康农场");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_reload).setOnClickListener(this);
        webView = findViewById(R.id.wb_health_farm);
        loading = findViewById(R.id.rl_farm_loading);
        emptyText = findViewById(R.id.default_background_gray_text);
        farmUrl = UrlContanier.php_base + "h5/healthFarm/index.html?userid=" + LoginInfoSp.getInstance(this).getUserId();
        initWebView();
        load();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With no cache, every load and reload fetches the page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(new JsInteration(), "control");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only an exact match of the farm address stays in this WebView.
                if (url.equals(farmUrl)) {
                    return false;
                }
                // Any other address opens in a new screen with the URL and title as extras, and
                // returning true stops the load here.
                Intent intent = new Intent(HealthFarmActivity.this, FarmFirstFloorActivity.class);
                intent.putExtra("nextPageUrl", url);
                intent.putExtra("nextPage", "健康农场");
                startActivity(intent);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading overlay and leaves the page showing.
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any reported error hides both the overlay and the page and shows the empty text.
                showEmpty();
            }
        });
    }

    private void load() {
        // Offline there is no load attempt at all; the reload button can try again later.
        if (!NetworkUtils.isConnected()) {
            showEmpty();
            return;
        }
        // The views are reset before loading, so a reload after showEmpty shows the overlay and
        // the page again.
        emptyText.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(farmUrl);
    }

    private void showEmpty() {
        loading.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back icon closes only this screen; the reload text retries through load.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_reload) {
            load();
        }
    }

    /**
     * Registered as "control", so page scripts can call the two annotated methods.
     */
    public class JsInteration {
        @JavascriptInterface
        public void finishPage() {
            // Closes only this screen.
            finish();
        }

        @JavascriptInterface
        public void closeFarm() {
            // Closes every farm screen registered with ViewManager, this one included.
            ViewManager.getInstance().finishAllFarmActivity();
        }
    }
}
