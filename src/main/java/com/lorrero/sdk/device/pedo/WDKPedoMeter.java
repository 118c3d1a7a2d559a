/*
 * Sends pedometer configuration read and write commands through mWDKBTManager and dispatches the
 * device's replies. Read methods either write a fixed hex command or one built by
 * WDKCommandManagerPedo, and modify methods build a write command from a map or a value.
 * receivedDeviceData switches on byte 1, and on byte 5 for configuration replies. It parses the
 * packet with WDKParseManagerPedo, stores the result in static fields of WDKDataManager, then
 * calls mWDKDataCallback when one is set. The recipe frame chosen in modifyRecipeConfig is kept in
 * mRecipeConfigFrame so that the later write acknowledgement can be reported against it.
 */
package com.lorrero.sdk.device.pedo;

import com.lorrero.sdk.common.commandmanager.WDKCommandManagerPedo;
import com.lorrero.sdk.common.parsemanager.WDKParseManagerPedo;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.device.WDKDevice;
import com.lorrero.sdk.device.WDKDeviceProtocol;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Description:
 * 主要功能：
 * 1、配置计步器的如下动作：2个
 * 	
 * 	1）计步器个人信息属性；
 * 	2）49首赵三的音乐
 * 
 * 2、配置贴码计步器的如下动作：3个
 * 
 * 	1）贴码总开关；
 * 	2）菜谱配置；
 * 	3）当前数据packageid获取 ；
 */
public class WDKPedoMeter extends WDKDevice implements WDKDeviceProtocol.WDKPedoMeterProtocol {
	private static final String TAG = "WDKPedoMeter  ";
	private static final Logger mlog = Logger.getLogger(WDKPedoMeter.class);
	
	/**
	 * Set by modifyRecipeConfig before its command is written and read back when a 0x16 reply with
	 * 0x02 in byte 5 arrives, so the acknowledgement names the most recently requested frame;
	 * starts as FRAME_1 and is not reset by clear.
	 */
	private WDKEnumManger.RecipeConfigFrame mRecipeConfigFrame = WDKEnumManger.RecipeConfigFrame.FRAME_1; // 最近一次修改的菜谱配置帧
	
	// ************************** 指令类和数据解析类 *************************
	// -------- 指令类
	protected WDKCommandManagerPedo mCommandManagerPedo = WDKCommandManagerPedo.getInstance();
	// -------- 数据解析类
	protected WDKParseManagerPedo mParseManagerPedo = WDKParseManagerPedo.getInstance();
	
	/**
	 * The reply comes back with 0x06 in byte 1 and is handled by the 0x06 branch of
	 * receivedDeviceData.
	 */
	@Override
	public void readUserProperty() {
    	// -------- 拼装读取计步器个人信息属性配置的命令：10 06 00 00
    	String readCommand = "10060000" ;
		// -------- 写特征值（write with response）
    	mWDKBTManager.writeCommand(readCommand);
	}
	
	/**
	 * The reply is decoded by the 0x15 branch of receivedDeviceData when byte 5 is 0x01.
	 */
	@Override
	public void readZhaosanMusi(WDKEnumManger.DeviceType deviceType) {
		// -------- 拼装读取49首赵三配置的读取命令
		String readZhaosanMusiCmd = mCommandManagerPedo.getReadZhaosanMusi(deviceType, WDKEnumManger.ConfigType.ZHAOSAN_MUSI);
		
		// -------- 写特征值（write with response）
    	mWDKBTManager.writeCommand(readZhaosanMusiCmd) ;
	}
	
	/**
	 * The reply is decoded by the 0x15 branch of receivedDeviceData when byte 5 is 0x02.
	 */
	@Override
	public void readRecipeConfig(WDKEnumManger.DeviceType deviceType) {
		// -------- 拼装读取菜谱配置命令
		String readRecipeConfig = mCommandManagerPedo.getReadRecipeConfig(deviceType, WDKEnumManger.ConfigType.RECIPE_CONFIG);
		
		// -------- 写特征值（write with response）
    	mWDKBTManager.writeCommand(readRecipeConfig) ;
	}
	
	/**
	 * The reply is handled by the 0x15 branch when byte 5 is 0x03, where byte 6 is taken as the
	 * switch state.
	 */
	@Override
	public void readRecipeSwitch(WDKEnumManger.DeviceType deviceType) {
		// -------- 拼装读取贴码总开关命令
		String readRecipeSwitch = mCommandManagerPedo.getReadRecipeSwitch(deviceType, WDKEnumManger.ConfigType.RECIPE_SWITCH);
		
		// -------- 写特征值（write with response）
		mWDKBTManager.writeCommand(readRecipeSwitch) ;
	}
	
	/**
	 * The reply comes back with 0x69 in byte 1 and carries the six current package ids.
	 */
	@Override
	public void readCurrPackageId() {
		// -------- 拼装读取当前数据packageid的命令：10 69 00 00
		String readCommand = "10690000" ;
		
		// -------- 写特征值（write with response）
		mWDKBTManager.writeCommand(readCommand);
	}
	
	/**
	 * The map is handed as is to the command manager; the device's 0x07 reply is reported through
	 * onModifyUserProperty with byte 3 as the result.
	 */
	@Override
	public void modifyUserProperty(Map<String, Object> map) {
		// -------- 拼装更新计步器个人信息属性配置的命令
		String writeCommand = mCommandManagerPedo.getModifyUserPropertyCmd(map);

		// -------- 写特征值（write with response）
    	mWDKBTManager.writeCommand(writeCommand);
	}
	
	/**
	 * Unlike the read methods, the device type comes from the static WDKDataManager.mDeviceType
	 * and the config type is passed as its numeric value.
	 */
	@Override
	public void modifyZhaosanMusi(Map<String, Object> map) {
		// -------- 修改49首赵三配置命令
		String writeZhaosanMusiCmd = mCommandManagerPedo.getModifyZhaosanMusiCmd(WDKDataManager.mDeviceType, WDKEnumManger.ConfigType.ZHAOSAN_MUSI.getValue(), map);
		
		// -------- 写特征值（write with response）
    	mWDKBTManager.writeCommand(writeZhaosanMusiCmd);
	}
	
	/**
	 * onOff goes unchanged into the command builder; the acknowledgement arrives as 0x16 with 0x03
	 * in byte 5.
	 */
	@Override
	public void modifyRecipeSwitch(int onOff) {
		// -------- 修改贴码总开关值命令
		String writeRecipeSwitchCmd = mCommandManagerPedo.getModifyRecipeSwitchCmd(WDKDataManager.mDeviceType, WDKEnumManger.ConfigType.RECIPE_SWITCH.getValue(), onOff);
		
		// -------- 写特征值（write with response）
    	mWDKBTManager.writeCommand(writeRecipeSwitchCmd);
	}
	
	@Override
	public void modifyRecipeConfig(WDKEnumManger.RecipeConfigFrame frame, Map<String, Object> map) {
		// -------- 修改菜谱配置命令
		String writeRecipeConfigCmd = "";
		
		// For FRAME_1 to FRAME_4 the frame is recorded before its own builder runs, so the
		// acknowledgement handled later in receivedDeviceData is tied to this request.
		switch (frame) {
		case FRAME_1:
			mRecipeConfigFrame = WDKEnumManger.RecipeConfigFrame.FRAME_1 ;
			writeRecipeConfigCmd = mCommandManagerPedo.getModifyRecipeConfig_1Cmd(WDKDataManager.mDeviceType, WDKEnumManger.ConfigType.RECIPE_CONFIG.getValue(), map);
			break;
			
		case FRAME_2:
			mRecipeConfigFrame = WDKEnumManger.RecipeConfigFrame.FRAME_2 ;
			writeRecipeConfigCmd = mCommandManagerPedo.getModifyRecipeConfig_2Cmd(WDKDataManager.mDeviceType, WDKEnumManger.ConfigType.RECIPE_CONFIG.getValue(), map);
			break;
			
		case FRAME_3:
			mRecipeConfigFrame = WDKEnumManger.RecipeConfigFrame.FRAME_3 ;
			writeRecipeConfigCmd = mCommandManagerPedo.getModifyRecipeConfig_3Cmd(WDKDataManager.mDeviceType, WDKEnumManger.ConfigType.RECIPE_CONFIG.getValue(), map);
			break;
			
		case FRAME_4:
			mRecipeConfigFrame = WDKEnumManger.RecipeConfigFrame.FRAME_4 ;
			writeRecipeConfigCmd = mCommandManagerPedo.getModifyRecipeConfig_4Cmd(WDKDataManager.mDeviceType, WDKEnumManger.ConfigType.RECIPE_CONFIG.getValue(), map);
			break;

		default:
			break;
		}
		
		// -------- 写特征值（write with response）
    	mWDKBTManager.writeCommand(writeRecipeConfigCmd);
	}
	
	@Override
	public void clear() {
		// Only the base device state is cleared here; mRecipeConfigFrame keeps its last value.
		super.clear();
		
	}
	
	// ******************************* 数据处理区域 ***************************
	// --------------------------- 计步器接收数据 ---------------------------
	@Override
	public void receivedDeviceData(byte[] data) {
		// The base device sees every packet first. Byte 1 then selects the command, so the packet
		// must hold at least 2 bytes, and the configuration branches read up to index 6.
		super.receivedDeviceData(data);
		
		Map<String, Object> map;
		
		switch (data[1]) {
		
		case 0x06:	// 读取计步器个人信息属性配置
			// 将计步器个人信息属性配置保存至全局变量
			map = mParseManagerPedo.parseUserProperty(data);
			// The latest parsed user property map is kept in a static field before the callback
			// runs.
			WDKDataManager.mUserProperty = map;
			
			if (null != mWDKDataCallback)
				mWDKDataCallback.onUserProperty(map);
			break;
			
		case 0x07:	// 修改计步器个人信息属性配置
	    	if(null != mWDKDataCallback)
	    		mWDKDataCallback.onModifyUserProperty(data[3]);
			break;
			
		case 0x15:  // 读取配置
			// Byte 5 tells which configuration the read reply carries, matching the three config
			// types requested by the read methods.
			switch (data[5]) {
			case 0x01:
				map = mParseManagerPedo.parseZhaosanMusi(data);
				WDKDataManager.mZhaosanMusi = map;
				
				if (null != mWDKDataCallback) 
					mWDKDataCallback.onZhaosanMusi(map);
				break;
			case 0x02:
				map = mParseManagerPedo.parseRecipeConfig(data);
				WDKDataManager.mRecipeConfig = map;
				
				if (null != mWDKDataCallback) 
					mWDKDataCallback.onRecipeConfig(map);
				break;
				
			case 0x03:
				// The switch state is the raw byte at index 6; it is stored and reported without
				// further parsing.
				byte onOffByte = data[6];
				WDKDataManager.mRecipeSwitch = onOffByte;
				
				if (null != mWDKDataCallback) 
					mWDKDataCallback.onRecipeSwitch(onOffByte);
				break;

			default:
				break;
			}
			break;
			
		case 0x16:  // 写配置
			switch (data[5]) {
			case 0x01:
				if (null != mWDKDataCallback)
					mWDKDataCallback.onModifyZhaosanMusi(data[6]);
				break;
				
			case 0x02:
				// The frame reported comes from mRecipeConfigFrame, set by the last
				// modifyRecipeConfig call, not from the packet; byte 6 is the result.
				if (null != mWDKDataCallback)
					mWDKDataCallback.onModifyRecipeConfig(mRecipeConfigFrame, data[6]);
				break;
				
			case 0x03:
				if (null != mWDKDataCallback)
					mWDKDataCallback.onModifyRecipeSwitch(data[6]);
				break;

			default:
				break;
			}
			break;
			
		case 0x69:  // 当前数据packageid
			map = mParseManagerPedo.parseCurrPackageId(data);
			// These casts unbox Integer values, so the parser must put all six keys in the map; a
			// missing key would throw NullPointerException here.
			int currDayPackageId = (Integer) map.get("currDayPackageId");
			int currHourPackageId = (Integer) map.get("currHourPackageId");
			int currRecipePackageId = (Integer) map.get("currRecipePackageId");
			int currHeartPackageId = (Integer) map.get("currHeartPackageId");
			int currSportPackageId = (Integer) map.get("currSportPackageId");
			int currSleepPackageId = (Integer) map.get("currSleepPackageId");
			
			// Each id is copied into its static field, and the map itself is then passed to the
			// callback unchanged.
			WDKDataManager.mCurrDayPackageId = currDayPackageId;
			WDKDataManager.mCurrHourPackageId = currHourPackageId;
			WDKDataManager.mCurrRecipePackageId = currRecipePackageId;
			WDKDataManager.mCurrHeartPackageId = currHeartPackageId;
			WDKDataManager.mCurrSportPackageId = currSportPackageId;
			WDKDataManager.mCurrSleepPackageId = currSleepPackageId;
			
			if (null != mWDKDataCallback)
				mWDKDataCallback.onCurrPackageId(map);
			break;

		default:
			break;
		}

	}

}
