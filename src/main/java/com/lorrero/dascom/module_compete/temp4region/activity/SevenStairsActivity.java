/*
 * Shows one region page in a WebView under a title bar, using the title, address and gid from the
 * launching Intent. onCreate must call init, initView and initWebView in that order, because
 * initWebView may write to tv_networkState, which initView looks up. The page reaches the app
 * through a RegionJavascriptInterface built for EightStairsActivity and exposed as "control", and
 * onResume passes it the gid each time the screen comes back. A broadcast whose "datasuc" is "1"
 * reloads the page, and tapping the error text retries the load.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.module_compete.R;

import java.util.HashMap;
import java.util.Map;

public class SevenStairsActivity extends Activity implements View.OnClickListener {
	public static final String TAG = "SevenStairsActivity";

	/**
	 * url keeps the result of Utils.addVersion, and every reload, retry and off-site check uses
	 * this stored value.
	 */
	private String titileName, url, gid;
	private TextView tv_networkState;
	private WebView webView;
	/**
	 * Set on tv_networkState when HttpApi reports no network; LOAD_NETWORK_TIMEOUT is used only
	 * for ERROR_TIMEOUT.
	 */
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region_stairs);
		Intent oneIntent = getIntent();
		titileName = oneIntent.getStringExtra("name");
		url = oneIntent.getStringExtra("url");
		url = Utils.addVersion(url);
		gid = oneIntent.getStringExtra("gid");
		ViewManager.getInstance().addRegionActivity(this);
		// 1 沉浸式处理。
		init();
		// 2 初始化上面的等的控件。
		initView();
		// 3 初始化显示webView中的内容。
		initWebView();
		//成功答题的广播
		IntentFilter intent = new IntentFilter("successQuestion.Update.Action.SevenStairsActivity");
		// Registered only after initWebView has assigned webView, since onReceive calls
		// webView.loadUrl; onDestroy unregisters it.
		registerReceiver(questionBR, intent);
	}
	
	private String sucQuestion;
	//成功答题的广播
	BroadcastReceiver questionBR = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("successQuestion.Update.Action.SevenStairsActivity")) {
				sucQuestion = intent.getStringExtra("datasuc");
				// Putting the literal first means a missing extra (null) just skips the reload;
				// any value other than "1" is only logged.
				if("1".equals(sucQuestion)){
					webView.loadUrl(url);
				}
				Log.e("lixz", "questionBR:SevenStairsActivity:"+url);
			}
		};
	};

	private void init() {
		int statusHeight = StatusBarCompat.getStatusBarHeight(this);// 状态栏高度
		StatusBarCompat.compat(this, 0);// 设置状态栏背景色为透明
		// 重设状态栏和actionbar高度
		TextView actionBar = (TextView) findViewById(R.id.tv_status_bar);
		// The cast needs tv_status_bar's parent to be a LinearLayout; the view fills the width at
		// status bar height so the content starts below the transparent bar.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) actionBar.getLayoutParams();
		lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
		lp.height = statusHeight;// 设置高度为状态栏高度
		actionBar.setLayoutParams(lp);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.one_WebView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
		webSettings.setAllowFileAccess(true); // 设置可以访问文件
		webSettings.setBuiltInZoomControls(true); // 设置支持缩放
		webSettings.setUseWideViewPort(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		// With no network nothing is loaded here; the page loads later only through a retry tap or
		// the broadcast.
		if (!HttpApi.isNetworkAvailable(this)) {// 无网络状态
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		} else {// 有网络状态
			webView.loadUrl(url);
		}
		webView.setWebViewClient(new MyWebViewClient());
		// The bridge for "control" comes from getIns with EightStairsActivity.class, the same call
		// onResume uses to pass parameters.
		webView.addJavascriptInterface(RegionJavascriptInterface.getIns(this,EightStairsActivity.class),"control");
	}

	private void initView() {
		// title部分
		TextView textView = (TextView) findViewById(R.id.tv_center);
		textView.setText(titileName);
		ImageView iv_more = (ImageView) findViewById(R.id.iv_more_list);
		iv_more.setVisibility(View.GONE);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		iv_back.setVisibility(View.VISIBLE);
		// 异常页面
		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		if(questionBR != null){
			unregisterReceiver(questionBR);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// A retry first swaps the error text for the WebView, then swaps back with
		// NETWORK_NOT_USER if the network is still down, otherwise reloads the stored url.
		if (id == R.id.tv_networkState) {
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (!HttpApi.isNetworkAvailable(this)) {// 无网络状态
				webView.setVisibility(View.GONE);
				tv_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(NETWORK_NOT_USER);
			} else {// 有网络状态
				webView.loadUrl(url);
			}
		} else if (id == R.id.iv_back) {
			finish();
		}
	}

	private class MyWebViewClient extends WebViewClient {
		/**
		 * The HUD stays up and the WebView disabled from the start of each load until
		 * onPageFinished or a timeout.
		 */
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			SimpleHUD.showLoadingMessage(SevenStairsActivity.this,
					R.string.loading, true);
			webView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}

		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			webView.setEnabled(true);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Only timeouts switch to the error text; other error codes are not handled here.
			if(errorCode == WebViewClient.ERROR_TIMEOUT){// 连接超时
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		};

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// a link or redirect to another site opens outside, away from the bridge
			if (Utils.openOtherSite(SevenStairsActivity.this, url, SevenStairsActivity.this.url)) {
				return true;
			}
			// Same-site links load in this WebView and true is returned, so the default handling
			// never runs.
			view.loadUrl(url);
			return true;
		}
	}
	//活动传递参数
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume; gid is null if the Intent had no "gid" extra.
		Map<String, Object> params = new HashMap<String,Object>();
		params.put("gid", gid);
		RegionJavascriptInterface.getIns(this, EightStairsActivity.class).setParameter(params);
	}

}
