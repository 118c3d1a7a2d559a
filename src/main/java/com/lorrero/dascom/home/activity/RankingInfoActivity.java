/*
 * Loads the url given as DECODE_URL in a WebView and titles the screen with that url's last six
 * characters. The right header button opens a share popup. onCreate records the screen width and
 * then calls initView, which looks up the views, configures the WebView and its client, and hands
 * the url to updateWebContent. The loading HUD shown there is closed by the client's
 * onPageFinished or onReceivedError.
 */
package com.lorrero.dascom.home.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;

import java.util.HashMap;
import java.util.Map;

public class RankingInfoActivity extends RootActivity implements View.OnClickListener{
    private WebView mWebView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private TextView centerTextView;
    /**
     * Screen width from onCreate, passed to ShareMenuPop as its mScreenWidth parameter; being
     * static, it holds the value from the most recent onCreate.
     */
    private static int mScreenWidth;
    private Activity mActivity;
    private ShareMenuPop shareMenuWindow;
    private TextView noMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_info);
        
        mActivity = this;
        DisplayMetrics dm = new DisplayMetrics();    
        getWindowManager().getDefaultDisplay().getMetrics(dm);    
        mScreenWidth = dm.widthPixels;  
        
        initView();
    }
    
    private void initView() {
        String url = getIntent().getStringExtra("DECODE_URL");
        mWebView = (WebView)findViewById(R.id.ranking_info);
        leftImageView =(ImageView)findViewById(R.id.left_img);
        rightImageView =(ImageView)findViewById(R.id.right_img);
        centerTextView = (TextView)findViewById(R.id.center_tv);
        noMessage = (TextView)findViewById(R.id.default_background_gray_text);
        
        if (!TextUtils.isEmpty(url)) {
            // Title is the url's last six characters, so a url ending in rank/ab12cd shows ab12cd;
            // a null or empty url leaves the title unset.
            centerTextView.setText(url.substring(url.length()-6,url.length()));
        }
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);// 不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false); // 不显示滚动条
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        
        WebSettings ws = mWebView.getSettings();
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);// 保存表单数据
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);// 启用地理定位
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());// 设置定位的数据库路径
        ws.setDomStorageEnabled(true);// 启用DOM存储
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient(){

				// Returning false lets the WebView load every link itself, whatever its host.
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return false;
				}

				@Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Closes the loading HUD opened by updateWebContent; onReceivedError does the
                    // same so an error does not leave it up.
                    SimpleHUD.dismiss();
                }
            
                @Override
                public void onReceivedError(WebView view, int errorCode,
                        String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                }
            });
        }
        
        updateWebContent(url);
        
        leftImageView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
    }
    
    /***
     * @param url
     * 更新WebView内容
     */
    private void updateWebContent(String url){
        // Offline: hides the WebView, shows the gray fallback text and an info HUD. Online: shows
        // the loading HUD and the WebView and loads the url if one was given.
        if (!NetUtils.checkNetWorkStatu(this)) {
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(this, "网络不可用");
        } else {
            SimpleHUD.showLoadingMessage(this, "加载中...", true);
            noMessage.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(url)){
                mWebView.loadUrl(url);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.left_img:
                finish();
                break;

            case R.id.right_img:
                // The popup is built on the first tap and reused after that, so it keeps the
                // parameters from that first tap.
                if (shareMenuWindow == null){
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    parameters.put("mScreenWidth", mScreenWidth);
                    shareMenuWindow = new ShareMenuPop (mActivity ,parameters);
                }
                // Gravity and the bottom animation are set again before each show, on the popup's
                // own window.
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
}
