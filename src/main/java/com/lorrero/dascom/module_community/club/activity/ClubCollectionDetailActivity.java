/*
 * Hosts a club collection page in a WebView and lets the page's scripts reach native features
 * through a JavaScript bridge named "control". onCreate reads the page address and share details
 * from the launching Intent, builds the views, configures and loads the WebView, and then
 * registers a receiver for WeChat pay results. Scripts can open a club activity page, start an
 * Alipay or WeChat payment, place a call, open customer service, share to WeChat or save an image,
 * and launch a WeChat mini program. Link taps are routed by shouldOverrideUrlLoading to other
 * screens. Payment outcomes from both the handler path and the broadcast path become the codes 1,
 * 2 or 3, which are passed back to the page through JudgmentPage.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ParserUtil;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.web.CommonJsInteration;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_health.entity.AdvertisePagerShareInfo;
import com.lorrero.dascom.module_health.utils.WxUtil;
import com.lorrero.dascom.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ClubCollectionDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Created and registered in register(), and unregistered and cleared in onDestroy only when
     * non-null, so a failed or skipped registration is never unregistered.
     */
    private PayBroadcast payBroadcast;//用于接收支付返回的结果
    /**
     * Start address of the page, taken from the Intent with Utils.addVersion applied to it. It is
     * loaded once by initWebView and also passed to webViewCanGoBack and Utils.openOtherSite.
     */
    private String nextPageUrl;
    private TextView mTvStatusBar;
    private WebView mWebView;
    private TextView tvTitle;
    private TextView noMessage;//没有消息时显示的
    private ImageView back2uppage;
    private ImageView iv_collection_share;
    /**
     * Screen width in pixels, measured in initView and passed to the share popup under
     * "mScreenWidth".
     */
    private int mScreenWidth;
    private String ShareImg;
    private String ShareUrl;
    private String ShareInfo;
    private String RecommendTitle;
    /**
     * Only the exact string "1" shows the share button; null or any other value hides it.
     */
    private String isShare;         // 1 分享  0 不分享
    /**
     * Time of the last accepted jump2ClubActivityDetailActivity call. Because it starts at 0, the
     * first call always passes the interval check.
     */
    private long lastTime;
    /**
     * Minimum gap in milliseconds between two accepted club-detail jumps. Repeated script calls
     * inside this window are dropped.
     */
    private final static long minintervalTime = 500;
    /**
     * Built on the first share tap and then reused, so later taps show the same popup with the
     * share values captured the first time.
     */
    private ShareMenuPop shareMenuWindow;
    /**
     * Message code for a decoded Base64 bitmap sent to mHandler. It is kept apart from case 1, the
     * payment result, so the two messages never collide.
     */
    private final int BASE64_TO_BITMAP = 10003;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order: initData must come before initView because initView
        // reads isShare, and initView must come before initWebView because it looks up mWebView
        // and noMessage.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_collection_detail);
        initData();
        initView();
        initWebView();
        register();
    }

    private void initView() {
        // The status bar is made transparent, so the spacer view tv_status_bar is resized to the
        // status bar height to keep the page content below it.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvStatusBar.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        mTvStatusBar.setLayoutParams(layoutParams);
        iv_collection_share = (ImageView) findViewById(R.id.iv_club_check);
        // The share button gets a click listener only when sharing is enabled, so onClick can only
        // see iv_club_check when isShare is "1".
        if ("1".equals(isShare)){
            iv_collection_share.setVisibility(View.VISIBLE);
            iv_collection_share.setImageResource(R.drawable.temp_head_selector_share);
            iv_collection_share.setOnClickListener(this);
        }else{
            iv_collection_share.setVisibility(View.GONE);
        }
        back2uppage = (ImageView)findViewById(R.id.back);
        back2uppage.setOnClickListener(this);
        tvTitle = (TextView)findViewById(R.id.title);
        mWebView = (WebView) findViewById(R.id.club_apply_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
    }
    private   void initData() {
        // All share fields are read once here and never change afterwards. The share popup built
        // in onClick copies them.
        nextPageUrl = getIntent().getStringExtra("nextPageUrl");
        nextPageUrl = Utils.addVersion(nextPageUrl);
        ShareImg = getIntent().getStringExtra("ShareImg");     // 分享图url
        ShareUrl = getIntent().getStringExtra("ShareUrl");
        ShareInfo = getIntent().getStringExtra("ShareInfo");     // 分享内容
        RecommendTitle = getIntent().getStringExtra("RecommendTitle");
        isShare=getIntent().getStringExtra("isShare");
    }
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Resets the view state to "page visible" before loading. updateWebContent and
        // onReceivedError may later switch it back to the noMessage text.
        noMessage.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.setDrawingCacheEnabled(true);
        WebSettings settings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load fetch from the network, which is why updateWebContent
        // checks connectivity first.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);
        // The page calls the JsInteration methods as window.control.<method>. These calls arrive
        // on the WebView's bridge thread, not the main thread, which is why several of them post
        // their UI work with runOnUiThread.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        mWebView.setWebChromeClient(mWebChromeClient);
        // The same chrome client is handed to StatService and set on the WebView, so title
        // handling in onReceivedTitle stays in effect while the page is tracked.
        StatService.trackWebView(this, mWebView, mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        updateWebContent(nextPageUrl);
    }
    /**
     * A null or empty address shows the empty view with its layout text. When there is no network,
     * the WebView is hidden and the empty view shows a "network unavailable" text plus a HUD
     * message. Only a non-empty address with a connection is actually loaded.
     */
    public void updateWebContent(String url) {
        if (url != null && !url.equals("")) {
            if (NetworkUtils.isConnected()) {
                mWebView.loadUrl(url);
            } else {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            }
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
        int id = v.getId();
        if (id == R.id.back) {
            // The back arrow and onBackPressed both go through webViewCanGoBack with the start
            // address, so both behave the same way.
            webViewCanGoBack(mWebView, nextPageUrl);
        } else if (id == R.id.iv_club_check) {
            // 弹出分享框
            if (shareMenuWindow == null) {
                Map<String, Object> map = new HashMap<>();
                map.put("mScreenWidth", mScreenWidth);
                map.put("fromWhere", "clubCollectionDetailActivity");
                map.put("ShareImg", ShareImg);
                map.put("ShareUrl", ShareUrl);
                map.put("ShareInfo", ShareInfo);
                map.put("ShareTitle", RecommendTitle);
                map.put("ShareWay", 3);
                shareMenuWindow = new ShareMenuPop(this,map);
            }
            // Gravity, animation and cancelable are set again before each show, so a reused popup
            // keeps sliding up from the bottom.
            Window window = shareMenuWindow.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        }
    }
    @Override
    protected void onDestroy() {
        // The WebView is destroyed and set to null before super.onDestroy. toResult checks for
        // null, so a late payment result after this point is ignored.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = null;
        if(payBroadcast != null){
            unregisterReceiver(payBroadcast);
            payBroadcast = null;
        }
        super.onDestroy();
    }

    private void sharePictureToWx(int type, String imgUrl){
        // imgUrl holds Base64 image data, not a link; shareUrlOrPic sends every non-"http" text
        // here. If decoding returns null, nothing is sent to WeChat.
        Bitmap base64ToPicture = Utils.base64ToPicture(imgUrl);
        WXImageObject imageObj = new WXImageObject(base64ToPicture);

        WXMediaMessage mediaMsg = new WXMediaMessage();
        mediaMsg.mediaObject = imageObj;

        if (base64ToPicture != null) {
            // 缩略图高 150，宽按原图比例
            Bitmap thumb = Bitmap.createScaledBitmap(base64ToPicture, Math.max(1, 150 * base64ToPicture.getWidth() / base64ToPicture.getHeight()), 150, true);
            mediaMsg.thumbData = WxUtil.bmpToByteArray(thumb, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();;
            int transaction = type;
            req.transaction = buildTransaction("img");
            req.message = mediaMsg;
            // type is the WeChat scene passed in from ShareToWechat, either WXSceneSession or
            // WXSceneTimeline.
            req.scene = transaction;
            req.userOpenId = PreferenceHelper.get(mActivity, "login_weixin_info", "wx_openid", "");
            // 通过appId得到IWXAPI这个对象
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID" , false);
            // 调用api接口，发送数据到微信
            api.sendReq(req);
        }
    }

    private String buildTransaction(String type) {
        // Joins the prefix with the current time in milliseconds, e.g. "img" followed by the
        // millis, so each request gets its own transaction string. A null prefix yields the millis
        // alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Does nothing for empty text. Text that starts with "http" is shared as a web page with a
     * thumbnail, and any other text is treated as a Base64 image.
     */
    private void shareUrlOrPic(int type, String text, String desc, String shareTitle, final String imageUrl) {
        if (!TextUtils.isEmpty(text)) {
            if (text.startsWith("http")) {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = text;
                final WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = shareTitle;
                msg.description = desc;
                if (!TextUtils.isEmpty(imageUrl)) {
                    // The image loader is started from the main thread. The thumbnail comes from
                    // imageUrl when it loads, falls back to the launcher icon on failure, and
                    // nothing is shared when the load is cancelled.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseApplication.getImageLoaderIntance().loadImage(imageUrl, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String s, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {
                                    Bitmap thumbBitmap = BitmapFactory.decodeResource(mActivity.getResources(), com.lorrero.dascom.lib_base.R.drawable.icon_launcher);
                                    if (thumbBitmap != null) {
                                        shareLinkToWx(type, msg, thumbBitmap);
                                    }
                                }

                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    if (bitmap != null) {
                                        shareLinkToWx(type, msg, bitmap);
                                    }
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {

                                }
                            });
                        }
                    });

                } else {
                    // With no image address, for example the text-share case where ShareToWechat
                    // passes null, the launcher icon is used as the thumbnail.
                    Bitmap thumbBitmap = BitmapFactory.decodeResource(mActivity.getResources(), com.lorrero.dascom.lib_base.R.drawable.icon_launcher);
                    if (thumbBitmap != null) {
                        shareLinkToWx(type, msg, thumbBitmap);
                    }
                }
            } else {
                sharePictureToWx(type, text);
            }
        }

    }

    /**
     * Here bean.getShareUrl() carries Base64 image data. Decoding runs on a worker thread, and the
     * bitmap goes to mHandler, which dismisses the "saving" HUD and writes the image to the album
     * on the main thread. If decoding fails, only the HUD is dismissed and no toast is shown.
     */
    private void savePicToLocal(final AdvertisePagerShareInfo bean){
        SimpleHUD.showLoadingMessage(mActivity, "保存中...", true);
        new Thread(){
            @Override
            public void run() {
                final Bitmap base64ToPicture = Utils.base64ToPicture(bean.getShareUrl());
                if(base64ToPicture != null){
                    Message obtainMessage = mHandler.obtainMessage();
                    obtainMessage.what = BASE64_TO_BITMAP;
                    obtainMessage.obj = base64ToPicture;
                    mHandler.sendMessage(obtainMessage);
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SimpleHUD.dismiss();
                        }
                    });
                }
            }
        }.start();
    }

    private void shareLinkToWx(int type, WXMediaMessage msg, Bitmap bitmap) {
        // The thumbnail bitmap is compressed into thumbData here, which is the last step before
        // the request is built and sent.
        msg.thumbData = WxUtil.bmpToByteArray(bitmap, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        int transaction = type;
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = transaction;
        // The stored WeChat open ID is sent with the request, or "" when none has been saved.
        req.userOpenId = PreferenceHelper.get(mActivity, "login_weixin_info", "wx_openid", "");
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID" , false);
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    public class JsInteration extends CommonJsInteration {
        /**
         * 跳转俱乐部活动详情页面
         */
        @JavascriptInterface
        public void jump2ClubActivityDetailActivity(String id) {
            // The argument is a JSON string with the keys join, clubaid and url. Its values are
            // forwarded as Intent extras to ClubActivityDetailActivity, with url under the key
            // "url".
            Log.v("devlog", "Prefecture:" + id);
            long time = System.currentTimeMillis();
            // Example: a call 300 ms after an accepted one is dropped, while a call 600 ms after
            // it opens the page. lastTime is updated only when a page is actually started.
            if (time - lastTime > minintervalTime) {
                Map map = ParserUtil.getMapForJson(id);
                Intent intent = new Intent();
                intent.setClass(ClubCollectionDetailActivity.this, ClubActivityDetailActivity.class);
                intent.putExtra("join", map.get("join").toString());
                intent.putExtra("clubaid", map.get("clubaid").toString());
                intent.putExtra("url", map.get("url").toString());
                intent.putExtra("fromWhere", "clubCollectionDetailActivity");
                Log.v("devlog", "join" + map.get("join").toString() + "^^^clubaid" + map.get("clubaid").toString() + "nextPageUrl" + map.get("url").toString());
                startActivity(intent);
                lastTime = time;
            }
        }

        @JavascriptInterface
        public void payParams(String jsonStr) {
            // The JSON needs "type" and "data". For type "1", data is passed to Alipay as a string
            // together with mHandler. For type "2", data is passed to WeChat Pay as a JSON object.
            // Any other type is ignored, and parse errors are printed and swallowed.
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                String type = jsonObject.optString("type");
                if ("1".equals(type)) {  // 1 支付宝
                    PayUtils.openAliPay(jsonObject.optString("data"), 1, mActivity, mHandler);
                } else if ("2".equals(type)) { // 2 微信支付
                    JSONObject data = jsonObject.optJSONObject("data");
                    PayUtils.openWeiXin(mActivity,data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @JavascriptInterface
        public void clickToCall(String clubCall) {
            // The dialog is built on the main thread because bridge calls arrive off it. Each call
            // creates a new dialog.
            ClubCollectionDetailActivity.this.runOnUiThread(() -> {
            Dialog dialog = new Dialog(ClubCollectionDetailActivity.this , R.style.commonDialog_style);
            View commonDialog = LayoutInflater.from(ClubCollectionDetailActivity.this).inflate(R.layout.layout_to_call_dialog, null);
            TextView call = (TextView) commonDialog.findViewById(R.id.tv_call);
            TextView cancel = (TextView) commonDialog.findViewById(R.id.tv_cancel);
            call.setText("呼叫  " + clubCall);
            call.setOnClickListener((v) -> {
                // The number is dialed directly with ACTION_CALL, and only after the permission
                // request is granted. On denial, the dialog stays open.
                XxPermissionsUtil.getInstance().XxCallPhonePermission(mActivity, PermissionUtils.request13Permissions, granted -> {
                    if (granted) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + clubCall));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
            });

            cancel.setOnClickListener((v) -> {
                dialog.dismiss();
            });
            dialog.setContentView(commonDialog);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.dimAmount = 0.5f;
            dialogWindow.setAttributes(lp);
            // The dialog fills the screen, sits at the bottom and dims what lies behind it by
            // half.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.BottomMenuAnim);
            dialog.show();
            });
        }

        @JavascriptInterface
        public void jumpCustomer(String customer) {
            //跳转客服前，先关闭所有客服相关页面
            ViewManager.getInstance().finishAllShopCustomerActivity();

            CommonUtils.openServiceChat(mActivity);
        }

        @Override
        @JavascriptInterface
        public void ShareToWechat(String shareInfo) {
            LogUtils.d("json:" + shareInfo);
            // Routing is by sharePlatform: 1 shares to a chat with WXSceneSession, 2 shares to the
            // timeline with WXSceneTimeline, 3 saves the image, and any other value does nothing.
            // A shareType of 1 passes no image, so the launcher icon becomes the thumbnail.
            AdvertisePagerShareInfo shareInfoJson = GsonUtil.GsonToBean(shareInfo, AdvertisePagerShareInfo.class);
            if (shareInfoJson != null) {
                int sharePlatform = shareInfoJson.getSharePlatform();
                int shareType = shareInfoJson.getShareType();
                switch (sharePlatform) {
                    case 1:
                        if (shareType == 1) {     // 文字分享
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneSession, shareInfoJson.getShareUrl(),
                                    shareInfoJson.getShareText(), shareInfoJson.getShareTitle(),
                                    null);
                        } else {                // 图文分享
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneSession, shareInfoJson.getShareUrl(),
                                    shareInfoJson.getShareText(), shareInfoJson.getShareTitle(),
                                    shareInfoJson.getShareImage());
                        }
                        break;
                    case 2:
                        if (shareType == 1) {     // 文字分享
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneTimeline, shareInfoJson.getShareUrl(),
                                    shareInfoJson.getShareText(), shareInfoJson.getShareTitle(),
                                    null);
                        } else {                // 图文分享
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneTimeline, shareInfoJson.getShareUrl(),
                                    shareInfoJson.getShareText(), shareInfoJson.getShareTitle(),
                                    shareInfoJson.getShareImage());
                        }
                        break;
                    case 3:
                        // savePicToLocal shows a HUD, so it is started from the main thread.
                        runOnUiThread(() -> savePicToLocal(shareInfoJson));
                        break;
                }
            }
        }

        @Override
        @JavascriptInterface
        public void jumpWeChatProgram(String targetPath) {

            String WECHAT_APP_ID = Constants.WECHAT_APP_ID;// 微信的APPID
            String WECHAT_APP_MINI_ID = Constants.WECHAT_APP_MINI_ID;//微信小程序的APPID
            // When WeChat is missing, only an info message is shown and no request is built.
            boolean weixinAvilible = Utils.isWeixinAvilible(mActivity);
            if(weixinAvilible){
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, WECHAT_APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = WECHAT_APP_MINI_ID;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                // An empty or null targetPath leaves req.path unset, so only the mini program id
                // is sent.
                if (targetPath != null && !TextUtils.isEmpty(targetPath)) {
                    req.path = targetPath;
                }
                wxapi.sendReq(req);
            }else{
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端"));
            }
        }

    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The header title changes only when the current address does not contain the reported
            // title. A title that is part of the URL, such as the URL itself, therefore never
            // replaces the header text.
            if (tvTitle != null && view != null && view.getUrl() != null && !view.getUrl().contains(title)) {
                tvTitle.setText(title);
            }
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // This HUD stays up until onPageFinished or an error dismisses it. While it is
            // showing, shouldOverrideUrlLoading lets any navigation stay in the WebView.
            SimpleHUD.showLoadingMessage(ClubCollectionDetailActivity.this, R.string.loading, true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            SimpleHUD.dismiss();
            // On a load error, the WebView is hidden and the empty view is shown in its place.
            view.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the address itself. This covers empty
            // addresses and any navigation that happens while a HUD is showing, such as a redirect
            // during a page load or the save HUD from savePicToLocal.
            if(TextUtils.isEmpty(url) || SimpleHUD.isShowing())
                return false;

            // a link to another site opens outside, away from the bridge
            if (!url.contains("info=") && Utils.openOtherSite(ClubCollectionDetailActivity.this, url, nextPageUrl)) {
                return true;
            }

            // Checks run in order, so an address containing both "article" and "content" opens
            // TwoStairsActivity. An "offlineactivity" address is swallowed and loads nothing.
            // Anything else is left to Utils.urlH5LinkJump.
            if(!TextUtils.isEmpty(url) && url.contains("article")){
                Intent intent = new Intent(ClubCollectionDetailActivity.this, TwoStairsActivity.class);
                intent.putExtra("fromWhere", "ClubCollectionDetailActivity");
                intent.putExtra("url",url);
                startActivity(intent);
                return true;
            }else if(!TextUtils.isEmpty(url) && url.contains("challenge7/more")){
                Intent intent = new Intent(ClubCollectionDetailActivity.this, ThreeStairsActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }else if(!TextUtils.isEmpty(url) && url.contains("content")){
                Intent intent = new Intent(ClubCollectionDetailActivity.this, ThreeStairsActivity.class);
                intent.putExtra("content", "content");
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }else if(!TextUtils.isEmpty(url) && url.contains("offlineactivity")){
                return true;
            }
            boolean urlH5LinkJump = Utils.urlH5LinkJump(url);
            return urlH5LinkJump;

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            SimpleHUD.dismiss();
            if (handler != null) {
                // The load is cancelled rather than continued on an SSL error, so the page stays
                // unloaded and the HUD is dismissed.
                handler.cancel();
            }
        }

    };

    /**
     * Created in a field initializer with no Looper argument, so it runs on the thread that builds
     * the activity, which is the main thread. It therefore receives results from the Alipay call
     * and from the savePicToLocal worker there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj must be a Map<String,String>. The status string is mapped as
                    // follows: "9000" becomes page code 1, "6001" becomes 3, and anything else,
                    // null included, becomes 2.
                    PayResult payResult = new PayResult((Map<String, String>)msg.obj);
                    PayResult payResult1 = payResult;
                    payResult.getResult();
                    String resultStatus = payResult1.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toResult("1");
                        WXPayEntryActivity.mLog.info("pay_success" + payResult1);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        toResult("3");
                        WXPayEntryActivity.mLog.info("pay_failed" + payResult1);
                    } else {
                        toResult("2");
                        WXPayEntryActivity.mLog.info("pay_failed" + payResult1);
                    }
                    break;
                case BASE64_TO_BITMAP:
                    SimpleHUD.dismiss();
                    Bitmap base64ToPicture = (Bitmap) msg.obj;
                    // Saving can throw, so success and failure each get their own toast. A null
                    // bitmap is skipped without a toast.
                    if(base64ToPicture != null){
                        try {
                            Utils.savePictureToAlbum(mActivity, base64ToPicture);
                            ToastUtils.showShortToastSafe("保存成功");
                        } catch (Exception e) {
                           ToastUtils.showShortToastSafe("保存失败");
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };
    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        // The action string matches the one checked in PayBroadcast.onReceive.
        intentFilter.addAction("com.lorrero.dascom.wxapi.WXPayEntryActivity");
        payBroadcast = new PayBroadcast();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and above the receiver is registered as not exported, so broadcasts
            // from other apps do not reach it.
            registerReceiver(payBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payBroadcast, intentFilter);
        }
    }

    private void toResult(String code){
        // The code is inserted unquoted, e.g. "javascript:JudgmentPage(1)", so the page receives a
        // number.
        if(mWebView != null)
            mWebView.loadUrl("javascript:JudgmentPage("+ code +")");
    }

    public class PayBroadcast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(!TextUtils.isEmpty(action) && action.equals("com.lorrero.dascom.wxapi.WXPayEntryActivity")){
                // A missing "code" extra defaults to -5, which matches no branch, so nothing is
                // sent to the page. Codes 0, -1 and -2 map to 1, 2 and 3, the same values the
                // Alipay path uses.
                int payCode = intent.getIntExtra("code", -5);
                if(payCode == 0){ //成功
                    toResult("1");
                }else if(payCode == -1){ //错误
                    toResult("2");
                    WXPayEntryActivity.mLog.info("签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                }else if(payCode == -2){ //取消
                    toResult("3");
                    WXPayEntryActivity.mLog.info("用户不支付了，点击取消，返回APP。Constant.RESULT_FLAG:");
                }
            }

        }
    }
    @Override
    public void onBackPressed() {
        webViewCanGoBack(mWebView, nextPageUrl);
    }
}
