/*
 * Hosts the daily answer H5 page in a WebView loaded with the current user id, and lets the page's
 * scripts call back into the app through the "control" bridge. Through the bridge a page can close
 * the screen, hand a base64 answer image to SendTalkActivity, share an image to WeChat through
 * sharePictureToWx, open a WeChat mini program, and read the user id, client version or access
 * token. The WebViewClient sets mPageUrl on each page start, and isBasePage checks that URL before
 * the token is returned. Load errors replace the WebView with a retry image, and the back key
 * first steps through page history.
 */
package com.lorrero.dascom.module_community.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.AdvertisePagerShareInfo;
import com.lorrero.dascom.module_health.utils.WxUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class DayAnswerActivity extends BaseActivity {
    private WebView mWebView;
    private String url;
    private ImageView ivReportTimeout;
    /**
     * URL of the page that last started loading. It is volatile because the bridge methods that
     * read it run on a thread other than the UI thread that writes it.
     */
    private volatile String mPageUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorrero.dascom.module_community.R.layout.activity_day_answer);
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = findViewById(com.lorrero.dascom.module_community.R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tv_status_bar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(layoutParams);
        initView();

    }

    private void initView() {
        // The user id goes into the query string; Utils.addVersion then adjusts the URL before
        // loading.
        url = UrlContanier.php_base + "h5/dailyAnswer/dailyAnswer.html?userid="
                + LoginInfoSp.getInstance(this).getUserId();

        url = Utils.addVersion(url);

        mWebView = (WebView) findViewById(R.id.webView);
        ivReportTimeout = findViewById(R.id.iv_test_report_timeout);
        // The retry image reloads the page only when online; otherwise it keeps the WebView hidden
        // and the image tappable.
        ivReportTimeout.setOnClickListener(v -> {
            mWebView.setVisibility(View.VISIBLE);
            if (NetworkUtils.isConnected()) {
                mWebView.loadUrl(url);
                ivReportTimeout.setVisibility(View.GONE);
            } else {
                SimpleHUD.dismiss();
                mWebView.setVisibility(View.GONE);
                ivReportTimeout.setVisibility(View.VISIBLE);
                ivReportTimeout.setClickable(true);
            }
        });

        mWebView.setDrawingCacheEnabled(true);

        // Exposes PayJsInterface to page scripts under the name "control"; only its
        // @JavascriptInterface methods can be called.
        mWebView.addJavascriptInterface(new PayJsInterface(), "control");

        WebSettings webseting = mWebView.getSettings();
        webseting.setJavaScriptEnabled(true);
        webseting.setDomStorageEnabled(true);
        webseting.setDatabaseEnabled(true);
        webseting.setBuiltInZoomControls(true);  //缩放按钮
        webseting.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webseting.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        webseting.setSaveFormData(true);
        webseting.setSupportZoom(false); // 不支持缩放
        // When offline, loads prefer cached content over the network.
        webseting.setCacheMode(NetworkUtils.isConnected() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置缓存模式
        if (Build.VERSION.SDK_INT > 21) {
            webseting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webseting.setBlockNetworkImage(false);//解决图片不显示
        mWebView.setWebViewClient(mWebViewClient);
        WebChromeClient webChromeClient = new WebChromeClient();
        mWebView.setWebChromeClient(webChromeClient);
//集成百度mtj
        StatService.trackWebView(mActivity, mWebView, webChromeClient);

        mWebView.loadUrl(url);
    }

    /**
     * Bridge called from page JavaScript. Its methods run off the UI thread, and any results go
     * back to the page as return values.
     */
    public class PayJsInterface {

        @JavascriptInterface
        public void shareAppWbq(String source) {
            LogUtils.d("data：" + source);
            try {
                // Expects JSON with an "img" array whose first entry is a data URL. The image is
                // saved as a JPEG in the external cache, and its path is handed to
                // SendTalkActivity as "answerImg".
                JSONObject jsonObject = new JSONObject(source);
                JSONArray jimg = jsonObject.optJSONArray("img");
                String ttitle = jsonObject.optString("tetil");
                if (jimg != null && jimg.length() > 0) {
                    String imgString = jimg.optString(0);
                    // Skips everything up to and including "base64," (7 chars). For
                    // "data:image/png;base64,AAAA" the prefix is 15 long and decoding starts at
                    // index 22. Without "base64," indexOf returns -1, substring throws, and the
                    // catch below ends the call.
                    int prefixLength = imgString.substring(0, imgString.indexOf("base64,")).length();
                    String replace = imgString.substring(prefixLength + 7);
                    Bitmap bitmap = Utils.base64ToPicture(replace);
                    // The millisecond timestamp gives each shared image its own file name.
                    String patch = Config.EXTERNAL_CACHE_PATH + "img_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(patch);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(file);
                    // The finally block closes the stream even if compression throws.
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    Intent intent = new Intent(DayAnswerActivity.this, SendTalkActivity.class);
                    intent.putExtra("answerImg", patch);
                    startActivity(intent);
                }
            } catch (Exception e) {
                // Any parse, decode or file error is logged, and no screen opens.
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goback() {
            finish();
        }

        @JavascriptInterface
        public void ShareToWechat(String json) {
            LogUtils.d("json:" + json);
            // A sharePlatform of 1 sends to a chat and 2 sends to moments. Other values, or JSON
            // that parses to null, do nothing.
            AdvertisePagerShareInfo advertisePagerShareInfo = GsonUtil.GsonToBean(json, AdvertisePagerShareInfo.class);
            if (advertisePagerShareInfo != null) {
                int sharePlatform = advertisePagerShareInfo.getSharePlatform();
                switch (sharePlatform) {
                    case 1:
                        //分享给微信好友
                        sharePictureToWx(SendMessageToWX.Req.WXSceneSession, advertisePagerShareInfo.getShareImage());
                        break;
                    case 2:
                        //分享到微信朋友圈
                        sharePictureToWx(SendMessageToWX.Req.WXSceneTimeline, advertisePagerShareInfo.getShareImage());
                        break;
                    default:
                        break;
                }
            }
        }

        @JavascriptInterface
        public String toH5UserId() {

            return String.valueOf(LoginInfoSp.getInstance(mActivity).getUserId());
        }

        @JavascriptInterface
        public String toH5UserToken() {

            // The access token goes only to pages whose scheme, host and port match the PHP base
            // URL; any other page gets an empty string.
            if (!isBasePage(mPageUrl)) {
                return "";
            }
            return Config.ACCESSTOKEN;
        }

        @JavascriptInterface
        public String toH5ClientVersion() {

            return Config.CLIENTVERSION;
        }

        /*
         * 跳转微信小程序
         * */
        @JavascriptInterface
        public void jumpWeChatProgram(String path) {

            String WECHAT_APP_ID = Constants.WECHAT_APP_ID;
            String WECHAT_APP_MINI_ID = Constants.WECHAT_APP_MINI_ID;//微信小程序的id

            // Stops with a message when WeChat isn't installed, before any SDK request is built.
            if (!Utils.isWeixinAvilible(mActivity)) {
                SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端");
                return;
            }

            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, WECHAT_APP_ID);

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = WECHAT_APP_MINI_ID; // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
            // Without a path, the mini program opens at its default page.
            if (path != null && !TextUtils.isEmpty(path)) {
                req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
            }

            api.sendReq(req);
        }
    }

    /**
     * Decodes a data URL image and sends it to WeChat with a 150 px high thumbnail. Empty input,
     * input without "base64," or an image that fails to decode sends nothing.
     */
    private void sharePictureToWx(int wxScene, String shareImage) {
        if (TextUtils.isEmpty(shareImage)) {
            return;
        }
        // Same data URL split as shareAppWbq; a string without "base64," is not shared.
        if (!shareImage.contains("base64,")) {
            return;
        }
        String dataPrefix = shareImage.substring(0, shareImage.indexOf("base64,"));
        int len = dataPrefix.length() + 7;
        String shareBase = shareImage.substring(len);
        Bitmap bitmap = Utils.base64ToPicture(shareBase);
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        if (bitmap != null) {
            int maxSize = 150;
            int outWidth;
            int outHeight;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // 按原图宽高比缩放，高度固定为 maxSize
            outWidth = Math.max(1, maxSize * bitmapWidth / bitmapHeight);
            outHeight = maxSize;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, false);//压缩缩略图
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "img" followed by the current milliseconds.
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = wxScene;
            // Uses the stored WeChat open id, or an empty string if none was saved.
            req.userOpenId = PreferenceHelper.get(this, "login_weixin_info", "wx_openid", "");
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            api.sendReq(req);
        }
    }

    private boolean isBasePage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(UrlContanier.php_base);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded when loading starts, so toH5UserToken checks the page that is being loaded
            // now.
            mPageUrl = url;
            //文档显示这个在UI线程执行，实际也确实如此
            if (NetworkUtils.isConnected()) {
                SimpleHUD.showLoadingMessage(DayAnswerActivity.this, R.string.loading, true);
            } else {
                SimpleHUD.showInfoMessage(DayAnswerActivity.this, "网络不可用");
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The loading HUD is dismissed only when online; when offline an info message was
            // shown instead.
            if (NetworkUtils.isConnected()) {

                SimpleHUD.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // On a load error the page is swapped for the retry image.
            ivReportTimeout.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            SimpleHUD.dismiss();
            // Cancelling stops any page with a certificate error from loading. The HUD is
            // dismissed first so it isn't left showing.
            if (handler != null) {
                handler.cancel();
            }

        }
    };

    /**
     * 安卓手机webview直接点击手机back键会回到主页面
     * 重写这个返回方法
     * 按下后退,回到前一个页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key after going back in page history. With no history,
            // super handles the back key as usual.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (null != mWebView) {
            // The WebView is destroyed before super.onDestroy runs.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
