/*
 * Shows a web page in a WebView and lets that page's JavaScript open native screens through a
 * bridge object named "control". onCreate reads the title and URL from the launching intent,
 * builds the header, then loads the page, or shows a tappable retry message if the network is
 * unavailable. Each bridge method parses a JSON message into a map, builds an intent for a
 * destination activity, and checks one shared lastTime stamp, so a call 500 ms or less after the
 * last accepted one does nothing. A broadcast receiver registered in onCreate and unregistered in
 * onDestroy reloads the page when a questionnaire-complete value of "1" arrives.
 */
package com.lorrero.dascom.home.activity;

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

public class SixStairsActivity extends Activity implements View.OnClickListener{
	public static final String TAG = SixStairsActivity.class.getSimpleName();

	private String titileName;
	private TextView tv_networkState;	
	private WebView webView;
	private String url;
	/**
	 * Time of the last accepted bridge call, shared by every JsInteration method. It starts at 0,
	 * so the first call always passes the interval check.
	 */
	private long lastTime;
	private String sucQuestion;
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	//屏蔽连击
	private static final long minintervalTime = 500L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_six_stairs);
		LorreroApplication.LorreroApplicationgetInstance().addActivitys(this);
		//获取点击item传来的数据
		Intent intent = getIntent();
		titileName = intent.getStringExtra("name");
		url = intent.getStringExtra("url");
		// initView must run first: initWebView's offline branch writes to tv_networkState, which
		// is only assigned in initView.
		initView();
		initWebView();
		//接收问卷完成状态
		IntentFilter successQuestionFilter = new IntentFilter("successQuestion.Update.Action.SixStairsActivity");
		// The receiver reloads url, so it is registered only after url is read and the WebView is
		// set up.
		registerReceiver(questionBR, successQuestionFilter);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.six_WebView);
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存问题
		webSettings.setDomStorageEnabled(true);//必须添加此项
		// Offline at start: the page is not loaded and the error text replaces the WebView;
		// tapping that text runs the retry branch of onClick.
		if(HttpApi.isNetworkAvailable(SixStairsActivity.this)){
			webView.loadUrl(url);
		} else{
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}

		webView.setWebViewClient(new MyWebViewClient());
		// Page scripts reach the JsInteration methods below as control.voteInfo(...),
		// control.activeInfo(...) and so on; only methods marked @JavascriptInterface are visible
		// to them.
		webView.addJavascriptInterface(new JsInteration(), "control");//java和js交互
	}
	private void initView(){
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(titileName);
		ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);
		ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);
		ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);
		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}
	/**
	 * Every method follows one pattern: log the raw message, check the shared 500 ms interval,
	 * parse the JSON, start an activity, then record the call time.
	 */
	public class JsInteration{
	
		/**
		 * 参与投票
		 */
		@JavascriptInterface
		public void voteInfo(String message){
			Log.v("xf","voteInfo:"+message);
			long currTime = System.currentTimeMillis();
			// Worked example: lastTime 1000, call at 1400 gives 400, not above 500, so it is
			// ignored; a call at 1501 gives 501, is accepted, and lastTime becomes 1501. The stamp
			// is shared, so a voteInfo followed within 500 ms by any other bridge call drops that
			// second call too.
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent intent = new Intent(SixStairsActivity.this, PublishedActivity.class);
				// Values are cast to String, so a non-string value throws ClassCastException; a
				// missing key only puts a null extra.
				intent.putExtra("activeId", (String) map.get("activeId"));
				intent.putExtra("type", (String)map.get("votetype"));
				startActivity(intent);
				lastTime = currTime;
			}
		}
		/**
		 * 活动投稿
		 */
		@JavascriptInterface
		public void activeInfo(String message){
			Log.v("xf","activeInfo"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(SixStairsActivity.this, ContributeActivity.class);
				// The message must hold name, url, inteface and activeId. A missing key makes
				// toString throw NullPointerException, and the interval check never records the
				// attempt.
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				i.putExtra("menu", map.get("inteface").toString());
				i.putExtra("activeId", map.get("activeId").toString());
				SixStairsActivity.this.startActivity(i);
				lastTime = currTime;
			}
		}
		
		/**
		 * 活动附加栏目
		 */
		@JavascriptInterface
		public void comResult(String message){
			Log.v("xf","comResult:"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(SixStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				SixStairsActivity.this.startActivity(i);
				lastTime = currTime;
			}
		}
		
		/**
		 * 照片墙
		 */
		@JavascriptInterface
		public void phtoesInfo(String message){
			Log.v("xf","phtoesInfo:"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(SixStairsActivity.this, RegionDetailActivity.class);
				// The title is fixed here; only the url is read from the message.
				i.putExtra("title", "照片墙");
				i.putExtra("url", map.get("url").toString());
				SixStairsActivity.this.startActivity(i);
				lastTime = currTime;
			}
		}
		
		/**
		 * 动态
		 */
		@JavascriptInterface
		public void dynaInfo(String message){
			Log.v("xf","dynaInfo:"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(SixStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// The url gets "/version/1" appended, e.g. ".../item" becomes
				// ".../item/version/1"; healthKnowledge and activeOrganization do the same.
				i.putExtra("url", map.get("url").toString()+"/version/1");
				SixStairsActivity.this.startActivity(i);
				lastTime = currTime;
			}
		}
		
		/**
		 * 去答题
		 */
		@JavascriptInterface
		public void healthQuest(String message){
			Log.v("xf","healthQuest"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(SixStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());//问卷
				i.putExtra("url", map.get("url").toString()+"/diff/1");
				// Tags the detail screen with this class's name as the screen that opened it.
				i.putExtra("fromActivity", "SixStairsActivity");
				SixStairsActivity.this.startActivity(i);
				lastTime = currTime;
			}
		}
		
		/**
		 * 推荐文章
		 */
		@JavascriptInterface
		public void healthKnowledge(String message){
			Log.v("xf","healthKnowledge"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(SixStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString()+"/version/1");
				SixStairsActivity.this.startActivity(i);
				lastTime = currTime;
			}
		}
		
		/**
		 * 积分商城
		 */
		@JavascriptInterface
		public void exchangeIntegration(String message){
			Log.v("xf","exchangeIntegration"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(SixStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				SixStairsActivity.this.startActivity(i);
				lastTime = currTime;
			}
		}
		
		/**
		 * 专辑封面
		 */
		@JavascriptInterface
		public void cover(String message){
			Log.v("xf","cover"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(SixStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				SixStairsActivity.this.startActivity(i);
				lastTime = currTime;
			}
		}
		
		/**
		 * 活动组织
		 */
		@JavascriptInterface
		public void activeOrganization(String message){
			Log.v("xf","activeOrganization"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(SixStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString()+"/version/1");
				SixStairsActivity.this.startActivity(i);
				lastTime = currTime;
			}
		}
		
		/**
		 * 关联专区
		 */
		@JavascriptInterface
		public void Prefecture(String message){
			Log.v("xf","Prefecture"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				Map<String, Object> map = ParserUtil.getMapForJson(message);
				Intent i = new Intent();
				i.setClass(SixStairsActivity.this, SevenStairsActivity.class);
				// Uses the same "name" and "url" extras this activity reads in onCreate, with
				// "/gversion/1" appended to the url.
				i.putExtra("name", map.get("name").toString());
				i.putExtra("url", map.get("url").toString()+"/gversion/1");
				SixStairsActivity.this.startActivity(i);
				lastTime = currTime;
			}
		}
		
		/**
		 * 返回首页
		 */
		@JavascriptInterface
		public void homepage(String message){
			// The message is logged under the "Prefecture" label and is not parsed.
			Log.v("xf","Prefecture"+message);
			long currTime = System.currentTimeMillis();
			if((currTime - lastTime) > minintervalTime){
				//每次回到主页刷新,走销毁流程
				LorreroApplication.LorreroApplicationgetInstance().removeActivitys(HomeActivity.activity);
				LorreroApplication.LorreroApplicationgetInstance().exit();//回到主页，就把其他界面全部销毁
				LorreroApplication.LorreroApplicationgetInstance().addActivitys(HomeActivity.activity);//重新加入首页activity

				//广播通知首页
				Intent intent = new Intent("com.return.homepage");
				// Sent with action "com.return.homepage" and no extras; the home screen is
				// expected to refresh on it.
				SixStairsActivity.this.sendBroadcast(intent);
				lastTime = currTime;
			}
		}
	}
	
	BroadcastReceiver questionBR = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("successQuestion.Update.Action.SixStairsActivity")){
				sucQuestion =intent.getStringExtra("datasuc");
				// Only the exact string "1" reloads the page; null or any other value leaves it
				// unchanged, and the null-safe equals form avoids an exception on a missing extra.
				if("1".equals(sucQuestion)){
					webView.loadUrl(url);
				}
				Log.e("lixz", "questionBR:SixStairsActivity:"+url);
			}
		}
	};
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// questionBR is set by a field initializer and never cleared, so this check always passes;
		// it pairs with the registration in onCreate.
		if(questionBR != null){
			unregisterReceiver(questionBR);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_left://左边的返回
				finish();
				break;
			case R.id.tv_networkState://点击重试
				// The WebView is shown before the network check, and both views are swapped back
				// if the device is still offline.
				tv_networkState.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
				if(HttpApi.isNetworkAvailable(SixStairsActivity.this)){
					webView.loadUrl(url);
				}else{
					webView.setVisibility(View.GONE);
					tv_networkState.setVisibility(View.VISIBLE);
					tv_networkState.setText(NETWORK_NOT_USER);
				}
				break;
		}

	}
	/**
	 * 自定义的webViewClient
	 *
	 */
	private class MyWebViewClient extends WebViewClient{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The loading HUD stays up and the WebView stays disabled until onPageFinished, so
			// touches during a load are ignored.
			SimpleHUD.showLoadingMessage(SixStairsActivity.this, R.string.loading, true);
			webView.setEnabled(false);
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
			// Only a timeout replaces the page with the retry text and hides the HUD; other error
			// codes are just logged and leave the views as they are.
			if(errorCode == WebViewClient.ERROR_TIMEOUT){
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// a link or redirect to another site opens outside, away from the bridge
			if (Utils.openOtherSite(SixStairsActivity.this, url, SixStairsActivity.this.url)) {
				// Returning true stops the WebView from loading the URL itself; false lets it load
				// in place with the "control" bridge still attached.
				return true;
			}
			return false;
		}

	}
}
