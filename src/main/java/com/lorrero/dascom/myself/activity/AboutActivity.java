/*
 * Shows the about screen with the installed version name, a row that checks a server for a newer
 * version, and a phone icon that places a call. On creation the activity registers with
 * MainService and queues a task; refresh later stores the returned service number in telNo. The
 * version check runs getServerVerCode on a new thread because it blocks on an HTTP post. It then
 * returns to the UI thread to start UpdateUtil's update flow or to report that the app is current.
 */
package com.lorrero.dascom.myself.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.caltario.http.HttpUtil;
import com.caltario.json.JsonUtil;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.RespPhoneService;
import com.lorrero.dascom.entity.req.ReqNewestVersion;
import com.lorrero.dascom.entity.resp.RespNewestVersion;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ReqMessageHead;
import com.lorrero.dascom.util.RespMessageHead;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.util.UpdateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AboutActivity  extends RootActivity
		implements ILorreroActivity, View.OnClickListener{
	private RelativeLayout versioncheckcell;
	private int newVerCode;
	/**
	 * Filled by refresh from the phone-service reply and null until then; a null or empty value
	 * makes the call button dial a built-in number.
	 */
	private String telNo;
	private ImageView iv_phone;
	private TextView about_version;
	public static final int REFRESH_PHONE_NO=1;
	/**
	 * Starts UpdateUtil's update flow only when the message bundle holds updatecode 1; any other
	 * code, including a missing key (read as 0), is ignored.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			if (bundle != null) {
				int reqtype = bundle.getInt("updatecode");
				switch (reqtype) {
				case 1:
					UpdateUtil.doNewVersionUpdate();
					break;
				default:
					break;
				}
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_setting_about);
		View topbar = findViewById(R.id.topbar2);
		TextView title = (TextView) topbar.findViewById(R.id.title2);
		ImageView back = (ImageView)topbar.findViewById(R.id.back);
		title.setText(R.string.about);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		iv_phone = (ImageView) findViewById(R.id.iv_phone);
		versioncheckcell = (RelativeLayout)findViewById(R.id.versioncheckcell);
		about_version=(TextView) findViewById(R.id.about_version);
		String verName = Config.getVerName(this);
		about_version.setText("版本: "+verName);
		about_version.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ToastUtil.showToastCentre(AboutActivity.this,"打包发布时间:2018-3-14 16:32:56");
			}
		});

		versioncheckcell.setOnClickListener(this);
		iv_phone.setOnClickListener(this);
		MainService.addActivity(AboutActivity.this);
		init();
	}

	@Override
	public void init() {
		HashMap<String, Object> param=new HashMap<String, Object>();
		// Task type 3 is queued with an empty parameter map; refresh handles the REFRESH_PHONE_NO
		// reply that carries the service number.
		Task task = new Task(3, param);
		MainService.addTask(task);
	}

	@Override
	public void refresh(Object... param) {
		switch ((Integer) param[0]) {
			case REFRESH_PHONE_NO:
				if((Integer)param[2]==101){
					ToastUtil.showToastCentre(this, R.string.HttpHostConnectionError);
				}else {
					RespPhoneService phoneService = (RespPhoneService) param[1];
					telNo = phoneService.getServiceTel();
				}
				MainService.appActivities.remove(AboutActivity.this);
				break;
		}
	}

	@Override
	public void onClick(View v) {
    switch (v.getId()) {
    case R.id.versioncheckcell:
		StatService.onEvent(this, "versioncheckcell", "检测新版本",
				1);
		UpdateUtil.activity = AboutActivity.this;
		// Read on the UI thread and captured as final for the worker's comparison; when the check
		// fails the server code is 0, so 0 > verCode is false for any positive installed code and
		// the up-to-date toast is shown.
		final int verCode = Config.getVerCode(AboutActivity.this);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					newVerCode = getServerVerCode();
					if (newVerCode > verCode) {
						runOnUiThread(() -> UpdateUtil.doNewVersionUpdate());
					} else {
						runOnUiThread(() -> ToastUtil.showToastCentre(AboutActivity.this, R.string.is_newest_version));
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		});
		// 线程开启
		thread.start();
    	break;
	case R.id.iv_phone:
		try {
			// Covers the case where refresh has not run yet or ended with error 101.
			if(telNo==null||"".equals(telNo)){
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:4001234567"));
				startActivity(intent);
			}else{
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + telNo));
				startActivity(intent);
			}
		} catch (Exception e) {
			ToastUtil.showToastCentre(this, R.string.phone_banned_by_system);
		}
		break;
    default:
    	break;
    }
	}

	/**
	 * Blocking call that posts ReqMessageHead and a JSON-serialized ReqNewestVersion as form
	 * fields to the settingurl resource in UTF-8. Returns 0 when the post fails, the reply lacks
	 * the head/body separator, or the head is not a success.
	 */
	public int getServerVerCode() throws InterruptedException {
		int versionCode = 0;
		String url = AboutActivity.this.getResources().getString(R.string.settingurl);
		
		String reqMessageHead = ReqMessageHead.useReqMessageHead("CheckVersionInfo");
		ReqNewestVersion rnv = new ReqNewestVersion("newwanbuand",1,-1);
		String reqMessageBody = null;
		try {
			reqMessageBody = JsonUtil.serialize(rnv);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		String resp = null;
		try{
			resp = HttpUtil.httpPost(url,pairs, "UTF-8");
		}catch(Exception e){
			Log.e("获取版本号异常", e.getMessage());
		}
		if(resp != null && resp.indexOf("},{") >= 0){
			// The reply is a head object and a body object joined by },{; doubling the braces
			// before splitting keeps each half a complete object, e.g. {h},{b} becomes {h}},{{b}
			// and splits into {h} and {b}.
			String[] res = resp.replace("},{", "}},{{").split("\\},\\{");
			RespMessageHead head = JsonUtil.deserialize(res[0], RespMessageHead.class, null);
			if(head == null){
				versionCode = 0;
			}else if("0000".equals(head.getRcode())){
			      RespNewestVersion rsnv = JsonUtil.deserialize(res[1], RespNewestVersion.class, null);
			      versionCode = rsnv.getVersioncode();
			      UpdateUtil.newVerName = rsnv.getVersionname();
			      UpdateUtil.upgradeurl =rsnv.getAppurl();
			      //更新详情
			      UpdateUtil.updatelog=rsnv.getUpdatelog();
			    }
		}else{
			versionCode = 0;
		}
		return versionCode;
	}

}
