/*
 * Hosts a WebView for promotional, competition and article pages. It styles the title bar, share
 * and collect icons and back behaviour from the fromActivity extra, then loads the incoming URL
 * with the extra query parameters. Page script calls back through PayJsInterface, registered as
 * "control", to start payments, share to WeChat, save images, dial numbers and open competition
 * screens through ARouter. Payment outcomes arrive either as mHandler messages or as PayBroadcast
 * intents, and both report to the page through toResult. Team and sign-up callbacks set one-shot
 * flags that onResume consumes to reload, step back or reopen the page.
 */
package com.lorrero.dascom.module_health.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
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
import com.lorrero.dascom.lib_base.utils.StatusBarUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.utils.VariableUtil;
import com.lorrero.dascom.lib_base.web.CommonJsInteration;
import com.lorrero.dascom.lib_base.widget.ArticleOperateUtil;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveSignUp;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.CollectEssayUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.AdvertisePagerShareInfo;
import com.lorrero.dascom.module_health.utils.WxUtil;
import com.lorrero.dascom.wxapi.WXPayEntryActivity;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告页
 */
public class AdvertisePagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the incoming AdvUrl after onCreate expands it; this expanded value is what the retry
     * image reloads, what onResume and onBackPressed test, and what the family callbacks save to
     * preferences.
     */
    private String url;
    private WebView mWebView;
    /**
     * shareUrl, shareImg and shareInfo come from extras with "" appended, so a missing extra
     * becomes the text "null". They feed only the ShareMenuPop map, where shareInfo serves as both
     * text and title.
     */
    private String shareUrl;
    private String shareImg;
    private String shareInfo;
    private ImageView ivBack;
    private ImageView ivReportTimeout;
    /**
     * Only the exact text "1" shows the share icon; for some sources initData overwrites this with
     * the server's answer.
     */
    private String isShare;
    private ImageView ivShare;
    private TextView tvTitle;
    /**
     * Built on the first share tap and reused afterwards, so later changes to the share fields
     * never reach it.
     */
    private ShareMenuPop shareMenuWindow;
    private int mScreenWidth;
    private PayBroadcast payBroadcast;
    /**
     * 保存文件路径
     */
    private File appDir;
    private String fromActivity;

    /**
     * Kept as fields so the finally block in urlToBitMap can close whatever was opened before an
     * exception; every download reassigns them.
     */
    private BufferedInputStream bufferedInputStream;
    private InputStream inputStream;
    private FileOutputStream fos;
    private String picUrl;
    /**
     * Captured when the press happens and read later when save is tapped, so getExtra returns the
     * URL of the image or link that was pressed.
     */
    private WebView.HitTestResult hitTestResult;
    /**
     * Gates image saving: onCreate sets it below API 23, and the three permission callbacks set or
     * clear it; only the save button reads it.
     */
    private boolean hasPermission = false;
    private String title;
    private String type;
    /**
     * One-shot flags set by the team JavaScript callbacks and cleared in onResume, which then
     * either steps back and reloads (refresh) or reopens the page (sign-up).
     */
    private boolean isFamilyRefresh = false;
    private boolean isFamilySignUp = false;
    /**
     * Competition id from the aid extra, filled only when fromActivity is "2"; postMessage sends
     * it alongside the page's own id.
     */
    private String aid;
    private ImageView iv_collect;
    private TextView tvStatusBar;
    private RelativeLayout rlTitle;
    /**
     * When true, onReceivedTitle copies the page title into tvTitle. Several initView branches,
     * report URLs and initData turn it on.
     */
    private boolean isUserHtmlTitle;
    private String mDetailUrl;
    /**
     * False from onPageStarted until the finish, error or certificate-error callback;
     * shouldOverrideUrlLoading intercepts nothing while it is false.
     */
    private boolean isPageFinished;

    /**
     * Message code for a decoded base64 image, kept apart from 1, which carries the payment
     * result, so handleMessage can tell the two apart.
     */
    private final int BASE64_TO_BITMAP = 10003;
    private Context mContext;

    private String essayAid;
    /**
     * Substring that marks the report page. It forces the HTML title on, hands the share icon to
     * page script and stops onResume from reloading.
     */
    private String lorreroReportUrl = "lorreroReport";
    /**
     * Collect state as last reported by collectStatus or by a successful collect or cancel; it
     * decides which request the collect icon sends.
     */
    private boolean isCollect = false;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_adve_pager);
        mContext = this;
        url = getIntent().getStringExtra("AdvUrl");
        // The user's token and id go only to the app's own pages (hosts of its domain: wap.,
        // wapjava., shop., ...); a page of another site loads without them.
        boolean ownPage = Utils.isSameSite(url, UrlContanier.php_base);
        // The status-bar height in pixels is appended for every page, e.g. "&statusBarHeight=72"
        // for a 72 px bar; the token and user id come in front of it only for the app's own site.
        url = Utils.addVersion(url) + (ownPage ? "&accessToken=" + Config.ACCESSTOKEN + "&userid=" + LoginInfoSp.getInstance(mContext).getUserId() : "") + "&statusBarHeight=" + StatusBarCompat.getStatusBarHeight(mActivity);
        // Appending "" turns a missing extra into the text "null" instead of null, so later equals
        // calls cannot throw. For example, a missing isShare becomes "null", which fails every
        // "1".equals check and hides the share icon.
        shareUrl = getIntent().getStringExtra("shareUrl") + "";
        shareImg = getIntent().getStringExtra("ShareImg") + "";
        shareInfo = getIntent().getStringExtra("ShareInfo") + "";
        isShare = getIntent().getStringExtra("isShare") + "";
        isArticleCollect = getIntent().getStringExtra("isCollect") + "";
        title = getIntent().getStringExtra("title") + "";
        type = getIntent().getStringExtra("type") + "";
        essayAid = getIntent().getStringExtra("essayAid") + "";

        // 来源页面
        fromActivity = getIntent().getStringExtra("fromActivity") + "";

        // Runs only after every extra is read, because initView and initData use fromActivity,
        // isShare, isArticleCollect and essayAid.
        initView();
        // Runs after initView, so a report URL turns on the HTML title and shows the title view
        // even when the fromActivity branch hid it.
        if (url != null && url.contains(lorreroReportUrl)) { // 万步报告
            isUserHtmlTitle = true;
            tvTitle.setVisibility(View.VISIBLE);
        }
        //注册received
        register();

        // 是否有权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Runtime permissions begin at API 23, so older devices may save images without
            // asking; newer ones wait for the permission callbacks.
            hasPermission = true;
        }
    }

    /**
     * Styles the title bar according to fromActivity, then configures and loads the WebView and
     * installs the long-press save handler. The branches change only visibility, colours and
     * listeners; the WebView setup after them is the same for every source.
     */
    private void initView() {
        // 状态栏适配
        StatusBarCompat.compat(this, 0);
        tvStatusBar = findViewById(R.id.tv_status_bar);
        // Sizes the spacer view to the status-bar height so the title bar and page start below the
        // system bar.
        LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        statusParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        statusParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(statusParams);
        // The screen width is read once here and later handed to ShareMenuPop through the share
        // map.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mScreenWidth = metric.widthPixels;  // 屏幕宽度（像素）

        ivShare = (ImageView) findViewById(R.id.iv_share);
        //收藏
        iv_collect = findViewById(R.id.iv_collect);
        rlTitle = findViewById(R.id.layout_title);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        // The collect listener is attached for every source, including those whose branch then
        // hides the icon.
        iv_collect.setOnClickListener(this);
        // The first fromActivity value that matches decides the look. Anything unmatched,
        // including the text "null", takes the transparent-bar style in the last else.
        if (fromActivity.equals("HealthKnowledgeActivity")) { // 健康知识库
            StatusBarCompat.setStatusTextColor(true, this);
            ivShare.setVisibility(View.GONE);
            iv_collect.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(Color.BLACK);
            ivBack.setColorFilter(Color.BLACK);
            tvStatusBar.setBackgroundColor(Color.TRANSPARENT);
            rlTitle.setBackgroundColor(Color.TRANSPARENT);
            // isBlackCollectPic must be set before settingCollectColor, which picks the black icon
            // variant for 1.
            isBlackCollectPic = 1;
            settingCollectColor(isBlackCollectPic);
        } else if (fromActivity.equals("HealthFragment") || fromActivity.equals("NoticeListAdapter")) { // 个人主页 我的热门文章或消息中的优惠推荐
            tvTitle.setVisibility(View.VISIBLE);
            if ("1".equals(isShare)) {
                ivShare.setVisibility(View.VISIBLE);
                ivShare.setOnClickListener(AdvertisePagerActivity.this);
            } else {
                ivShare.setVisibility(View.GONE);
            }
            isUserHtmlTitle = true;
        } else if (fromActivity.equals("CompeteFragment")) { // 竞赛福利
            if ("1".equals(isShare)) {
                ivShare.setVisibility(View.VISIBLE);
                ivShare.setOnClickListener(AdvertisePagerActivity.this);
            } else {
                ivShare.setVisibility(View.GONE);
            }
            tvStatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_color));
            rlTitle.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_color));
            ivBack.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_farm_back));
            tvTitle.setVisibility(View.GONE);
            StatusBarCompat.setStatusTextColor(true, this);
            isBlackCollectPic = 1;
            settingCollectColor(isBlackCollectPic);
        } else if (TextUtils.equals(fromActivity, "1")) { // 竞赛、福利
            ivShare.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            // Reads the raw extra rather than the title field, so a missing title shows an empty
            // view instead of the text "null".
            String title2 = getIntent().getStringExtra("title");
            tvTitle.setText(title2);
        } else if (TextUtils.equals(fromActivity, "2")) { // 填写报名信息
            // aid is filled only in this branch; postMessage later sends it as the competition id.
            aid = getIntent().getStringExtra("aid");
            ivShare.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            isUserHtmlTitle = true;
        } else if (TextUtils.equals(fromActivity, "3")) { // 报名结果页
            // The result page hides share first, and the isShare check just below then overrides
            // that choice.
            ivShare.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            if ("1".equals(isShare)) {
                ivShare.setVisibility(View.VISIBLE);
                ivShare.setOnClickListener(AdvertisePagerActivity.this);
            } else {
                ivShare.setVisibility(View.GONE);
            }
            isUserHtmlTitle = true;
        } else if (fromActivity.equals("ADActivity")) { // 启动广告页
            tvTitle.setVisibility(View.VISIBLE);
            if ("1".equals(isShare)) {
                ivShare.setVisibility(View.VISIBLE);
                ivShare.setOnClickListener(AdvertisePagerActivity.this);
            } else {
                ivShare.setVisibility(View.GONE);
            }
            isUserHtmlTitle = true;
        } else if (TextUtils.equals(fromActivity, "4")) { // 福利  不显示分享按钮
            ivShare.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            isUserHtmlTitle = true;
        } else if (fromActivity.equals("CompeteZoneActivity")) { // 竞赛专区  分享 和收藏
            isUserHtmlTitle = true;
            if ("1".equals(isShare)) {
                ivShare.setVisibility(View.VISIBLE);
                ivShare.setOnClickListener(AdvertisePagerActivity.this);
            } else {
                ivShare.setVisibility(View.GONE);
            }

            // The collect state is queried only when the icon is shown; otherwise isCollect keeps
            // its false default.
            if ("1".equals(isArticleCollect)) {
                iv_collect.setVisibility(View.VISIBLE);
                iv_collect.setOnClickListener(AdvertisePagerActivity.this);
                //查询收藏状态
                collectStatus();
            } else {
                iv_collect.setVisibility(View.GONE);
            }
        } else if (fromActivity.equals("NewCompeteFragment")) { // 新竞赛列表
            // For this source the server decides share and collect visibility through initData,
            // asynchronously; until it answers, the icons keep their layout state.
            initData();
        } else if (TextUtils.equals(fromActivity, "5")) { // 每日推荐  不显示分享按钮
            ivShare.setVisibility(View.GONE);
            iv_collect.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            isUserHtmlTitle = true;
        } else if (TextUtils.equals(fromActivity, "6")) { // 天气  不显示标题栏
            // Weather page: both the title bar and its status-bar spacer are hidden.
            rlTitle.setVisibility(View.GONE);
            tvStatusBar.setVisibility(View.GONE);
            StatusBarUtils.INSTANCE.setStatus(this, tvStatusBar, true);
        } else if (fromActivity.equals("7")) { // 专病
            // Same server lookup as NewCompeteFragment; "7" is also one of the sources whose back
            // key walks the web history.
            initData();
        } else { // 竞赛福利
            ivShare.setVisibility(View.GONE);
            tvStatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_color));
            rlTitle.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_color));
            ivBack.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_farm_back));
            tvTitle.setVisibility(View.GONE);
            StatusBarCompat.setStatusTextColor(true, this);

            isBlackCollectPic = 1;
            settingCollectColor(isBlackCollectPic);
        }

        // Looked up after the branch block. Nothing above uses it, since the initData callback
        // changes only the icons.
        mWebView = (WebView) findViewById(R.id.webView);

        // 网络不好时的提示
        ivReportTimeout = (ImageView) findViewById(R.id.iv_test_report_timeout);
        ivReportTimeout.setOnClickListener(AdvertisePagerActivity.this);

        mWebView.setDrawingCacheEnabled(true);
        // Page script reaches PayJsInterface under the name "control", e.g.
        // control.payParams(...); only its @JavascriptInterface methods are callable.
        mWebView.addJavascriptInterface(new PayJsInterface(), "control"); // 用于向 webview 添加使用 JavaScript 的功能。

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);  // 表示网页上的 JavaScript 是否有效
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setBuiltInZoomControls(true); // 设置是否支持缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); //这两个方法是为了使WebView支持缩放
        settings.setSaveFormData(true);//设置webview保存表单数据
        settings.setSupportZoom(false); // 关闭webview中缩放按钮(有缩放功能)
        // The cache mode is chosen once, at creation. A screen opened offline prefers cached
        // copies and keeps that mode even after the network returns.
        if (NetworkUtils.isConnected()) { //网络有效
            settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置webview的缓存模式  LOAD_DEFAULT:设置为默认的缓存模式
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // LOAD_CACHE_ELSE_NETWORK：优先使用缓存
        }
        if (android.os.Build.VERSION.SDK_INT > 21) {
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// 兼容模式下允许网页HTTP和HTTPS混编
        }
        //允许webview从网络加载图像
        settings.setBlockNetworkImage(false);
        if (mWebView != null) {
            // The chrome client, the view client and the download listener are field initializers,
            // so they already exist when onCreate calls initView.
            mWebView.setWebChromeClient(mWebChromeClient);
            mWebView.setWebViewClient(mWebViewClient);
            //设置文本下载监听
            mWebView.setDownloadListener(mDownloadListener);
            StatService.trackWebView(this, mWebView, mWebChromeClient); //百度统计
        }
        // First load of the expanded url. onResume also runs right after onCreate, so for most
        // sources a reload follows at once.
        mWebView.loadUrl(url);        //加载包含具体界面URL的请求

        // 长按监听 图片保存相册
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                hitTestResult = mWebView.getHitTestResult();
                // Images and linked images consume the press, so the WebView shows no default
                // menu; other targets return false and keep the default handling.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    showBottomDialog();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Asks ArticleOperateUtil whether article essayAid allows sharing and collecting. The success
     * callback overwrites isShare and isArticleCollect, shows the allowed icons and queries the
     * collect state when collecting is allowed. On error both icons are hidden.
     */
    private void initData() {
        ArticleOperateUtil.getInstance().articleOperate(mContext, essayAid, new ArticleOperateUtil.ArticleOperateInterface() {
            @Override
            public void operateSuccess(String aIsShare, String aIsCollect) {
                isShare = aIsShare;
                isArticleCollect = aIsCollect;
                isUserHtmlTitle = true;
                if ("1".equals(isShare)) {
                    ivShare.setVisibility(View.VISIBLE);
                    ivShare.setOnClickListener(AdvertisePagerActivity.this);
                } else {
                    ivShare.setVisibility(View.GONE);
                }

                if ("1".equals(isArticleCollect)) {
                    iv_collect.setVisibility(View.VISIBLE);
                    iv_collect.setOnClickListener(AdvertisePagerActivity.this);
                    //查询收藏状态
                    collectStatus();
                } else {
                    iv_collect.setVisibility(View.GONE);
                }
            }

            @Override
            public void operateError() {
                ivShare.setVisibility(View.GONE);
                iv_collect.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Bottom menu opened by a long press. Save dismisses it, runs initPermission and then
     * downloads on a new thread, because network access is not allowed on the main thread.
     */
    private void showBottomDialog() {
        BottomMenuDialog dialog = new BottomMenuDialog(mContext, R.style.BottomMenu, 7);
        dialog.show();
        dialog.tv_save_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // 判断权限
                initPermission(AdvertisePagerActivity.this);
                // The download starts only if hasPermission is already true at this moment;
                // onCreate, openPermission, openPermissionAndroid13 and onRequestPermissionsResult
                // set it.
                if (hasPermission) { // 有权限
                    // Stored in the field because saveToAlbum later builds the file name from it
                    // on the worker thread.
                    picUrl = hitTestResult.getExtra();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            urlToBitMap(picUrl);
                        }
                    }).start();
                }
            }
        });
        dialog.tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void register() {
        IntentFilter filter = new IntentFilter();
        // Must match the action that PayBroadcast checks; PayBroadcast reads a "code" extra from
        // the intent.
        filter.addAction("com.lorrero.dascom.wxapi.WXPayEntryActivity");
        payBroadcast = new PayBroadcast();
        registerReceiver(payBroadcast, filter);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the retry image and the back, share and collect icons, told apart by
        // view id.
        int viewId = v.getId();
        if (viewId == R.id.iv_test_report_timeout) { // webview加载失败后，重新加载
            mWebView.setVisibility(View.VISIBLE);
            // Retry reloads the expanded url, not the last page shown. Offline, the error image
            // stays up and the WebView stays hidden.
            if (NetworkUtils.isConnected()) {
                mWebView.loadUrl(url);
                ivReportTimeout.setVisibility(View.GONE);
            } else {
                SimpleHUD.dismiss();
                mWebView.setVisibility(View.GONE);
                ivReportTimeout.setVisibility(View.VISIBLE);
                ivReportTimeout.setClickable(true);
            }
        } else if (viewId == R.id.iv_back) {
            // Back depends on the source. The launch ad closes at once, "2" walks the web history
            // first, "HealthFragment" and "4" use webViewCanGoBack, "5" to "7" reuse
            // onBackPressed, and the rest close.
            if ("ADActivity".equals(fromActivity)) {
                finish();
            } else if ("2".equals(fromActivity)) { // 返回上一页
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            } else if ("HealthFragment".equals(fromActivity) || "4".equals(fromActivity)) {
                webViewCanGoBack(mWebView, url);
            } else if ("5".equals(fromActivity) || "6".equals(fromActivity) || "7".equals(fromActivity)) {
                onBackPressed();
            } else {
                finish();
            }

        } else if (viewId == R.id.iv_share) { // 分享
            // On report pages the page's own ShareBth script handles sharing and the native menu
            // is skipped; its return value is ignored.
            if (!TextUtils.isEmpty(url) && url.contains(lorreroReportUrl)) {
                mWebView.evaluateJavascript("javascript:ShareBth()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                return;
            }
            if (shareMenuWindow == null) {
                Map<String, Object> map = new HashMap<>();
                map.put("mScreenWidth", mScreenWidth);
                map.put("fromWhere", "AdvertisePagerActivity");
                map.put("setStyle", "1");
                // ShareId carries essayAid, which is the text "null" when no essayAid extra was
                // given.
                map.put("ShareId", essayAid); // 文章id
                map.put("ShareUrl", shareUrl);
                map.put("ShareInfo", shareInfo);
                map.put("ShareImg", shareImg);
                map.put("ShareTitle", shareInfo);
                map.put("ShareWay", 3); // 其它
                Log.e("分享  ", "AdvertisePager");
                shareMenuWindow = new ShareMenuPop(this, map);
            }
            // Gravity and animation are applied again on every show; setCancelable lets the back
            // key dismiss the menu.
            Window dialogWindow = shareMenuWindow.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialogWindow.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        } else if (viewId == R.id.iv_collect) { // 收藏
            // The click continues only when Utils.isFastDoubleClick() returns true; otherwise it
            // is dropped.
            if (!Utils.isFastDoubleClick()) return;
            // The request follows isCollect. Its success callback flips isCollect and redraws the
            // icon in the colour set chosen by isBlackCollectPic.
            if (isCollect) {
                CollectEssayUtil.getInstance().cancelCollect(essayAid, () -> {
                    isCollect = false;
                    ToastUtils.showToastBgShort(mActivity.getResources().getString(R.string.collect_cancel));
                    settingCollectColor(isBlackCollectPic);
                });
            } else {
                CollectEssayUtil.getInstance().addCollectEssay(essayAid, () -> {
                    isCollect = true;
                    ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.collect_success));
                    settingCollectSuccessColor(isBlackCollectPic);
                });
            }
        }
    }

    /**
     * 处理支付结果和保存图片的消息
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付  支付宝
                case 1: {
                    // Handles the result map posted by PayUtils.openAliPay, which payParams hands
                    // mHandler; the cast needs msg.obj to be that map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toResult("1");
                        WXPayEntryActivity.mLog.info("pay_success" + payResult);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        toResult("3");
                        WXPayEntryActivity.mLog.info("pay_failed" + payResult);
                    } else {
                        toResult("2");
                        WXPayEntryActivity.mLog.info("pay_failed" + payResult);
                    }
                    break;
                }
                // Posted by the savePicToLocal worker, so both the save and the toast happen on
                // the main thread; a null bitmap only dismisses the progress view.
                case BASE64_TO_BITMAP:
                    SimpleHUD.dismiss();
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap != null) {
                        try {
                            Utils.savePictureToAlbum(AdvertisePagerActivity.this, bitmap);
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

    /**
     * WebView方法设置
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The contains test skips titles that are part of the current URL, such as a page with
            // no title tag that reports its own address; real titles replace tvTitle only when
            // isUserHtmlTitle is set.
            if (isUserHtmlTitle && tvTitle != null && view != null && view.getUrl() != null && !view.getUrl().contains(title)) { // 温馨提示 时不显示url
                tvTitle.setText(title);
            }
        }
    };

    /**
     * 界面设置
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every navigation resets isPageFinished and shows either the progress view or an
            // offline notice.
            isPageFinished = false;
            if (NetworkUtils.isConnected()) {
                SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);
            } else {
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
            }
        }

        /**
         * 页面加载完毕时关闭加载提示
         * view:根据访问的连接不同，产生的新WebView，如果没有重定向，就是原来的WebView
         * url:当前页面的url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            isPageFinished = true;
            mDetailUrl = url;
            // The progress view is dismissed only when online; offline, this callback leaves the
            // HUD as onPageStarted set it.
            if (NetworkUtils.isConnected()) {
                SimpleHUD.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int i, String s, String s1) {
            // Marks the load finished, hides the WebView and shows the retry image, whose tap in
            // onClick calls loadUrl(url) again.
            isPageFinished = true;
            SimpleHUD.dismiss();
            ivReportTimeout.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }

        /* 当加载的网页需要跳转的时候回调这个函数，询问应用程序是否接管网页加载
         *true:自己的应用程序处理
         **/
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Nothing is intercepted while a page is loading or the HUD is up, so redirects during
            // a load stay in the WebView. After that, app schemes open external apps, download
            // pages are blocked when their app is installed, and other URLs go to
            // Utils.urlH5LinkJump, whose result decides.
            if (!TextUtils.isEmpty(url) && !SimpleHUD.isShowing() && isPageFinished) {
                if (url.startsWith("tbopen://") || url.startsWith("taobao://") || url.startsWith("tmall://")) {
                    openTaobao(url);
                } else if (url.startsWith("alipays://")) {
                    if (!TextUtils.isEmpty(mDetailUrl)) {
                        if ((mDetailUrl.startsWith("https://h5") || mDetailUrl.startsWith("https://item") || mDetailUrl.startsWith("http://h5") || mDetailUrl.startsWith("http://item")) && mDetailUrl.contains("taobao.com")
                        ) {//淘宝
                            openTaobaoDetail(mDetailUrl);
                        } else if ((mDetailUrl.startsWith("https://") || mDetailUrl.startsWith("http://")) && mDetailUrl.contains("tmall.com")) {//天猫
                            openTaobaoDetail(mDetailUrl);
                        } else if ((mDetailUrl.startsWith("https://shop") || mDetailUrl.startsWith("http://shop")) && mDetailUrl.contains("taobao.com")
                        ) {//淘宝店铺
                            openTaobaoShop(mDetailUrl);
                        } else {
                            toBrowser(mDetailUrl);
                        }
                    }
                } else if ((url.startsWith("https://") || url.startsWith("http://")) && url.contains("taobao.com") && url.contains("downloadTaobao")) {//淘宝
                    // When the app is installed the download page is swallowed; otherwise the
                    // method falls through to false and the WebView loads it.
                    if (Utils.isAppInstalled(mContext, "com.taobao.taobao")) {
                        return true;
                    }
                } else if (url.startsWith("openapp.jdmobile://")) {//京东
                    openJD(url);
                } else if (url.startsWith("https://") && url.contains("jd.com/downloadApp")) {//京东
                    // Same rule for the second shopping app's download page.
                    if (Utils.isAppInstalled(mContext, "com.jingdong.app.mall")) {
                        return true;
                    }
                } else {
                    //拦截跳转  自定义处理当前界面
                    return Utils.urlH5LinkJump(url);
                }
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page does not load. isPageFinished is
            // set so that later link taps are handled again.
            isPageFinished = true;
            SimpleHUD.dismiss();
            if (handler != null) {
                handler.cancel();
            }
        }
    };

    /**
     * WebView里文本下载监听
     */
    private DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not handled in the app: a non-empty file URL goes to the system
            // browser.
            if (!TextUtils.isEmpty(url)) {
                toBrowser(url);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and nulled, so a second call cannot unregister it twice;
        // the WebView is destroyed before the base teardown.
        if (payBroadcast != null) {
            unregisterReceiver(payBroadcast);
            payBroadcast = null;
        }

        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 跳转到淘宝或天猫
     *
     * @param url
     */
    private void openTaobao(String url) {
        // Opens the scheme URL through ACTION_VIEW when the shopping app's package is installed,
        // else gives it to the browser. Any startActivity failure is caught and only printed.
        try {
            if (Utils.isAppInstalled(mContext, "com.taobao.taobao")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                toBrowser(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openTaobaoDetail(String url) {
        // Like openTaobao, but names the app's detail screen by class, so the web URL opens inside
        // the app; if that screen does not exist the exception is only printed.
        try {
            if (Utils.isAppInstalled(mContext, "com.taobao.taobao")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                startActivity(intent);
            } else {
                toBrowser(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开淘宝店铺
     *
     * @param url
     */
    private void openTaobaoShop(String url) {
        // Same pattern, targeting the app's shop home screen by class name.
        try {
            if (Utils.isAppInstalled(mContext, "com.taobao.taobao")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setClassName("com.taobao.taobao", "com.taobao.android.shop.activity.ShopHomePageActivity"); //淘宝店铺
                startActivity(intent);
            } else {
                toBrowser(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开京东
     *
     * @param url
     */
    private void openJD(String url) {
        // Same pattern for the second shopping app's package; no screen is named, so the system
        // resolves the scheme.
        try {
            if (Utils.isAppInstalled(mContext, "com.jingdong.app.mall")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                toBrowser(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转系统默认浏览器
     *
     * @param url
     */
    private void toBrowser(String url) {
        try {
            // ACTION_VIEW without a package lets the system choose a handler; if none exists, the
            // exception is caught and printed.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到本地
     *
     * @param bean
     */
    private void savePicToLocal(AdvertisePagerShareInfo bean) {
        // The image arrives as base64 in the bean's shareUrl field. Decoding runs on a new thread;
        // success goes to mHandler as BASE64_TO_BITMAP for saving on the main thread, and a failed
        // decode only closes the progress view.
        SimpleHUD.showLoadingMessage(this, "保存中...", true);
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap = Utils.base64ToPicture(bean.getShareUrl());
                if (bitmap != null) {
                    Message message = mHandler.obtainMessage();
                    message.what = BASE64_TO_BITMAP;
                    message.obj = bitmap;
                    mHandler.sendMessage(message);
                } else {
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

    /**
     * 分享链接
     *
     * @param scene
     * @param url
     * @param text
     * @param title
     * @param shareImg
     */
    private void shareUrlOrPic(final int scene, String url, String text, String title, final String shareImg) {
        // An empty url sends nothing. A url starting with "http" (so also "https") becomes a
        // web-page message; any other text is treated as a base64 image.
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = text;
                if (!TextUtils.isEmpty(shareImg)) { // 有可供显示的图片
                    // 这里图片加载必须在主线程，不然加载不成功
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The loader answers later, so the prepared message is captured and
                            // completed with its thumbnail inside the callback.
                            BaseApplication.getImageLoaderIntance().loadImage(shareImg, new ImageLoadingListener() {

                                @Override
                                public void onLoadingStarted(String s, View view) {
                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {
                                    // A failed thumbnail still shares, using the app icon.
                                    Bitmap pic = BitmapFactory.decodeResource(mContext.getResources(), com.lorrero.dascom.lib_base.R.drawable.icon_launcher); // 加载失败
                                    if (pic != null) {
                                        shareLinkToWx(scene, msg, pic);
                                    }
                                }

                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    if (bitmap != null) {
                                        shareLinkToWx(scene, msg, bitmap);
                                    }
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {
                                }
                            });
                        }
                    });
                } else {
                    // No image was given (the shareType 1 path passes null), so the app icon
                    // becomes the thumbnail.
                    Bitmap pic = BitmapFactory.decodeResource(mContext.getResources(), com.lorrero.dascom.lib_base.R.drawable.icon_launcher);
                    if (pic != null) {
                        shareLinkToWx(scene, msg, pic);
                    }
                }
            } else { // 图片
                sharePictureToWx(scene, url);
            }
        }
    }

    /**
     * 发送图片给微信
     *
     * @param scene     分享方式
     * @param pictureBs 图片的Base64编码
     */
    private void sharePictureToWx(final int scene, String pictureBs) {
        // A bad string decodes to null; the send sits inside the null check below, so nothing is
        // sent then.
        Bitmap pic = Utils.base64ToPicture(pictureBs);
        WXImageObject imgObj = new WXImageObject(pic);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        if (pic != null) {
            // 缩略图高150，宽度按原图比例
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(pic, Math.max(1, 150 * pic.getWidth() / pic.getHeight()), 150, true);
            msg.thumbData = WxUtil.bmpToByteArray(scaledBitmap, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = scene;
            // Attaches the open id saved at WeChat login, or the empty default when none was
            // saved.
            req.userOpenId = PreferenceHelper.get(this, "login_weixin_info", "wx_openid", "");

            // 调用api接口发送数据到微信
            WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).sendReq(req);
        }
    }

    /**
     * 分享链接到微信
     *
     * @param scene 分享方式
     * @param msg   待分享消息
     * @param pic   消息中的图片
     */
    private void shareLinkToWx(int scene, WXMediaMessage msg, Bitmap pic) {
        // Completes the message prepared by shareUrlOrPic with the thumbnail bytes and sends it to
        // the chosen scene, chat or timeline, under a "webpage" transaction id.
        msg.thumbData = WxUtil.bmpToByteArray(pic, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        req.userOpenId = PreferenceHelper.get(this, "login_weixin_info", "wx_openid", "");

        // 调用api接口发送数据到微信
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Returns the tag followed by the current milliseconds, e.g. "img" plus the millisecond
        // count; a null tag gives the digits alone. Two calls in the same millisecond get the same
        // id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * H5支付跳转
     *
     * @param result
     */
    private void toResult(String result) {
        if (mWebView != null) {
            // result is inserted unquoted, so "1" reaches JudgmentPage as the number 1. Both
            // payment paths send only "1", "2" or "3".
            mWebView.loadUrl("javascript:JudgmentPage(" + result + ")");
            Log.e("JudgmentPage", result);
        }
    }

    /**
     * Page script calls these methods on the WebView's own background thread, not the main thread,
     * which is why clickToCall posts its dialog with runOnUiThread.
     */
    public class PayJsInterface extends CommonJsInteration { // 用与接收webview传过来的值

        @JavascriptInterface//所有可能被js调用的方法的前面都要加这个注解
        public void payParams(final String params) { // 用于 支付宝、微信支付
            // params is JSON with "type" and "data". Type "1" passes the data string and mHandler
            // to openAliPay; type "2" passes the data object to PayUtils.openWeiXin, whose result
            // PayBroadcast reports. Bad JSON or any other type does nothing.
            try {
                JSONObject object = new JSONObject(params);
                String type = object.optString("type");
                if ("1".equals(type)) { //支付宝
                    String data = object.optString("data");
                    PayUtils.openAliPay(data, 1, (Activity) mContext, mHandler);
                } else if ("2".equals(type)) { // 微信
                    JSONObject data = object.optJSONObject("data");
                    PayUtils.openWeiXin(mContext, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void postMessage(String atype, String aid, String joinType, String canCreate) { // 用于修改报名页面样式
            // The parameter aid is the page's team or target id and goes out as "tid", while
            // AdvertisePagerActivity.this.aid is the competition id from the intent. atype "1"
            // with joinType "1" opens the join-team screen and with "2" signs up directly; atype
            // "2" always opens the sign-up screen, passing joinType as "mustbmval".
            if (TextUtils.equals("1", atype)) { // 益教益行 竞赛报名
                if (TextUtils.equals("1", joinType)) { // 需要加入队伍
                    ARouter.getInstance().build("/module_compete/JoinTeamActivity")
                            .withString("aid", AdvertisePagerActivity.this.aid)
                            .withString("tid", aid)
                            .withString("canCreate", canCreate)
                            .withString("title", title)
                            .withString("atype", atype)
                            .withString("from", "SignUpActivity")
                            .navigation();
                } else if (TextUtils.equals("2", joinType)) { // 不用加入队伍
                    activeSignUp(AdvertisePagerActivity.this.aid, aid);
                }
            } else if (TextUtils.equals("2", atype)) { // 校园健走 竞赛报名
                ARouter.getInstance().build("/module_compete/daycompete/SignUpActivity")
                        .withString("aid", AdvertisePagerActivity.this.aid)
                        .withString("tid", aid)
                        .withString("mustbmval", joinType)
                        .withString("canCreate", canCreate)
                        .withString("title", title)
                        .withString("atype", atype)
                        .withString("from", "SignUpResultActivity")
                        .navigation();
            }
        }

        /**
         * 分享给好友
         *
         * @param isShare 是否分享 1分享
         * @param shareImg 分享图片
         * @param shareUrl 分享文件的url地址
         * @param shareInfo 分享详情
         * @param AdvUrl 当前页面url
         */
        @JavascriptInterface
        public void postIsshare(String isShare, String shareImg, String shareUrl, String shareInfo, String AdvUrl) {
            // Opens a new instance of this activity for AdvUrl with fromActivity "3", so the new
            // page uses its HTML title and shows share when isShare is "1"; this instance stays
            // underneath.
            ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                    .withString("AdvUrl", AdvUrl)
                    .withString("isShare", isShare)
                    .withString("shareUrl", shareUrl)
                    .withString("ShareInfo", shareInfo)
                    .withString("ShareImg", shareImg)
                    .withString("fromActivity", "3")
                    .navigation();
        }

        @JavascriptInterface
        public void familyCreatTeam(String aid, String groupLevel) { // 创建队伍
            // Set before navigating, so on return onResume steps the WebView back one page and
            // reloads it.
            isFamilyRefresh = true;
            ARouter.getInstance().build("/module_compete/CreateUnitTeamActivity")
                    .withString("aid", aid)
                    .withString("fromWhere", "AdvertisePagerActivity")
                    .withString("permission", groupLevel) // 权限
                    .navigation();
            LogUtils.d("aid：" + aid + "\t" + "groupLevel：" + groupLevel);
        }

        @JavascriptInterface
        public void familyJoinTeam(String aid, String groupLevel, String canCreateGroup) { // 加入队伍
            // Saves url, title and type so onResume can reopen this page, then opens the team
            // list. canCreateGroup is forced to "0" once familySignUp has stored the flag for this
            // competition, e.g. key isSignUp12 for aid 12.
            PreferenceHelper.putSpData("lorrero_sp", "compete_family_url", url);
            PreferenceHelper.putSpData("lorrero_sp", "ACTION_TITLE", title);
            PreferenceHelper.putSpData("lorrero_sp", "ACTION_ATYPE", type);
            if (PreferenceHelper.getSpData("lorrero_sp", "isSignUp" + aid, false)) {
                ARouter.getInstance().build("/module_compete/activity/FirstTeamListActivity")
                        .withString("aid", aid)
                        .withString("fromWhere", "AdvertisePagerActivity")
                        .withString("permission", groupLevel)
                        .withString("canCreateGroup", "0")
                        .navigation();
            } else {
                ARouter.getInstance().build("/module_compete/activity/FirstTeamListActivity")
                        .withString("aid", aid)
                        .withString("fromWhere", "AdvertisePagerActivity")
                        .withString("permission", groupLevel)
                        .withString("canCreateGroup", canCreateGroup)
                        .navigation();
            }
            isFamilySignUp = true;
            LogUtils.d("JoinTeam aid：" + aid + "\t" + "groupLevel：" + groupLevel);
        }

        /**
         * 点击小组信息
         * @param aid
         * @param tid
         * @param master
         * @param isAdmin
         */
        @JavascriptInterface
        public void familyManagementTeam(String aid, String tid, String master, String isAdmin) {
            // The arguments are renamed on the way out: master becomes "permission", isAdmin
            // becomes "isLeader" and tid becomes "gpid". The refresh flag makes onResume step back
            // and reload.
            isFamilyRefresh = true;

            ARouter.getInstance().build("/module_compete/UnitTeamDetailActivity")
                    .withString("aid", aid)
                    .withString("fromWhere", "AdvertisePagerActivity")
                    .withString("permission", master)
                    .withString("isLeader", isAdmin)
                    .withString("gpid", tid)
                    .navigation();
            LogUtils.d("aid：" + aid + "\t" + "teamId：" + tid + "\t" + "groupLevel：" + master + "\t" + "isLeader:" + isAdmin);
        }

        @JavascriptInterface
        public void familySignUp(String aid) {
            // Records the sign-up for aid and saves the page state. addSingActivity registers this
            // instance with ViewManager, which onResume relies on when it calls finishActivity and
            // opens a fresh copy from the saved url.
            PreferenceHelper.putSpData("lorrero_sp", "isSignUp" + aid, true);
            PreferenceHelper.putSpData("lorrero_sp", "compete_family_url", url);
            PreferenceHelper.putSpData("lorrero_sp", "ACTION_TITLE", title);
            PreferenceHelper.putSpData("lorrero_sp", "ACTION_ATYPE", type);
            isFamilySignUp = true;
            ViewManager.getInstance().addSingActivity(AdvertisePagerActivity.this);
            ARouter.getInstance().build("/module_compete/ChooseUnitTeamActivity")
                    .withString("aid", aid)
                    .withString("title", title)
                    .withString("atype", type)
                    .navigation();
            LogUtils.d("aid:" + aid);
        }

        @JavascriptInterface
        public void SignUpSuccess(String aid) {
            // Sets no flag, so on return onResume takes its default branch.
            ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                    .withString("fromActivity", "AdvertisePagerActivity")
                    .withString("aid", aid)
                    .withString("title", title)
                    .withString("atype", type)
                    .navigation();
            LogUtils.d("aid:" + aid);
        }

        @Override
        @JavascriptInterface
        public void ShareToWechat(String shareJson) {
            LogUtils.d("json:" + shareJson);
            // sharePlatform 1 sends to a chat, 2 to the timeline, and 3 saves the base64 image
            // held in shareUrl. shareType 1 passes no image, so the app icon becomes the
            // thumbnail. A null bean or any other platform does nothing.
            AdvertisePagerShareInfo bean = GsonUtil.GsonToBean(shareJson, AdvertisePagerShareInfo.class);
            if (bean != null) {
                int sharePlatform = bean.getSharePlatform();
                int shareType = bean.getShareType();
                switch (sharePlatform) {
                    case 1: // 微信好友
                        if (shareType == 1) { // 分享链接给朋友
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneSession, bean.getShareUrl(), bean.getShareText(), bean.getShareTitle(), null);
                        } else { // 图文
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneSession, bean.getShareUrl(), bean.getShareText(), bean.getShareTitle(), bean.getShareImage());
                        }
                        break;
                    case 2: // 朋友圈
                        if (shareType == 1) { // 分享链接给朋友
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneTimeline, bean.getShareUrl(), bean.getShareText(), bean.getShareTitle(), null);
                        } else { // 图文
                            shareUrlOrPic(SendMessageToWX.Req.WXSceneTimeline, bean.getShareUrl(), bean.getShareText(), bean.getShareTitle(), bean.getShareImage());
                        }
                        break;
                    case 3: // 保存图片
                        savePicToLocal(bean);
                        break;

                }
            }
        }

        /**
         * 点击电话号码时拨打
         *
         * @param phoneNumber
         */
        @JavascriptInterface
        public void clickToCall(String phoneNumber) {
            // Builds the dialog on the main thread. Calling waits for the permission helper to
            // report a grant, and only a grant dismisses the dialog; a refusal leaves it open.
            AdvertisePagerActivity.this.runOnUiThread(() -> {
            Dialog dialog = new Dialog(AdvertisePagerActivity.this, R.style.commonDialog_style);
            View view = LayoutInflater.from(AdvertisePagerActivity.this).inflate(R.layout.layout_to_call_dialog, null);
            TextView tv_call = view.findViewById(R.id.tv_call);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            tv_call.setText("呼叫  " + phoneNumber);
            tv_call.setOnClickListener(v -> {
                XxPermissionsUtil.getInstance().XxCallPhonePermission(mActivity, PermissionUtils.request13Permissions, isHasPermission -> {
                    if (isHasPermission) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phoneNumber));
                        // ACTION_CALL dials at once without the dialer's confirmation, which is
                        // why the call permission is checked first; e.g. "tel:12345".
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
            });
            tv_cancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            // The window is full size, bottom-aligned and dimmed to half, with the bottom menu
            // animation.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomMenuAnim);

            dialog.show();
            });
        }

        /**
         * 页面跳到客服界面
         *
         * @param contactType
         */
        @JavascriptInterface
        public void jumpCustomer(String contactType) {
            // contactType is not used. Customer-service screens tracked by ViewManager are closed
            // before a new chat opens.
            ViewManager.getInstance().finishAllShopCustomerActivity();
            CommonUtils.openServiceChat(mContext);
        }

        /**
         * 跳转竞赛详情页
         *
         * @param aid
         */
        @JavascriptInterface
        public void SignUpSuccess5(String aid) {
            try {
                // Always sends an empty title and atype "4"; navigation errors are caught and
                // printed.
                ARouter.getInstance().build("/module_compete/activity/CompeteDetailActivity")
                        .withString("aid", aid)
                        .withString("title", "")
                        .withString("atype", "4")
                        .navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 活动类型为6时跳转竞赛详情页
         */
        @JavascriptInterface
        public void SignUpSuccess6(String activeId, String activeType) {
            try {
                // Navigates only when activeType is exactly "6"; other types are ignored.
                if ("6".equals(activeType)) {
                    ARouter.getInstance().build("/module_compete/NewCompeteDetail6Activity")
                            .withString("activeid", activeId)
                            .navigation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 跳转微信小程序
         *
         * @param url
         */

        @Override
        @JavascriptInterface
        public void jumpWeChatProgram(String url) {
            String appid = com.lorrero.dascom.lib_base.utils.Constants.WECHAT_APP_ID;
            String wxShopId = Constants.WECHAT_APP_MINI_ID;
            // Launches the release build of the mini program whose original id is
            // Constants.WECHAT_APP_MINI_ID. A non-empty url becomes its page path; without the
            // WeChat client only a notice appears.
            if (Utils.isWeixinAvilible(mActivity)) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appid);
                WXLaunchMiniProgram.Req launchMiniReq = new WXLaunchMiniProgram.Req();
                launchMiniReq.userName = wxShopId; // 填小程序原始id
                launchMiniReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
                if (url != null && !TextUtils.isEmpty(url)) {
                    launchMiniReq.path = url; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }
                api.sendReq(launchMiniReq);
            } else {
                SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端");
            }
        }

        @JavascriptInterface
        public void finishPage() {
            // Lets page script close this screen; onDestroy then releases the receiver and the
            // WebView.
            finish();
        }
    }

    // 报名成功后，直接进入 报名成功页
    private void activeSignUp(String aid, String teamId) {
        // Sends the base request plus aid and targetid. On success, the first element's opConf
        // goes to the result screen; an empty list or a list of another type throws inside the try
        // and is only printed, so nothing opens.
        Api api = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        map.put("aid", aid);
        map.put("targetid", teamId);
        api.getActiveSignUp(new BaseCallBack<List<ActiveSignUp>>(mActivity) {
            @Override
            public void onSuccess(List<ActiveSignUp> result) {
                try {
                    ArrayList<String> opConf = (ArrayList<String>) result.get(0).getOpConf();
                    ARouter.getInstance().build("/module_compete/daycompete/SignUpResultActivity")
                            .withString("aid", aid)
                            .withString("targetid", teamId)
                            .withString("title", AdvertisePagerActivity.this.title)
                            .withString("atype", AdvertisePagerActivity.this.type)
                            .withStringArrayList("opConf", opConf)
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, map);
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and may call toResult.
     * ERR_OK sends "1", ERR_COMM "2" and ERR_USER_CANCEL "3"; a missing code defaults to -5, and
     * any other code leaves the page uninformed.
     */
    public class PayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
            } else if (action.equals("com.lorrero.dascom.wxapi.WXPayEntryActivity")) {
                int code = intent.getIntExtra("code", -5);
                if (code == BaseResp.ErrCode.ERR_OK) {
                    toResult("1");
                } else if (code == BaseResp.ErrCode.ERR_COMM) {
                    toResult("2");
                    WXPayEntryActivity.mLog.info("签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    toResult("3");
                    WXPayEntryActivity.mLog.info("用户不支付了，点击取消，返回APP。Constant.RESULT_FLAG:");
                }
            }
        }
    }

    /**
     * 初始化权限
     */
    @Override
    public void openPermission(List<String> result) {
        // result is treated as the list of permissions still missing. An empty list, or one naming
        // neither requestPermissions[0] nor [5], sets hasPermission. Otherwise, when no rationale
        // would be shown for [5], the settings message appears; when one would, the request is
        // repeated with code 5.
        if (result.size() > 0) {
            boolean readFile = true; // 读权限
            for (String s : result) {
                if (PermissionUtils.requestPermissions[0].equals(s) || result.contains(PermissionUtils.requestPermissions[5])) {
                    readFile = false;
                }
            }
            if (readFile) { // 有权限
                hasPermission = true;
            } else { // 无权限
                if (!ActivityCompat.shouldShowRequestPermissionRationale(AdvertisePagerActivity.this,
                        PermissionUtils.requestPermissions[5])) {//shouldShowRequestPermissionRationale方法，默认返回第一次询问或者点击不在扔提示为false，第二次询问为true
                    PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.permission_register));
                } else {
                    PermissionUtils.requestPermission(AdvertisePagerActivity.this, 5); // 重新获取权限
                }
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    public void openPermissionAndroid13(List<String> result) { // Android13 权限请求
        // Same idea on API 33. If request13Permissions[4], [5] or [6] is missing, all three are
        // requested again together; otherwise hasPermission is set.
        if (result.size() > 0) {
            boolean isPermission = true;
            for (String s : result) {
                if (result.contains(PermissionUtils.request13Permissions[4]) ||  // 读取图片的权限
                        result.contains(PermissionUtils.request13Permissions[5]) ||  // 读取视频的权限
                        result.contains(PermissionUtils.request13Permissions[6])) {  // 读取音频的权限
                    isPermission = false;
                }
            }
            if (isPermission) {
                hasPermission = true;
            } else {
                List<String> list = new ArrayList<>();
                list.add(PermissionUtils.request13Permissions[4]);
                list.add(PermissionUtils.request13Permissions[5]);
                list.add(PermissionUtils.request13Permissions[6]);
                PermissionUtils.requestSomePermissions(AdvertisePagerActivity.this, list);
            }
        } else {
            hasPermission = true;
        }
    }

    /**
     * 页面内点击后显示了权限提示框，对用户授权的操作有响应
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled. From API 33 all of request13Permissions[0], [4], [5]
        // and [6] must be granted; below that, requestPermissions[0] and [5]. If any is missing,
        // hasPermission is cleared.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
                if (ActivityCompat.checkSelfPermission(AdvertisePagerActivity.this, PermissionUtils.request13Permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(AdvertisePagerActivity.this, PermissionUtils.request13Permissions[4]) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(AdvertisePagerActivity.this, PermissionUtils.request13Permissions[5]) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(AdvertisePagerActivity.this, PermissionUtils.request13Permissions[6]) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(AdvertisePagerActivity.this, PermissionUtils.request13Permissions[0]) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(AdvertisePagerActivity.this, PermissionUtils.request13Permissions[4]) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(AdvertisePagerActivity.this, PermissionUtils.request13Permissions[5]) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(AdvertisePagerActivity.this, PermissionUtils.request13Permissions[6]))) {
                        //shouldShowRequestPermissionRationale方法，默认返回第一次询问或者点击不在扔提示为false，第二次询问为true
                        if (VariableUtil.getInstance().refusePermission) {
                            PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.permission_register_13));
                        }
                        VariableUtil.getInstance().refusePermission = true;
                    }
                }
            } else {
                if (ActivityCompat.checkSelfPermission(AdvertisePagerActivity.this, PermissionUtils.requestPermissions[0]) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(AdvertisePagerActivity.this, PermissionUtils.requestPermissions[5]) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    // Below API 33 every refusal shows the settings message at once.
                    PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.permission_register));
                }
            }
        }
    }

    /**
     * 将图片url 转为bitmap 并保存到相册
     *
     * @param urlpath
     */
    private void urlToBitMap(String urlpath) {
        // Runs on the worker thread started by the save button: downloads urlpath, decodes it and,
        // if it is an image, hands it to saveToAlbum. Any exception posts a failure toast to the
        // main thread; finally closes both streams and disconnects.
        HttpURLConnection httpConn = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            // Asking for an unencoded body lets getContentLength report the real body size instead
            // of -1 for a transparently compressed reply.
            conn.setRequestProperty("Accept-Encoding", "identity");
            httpConn = (HttpURLConnection) conn;
            // getContentLength already opens the connection, so the connect() below has no further
            // effect; -1 means the size is unknown.
            int fileSize = httpConn.getContentLength();
            // Connect
            conn.connect();
            // Create reponse stream
            inputStream = conn.getInputStream();
            // Create download buffer
            bufferedInputStream = fileSize > 0 ? new BufferedInputStream(inputStream, fileSize) : new BufferedInputStream(inputStream);
            // Read response to buffer
            Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            // Close connection
            bufferedInputStream.close();
            inputStream.close();
            if (bitmap != null) {
                // A body that is not an image decodes to null and is skipped with no toast.
                saveToAlbum(bitmap);
            }
        } catch (Exception e) {
            Log.e("保存失败:", e.toString());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        } finally {
            closeQuietly(bufferedInputStream);
            closeQuietly(inputStream);
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

    /**
     * Names the file from the last path segment of picUrl plus ".JPEG" and always writes a
     * quality-100 JPEG. E.g. "pics/a/cat.png" gives "cat.png.JPEG"; "pics/a/" gives "a.JPEG"
     * because split drops trailing empty strings; a query string stays in the name.
     */
    private void saveToAlbum(Bitmap bitmap) {
        String[] split = picUrl.split("/");
        String substring = split[split.length - 1];
        // 设置保存文件到系统相册参数
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, substring + ".JPEG");
        // From API 29, RELATIVE_PATH places the file in Pictures; earlier versions take an
        // absolute DATA path under external storage.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES); // Android Q开始使用RELATIVE_PATH
        } else {
            values.put(MediaStore.Images.Media.DATA, Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + substring + ".JPEG");
        }
        // insert creates the gallery entry first, and its uri is the target opened for writing
        // below.
        Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values); //设置保存参数到ContentResolver
        OutputStream os = null;
        try {
            os = this.getContentResolver().openOutputStream(uri); // 获取文件流
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                // Replaces the process-wide VM policy with an empty one, so no VM-level StrictMode
                // checks remain active afterwards.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (final IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "保存失败" + e.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("保存失败:", e.toString());
                }
            });
            e.printStackTrace();
        } finally {
            closeQuietly(os);
        }
    }

    /**
     * Close that accepts null and swallows IOException, so cleanup in finally cannot hide the
     * original error.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * onresume方法中，点击返回按钮后，重新加载网页 AdvertisePagerActivity
     */
    @Override
    protected void onResume() {
        // Each resume consumes at most one flag, refresh before sign-up. Without a flag, most
        // sources reload on every resume, including the first one right after onCreate's loadUrl.
        super.onResume();

        if (isFamilyRefresh) {
            isFamilyRefresh = false;
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            }
            mWebView.reload();// 刷新当前网页
        } else if (isFamilySignUp) {
            isFamilySignUp = false;

            // Asks ViewManager to finish instances of this class; familySignUp registered this one
            // beforehand. A fresh copy then opens from the saved url with fromActivity "2".
            ViewManager.getInstance().finishActivity(AdvertisePagerActivity.class);

            // These locals shadow url, title and type; the values are the ones familyJoinTeam or
            // familySignUp saved.
            String url = PreferenceHelper.getSpData("lorrero_sp", "compete_family_url", "");
            String title = PreferenceHelper.getSpData("lorrero_sp", "ACTION_TITLE", "");
            String type = PreferenceHelper.getSpData("lorrero_sp", "ACTION_ATYPE", "");
            ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                    .withString("AdvUrl", url)
                    .withString("title", title)
                    .withString("type", type)
                    .withString("fromActivity", "2")
                    .navigation();
        } else {
            // Report pages, special-topic pages and sources "5", "6" and "7" keep their state;
            // every other page reloads.
            if (!(url.contains(lorreroReportUrl) || url.contains("JySpecialTopic/index") || "5".equals(fromActivity) || "6".equals(fromActivity) || "7".equals(fromActivity))) {
                mWebView.reload();// 刷新当前网页
            }
        }
    }

    private String isArticleCollect;

    /**
     * Asks whether essayAid is collected. 0 shows the plain icon and 1 the filled one, in the
     * colour set chosen by isBlackCollectPic; any other status leaves isCollect and the icon
     * unchanged.
     */
    private void collectStatus() {
        CollectEssayUtil.getInstance().isCollection(essayAid, status -> {
            switch (status) {
                case 0:
                    isCollect = false;
                    settingCollectColor(isBlackCollectPic);
                    break;
                case 1:
                    isCollect = true;
                    settingCollectSuccessColor(isBlackCollectPic);
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * 0 selects the default icons and 1 the black ones; with any other value both setters do
     * nothing. The transparent-bar branches of initView set it to 1.
     */
    private int isBlackCollectPic = 0;//收藏图标是否为黑色

    private void settingCollectColor(int status) {
        switch (status) {
            case 0:
                iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect, null));
                break;
            case 1:
                iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect_black, null));
                break;
        }
    }

    // 设置收藏已经收藏的颜色
    private void settingCollectSuccessColor(int status) {
        switch (status) {
            case 0:
                iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect_already, null));
                break;
            case 1:
                iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect_black_already, null));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if ("5".equals(fromActivity) || "6".equals(fromActivity) || "7".equals(fromActivity)) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        } else {
            webViewCanGoBack(mWebView, url);
        }
    }
}
