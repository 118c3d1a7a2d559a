/*
 * Shows a ranking list as a web page. onCreate reads "aid" and "tid" from the launching Intent,
 * joins them with the logged-in user's id onto a server endpoint, and passes the result through
 * Utils.addVersion. initView binds the title bar and WebView, then initWebView configures the
 * WebView and attaches a client that shows a loading overlay while pages load and shows the
 * no-network layout on errors. Finally it loads the URL, or shows that layout when offline. The
 * back icon closes the activity.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_compete.R;

public class RankListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The base ends in "?" so onCreate can append query parameters directly without adding a
     * separator.
     */
    private String url = UrlContanier.php_base + "NewLorrero/App/Api/index.php/OnedayActive/moreRank?";

    private TextView tvTitle;
    private ImageView ivBack;

    private WebView wbRank;

    private RelativeLayout rlNoNetWord;

    @Override
    protected void onCreate(Bundle savedInstanceStste) {
        super.onCreate(savedInstanceStste);
        setContentView(R.layout.activity_rank_list);
        setStatusBarColor(R.id.tv_status_bar, 0);
        String aid = getIntent().getStringExtra("aid");
        String tid = getIntent().getStringExtra("tid");
        // For example aid "12", user id 5 and tid "7" give
        // "...moreRank?aid=12&userid=5&targetid=7". A missing extra is concatenated as the text
        // "null".
        url = url + "aid=" + aid + "&userid=" + LoginInfoSp.getInstance(this).getUserId() + "&targetid=" + tid;
        url = Utils.addVersion(url);
        // Must run after the URL is built, because initWebView loads it at the end.
        initView();

    }

    private void initView() {
        wbRank = (WebView) findViewById(R.id.wb_rank);
        rlNoNetWord = (RelativeLayout) findViewById(R.id.rl_networkState);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("排行榜");
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // Called last because it uses wbRank and rlNoNetWord, which are bound above.
        initWebView();

    }

    private void initWebView() {
        wbRank.setDrawingCacheEnabled(true);
        WebSettings wSet = wbRank.getSettings();
        wbRank.setHorizontalScrollBarEnabled(false);
        wbRank.setVerticalScrollBarEnabled(false);
        wbRank.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        wSet.setBuiltInZoomControls(true);
        wSet.setSupportZoom(false);
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wSet.setSavePassword(true);
        wSet.setSaveFormData(true);
        wSet.setJavaScriptEnabled(true);
        wSet.setGeolocationEnabled(true);
        wSet.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        wSet.setDomStorageEnabled(true);
        if (wbRank != null) {
            WebChromeClient webChromeClient = new WebChromeClient();
            wbRank.setWebChromeClient(webChromeClient);
            // The statistics tracker is given the same WebChromeClient instance that the view
            // uses.
            StatService.trackWebView(this, wbRank, webChromeClient);
            wbRank.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Shows the overlay for each page start, including links followed inside the
                    // view.
                    SimpleHUD.showLoadingMessage(RankListActivity.this, R.string.loading, true);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // For any error the overlay is dismissed and the WebView hidden, but the
                    // no-network layout is shown only for connect failures. Other errors leave
                    // that layout as it was.
                    SimpleHUD.dismiss();
                    // -6: could not connect to the server
                    if (errorCode == WebViewClient.ERROR_CONNECT) {
                        rlNoNetWord.setVisibility(View.VISIBLE);
                    }
                    wbRank.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load navigated links itself rather than
                    // handing them to another app.
                    return false;
                }
            });
        }
        if (url != null && !url.equals("")) {
            // When online, the no-network layout is hidden before loading. When offline, only the
            // info message and that layout appear, and nothing is loaded.
            if (NetworkUtils.isConnected()) {
                SimpleHUD.showLoadingMessage(this, "加载中...", true);
                rlNoNetWord.setVisibility(View.GONE);
                wbRank.setVisibility(View.VISIBLE);
                wbRank.loadUrl(url);
            } else {
                wbRank.setVisibility(View.GONE);
                rlNoNetWord.setVisibility(View.VISIBLE);
                SimpleHUD.showInfoMessage(this, "网络不可用");
            }
        } else {
            wbRank.setVisibility(View.GONE);
            rlNoNetWord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so other ids are ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
