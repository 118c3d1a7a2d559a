/*
 * Shows one nearby road's detail page from the server in a WebView; initData builds the address
 * from the routeid extra, and initView then loads it. When the network is down at start or the
 * page times out, the WebView is hidden and tv_networkState shows a message, and tapping that text
 * retries the same url. MyWebViewClient shows a loading HUD and disables the WebView while a page
 * loads, and it keeps every followed link inside the WebView. The back key and the back icon step
 * through WebView history first and close the screen only when no history is left.
 */
package com.lorrero.dascom.discovery.nearbyroad.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;

/**
 * Map/getDetail/routeid/{routeid}
 */
public class NearbyRoadItemActivity extends RootActivity implements
		View.OnClickListener {

	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";

	private WebView webView;
	private TextView tv_networkState;
	public static final int FAILURE = 1;
	public static final int SUCCESS = 0;

	/**
	 * Detail page address, set once in initData and reused by every retry from tv_networkState.
	 */
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_setting_nearbyroad_item);

		MainService.addActivity(this);
		// initData must run before initView, because initView loads url straight away when the
		// network is up.
		initData();
		initView();
	}

	/**
	 * Builds the detail page address from the lorrero_php base string plus the routeid extra, e.g.
	 * base + "Map/getDetail/routeid/12" for routeid "12".
	 */
	private void initData() {
		String routeid = getIntent().getStringExtra("routeid");
		String path=getResources().getString(R.string.lorrero_php);
		url =path+"Map/getDetail/routeid/"+routeid;

	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);

		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(false);

		// Without a network the page is not requested here; the user has to tap tv_networkState to
		// try again.
		if (HttpApi.isNetworkAvailable(this)) {
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}

		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new MyWebViewClient());

	}

	private class MyWebViewClient extends WebViewClient {
		/**
		 * 当页面开始加载时调用
		 */

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			SimpleHUD.showLoadingMessage(NearbyRoadItemActivity.this,
					R.string.loading, true);
			// Stays disabled until onPageFinished enables it again.
			webView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * 页面加载完毕时调用
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			webView.setEnabled(true);
		}

		/**
		 * 加载资源出现错误时调用
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			Log.v("lorrero", "onReceivedError" + errorCode);
			// -8 is WebViewClient.ERROR_TIMEOUT; other error codes are only logged and leave the
			// WebView showing.
			if (errorCode == -8) {
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every followed link loads in this same WebView, and returning true keeps it from
			// going to an outside browser; those pages join the history that back walks through.
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// With WebView history the back key goes back one page and the event counts as handled;
		// with none, the default handling runs, which normally closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			boolean historyWeb = webView.canGoBack();
			if (historyWeb) {
				webView.goBack();
			} else {
				finish();
			}
			break;
        case R.id.tv_networkState:
			// The WebView is shown again before the check so a good load is visible; if the
			// network is still missing, the error state is put back.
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

		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the activity goes away and must not be used after this.
		webView.destroy();
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
