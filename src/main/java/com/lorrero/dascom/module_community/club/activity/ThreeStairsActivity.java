/*
 * Shows the web page named by the starting Intent's "url" extra under the "name" extra as title.
 * When the device is offline at start or a load times out, a tappable prompt takes the WebView's
 * place. Page script reaches the activity through the "control" bridge, whose one method parses a
 * JSON string and opens ClubActivityDetailActivity, throttled by the shared lastTime field. A
 * receiver registered in onCreate and unregistered in onDestroy reloads the starting URL when a
 * finished-questions broadcast carries datasuc "1". initView must run before initWebView, because
 * the offline branch of initWebView uses tv_networkState.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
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

public class ThreeStairsActivity extends Activity implements View.OnClickListener {
	private WebView webView;
	private String titileName;
	/**
	 * Starting page URL from the "url" extra, or null when that extra is absent; retries,
	 * broadcasts and the host check in MyWebViewClient all reuse it.
	 */
	private String url;
	private TextView tv_networkState;
	public static final String TAG = "ThreeStairsActivity";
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
	/**
	 * Last datasuc value received by questionBR; only "1" triggers a reload.
	 */
	private String sucQuestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp_activity_three_stairs);
		Intent intent = getIntent();
		titileName = intent.getStringExtra("name");
		url = intent.getStringExtra("url");
		init();
		initView();
		initWebView();


		// This action string must match the one tested in questionBR.onReceive, or the reload
		// never happens.
		IntentFilter intentFilter = new IntentFilter("successQuestion.Update.Action.ThreeStairsActivity");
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

	public void initView(){
		TextView title=(TextView)findViewById(R.id.tv_title);
		title.setText(titileName);
		ImageView iv_communicate=(ImageView)findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);
		ImageView iv_right=(ImageView)findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);
		ImageView iv_left=(ImageView)findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);

		tv_networkState = (TextView) findViewById(R.id.tv_networkState);//网络状态
		tv_networkState.setOnClickListener(this);
	}


	public void initWebView(){
		webView = (WebView) findViewById(R.id.three_webView);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);//支持js
		settings.setAllowFileAccess(false);
		settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放

		settings.setBuiltInZoomControls(true);//启用内置缩放控件

		settings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置webView缓存
		settings.setDomStorageEnabled(true);// 开启DOM storage API 功能
		// When offline the URL is not loaded at all, but the clients below are still attached, so
		// a later retry from onClick uses them.
		if (NetworkUtils.isConnected()){
			webView.loadUrl(url);
		}else{
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
		webView.setWebViewClient(new MyWebViewClient());
		// Page script calls control.jump2ClubActivityDetailActivity(json); only methods annotated
		// with @JavascriptInterface are reachable from the page.
		webView.addJavascriptInterface(new JsInteration(), "control");//添加js控制,control是关键字，唯一标识
		WebChromeClient mWebChromeClient = new WebChromeClient();
		webView.setWebChromeClient(mWebChromeClient);
		StatService.trackWebView(this,webView,mWebChromeClient);//百度统计
	}
	public class JsInteration {

		@JavascriptInterface
		public void jump2ClubActivityDetailActivity(String data) {
			//网页点击两次,会跳两次俱乐部活动详情页面,在这里添加限制解决此问题.
			long currentTime = System.currentTimeMillis();
			// Example: with lastTime 1000, a call at 1300 gives 300, which is not over 500, so it
			// is ignored; a call at 1600 gives 600, opens the page and sets lastTime to 1600.
			// Ignored calls leave lastTime unchanged.
			if((currentTime - lastTime) > minintervalTime){
				// data must be a JSON object with join, clubaid and url keys; each value is passed
				// on through toString().
				Map<String, Object> map = ParserUtil.getMapForJson(data);
				Intent intent = new Intent();
				intent.setClass(ThreeStairsActivity.this, ClubActivityDetailActivity.class);
				intent.putExtra("join", map.get("join").toString());
				intent.putExtra("clubaid", map.get("clubaid").toString());
				intent.putExtra("nextPageUrl", map.get("url").toString());
				startActivity(intent);
				lastTime = currentTime;
			}
		}
	}
	private class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			SimpleHUD.showLoadingMessage(ThreeStairsActivity.this, R.string.loading, true);//加载页面
			// The WebView stays disabled from here until onPageFinished turns it back on.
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
			// Links containing "offlineactivity" are swallowed: returning true stops the WebView
			// from navigating, and nothing else handles them. Links to another host open in an
			// external app; all other links load in this WebView.
			if (!TextUtils.isEmpty(url) && (url.contains("offlineactivity"))){
				return true;
			}
			String linkHost = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
			String startHost = ThreeStairsActivity.this.url == null ? null : Uri.parse(ThreeStairsActivity.this.url).getHost();
			if (linkHost != null && !linkHost.equalsIgnoreCase(startHost)){
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					Log.e(TAG, "no app for " + url);
				}
				return true;
			}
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
			if(action.equals("successQuestion.Update.Action.ThreeStairsActivity")){
				sucQuestion = intent.getStringExtra("datasuc");
				// Any other value, including a missing extra, only logs.
				if("1".equals(sucQuestion)){
					// This reloads the starting URL, not whatever page the WebView has navigated
					// to since.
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
			// still offline. A timeout prompt then turns into the offline prompt.
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (NetworkUtils.isConnected()){
				// A retry always reloads the starting URL, not the page that failed.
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
