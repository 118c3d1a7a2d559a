/*
 * Shows one club collection page in a WebView and turns links and page script calls into screens
 * of the app. onCreate reads the views, then the intent extras, then sets up the WebView, and that
 * last step loads nextPageUrl, so the fields must be filled in that order. Link clicks go through
 * shouldOverrideUrlLoading, which opens other activities for matching URLs. The page's own script
 * reaches JsInteration under the name "control" to open an activity detail screen. The share
 * button builds a ShareMenuPop from the share extras and the screen width.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.activity.ThreeStairsActivity;
import com.lorrero.dascom.home.activity.TwoStairsActivity;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.ParserUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;

import java.util.HashMap;
import java.util.Map;

public class ClubCollectionDetailActivity extends RootActivity implements
        View.OnClickListener {
    /**
     * Filled by initView and released and set to null in onDestroy.
     */
    private WebView mWebView;
    private String nextPageUrl;
    private TextView noMessage;
    private ImageView back2uppage;
    private ShareMenuPop shareMenuWindow;
    /**
     * Screen width in pixels, measured in initView and passed to the share menu.
     */
    private int mScreenWidth;
    private String RecommendTitle;
    private String ShareInfo;
    private String ShareUrl;
    private String ShareImg;
    private ImageView iv_collection_share;
    /**
     * Time in milliseconds of the last detail jump made from the page script, used with
     * minintervalTime to drop repeated calls.
     */
    private long lastTime;
    private static final long minintervalTime = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_collection_detail);
        MainService.addActivity(this);
        initView();
        initData();
        initWebView();
    }

    private void initView() {
        iv_collection_share = (ImageView) findViewById(R.id.iv_club_check);
        iv_collection_share.setVisibility(View.VISIBLE);
        iv_collection_share
                .setImageResource(R.drawable.btn_head_selector_share);
        iv_collection_share.setOnClickListener(this);
        back2uppage = (ImageView) findViewById(R.id.back);
        back2uppage.setOnClickListener(this);
        mWebView = (WebView) findViewById(R.id.club_apply_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        // The display's pixel width is read once here and handed to ShareMenuPop when the menu is
        // first built.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
    }

    private void initData() {
        // All five extras may be absent; a missing nextPageUrl leads updateWebContent to the empty
        // view.
        nextPageUrl = getIntent().getStringExtra("nextPageUrl");
        ShareImg = getIntent().getStringExtra("ShareImg");
        ShareUrl = getIntent().getStringExtra("ShareUrl");
        ShareInfo = getIntent().getStringExtra("ShareInfo");
        RecommendTitle = getIntent().getStringExtra("RecommendTitle");
    }

    @SuppressLint({"SetJavaScriptEnabled", "SdCardPath"})
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(mWebView.SCROLLBARS_INSIDE_OVERLAY);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // No cache is used, so each load fetches the page from the network again.
        ws.setCacheMode(ws.LOAD_NO_CACHE);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        ws.setDomStorageEnabled(true);
        // The page calls these methods as control.<method>(...).
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the loading HUD that updateWebContent shows before each load.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // A failed load replaces the WebView with the gray empty-state text.
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView from loading the URL itself; only URLs that
                    // match none of the patterns fall through to false and load in place.
                    boolean isHandled = true;
                    // Checks run in order, so a URL holding both "article" and "content" goes to
                    // TwoStairsActivity.
                    if (!TextUtils.isEmpty(url) && url.contains("article")) {
                        Intent stairsIntent = new Intent(
                                ClubCollectionDetailActivity.this,
                                TwoStairsActivity.class);
                        stairsIntent.putExtra("fromWhere",
                                "ClubCollectionDetailActivity");
                        stairsIntent.putExtra("url", url);
                        startActivity(stairsIntent);
                    } else if (!TextUtils.isEmpty(url)
                            && url.contains("challenge7/more")) {
                        Intent stairsIntent = new Intent(
                                ClubCollectionDetailActivity.this,
                                ThreeStairsActivity.class);
                        stairsIntent.putExtra("url", url);
                        startActivity(stairsIntent);
                    } else if (!TextUtils.isEmpty(url)
                            && url.contains("content")) {
                        Intent stairsIntent = new Intent(
                                ClubCollectionDetailActivity.this,
                                ThreeStairsActivity.class);
                        stairsIntent.putExtra("content", "content");
                        stairsIntent.putExtra("url", url);
                        startActivity(stairsIntent);
                    } else if (!TextUtils.isEmpty(url)
                            && url.contains("offlineactivity")) {
                        // 线下活动链接拦截，不在本页加载
                    } else {
                        isHandled = false;
                    }
                    return isHandled;
                }
            });
        }
        updateWebContent(nextPageUrl);
    }

    /**
     * Methods here run when page script calls them, not from the app's own code.
     */
    public class JsInteration {//内部类，供网页跳转俱乐部活动详情
        @JavascriptInterface
        public void jump2ClubActivityDetailActivity(String clubInfo) {
            Log.v("clubdbg", "Prefecture:" + clubInfo);
            long currTime = System.currentTimeMillis();
            // Calls within 500 ms of the last jump are dropped; with a jump at 1000 ms, a call at
            // 1400 ms (gap 400) is ignored and one at 1600 ms (gap 600) goes ahead.
            if (currTime - lastTime > minintervalTime) {
                // The JSON must hold join, clubaid and url, since a missing key gives null and its
                // toString throws.
                Map<String, Object> map = ParserUtil.getMapForJson(clubInfo);
                Intent intent = new Intent();
                intent.setClass(ClubCollectionDetailActivity.this, ClubActivityDetailActivity.class);
                intent.putExtra("join", map.get("join").toString());
                intent.putExtra("clubaid", map.get("clubaid").toString());
                intent.putExtra("url", map.get("url").toString());
                intent.putExtra("fromWhere", "clubCollectionDetailActivity");
                Log.v("clubdbg","join"+map.get("join").toString()+"^^^clubaid"+map.get("clubaid").toString()+"nextPageUrl"+map.get("url").toString());
                startActivity(intent);
                // Only a jump that went ahead moves the time mark forward.
                lastTime = currTime;
            }
        }

    }

    /**
     * Loads the given URL when it is non-empty and the network is up; otherwise it shows an error
     * text or the empty view instead of the WebView.
     */
    public void updateWebContent(String pageUrl) {
        if (pageUrl != null && !pageUrl.equals("")) {
            boolean net = NetUtils.checkNetWorkStatu(LorreroApplication
                    .getContext());
            if (net) {
                // The HUD stays up until onPageFinished or onReceivedError dismisses it.
                SimpleHUD.showLoadingMessage(this, "加载中...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(pageUrl);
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
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_club_check:
                // The menu is built once, with the share values read at creation; later clicks
                // reuse that instance.
                if (shareMenuWindow == null) {
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("mScreenWidth", mScreenWidth);
                    parameters.put("fromWhere",
                            "clubCollectionDetailActivity");
                    parameters.put("ShareImg", ShareImg);
                    parameters.put("ShareUrl", ShareUrl);
                    parameters.put("ShareInfo", ShareInfo);
                    parameters.put("RecommendTitle", RecommendTitle);
                    shareMenuWindow = new ShareMenuPop(this, parameters);
                }
                Window window = shareMenuWindow.getWindow();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setWindowAnimations(R.style.AnimBottom);
                shareMenuWindow.setCancelable(true);
                shareMenuWindow.show();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Releases the WebView's resources; the field is then nulled so nothing uses the
            // destroyed view.
            mWebView.destroy();
        }
        mWebView = null;
    }

}
