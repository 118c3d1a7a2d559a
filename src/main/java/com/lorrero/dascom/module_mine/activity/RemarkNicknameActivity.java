/*
 * Lets the user change their nickname: it shows the current name from the launching intent, checks
 * the edited text locally, and sends it to the server as a Task run by HttpApi. The reply comes
 * back as a Message to the handler, which ends the screen on success. On success it also calls the
 * shared static listener, stores the name in LoginInfoSp, sets MineInfoActivity.nickNameChanged
 * and returns the name under the "remark" extra.
 */
package com.lorrero.dascom.module_mine.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.TextUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.iface.MineNiceNameListener;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class RemarkNicknameActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Pattern.matches needs the whole string to match: 2 to 15 characters, each a CJK ideograph,
	 * an ASCII letter or a digit. onClick also checks the GBK byte length separately.
	 */
	public final static String REG_ACCOUNT = "\\b[\u4E00-\u9FA5a-zA-Z0-9]{2,15}$\\b";
	private Context context;
	private String remark;
	private String old_name;
	private TextView tv_right;
	private ImageView iv_delete;
	private EditText remark_name;
	private int userid;
	private ProgressDialog waitingDialog;

	/*
	 * 输入文本的最大长度
	 */
	private int max_length = 16;
	/*
	 * 超过最大长度后不再接受输入
	 */
	InputFilter inputfilter = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			// Counts the whole existing text plus the whole inserted text with
			// TextUtil.getCharacterNum. If the sum passes max_length, the insert is dropped by
			// returning ""; otherwise the source is kept unchanged.
			int konglength = TextUtil.getCharacterNum(dest.toString())
					+ TextUtil.getCharacterNum(source.toString());
            if(konglength > max_length){
            	return "";
            }else{
            	
            	return source;
            }
		}
	};
	
	/**
	 * Built in a field initializer, so it is tied to the thread that creates the activity, and
	 * HttpApi's reply messages run there.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String json = null;
			int resultCode = -1;
			switch (msg.what) {
			case Task.LORRERO_SETTING_MYSELF_INFO:
				// The dialog was created by addTask before the request started, so it is not null
				// when this reply arrives.
				if (waitingDialog.isShowing())
					waitingDialog.dismiss();
				resultCode = msg.arg1;
				if (msg.obj != null) {
					json = (String) msg.obj;
					// msg.obj carries a server result code: "0000" means success, "-1" means the
					// nickname is taken, and any other code means failure.
					if ("0000".equals(json)) {
						ToastUtils.showToastCentre(RemarkNicknameActivity.this,R.string.modify_success);
						if(null != mListener){
							mListener.setNiceName(remark);
						}						
						// The saved name and the static flag let other screens pick up the change
						// even without the listener. setResult must come before finish so the
						// caller gets the new name.
						LoginInfoSp.getInstance(RemarkNicknameActivity.this).saveNickName(remark);
						MineInfoActivity.nickNameChanged = true;
						remark_name.setText("");
						Intent intent = new Intent();
						intent.putExtra("remark", remark);
						setResult(RESULT_OK, intent);
						finish();
					} else if("-1".equals(json)){
						ToastUtils.showToastCentre(RemarkNicknameActivity.this,R.string.the_nickname_exist);
					}else{
						ToastUtils.showToastCentre(RemarkNicknameActivity.this,R.string.modify_failure);
					}
				}
				// A network error is signalled through arg1 and checked apart from obj, so it
				// shows even when obj is null.
				if (resultCode == -100) {
					ToastUtils.showToastCentre(RemarkNicknameActivity.this,R.string.lorrero_network_error);
				} 
				break;
			}
		}
	};
	/**
	 * Static, so one listener is shared by every instance. It may be null, so it is checked before
	 * use.
	 */
	public static MineNiceNameListener mListener;
	
	public static void setOnMineInfoListener(MineNiceNameListener listener) {
		mListener = listener;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_remark_nickname);
	    init();
		initView();
	}
	private void init() {
		// Sizes the tv_status_bar placeholder to full width and the status bar's height. The cast
		// assumes its parent is a LinearLayout.
		int statusBarHegiht = StatusBarCompat.getStatusBarHeight(this);
		StatusBarCompat.compat(this,0);
		TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);	
		LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) tv_status_bar.getLayoutParams(); 
		layoutParams.width=LinearLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height=statusBarHegiht;  
		tv_status_bar.setLayoutParams(layoutParams);
	}
	private void initView() {
		TextView tv_ctr = (TextView) findViewById(R.id.tv_center);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_ctr.setText("修改昵称");
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		tv_right = (TextView) findViewById(R.id.tv_right);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setTextColor(getResources().getColor(R.color.color_333333,null));
		tv_right.setOnClickListener(this);
		iv_delete = (ImageView) findViewById(R.id.iv_delete);
		iv_delete.setVisibility(View.GONE);
		remark_name = (EditText) findViewById(R.id.input);
		remark_name.setSingleLine(true);
		remark_name.setFilters(new InputFilter[]{inputfilter});
		remark_name.setFocusable(true);
		remark_name.setFilters(
				new InputFilter[]{new InputFilter.LengthFilter(140)});
		remark_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon is shown and clickable only while the field holds text.
				if (s.length() > 0) {
					iv_delete.setVisibility(View.VISIBLE);
					iv_delete.setClickable(true);
				} else {
					iv_delete.setVisibility(View.INVISIBLE);
					iv_delete.setClickable(false);
				}
			}
		});
		iv_delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				remark_name.setHint(TextUtil.hintSet("3-15个字符"));
				remark_name.setText("");
			}
		});
		// Requires launch extras. If getExtras() returns null, the next line throws.
		Bundle extras=this.getIntent().getExtras();
		old_name = extras.getString("old_name");
		userid = extras.getInt("userid");
	    remark_name.setText(old_name);
	    // Opens the soft keyboard once, 500 ms after setup, from the Timer's own thread. The task
	    // then cancels the timer so it does not linger.
	    final Timer timer=new Timer();  
	    timer.schedule(new TimerTask() {  

				@Override  
	            public void run() {  
					InputMethodManager inputManager =(InputMethodManager)remark_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		            inputManager.showSoftInput(remark_name,0);
		            timer.cancel();
	      }  
	        },  
	    500);
	}
	
	/**
	 * Sends a request shaped as {"request": {"userid": stored user id, type: remark}}. The user id
	 * comes from LoginInfoSp, and HttpApi reports back through handler.
	 */
	private void addTask(String type, String remark) {
		waitingDialog(this,"正在设置...");
		HashMap<String, Object> params = new HashMap<String, Object>();
		Hashtable<String, String> conndition = new Hashtable<String, String>();// 封装请求参数
		conndition.put("userid", LoginInfoSp.getInstance(this).getUserId() + "");
		conndition.put(type, remark);
		params.put("request", conndition);
		// The task id must match the case handled in the handler.
		Task task = new Task(Task.LORRERO_SETTING_MYSELF_INFO,params);
		new HttpApi(this,handler,task).start();
	}
	
	/**
	 * Reuses a single ProgressDialog, changing only its message on later calls.
	 */
	public void waitingDialog(Context ctx, String msg) {
		if (waitingDialog == null) {
			waitingDialog = new ProgressDialog(ctx);
		}
		waitingDialog.setMessage(msg);
		waitingDialog.show();
	}

	public void onResume() {
		super.onResume();
	}
	public void onPause() {
		super.onPause();
	}
	/**
	 * Checks run in order: a blank name, then a name equal to old_name, then GBK byte length from
	 * 3 to 15 together with REG_ACCOUNT. Each failed check shows a toast and returns before any
	 * request. For example, "Tom" is 3 GBK bytes and passes, while a single Chinese character is 2
	 * bytes and is rejected.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.tv_right) {
				remark = remark_name.getText().toString();
				try {
					if (remark != null && remark.trim().equals("")) {
						ToastUtils.showToastCentre(this,"请输入昵称");
						return;
					}
					// An unchanged name is turned away locally with the same wording as the
					// server's "already exists" reply.
					if (remark != null && remark.equals(old_name)) {
						ToastUtils.showToastCentre(this,"昵称已存在，换个试试");
						return;
					}
					if (remark == null || remark.getBytes("GBK").length < 3
							|| remark.getBytes("GBK").length > 15
							|| !Pattern.matches(REG_ACCOUNT, remark)) {
						ToastUtils.showToastCentre(this,"格式错误，请输入3~15个字符，支持中英文、数字");
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				addTask("nickname", remark);
			}
	};
}
