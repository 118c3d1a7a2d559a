/*
 * Lets the user set a new password typed twice, with a clear icon and a checkbox that shows or
 * hides both fields. Tapping save trims both inputs and runs them through the checks in
 * inspectPwd. If all checks pass, the MD5 of the password is sent with the current user id and an
 * empty old password as HttpApi Task 200. mHandler then turns the result code in msg.arg1 into a
 * HUD message.
 */
package com.lorrero.dascom.view.login;

import android.content.Context;
import android.content.Intent;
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

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.entity.Task;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.util.MD5;
import com.lorrero.dascom.util.RegularExpression;
import com.lorrero.dascom.util.StringUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.mvp.CookDetailContract;
import com.lorrero.dascom.view.mvp.data.CookDetailModle;
import com.lorrero.dascom.view.mvp.data.local.GetLocalData;
import com.lorrero.dascom.view.mvp.data.remote.GetRemoteData;
import com.lorrero.dascom.view.mvp.impl.CookDetailPresenter;

import java.util.HashMap;

public class SetPwdActivity extends RootActivity implements CookDetailContract.IView,View.OnClickListener{
	private TextView savePwd;
	private ImageView clearPwd;
	private EditText inputPwd;
	private EditText inputAgain;//再次输入密码
	private CheckBox hintPwd;
	private CookDetailPresenter persenter;
	private Context mContext;
	/**
	 * Result codes compared with msg.arg1 in mHandler: 0 is success, 2005 is a wrong old password
	 * and -1 is a network failure.
	 */
	private static final int SUCCESS = 0;
	private static final int PASSERROR = 2005;
	private static final int NETERROR = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpwd);
		mContext = this;
		// initView must run before initListener and the text watcher below, because both use the
		// views it looks up.
		initView();
		initListener();
		persenter = new CookDetailPresenter(CookDetailModle.getInstance(GetLocalData.getInstance(), GetRemoteData.getInstance()),this);
		// onTextChanged shows the clear icon on every edit, and afterTextChanged then hides it
		// when the field is empty, so deleting the last character leaves it hidden. Only the first
		// field is watched.
		inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
	/*
	 * 初始化监听事件
	 * */
	private void initListener(){
		savePwd.setOnClickListener(this);
		clearPwd.setOnClickListener(this);
		hintPwd.setOnClickListener(this);
	}
	/*
	 * 初始化控件
	 * */
	private void initView(){
		savePwd = (TextView) findViewById(R.id.save_pwd);
		inputPwd = (EditText) findViewById(R.id.input_pwd);
		clearPwd = (ImageView) findViewById(R.id.clear_pwd);
		hintPwd = (CheckBox) findViewById(R.id.hint_pwd);
		inputAgain = (EditText) findViewById(R.id.input_again);
	}
	@Override
	public void setPresenter(CookDetailContract.IPresenter presenter) {
		this.persenter = (CookDetailPresenter) presenter;
	}
	 @Override
	public void onClick(View v) {
		 switch(v.getId()){
			case R.id.save_pwd:
				// trim drops outer spaces, so " abc123 " is checked and sent as "abc123".
				String pwd = inputPwd.getText().toString().trim();
				 String againPwd = inputAgain.getText().toString().trim();
				 inspectPwd(pwd,againPwd);
				break;
			case R.id.clear_pwd:
				inputPwd.setText("");
				inputAgain.setText("");
				break;
			case R.id.hint_pwd:
				// Both fields switch together between visible text and masked password input.
				if(hintPwd.isChecked()){
					inputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);inputAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}else{
					inputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);inputAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				break;
			default:
				break;
			}
	}
	 /**
	  * Branches on msg.arg1, not msg.what. On success it waits 1500 ms and then starts
	  * HomeActivity without finishing this screen. Unknown codes are shown with their number.
	  */
	 private Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.arg1) {
				case SUCCESS:
					SimpleHUD.showSuccessMessage(mContext, "修改成功");
			        // 修改成功则跳转至主界面
			        mHandler.postDelayed(new Runnable() {
			            @Override
			            public void run() {
			            	Intent intent = new Intent(SetPwdActivity.this,HomeActivity.class);
			            	SetPwdActivity.this.startActivity(intent);
			            }
			        }, 1500);
					break;
				case PASSERROR:
					SimpleHUD.showInfoMessage(mContext, "原密码不正确");
					break;
				case NETERROR:
					SimpleHUD.showErrorMessage(mContext, "网络异常");
					break;
				default:
					SimpleHUD.showInfoMessage(mContext,"服务器异常错误,返回码："+msg.arg1);
					break;
				}
			}
		};
	 /*
	  * 提交新密码
	  * */
	private void sendRequest( int userid, String originpass, String newpass){
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("userid",userid);// 用户ID
        param.put("oldpassword", originpass);// 原始密码
        param.put("newpassword", newpass);// 新密码
        Task task = new Task(200, param);
        new HttpApi(mContext, mHandler, task).start();
	}
	
	/**
	 * Checks run in order and stop at the first failure: an empty field, a value rejected by
	 * RegularExpression.isPassWord, a mismatch, and finally testPwdComplexity returning true,
	 * which means the password is too simple. Only then is the request sent, and exceptions from
	 * hashing or sending are only printed. For example, "abc123" and "abc124" reach the mismatch
	 * toast if both pass the format check.
	 */
	private void inspectPwd(String pwd,String againPwd){
		 if (pwd.isEmpty() || againPwd.isEmpty()) {
	            ToastUtil.showToastCentre(mContext, "请输入密码");
	        } else if (!RegularExpression.isPassWord(pwd) || !RegularExpression.isPassWord(againPwd)) {
	            ToastUtil.showToastCentre(mContext, "请输入6-16位字符");
	        } else if (!pwd.equals(againPwd)) {
	            ToastUtil.showToastCentre(mContext, "两次输入不一致，请检查后输入");
	        } else if(StringUtil.testPwdComplexity(pwd)){
	        	ToastUtil.showToastCentre(mContext, "密码过于简单，请重新输入");
	        } else {
	        	try {
					sendRequest(LoginUser.getInstance(this).getUserid(),"",MD5.md5s(pwd));
				} catch (Exception e) {
					e.printStackTrace();
				}
	        }
	}
	@Override
	public void showPwdErrorToast() {
		
	}
}
