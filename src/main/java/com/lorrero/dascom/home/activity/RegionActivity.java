/*
 * Shows a region page in a WebView, using the URL and title passed in the launching Intent, and
 * turns calls from the page's JavaScript into screens of the app. onCreate reads the extras and
 * wires the views in initView. initWebView then configures the WebView and loads the URL, or shows
 * an offline notice in tv_networkState instead. The page calls methods of JsInteration through the
 * name "control"; each one parses its JSON argument with getMapForJson and starts
 * PublishedActivity, ContributeActivity or RegionDetailActivity with the values it reads.
 * MyWebViewClient keeps same-host links inside the WebView, shows a loading HUD while a page loads
 * and swaps in a tap-to-retry notice on timeout.
 */
package com.lorrero.dascom.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.view.prefecture.ContributeActivity;
import com.lorrero.dascom.view.prefecture.PublishedActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Title: RegionActivity.java
 * @Package com.lorrero.dascom.home.activity
 *
 */
public class RegionActivity extends Activity implements View.OnClickListener{
	
	/**
	 * Starting page URL from the RegionUrl extra; it is loaded at start and on every retry, and
	 * its host decides in MyWebViewClient which links stay inside this WebView.
	 */
	private String url;
	private String titleName;
	//
	private LinearLayout ll_back;
	//
	private WebView webView;
	private TextView tv_title; 
	//
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	private TextView tv_networkState;
	//
	private long lastTime =0;
	/**
	 * Debounce window in milliseconds for the JavaScript bridge; lastTime records when the last
	 * accepted call launched a screen, and it starts at 0 so the first call passes.
	 */
	private static final long minintervalTime = 500;
	
	private static final String TAG = DiscussActivity.class.getSimpleName();

	/**
	 * <br/>功能简述:初始化相关信息
	 * <br/>功能详细描述:
	 * <br/>注意:
	 * @see Activity#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region);
		Intent intent = getIntent();
		this.url = intent.getStringExtra("RegionUrl");
		this.titleName=intent.getStringExtra("regionName");
		initView();
		// 设置WebView属性，能够执行Javascript脚本
		this.initWebView();
	}
	
	
	/**
	 * 
	 * <br/>功能简述:初始化页面
	 * <br/>功能详细描述:
	 * <br/>注意:
	 */
	private void initView(){
		this.ll_back = (LinearLayout) this.findViewById(R.id.ll_back);
		this.ll_back.setOnClickListener(this);
		this.tv_title = (TextView) this.findViewById(R.id.tv_title);
		this.webView = (WebView) this.findViewById(R.id.region_WebView);
		this.tv_title.setText(this.titleName);
		this.tv_networkState = (TextView)this.findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}

	/** <br/>功能简述: 初始化WebView
	 * <br/>功能详细描述:
	 * <br/>注意:
	 */
	private void initWebView(){
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(false); 
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		// When offline at start, no load is issued and the notice replaces the WebView; tapping
		// the notice goes through onClick, which checks the network again before loading.
		if (!HttpApi.isNetworkAvailable(this)) {
			SimpleHUD.dismiss();
			this.webView.setVisibility(View.GONE);
			this.tv_networkState.setVisibility(View.VISIBLE);
			this.tv_networkState.setText(NETWORK_NOT_USER);
		}else{
			webView.loadUrl(url);
		}
		// Attached whether or not a load was issued, so a later retry from onClick gets the same
		// link routing, loading HUD and timeout handling.
		webView.setWebViewClient(new MyWebViewClient());
		// Pages reach JsInteration as window.control, for example
		// control.voteInfo('{"activeId":"7","votetype":"1"}'); each method takes a single JSON
		// text argument.
		webView.addJavascriptInterface(new JsInteration(), "control");
		
	}
	/**
	 * json转为Map,解析失败返回null
	 * @param jsonStr
	 * @return
	 */
	public static  Map<String, Object> getMapForJson(String jsonStr) {
		JSONObject jsonObject;
		Map<String, Object> map = null;
		// Copies only the top-level keys. Nested objects and arrays stay as JSONObject or
		// JSONArray values, and a JSON null stays as JSONObject.NULL. Malformed text is printed
		// and turned into a null result, while "{}" yields an empty map.
		try {
			jsonObject = new JSONObject(jsonStr);
			Iterator<String> keyIter = jsonObject.keys();
			map = new HashMap<String, Object>();
			while (keyIter.hasNext()) {
				String key = keyIter.next();
				Object value = jsonObject.get(key);
				map.put(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}
	/**
	 * Bridge object exposed to page JavaScript; each method opens one screen. All methods share
	 * the activity's lastTime, so of two calls at most 500 ms apart only the first launches, even
	 * across different methods. For example, a call at 1000 ms passes and sets lastTime to 1000, a
	 * call at 1300 is dropped because 300 is not above 500, and a call at 1501 passes.
	 */
	public class JsInteration{
		//投票
		@JavascriptInterface
		public void voteInfo(String message) {
			Log.v("xf", "voteInfo:"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				//跳转到已发表的投票
				Intent intent = new Intent(RegionActivity.this,PublishedActivity.class);
				// activeId and votetype are cast, not converted, so the page must send them as
				// JSON strings. The other methods use toString, which also accepts numbers: 42
				// becomes "42".
				intent.putExtra("activeId", (String)map.get("activeId"));
				intent.putExtra("type", (String)map.get("votetype"));
				RegionActivity.this.startActivity(intent);
				lastTime =currTime;
			}
		}
		//活动
		@JavascriptInterface
		public void activeInfo(String message) {
			Log.v("xf", "activeInfo"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				//跳转到活动详情
				Intent i = new Intent();
				i.setClass(RegionActivity.this, ContributeActivity.class);
				// The message must carry name, url, inteface and activeId; the key inteface is
				// read as the page sends it and passed on as the menu extra.
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url",  map.get("url").toString());
				i.putExtra("menu", map.get("inteface").toString());
				i.putExtra("activeId", map.get("activeId").toString());
				RegionActivity.this.startActivity(i);
				lastTime =currTime;
			}
		}
		//人口普查详情
		@JavascriptInterface
		public void comResult(String message) {
			Log.v("xf", "comResult:"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				//跳转到详情页
				Intent i = new Intent();
				i.setClass(RegionActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url",  map.get("url").toString());
				RegionActivity.this.startActivity(i);
				lastTime =currTime;
			}
		}
		//照片墙
		@JavascriptInterface
		public void phtoesInfo(String message) {
			Log.v("xf", "phtoesInfo:"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				//跳转到照片墙
				Intent i = new Intent();
				i.setClass(RegionActivity.this, RegionDetailActivity.class);
				// The title is fixed here, so the message only needs a url key.
				i.putExtra("title", "照片墙");
				i.putExtra("url",  map.get("url").toString());
				RegionActivity.this.startActivity(i);
				lastTime =currTime;
			}
		}
		//社区动态
		@JavascriptInterface
		public void dynaInfo(String message) {
			Log.v("xf", "dynaInfo:"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				//跳转到社区动态
				Intent i = new Intent();
				i.setClass(RegionActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// A fixed path suffix is appended to the page's url, so a url ending in /news
				// becomes one ending in /news/version/1; healthKnowledge and activeOrganization
				// append the same suffix.
				i.putExtra("url",  map.get("url").toString()+"/version/1");
				RegionActivity.this.startActivity(i);
				lastTime =currTime;
			}
		}
		//健康问卷
		@JavascriptInterface
		public void healthQuest(String message) {
			Log.v("xf", "healthQuest"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				//跳转到健康问卷
				Intent i = new Intent();
				i.setClass(RegionActivity.this, RegionDetailActivity.class);
				i.putExtra("title",  map.get("name").toString());
				// This method appends /diff/1 instead, so a url ending in /q becomes one ending in
				// /q/diff/1.
				i.putExtra("url",  map.get("url").toString()+"/diff/1");
				RegionActivity.this.startActivity(i);
				lastTime =currTime;				
			}
		}
		//健康知识
		@JavascriptInterface
		public void healthKnowledge(String message) {
			Log.v("xf", "healthKnowledge"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				//跳转到健康知识
				Intent i = new Intent();
				i.setClass(RegionActivity.this, RegionDetailActivity.class);
				i.putExtra("title",  map.get("name").toString());
				i.putExtra("url",  map.get("url").toString()+"/version/1");
				RegionActivity.this.startActivity(i);
				lastTime =currTime;				
			}	
		}
		//积分兑换
		@JavascriptInterface
		public void exchangeIntegration(String message) {
			Log.v("xf", "exchangeIntegration"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				//跳转到积分兑换	
				Intent i = new Intent();
				i.setClass(RegionActivity.this, RegionDetailActivity.class);
				i.putExtra("title",  map.get("name").toString());
				i.putExtra("url",  map.get("url").toString());
				RegionActivity.this.startActivity(i);
				lastTime =currTime;
			}	
		}
		
		//社区封面
		@JavascriptInterface
		public void cover(String message) {
			Log.v("xf", "cover"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				//跳转到社区封面
				Intent i = new Intent();
				i.setClass(RegionActivity.this, RegionDetailActivity.class);
				i.putExtra("title",  map.get("name").toString());
				i.putExtra("url",  map.get("url").toString());
				RegionActivity.this.startActivity(i);
				lastTime =currTime;
			}			
		}
		//活动
		@JavascriptInterface
		public void activeOrganization(String message) {
			Log.v("xf", "activeOrganization"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				//跳转到活动组织
				Intent i = new Intent();
				i.setClass(RegionActivity.this, RegionDetailActivity.class);
				i.putExtra("title",  map.get("name").toString());
				i.putExtra("url",  map.get("url").toString()+"/version/1");	
				RegionActivity.this.startActivity(i);
				lastTime =currTime;
			}		
		}
		
	}
	/**
	 * <br/>功能简述:组件点击事件
	 * <br/>功能详细描述:
	 * <br/>注意:
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			this.finish();
			break;
		case R.id.tv_networkState: //重新加载
			// Retry: the WebView is shown first and reloaded from the starting URL. If the network
			// is still down, the notice comes back with the offline text, which replaces any
			// timeout text.
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if(HttpApi.isNetworkAvailable(this)){
				this.webView.loadUrl(this.url);
			}else{
				this.webView.setVisibility(View.GONE);
				this.tv_networkState.setVisibility(View.VISIBLE);
				this.tv_networkState.setText(NETWORK_NOT_USER);
				tv_networkState.setClickable(true);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 
	 * <br/>类描述:  WebView的webViewClient
	 * <br/>功能详细描述:
	 */
	private class MyWebViewClient extends WebViewClient{
		
		//覆写此方法将同站点的网页链接用自己的webView加载, 其他站点的链接交给浏览器打开
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links are compared with the starting URL by host only, ignoring letter case. A link
			// on the same host returns false and loads in this WebView. Any other host, or a link
			// with no host such as tel:123, goes to another app.
			String host = Uri.parse(url).getHost();
			if (host != null && host.equalsIgnoreCase(Uri.parse(RegionActivity.this.url).getHost())) {
				return false;
			}
			try {
				// Returning true below tells the WebView not to load the link itself. If no app
				// handles the ACTION_VIEW intent, the exception is printed and the tap is consumed
				// anyway.
				RegionActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

		/**
		 * <br/>功能简述:开始加载页面时调用此接口，相当于onPageStart
		 * <br/>功能详细描述:
		 * <br/>注意:
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The HUD and the disabled state last until onPageFinished re-enables the WebView; a
			// timeout in onReceivedError also dismisses the HUD.
			SimpleHUD.showLoadingMessage(RegionActivity.this, R.string.loading, true);
			RegionActivity.this.webView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * <br/>功能简述:加载成功调用此接口，相当于onPageFinished
		 * <br/>功能详细描述:
		 * <br/>注意:
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			RegionActivity.this.webView.setEnabled(true);
		}

		/**
		 * <br/>功能简述:加载异常时调用此接口，相当于onPageError()
		 * <br/>功能详细描述:
		 * <br/>注意:
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
			LogC.v(TAG, "onReceivedError"+errorCode);
			// -8 is WebViewClient.ERROR_TIMEOUT. Only a timeout swaps the WebView for the
			// tap-to-retry notice; other error codes are only logged.
			if(errorCode == -8){ //加载超时
				RegionActivity.this.tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				RegionActivity.this.tv_networkState.setVisibility(View.VISIBLE);
				RegionActivity.this.webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}

	}
}
