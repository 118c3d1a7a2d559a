/*
 * Shows an exercise prescription page in a WebView and lets an eligible user ask the server to
 * sync that prescription. onCreate reads the page URL from the intent; initView works out
 * eligibility from stored login flags and takes the update flag and recipe number out of the URL;
 * initWebView then loads the page. The WebViewClient runs a five-second timeout timer for each
 * load and, when a page finishes, asks the page for its update flag through a JavaScript alert
 * that the chrome client intercepts. Tapping the update bar sends a 1107 request whose result
 * comes back to the shared Handler, which also receives the timeout message.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeSyncEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeSyncResult;
import com.lorrero.dascom.module_health.R;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：运动处方
 */
@Route(path = "/module_health/activity/RecipeDetailActivtiy")
public class RecipeDetailActivtiy extends BaseActivity implements View.OnClickListener {
    /**
     * Delay in milliseconds given to Timer.schedule in onPageStarted; a page that has not finished
     * by then is shown as timed out.
     */
    public static final int TIME_OUT = 5000;// 超时时间5秒
    public static final String NETWORK_NOT_USER = "网络不可用，请稍后重试";
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦，请点击重试";

    private WebView webView;
    private String mItemUrl;
    private Context mContext; // 上下文

    /**
     * Timer of the latest page load: onPageStarted replaces it, and onPageFinished and onDestroy
     * cancel it.
     */
    private Timer timer;
    private ImageView ivBack;

    private RelativeLayout rl_networkState,rl_update;
    private TextView tv_networkState,tv_update_now;
    /**
     * True only when all four stored login flags match the values checked in initView; it gates
     * every path that shows the update bar.
     */
    private boolean isAppStep;
    /**
     * Set only in the isAppStep branch of initView, which is also the only case where rl_update is
     * ever made visible.
     */
    private String recipeNumber;

    /**
     * Reused by each result dialog, so the click listeners always dismiss whichever dialog was
     * created last.
     */
    private CommonDialog mDialog;
    /**
     * Created on the thread that builds the activity, so both the HttpApi result (what 1107) and
     * the timer message (what 1) are handled where views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1107:
                    RecipeSyncResult result1107 = (RecipeSyncResult) msg.obj;
                    // A result code of "0000" is treated as success; any other code shows the
                    // failure dialog.
                    if ("0000".equals(result1107.getResultCode())) {
                        mDialog = new CommonDialog(RecipeDetailActivtiy.this, "addFriendSuccess");
                        mDialog.setBigButtonText("处方更新成功");
                        mDialog.tv_end.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                // Stores a shared flag so other screens can reload their data,
                                // then hides the update bar because the sync is done.
                                TrainInfoSp.getInstance().setTrainSpData("load_new_data", true);
                                rl_update.setVisibility(View.GONE);
                            }
                        });
                        mDialog.show();
                    } else {
                        mDialog = new CommonDialog(RecipeDetailActivtiy.this, "addFriendSuccess");
                        mDialog.setBigButtonText("处方更新失败");
                        mDialog.tv_end.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    }
                    break;
                case 1:
                    // Timeout from the load timer: the page is hidden and the retry text is shown;
                    // tapping that text reloads mItemUrl through onClick.
                    webView.setVisibility(View.GONE);
                    rl_networkState.setVisibility(View.VISIBLE);
                    tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                    SimpleHUD.dismiss();
                    break;
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_base);
        mContext = this;
        // initView must run before initWebView, because it parses mItemUrl and binds
        // rl_networkState and tv_networkState, which initWebView uses when there is no network.
        mItemUrl = getIntent().getStringExtra("itemurl");
        initView();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        // Removes a timeout message that is already queued, so it cannot touch views after the
        // activity is gone.
        handler.removeMessages(1);
        webView.destroy();
        super.onDestroy();
    }

    /**
     * 设置webview属性
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview_base);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(false); // 是否支持内置的缩放控件
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 缓存模式
        settings.setDomStorageEnabled(true);

        // With no network the page is not loaded at all and the error panel is shown instead; the
        // user can retry by tapping the message.
        if (HttpApi.isNetworkAvailable(this)){
            webView.loadUrl(mItemUrl);
        } else {
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            rl_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(NETWORK_NOT_USER);
        }

        //js 注入 控制电话拨打
        webView.addJavascriptInterface(new JsInteration(), "control");
        // The client drives the loading HUD, the timeout timer and error display for every load,
        // including retries.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            // 页面通过 alert 回传是否可更新处方的标志
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming releases the page's blocked alert() call; returning true below keeps
                // WebView from showing its own dialog.
                result.confirm();
                int type;
                try {
                    type = Integer.parseInt(message);
                } catch (NumberFormatException e) {
                    // A non-numeric alert message leaves the update bar as it is.
                    return true;
                }
                if (isAppStep){
                    if (type == 1){
                        rl_update.setVisibility(View.VISIBLE);
                    } else {
                        rl_update.setVisibility(View.GONE);
                    }
                } else {
                    rl_update.setVisibility(View.GONE);
                }
                return true;
            }

        });
    }

    /**
     * 初始化UI
     */
    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarCompat.compat(this, 0);
        TextView textView = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(this);
        textView.setLayoutParams(params);

        rl_networkState = (RelativeLayout) findViewById(R.id.rl_networkState);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);

        rl_update = (RelativeLayout) findViewById(R.id.rl_update);
        tv_update_now = (TextView) findViewById(R.id.tv_update_now);
        tv_update_now.setOnClickListener(this);

        int pedStatus = LoginInfoSp.getInstance(mContext).getPedStatus();
        int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();
        int systemPermit = LoginInfoSp.getInstance(mContext).getSystemPermit();
        int appSerialAuth = LoginInfoSp.getInstance(mContext).getAppSerialAuth();
        // All four conditions must hold, e.g. permit 1, status 1, flag 2 and auth 1; any other
        // combination hides the update bar.
        isAppStep = (systemPermit == 1 && pedStatus == 1 && pedFlag == 2 && appSerialAuth == 1 );

        if (isAppStep){
            if (mItemUrl.contains("isup")){
                int lastIndex = mItemUrl.indexOf("isup");
                // Takes the one character after "isup" and its separator, e.g. in "a?isup=1"
                // indexOf gives 2 and substring(7, 8) gives "1".
                String update = mItemUrl.substring(lastIndex + 5, lastIndex + 6);

                int i = Integer.parseInt(update);
                if (1 == i){
                    rl_update.setVisibility(View.VISIBLE);
                } else {
                    rl_update.setVisibility(View.GONE);
                }
            } else {
                rl_update.setVisibility(View.GONE);
            }

            int beginIndex = mItemUrl.indexOf("walkingrecipesid");
            int endIndex = mItemUrl.indexOf("type") - 1;
            // Skips the 16-character name plus one separator and stops before the separator ahead
            // of "type", e.g. "walkingrecipesid=42&type=3" gives "42".
            recipeNumber = mItemUrl.substring(beginIndex + 17,endIndex);
        } else {
            rl_update.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_networkState:
                // Retry for the error panel; a successful load makes the page visible again in
                // onPageFinished.
                if (HttpApi.isNetworkAvailable(this)){
                    webView.loadUrl(mItemUrl);
                } else {
                    SimpleHUD.dismiss();
                    webView.setVisibility(View.GONE);
                    rl_networkState.setVisibility(View.VISIBLE);
                    tv_networkState.setText(NETWORK_NOT_USER);
                }
                break;
            case R.id.tv_update_now:
                //调接口处方更新接口  1107 RecipeSync
                if (NetworkUtils.isConnected()){
                    // Without a connection no request is sent, and the failure dialog is shown at
                    // once.
                    updateRecipe();
                } else {
                    mDialog = new CommonDialog(RecipeDetailActivtiy.this, "addFriendSuccess");
                    mDialog.setBigButtonText("处方更新失败");
                    mDialog.tv_end.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
                }
                break;
        }
    }

    /**
     * 处方更新接口
     */
    private void updateRecipe() {

        String imeiFromPhone = StringUtils.getImeiFromPhone(this);
        RecipeSyncEntity recipeSyncEntity = new RecipeSyncEntity();
        recipeSyncEntity.setClientvison("5.9.11");
        recipeSyncEntity.setCommond("RecipeSync");
        recipeSyncEntity.setDeviceType("DS101");
        recipeSyncEntity.setDeviceserial(imeiFromPhone);
        // The current time in milliseconds serves as the request's sequence ID.
        recipeSyncEntity.setSequenceID(System.currentTimeMillis()+"");
        recipeSyncEntity.setReqservicetype("1");
        recipeSyncEntity.setRecipenumber(recipeNumber);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("RecipeSync", recipeSyncEntity);

        // The task ID 1107 is the what value the handler switches on when HttpApi posts the
        // result.
        Task task = new Task(1107, hashMap);
        HttpApi httpApi = new HttpApi(this, handler, task);
        httpApi.start();
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Set by onReceivedError so that a finished callback after a failure does not show the
         * page again.
         */
        private boolean loadFailed;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            SimpleHUD.showLoadingMessage(RecipeDetailActivtiy.this, R.string.loading, true);
            loadFailed = false;

            // Cancels the previous load's timer so only the newest load can trigger a timeout.
            if (timer != null) {
                timer.cancel();
            }
            final Timer ownTimer = new Timer();
            timer = ownTimer;
            TimerTask task = new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    // Cancels the timer this task was scheduled on, not the field, which a later
                    // load may already have replaced.
                    ownTimer.cancel();
                    ownTimer.purge();
                }
            };
            timer.schedule(task, TIME_OUT);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            // The page is shown only when fully loaded and no error arrived during this load.
            if (view.getProgress() >= 100 && !loadFailed) {
                webView.setVisibility(View.VISIBLE);
                rl_networkState.setVisibility(View.GONE);
            }
            // Stops the pending timeout. The javascript URL that follows calls the page's
            // postupdateflag and passes its result to alert, which onJsAlert reads as the update
            // flag.
            timer.cancel();
            timer.purge();
            //加载完毕取标志
            webView.loadUrl("javascript:alert(postupdateflag())");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //断网或者网络连接失败
            loadFailed = true;
            rl_networkState.setVisibility(View.VISIBLE);
            // A connect error shows the timeout text; every other error code shows the
            // network-unavailable text.
            if (errorCode == WebViewClient.ERROR_CONNECT) {
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
            } else {
                tv_networkState.setText(NETWORK_NOT_USER);
            }
            webView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // a link or redirect to another site opens outside, away from the bridge
            if (Utils.openOtherSite(RecipeDetailActivtiy.this, url, mItemUrl)) {
                return true;
            }
            // Other URLs load in this same WebView, and true is returned because the load was
            // started here.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Exposed to page scripts under the name "control", so pages can open the dialer.
     */
    public class JsInteration {

        @JavascriptInterface
        public void callphone(String phoneNum) {
            //调用系统电话拨打界面
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            startActivity(intent);
        }
    }
}
