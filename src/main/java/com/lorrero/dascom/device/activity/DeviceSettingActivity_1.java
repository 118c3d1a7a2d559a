/*
 * Shows and edits a pedometer's settings: daily step goal, weight, stride, morning and evening
 * time windows with their step goals, time zone and, for the TW338 model, a birthday. It handles
 * three device kinds, Bluetooth (TWBLE), SDK devices and USB OTG (TWOTG). Values come from the
 * server (the BindQuery task 1101 and the morning/evening config), from the Bluetooth device
 * through a chain of command replies parsed in accordResponse and accordResponseTWFormBw, or from
 * the OTG device through IDevice with the onFinish callback. An edit flows through
 * motifyParameter, showCurrData, uploadSetParameter, a server request, the mHandler result, a
 * device write and finally updateMotifiedResult. The shared field TYPE carries the parameter being
 * edited through that round trip.
 */
package com.lorrero.dascom.device.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.device.basedevice.DeviceFactory;
import com.lorrero.dascom.device.basedevice.IDevice;
import com.lorrero.dascom.device.view.DeviceBirthdaySettingDialog;
import com.lorrero.dascom.device.view.DeviceSettingDialog;
import com.lorrero.dascom.device.view.UnBindDialog;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.CusmDisplayDevice;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.util.StringUtils;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.pojo.DeviceManagerEntity;
import com.lorrero.dascom.upload.ble.BLEUploadActivity;
import com.lorrero.dascom.upload.ble.entity.R_PedDataSync;
import com.lorrero.dascom.upload.ble.entity.R_SetCompRule;
import com.lorrero.dascom.upload.ble.entity.R_UserInfo;
import com.lorrero.dascom.upload.ble.entity.UserTWDevice;
import com.lorrero.dascom.upload.ble.port.CBLEPort;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.BLETWUtil;
import com.lorrero.dascom.upload.ble.utils.DateSyncUtil;
import com.lorrero.dascom.upload.ble.utils.HttpBLEUtil;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.upload.ble.worker.BLEBWWorker;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialProber;
import com.lorrero.dascom.upload.otg.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.upload.otg.entity.BindQuery;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.upload.otg.entity.R_TimeSet;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.HttpUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.wanbuapi.HttpApi;
import com.lorrero.dascom.module_device.activity.device_manager.DeviceIntroduce;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 *<p>Description: 设备管理的设置页面</p>
 */
public class DeviceSettingActivity_1 extends SettingActivityBase implements View.OnClickListener, IDevice.OnFinishListener, WDKFieldManager{
	private final static String TAG = DeviceSettingActivity_1.class.getSimpleName();
	/**
	 * Format of birthday strings such as "1990-05-17"; both initBirthday and the birthday upload
	 * use it to format and parse mBirthday.
	 */
	private static final String DATE_PATTERN_1 = "yyyy-MM-dd";
	/**
	 * First year of the birthday year wheel. showCurrData subtracts it to get the wheel index, so
	 * 1990 selects index 90.
	 */
	private static final int START_YEAR = 1900;
	/**
	 * Device-kind codes compared with the "deviceType" intent extra. TWOTG is 0, and formatOrder
	 * and onStart test that same value as the literal 0.
	 */
	protected static final int SDK_DEVICE = 5;
	private static final int TWBLE = 1;
	private static final int TWOTG = 0;
	//当前设备类型
	protected int deviceType = -1;
	/**
	 * Model name from the intent. It is compared with "TW338", "TW700" and "TW720" to show or hide
	 * rows, and it is sent as the device type in a disconnected BindQuery.
	 */
	protected String devicename;
	/**
	 * Settings model for Bluetooth and SDK devices, and for a disconnected OTG device. Device
	 * replies or server results fill it, setDefaultValue reads it, and uploadSetParameter changes
	 * it. It is created in changeUI or onStart and cleared in onDestroy.
	 */
	protected UserTWDevice mBLEdevice;
	/**
	 * Full configuration command that uploadSetParameter builds for the device. It is written to
	 * the Bluetooth port only after the server accepts the change, in handler cases 1118 and 1119.
	 * It is not rebuilt for TW338, and an empty value means nothing is written.
	 */
	private String mBLEcommand;
	/**
	 * Display text for the pending edit, for example "8000" or "06:00-09:00". updateMotifiedResult
	 * copies it into the row once the device acknowledges.
	 */
	private String mBLEcontent;
	protected String mDeviceTime;

	private Context mContext;
	/**
	 * Clickable setting rows. setListener routes them to onClick, and setSelector repaints their
	 * backgrounds when the device is not connected.
	 */
	private RelativeLayout rlDailyAimStep;
	private RelativeLayout rlWeight;
	private RelativeLayout rlStepWidth;
	private RelativeLayout rlMorningExe;
	private RelativeLayout rlMorningAim;
	private RelativeLayout rlEveningExe;
	private RelativeLayout rlEveningAim;
	private RelativeLayout rlTimeZone;
	private RelativeLayout rlBirthday;
	/**
	 * Section containers. llMorning and llEvening are hidden for TW700/TW720 in changeUI, and
	 * llTimezone is hidden for Bluetooth firmware below version 5.
	 */
	private LinearLayout llBaseInfo;
	private LinearLayout llMorning;
	private LinearLayout llEvening;
	private LinearLayout llTimezone;
	//这里存的是服务器的当前时区的时间
	private String mSerZoneTime;
	//出生日期选择数据
	private String[] mBirthYearArr;
	/**
	 * Month and day wheel data, built by initBirthdayData for the TW338 birthday dialog.
	 */
	private String[] mBirthMonthArr;
	private String[] mBirthDayArr;
	/**
	 * Value labels carry unit suffixes such as " 步", " Kg" and " cm". showCurrData strips those
	 * suffixes by length, so the text written here and the parsing there must stay in step.
	 */
	private TextView tvStepAimDay;
	private TextView tvWeight;
	private TextView tvStepWidth;
	private TextView tvMorningTime;
	private TextView tvMorningAim;
	private TextView tvEveningTime;
	private TextView tvEveningAim;
	private TextView tvTimeZone;
	private TextView tvTime;
	private TextView tvBirthday;
	private ImageView back;
	private TextView title;
	private TextView tvDeviceIntroduction;
	private TextView btnUnbind;
	//下发参数时修改的对话框
	private DeviceSettingDialog settingPop;
	/**
	 * Birthday picker. It is created only for parameter type 9; every other type uses settingPop.
	 */
	private DeviceBirthdaySettingDialog mBirthdaySettingDialog;

	/**
	 * Wheel positions derived from the displayed values. showCurrData clears and refills them each
	 * time a dialog opens, before it passes them to settingPop.show.
	 */
	private List<Integer> curStepNumIndex;
	private List<Integer> curWeightIndex;
	private List<Integer> curStepLengthIndex;
	private List<Integer> curMornTimeIndex;
	private List<Integer> curEvenTimeIndex;
	/**
	 * Time-zone wheel index, which is the zone offset plus 12; for example +8 gives 20.
	 */
	private int curTimeZoneIndex;

	/**
	 * Parameter being edited: 1 to 9 for the rows and 0 for the default-mode switch, with -1 after
	 * cancel. It survives the asynchronous server and device round trip, so the acknowledgement
	 * handlers pass it to updateMotifiedResult to know which row to refresh.
	 */
	protected int TYPE = -1;
	/**
	 * Connection flag from the intent. isConnected() only trusts it together with one of the
	 * global link flags.
	 */
	private boolean isConnected;
	private UnBindDialog mUnbinddialog;

	/**
	 * Device driver wrapper from DeviceFactory for deviceType. The OTG path reads and writes
	 * through it, and it may be null, which setListener checks.
	 */
	private IDevice device;
	/**
	 * OTG settings model. onFinish replaces it with the entity the device reports, and the write*
	 * methods hand it back to the device.
	 */
	private DeviceManagerEntity deviceManagerEntity;
	private BaseBlood_DeviceInfo getbindIfo;
	/**
	 * Device passed to the unbind call when the user confirms the unbind dialog.
	 */
	private CusmDisplayDevice mCusmDevice;
	private String mDeviceSerial;
	
	/**
	 * Timeout message posted 2 seconds after every OTG write. onFinish removes it; if it fires
	 * first, a failure toast appears.
	 */
	private final int MSG_OTG_EMPETY=0x10001;
	
	//修改之前的值（int）
	private int mOldValueInt_1 = -1;
	private int mOldValueInt_2 = -1;
	//修改之前的值（String）
	private String mOldValueStr = -1 + "";
	
	/**
	 * Command ids that formatOrder stores in map and that the write* methods pass to
	 * device.read/write. onFinish's type values 1 to 4 line up with them.
	 */
	private static final int readinfo =1;
	private static final int baseinfo =2;
	private static final int morningAndEvening =3;
	private static final int timezone =4;

	/**
	 * Last probed USB driver that had a matching device. prepare publishes it to Config.sDriver.
	 */
	private UsbSerialDriver sDriver = null;
	/**
	 * Drivers opened by prepare on a background thread. Access is synchronized on the list because
	 * closeOpenedDrivers runs on the UI thread.
	 */
	private final List<UsbSerialDriver> mOpenedDrivers = new ArrayList<UsbSerialDriver>();

	/**
	 * Closes every opened driver and empties the list. An IOException from one close is logged and
	 * the loop continues, so the remaining drivers are still closed.
	 */
	private void closeOpenedDrivers() {
		synchronized (mOpenedDrivers) {
			for (UsbSerialDriver driver : mOpenedDrivers) {
				try {
					driver.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			mOpenedDrivers.clear();
		}
	}

	/**
	 * Command-name to id table. formatOrder only fills it for OTG devices, so map.get returns null
	 * for other kinds.
	 */
	private Map<String, Integer> map =new HashMap<String, Integer>();
	/**
	 * Receives results of network tasks, keyed by task code in msg.what, plus the OTG timeout. It
	 * is built during activity construction, so it runs on the main thread and may touch views.
	 * Every branch returns false.
	 */
	protected Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_OTG_EMPETY:
					ToastUtil.showToastCentre(DeviceSettingActivity_1.this, "设置失败，请将设备切换到计步界面后重试");
					break;
				// BindQuery result. When disconnected, the server's values fill mBLEdevice. When
				// connected, only the time zone is taken from the server, because the other values
				// already came from the device. Either way the rows are then redrawn.
				case 1101://查询绑定信息
					SimpleHUD.dismiss();
					R_BindQuer bindresult = (R_BindQuer)msg.obj;
					// Success is the result code "0000"; trim lets a padded code still match.
					if( bindresult !=null && "0000".equals(bindresult.getResultCode().trim()) ){
						if(!isConnected()){
							parseBindQuery(bindresult);
						}else if(deviceType == TWBLE || deviceType == SDK_DEVICE){
							mBLEdevice.setTimezone(bindresult.getTimezone());
						}else if(deviceType == TWOTG){
							deviceManagerEntity.setTimezone(Integer.valueOf(bindresult.getTimezone()));
						}
						setDefaultValue(deviceType);
					}else{
						// The "network poor" hint is shown only when no network is available.
						// Otherwise a failed query just blanks the rows.
						if(!HttpApi.isNetworkAvailable(DeviceSettingActivity_1.this)){
							SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
						}
						setValueNull();
					}
					break;	
				// Morning/evening config result. On success it chains a BindQuery, so case 1101
				// runs after this one and redraws all rows. It also raises BLEUploadActivity.flag,
				// which onDestroy clears.
				case 1108://获取朝朝暮暮配置
					R_PedDataSync rSyncResult = (R_PedDataSync)msg.obj;
					if( rSyncResult !=null && "0000".equals(rSyncResult.getResultCode().trim()) ){
						BLEUploadActivity.flag = true;
						if(!isConnected()){
							parseZhaosanMusi(rSyncResult);
						}
						new HttpApi(DeviceSettingActivity_1.this, mHandler, getServerUserInfo(deviceType)).start();
					}else{
						SimpleHUD.dismiss();
						if(!HttpApi.isNetworkAvailable(DeviceSettingActivity_1.this)){
							SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
						}
						setValueNull();
					}	
					break;	
				// The server accepted a morning/evening change, so the change is now pushed to the
				// device. TWBLE writes the prepared command, SDK devices get modifyZhaosanMusi,
				// and OTG writes through IDevice. The device's acknowledgement later refreshes the
				// row.
				case 1119://修改朝朝暮暮，服务器返回的结果
					R_SetCompRule compRuleResult = (R_SetCompRule)msg.obj;
					if( compRuleResult !=null ){
					   String resultCode = compRuleResult.getResultCode().trim();		   
					   if("0000".equals(resultCode)){
						 	SimpleHUD.showSuccessMessage(DeviceSettingActivity_1.this, "设置成功");
							if(deviceType == TWBLE){
								// An empty command (the TW338 path) leaves nothing to send to the
								// device.
								if(mBLEcommand == null || "".equals(mBLEcommand)){
					        		
					        		}else{
					        			LorreroApplication.wbPort.writePortDatas(mBLEcommand);
					        		}
							}else if(deviceType == SDK_DEVICE){
								modifyZhaosanMusi(new HashMap<String, Object>());
							}else if(deviceType == TWOTG){
								writeMorningAndEvening();
						
							}
					   }else{
					     	SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
					    }

					   }else{
					    	SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
					    }
					break;	
				// Server-time result of a time-zone change. nowdate is in seconds and is
				// multiplied by 1000 for Date; for example "1700000000" becomes 1700000000000 ms.
				// If formatting fails, sZoneTime stays "".
				case 1117://设置服务器时区第一步，拿到时间
					R_TimeSet timeSet = (R_TimeSet)msg.obj;
					if( timeSet !=null ){
						String resultCode = timeSet.getResultCode();
						if("0000".equals(resultCode)){
							Date zoneDate = new Date(Long.valueOf(timeSet.getNowdate()) * 1000);
							int timeZone = timeSet.getTimezone();
							String sZoneTime = "";
							try {
								sZoneTime = DateSyncUtil.formatDate2(zoneDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}				
							SimpleHUD.showSuccessMessage(DeviceSettingActivity_1.this, "设置成功");
							// TWBLE compares the device clock with the server time, SDK devices
							// store the server time and call the modifyDeviceTime hook, and OTG
							// builds the time list and writes the time zone.
							if(deviceType == TWBLE){
								startSYNCTime(mBLEdevice.getDeviceDate(), sZoneTime);
							}else if(deviceType == SDK_DEVICE){
								mSerZoneTime = BLEPedoUtil.getServerTime(sZoneTime);
								modifyDeviceTime(timeZone, sZoneTime);
							}else if(deviceType == TWOTG){
								startSYNCTime1(timeSet);
							}
						}else{
							SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
						}
				}else{
						SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
				 }
					break;	
				// Server result of a goal, weight or stride change. On success the same device
				// push as case 1119 follows, with modifyUserProperty for SDK devices and
				// writeBaseInfo for OTG.
				case 1118://修改用户步数相关值,服务器返回的结果
					R_UserInfo rInfo = (R_UserInfo)msg.obj;
					if( rInfo !=null ){
						String resultCode = rInfo.getResultCode();
						if("0000".equals(resultCode)){
							SimpleHUD.showSuccessMessage(DeviceSettingActivity_1.this, "设置成功");
							if(deviceType == TWBLE){
								if(mBLEcommand == null || "".equals(mBLEcommand)){
					        		
					        		}else{
					        			LorreroApplication.wbPort.writePortDatas(mBLEcommand);
					        		}
							}else if(deviceType == SDK_DEVICE){
								modifyUserProperty(new HashMap<String, Object>());
								
							}else if(deviceType == TWOTG){
								writeBaseInfo();
							
							}						
						}else{
							SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
						}
						}else{
						SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
						}	
					break;
				// Birthday-update result (task 55). An arg1 of -100 or -1 means the server was not
				// reached, so the method returns before reading msg.obj.
				case 55:
					if(msg.arg1 == -100 || msg.arg1 == -1){//网络故障 连接不到服务器
						SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
						return false;
					}
					if(msg.obj !=null){		
						String reset_retCode = (String)msg.obj;			
						if ("0000".equals(reset_retCode)) {
							SimpleHUD.showSuccessMessage(DeviceSettingActivity_1.this, "设置成功");
							if(deviceType == SDK_DEVICE){
								//将新的出生日期也更新
								int settingBirthdayMs = (int) (DateUtils.parseDateStrToMs(DATE_PATTERN_1, mBirthday) / 1000);
								LoginUser.getInstance(mContext).setBirthday(settingBirthdayMs);
								modifyUserProperty(new HashMap<String, Object>());
							}
						}else{
							SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
						}
					}else{
						SimpleHUD.showInfoMessage(DeviceSettingActivity_1.this, "网络不给力");
					}
					break;
			}
			return false;
		}
	});

	/**
	 * Listens for USB detach and Bluetooth data or disconnect broadcasts, registered in onCreate
	 * and unregistered in onDestroy.
	 */
	private final BroadcastReceiver mUsbAndBleReceiver = new BroadcastReceiver() {   
		@Override  
		public void onReceive(Context context, Intent intent) {   
			String action = intent.getAction();   
			// 当设备拨出时
			if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {   
				// Clears the global OTG flag before closing, so isConnected() reports false from
				// here on.
				Config.TWOTGConnected = false; 
				disConnect();
			}else if(action.equals("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE")){//接受返回的数据
               // Picks the parser from BLEBWWorker's isTWDevice flag. Any exception while parsing
               // is caught and logged, so a malformed packet does not escape onReceive.
               byte[] data = intent.getByteArrayExtra("com.lorrero.dascom.view.setting.ble.EXTRA_DATA");
               try {
            	   if(BLEBWWorker.getInstance().isTWDevice){
            		   accordResponseTWFormBw(data); 
            	   }else{
            		   accordResponse(data); 
            	   }            
         	   	} catch (Exception e) {
	         		e.printStackTrace();
	         	} 				
			}else if (action.equals("com.lorrero.dascom.view.setting.ble.ACTION_GATT_DISCONNECTED")) {
				disConnect();
			}
		}   
	};
	/**
	 * Colon-separated pattern, which setLocalTimezone splits on ":" to build the date text.
	 */
	private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
	/**
	 * Birthday as "yyyy-MM-dd". initBirthday reads it from the logged-in user for TW338, and it is
	 * replaced when a birthday edit is sent.
	 */
	protected String mBirthday;
	private UsbManager mUsbManager;

	/**
	 * Copies the server's morning (zhaosan) and evening (misi) windows and goals into mBLEdevice.
	 * It does nothing when mBLEdevice is null.
	 */
	protected void parseZhaosanMusi(R_PedDataSync rSyncResult) {
		if(mBLEdevice != null){
			mBLEdevice.setZhaosanAim(rSyncResult.getMorningStepNum());
			mBLEdevice.setZhaosanStartTime(rSyncResult.getMorningBegin());
			mBLEdevice.setZhaosanEndTime(rSyncResult.getMorningEnd());
			mBLEdevice.setMisiAim(rSyncResult.getEveningStepNum());
			mBLEdevice.setMisiStartTime(rSyncResult.getEveningBegin());
			mBLEdevice.setMisiEndTime(rSyncResult.getEveningEnd());
		}
	}

	/**
	 * Fills mBLEdevice from a BindQuery result. The (int) cast truncates the weight, so 65.7
	 * becomes "65". Server time and time zone are cleared to "".
	 */
	protected void parseBindQuery(R_BindQuer bindresult) {
		if(mBLEdevice != null){
			mBLEdevice.setAimStepCount("" + bindresult.getGoalStepNum());
			mBLEdevice.setGoalStepNum(bindresult.getGoalStepNum());
			mBLEdevice.setWeightStr("" + (int) bindresult.getWeight());
			// Stride is set from getStepwith(), the same value setNormalStepWidth uses.
			mBLEdevice.setStepwith(bindresult.getStepwith());
			mBLEdevice.setNormalStepWidth("" + bindresult.getStepwith());
			mBLEdevice.setServertime("");
			mBLEdevice.setTimezone("");
		}
	}

	/**
	 * 组装查询绑定信息的请求
	 */
	protected Task getServerUserInfo(int devicetype) {
		Task task;
		if(!HttpUtil.checkNet(this)){
			SimpleHUD.showInfoMessage(this, "网络不可用");
			task = null;
		}else{
			BindQuery bQuery = new BindQuery();
			if(isConnected()){
				if(devicetype == TWBLE || devicetype == SDK_DEVICE){
					// A missing Bluetooth time zone is sent as 8.
					bQuery.setTimezone(Integer.valueOf(mBLEdevice.getTimezone() == null ? "8" : mBLEdevice.getTimezone()));
					bQuery.setWeight(Double.valueOf(mBLEdevice.getWeightStr()));
					bQuery.setStepwith(Integer.valueOf(mBLEdevice.getNormalStepWidth()));
					bQuery.setGoalStepNum(Integer.valueOf(mBLEdevice.getAimStepCount()));
					bQuery.setDeviceserial(mBLEdevice.getDeviceserial());
					bQuery.setDeviceType(mBLEdevice.getDeviceType());
				}else if(devicetype == TWOTG){
					bQuery.setTimezone(8);
					bQuery.setWeight((double) deviceManagerEntity.getWeight());
					bQuery.setStepwith(deviceManagerEntity.getSteplength());
					// OTG stores the goal in thousands, so a stored 8 is sent as 8000.
					bQuery.setGoalStepNum(deviceManagerEntity.getGoalStepNum() * 1000);
					bQuery.setDeviceserial(deviceManagerEntity.getBind().getDeviceserial());
					bQuery.setDeviceType(deviceManagerEntity.getBind().getDeviceType());
				}
			}else{
				bQuery.setTimezone(0);
				bQuery.setWeight(0.0);
				bQuery.setStepwith(0);
				bQuery.setGoalStepNum(0);
				bQuery.setDeviceserial(mDeviceSerial);
				bQuery.setDeviceType(devicename);
			}
			bQuery.setClientvison("" + Config.getVerName(this));
			// The current time in milliseconds serves as the request sequence id.
			bQuery.setSequenceID("" + System.currentTimeMillis());
			bQuery.setReqservicetype(1);
			bQuery.setCommond("BindQuery");
			bQuery.setInitDate("2015/01/01");
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("bindquery", bQuery);
			task = new Task(1101, param);
		}
		return task;
	}

	/**
	 * 显示当前的设置值
	 */
	protected void setDefaultValue(int devicetype) {
		if(devicetype != TWBLE && devicetype != SDK_DEVICE && isConnected()){
			if(devicetype == TWOTG){
				tvStepAimDay.setText(deviceManagerEntity.getGoalStepNum() * 1000 + " 步");
				tvWeight.setText(deviceManagerEntity.getWeight() + " Kg");
				tvStepWidth.setText(deviceManagerEntity.getSteplength() + " cm");
				if(!"TW720".equals(devicename) && !"TW700".equals(devicename)){
					tvMorningTime.setText(StringUtils.formatTime(deviceManagerEntity.getMorningtime()));
					tvMorningAim.setText("" + deviceManagerEntity.getMorningstep());
					tvEveningTime.setText(StringUtils.formatTime(deviceManagerEntity.getEveningtime()));
					tvEveningAim.setText("" + deviceManagerEntity.getEveningstep());
				}
				setLocalTimezone("" + deviceManagerEntity.getTimezone(), mSdf.format(System.currentTimeMillis()));
			}
		}else{
			try {
				// A non-empty device mode triggers uploadSetParameter(0), which switches the
				// device to its default mode unless it is already there. Failures are only logged,
				// so the rows are still drawn.
				String deviceMode = mBLEdevice.getDeviceMode();
				String verCode = mBLEdevice.getVersionCode();
				LogHelper.i("TAG", "deviceMode = " + deviceMode + ", verCode = " + verCode);
				if(!"".equals(deviceMode) && deviceMode != null){
					uploadSetParameter(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			tvStepAimDay.setText(mBLEdevice.getAimStepCount() + " 步");
			tvWeight.setText(mBLEdevice.getWeightStr() + " Kg");
			tvStepWidth.setText(mBLEdevice.getNormalStepWidth() + " cm");
			tvBirthday.setText(mBirthday);
			String startM;
			// Zero-pads single-digit hours so showCurrData can read fixed positions 0-2 and 6-8.
			if(Integer.valueOf(mBLEdevice.getZhaosanStartTime()) < 10){
				startM = "0" + mBLEdevice.getZhaosanStartTime();
			}else{
				startM = mBLEdevice.getZhaosanStartTime();
			}
			int endMInt = Integer.valueOf(mBLEdevice.getZhaosanEndTime()) + 1;
			String endM;
			if(endMInt < 10){
				endM = "0" + endMInt;
			}else{
				endM = "" + endMInt;
			}
			tvMorningTime.setText(startM + ":00-" + endM + ":00");
			tvMorningAim.setText(mBLEdevice.getZhaosanAim());
			String startE;
			if(Integer.valueOf(mBLEdevice.getMisiStartTime()) < 10){
				startE = "0" + mBLEdevice.getMisiStartTime();
			}else{
				startE = mBLEdevice.getMisiStartTime();
			}
			int endEInt = Integer.valueOf(mBLEdevice.getMisiEndTime()) + 1;
			String endE = endEInt < 10 ? "0" + endEInt : "" + endEInt;
			tvEveningTime.setText(startE + ":00-" + endE + ":00");
			tvEveningAim.setText(mBLEdevice.getMisiAim());
			setLocalTimezone(mBLEdevice.getTimezone(), mBLEdevice.getDeviceDate());
		}
		// Connected rows are drawn black. Disconnected rows are drawn grey on plain white
		// backgrounds, which tells the user they cannot be edited.
		if(isConnected()){
			setColor(0xFF000000);
		}else{
			setColor(getResources().getColor(R.color.gray_fuction_is_building));
			setSelector();
		}
	}

	/**
	 * Blanks every value label. showCurrData shows no dialog for a blank row.
	 */
	protected void setValueNull() {
		tvStepAimDay.setText("");
		tvWeight.setText("");
		tvStepWidth.setText("");
		tvMorningTime.setText("");
		tvMorningAim.setText("");
		tvEveningTime.setText("");
		tvEveningAim.setText("");
		tvTimeZone.setText("");
		tvTime.setText("");
		setSelector();
	}

	/**
	 * Gives each row a plain white background through setBackground, replacing whatever background
	 * the layout assigned.
	 */
	private void setSelector() {
		rlDailyAimStep.setBackground(getResources().getDrawable(R.color.white));
		rlWeight.setBackground(getResources().getDrawable(R.color.white));
		rlStepWidth.setBackground(getResources().getDrawable(R.color.white));
		rlMorningExe.setBackground(getResources().getDrawable(R.color.white));
		rlMorningAim.setBackground(getResources().getDrawable(R.color.white));
		rlEveningExe.setBackground(getResources().getDrawable(R.color.white));
		rlEveningAim.setBackground(getResources().getDrawable(R.color.white));
		rlTimeZone.setBackground(getResources().getDrawable(R.color.white));
		rlBirthday.setBackground(getResources().getDrawable(R.color.white));
	}

	/**
	 * Recolours the static labels and the value labels of every row to one colour.
	 */
	private void setColor(int color) {
		((TextView) findViewById(R.id.manager_device_item_symbol_tv1)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_symbol_tv2)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_symbol_tv6)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_symbol_tv7)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_setting_tv1)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_help_tv2)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_remove_tv3)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_setting_tv2)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_help_tv5)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_setting_tv6)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_help_tv6)).setTextColor(color);
		((TextView) findViewById(R.id.device_setting_timezone_tv)).setTextColor(color);
		((TextView) findViewById(R.id.device_setting_time_tv)).setTextColor(color);
		((TextView) findViewById(R.id.manager_device_item_remove_tv4)).setTextColor(color);
		tvStepAimDay.setTextColor(color);
		tvWeight.setTextColor(color);
		tvStepWidth.setTextColor(color);
		tvMorningTime.setTextColor(color);
		tvMorningAim.setTextColor(color);
		tvEveningTime.setTextColor(color);
		tvEveningAim.setTextColor(color);
		tvBirthday.setTextColor(color);
	}

	/**
	 * 显示时区和设备时间，time格式为 yyyy:MM:dd:HH:mm:ss
	 */
	private void setLocalTimezone(String zone, String time) {
		if(isConnected()){
			String[] times = getResources().getStringArray(R.array.device_timezone);
			String localZone = times[Integer.valueOf(zone) + 12];
			tvTimeZone.setText(localZone);
			String[] dateArr = time.split(":");
			tvTime.setText(dateArr[0] + "年" + dateArr[1] + "月" + dateArr[2] + "日" + dateArr[3] + "时" + dateArr[4] + "分");
			tvTimeZone.setTextColor(0xFF000000);
			tvTime.setTextColor(0xFF000000);
		}
	}

	/**
	 * True only when the intent said connected and at least one global link flag (sensor, TW, PW
	 * or SW OTG) is set. && binds tighter than ||, so every alternative requires isConnected.
	 */
	protected boolean isConnected() {
		return isConnected && SensorShakeUtil.mConnected || isConnected && Config.TWOTGConnected
				|| isConnected && Config.PWOTGConnected || isConnected && Config.SWOTGConnected;
	}

	/**
	 * Puts weight, stride and step goal into the caller's map. It adds year, month and day from
	 * mBirthday when one is set; for example "1990-05-17" gives 1990, 5 and 17.
	 */
	protected void modifyUserProperty(HashMap<String, Object> map) {
		map.put("weight", mBLEdevice.getWeightStr());
		map.put("stepWidth", mBLEdevice.getNormalStepWidth());
		map.put("goalStepNum", mBLEdevice.getGoalStepNum());
		if(!TextUtils.isEmpty(mBirthday)){
			String[] split = mBirthday.split("-");
			int currentYear = Integer.parseInt(split[0]);
			int currentMonth = Integer.parseInt(split[1]);
			int currentDay = Integer.parseInt(split[2]);
			map.put("birthYear", currentYear);
			map.put("birthMonth", currentMonth);
			map.put("birthDay", currentDay);
		}
	}

	/**
	 * Puts the morning and evening windows and goals into the caller's map. The end hours are
	 * lowered by one, so a model end of "9" goes in as 8.
	 */
	protected void modifyZhaosanMusi(HashMap<String, Object> map) {
		map.put("zhaosanStartTime", mBLEdevice.getZhaosanStartTime());
		map.put("zhaosanEndTime", Integer.parseInt(mBLEdevice.getZhaosanEndTime()) - 1);
		map.put("zhaosanGoalStepNum", mBLEdevice.getZhaosanAim());
		map.put("musiStartTime", mBLEdevice.getMisiStartTime());
		map.put("musiEndTime", Integer.parseInt(mBLEdevice.getMisiEndTime()) - 1);
		map.put("musiGoalStepNum", mBLEdevice.getMisiAim());
	}

	/**
	 * Empty hook. Handler case 1117 calls it for SDK devices with the new zone and the formatted
	 * server time.
	 */
	protected void modifyDeviceTime(int timeZone, String serverTime) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_setting_layout_1);
		mContext=this;
		registerBroadcast();
		getIntentData();
		initDevice();
		initViews();
		setListener();
		init();
		changeUI();
		formatOrder();
	}

	/**
	 * Registers for USB detach plus the app's Bluetooth data and disconnect actions. From Android
	 * 13 on it passes RECEIVER_NOT_EXPORTED, so other apps cannot deliver these broadcasts.
	 */
	private void registerBroadcast() {
		IntentFilter intent = new IntentFilter();   
		intent.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED); 
		intent.addAction("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE");
		intent.addAction("com.lorrero.dascom.view.setting.ble.ACTION_GATT_DISCONNECTED");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mUsbAndBleReceiver, intent, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mUsbAndBleReceiver, intent);
		}
	}

	@SuppressWarnings("unchecked")
	private void getIntentData() {
		Intent i = getIntent();
		deviceType = i.getIntExtra("deviceType", -1);
		devicename = i.getStringExtra("devicename");
		mDeviceSerial = i.getStringExtra("deviceserial");
		isConnected = i.getBooleanExtra("connectstatus", false);
		mCusmDevice = (CusmDisplayDevice) i.getSerializableExtra("cusmDevice");
	}

	/**
	 * Creates the IDevice for this device kind and an empty OTG entity, which onFinish later
	 * replaces.
	 */
	private void initDevice() {
		device = DeviceFactory.CreateDevice(deviceType);
		deviceManagerEntity=new DeviceManagerEntity();
	}
	
	/**
	 * Finds all rows and labels. The birthday row and its divider are shown only for "TW338",
	 * which also loads the wheel data and the stored birthday. The index lists are created here
	 * because showCurrData clears them before each use.
	 */
	private void initViews() {
		rlDailyAimStep = (RelativeLayout) findViewById(R.id.device_setting_dayly_aimstep );
		rlWeight  = (RelativeLayout) findViewById(R.id.device_setting_weight );
		rlStepWidth = (RelativeLayout) findViewById(R.id.device_setting_stepwidth );
		rlMorningExe = (RelativeLayout) findViewById(R.id.device_setting_morning_execute_time );
		rlMorningAim = (RelativeLayout) findViewById(R.id.device_setting_morning_aimstep );
		rlEveningExe = (RelativeLayout) findViewById(R.id.device_setting_evening_execute_time );
		rlEveningAim = (RelativeLayout) findViewById(R.id.device_setting_evening_aimstep );
		rlTimeZone = (RelativeLayout) findViewById(R.id.device_setting_timezone);
		rlBirthday = (RelativeLayout) findViewById(R.id.device_setting_birthday);
		llBaseInfo = (LinearLayout) findViewById(R.id.ll_baseinfo);
		llMorning = (LinearLayout) findViewById(R.id.ll_morning);
		llEvening = (LinearLayout) findViewById(R.id.ll_evening);
		llTimezone = (LinearLayout) findViewById(R.id.ll_timezone);
		
		tvStepAimDay = (TextView) findViewById(R.id.device_setting_dayly_aimstep_content);
		tvWeight = (TextView) findViewById(R.id.device_setting_weight_content);
		tvStepWidth = (TextView) findViewById(R.id.device_setting_stepwidth_content);
		tvMorningTime = (TextView) findViewById(R.id.device_setting_morning_execute_time_content);
		tvMorningAim = (TextView) findViewById(R.id.device_setting_morning_aimstep_content);
		tvEveningTime = (TextView) findViewById(R.id.device_setting_evening_execute_time_content);
		tvEveningAim = (TextView) findViewById(R.id.device_setting_evening_aimstep_content);
		tvTimeZone = (TextView) findViewById(R.id.device_setting_timezone_tv);
		tvTime = (TextView) findViewById(R.id.device_setting_time_tv);
		tvBirthday = (TextView) findViewById(R.id.device_setting_birthday_content);
		
		ImageView imgItemLine3 = (ImageView) findViewById(R.id.manager_device_item_line3_iv);
		if("TW338".equals(devicename)){
			rlBirthday.setVisibility(View.VISIBLE);
			imgItemLine3.setVisibility(View.VISIBLE);
			initBirthdayData();
			initBirthday();
		}
		
		tvDeviceIntroduction=(TextView) findViewById(R.id.tv_device_introduction);
		btnUnbind=(TextView) findViewById(R.id.btn_device_unbind);
		title=(TextView) findViewById(R.id.title2);
		title.setText("设备管理");
		back=(ImageView) findViewById(R.id.back);

		
		curStepNumIndex = new ArrayList<Integer>();
		curWeightIndex = new ArrayList<Integer>();
		curStepLengthIndex = new ArrayList<Integer>();
		curMornTimeIndex = new ArrayList<Integer>();
		curEvenTimeIndex = new ArrayList<Integer>();
		
	}
	
	/*
	 * 设置监听
	 */
	private void setListener() {
		tvDeviceIntroduction.setOnClickListener(this);
		rlDailyAimStep.setOnClickListener(this);
		rlWeight.setOnClickListener(this);
		rlStepWidth.setOnClickListener(this);
		rlMorningExe.setOnClickListener(this);
		rlMorningAim.setOnClickListener(this);
		rlEveningExe.setOnClickListener(this);
		rlEveningAim.setOnClickListener(this);
		rlTimeZone.setOnClickListener(this);
		btnUnbind.setOnClickListener(this);
		rlBirthday.setOnClickListener(this);
		back.setOnClickListener(this);
		if(null != device){
			device.setOnFinishListener(this);
		}
	}
	
	/**
	 * The unbind dialog gets this activity as click listener, so its two buttons arrive in onClick
	 * as unbind_dialog_negative and unbind_dialog_positive.
	 */
	private void init() {
		mUnbinddialog=new UnBindDialog(this,this);
	}
	
	/**
	 * 出生日期选择数据
	 */
	private void initBirthdayData() {
		try {
			String[] splitStr = DateUtils.formatDate(DATE_PATTERN_1, System.currentTimeMillis()).split("-");
			int currentYear = Integer.parseInt(splitStr[0]);
			int currentMonth = Integer.parseInt(splitStr[1]);
			int currentDay = Integer.parseInt(splitStr[2]);
			//年
			if(currentYear >= START_YEAR){
				mBirthYearArr = DateUtil.initYear(currentYear, START_YEAR);
				//月
				mBirthMonthArr = DateUtil.initMonth(12);
				//日
				int daysOfMonth = DateUtil.getDaysOfMonth(currentYear, currentMonth);
				mBirthDayArr = DateUtil.initDay(daysOfMonth);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the stored birthday in seconds and widens it with 1000L before multiplying, since for
	 * example 631152000 s times 1000 exceeds the int range. Any failure leaves mBirthday
	 * unchanged.
	 */
	private void initBirthday() {
		try {
			int birthdaySeconds = LoginUser.getInstance(mContext).getBirthday();
			long millisecond = birthdaySeconds * 1000L;
			String[] splitStr = DateUtils.formatDate(DATE_PATTERN_1, millisecond).split("-");
			mBirthday = splitStr[0] + "-" + splitStr[1] + "-" + splitStr[2];
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the loading HUD and starts loading. OTG hides the morning/evening sections for
	 * TW700/TW720 and gets the UsbManager that prepare needs in onStart. A connected Bluetooth
	 * device gets its first query command; each reply then writes the next command, and the chain
	 * ends in a BindQuery. A disconnected one downloads its config from the server.
	 */
	protected void changeUI() {
		SimpleHUD.showLoadingMessage(mContext, "正在加载", true);
		if(deviceType == TWOTG){
			if("TW700".equals(devicename) || "TW720".equals(devicename)){
				llMorning.setVisibility(View.GONE);
				llEvening.setVisibility(View.GONE);
			}
			mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
		}else if(deviceType == TWBLE){
			mBLEdevice = new UserTWDevice();
			if(isConnected()){
				if(BLEBWWorker.getInstance().isTWDevice){
					LorreroApplication.wbPort.writePortDatas("1012010000");
				}else{
			        LorreroApplication.wbPort.writePortDatas("1A12010000");
				}
			}else{
				downloadPedoConfig();
			}
			
		}
	}
	
	/**
	 * 给指令编号
	 */
	private void formatOrder(){
		if(deviceType == 0){
			map.put("readinfo", readinfo );
			map.put("baseinfo", baseinfo );
			map.put("morningAndEvening", morningAndEvening );
			map.put("timezone", timezone );
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if(deviceType == 0){
			if (isConnected()) {
				prepare();
			} else {
				mBLEdevice = new UserTWDevice();
				downloadPedoConfig();
			}	
		}	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "设备管理页面");
	}
	
    /**
     * Clears the window and goal fields so that no stale values remain, then requests the step
     * config for this serial and model, with mHandler as the reply target.
     */
    protected void downloadPedoConfig(){
    	mBLEdevice.setDeviceType(devicename);
        mBLEdevice.setDeviceserial(mDeviceSerial);      
        mBLEdevice.setZhaosanStartTime("");
        mBLEdevice.setZhaosanEndTime("");
        mBLEdevice.setZhaosanAim("");
        mBLEdevice.setMisiStartTime("");
        mBLEdevice.setMisiEndTime("");
        mBLEdevice.setMisiAim("");
    	HttpBLEUtil.downloadPedoConfig(mBLEdevice,mContext,mHandler);
    }
	
	private void readDeviceInfo() {
		device.read(map.get("readinfo"));
	}

	/**
	 * Each OTG write hands the current entity to the device, writes by command id and arms the
	 * 2-second timeout that onFinish cancels. writeMorningAndEvening and writeTimeZone follow the
	 * same steps.
	 */
	private void writeBaseInfo() {
		device.setDeviceManagerEntity(deviceManagerEntity);
		device.write(map.get("baseinfo"));
		mHandler.sendEmptyMessageDelayed(MSG_OTG_EMPETY, 2000);
	}
	
	private void writeMorningAndEvening() {
		device.setDeviceManagerEntity(deviceManagerEntity);
		device.write(map.get("morningAndEvening"));
		mHandler.sendEmptyMessageDelayed(MSG_OTG_EMPETY, 2000);
	}
	
	private void writeTimeZone() {
		device.setDeviceManagerEntity(deviceManagerEntity);
		device.write(map.get("timezone"));
		mHandler.sendEmptyMessageDelayed(MSG_OTG_EMPETY, 2000);
	}
	
	//蓝牙BW解析手环返回的数据
	public void accordResponseTWFormBw(byte[] data)throws Exception {   
		if(data != null && data.length > 1){
			int cmdType = data[1];            
			switch (cmdType) {   
				// Device time reply: stores the time, then asks the server for the bind info.
				case (byte) 0xF1:  
					//获取设备时间
					String deviceTime = BLEPedoUtil.getDeviceTime(data);
					mBLEdevice.setDeviceDate(deviceTime);
					new HttpApi(this, mHandler, getServerUserInfo(deviceType)).start();
					break;
				// Acknowledgements of a configuration write refresh the row named by TYPE.
				case (byte) 0xF3:
					updateMotifiedResult(TYPE);
					break;
				// Type and version reply: keeps a non-empty model name and any version, then
				// writes the next query.
				case 0x13:
					//获取基础信息
					String deviceTypeName = BLEPedoUtil.getDeviceType(data);
					if(deviceTypeName == null || "".equals(deviceTypeName)){
					}else{
						mBLEdevice.setDeviceType(deviceTypeName); 
					}
					String deviceVersion = BLEPedoUtil.getDeviceVersion(data);	
					if(deviceVersion != null){
						mBLEdevice.setVersionCode(deviceVersion);
					}

					LorreroApplication.wbPort.writePortDatas("1062010000");
					break;
				// Configuration reply: BLETWUtil replaces mBLEdevice with the parsed parameters,
				// then the next query is written.
				case 0x31:
					//获取配置参数
					mBLEdevice = BLETWUtil.parseConfigParams(data, mBLEdevice);
					LorreroApplication.wbPort.writePortDatas("10F0010000");
					break;
				case 0x33:
					updateMotifiedResult(TYPE);
					break;
				case 0x41:
					LorreroApplication.wbPort.writePortDatas("1044010000");
					break;
				case 0x43:
					LorreroApplication.wbPort.writePortDatas("1040010000");
					break;
				// Writes a set-time command built from mSerZoneTime, the server time stored by
				// startSYNCTime.
				case 0x45:
					//设置设备时间
					String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(mSerZoneTime);
					LorreroApplication.wbPort.writePortDatas(syncTimeCmd);  
					break;
				// Serial-number reply: bytes from index 5 on are each turned into text by
				// chartoString. ch is sized to the whole packet so it can share data's index. The
				// Bluetooth mode is then set to 0 and the next command written.
				case 0x63:
					//获取设备序列号
					String deviceSerial = "";
					StringBuffer number = new StringBuffer();
					char[] ch = new char[data.length];
					for(int i = 5; i < data.length; i++){
						ch[i] = (char) (data[i] & 0xff);
						number.append(BLEPedoUtil.chartoString(ch[i]));
					}
					deviceSerial = deviceSerial + number.toString();
					mBLEdevice.setDeviceserial(deviceSerial);
					CBLEPort.setBleMode( 0 );
					LorreroApplication.wbPort.writePortDatas("1030010000");
					break;
			}
			
		}
   }   

	//蓝牙解析手环返回的数据
	public void accordResponse(byte[] data) throws Exception {
		int cmdType = data[1];
		switch (cmdType) {
			case (byte) 0xF1 : 
				//获取设备时间
				String deviceDateTime = BLEPedoUtil.getDeviceTime(data);
				mBLEdevice.setDeviceDate(deviceDateTime);  
			    // Firmware above version 5 is asked for its device mode first, and that reply
			    // (0x35) starts the BindQuery. Older firmware starts it directly.
			    if(Integer.valueOf(mBLEdevice.getVersionCode()) > 5){
		    	  LorreroApplication.wbPort.writePortDatas("1A34010000");
			    }else{
			      new HttpApi(this, mHandler, getServerUserInfo(deviceType)).start();
			    }
		        break;
			// Write acknowledgement. The row is refreshed at once for firmware 3 or older (except
			// TW533/TW776), for version 5 (except TW533), or for TW776. Otherwise one more command
			// is written instead of refreshing.
			case (byte) 0xF3 : 
				if(Integer.valueOf(mBLEdevice.getVersionCode()) <= 3 && !"TW533".equals(mBLEdevice.getDeviceType()) && !"TW776".equals(mBLEdevice.getDeviceType())){
					updateMotifiedResult(TYPE);
				}else if((Integer.valueOf(mBLEdevice.getVersionCode()) == 5 && !"TW533".equals(mBLEdevice.getDeviceType())) || "TW776".equals(mBLEdevice.getDeviceType())){
					updateMotifiedResult(TYPE);
				}else{
					LorreroApplication.wbPort.writePortDatas("1A44010000");
				}
				break;
			case 0x13 : 
				 //获取设备类型和版本
			     String deviceTypeName = BLEPedoUtil.getDeviceType( data );
			     if(deviceTypeName !=null && !"".equals(deviceTypeName)){
				   mBLEdevice.setDeviceType( deviceTypeName );
			      }   
			     String pedoVersion = BLEPedoUtil.getDeviceVersion(data); 
			     if(pedoVersion !=null ){
			       mBLEdevice.setVersionCode(pedoVersion); 
			       }
			     // Firmware below 5 hides the time-zone section, unless the packet's model is
			     // TW533.
			     if( pedoVersion!=null && Integer.valueOf(pedoVersion) < 5 && !"TW533".equals(deviceTypeName)){
				   llTimezone.setVisibility(View.GONE);
			       }
			     LorreroApplication.wbPort.writePortDatas("1A60010000"); 
		      break;
			// Firmware above 3 uses the new configuration layout when the reply is parsed.
			case 0x31 : 
				//获取配置参数
				boolean tmpNewVersion = false;
				String tmpversionCode = mBLEdevice.getVersionCode();
				if(tmpversionCode != null && Integer.valueOf(tmpversionCode) > 3){
				  tmpNewVersion = true;
				}
				mBLEdevice = BLEPedoUtil.parseDeviceConfigParam(mBLEdevice, data, tmpNewVersion);
				LorreroApplication.wbPort.writePortDatas("1Af0010000");
		         break;
			case 0x33 : 
				//设置配置参数
				updateMotifiedResult(TYPE);
		       break;
			// Device-mode reply: after parsing, BindQuery runs, and setDefaultValue then may
			// switch the device to default mode through uploadSetParameter(0).
			case 0x35 : 
				//获取设备模式
				mBLEdevice = BLEPedoUtil.parseDeviceMode(mBLEdevice, data);
				new HttpApi(this, mHandler, getServerUserInfo(deviceType)).start();
				break;
			case 0x37 : 
				LogHelper.v("TAG", "模式设置返回 data[5] = " + data[5]);
		         break;
			// Reply that prompts the time sync: writes the set-time command built from
			// mSerZoneTime.
			case 0x43 : 
				//同步时间
				String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(mSerZoneTime);
				LorreroApplication.wbPort.writePortDatas(syncTimeCmd);
			   break;
			case 0x45 : 
				updateMotifiedResult(TYPE);
				break;
			// Serial reply: the formatted serial is appended to a fixed six-character prefix
			// before it is stored.
			case 0x61 : 
				//获取设备序列号
				String deviceIdentity = "068000";
				String serial = BLEPedoUtil.formatSerialData( data );			
				deviceIdentity = deviceIdentity + serial;		
			mBLEdevice.setDeviceserial(deviceIdentity);
				CBLEPort.setBleMode( 0 );
				LorreroApplication.wbPort.writePortDatas("1A30010000");
		         break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back://返回键
				finish();
				break;
			case R.id.device_setting_dayly_aimstep:
				if(isConnected()){
					motifyParameter(R.array.zero_to_three, R.array.zero_to_nine, -1, "每日目标步数", 1);
				}else{
					SimpleHUD.showInfoMessage(mContext,"请先连接设备");
				}
				break;
			case R.id.device_setting_weight:
				if(isConnected()){
					motifyParameter(R.array.zero_to_two, R.array.zero_to_nine, R.array.zero_to_nine, "最佳体重", 2);
				}else{
					SimpleHUD.showInfoMessage(mContext,"请先连接设备");
				}
				break;
			case R.id.device_setting_stepwidth:
				if(isConnected()){
					motifyParameter(R.array.zero_to_one, R.array.zero_to_nine, R.array.zero_to_nine, "最佳步幅", 3);
				}else{
					SimpleHUD.showInfoMessage(mContext,"请先连接设备");
				}
				break;
			case R.id.device_setting_morning_execute_time:
				if(isConnected()){
					motifyParameter(R.array.device_morning_execute_time_range, R.array.device_morning_execute_time_range, -1, "\"朝朝\"时间", 4);
				}else{
					SimpleHUD.showInfoMessage(mContext,"请先连接设备");
				}
				break;
			case R.id.device_setting_morning_aimstep:
				if(isConnected()){
					motifyParameter(R.array.three_to_eight, R.array.zero_to_nine, -1, "朝朝步数", 5);
				}else{
					SimpleHUD.showInfoMessage(mContext,"请先连接设备");
				}
				break;
			case R.id.device_setting_evening_execute_time:
				if(isConnected()){
					motifyParameter(R.array.device_evening_execute_time_range, R.array.device_evening_execute_time_range, -1, "\"暮暮\"时间", 6);
				}else{
					SimpleHUD.showInfoMessage(mContext,"请先连接设备");
				}
				break;
			case R.id.device_setting_evening_aimstep:
				if(isConnected()){
					motifyParameter(R.array.three_to_eight, R.array.zero_to_nine, -1, "暮暮步数", 7);
				}else{
					SimpleHUD.showInfoMessage(mContext,"请先连接设备");
				}
				break;
			case R.id.btn_device_unbind:
				mUnbinddialog.show();
				break;
			case R.id.tv_device_introduction:
				Intent guide=new Intent(mContext,DeviceIntroduce.class);
				guide.putExtra("devicename", devicename);
				startActivity(guide);
				break;
			case R.id.device_setting_birthday://出生日期
				if(isConnected()){
					modifyBirthdayParameter(mBirthYearArr, mBirthMonthArr, mBirthDayArr, "出生日期", 9);
				}else{
					SimpleHUD.showInfoMessage(mContext,"请先连接设备");
				}
				break;
			case R.id.device_setting_timezone:
				if(isConnected()){
					motifyParameter(R.array.device_timezone, -1, -1, "最佳时区", 8);
				}else{
					SimpleHUD.showInfoMessage(mContext,"请先连接设备");
				}
				break;
			// Cancel resets TYPE and drops whichever dialog is open.
			case R.id.device_setting_tv_cancel:
				TYPE = -1;
				if(null !=settingPop ){
					settingPop.dismiss();
					settingPop =null;
				}
				if(null !=mBirthdaySettingDialog ){
					mBirthdaySettingDialog.dismiss();
					mBirthdaySettingDialog =null;
				}
				break;
			// OK sends the selection. uploadSetParameter returns normally on a range error or an
			// unchanged value, so the dialogs are dismissed in those cases too. Only an exception
			// leaves them open, and it is logged.
			case R.id.device_setting_tv_ok:
				try {
					uploadSetParameter(TYPE);
					if(null !=settingPop ){
						settingPop.dismiss();
						settingPop =null;
					}
					if(null !=mBirthdaySettingDialog ){
						mBirthdaySettingDialog.dismiss();
						mBirthdaySettingDialog =null;
					}
				} catch (Exception e) {
					LogHelper.e(TAG, "onClick() ", e);
				}
				break;
			case R.id.unbind_dialog_negative:
				mUnbinddialog.dismiss();
				// The negative button of the unbind dialog performs the unbind of mCusmDevice's
				// device; the positive one only closes the dialog.
				unbindDriver(mCusmDevice.getSelfDevice(),true);	
				break;
			case R.id.unbind_dialog_positive:
				mUnbinddialog.dismiss();
				break;
			
			default:
				break;
		}
	}
	
	/**
	 * 修改出生日期
	 * @param parentRes
	 * @param childRes
	 * @param subChildRes
	 * @param dialogText
	 * @param globalType
	 */
	private void modifyBirthdayParameter(String[] parentRes, String[] childRes, String[] subChildRes, String dialogText, int globalType) {
		TYPE = globalType;
		mBirthdaySettingDialog = new DeviceBirthdaySettingDialog(this, this, parentRes, childRes, subChildRes);
		mBirthdaySettingDialog.setDialogText(dialogText);
		setUnitAccordType(TYPE);
	}
	/**
	 * 点击不同的item选择不同的dialog
	 * @param parentRes
	 * @param childRes
	 * @param subChildRes
	 * @param dialogText
	 * @param globalType
	 */
	private void motifyParameter(int parentRes, int childRes, int subChildRes, String dialogText, int globalType) {
		TYPE = globalType;
		settingPop = new DeviceSettingDialog(this, this, parentRes,childRes,subChildRes);
		settingPop.setDialogText(dialogText);
		setUnitAccordType(TYPE);
	}

	/**
	 * 设置每个字段的单位
	 * 
	 * @param type
	 */
	public void setUnitAccordType(int type) {
		switch (type) {
			case 1://每日目标
				settingPop.setUnitForData("万", "千", "");
				showCurrData(type);
				break;
			case 2://最佳体重	
				settingPop.setUnitForData("", "", "");
				showCurrData(type);
				break;
			case 3://最佳步幅
				settingPop.setUnitForData("","","");
				showCurrData(type);
				break;
			case 4://最早最晚执行时间
				settingPop.setUnitForData("——","","");
				showCurrData(type);
				break;
			case 5://朝朝步数
				settingPop.setUnitForData("千","百","");
				showCurrData(type);
				break;
			case 6://最早最晚执行时间
				settingPop.setUnitForData("——","","");
				showCurrData(type);
				break;
			case 7://暮暮步数
				settingPop.setUnitForData("千","百","");
				showCurrData(type);
				break;
			case 8:
				settingPop.setUnitForData("","","");
				showCurrData(type);
				break;
			case 9:
				mBirthdaySettingDialog.setUnitForData("","","");
				showCurrData(type);
				break;

			default:
				break;
		}
	}
	
	/**
	 * Turns a displayed value back into wheel indices and records it as the old value. Blank rows
	 * show no dialog.
	 */
	private void showCurrData(int type) {
		switch (type) {
		case 1:
			char[] StepAimDayChar;
			curStepNumIndex.clear();
			String stepAimDayStr = tvStepAimDay.getText().toString().trim();
			if (!TextUtils.isEmpty(stepAimDayStr)) {
				// 除去步数后截取后面数字
				stepAimDayStr = stepAimDayStr.substring(0,stepAimDayStr.length() - 1).trim();
				StepAimDayChar = stepAimDayStr.toCharArray();
				if(StepAimDayChar.length < 5){
					curStepNumIndex.add(0);
					curStepNumIndex.add(Integer.parseInt(StepAimDayChar[0] + ""));
				}else{
					curStepNumIndex.add(Integer.parseInt(StepAimDayChar[0]+""));
					curStepNumIndex.add(Integer.parseInt(StepAimDayChar[1]+""));
				}
				settingPop.show(curStepNumIndex.get(0),curStepNumIndex.get(1), -1);
				mOldValueStr = stepAimDayStr;
			}
			break;
		case 2:
			char[] tvWeightChar;
			curWeightIndex.clear();
			String tvWeightStr = tvWeight.getText().toString().trim();
			if (!TextUtils.isEmpty(tvWeightStr)) {
				// 除去单位后截取后面数字
				tvWeightStr = tvWeightStr.substring(0, tvWeightStr.length() - 3).trim();
				tvWeightChar = tvWeightStr.toCharArray();
				if(tvWeightChar.length < 3){
					curWeightIndex.add(0);
					curWeightIndex.add(tvWeightChar.length < 2 ? 0 : Integer.parseInt(tvWeightChar[0] + ""));
					curWeightIndex.add(Integer.parseInt(tvWeightChar[tvWeightChar.length - 1] + ""));
				}else{
					curWeightIndex.add(Integer.parseInt(tvWeightChar[0] + ""));
					curWeightIndex.add(Integer.parseInt(tvWeightChar[1] + ""));
					curWeightIndex.add(Integer.parseInt(tvWeightChar[2] + ""));
				}
				
				settingPop.show(curWeightIndex.get(0),curWeightIndex.get(1), curWeightIndex.get(2));
				mOldValueStr = tvWeightStr;
			}
			break;
		case 3:
			char[] tvStepWidthChar;
			curStepLengthIndex.clear();
			String tvStepWidthStr = tvStepWidth.getText().toString().trim();
			if (!TextUtils.isEmpty(tvStepWidthStr)) {
				// 除去单位后截取后面数字
				tvStepWidthStr = tvStepWidthStr.substring(0, tvStepWidthStr.length() - 3).trim();
				tvStepWidthChar = tvStepWidthStr.toCharArray();
				if(tvStepWidthChar.length < 3){
					curStepLengthIndex.add(0);
					curStepLengthIndex.add(tvStepWidthChar.length < 2 ? 0 : Integer.parseInt(tvStepWidthChar[0] + ""));
					curStepLengthIndex.add(Integer.parseInt(tvStepWidthChar[tvStepWidthChar.length - 1] + ""));
				}else{
					curStepLengthIndex.add(Integer.parseInt(tvStepWidthChar[0] + ""));
					curStepLengthIndex.add(Integer.parseInt(tvStepWidthChar[1] + ""));
					curStepLengthIndex.add(Integer.parseInt(tvStepWidthChar[2] + ""));
				}
				
				settingPop.show(curStepLengthIndex.get(0),curStepLengthIndex.get(1), curStepLengthIndex.get(2));
				mOldValueStr = tvStepWidthStr;
			}
			break;
		case 4:
			String tvMorningTimeStr;
			curMornTimeIndex.clear();
			tvMorningTimeStr = tvMorningTime.getText().toString().trim();
			if (!TextUtils.isEmpty(tvMorningTimeStr)) {
				// Hours sit at fixed positions of "HH:00-HH:00", and the morning wheel starts at
				// hour 2, so "06:00-08:00" selects indices 4 and 6.
				int tvMorningStartTimeInt = Integer.parseInt(tvMorningTimeStr.substring(0, 2).trim());
				int tvMorningEndTimeInt = Integer.parseInt(tvMorningTimeStr.substring(6, 8).trim());
				curMornTimeIndex.add(tvMorningStartTimeInt - 2);
				curMornTimeIndex.add(tvMorningEndTimeInt - 2);
				settingPop.show(curMornTimeIndex.get(0), curMornTimeIndex.get(1), -1);
				//记录修改之前的值，用于和修改之后做比较
				mOldValueInt_1 = tvMorningStartTimeInt;
				mOldValueInt_2 = tvMorningEndTimeInt;
			}
			break;
		case 5:
			String tvMorningAimStr = tvMorningAim.getText().toString().trim();
			if (!TextUtils.isEmpty(tvMorningAimStr)) {
				int tvMorningAimInt = Integer.parseInt(tvMorningAimStr);
				// Splits the goal into thousands and hundreds, with the thousands wheel starting
				// at 3: 5300 gives hundreds 3 and thousands 5, and so index 2.
				int hundrValueMo = tvMorningAimInt % 1000/ 100;
				int kiloValueMo = (tvMorningAimInt - tvMorningAimInt % 1000)/ 1000;
				kiloValueMo = kiloValueMo - 3;
				settingPop.show(kiloValueMo, hundrValueMo, -1);
				//记录修改之前的值，用于和修改之后做比较
				mOldValueStr = tvMorningAimStr;
			}
			break;
		case 6:
			String tvEveningTimeStr;
			curEvenTimeIndex.clear();
			tvEveningTimeStr = tvEveningTime.getText().toString().trim();
			if (!TextUtils.isEmpty(tvEveningTimeStr)) {
				int tvEveningStartTimeInt = Integer.parseInt(tvEveningTimeStr.substring(0, 2).trim());
				int tvEveningEndTimeInt = Integer.parseInt(tvEveningTimeStr.substring(6, 8).trim());
				// The evening wheel starts at hour 13, so "18:00-20:00" selects indices 5 and 7.
				curEvenTimeIndex.add(tvEveningStartTimeInt - 13);
				curEvenTimeIndex.add(tvEveningEndTimeInt - 13);
				settingPop.show(curEvenTimeIndex.get(0), curEvenTimeIndex.get(1), -1);
				//记录修改之前的值，用于和修改之后做比较
				mOldValueInt_1 = tvEveningStartTimeInt;
				mOldValueInt_2 = tvEveningEndTimeInt;
			}
			break;
		case 7:
			String tvEveningAimStr = tvEveningAim.getText().toString().trim();
			if (!TextUtils.isEmpty(tvEveningAimStr)) {
				int tvEveningAimInt = Integer.parseInt(tvEveningAimStr);
				int hundrValueEv = tvEveningAimInt % 1000/ 100;
				int kiloValueEv = (tvEveningAimInt - tvEveningAimInt % 1000)/ 1000;
				kiloValueEv = kiloValueEv - 3;
				settingPop.show(kiloValueEv, hundrValueEv, -1);
				//记录修改之前的值，用于和修改之后做比较
				mOldValueStr = tvEveningAimStr;
			}
			break;

		case 8:// 如果是最佳时区，只需要切换一个界面,切换到所对应的时区索引
			String tvTimeZoneStr;
			curTimeZoneIndex = 0;
			tvTimeZoneStr = tvTimeZone.getText().toString().trim();
			if (!TextUtils.isEmpty(tvTimeZoneStr)) {
				// 截取时区数值
				tvTimeZoneStr = tvTimeZoneStr.substring(4, 7).trim();
				if (tvTimeZoneStr.contains("+")) {
					tvTimeZoneStr = tvTimeZoneStr.substring(1, 3);
				}
				int tvTimeZoneInt = Integer.parseInt(tvTimeZoneStr);
				// 根据时区确定它的索引
				curTimeZoneIndex = tvTimeZoneInt + 12;
				settingPop.show(curTimeZoneIndex, -1, -1);
				//记录修改之前的值，用于和修改之后做比较
				mOldValueInt_1 = tvTimeZoneInt;
			}
			break;
		case 9:
			if (!TextUtils.isEmpty(mBirthday)) {
				String[] split = mBirthday.split("-");
				// Birthday indices count from START_YEAR, January and day 1, so "1990-05-17"
				// selects 90, 4 and 16.
				int parentIndex = Integer.parseInt(split[0]) - START_YEAR;
				int childIndex = Integer.parseInt(split[1]) - 1;
				int subChildIndex = Integer.parseInt(split[2]) - 1;
				//显示出生日期数据
				mBirthdaySettingDialog.show(parentIndex, childIndex, subChildIndex);
				mOldValueStr = mBirthday;
			}
			break;
		}
	}
	
	/**
	 * 设置参数的时候只需要告诉下面当前设置的参数是什么即可，然后结合当前所选的设备，具体设置参数的方法以前的一样
	 * 然后结合HttpBLEUtil中相关的方法去访问网络，最终结果交给Handler处理，Handler根据TYPE类型来更新View
	 * @param TYPE表示当前是什么参数正在设置中
	 * @throws Exception 
	 */
	public void uploadSetParameter(int TYPE) throws Exception {
         //1 组装下面唯动手环需要的UserTWDevice 2 跟之前的设置手环参数一样去做
		switch (TYPE) {
			// Writes the default-mode command unless the reported mode already equals that mode's
			// name.
			case 0://修改默认模式
				String deviceMode = mBLEdevice.getDeviceMode();
				if(! "默认模式".equals(deviceMode) ){
					mBLEcommand = "1a3602000000";
					LorreroApplication.wbPort.writePortDatas(mBLEcommand);
				}
				break;
			case 1://每日目标步数
				// The goal must be between 3000 and 30000. OTG stores it in thousands, so 8500 is
				// stored as 8.
				Integer stepAimDay = (Integer) settingPop.getValue(TYPE);
				if (stepAimDay >= 3000 && stepAimDay <= 30000) {
					//和原值比较不一样才设置后台
					if(mOldValueStr.equals(stepAimDay.toString())){
						settingPop.dismiss();
						return;
					}
					if(deviceType == SDK_DEVICE || deviceType == TWBLE){
						mBLEdevice.setAimStepCount(String.valueOf(stepAimDay));
						mBLEdevice.setGoalStepNum(stepAimDay);
						
						if (!WDKDataManager.mDeviceTW338.equals(devicename)) {
							if(BLEBWWorker.getInstance().isTWDevice){
								mBLEcommand =  BLETWUtil.getDeviceConfigParamsChangeCmd(mBLEdevice);
							}else{
								mBLEcommand = BLEPedoUtil.getFullCommandWithGivenParam(mBLEdevice);
							}
						}
						mBLEcontent = stepAimDay + "";
					
					    HttpBLEUtil.notifyServerUserInfoReset(this, mHandler, mBLEdevice);
					}else if(deviceType == TWOTG){
						deviceManagerEntity.setGoalStepNum(stepAimDay/1000);
						HttpBLEUtil.notifyServerUserInfoReset1(this, mHandler, deviceManagerEntity);
					}	
				} else {
						SimpleHUD.showInfoMessage(this, "设置范围3000~30000");
				}
				break;
			case 2://体重
				final Integer weight = (Integer) settingPop.getValue(TYPE);
				if (weight >= 20 && weight <= 120) {
					//和原值比较不一样才设置后台
					if(mOldValueStr.equals(weight.toString())){
						settingPop.dismiss();
						return;
					}				
					if(deviceType == SDK_DEVICE || deviceType == TWBLE){
						mBLEdevice.setWeightStr(String.valueOf(weight));
						if (!WDKDataManager.mDeviceTW338.equals(devicename)) {
							if(BLEBWWorker.getInstance().isTWDevice){
								mBLEcommand =  BLETWUtil.getDeviceConfigParamsChangeCmd(mBLEdevice);
							}else{
								mBLEcommand = BLEPedoUtil.getFullCommandWithGivenParam(mBLEdevice);
							}
						}
						mBLEcontent = weight + "";
					    HttpBLEUtil.notifyServerUserInfoReset(this, mHandler, mBLEdevice);
					}else if(deviceType == TWOTG){
						deviceManagerEntity.setWeight(weight);
						HttpBLEUtil.notifyServerUserInfoReset1(this, mHandler, deviceManagerEntity);
					}
					
						
				} else {
					SimpleHUD.showInfoMessage(this, "设置范围20~120Kg");
				}
				break;
			case 3://最佳步幅
				final Integer stepWidth = (Integer) settingPop.getValue(TYPE);
				if (stepWidth >= 20 && stepWidth <= 120) {	
					//和原值比较不一样才设置后台
					if(mOldValueStr.equals(stepWidth.toString())){
						settingPop.dismiss();
						return;
					}
					if(deviceType == SDK_DEVICE || deviceType == TWBLE){
						mBLEdevice.setStepwith(stepWidth);
						mBLEdevice.setNormalStepWidth(stepWidth + "");
						if (!WDKDataManager.mDeviceTW338.equals(devicename)) {
							if(BLEBWWorker.getInstance().isTWDevice){
								mBLEcommand =  BLETWUtil.getDeviceConfigParamsChangeCmd(mBLEdevice);
							}else{
								mBLEcommand = BLEPedoUtil.getFullCommandWithGivenParam(mBLEdevice);
							}
						}
						mBLEcontent = stepWidth + "";
						HttpBLEUtil.notifyServerUserInfoReset(this, mHandler, mBLEdevice);
					}else if(deviceType == TWOTG){
						deviceManagerEntity.setSteplength(stepWidth);
						HttpBLEUtil.notifyServerUserInfoReset1(this, mHandler, deviceManagerEntity);
					}							
				} else {
					SimpleHUD.showInfoMessage(this, "设置范围20~120cm");
				}
				break;
			case 4://朝朝时间
				final Integer[] morningTime = (Integer[])settingPop.getValue(TYPE);
				// The start hour must be strictly earlier than the end hour; equal hours are
				// rejected.
				if(morningTime[0] >= morningTime[1]){
					SimpleHUD.showInfoMessage(this, "开始时间需早于结束时间~");
					return;
				}
				//和原值比较不一样才设置后台
				if(mOldValueInt_1 == morningTime[0] && mOldValueInt_2 == morningTime[1]){
					settingPop.dismiss();
					return;
				}
				if(deviceType == SDK_DEVICE || deviceType == TWBLE){
					mBLEdevice.setZhaosanStartTime(String.valueOf(morningTime[0]));
					mBLEdevice.setZhaosanEndTime(String.valueOf(morningTime[1]));
					
					if (!WDKDataManager.mDeviceTW338.equals(devicename)) {
						if(BLEBWWorker.getInstance().isTWDevice){
							mBLEcommand =  BLETWUtil.getDeviceConfigParamsChangeCmd(mBLEdevice);
						}else{
							mBLEcommand = BLEPedoUtil.getFullCommandWithGivenParam(mBLEdevice);
						}
					}
					
					String start = null ;
					if(morningTime[0] < 10){
				    	start = "0" + morningTime[0];
				    }else{
				    	start = morningTime[0] + "";
				    }
					String end = null;
					if(morningTime[1] < 10){
				    	end = "0" + morningTime[1];
				    }else{
				    	end = morningTime[1] + "";
				    }
					// Builds the row text from the picked hours, for example 6 and 9 give
					// "06:00-09:00".
					mBLEcontent = start + ":00-" + end + ":00";
					HttpBLEUtil.notifyServerCompRuleReset(this, mHandler, mBLEdevice);
				}else if(deviceType == TWOTG){
					deviceManagerEntity.setMorningtime(Arrays.asList(morningTime));
					HttpBLEUtil.notifyServerCompRuleReset1(this, mHandler, deviceManagerEntity);
				}
				break;
			case 5://朝朝目标值
				final Integer morningAim = (Integer) settingPop.getValue(TYPE);
				if (morningAim >= 3000 && morningAim <= 8000) {
					//和原值比较不一样才设置后台
					if(mOldValueStr.equals(morningAim.toString())){
						settingPop.dismiss();
						return;
					}					
					if(deviceType == SDK_DEVICE || deviceType == TWBLE){
						mBLEdevice.setZhaosanAim(String.valueOf(morningAim));
						if (!WDKDataManager.mDeviceTW338.equals(devicename)) {
							if(BLEBWWorker.getInstance().isTWDevice){
								mBLEcommand =  BLETWUtil.getDeviceConfigParamsChangeCmd(mBLEdevice);
							}else{
								mBLEcommand = BLEPedoUtil.getFullCommandWithGivenParam(mBLEdevice);
							}
						}
						mBLEcontent = new StringBuilder().append(morningAim).append("").toString();
						
						HttpBLEUtil.notifyServerCompRuleReset(this, mHandler, mBLEdevice);
					}else if(deviceType == TWOTG){
						deviceManagerEntity.setMorningstep(morningAim);
						HttpBLEUtil.notifyServerCompRuleReset1(this, mHandler, deviceManagerEntity);
					}
					
				} else {
					SimpleHUD.showInfoMessage(this, "设置范围3000~8000");
				}
				break;
			case 6://暮暮时间
				final Integer[] eveningTime = (Integer[])settingPop.getValue(TYPE);
				if(eveningTime[0] >= eveningTime[1]){
					SimpleHUD.showInfoMessage(this, "开始时间需早于结束时间~");
					return;
				}
				//和原值比较不一样才设置后台
				if(mOldValueInt_1 == eveningTime[0] && mOldValueInt_2 == eveningTime[1]){
					settingPop.dismiss();
					return;
				}
				if(deviceType == SDK_DEVICE || deviceType == TWBLE){
					mBLEdevice.setMisiStartTime(String.valueOf(eveningTime[0]));
					mBLEdevice.setMisiEndTime(String.valueOf(eveningTime[1]));
					
					if (!WDKDataManager.mDeviceTW338.equals(devicename)) {
						if(BLEBWWorker.getInstance().isTWDevice){
							mBLEcommand =  BLETWUtil.getDeviceConfigParamsChangeCmd(mBLEdevice);
						}else{
							mBLEcommand = BLEPedoUtil.getFullCommandWithGivenParam(mBLEdevice);
						}
					}
					String start = null ;
					if(eveningTime[0] < 10){
				    	start = "0" + eveningTime[0];
				    }else{
				    	start = eveningTime[0] + "";
				    }
					String end = null;
					if(eveningTime[1] < 10){
				    	end = "0" + eveningTime[1];
				    }else{
				    	end = eveningTime[1] + "";
				    }
					mBLEcontent = start + ":00-" + end + ":00";
					HttpBLEUtil.notifyServerCompRuleReset(this, mHandler, mBLEdevice);
				}else if(deviceType == TWOTG){
					deviceManagerEntity.setEveningtime(Arrays.asList(eveningTime));
					HttpBLEUtil.notifyServerCompRuleReset1(this, mHandler, deviceManagerEntity);
				}
				
				break;
			case 7://暮暮目标值
				final Integer eveningAim = (Integer) settingPop.getValue(TYPE);
				if (eveningAim >= 3000 && eveningAim <= 8000) {
					//和原值比较不一样才设置后台
					if(mOldValueStr.equals(eveningAim.toString())){
						settingPop.dismiss();
						return;
					}	
					if(deviceType == SDK_DEVICE || deviceType == TWBLE){
						mBLEdevice.setMisiAim(String.valueOf(eveningAim));
						if (!WDKDataManager.mDeviceTW338.equals(devicename)) {
							if(BLEBWWorker.getInstance().isTWDevice){
								mBLEcommand =  BLETWUtil.getDeviceConfigParamsChangeCmd(mBLEdevice);
							}else{
								mBLEcommand = BLEPedoUtil.getFullCommandWithGivenParam(mBLEdevice);
							}
						}
						mBLEcontent = new StringBuilder().append(eveningAim).append("").toString();
						HttpBLEUtil.notifyServerCompRuleReset(this, mHandler, mBLEdevice);
					}else if(deviceType == TWOTG){
						deviceManagerEntity.setEveningstep(eveningAim);
						HttpBLEUtil.notifyServerCompRuleReset1(this, mHandler, deviceManagerEntity);
					}
					
				} else {
					SimpleHUD.showInfoMessage(this, "设置范围3000~8000");
				}
				
				break;
			// Time zone has no range check. The display name comes from index timezone plus 12,
			// and the server time request's result arrives in handler case 1117.
			case 8:
				final Integer timezone = (Integer) settingPop.getValue(TYPE);
				//和原值比较不一样才设置后台
				if(mOldValueInt_1 == timezone){
					settingPop.dismiss();
					return;
				}	
				if(deviceType == SDK_DEVICE || deviceType == TWBLE){
					mBLEdevice.setTimezone(timezone+"");
				    String[] times = getResources().getStringArray(R.array.device_timezone);
				    String localZone = times[timezone + 12];				  
					mBLEcontent = localZone + "";
					HttpBLEUtil.getServTimeWithZone(this, mHandler, mBLEdevice, "YES");
				}else if(deviceType == TWOTG){
					deviceManagerEntity.setTimezone(timezone);
					String[] times = getResources().getStringArray(R.array.device_timezone);
					String localZone = times[timezone + 12];
					mBLEcontent = localZone + "";
					HttpBLEUtil.getServTimeWithZone1(this, mHandler, deviceManagerEntity, "YES");
				}
				
				break;
			// The birthday is sent only for an SDK TW338. It is stored in mBirthday before the
			// request, converted to seconds and sent as task 55, whose result case 55 handles. The
			// local map hides the field of the same name.
			case 9://出生日期
				Object obj = mBirthdaySettingDialog.getValue(TYPE);
				if(obj != null){
					String settingBirthday = obj.toString();
					//和原值比较不一样才设置后台
					if(mOldValueStr.equals(settingBirthday)){
						mBirthdaySettingDialog.dismiss();
						return;
					}
					if(deviceType == SDK_DEVICE && WDKDataManager.mDeviceTW338.equals(devicename)){
						//显示加载框
						SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
						//记录新的出生日期
						mBirthday = settingBirthday;
						//把选择的时间转换到秒
						long parseDateStrToMs = DateUtils.parseDateStrToMs(DATE_PATTERN_1, settingBirthday);
						int settingBirthdayMs = (int) (parseDateStrToMs / 1000);
						//修改出生日期
						HashMap<String, Object> map = new HashMap<String, Object>();
						Hashtable<String, String> request = new Hashtable<String, String>();
						request.put("userid", "" + LoginUser.getInstance(mContext).getUserid());
						request.put("birthday", "" + settingBirthdayMs);
						map.put("request", request);
						Task task = new Task(55,map);
						new HttpApi(mContext, mHandler, task).start();
					}
				}
				break;
		}
	}
	
	/** 
     * 准备驱动 
     */  
	private void prepare() {
		closeOpenedDrivers();
		new AsyncTask<Void, Void, List<DeviceEntry>>() {
	         @Override
	         protected List<DeviceEntry> doInBackground(Void... params) {
	             final List<DeviceEntry> result = new ArrayList<DeviceEntry>();
	             for (final UsbDevice device : mUsbManager.getDeviceList().values()) {
	                 final List<UsbSerialDriver> drivers = UsbSerialProber.probeSingleDevice(mUsbManager, device);
	                 if (drivers.isEmpty()) {
	                     result.add(new DeviceEntry(device, null));
	                 } else {
	                     for (UsbSerialDriver driver : drivers) { 
	                         result.add(new DeviceEntry(device, driver));
	                     } 
	                 }
	             }
				for (DeviceEntry entry : result) {
					if ((entry.device != null) && entry.driver != null) {
						sDriver = entry.driver;
						try {
							getDeviceType();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
	             return result;
	         }   
	 		@Override
			protected void onPostExecute(List<DeviceEntry> result) {
	 			Config.sDriver = sDriver;
	 			device.perpared(mContext);
	 		}	
	 			private void getDeviceType() throws IOException {
					if (sDriver != null) {
						sDriver.open();
						synchronized (mOpenedDrivers) {
							mOpenedDrivers.add(sDriver);
						}
						sDriver.setParameters(57600, 8, 1, 0);
					}
				}
	     }.execute((Void) null);
	}

	
	/**
	 * Asks other screens to refresh the device list, tells the user the link dropped and closes
	 * this screen.
	 */
	protected void disConnect() {
		EventBus.getDefault().post("refresh_device_list");
		SimpleHUD.showInfoMessage(mContext, "已断开连接~");
		finish();	
	}
	 /**
	  * Pairs a probed USB device with one matching driver. The driver is null when none matched,
	  * and prepare skips such entries.
	  */
	 private static class DeviceEntry {
	        public UsbDevice device;
	        public UsbSerialDriver driver;
	        DeviceEntry(UsbDevice device, UsbSerialDriver driver) {
	            this.device = device;
	            this.driver = driver;
	        }
	    }
	
	@Override
	public void onFinish(final int type,final DeviceManagerEntity deviceManagerEntity) {
		this.deviceManagerEntity=deviceManagerEntity;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mHandler.removeMessages(MSG_OTG_EMPETY);
				if(type==1){
					if(deviceType == TWOTG){
						updateMotifiedResult1(2);
						if( !"TW720".equals(devicename) && !"TW700".equals(devicename) ){
							updateMotifiedResult1(3);
						}
						new HttpApi(DeviceSettingActivity_1.this, mHandler, getServerUserInfo(deviceType)).start();
					}
				}else{
					updateMotifiedResult1(type);
				}
				
			}
		});
	}
	
	/**
	 * 设置成功后更新界面
	 * @param type 当前正在设置的参数类型
	 */
	protected void updateMotifiedResult(int type) {
		switch (type) {
			case 1:
				tvStepAimDay.setText(mBLEcontent + " 步");
				break;
			case 2:
				tvWeight.setText(mBLEcontent + " Kg");
				break;
			case 3:
				tvStepWidth.setText(mBLEcontent + " cm");
				break;
			case 4:
				tvMorningTime.setText(mBLEcontent);
				break;
			case 5:
				tvMorningAim.setText(mBLEcontent);
				break;
			case 6:
				tvEveningTime.setText(mBLEcontent);
				break;
			case 7:
				tvEveningAim.setText(mBLEcontent);
				break;
			case 8:
				tvTimeZone.setText(mBLEcontent);
				tvTime.setText(mSerZoneTime.substring(0,4) + "年" + mSerZoneTime.substring(5,7) + "月" + mSerZoneTime.substring(8,10)
						+ "日" + mSerZoneTime.substring(11,13) + "时" + mSerZoneTime.substring(14,16) + "分");
				break;
			case 9:
				tvBirthday.setText(mBirthday);
				break;
		}
	}
	
	/**
	 * OTG设备设置成功后更新界面
	 * @param type 当前正在设置的参数类型
	 */
	public void updateMotifiedResult1(int type) {
		switch (type) {
			case 2:
				tvStepAimDay.setText( deviceManagerEntity.getGoalStepNum() * 1000 + " 步");
				tvWeight.setText(deviceManagerEntity.getWeight() + " Kg");
				tvStepWidth.setText(deviceManagerEntity.getSteplength() + " cm");
				break;
			case 3:
				tvMorningTime.setText(StringUtils.formatTime(deviceManagerEntity.getMorningtime()));
				tvMorningAim.setText("" + deviceManagerEntity.getMorningstep());
				tvEveningTime.setText(StringUtils.formatTime(deviceManagerEntity.getEveningtime()));
				tvEveningAim.setText("" + deviceManagerEntity.getEveningstep());
				break;
			case 4:
				tvTimeZone.setText(mBLEcontent);
				tvTime.setText(mSerZoneTime.substring(0, 4) + "年" + mSerZoneTime.substring(5, 7) + "月" + mSerZoneTime.substring(8, 10)
						+ "日" + mSerZoneTime.substring(11, 13) + "时" + mSerZoneTime.substring(14, 16) + "分");
				break;
		}
	}
	
	/**
	 * 根据服务器时间同步设备时间
	 * @param deviceDateTime表示设备端时间
	 * @param servertime表示后台当前服务器的时间
	 */
	private void startSYNCTime(String deviceDateTime, String servertime) {
		String serverTime = servertime;
		String normalServerTime = "";
		if(serverTime != null && !"".equals(serverTime) && serverTime.length() == 14){
			normalServerTime = BLEPedoUtil.getServerTime(serverTime);
		}else{              
			try {
				normalServerTime = DateSyncUtil.formatDate(new Date(System.currentTimeMillis()));
			} catch (ParseException e) {
				e.printStackTrace();
			}              
		}
		
		mSerZoneTime = normalServerTime;
		Date deviceDate = null;
		Date serverDate = null;
		int deviceHour = 0;
		int serverHour = 0;
		try {
			// If either parse fails, the time is not synced.
			deviceDate = DateSyncUtil.parse(deviceDateTime);
			serverDate = DateSyncUtil.parse(normalServerTime);
			deviceHour = deviceDate.getHours();
			serverHour = serverDate.getHours();
		} catch (ParseException e) {
			e.printStackTrace();
			return;
		}
		//比较服务器时间和设备端时间，相差30秒内算同步时间成功，超过30秒需要再次同步
		if(Math.abs(deviceDate.getTime() - serverDate.getTime()) > 30 * 1000){
			if(Integer.valueOf(mBLEdevice.getVersionCode()) <= 3 && ! "TW533".equals(mBLEdevice.getDeviceType()) && !"TW776".equals(mBLEdevice.getDeviceType()) ){				
				String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(normalServerTime);
				LorreroApplication.wbPort.writePortDatas(syncTimeCmd);
			}else{
				if(BLEPedoUtil.isSameDay(serverDate, deviceDate)){
					//同一天的情况下比较小时
					if(deviceHour != serverHour){
						if(BLEBWWorker.getInstance().isTWDevice){
							LorreroApplication.wbPort.writePortDatas("1042010000");
						}else{
							LorreroApplication.wbPort.writePortDatas("1A42010000");
						}	
					}else{
						String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(normalServerTime);
						LorreroApplication.wbPort.writePortDatas(syncTimeCmd);
					}
				}else{
					if(BLEBWWorker.getInstance().isTWDevice){
						LorreroApplication.wbPort.writePortDatas("1042010000");
					}else{
						LorreroApplication.wbPort.writePortDatas("1A42010000");
					}
					
				}
			}
		}
	}
	
	/**
	 * OTG time sync: stores the server time in mSerZoneTime, then splits nowdate, read in GMT+8,
	 * into a six-number list with a two-digit year. For example 2023-05-17 08:30:00 becomes
	 * [23,5,17,8,30,0]. That list becomes the entity's current time before the time zone is
	 * written.
	 */
	private void startSYNCTime1(R_TimeSet timeSet) {
		Date zoneDate = new Date(Long.valueOf(timeSet.getNowdate()) * 1000);
		String sZoneTime = null;
		try {
			sZoneTime = DateSyncUtil.formatDate2(zoneDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(sZoneTime != null && !"".equals(sZoneTime) && sZoneTime.length() == 14){
			mSerZoneTime = BLEPedoUtil.getServerTime(sZoneTime);
		}else{              
			try {
				mSerZoneTime = DateSyncUtil.formatDate(new Date(System.currentTimeMillis()));
			} catch (ParseException e) {
				e.printStackTrace();
			}              
		}
		String nowdate = timeSet.getNowdate();
		timeSet.getSplitMills();
		long time1 = Integer.valueOf(nowdate)  * 1000L ;
		Date date = new Date(time1);
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		sf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		String strdate = sf.format(date);
		String[] array = strdate.split("-");
		int year = Integer.valueOf(array[0]) - 2000;
		int month = Integer.valueOf(array[1]);
		int day = Integer.valueOf(array[2]);
		int hour = Integer.valueOf(array[3]);
		int min = Integer.valueOf(array[4]);
		int sec = Integer.valueOf(array[5]);
		List<Integer> currenttime = new ArrayList<Integer>();
		currenttime.add(year);
		currenttime.add(month);
		currenttime.add(day);
		currenttime.add(hour);
		currenttime.add(min);
		currenttime.add(sec);
		deviceManagerEntity.setCurrenttime(currenttime);
		writeTimeZone();
	}	
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "设备管理页面");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BLEUploadActivity.flag = false;
		unregisterReceiver(mUsbAndBleReceiver);
		mBLEdevice = null;
		closeOpenedDrivers();
	}

}
