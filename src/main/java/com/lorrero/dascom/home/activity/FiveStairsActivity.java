/*
 * Shows a web page named by the "url" intent extra in a WebView, titled with the "name" extra, and
 * lets that page's JavaScript open other screens through a bridge object called "control". Links
 * to the start page's host stay in the WebView, and any other link goes to the system. A loading
 * HUD covers each page load, and a clickable text view shows the no-network or timeout message and
 * reloads the page when tapped. A broadcast whose "datasuc" extra is "1" also reloads the start
 * page. All bridge methods share one timestamp, so calls that come less than 500 ms after the last
 * accepted one are dropped.
 */
package com.lorrero.dascom.home.activity;

import android.annotation.SuppressLint;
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

public class FiveStairsActivity extends Activity implements View.OnClickListener {
	private WebView webView;

	public final static String TAG = FiveStairsActivity.class.getSimpleName();

	/**
	 * Both are read once in onCreate; url is reused by every reload and as the host reference in
	 * shouldOverrideUrlLoading.
	 */
	private String url, titileName;

	/**
	 * Serves both as the error message and as the retry button; onClick reloads when it is tapped.
	 */
	private TextView tv_networkState;

	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	
	// Time of the last handled JS call, used to ignore rapid repeated calls
	private long lastTime;
	/**
	 * Milliseconds; the test is strict, so a call 300 ms or exactly 500 ms after the last accepted
	 * one is ignored, while one 501 ms after runs.
	 */
	private final static long minintervalTime = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_five_stairs);

		// Adds this activity to the application's activity list, which homepage() later acts on
		// through exit().
		LorreroApplication.LorreroApplicationgetInstance().addActivitys(FiveStairsActivity.this);
		Intent intent = this.getIntent();
		titileName = intent.getStringExtra("name");
		url = intent.getStringExtra("url");

		// initView must run first, because the offline branch of initWebView writes to
		// tv_networkState, which initView assigns.
		initView();
		initWebView();
		// The action string must match the one tested in questionBR.onReceive exactly; the
		// receiver is unregistered in onDestroy.
		IntentFilter successQuestionFilter = new IntentFilter(
				"successQuestion.Update.Action.FiveStairsActivity");
		registerReceiver(questionBR, successQuestionFilter);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (WebView) this.findViewById(R.id.five_WebView);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDomStorageEnabled(true);
		// When offline, nothing is loaded: the HUD is dismissed and the message replaces the
		// WebView until the user taps it to retry.
		if (HttpApi.isNetworkAvailable(this)) {
			webView.loadUrl(url);
		} else {

			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
			tv_networkState.setClickable(true);
		}
		webView.setWebViewClient(new MyWebViewClient());
		// Page scripts reach each @JavascriptInterface method of JsInteration as
		// control.methodName(jsonString).
		webView.addJavascriptInterface(new JsInteration(), "control");
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			SimpleHUD.showLoadingMessage(FiveStairsActivity.this,
					R.string.loading, true);
			// The WebView ignores input from page start until onPageFinished enables it again and
			// dismisses the HUD.
			webView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			webView.setEnabled(true);
		};

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			LogC.v(TAG, "onReceivedError" + errorCode);
			// -8 is WebViewClient.ERROR_TIMEOUT
			if (errorCode == -8) {
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A link whose host equals the start page's host, ignoring case, returns false, so the
			// WebView loads it itself. A link on another host, or one with no host such as a
			// mailto: URI, is sent to ACTION_VIEW, and true stops the WebView from loading it.
			String host = Uri.parse(url).getHost();
			// If url is null, startHost is null and equalsIgnoreCase fails, so every link goes to
			// the system.
			String startHost = FiveStairsActivity.this.url == null ? null
					: Uri.parse(FiveStairsActivity.this.url).getHost();
			if (host == null || !host.equalsIgnoreCase(startHost)) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					LogC.v(TAG, "no activity for " + url);
				}
				return true;
			}
			return false;
		}

	}

	private void initView() {
		TextView tv_title = (TextView) this.findViewById(R.id.tv_title);
		tv_title.setText(titileName);
		ImageView iv_communicate = (ImageView) this
				.findViewById(R.id.iv_communicate);
		iv_communicate.setVisibility(View.GONE);
		ImageView iv_right = (ImageView) this.findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);
		// The left icon closes the screen, and the two other header icons are hidden.
		ImageView iv_left = (ImageView) this.findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);
		tv_networkState = (TextView) this.findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (questionBR != null) {
			unregisterReceiver(questionBR);
		}
	}

	/**
	 * Keeps the "datasuc" extra in sucQuestion. Only the value "1" reloads the start url; a
	 * missing extra or any other value leaves the page as it is.
	 */
	BroadcastReceiver questionBR = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent
					.getAction()
					.equals("successQuestion.Update.Action.FiveStairsActivity")) {
				sucQuestion = intent.getStringExtra("datasuc");
				// A constant-first comparison also holds when the extra is absent and sucQuestion
				// is null.
				if ("1".equals(sucQuestion)) {
					webView.loadUrl(url);
				}
				Log.e("lixz", "questionBR:FiveStairsActivity:" + url);
			}

		};
	};

	private String sucQuestion;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		// Retry: shows the WebView and reloads it if the network is up, or else puts the message
		// back. The case then falls through to default, which only breaks.
		case R.id.tv_networkState:

			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(this)) {
				webView.loadUrl(url);
			} else {
				webView.setVisibility(View.GONE);
				tv_networkState.setText(NETWORK_NOT_USER);
				tv_networkState.setVisibility(View.VISIBLE);
			}
		default:
			break;
		}

	}

	/**
	 * Each method logs its argument and drops calls within minintervalTime of the last accepted
	 * call by any method, since lastTime is shared. Otherwise it parses the JSON string with
	 * ParserUtil, starts a screen with extras taken from the map, and only then records the time.
	 */
	public class JsInteration {

		@JavascriptInterface
		public void voteInfo(String s) {
			Log.v("xf", "voteInfo:" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				Intent intent = new Intent(FiveStairsActivity.this, PublishedActivity.class);
				// These casts need the "activeId" and "votetype" map values to be Strings; an
				// absent key just puts a null extra.
				intent.putExtra("activeId", (String)map.get("activeId"));
				intent.putExtra("type", (String)map.get("votetype"));
				FiveStairsActivity.this.startActivity(intent);
				lastTime = current_time;
			}
		}

		@JavascriptInterface
		public void activeInfo(String s) {
			Log.v("xf", "activeInfo" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				Intent i = new Intent();
				i.setClass(FiveStairsActivity.this,
						ContributeActivity.class);
				// Map.get returns null for an absent key, so JSON lacking any of these four keys
				// throws on toString before startActivity, and lastTime is left unchanged.
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				// The JSON key "inteface" is passed on under the extra name "menu".
				i.putExtra("menu", map.get("inteface").toString());
				i.putExtra("activeId", map.get("activeId").toString());
				FiveStairsActivity.this.startActivity(i);
				lastTime = current_time;
			}
		}

		@JavascriptInterface
		public void comResult(String s) {
			Log.v("xf", "comResult:" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				Intent i = new Intent();
				i.setClass(FiveStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				FiveStairsActivity.this.startActivity(i);
				lastTime = current_time;
			}
		}

		@JavascriptInterface
		public void phtoesInfo(String s) {
			Log.v("xf", "phtoesInfo:" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				Intent i = new Intent();
				i.setClass(FiveStairsActivity.this, RegionDetailActivity.class);
				// The title is a fixed literal here; only the url comes from the JSON.
				i.putExtra("title", "照片墙");
				i.putExtra("url", map.get("url").toString());
				FiveStairsActivity.this.startActivity(i);
				lastTime = current_time;
			}
		}

		@JavascriptInterface
		public void dynaInfo(String s) {
			Log.v("xf", "dynaInfo:" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				
				Intent i = new Intent();
				i.setClass(FiveStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// The suffix is added to the page's url, so a url ending in "/a" is opened as
				// "/a/version/1".
				i.putExtra("url", map.get("url").toString() + "/version/1");
				FiveStairsActivity.this.startActivity(i);
				lastTime = current_time;
			}

		}

		@JavascriptInterface
		public void healthQuest(String s) {
			Log.v("xf", "healthQuest" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				Intent i = new Intent();
				i.setClass(FiveStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				// Unlike its sibling methods, this one adds the "/diff/1" suffix and a
				// "fromActivity" extra naming this screen.
				i.putExtra("url", map.get("url").toString() + "/diff/1");
				i.putExtra("fromActivity", "FiveStairsActivity");
				FiveStairsActivity.this.startActivity(i);
				lastTime = current_time;
			}
		}

		@JavascriptInterface
		public void healthKnowledge(String s) {
			Log.v("xf", "healthKnowledge" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				Intent i = new Intent();
				i.setClass(FiveStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/version/1");
				FiveStairsActivity.this.startActivity(i);
				lastTime = current_time;
			}
		}

		@JavascriptInterface
		public void exchangeIntegration(String s) {
			Log.v("xf", "exchangeIntegration" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				Intent i = new Intent();
				i.setClass(FiveStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				FiveStairsActivity.this.startActivity(i);
				lastTime = current_time;
			}
		}

		@JavascriptInterface
		public void cover(String s) {
			Log.v("xf", "cover" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				Intent i = new Intent();
				i.setClass(FiveStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				FiveStairsActivity.this.startActivity(i);
				lastTime = current_time;
			}
		}

		@JavascriptInterface
		public void activeOrganization(String s) {
			Log.v("xf", "activeOrganization" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				Intent i = new Intent();
				i.setClass(FiveStairsActivity.this, RegionDetailActivity.class);
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/version/1");
				FiveStairsActivity.this.startActivity(i);
				lastTime = current_time;
			}
		}

		@JavascriptInterface
		public void Prefecture(String s) {
			Log.v("xf", "Prefecture" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(s);
				Intent i = new Intent();
				// Opens SixStairsActivity with the same "name" and "url" extra keys this activity
				// reads in onCreate, with "/gversion/1" added to the url.
				i.setClass(FiveStairsActivity.this, SixStairsActivity.class);
				i.putExtra("name", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/gversion/1");
				FiveStairsActivity.this.startActivity(i);
				lastTime = current_time;
			}
		}

		@JavascriptInterface
		public void homepage(String s) {
			Log.v("xf", "Prefecture" + s);
			long current_time = System.currentTimeMillis();
			if (current_time - lastTime > minintervalTime) {
				// exit() is called while HomeActivity.activity is out of the application's list,
				// which gets it back afterwards; the "com.return.homepage" broadcast is sent after
				// that.
				LorreroApplication.LorreroApplicationgetInstance().removeActivitys(HomeActivity.activity);
				LorreroApplication.LorreroApplicationgetInstance().exit();
				LorreroApplication.LorreroApplicationgetInstance().addActivitys(HomeActivity.activity);
				Intent intent = new Intent("com.return.homepage");
				FiveStairsActivity.this.sendBroadcast(intent);
				lastTime = current_time;
			}
		}

	}

}
