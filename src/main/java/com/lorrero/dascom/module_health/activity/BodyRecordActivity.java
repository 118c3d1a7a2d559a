/*
 * Shows a body-measurement record page in a WebView loaded from the "nextPageUrl" intent extra,
 * and lets that page open an entry screen through a JavaScript bridge. onCreate must run init,
 * initView, initData and initWebView in that order, because initWebView uses the bound views and
 * ends by loading the URL that initData read. updateWebContent chooses between an empty state, an
 * offline state and a load. The WebViewClient then dismisses the loading HUD or, on error, swaps
 * to the noMessage text. When AddBodyRecordActivity returns isChanged=true with result code 1234,
 * the page is reloaded.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.R;

/**
 * description ：体围纪录
 */
public class BodyRecordActivity extends BaseActivity implements View.OnClickListener {
    private WebView mWebView;
    private TextView noMessage;
    /**
     * URL from the launching intent; the link check in shouldOverrideUrlLoading and every reload
     * in onActivityResult reuse it.
     */
    private String nextPageUrl;
    private ImageView iv_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_record);
        init();
        initView();
        initData();
        initWebView();
    }


    private void init() {
        // The measured status-bar height becomes the height of the tv_status_bar spacer, whose
        // params are cast to LinearLayout.LayoutParams, so its parent must be a LinearLayout.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(BodyRecordActivity.this);
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = statusBarHeight;
        tv_status_bar.setLayoutParams(params);
    }

    private void initView() {
        iv_back=findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        mWebView = (WebView) findViewById(R.id.wv_article_details);
        noMessage = (TextView) findViewById(R.id.tv_networkState);
    }

    private void initData() {
        Intent mIntent = getIntent();
        // The extra is null when it is absent; updateWebContent treats null and "" alike and shows
        // the empty-state UI.
        nextPageUrl = mIntent.getStringExtra("nextPageUrl");
    }

    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        // With zoom support off, the built-in controls enabled above have no effect, so the page
        // cannot be zoomed.
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 设置加载进来的页面自适应手机屏幕
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);

        //注册js代码
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        // The interface registered just above exposes JsInteration to page scripts as the global
        // "control"; only its @JavascriptInterface method can be called from JavaScript.
        if (mWebView != null) {
            WebChromeClient chromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(chromeClient);
            StatService.trackWebView(this, mWebView, chromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(BodyRecordActivity.this, url, nextPageUrl)) {
                        // Returning true cancels the load in this WebView; false lets the WebView
                        // navigate to the URL itself.
                        return true;
                    }
                    return false;
                }

                //页面加载成功并回调
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // This closes the loading HUD that updateWebContent opened before loadUrl.
                    SimpleHUD.dismiss();

                }

                //页面加载错误
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // The noMessage text is left unchanged here, so it shows the layout text or
                    // the last offline message.
                    if (mWebView != null) mWebView.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            });
        }
        updateWebContent(nextPageUrl);
    }

    /**
     * 跟新网页
     *
     * @param url
     */
    public void updateWebContent(String url) {
        // For example, a null URL shows the empty state, a valid URL with no connection shows the
        // offline text and an info HUD, and otherwise the loading HUD is shown until
        // onPageFinished or onReceivedError dismisses it.
        if (url == null || url.equals("")) {
            setNullUI();
        } else if (!NetworkUtils.isConnected()) {
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(this, "网络不可用");
        } else {
            SimpleHUD.showLoadingMessage(this, "加载中...", true);
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);

        }
    }

    /**
     * 特殊状态的UI
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        // The noMessage text is not reset, so it keeps whatever it last displayed.
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when resultCode is 1234 and the returned intent carries
        // isChanged=true. The page is reloaded from nextPageUrl, not from the WebView's current
        // URL.
        if (resultCode == 1234) {
            Boolean isChanged = data.getBooleanExtra("isChanged", false);
            if (isChanged) {
                updateWebContent(nextPageUrl);
            }

        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent, its bridge is removed and loading is
            // stopped before destroy().
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.removeJavascriptInterface("control");
            mWebView.stopLoading();
            mWebView.destroy();
        }
        // With the field null, the null check in onReceivedError skips the WebView if that
        // callback fires after destruction.
        mWebView=null;
        super.onDestroy();
    }

    /**
     * Methods of this bridge object are called on a WebView background thread, not on the UI
     * thread.
     */
    public class JsInteration {
        @JavascriptInterface
        public void setBodyRecord(String recordType) {
            Log.e("yushan", "set:" + recordType);
            String type="0";
            String defalutVal="80";
            // This maps the measurement name sent by the page to a type code from "1" to "6" and a
            // default value. For example, "臀围" gives type "3" and default "90". Any other name
            // keeps type "0" and gets default "0".
            switch (recordType){
                case "胸围":
                    type="1";
                    defalutVal="80";
                    break;
                case "腰围":
                    type="2";
                    defalutVal="80";
                    break;
                case "臀围":
                    type="3";
                    defalutVal="90";
                    break;
                case "上臂围":
                    type="4";
                    defalutVal="25";
                    break;
                case "大腿围":
                    type="5";
                    defalutVal="50";
                    break;
                case "小腿围":
                    type="6";
                    defalutVal="35";
                    break;
                default:
                    defalutVal="0";
                    break;
            }
            Intent intent = new Intent(BodyRecordActivity.this, AddBodyRecordActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("defaultValue", defalutVal);
            intent.putExtra("typeName", recordType);
            // The extras carry the type code, the default value and the original name as typeName.
            startActivityForResult(intent, 1233);
        }
    }

}
