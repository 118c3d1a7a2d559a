/*
 * Shows the usage-help page from the help server in a WebView. A loading dialog stays up while
 * each page loads, and a tappable message replaces the WebView when there is no network or a load
 * times out. Page views are reported to StatService between onResume and onPause. Both the back
 * key and the top-left button step back through the WebView's history first, and close the screen
 * only when there is nothing to go back to.
 */
package com.lorrero.dascom.myself.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;

/**
 * 
 * <使用帮助> 
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class UseHelpActivity extends RootActivity implements View.OnClickListener {

	/** 日志标签 */
	public static final String TAG = "UseHelpActivity";
	/** 网络不可用时，网页无法加载，提示是否可用,且提示可点 */
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	/** 网络连通但是响应慢，提示重试 */
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	private WebView webView;
	private String url;
	private TextView tv_networkState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_use_help);
		LorreroApplication.LorreroApplicationgetInstance().addActivitys(this);
		initView();
		initWebView();


	}

	/**
	 * <初始化控件>
	 */
	private void initView() {
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText("使用帮助");
		ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);
		ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);
		ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);
		//网络状态
		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}


	@Override
	public void onResume() {
		super.onResume();
		// The start and end calls are matched by page name, so this string must stay identical to
		// the one in onPause.
		StatService.onPageStart(this, "使用帮助");
	}


	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "使用帮助");
	}

	/**
	 * <初始化WebVeiw>
	 */
	private void initWebView() {
		String path = getResources().getString(R.string.lorrero_help_php);
		url =  path + "Help/usehelp";
		webView = (WebView) findViewById(R.id.help_WebView);
		WebSettings webSettings = webView.getSettings();
		// 设置滚动条不显示
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// 缩放设置
		webSettings.setBuiltInZoomControls(true);
		// With zoom support turned off, the built-in zoom controls enabled just above have no
		// effect.
		webSettings.setSupportZoom(false);
		// 自适应屏幕
		webSettings.setUseWideViewPort(true);
		// Wide viewport plus overview mode lays the page out at its own width, then fits it to the
		// screen.
		webSettings.setLoadWithOverviewMode(true);
		// 使用默认缓存模式
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 设置WebView是否支持与JavaScript的交互
		webSettings.setJavaScriptEnabled(true);
		// 启用DOM存储
		webSettings.setDomStorageEnabled(true);
		// Offline, nothing is loaded and the retry message replaces the WebView straight away.
		if (HttpApi.isNetworkAvailable(this)) {
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
		webView.setWebViewClient(new MyWebViewClient());
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			//耗时等待时，显示进度对话框
			SimpleHUD.showLoadingMessage(UseHelpActivity.this, R.string.loading, true);
			//加载页面时，禁用webview的点击事件
			webView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			// Restores touch input, which onPageStarted turned off.
			webView.setEnabled(true);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			LogC.v(TAG, "onReceivedError" + errorCode);
			// Only a timeout swaps in the retry message; other error codes are just logged.
			if (errorCode == WebViewClient.ERROR_TIMEOUT) {
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			// loadUrl already opened the link here; returning true keeps the WebView from loading it
			// again.
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and consumes the key while there is a page to
        // return to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
		// For the back key, finish runs before the default handling, which would also close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
        return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			// Same history-first rule as the back key.
			if (webView.canGoBack()) {
				webView.goBack();// 返回前一个页面
			} else {
				finish();
			}
			break;
		//网络不可用加载不出来时的界面
		case R.id.tv_networkState:
			// Shows the WebView again before checking the network, and falls back to the message
			// if still offline.
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(this)) {
				webView.loadUrl(url);
			} else {
				webView.setVisibility(View.GONE);
				tv_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(NETWORK_NOT_USER);
			}
			break;
		}
	}
}
