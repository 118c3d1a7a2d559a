/*
 * Shows one article in a WebView and lets the user collect or share it. initView reads the
 * address, article id and share data from the intent and configures the WebView. It then loads the
 * page, or shows a retry image when offline. initData asks ArticleOperateUtil which of the share
 * and collect buttons to show, and for collect it also queries the current state. onClick handles
 * retry, back, the collect toggle and the share popup, while the two inner clients drive the
 * loading indicator, the error image, the page title and full-screen video.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.ArticleOperateUtil;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.utils.CollectEssayUtil;
import com.lorrero.dascom.module_compete.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 文章详情页面
 */
public class ArticleDetailedInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set INVISIBLE while a full-screen video is shown and GONE while the retry image replaces it.
     */
    private WebView mWebView;
    private ArticleWebChromeClient webChromeClient;
    private ArticleWebViewClient webViewClient;
    private ImageView ivBack, iv_collect, iv_share;
    private TextView tvTitle;
    private ImageView ivReportTimeout;//数据请求超时
    /**
     * The view the page hands over for full-screen playback. It is non-null exactly while it sits
     * in videoFullView, and while it is set any second request is refused.
     */
    private View customView;
    private ViewGroup videoFullView;
    private Context mContext;

    /**
     * Kept from onShowCustomView so onHideCustomView can tell the page that the full-screen view
     * was closed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * url is the intent's address after Utils.addVersion, and each retry reloads it unchanged.
     */
    private String url = "", title = "";
    /**
     * Article id passed to ArticleOperateUtil and CollectEssayUtil, and sent as ShareId.
     */
    private String essayAid;
    /**
     * Written by collectStatus and by the collect callbacks; it decides whether a collect click
     * adds or cancels.
     */
    private boolean isCollect = false;//false没有收藏，true已收藏
    /**
     * Built on the first share click and reused afterwards, so its share data is fixed from that
     * moment.
     */
    private ShareMenuPop shareMenuWindow;
    /**
     * Screen width in pixels, handed to the share popup.
     */
    private int mScreenWidth;
    private String shareUrl, shareImg, shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);

        mContext = this;
        // initView must run first, because initData's callback uses iv_share and iv_collect, which
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {
        StatusBarCompat.compat(this,  0);//全透明的statusbar
        // With a fully transparent status bar the layout starts underneath it, so this placeholder
        // is sized to the status bar height to push the content below.
        TextView statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;

        tvTitle = (TextView) findViewById(R.id.tv_title);
        mWebView = (WebView) findViewById(R.id.webView);
        // The container a full-screen video is shown in, over the whole page
        videoFullView = new FrameLayout(this);
        videoFullView.setVisibility(View.GONE);
        // Added on top of the inflated layout, so when visible it covers the whole page. It stays
        // GONE until a video asks for full screen.
        addContentView(videoFullView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ivReportTimeout = (ImageView) findViewById(R.id.iv_test_report_timeout);
        ivReportTimeout.setOnClickListener(this);
        mWebView.setDrawingCacheEnabled(true);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        iv_collect = findViewById(R.id.iv_collect);
        iv_share = findViewById(R.id.iv_share);
        ivBack.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            url = Utils.addVersion(url);
            title = intent.getStringExtra("title");
            essayAid = intent.getStringExtra("essayAid");
            shareUrl = getIntent().getStringExtra("shareUrl");
            shareImg = getIntent().getStringExtra("ShareImg");
            shareInfo = getIntent().getStringExtra("ShareInfo");
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 使用JAVA脚本
        webSettings.setBuiltInZoomControls(true);// 是否支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);// 读取表单数据

        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webViewClient = new ArticleWebViewClient();
        if (mWebView != null) {
            WebChromeClient mWebChromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(mWebChromeClient);
            StatService.trackWebView(this, mWebView, mWebChromeClient);
            mWebView.setWebViewClient(webViewClient);
        }
        // Only an online device loads the page. Otherwise the WebView is hidden and the retry
        // image, handled in onClick, takes its place.
        if (NetworkUtils.isConnected()) {
            mWebView.loadUrl(url);
        } else {
            SimpleHUD.dismiss();
            mWebView.setVisibility(View.GONE);
            ivReportTimeout.setVisibility(View.VISIBLE);
            ivReportTimeout.setClickable(true);
        }

        // The article chrome client adds full-screen video and title handling, and it is
        // registered with the statistics tracker like the plain one before it.
        this.webChromeClient = new ArticleWebChromeClient();
        mWebView.setWebChromeClient(webChromeClient);
        StatService.trackWebView(this, mWebView, webChromeClient);
    }

    /**
     * Only the value "1" shows a button and attaches the click listener; any other value or null
     * hides it. The collect state is queried only when collect is shown, and an error hides both
     * buttons.
     */
    private void initData(){
        ArticleOperateUtil.getInstance().articleOperate(mContext, essayAid, new ArticleOperateUtil.ArticleOperateInterface() {
            @Override
            public void operateSuccess(String IsShare, String IsCollect) {
                if ("1".equals(IsShare)) {
                    iv_share.setVisibility(View.VISIBLE);
                    iv_share.setOnClickListener(ArticleDetailedInfoActivity.this);
                } else {
                    iv_share.setVisibility(View.GONE);
                }
                if ("1".equals(IsCollect)) {
                    iv_collect.setVisibility(View.VISIBLE);
                    iv_collect.setOnClickListener(ArticleDetailedInfoActivity.this);
                    collectStatus();
                } else {
                    iv_collect.setVisibility(View.GONE);
                }
            }

            @Override
            public void operateError() {
                iv_share.setVisibility(View.GONE);
                iv_collect.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Retry shows the WebView again and reloads it when online. When offline it returns to the
        // same hidden state that initView sets.
        if (id == R.id.iv_test_report_timeout) {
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

        } else if (id == R.id.iv_back) {
            finish();

        //收藏
        } else if (id == R.id.iv_collect) {
            if (Utils.isFastDoubleClick()) {
                // isCollect picks the request. The flag and icon change only inside the callback
                // passed to CollectEssayUtil, so they keep their old values until that callback
                // runs.
                if (isCollect) {//取消收藏
                    CollectEssayUtil.getInstance().cancelCollect(essayAid, () -> {
                        isCollect = false;
                        ToastUtils.showToastBgShort(mActivity.getResources().getString(R.string.collect_cancel));
                        iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_essay_collect, null));
                    });
                } else {// 收藏
                    //添加收藏
                    CollectEssayUtil.getInstance().addCollectEssay(essayAid, () -> {
                        isCollect = true;
                        ToastUtils.showToastBgShort(mActivity.getResources().getString(R.string.collect_success));
                        iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_essay_collect_already, null));
                    });
                }
            }
        //分享
        } else if (id == R.id.iv_share) {
            // ShareTitle and ShareInfo both carry shareInfo, which ArticleMoreActivity fills with
            // the article title.
            if (shareMenuWindow == null) {
                Map<String, Object> mapShare = new HashMap<String, Object>();
                mapShare.put("mScreenWidth", mScreenWidth);
                mapShare.put("fromWhere", "AdvertisePagerActivity");
                mapShare.put("setStyle", "1");
                mapShare.put("ShareId", essayAid);
                mapShare.put("ShareUrl", shareUrl);
                mapShare.put("ShareInfo", shareInfo);
                mapShare.put("ShareImg", shareImg);
                mapShare.put("ShareTitle", shareInfo);
                mapShare.put("ShareWay", 3);
                Log.e("分享  ", "AdvertisePager");
                shareMenuWindow = new ShareMenuPop(this, mapShare);
            }
            // The window is placed at the bottom centre with the bottom animation each time the
            // popup is shown.
            Window window = shareMenuWindow.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        }
    }

    //查询收藏状态
    private void collectStatus() {
        CollectEssayUtil.getInstance().isCollection(essayAid, collectState -> {
            switch (collectState) {
                case 0://没有收藏
                    isCollect = false;
                    iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_essay_collect, null));
                    break;
                case 1://已经收藏
                    isCollect = true;
                    iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_essay_collect_already, null));
                    break;
            }
        });

    }

    /**
     * Keeps every link inside this WebView by loading it here and returning true, and ties the
     * loading indicator to the page lifecycle.
     */
    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown at each page start, including followed links, and dismissed in onPageFinished
            // or onReceivedError.
            SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A load error swaps the WebView for the retry image, the same state as the offline
            // path.
            SimpleHUD.dismiss();
            mWebView.setVisibility(View.GONE);
            ivReportTimeout.setVisibility(View.VISIBLE);
        }
    }

    public class ArticleWebChromeClient extends WebChromeClient {
        /**
         * Landscape is requested and the WebView hidden first. If a full-screen view is already
         * shown, the new one is refused at once through its callback. Otherwise it fills
         * videoFullView and its callback is kept for onHideCustomView.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            //* 视频播放的时候横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mWebView.setVisibility(View.INVISIBLE);
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoFullView.addView(view);
            customView = view;
            customViewCallback = callback;
            videoFullView.setVisibility(View.VISIBLE);
        }

        /**
         * Does nothing unless a full-screen view is shown. The view is removed and customView
         * cleared before the page is told through the kept callback, and then the WebView comes
         * back.
         */
        @Override
        public void onHideCustomView() {
            if (customView == null) {
                return;
            }
            // The orientation returns to portrait on leaving full screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            videoFullView.removeView(customView);
            customView = null;
            videoFullView.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);
        }

        /**
         * The title is shown only when it is not part of the current address, so a title that
         * merely repeats the address is skipped. For example, with an address ending in
         * "news/1.html", the title "news/1.html" is ignored while "Match report" is shown.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tvTitle != null) {
                if (view != null) {
                    if (view.getUrl() != null) {
                        if (!view.getUrl().contains(title)) {
                            tvTitle.setText(title);
                        }
                    }
                }
            }
        }
    }
}
