/*
 * Lets a logged-in user change the password using fields for the current, new and repeated new
 * password, plus a save action, a clear button and a visibility toggle. Saving reads and validates
 * the fields locally, hashes the old and new passwords with MD5 and sends them with the user id
 * through HttpApi. HttpApi reports back to mHandler through msg.arg1. On success the handler
 * stores the new password in preferences and closes the screen 1.5 s later.
 */
package com.lorrero.dascom.myself.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.entity.Task;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.util.MD5;
import com.lorrero.dascom.util.RegularExpression;
import com.lorrero.dascom.util.StringUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.HashMap;

public class ChangePasswordActivity extends RootActivity implements
		View.OnClickListener {

	private EditText inputPwd;
	private EditText newPwd;
	private EditText inputAgain;
	private TextView title;
	private ImageView back;
	private TextView tv_right;
	private ImageView clearPwd;
	private CheckBox hintPwd;
	private Context mContext;
	/**
	 * Filled by getValue on each save tap; mHandler reads newpass when the success reply arrives,
	 * so it holds the value from the latest tap.
	 */
	private String originpass;
	private String newpass;
	private String newpassagain;
	private static final int SUCCESS = 0;
	private static final int NETERROR = -1;
	private static final int PASSERROR=2005;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		// msg.arg1 carries the result: -1 is a network failure, 0 success, 2005 a wrong current
		// password, and any other value is shown with its number.
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case -1:
				SimpleHUD.showErrorMessage(mContext, "网络异常");
				break;
			case SUCCESS:
				// Stores newpass as typed, not its MD5 hash, under key password in the login
				// preferences.
				savePassword(newpass);
				SimpleHUD.showSuccessMessage(mContext, "修改成功");
				// Finishing after 1500 ms leaves the success message on screen first.
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						finish();
					}
				}, 1500);
				break;
				case PASSERROR:
					SimpleHUD.showInfoMessage(mContext, "原密码不正确");
					break;
			default:
				SimpleHUD.showInfoMessage(mContext, "服务器异常错误,返回码：" + msg.arg1);
			}

		};

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepassword);
		init();
		setListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(this, "修改密码");
	}

	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "修改密码");

	}

	private void init() {
		mContext = this;
		inputPwd = (EditText) findViewById(R.id.input_pwd);
		newPwd = (EditText) findViewById(R.id.new_pwd);
		inputAgain = (EditText) findViewById(R.id.input_again);
		title = (TextView) findViewById(R.id.title);
		back = (ImageView) findViewById(R.id.back);
		tv_right = (TextView) findViewById(R.id.tv_right);
		clearPwd = (ImageView) findViewById(R.id.clear_pwd);
		hintPwd = (CheckBox) findViewById(R.id.hint_pwd);
		tv_right.setText("保存");
		tv_right.setVisibility(View.VISIBLE);
		title.setText("修改密码");
	}

	private void setListener() {
		back.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		hintPwd.setOnClickListener(this);
		clearPwd.setOnClickListener(this);
		inputPwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Shows the clear button on every edit; afterTextChanged runs after this and hides
				// it again when the field is empty, so the final state follows the length. Only
				// the current-password field is watched, although the button clears all three.
				clearPwd.setVisibility(View.VISIBLE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					clearPwd.setVisibility(View.VISIBLE);
				} else {
					clearPwd.setVisibility(View.INVISIBLE);
				}
			}

		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_right:
			// getValue must run first because verify reads the trimmed values it stores.
			getValue();
			verify();
			break;
		case R.id.clear_pwd:
			inputPwd.setText("");
			inputAgain.setText("");
			newPwd.setText("");
			break;
		case R.id.hint_pwd:
			// 切换密码可见性
			if (hintPwd.isChecked()) {
				// Each tap resets the input type on all three fields: checked shows plain text,
				// unchecked masks them again.
				inputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				inputAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				newPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				inputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				inputAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				newPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}

			break;
		}
	}

	private void getValue() {
		originpass = inputPwd.getText().toString().trim();
		newpass = newPwd.getText().toString().trim();
		newpassagain = inputAgain.getText().toString().trim();
	}

	/**
	 * Checks run in order and only the first failure is toasted: empty current, empty new or
	 * repeat, RegularExpression format on both, mismatch, then a true result from
	 * StringUtil.testPwdComplexity. Only when every check passes does the request go out.
	 */
	private void verify() {
		if (originpass.equals("")) {
			ToastUtil.showToastCentre(mContext, "请输入原密码");
		} else if (newpass.equals("") || newpassagain.equals("")) {
			ToastUtil.showToastCentre(mContext, "请输入新密码");
		} else if (!RegularExpression.isPassWord(newpass)
				|| !RegularExpression.isPassWord(newpassagain)) {
			ToastUtil.showToastCentre(mContext, "请输入6-16位字母或数字");
		} else if (!newpass.equals(newpassagain)) {
			ToastUtil.showToastCentre(mContext, "两次输入不一致，请检查后输入");
		}else if(StringUtil.testPwdComplexity(newpass)){
			ToastUtil.showToastCentre(mContext, "密码过于简单，请重新输入");
		}else {
			SimpleHUD.showLoadingMessage(mContext, "正在修改", true);
			try {
				sendRequest(LoginUser.getInstance(this).getUserid(), MD5.md5s(originpass),
						MD5.md5s(newpass));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Both passwords arrive already MD5-hashed; they go with the user id as Task type 200 to a new
	 * HttpApi that reports to mHandler.
	 */
	private void sendRequest(int userid, String originpass, String newpass) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("userid", userid);
		param.put("oldpassword", originpass);
		param.put("newpassword", newpass);
		Task task = new Task(200, param);
		new HttpApi(mContext, mHandler, task).start();
	}

	private void savePassword(String password) {
		PreferenceHelper.put(this, "login", "password", password);
	}
}
