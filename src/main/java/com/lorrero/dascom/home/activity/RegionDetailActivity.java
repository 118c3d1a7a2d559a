/*
 * Shows a secondary page in a WebView, using the title, url, fromActivity and type extras of the
 * launching Intent. onCreate runs initUI to read the extras and bind the header, then initWebView
 * to configure the WebView and attach the JavaScript bridge and client. Last, updateWebContent
 * loads the URL or shows an offline notice. Through the name "control", page JavaScript can open
 * an article, open another instance of this activity, or report a finished questionnaire as a
 * broadcast. type selects the page name reported to StatService on resume and pause, and onDestroy
 * releases the WebView.
 */
package com.lorrero.dascom.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.view.prefecture.ArticleDetailActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * <br/>类名: RegionDetailActivity
 * <br/>类描述: 社区-二级界面
 */
public class RegionDetailActivity extends RootActivity implements View.OnClickListener {
	
	private ImageView back;
	private String title;
	/**
	 * Never null after initUI. It is the host reference for link routing in xWebViewClientent and
	 * the URL reloaded on retry.
	 */
	private String url = "";
	/**
	 * Suffix of the broadcast action sent by successQuestion; read from the fromActivity extra and
	 * may be null.
	 */
	private String fromActivity;
	/**
	 * Picks the StatService page name in onResume and onPause; a null or unknown value reports
	 * nothing.
	 */
	private String type;
	private WebView mWebView;
	private TextView tv_title; 
	//
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	private TextView tv_networkState;
	//
	private long lastTime =0;
	private static final long minintervalTime = 500;
	/**
	 * Last datasuc value received by successQuestion, kept as text.
	 */
	private String sucQuestion;
	//
	public static final String TAG = RegionDetailActivity.class.getSimpleName();
	
	/**
	 * <br/>功能简述:初始化相关信息
	 * <br/>功能详细描述:
	 * <br/>注意:
	 * @see Activity#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_head_and_webview);
		//初始化组件UI
		this.initUI();
		//初始化WebView
		this.initWebView();
		//更新WebView内容
		this.updateWebContent();
	}
	
	/**
	 * <br/>功能简述:统计进入
	 * <br/>功能详细描述:
	 * <br/>注意:
	 * @see Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		// A null type is mapped to the empty string because switching on a null String throws
		// NullPointerException. The cases must match those in onPause, so that each onPageStart
		// has an onPageEnd under the same name.
		switch (type == null ? "" : type) {
		case "broadcast":
			StatService.onPageStart(this,"播报详情页");
			break;
		case "healthyknowledge":
			StatService.onPageStart(this,"健康知识文章详情页");
			break;
		case "photowall":
			StatService.onPageStart(this,"照片墙详情页");
			break;
		default:
			break;
		}
	}
	
	/**
	 * <br/>功能简述:统计退出
	 * <br/>功能详细描述:
	 * <br/>注意:
	 * @see Activity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		switch (type == null ? "" : type) {
		case "broadcast":
			StatService.onPageEnd(this,"播报详情页");
			break;
		case "healthyknowledge":
			StatService.onPageEnd(this,"健康知识文章详情页");
			break;
		case "photowall":
			StatService.onPageEnd(this,"照片墙详情页");
			break;
		default:
			break;
		}
	}
	
	/**
	 * <br/>功能简述:初始化组件UI
	 * <br/>功能详细描述:
	 * <br/>注意:
	 */
	private void initUI(){
		Intent intent = this.getIntent();
		// Prefixing with the empty string keeps title and url from being null. A missing extra
		// becomes the text null, which is not empty, so updateWebContent still loads it.
		this.title = "" + intent.getStringExtra("title");
		this.url = "" + intent.getStringExtra("url");
		this.fromActivity = intent.getStringExtra("fromActivity");
		this.type = intent.getStringExtra("type");
		back = (ImageView)this.findViewById(R.id.back);
		back.setOnClickListener(this);
		tv_title = (TextView) this.findViewById(R.id.title);
		tv_title.setText(this.title);
		tv_networkState = (TextView)this.findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}
	
	/**
	 * <br/>功能简述: 初始化WebView
	 * <br/>功能详细描述:
	 * <br/>注意:
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" })
	private void initWebView(){
		//设置WebView
		mWebView = (WebView) this.findViewById(R.id.wv_webView);
		WebSettings ws = mWebView.getSettings(); 
		mWebView.setHorizontalScrollBarEnabled(false); //水平不显示滚动条
		mWebView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		
		ws.setBuiltInZoomControls(true); //支持缩放,默认false，不支持
		ws.setSupportZoom(false);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		// LOAD_NO_CACHE fetches each page from the network instead of the cache, unlike the
		// LOAD_DEFAULT mode used by RegionActivity.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setSavePassword(true);  
		ws.setSaveFormData(true);	 
		
		ws.setJavaScriptEnabled(true);  
		ws.setGeolocationEnabled(true); //启用地理定位
		// Geolocation data is kept in the app-private directory returned by getDir("database"),
		// which the platform creates if it does not exist.
		ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());  //设置定位的数据库路径
		ws.setDomStorageEnabled(true);
		// 设置WebView与网页交互实现
		mWebView.addJavascriptInterface(new JsInteration(), "control");
		if (mWebView != null) {
			mWebView.setWebChromeClient(new WebChromeClient());  
			mWebView.setWebViewClient(new xWebViewClientent());
		}
	}
	
	/**
	 * <br/>功能简述: 更新WebView内容
	 * <br/>功能详细描述:
	 * <br/>注意:
	 */
	public void updateWebContent() {
		if (HttpApi.isNetworkAvailable(this)) {
			// Only an empty url skips the load; in that case no notice is shown and the WebView
			// stays blank.
			if (!"".equals(this.url)) {
				mWebView.loadUrl(url);
			}
		} else {
			SimpleHUD.dismiss();
			this.mWebView.setVisibility(View.GONE);
			this.tv_networkState.setVisibility(View.VISIBLE);
			this.tv_networkState.setText(NETWORK_NOT_USER);
		}
	}
	
	/**
	 * <br/>功能简述:组件点击事件
	 * <br/>功能详细描述:
	 * <br/>注意:
	 * @see View.OnClickListener#onClick(View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.tv_networkState: //重新加载
			// Retry shows the WebView and reloads url. If the network is still down, the notice
			// returns with the offline text.
			this.tv_networkState.setVisibility(View.GONE);
			this.mWebView.setVisibility(View.VISIBLE);
			if(HttpApi.isNetworkAvailable(this)){
				this.mWebView.loadUrl(this.url);
			}else{
				this.mWebView.setVisibility(View.GONE);
				this.tv_networkState.setVisibility(View.VISIBLE);
				this.tv_networkState.setText(NETWORK_NOT_USER);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * <br/>功能简述: 释放WebView
	 * <br/>功能详细描述:
	 * <br/>注意:
	 * @see Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the WebView once the activity is finished; the null check covers the case where
		// the field was never set.
		if (mWebView != null) {
			mWebView.destroy();
			mWebView = null;
		}
	}
	
	/**
	 * <br/>功能简述:将json转为Map,解析失败返回null
	 * <br/>功能详细描述:
	 * <br/>注意:
	 * @param jsonStr
	 * @return
	 */
	public static Map<String, Object> getMapForJson(String jsonStr) {
		JSONObject jsonObject;
		Map<String, Object> map = null;
		try {
			// Same conversion as in RegionActivity: only top-level keys are copied, nested values
			// stay as org.json objects, and any parse failure is printed and returned as null.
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
	 * 
	 * <br/>功能简述:WebView与网页交互实现类
	 * <br/>功能详细描述:
	 */
	public class JsInteration{
		/**
		 * <br/>功能简述:文章详情
		 * <br/>功能详细描述:
		 * <br/>注意:
		 */
		@JavascriptInterface
		public void articleDetail(String message) {
			Log.v("xf", "articleDetail:"+message);
			// Same 500 ms debounce as in RegionActivity, using this activity's own lastTime shared
			// by the three bridge methods. The message must be a JSON object with a url key.
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				Intent i = new Intent();
				i.setClass(RegionDetailActivity.this, ArticleDetailActivity.class);
				// The article screen reuses this page's own title rather than one taken from the
				// message.
				i.putExtra("title", title);
				i.putExtra("url",  map.get("url").toString());	
				RegionDetailActivity.this.startActivity(i);
				lastTime =currTime;
			}
		}
		
		/**
		 * <br/>功能简述:健康问卷
		 * <br/>功能详细描述:
		 * <br/>注意:
		 */
		@JavascriptInterface
		public void healthQuest(String message) {
			Log.v("xf", "healthQuest"+message);
			//防止短时间内重复触发
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(message);
				Intent i = new Intent();
				// Opens a new instance of this same activity with /diff/1 appended to the
				// message's url. No type or fromActivity extra is passed, so that instance reports
				// no statistics page.
				i.setClass(RegionDetailActivity.this, RegionDetailActivity.class);
				i.putExtra("title",  map.get("name").toString());
				i.putExtra("url",  map.get("url").toString()+"/diff/1");	
				RegionDetailActivity.this.startActivity(i);
				lastTime =currTime;				
			}
		}
		
		/**
		 * <br/>功能简述:成功之星问卷结束返回键监听
		 * <br/>功能详细描述:
		 * <br/>注意:
		 */
		@JavascriptInterface
		public void successQuestion(String options) {
			Log.e("lixz", "optionsFromRD:"+options);
			long currTime = System.currentTimeMillis();
			if(currTime-lastTime>minintervalTime){
				Map<String, Object> map = getMapForJson(options);
				// Unparsable input or a missing datasuc returns before lastTime is updated, so
				// such calls do not start the 500 ms window.
				if (map == null || map.get("datasuc") == null) {
					return;
				}
				sucQuestion = map.get("datasuc").toString();
				// toString lets both the number 1 and the text "1" match; any other value is
				// stored but nothing is sent.
				if("1".equals(sucQuestion)){
					Intent it = new Intent();
					it.putExtra("datasuc", sucQuestion);
					// The action ends with fromActivity, so a receiver must register for the same
					// suffix. A fromActivity of Home gives successQuestion.Update.Action.Home, and
					// a missing extra gives the suffix null.
					it.setAction("successQuestion.Update.Action." + fromActivity);
					sendBroadcast(it);
				}
				Log.e("lixz", "datasuc:" + sucQuestion);
				lastTime =currTime;
			}
		}
		
	}
	/** 
	 * <br/>类描述: WebView资源加载时监听设置实现类
	 * <br/>功能详细描述:
	 */
	private class xWebViewClientent extends WebViewClient {
		
		//覆写此方法将同站点的网页链接用自己的webView加载, 其他站点的链接交给浏览器打开
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			String host = Uri.parse(url).getHost();
			// Same host rule as in RegionActivity. Same-host links, in any letter case, stay here;
			// anything else, including links with no host, goes to another app and is consumed
			// even if no app can open it.
			if (host != null && host.equalsIgnoreCase(Uri.parse(RegionDetailActivity.this.url).getHost())) {
				return false;
			}
			try {
				RegionDetailActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			SimpleHUD.dismiss();
			RegionDetailActivity.this.mWebView.setEnabled(true);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			SimpleHUD.showLoadingMessage(RegionDetailActivity.this,
					R.string.loading, true);
			// The WebView stays disabled until onPageFinished re-enables it; the HUD is dismissed
			// there or on a timeout.
			RegionDetailActivity.this.mWebView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}
		
		/**
		 * <br/>功能简述: 加载异常时调用此接口
		 * <br/>功能详细描述:
		 * <br/>注意:
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description,String failingUrl){
			super.onReceivedError(view, errorCode, description, failingUrl);
			Log.e("lixz", "onReceivedError" + errorCode);
			// -8 is WebViewClient.ERROR_TIMEOUT. Only then is view, which is mWebView here, hidden
			// behind the tap-to-retry notice; other error codes are only logged.
			if(errorCode == -8){ //加载超时
				RegionDetailActivity.this.tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				RegionDetailActivity.this.tv_networkState.setVisibility(View.VISIBLE);
				view.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}
	}
}
