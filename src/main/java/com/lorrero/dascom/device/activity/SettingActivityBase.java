/*
 * Base screen for unbinding a device from the user's account through a server request, with local
 * cleanup after the server agrees. Subclasses call unbindDriver, which saves the serial and the
 * pedometer flag in fields and starts a background HTTP task. The task reports back to mHandler
 * with message 1155. On success the handler clears pedometer state when needed, removes the device
 * from local storage, broadcasts refresh events and closes the screen after one second. EventBus
 * registration is opened in onCreate and closed in onDestroy.
 */
package com.lorrero.dascom.device.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.UnBindDriver;
import com.lorrero.dascom.entity.resp.BindPWReq;
import com.lorrero.dascom.entity.resp.Devicer;
import com.lorrero.dascom.home.http.HttpRunnable;
import com.lorrero.dascom.home.http.ThreadFactorys;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.SharedPerferenceUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.HttpUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SettingActivityBase extends RootActivity{
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 1155 matches the Task id set in unbindDriver. msg.obj is the parsed reply, or null
			// when there is no usable reply.
			case 1155:// 解绑结果消息
				SimpleHUD.dismiss();
				BindPWReq bindreq = (BindPWReq) msg.obj;
				if (bindreq == null) {
					SimpleHUD.showInfoMessage(SettingActivityBase.this, R.string.lorrero_server_error);
				} else {
					String resultCode = bindreq.getResultCode();
					// "0000" is the only result code treated as success; any other code shows the
					// failure message.
					if (resultCode != null && "0000".equals(resultCode)) {
						// 返回值判断
						if (isJBQ){
							mSpUtil.setParam("mUserPedflag",0);//更新计步器真实用户状态
							UserUtils.saveUserPedflag(0);
							mDeviceManagerSpUtil.remove("tw_deviceType");
							mDeviceManagerSpUtil.remove("tw_deviceSerial");
							EventBus.getDefault().post("update_heart_ui");
							SensorShakeUtil.mConnected=false;
							LorreroApplication.bleSerial="";
							if (ConfigS.useped){
								ConfigS.useped=false;
								EventBus.getDefault().post("appunbind");}
						}
						updateLocalDevices();
						SimpleHUD.showSuccessMessage(SettingActivityBase.this, "解除绑定成功");

						EventBus.getDefault().post("refresh_device_list");
						final Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
								finish();
								timer.cancel();
							}
						};
						// finish runs one second later on the Timer thread, so the success message
						// stays visible first. The task then cancels its own Timer.
						timer.schedule(task, 1000); // 1000ms后
					} else {
						SimpleHUD.showInfoMessage(SettingActivityBase.this, "非常抱歉，解除失败，请联系客服！");
					}
				}
				break;
			}
		}
	};

	private String mDeviceSerial;
	private boolean isJBQ;//是否是计步器
	private SharedPerferenceUtil mSpUtil;
	private SharedPerferenceUtil mDeviceManagerSpUtil;

	/**
	 * Uses mDeviceSerial saved by unbindDriver. Only serials of 23 or more characters are handled.
	 * A serial containing "068000003", or exactly 36 characters long, is removed from the
	 * pedometer table. A handled serial is then cleared; a shorter one, say 20 characters, is left
	 * unchanged.
	 */
	private void updateLocalDevices(){
		// 本地解绑：计步器设备需从计步器管理表中删除
		if (mDeviceSerial != null && !"".equals(mDeviceSerial) && mDeviceSerial.length() >= 23){
			if (mDeviceSerial.contains("068000003") || mDeviceSerial.length() == 36){ //删除计步器表
				BLEPedoUtil.removeUserUnbindDevice(SettingActivityBase.this,mDeviceSerial);
			}
			mDeviceSerial = "";
		}
	}

	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		mSpUtil = new SharedPerferenceUtil(this, "pedVariable");
		mDeviceManagerSpUtil = new SharedPerferenceUtil(this, "DeviceManager.p");
		EventBus.getDefault().register(this);
	}
	
	/**
	 * Does nothing but show a message when offline. Otherwise the device name picks the flag: "TW"
	 * or "DS" gives 1, "PW" 2, "SW" 3, "BW" 4, and any other name gives an empty string. The
	 * request is wrapped under the "unbind" key in a Task with id 1155 and run on a background
	 * thread; the reply arrives at mHandler.
	 */
	protected void unbindDriver(Devicer devicer, boolean isJBQ) {
		if (!HttpUtil.checkNet(SettingActivityBase.this)) {
			SimpleHUD.showInfoMessage(SettingActivityBase.this, "网络不可用");
		} else {
			mDeviceSerial = devicer.getDeviceserial();
			this.isJBQ = isJBQ;
			String type="";
			if (devicer.getDevicename().contains("TW")||devicer.getDevicename().contains("DS")){
				type="1";
			}else if (devicer.getDevicename().contains("PW")){
				type="2";
			}else if (devicer.getDevicename().contains("SW")){
				type="3";
			}else if (devicer.getDevicename().contains("BW")){
				type="4";
			}
			SimpleHUD.showLoadingMessage(SettingActivityBase.this, "正在解绑...", true);
			UnBindDriver unbind = new UnBindDriver();
			unbind.setCommond("BloodRemoveDevice");
			unbind.setClientlanguage("China");
			unbind.setClientvison(Config.getVerName(SettingActivityBase.this));
			unbind.setReqservicetype("1");
			unbind.setDifferentiationflag(type);
			unbind.setDeviceserial(devicer.getDeviceserial());
			unbind.setSequenceID(System.currentTimeMillis() + "");
			unbind.setDeviceType(devicer.getDevicename());
			unbind.setUserid(LoginUser.getInstance(SettingActivityBase.this).getUserid() + "");
			unbind.setUsernum(devicer.getUsernum());
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("unbind", unbind);
			Task unbindTask = new Task(1155, map);
			ThreadFactorys.start(new HttpRunnable(SettingActivityBase.this, mHandler, unbindTask));
		}
	}

	/**
	 * EventBus handler on the main thread. It returns on an empty message and takes no action for
	 * any other.
	 */
	public void onEventMainThread(String msg) {
		if(TextUtils.isEmpty(msg)){
			return;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
