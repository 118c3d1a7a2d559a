/*
 * Shows a competition rules or introduction page inside a WebView, under a header with a back
 * button that closes the screen. onCreate reads the activity id, caller name, optional url and
 * fromType from the Intent and the user id from LoginInfoSp. If the network is up, loadingContent
 * picks the page and loads it; otherwise the WebView is hidden and an offline message is shown.
 * The nested WebViewClient drives the loading HUD: it shows the HUD on each page start, dismisses
 * it on finish, and on a timeout error swaps the WebView for a timeout message.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_compete.R;

public class ActiveIntroduceActivity extends BaseActivity {

    /**
     * Text for tv_compete_timeout when no connection is found at start; LOAD_NETWORK_TIMEOUT is
     * shown instead when a page load times out.
     */
    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
    private WebView wv_content;//网页加载
    private Context context;
    private TextView title;
    private ImageView iv_more_list;
    private int activeid;//活动id
    private int userid;
    private String url;
    private String isInviteable;
    private String isvility;
    private String from;
    private String fromType;
    private TextView tv_compete_timeout;// 无网提示
    public static final int REFRESH_TEAM_LIST = 1;
    public static final int REFRESH_COMPET_INTRO = 2;
    public static final int REFRESH_VALI = 3;

    private TextView mTvStatusBar;
    private int mStatusBarHeight;
    private int pageNo = 0;
    private int totalNo = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_compete_active_introduce);
        context = ActiveIntroduceActivity.this;

        init();

        // This HUD is closed in the offline branch below, or later by the WebViewClient when the
        // page finishes or times out.
        SimpleHUD.showLoadingMessage(ActiveIntroduceActivity.this, "加载中...", true);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; only the default competition rules url uses this
        // value.
        activeid = intent.getIntExtra("activeid", 0);
        LoginInfoSp sp = LoginInfoSp.getInstance(context);
        userid = sp.getUserId();
        isInviteable = intent.getStringExtra("isInviteable");
        isvility = intent.getStringExtra("isvility");
        from = intent.getStringExtra("from");
        url = intent.getStringExtra("url");
        fromType = intent.getStringExtra("fromType");
        wv_content = (WebView) findViewById(R.id.content);
        title = (TextView) findViewById(R.id.tv_center);
        iv_more_list = (ImageView) findViewById(R.id.iv_more_list);
        iv_more_list.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.compete_title_name));
        //无网提示文字
        tv_compete_timeout = (TextView) findViewById(R.id.tv_compete_timeout);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // loadingContent calls equals on from, so callers are expected to pass the "from" extra
        // whenever the device is online.
        if (NetworkUtils.isConnected()) {
            loadingContent(from);
        } else {
            SimpleHUD.dismiss();
            wv_content.setVisibility(View.GONE);
            tv_compete_timeout.setVisibility(View.VISIBLE);
            tv_compete_timeout.setText(NETWORK_NOT_USER);
        }

        wv_content.getSettings().setJavaScriptEnabled(true);
        wv_content.setWebViewClient(new xWebViewClientent());

        WebChromeClient wvcc = new WebChromeClient();
        wv_content.setWebChromeClient(wvcc);
        // Registers the WebView and its chrome client with StatService so page views inside it are
        // tracked.
        StatService.trackWebView(mActivity, wv_content, wvcc);
    }

    /**
     * Makes the status bar transparent and stretches the placeholder view mTvStatusBar to the
     * status bar height, so the header is drawn below the bar instead of under it.
     */
    private void init() {
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        mTvStatusBar = findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mTvStatusBar.getLayoutParams();
        mParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        mParams.height = mStatusBarHeight;
        mTvStatusBar.setLayoutParams(mParams);
    }


    /*
     * 加载内容:PkActivity--pk赛规则; CompeteDetailActivity--加载传入的url;
     * 其他--竞技赛规则
     */
    private void loadingContent(String from) {
        // h5 url
        if (from.equals("PkActivity")) {// pk赛介绍
            // fromType "1" and "2" pick between two PK rule pages; any other value keeps the url
            // that came in the Intent.
            if ("1".equals(fromType)) {
                url = UrlContanier.php_base + "h5/pk/guize.html";
            } else if ("2".equals(fromType)) {
                url = UrlContanier.php_base + "/h5/pk/guize3.html";
            }

            title.setText("PK规则");
        } else if (from.equals("CompeteDetailActivity")) {

        } else {
            // 竞技赛介绍
            url = UrlContanier.lorrero_php + "/Competition/see/activeid/"
                    + activeid + "/userid/" + userid + "/version/5.0.0";
            title.setText("竞赛规则");
        }
        // Every branch ends here, so the CompeteDetailActivity case loads the Intent's url changed
        // only by Utils.addVersion. For example, the default branch with activeid 12 and userid 34
        // builds lorrero_php + "/Competition/see/activeid/12/userid/34/version/5.0.0" before the
        // version is added.
        url = Utils.addVersion(url);
        wv_content.loadUrl(url);
    }

    private class xWebViewClientent extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.v("lorrero", "onPageStarted");
            // Runs on every page start, so following a link inside the WebView shows the HUD again
            // until onPageFinished dismisses it.
            SimpleHUD.showLoadingMessage(ActiveIntroduceActivity.this,R.string.loading, true);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            SimpleHUD.dismiss();
        }

        //h5加载超时 -8
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only ERROR_TIMEOUT hides the WebView and shows the timeout text; any other error
            // code is ignored here.
            if (errorCode == WebViewClient.ERROR_TIMEOUT) {
                tv_compete_timeout.setText(LOAD_NETWORK_TIMEOUT);
                tv_compete_timeout.setVisibility(View.VISIBLE);
                wv_content.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }
    }
}
