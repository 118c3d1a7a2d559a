/*
 * Lets the user type feedback, keeps it within a 1000-unit length limit and posts it to a server
 * with device details, the current LoginUser's id and nickname, and the log file if that file
 * exists. Tapping send checks for non-blank text and a network, then sendRequest builds the
 * parameters and posts them asynchronously. The response body picks either a success message,
 * after which the screen closes two seconds later, or an error message. The text watcher trims
 * over-long input and refreshes the counter on every edit, and onResume empties the box whenever
 * the screen returns.
 */
package com.lorrero.dascom.myself.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mobstat.StatService;
import com.lorrero.dascom.loopj.android.http.AsyncHttpClient;
import com.lorrero.dascom.loopj.android.http.AsyncHttpResponseHandler;
import com.lorrero.dascom.loopj.android.http.RequestParams;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.HttpUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.LogFiles;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;

public class FeedbackActivity extends RootActivity{
	private EditText feedbackContent;
	private InputMethodManager imm;
	private static final String NET_NOT_AVAILABLE = "网络不可用";
	public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";
	/**
	 * Shared by all instances: onCreate stops the queue an earlier instance created before
	 * replacing it with a new one.
	 */
	private static RequestQueue mSingleQueue ;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_setting_feedback);
		MainService.addActivity(this);
		if (mSingleQueue != null) {
			mSingleQueue.stop();
		}
		mSingleQueue = Volley.newRequestQueue(this);
		View topbar = findViewById(R.id.topbar2);
		TextView title = (TextView)topbar.findViewById(R.id.title2);
		title.setText(getResources().getString(R.string.feedback));
		TextView tv_send = (TextView)topbar.findViewById(R.id.tv_send);
		tv_send.setVisibility(View.VISIBLE);
		ImageView back = (ImageView)topbar.findViewById(R.id.back);
		tv_send.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Because of trim(), input made only of whitespace counts as empty and gets the
				// prompt toast instead of being sent.
				String content = feedbackContent.getText().toString().trim();
				if(content != null && !"".equals(content)){
					// The loading HUD appears before the network check; the no-network message or
					// the HTTP callbacks then replace it.
					SimpleHUD.showLoadingMessage(FeedbackActivity.this, R.string.sending, false);
					if (HttpUtil.isNetworkAvailable(FeedbackActivity.this)) {
			    		sendRequest(content);
			    	} else {
						SimpleHUD.showInfoMessage(FeedbackActivity.this, FeedbackActivity.NET_NOT_AVAILABLE);
			    	}
				}else{
					ToastUtil.showToastCentre(FeedbackActivity.this, "说点什么吧!");
					
				}
				
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// peekDecorView returns null when the window has no decor view yet, and only then
				// is hiding the keyboard skipped.
				View view = FeedbackActivity.this.getWindow().peekDecorView();
				if (view != null) {
					InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}	
				FeedbackActivity.this.finish();
			}
		});
		feedbackContent = (EditText) findViewById(R.id.feedback);
		feedbackContent.setFocusable(true);
		feedbackContent.requestFocus();
		feedbackContent.addTextChangedListener(mTextWatcher);
		feedbackContent.setSelection(feedbackContent.length());
		
		// The keyboard request runs 500 ms later on a Timer thread instead of directly in
		// onCreate.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {				
				InputMethodManager inputManager = (InputMethodManager) feedbackContent.getContext().getSystemService( Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(feedbackContent, 0);
			}
		}, 500 );
		// wordCount must be found before setLeftCount runs here, because setLeftCount and the
		// watcher added above both dereference it.
		wordCount = (TextView) findViewById(R.id.letternum);
		setLeftCount();
		
		feedbackContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				if(hasFocus){
					imm.showSoftInputFromInputMethod(feedbackContent.getWindowToken(), 0);
				}else{
					imm.hideSoftInputFromWindow(feedbackContent.getWindowToken(), 0);
				}
			}
		});
	}

	/**
	 * Counts as success only when msg.obj equals exactly "1111"; null, "-1" or any other text
	 * shows the failure message.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			String response = (String) msg.obj;
			if (response != null && !"-1".equals(response) && "1111".equals(response)) {
				SimpleHUD.showSuccessMessage(FeedbackActivity.this,"您的宝贵意见已发送");
				
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						FeedbackActivity.this.finish();
					}
				}, 2000 );
			}else{
				SimpleHUD.showErrorMessage(FeedbackActivity.this,"您的消息发送失败");
			}
		}
		
	};
	
	private void sendRequest(String content){
		// The request goes to the R.string.lorrero_php base with "Abnormal/Abnormal/" appended, so
		// the base must end with a slash.
		String url = getString(R.string.lorrero_php) + "Abnormal/Abnormal/";
		// If this path does not exist, a toast is shown and null is put under "filename".
		String path = LogFiles.LOG_FILE;
		AsyncHttpClient client = new AsyncHttpClient();
		// A request that takes longer than 5000 ms ends in onFailure with the network-failure
		// text.
		client.setTimeout(5000);
		RequestParams params = new RequestParams();
		
		Calendar d = Calendar.getInstance(Locale.CHINESE);
		// The pattern has a space on each side, so the timestamp is sent with a leading and a
		// trailing space; the device's default time zone applies.
		SimpleDateFormat simpleDateTimeFormat = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss ");
		String sendTime = simpleDateTimeFormat.format(d.getTime());
		params.put("userid", "" + LoginUser.getInstance(this).getUserid());
		params.put("username", LoginUser.getInstance(this).getNickname());
		// Six Build fields wrapped in tags and concatenated with no enclosing root element.
		String environment = "<product>"+android.os.Build.PRODUCT+"</product>"+
				"<model>"+android.os.Build.MODEL+"</model>"+
				"<versionrelease>"+android.os.Build.VERSION.RELEASE+"</versionrelease>"+
				"<device>"+android.os.Build.DEVICE+"</device>"+
				"<brand>"+android.os.Build.BRAND+"</brand>"+
				"<manufacturer>"+android.os.Build.MANUFACTURER+"</manufacturer>";
		params.put("environment", environment);
		params.put("appversion", Config.getVerName(this));
		params.put("abnormal", content);
		params.put("appname", getResources().getString(R.string.app_name_login));
		params.put("timestamp", sendTime);
		params.put("type", "2");
		
		File file = new File(path);
		
		if(!file.exists()){
			Toast.makeText(getApplicationContext(), "文件不存在", Toast.LENGTH_SHORT).show();
			file = null;
		}
		try {
			params.put("filename", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		client.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				Log.i("FeedbackDebug", "Success---- " + new String(responseBody));
					// trim() strips only characters up to the space character, so a leading byte
					// order mark survives it; that is why the marked forms are compared first.
					String response = new String(responseBody).trim();
				if (response != null && !"".equals(response)) {
					// the server may prefix its answer with a byte order mark
					if (response.equals(String.valueOf((char) 65279) + "1111")) {
						SimpleHUD.showSuccessMessage(FeedbackActivity.this,"您的宝贵意见已发送");
						
						Timer timer = new Timer();
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
								FeedbackActivity.this.finish();
							}
						}, 2000 );
					} else if(response.equals(String.valueOf((char) 65279) + "-1")) {
						SimpleHUD.showErrorMessage(FeedbackActivity.this,"您的消息发送失败");
					}else if ("1111".equals(response)) {
						SimpleHUD.showSuccessMessage(FeedbackActivity.this,"您的宝贵意见已发送");
						
						Timer timer = new Timer();
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
								FeedbackActivity.this.finish();
							}
						}, 2000 );
					}else if("-1".equals(response)){
						SimpleHUD.showErrorMessage(FeedbackActivity.this,"您的消息发送失败");
					}else{
						SimpleHUD.showErrorMessage(FeedbackActivity.this,"您的消息发送失败");
					}
				}else{
					SimpleHUD.showErrorMessage(FeedbackActivity.this,"您的消息发送失败");
				}
				// Logs the trimmed body, after the HUD has already been updated.
				Log.i("FeedbackResponse", "success,response = " + response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// Any HTTP error status or timeout shows the generic network text, whatever the
				// server returned.
				SimpleHUD.showErrorMessage(FeedbackActivity.this, AMEND_FAILURE_STRING);

			}
			
			
		});
	}
	/**
	 * Measured in calculateLength units, not in characters.
	 */
	private static final int MAX_COUNT = 1000;
	// ASCII characters count as half a character
	private long calculateLength(CharSequence c) {
		double len = 0;
		for (int i = 0; i < c.length(); i++) {
			int tmp = (int) c.charAt(i);
			if (tmp > 0 && tmp < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		return Math.round(len);
	}
	
	
	/**
	 * Shows units used over the limit, for example "12/1000".
	 */
	private void setLeftCount() {
		wordCount.setText(String.valueOf((getInputCount())) + "/" + MAX_COUNT);
	}

	private TextWatcher mTextWatcher = new TextWatcher() {

		private int editStart;
		private int editEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			editStart = feedbackContent.getSelectionStart();
			editEnd = feedbackContent.getSelectionEnd();
			feedbackContent.removeTextChangedListener(mTextWatcher);
			while (calculateLength(s.toString()) > MAX_COUNT) { // 当输入字符个数超过限制的大小时，进行截断操作
				s.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			// Re-added only after the loop, so later typing is checked again.
			feedbackContent.addTextChangedListener(mTextWatcher);
			setLeftCount();
		}
	};

	/**
	 * Counts the whole current text, not just the most recent edit.
	 */
	private long getInputCount() {
		return calculateLength(feedbackContent.getText().toString());
	}
	private TextView wordCount;
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "意见反馈");
		// Runs on every resume, including a return from the background, so any draft is lost. The
		// watcher then resets the counter to 0/1000.
		feedbackContent.setText("");//刷新界面清除输入框
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Uses the same page name as onPageStart so the two calls form a pair.
		StatService.onPageEnd(this,"意见反馈");
	}
}
