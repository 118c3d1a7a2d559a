/*
 * Shows a prize detail web page in a WebView and connects that page to native features. onCreate
 * builds the page URL from intent extras, the logged-in user id and the access token. It then sets
 * up the WebView with the "control" JavaScript interface, loads the page and registers a receiver
 * for WeChat pay results. The page calls the interface to start Alipay or WeChat payment, dial a
 * number, open customer chat, launch a mini program, share to WeChat or save a base64 image.
 * Alipay and image-save results return through mHandler and WeChat pay results through
 * PayBroadcast, and toResult passes a status code back to the page's JudgmentPage function.
 */
package com.lorrero.dascom.module_compete.compete_six;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.pay.PayResult;
import com.lorrero.dascom.lib_base.pay.PayUtils;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.utils.SixPagerShareInfo;
import com.lorrero.dascom.module_compete.utils.WxSixUtil;
import com.lorrero.dascom.wxapi.WXPayEntryActivity;

import java.util.Map;

import org.json.JSONObject;

/*
*奖品详情页面
* */
public class SixPrizeDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Header title; onReceivedTitle replaces it with the loaded page's title.
     */
    private TextView prize_detail_title;
    private WebView mWebView;
    private TextView noMessage;
    /**
     * Built once by initData and loaded once by initWebView through updateWebContent.
     */
    private  String pageUrl;
    private Context mContext;
    /**
     * Created and registered by register(); onDestroy unregisters it and sets it to null so it is
     * unregistered only once.
     */
    private PayBroadcast payBroadcast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_prize_detail);
        // mContext must be set before initData, which reads the login info through it.
        mContext=this;
        // initData must run before initWebView because initWebView loads pageUrl; initView must
        // also run first because initWebView uses mWebView and noMessage, which initView looks up.
        initData();
        initView();
        initWebView();
        register();
    }

    private void initView() {
        //添加状态栏
        int statusBarHeight= StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(SixPrizeDetailActivity.this, Color.TRANSPARENT);
        TextView bar = (TextView) findViewById(R.id.prize_detail_status_bar);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bar.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The spacer view gets exactly the status bar height, so the header below it is not
        // covered by the transparent status bar.
        lp.height = statusBarHeight;
        bar.setLayoutParams(lp);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_prize_detail_back);
        iv_back.setOnClickListener(this);

        prize_detail_title=(TextView) findViewById(R.id.prize_detail_title);
        mWebView = (WebView) findViewById(R.id.club_apply_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

    }

    private void initData() {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        String aid = getIntent().getStringExtra("aid");
        String pointId = getIntent().getStringExtra("pointid");
        String awardid = getIntent().getStringExtra("awardid");
        // The user id is appended directly after prizeDetailsH5, then the aid, pointid, awardid
        // and accessToken parameters follow. A missing extra is concatenated as the text "null",
        // e.g. no "aid" extra yields "&aid=null".
        pageUrl = UrlContanier.prizeDetailsH5 +userId+"&aid="+aid+"&pointid="+pointId+ "&awardid="+awardid+
                "&accessToken=" + Config.ACCESSTOKEN;
        // The finished URL also passes through Utils.addVersion before it is stored.
        pageUrl=Utils.addVersion(pageUrl);
    }

    private void initWebView() {
        // Resets the empty-state view so a fresh load starts with the WebView shown.
        noMessage.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.setDrawingCacheEnabled(true);

        WebSettings settings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条样式

        settings.setBuiltInZoomControls(true);//原网页基础上缩放
        settings.setSupportZoom(false); //设置为不能自动缩放
        settings.setUseWideViewPort(true); //webview是否支持viewport属性  viewport是一个div
        settings.setLoadWithOverviewMode(true); //设置webview加载页面自适应屏幕大小。
        // LOAD_NO_CACHE makes every load fetch from the network, so pay status and prize data are
        // not served stale.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
        settings.setSavePassword(true);
        settings.setSaveFormData(true);// save the form data on the page
        settings.setJavaScriptEnabled(true);// 设置运行JS脚本
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);


        // The page reaches the JsInteration methods through the object name "control", e.g.
        // control.payParams(json).
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        mWebView.setWebChromeClient(mWebChromeClient);
        // Registers the WebView with Baidu statistics and passes the same chrome client that was
        // set on the line above.
        StatService.trackWebView(this,mWebView, mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        updateWebContent(pageUrl);
        // The back key first walks back through the WebView history. Returning false when there is
        // no history lets the activity handle back normally and close.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Null or empty URL shows the empty state. With no network, the WebView is hidden and an
     * offline message is shown in both the text view and a HUD, and nothing is loaded.
     */
    public void updateWebContent(String url) {
        if (url != null && !url.equals("")) {
            if (!NetworkUtils.isConnected()) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(SixPrizeDetailActivity.this,"网络不可用");
                return;
            }
            mWebView.loadUrl(url);
        } else {
            setNullUI();
        }
    }

    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_prize_detail_back) {
            finish();
        }
    }

    /**
     * Message code for a decoded save image, sent by savePicToLocal's worker thread and handled in
     * mHandler; it must differ from 1, which mHandler uses for Alipay results.
     */
    private final int BASE64_TO_BITMAP=10003;
    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed here, then nulled so that toResult ignores any pay
        // result that arrives later.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        mWebView = null;
        if (payBroadcast!=null){
            unregisterReceiver(payBroadcast);
            payBroadcast=null;
        }
        super.onDestroy();
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title that is contained in the current URL is skipped, so a URL-like title does
            // not replace the header text.
            if(prize_detail_title != null && view!=null && view.getUrl()!=null){
                if(!view.getUrl().contains(title)){
                    prize_detail_title.setText(title);
                }
            }
        }

    };

    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A HUD is shown on every page start. onPageFinished, onReceivedError and
            // onReceivedSslError each dismiss it.
            SimpleHUD.showLoadingMessage(SixPrizeDetailActivity.this, R.string.loading, true);//显示加载框
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            SimpleHUD.dismiss();
            // A failed load swaps the WebView for the empty-state text. Only updateWebContent or
            // initWebView show the WebView again.
            view.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself. This happens for empty URLs
            // and for any navigation while the loading HUD is up, such as redirects during a load.
            // URLs containing "offlineactivity" are swallowed without loading, and all others are
            // decided by Utils.urlH5LinkJump.
            if(TextUtils.isEmpty(url) || SimpleHUD.isShowing()){
                return false;
            }
            if(!TextUtils.isEmpty(url) && url.contains("offlineactivity")){//老的h5界面
                return true;
            }
            return Utils.urlH5LinkJump(url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            SimpleHUD.dismiss();
            // The handler is cancelled, so a page with a certificate error does not load; the HUD
            // is still dismissed first.
            if (null != handler) {
                handler.cancel();
            }
        }
    };

    /**
     * Methods here are called by page JavaScript on a WebView thread rather than the main thread,
     * which is why the dialog and toast work is posted with runOnUiThread.
     */
    public class JsInteration {
        @JavascriptInterface
        public void payParams(String content) {
            try {
                // Expects JSON with "type" and "data". For type "1", data is a string passed to
                // PayUtils.openAliPay together with mHandler, whose case 1 reads the Alipay
                // result. For type "2", data is an object passed to PayUtils.openWeiXin, and the
                // outcome arrives through PayBroadcast. Other types do nothing, and malformed JSON
                // is caught and only printed.
                JSONObject json = new JSONObject(content);
                //type可选值有：1（支付宝），2（微信）等
                String type = json.optString("type");
                if ("1".equals(type)) { //支付宝支付
                    String sign = json.optString("data");
                    PayUtils.openAliPay(sign,1,mActivity,mHandler);
                } else if ("2".equals(type)) { //微信支付
                        JSONObject  weixinJson= json.optJSONObject("data");
                        PayUtils.openWeiXin(mActivity,weixinJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void clickToCall(String tel){
            // The whole dialog is built inside runOnUiThread because this method is entered from
            // the JavaScript thread.
            SixPrizeDetailActivity.this.runOnUiThread(() -> {
            final Dialog callDialog = new Dialog(SixPrizeDetailActivity.this, R.style.commonDialog_style);
            LayoutInflater inflater = LayoutInflater.from(SixPrizeDetailActivity.this);
            View dialog_layout = inflater.inflate(R.layout.layout_to_call_dialog, null);
            TextView mToCall = (TextView) dialog_layout.findViewById(R.id.tv_call);
            TextView mCancelCall = (TextView) dialog_layout.findViewById(R.id.tv_cancel);
            mToCall.setText("呼叫  " + tel);
            mToCall.setOnClickListener(v ->
            //判断拨打电话权限
            XxPermissionsUtil.getInstance().XxCallPhonePermission(mActivity, PermissionUtils.request13Permissions, isAllGranted -> {
                if (isAllGranted) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + tel);
                    intent.setData(data);
                    startActivity(intent);
                    callDialog.dismiss();
                }
            }));
            mCancelCall.setOnClickListener(v -> callDialog.dismiss());
            callDialog.setContentView(dialog_layout);
            callDialog.setCanceledOnTouchOutside(true);
            Window window = callDialog.getWindow();
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // The dialog window fills the screen, dims what is behind it by half and sits at the
            // bottom with a slide animation.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.BottomMenuAnim);  //添加动画
            callDialog.show();
            });
        }
        /**
         * js获取userid
         */
        @JavascriptInterface
        public String toH5UserId(){
            // Returned as a string because the JavaScript bridge passes the id to the page as
            // text.
            return String.valueOf(LoginInfoSp.getInstance(mActivity).getUserId());
        }

        //打开客服聊天
        @JavascriptInterface
        public void jumpCustomer(String content){
            // Open customer chat screens are finished before a new chat is opened, so only one
            // remains on the stack.
            ViewManager.getInstance().finishAllShopCustomerActivity();
            CommonUtils.openServiceChat(mContext);
        }

        /**
         * js获取token
         */
        @JavascriptInterface
        public String  toH5UserToken(){
            return Config.ACCESSTOKEN;
        }

        /**
         * js获取clientVersion
         */
        @JavascriptInterface
        public String toH5ClientVersion(){
            return Config.CLIENTVERSION;
        }
        /**
         * 跳转到微信小程序
         */
        @JavascriptInterface
        public void jumpWeChatProgram(String path){
            String appId = Constants.WECHAT_APP_ID;  // 填应用AppId
            String userName = Constants.WECHAT_APP_MINI_ID; //填小程序原始id
            // If WeChat is installed, a release-type mini program is launched with the constants'
            // app id and mini program id; otherwise a notice is posted to the UI thread.
            boolean isInstall = Utils.isWeixinAvilible(mActivity);
            if (isInstall) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity,appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                if (path != null && !TextUtils.isEmpty(path)) {
                    req.path = path ;   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }
                api.sendReq(req);
            } else {
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity,"您尚未安装微信客户端"));
            }
        }
        /**
         * H5提供的方法,在h5弹窗中选择分享,这里举个例子，点击h5界面“转发”按钮弹出h5的框框，
         * 选择微信好友后，h5会通过这个方法回调我们，我们再拉起第三方的微信
         */
        @JavascriptInterface
        public void ShareToWechat(String content){
            // The content is parsed into SixPagerShareInfo, and nothing happens if parsing yields
            // null. Platform 1 shares to a chat and 2 to the timeline; kind 1 passes a null image,
            // so shareUrlOrPic uses the launcher icon as thumbnail. Platform 3 saves the image,
            // and any other platform value is ignored.
            LogUtils.d("json:"+content);
            final SixPagerShareInfo bean = GsonUtil.GsonToBean(content, SixPagerShareInfo.class);
            if (bean!=null){
                /**
                 * SharePlatform分享的平台,1:微信好友，2:朋友圈，3:保存到本地
                 * kind为1时不带分享图片，否则使用shareImage
                 */
                int sharePlatform = bean.getSharePlatform();
                int kind=bean.getShareType();
                switch (sharePlatform){
                    case 1:
                        if (kind==1){
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneSession,bean.getShareUrl(),bean.getShareText(),bean.getShareTitle(),null);
                        }else {
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneSession,bean.getShareUrl(),bean.getShareText(),bean.getShareTitle(),bean.getShareImage());
                        }
                        break;
                    case 2:
                        if (kind==1){
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneTimeline,bean.getShareUrl(),bean.getShareText(),bean.getShareTitle(),null);
                        }else {
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneTimeline,bean.getShareUrl(),bean.getShareText(),bean.getShareTitle(),bean.getShareImage());
                        }
                        break;
                    case 3:
                        savePicToLocal(bean);
                        break;
                }
            }
        }
    }
    /**
     * WXSceneSession  = 0;   //聊天界面
     * WXSceneTimeline = 1;   //朋友圈
     * WXSceneFavorite = 2;   //收藏
     * 分享base64图片
     * @param shareType 0分享给好友，1分享到朋友圈
     * @param shareUrlImage base64图片数据
     */
    private void sharePictureToWx(int shareType, String shareUrlImage) {
        // shareUrlImage is base64 image data, not a link. If it does not decode to a bitmap,
        // nothing is sent.
        Bitmap bitmap = Utils.base64ToPicture(shareUrlImage);
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        if (bitmap!=null){
            // 缩略图高150，宽按原图比例
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, Math.max(1, 150 * bitmap.getWidth() / bitmap.getHeight()), 150, true);
            msg.thumbData = WxSixUtil.bmpToByteArray(bmp, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = shareType;
            req.userOpenId = PreferenceHelper.get(mActivity, "login_weixin_info", "wx_openid", "");
            IWXAPI api = WXAPIFactory.createWXAPI(SixPrizeDetailActivity.this, "YOUR_WECHAT_APP_ID", false);
            api.sendReq(req);
        }

    }
    private String buildTransaction(String type) {
        // Gives each request a distinct id made of the type followed by the current milliseconds,
        // e.g. "img" plus the time; with a null type only the time is used.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享网址或图片
     * @param shareType 0分享给好友，1分享到朋友圈
     * @param url  网址
     * shareTitle 分享的标题
     * shareText 分享的内容
     * shareImage 分享的图片
     *
     */
    private void shareUrlOrPic(int shareType,String url,String shareContent,String shareTitle,String shareImage){
        // An empty url sends nothing. A url starting with "http" is shared as a web page with
        // title, text and a thumbnail. Any other value is treated as base64 image data and sent by
        // sharePictureToWx, which ignores the title and text.
        if (!TextUtils.isEmpty(url)){
            if (url.startsWith("http")){
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = url;
                final WXMediaMessage msg = new WXMediaMessage(webPage);
                msg.title = shareTitle; //分享的标题
                msg.description = shareContent;
                //线程切换,主线程中调用跳转微信方法
                if (!TextUtils.isEmpty(shareImage)){
                    // The share image is loaded on the UI thread. If it fails, the launcher icon
                    // becomes the thumbnail; if it is cancelled, no share is sent.
                    runOnUiThread(() -> BaseApplication.getImageLoaderIntance().loadImage(shareImage, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            Bitmap thumb = BitmapFactory.decodeResource(mActivity.getResources(), com.lorrero.dascom.lib_base.R.drawable.icon_launcher);
                            if (thumb!=null){
                                shareLinkToWx(shareType,msg,thumb);
                            }

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            if (bitmap!=null){
                                shareLinkToWx(shareType,msg,bitmap);
                            }

                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    }));
                }else {
                    // With no share image, the launcher icon is the thumbnail, so a link share
                    // always carries one as long as that resource decodes.
                    Bitmap thumb = BitmapFactory.decodeResource(mActivity.getResources(), com.lorrero.dascom.lib_base.R.drawable.icon_launcher);
                    if (thumb!=null){
                        shareLinkToWx(shareType,msg,thumb);
                    }
                }
            }else {
                //分享图片
                sharePictureToWx(shareType,url);
            }
        }
    }


    /**
     * 将base64图片解码，并保存在相册
     * */
    private void savePicToLocal(SixPagerShareInfo bean){
        // Base64 decoding runs on a new thread. On success, the bitmap goes to mHandler as
        // BASE64_TO_BITMAP, which dismisses the HUD and saves the picture. On failure, only the
        // HUD is dismissed and no message is shown.
        SimpleHUD.showLoadingMessage(mActivity,"保存中...",true);
        new Thread(){
            @Override
            public void run() {
                super.run();
                Bitmap friendBitMap = null;
                // For platform 3, the share URL field carries the base64 image to save.
                friendBitMap = Utils.base64ToPicture(bean.getShareUrl());
                if(null != friendBitMap) {
                    Message msg = mHandler.obtainMessage();
                    msg.what=BASE64_TO_BITMAP;
                    msg.obj = friendBitMap;
                    mHandler.sendMessage(msg);
                } else {
                    runOnUiThread(() -> SimpleHUD.dismiss());
                }
            }
        }.start();
    }

    private void shareLinkToWx(int shareType, WXMediaMessage msg, Bitmap thumb) {
        // The thumbnail is converted to bytes on the caller's message, so the message passed in is
        // changed. The openid comes from preferences and defaults to "".
        msg.thumbData = WxSixUtil.bmpToByteArray(thumb, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareType;
        req.userOpenId = PreferenceHelper.get(mActivity, "login_weixin_info", "wx_openid", "");
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
        api.sendReq(req);
    }


    /**
     * Bound to the main looper, so both the save result and the Alipay result touch the UI and the
     * WebView on the main thread.
     */
    private final Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case BASE64_TO_BITMAP:
                    SimpleHUD.dismiss();
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap==null){
                        return;
                    }
                    try {
                        Utils.savePictureToAlbum(mActivity,bitmap);
                        ToastUtils.showShortToastSafe("保存成功");
                    } catch (Exception e) {
                        ToastUtils.showShortToastSafe("保存失败");
                        e.printStackTrace();
                    }
                    break;
                case 1: //支付宝支付结果
                    // For what == 1, msg.obj must be the Alipay result map; any other object would
                    // fail this cast.
                    PayResult payResult = new  PayResult((( Map<String, String>) msg.obj));
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    // Statuses are mapped to page codes: "9000" becomes "1", "6001" becomes "3",
                    // and anything else becomes "2". These are the same codes PayBroadcast sends
                    // for WeChat results 0, -2 and -1.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toResult("1");
                        WXPayEntryActivity.mLog.info("pay_success" + payResult);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        toResult("3");
                        WXPayEntryActivity.mLog.info("pay_failed" + payResult);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        toResult("2");
                        WXPayEntryActivity.mLog.info("pay_failed" + payResult);
                    }
                    break;
            }

        }
    };

    /*微信支付结果广播*/
    public class PayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the action registered in register() is handled. A missing "code" defaults to
            // -5, which matches no branch, so nothing is reported; other unknown codes are also
            // ignored.
            if(!TextUtils.isEmpty(action) && action.equals("com.lorrero.dascom.wxapi.WXPayEntryActivity")){
                int code = intent.getIntExtra("code", -5);
                if (code == 0) {
                    toResult("1");
                } else if (code == -1) {
                    toResult("2");
                    WXPayEntryActivity.mLog.info("签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                } else if (code == -2) {
                    toResult("3");
                    WXPayEntryActivity.mLog.info("用户不支付了，点击取消，返回APP。Constant.RESULT_FLAG:");
                }
            }
        }
    }

    /*广播接收*/
    private void register() {
        // Listens for the WeChat pay result action that PayBroadcast checks for; the receiver
        // stays registered until onDestroy.
        IntentFilter int_screen = new IntentFilter();
        int_screen.addAction("com.lorrero.dascom.wxapi.WXPayEntryActivity");
        payBroadcast = new PayBroadcast();
        registerReceiver(payBroadcast, int_screen);
    }
    /**
     * The status is inserted unquoted, so "1" runs JudgmentPage(1) with a number. Nothing is sent
     * once onDestroy has nulled mWebView.
     */
    private void toResult(String status){
        if(mWebView != null){
            mWebView.loadUrl("javascript:JudgmentPage("+status+")");
        }
    }
}
