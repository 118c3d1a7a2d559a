/*
 * Hosts a questionnaire web page in a WebView and connects it to native screens. onCreate reads
 * the user id, questionnaire id and a flag from the intent. initView then sets the title and the
 * customer-service icon from that flag, and initWebView configures the view, exposes JsInteration
 * to page script as "control" and loads either the passed item URL or a default self-service URL,
 * with the client version appended. Script calls report a finished questionnaire, which writes the
 * local database and sends a broadcast, or jump to other screens or a mini program. The service
 * icon opens a dialog whose call button requests the phone permission through a launcher
 * registered in onCreate and released in onDestroy.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class HealthQuestionnaireDetailActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_networkState;
    private Context mContext;
    private TextView tv_networkState;
    private ImageView ivBack;
    private ImageView ivRight;
    private TextView tvTitle;
    private WebView mWebView;
    private int userid;
    private String sucQuestion;
    private String questionnaireID;
    /**
     * Together with minintervalTime this drops completion reports that arrive within 500 ms of the
     * last accepted one.
     */
    private long lastTime = 0;//保存上次点击的时间点
    private DBManager dbManager;
    private Timer timer;
    /**
     * Overwritten by getStringExtra and may become null; initView compares it with equals on a
     * literal, so null just selects the default title.
     */
    private String flag = "";
    private static final long minintervalTime = 500;//两次点击的间隔毫秒
    private ActivityResultLauncher activityResultLauncher;//权限回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_detail);
        userid = getIntent().getIntExtra("userid", 0);
        questionnaireID = getIntent().getStringExtra("questionnaireid");
        flag = getIntent().getStringExtra("flag");
        mContext = this;
        dbManager = DBManager.getInstance(this);
        // initView must run first: it reads flag and looks up mWebView and ivRight, which
        // initWebView uses right away.
        initView();
        initWebView();
        // The Activity Result API requires registration before the activity is started, hence here
        // in onCreate; when the permission is already granted the callback receives true without
        // prompting.
        activityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                Intent intent = new Intent();
                // ACTION_CALL dials without user confirmation, which is why it only runs after
                // CALL_PHONE is granted.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:4001234567"));
                startActivity(intent);
            } else {
                ToastUtils.showShortToast("请允许拨打电话权限");
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        //去掉右侧滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);// 展示缩小放大的按钮
        webSettings.setSupportZoom(false);// 不支持缩放
        //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //禁用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //保存密码
        webSettings.setSavePassword(true);
        //保存表单数据
        webSettings.setSaveFormData(true);
        //启用JS脚本
        webSettings.setJavaScriptEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // Only JsInteration methods marked @JavascriptInterface are callable from page script,
        // through the global object "control".
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            StatService.trackWebView(this, mWebView, new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(HealthQuestionnaireDetailActivity.this, url, UrlContanier.questionnaire_myself)) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Shown on every page start, redirects included; onPageFinished or
                    // onReceivedError dismisses it.
                    SimpleHUD.showLoadingMessage(HealthQuestionnaireDetailActivity.this, R.string.loading, true);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    if (rl_networkState != null) {
                        // Only a connection failure shows the network banner, but the page is
                        // hidden on any error.
                        if (errorCode == ERROR_CONNECT) {
                            rl_networkState.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mWebView != null) {
                        mWebView.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Prefixing "" turns a missing extra into the literal text "null", which is why the next
        // check compares against "null".
        String itemUrl = "" + getIntent().getStringExtra("itemurl");
        if ("null".equals(itemUrl) || "".equals(itemUrl) || itemUrl == null) {
            ivRight.setVisibility(View.VISIBLE);
            // With userid 42 this gives questionnaire_myself + "userid/42"; the next line appends
            // "/clientversion/" plus the client version to whichever URL was chosen.
            itemUrl = UrlContanier.questionnaire_myself + "userid/" + userid;
        }
        itemUrl = itemUrl + "/clientversion/" + Config.CLIENTVERSION;
        updateWebContent(itemUrl);
    }

    /**
     * 更新内容
     */
    public void updateWebContent(String url) {
        // A null or empty URL shows the network banner instead of loading anything.
        if (url != null && !url.equals("")) {
            // When offline, the load is skipped entirely and only the banner and an info message
            // are shown.
            if (!NetworkUtils.isConnected()) {
                mWebView.setVisibility(View.GONE);
                rl_networkState.setVisibility(View.VISIBLE);
                SimpleHUD.showInfoMessage(this, "网络不可用");
                return;
            }
            // Shown before the load starts; onPageStarted shows it again once the WebView begins.
            SimpleHUD.showLoadingMessage(this, "加载中...", true);
            rl_networkState.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            Log.e("BOBO", "调查问卷路径: " + url);
            mWebView.loadUrl(url);
        } else {
            mWebView.setVisibility(View.GONE);
            rl_networkState.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        // Only the self-service questionnaire gets the customer-service icon and its click
        // handler.
        if ("questionnaireByI".equals(flag)) {
            tvTitle.setText("自助咨询问卷");
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(this);
        } else {
            tvTitle.setText("问卷详情");
            ivRight.setVisibility(View.GONE);
        }
        //处理沉浸式状态栏兼容问题
        StatusBarCompat.compat(this, 0);
        TextView tvStatus = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Sizes the placeholder view to the status bar height so content starts below the status
        // bar area.
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatus.setLayoutParams(layoutParams);
        mWebView = (WebView) findViewById(R.id.webview_base);
        rl_networkState = (RelativeLayout) findViewById(R.id.rl_networkState);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
    }

    @Override
    public void onClick(View v) {
        // Both the back icon and the service icon register this activity as their listener, so the
        // view id decides the action.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_right) {
            // A new dialog is built on each tap. The call button dismisses it before the
            // permission request, and the launcher callback in onCreate does the dialing.
            final Dialog dialog = new Dialog(this, R.style.commonDialog_style);
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_customer_servicenum, null);
            TextView tvPhone = inflate.findViewById(R.id.tv_phone);
            ImageView ivCancel = inflate.findViewById(R.id.iv_cancel);
            Button btnCallPhone = inflate.findViewById(R.id.bt_call_phone);
            tvPhone.setText("400-123-4567");
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(true);
            btnCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    activityResultLauncher.launch(Manifest.permission.CALL_PHONE);
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    // js和Android交互实现
    public class JsInteration {
        @JavascriptInterface
        public void successQuestion(String options) {
            Log.e("lixz", "optionsFromRD:" + options);
            long currentTime = System.currentTimeMillis();  //获取当前时间
            // E.g. with lastTime 0, a call at 1000 ms is accepted, one at 1300 ms is dropped (300
            // is not over 500), and one at 1600 ms is accepted.
            if (currentTime - lastTime > minintervalTime) {
                Map<String, Object> mapForJson = getMapForJson(options);
                // Malformed JSON or a missing "datasuc" key returns before lastTime is updated, so
                // the next call is not debounced.
                if (mapForJson == null || mapForJson.get("datasuc") == null) {
                    return;
                }
                sucQuestion = mapForJson.get("datasuc").toString();
                // The value is compared as text, so both {"datasuc":1} and {"datasuc":"1"} match.
                // Any other value is only logged and timestamped.
                if ("1".equals(sucQuestion)) {
                    // Marks this questionnaire as done (status 1) for the user under category
                    // "jkwj", then tells registered receivers through the "successQuestion.Update"
                    // action.
                    dbManager.updateHealthQuestionStatue(1, userid, "jkwj", questionnaireID);
                    Intent intent = new Intent();
                    intent.putExtra("datasuc", sucQuestion);
                    intent.setAction("successQuestion.Update");
                    sendBroadcast(intent);
                }
                Log.e("lixz", "datasuc:" + sucQuestion);
                lastTime = currentTime; //记录上次时间
            }
        }

        // JS调用Android方法页面跳转测评详情
        @JavascriptInterface
        public void toPage(String id) {
            // Opens the camp screen with the given id and type 1, then closes this page.
            ARouter.getInstance().build("/module_train/activity/CampActivity").withString("id", id)
                    .withInt("type", 1)
                    .navigation();
            finish();
        }

        // JS调用Android方法页面跳转营养处方和运动处方详情
        @JavascriptInterface
        public void goPrescription(String itemUrl) {
            // An empty or null URL opens the recipe list; otherwise the recipe detail screen loads
            // that URL. Both paths close this page.
            if (TextUtils.isEmpty(itemUrl)) {
                ARouter.getInstance().build("/module_health/activity/details/RecipeActivity").navigation();
            } else {
                Intent recipeDetailActivity = new Intent(HealthQuestionnaireDetailActivity.this, RecipeDetailActivity.class);
                recipeDetailActivity.putExtra("itemurl", itemUrl);
                startActivity(recipeDetailActivity);
            }
            finish();
        }

        @JavascriptInterface
        public void jumpWeChatProgram(String path) {
            String appId = Constants.WECHAT_APP_ID;
            String miniId = Constants.WECHAT_APP_MINI_ID;
            // Without the client installed no request is built, and only an info message is shown.
            if (Utils.isWeixinAvilible(mActivity)) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = miniId; // 填小程序原始id
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
                // A null or empty path leaves req.path unset, so the mini program opens at its
                // default page.
                if (path != null && !TextUtils.isEmpty(path)) {
                    req.path = path;////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如："?foo=bar"
                }
                api.sendReq(req);
            } else {
                SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端");
            }
        }
    }

    /**
     * Copies only top-level keys into a HashMap, so key order is lost. Values stay as org.json
     * types, e.g. nested JSONObject, JSONArray or JSONObject.NULL, the last of which is not Java
     * null. Any exception while parsing is printed and null is returned.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Releases the registration made in onCreate before the base class tears down.
        if (activityResultLauncher != null) {
            activityResultLauncher.unregister();
        }
        super.onDestroy();
    }
}
