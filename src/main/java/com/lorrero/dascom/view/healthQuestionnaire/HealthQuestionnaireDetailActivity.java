/*
 * Shows one health questionnaire in a WebView and records when it is finished. onCreate reads the
 * user id and questionnaire id from the launching Intent and binds the views in initView.
 * initWebView then configures the WebView, registers JsInteration under the name "control", and
 * loads the Intent's "itemurl". When that extra is absent or empty, it loads a self-questionnaire
 * URL built from a string resource plus the user id. updateWebContent loads only when the network
 * is up, switching between the WebView and the network-state panel. When the page reports success
 * through the bridge, the state is written to InfoShowDB and a "successQuestion.Update" broadcast
 * is sent.
 */
package com.lorrero.dascom.view.healthQuestionnaire;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.home.activity.RegionDetailActivity;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;

import java.util.Map;
import java.util.Timer;

/**
 * 问卷详情Activity
 */
public class HealthQuestionnaireDetailActivity extends RootActivity implements
		View.OnClickListener {
	private TextView tv_title;
	private ImageView iv_right;
	private WebView mWebView;
	private WebView webView;
	private LorreroApplication lorreroApplication;
	private InfoShowDB infoshowdb;
	private RelativeLayout rl_networkState;
	private TextView tv_networkState;
	private int userid;
	private String questionnaireID;
	private String sucQuestion;
	private Timer timer;
	/**
	 * Time of the last successQuestion call that was acted on; compared with minintervalTime to
	 * drop repeated calls.
	 */
	private long lastTime = 0;
	private static final long minintervalTime = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_questionnaire_detail);
		lorreroApplication = (LorreroApplication) getApplication();
		lorreroApplication.addActivitys(this);
		infoshowdb = new InfoShowDB(this);
		// Defaults to 0 when the extra is missing; the value is appended to the self-questionnaire
		// URL and stored with the questionnaire state.
		userid = this.getIntent().getIntExtra("userid",0);
		questionnaireID =  this.getIntent().getStringExtra("questionnaireid");
		// initView must run first, because initWebView uses mWebView, tv_title and iv_right, which
		// are only assigned there.
		initView();
		initWebView();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" })
	private void initWebView() {
		mWebView.setDrawingCacheEnabled(true);
		WebSettings ws = mWebView.getSettings();
		mWebView.setHorizontalScrollBarEnabled(false);// 水平向滚动条是否显示
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		ws.setBuiltInZoomControls(true);// 设置是否可以缩放
		ws.setSupportZoom(false);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		// Pages are always fetched from the network, never served from the HTTP cache.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setSavePassword(true);
		ws.setSaveFormData(true);
		ws.setJavaScriptEnabled(true);
		ws.setGeolocationEnabled(true);// 启用地理定位
		ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
		ws.setDomStorageEnabled(true);
		// Exposes JsInteration to page scripts as the global object control, so the page can call
		// control.successQuestion(json); this depends on JavaScript being enabled just above.
		mWebView.addJavascriptInterface(new JsInteration(),"control");
		if (mWebView != null) {
			mWebView.setWebChromeClient(new WebChromeClient());
			mWebView.setWebViewClient(new WebViewClient() {

				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					// The loading HUD is shown on every navigation, not only the first load, and
					// is dismissed in onPageFinished or onReceivedError.
					SimpleHUD.showLoadingMessage(
							HealthQuestionnaireDetailActivity.this,
							R.string.loading, true);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Returning false lets the WebView load every link itself, keeping navigation
					// inside this screen.
					return false;
				}

				@Override
				public void onPageFinished(WebView view, final String url) {
					super.onPageFinished(view, url);
					SimpleHUD.dismiss();
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description,
							failingUrl);
					SimpleHUD.dismiss();
					// Only error code -6 brings up the network-state panel, while the WebView is
					// hidden for any error.
					if(errorCode == -6){
						rl_networkState.setVisibility(View.VISIBLE);
					}

					mWebView.setVisibility(View.GONE);
				}

			});
		}
		
		String mUrl = this.getIntent().getStringExtra("itemurl");
		// With no item URL the screen works as a self-questionnaire: the title changes and the
		// right-hand icon is shown. For example, userid 42 yields the resource string followed by
		// "userid/42".
		if(mUrl == null || "".equals(mUrl)){
			tv_title.setText("自助问卷");
			iv_right.setVisibility(View.VISIBLE);
			mUrl = this.getResources().getString(R.string.questionnaire_myself) + "userid/" + userid;
		}
		updateWebContent(mUrl);
	}
	
	/**
	 * update webview content
	 * 
	 * @return void
	 */
	public void updateWebContent(String url) {
		// A null or empty URL loads nothing and shows the network-state panel instead.
		if (url != null && !url.equals("")) {
			// When offline the page is not requested at all; the user sees an info message plus
			// the network-state panel.
			if (!NetUtils.checkNetWorkStatu(LorreroApplication.getContext())) {
				mWebView.setVisibility(View.GONE);
				rl_networkState.setVisibility(View.VISIBLE);
				SimpleHUD.showInfoMessage(this, "网络不可用");
			} else {
				SimpleHUD.showLoadingMessage(HealthQuestionnaireDetailActivity.this, "加载中...", true);
				rl_networkState.setVisibility(View.GONE);
				mWebView.setVisibility(View.VISIBLE);
				mWebView.loadUrl(url);
			}
		} else {
			mWebView.setVisibility(View.GONE);
			rl_networkState.setVisibility(View.VISIBLE);
		}
	}

	/**
	 *  init UI
	 * void
	 */
	private void initView() {
		tv_title = (TextView) findViewById(R.id.title2);
		tv_title.setText("问卷详情");
		ImageView iv_left = (ImageView) findViewById(R.id.back);
		iv_left.setOnClickListener(this);
		iv_right = (ImageView) findViewById(R.id.phone_icon);
		iv_right.setOnClickListener(this);
		mWebView = (WebView) findViewById(R.id.webview_base);
		rl_networkState = (RelativeLayout) findViewById(R.id.rl_networkState);
		tv_networkState = (TextView) findViewById(R.id.tv_networkState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
			
		case R.id.phone_icon:
			// A new dialog is built on each tap. Its call button dismisses it and starts an
			// ACTION_CALL Intent to a fixed number, while the cancel icon only dismisses it.
			final Dialog dialog = new Dialog(this,R.style.commonDialog_style);
	        //填充对话框的布局
	        LayoutInflater inflater = LayoutInflater.from(this);
	        View dialogView = inflater.inflate(R.layout.layout_customer_servicenum, null);
	        //初始化控件 
	        TextView tv_phone = (TextView) dialogView.findViewById(R.id.tv_phone);
	        ImageView iv_cancel = (ImageView) dialogView.findViewById(R.id.iv_cancel);
	        Button bt_call_phone = (Button) dialogView.findViewById(R.id.bt_call_phone);
	        
	        tv_phone.setText("400-000-0000");
	        
	        //将布局设置给Dialog  
	        dialog.setContentView(dialogView);//自定义布局应该在这里添加，要在dialog.show()的前面 
	        dialog.setCanceledOnTouchOutside(true);
	        bt_call_phone.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:4000000000"));
					HealthQuestionnaireDetailActivity.this.startActivity(intent);
				}
			});
	        
	        iv_cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
	        
	        //显示对话框  
	        dialog.show();
	        break;
		default:
			break;
		}
	}
	
	/**
	 * java script interation in order to communicate
	 */
	public class JsInteration {
		// 问卷填写成功，保存数据库
		@JavascriptInterface
		public  void successQuestion(String option) {
			// Called by page script through the "control" bridge; WebView runs such calls on a
			// background thread rather than the UI thread, and this method only touches fields,
			// the database and a broadcast.
			Log.e("qnaire", "optionsFromRD:" + option);
			//取当前系统时间，与上次调用时间比较如果大于500毫秒，则正常执行，否则返回
			long currTime = System.currentTimeMillis(); 
			// Example: with lastTime 1000, a call at 1300 (a gap of 300) is dropped and lastTime
			// stays 1000; a call at 1501 (a gap of 501) is handled and sets lastTime to 1501.
			if (currTime - lastTime > minintervalTime) {
				// option is parsed as JSON into a map, and only its "datasuc" entry is used.
				Map<String, Object> map = RegionDetailActivity.getMapForJson(option);
				sucQuestion = map.get("datasuc").toString();
				// Only "1" counts as success. State 1 is saved for this user and questionnaire
				// under type "jkwj", and a "successQuestion.Update" broadcast carries the value to
				// any registered receiver; other values are only logged.
				if("1".equals(sucQuestion)){
					infoshowdb.saveQuestionnaireState(1, userid, "jkwj",questionnaireID);
					Intent it = new Intent();
					it.putExtra("datasuc", sucQuestion);
					it.setAction("successQuestion.Update");
					sendBroadcast(it);
				}
				Log.e("qnaire", "datasuc:" + sucQuestion);
				// Updated for every handled call, successful or not, so a non-success report also
				// starts a new 500 ms window.
				lastTime = currTime;
			}
		}
	}

}
