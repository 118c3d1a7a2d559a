/*
 * Shows a web page whose address and title come from the launching intent, and lets that page
 * drive native navigation through a JavaScript bridge named control. onCreate reads the extras,
 * builds the title bar, sets up and loads the WebView, then registers a receiver that reloads the
 * same address when a success broadcast arrives. Each bridge method parses its JSON argument into
 * a map and starts another screen, and all of them share one lastTime field as a 500 ms debounce.
 * MyWebViewClient shows a loading HUD while a page loads and swaps the WebView for a tappable
 * retry label on timeout; the same label is used when the network is unavailable.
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
import com.lorrero.dascom.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.ParserUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.view.prefecture.ContributeActivity;
import com.lorrero.dascom.view.prefecture.PublishedActivity;

import java.util.Map;
import com.lorrero.dascom.module_compete.temp4region.activity.FourStairsActivity;

public class ThreeStairsActivity extends Activity implements View.OnClickListener {
	public static final String TAG = ThreeStairsActivity.class.getSimpleName();
	private String titileName;
	private String url;
	private WebView webView;
	private TextView tv_networkState;
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	/**
	 * Time in ms of the last accepted bridge call, shared by every JsInteration method; it starts
	 * at 0, so the first call always passes.
	 */
	private long lastTime;
	/**
	 * Debounce window: a call is accepted only when strictly more than this many ms have passed,
	 * so with lastTime at 1000 a call at 1400 is dropped and one at 1501 goes through.
	 */
	private static final long minintervalTime = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_three_stairs);
		// Adds this screen to the application's activity list, the same list that homepage() later
		// works on through exit().
		LorreroApplication.LorreroApplicationgetInstance().addActivitys(ThreeStairsActivity.this);
		Intent intent = getIntent();
		titileName = intent.getStringExtra("name");
		url = intent.getStringExtra("url");
		initView();
		initWebView();
		//注册广播
		IntentFilter successQuestionFilter = new IntentFilter("successQuestion.Update.Action.ThreeStairsActivity");
		// Registered here and released in onDestroy; the receiver reloads url into webView, so it
		// relies on initWebView having run first.
		registerReceiver(questionBR, successQuestionFilter);
	}

	public void initView() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(titileName);
		ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);
		ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);
		ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);
		// 无网络提示
		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}

	public void initWebView() {
		webView = (WebView) findViewById(R.id.three_webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存
    	webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
		// When offline the page is never loaded; the label shows the offline message and tapping
		// it retries through onClick.
		if (HttpApi.isNetworkAvailable(ThreeStairsActivity.this)) {
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
		webView.setWebViewClient(new MyWebViewClient());
		// Exposes JsInteration to page scripts as window.control, so a page calls for example
		// control.voteInfo(json).
		webView.addJavascriptInterface(new JsInteration(), "control");
	}
	
	private String sucQuestion;
	/**
	 * 广播监听刷新界面
	 */
	BroadcastReceiver questionBR = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("successQuestion.Update.Action.ThreeStairsActivity")) {
                sucQuestion = intent.getStringExtra("datasuc");
                // Only a broadcast whose datasuc extra equals "1" reloads the page; any other
                // value, or none, only logs.
                if ("1".equals(sucQuestion)) {
					webView.loadUrl(url);
                }
                Log.e("lixz", "questionBR:" + TAG + ":" + url);
            }
        }
    };

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(questionBR != null){			
			unregisterReceiver(questionBR);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.tv_networkState:
			// The WebView is shown before the check so a successful retry is visible at once; if
			// still offline the label comes back with the offline message.
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(ThreeStairsActivity.this)) {
				webView.loadUrl(url);
			} else {
				webView.setVisibility(View.GONE);
				tv_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(NETWORK_NOT_USER);
			}
			break;
		}
	}

	/**
	 * Bridge methods called from page JavaScript; each takes a JSON string, is ignored if it
	 * arrives within minintervalTime of the last accepted call from any of these methods, and
	 * otherwise starts a screen with values taken from the parsed map.
	 */
	public class JsInteration {
		@JavascriptInterface
		public void voteInfo(String voteInfo) {
			Log.v("xf", "voteInfo:" + voteInfo);
				long currTime = System.currentTimeMillis();
				if (currTime - lastTime > minintervalTime) {
					// Values are cast to String here, so activeId and votetype must be JSON
					// strings; votetype is passed on under the key type.
					Map<String, Object> map = ParserUtil.getMapForJson(voteInfo);
					Intent intent = new Intent(ThreeStairsActivity.this, PublishedActivity.class);
					intent.putExtra("activeId", (String) map.get("activeId"));
					intent.putExtra("type", (String) map.get("votetype"));
					startActivity(intent);
					lastTime = currTime;
			}
		}



		@JavascriptInterface
		public void activeInfo(String mobilePath) {
			Log.v("xf", "activeInfo" + mobilePath);

			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
			Map<String, Object> map = ParserUtil.getMapForJson(mobilePath);
			Intent i = new Intent();
			i.setClass(ThreeStairsActivity.this, ContributeActivity.class);
			// The JSON must carry name, url, inteface and activeId; each value is turned to text
			// with toString().
			i.putExtra("title", map.get("name").toString());
			i.putExtra("url", map.get("url").toString());
			i.putExtra("menu", map.get("inteface").toString());
			i.putExtra("activeId", map.get("activeId").toString());
			startActivity(i);
				lastTime = currTime;
			}
		}

		@JavascriptInterface
		public void comResult(final String comResult) {

			Log.v("xf", "comResult:" + comResult);
			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(comResult);
				Intent i = new Intent();
				// Opens the target page with its address unchanged, under the name from the JSON.
				i.setClass(ThreeStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime = currTime;
			}

		}
		
		@JavascriptInterface
		public void phtoesInfo(final String phtoesInfo) {

			Log.v("xf", "phtoesInfo:" + phtoesInfo);

			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {

				Map<String, Object> map = ParserUtil.getMapForJson(phtoesInfo);
				Intent i = new Intent();
				i.setClass(ThreeStairsActivity.this, RegionDetailActivity.class);
				// The title is fixed here, so only url is read from the JSON.
				i.putExtra("title", "照片墙");
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime = currTime;
			}

		}

		@JavascriptInterface
		public void dynaInfo(final String dynaInfo) {

			Log.v("xf", "dynaInfo:" + dynaInfo);
			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {

				Map<String, Object> map = ParserUtil.getMapForJson(dynaInfo);
				Intent i = new Intent();
				i.setClass(ThreeStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// A suffix is appended to the page address, so a url of "/club/7" is sent as
				// "/club/7/version/1"; healthKnowledge and activeOrganization append the same
				// suffix.
				i.putExtra("url", map.get("url").toString() + "/version/1");
				startActivity(i);
				lastTime = currTime;
			}

		}

		@JavascriptInterface
		public void healthQuest(final String mobilePath) {
			Log.v("xf", "healthQuest" + mobilePath);
			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(mobilePath);
				Intent i = new Intent();
				i.setClass(ThreeStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// Appends /diff/1 instead and, unlike the other detail launches, names this screen
				// in the fromActivity extra.
				i.putExtra("url", map.get("url").toString() + "/diff/1");
				i.putExtra("fromActivity",TAG);
				startActivity(i);
				lastTime = currTime;
			}
		}

		@JavascriptInterface
		public void healthKnowledge(final String mobilePath) {
			Log.v("xf", "healthKnowledge" + mobilePath);
			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(mobilePath);
				Intent i = new Intent();
				i.setClass(ThreeStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/version/1");
				startActivity(i);
				lastTime = currTime;
			}
		}

		@JavascriptInterface
		public void exchangeIntegration(final String mobilePath) {
			Log.v("xf", "exchangeIntegration" + mobilePath);
			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(mobilePath);
				Intent i = new Intent();
				i.setClass(ThreeStairsActivity.this, RegionDetailActivity.class);
				// The address is passed on unchanged, as in comResult and cover.
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime = currTime;
			}
		}

		// cover
		@JavascriptInterface
		public void cover(final String mobilePath) {
			Log.v("xf", "cover" + mobilePath);
			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(mobilePath);
				Intent i = new Intent();
				i.setClass(ThreeStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime = currTime;
			}
		}

		// activeOrganization
		@JavascriptInterface
		public void activeOrganization(final String mobilePath) {
			Log.v("xf", "activeOrganization" + mobilePath);
			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(mobilePath);
				Intent i = new Intent();
				i.setClass(ThreeStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/version/1");
				startActivity(i);
				lastTime = currTime;
			}
		}

		// Prefecture
		@JavascriptInterface
		public void Prefecture(final String mobilePath) {
			Log.v("xf", "Prefecture" + mobilePath);
			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(mobilePath);
				Intent i = new Intent();
				// Goes one level deeper: the next screen gets the extra keys name and url, the
				// same ones this screen reads in onCreate, with /gversion/1 appended to the
				// address.
				i.setClass(ThreeStairsActivity.this, FourStairsActivity.class);
				i.putExtra("name", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/gversion/1");
				startActivity(i);
				lastTime = currTime;
			}
		}

		//跳转到首页
		@JavascriptInterface
		public void homepage(final String mobilePath) {
			Log.v("xf", "Prefecture" + mobilePath);
			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {
				// The home activity is taken out of the application list before exit() and put
				// back after it, so exit() runs without it in the list; then the
				// com.return.homepage broadcast is sent. The JSON argument is only logged.
				LorreroApplication.LorreroApplicationgetInstance().removeActivitys(HomeActivity.activity);
				LorreroApplication.LorreroApplicationgetInstance().exit();
				LorreroApplication.LorreroApplicationgetInstance().addActivitys(HomeActivity.activity);
				Intent intent = new Intent("com.return.homepage");
				sendBroadcast(intent);
				lastTime = currTime;
			}
		}

		//运营中跳转活动详情
		@JavascriptInterface
		public void jump2ClubActivityDetailActivity(final String mobilePath) {
			Log.v("lixz", "Prefecture:" + mobilePath);
			long currTime = System.currentTimeMillis();
			if ((currTime - lastTime) > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(mobilePath);
				Intent intent = new Intent();
				intent.setClass(ThreeStairsActivity.this, ClubActivityDetailActivity.class);
				// The JSON must carry join, clubaid and url; url is passed on under the key
				// nextPageUrl.
				intent.putExtra("join", map.get("join").toString());
				intent.putExtra("clubaid", map.get("clubaid").toString());
				intent.putExtra("nextPageUrl", map.get("url").toString());
				Log.v("lixz", "join" + map.get("join").toString() + "^^^clubaid" + map.get("clubaid").toString() + "nextPageUrl" + map.get("url").toString());
				startActivity(intent);
				lastTime = currTime;
			}
		}
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Each page start shows the HUD and disables the WebView; onPageFinished dismisses the
			// HUD and enables it again.
			SimpleHUD.showLoadingMessage(ThreeStairsActivity.this,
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
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			LogC.v(TAG, "onReceivedError" + errorCode);
			// -8 is WebViewClient.ERROR_TIMEOUT; only a timeout swaps in the retry label, while
			// other errors are just logged and the WebView stays visible.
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
			if (Utils.openOtherSite(ThreeStairsActivity.this, url, ThreeStairsActivity.this.url)) {
				return true;
			}
			// Links that openOtherSite does not handle stay in this WebView, except an address
			// containing offlineactivity, which is claimed by returning true and so is not loaded
			// at all.
			return !TextUtils.isEmpty(url) && url.contains("offlineactivity");
		}
	}

}
