/*
 * Shows the web page named in the launching Intent inside a WebView, with a back button, a share
 * button and a no-network placeholder. onCreate reads the extras, then wires the views, then
 * configures the WebView and loads the page. loadUrl uses both webView and mLayoutNoNetwork, so
 * that order matters. The WebViewClient keeps navigation inside the view, shows a loading HUD
 * between page start and finish, and swaps to the placeholder on error, where a tap retries.
 * Sharing builds a ShareMenuPop once from the URL and image address and reuses it.
 */
package com.lorrero.dascom.module_device.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_device.R;

import java.util.HashMap;

/**
 * 广告详情
 */
public class AdDetailActivity extends BaseActivity implements View.OnClickListener {

	private ImageView ivShare;
	private WebView webView;
	private LinearLayout mLayoutNoNetwork;
	private String mUrl;
	/**
	 * Image address from the "adress" extra; the share menu receives it as ShareImg.
	 */
	private String mAdress;
	/** 是否有分享菜单 **/
	private String isShare;
	/**
	 * Created on the first share tap and kept, so later taps reuse the parameters captured at that
	 * moment.
	 */
	private ShareMenuPop shareMenuWindow;
	private xWebChromeClient xwebchromeclient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_h5);
		getUrlFormIntent();
		initView();
		initWebView();
	}

	/**
	 * All three fields stay null when there is no Intent; mUrl holds whatever Utils.addVersion
	 * returns for the raw "url" extra.
	 */
	private void getUrlFormIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			mUrl = intent.getStringExtra("url");
			mUrl = Utils.addVersion(mUrl);
			mAdress = intent.getStringExtra("adress");
			isShare = intent.getStringExtra("isShare");
		}
	}

	private void initView() {
	    StatusBarCompat.compat(this, 0);
        TextView status_bar = (TextView) findViewById(R.id.tv_status_bar);
        // The cast assumes the placeholder's parent is a RelativeLayout; the placeholder is sized
        // to the status bar height reported by StatusBarCompat.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        status_bar.setLayoutParams(layoutParams);
		RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
		ImageView iv_back = (ImageView) title.findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		ivShare = (ImageView) title.findViewById(R.id.iv_share);
		ivShare.setVisibility(View.VISIBLE);

		mLayoutNoNetwork = (LinearLayout) findViewById(R.id.no_net_work);
		// Tapping the placeholder reaches onClick, which retries through loadUrl.
		mLayoutNoNetwork.setOnClickListener(this);

	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.wv_webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(false); // 不显示缩放按钮

		webSettings.setUseWideViewPort(true);
		// 设置 load 的页面自适应手机屏幕
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSavePassword(true);
		webSettings.setSupportZoom(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setSaveFormData(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);
		// The app's own path; setting it does not by itself grant location to pages.
		webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
		webSettings.setDomStorageEnabled(true);

		xwebchromeclient  = new xWebChromeClient();
		if (webView != null) {
			webView.setWebChromeClient(xwebchromeclient);
			// The same chrome client instance is handed to StatService together with the view.
			StatService.trackWebView(this, webView, xwebchromeclient);
			// 设置Web视图
			webView.setWebViewClient(new xWebViewClientent());
		}

		// The page is loaded once here; later loads come from the retry tap or from link
		// navigation.
		loadUrl();

	}

	/**
	 * 加载页面
	 */
	private void loadUrl() {
		// Connectivity is checked before every load, so a retry while still offline keeps the
		// placeholder shown and loads nothing.
		if (NetworkUtils.isConnected()) {
			webView.setVisibility(View.VISIBLE);
			mLayoutNoNetwork.setVisibility(View.GONE);
			webView.loadUrl(mUrl);
		} else {
			webView.setVisibility(View.GONE);
			mLayoutNoNetwork.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			finish();
		} else if (id == R.id.no_net_work) {
			loadUrl();
		} else if (id == R.id.iv_share) {
			final DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Width is read on every tap but only used when the menu is first built.
			int screenWidth = dm.widthPixels;
			if (shareMenuWindow == null) {
				HashMap<String, Object> params = new HashMap<String, Object>();
				// 屏幕宽度
				params.put("mScreenWidth", screenWidth);
				params.put("fromWhere", "AdDetailActivity");
				// ShareApp链接
				params.put("ShareUrl", mUrl);
				params.put("ShareInfo", "");
				// ShareApp图片
				params.put("ShareImg", mAdress);
				// 分享标题
				params.put("ShareTitle", mUrl);
				// 菜单风格
				params.put("ShareWay", 3);

				shareMenuWindow = new ShareMenuPop(this, params);
			}
			// Gravity and animation are reapplied before each show, anchoring the menu to the
			// bottom centre.
			Window windows = shareMenuWindow.getWindow();
			windows.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			windows.setWindowAnimations(R.style.AnimBottom);
			shareMenuWindow.setCancelable(true);
			shareMenuWindow.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Loads every clicked link in this same WebView and returns true so it is handled here, and
	 * drives the loading HUD and the error view.
	 */
	private class xWebViewClientent extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 在当前WebView中加载链接
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {// 页面加载完成
			super.onPageFinished(view, url);
			SimpleHUD.dismiss();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {// 页面开始
			super.onPageStarted(view, url, favicon);
			// Each page start shows the HUD again; onPageFinished dismisses it.
			SimpleHUD.showLoadingMessage(AdDetailActivity.this, R.string.loading, true);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// On a load error the page is hidden and the placeholder shown; tapping it retries.
			webView.setVisibility(View.GONE);
			mLayoutNoNetwork.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Copies each page title the WebView reports into the activity title.
	 */
	public class xWebChromeClient extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			setTitle(title);
		}
	}

}
