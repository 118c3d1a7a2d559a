/*
 * Shows an introduction page in a WebView for the device named in the intent, with a tap-to-retry
 * layout when offline or when loading fails. parseIntent builds the page URL and starts an HttpApi
 * request for the same device name. initView sets up the status bar spacer and title bar, and
 * initWebView configures the WebView and loads the URL at once. When the request's reply comes
 * back non-empty, mHandler loads the URL again, so the url field must be set before either load.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_device.R;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   :设备介绍
 */
public class DeviceIntroduce extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in parseIntent and reused by every load, including retries and the reload after the
     * request reply.
     */
    private String url = "";
    private WebView webView;
    /**
     * Kept in a field so the same instance is both set on the WebView and passed to StatService.
     */
    private xWebChromeClient xwebchromeclient;
    private LinearLayout mLayoutNoNetwork;

    /**
     * Message Task.LORRERO_DEVICE_DUIDE is the reply to the device-introduce request from
     * parseIntent. Only a non-empty reply reloads the page, and none once the screen is destroyed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 设备介绍请求返回
            if (msg.what == Task.LORRERO_DEVICE_DUIDE && !isDestroyed()) {

                // A null or empty reply leaves the page as initWebView already loaded it.
                String activeRet = (String) msg.obj;
                if (activeRet != null && !"".equals(activeRet)) {
                    webView.loadUrl(url);
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // parseIntent runs first because loadUrl reads the url it builds; initView must also come
        // before initWebView, because loadUrl toggles mLayoutNoNetwork.
        parseIntent();
        initView();
        initWebView();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        String devicename = intent.getStringExtra("devicename");

        // The constant-first equals keeps a missing devicename from throwing. That one name gets a
        // fixed external page, and every other name gets a page under UrlContanier.lorrero_php.
        if ("WSW-7".equals(devicename)) {
            url = "https://www.vendor.example/NewVendor/App/Subject/index.php/Subject/index/sname/WSW7Instruction";
        } else {
            String lorreroPhp = UrlContanier.lorrero_php;
            // A null devicename is appended as the text "null".
            url = lorreroPhp + "DeviceManage/help/devicename/" + intent.getStringExtra("devicename");
        }
        //链接带上版本号
        url = Utils.addVersion(url);

        // The request carries the raw devicename, not the URL built above.
        Map<String, Object> deviceNameMap = new HashMap<>();
        deviceNameMap.put("devicename", devicename);
        Task task = new Task(Task.LORRERO_DEVICE_DUIDE, deviceNameMap);
        HttpApi api = new HttpApi(DeviceIntroduce.this, mHandler, task);
        api.start();
    }

    private void initView() {
        StatusBarCompat.compat(this, 0x000000);
        TextView statusText = (TextView) findViewById(R.id.tv_status_bar);
        // The cast needs tv_status_bar to sit in a RelativeLayout in activity_h5; the view is
        // sized to the status bar height so content starts below the status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusText.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(this);
        statusText.setLayoutParams(params);

        RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
        ImageView ivBack = (ImageView) title.findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) title.findViewById(R.id.tv_title);
        // This title stays, because xWebChromeClient writes page titles to the activity title, not
        // to tvTitle.
        tvTitle.setText(getResources().getString(R.string.device_introduce));
        ivBack.setOnClickListener(this);

        mLayoutNoNetwork = (LinearLayout) findViewById(R.id.no_net_work);
        mLayoutNoNetwork.setOnClickListener(this);
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.wv_webView);
        WebSettings setting = webView.getSettings();
        setting.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode scales the page to fit the WebView width.
        setting.setUseWideViewPort(true);// 调整到适合webview大小
        setting.setLoadWithOverviewMode(true); // with overview 和 wide viewport配合使用
        setting.setSavePassword(true);
        setting.setSaveFormData(true);
        // 让webview支持JS功能(否则无法识别页面中的JS)
        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        setting.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // 开启 DOM storage API 功能
        setting.setDomStorageEnabled(true);
        xwebchromeclient = new xWebChromeClient();

        if (webView != null) {
            webView.setWebChromeClient(xwebchromeclient);
            // 百度统计
            StatService.trackWebView(this, webView, xwebchromeclient);
            // 设置自定义的 WebViewClient
            webView.setWebViewClient(new xWebViewClientent());
        }

        // The first load happens here; the reply handler may trigger a second load of the same
        // URL.
        loadUrl();
    }

    private void loadUrl() {

        // 网络是否连接
        if (NetworkUtils.isConnected()) {
            webView.setVisibility(View.VISIBLE);
            mLayoutNoNetwork.setVisibility(View.GONE);
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
            mLayoutNoNetwork.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 加入自己的WebViewClient可方便操作
     *
     */
    private class xWebViewClientent extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 在当前WebView中打开链接
            view.loadUrl(url);
            // Returning true marks the link as handled, since it has already been loaded in this
            // same view.
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            SimpleHUD.dismiss();
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every page start shows the HUD and onPageFinished dismisses it; this screen has no
            // load timeout.
            SimpleHUD.showLoadingMessage(DeviceIntroduce.this, R.string.loading, true);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any load error swaps the WebView for the no-network layout; tapping it calls
            // loadUrl, which shows the WebView again when connected.
            webView.setVisibility(View.GONE);
            mLayoutNoNetwork.setVisibility(View.VISIBLE);
        }
    }

   /**
     * 接收网页标题
     */
    public class xWebChromeClient extends WebChromeClient {

        /**
         * 获得网页的标题
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Passes every received title, null included, to the activity's setTitle.
            DeviceIntroduce.this.setTitle(title);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.no_net_work) {
            // A retry from the no-network layout checks the connection again through loadUrl.
            loadUrl();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy; the handler ignores a reply that arrives later, but
        // WebView callbacks still in flight can reach the destroyed WebView.
        webView.destroy();
        super.onDestroy();
    }

}
