/*
 * Shows a help web page chosen by the phone type passed in the launching intent, then hands that
 * phone type and phone name back to the caller as an activity result when it closes. onCreate
 * reads the extras and sizes the status-bar spacer. initView must run before initWebView, because
 * the offline branch in initWebView uses the network-state views. Each page start arms a Timer
 * that, after TIME_OUT ms, posts message 1 to handler, which swaps the web view for a retry panel.
 * onPageFinished cancels that timer and shows the page once progress reaches 100.
 */
package com.lorrero.dascom.module_health.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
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
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.R;

import java.util.Timer;
import java.util.TimerTask;

public class PermissonSettingActivtiy extends BaseActivity implements View.OnClickListener {
	/**
	 * Action placed on the result intent built in closeActivity.
	 */
	public static final String PERMISSON_CALL_BACK_ACTION = "com.lorrero.update.action";

	private WebView webView;
	private ImageView iv_back;
	private TextView tv_title;
	private String phoneType;
	private String url;
	/**
	 * Shared by onPageStarted, the scheduled task, onPageFinished and onDestroy; a new Timer
	 * replaces it on every page start.
	 */
	private Timer timer;
	private RelativeLayout rl_networkState;
	private TextView tv_networkState;
	/**
	 * Delay in milliseconds before the timeout message fires: 5 * 1000 = 5000, so 5 seconds.
	 */
	public static final int TIME_OUT = 5 * 1000;
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	private String phoneName;
	@Override
	protected void onCreate(Bundle saveIntanceState){
			super.onCreate(saveIntanceState);
		setContentView(R.layout.activity_pemisson_setting);
		//设置状态栏
		StatusBarCompat.compat(this , 0);
		TextView tv_status_bar = findViewById(R.id.tv_status_bar);
		RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) tv_status_bar
				.getLayoutParams();
		lp.width= RelativeLayout.LayoutParams.MATCH_PARENT;
		// Makes the spacer view exactly as tall as the status-bar height reported by
		// StatusBarCompat; the cast requires the spacer's parent to be a RelativeLayout.
		int stateBarHeight=StatusBarCompat.getStatusBarHeight(this);
		lp.height= stateBarHeight;
		tv_status_bar.setLayoutParams(lp);
		// Assumes the launching intent carries extras with the keys phonetype and phoneName.
		Bundle bundle=getIntent().getExtras();
		phoneType = bundle.getString("phonetype");
		phoneName= bundle.getString("phoneName");
		initView();
		initWebView();
	}

	private void initWebView() {
		// The page address is built by appending phoneType as a path segment, and the retry tap in
		// onClick loads the same url.
		url= UrlContanier.lorrero_help_php+"Help/purview/phoneType/"+phoneType+"/version/5.0.0";
		webView = (WebView) findViewById(R.id.permisson_webView);
		WebSettings settings = webView.getSettings();
		//支持js
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);//设置可以访问文件
		settings.setBuiltInZoomControls(false);//关闭缩放控件
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDomStorageEnabled(true);
		// When offline, the page is not requested at all; the retry panel shows NETWORK_NOT_USER
		// instead.
		if (NetworkUtils.isConnected()) {
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			rl_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
		//客户端打开
		webView.setWebViewClient(new MyWebViewClient());
		WebChromeClient wc=new WebChromeClient();
		webView.setWebChromeClient(wc);
		// Registers the web view and its chrome client with the statistics service.
		StatService.trackWebView(mActivity, webView, wc);
	}

	private void initView() {
		ImageView iv_right= (ImageView) findViewById(R.id.iv_right);//右侧更多图标
		iv_right.setVisibility(View.GONE);
		iv_back = (ImageView) findViewById(R.id.iv_back);//标题栏返回图标
		iv_back.setOnClickListener(this);

		rl_networkState = (RelativeLayout) findViewById(R.id.rl_networkState);
		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leaves through closeActivity so the caller still receives the result intent; false
		// is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeActivity();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {//标题栏返回图标
			closeActivity();
		} else if (id == R.id.tv_networkState) {
			// Retry reloads only when connected; otherwise it repeats the offline display used in
			// initWebView.
			if(NetworkUtils.isConnected()){
				webView.loadUrl(url);
			}else{
				SimpleHUD.dismiss();
				webView.setVisibility(View.GONE);
				rl_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(NETWORK_NOT_USER);
			}
		}
	}
	public void closeActivity() {
		Intent it = new Intent();
		it.setAction(PERMISSON_CALL_BACK_ACTION);
		it.putExtra("phoneModle", phoneType);
		it.putExtra("phoneName", phoneName);
		// Result code 20 carries phoneType under the key phoneModle, together with phoneName.
		setResult(20, it);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Stopping the timer and removing any queued message 1 keeps the handler from touching
		// views after the activity is destroyed.
		if (timer != null) {
			timer.cancel();
			timer.purge();
		}
		handler.removeMessages(1);
		super.onDestroy();
	}
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				//加载超时，显示重试提示
				webView.setVisibility(View.GONE);
				rl_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				SimpleHUD.dismiss();
			}
		}
	};

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			SimpleHUD.showLoadingMessage(PermissonSettingActivtiy.this,R.string.loading, true);
			// Any earlier timer and pending message are dropped first, so only one timeout is
			// armed at a time; a redirect starts a fresh 5-second window.
			if (timer != null) {
				timer.cancel();
				timer.purge();
			}
			handler.removeMessages(1);
			timer = new Timer();
			TimerTask tt = new TimerTask() {
				@Override
				public void run() {
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
					// Once it has fired, the task cancels its own timer.
					timer.cancel();
					timer.purge();
				}
			};
			timer.schedule(tt, TIME_OUT);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			//进度为百分之百时显示正常画面
			if (view.getProgress()>=100) {
				webView.setVisibility(View.VISIBLE);
				rl_networkState.setVisibility(View.GONE);
			}
			timer.cancel();
			timer.purge();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// -6 is WebViewClient.ERROR_CONNECT; only that code shows the retry text, while every
			// error hides the web view.
			if (errorCode == -6) {
				rl_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
			}
			webView.setVisibility(View.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link is loaded inside this WebView, and returning true tells the system the
			// load is already handled.
			view.loadUrl(url);
			return true;
		}

	}
}
