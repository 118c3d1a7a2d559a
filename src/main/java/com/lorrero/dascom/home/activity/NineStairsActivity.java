/*
 * Shows a titled web page from the "url" intent extra in a WebView and turns JavaScript calls from
 * that page into launches of other screens. onCreate reads the "name" and "url" extras, initView
 * sets up the title bar and the retry text, and initWebView configures the WebView and either
 * loads the page or shows the offline message. The page calls JsInteration methods through the
 * "control" object; each method parses a JSON string and starts an activity. All of these methods
 * share the lastTime field, so a call within 500 ms of the last launch is dropped. MyWebViewClient
 * shows a loading HUD, sends links to other hosts to the system, and shows the retry text on
 * timeout; a broadcast whose "datasuc" extra is "1" reloads the starting page.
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
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.ParserUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.view.prefecture.ContributeActivity;
import com.lorrero.dascom.view.prefecture.PublishedActivity;

import java.util.Map;

	public class NineStairsActivity extends Activity implements View.OnClickListener{
		public static final String TAG = NineStairsActivity.class.getSimpleName();
		/**
		 * Shown in tv_networkState when no network is found at start or on retry.
		 */
		public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
		/**
		 * Shown in tv_networkState only when the WebView reports ERROR_TIMEOUT.
		 */
		public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
		
		private WebView webView;
		/**
		 * The starting page; reloads, retries and isSameHost all use this value, not the page
		 * currently shown.
		 */
		private String url;
		private String titileName;
		private TextView tv_networkState;
		
		private String sucQuestion;
		
		/**
		 * Time in milliseconds of the last activity launch from any JsInteration method. It starts
		 * at 0, so the first call always passes the interval check; for example, with lastTime
		 * 1000 a call at 1400 is dropped and a call at 1501 goes through.
		 */
		private long lastTime;
		private static final long minintervalTime=500;
		
		/**
		 * Reloads the starting URL when another screen broadcasts success, so any navigation
		 * inside the page is reset. Any other "datasuc" value, including null, only logs.
		 */
		BroadcastReceiver questionBR = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent data) {
				if (data.getAction().equals("successQuestion.Update.Action.NineStairsActivity")) {
					sucQuestion =data.getStringExtra("datasuc");
					if("1".equals(sucQuestion)){
						webView.loadUrl(url);
					}
					Log.e("lixz", "questionBR:NineStairsActivity:"+url);
				}
			}
		};
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_nine_stairs);
			// Adds this activity through the application's addActivitys method.
			LorreroApplication.LorreroApplicationgetInstance().addActivitys(this);
			Intent intent = getIntent();
			titileName = intent.getStringExtra("name");
			url = intent.getStringExtra("url");
			// initView must run first because initWebView's offline branch writes to
			// tv_networkState, which initView assigns; reversing the order would throw a
			// NullPointerException.
			initView();
			initWebView();
			
			IntentFilter successQuestionFilter = new IntentFilter("successQuestion.Update.Action.NineStairsActivity");
			// Registered after initWebView, so webView is assigned before any broadcast can reach
			// onReceive.
			registerReceiver(questionBR, successQuestionFilter);
		}
		
		private void initWebView() {
			webView = (WebView)findViewById(R.id.one_WebView);
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setAllowFileAccess(true);
			webSettings.setUseWideViewPort(true);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setCacheMode(webSettings.LOAD_DEFAULT);
			webSettings.setDomStorageEnabled(true);
			boolean networkAvailable = HttpApi.isNetworkAvailable(NineStairsActivity.this);// 判断网络是否通
			// When offline, nothing is loaded; the WebView is hidden and the clickable message
			// lets the user retry through onClick.
			if(networkAvailable){
				webView.loadUrl(url);
			}else{
				SimpleHUD.dismiss();
				webView.setVisibility(View.GONE);
				tv_networkState.setVisibility(View.VISIBLE);
		    	tv_networkState.setText(NETWORK_NOT_USER);
		    	tv_networkState.setClickable(true);
			}
			webView.setWebViewClient(new MyWebViewClient());
			// The page reaches these methods as the JavaScript object "control", for example
			// control.voteInfo(json).
			webView.addJavascriptInterface(new JsInteration(), "control");
		}
		
		/**
		 * Fills the shared title bar: shows the "name" extra, hides both right-hand icons, and
		 * makes the back icon and the status text respond through onClick.
		 */
		private void initView() {
			//标题
			TextView tv_title = (TextView)findViewById(R.id.tv_title);
			tv_title.setText(titileName);
			//提交问题图标不显示
			ImageView iv_communicate = (ImageView)findViewById(R.id.iv_communicate);
			iv_communicate.setVisibility(View.GONE);
			//右边图标不显示
			ImageView iv_right = (ImageView)findViewById(R.id.iv_right);
			iv_right.setVisibility(View.GONE);
			//返回键
			ImageView iv_left = (ImageView)findViewById(R.id.iv_left);
			iv_left.setOnClickListener(this);
			tv_networkState = (TextView)findViewById(R.id.tv_networkState);
	       	tv_networkState.setOnClickListener(this);
		}
		
		/**
		 * js交互类
		 */
		public class JsInteration{
			/**
			 * 帖子页面网页回调
			 * @param result  json数据
			 */
			@JavascriptInterface
			public void voteInfo(String result){
				Log.v("xf", "voteInfo:" + result);
				long currentTime = System.currentTimeMillis();
                // Methods annotated with JavascriptInterface run on a WebView thread rather than
                // the UI thread, so lastTime is read and written from there.
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent intent = new Intent(NineStairsActivity.this,PublishedActivity.class);
					intent.putExtra("activeId", (String) mapForJson.get("activeId"));
					intent.putExtra("type", (String) mapForJson.get("votetype"));
					startActivity(intent);
					lastTime = currentTime;
                 }
			}
			/**
			 * 活动Activity跳转
			 * @param result json数据
			 */
			@JavascriptInterface
			public void activeInfo(String result){
				Log.v("xf", "activeInfo" + result);
				long currentTime = System.currentTimeMillis();
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent i = new Intent();
					i.setClass(NineStairsActivity.this, ContributeActivity.class);
					i.putExtra("title", mapForJson.get("name").toString());
					i.putExtra("url", mapForJson.get("url").toString());
					i.putExtra("menu", mapForJson.get("inteface").toString());
					i.putExtra("activeId",mapForJson.get("activeId").toString());
					startActivity(i);
					lastTime = currentTime;
                 }
			}
			/**
			 * 组织详情动态1
			 * @param result json数据
			 */
			@JavascriptInterface
			public void comResult(String result){
				Log.v("xf", "comResult:" + result);
				long currentTime = System.currentTimeMillis();
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent i = new Intent();
					i.setClass(NineStairsActivity.this, RegionDetailActivity.class);
					i.putExtra("title", mapForJson.get("name").toString());
					i.putExtra("url", mapForJson.get("url").toString());
					startActivity(i);
					lastTime = currentTime;
                 }
			}
			/**
			 * 照片墙跳转
			 * @param result json数据
			 */
			@JavascriptInterface
			public void phtoesInfo(String result){
				Log.v("xf", "phtoesInfo:" + result);
				long currentTime = System.currentTimeMillis();
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent i = new Intent();
					i.setClass(NineStairsActivity.this, RegionDetailActivity.class);
					i.putExtra("title", "照片墙");
					i.putExtra("url", mapForJson.get("url").toString());
					startActivity(i);
					lastTime = currentTime;
                 }
			}
			/**
			 * 组织详情动态2
			 * @param result json数据
			 */
			@JavascriptInterface
			public void dynaInfo(String result){
				Log.v("xf", "dynaInfo:" + result);
				long currentTime = System.currentTimeMillis();
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent i = new Intent();
					i.setClass(NineStairsActivity.this, RegionDetailActivity.class);
					i.putExtra("title", mapForJson.get("name").toString());
					// Appends a path suffix; for example, a url of "page/12" becomes
					// "page/12/version/1".
					i.putExtra("url", mapForJson.get("url").toString()+"/version/1");
					startActivity(i);
					lastTime = currentTime;
                 }
			}
			/**
			 * 健康问卷跳转
			 * @param result json数据
			 */
			@JavascriptInterface
			public void healthQuest(String result){
				Log.v("xf", "healthQuest" + result);
				long currentTime = System.currentTimeMillis();
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent i = new Intent();
					i.setClass(NineStairsActivity.this, RegionDetailActivity.class);
					i.putExtra("title", mapForJson.get("name").toString());
					// Uses the "/diff/1" suffix and also passes this class's simple name as
					// "fromActivity", so the target screen can tell where it was opened from.
					i.putExtra("url", mapForJson.get("url").toString()+"/diff/1");
					i.putExtra("fromActivity", TAG);
					startActivity(i);
					lastTime = currentTime;
                 }
			}
			/**
			 * 健康知识跳转
			 * @param result json数据
			 */
			@JavascriptInterface	
			public void healthKnowledge(String result){
				Log.v("xf", "healthKnowledge" + result);
				long currentTime = System.currentTimeMillis();
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent i = new Intent();
					i.setClass(NineStairsActivity.this, RegionDetailActivity.class);
					i.putExtra("title", mapForJson.get("name").toString());
					i.putExtra("url", mapForJson.get("url").toString()+"/version/1");
					startActivity(i);
					lastTime = currentTime;
                 }
			}
			/**
			 * 积分兑换
			 * @param result json数据
			 */
			@JavascriptInterface
			public void exchangeIntegration(String result){
				Log.v("xf", "exchangeIntegration" + result);
				long currentTime = System.currentTimeMillis();
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent i = new Intent();
					i.setClass(NineStairsActivity.this, RegionDetailActivity.class);
					i.putExtra("title", mapForJson.get("name").toString());
					i.putExtra("url", mapForJson.get("url").toString());
					startActivity(i);
					lastTime = currentTime;
                 }
			}
			/**
			 * 大赛封面
			 * @param result json数据
			 */
			@JavascriptInterface
			public void cover(String result){
				Log.v("xf", "cover" + result);
				long currentTime = System.currentTimeMillis();
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent i = new Intent();
					i.setClass(NineStairsActivity.this, RegionDetailActivity.class);
					i.putExtra("title", mapForJson.get("name").toString());
					i.putExtra("url", mapForJson.get("url").toString());
					startActivity(i);
					lastTime = currentTime;
                 }
			}
			/**
			 * 组织活动跳转
			 * @param result json数据
			 */
			@JavascriptInterface
			public void activeOrganization(String result){
				Log.v("xf", "activeOrganization" + result);
				long currentTime = System.currentTimeMillis();
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent i = new Intent();
					i.setClass(NineStairsActivity.this, RegionDetailActivity.class);
					i.putExtra("title", mapForJson.get("name").toString());
					i.putExtra("url", mapForJson.get("url").toString()+"/version/1");
					startActivity(i);
					lastTime = currentTime;
                 }
			}
			/**
			 * 只解析数据，不跳转
			 * @param result json数据
			 */
			@JavascriptInterface
			public void Prefecture(String result){
				Log.v("xf", "Prefecture" + result);
				long currentTime = System.currentTimeMillis();
                if(currentTime - lastTime > minintervalTime){
					Map<String, Object> mapForJson = ParserUtil.getMapForJson(result);
					Intent i = new Intent();
                 }
			}
		}
		
		private class MyWebViewClient extends WebViewClient{

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The url parameter here hides the field of the same name; isSameHost compares
				// this link against the field. Returning true stops the WebView from loading links
				// to other hosts, and returning false lets it load same-host links itself.
				if (!isSameHost(url)) {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						// With no app to handle the link, it is only logged, and the WebView still
						// stays on the current page.
						LogC.v(TAG, "no handler for " + url);
					}
					return true;
				}
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				SimpleHUD.showLoadingMessage(
					NineStairsActivity.this, R.string.loading,
					true);
				// Disabled until onPageFinished turns it back on.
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
				LogC.v(TAG, "onReceivedError" + errorCode);
		   		// Only a timeout switches to the retry text; other error codes are just logged and
		   		// leave the WebView visible.
		   		if(errorCode == ERROR_TIMEOUT){//网络超时处理
		   			tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
		   			tv_networkState.setVisibility(View.VISIBLE);
		   			webView.setVisibility(View.GONE);
		   			SimpleHUD.dismiss();
		   		}
			}
		}

		/**
		 * Compares host names without regard to letter case. Returns false when either URL is
		 * null, when the starting URL has no host, or when the target has no host, because
		 * equalsIgnoreCase(null) is false; such links are then sent to other apps.
		 */
		private boolean isSameHost(String target) {
			if (url == null || target == null) {
				return false;
			}
			String base = Uri.parse(url).getHost();
			return base != null && base.equalsIgnoreCase(Uri.parse(target).getHost());
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			if (questionBR != null) {
				// Undoes the registration made in onCreate, so no broadcast reaches this activity
				// after it is destroyed.
				unregisterReceiver(questionBR);
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_left:
				finish();
				break;
			// Retry: checks the network again and reloads the starting URL. If still offline, it
			// puts back the offline message, replacing a timeout message if one was shown.
			case R.id.tv_networkState:
				tv_networkState.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
				boolean netAvailable = HttpApi.isNetworkAvailable(NineStairsActivity.this);// 判断网络是否通
				if(netAvailable){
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
	}
