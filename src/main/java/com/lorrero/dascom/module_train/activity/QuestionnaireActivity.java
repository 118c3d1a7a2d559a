/*
 * Hosts a questionnaire web page in a WebView and lets the page drive the app through a JavaScript
 * bridge named control. initView reads the page address and routing values from the intent,
 * configures the WebView and loads the page; the page then calls the bridge to open the next
 * native screen, record that a questionnaire was answered, close the activity or launch a WeChat
 * mini program. fromActivity is state shared by the back handling, the title handling, the bridge
 * and the page-error handling: while it is "2", back presses are handed to the page instead of
 * closing the activity.
 */
package com.lorrero.dascom.module_train.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_train.R;

/**
 * describe ：体态问卷：info------用户信息问卷---------检测完成会自动跳转问卷----0，运动能力问卷----1,通过打开webveiw形式
 */
public class QuestionnaireActivity extends BaseTrainActivity implements View.OnClickListener {

    private WebView webView;
    private AndroidJsInterface androidJsInterface;
    private String url;
    private String fromActivity;//0来自问卷列表，1不是来自问卷列表,2在webView界面点击左上角箭头返回
    private LinearLayout ll_root;
    /**
     * Passed unchanged to the day-selection screens as isCustomize; 0 when the intent has no
     * value.
     */
    private int isCustomize;
    private String cid;
    private String type;
    private TextView tv_title;

    @Override
    public int getContentViewById() {
        return R.layout.activity_questionnaire;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isCustomize = getIntent().getIntExtra("isCustomize",0);
        url = getIntent().getStringExtra("AdvUrl");
        url += "";
        url = Utils.addVersion(url);
        fromActivity = getIntent().getStringExtra("fromActivity");
        cid = getIntent().getStringExtra("cid");
        type = getIntent().getStringExtra("type");
        ImageView imageView = findViewById(R.id.iv_back);
        // With "2" the back arrow goes through onBackPressed so the page decides; otherwise the
        // arrow is handed to finishActivity.
        if (TextUtils.equals(fromActivity,"2")){
            imageView.setOnClickListener(this);
        }else {
            finishActivity(imageView);
        }
        tv_title = findViewById(R.id.tv_title);
        ll_root = findViewById(R.id.ll_root);
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page and the control bridge to work at all.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Loads skip the cache, so each opening fetches the current questionnaire.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        /**
         * 5.0以上开启混合模式加载
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The setter exists only from API 21, hence the version check; compatibility mode lets
            // an HTTPS page load some HTTP resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //监听webView
        androidJsInterface = new AndroidJsInterface();
        // The page reaches the methods marked @JavascriptInterface below through the name control.
        webView.addJavascriptInterface(androidJsInterface, "control");
        webView.setWebViewClient(new MyWebViewClient());
        MyClient client = new MyClient();
        webView.setWebChromeClient(client);
        // The statistics service is given the WebView together with the chrome client set on it.
        StatService.trackWebView(this, webView, client);
        webView.loadUrl(url);

    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }



    @Override
    public void onBackPressed() {
        // While fromActivity is "2" a back press alone never finishes the activity: it calls the
        // page's toReturnup(), and the bridge's toReturnup then acts on the page's answer.
        if (TextUtils.equals(fromActivity,"2")){
            if (webView != null) {
                // 调用页面中的toReturnup方法
                webView.post(() -> webView.evaluateJavascript("javascript:toReturnup()", value -> LogUtils.d("onReceiveValue:" + value)));
            }
        }else {
            super.onBackPressed();
        }
    }

    public class MyClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles replace the header only for "1" or "2" and only while the header is
            // visible; otherwise the header keeps its current text.
            if ((TextUtils.equals(fromActivity,"1") || TextUtils.equals(fromActivity,"2")) && (tv_title != null && tv_title.getVisibility() == View.VISIBLE)){
                tv_title.setText(title);
            }
        }
    }

    public class AndroidJsInterface {

        @JavascriptInterface
        public void toPage(String type, String accessId) {
            if (TextUtils.equals("1",type)) {//体态检测问卷
                ARouter.getInstance()
                        .build("/module_train/activity/InformationActivity")
                        .withString("cid", QuestionnaireActivity.this.cid)
                        .withString("type", QuestionnaireActivity.this.type)
                        .navigation();
                // An accessId like "/a/b.html" becomes "a/b.html" and is stored as train_test_html
                // appended to php_base; a value without a leading slash is not stored.
                if (!TextUtils.isEmpty(accessId) && accessId.startsWith("/")){
                    accessId = accessId.substring(1);
                    //保存测试HTML地址
                    TrainInfoSp.getInstance().setTrainSpData("train_test_html", UrlContanier.php_base + accessId);
                }
            } else if (TextUtils.equals("2",type)) {//运动测试/选择day
                // The activity's own type picks the day screen: "1" opens SelectDayActivity2 with
                // cid, empty or "2" opens SelectDayActivity without cid, and any other value opens
                // neither.
                if (TextUtils.equals("1",QuestionnaireActivity.this.type)){
                    ARouter.getInstance()
                            .build("/module_train/activity/SelectDayActivity2")
                            .withString("cid", QuestionnaireActivity.this.cid)
                            .withString("accessId", accessId)
                            .withInt("isCustomize",QuestionnaireActivity.this.isCustomize)
                            .navigation();
                }
                if (TextUtils.isEmpty(QuestionnaireActivity.this.type) || TextUtils.equals("2", QuestionnaireActivity.this.type)){
                    ARouter.getInstance()
                            .build("/module_train/activity/SelectDayActivity")
                            .withString("accessId", accessId)
                            .withInt("isCustomize",QuestionnaireActivity.this.isCustomize)
                            .navigation();
                }
            }
        }

        //返回结果页面
        @JavascriptInterface
        public void toResult(String type) {
            // The argument is not read; the flag to set comes from the stored is_assessment_test
            // value, and the -1 default for a missing value sets nothing.
            Integer assessment_test = TrainInfoSp.getInstance().getTrainSpData("is_assessment_test", -1);
            if (assessment_test == 0) {//0------- 健康评估问卷
                TrainInfoSp.getInstance().setIsAnswerHealthAssessment("1");
            } else if (assessment_test == 1) {//-----------运动能力评估测试
                TrainInfoSp.getInstance().setIsAnswerSportTest("1");
            }else if (assessment_test == 4){//进步者
                TrainInfoSp.getInstance().setTrainSpData("train_is_body_quality","1");
            }
        }

        @JavascriptInterface
        public void toReturnup(String toReturnup) {
            LogUtils.e("toReturnup:" + toReturnup);
            if (TextUtils.equals(toReturnup,"1")){ //结束H5页面
                finish();
            }else if (TextUtils.equals(toReturnup,"2")){//未进入问卷调查
                // The key ends in the user id, so this flag is kept per user.
                TrainInfoSp.getInstance().setTrainSpData("train_is_body_quality"+ LoginInfoSp.getInstance(mContext).getUserId(),"1");
                // Switching to "1" makes the next back press close the activity normally while
                // page titles keep updating the header.
                fromActivity = "1";
            }

        }

        @JavascriptInterface
        public void jumpWeChatProgram(String path) {

            String weChatId = Constants.WECHAT_APP_ID;//微信id
            String originalId = Constants.WECHAT_APP_MINI_ID;//小程序的原始id

            // Without WeChat installed only a message is shown and no request is built.
            if (Utils.isWeixinAvilible(mActivity)){
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, weChatId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = originalId;
                // Always opens the released mini program; a null or empty path leaves req.path
                // unset.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                if (null != path && !TextUtils.isEmpty(path)){
                    req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }
                api.sendReq(req);
            }else {
                SimpleHUD.showInfoMessage(mActivity,"您尚未安装微信客户端");
            }

        }
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//开始加载
            // Each page start, including links loaded through shouldOverrideUrlLoading, shows the
            // loading overlay that onPageFinished or onReceivedError dismisses.
            SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            SimpleHUD.dismiss();
            // A page that failed to load cannot answer toReturnup(), so "2" drops to "1" to let
            // back close the activity.
            if (TextUtils.equals("2",fromActivity)){
                fromActivity = "1";
            }
            LogUtils.e("errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded inside this WebView rather than handed to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            SimpleHUD.dismiss();
            //证书有误时不继续加载
            if (handler != null) {
                handler.cancel();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from ll_root before destroying it; clearing the field makes the
        // null checks in onBackPressed skip it.
        if (null != ll_root && null != webView) {
            ll_root.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

}
