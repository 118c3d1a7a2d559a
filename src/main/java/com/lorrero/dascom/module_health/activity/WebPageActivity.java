/*
 * Shows a web page in a WebView and gives the page a JavaScript bridge named "control" through
 * which it can open native screens. onCreate builds the final URL from the "param_url" extra: it
 * adds the version first, then the user id and token (only for pages of the app's own site), then
 * a time value. After that, initView wires the title bar and the no-network panel, and initWebView
 * installs the clients and the bridge before loading. MyWebViewClient shows a loading HUD while a
 * page loads and switches to the no-network panel on errors; tapping that panel calls loadUrl
 * again. Back walks the web history before the activity finishes.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.web.CommonJsInteration;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_mine.activity.BindingPhoneNumberActivity;

/**
 * H5通用页面
 */
public class WebPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the "param_title" extra; the title bar shows it until MyWebChromeClient replaces
     * it with the page's own title, which happens only when from is "1".
     */
    private String mTitle;
    /**
     * The fully built URL: it is loaded first, loaded again by each retry, and used as the home
     * site when openOtherSite judges a link.
     */
    private String mUrl;
    private TextView tv_title;
    private LinearLayout ll_root;
    private ImageView imgBack;
    private ImageView ivShare;
    private WebView webView;                                                    //加载网页的载体
    private MyWebViewClient myWebViewClient;                                          //唯视客户端，中间层
    private MyWebChromeClient myWebchromeclient;                                      //WebView的渲染层，渲染JS
    private LinearLayout mLayoutNoNetwork;
    /**
     * Holds the URL of the page that is loading now, set in onPageStarted;
     * shouldOverrideUrlLoading compares incoming links against it.
     */
    private String startUrl;//用于重定向的loadUrl
    private String from;
    /**
     * Passed on to the phone-binding screen as "bindingState"; when it is null or empty, the fixed
     * text "未绑定" goes instead.
     */
    private String bindingNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("param_url");
        mUrl = Utils.addVersion(mUrl);
        // The user's token and id go only to the app's own pages (hosts of its domain: wap.,
        // wapjava., shop., ...); a page of another site loads without them.
        boolean ownPage = Utils.isSameSite(mUrl, UrlContanier.php_base);
        // The time value makes the query string differ each time the page is opened; the id and
        // token are only inserted when ownPage is true.
        mUrl = mUrl + (ownPage ? "&userid=" + LoginInfoSp.getInstance(this).getUserId() + "&accessToken=" + Config.ACCESSTOKEN : "") + "&time=" + System.currentTimeMillis();
        mTitle = intent.getStringExtra("param_title");
        from = intent.getStringExtra("from");
        bindingNum = intent.getStringExtra("bindingNum");
        // initView must run before initWebView, because loadUrl inside initWebView toggles
        // mLayoutNoNetwork, which initView looks up.
        initView();
        initWebView();
    }

    private void initView() {
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        imgBack = (ImageView) findViewById(R.id.iv_back);
        ivShare = (ImageView)findViewById(R.id.iv_share);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mLayoutNoNetwork = (LinearLayout) findViewById(R.id.ll_no_network);
        imgBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        mLayoutNoNetwork.setOnClickListener(this);
        tv_title.setText(mTitle);
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.wv_webView);
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);//缩放
        settings.setJavaScriptEnabled(true);//启用js
        myWebchromeclient = new MyWebChromeClient();
        myWebViewClient = new MyWebViewClient();

        if (webView != null) {
            webView.setWebChromeClient(myWebchromeclient);
            // Hands the WebView, together with the chrome client just installed, to the Baidu
            // statistics service.
            StatService.trackWebView(this, webView, myWebchromeclient);
            webView.setWebViewClient(myWebViewClient);
            // Pages call the bridge from JavaScript as control.toPageV2(...); CommonJsInteration
            // may add further methods.
            webView.addJavascriptInterface(new MyJsInterface(), "control");
        }
        loadUrl();
    }

    /**
     * Used for the first load and for each tap on the no-network panel; it checks connectivity
     * first, so an offline device gets the panel and no load is attempted.
     */
    private void loadUrl() {
        if (NetworkUtils.isConnected()) {
            webView.setVisibility(View.VISIBLE);
            mLayoutNoNetwork.setVisibility(View.GONE);
            webView.loadUrl(mUrl);
        } else {
            webView.setVisibility(View.GONE);
            mLayoutNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.ll_no_network) { //无网络时，点击刷新
            loadUrl();
        }
    }

    @Override
    protected void onDestroy() {
        myWebchromeclient = null;
        myWebViewClient = null;
        if (ll_root != null && webView != null) {
            ll_root.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history; finish() runs only when there is no
        // earlier page or the WebView is already destroyed.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();   //后退
        } else {
            finish();
        }
    }

    /*
     * 自定义 WebViewClient类，给 WebView加载前后处理
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // a link or redirect to another site opens outside, away from the bridge
            if (Utils.openOtherSite(WebPageActivity.this, url, mUrl)) {
                return true;
            }
            // A link to the same URL that onPageStarted just recorded is loaded explicitly into
            // this view and consumed; every other same-site link falls to the default handling.
            if (startUrl != null && startUrl.equals(url)) {
                view.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            SimpleHUD.dismiss();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Runs for each page, including redirects, so startUrl always follows the latest page
            // to start; onPageFinished dismisses the HUD shown here.
            startUrl = url;
            SimpleHUD.showLoadingMessage(mActivity, R.string.loading, true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // After an error the panel stays visible, and a tap on it reloads mUrl, not
            // failingUrl.
            webView.setVisibility(View.GONE);
            mLayoutNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 来源为"1"时使用网页标题作为页面标题
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Any value of from other than "1", null included, keeps the title taken from the
            // intent.
            if (tv_title != null && "1".equals(from)) {
                tv_title.setText(title);
            }
        }
    }

    /**
     * Methods run on the WebView's JavaScript thread; codes "1" to "8" each open one destination,
     * and any other value, null included, does nothing.
     */
    public class MyJsInterface extends CommonJsInteration {


        /**
         * 网页调用，跳转到对应的原生页面
         */
        @JavascriptInterface
        public void toPageV2(String nextPage) {
            if ("1".equals(nextPage)) {
                ARouter.getInstance().build("/module_mine/activity/MineInfoActivity").withString("mNickName", LoginInfoSp
                        .getInstance(mActivity)
                        .getNickName()).navigation();
            } else if ("2".equals(nextPage)) {
                Intent intent = new Intent(mActivity, BindingPhoneNumberActivity.class);
                if (TextUtils.isEmpty(bindingNum)) {
                    intent.putExtra("bindingState", "未绑定");
                } else {
                    intent.putExtra("bindingState", bindingNum);
                }
                mActivity.startActivity(intent);
            } else if ("3".equals(nextPage)) {
                ARouter.getInstance().build("/module_health/shop/activity/ManageAddressActivity").navigation();
            } else if ("4".equals(nextPage)) {
                // Opens the order list with orderType 0 and goBack 5.
                ARouter.getInstance().build("/module_health/shop/activity/AllOrderActivity").withInt("orderType", 0).withInt("goBack", 5).navigation();
            } else if ("5".equals(nextPage)) {
                CommonUtils.openServiceChat(mActivity);
            } else if ("6".equals(nextPage)) {
                Intent intent = new Intent();
                intent.setAction("action_to_sport_details_activity");
                // An implicit broadcast carrying only the action name; whichever receiver is
                // registered for that action handles the switch to sport details.
                mActivity.sendBroadcast(intent);
            } else if ("7".equals(nextPage)) {
                ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
            } else if ("8".equals(nextPage)) {//个人动态
                // The numeric user id is turned into a String through the + "" concatenation,
                // because the route expects a string extra.
                ARouter.getInstance().build("/module_community/activity/PersonCircleActivity")
                        .withString("userId", LoginInfoSp.getInstance(mActivity).getUserId() + "")
                        .withString("niceName", LoginInfoSp.getInstance(mActivity).getNickName())
                        .withString("headerUrl", LoginInfoSp.getInstance(mActivity).getHeadPicUrl())
                        .navigation();
            }
        }
    }
}
