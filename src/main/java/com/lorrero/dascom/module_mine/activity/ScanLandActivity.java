/*
 * Confirms a scan-to-login request for the signed-in user. The activity reads a "sid" extra from
 * its launching intent. When the login button is tapped, it posts that sid with the stored user id
 * to a fixed scanlogin endpoint. onCreate must run before any click, because it sets the intent,
 * url and userid fields that onClick and Login read. The HTTP callbacks show a loading HUD, close
 * the activity when the response body contains the success marker, and show an error notice
 * otherwise.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.AsyncHttpClient;
import com.lorrero.dascom.lib_http.temp4http.AsyncHttpResponseHandler;
import com.lorrero.dascom.lib_http.temp4http.RequestParams;
import com.lorrero.dascom.lib_http.temp4http.utils.HttpUtil;
import com.lorrero.dascom.module_mine.R;

import org.apache.http.Header;

public class ScanLandActivity extends BaseActivity implements View.OnClickListener{
	private TextView tv_back;
	private Button bt_Login;
	public static final String TAG = "ScanLandActivity";
	/**
	 * Stays empty until onCreate fills it from LoginInfoSp; onClick sends no request while it is
	 * empty.
	 */
	private String userid = "";  //登录的userid
	private String url;
	private Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_login);
		initView();
		intent = getIntent();
		// The status value 2 is carried twice: once in this path and again as the "status" form
		// parameter in Login.
		url = UrlContanier.lorrero_php + "AutoLogin/scanlogin" + "/status/2";
		userid = LoginInfoSp.getInstance(this).getUserId() + "";
		
	}

	private void initView() {
		tv_back = (TextView) findViewById(R.id.tv_back);
		bt_Login = (Button) findViewById(R.id.bt_Login);
		tv_back.setOnClickListener(this);
		bt_Login.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// This is read on every click. It can be null when the launching intent has no "sid"
		// extra.
		String sid = intent.getStringExtra("sid");
		int id = v.getId();
		if (id == R.id.bt_Login) {
			// Both a user id and a non-empty sid are required; otherwise the tap does nothing,
			// with no message shown.
			if(!"".equals(userid) && sid != null && !"".equals(sid)){
				Login(sid);
			}
		} else if (id == R.id.tv_back) {
			finish();
		}
	}
	
	private void Login(String sid) {
		AsyncHttpClient client = HttpUtil.getNewAsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("accessToken", Config.ACCESSTOKEN);
		params.put("userid", userid);
		params.put("sid", sid);
		params.put("status", Integer.valueOf(2));
		client.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				SimpleHUD.showLoadingMessage(ScanLandActivity.this, "正在登陆", false);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				// The bytes are decoded with the platform default charset, and the result is only
				// tested for a substring, never parsed as JSON.
				String json = new String(responseBody);
				
				SimpleHUD.dismiss();
				// A status other than 200 that still reaches onSuccess leaves the HUD dismissed
				// and the activity open, with no message.
				if (statusCode == 200) {
					if (json.contains("loginsuccessfully")) {
						finish();
					} else {
						SimpleHUD.showInfoMessage(ScanLandActivity.this,
								R.drawable.simplexception_error, "时间过了~",
								"请刷新 \"网页后重新扫描");
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				
				// The error text picks the notice: "timed out" is checked before "refused", and
				// anything else, including a null message, gets the generic notice.
				String failMsg = error.getMessage();
				if (failMsg != null && failMsg.contains("timed out")) {
					SimpleHUD.showInfoMessage(ScanLandActivity.this, "网络连接异常");
				} else if (failMsg != null && failMsg.contains("refused")) {
					SimpleHUD.showInfoMessage(ScanLandActivity.this, "网络不可用");
				} else {
					SimpleHUD.showInfoMessage(ScanLandActivity.this, "未知错误");
				}
			}
		});
	}

}
