/*
 * Lets the user type a comment and post it together with the current user id and the vid and cid
 * taken from the launching Intent. Tapping send, at most once per second, trims the text and, if
 * it is not empty, starts HttpApi with task code 4403. The reply comes back through the Handler,
 * which shows a HUD message on network errors or passes the returned string to CallBackResult,
 * which broadcasts a success or failure action and closes the screen. The first tap on the blank
 * area hides the keyboard, and the next tap closes the activity.
 */
package com.lorrero.dascom.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 一起玩点评页面
 */
public class DiscussActivity extends RootActivity implements OnClickListener {
	
	public static final String INPUT_DISCUSS_CONTENT_STRING = "请输入评论内容";
	public static final String NETWORK_STATE_STRING = "网络不可用";
	public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";
	public static final String DISCUSS_SUCESS_STATE = "com.action.discuss.sucessed";
	public static final String DISCUSS_FAILED_STATE = "com.action.discuss_failed";
	
	
	private EditText et_input;
	private LinearLayout ll_nerby;
	private ImageView iv_back;
	private TextView tv_send;

	private int userid;
	private String vid;
	private String cid;
	private String content;
	
	//防抖动
	private long lastClick;
	
	private static final String TAG = DiscussActivity.class.getSimpleName();
	
	/**
	 * Only what == 4403 is handled, and it matches the Task code in sendToServerRequest; an arg1
	 * other than -100, 1 or -1 shows no message and leaves the screen open.
	 */
	@SuppressLint("HandlerLeak") private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 4403://点评接口
				if (msg.arg1 == -100) {//网络异常
					SimpleHUD.showInfoMessage(DiscussActivity.this, "网络不可用");
				}else if (msg.arg1 == 1) {//请求成功 有数据返回
					CallBackResult(msg.obj);
				}else if(msg.arg1 == -1){//请求成功，没有数据返回
					SimpleHUD.showErrorMessage(DiscussActivity.this, "网络不给力，请稍后重试");
				}
				break;

			default:
				break;
			}
		}
		
	};
	
	private TextWatcher textWatcher = new TextWatcher() {
		
		private String resultString;
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			Log.d(TAG, "onTextChanged--------------->");
			// onTextChanged runs before afterTextChanged, so resultString already holds the
			// current text there; the text is not trimmed, so spaces alone still give the button
			// its pressed look.
			resultString = et_input.getText().toString();
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			Log.d(TAG, "beforeTextChanged--------------->");
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			Log.d(TAG, "afterTextChanged--------------->");
			if (resultString.equals("")) {
				tv_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_send_btn_normal));
			}else {
				tv_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_send_btn_pressed));
			}
	    } 
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView adds content; otherwise Android
		// throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discuss);
		
		LorreroApplication.LorreroApplicationgetInstance().addActivitys(this);
		
		//初始化控件
		initView();
		//初始化数据
		initData();
	}
	
	private boolean isShowInput = false;//键盘是否已被收起：未收起时点击空白处先收起键盘，已收起时再点击则关闭当前activity
	
	/**
	 * 初始化控件
	 */
	private void initView() {
		ll_nerby = (LinearLayout) findViewById(R.id.ll_nerby);
		ll_nerby.setOnClickListener(this);
		iv_back = (ImageView) findViewById(R.id.back);
		iv_back.setOnClickListener(this);
		tv_send = (TextView) findViewById(R.id.tv_send);
		tv_send.setOnClickListener(this);
		et_input = (EditText) findViewById(R.id.et_input);
		et_input.addTextChangedListener(textWatcher);
		et_input.setOnClickListener(this);
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		userid = LoginUser.getInstance(DiscussActivity.this).getUserid();
		Intent intent = getIntent();
		vid = intent.getStringExtra("vid");
		cid = intent.getStringExtra("cid");
	}
	
	/**
	 * 
	 * 请求接口
	 */
	public void sendToServerRequest() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", userid);
		map.put("vid", vid);
		map.put("cid", cid);
		map.put("content", content);
		// 4403 is the code the Handler switches on, so the two must change together; content must
		// already be set by sendRequest, because the map takes the field's current value.
		Task task = new Task(4403, map);
		new HttpApi(DiscussActivity.this, handler,task).start();
		
	}
	
	/**
	 * 接口回调
	 * @param json
	 */
	protected void CallBackResult(Object json) {
		// This assumes msg.obj is a String. "0000" means success, any other value, including null,
		// takes the failure branch, and an empty string only logs and keeps the screen open.
		String result = (String) json;
		Intent intent;
		if (!"".equals(result)) {
			if ("0000".equals(result)) {
				intent = new Intent(DISCUSS_SUCESS_STATE);
				this.sendBroadcast(intent);
				finish();
			}else {
				intent = new Intent(DISCUSS_FAILED_STATE);
				this.sendBroadcast(intent);
				finish();
			}
		}else {
			Log.d(TAG, "Server return Error messager!");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;

		default:
			break;
		}
		// Back closes the screen directly; super.onKeyDown is never called for any key, and
		// returning false reports the event as not consumed.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_nerby://除了键盘、发送按钮、返回按钮响应事件之外的区域的响应事件
			Log.d(TAG, getWindow().getAttributes().softInputMode+"");
			Log.d(TAG, 0+"");
			// softInputMode is compared with 0, the unspecified mode; if the window has any other
			// soft-input mode, blank-area taps do nothing.
			if (getWindow().getAttributes().softInputMode == 0 ) {
				if (isShowInput) {//键盘已收起则销毁当前activity
					finish();
				} else {//否则先收起键盘
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
					imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0 ); //强制隐藏键盘  
					isShowInput = true;
				}
			}
			break;
		case R.id.et_input:
			isShowInput = false;
			break;
			
		case R.id.tv_send:
			// Example: a tap at 5000 ms sends and records 5000, a tap at 5800 is ignored because
			// 800 is not over 1000, and a tap at 6100 sends again; lastClick starts at 0, so the
			// first tap always passes.
			if (System.currentTimeMillis()- lastClick > 1000) {//添加防抖动处理
				lastClick = System.currentTimeMillis();
				sendRequest();
			}
			
			break;

		default:
			break;
		}
	}
	
	public void sendRequest() {
		// Trimming makes input of only spaces count as empty, so it shows the prompt instead of
		// sending.
		content = et_input.getText().toString().trim();
		if (!"".equals(content)) {
			sendToServerRequest();
		}else {
			ToastUtil.showToastCentre(this, "请输入评论内容");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
}
