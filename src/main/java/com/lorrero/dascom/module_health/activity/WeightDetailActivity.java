/*
 * Shows the detail for one body-fat record: a wheel of measurement tags above a WebView. onCreate
 * runs four steps in order: init sizes the status-bar spacer, initView finds the views, initData
 * parses the "bodyFat" list from the "analyseJson" extra into the wheel, and initWebView
 * configures the WebView and loads "nextPageUrl". When the wheel turns, dateWheelChanged builds a
 * TagPage URL from the chosen entry and loads it into the same WebView. Links to other sites are
 * passed to Utils.openOtherSite, with nextPageUrl as the home site.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.WeightDetailWheelView;

import java.util.ArrayList;
import java.util.Map;

public class WeightDetailActivity extends BaseActivity implements View.OnClickListener ,WeightDetailWheelView.OnDateChangedListener {
    private WeightDetailWheelView dwv_detail;
    private ImageView iv_back;
    private WebView mWebView;
    /**
     * The first page shown; it also serves as the home site when links are judged.
     */
    private String nextPageUrl;
    private TextView noMessage;
    private String deviceType;
    private String weight;
    private String picPath;
    private int userid;
    /**
     * Entries keep the JSON order, so wheel position i is entry i; each entry is read for "tag",
     * "val", "state" and "statestr".
     */
    private ArrayList<Map<String,Object>> bodyFatData;
    private String dataId;
    private TextView mTvStatusBar;
    private int mStatusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_detail);
        init();
        initView();
        initData();
        initWebView();
    }

    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The spacer is as tall as the status bar, so after the bar is made transparent the
        // content starts below it.
        layoutParams.height = statusBarHeight;
        tvStatusBar.setLayoutParams(layoutParams);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        dwv_detail = (WeightDetailWheelView) findViewById(R.id.dwv_detail);
        dwv_detail.setOnDateChangedListener(this);
        mWebView = (WebView) findViewById(R.id.wv_article_details);
        noMessage = (TextView) findViewById(R.id.tv_networkState);
    }

    private void initData() {
        String analyseJson = getIntent().getStringExtra("analyseJson");
        int position = getIntent().getIntExtra("position",0);
        nextPageUrl = getIntent().getStringExtra("nextPageUrl");
        deviceType = getIntent().getStringExtra("deviceType");
        weight = getIntent().getStringExtra("weight");
        dataId = getIntent().getStringExtra("id");
        userid = LoginInfoSp.getInstance(this).getUserId();

        // An empty string skips the whole wheel setup, which leaves bodyFatData unset.
        if (!"".equals(analyseJson)){
            Map<String, Object> parseMap = JsonUtil.GsonToMap(analyseJson);
            // The cast expects "bodyFat" to be a JSON array of objects, each with a string "tag".
            bodyFatData = (ArrayList<Map<String, Object>>) parseMap.get("bodyFat");
            ArrayList<String> list = new ArrayList<>();
            // The tags are added in list order, which keeps wheel index and bodyFatData index the
            // same; dateWheelChanged relies on that.
            for (int i = 0; i < bodyFatData.size() ; i++) {
                list.add((String) bodyFatData.get(i).get("tag"));
            }
            dwv_detail.setBarChartData(list);
            // The "position" extra defaults to 0, so the first tag is selected when it is absent.
            dwv_detail.setSelectedPosition(position);
        }
    }

    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(0);
        //inner zoom
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        //不使用缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);// 保存表单数据
        ws.setJavaScriptEnabled(true);//js 有效化
        ws.setGeolocationEnabled(true);

        // Stores geolocation data in the app's private "database" directory.
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        ws.setDomStorageEnabled(true);
        // The page reaches this bridge as "control"; its only method is quxiaobm.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            WebChromeClient webchromeclient = new WebChromeClient();
            mWebView.setWebChromeClient(webchromeclient);
            StatService.trackWebView(this, mWebView, webchromeclient);
            // 为webview设置一个 WebViewClient
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(WeightDetailActivity.this, url, nextPageUrl)) {
                        return true;
                    }
                    return false;
                    // 本站链接交给webview自己渲染(即不用再调用系统浏览器)
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Dismisses the loading HUD here too, because onPageFinished may not be the
                    // only callback to arrive, then shows the noMessage text in place of the page.
                    SimpleHUD.dismiss();
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            });
        }
        updateWebContent(nextPageUrl);
    }

    //设置web数据
    public void updateWebContent(String url) {
        // Three outcomes: a null or empty URL shows noMessage with its layout text; no network
        // shows a fixed message and an info HUD; otherwise the loading HUD stays up until
        // onPageFinished or onReceivedError dismisses it.
        if (url == null || url.equals("")) {
            setNullUI();
        } else {
            if (!NetworkUtils.isConnected()) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            } else {
                SimpleHUD.showLoadingMessage(this, "加载中...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            }
        }
    }

    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }

    /**
     * 仪表盘change事件
     * */
    @Override
    public void dateWheelChanged(int position) {
        // position indexes bodyFatData directly; each value is cast to String, so an entry whose
        // "val" parsed as a number would fail here.
        String ataCount = (String) bodyFatData.get(position).get("tag");
        String lasip = (String) bodyFatData.get(position).get("val");
        String state = (String) bodyFatData.get(position).get("state");
        String strState = (String) bodyFatData.get(position).get("statestr");
        // The values are joined into the query without encoding; for example, tag "A" and val "20"
        // become "&tag=A&val=20".
        String tagUrl = UrlContanier.php_base + "h5/weightManage/TagPage.html?userid=" + userid + "&weight=" + weight + "&type=" + deviceType + "&tag=" + ataCount + "&val=" + lasip + "&state=" + state + "&statestr="+strState + "&id=" + dataId;
        // Loads directly, without updateWebContent's network check or loading HUD.
        mWebView.loadUrl(tagUrl);
    }

    /**
     * Bridge object exposed as "control"; its single method only writes a log line.
     */
    public class JsInteration {
        @JavascriptInterface
        public void quxiaobm() {
            Log.e("jsbridge","quxiaobm");
        }
    }

}
