/*
 * Hosts a web page in a WebView and links it to native screens. Page script calls the JsInteration
 * methods, which parse JSON and open DiscussActivity or ManuscriptActivity. The contribute button
 * posts a request through HttpApi, whose reply arrives on mHandler and may open PublishedActivity.
 * onCreate wires views and settings in order, and onResume does the loading; with no network it
 * swaps the WebView for a tappable retry text. Two broadcast actions report comment results, which
 * are shown after a short delay.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.RegionAndCircleEntity;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContributeActivity extends BaseActivity implements View.OnClickListener {

	public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	public static final String NETWORK_STATE_STRING = "网络不可用";

	private String nextPageUrl;
	private String fromWhere;
	private WebView webView;
	private TextView tv_title;
	private String url;
	private String title;
	private ImageView back;
	private xWebChromeClient xwebchromeclient;
	private PopupWindow popupWindow = null;
	private ArrayList<RegionAndCircleEntity.GroupBean> regionList = null;
	private String userid;
	private String activeId;
	private ImageView image_menu;
	private RelativeLayout rl_head_layout;

	/**
	 * Replies from HttpApi are handled here on the main thread, and only the contribute task is
	 * checked: arg1 of -100 shows the no-network text, 1 passes the reply body in obj to
	 * CallBackResult, and -1 shows the failure text; any other arg1 is ignored.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Task.LORRERO_CONTRIBUTE:
				if (msg.arg1 == -100) {
					SimpleHUD.showInfoMessage(ContributeActivity.this, NETWORK_STATE_STRING);
				} else if (msg.arg1 == 1) {
					CallBackResult(msg.obj);
				} else if (msg.arg1 == -1) {
					SimpleHUD.showInfoMessage(ContributeActivity.this, "网络不给力，请稍后重试");
				}
				break;
			}

		};
	};
	EditText et_input;
	private TextView text_contribute;
	private TextView tv_networkState;
	private static final String TAG = ContributeActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contribute);

		// Both actions go to the same receiver, and the single unregisterReceiver in onDestroy
		// removes it for both filters.
		IntentFilter succesedfilter = new IntentFilter("com.action.discuss.sucessed");
		registerReceiver(broadcastReceiver, succesedfilter);

		IntentFilter failedfilter = new IntentFilter("com.action.discuss_failed");
		registerReceiver(broadcastReceiver, failedfilter);

		// Order matters: parseIntent fills title and url before initView shows the title, and
		// initWebView must run here because onResume, which follows onCreate, loads url into
		// webView.
		parseIntent();
		init();
		initView();
		initData();
		setLisenter();
		initWebView();

	}

	private void init() {
		// The spacer TextView gets the status bar's height so the header sits below the status
		// bar, which is now transparent.
		int mStatusBarHeight = StatusBarCompat.getStatusBarHeight(ContributeActivity.this);
		StatusBarCompat.compat(ContributeActivity.this, Color.TRANSPARENT);
		TextView mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTvStatusBar.getLayoutParams();
		lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
		lp.height = mStatusBarHeight;
		mTvStatusBar.setLayoutParams(lp);
	}

	/**
	 * Loading happens here and not in onCreate, so the page reloads each time the activity returns
	 * to the front, for example after DiscussActivity or PublishedActivity closes.
	 */
	protected void onResume() {
		super.onResume();
		if (HttpApi.isNetworkAvailable(ContributeActivity.this)) {
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
	}

	private void initData() {

		regionList = new ArrayList<RegionAndCircleEntity.GroupBean>();

	}

	private void parseIntent() {

		@SuppressWarnings("unused")
		String menuInterface = getIntent().getStringExtra("menu");
		title = getIntent().getStringExtra("title");
		userid = LoginInfoSp.getInstance(this).getUserId() + "";
		url = getIntent().getStringExtra("url");
		fromWhere = getIntent().getStringExtra("fromWhere");
		nextPageUrl = getIntent().getStringExtra("nextPageUrl");
		// Any non-empty fromWhere makes nextPageUrl replace url; a null or empty fromWhere keeps
		// the url extra.
		if(!"".equals(fromWhere)&&fromWhere!=null){
			url = nextPageUrl;
		}
		// activeId is sent as vid in the contribute request and passed on to PublishedActivity.
		activeId = getIntent().getStringExtra("activeId");

	}

	private void initView() {
		image_menu = (ImageView) findViewById(R.id.iv_more_list);
		image_menu.setVisibility(View.GONE);
		back = (ImageView) findViewById(R.id.iv_back);
		back.setVisibility(View.VISIBLE);
		tv_title = (TextView) findViewById(R.id.tv_center);
		text_contribute = (TextView) findViewById(R.id.text_contribute);
		tv_title.setText(title);
		et_input = (EditText) findViewById(R.id.et_input);
		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);

	}

	private void setLisenter() {
		back.setOnClickListener(this);
		text_contribute.setOnClickListener(this);
	}

	/**
	 * JavaScript must be on for the "control" bridge to work, and LOAD_NO_CACHE makes each load
	 * fetch from the network.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" })
	private void initWebView() {
		webView = (WebView) findViewById(R.id.wv_webView);
		WebSettings ws = webView.getSettings();
		ws.setBuiltInZoomControls(true);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setSavePassword(true);
		ws.setSaveFormData(true);
		ws.setJavaScriptEnabled(true);
		ws.setGeolocationEnabled(true);
		ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
		ws.setDomStorageEnabled(true);
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// Page script reaches JsInteration as window.control, for example control.voteInfo(json).
		webView.addJavascriptInterface(new JsInteration(), "control");
		xwebchromeclient = new xWebChromeClient();
		if (webView != null) {
			webView.setWebChromeClient(xwebchromeclient);
			webView.setWebViewClient(new xWebViewClientent());
		}

	}

	public class JsInteration {

		@JavascriptInterface
		public void voteInfo(final String message) {
			Log.v(TAG, "person:" + message);
			parseDiscussConent(message);
		}

		@JavascriptInterface
		public void votedetail(final String message) {
			Log.v(TAG, "votedetail:" + message);
			parseVoteContent(message);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {

			finish();

		} else if (id == R.id.text_contribute) {

			sendContributeRequest();

		} else if (id == R.id.tv_networkState) {

			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(ContributeActivity.this)) {
				webView.loadUrl(url);
			} else {
				webView.setVisibility(View.GONE);
				tv_networkState.setText(NETWORK_NOT_USER);
				tv_networkState.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Sends userid and activeId (as vid); the reply is handled in mHandler under the same
	 * Task.LORRERO_CONTRIBUTE code.
	 */
	public void sendContributeRequest() {
		Map<String, Object> map = new HashMap<String, Object>();
		// userid,vid
		map.put("userid", userid);
		map.put("vid", activeId);
		Task task = new Task(Task.LORRERO_CONTRIBUTE, map);
		HttpApi hp = new HttpApi(ContributeActivity.this, mHandler, task);
		hp.start();

	}

	/**
	 * Parses the reply body. A status of 0, which optInt also returns when the key is missing,
	 * shows the server message; any other status opens PublishedActivity with type and activeId,
	 * so {"status":1,"type":2} passes type "2". An empty body is ignored, and malformed JSON is
	 * only logged.
	 */
	protected void CallBackResult(Object obj) {
		String sr = (String) obj;
		if ("".equals(sr)) {
			return;
		} else {
			try {
				JSONObject jsonObj = new JSONObject(sr);
				String type = jsonObj.optInt("type") + "";
				String status = jsonObj.optInt("status") + "";
				String message = jsonObj.optString("message");
				jsonObj.optString("messageid");
				Intent intent = new Intent();
				intent.setClass(ContributeActivity.this, PublishedActivity.class);
				
				if("0".equals(status)){
					SimpleHUD.showInfoMessage(ContributeActivity.this,message);
				}
				else{
					if("2".equals(type)){
						intent.putExtra("type", type);
					}else{
						intent.putExtra("type", type);
					}
					intent.putExtra("activeId", activeId);
					startActivity(intent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}

	/**
	 * Each result waits 1500 ms before its message shows; the new Handler binds to the main looper
	 * because onReceive runs on the main thread.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if ("com.action.discuss.sucessed".equals(action)) {

				new Handler().postDelayed(new Runnable() {
					public void run() {
						SimpleHUD.showSuccessMessage(ContributeActivity.this, "评论成功");
					}
				}, 1500);

			} else if ("com.action.discuss_failed".equals(action)) {
				new Handler().postDelayed(new Runnable() {
					public void run() {
						SimpleHUD.showInfoMessage(ContributeActivity.this, "评论失败");
					}

				}, 1500);
			}

		}

	};

	/**
	 * Only the page title is used: Activity.setTitle changes the activity title, while tv_title
	 * keeps the title from the Intent.
	 */
	public class xWebChromeClient extends WebChromeClient {
		@SuppressWarnings("unused")
		private View xprogressvideo;

		// 网页标题回调
		@Override
		public void onReceivedTitle(WebView view, String title) {

			setTitle(title);
		}
	}

	private class xWebViewClientent extends WebViewClient {
		/**
		 * Every URL is handled here and true is returned, so the WebView never navigates on its
		 * own; links that openOtherSite declines are loaded in this view.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// a link or redirect to another site opens outside, away from the bridge
			if (Utils.openOtherSite(ContributeActivity.this, url, ContributeActivity.this.url)) {
				return true;
			}
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			SimpleHUD.dismiss();
			webView.setEnabled(true);

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			SimpleHUD.showLoadingMessage(ContributeActivity.this, R.string.loading, true);
			webView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Only ERROR_TIMEOUT swaps the page for the retry text; other errors leave the WebView
			// shown.
			if (errorCode == WebViewClient.ERROR_TIMEOUT) {
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}
	}

	/**
	 * Reads vid and cid from the page's JSON and opens DiscussActivity with them; missing keys
	 * become empty strings, and malformed JSON is logged without opening anything.
	 */
	public void parseDiscussConent(String message) {
		Log.e("discussInfo", message);
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(message);
			String vid = jsonObj.optString("vid");
			String cid = jsonObj.optString("cid");
			Intent intent = new Intent(ContributeActivity.this, DiscussActivity.class);
			intent.putExtra("vid", vid);
			intent.putExtra("cid", cid);
			startActivity(intent);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Works like parseDiscussConent but also passes votenum, topiccount and the page-supplied url
	 * to ManuscriptActivity; an empty message is only logged.
	 */
	public void parseVoteContent(String message) {

		if (!"".equals(message)) {
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(message);
				String vid = jsonObj.optString("vid");
				String cid = jsonObj.optString("cid");
				String votenum = jsonObj.optString("votenum");
				String topiccount = jsonObj.optString("topiccount");
				// This local url shadows the field, so the activity's own page address stays
				// unchanged.
				String url = jsonObj.optString("url");

				Intent intent = new Intent(ContributeActivity.this, ManuscriptActivity.class);
				intent.putExtra("vid", vid);
				intent.putExtra("cid", cid);
				intent.putExtra("votenum", votenum);
				intent.putExtra("topiccount", topiccount);
				intent.putExtra("url", url);
				startActivity(intent);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			Log.d(TAG, "Server return null String");
		}

	}

}
