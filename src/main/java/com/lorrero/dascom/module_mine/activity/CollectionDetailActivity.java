/*
 * Shows one article in a WebView, with a share menu and a collect toggle in the top bar. onCreate
 * runs init, initView, initData and initWebView in that order, so the views and the intent extras
 * are ready before the page loads. initData asks ArticleOperateUtil which top-bar buttons to show.
 * Only when the collect button is shown does collectStatus fetch the stored state into isCollect.
 * The WebViewClient closes the loading HUD that updateWebContent opens, and the WebChromeClient
 * copies page titles into tv_center.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.lorrero.dascom.module_mine.R;

import java.util.HashMap;
import java.util.Map;

//文章详情页面

public class CollectionDetailActivity extends BaseActivity implements View.OnClickListener {

    private WebView mWebView;
    /**
     * Page address from the "url" extra after Utils.addVersion; initWebView loads it once at the
     * end of its setup.
     */
    private String url;
    private TextView noMessage;
    /**
     * Pixel width of the default display, read in initData and passed to the share popup as
     * "mScreenWidth".
     */
    private int mScreenWidth;
    private ImageView iv_more_list;
    private String essayAid;//新闻id或活动id
    private TextView tv_center;
    private ImageView iv_collect;
    /**
     * Changes only inside the collectStatus, cancelCollect and addCollectEssay callbacks, and
     * picks which request the next collect click sends.
     */
    private boolean isCollect = false;//是否收藏了，默认为false

    private String shareUrl;
    private String shareImg;
    private String shareInfo;
    /**
     * Built on the first share click and reused afterwards, so later clicks keep the values put in
     * its map the first time.
     */
    private ShareMenuPop shareMenuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_detail);
        init();
        initView();
        initData();
        initWebView();
    }

    private void init() {
        // Sizes the tv_status_bar spacer to the status bar height so that, with the bar made
        // transparent, the top bar is drawn below it.
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();//取控件当前的布局参数
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;// 控件的宽设为充满父布局
        layoutParams.height = statusHeight;// 控件的高设为状态栏高度
        tv_status_bar.setLayoutParams(layoutParams);//使设置好的布局参数应用到控件
    }

    private void initView() {
        tv_center = findViewById(R.id.tv_center);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_back.setVisibility(View.VISIBLE);

        // The view with id iv_refresh is used as the "more" button, and onClick opens the share
        // menu for that id.
        iv_more_list = findViewById(R.id.iv_refresh);
        iv_collect = findViewById(R.id.iv_collect);

        iv_more_list.setOnClickListener(this);
        iv_collect.setOnClickListener(this);
        mWebView = findViewById(R.id.fragment_region_webView);
        noMessage = findViewById(R.id.default_background_gray_text);
    }

    private void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;

        url = getIntent().getStringExtra("url");
        url = Utils.addVersion(url);
        essayAid = getIntent().getStringExtra("essayAid");
        getIntent().getStringExtra("essayTitle");
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareImg = getIntent().getStringExtra("ShareImg");
        shareInfo = getIntent().getStringExtra("ShareInfo");
        // The button setup arrives through this callback, so both buttons keep their layout
        // visibility until it fires; operateError hides both.
        ArticleOperateUtil.getInstance().articleOperate(mActivity, essayAid, new ArticleOperateUtil.ArticleOperateInterface() {
            @Override
            public void operateSuccess(String moreBtn, String collectBtn) {
                // Any value other than "1", including null, hides the button.
                if ("1".equals(moreBtn)) {//是否显示更多按钮：0 不显示；1 显示
                    iv_more_list.setVisibility(View.VISIBLE);
                    iv_more_list.setOnClickListener(CollectionDetailActivity.this);
                } else {
                    iv_more_list.setVisibility(View.GONE);
                }
                if ("1".equals(collectBtn)) {//是否显示收藏：0 不显示；1 显示
                    iv_collect.setVisibility(View.VISIBLE);
                    iv_collect.setOnClickListener(CollectionDetailActivity.this);
                    // Asks for the collection state only once the collect button is shown, so its
                    // icon matches the stored state.
                    collectStatus();
                } else {
                    iv_collect.setVisibility(View.GONE);
                }
            }

            @Override
            public void operateError() {
                iv_more_list.setVisibility(View.GONE);
                iv_collect.setVisibility(View.GONE);
            }
        });
    }

    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        //settings的设置
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true); // 显示放大缩小 controler
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setUseWideViewPort(true);// 支持viewport
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小   是否使用预览模式加载界面
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);
        // Sets the chrome client before StatService.trackWebView, which takes the same client
        // instance.
        if (mWebView != null) {
            mWebView.setWebChromeClient(mWebChromeClient);
            //此方法必须与setWebChromeClient结合使用
            //用于统计web页面中的事件和页面信息
            StatService.trackWebView(this, mWebView, mWebChromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the "加载中..." HUD from updateWebContent whether the page finishes or
                    // fails.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView follow links in place instead of passing
                    // them to another app.
                    return false;
                }
            });
        }
        // Runs after the clients are attached so the first page load already reports titles and
        // closes the HUD.
        updateWebContent(url);
    }

    /**
     * 加载网页内容
     */
    public void updateWebContent(String url) {
        // A null or empty url never touches the network: the WebView is hidden and the gray text
        // shows "网络不可用".
        if (null == url || url.equals("")) {
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用");
        } else {
            // When offline, it returns before the loading HUD is shown, so no HUD waits for a page
            // finish that never comes.
            if (!NetworkUtils.isConnected()) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
                return;
            }
            SimpleHUD.showLoadingMessage(this, "加载中...", true);

            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);
        }
    }

    /**
     * 设置显示网页的标题
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Skips a title that is a substring of the current URL, such as the bare address, so
            // tv_center keeps its text until the page has a real title.
            if (tv_center != null && view != null && view.getUrl() != null) {
                if (!view.getUrl().contains(title)) {
                    tv_center.setText(title);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Destroys the WebView before super.onDestroy and clears the field.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.iv_refresh) {
            // The parameter map is built only when the popup is first made; "ShareTitle" reuses
            // shareInfo.
            if (shareMenuWindow == null) {
                Map<String, Object> map = new HashMap<>();
                map.put("mScreenWidth", mScreenWidth);
                map.put("fromWhere", "AdvertisePagerActivity");
                map.put("setStyle", "1");
                map.put("ShareId", essayAid);
                map.put("ShareUrl", shareUrl);
                map.put("ShareInfo", shareInfo);
                map.put("ShareImg", shareImg);
                map.put("ShareTitle", shareInfo);
                map.put("ShareWay", 3);
                shareMenuWindow = new ShareMenuPop(this, map);
            }
            // Places the dialog window at the bottom center with the AnimBottom animation before
            // each show.
            Window mWindow = shareMenuWindow.getWindow();
            mWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            mWindow.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        } else if (id == R.id.iv_collect) {
            if (!Utils.isFastDoubleClick()) {
                return;
            }
            //收藏和取消功能
            if (isCollect) {
                //已收藏的状态，执行取消操作
                CollectEssayUtil.getInstance().cancelCollect(essayAid, () -> {
                    isCollect = false;
                    ToastUtils.showToastBgShort(mActivity.getResources().getString(R.string.collect_cancel));
                    iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_essay_collect, null));
                });
            } else {
                CollectEssayUtil.getInstance().addCollectEssay(essayAid, () -> {
                    isCollect = true;
                    ToastUtils.showToastBgShort(mActivity.getResources().getString(R.string.collect_success));
                    iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_essay_collect_already, null));
                });
            }
        }
    }

    private void collectStatus() {
        CollectEssayUtil.getInstance().isCollection(essayAid, collectState -> {
            // Only 1 (collected) and 0 (not collected) are handled; any other value leaves
            // isCollect and the icon as they were.
            switch (collectState) {
                case 1:
                    //已收藏
                    isCollect = true;
                    iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_essay_collect_already, null));
                    break;
                case 0:
                    //未收藏
                    isCollect = false;
                    iv_collect.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.icon_essay_collect, null));
                    break;
            }
        });
    }
}
