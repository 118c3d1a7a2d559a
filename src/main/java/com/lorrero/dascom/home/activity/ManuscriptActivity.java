/*
 * Shows a submission's body in a WebView with vote and comment counters whose start values, ids
 * and page url arrive as Intent extras. onResume reloads the page each time the activity returns
 * to the front. Tapping the vote counter runs an HTTP task whose result comes back to handler as
 * message 4404, and a success status increments the vote count. Tapping the comment counter opens
 * DiscussActivity, whose outcome arrives as broadcasts that bump the comment count. The receiver
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.lorrero.dascom.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投稿3级正文
 */
public class ManuscriptActivity extends RootActivity implements View.OnClickListener {

	private static final String TAG = DiscussActivity.class.getSimpleName();

	private WebView webView;

	private ImageView iv_back;

	private TextView tv_networkState;

	private TextView tv_comment;

	private TextView tv_zan;

	private String vid;

	private String cid;

	private String votenum;

	private String topiccount;

	private String url;

	private String userid;

	/**
	 * Static, so it is shared by all instances; it holds the vote count text read just before
	 * incrementing.
	 */
	private static String number;
	
	/** 提示信息文字 **/
	public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";
	
	/** 网络不可用 **/
	public static final String NETWORK_STATE_STRING = "网络不可用";
	
	/** 网络不可用 **/
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";
	
	/** 加载超时 **/
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";

	/**
	 * Receives vote task results; arg1 selects the outcome: -100 shows the network message, 1
	 * passes msg.obj to CallBackResult, -1 shows the failure text, and other values do nothing.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 4404:
				if (msg.arg1 == -100) {
					SimpleHUD.showInfoMessage(ManuscriptActivity.this,
							ManuscriptActivity.NETWORK_STATE_STRING);

				} else if (msg.arg1 == 1) {
					SimpleHUD.dismiss();
					CallBackResult(msg.obj);

				} else if (msg.arg1 == -1) {
					SimpleHUD.showInfoMessage(ManuscriptActivity.this,
							ManuscriptActivity.AMEND_FAILURE_STRING);
				}
				break;

			default:
				break;
			}
		}
	};
	// 广播接受者
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action.equals("com.action.discuss.sucessed")) {
				//1.5秒后弹窗
				handler.postDelayed(new Runnable(){

					@Override
					public void run() {
						SimpleHUD.showSuccessMessage(ManuscriptActivity.this, "评论成功");
					}
					
				}, 1500);
				// The counter is parsed from its own text: "12" becomes "13"; non-numeric text,
				// such as an empty topiccount, skips the increment and leaves the text as is.
				String comment = tv_comment.getText().toString().trim();
				try {
					int value = Integer.parseInt(comment);
					value = value + 1;
					tv_comment.setText("" + value);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			} else if (action.equals("com.action.discuss_failed")) {
				SimpleHUD.showInfoMessage(ManuscriptActivity.this, "评论失败");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manuscript);
		LorreroApplication.LorreroApplicationgetInstance().addActivitys(this);
		Intent intent = getIntent();
		vid = intent.getStringExtra("vid");
		cid = intent.getStringExtra("cid");
		votenum = intent.getStringExtra("votenum");
		topiccount = intent.getStringExtra("topiccount");
		url = intent.getStringExtra("url");

		registerReceiver();

		initView();
		initData();
		initWebView();
	}

	/**
	 * Both actions go to the same receiver under two filters; the single unregisterReceiver call
	 * in onDestroy removes both registrations.
	 */
	public void registerReceiver() {
		IntentFilter succesedFilter = new IntentFilter(
				"com.action.discuss.sucessed");
		registerReceiver(broadcastReceiver, succesedFilter);
		IntentFilter failedFilter = new IntentFilter(
				"com.action.discuss_failed");
		registerReceiver(broadcastReceiver, failedFilter);
	}

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_left);
		iv_back.setOnClickListener(this);

		tv_zan = (TextView) findViewById(R.id.tv_zan);
		tv_zan.setOnClickListener(this);

		tv_comment = (TextView) findViewById(R.id.tv_comment);
		tv_comment.setOnClickListener(this);

		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}

	private void initData() {
		// Converted to a string for the vote request's parameter map.
		userid = ""+LoginUser.getInstance(this).getUserid();

		// Counters start from the extras; later votes and comment broadcasts increment these
		// texts.
		tv_zan.setText(votenum);
		tv_comment.setText(topiccount);

	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.commont_WebView);

		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);

	}

	/**
	 * Runs on every resume, including after returning from DiscussActivity, so the page reloads
	 * each time; a fresh client is set afterwards.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "ManuscriptActivity ---->  onResume()");
		if (HttpApi.isNetworkAvailable(this)) {
			tv_networkState.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText("网络不可用,请稍后重试");
		}
		webView.setWebViewClient(new MyWebViewClient());
	}

	/**
	 * Expects a JSON string: status "0" shows the server's message, "1" increments the vote count,
	 * and other statuses do nothing; an empty string is only logged.
	 */
	protected void CallBackResult(Object obj) {
		String json = (String) obj;
		if (!"".equals(json)) {
			try {
				JSONObject jsonObj = new JSONObject(json);
				String status = jsonObj.optString("status");
				// 消息代码
				String messageid = jsonObj.optString("messageid");
				// 消息内容
				String message = jsonObj.optString("message");

				if ("0".equals(status)) {
					// 投票失败
					SimpleHUD.showInfoMessage(this, message);

				} else if ("1".equals(status)) {
					// Example: "7" becomes "8"; non-numeric text leaves the counter unchanged but
					// still shows the success message.
					number = tv_zan.getText().toString().trim();
					try {
						int value = Integer.parseInt(number);
						value = value + 1;
						tv_zan.setText("" + value);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					SimpleHUD.showSuccessMessage(this, "投票+1");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Log.d(TAG, "Server return null String！");
		}
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			SimpleHUD.showLoadingMessage(ManuscriptActivity.this,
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
		// 接收出错处理
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			LogC.v(TAG, "onReceivedError" + errorCode);
			// As in the load flow: only this code replaces the page with the tap-to-retry timeout
			// text.
			if (errorCode == -8) {
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
				tv_networkState.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();

			}

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load every link itself.
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.tv_networkState:
			// 重新加载url，如果失败，重新点击重新加载
			tv_networkState.setVisibility(View.GONE);

			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(this)) {
				webView.loadUrl(url);

			} else {
				webView.setVisibility(View.GONE);
				tv_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(NETWORK_NOT_USER);
			}
			break;
		case R.id.tv_comment:
			sendCommentRequest();
			break;
		case R.id.tv_zan:
			sendVoteRequest();
			break;
		default:
			break;
		}
	}

	/**
	 * Passes vid and cid; the outcome comes back through the broadcasts registered in onCreate.
	 */
	private void sendCommentRequest() {
		// 进入评论页
		Intent intent = new Intent(this, DiscussActivity.class);
		intent.putExtra("vid", vid);
		intent.putExtra("cid", cid);
		startActivity(intent);
	}

	/**
	 * Sends userid, vid and cid as task 4404, matching the handler's case; HttpApi reports the
	 * result to handler.
	 */
	private void sendVoteRequest() {

		if (HttpApi.isNetworkAvailable(this)) {
			LogC.v(TAG, "有网");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("userid", userid);
			map.put("vid", vid);
			map.put("cid", cid);

			Task task = new Task(4404, map);
			new HttpApi(this, handler, task).start();

		} else {
			SimpleHUD.showInfoMessage(this, ManuscriptActivity.NETWORK_STATE_STRING);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(broadcastReceiver);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}
}
