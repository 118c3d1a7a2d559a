/*
 * Shows a contribution-activity web page in a WebView, lets the user switch to another activity
 * from a side popup menu, and submits a contribution for the current activity id. onCreate reads
 * the intent, builds the views and configures the WebView. If the network is up and fromWhere is
 * null, it also fetches the menu through HttpApi. Server replies come back on mHandler, keyed by
 * the Task id: 9527 fills regionList, and 4402 reaches CallBackResult, which may open
 * PublishedActivity. Page scripts call the control bridge to open the discuss or manuscript pages.
 * The url, activeId and regionList fields are shared, and choosing a popup entry rewrites them.
 */
package com.lorrero.dascom.view.prefecture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.activity.DiscussActivity;
import com.lorrero.dascom.home.activity.ManuscriptActivity;
import com.lorrero.dascom.home.adapter.RegionAdapter;
import com.lorrero.dascom.home.entity.RegionInfo;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.view.prefecture.pojo.Active;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles the back button, the retry text and the contribute button, told apart by
 * view id.
 */
public class ContributeActivity extends Activity implements OnClickListener {
	/**
	 * Each of these user-facing messages is shown through SimpleHUD or tv_networkState;
	 * AMEND_FAILURE_STRING is shown when a contribution reply carries arg1 of -1.
	 */
	public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";
	/**
	 * Shown in tv_networkState when the WebView reports a timeout; tapping that text retries the
	 * load.
	 */
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	public static final String NETWORK_STATE_STRING = "网络不可用";
	private static final String TAG = ContributeActivity.class.getSimpleName();
	private ImageView image_menu;
	/**
	 * Backs the popup list, so list positions index straight into it; each 9527 reply replaces it.
	 */
	private ArrayList<RegionInfo> regionList = null;
	EditText et_input;
	private ImageView back;
	private TextView tv_title;
	private RelativeLayout rl_head_layout;
	private String title;
	/**
	 * Page to load; onResume and the retry tap reload it, and choosing a popup entry overwrites
	 * it.
	 */
	private String url;// 网页的URL;
	/**
	 * A non-null value hides the menu icon and skips the menu request.
	 */
	private String fromWhere;
	private String nextPageUrl;// 下一个页面网页的URL
	private TextView tv_networkState;
	private WebView webView;
	private String userid;// 用户名ID;
	/**
	 * Sent as "vid" in the contribution request; choosing a popup entry replaces it.
	 */
	private String activeId;// 投稿活动ID;

	private TextView text_contribute;// 投稿按钮;
	private PopupWindow popupWindow = null;
	private xWebChromeClient xwebchromeclient;
	/**
	 * Address for the menu request, passed under the "url" key.
	 */
	private String menuInterface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contribute);
		// 注册评论成功和评论失败的广播
		IntentFilter commentSucessedfilter = new IntentFilter("com.action.discuss.sucessed");
		registerReceiver(broadcastReceiver, commentSucessedfilter);
		IntentFilter commentfailedfilter = new IntentFilter("com.action.discuss_failed");
		registerReceiver(broadcastReceiver, commentfailedfilter);
		// parseIntent must run before initView, because initView writes the title field into the
		// header.
		parseIntent();
		initView();
		initData();
		setLisenter();
		// initWebView must assign webView here, since onResume loads the page right after
		// onCreate.
		initWebView();
		// The menu is fetched only when both conditions hold; offline, a notice is shown as well.
		if (HttpApi.isNetworkAvailable(ContributeActivity.this) && fromWhere == null) {
			image_menu.setVisibility(View.VISIBLE);
			parseMenuFromServer();
		} else {
			image_menu.setVisibility(View.GONE);
			if (!HttpApi.isNetworkAvailable(ContributeActivity.this)) {
				SimpleHUD.showInfoMessage(ContributeActivity.this,NETWORK_STATE_STRING);
			}
		}
	}

	

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "投稿活动详情页");
		if (HttpApi.isNetworkAvailable(ContributeActivity.this)) {
			// The page loads on every resume, including the first one, so returning from another
			// screen refreshes it.
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			// Offline, the WebView is swapped for tappable text that retries through onClick.
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "投稿活动详情页");
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 9527:
				// Each Active maps name, url and voteid to the group name, group url and qunid of
				// a RegionInfo; a null list leaves the menu empty.
				List<Active> list = (List<Active>) msg.obj;
				regionList = new ArrayList<RegionInfo>();
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						RegionInfo regionInfo = new RegionInfo();
						regionInfo.setGroupname(list.get(i).getName());
						regionInfo.setGroupurl(list.get(i).getUrl());
						regionInfo.setQunid(list.get(i).getVoteid());
						regionList.add(regionInfo);
					}
				}
				break;
				
			case 4402:
				// An arg1 of -100 shows the network notice, 1 hands the reply text to
				// CallBackResult, and -1 shows the retry notice; any other value does nothing.
				if (msg.arg1 == -100) {
					 SimpleHUD.showInfoMessage(ContributeActivity.this,NETWORK_STATE_STRING);
				} else if (msg.arg1 == 1) {
					CallBackResult(msg.obj);
				} else if (msg.arg1 == -1) {
					 SimpleHUD.showInfoMessage(ContributeActivity.this,AMEND_FAILURE_STRING);
				}
				break;
			}
		}
	};

	private void parseMenuFromServer() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("url", menuInterface);
		Task task = new Task(9527, map);
		HttpApi httpApi = new HttpApi(this, mHandler, task);
		httpApi.start();
	}

	private void initData() {
		// Keeps regionList non-null, so a popup opened before the menu reply shows an empty list.
		regionList = new ArrayList<RegionInfo>();
	}

	private void parseIntent() {
		Intent intent = getIntent();
		menuInterface = intent.getStringExtra("menu");
		title = intent.getStringExtra("title");
		// String concatenation turns the logged-in user id into text for the request map.
		userid = "" + LoginUser.getInstance(ContributeActivity.this).getUserid();
		url = intent.getStringExtra("url");
		fromWhere = intent.getStringExtra("fromWhere");
		nextPageUrl = intent.getStringExtra("nextPageUrl");
		// A non-empty fromWhere replaces url with nextPageUrl; if nextPageUrl is missing, url
		// becomes null.
		if(!"".equals(fromWhere) && fromWhere != null){
			url = nextPageUrl;
		}
		activeId = intent.getStringExtra("activeId");
	}

	private void initView() {
		image_menu = (ImageView) findViewById(R.id.image_menu);
		// Visible by default; onCreate hides it again depending on the network and fromWhere.
		image_menu.setVisibility(View.VISIBLE);
		image_menu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showRegionPopupWindow();
			}
		});

		back = (ImageView) findViewById(R.id.back);
		tv_title = (TextView) findViewById(R.id.title);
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

	@SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" })
	private void initWebView() {
		// 显示网页
		webView = (WebView) findViewById(R.id.wv_webView);
		WebSettings ws = webView.getSettings();
		ws.setBuiltInZoomControls(true);
		// Wide viewport with overview mode scales the page to fit the screen width.
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setSavePassword(true);
		ws.setSaveFormData(true);
		// JavaScript must be on for the control bridge added below.
		ws.setJavaScriptEnabled(true);
		ws.setGeolocationEnabled(true); // 启用地理定位
		// Geolocation permissions are stored in the app-private "database" directory.
		ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
		ws.setDomStorageEnabled(true);
		// No cache, so each load fetches the page from the network.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// Exposes JsInteration to page scripts as window.control, so they can call
		// control.voteInfo and control.votedetail.
		webView.addJavascriptInterface(new JsInteration(), "control");
		xwebchromeclient = new xWebChromeClient();
		if (webView != null) {
			webView.setWebChromeClient(xwebchromeclient);
			webView.setWebViewClient(new xWebViewClientent());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.tv_networkState:
			// Retry shows the WebView first, then reverts to the notice if the network is still
			// down.
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(ContributeActivity.this)) {
				webView.loadUrl(url);
			} else {
				webView.setVisibility(View.GONE);
				tv_networkState.setText(NETWORK_NOT_USER);
				tv_networkState.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.text_contribute:
			sendContributeRequest();
			break;
		default:
			break;
		}

	}

	/**
	 * 投稿
	 */
	public void sendContributeRequest() {
		// The reply arrives on mHandler under 4402 and goes on to CallBackResult.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", userid);
		map.put("vid", activeId);
		Task mTask = new Task(4402, map);
		HttpApi hapi = new HttpApi(this, mHandler, mTask);
		hapi.start();
	}

	protected void CallBackResult(Object obj) {
		// The reply is read as a String; empty text returns silently.
		String callbackVaule = (String) obj;
		if ("".equals(callbackVaule)) {
			return;
		}
		try {
			JSONObject json = new JSONObject(callbackVaule);
			// optInt yields 0 for a missing or non-numeric key, so a reply without status counts
			// as failure. Example: {"status":1,"type":2} gives status "1", which opens
			// PublishedActivity with type "2" and the current activeId.
			String type = "" + json.optInt("type");
			String status = "" + json.optInt("status");
			String message = json.optString("message");
			String messageId = json.optString("messageid");
			Intent intent = new Intent();
			intent.setClass(this, PublishedActivity.class);
			// A status of "0" shows the server's message; any other status opens the published
			// page.
			if ("0".equals(status)) {//失败了
				SimpleHUD.showInfoMessage(ContributeActivity.this, message);
			}else{//成功了
				if("2".equals(type)){
					intent.putExtra("type", type);
				}else{
					intent.putExtra("type", type);
				}
				intent.putExtra("activeId", activeId);
				startActivity(intent);
			}
		} catch (JSONException e1) {
			// Malformed JSON is only printed, and the user sees nothing.
			e1.printStackTrace();
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, which used both filters on this one receiver.
		unregisterReceiver(broadcastReceiver);
	}
	// 评论成功和评论失败的广播接收者
			BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if ("com.action.discuss.sucessed".equals(action)) {
						Handler handle = new Handler();
						handle.postDelayed(new Runnable() {
							@Override
							public void run() {
								SimpleHUD.showSuccessMessage(ContributeActivity.this,"评论成功");
							}
						}, 1500);// 1.5秒后执行Runnable中的run方法

					}
					if ("com.action.discuss_failed".equals(action)) {
						Handler handle = new Handler();
						handle.postDelayed(new Runnable() {
							@Override
							public void run() {
								SimpleHUD.showInfoMessage(ContributeActivity.this,"评论失败");
							}
						}, 1500);// 1.5秒后执行Runnable中的run方法

					}
				}
			};
	// 显示投票活动选择弹窗
	private void showRegionPopupWindow() {
		View textEntryView = View.inflate(this, R.layout.popmenu_region_list, null);
		ImageView imageViewUp = (ImageView) textEntryView.findViewById(R.id.id_imageUp);
		TextView regionTitle = (TextView) textEntryView.findViewById(R.id.text_region_title);
		regionTitle.setText("选择投票活动");
		ListView regionlistView = (ListView) textEntryView.findViewById(R.id.pop_menu_region_list);
		regionlistView.setVerticalScrollBarEnabled(false);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The popup is 70% of the screen width, e.g. 756 px on a 1080 px screen, full height and
		// focusable.
		popupWindow = new PopupWindow(textEntryView, (int) (dm.widthPixels * 0.7f), LayoutParams.MATCH_PARENT, true);
		popupWindow.setAnimationStyle(R.style.MenuAnimationLeftRight);
		// A transparent background with outside touch enabled lets a tap outside dismiss the
		// popup.
		ColorDrawable dw = new ColorDrawable(0x00ffffff);        
        popupWindow.setBackgroundDrawable(dw);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Dims the whole activity window while the popup is open.
		popFadeDegree((float) 0.4);
		// 加载数据
		RegionAdapter regionAdapter = new RegionAdapter(ContributeActivity.this, regionList, url,
				"ContributeActivity");
		regionlistView.setAdapter(regionAdapter);
		regionlistView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The chosen entry supplies the page, the header title and the activeId used by
				// the next contribution.
				String chosenRegionUrl = regionList.get(position).getGroupurl();
				String chosenRegionName = regionList.get(position).getGroupname();
				activeId = regionList.get(position).getQunid();
				Log.v("lorrero", "activeId:"+activeId);
				updateWebContent(chosenRegionName, chosenRegionUrl);
				popupWindow.dismiss();
				popFadeDegree(1);
				// Storing the url makes later resumes and retries reload the chosen page rather
				// than the original one.
				url = chosenRegionUrl;
			}
		});
		// Gravity.RIGHT places the popup at the screen's right edge; image_menu only supplies the
		// window token.
		popupWindow.showAtLocation(image_menu, Gravity.RIGHT, 0, 0);
		// 关闭
		imageViewUp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				popFadeDegree(1);
			}
		});
		// 弹窗关闭时恢复背景透明度
		popupWindow.setOnDismissListener(new OnDismissListener() {
			// Also covers dismissal by back key or outside touch, which bypass the close button,
			// so the dim is always undone.
			public void onDismiss() {
				popFadeDegree((float) 1);
			}
		});
	}

	// 切换到所选活动页
	private void updateWebContent(String title, String url) {
		// Changes the header text and loads the page; the url field is updated by the caller.
		tv_title.setText(title);
		webView.loadUrl(url);
	}

	private void popFadeDegree(float degree) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// 1 leaves the window fully opaque, and 0.4 dims it while the popup is shown.
		lp.alpha = degree;
		getWindow().setAttributes(lp);
	}

	/**
	 * The WebView calls these methods on its own thread, not the main thread.
	 */
	public class JsInteration {
		@JavascriptInterface
		public void voteInfo(String message) {
			Log.v(TAG, "person:" + message);
			// voteInfo leads to the discuss page, and votedetail to the manuscript page.
			parseDiscussConent(message);
		}

		@JavascriptInterface
		public void votedetail(String message) {
			Log.v(TAG, "votedetail:" + message);
			parseVoteContent(message);
		}
	}

	// 解析评论页需要的活动IDCID
	
	public void parseDiscussConent(String message) {
		Log.e("jsbridge", message);
		try {
			JSONObject json = new JSONObject(message);
			String activeId = json.optString("vid");
			String userId = json.optString("cid");
			Intent intent = new Intent(ContributeActivity.this, DiscussActivity.class);
			intent.putExtra("vid", activeId);
			intent.putExtra("cid", userId);
			startActivity(intent);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	// 解析内容页需要的数据,然后跳转到内容页
	public void parseVoteContent(String message) {
		// Empty text is only logged. Otherwise vid, cid, votenum, topiccount and url are passed on
		// as extras; the local url shadows the field.
		if (!"".equals(message)) {
			try {

				JSONObject json = new JSONObject(message);
				String vid = json.optString("vid");
				String cid = json.optString("cid");
				String votenum = json.optString("votenum");
				String topiccount = json.optString("topiccount");
				String url = json.optString("url");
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

	private class xWebViewClientent extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link opens inside this WebView, and returning true stops it being handed to
			// another app.
			view.loadUrl(url);
			return true;
		}

		// WebViewClient帮助WebView处理一些页面控制和请求通知
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Clears the loading HUD and re-enables touches that onPageStarted disabled.
			SimpleHUD.dismiss();
			webView.setEnabled(true);
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Shows the loading HUD and blocks input while a page loads.
			SimpleHUD.showLoadingMessage(ContributeActivity.this,R.string.loading, true);
			webView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			LogC.v(TAG, "onReceivedError" + errorCode);
			// Only a timeout switches to the retry text; other errors leave the WebView showing.
			if (errorCode == ERROR_TIMEOUT) {
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}

	}

	/**
	 * The page's own title becomes the activity's window title; the header text is left unchanged.
	 */
	public class xWebChromeClient extends WebChromeClient {
		private View xprogressvideo;

		@Override
		public void onReceivedTitle(WebView view, String title1) {
			(ContributeActivity.this).setTitle(title1);
		}
	}

}
