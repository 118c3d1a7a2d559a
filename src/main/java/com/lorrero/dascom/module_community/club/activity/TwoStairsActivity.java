/*
 * Shows the web page from the starting Intent's "url" extra under a title chosen from several
 * Intent extras, with a tappable retry prompt when the device is offline at start. Links whose URL
 * contains "content" open in a new ThreeStairsActivity instead of loading here. Page script can
 * also open ThreeStairsActivity through the "control" bridge, throttled by the shared lastTime
 * field. A receiver registered in onCreate and unregistered in onDestroy reloads the starting URL
 * on a finished-questions broadcast with datasuc "1". initView must run before initWebView,
 * because the offline branch of initWebView uses tv_networkState.
 */
package com.lorrero.dascom.module_community.club.activity;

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
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ParserUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_community.R;

import java.util.Map;

public class TwoStairsActivity extends Activity implements View.OnClickListener {
	private WebView webView;
	private String titileName;//标题
	private String url;
	private String article;//活动回顾
	private String fromWhere;//用于俱乐部看点 展示WebView
	private TextView tv_networkState;
	public static final String TAG = "TwoStairsActivity";
	/**
	 * From the "activeExplain" extra; the value "activeExplain" selects the activity-introduction
	 * title in initView.
	 */
	private String activeExplain;
	/**
	 * 告诉用户没有联网
	 */
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	/**
	 * 连接超时
	 */
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	/**
	 * Time in milliseconds of the last jump the bridge accepted; it starts at 0, so the first call
	 * always passes.
	 */
	private long lastTime;
	private static final long minintervalTime = 500 ;
	private String sucQuestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp_activity_two_stairs);
		Intent intent = getIntent();
		titileName = intent.getStringExtra("name");
		url = intent.getStringExtra("url");
		article = intent.getStringExtra("article");
		fromWhere = intent.getStringExtra("fromWhere");
		activeExplain = intent.getStringExtra("activeExplain");
		init();
		initView();
		initWebView();

		// This action differs from ThreeStairsActivity's, so each activity reloads only on its own
		// broadcast; it must match the check in onReceive.
		IntentFilter intentFilter = new IntentFilter("successQuestion.Update.Action.TwoStairsActivity");
		registerReceiver(questionBR, intentFilter);//注册当答完所有题发完成的动态广播
	}



	/**
	 * 控制状态栏颜色
	 */
	private void init() {
		int heightStatusBar = StatusBarCompat.getStatusBarHeight(this);//获取状态栏高度
		StatusBarCompat.compat(this, 0);//设置状态栏高度
		TextView tv = (TextView) findViewById(R.id.tv_status_bar);//虚拟状态栏由这个View绘制，因此需要重新设置下它的高度
		// The cast requires tv_status_bar to sit directly inside a RelativeLayout, otherwise it
		// throws ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = heightStatusBar;
		tv.setLayoutParams(params);
	}

	private void initView(){
		TextView title=(TextView)findViewById(R.id.tv_title);//标题
		// The checks run in this order and the first match wins. Example: article "article"
		// together with fromWhere "ClubAreaDetailActivity" still shows the review title.
		if ("article".equals(article)){
			title.setText("活动回顾");//这里是二级详情回顾，用以区分三级显示标题。
		}else if ("activeExplain".equals(activeExplain)){//设置标题内容为"活动介绍"
			title.setText("活动介绍");
		}else if("ClubAreaDetailActivity".equals(fromWhere)){
			title.setText("场地位置");
		}else if("ClubCollectionDetailActivity".equals(fromWhere)){
			// Collection details show an empty title instead of the name extra.
			title.setText("");
		}else{
			title.setText(titileName);
		}
		ImageView iv_communicate=(ImageView)findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);
		ImageView iv_right=(ImageView)findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);
		ImageView iv_left=(ImageView)findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);

		tv_networkState = (TextView) findViewById(R.id.tv_networkState);//网络状态
		tv_networkState.setOnClickListener(this);
	}


	private void initWebView(){
		webView = (WebView) findViewById(R.id.two_WebView);
		WebSettings settings  = webView.getSettings();
		settings.setJavaScriptEnabled(true);//支持js
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);//启用内置缩放控件
		settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放

		settings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置webView缓存
		settings.setDomStorageEnabled(true);// 开启DOM storage API 功能
		// When offline the URL is not loaded, but the client and bridge below are still attached,
		// so a retry from onClick uses them.
		if (NetworkUtils.isConnected()){
			webView.loadUrl(url);
		}else{
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
		// This client hides the loading HUD when a page finishes or fails, for any error code,
		// without showing the retry prompt, so a failed load leaves the WebView visible.
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				//加载完成时，隐藏ProgressDialog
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
				// The match is a plain substring test anywhere in the URL, so a path or query
				// containing "content" also qualifies. The new activity gets the URL and a
				// "content" marker extra, but no "name" extra.
				if (!TextUtils.isEmpty(url) && (url.contains("content"))){
					Intent intent = new Intent(TwoStairsActivity.this,ThreeStairsActivity.class);
					intent.putExtra("content", "content");
					intent.putExtra("url", url);
					startActivity(intent);
					// Returning true keeps this page in place while the new activity opens.
					return true;
				}else {

					return false;
				}
			}
		});

		// Page script calls control.Prefecture(json); only methods annotated with
		// @JavascriptInterface are reachable from the page.
		webView.addJavascriptInterface(new JsInteration(), "control");//添加js控制,control是关键字，唯一标识

		WebChromeClient mWebChromeClient = new WebChromeClient();
		webView.setWebChromeClient(mWebChromeClient);
		StatService.trackWebView(this,webView,mWebChromeClient);//百度统计
	}
	public class JsInteration {
		//场地位置
		@JavascriptInterface
		public void Prefecture(String data) {
			Log.v("xf", "Prefecture" + data);
			//网页点击两次,会跳两次场地位置页面,在这里添加限制解决此问题.
			long currentTime = System.currentTimeMillis();
			// Example: with lastTime 2000, a call at 2400 gives 400, which is not over 500, so it
			// is ignored; a call at 2600 opens the page and sets lastTime to 2600.
			if((currentTime - lastTime) > minintervalTime){
				// data must be a JSON object with name and url keys; name becomes the next page's
				// title.
				Map<String, Object> map = ParserUtil.getMapForJson(data);
				Intent intent = new Intent();
				intent.setClass(TwoStairsActivity.this, ThreeStairsActivity.class);
				intent.putExtra("name", map.get("name").toString());
				// A fixed path suffix is appended to the url value before it is handed to
				// ThreeStairsActivity.
				intent.putExtra("url", map.get("url").toString() + "/gversion/5.0.0");
				startActivity(intent);
				lastTime = currentTime;
			}
		}
	}
	/**
	 * Shows the HUD and disables the WebView while a page loads, then turns a timeout into the
	 * retry prompt.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			SimpleHUD.showLoadingMessage(TwoStairsActivity.this, R.string.loading, true);//加载页面
			webView.setEnabled(false);// 加载网页时禁用WebView
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			webView.setEnabled(true);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// -8 is WebViewClient.ERROR_TIMEOUT; other error codes leave the view as it is.
			if(errorCode == -8){//加载超时
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);//请点击重试
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}
	}

	@Override
	protected void onDestroy() {
		if(questionBR != null){
			// Pairs with the registerReceiver call in onCreate.
			unregisterReceiver(questionBR);
		}
		super.onDestroy();
	}

	BroadcastReceiver questionBR = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals("successQuestion.Update.Action.TwoStairsActivity")){
				sucQuestion = intent.getStringExtra("datasuc");
				// Any other value, including a missing extra, only logs; a match reloads the
				// starting URL, not the current page.
				if("1".equals(sucQuestion)){
					webView.loadUrl(url);//刷新页面
				}
				Log.e("lixz", "questionBR:"+TAG+":"+url);
			}
		}
	};

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_networkState){//点此重试
			// The WebView is shown before the connection check and hidden again if the device is
			// still offline, and a retry always reloads the starting URL.
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (NetworkUtils.isConnected()){
				webView.loadUrl(url);
			}else{
				webView.setVisibility(View.GONE);
				tv_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(NETWORK_NOT_USER);
			}
		}else if (id == R.id.iv_left){
			finish();
		}
	}
}
