/*
 * A screen that asks the server for the page linked to an iBeacon "major" value and then shows
 * that page in a WebView. parseIntent sends the request with the major and the user id. The reply
 * arrives in mHandler, which loads the returned URL when the result code is "0000" and otherwise
 * shows a fallback message. The WebView client keeps redirects in this view and shows a loading
 * HUD while each page loads. The chrome client copies the page title to the activity.
 */
package com.lorrero.dascom.discovery.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.entity.IBeaconResultEntity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.HashMap;

public class IBeaconResultActivity extends RootActivity implements View.OnClickListener {
	
	private ImageView back;
    private TextView tv_title;
    private TextView noMessage;
    private WebView webView;
    private String title;
    private  xWebChromeClient xwebchromeclient = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_head_and_webview) ;
        // The request starts before webView is assigned. That is fine because mHandler runs on the
        // main thread, which is busy with onCreate, so no reply can be handled until onCreate
        // returns and webView is set.
        parseIntent();
        initView();
        setLisenter();
        initWebView();
    }
    
    private void parseIntent() {
    	String major = getIntent().getStringExtra("major");
    	HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("major", major);
		// The user id is turned into a string by prefixing an empty string.
		param.put("uid", "" + LoginUser.getInstance(this).getUserid());
		// task id of the iBeacon content query
		Task task = new Task(80, param);
		new HttpApi(this,mHandler, task).start();
    }

    private void initView() {
        // This fixed text goes into the header TextView; a page title later goes only to the
        // activity window title.
        title = "现场";
        back = (ImageView) this.findViewById(R.id.back);
        tv_title = (TextView) this.findViewById(R.id.title);
        noMessage = (TextView) this.findViewById(R.id.default_background_gray_text);
        tv_title.setText(title);
    }

    private void setLisenter() {
        back.setOnClickListener(this);
    }
    
    @SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" })
    private void initWebView(){
        webView = ((WebView)findViewById(R.id.wv_webView));
        WebSettings ws = webView.getSettings();
        ws.setBuiltInZoomControls(false);// 不显示缩放控件
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);// 保存表单数据
        // Scripts are off, so DOM storage and geolocation only matter if scripting is turned on
        // later.
        ws.setJavaScriptEnabled(false);// 禁用js
        ws.setGeolocationEnabled(true);// 启用地理定位
        // Geolocation data goes in the app's private "database" directory.
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // 设置定位的数据库路径
        ws.setDomStorageEnabled(true);
        xwebchromeclient = new xWebChromeClient();
        // webView is used just above, so by this point it is already known to be non-null.
        if (webView != null) {
            webView.setWebChromeClient(xwebchromeclient);
            webView.setWebViewClient(new xWebViewClientent());
        }
    }
    
    private class xWebViewClientent extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every redirect and link inside this
            // WebView instead of handing it to another app.
            view.loadUrl(url);// 当加载的网页需要重定向的时候就会回调这
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Paired with onPageStarted, so each page load shows the HUD and then hides it.
            SimpleHUD.dismiss();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            SimpleHUD.showLoadingMessage(IBeaconResultActivity.this, R.string.loading, true);
        }
    }
    
    public class xWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // This sets the activity window title, not tv_title, so the header text stays as set
            // in initView.
            IBeaconResultActivity.this.setTitle(title);
        }
    }
    
    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread during activity construction, so handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // What 80 matches the task id sent in parseIntent; msg.obj is expected to be an
            // IBeaconResultEntity.
            case 80:
            	IBeaconResultEntity bResult = (IBeaconResultEntity) msg.obj;
                if( bResult != null ){
                	String resultCode = bResult.getResultCode();
                	// Putting resultCode first in the check means a null code falls to the
                	// fallback instead of throwing.
                	if(resultCode != null && resultCode.equals("0000")) {
                		webView.loadUrl(bResult.getUrl());
                	}else {
                		setDefaultUI();
				    }
                }else {
                	// A missing result object gets the same fallback as a failed result code.
                	setDefaultUI();
                }
                break;
            default:
                break;
            }
        }
    };
    
    /**
     * Shows a service-unavailable notice in the header layout's gray text and hides the WebView
     * entirely.
     */
    private void setDefaultUI() {
    	noMessage.setText("该服务接入点不可用！");
		noMessage.setVisibility(View.VISIBLE);
    	webView.setVisibility(View.GONE);
    }
    
    @Override
   	public void onClick(View v) {
   		switch (v.getId()) {
   		case R.id.back:
   			finish();
   			break;
   		default:
   			break;
   		}
   	}
    
    
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// The WebView is destroyed after super.onDestroy so that it releases its resources when
    	// the screen goes away.
    	webView.destroy();
    }
    
}
