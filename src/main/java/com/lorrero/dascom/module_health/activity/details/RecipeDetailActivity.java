/*
 * Shows one recipe page, taken from the "itemurl" extra, in a WebView, and lets some users ask the
 * server to sync that recipe. onCreate reads the extras. initView derives three user modes from
 * LoginInfoSp values and parses isup and walkingrecipesid out of the URL. initWebView then loads
 * the page or shows the network-error panel. MyWebViewClient starts a five-second timer for each
 * page load that posts message 1 to the shared handler, and asks the page for an update flag when
 * loading ends. Tapping the update button reaches updateRecipe, either directly or after fetching
 * a device serial, and the server reply comes back to the same handler as message 1107.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.MyHandler;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeviceInfoResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeSyncEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeSyncResult;
import com.lorrero.dascom.module_health.R;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also serves as the click listener for the back button, the retry text and the update-now button,
 * all told apart by view id in onClick.
 */
public class RecipeDetailActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private ImageView ivBack;
    private RelativeLayout rl_networkState, rl_update, rl_update_explain;
    private TextView tv_networkState, tv_update_now;
    private WebView webView;
    /**
     * deviceType and recipeNumber are filled only by initView, and mDeviceSerial only just before
     * updateRecipe, which sends all three; for users in none of the update modes they stay null.
     */
    private String mItemUrl, fromActivity, deviceType, recipeNumber, mDeviceSerial;
    private CommonDialog mDialog;
    public static final String NETWORK_NOT_USER = "网络不可用，请稍后重试";
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦，请点击重试";
    /**
     * 加载五秒超时,显示重试
     */
    public static final int TIME_OUT = 5000;
    /**
     * Set once in initView; they need pedFlag 2, 3 and 1 respectively, so at most one of the three
     * is true.
     */
    private boolean isEntityStep,isWeiXinStep,isAppStep;
    /**
     * Receives both the load timeout (what 1, from the TimerTask) and the sync reply (what 1107,
     * the Task id used in updateRecipe); when isCancel is true it returns before touching any
     * view.
     */
    private final MyHandler handler = new MyHandler<>(this, new MyHandler.DealResult() {
        @Override
        public void dealResult(Message msg, boolean isCancel) {
            if (isCancel) {
                return;
            }
            switch (msg.what) {
                // Swaps the WebView for the retry panel; tapping tv_networkState then reloads
                // mItemUrl.
                case 1://加载超时
                    webView.setVisibility(View.GONE);
                    rl_networkState.setVisibility(View.VISIBLE);
                    tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                    SimpleHUD.dismiss();
                    break;
                case 1107://处方同步
                    RecipeSyncResult result = (RecipeSyncResult) msg.obj;
                    // Only a non-null result whose code equals "0000" takes the success path; any
                    // other reply, including null, shows the failure dialog.
                    if (result != null && "0000".equals(result.getResultCode())) {
                        if (webView != null) {
                            // Calls the page's own hideTaskReminder function so the page changes
                            // without a reload.
                            webView.loadUrl("javascript:hideTaskReminder()");
                        }
                        mDialog = new CommonDialog(RecipeDetailActivity.this, "addFriendSuccess");
                        mDialog.setBigButtonText("处方更新成功");
                        mDialog.tv_end.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                // On dismissal this stores load_new_data=true in TrainInfoSp and
                                // hides the update entry so it cannot be tapped again for this
                                // page.
                                TrainInfoSp.getInstance().setTrainSpData("load_new_data", true);
                                rl_update.setVisibility(View.GONE);
                            }
                        });
                        mDialog.show();
                    } else {
                        mDialog = new CommonDialog(RecipeDetailActivity.this, "addFriendSuccess");
                        mDialog.setBigButtonText("处方更新失败");
                        mDialog.tv_end.setOnClickListener(view -> mDialog.dismiss());
                        mDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    });
    /**
     * Holds the timer of the latest page load so the next onPageStarted, onPageFinished or
     * onDestroy can cancel it.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_base);
        mContext = this;
        mItemUrl = getIntent().getStringExtra("itemurl");
        fromActivity = getIntent().getStringExtra("fromActivity");
        initView();
        // initView must run first: the offline branch of initWebView uses rl_networkState and
        // tv_networkState, which initView looks up.
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending timeout and drops a queued what-1 message, so no timeout reaches the
        // views after the WebView is destroyed.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        handler.removeMessages(1);
        webView.destroy();
        super.onDestroy();
    }

    private void initWebView() {
        webView = findViewById(R.id.webview_base);
        WebSettings webviewSetting = webView.getSettings();//对webview的设置进行操作
        webviewSetting.setJavaScriptEnabled(true);// 设置webview支持JavaScript脚本
        webviewSetting.setAllowFileAccess(false);//不允许访问文件
        webviewSetting.setBuiltInZoomControls(false);// 不使用内置缩放控件
        webviewSetting.setCacheMode(WebSettings.LOAD_DEFAULT);// 默认缓存模式
        webviewSetting.setDomStorageEnabled(true);//启用DOM存储
        // When offline at start no load is attempted, so no WebViewClient callback or timer runs
        // and the error panel stays until the user taps retry.
        boolean isAvailable = HttpApi.isNetworkAvailable(this);
        if (isAvailable) {
            Log.e("BOBO","处方详情路径："+mItemUrl);
            webView.loadUrl(mItemUrl);
        } else {
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            rl_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        }
        // Page scripts can reach JsInteration as the global object control, e.g.
        // control.callphone(number).
        webView.addJavascriptInterface(new JsInteration(), "control");
        webView.setWebViewClient(new MyWebViewClient());
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Every alert is confirmed at once and true is returned, so no alert dialog
                // appears; the text only goes to the log.
                result.confirm();
                LogUtils.d("message: " + message);
                return true;
            }
        };
        webView.setWebChromeClient(wvcc);
        // Hands the WebView and this chrome client to StatService for page tracking.
        StatService.trackWebView(this, webView, wvcc);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // Sizes the tv_status_bar placeholder to the status bar height so the content starts below
        // it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(layoutParams);
        rl_networkState = findViewById(R.id.rl_networkState);
        tv_networkState = findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);
        rl_update = findViewById(R.id.rl_update);
        rl_update_explain = findViewById(R.id.rl_update_explain);
        tv_update_now = findViewById(R.id.tv_update_now);
        tv_update_now.setOnClickListener(this);
        int pedStatus = LoginInfoSp.getInstance(mContext).getPedStatus();
        int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();
        int systemPermit = LoginInfoSp.getInstance(mContext).getSystemPermit();
        int appSerialAuth = LoginInfoSp.getInstance(mContext).getAppSerialAuth();
        // Example: systemPermit 1, pedStatus 1, pedFlag 2 and appSerialAuth 1 set isAppStep;
        // pedStatus 1 with pedFlag 3 sets isWeiXinStep whatever systemPermit is; systemPermit 1
        // with pedFlag 1 sets isEntityStep.
        isAppStep = systemPermit == 1 && pedStatus == 1 && pedFlag == 2 && appSerialAuth == 1;
        isWeiXinStep = pedStatus == 1 && pedFlag == 3;
        isEntityStep = systemPermit == 1 && pedFlag == 1;
        if (isAppStep||isWeiXinStep) {
            // isup 后一位为1时显示更新入口
            if (mItemUrl.contains("isup")) {
                // Reads the one character five places past the start of "isup", just after
                // "isup="; for ...&isup=1&... that is "1", so only a 1 shows the entry, and only a
                // single digit is read.
                int isup = Integer.parseInt(mItemUrl.substring(mItemUrl.indexOf("isup") + 5, mItemUrl.indexOf("isup") + 6));
                rl_update.setVisibility(1 == isup ? View.VISIBLE : View.GONE);
            } else {
                rl_update.setVisibility(View.GONE);
            }
            if (isAppStep) {
                deviceType = "DS101";
            }
            if (isWeiXinStep) {
                deviceType = "WX100";
            }
            // Takes the text after "walkingrecipesid=" (16 letters plus '=') up to one character
            // before "type"; for walkingrecipesid=123&type=2 the end lands on '&' and the result
            // is "123".
            recipeNumber = mItemUrl.substring(mItemUrl.indexOf("walkingrecipesid") + 17, mItemUrl.indexOf("type") - 1);
        } else {
            rl_update.setVisibility(View.GONE);
        }
        // Entity users get rl_update_explain instead of the update button, driven by the same isup
        // digit.
        if (isEntityStep) {
            //实体表请求处方详情带有isup，判断是否显示rl_update_explain
            if (mItemUrl.contains("isup")) {
                int isup = Integer.parseInt(mItemUrl.substring(mItemUrl.indexOf("isup") + 5, mItemUrl.indexOf("isup") + 6));
                rl_update_explain.setVisibility(1 == isup ? View.VISIBLE : View.GONE);
            } else {
                rl_update_explain.setVisibility(View.GONE);
            }
        } else {
            rl_update_explain.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_networkState) {
            boolean isAvailable = HttpApi.isNetworkAvailable(this);
            if (isAvailable) {
                webView.loadUrl(mItemUrl);
            } else {
                SimpleHUD.dismiss();
                webView.setVisibility(View.GONE);
                rl_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText(NETWORK_NOT_USER);
            }
        } else if (id == R.id.tv_update_now) {
            /**
             * deviceType:手机传DS101，微信传WX100；
             * deviceserial:手机传IMEI号，微信传接口获取的微信序列号；
             * sequenceID:时间戳
             * reqservicetype:1固定
             * recipenumber:walkingrecipesid
             */
            //微信分两步，1获取微信序列号，2上报处方更新
            if (NetworkUtils.isConnected()) {
                // isAppStep and isWeiXinStep need different pedFlag values, so at most one branch
                // runs; with neither set, an online tap does nothing.
                if (isAppStep) {
                    // The app path has its serial at once and syncs synchronously; the WeChat path
                    // must first fetch a serial asynchronously.
                    mDeviceSerial = StringUtils.getImeiFromPhone(this);//使用IMEI号
                    updateRecipe();
                }
                if (isWeiXinStep) {
                    getWxDeviceInfo();//获取设备信息，其中包含微信的序列号
                }
            } else {
                // Offline taps send nothing and show the failure dialog straight away.
                mDialog = new CommonDialog(this, "addFriendSuccess");
                mDialog.setBigButtonText("处方更新失败");
                mDialog.tv_end.setOnClickListener(view -> mDialog.dismiss());
                mDialog.show();
            }
        }
    }

    private void getWxDeviceInfo() {
        ApiImpl sportHistoryImpl = new ApiImpl();
        // Uses the serial of the first device entry; a null or empty list, or a null first entry,
        // ends silently with no sync and no toast.
        sportHistoryImpl.getDeviceInfo(new BaseCallBack<List<DeviceInfoResponse>>(this) {
            @Override
            public void onSuccess(List<DeviceInfoResponse> deviceInfoResponses) {
                if (deviceInfoResponses != null && deviceInfoResponses.size() > 0) {
                    DeviceInfoResponse deviceInfoResponse = deviceInfoResponses.get(0);
                    if (deviceInfoResponse != null) {
                        mDeviceSerial = deviceInfoResponse.getDeviceSerial();
                        updateRecipe();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastBg("微信序列号获取失败");
            }
        }, new HashMap<>());
    }

    /**
     * Builds a RecipeSync request from fields set earlier and runs it through HttpApi bound to
     * handler; Task id 1107 is what the handler's case 1107 matches.
     */
    private void updateRecipe() {
        RecipeSyncEntity entity = new RecipeSyncEntity();
        entity.setClientvison(Config.CLIENTVERSION);
        entity.setCommond("RecipeSync");
        entity.setDeviceType(deviceType);
        entity.setDeviceserial(mDeviceSerial);
        // The current epoch time in milliseconds, as text, serves as the sequence ID.
        entity.setSequenceID(System.currentTimeMillis() + "");
        entity.setReqservicetype("1");
        entity.setRecipenumber(recipeNumber);
        HashMap<String, Object> map = new HashMap<>();
        map.put("RecipeSync", entity);
        Task task = new Task(1107, map);
        HttpApi httpApi = new HttpApi(this, handler, task);
        httpApi.start();
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Set by onReceivedError and cleared at each page start; onPageFinished still fires after
         * an error, and this flag keeps it from reshowing the WebView.
         */
        private boolean loadFailed;
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            SimpleHUD.showLoadingMessage(RecipeDetailActivity.this, R.string.loading, true);
            loadFailed = false;
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            // The task captures ownTimer so it cancels the timer it was scheduled on, even if the
            // field already points to a newer one.
            final Timer ownTimer = new Timer();
            timer = ownTimer;
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    ownTimer.cancel();
                    ownTimer.purge();
                }
            };
            // Unless onPageFinished, another page start or onDestroy cancels it within TIME_OUT
            // ms, message 1 switches the screen to the timeout panel.
            timer.schedule(task, TIME_OUT);// 5秒
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            // The page is shown only when fully loaded and no error arrived during this load.
            if (view.getProgress() >= 100 && !loadFailed) {
                webView.setVisibility(View.VISIBLE);
                rl_networkState.setVisibility(View.GONE);
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            // Asks the page's postupdateflag function for its update flag; the result arrives
            // JSON-encoded, so a returned string 1 comes back as "\"1\"".
            webView.evaluateJavascript("javascript:postupdateflag()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.d("onReceiveValue: " + value);
                    // && binds tighter than ||: a HealthActivity caller always enters, a
                    // RecipeHistoryActivity caller only with a non-empty value, and any other
                    // caller never.
                    if (TextUtils.equals(fromActivity, "HealthActivity") || TextUtils.equals(fromActivity, "RecipeHistoryActivity") && !TextUtils.isEmpty(value)) {
                        String flag = value.replace("\"", "");
                        if (isAppStep||isWeiXinStep) {
                            // This page-supplied flag overrides the isup-based visibility that
                            // initView set for the same user modes.
                            rl_update.setVisibility(TextUtils.equals("1", flag) ? View.VISIBLE : View.GONE);
                        }else {
                            rl_update.setVisibility(View.GONE);
                        }
                        if (isEntityStep) {
                            rl_update_explain.setVisibility(TextUtils.equals("1", flag) ? View.VISIBLE : View.GONE);
                        } else {
                            rl_update_explain.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadFailed = true;
            rl_networkState.setVisibility(View.VISIBLE);
            // -6 is WebViewClient.ERROR_CONNECT and gets the timeout wording; every other error
            // gets the network-unavailable wording.
            if (errorCode == -6) {//加载不到服务器
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
            } else {
                tv_networkState.setText(NETWORK_NOT_USER);
            }
            webView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // a link or redirect to another site opens outside, away from the bridge
            if (Utils.openOtherSite(RecipeDetailActivity.this, url, mItemUrl)) {
                return true;
            }
            // Any URL not handed off is loaded in this same WebView, and returning true stops the
            // default handling.
            view.loadUrl(url);
            return true;
        }
    }

    public class JsInteration {
        /**
         * 拨打电话
         */
        @JavascriptInterface
        public void callphone(String text) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text));
            startActivity(intent);
        }
    }
}
