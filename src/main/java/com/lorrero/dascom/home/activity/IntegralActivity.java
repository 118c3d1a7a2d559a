/*
 * Shows a web page in a WebView and keeps two parallel stacks of page URLs and titles, so the back
 * button walks back through pages that the page's JavaScript opened. Page scripts call methods on
 * the object registered as "control". Each call parses a JSON message, sets url and title, pushes
 * onto or resets the stacks, then posts to mHandler, which sets the title and reloads on the main
 * thread. A shared 500 ms gate on lastTime drops repeated calls. The web client shows a loading
 * HUD during each load, and a tap-to-retry text replaces the page when offline or after a timeout.
 */
package com.lorrero.dascom.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.ParserUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * 互动-积分
 */
@SuppressLint("HandlerLeak")
public class IntegralActivity extends Activity implements View.OnClickListener {

	private WebView webView;

	private TextView tv_title;

	private TextView tv_networkState;

	/**
	 * url and title mirror the top entry of urls and titles; loadWebView reads url, so both must
	 * be set before any reload.
	 */
	private String url = "";

	private String title = "";

	/**
	 * urls and titles are parallel stacks: index i of each describes the same page, and every
	 * push, pop and clear touches both so their sizes stay equal.
	 */
	private ArrayList<String> urls = new ArrayList<String>();
	
	private ArrayList<String> titles = new ArrayList<String>();

	public static final String TAG = IntegralActivity.class.getSimpleName();

	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";

	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";

	/**
	 * Time in ms of the last accepted bridge call, shared by all JsInteration methods so one gate
	 * covers them all.
	 */
	private long lastTime;

	/**
	 * 点击快速按钮有效时间
	 */
	private static final long minintervalTime = 500;

	/**
	 * Created while the activity is constructed, so it posts to the main thread; bridge methods
	 * run off the main thread and use it to hand back UI work.
	 */
	private final MyHandler mHandler = new MyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral);

		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		// Seeds both stacks with the starting page, so the stack size is 1 and back from here
		// finishes the activity.
		urls.add(url);
		titles.add(title);
		initView();
		initWebView();
	}

	private void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		setTitleContent(title);

		ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);

		ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);

		ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);

		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}

	@SuppressLint("JavascriptInterface")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.one_WebView);

		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);

		loadWebView();

		webView.setWebViewClient(new MyWebViewClient());

		// Exposes JsInteration to page scripts as window.control; only its @JavascriptInterface
		// methods are callable from the page.
		webView.addJavascriptInterface(new JsInteration(), "control");

	}

	public void setTitleContent(String title) {
		tv_title.setText(title);
	}

	/**
	 * Loads the current url when the network check passes; otherwise it hides the WebView and
	 * shows the retry text that onClick handles.
	 */
	public void loadWebView() {
		if (HttpApi.isNetworkAvailable(this)) {
			webView.loadUrl(url);

		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the status text retries: it shows the WebView again and reloads the current url,
		// or puts the message back if still offline.
		case R.id.tv_networkState:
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
		case R.id.iv_left:
			clickReturnListener();
			break;
		default:
			break;
		}
	}

	/**
	 * WebView返回上一层事件
	 */
	public void clickReturnListener() {
		try {
			// A size above 1 means an earlier page exists. Example: with stacks [A, B], B is
			// popped, url and title become A, and A reloads; with only [A], A is removed and the
			// activity finishes.
			if ((urls.size()-1) > 0) {
				// 返回上一层
				urls.remove(urls.size() -1);
				titles.remove(titles.size()-1);
				url = urls.get(urls.size() -1);
				title = titles.get(titles.size()-1);
				setTitleContent(title);
				loadWebView();

			} else {
				removeListDatas();
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			clearListDatas();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		clearListDatas();
	}

	public void clearListDatas() {
		urls.clear();
		titles.clear();
	}

	/**
	 * Pushes the current url and title, so callers set those fields first.
	 */
	public void addToListDatas() {
		urls.add(url);
		titles.add(title);
	}

	/**
	 * Removes the bottom entry; it is called when one entry remains, leaving both lists empty.
	 */
	public void removeListDatas() {
		urls.remove(0);
		titles.remove(0);
	}

	public class JsInteration {
		/**
		 * 积分详情内页
		 */
		@JavascriptInterface
		public void inteDetails(String message) {
			Log.v("xf", "inteDetails:" + message);
			long currTime = System.currentTimeMillis();
			// Calls within 500 ms of the last accepted one are dropped: with lastTime = 1000, a
			// call at 1500 is ignored (500 is not > 500) and one at 1501 is accepted.
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil
						.getMapForJson(message);
				url = (String) map.get("newUrl");
				title = (String) map.get("name");
				addToListDatas();
				mHandler.sendEmptyMessage(0);
				lastTime = currTime;
			}
		
		}
		
		/**
		 * 健康问答
		 */
		@JavascriptInterface
		public void healthQuest(String message) {
			Log.v("xf", "healthQuest" + message);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil
						.getMapForJson(message);
  
				Intent i = new Intent();
				i.setClass(IntegralActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() +"/diff/1");
				startActivity(i);
				lastTime = currTime;
			}
		
		}

		/**
		 * 积分兑换内页
		 */
		@JavascriptInterface
		public void exchange(String message) {
			Log.v("xf", "exchange:" + message);
			long currTime = System.currentTimeMillis();

			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				url = (String) map.get("newUrl");
				title = (String) map.get("name");
				addToListDatas();
				mHandler.sendEmptyMessage(0);
				lastTime = currTime;
			}
		}

		/**
		 * 积分兑换内页-使用优惠券
		 */
		@JavascriptInterface
		public void cansoleOrder(String message) {
			Log.v("xf", "exchange:" + message);
			long currTime = System.currentTimeMillis();

			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				url = (String) map.get("newUrl");
				title = (String) map.get("name");
				clearListDatas();
				addToListDatas();
				mHandler.sendEmptyMessage(0);
				lastTime = currTime;
			}
		}

		/**
		 * 优惠券确认页
		 */
		@JavascriptInterface
		public void subOrder(String message) {
			Log.v("xf", "exchange:" + message);
			long currTime = System.currentTimeMillis();

			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				url = (String) map.get("newUrl");
				title = (String) map.get("name");
				clearListDatas();
				addToListDatas();
				mHandler.sendEmptyMessage(0);
				lastTime = currTime;
			}
		}

	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			// The WebView is disabled while the HUD shows and is re-enabled in onPageFinished.
			SimpleHUD.showLoadingMessage(IntegralActivity.this,
					R.string.loading, true);
			webView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			SimpleHUD.dismiss();
			webView.setEnabled(true);

		}

		@Override
		// 接收出错处理
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			LogC.v(TAG, "onReceivedError" + errorCode);
			// Only this error code swaps the page for the timeout text; other errors leave the
			// WebView shown and the HUD up until onPageFinished.
			if (errorCode == -8) {
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();

			}

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// a link or redirect to another site opens outside, away from the bridge
			if (Utils.openOtherSite(IntegralActivity.this, url, IntegralActivity.this.url)) {
				return true;
			}
			// Other links load in this same WebView but are not pushed onto the stacks, so back
			// returns to the last page the bridge pushed; returning true stops a second default
			// load.
			view.loadUrl(url);
			return true;
		}
	}

	private class MyHandler extends Handler {

		/**
		 * Holds the activity weakly, so a queued message does not keep a finished activity alive.
		 */
		private final WeakReference<IntegralActivity> mActivity;

		public MyHandler(IntegralActivity activity) {
			mActivity = new WeakReference<IntegralActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Messages are ignored once the activity has been collected; otherwise the current
			// title and url are applied.
			IntegralActivity activity = mActivity.get();
			if (activity != null) {
				setTitleContent(title);
				loadWebView();
			}
		}

	}

}
