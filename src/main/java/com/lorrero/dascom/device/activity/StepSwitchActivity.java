/*
 * Lets the user switch step counting between the phone's own sensor ("App" counting) and an
 * external pedometer, by calling a server bind interface for the chosen device. Row clicks open an
 * UnBindAppPedoDialog whose buttons route back into onClick. Confirming either calls bindPedo
 * directly (switch to phone) or first queries the server and uploads any unsent local steps
 * (switch to pedometer). Results return through the shared handler by message code: 3 for the
 * query, 16 for the upload, 1103 for the bind. On success the chosen mode is persisted in
 * preferences, the row check marks are updated and an EventBus event is posted.
 */
package com.lorrero.dascom.device.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.device.view.UnBindAppPedoDialog;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.step.http.Request;
import com.lorrero.dascom.home.step.model.BindQuery;
import com.lorrero.dascom.home.step.model.BindQueryResponse;
import com.lorrero.dascom.home.step.model.StepModel;
import com.lorrero.dascom.home.step.utils.NetUtil;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.SharedPerferenceUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.util.StringUtils;
import com.lorrero.dascom.home.widget.basedialog.BaseDialog;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.otg.entity.BindDing;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.wanbuapi.HttpApi;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for its own views and the confirmation dialog, and as the
 * accelerometer listener used for the screen-off support test.
 */
public class StepSwitchActivity extends FragmentActivity implements View.OnClickListener, SensorEventListener{
	
	private Button mbtnOk, mbtnCancel; 
	private CheckBox checkbox_App,checkbox_Pedomet;
	private RelativeLayout rl_AppStep , rl_Pedometer; 
	private ImageView iv_back;
	private String mobile_serial = "", mobile;
	private int type = 0 ; // 0: 无需上传 ;  1 : 需要上传
	private R_BindQuer rbq; 
	/**
	 * Serial and device type sent to bindPedo whenever the user switches back to the pedometer.
	 */
	private final String PED_SERIER = "000000000000000000000000";
	private final String PED_DEVICE_TYPE = "TW000";
	private TextView mTvPedWay;
	private UnBindAppPedoDialog unbinddialog;
	private StepSwitchActivity mContext;
	private String resp;
	private String  clientid;
	private RelativeLayout rl_bind_pedo;
	private String UPLOAD_URL;//服务器地址
	private LorreroApplication lorreroApplication;
	private SharedPreferences pref;
	/**
	 * Formats today as yyMMdd; the result is the upper bound for the local step query after a bind
	 * query.
	 */
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat formatDay =  new SimpleDateFormat("yyMMdd");
	private TextView tv_title,tv_guide;
	private StepDB mStepDB;
	private String userid;
	private String username;
	private int userId;
	String currentDate;
	private SharedPreferences sharedPreferencesUser;
	private String state;
	private SharedPerferenceUtil stepSharedPreferences;
	private static int width;
	private static int height;
	
	private BaseDialog baseDialog;
	/**
	 * Handler message code that fires only after a full second with no accelerometer events;
	 * receiving it clears isSupportDevice.
	 */
	private static final int SUPPORT_DEVICE = 9527;
	private TextView tv_alertInfo;
	/**
	 * Receives String events posted through EventBus on the main thread; registration happens in
	 * onCreate and unregistration in onDestroy. Both recognised events reset the activity to
	 * pedometer mode (TYPE 1) without touching the stored preference.
	 */
	public void onEventMainThread(String event) {
		if (event !=null && event.equals("moreTodisplayApp")) {
			TYPE = 1;
			mTvPedWay.setText("使用万步APP计步");
			ConfigS.useped = false;
		}else if ("appunbind".equals(event)){
			TYPE = 1;
			mTvPedWay.setText("使用万步APP计步");
			ConfigS.useped = false;
		}
		
	}
	/**
	 * Marks App counting as active and removes its row's click listener, so only the pedometer row
	 * can start a new switch.
	 */
	public void appStepIconState(){ // app步数状态  激活状态
		rl_AppStep.setOnClickListener(null);
		rl_Pedometer.setOnClickListener(this);
		
		checkbox_App.setVisibility(View.VISIBLE);
		checkbox_Pedomet.setVisibility(View.INVISIBLE);
		tv_alertInfo.setVisibility(View.GONE);
	}
	public  void PedometStepIconState(){ // 计步器状态  激活状态
		rl_AppStep.setOnClickListener(this);
		rl_Pedometer.setOnClickListener(null);
		
		checkbox_App.setVisibility(View.INVISIBLE);
		checkbox_Pedomet.setVisibility(View.VISIBLE);
		tv_alertInfo.setVisibility(View.GONE);
	}
	
	/**
	 * Used when the stored mode is App counting but mApserialauth is still 0, so both rows stay
	 * clickable.
	 */
	public void inActiveStepIconState(){
		rl_AppStep.setOnClickListener(this);
		rl_Pedometer.setOnClickListener(this);
		checkbox_App.setVisibility(View.INVISIBLE);
		checkbox_Pedomet.setVisibility(View.INVISIBLE);
		// 未激活
		tv_alertInfo.setText("您登录了新的手机,还未激活App计步,请轻触【App计步】进行激活");
	}
	public void defaultIconState(){
		rl_AppStep.setOnClickListener(this);
		rl_Pedometer.setOnClickListener(this);
		checkbox_App.setVisibility(View.INVISIBLE);
		checkbox_Pedomet.setVisibility(View.INVISIBLE);
		// 默认
		tv_alertInfo.setText("您还未选择计步方式,请轻触栏目进行选择");
	}
	
	
	/**
	 * Decodes a Base64 server message as gb2312 text; on any decoding failure it returns an empty
	 * string.
	 */
	private String dealMsg(String msg) {
		String result = "";
		try {
			result = new String(Base64.decode(msg, Base64.DEFAULT), "gb2312");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step_switch);
		LorreroApplication.LorreroApplicationgetInstance().addActivitys(this);
		mContext=this;
		EventBus.getDefault().register(this);
		lorreroApplication = (LorreroApplication) getApplication();
		lorreroApplication.addActivitys(this);
		mobile_serial = StringUtils.getImeiFromPhone(this);
		Log.v("xf", "mobile_serial:" + mobile_serial);
		
		// A userState of "1" means a logged-in user. Only then are username and mobile loaded, and
		// bindPedo needs both of them.
		sharedPreferencesUser = getSharedPreferences("userstate.pre", MODE_PRIVATE);// 得到登录用户的信息
		state = sharedPreferencesUser.getString("userState", "0");		
		if (state != null) {
			if ("1".equals(state)) {				
				username = LoginUser.getInstance(this).getUsername();
				Log.v("xf", "username:" + username);
				mobile = LoginUser.getInstance(this).getMobile();// 手机号
				Log.v("xf", "mobile loaded");
			}
		}
		this.initView();
		
	}
	
	/*
	 * 初始化控件
	 */
	private void initView() {
		tv_title = (TextView) findViewById(R.id.title);
		tv_title.setVisibility(View.VISIBLE);
		tv_title.setText("计步方式");
		iv_back = (ImageView) this.findViewById(R.id.back);	
		rl_bind_pedo = (RelativeLayout) this.findViewById(R.id.rl_bind_pedo);			
		mTvPedWay = (TextView) findViewById(R.id.tv_bind_pedo);
		rl_AppStep = (RelativeLayout) this.findViewById(R.id.rl_AppStep);
		rl_AppStep.setOnClickListener(this);
		rl_Pedometer = (RelativeLayout) this.findViewById(R.id.rl_Pedometer);
		rl_Pedometer.setOnClickListener(this);
		checkbox_App = (CheckBox) this.findViewById(R.id.checkbox_App);
		checkbox_Pedomet = (CheckBox) this.findViewById(R.id.checkbox_Pedomet);
		tv_alertInfo = (TextView) this.findViewById(R.id.tv_alertInfo);
		rl_bind_pedo.setOnClickListener(this);
		iv_back.setOnClickListener(this);		
		tv_guide = (TextView) this.findViewById(R.id.tv_guide);
		tv_guide.setOnClickListener(this);
		UPLOAD_URL = getResources().getString(R.string.uploadjbq);
		stepSharedPreferences = new SharedPerferenceUtil(this, "pedVariable");
		
		mStepDB = StepDB.getStepDBInstence(this);	
		userid = "" + LoginUser.getInstance(this).getUserid();	
		// mUserPedflag holds the saved mode: 2 is App counting, 1 is pedometer, and anything else
		// means none chosen yet, which is treated like pedometer (TYPE 1).
		int choseType  = (Integer) stepSharedPreferences.getParam("mUserPedflag", 0);
		// 到底是哪种计步方式
		if (choseType  == 2) {
			TYPE = 2;
			int appserialauth = (Integer) stepSharedPreferences.getParam("mApserialauth", 0);
			if (appserialauth == 0) {
				// 还未激活
				inActiveStepIconState();
				
			}else{
				// 使用手机计步
				appStepIconState();
				
			}
		}else if (choseType == 1) {
			TYPE = 1;
			PedometStepIconState();
		}else{
			// 未知计步
			TYPE = 1;
			defaultIconState();
		}
	}
	/**
	 * TYPE here is the current mode: 2 offers a switch back to the pedometer, 1 offers App
	 * counting, subject to the same stored supportType check as the App row in onClick.
	 */
	private void doPedWayClick() {
		if (TYPE == 2) { // 换回计步器计步
			Log.i("MM", "换回计步器计步");
			doAppToPed();
		} else if (TYPE == 1) { // 开始手机计步
			Log.i("MM", "换回APP计步");
			Integer supportTypeObj = PreferenceHelper.get(mContext,
					"supportDevice", "supportType", 0);
			supportType = new Integer(supportTypeObj.intValue());
			if (supportType == 1) {
				doPedToApp();
			} else if (supportType == 2) {
				BASEDIALOGTYPE = 2;
				createDialog(true, R.drawable.more_step_error,
						"很遗憾，手机不支持后台计步", "继续使用可能会丢失数据", "继续使用",
						-1, -1, 17, false);
			} else if (supportType == 0) {
				isSupportStep();
			}
		}
	}

	/**
	 * Category 1 tells the positive-button branch in onClick to run the bind query and upload path
	 * instead of binding the phone directly.
	 */
	private void doAppToPed() {
		unbinddialog = new UnBindAppPedoDialog(mContext,
				"切换计步方式前请确保数据已\n经上传，以免数据丢失。继续\n切换？", 0, this);
		unbinddialog.setCategory(1);
		unbinddialog.show();
	}

	private void doPedToApp() {
		unbinddialog = new UnBindAppPedoDialog(mContext,
				"切换计步方式前请确保数据已\n经上传，以免数据丢失。继续\n切换？", 0, this);
		unbinddialog.setCategory(0);
		unbinddialog.show();
	}
	
	/**
	 * The row cases set TYPE to the requested direction (1 for App, 2 for pedometer), and handler
	 * case 1103 reads it to decide which success branch to apply.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.rl_AppStep: //使用手机计步
			TYPE = 1;
			StatService.onEvent(this, "pedometer", "计步切换",1);
			
			// supportType caches the result of the screen-off test. 0 means untested and runs
			// isSupportStep; 1 goes straight to confirmation; 2 shows the "not supported" dialog
			// first.
			Integer supportTypeObj = PreferenceHelper.get(mContext, "supportDevice", "supportType", 0);
			supportType = new Integer(supportTypeObj.intValue());
			if (supportType == 1) {
				doPedToApp();
			} else if (supportType == 2) {
				BASEDIALOGTYPE = 2;
				createDialog(true, R.drawable.more_step_error,"很遗憾，手机不支持后台计步", "继续使用可能会丢失数据", "继续使用",
						-1, -1, 17, false);
			} else if (supportType == 0) {
				isSupportStep();
			}
			break;
		case R.id.rl_Pedometer:
			StatService.onEvent(this, "pedometer", "计步切换",1);
			
			TYPE = 2;
			doAppToPed();
			break;
		case R.id.tv_guide:
			Intent intent = new Intent(mContext,RunPermissionActivity.class);
			startActivity(intent);
			break;
		case R.id.unbind_dialog_negative:
			unbinddialog.dismiss();
			break;
		// With no network, nothing is sent and the dialog just closes. Otherwise a loading HUD
		// stays up until a handler case dismisses it.
		case R.id.unbind_dialog_positive:

			if ((NetUtil.getNetworkState(this)) > 0) { // 网络可用

				SimpleHUD.showLoadingMessage(this,"正在设置...", true);
				if (unbinddialog.getCategory() == 0) { //开始“手机计步”
					// The type field is 0 unless set elsewhere, so this branch sends the bindFlag
					// "no_upload".
					if (type == 0) // 无需上传
					{	
						bindPedo("no_upload", mobile_serial, "DS101");

					} else { // 需要上传
						bindPedo("", mobile_serial, "DS101");
					}
				} else { // 换回计步器

					// currentDate must be set before the query, because handler case 3 uses it as
					// the end of the range of local steps to upload.
					currentDate = formatDay.format(new Date());
					BindQuery bind = new BindQuery(mobile_serial,
							"" + Config.getVerName(this));
					Request.doBindQuery(bind, UPLOAD_URL, handler); 
				}
			} else { // 网络不可用
				SimpleHUD.showInfoMessage(this, "网络不可用");
			}
			unbinddialog.dismiss();
			break;
		default:
			break;
		}
	}
	
	
	
	/*步数状态
	 * App计步到计步器
	 */
	Handler handler = new Handler() {
		// Runs on the main thread and keys on msg.what. Cases 3 and 16 belong to the pedometer
		// switch, 1103 is the bindPedo reply for either direction, and SUPPORT_DEVICE comes from
		// the sensor timer.
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// Reply from Request.uploadDataList; any non-empty result counts as uploaded and
			// continues to the pedometer bind.
			case 16: // 计步器数据上传 成功
				Log.i("MM", "MESSAGE_UPLOAD_TWO");
				if (!"".equals(msg.obj.toString())) { // 已经上传云步服务器.
					bindPedo("", PED_SERIER, PED_DEVICE_TYPE);
				} else {
					SimpleHUD.dismiss();
					SimpleHUD.showErrorMessage(mContext,"设备绑定失败");
				}
				break;
			case 3: 
				// The raw reply must not be "error" and must contain "0000" or "2001" before it is
				// parsed as JSON. Every later fallback still binds the pedometer, and only this
				// outer failure stops the switch.
				if (!"error".equals(msg.obj.toString()) && (msg.obj.toString().indexOf("0000") != -1 || msg.obj.toString().indexOf("2001") != -1)) 
				// 如果绑定成功
				{
					Gson gson2 = new Gson();
					BindQueryResponse bQuery = gson2.fromJson(msg.obj.toString(), BindQueryResponse.class);
					if (bQuery != null && "0000".equals(bQuery.getResultCode())) {
						String laststr = bQuery.getLastuploadTime();
						// An 8-character last upload time loses its first two characters so that
						// it matches the 6-character yyMMdd form of currentDate. Any other length
						// skips the upload.
						if (!("".equals(laststr)) && laststr.length() == 8) { // 上次上传时间不为空
							String lastUploadDate = laststr.substring(2).trim();
							List<StepModel> list = mStepDB.queryStepDatas("lorrero_user_stepdata", userid + "",lastUploadDate, currentDate);
							if (list != null && list.size() > 0) {
								Log.i("WW", " list2 size：" + list.size());
								Log.i("MM", "uploadDataList");
								// The upload result comes back as message 16, which then performs
								// the bind.
								Request.uploadDataList(list, mobile_serial, handler, UPLOAD_URL, StepSwitchActivity.this); // 上传云步服务器
							} else {
								bindPedo("", PED_SERIER, PED_DEVICE_TYPE);
							}
						} else {
							bindPedo("", PED_SERIER, PED_DEVICE_TYPE);
						}
					} else {
						bindPedo("", PED_SERIER, PED_DEVICE_TYPE);
					}
				} else {
					SimpleHUD.dismiss();
					SimpleHUD.showErrorMessage(mContext,"设备绑定失败");
				}
				break;

			// msg.obj is the parsed bind reply, or null when the request failed; the HUD is
			// dismissed in both cases.
			case 1103:
				rbq = (R_BindQuer) msg.obj;
				if (rbq != null) 
				// 工作线程执行完成
				{
					String resultCode = rbq.getResultCode();
					SimpleHUD.dismiss();
					if ("0000".equals(resultCode)) {
						if(TYPE == 2){ // 换回计步器计步
							SimpleHUD.showSuccessMessage(StepSwitchActivity.this, "换回计步器计步");
							// TYPE is flipped after success so that it again reflects the new
							// current mode for doPedWayClick.
							TYPE = 1;
							mTvPedWay.setText("使用万步APP计步");
							stepSharedPreferences.setParam("mUserPedflag",1);
							PedometStepIconState();
							UserUtils.saveUserPedflag(1);
							ConfigS.useped = false;
							EventBus.getDefault().post("change_to_pedsucess");

						}else if (TYPE == 1) { // 开始手机计步
							SimpleHUD.showSuccessMessage(StepSwitchActivity.this, "开始App计步");
							mTvPedWay.setText("换回计步器计步");
							appStepIconState();
							
							// Stores the App mode in two preference stores, saves the phone serial
							// through setPrefer and clears the BLE and OTG serials before asking
							// other listeners to upload.
							TYPE = 2;
							stepSharedPreferences.setParam("mUserPedflag",2);
							stepSharedPreferences.setParam("mApserialauth",1);
							PreferenceHelper.put(mContext, "userPre.pre", "mApserialauth", 1);
							setPrefer(mobile_serial);
							UserUtils.saveUserPedflag(2);
							ConfigS.useped = true;
							LorreroApplication.bleSerial = "";
							LorreroApplication.otgSerial = ""; 
									
							EventBus.getDefault().post("upload");
						}
					} else if("3010".equals(resultCode) || "3011".equals(resultCode)){
						// 不提示
					}else if ("3015".equals(resultCode)) {
						SimpleHUD.showInfoMessage(mContext,"请登录万步网绑定手机号");
					} else if ("3012".equals(resultCode)) {
						SimpleHUD.showInfoMessage(mContext,"该设备已绑定到当前账号");
					} else if ("3018".equals(resultCode)) {
						// Codes 3018 and 3019 carry a Base64 gb2312 message from the server, which
						// dealMsg decodes; an undecodable message shows as empty text.
						SimpleHUD.showInfoMessage(mContext,dealMsg(rbq.getRespMsg()));
					} else if ("3019".equals(resultCode)) {
						SimpleHUD.showInfoMessage(mContext,dealMsg(rbq.getRespMsg()));
					} else {
						SimpleHUD.showErrorMessage(mContext,"设备绑定失败");
					}
				} else {
					SimpleHUD.dismiss();
					ToastUtil.showToastCentre(StepSwitchActivity.this, "网络错误，请重试");
				}
				break;
			// Posted by onSensorChanged; arriving here means the accelerometer went silent for a
			// second.
			case SUPPORT_DEVICE:
				isSupportDevice = false;				
				break;
			}
		}

	};
	private long mLastTime;
	private int pushtype;
	
	
	/**
	 * Selects the BaseDialog variant. 2 means "not supported", and in that case baseLisenter.ok
	 * proceeds even when isSupportDevice is false.
	 */
	private int BASEDIALOGTYPE = 1;// Dialog类型：1 支持计步，2 不支持计步
	/**
	 * Starts true and is only ever cleared by the SUPPORT_DEVICE message.
	 */
	private boolean isSupportDevice = true; //是否支持关屏计步
	private int supportType = 0;
	private int TYPE = -1;
	
	@SuppressLint("HandlerLeak")
	private BroadcastReceiver mBatInfoReceiver;
	private SensorManager sensorManager;
	/**
	 * The screen receiver is registered and then unregistered before the method returns. The
	 * confirmation dialog then opens and accelerometer monitoring starts, so a second-long sensor
	 * gap at any later point clears isSupportDevice.
	 */
	private void isSupportStep() {
		ConfigS.SUPPORTDEVICE = true;
		initBroadcastReceiver();
			BASEDIALOGTYPE = 1;
			unregisterReceiver(mBatInfoReceiver);
			ConfigS.SUPPORTDEVICE = false;
			doPedToApp();
			startSensor();
	}
	/**
	 * Builds the shared BaseDialog with the current BASEDIALOGTYPE; its buttons call baseLisenter.
	 */
	private void createDialog(boolean isClick, int icon, String title,
			String content, String buttonText, int buttonBackgroud,
			int buttonTextColor, int contentSize, Boolean text_bool) {
		baseDialog = BaseDialog.getInstance(BASEDIALOGTYPE, baseLisenter, this);
		baseDialog.bulidBackground(0xffffffff)
				.bulidTitle(title, 0xff000000)
				.bulidContent(content, Color.parseColor("#444444"), contentSize)
				.bulidIcon(icon)
				.bulidButtonOk(isClick, buttonBackgroud, buttonText,
						buttonTextColor).bulldhasTexview(text_bool)
				.bulidButtonCancel(isClick, R.color.text_green, "以后再说", -1);
		// Adds the fragment only if it is not already added, visible or being removed, so repeated
		// calls do not stack duplicate dialogs. commitAllowingStateLoss lets this run from the
		// broadcast receiver even after state saving.
		if (!baseDialog.isAdded()&& !baseDialog.isVisible()&& !baseDialog.isRemoving()) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.add(baseDialog, this.getClass().getSimpleName());
			ft.commitAllowingStateLoss();
		}
	}
	
	/**
	 * Records the user's choice in the "supportDevice" preferences so that later App row clicks
	 * skip the test: ok stores 1 and cancel stores 2.
	 */
	BaseDialog.BaseDialogListener baseLisenter = new BaseDialog.BaseDialogListener() {

		@Override
		public void ok(int type, int resultCode) {
			ConfigS.SUPPORTDEVICE = false; // 是否可以关屏计步，true：正在判断。
			
			// In a "supported" dialog, ok continues only while isSupportDevice is still true.
			if (isSupportDevice || BASEDIALOGTYPE == 2) {
				
				// 开始使用
				supportType = 1;
				PreferenceHelper.put(mContext, "supportDevice", "supportType", supportType);
				doPedToApp();
				
			}
		}

		@Override
		public void cancel(int type, int resultCode) {
			ConfigS.SUPPORTDEVICE = false;
			// 以后再说
			supportType = 2;
			PreferenceHelper.put(mContext, "supportDevice", "supportType", supportType);
			
		}

		/** 继续使用 */
		@Override
		public void text_tiao(int type, int reultCode) {
			// "Continue anyway" closes the dialog and opens the switch confirmation without
			// storing a supportType, so the test or warning comes back on the next click.
			baseDialog.dismissAllowingStateLoss();
			unregisterReceiver(mBatInfoReceiver);
			ConfigS.SUPPORTDEVICE = false;
			
			doPedToApp();

		}
	};
	// 监测传感器，
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	/**
	 * Each event pushes the SUPPORT_DEVICE deadline one second ahead. With events arriving about
	 * every 20 ms, it never fires; one second of silence lets it fire.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		handler.removeMessages(SUPPORT_DEVICE);
		handler.sendEmptyMessageDelayed(SUPPORT_DEVICE, 1000);
	}
	
	/**
	 * Drops any earlier registration before registering again, so repeated tests do not leave two
	 * listeners attached.
	 */
	private void startSensor() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
			sensorManager = null;
		}
		sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}
	/**
	 * Reacts mainly to the screen turning on or off; the remaining actions are only logged.
	 */
	private void initBroadcastReceiver() {
		final IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SHUTDOWN);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		
		mBatInfoReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// On screen-on, the verdict of the sensor test picks the success or failure
				// dialog, and the receiver then unregisters itself so the verdict is shown once.
				if (Intent.ACTION_SCREEN_ON.equals(action)) {
						Log.d("xf", "screen on"+isSupportDevice);
						if (baseDialog.isVisible()) {
							baseDialog.dismissAllowingStateLoss();
						}
						if (isSupportDevice) { // 是否支持关屏计步
							BASEDIALOGTYPE = 1;
							createDialog(true, R.drawable.more_step_sucess,
									"赞，手机支持关屏计步！",
									"华为、魅族手机请开启后台应用保护或待机运行\n，详情参见：【我】->【更多】->【使用帮助】",
									"开始使用", R.color.text_green, -1, 14, false);
							
							
						} else {
							BASEDIALOGTYPE = 2;
							createDialog(true, R.drawable.more_step_error,
									"很遗憾，手机不支持关屏计步", "继续使用可能会丢失数据",
									"继续使用", -1, -1, 17, false);
						}
						unregisterReceiver(mBatInfoReceiver);
				} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
					Log.d("xf", "screen off");
					// Hides any open dialog while the screen is off; it is rebuilt on the next
					// screen-on.
					baseDialog.dismissAllowingStateLoss();
				} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
					Log.d("xf", "screen unlock");
				} else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent
						.getAction())) {
					Log.i("xf", " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
				} else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
					Log.i("xf", " receive ACTION_SHUTDOWN");
				}
			}
		};
		registerReceiver(mBatInfoReceiver, filter);
	}
	
	/**
	 * Saves nothing, not even fragment state, so a BaseDialog added with commitAllowingStateLoss
	 * is not restored after recreation.
	 */
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }
	/**
	 * 调用绑定接口切换计步设备
	 * 
	 * @param bindFlag
	 *            上传标志
	 * @param serier
	 *            设备serial号
	 * @param deviceType
	 *            设备类型
	 */
	private void bindPedo(String bindFlag,String serier,String deviceType) {
		// The request is sent asynchronously and its reply reaches the handler as message 1103.
		// username and mobile must be non-null, which holds only when userState was "1" at
		// onCreate.
		Log.i("MM", "bindPedo serier deviceType" + serier + "," + deviceType);

		BindDing bd = new BindDing();
		bd.setClientvison("" + Config.getVerName(this));

		bd.setCommond("BindDing");
		// 设备serial号
		bd.setDeviceserial(serier);
		// 设备类型
		bd.setDeviceType(deviceType);
		// The current time in milliseconds serves as the request's sequence ID.
		bd.setSequenceID("" + System.currentTimeMillis());
		try {
			// The username is sent as Base64 of its gb2312 bytes, the reverse of what dealMsg
			// decodes.
			bd.setUsername(new String(Base64.encode(username.trim().getBytes("gb2312"), Base64.DEFAULT)));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		bd.setTimezone("8");
		// 是否上传计步数据
		bd.setBindFlag(bindFlag);

		bd.setInitdate("2013/03/09");
		bd.setReqservicetype(1);
		// Logged-in users whose user type is 23 bind with type "3"; everyone else uses "1".
		if (state.equals("1") && LoginUser.getInstance(this).getUsertype() == 23) {
			bd.setBindtype("3");
		} else {
			bd.setBindtype("1");
		}
		bd.setPassword(mobile.trim());
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("BindDing", bd);
		// The task id 1103 is the same value that handler switches on for the reply.
		Task task = new Task(1103, params);
		new HttpApi(this, handler, task).start();
	}
	/**
	 * 保存用户绑定的serial
	 */
	private void setPrefer(String serial) {
		// commit writes synchronously, so the serial is stored before the success handler
		// continues.
		pref = getSharedPreferences("bindserial", MODE_PRIVATE);
		pref.edit().putString("bindserial", serial).commit();		
	}
	/**
	 * Returns an empty string when no serial has been saved by setPrefer.
	 */
	private String getPrefer(){
		 pref = getSharedPreferences("bindserial",MODE_PRIVATE);
		return pref.getString("bindserial", "");		
	}
	/**
	 * Stops accelerometer updates and EventBus delivery, so neither the sensor nor events reach
	 * this destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(sensorManager!=null){
			sensorManager.unregisterListener(this);
		}
		EventBus.getDefault().unregister(this);
		this.finish();
	}
}
