/*
 * Shows a secondary web page whose title and address come from the launching Intent's name and url
 * extras, and lets that page open native screens through a JavaScript bridge named control. The
 * url field is used for the first load, the retry tap, the same-host link test and the reload
 * after a questionnaire success broadcast. MyWebViewClient shows a loading HUD while a page loads
 * and swaps in tappable retry text on a timeout. It keeps same-host links in this WebView and
 * hands other links to whatever app handles them. Every bridge method shares one timestamp, so
 * calls that come close together are dropped.
 */
package com.lorrero.dascom.home.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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
import com.lorrero.dascom.view.prefecture.ContributeActivity;
import com.lorrero.dascom.view.prefecture.PublishedActivity;

import java.util.Map;

/**
 * 二级网页
 *
 */
public class EightStairsActivity extends Activity implements View.OnClickListener {
	public static final String TAG = EightStairsActivity.class.getSimpleName();
	private String titileName, url;
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	private WebView webView;
	private String sucQuestion;
	private TextView tv_networkState;
	/**
	 * These two fields throttle the bridge methods together. A call is acted on only when more
	 * than 500 ms have passed since the last accepted call of any bridge method. For example,
	 * after a call is accepted at t=1000, a call at t=1400 (gap 400) is ignored and a call at
	 * t=1501 (gap 501) is accepted. Because lastTime starts at 0, the first call always passes.
	 */
	private static final long minintervalTime=500;
	private long lastTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eight_stairs);
		// Adds this screen to the application's activity list, which homepage() later works on
		// through exit().
		LorreroApplication.LorreroApplicationgetInstance().addActivitys(this);
		// 获取网页的URL地址
		Intent intent = getIntent();
		titileName = intent.getStringExtra("name");
		url = intent.getStringExtra("url");
		// initView must run before initWebView, because initWebView's offline branch writes to
		// tv_networkState, and that field is only assigned in initView.
		initView();
		initWebView();
		// 注册广播接收器
		IntentFilter sucIntentFilter = new IntentFilter("successQuestion.Update.Action.EightStairsActivity");
		// The receiver stays registered for the whole life of the activity and is removed in
		// onDestroy.
		registerReceiver(questionBR, sucIntentFilter);//接收答对问卷调查发出来的广播
	}
	/**
	 * 初始化webview
	 */
	private void initWebView() {
		webView = (WebView) findViewById(R.id.one_WebView);
		
		WebSettings webSettings = webView.getSettings();
		// Page scripts and the control bridge calls both need JavaScript enabled.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		// When offline, nothing is loaded; the WebView is hidden and tv_networkState shows the
		// message and acts as a retry button (see onClick).
		if (HttpApi.isNetworkAvailable(EightStairsActivity.this)) {
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
		webView.setWebViewClient(new MyWebViewClient());
		//将JsInteration类中写好的方法接口注入到网页
		webView.addJavascriptInterface(new JsInteration(), "control");//网页中调用时使用的实例名为“control”
	}
	/**
	 * Compares the link's host with the host of the starting url, ignoring case. It returns false
	 * when either string is null or when either one has no host, so such links are handled as
	 * links to another site.
	 */
	private boolean isSameHost(String link) {
		String host = url == null ? null : Uri.parse(url).getHost();
		return host != null && link != null && host.equalsIgnoreCase(Uri.parse(link).getHost());
	}
	/**
	 * 初始化界面信息
	 */
	private void initView() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(titileName);
		ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);
		ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);
		ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);
		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		// The network-state text is clickable so that tapping it retries the load.
		tv_networkState.setOnClickListener(this);
	}
	/**
	 * activity销毁时执行的方法
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 注销广播接收器
		if (questionBR != null) {
			// Pairs with the registerReceiver call in onCreate.
			this.unregisterReceiver(questionBR);
		}
	}
	/**
	 * 处理布局中多个组件的单击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			this.finish();
			break;
		case R.id.tv_networkState:
			// On retry, the WebView is shown again and reloads url if there is a network.
			// Otherwise the offline message is restored. A retry that then times out is switched
			// back to the text by onReceivedError.
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(EightStairsActivity.this)) {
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
	/**
	 * 此处定义接口类，这里特别要注意的是接口回调函数前一定要加“@JavascriptInterface”不然在API-17之后是不起作用的
	 *
	 */
	public class JsInteration {

		/**
		 * Bridge methods run on a WebView thread, not the main thread. The JSON must hold string
		 * values under activeId and votetype, because they are cast to String. votetype is passed
		 * on under the extra key type.
		 */
		@JavascriptInterface
		public void voteInfo(String message) {//投票问卷调查
			Log.v("jsdev", "voteInfo:" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent intent = new Intent(EightStairsActivity.this, PublishedActivity.class);
				intent.putExtra("activeId", (String) map.get("activeId"));
				intent.putExtra("type", (String) map.get("votetype"));
				startActivity(intent);
				lastTime=currTime;
			}

		}

		/***
		 * 活动信息
		 */

		@JavascriptInterface
		public void activeInfo(String message) {//活动投稿
			// The JSON must hold name, url, inteface and activeId. Each value is turned into text
			// with toString: name is sent as title and inteface as menu.
			Log.v("jsdev", "activeInfo" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(EightStairsActivity.this, ContributeActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				i.putExtra("menu", map.get("inteface").toString());
				i.putExtra("activeId", map.get("activeId").toString());
				startActivity(i);
				lastTime=currTime;
			}

		}

		/**
		 * 投稿结果
		 */
		@JavascriptInterface
		public void comResult(String message) {
			// Sends name and url on to RegionDetailActivity unchanged.
			Log.v("jsdev", "comResult:" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(EightStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime=currTime;
			}

		}

		/**
		 * 照片墙
		 */
		@JavascriptInterface
		public void phtoesInfo(String message) {
			// Only url is read from the JSON; the title is fixed.
			Log.v("jsdev", "phtoesInfo:" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(EightStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", "照片墙");
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime=currTime;

			}

		}

		/**
		 * 动态信息
		 */
		@JavascriptInterface
		public void dynaInfo(String message) {
			Log.v("jsdev", "dynaInfo:" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(EightStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// A suffix is added to the received url: one ending in /item/5 is opened as
				// /item/5/version/1.
				i.putExtra("url", map.get("url").toString() + "/version/1");
				startActivity(i);
				lastTime=currTime;
			}

		}

		/**
		 * 健康挑战信息
		 */
		@JavascriptInterface
		public void healthQuest(String message) {
			Log.v("jsdev", "healthQuest" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(EightStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// Adds the /diff/1 suffix and also marks the launch with this activity's name
				// under the fromActivity extra.
				i.putExtra("url", map.get("url").toString() + "/diff/1");
				i.putExtra("fromActivity", "EightStairsActivity");//标记来自activity
				startActivity(i);
				lastTime=currTime;
			}

		}

		/**
		 * 健康知识信息
		 */
		@JavascriptInterface
		public void healthKnowledge(String message) {
			Log.v("jsdev", "healthKnowledge" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(EightStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// Same as dynaInfo: name becomes the title, and url gets /version/1 added.
				i.putExtra("url", map.get("url").toString() + "/version/1");
				startActivity(i);
				lastTime=currTime;
			}

		}

		/**
		 * 健康兑换信息
		 */
		@JavascriptInterface
		public void exchangeIntegration(String message) {
			Log.v("jsdev", "exchangeIntegration" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(EightStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// Like comResult: name and url are passed on unchanged.
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime=currTime;
			}

		}

		/**
		 * 封面
		 */
		@JavascriptInterface
		public void cover(String message) {
			Log.v("jsdev", "cover" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(EightStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// Passes name and url on unchanged, like exchangeIntegration.
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime=currTime;
			}

		}

		/**
		 * 活动风采
		 */
		@JavascriptInterface
		public void activeOrganization(String message) {
			Log.v("jsdev", "activeOrganization" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(EightStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// Adds /version/1 to url, like dynaInfo and healthKnowledge.
				i.putExtra("url", map.get("url").toString() + "/version/1");
				startActivity(i);
				lastTime=currTime;
			}

		}


		/**
		 * 相关专区
		 */
		@JavascriptInterface
		public void Prefecture(String message) {
			Log.v("jsdev", "Prefecture" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				// Opens NineStairsActivity with the same name and url extra keys this activity
				// reads from its own Intent, with /gversion/1 added to url.
				i.setClass(EightStairsActivity.this, NineStairsActivity.class);
				i.putExtra("name", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/gversion/1");
				startActivity(i);
				lastTime=currTime;
			}

		}
		/**
		 * 活动页返回首页
		 */
		@JavascriptInterface
		public void homepage(String message) {
			Log.v("jsdev", "Prefecture" + message);
			long currTime = System.currentTimeMillis();
			if (currTime-lastTime>minintervalTime){
				// 关闭除首页外的所有界面
				LorreroApplication.LorreroApplicationgetInstance().removeActivitys(HomeActivity.activity);
				LorreroApplication.LorreroApplicationgetInstance().exit();
				LorreroApplication.LorreroApplicationgetInstance().addActivitys(HomeActivity.activity);
				Intent intent = new Intent("com.return.homepage");
				// Sends the com.return.homepage action to any registered receiver; this activity
				// registers none for it.
				sendBroadcast(intent);
				lastTime=currTime;
			}

		}
	}

	/**
	 * 增加一个WebViewClient类，同站点的链接在本页加载、其他站点的链接交给浏览器打开，并利用onPageStarted方法在页面加载时打开进度条。
	 *
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The WebView is disabled while a page loads; onPageFinished enables it again and
			// dismisses the HUD.
			SimpleHUD.showLoadingMessage(EightStairsActivity.this, R.string.loading, true);
			webView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// 加载完毕时关闭进度条
			SimpleHUD.dismiss();
			webView.setEnabled(true);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			LogC.v(TAG, "onReceivedError" + errorCode);
			// Only a timeout, which matches WebViewClient.ERROR_TIMEOUT, swaps in the retry text.
			// Other errors leave the views as they are.
			if (errorCode == -8) {// -8代表加载超时
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load a same-host link in place.
			if (isSameHost(url)) {
				return false;
			}
			// Any other link is handed to an ACTION_VIEW Intent. The method returns true even when
			// no app can open the link, so the WebView never loads it itself.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (ActivityNotFoundException e) {
				LogC.v(TAG, "no activity for " + url);
			}
			return true;
		}
	}

	/**
	 * 收到问卷调查答对的广播
	 */
	BroadcastReceiver questionBR = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Reloads the page only when the datasuc extra is "1". Any other value, or a missing
			// extra (null), just logs.
			if (intent.getAction().equals("successQuestion.Update.Action.EightStairsActivity")) {
				sucQuestion = intent.getStringExtra("datasuc");
				if ("1".equals(sucQuestion)) {
					webView.loadUrl(url);
				}
				Log.e("qdev", "questionBR:" + "EightStairsActivity" + ":" + url);
			}
		}
	};
}
