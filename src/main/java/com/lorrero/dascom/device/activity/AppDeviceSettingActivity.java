/*
 * Shows and edits a step-counter device's settings: daily goal steps, weight, stride, and a
 * morning and an evening time window, each with its own step goal. onCreate reads the intent and
 * fills a working UserPedInfo (mSynDevice). When no device is connected, the values come from the
 * server through a pebDataSync request followed by a BindQuery request; when one is connected,
 * they come from the local StepDB and preferences. Editing is allowed only when connected: a tap
 * opens a DeviceSettingDialog with its wheels set to the shown value, and OK writes the new value
 * into mSynDevice and posts a UserInfo or SetCompetionRule task. Every reply lands on mHandler,
 * which stores and shows the values on success and reverts mSynDevice from the text views on
 * failure.
 */
package com.lorrero.dascom.device.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrero.dascom.R;
import com.lorrero.dascom.device.view.DeviceSettingDialog;
import com.lorrero.dascom.device.view.UnBindDialog;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.CusmDisplayDevice;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.step.http.Request;
import com.lorrero.dascom.home.step.model.BindQuery;
import com.lorrero.dascom.home.step.model.BindQueryResponse;
import com.lorrero.dascom.home.step.model.UserPedInfo;
import com.lorrero.dascom.home.step.model.ZhaoSan;
import com.lorrero.dascom.home.step.model.ZhaoSanResponse;
import com.lorrero.dascom.home.step.utils.NetUtil;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.ble.entity.R_SetCompRule;
import com.lorrero.dascom.upload.ble.entity.R_UserInfo;
import com.lorrero.dascom.upload.otg.entity.SetCompRule;
import com.lorrero.dascom.upload.otg.entity.UserInfo;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类名：AppDeviceSettingActivity
 * 功能：设备设置类 主要用于用户设置基础信息的管理
 *
 */
public class AppDeviceSettingActivity extends SettingActivityBase  implements View.OnClickListener{

	/**
	 * Device passed in by the caller; its self device supplies the serial and is handed to
	 * unbindDriver.
	 */
	private CusmDisplayDevice mCusmDevice;
	private RelativeLayout rlDailyAimStep;
	private RelativeLayout rlWeight;
	private RelativeLayout rlStepWidth;
	private RelativeLayout rlMorningExe;
	private RelativeLayout rlMorningAim;
	private RelativeLayout rlEveningExe;
	private RelativeLayout rlEveningAim;
	private TextView tvStepAimDay;  // 目标步数
	private TextView tvWeight;      // 体重
	private TextView tvStepWidth;   // 步长
	private TextView tvMorningTime; // 朝朝时间
	private TextView tvMorningAim;  // 朝朝步数
	private TextView tvEveningTime; // 暮暮时间
	private TextView tvEveningAim;  // 暮暮步数
	private Button btnUnbind;  // 解除绑定按钮
	private TextView title;
	private ImageView back;  // 返回按钮
	/**
	 * Kind of value the open dialog edits, 1 to 7 as set by motifyParameter, or -1 after Cancel;
	 * uploadSetParameter switches on it when OK is pressed.
	 */
	private int TYPE = -1; // 设置的类型
	/**
	 * Taken from the connectstatus extra; decides where the values load from and whether items may
	 * be edited.
	 */
	private boolean isConnected;
	private String mDeviceSerial;
	private StepDB mStepDB;
	/**
	 * Working copy of all seven settings. Edits are written here before the server replies, so the
	 * text views, not this object, hold the last confirmed values, and restoreShownValues copies
	 * them back on failure.
	 */
	private UserPedInfo mSynDevice;
	/**
	 * Start and end hours shown when a time dialog opened; pressing OK with the same two hours
	 * only closes the dialog.
	 */
	private int mOldValueInt_1 = -1;
	private int mOldValueInt_2 = -1;
	/**
	 * Scratch lists for the starting wheel rows; each is cleared and refilled every time its
	 * dialog opens.
	 */
	private List<Integer> curStepNumIndex;
	private List<Integer> curWeightIndex;
	private List<Integer> curStepLengthIndex;
	private List<Integer> curMornTimeIndex;
	private List<Integer> curEvenTimeIndex;
	/**
	 * The open settings dialog; replaced on each item tap and set to null after OK or Cancel.
	 */
	private DeviceSettingDialog settingPop;
	/**
	 * Device type sent with every request built here.
	 */
	private final String DEVICE_TYPE = "DS101";
	/**
	 * Digits of the value shown when a number dialog opened, e.g. "10000"; compared with the
	 * picked value's text so unchanged values are not uploaded.
	 */
	private String mOldValueStr = "-1";
	/**
	 * Set from the uploadjbq string resource in init; it is empty until then, so no request may
	 * start earlier.
	 */
	private String UPLOAD_URL = "";
	private UnBindDialog mUnbinddialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_device_setting_layout);
		// The order matters: views must exist before listeners attach, and init reads
		// mDeviceSerial, which getIntentData sets.
		initViews();
		setListener();
		getIntentData();
		init();
		// The loading HUD stays up through the whole server chain and is dismissed by the handler,
		// or by readLocalData in the connected case.
		SimpleHUD.showLoadingMessage(AppDeviceSettingActivity.this, "正在加载", true);
		if(!isConnected){  // 未连接状态
		  // Not connected: the time windows are fetched first, and case 23 then starts the
		  // BindQuery request, so values appear only after both replies.
		  syncZhaosanMusi();
		}else{    // 已连接状态
		  // Connected: values are taken from local storage with no network call.
		  readLocalData();
		  if(isConnected){
			 setColor(Color.BLACK);  // 已连接时字体设为黑色
		  }else{  // 未连接时item背景设为白色
			 setSelector();
		  }
		}
	};
	
	/**
	 * Created on the main thread with the activity, so its cases may touch views. Cases 3 and 23
	 * read JSON text from msg.obj; 1118 and 1119 cast msg.obj to a parsed result object and match
	 * the ids of the Task objects built below.
	 */
	private Handler mHandler = new Handler(){

		public void handleMessage(android.os.Message msg) {
			
			switch (msg.what) {
			
			// Reply to the BindQuery from syncUserInfo, the second step of the unconnected load;
			// success needs a non-null parse and result code "0000".
			case 3:  // 查询绑定结果
				SimpleHUD.dismiss();
				Gson gson = new Gson();
				BindQueryResponse bindQueryResponse = gson.fromJson(msg.obj.toString(), BindQueryResponse.class);
				if(bindQueryResponse != null &&"0000".equals(bindQueryResponse.getResultCode())){
					if(!isConnected){  // 未连接状态
						handleBindQueryResponse(bindQueryResponse);
					}
					// Shows both the base values and the time windows; case 23 put the windows
					// into mSynDevice before this request began.
					setLocalValue();   //给设备管理中的各Item设置值
					if(isConnected){
					   setColor(Color.BLACK);  // 已连接时字体设为黑色
					}else{  // 未连接时item背景设为白色
					   setSelector();
					}
				}else{
					// Any failure blanks every shown value and whitens the items; the network
					// message is added only when no network is found.
					if (!HttpApi.isNetworkAvailable(AppDeviceSettingActivity.this)) {
						SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "网络不给力");
					}
					setValueNull();
				}
				break;
				
			 case 23:
				 // Reply to the pebDataSync request. On success the windows go into mSynDevice and
				 // the BindQuery is sent next with the HUD still shown; on failure the chain stops
				 // here.
				 ZhaoSanResponse zhaomuResponse = Request.dealSynZhaoSanResult(msg.obj.toString());
				 if (zhaomuResponse != null && "0000".equals(zhaomuResponse.getResultCode())) {
					 if(!isConnected){  // 未连接状态
				        handleZhaosanMusiResponse(zhaomuResponse);
					 }
				     syncUserInfo();
			     } else {
				    SimpleHUD.dismiss();
				    if (!HttpApi.isNetworkAvailable(AppDeviceSettingActivity.this)) {
					    SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "网络不给力");
				    }
				    setValueNull();
			     }
			     break;
			 // Result of the UserInfo task from notifyServerUserInfoReset1. On "0000" the new
			 // goal, weight and stride are written to StepDB, the shared ConfigS fields and
			 // UserUtils storage before the text views change, so the views show only confirmed
			 // values.
			 case 1118:
				 SimpleHUD.dismiss();
				 R_UserInfo rInfo = (R_UserInfo) msg.obj;
				 if (rInfo != null) {
					 String resultCode = rInfo.getResultCode();
					 if ("0000".equals(resultCode)) {
						 SimpleHUD.showSuccessMessage(AppDeviceSettingActivity.this, "设置成功");
						 mStepDB.updatePedBaseInfo(mSynDevice.getGoalstepnum(), mSynDevice.getWeight(), mSynDevice.getStepwidth());
					     ConfigS.GoalStepNum = mSynDevice.getGoalstepnum();
					     ConfigS.Weight = mSynDevice.getWeight();
					     ConfigS.StepWidth = mSynDevice.getStepwidth();
					     UserUtils.saveStepgoal(ConfigS.GoalStepNum);
					     UserUtils.saveStepWidth(ConfigS.StepWidth);
					     UserUtils.saveWeight(ConfigS.Weight);
					     setBaseSuccessValue();
					 } else {
						 SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "设置失败");
						 // A refused reply puts the last shown values back into mSynDevice, so the
						 // next edit starts from them rather than from the rejected value.
						 restoreShownValues();
					 }
				 } else {
					 SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "设置失败");
					 restoreShownValues();
				 }
				 break;
			 // Result of the SetCompetionRule task. On success the windows are also saved as the
			 // preference tomorrowZhaosanRule, which readLocalData prefers over the database copy.
			 case 1119: 
				 SimpleHUD.dismiss();
				 R_SetCompRule rSyncResult = (R_SetCompRule) msg.obj;
				 if (rSyncResult != null) {
					 String resultCode = rSyncResult.getResultCode().trim();
					 if ("0000".equals(resultCode)) {
						SimpleHUD.showSuccessMessage(AppDeviceSettingActivity.this, "设置成功");
						setZhaoSanSuccessValue();
						// Shown windows have the form "HH:00-HH:00", so characters 0-1 hold the
						// start hour and 6-7 the end hour.
						String zhaozhaoStartTime = mSynDevice.getZhaozhaotime().substring(0, 2).trim();
						String zhaozhaoEndTime   = mSynDevice.getZhaozhaotime().substring(6, 8).trim();
						String zhaozhaoStep      = mSynDevice.getZhaozhaostep();
						String mumuStartTime     = mSynDevice.getMumutime().substring(0,2).trim();
						String mumuEndTime	     = mSynDevice.getMumutime().substring(6, 8).trim();
						String mumuStep			 = mSynDevice.getMumustep();
						
						Integer morningStart 	 = Integer.valueOf(zhaozhaoStartTime);
						// The end is saved as the last hour that counts, one less than shown:
						// "06:00-09:00" gives 6 and 8, and handleZhaosanMusiResponse adds the one
						// back when the rule is read.
						Integer morningEnd     	 = Integer.valueOf(zhaozhaoEndTime)-1;
						String morningAim    = zhaozhaoStep;
						Integer eveningStart   	 = Integer.valueOf(mumuStartTime);
						Integer eveningEnd       = Integer.valueOf(mumuEndTime)-1;
						String eveningAim    = mumuStep;
						
						String Zhaozhaotime     = morningStart+","+morningEnd;
						String Mumutime  		= eveningStart+","+eveningEnd;
						// Example: "06:00-09:00" with 3000 and "18:00-23:00" with 4000 give
						// "6,8#3000;18,22#4000", the "start,end#step;start,end#step" form that
						// readLocalData parses.
						String zhaosanMusi      = Zhaozhaotime + "#"+morningAim+";"+Mumutime + "#"+eveningAim;
						PreferenceHelper.put(AppDeviceSettingActivity.this, "userstate.pre", "tomorrowZhaosanRule", zhaosanMusi);
					 } else {
						 SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "设置失败");
						 restoreShownValues();
					 }

				 } else {
					 SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "设置失败");
					 restoreShownValues();
				 }				 
			 default:
				 break;
			}
		}
	};
	
	
	/**
	 * Turns raw window values into the shown text and stores them in mSynDevice; it is used for a
	 * server reply and for values read locally. Empty fields get defaults: 6 to 9 with 3000 steps
	 * in the morning, 18 to 23 with 4000 in the evening.
	 */
	private void handleZhaosanMusiResponse(ZhaoSanResponse zhaomuResponse) {
		String morningBeginTime = zhaomuResponse.getMorningBegin();
		// The end hours are read as given here and adjusted for display below, after the
		// empty-string defaults are applied.
		String morningEndTime   = zhaomuResponse.getMorningEnd();
		String morningStepNum   = zhaomuResponse.getMorningStepNum();
		String eveningBeginTime = zhaomuResponse.getEveningBegin();
		String eveningEndTime   = zhaomuResponse.getEveningEnd();
		String eveningStepNum   = zhaomuResponse.getEveningStepNum();
		if(TextUtils.isEmpty(morningBeginTime)){
			morningBeginTime = "6";
		}
		// An empty end value takes the display default "9" or "23". Otherwise the stored end hour
		// is the last hour that counts, so one is added for display; a stored 8 is shown as "09".
		if(TextUtils.isEmpty(morningEndTime)){
			morningEndTime = "9";
		} else {
			morningEndTime = (Integer.valueOf(morningEndTime)+1)+"";
		}
		if(TextUtils.isEmpty(morningStepNum)){
			morningStepNum = "3000";
		}
		if(TextUtils.isEmpty(eveningBeginTime)){
			eveningBeginTime = "18";
		}
		if(TextUtils.isEmpty(eveningEndTime)){
			eveningEndTime = "23";
		} else {
			eveningEndTime = (Integer.valueOf(eveningEndTime)+1)+"";
		}
		if(TextUtils.isEmpty(eveningStepNum)){
			eveningStepNum = "4000";
		}
		// Pads single-digit hours so that formatTime gives "HH:00-HH:00"; begin "6" and end "9"
		// become "06:00-09:00", which later parsing reads at fixed positions.
		morningBeginTime = format(morningBeginTime);
		morningEndTime = format(morningEndTime);
		eveningBeginTime = format(eveningBeginTime);
		eveningEndTime = format(eveningEndTime);
		mSynDevice.setZhaozhaotime(formatTime(morningBeginTime,morningEndTime));
		mSynDevice.setZhaozhaostep(morningStepNum);
		mSynDevice.setMumutime(formatTime(eveningBeginTime,eveningEndTime));
		mSynDevice.setMumustep(eveningStepNum);
	}
	
	
	/**
	 * Requests the device's bound base settings with a BindQuery command, with weight, stride,
	 * goal and time zone sent as zero; mHandler receives the reply, which case 3 parses as a
	 * BindQueryResponse.
	 */
	private void syncUserInfo() {
		BindQuery bind = new BindQuery();
		bind.setClientvison(Config.getVerName(AppDeviceSettingActivity.this));
		bind.setDeviceserial(mDeviceSerial);
		bind.setDeviceType(DEVICE_TYPE);
		bind.setSequenceID("" + System.currentTimeMillis());
		bind.setReqservicetype(1);
		bind.setCommond("BindQuery");
		bind.setInitDate("2010/01/01");
		bind.setWeight(0.0);
		bind.setStepwith(0);
		bind.setGoalStepNum(0);
		bind.setTimezone(0);
		Request.doBindQuery(bind, UPLOAD_URL, mHandler);
	}

	private void handleBindQueryResponse(BindQueryResponse bindQueryResponse) {
		// Copies the server's base values into mSynDevice; the double weight is cast to int, so
		// 65.8 becomes 65.
		int    goalStepNum = bindQueryResponse.getGoalStepNum();
		double weight      = bindQueryResponse.getWeight();
		int    stepWidth   = bindQueryResponse.getStepwith();
		mSynDevice.setGoalstepnum(goalStepNum);
		mSynDevice.setWeight((int)weight);
		mSynDevice.setStepwidth(stepWidth);
		
	}

	// 格式化数据
	private String format(Object obj){
		// Left-pads to two characters with "0": 7 gives "07", while 12 stays "12".
		String value =obj.toString();
		if(value.length()<2){
			 value = "0" + value;
		 }
		return value;
	}
	private String formatTime(String startTime, String endTime) {
		// Produces "HH:00-HH:00"; showCurrData, restoreShownValues and both rule builders read the
		// hours at positions 0-1 and 6-7, so both inputs must have two characters.
		return startTime + ":00-" + endTime + ":00";
	};
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	private void initViews() {
		// Binds the rows and value views and creates the empty index lists; this must run before
		// any other setup uses these fields.
		rlDailyAimStep = (RelativeLayout) findViewById(R.id.device_setting_dayly_aimstep);  
		rlWeight       = (RelativeLayout) findViewById(R.id.device_setting_weight);  
		rlStepWidth    = (RelativeLayout) findViewById(R.id.device_setting_stepwidth);  
		rlMorningExe   = (RelativeLayout) findViewById(R.id.device_setting_morning_execute_time); 
		rlMorningAim   = (RelativeLayout) findViewById(R.id.device_setting_morning_aimstep); 
		rlEveningExe   = (RelativeLayout) findViewById(R.id.device_setting_evening_execute_time); 
		rlEveningAim   = (RelativeLayout) findViewById(R.id.device_setting_evening_aimstep); 
		tvStepAimDay   = (TextView) findViewById(R.id.device_setting_dayly_aimstep_content);  
		tvWeight	   = (TextView) findViewById(R.id.device_setting_weight_content);  
		tvStepWidth	   = (TextView) findViewById(R.id.device_setting_stepwidth_content); 
		tvMorningTime  = (TextView) findViewById(R.id.device_setting_morning_execute_time_content); 
		tvMorningAim   = (TextView) findViewById(R.id.device_setting_morning_aimstep_content); 
		tvEveningTime  = (TextView) findViewById(R.id.device_setting_evening_execute_time_content); 
		tvEveningAim   = (TextView) findViewById(R.id.device_setting_evening_aimstep_content); 
		btnUnbind      = (Button) findViewById(R.id.btn_device_unbind);
		title		   = (TextView) findViewById(R.id.title2);
		title.setText("设备管理");
		back		   = (ImageView) findViewById(R.id.back);
		curStepNumIndex   	= new ArrayList<Integer>();
		curWeightIndex		= new ArrayList<Integer>();
		curStepLengthIndex 	= new ArrayList<Integer>();
		curMornTimeIndex 	= new ArrayList<Integer>();
		curEvenTimeIndex	= new ArrayList<Integer>();
	}
	
	/**
	 * 
	 * 功能：注册监听
	 */
	private void setListener() {
		rlDailyAimStep.setOnClickListener(this);
		rlWeight.setOnClickListener(this);
		rlStepWidth.setOnClickListener(this);
		rlMorningExe.setOnClickListener(this);
		rlMorningAim.setOnClickListener(this);
		rlEveningExe.setOnClickListener(this);
		rlEveningAim.setOnClickListener(this);
		btnUnbind.setOnClickListener(this);
		back.setOnClickListener(this);		
	}
	private void getIntentData() {
		// 是否连接蓝牙，
		Intent intent = getIntent();
		// A missing extra means not connected.
		isConnected = intent.getBooleanExtra("connectstatus", false);
		//cusmDevice对象中包括用户设备的基础信息
		mCusmDevice = (CusmDisplayDevice) intent.getSerializableExtra("cusmDevice");// 设备对象	
		// The caller must supply the cusmDevice extra, because its serial is read here at once and
		// used in every request.
		mDeviceSerial = mCusmDevice.getSelfDevice().getDeviceserial();
	}
	private void init() {
			
		// Gives the requests their URL and creates the working UserPedInfo with the serial, so it
		// must follow getIntentData.
		UPLOAD_URL = getResources().getString(R.string.uploadjbq);
		mStepDB = StepDB.getStepDBInstence(this);
		mSynDevice = new UserPedInfo();
		mSynDevice.setSerial(mDeviceSerial);
		// The activity is the unbind dialog's click listener, so that dialog's buttons arrive in
		// onClick.
		mUnbinddialog = new UnBindDialog(this, this);
	}
	
	// 同步朝朝暮暮规则
	private void syncZhaosanMusi() {
		// Sends a pebDataSync request with all six window fields left empty; the reply is handled
		// in the handler's case 23.
		ZhaoSan zhaoSan = new ZhaoSan();
		zhaoSan.setClientvison(Config.getVerName(AppDeviceSettingActivity.this));
		zhaoSan.setCommond("pebDataSync");
		zhaoSan.setDeviceType(DEVICE_TYPE);
		zhaoSan.setDeviceserial(mDeviceSerial);
		zhaoSan.setReqservicetype("1");
		zhaoSan.setSequenceID("" + System.currentTimeMillis());
		// 语言
		zhaoSan.setClientlanguage("chinese");
		zhaoSan.setMorningBegin("");
		zhaoSan.setMorningEnd("");
		zhaoSan.setMorningStepNum("");
		zhaoSan.setEveningBegin("");
		zhaoSan.setEveningEnd("");
		zhaoSan.setEveningStepNum("");
		Request.doSynZhaoSan(zhaoSan, UPLOAD_URL, mHandler);
	}
	// 读取本地存储的数据
	private void readLocalData() {
		// Fills mSynDevice in three tiers: StepDB first, then the LoginUser value where the
		// database holds 0, then the fixed defaults of 10000 steps, 70 cm and 60 kg where both are
		// 0.
		UserPedInfo userPedInfo = mStepDB.queryPedInfo();
		int goalStepNum = userPedInfo.getGoalstepnum();
		int stepWidth = userPedInfo.getStepwidth();
		int weight = userPedInfo.getWeight();
		if (goalStepNum == 0) {
			mSynDevice.setGoalstepnum(LoginUser.getInstance(AppDeviceSettingActivity.this).getStepgoal());
		} else {
			mSynDevice.setGoalstepnum(goalStepNum);
		}
		if (stepWidth == 0) {
			mSynDevice.setStepwidth(LoginUser.getInstance(AppDeviceSettingActivity.this).getStepwidth());
		} else {
			mSynDevice.setStepwidth(stepWidth);
		}
		if (weight == 0) {
			mSynDevice.setWeight(Integer.valueOf(LoginUser.getInstance(AppDeviceSettingActivity.this).getWeight()));
		} else {
			mSynDevice.setWeight(weight);
		}
		if(mSynDevice.getGoalstepnum()==0){
			mSynDevice.setGoalstepnum(10000);
		}
		if(mSynDevice.getStepwidth()==0){
			mSynDevice.setStepwidth(70);
		}
		if(mSynDevice.getWeight()==0){
			mSynDevice.setWeight(60);
		}
		String localZhaosan = userPedInfo.getZhaosan();
		// "#;#" is a rule with every part empty; it is replaced by the default and written back to
		// StepDB with today's date as yyyyMMdd.
		if ("#;#".equals(localZhaosan)) {
			String defaultZhaosan = "6,9#3000;18,22#4000";
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			String currDate = sdf.format(System.currentTimeMillis());
			mStepDB.updatePedZhaoSan(defaultZhaosan, currDate);
			localZhaosan = defaultZhaosan;
		}
		// A rule saved after a confirmed SetCompetionRule overrides the database copy.
		String tomorrowZhasanRule = PreferenceHelper.get(AppDeviceSettingActivity.this, "userstate.pre", "tomorrowZhaosanRule", "");
		if (!TextUtils.isEmpty(tomorrowZhasanRule)) {
			localZhaosan = tomorrowZhasanRule;
		}
		String zhaosanStartTime ;
		String zhaosanEndTime   ;
		String zhaosanStep		;
		String musiStartTime  	;
		String musiEndTime      ;
		String musiStep			;
		// Parses "start,end#step;start,end#step", so "6,9#3000;18,22#4000" yields 6, 9, 3000, 18,
		// 22 and 4000. If any part is missing or the rule is malformed, an exception is thrown and
		// all six values fall back to the defaults.
		try {
			String[] zhaosanArr = localZhaosan.split(";");
			String zhaosan = zhaosanArr[0];
			String musi = zhaosanArr[1];
			zhaosanStartTime = zhaosan.split("#")[0].split(",")[0];
			zhaosanEndTime = zhaosan.split("#")[0].split(",")[1];
			zhaosanStep = zhaosan.split("#")[1];
			musiStartTime = musi.split("#")[0].split(",")[0];
			musiEndTime = musi.split("#")[0].split(",")[1];
			musiStep = musi.split("#")[1];
		} catch (Exception e) {
			e.printStackTrace();
			zhaosanStartTime ="6";
			zhaosanEndTime   ="9";
			zhaosanStep		 ="3000";
			musiStartTime	 ="18";
			musiEndTime 	 ="22";
			musiStep		 ="4000";
		}
		// Wraps the parts in a response object so handleZhaosanMusiResponse applies the same
		// defaults, end-hour shift and padding as for a server reply.
		ZhaoSanResponse zhaomuResponse = new ZhaoSanResponse();
		zhaomuResponse.setMorningBegin(zhaosanStartTime);
		zhaomuResponse.setMorningEnd(zhaosanEndTime);
		zhaomuResponse.setMorningStepNum(zhaosanStep);
		zhaomuResponse.setEveningBegin(musiStartTime);
		zhaomuResponse.setEveningEnd(musiEndTime);
		zhaomuResponse.setEveningStepNum(musiStep);
		
		handleZhaosanMusiResponse(zhaomuResponse);
		setLocalValue();
		// Ends the loading HUD from onCreate, as this path sends no request.
		SimpleHUD.dismiss();
	}
	
	/**
	 * Shows all seven values from mSynDevice.
	 */
	private void setLocalValue() {
		setBaseSuccessValue();
		setZhaoSanSuccessValue();
	}
	// 恢复为界面上显示的已生效数据
	private void restoreShownValues() {
		// Reads the numbers back by cutting off the units that setBaseSuccessValue adds: "10000 步"
		// loses its last character, "60 Kg" and "70 cm" lose their last three, and trim removes
		// the space. The time texts are copied as shown.
		String stepAimDayStr = tvStepAimDay.getText().toString().trim();
		String weightStr = tvWeight.getText().toString().trim();
		String stepWidthStr = tvStepWidth.getText().toString().trim();
		mSynDevice.setGoalstepnum(Integer.parseInt(stepAimDayStr.substring(0, stepAimDayStr.length()-1).trim()));
		mSynDevice.setWeight(Integer.parseInt(weightStr.substring(0, weightStr.length()-3).trim()));
		mSynDevice.setStepwidth(Integer.parseInt(stepWidthStr.substring(0, stepWidthStr.length()-3).trim()));
		mSynDevice.setZhaozhaotime(tvMorningTime.getText().toString());
		mSynDevice.setZhaozhaostep(tvMorningAim.getText().toString());
		mSynDevice.setMumutime(tvEveningTime.getText().toString());
		mSynDevice.setMumustep(tvEveningAim.getText().toString());
	}
	private void setBaseSuccessValue() {
		// showCurrData and restoreShownValues cut these suffixes by fixed lengths, so changing a
		// suffix means changing those lengths too.
		tvStepAimDay.setText(mSynDevice.getGoalstepnum()+ " 步");
		tvWeight.setText(mSynDevice.getWeight()+ " Kg");
		tvStepWidth.setText(mSynDevice.getStepwidth()+ " cm");
	}
	private void setZhaoSanSuccessValue() {
		tvMorningTime.setText(mSynDevice.getZhaozhaotime());
		tvMorningAim.setText(mSynDevice.getZhaozhaostep());
		tvEveningTime.setText(mSynDevice.getMumutime());
		tvEveningAim.setText(mSynDevice.getMumustep());
	}
	private void setValueNull(){
		// Used when a load fails: blanks every value, and setSelector then gives the items plain
		// white backgrounds.
		tvStepAimDay.setText("");
		tvWeight.setText("");
		tvStepWidth.setText("");
		tvMorningTime.setText("");
		tvMorningAim.setText("");
		tvEveningTime.setText("");
		tvEveningAim.setText("");
		setSelector();
	}
	
	/**
	 * 
	 * 功能：设置item子项的selector改变状态为非点击状态
	 */
	private void setSelector(){
		rlDailyAimStep.setBackground(getResources().getDrawable(R.color.white));
		rlWeight.setBackground(getResources().getDrawable(R.color.white));
		rlStepWidth.setBackground(getResources().getDrawable(R.color.white));
		rlMorningExe.setBackground(getResources().getDrawable(R.color.white));
		rlMorningAim.setBackground(getResources().getDrawable(R.color.white));
		rlEveningExe.setBackground(getResources().getDrawable(R.color.white));
		rlEveningAim.setBackground(getResources().getDrawable(R.color.white));
	}
	/**
	 * 
	 * 功能：设置设备管理中所有字体的颜色
	 * @param color
	 */
	private void setColor(int color) {
		((TextView) findViewById(R.id.manager_device_item_symbol_tv1)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_setting_tv1)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_help_tv2)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_remove_tv3)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_symbol_tv2)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_setting_tv2)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_help_tv5)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_symbol_tv6)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_setting_tv6)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_help_tv6)).setTextColor(color);
		
		
		tvStepAimDay.setTextColor(color);
		tvWeight.setTextColor(color);
		tvStepWidth.setTextColor(color);
		tvMorningTime.setTextColor(color);
		tvMorningAim.setTextColor(color);
		tvEveningTime.setTextColor(color);
		tvEveningAim.setTextColor(color);
	}
	/**
	 * 
	 * 功能：监听处理
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Handles the item rows and the unbind button, and also the buttons of both dialogs, since
		// each dialog gets this activity as its listener.
		int id = v.getId();
		switch (id) {
		case R.id.back:  // 点击返回键
			finish();
			break;
		case R.id.device_setting_dayly_aimstep:  // 点击每日目标步数	
			// Items can be edited only with a connected device. motifyParameter gets the wheel
			// arrays, -1 for no third wheel, the title, and the type code that uploadSetParameter
			// switches on later.
			if(isConnected){
				motifyParameter(R.array.zero_to_three, R.array.zero_to_nine, -1, "每日目标步数", 1);
			}else{
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "请先连接设备");
			}
			break;
		case R.id.device_setting_weight:  // 点击最佳体重
			if(isConnected){
				motifyParameter(R.array.zero_to_two, R.array.zero_to_nine, R.array.zero_to_nine, "最佳体重", 2);
			}else{
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "请先连接设备");
			}
			break;
		case R.id.device_setting_stepwidth:  // 点击最佳步幅
			if(isConnected){
				motifyParameter(R.array.zero_to_one, R.array.zero_to_nine, R.array.zero_to_nine, "最佳步幅", 3);
			}else{
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "请先连接设备");
			}
			break;
		case R.id.device_setting_morning_execute_time:  // 点击"朝朝"时间项
			if(isConnected){
				motifyParameter(R.array.device_morning_execute_time_range, R.array.device_morning_execute_time_range, -1, "\"朝朝\"时间", 4);
			}else{
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "请先连接设备");
			}
			break;
		case R.id.device_setting_morning_aimstep:  // 点击朝朝目标步数
			if(isConnected){
				motifyParameter(R.array.three_to_eight, R.array.zero_to_nine, -1, "朝朝步数", 5);
			}else{
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "请先连接设备");
			}
			break;
		case R.id.device_setting_evening_execute_time:  // 点击"暮暮"时间项
			if(isConnected){
				motifyParameter(R.array.device_evening_execute_time_range, R.array.device_evening_execute_time_range,-1, "\"暮暮\"时间", 6);
			}else{
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "请先连接设备");
			}
			break;
			
		case R.id.device_setting_evening_aimstep:  // 点击暮暮目标步数
			if(isConnected){
				motifyParameter(R.array.three_to_eight, R.array.zero_to_nine,-1, "暮暮步数", 7);
			}else{
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "请先连接设备");
			}
			break;
		case R.id.btn_device_unbind:  // 点击解除绑定按钮
			mUnbinddialog.show();
			break;
		case R.id.device_setting_tv_cancel:  // 点击取消按钮
			// Cancel clears TYPE, so no edit is pending.
			TYPE = -1;
			settingPop.dismiss();
			settingPop = null;
			break;
		case R.id.device_setting_tv_ok:  
			// uploadSetParameter reads the picked value from settingPop, so the dialog may be
			// dismissed and nulled only after this call.
			uploadSetParameter(TYPE);  // 上传服务器数据(修改设备项)
			settingPop.dismiss();
			settingPop = null;
			break;
		case R.id.unbind_dialog_negative:
			mUnbinddialog.dismiss();
			// The negative button runs the unbind, and the positive one only closes the dialog.
			unbindDriver(mCusmDevice.getSelfDevice(),true);
			break;
		case R.id.unbind_dialog_positive:
			mUnbinddialog.dismiss();
			break;
		default:
			break;
		}
	}
	
	private void motifyParameter(int parentResId, int childResId,int subChildResId, String dialogText,
			int globalType) {
		// A new dialog is built for every tap, and TYPE is set before setUnitAccordType, so the
		// later OK knows which value is being edited.
		TYPE = globalType;
		settingPop = new DeviceSettingDialog(AppDeviceSettingActivity.this, AppDeviceSettingActivity.this, parentResId,
				childResId, subChildResId);
		settingPop.setDialogText(dialogText);
		setUnitAccordType(TYPE);   // 设置单位并显示当前数据
	}
	/**
	 * 
	 * 功能：根据类型设置各列的单位
	 * @param type
	 */
	public void setUnitAccordType(int type){  // type表示操作的类型(通过setOnClick来更改值)
		// Labels the wheels for the type, such as 万 and 千 for the daily goal, then shows the
		// dialog at the current value through showCurrData.
		switch (type) {
		case 1: // 每日目标步数
			settingPop.setUnitForData("万", "千", "");
			showCurrData(type);
			break;
		case 2: // 最佳体重
			settingPop.setUnitForData("", "", "");
			showCurrData(type);
			break;
		case 3: // 最佳步幅
			settingPop.setUnitForData("", "", "");
			showCurrData(type);
			break;
		case 4: // "朝朝"时间
			settingPop.setUnitForData("——", "", "");
			showCurrData(type);
			break;
		case 5: // 朝朝目标步数
			settingPop.setUnitForData("千", "百", "");
			showCurrData(type);
			break;
		case 6: // "暮暮"时间
			settingPop.setUnitForData("——", "", "");
			showCurrData(type);
			break;
		case 7: // 暮暮目标步数
			settingPop.setUnitForData("千", "百", "");
			showCurrData(type);
			break;
		default:
			break;
		}
	}
	/**
	 * 
	 * 功能：显示本地的数据，当弹出对话框的时候
	 * @param type
	 */
	
	private void showCurrData(int type){  //type为设置的类型，根据类型的不同对话框显示不同的数据
		switch (type) {
		case 1: // 每日目标步数
			// The goal uses two wheels, ten-thousands and thousands: five-digit "10000" gives rows
			// 1 and 0, while "8000" gives 0 and 8; the hundreds are not set on the wheels.
			curStepNumIndex.clear();  // 用于添加当前item值在选择视图中的索引值
			String stepAimDayStr = tvStepAimDay.getText().toString().trim();
			stepAimDayStr = stepAimDayStr.substring(0, stepAimDayStr.length()-1).trim();
			char[] stepAimDayChar = stepAimDayStr.toCharArray();
			if(stepAimDayChar.length<5){
				curStepNumIndex.add(0);  // 第一列点击指向第0行
				curStepNumIndex.add(Integer.parseInt(stepAimDayChar[0]+"")); // 第二列点击对应的索引行;
			}else {
				curStepNumIndex.add(Integer.parseInt((stepAimDayChar[0])+"")); // 第一列列点击对应的索引行;
				curStepNumIndex.add(Integer.parseInt(stepAimDayChar[1]+"")); // 第二列点击对应的索引行;
			}
			settingPop.show(curStepNumIndex.get(0),curStepNumIndex.get(1), -1);
			// The value shown without its unit, kept so that OK can skip an unchanged goal.
			mOldValueStr = stepAimDayStr;
			break;
		case 2: // 最佳体重
			curWeightIndex.clear();
			String tvWeightStr = tvWeight.getText().toString().trim();
			// Removes the trailing " Kg" or " cm" unit that setBaseSuccessValue appends; a single
			// digit such as "0" fills the wheels 0, 0, 0.
			tvWeightStr = tvWeightStr.substring(0, tvWeightStr.length()-3).trim();
			char[] tvWeightChar = tvWeightStr.toCharArray();  
			// Three wheels hold hundreds, tens and units: "65" gives 0, 6, 5 and "105" gives 1, 0,
			// 5.
			if(tvWeightChar.length<3){
				curWeightIndex.add(0);  // 第一列为0，因当前只有两位数
				curWeightIndex.add(tvWeightChar.length<2 ? 0 : Integer.parseInt(tvWeightChar[0]+""));  // 十位数
				curWeightIndex.add(Integer.parseInt(tvWeightChar[tvWeightChar.length-1]+""));  // 个位数
			}else{  
				curWeightIndex.add(Integer.parseInt((tvWeightChar[0])+""));  // 百位数
				curWeightIndex.add(Integer.parseInt(tvWeightChar[1]+""));  // 十位数
				curWeightIndex.add(Integer.parseInt(tvWeightChar[2]+""));  // 个位数
			}
			settingPop.show(curWeightIndex.get(0),curWeightIndex.get(1),curWeightIndex.get(2));
			mOldValueStr = tvWeightStr;
			break;
		case 3: // 最佳步幅
			curStepLengthIndex.clear();
			String tvStepWidthStr = tvStepWidth.getText().toString().trim();
			tvStepWidthStr = tvStepWidthStr.substring(0, tvStepWidthStr.length()-3).trim();
			char[] tvStepWidthChar = tvStepWidthStr.toCharArray();
			// Same digit split as weight: "70" gives 0, 7, 0.
			if(tvStepWidthChar.length<3){
				curStepLengthIndex.add(0);  // 第一列为0，因当前只有两位数
				curStepLengthIndex.add(tvStepWidthChar.length<2 ? 0 : Integer.parseInt(tvStepWidthChar[0]+""));  // 十位数
				curStepLengthIndex.add(Integer.parseInt(tvStepWidthChar[tvStepWidthChar.length-1]+""));  // 个位数
			}else {
				curStepLengthIndex.add(Integer.parseInt((tvStepWidthChar[0])+""));  // 百位数
				curStepLengthIndex.add(Integer.parseInt(tvStepWidthChar[1]+""));  // 十位数
				curStepLengthIndex.add(Integer.parseInt(tvStepWidthChar[2]+""));  // 个位数
			}
			
			settingPop.show(curStepLengthIndex.get(0),curStepLengthIndex.get(1),curStepLengthIndex.get(2));
			mOldValueStr = tvStepWidthStr;
			break;
		case 4: // "朝朝"时间
			curMornTimeIndex.clear();
			String tvMorningTimeStr = tvMorningTime.getText().toString().trim();
			// Hours are read at fixed positions of "HH:00-HH:00" and shifted down by 2 to wheel
			// rows, so "06:00-09:00" opens at rows 4 and 7.
			int tvMorningStartTimeInt = Integer.parseInt(tvMorningTimeStr.substring(0, 2).trim());
			int tvMorningEndTimeInt = Integer.parseInt(tvMorningTimeStr.substring(6, 8).trim());
			curMornTimeIndex.add(tvMorningStartTimeInt-2);   // 第一列
			curMornTimeIndex.add(tvMorningEndTimeInt-2);     // 第二列  
			settingPop.show(curMornTimeIndex.get(0), curMornTimeIndex.get(1), -1);
			mOldValueInt_1 = tvMorningStartTimeInt;  //点击确定时与本地时间比较，确定用户是否更改了时间段
			mOldValueInt_2 = tvMorningEndTimeInt;
			break;
		case 5: // 朝朝目标步数
			String tvMorningAimStr = tvMorningAim.getText().toString().trim();
			int tvMorningAimInt = Integer.parseInt(tvMorningAimStr);
			// Steps are split into thousands and hundreds, with the thousands wheel starting at 3:
			// 3500 opens at rows 0 and 5, and 8000 at 5 and 0. Tens and units are dropped.
			int hundrValueMo = (tvMorningAimInt%1000)/100;
			int kiloValueMo = (tvMorningAimInt-tvMorningAimInt%1000)/1000;
			kiloValueMo = kiloValueMo-3;
			settingPop.show(kiloValueMo,hundrValueMo, -1);
			mOldValueStr = tvMorningAimStr;
			break;
		case 6: // "暮暮"时间
			curEvenTimeIndex.clear();
			String tvEveningTimeStr = tvEveningTime.getText().toString().trim();
			int tvEveningStartTimeInt = Integer.parseInt(tvEveningTimeStr.substring(0, 2).trim());
			int tvEveningEndTimeInt = Integer.parseInt(tvEveningTimeStr.substring(6, 8).trim());
			// Evening wheel rows are the hours minus 13, so "18:00-23:00" opens at rows 5 and 10.
			curEvenTimeIndex.add(tvEveningStartTimeInt-13); // 第一列
			curEvenTimeIndex.add(tvEveningEndTimeInt-13);   // 第二列  
			settingPop.show(curEvenTimeIndex.get(0), curEvenTimeIndex.get(1), -1);
			mOldValueInt_1 = tvEveningStartTimeInt;  //点击确定时开始时间与本地开始时间是否相同，确定用户是否操作了时间段
			mOldValueInt_2 = tvEveningEndTimeInt;  
			break;
		case 7: // 暮暮目标步数
			String tvEveningAimStr = tvEveningAim.getText().toString().trim();
			int tvEveningAimInt = Integer.parseInt(tvEveningAimStr);
			int hundrValueEv = (tvEveningAimInt%1000)/100;
			int kiloValueEv = (tvEveningAimInt-tvEveningAimInt%1000)/1000;
			kiloValueEv = kiloValueEv-3;  // 千位列从3开始
			settingPop.show(kiloValueEv, hundrValueEv, -1);  // 设置初始视图
			mOldValueStr = tvEveningAimStr;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Reads the picked value for the type and range-checks it. Only when it differs from the value
	 * shown at opening is it written into mSynDevice and sent: types 1 to 3 through UserInfo, 4 to
	 * 7 through the rule. A value out of range only shows the limits.
	 */
	public void uploadSetParameter(int type){
		switch (type) {
		case 1: // 每日目标步数
			// getValue gives an Integer for the number types and an Integer array of start and end
			// hours for types 4 and 6.
			Integer stepAimDay = (Integer) (settingPop.getValue(type));
			if(stepAimDay>=3000&&stepAimDay<=30000){
				// The comparison is on text, so a shown "10000" matches a picked 10000 and nothing
				// is sent.
				if(mOldValueStr.equals(stepAimDay.toString())){
					settingPop.dismiss();
				}else {
					mSynDevice.setGoalstepnum(stepAimDay);;
					//执行上送设备个人信息  提交服务器
					notifyServerUserInfoReset1(AppDeviceSettingActivity.this,mHandler,mSynDevice);
				}
			}else {
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "设置范围3000~30000");
			}
			break;
		case 2: // 最佳体重
			Integer weight = (Integer) (settingPop.getValue(type));
			if(weight>=20&&weight<=120){
				if(mOldValueStr.equals(weight.toString())){
					settingPop.dismiss();
				}else {
					// mSynDevice changes before the server answers; a failed reply reverts it
					// through restoreShownValues.
					mSynDevice.setWeight(weight);
					//执行上送设备个人信息  提交服务器
					notifyServerUserInfoReset1(AppDeviceSettingActivity.this,mHandler,mSynDevice);
				}
			}else {
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "设置范围20~120Kg");
			}
			break;
		case 3: // 最佳步幅
			Integer stepWidth = (Integer) (settingPop.getValue(type));
			if(stepWidth>=20&&stepWidth<=120){
				if(mOldValueStr.equals(stepWidth.toString())){
					settingPop.dismiss();
				}else {
					mSynDevice.setStepwidth(stepWidth);
					//执行上送设备个人信息  提交服务器
					notifyServerUserInfoReset1(AppDeviceSettingActivity.this,mHandler,mSynDevice);
				}
			}else {
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "设置范围20~120cm");
			}
			break;
		case 4: // "朝朝"时间
			Integer[] morningTime = (Integer[]) (settingPop.getValue(type)) ;
			// Equal hours are refused as well, so 8 to 8 is rejected and every window spans at
			// least one hour.
			if(morningTime[0]>=morningTime[1]){  //开始时间必须小于结束时间
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "开始时间需早于结束时间~");
			}else {
				if(mOldValueInt_1 ==morningTime[0] && mOldValueInt_2 == morningTime[1]){   // 时间段未改变
					settingPop.dismiss();
				}else {
					// Stored in the shown form, e.g. 7 and 10 give "07:00-10:00", which the rule
					// builder then parses.
					mSynDevice.setZhaozhaotime(formatTime(format(morningTime[0]), format(morningTime[1])));
					//提交服务器
					notifyServerCompRuleReset1(AppDeviceSettingActivity.this,mHandler,mSynDevice);
				}
			}
			break;
		case 5: // 朝朝目标步数
			Integer morningAim = (Integer) (settingPop.getValue(type));
			if(morningAim>=3000&&morningAim<=8000){
				if(mOldValueStr.equals(morningAim.toString())){
					settingPop.dismiss();
				}else {
					mSynDevice.setZhaozhaostep(morningAim+"");
					//提交服务器
					notifyServerCompRuleReset1(AppDeviceSettingActivity.this,mHandler,mSynDevice);
				}
			}else {
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "设置范围3000~8000");
			}
			break;
		case 6: // "暮暮"时间
			Integer[] eveningTime = (Integer[]) (settingPop.getValue(type));
			if(eveningTime[0]>=eveningTime[1]){
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "开始时间需早于结束时间~");
			}else {
				if(mOldValueInt_1 ==eveningTime[0] && mOldValueInt_2 == eveningTime[1]){
					settingPop.dismiss();
				}else {
					mSynDevice.setMumutime(formatTime(format(eveningTime[0]), format(eveningTime[1])));
					//提交服务器
					notifyServerCompRuleReset1(AppDeviceSettingActivity.this,mHandler,mSynDevice);
				}
			}
			break;
		case 7: // 暮暮目标步数
			Integer eveningAim = (Integer) (settingPop.getValue(type));
			if(eveningAim>=3000&&eveningAim<=8000){
				if(mOldValueStr.equals(eveningAim.toString())){
					settingPop.dismiss();
				}else {
					mSynDevice.setMumustep(eveningAim+"");
					//提交服务器
					notifyServerCompRuleReset1(AppDeviceSettingActivity.this,mHandler,mSynDevice);
				}
			}else {
				SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "设置范围3000~8000");
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 通知服务器更新 基础信息
	 * @param context
	 * @param handler
	 * @param device
	 */
	public void notifyServerUserInfoReset1(Context context, Handler handler,UserPedInfo device) {
		// Sends all three base values, goal, stride and weight, even when only one changed. With
		// no network nothing is sent and mSynDevice is reverted; otherwise the HUD stays until
		// case 1118.
		if (NetUtil.getNetworkState(AppDeviceSettingActivity.this)>0) {
			//显示提交中的界面
			SimpleHUD.showLoadingMessage(AppDeviceSettingActivity.this, "设置中...", true);
			UserInfo userinfo = new UserInfo();
			userinfo.setCommond("UserInfo");
			userinfo.setDeviceType(DEVICE_TYPE);
			userinfo.setDeviceserial(device.getSerial());
			userinfo.setReqservicetype(1);
			userinfo.setSequenceID(String.valueOf(System.currentTimeMillis()));
			userinfo.setGoalStepNum(device.getGoalstepnum());
			userinfo.setStepwith(device.getStepwidth());
			userinfo.setWeight(device.getWeight());			
			userinfo.setClientvison(Config.getVerName(context));
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("Info", userinfo);
			// Task id 1118 matches the handler case that reads the R_UserInfo result.
			Task task=new Task(1118,map);
			new HttpApi(context, handler,task).start();
		} else {
			SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this, "网络不可用");
			restoreShownValues();
		}
	}
	
	/**
	 * 通知服务器更新朝朝暮暮规则
	 * @param context
	 * @param handler
	 * @param device
	 */
	public void notifyServerCompRuleReset1(Context context, Handler handler,UserPedInfo device) {
		if (NetUtil.getNetworkState(AppDeviceSettingActivity.this)>0) {
			//显示提交中的界面
			SimpleHUD.showLoadingMessage(AppDeviceSettingActivity.this, "设置中...", true);
			SetCompRule compRule = new SetCompRule();
			compRule.setCommond("SetCompetionRule");
			compRule.setDeviceType(DEVICE_TYPE);
			compRule.setDeviceserial(device.getSerial());
			compRule.setReqservicetype(1);
			compRule.setSequenceID(String.valueOf(System.currentTimeMillis()));			
			compRule.setClientvison(Config.getVerName(context));
			StringBuffer rule=new StringBuffer();
			try {
				// Both windows are always sent together, so editing one also re-sends the other as
				// shown.
				String zhaozhaoStartTime = mSynDevice.getZhaozhaotime().substring(0, 2).trim();
				String zhaozhaoEndTime   = mSynDevice.getZhaozhaotime().substring(6, 8).trim();
				String zhaozhaoStep      = mSynDevice.getZhaozhaostep();
				String mumuStartTime     = mSynDevice.getMumutime().substring(0,2).trim();
				String mumuEndTime	     = mSynDevice.getMumutime().substring(6, 8).trim();
				String mumuStep			 = mSynDevice.getMumustep();
				
				Integer morningStart 	 = Integer.valueOf(zhaozhaoStartTime);
				Integer morningEnd     	 = Integer.valueOf(zhaozhaoEndTime);
				String morningAim    = zhaozhaoStep;
				Integer eveningStart   	 = Integer.valueOf(mumuStartTime);
				Integer eveningEnd       = Integer.valueOf(mumuEndTime);
				String eveningAim    = mumuStep;
								
				// Each window expands into its counted hours, end hour excluded: "06:00-09:00"
				// with 3000 and "18:00-23:00" with 4000 give "6,7,8#3000;18,19,20,21,22#4000". A
				// window whose start is not below its end adds nothing.
				for(int i = morningStart;i<morningEnd;i++){
					if(i<(morningEnd-1)){
						rule.append(i+",");
					}else {
						rule.append(i+"#"+morningAim+";");
					}
					
				}
				for(int i = eveningStart;i<eveningEnd;i++){
					if(i<(eveningEnd-1)){
						rule.append(i+",");
					}else {
						rule.append(i+"#"+eveningAim);
					}
					
				}
				compRule.setRule(rule+"");
			} catch (Exception e) {
				// If parsing fails, the rule is left empty and the request is still sent.
				compRule.setRule("");
				e.printStackTrace();
			}			
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("SetCompetionRule", compRule);
			// Task id 1119 matches the handler case that reads the R_SetCompRule result.
			Task task=new Task(1119,map);
			new HttpApi(context, handler,task).start();
		} else {
			SimpleHUD.showInfoMessage(AppDeviceSettingActivity.this,"网络不可用");
			restoreShownValues();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();	

	}


	
}
