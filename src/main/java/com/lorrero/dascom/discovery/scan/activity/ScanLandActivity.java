/*
 * Confirms a scan login by posting the stored user id and the sid from the starting intent to the
 * server's scan-login address when the login button is tapped. onCreate reads the intent, builds
 * the url and reads userid once, after initView; onClick reads sid from the intent on each tap.
 * The response handler shows a loading HUD while the request runs. It closes the screen when the
 * reply carries the success marker; otherwise it shows a message asking the user to refresh the
 * page and scan again, or a network message.
 */
package com.lorrero.dascom.discovery.scan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.loopj.android.http.AsyncHttpClient;
import com.lorrero.dascom.loopj.android.http.AsyncHttpResponseHandler;
import com.lorrero.dascom.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ScanLandActivity extends RootActivity implements View.OnClickListener{

	private TextView tv_back;//返回
	private Button bt_Login;//登陆
	private String url;
	public static final String TAG = "ScanLandActivity";
	private String userid;
	private Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_scan_land);
		MainService.addActivity(ScanLandActivity.this);
		initView();
		intent = getIntent();
		String path=getResources().getString(R.string.lorrero_php);
		// Status 2 appears both in this path and as a posted parameter.
		url =path+"AutoLogin/scanlogin/status/2";
		// Read only when the screen is created, so a later change of the logged-in user is not
		// seen until the screen is created again.
		userid=""+ LoginUser.getInstance(ScanLandActivity.this).getUserid();
	}
	
	
	private void initView(){
		tv_back = (TextView) findViewById(R.id.tv_back);
		bt_Login =(Button) findViewById(R.id.bt_Login);
		tv_back.setOnClickListener(this);
		bt_Login.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		String sid = intent.getStringExtra("sid");
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.bt_Login:
			// A tap does nothing when userid is empty or sid is missing or empty, so a request is
			// sent only when both are present.
			if(!"".equals(userid) && sid != null && !"".equals(sid)){
				Login(sid);
			}
			break;
		}
	}
	
	/**
	 * 登陆网址
	 * @param sid
	 */
	private void Login(String sid){
		// Only whether sid is present is logged, not its value.
		LogC.e("登陆界面====sid", sid != null ? "***" : "null");
		LogC.e("登陆界面====userid", userid+"");
		LogC.e("登陆界面====status", "2");
		// 初始化客户端
		AsyncHttpClient client = new AsyncHttpClient();
	    // 设置参数

	    RequestParams params = new RequestParams();
	    params.put("userid", userid);
	    params.put("sid", sid);
	    params.put("status", 2);
	    
	 // 发送请求  
	    client.post(url, params,  
	            new AsyncHttpResponseHandler() {  
	                @Override  
	                public void onStart() {  
	                    super.onStart();
	                    SimpleHUD.showLoadingMessage(ScanLandActivity.this, "正在登陆",false);
	                    
	                }  
	              
	                @Override  
	                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {  
		                   super.onSuccess(statusCode, headers, responseBody);  
		                   String serverResult = new String(responseBody);
		                   LogC.e(TAG, "Server Json"+serverResult);
		                   SimpleHUD.dismiss();
		                   // Any other status that reaches onSuccess only closes the HUD and
		                   // leaves the screen open.
		                   if(statusCode == 200){//等于200代表请求成功
			                   if(serverResult.contains("\ufeffloginsuccessfully")){
			                	   ScanLandActivity.this.finish();
			                   }else{
			                	   SimpleHUD.showInfoMessage(ScanLandActivity.this, R.drawable.simplexception_error, "时间过了~", "请刷新 \"网页后重新扫描");
			                   }
		                   }
	                }
	                
	                @Override  
	                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {  
	                    super.onFailure(statusCode, headers, responseBody, error);  
	                    // String.valueOf turns a null message into the text "null", which matches
	                    // neither test and just closes the HUD.
	                    String status = String.valueOf(error.getMessage());
	                    // Only timeout and refused-connection messages are reported; other
	                    // failures just close the HUD.
	                    if(status.contains("timed out")){
	                    	SimpleHUD.showInfoMessage(ScanLandActivity.this, "网络连接异常");
	                    }else if(status.contains("refused")){
	                    	SimpleHUD.showInfoMessage(ScanLandActivity.this, "网络不可用");
	                    }else{
	                    	SimpleHUD.dismiss();
	                    }
	               }
	            }); 
	}
}
