/*
 * Shows one web page in a WebView under a custom title bar, using the name, url and flag extras
 * from the starting Intent. onCreate reads the extras, sizes the status bar spacer, picks the
 * title, then sets up and loads the WebView, so url must be set before initWebView runs. When the
 * network is down, a tappable message replaces the page and onClick retries the load. A broadcast
 * can ask for a reload, and onResume passes gid to the JavaScript bridge that page scripts reach
 * as "control".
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

/**
 * 二级网页页面：活动回顾、活动介绍等
 */
@SuppressLint("NewApi")
public class TwoStairsActivity extends Activity implements OnClickListener {
	public static final String TAG = "TwoStairsActivity";
	private String titileName;
	private WebView webView;
	private String url;
	private String fromWhere;
	private String article;
	private String activeExplain;
	private String gid;

	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	private TextView tv_networkState;
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";

    private String sucQuestion;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region_stairs);
		Intent intent = getIntent();
		titileName = intent.getStringExtra("name");	
		url = intent.getStringExtra("url");
		// Every load in this class, including retries and broadcast reloads, uses this adjusted
		// url rather than the raw extra.
		url = Utils.addVersion(url);
		article = intent.getStringExtra("article");
		fromWhere = intent.getStringExtra("fromWhere");
		activeExplain = intent.getStringExtra("activeExplain");
		gid = intent.getStringExtra("gid");
		ViewManager.getInstance().addRegionActivity(this);
		// initView must run before initWebView, which writes tv_networkState when offline and
		// would throw NullPointerException if the field were still unset.
		init();
		initView();
		initWebView();
		IntentFilter questionFilter = new IntentFilter(
				"successQuestion.Update.Action.TwoStairsActivity");
		// Registered here and unregistered in onDestroy, so the receiver lives as long as the
		// activity.
		registerReceiver(questionBR, questionFilter);
	}

	//沉浸式状态栏
		private void init() {
			int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);

			StatusBarCompat.compat(this, 0);
			TextView statusBarTintView = (TextView) findViewById(R.id.tv_status_bar);
			// The cast assumes the spacer sits in a LinearLayout; giving it the status bar height
			// makes the title bar start below the status bar.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarTintView
					.getLayoutParams();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = statusBarHeight;
			statusBarTintView.setLayoutParams(params);

		}

	private void initView() {//top的相关显示
		TextView tvTopName = (TextView) findViewById(R.id.tv_center);
		// The checks run in this order, so the article flag wins: with article equal to "article"
		// and fromWhere equal to "ClubAreaDetailActivity", the title is the activity review one.
		// Null extras fall through to the name extra.
		if("article".equals(article)){
			tvTopName.setText("活动回顾");
		}else if("activeExplain".equals(activeExplain)){
			tvTopName.setText("活动介绍");
		}else if("ClubAreaDetailActivity".equals(fromWhere)){
			tvTopName.setText("场地位置");
		}else if("ClubCollectionDetailActivity".equals(fromWhere)){
			tvTopName.setText("");
		}else{
			tvTopName.setText(titileName);
		}
		
		ImageView ivRightMenu = (ImageView) findViewById(R.id.iv_more_list);
		ivRightMenu.setVisibility(View.GONE);
		ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
		ivBack.setOnClickListener(this);
		ivBack.setVisibility(View.VISIBLE);
		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}

	/**
	 * 初始化WebView
	 */
	@SuppressLint({ "NewApi", "JavascriptInterface" })
	private void initWebView() {// JavascriptInterface
		webView = (WebView) findViewById(R.id.one_WebView);
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setAllowFileAccess(true);
		webSetting.setBuiltInZoomControls(true);
		webSetting.setUseWideViewPort(true);

		webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSetting.setDomStorageEnabled(true);
		// Offline, the page is never requested; the hidden WebView and the visible message wait
		// for a tap, which onClick turns into a retry.
		if (HttpApi.isNetworkAvailable(this)) {
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Both the finished and the error callbacks dismiss the HUD, so it closes whether
				// or not the page loaded.
				SimpleHUD.dismiss();
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				SimpleHUD.dismiss();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// a link or redirect to another site opens outside, away from the bridge
				if (Utils.openOtherSite(TwoStairsActivity.this, url, TwoStairsActivity.this.url)) {
					return true;
				}
				// Any URL containing "content" anywhere, such as a path ending in /content/12,
				// opens in ThreeStairsActivity, and returning true keeps this WebView from loading
				// it. Other URLs return false and load here.
				String content = "content";
				if(!TextUtils.isEmpty(url) && url.contains(content)){
					Intent intent = new Intent(TwoStairsActivity.this,
							ThreeStairsActivity.class);
					intent.putExtra(content, content);
					intent.putExtra("url", url);
					startActivity(intent);
					return true;
				}
				return false;
			
			}
		});

		webView.addJavascriptInterface(
				RegionJavascriptInterface.getIns(this,
						ThreeStairsActivity.class), "control");
	}

	@Override
	protected void onDestroy() {
		if (questionBR != null) {
			unregisterReceiver(questionBR);
		}
	   super.onDestroy();
	}
	BroadcastReceiver questionBR = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only a "datasuc" value of "1" reloads the page; any other value, or none, leaves the
			// page as it is.
			if (intent.getAction().equals("successQuestion.Update.Action.TwoStairsActivity")) {
				sucQuestion = intent.getStringExtra("datasuc");
				if("1".equals(sucQuestion)){
					webView.loadUrl(url);
				}
			    Log.e("lixz", "questionBR:TwoStairsActivity:"+url);
			}
		}
	};
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_networkState) {
			// The WebView is shown before the network check so that a successful retry displays
			// the new load; if still offline, the message comes back.
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(this)) {
				webView.loadUrl(url);
			} else {
				webView.setVisibility(View.GONE);
				tv_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(NETWORK_NOT_USER);
			}
		} else if (id == R.id.iv_back) {
			finish();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume, so the bridge gets this page's gid each time the page returns
		// to the foreground; gid is null if the extra was absent.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("gid", gid);
		RegionJavascriptInterface.getIns(this, ThreeStairsActivity.class)
				.setParameter(map);
	}

	private class MyWebViewClient extends WebViewClient {

		/**
		 * Disables the WebView until onPageFinished enables it again, so taps are ignored while a
		 * page loads.
		 */
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			SimpleHUD.showLoadingMessage(TwoStairsActivity.this,
					R.string.loading, true);
			webView.setEnabled(false);//网页加载时不可点击
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			webView.setEnabled(true);
		}

		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Only a timeout swaps the page for the retry message; other error codes leave the
			// WebView and HUD as they are.
			if (errorCode == ERROR_TIMEOUT) {
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return false;
		}
	}

}
