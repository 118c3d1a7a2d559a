/*
 * Shows a web page in a WebView, loaded from the "url" extra under the "name" extra as title, and
 * lets that page's JavaScript open native screens through a bridge object. Each bridge method
 * parses a JSON string into a map, copies chosen values into an Intent, and starts the next
 * activity. All bridge methods share one timestamp, so together they accept at most one call per
 * 500 ms. The WebView client shows a loading overlay while a page loads, swaps in a retry message
 * on timeout, and hands links to other hosts to external apps. A broadcast reloads the page after
 * a questionnaire succeeds.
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

/*
 * 七楼，在此界面加载活动网页
 */
public class SevenStairsActivity extends Activity implements
		View.OnClickListener {
	public static final String TAG = SevenStairsActivity.class.getSimpleName();
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";

	/**
	 * Page title from the "name" extra; it may be null if the extra is absent.
	 */
	private String titileName;
	/**
	 * Start address; it is loaded again on retry and after a questionnaire, and its host decides
	 * which links stay inside the WebView.
	 */
	private String url;
	private WebView webView;
	/**
	 * Text shown in place of the WebView when offline or after a timeout; tapping it retries.
	 */
	private TextView tv_networkState;

	/**
	 * Last "datasuc" value from the questionnaire broadcast; only "1" triggers a reload.
	 */
	private String sucQuestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_senven_stairs);
		// Adds this instance to the application-wide activity list, which homepage() later clears
		// through exit().
		LorreroApplication.LorreroApplicationgetInstance().addActivitys(this);
		Intent intent = getIntent();
		titileName = intent.getStringExtra("name");
		url = intent.getStringExtra("url");
		// initView must run before initWebView, because the offline branch of initWebView writes
		// to tv_networkState, which initView looks up.
		initView();
		initWebView();
		// 注册调查问卷广播
		IntentFilter successQuestionFilter = new IntentFilter(
				"successQuestion.Update.Action.SevenStairsActivity");
		// Paired with unregisterReceiver in onDestroy; the action string must match the one tested
		// in questionBR.
		registerReceiver(questionBR, successQuestionFilter);

	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.seven_WebView);
		// 获取webView的一些设置
		WebSettings settings = webView.getSettings();
		// 支持运行的Js
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		// 支持缩放(适配到当前屏幕)
		settings.setBuiltInZoomControls(true);
		// 将图片调整至合适的webview大小
		settings.setUseWideViewPort(true);
		// 缓存
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// Enables DOM storage such as localStorage for the loaded pages.
		settings.setDomStorageEnabled(true);

		// When offline, the page is never requested; the WebView is hidden and the message is
		// shown until the user taps it.
		if (HttpApi.isNetworkAvailable(this)) {
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}

		// 当某个页面需要跳转的时候，让该页面能够继续加在
		webView.setWebViewClient(new MyWebViewClient());
		// The page calls these methods as window.control.<method>(json), where json is a JSON
		// object string.
		webView.addJavascriptInterface(new JsInteration(), "control");
	}

	/**
	 * Shared by every bridge method. It starts at 0, so the first call always passes.
	 */
	private long lastTime;
	/**
	 * Example: calls at 1000 ms and 1400 ms differ by 400, which is not over 500, so the second is
	 * dropped; a call at 1600 ms passes. This holds across different methods too, so a vote
	 * followed 300 ms later by a photo call opens only the vote screen.
	 */
	private final static long minintervalTime = 500;// ms

	/**
	 * 与js通信的类
	 * 
	 */
	public class JsInteration {

		/**
		 * 
		 * @description 投票
		 */
		@JavascriptInterface
		public void voteInfo(String msg) {
			// Bridge methods run on the WebView's JavaScript thread, not the UI thread.
			Log.v("dev_b", "voteInfo:" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);
				Intent i = new Intent(SevenStairsActivity.this,
						PublishedActivity.class);
				// The values are cast rather than converted with toString(), so a missing key
				// gives a null extra here instead of an exception.
				i.putExtra("activeId", (String) map.get("activeId"));
				i.putExtra("type", (String) map.get("votetype"));
				startActivity(i);
				// The timestamp is updated only after a call is accepted, so dropped calls do not
				// extend the quiet window.
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 活动报名
		 */
		@JavascriptInterface
		public void activeInfo(String msg) {
			Log.v("dev_b", "activeInfo" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);

				Intent i = new Intent();
				i.setClass(SevenStairsActivity.this,
						ContributeActivity.class);

				// Each key read with toString() must be present in the JSON for the screen to
				// open.
				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				// The JSON key is spelled "inteface", and it is stored under the extra "menu".
				i.putExtra("menu", map.get("inteface").toString());
				i.putExtra("activeId", map.get("activeId").toString());
				startActivity(i);
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 活动成果
		 */
		@JavascriptInterface
		public void comResult(String msg) {
			Log.v("dev_b", "comResult:" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);

				Intent i = new Intent();
				i.setClass(SevenStairsActivity.this,
						RegionDetailActivity.class);

				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 照片墙
		 */
		@JavascriptInterface
		public void phtoesInfo(String msg) {
			Log.v("dev_b", "phtoesInfo:" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);

				Intent i = new Intent();
				i.setClass(SevenStairsActivity.this,
						RegionDetailActivity.class);

				i.putExtra("title", "照片墙");
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 动态
		 */
		@JavascriptInterface
		public void dynaInfo(String msg) {
			Log.v("dev_b", "dynaInfo:" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);

				Intent i = new Intent();
				i.setClass(SevenStairsActivity.this,
						RegionDetailActivity.class);

				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/version/1");
				startActivity(i);
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 健康问答
		 */
		@JavascriptInterface
		public void healthQuest(String msg) {
			Log.v("dev_b", "healthQuest" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);

				Intent i = new Intent();
				i.setClass(SevenStairsActivity.this,
						RegionDetailActivity.class);

				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/diff/1");
				// Tells RegionDetailActivity that it was opened from this screen.
				i.putExtra("fromActivity", TAG);
				startActivity(i);
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 健康知识
		 */
		@JavascriptInterface
		public void healthKnowledge(String msg) {
			Log.v("dev_b", "healthKnowledge" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);

				Intent i = new Intent();
				i.setClass(SevenStairsActivity.this,
						RegionDetailActivity.class);

				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/version/1");
				startActivity(i);
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 积分兑换
		 */
		@JavascriptInterface
		public void exchangeIntegration(String msg) {
			Log.v("dev_b", "exchangeIntegration" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);

				Intent i = new Intent();
				i.setClass(SevenStairsActivity.this,
						RegionDetailActivity.class);

				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 封面
		 */
		@JavascriptInterface
		public void cover(String msg) {
			Log.v("dev_b", "cover" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);

				Intent i = new Intent();
				i.setClass(SevenStairsActivity.this,
						RegionDetailActivity.class);

				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString());
				startActivity(i);
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 活动组织
		 */
		@JavascriptInterface
		public void activeOrganization(String msg) {
			Log.v("dev_b", "activeOrganization" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);

				Intent i = new Intent();
				i.setClass(SevenStairsActivity.this,
						RegionDetailActivity.class);

				i.putExtra("title", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/version/1");
				startActivity(i);
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 地区
		 */
		@JavascriptInterface
		public void Prefecture(String msg) {
			Log.v("dev_b", "Prefecture" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				Map<String, Object> map = ParserUtil.getMapForJson(msg);

				Intent i = new Intent();
				i.setClass(SevenStairsActivity.this,
						EightStairsActivity.class);
				// Opens the next level of this same pattern, passing the "name" and "url" extras
				// that EightStairsActivity reads.
				i.putExtra("name", map.get("name").toString());
				i.putExtra("url", map.get("url").toString() + "/gversion/1");
				startActivity(i);
				lastTime = currTime;
			}
		}

		/**
		 * 
		 * @description 回首页
		 */
		@JavascriptInterface
		public void homepage(String msg) {
			Log.v("dev_b", "Prefecture" + msg);
			long currTime = System.currentTimeMillis();
			if (currTime - lastTime > minintervalTime) {
				// The home activity is removed before exit() and re-added after it, so exit() does
				// not find it in the list and it stays registered afterward.
				LorreroApplication.LorreroApplicationgetInstance()
						.removeActivitys(HomeActivity.activity);
				LorreroApplication.LorreroApplicationgetInstance().exit();

				LorreroApplication.LorreroApplicationgetInstance().addActivitys(
						HomeActivity.activity);

				Intent intent = new Intent(
						"com.return.homepage");
				// Receivers for "com.return.homepage" handle the switch to the home page; this
				// method starts no activity itself.
				sendBroadcast(intent);
				lastTime = currTime;
			}
		}
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			SimpleHUD.showLoadingMessage(SevenStairsActivity.this,
					R.string.loading, true);
			// The WebView is disabled while a page loads and enabled again in onPageFinished.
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
			// 超时
			if (errorCode == -8) {
				tv_networkState.setText(SevenStairsActivity.this.LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}

		/**
		 * @param view
		 * @param url
		 * @return 同站点的链接跳转到webView上继续加载，其他站点的链接交给浏览器打开
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load same-host links itself. Returning true means
			// the WebView does not load the link, and it goes to an external app instead.
			if (!isSameHost(url)) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					// If no app can open the link, it is only logged, and the WebView still does
					// not navigate.
					LogC.v(TAG, "no activity for " + url);
				}
				return true;
			}
			return false;
		}

	}

	private boolean isSameHost(String target) {
		if (url == null || target == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
	}

	private void initView() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(titileName);

		ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
		// Both right-hand header icons are hidden, so only the back arrow and the title are
		// active.
		iv_communicate.setVisibility(View.GONE);

		ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
		iv_right.setVisibility(View.GONE);

		ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);

		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}

	/**
	 * 答完问卷调查广播
	 */
	BroadcastReceiver questionBR = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Checks the action again because the receiver object could be registered for more
			// than one filter.
			if (intent
					.getAction()
					.equals("successQuestion.Update.Action.SevenStairsActivity")) {

				sucQuestion = intent.getStringExtra("datasuc");
				if ("1".equals(sucQuestion)) {
					// Reloads the start page so it shows the finished questionnaire.
					webView.loadUrl(url);
				}
				Log.e("dev_a", "questionBR:SevenStairsActivity:" + url);
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (questionBR != null) {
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
			// The WebView is shown first, so a load can start. If the device is still offline, the
			// message is put back.
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(SevenStairsActivity.this)) {
				webView.loadUrl(url);
			} else {
				webView.setVisibility(View.GONE);
				tv_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(SevenStairsActivity.this.NETWORK_NOT_USER);
			}
			break;

		default:
			break;
		}
	}

}
