/*
 * Shows one prescription detail page in a WebView, loaded from the "itemurl" intent extra, with a
 * fallback panel that shows an error text and reloads when tapped. onCreate wires the plain views
 * first and the WebView second. MyWebViewClient starts a one-shot Timer at each page start. If
 * that Timer fires before onPageFinished cancels it, the Handler gets message 1 and swaps the
 * WebView for the timeout text on the main thread. Load errors set a flag so that a finished but
 * failed page stays hidden, and page scripts can call control.callphone to open the dialer.
 */
package com.lorrero.dascom.view.recipe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.SimpleHUD;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 处方详情
 */
public class RecipeDetailActivtiy extends RootActivity implements View.OnClickListener{
	private LorreroApplication lorreroApplication;
	
	private WebView webView;
	/**
	 * Read once in onCreate and reused by every retry tap.
	 */
	private String mItemUrl;
	/**
	 * Error panel; it is shown in place of the WebView by the offline check, onReceivedError and
	 * the timeout message.
	 */
	private RelativeLayout rl_networkState;
	private TextView tv_networkState;//网络超时，点击重试
	
	/**
	 * Load-timeout timer, replaced on each onPageStarted and cancelled by onPageFinished, by its
	 * own task and in onDestroy.
	 */
	private Timer timer;
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦，请点击重试";
    public static final String NETWORK_NOT_USER = "网络不可用，请稍后重试";
    /**
     * 请求时间设置
     */
    public static final int TIME_OUT = 5000;// 超时时间毫秒

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_h5_base);
		lorreroApplication = (LorreroApplication) this.getApplication();
		lorreroApplication.addActivitys(this);
		mItemUrl = getIntent().getStringExtra("itemurl");
		// initView must run first, because the offline branch in initWebView writes to
		// rl_networkState and tv_networkState, which would still be null otherwise.
		initView();
		initWebView();
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initWebView() {
		webView = (WebView) this.findViewById(R.id.webview_base);
		WebSettings webSettings = webView.getSettings();
		// JavaScript is needed for the "control" bridge below, and DOM storage lets pages keep
		// local data.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
        //判断网络是否可用
        if(HttpApi.isNetworkAvailable(this)){
        	webView.loadUrl(mItemUrl);
        }else{
        	SimpleHUD.dismiss();
        	webView.setVisibility(View.GONE);
        	rl_networkState.setVisibility(View.VISIBLE);
        	tv_networkState.setText(NETWORK_NOT_USER);
        }
		// Exposes JsInteration to page scripts under the name "control".
		webView.addJavascriptInterface(new JsInteration(), "control");
		webView.setWebViewClient(new MyWebViewClient());
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		TextView textView = (TextView) this.findViewById(R.id.title2);
		textView.setText("处方详情");
		ImageView iv_left = (ImageView) this.findViewById(R.id.back);
		iv_left.setOnClickListener(this);
		rl_networkState =  (RelativeLayout) this.findViewById(R.id.rl_networkState);
		tv_networkState =  (TextView) this.findViewById(R.id.tv_networkState);
		tv_networkState.setOnClickListener(this);
	}
	@Override
	public void onClick(View v){
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		// Retry repeats the offline check; a new load passes through onPageStarted, which restarts
		// the timer, and the WebView becomes visible again only in onPageFinished.
		case R.id.tv_networkState:
			//判断网络是否可用
            if(HttpApi.isNetworkAvailable(this)){
            	webView.loadUrl(mItemUrl);
            }else{
            	SimpleHUD.dismiss();
            	webView.setVisibility(View.GONE);
            	rl_networkState.setVisibility(View.VISIBLE);
            	tv_networkState.setText(NETWORK_NOT_USER);
            }
			break;
		}
		
	}
	@Override
	protected void onDestroy() {
		// Stops the pending timeout and drops queued messages, so that handleMessage never touches
		// a destroyed WebView.
		if(timer!=null){
			timer.cancel();
		}
		handler.removeCallbacksAndMessages(null);
		webView.destroy();
		super.onDestroy();
		finish();
	}
	
	private class MyWebViewClient extends WebViewClient{
		/**
		 * Cleared at each page start, set by onReceivedError, and read by onPageFinished.
		 */
		private boolean loadFailed;
		//点击网页里面的链接还是在当前的webView里跳转
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation, including links inside the page, is loaded in this same WebView,
			// and returning true stops any other handling.
			view.loadUrl(url);
			return true;
		}
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			loadFailed = true;
			rl_networkState.setVisibility(View.VISIBLE);
			// Error code -6 shows the timeout text and every other code shows the
			// network-unavailable text.
			if(errorCode==-6){
				tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
			}else{
				tv_networkState.setText(NETWORK_NOT_USER);
			}
			webView.setVisibility(View.GONE);
		}
		
		@Override
		public void onPageStarted(WebView view, String url,Bitmap favicon) {
		    // This HUD is dismissed by onPageFinished or by the timeout message, whichever comes
		    // first.
		    SimpleHUD.showLoadingMessage(RecipeDetailActivtiy.this, R.string.loading, true);
			loadFailed = false;
			// Cancels the previous timer and removes any queued message 1, so a redirect or a
			// reload never triggers a stale timeout.
			if (timer != null) {
				timer.cancel();
			}
			handler.removeMessages(1);
			timer = new Timer();
			TimerTask task = new TimerTask(){
				public void run(){
					// The task runs on the Timer's thread, so it posts to the handler instead of
					// touching views, then cancels its own timer because it is one-shot.
					Message m = new Message();
					m.what = 1;
					handler.sendMessage(m);
					timer.cancel();
					timer.purge();
				}
			};
			timer.schedule(task, TIME_OUT);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			// The page is revealed only when progress has reached 100 and no error was reported;
			// otherwise the error panel stays up.
			if(view.getProgress()>=100 && !loadFailed){
				webView.setVisibility(View.VISIBLE);
				rl_networkState.setVisibility(View.GONE);
			}
			// Cancelling here means message 1 is not sent for this load.
			timer.cancel();
			timer.purge();
		}
	}
	
	public class JsInteration{ 
		@JavascriptInterface
		public void callphone(String message) {
			Intent dialIntent = new Intent( Intent.ACTION_DIAL,Uri.parse( "tel:" + message ));
			startActivity(dialIntent);
		}
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may update views; message 1 means the load timed out.
	 */
	private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
        	switch(msg.what){
        	case 1:
        		webView.setVisibility(View.GONE);
        		rl_networkState.setVisibility(View.VISIBLE);
        		tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
        		SimpleHUD.dismiss();
        		break;
        	}
        }
    };
}
