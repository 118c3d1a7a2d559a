/*
 * Shows a web page whose URL and title come from the launching intent, and lets the page's script
 * open native screens. onCreate reads the extras, sets the title bar, then loads the page, or
 * shows a tap-to-retry message when offline. Links are routed in shouldOverrideUrlLoading: other
 * sites go to Utils.openOtherSite, URLs containing "content" open ThreeStairsActivity, and the
 * rest load in place. Script calls arrive through the "control" bridge, and all bridge methods
 * share one 500 ms debounce timestamp. A broadcast reports a finished questionnaire, and the
 * original URL is reloaded when it does.
 */
package com.lorrero.dascom.home.activity;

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
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.ParserUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.view.prefecture.ContributeActivity;
import com.lorrero.dascom.view.prefecture.PublishedActivity;

import java.util.Map;

/**
 * The activity is its own click listener, so the back arrow and the retry text share one onClick
 * switch.
 */
public class TwoStairsActivity extends Activity implements View.OnClickListener {
	private String titileName;
	/**
	 * The launch URL is kept so that retry, the questionnaire broadcast and the other-site check
	 * can all reuse it.
	 */
	private String url;
	private String article;
	private String activeExplain;
	private TextView tv_networkState;
	private WebView webView;
	private String fromWhere;
	private String sucQuestion;
	/**
	 * This is the time of the last accepted bridge call, in epoch milliseconds, shared by every
	 * JsInteration method. It starts at 0, so the first call always passes.
	 */
	private long lastTime;
	/**
	 * A bridge call is accepted only when more than this many milliseconds have passed since the
	 * last accepted one.
	 */
	private static final long minintervalTime = 500;
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	public static final String TAG = TwoStairsActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_two_stairs);
		// Any extra the caller did not supply leaves its field null.
		Intent intent = getIntent();
		titileName = intent.getStringExtra("name");
		url = intent.getStringExtra("url");
		article = intent.getStringExtra("article");
		fromWhere = intent.getStringExtra("fromWhere");
		activeExplain = intent.getStringExtra("activeExplain");

		LorreroApplication.LorreroApplicationgetInstance().addActivitys(this);
		// initView must run first, because initWebView's offline branch writes to tv_networkState,
		// which initView assigns.
		initView();
		initWebView();
		//问卷提交成功的广播，收到后重新加载页面
		IntentFilter questionFilter = new IntentFilter("successQuestion.Update.Action.TwoStairsActivity");
        // The receiver is registered after the web view exists, because onReceive calls
        // webView.loadUrl. The matching unregister is in onDestroy.
        registerReceiver(questionBR, questionFilter);
	}

	BroadcastReceiver questionBR = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("successQuestion.Update.Action.TwoStairsActivity")) {
				sucQuestion = intent.getStringExtra("datasuc");
				// Only a "datasuc" value of "1" reloads the original URL. Any other value, or a
				// missing one, is only logged.
				if("1".equals(sucQuestion)){
					webView.loadUrl(url);
				}
				Log.e("TwoStairs", "questionBR:TwoStairsActivity:"+url);
			}
		}
	};

	private void initView() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		//活动回顾、活动介绍、场地位置等入口使用固定标题
		if ("article".equals(article)) {
			tv_title.setText("活动回顾");
		} else if ("activeExplain".equals(activeExplain))  {
			tv_title.setText("活动介绍");
		}else if("ClubAreaDetailActivity".equals(fromWhere)){
			tv_title.setText("场地位置");
		}else if("ClubCollectionDetailActivity".equals(fromWhere)){
			tv_title.setText("");
		} else {
			tv_title.setText(titileName);
		}
		// Both right-hand icons are hidden, leaving only the back arrow active in the title bar.
		ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);
		ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);
		ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);
		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		// The same view shows both the offline message and the timeout message, and tapping it
		// retries through onClick.
		tv_networkState.setOnClickListener(this);
	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.two_WebView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		//默认缓存策略
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// DOM存储
		webSettings.setDomStorageEnabled(true);
		// When offline, nothing is loaded. The web view is hidden, and the message stays until a
		// tap in onClick succeeds.
		if (HttpApi.isNetworkAvailable(this)) {
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
		// This client does not enable or disable the view; its page callbacks only dismiss the
		// loading HUD.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				SimpleHUD.dismiss();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				SimpleHUD.dismiss();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// a link or redirect to another site opens outside, away from the bridge
				if (Utils.openOtherSite(TwoStairsActivity.this, url, TwoStairsActivity.this.url)) {
					return true;
				}
				// This is a plain substring test. A link such as ".../news/content/12" opens
				// ThreeStairsActivity, and so does any URL with "content" anywhere, query
				// included. Returning true stops the WebView from loading it itself.
				if (!TextUtils.isEmpty(url) && url.contains("content")) {
					Intent intent = new Intent(TwoStairsActivity.this, ThreeStairsActivity.class);
					intent.putExtra("content", "content");
					intent.putExtra("url", url);
					startActivity(intent);
					return true;
				}
				// Returning false lets the WebView load the link in this page.
				return false;
			}

		});
		//js与android交互：前一个参数是提供方法的对象，后一个是h5中使用的名字
		webView.addJavascriptInterface(new JsInteration(), "control");

	}

	/*****
	 *js调用安卓方法************************************/
	public class JsInteration {
		/**
		 * Every bridge method follows the same pattern: log, debounce against the shared lastTime,
		 * parse the JSON into a map, and start a screen. Example: accepted at t, a second call at
		 * t+300 is dropped (300 > 500 is false), and so is one at exactly t+500. One at t+501 is
		 * accepted, even from a different bridge method.
		 */
		@JavascriptInterface
		public void voteInfo(String  json) {
			Log.v("JsBridge", "voteInfo:" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime-lastTime > minintervalTime){
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);//将json解析为map
				Intent intent = new Intent(TwoStairsActivity.this, PublishedActivity.class);
				// The casts give a null extra when a key is absent, whereas the later methods call
				// toString and need every key they read to be present.
				intent.putExtra("activeId", (String) parameter.get("activeId"));
				intent.putExtra("type",(String) parameter.get("votetype"));
				startActivity(intent);
				lastTime = currentTime;
			}
		}

		@JavascriptInterface
		public void activeInfo(String json) {
			Log.v("JsBridge", "activeInfo" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime-lastTime > minintervalTime){
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, ContributeActivity.class);
				// The "name", "url", "inteface" and "activeId" keys must all be in the JSON here.
				intent.putExtra("title", parameter.get("name").toString());
				intent.putExtra("url", parameter.get("url").toString());
				intent.putExtra("menu", parameter.get("inteface").toString());
				intent.putExtra("activeId", parameter.get("activeId").toString());
				startActivity(intent);
				lastTime = currentTime;
			}
		}

		@JavascriptInterface
		public void comResult(String json) {
			Log.v("JsBridge", "comResult:" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > minintervalTime) {
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, RegionDetailActivity.class);
				intent.putExtra("title", parameter.get("name").toString());
				intent.putExtra("url", parameter.get("url").toString());
				startActivity(intent);
				lastTime = currentTime;
			}
		}
		//照片墙
		@JavascriptInterface
		public void phtoesInfo(String json) {
			Log.v("JsBridge", "phtoesInfo:" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > minintervalTime) {
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, RegionDetailActivity.class);
				// The title is fixed here, so only "url" is read from the JSON.
				intent.putExtra("title", "照片墙");
				intent.putExtra("url", parameter.get("url").toString());
				startActivity(intent);
				lastTime = currentTime;
			}
		}

		@JavascriptInterface
		public void dynaInfo(String json) {
			Log.v("JsBridge", "dynaInfo:" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > minintervalTime) {
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, RegionDetailActivity.class);
				intent.putExtra("title", parameter.get("name").toString());
				intent.putExtra("url", parameter.get("url").toString() + "/version/1");
				startActivity(intent);
				lastTime = currentTime;
			}
		}

		@JavascriptInterface
		public void healthQuest(String json) {
			Log.v("JsBridge", "healthQuest" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > minintervalTime) {
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, RegionDetailActivity.class);
				intent.putExtra("title", parameter.get("name").toString());
				// This one appends "/diff/1" instead, and it also tells the next screen it came
				// from TwoStairsActivity.
				intent.putExtra("url", parameter.get("url").toString() + "/diff/1");
				intent.putExtra("fromActivity","TwoStairsActivity");
				startActivity(intent);
				lastTime = currentTime;
			}
		}

		@JavascriptInterface
		public void healthKnowledge(String json) {
			Log.v("JsBridge", "healthKnowledge" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > minintervalTime) {
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, RegionDetailActivity.class);
				intent.putExtra("title", parameter.get("name").toString());
				intent.putExtra("url", parameter.get("url").toString() + "/version/1");
				startActivity(intent);
				lastTime = currentTime;
			}
		}

		@JavascriptInterface
		public void exchangeIntegration(String json) {
			Log.v("JsBridge", "exchangeIntegration" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > minintervalTime) {
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, RegionDetailActivity.class);
				intent.putExtra("title", parameter.get("name").toString());
				intent.putExtra("url", parameter.get("url").toString());
				startActivity(intent);
				lastTime = currentTime;
			}
		}

		@JavascriptInterface
		public void cover(String json) {
			Log.v("JsBridge", "cover" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > minintervalTime) {
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, RegionDetailActivity.class);
				intent.putExtra("title", parameter.get("name").toString());
				intent.putExtra("url", parameter.get("url").toString());
				startActivity(intent);
				lastTime = currentTime;
			}
		}

		@JavascriptInterface
		public void activeOrganization(String json) {
			Log.v("JsBridge", "activeOrganization" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > minintervalTime) {
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, RegionDetailActivity.class);
				intent.putExtra("title", parameter.get("name").toString());
				intent.putExtra("url", parameter.get("url").toString() + "/version/1");
				startActivity(intent);
				lastTime = currentTime;
			}
		}

		@JavascriptInterface
		public void Prefecture(String json) {
			Log.v("JsBridge", "Prefecture" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > minintervalTime) {
				Map<String, Object> parameter = ParserUtil.getMapForJson(json);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, ThreeStairsActivity.class);
				// ThreeStairsActivity is given the title under the key "name", not "title", and
				// the URL gets a "/gversion/1" suffix.
				intent.putExtra("name", parameter.get("name").toString());
				intent.putExtra("url", parameter.get("url").toString() + "/gversion/1");
				startActivity(intent);
				lastTime = currentTime;
			}
		}
		//关闭其余页面并通知返回首页
		@JavascriptInterface
		public void homepage(String json) {
			Log.v("JsBridge", "Prefecture" + json);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > minintervalTime){
				// The home activity is taken out of the application's list before exit() runs and
				// is added back afterwards, so exit() works on a list without it.
				LorreroApplication.LorreroApplicationgetInstance().removeActivitys(HomeActivity.activity);
				LorreroApplication.LorreroApplicationgetInstance().exit();
				LorreroApplication.LorreroApplicationgetInstance().addActivitys(HomeActivity.activity);

			// Despite the indentation, these lines sit inside the debounce check, so the broadcast
			// is sent only when the call is accepted.
			Intent intent = new Intent("com.return.homepage");
			sendBroadcast(intent);
			lastTime = currentTime;
		}
	}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This pairs with the registerReceiver call in onCreate.
		if(questionBR!=null){
			unregisterReceiver(questionBR);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:// 返回按钮
			finish();
			break;
		case R.id.tv_networkState:// 点击重试
			// The web view is shown before the network is checked again. If the device is still
			// offline, the next branch restores the message.
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(this)) {
				webView.loadUrl(url);
			}else{
				webView.setVisibility(View.GONE);
				tv_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(NETWORK_NOT_USER);
			}
			break;
		default:
			break;
		}
	}

	
	/**
	 * This client shows the loading HUD and blocks touches on the view while a page loads, and it
	 * turns a timeout into the retry message.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url,Bitmap favicon) {
			SimpleHUD.showLoadingMessage(TwoStairsActivity.this, R.string.loading, true);
			// Touches stay disabled until onPageFinished enables the view again.
			webView.setEnabled(false);//加载期间webView屏蔽触摸事件
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			webView.setEnabled(true);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			LogC.v(TAG, "onReceivedError"+errorCode);
			// Only ERROR_TIMEOUT swaps in the retry message. Any other error code is logged and
			// leaves the view and the HUD as they are.
			if (errorCode == WebViewClient.ERROR_TIMEOUT) {// 加载超时啦,请点击重试
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link is loaded in this same view, with no routing to other screens.
			view.loadUrl(url);
			return false;
		}
	}


}
