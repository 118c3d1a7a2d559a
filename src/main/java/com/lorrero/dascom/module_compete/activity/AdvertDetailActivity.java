/*
 * Hosts an H5 advert or promotion page in a WebView and connects it to native payment, sharing and
 * phone calls. onCreate reads the page url and the share fields from the Intent. initView then
 * sets up the header according to the caller name, configures the WebView and loads the url when
 * online, and register starts listening for payment-result and refresh broadcasts. The page calls
 * PayJsInterface under the name "control": payParams starts an Alipay or WeChat payment. The
 * result comes back through mHandler or PayBroadcast, and toResult passes it to the page as 1, 2
 * or 3. The receiver is unregistered in onDestroy.
 */
package com.lorrero.dascom.module_compete.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.lorrero.dascom.lib_base.pay.PayResult;
import com.lorrero.dascom.lib_base.pay.PayUtils;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.web.CommonJsInteration;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告详情，承载H5页面及其支付、分享、拨号交互
 */
public class AdvertDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private Context mContext;
    private ImageView ivShare;
    private ImageView ivReportTimeout;
    private WebView mWebView;
    private String url;
    /**
     * Created on the first share tap and reused afterwards, so every later tap shows the same
     * dialog with the same share data.
     */
    private ShareMenuPop shareMenuWindow;
    private ImageView ivBack;
    private int mScreenWidth;
    private String shareUrl;
    private String shareImg;
    private String shareInfo;
    /**
     * The value "1" shows the share icon, but only for the CompeteFragment and
     * CompeteDetailActivity callers.
     */
    private String isShare;
    private String title;
    private PayBroadcast payBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adve_detail);
        mContext = this;
        Intent intent = getIntent();
        url = intent.getStringExtra("AdvUrl");
        // The version is added once here; the first load and every retry use this same url.
        url = Utils.addVersion(url);
        shareUrl = intent.getStringExtra("ShareUrl");
        shareImg = intent.getStringExtra("ShareImg");
        shareInfo = intent.getStringExtra("ShareInfo");
        isShare = intent.getStringExtra("isShare");
        title = intent.getStringExtra("title");
        initView();
        // Registered in onCreate and unregistered in onDestroy, so payment results that arrive
        // while another screen is in front still reach the page.
        register();
    }

    /**
     * 微信支付结果及页面刷新广播
     */
    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        // Both action strings must match the ones tested in PayBroadcast.onReceive; the first
        // carries payment results, the second asks for a page reload.
        intentFilter.addAction("com.lorrero.dascom.wxapi.WXPayEntryActivity");
        intentFilter.addAction("module_compete.activity.ApplyActionActivity");
        payBroadcast = new PayBroadcast();
        this.registerReceiver(payBroadcast, intentFilter);
    }

    private void initView() {
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) mTvStatusBar.getLayoutParams();
        mParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mParams.height = StatusBarCompat.getStatusBarHeight(this);
        mTvStatusBar.setLayoutParams(mParams);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Screen width in pixels, passed to ShareMenuPop when the share dialog is built.
        mScreenWidth = metric.widthPixels;
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        ivShare = (ImageView) this.findViewById(R.id.iv_share);
        String fromActivity = getIntent().getStringExtra("fromActivity");

        // The caller name decides whether the title and the share icon are shown, and the share
        // click listener is set only where the icon is made visible. A caller name not listed here
        // leaves both views as the layout declares them.
        if (fromActivity.equals("HealthKnowledgeActivity")) {
            tvTitle.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.GONE);
        } else if (fromActivity.equals("HealthFragment")) {
            tvTitle.setVisibility(View.GONE);
            ivShare.setVisibility(View.VISIBLE);
            ivShare.setOnClickListener(this);
        } else if ((fromActivity.equals("CompeteFragment"))) {
            tvTitle.setVisibility(View.GONE);
            if ("1".equals(isShare)) {
                ivShare.setVisibility(View.VISIBLE);
                ivShare.setOnClickListener(this);
            } else {
                ivShare.setVisibility(View.GONE);
            }
        } else if ((fromActivity.equals("NewCompeteDetailActivity"))) {
            tvTitle.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.GONE);
        } else if (fromActivity.equals("CompeteDetailActivity")) {
            tvTitle.setVisibility(View.VISIBLE);
            if ("1".equals(isShare)) {
                ivShare.setVisibility(View.VISIBLE);
                ivShare.setOnClickListener(this);
            } else {
                ivShare.setVisibility(View.GONE);
            }
        }
        // A non-empty title extra is shown first; xWebChromeClient later replaces it with the
        // page's own title if that title is non-empty.
        if (title != null && !title.isEmpty()){
            tvTitle.setText(title);
        }

        mWebView = (WebView) this.findViewById(R.id.webView);
        ivReportTimeout = (ImageView) this.findViewById(R.id.iv_test_report_timeout);
        ivReportTimeout.setOnClickListener(this);

        mWebView.setDrawingCacheEnabled(true);

        ivBack = (ImageView) this.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        WebSettings webSetting = mWebView.getSettings();
        // 开启JavaScript支持
        webSetting.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSetting.setBuiltInZoomControls(true);
        // 扩大比例的缩放
        webSetting.setUseWideViewPort(true);
        //自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        //保存表单数据
        webSetting.setSaveFormData(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        //关闭webView中缩放按钮
        webSetting.setSupportZoom(false);
        // The page is always fetched from the network, which is why an offline start shows the
        // retry image instead of trying to load.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (mWebView != null) {
            WebChromeClient mGameWebViewClient = new xWebChromeClient();
            mWebView.setWebChromeClient(mGameWebViewClient);
            StatService.trackWebView(this, mWebView, mGameWebViewClient);
            mWebView.setWebViewClient(new xWebViewClient());
        }

        /**
         * 如果网络可用，则直接加载网络资源
         */
        if (NetworkUtils.isConnected()) {
            // When offline, ivReportTimeout doubles as the retry button, handled in onClick.
            mWebView.loadUrl(url);
        } else {
            SimpleHUD.dismiss();
            mWebView.setVisibility(View.GONE);
            ivReportTimeout.setVisibility(View.VISIBLE);
            ivReportTimeout.setClickable(true);
        }
        // The page reaches PayJsInterface as the global object control, for example
        // control.payParams(json) or control.clickToCall(number).
        mWebView.addJavascriptInterface(new PayJsInterface(), "control");
    }

    /**
     * 通知H5页面支付结果：1.成功 2.失败 3.取消
     */
    private void toResult(String result) {
        if (mWebView != null) {
            // For example, toResult("2") runs javascript:JudgmentPage(2), so the loaded page must
            // define a global JudgmentPage function.
            mWebView.loadUrl("javascript:JudgmentPage(" + result + ")");
        }
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Retry: the WebView is made visible first and hidden again if the device is still
        // offline.
        if (id == R.id.iv_test_report_timeout) {
            mWebView.setVisibility(View.VISIBLE);
            //如果网络可用，那么去加载网络h5
            if (NetworkUtils.isConnected()) {
                mWebView.loadUrl(url);
                ivReportTimeout.setVisibility(View.GONE);
            } else {
                SimpleHUD.dismiss();
                mWebView.setVisibility(View.GONE);
                ivReportTimeout.setVisibility(View.VISIBLE);
                ivReportTimeout.setClickable(true);
            }
        } else if (id == R.id.iv_back) {

            // Shared with the hardware back key in onBackPressed, so both buttons either go back
            // in the WebView history or close the screen.
            webViewCanGoBack(mWebView, url);//如果有上一网页，那么我就回到上一网页否则，点返回就自己finish()
        } else if (id == R.id.iv_share) {

            // ShareInfo carries the page url and ShareTitle carries the ShareInfo extra; ShareWay
            // is passed as 3.
            if (shareMenuWindow == null) {
                Map<String, Object> map = new HashMap<>();
                map.put("mScreenWidth", mScreenWidth);
                map.put("fromWhere", "AdvertDetailActivity");
                map.put("ShareUrl", shareUrl);
                map.put("ShareInfo", url);
                map.put("ShareImg", shareImg);
                map.put("ShareTitle", shareInfo);
                map.put("ShareWay", 3);
                shareMenuWindow = new ShareMenuPop(this, map);
            }
            // Gravity, animation and cancelable are applied again before every show, including for
            // the reused dialog.
            Window window = shareMenuWindow.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        }
    }

    //拦截物理硬件按钮返回:如果有上一网页，那么我就回到上一网页否则，点返回就自己finish()
    @Override
    public void onBackPressed() {
        // Overrides the default finish so that back first goes back through the WebView history.
        webViewCanGoBack(mWebView, url);
    }


    /**
     * Js支持接口类
     */
    public class PayJsInterface extends CommonJsInteration {

        @JavascriptInterface
        public void payParams(String data) {
            // Expects JSON with a type and a data field: type "1" sends data as a string to
            // openAliPay, and type "2" sends data as an object to openWeiXin. Any other type is
            // ignored, and a parse failure is only printed.
            try {
                JSONObject jsonObj = new JSONObject(data);
                String type = jsonObj.optString("type");
                if ("1".equals(type)) {
                    // The Alipay result is delivered to mHandler; the request value 1 passed here
                    // matches the what value that handleMessage checks.
                    PayUtils.openAliPay(jsonObj.optString("data"), 1, ((Activity) mContext), mHandler);
                } else if ("2".equals(type)) {
                    JSONObject jsObj = jsonObj.optJSONObject("data");
                    PayUtils.openWeiXin(mContext, jsObj);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 点击打电话
         */
        @JavascriptInterface
        public void clickToCall(String data) {
            // JavascriptInterface methods run on a WebView background thread, so the dialog is
            // built and shown inside runOnUiThread.
            AdvertDetailActivity.this.runOnUiThread(() -> {
            final Dialog callDialog = new Dialog(AdvertDetailActivity.this, R.style.commonDialog_style);
            View view = LayoutInflater.from(AdvertDetailActivity.this).inflate(R.layout.layout_to_call_dialog, null);
            TextView tvCall = view.findViewById(R.id.tv_call);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            tvCall.setText("呼叫  " + data);
            tvCall.setOnClickListener(v -> {
                // The call starts and the dialog closes only when the permission is granted; if it
                // is refused, the dialog stays open.
                XxPermissionsUtil.getInstance().XxCallPhonePermission(mActivity, PermissionUtils.request13Permissions, isGrand -> {
                    if (isGrand){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        // The number from the page is placed into the tel: Uri exactly as given.
                        intent.setData(Uri.parse("tel:" + data));
                        AdvertDetailActivity.this.startActivity(intent);
                        callDialog.dismiss();
                    }
                });
            });


            tvCancel.setOnClickListener(v -> {
                callDialog.dismiss();
            });
            callDialog.setContentView(view);
            callDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = callDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Dims what lies behind to half strength, fills the screen without the status bar and
            // slides the content in from the bottom.
            lp.dimAmount = 0.5f;
            dialogWindow.setAttributes(lp);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.BottomMenuAnim);
            callDialog.show();
            });

        }

    }


    /**
     * 微信支付结果及页面刷新的广播接收器
     */
    public class PayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals("com.lorrero.dascom.wxapi.WXPayEntryActivity")) {
                // A missing "code" extra gives -5, which matches no branch, so the page is not
                // told anything. Otherwise 0 maps to result 1, -1 to 2 and -2 to 3.
                int errCode = intent.getIntExtra("code", -5);
                if (errCode == 0) {
                    toResult("1");
                    WXPayEntryActivity.mLog.info("支付成功");
                } else if (errCode == -1) {
                    toResult("2");
                    WXPayEntryActivity.mLog.info("签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                } else if (errCode == -2) {
                    toResult("3");
                    WXPayEntryActivity.mLog.info("用户不支付了，点击取消，返回APP。Constant.RESULT_FLAG:");
                }
            } else if ("module_compete.activity.ApplyActionActivity".equals(action)) {
                // The refresh broadcast reloads whatever page the WebView currently shows, not
                // necessarily the first url.
                if (mWebView != null) {
                    mWebView.reload();
                }
            }
        }
    }

    /**
     * H5>APP视图加载事件监听
     */
    private class xWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every page start, including links followed inside the WebView.
            SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
        }

        @Override
        // 加载超时
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only a timeout switches to the retry image; other error codes leave the WebView as
            // it is.
            if (errorCode == WebViewClient.ERROR_TIMEOUT) {
                ivReportTimeout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the link itself, and returning false
            // lets it load as usual.
            return Utils.urlH5LinkJump(url);
        }
    }

    private class xWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);
            //为空不给于显示
            if (TextUtils.isEmpty(titles)) {
                return;
            }
            tvTitle.setText(titles);
        }
    }


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there,
     * where the WebView call in toResult must happen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    toResult("1");
                    WXPayEntryActivity.mLog.info("pay_success" + payResult);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    toResult("3");
                    WXPayEntryActivity.mLog.info("pay_failed" + payResult);
                } else {
                    // 其他状态按支付失败处理
                    toResult("2");
                    WXPayEntryActivity.mLog.info("pay_failed" + payResult);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The null check and reset keep a second onDestroy from unregistering the receiver twice.
        if (payBroadcast != null) {
            unregisterReceiver(payBroadcast);
            payBroadcast = null;
        }
        super.onDestroy();
    }
}
