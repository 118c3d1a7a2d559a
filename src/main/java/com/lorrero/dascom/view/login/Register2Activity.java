/*
 * Builds a one-button screen in code, and on a tap sends a BindDing request through HttpApi as
 * task 1103, with the reply arriving on mHandler on the main thread. onCreate resolves the serial
 * and device type once, while bind resolves the account at tap time. The button stays disabled
 * from the tap until the handler turns it back on. On success the handler clears
 * Config.isNeedBindBleJBQ, sets the result and finishes; otherwise it shows a failure hint and the
 * screen stays open.
 */
package com.lorrero.dascom.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.wanbuapi.HttpApi;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.otg.entity.BindDing;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 绑定计步器（注册第二步）：把计步器（extras serialNum/deviceType，否则 Config.deviceserial/deviceType，
 * 蓝牙上传时为 SDK 读到的设备）绑定到账号（extras username/password，否则登录用户），经 1103 手环绑定。
 * 绑定成功返回 RESULT_BIND_DONE（3051），放弃返回 RESULT_BIND_CANCEL（1025）。
 */
public class Register2Activity extends RootActivity implements View.OnClickListener {

	public static final int RESULT_BIND_DONE = 3051;
	public static final int RESULT_BIND_CANCEL = 1025;

	private String mSerial;
	private String mDeviceType;
	private TextView mTvHint;
	private Button mBtnBind;

	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Replies for any other task id are ignored.
			if (msg.what != 1103) {
				return;
			}
			mBtnBind.setEnabled(true);
			R_BindQuer result = (R_BindQuer) msg.obj;
			// Success means a result code of "0000" after trimming; a null result, a null code or
			// any other code goes to the failure branch.
			if (result != null && result.getResultCode() != null && "0000".equals(result.getResultCode().trim())) {
				Config.isNeedBindBleJBQ = false;
				setResult(RESULT_BIND_DONE);
				finish();
			} else {
				mTvHint.setText("绑定失败，请重试");
				ToastUtil.showToastCentre(Register2Activity.this, "绑定失败");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		mSerial = intent.getStringExtra("serialNum");
		mDeviceType = intent.getStringExtra("deviceType");
		if (TextUtils.isEmpty(mSerial)) {
			mSerial = !TextUtils.isEmpty(Config.deviceserial) ? Config.deviceserial : WDKDataManager.mDeviceSerial;
		}
		if (TextUtils.isEmpty(mDeviceType)) {
			mDeviceType = !TextUtils.isEmpty(Config.deviceType) ? Config.deviceType : WDKDataManager.mDeviceModel;
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		mTvHint = new TextView(this);
		mTvHint.setGravity(Gravity.CENTER);
		// Nulls are shown as empty text, so the hint still reads when no source supplied a serial
		// or type.
		mTvHint.setText("将计步器 " + (mDeviceType == null ? "" : mDeviceType) + "（" + (mSerial == null ? "" : mSerial) + "）绑定到当前账号");
		root.addView(mTvHint);
		mBtnBind = new Button(this);
		mBtnBind.setText("绑定");
		mBtnBind.setOnClickListener(this);
		root.addView(mBtnBind);
		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnBind) {
			// Disabled before the request so repeated taps cannot send a second bind; the handler
			// turns it back on when a 1103 reply arrives.
			mBtnBind.setEnabled(false);
			bind();
		}
	}

	private void bind() {
		LoginUser user = LoginUser.getInstance(this);
		String username = getIntent().getStringExtra("username");
		String password = getIntent().getStringExtra("password");
		// The password extra is used only together with a username extra; without a username, both
		// come from the login user, and the user's mobile number is sent as the password.
		if (TextUtils.isEmpty(username)) {
			username = user.getUsername();
			password = user.getMobile();
		}
		BindDing bind = new BindDing();
		bind.setClientvison(Config.clientvison);
		bind.setCommond("BindDing");
		bind.setDeviceserial(mSerial);
		bind.setDeviceType(mDeviceType);
		// The sequence id is the current epoch time in milliseconds, as text.
		bind.setSequenceID("" + System.currentTimeMillis());
		bind.setInitdate(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date()));
		bind.setTimezone("8");
		bind.setReqservicetype(1);
		bind.setBindFlag("");
		bind.setBindtype(user.getUsertype() == 23 ? "3" : "1");
		try {
			// The trimmed username is encoded as GB2312 bytes and then as Base64 with DEFAULT
			// flags, which appends a line break. If encoding throws, the exception is only printed
			// and the username stays unset.
			bind.setUsername(new String(Base64.encode((username == null ? "" : username.trim()).getBytes("gb2312"), Base64.DEFAULT)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		bind.setPassword(password == null ? "" : password.trim());

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("BindDing", bind);
		// The bean travels under the key "BindDing", and the reply comes back to mHandler as
		// message 1103 with an R_BindQuer in obj.
		new HttpApi(this, mHandler, new Task(1103, params)).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only records the cancel result; the key is then passed to super unchanged.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_BIND_CANCEL);
		}
		return super.onKeyDown(keyCode, event);
	}
}
