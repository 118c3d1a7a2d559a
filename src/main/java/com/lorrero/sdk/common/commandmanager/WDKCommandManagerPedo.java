/*
 * Builds hex-string command frames for a device. Each public method turns enum values, ints or a
 * property map into a string made of a command prefix ("1015", "1007" or "1016"), a length field,
 * a check field and then the payload fields. The check field is the plain integer sum of the
 * payload values, and it is formatted like every other field: Integer.toHexString followed by
 * WDKTool.getLow. Only getModifyUserPropertyCmd reads shared state: it falls back to the static
 * WDKDataManager.mUserProperty map for missing keys, and it picks its frame layout from
 * WDKDataManager.mDeviceModel. All access goes through the singleton from getInstance, and the
 * methods keep no instance state, so they can be called in any order.
 */
package com.lorrero.sdk.common.commandmanager;

import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.Map;

/**
 * 指令管理中心类，管理所有指令操作。<br>
 * 
 */
public class WDKCommandManagerPedo implements WDKFieldManager {
    /** 当前包ID */
    public static final String CMD_CURRENT_PACKAGE_ID = "10690000";
    /** 用户信息 */
    public static final String CMD_USER_PROPERTY = "10060000";
    
    /**
     * Private, so the only instance is the one held by WDKCommandManagerPedoHolder, and callers
     * must go through getInstance.
     */
    private WDKCommandManagerPedo() {
    }
    
    
	 /*******************************************************
     * 单例模块
     ******************************************************/
    /**
     * 获取指令管理类单例<br>
     * 
     * @return 返回指令类单例示例
     */
	public static final WDKCommandManagerPedo getInstance() {
        // Returns the same object on every call. The holder class is initialized on its first
        // access, so the instance is created lazily. By JVM class-initialization rules, that
        // creation happens once even when several threads call at the same time.
        return WDKCommandManagerPedoHolder.INSTANCE;
    }

    private static class WDKCommandManagerPedoHolder {
        /**
         * Built when the holder class is first loaded. Only getInstance references the holder, so
         * that load happens on the first getInstance call.
         */
        private static final WDKCommandManagerPedo INSTANCE = new WDKCommandManagerPedo();
    }
    
   
        
    /*******************************************************
     * 读指令
     ******************************************************/
    /**
     * 读赵三木西
     * @param deviceType 设备类型
     * @param configType 配置类型
     * @return
     */
    public String getReadZhaosanMusi(WDKEnumManger.DeviceType deviceType, WDKEnumManger.ConfigType configType) {
    	// getValue supplies the int code of each enum constant, and that code is used both for the
    	// sum and for the hex fields below.
    	int deviceTypeDec = deviceType.getValue();
    	int configTypeDec = configType.getValue();
    	// Integer.toHexString renders in lowercase hex with no leading zeros, for example 10
    	// becomes "a" and 16 becomes "10". Any fixed width the field ends up with comes from
    	// WDKTool.getLow.
    	String deviceTypeHex = WDKTool.getLow(Integer.toHexString(deviceTypeDec));
    	String configTypeHex = WDKTool.getLow(Integer.toHexString(configTypeDec));
    	// The check is the int sum of the two codes before any hex conversion. For example, a
    	// device code of 1 and a config code of 2 sum to 3, which toHexString turns into "3"
    	// before it reaches WDKTool.getLow.
    	String checkBit = WDKTool.getLow(Integer.toHexString(deviceTypeDec + configTypeDec));
    	// The layout is "1015", then length "02" for the two payload fields, then the check, the
    	// device type and the config type. The check comes before the payload it covers.
    	String cmd = "1015" + "02" + checkBit + deviceTypeHex + configTypeHex;
    	return cmd;
    }
    /**
     * 读食谱配置参数
     * @param deviceType 设备类型
     * @param configType 配置类型
     * @return
     */
    public String getReadRecipeConfig(WDKEnumManger.DeviceType deviceType, WDKEnumManger.ConfigType configType) {
    	// The body is identical to getReadZhaosanMusi, so the frame differs from it only through
    	// the deviceType and configType passed in. It uses the same "1015" prefix.
    	int deviceTypeDec = deviceType.getValue();
    	int configTypeDec = configType.getValue();
    	String deviceTypeHex = WDKTool.getLow(Integer.toHexString(deviceTypeDec));
    	String configTypeHex = WDKTool.getLow(Integer.toHexString(configTypeDec));
    	String checkBit = WDKTool.getLow(Integer.toHexString(deviceTypeDec + configTypeDec));
    	String cmd = "1015" + "02" + checkBit + deviceTypeHex + configTypeHex;
    	return cmd;
    }
    /**
     * 读食谱配置开关状
     * @param deviceType 设备类型
     * @param configType 配置类型
     * @return
     */
    public String getReadRecipeSwitch(WDKEnumManger.DeviceType deviceType, WDKEnumManger.ConfigType configType) {
    	// This is the third copy of the same construction, so a change to the read-frame layout
    	// has to be made in all three read builders together.
    	int deviceTypeDec = deviceType.getValue();
    	int configTypeDec = configType.getValue();
    	String deviceTypeHex = WDKTool.getLow(Integer.toHexString(deviceTypeDec));
    	String configTypeHex = WDKTool.getLow(Integer.toHexString(configTypeDec));
    	String checkBit = WDKTool.getLow(Integer.toHexString(deviceTypeDec + configTypeDec));
    	String cmd = "1015" + "02" + checkBit + deviceTypeHex + configTypeHex;
    	return cmd;
    }


    /*******************************************************
     * 修改指令
     ******************************************************/
    /**
     * 修改用户信息指令
     * @param userProperty 用户属性
     * @return
     */
    public String getModifyUserPropertyCmd(Map<String, Object> userProperty) {

        // weight, stepWidth and goalStepNum are always overwritten below. The birth fields are
        // only assigned in the non-TW776 branch, and the TW776 frame never uses them.
        int weight = 0; // 体重
        int stepWidth = 0; // 步幅
        int birthYear = 0; // 出生年份
        int birthMonth = 0; // 月份
        int birthDay = 0; // 日
        int goalStepNum = 0; // 步数目标值
        
        // A value may be any Object whose toString parses as a decimal int, such as Integer 60 or
        // String "60". A non-numeric string throws NumberFormatException. A key that is absent or
        // null in userProperty and also missing from the fallback map throws NullPointerException
        // at toString.
        if(userProperty.get("weight") != null) {
        	weight = Integer.parseInt(userProperty.get("weight").toString());
        } else {
        	// The fallback reads the shared static map, so this command depends on
        	// WDKDataManager.mUserProperty having been filled before the call. Keys given in
        	// userProperty take precedence over it.
        	weight = Integer.parseInt(WDKDataManager.mUserProperty.get("weight").toString());
        }
        
        // weight and stepWidth are each sent as a single field and added unsplit into the check,
        // unlike the step targets of the TW776 branch, which are split into three bytes.
        if (userProperty.get("stepWidth") != null) {
        	stepWidth = Integer.parseInt(userProperty.get("stepWidth").toString());
        } else {
        	stepWidth = Integer.parseInt(WDKDataManager.mUserProperty.get("stepWidth").toString());
        }
        
        if (userProperty.get("goalStepNum") != null) {
        	// The goal is sent in thousands using integer division. 8000 becomes 8, 8999 also
        	// becomes 8, and anything below 1000 becomes 0. The divided value is also what enters
        	// the check.
        	goalStepNum = Integer.parseInt(userProperty.get("goalStepNum").toString()) / 1000;
        } else {
        	// The fallback is divided in the same way, so the stored goal is read as a whole step
        	// count, not as thousands.
        	goalStepNum = Integer.parseInt(WDKDataManager.mUserProperty.get("goalStepNum").toString()) / 1000;
        }

        // 步数目标值16进制
        String goalStepNumHex = WDKTool.getLow(Integer.toHexString(goalStepNum));
        // 重量16进制
        String weightHex = WDKTool.getLow(Integer.toHexString(weight));
        // 步幅16进制
        String stepWidthHex = WDKTool.getLow(Integer.toHexString(stepWidth));

        // Calling equals on the constant means a null mDeviceModel takes the else branch instead
        // of throwing. Only "TW776" gets the fifteen-field payload; every other model gets the
        // seven-field payload with the birth date.
        if ("TW776".equals(WDKDataManager.mDeviceModel)) {
	        int sensitivity = 0; // 灵敏度
	        int recipeSwitch = 0; // 食谱开 
	        int zhaosanStartTime = 0; // 赵三木西开始时间 
	        int zhaosanEndTime = 0; // 赵三木西结束时间 
	        int zhaosanGoalStepNum = 0; // 赵三木西目标步数 
	        int musiStartTime = 0; // 木西开始时间
	        int musiEndTime = 0; // 木西结束时间
	        int musiGoalStepNum = 0; // 木西目标步数

	        // Each of the eight extra TW776 fields follows the same rule: use userProperty when
	        // its value is non-null, otherwise read WDKDataManager.mUserProperty.
	        if(userProperty.get("sensitivity") != null) {
	        	sensitivity = Integer.parseInt(userProperty.get("sensitivity").toString());
	        } else {
	        	sensitivity = Integer.parseInt(WDKDataManager.mUserProperty.get("sensitivity").toString());
	        }
	        
	        if(userProperty.get("recipeSwitch") != null) {
	        	recipeSwitch = Integer.parseInt(userProperty.get("recipeSwitch").toString());
	        } else {
	        	recipeSwitch = Integer.parseInt(WDKDataManager.mUserProperty.get("recipeSwitch").toString());	        	
	        }
	        
	        if(userProperty.get("zhaosanStartTime") != null) {
	        	zhaosanStartTime = Integer.parseInt(userProperty.get("zhaosanStartTime").toString());
	        } else {
	        	zhaosanStartTime = Integer.parseInt(WDKDataManager.mUserProperty.get("zhaosanStartTime").toString());	        	
	        }
	        
	        if(userProperty.get("zhaosanEndTime") != null) {
	        	zhaosanEndTime = Integer.parseInt(userProperty.get("zhaosanEndTime").toString());
	        } else {
	        	zhaosanEndTime = Integer.parseInt(WDKDataManager.mUserProperty.get("zhaosanEndTime").toString());	        	
	        }
	        
	        if(userProperty.get("zhaosanGoalStepNum") != null) {
	        	zhaosanGoalStepNum = Integer.parseInt(userProperty.get("zhaosanGoalStepNum").toString());
	        } else {
	        	zhaosanGoalStepNum = Integer.parseInt(WDKDataManager.mUserProperty.get("zhaosanGoalStepNum").toString());	        	
	        }

	        if(userProperty.get("musiStartTime") != null) {
	        	musiStartTime = Integer.parseInt(userProperty.get("musiStartTime").toString());
	        } else {
	        	musiStartTime = Integer.parseInt(WDKDataManager.mUserProperty.get("musiStartTime").toString());	        	
	        }

	        if(userProperty.get("musiEndTime") != null) {
	        	musiEndTime = Integer.parseInt(userProperty.get("musiEndTime").toString());
	        } else {
	        	musiEndTime = Integer.parseInt(WDKDataManager.mUserProperty.get("musiEndTime").toString());	        	
	        }

	        if(userProperty.get("musiGoalStepNum") != null) {
	        	musiGoalStepNum = Integer.parseInt(userProperty.get("musiGoalStepNum").toString());
	        } else {
	        	musiGoalStepNum = Integer.parseInt(WDKDataManager.mUserProperty.get("musiGoalStepNum").toString());	        	
	        }
	        
	        // 赵三木西目标步数高中低字节
	        byte[] zhaosanGoalStepNums = WDKTool.getHighAndMediumAndLow(zhaosanGoalStepNum);
	        // 木西目标步数高中低字节
	        byte[] musiGoalStepNums = WDKTool.getHighAndMediumAndLow(musiGoalStepNum);
	        // 校验
	        int checkBit = weight + stepWidth + goalStepNum + sensitivity + recipeSwitch + zhaosanStartTime + zhaosanEndTime + 
	        		zhaosanGoalStepNums[0] + zhaosanGoalStepNums[1] + zhaosanGoalStepNums[2] + musiStartTime + musiEndTime +
	        		musiGoalStepNums[0] + musiGoalStepNums[1] +	musiGoalStepNums[2];
	        
	        // 长度 0x0F 
	    	String length = "0F";
	    	
	    	// Length 0F is fifteen fields: weight, stepWidth, goalStepNum, sensitivity,
	    	// recipeSwitch, two zhaosan times, three zhaosan step bytes, two musi times and three
	    	// musi step bytes. The check adds the step bytes from getHighAndMediumAndLow as Java
	    	// bytes, which are signed, so a byte of 0x80 or more contributes a negative amount.
	    	// Integer.toHexString of a negative int yields eight digits, such as "ffffff80".
	    	String checkBitStr = WDKTool.getLow(Integer.toHexString(checkBit));
	        
	    	// 灵敏度度16进制
	        String sensitivityHex = WDKTool.getLow(Integer.toHexString(sensitivity));
	        // 食谱开关16进制 
	        String recipeSwitchHex = WDKTool.getLow(Integer.toHexString(recipeSwitch));
	        // 赵三木西开始时间16进制 
	        String zhaosanStartTimeHex = WDKTool.getLow(Integer.toHexString(zhaosanStartTime));
	        // 赵三木西结束时间16进制 
	    	String zhaosanEndTimeHex = WDKTool.getLow(Integer.toHexString(zhaosanEndTime));
	        // 赵三木西目标步数高字节16进制
	    	String zhaosanGoalStepNumsHex0 = WDKTool.getLow(Integer.toHexString(zhaosanGoalStepNums[0]));
	        // 赵三木西目标步数中字节16进制
	    	String zhaosanGoalStepNumsHex1 = WDKTool.getLow(Integer.toHexString(zhaosanGoalStepNums[1]));
	        // 赵三木西目标步数低字节16进制
	    	String zhaosanGoalStepNumsHex2 = WDKTool.getLow(Integer.toHexString(zhaosanGoalStepNums[2]));
	        // 木西开始时间16进制 
	    	String musiStartTimeHex = WDKTool.getLow(Integer.toHexString(musiStartTime));
	        // 木西结束时间16进制 
	    	String musiEndTimeHex = WDKTool.getLow(Integer.toHexString(musiEndTime));
	        // 木西目标步数高字节16进制
	    	String musiGoalStepNumsHex0 = WDKTool.getLow(Integer.toHexString(musiGoalStepNums[0]));
	        // 木西目标步数中字节16进制
	    	String musiGoalStepNumsHex1 = WDKTool.getLow(Integer.toHexString(musiGoalStepNums[1]));
	        // 木西目标步数低字节16进制
	    	String musiGoalStepNumsHex2 = WDKTool.getLow(Integer.toHexString(musiGoalStepNums[2]));
	    	
	    	// 返回指令
	        String cmd = "1007" + length + checkBitStr + weightHex + stepWidthHex + goalStepNumHex + sensitivityHex + recipeSwitchHex
	        + zhaosanStartTimeHex + zhaosanEndTimeHex + zhaosanGoalStepNumsHex0 + zhaosanGoalStepNumsHex1 + zhaosanGoalStepNumsHex2 
	        + musiStartTimeHex + musiEndTimeHex + musiGoalStepNumsHex0 + musiGoalStepNumsHex1 + musiGoalStepNumsHex2;
	        // Returns before the birth-date keys are read, so those keys never affect the TW776
	        // frame and need not be present for it.
	        return cmd;
        } else {

            // In the non-TW776 path, birthYear, birthMonth and birthDay follow the same rule: the
            // override from userProperty first, then the stored value.
            if (userProperty.get("birthYear") != null) {
            	birthYear = Integer.parseInt(userProperty.get("birthYear").toString());
            } else {
            	birthYear = Integer.parseInt(WDKDataManager.mUserProperty.get("birthYear").toString());
            }
            
            if (userProperty.get("birthMonth") != null) {
            	birthMonth = Integer.parseInt(userProperty.get("birthMonth").toString());
            } else {
            	birthMonth = Integer.parseInt(WDKDataManager.mUserProperty.get("birthMonth").toString());
            }
            
            if (userProperty.get("birthDay") != null) {
            	birthDay = Integer.parseInt(userProperty.get("birthDay").toString());
            } else {
            	birthDay = Integer.parseInt(WDKDataManager.mUserProperty.get("birthDay").toString());
            	
            }
            
            // 出生年份高低字节
            byte[] birthYears = WDKTool.getHighAndLow(birthYear);
            // 校验位
            int checkBit = weight + stepWidth + birthYears[0] + birthYears[1] + birthMonth + birthDay + goalStepNum;
            // 长度 0x07 
        	String length = "07";
        	// 校验位16进制
        	String checkBitStr = WDKTool.getLow(Integer.toHexString(checkBit));
        	// 出生年份高字节16进
            String birthYearHex0 = WDKTool.getLow(Integer.toHexString(birthYears[0]));
            // 出生年份低字节16进
            String birthYearHex1 = WDKTool.getLow(Integer.toHexString(birthYears[1]));
            // 出生月
            String birthMonthHex = WDKTool.getLow(Integer.toHexString(birthMonth));
            // 出生日
            String birthDayHex = WDKTool.getLow(Integer.toHexString(birthDay));

            // Length 07 is seven fields: weight, stepWidth, two year bytes, month, day and goal.
            // The check sums the same seven values. The year bytes come from WDKTool.getHighAndLow
            // and are used in index order 0 then 1, both in the sum and in the frame.
            String cmd = "1007" + length + checkBitStr + weightHex + stepWidthHex 
            		+ birthYearHex0 + birthYearHex1 + birthMonthHex + birthDayHex + goalStepNumHex;
            return cmd;
        }
    }
    
    /**
     * 修改赵三木西配置参数
     * @param deviceType 设备类型
     * @param configType 配置类型
     * @return
     */
    public String getModifyZhaosanMusiCmd(int deviceType, int configType, Map<String, Object> userProperty) {

        // Unlike getModifyUserPropertyCmd, there is no fallback here. All six keys must be present
        // and non-null in userProperty, or toString throws NullPointerException.
        int zhaosanStartTime = 0; // 赵三木西开始时间 
        int zhaosanEndTime = 0; // 赵三木西结束时间 
        int musiStartTime = 0; // 木西开始时间
        int musiEndTime = 0; // 木西结束时间
        int zhaosanGoalStepNum = 0; // 赵三木西目标步数 
        int musiGoalStepNum = 0; // 木西目标步数
        
        // Integer.parseInt accepts a leading minus sign, so negative values parse. Their hex form
        // from toHexString is then eight digits wide, for example -1 gives "ffffffff".
        zhaosanStartTime = Integer.parseInt(userProperty.get("zhaosanStartTime").toString());
        zhaosanEndTime = Integer.parseInt(userProperty.get("zhaosanEndTime").toString());
        musiStartTime = Integer.parseInt(userProperty.get("musiStartTime").toString());
        musiEndTime = Integer.parseInt(userProperty.get("musiEndTime").toString());
        zhaosanGoalStepNum = Integer.parseInt(userProperty.get("zhaosanGoalStepNum").toString());
        musiGoalStepNum = Integer.parseInt(userProperty.get("musiGoalStepNum").toString());
        
        // 赵三木西目标步数高中低字节
        byte[] zhaosanGoalStepNums = WDKTool.getHighAndMediumAndLow(zhaosanGoalStepNum);
        // 木西目标步数高中低字节
        byte[] musiGoalStepNums = WDKTool.getHighAndMediumAndLow(musiGoalStepNum);
        // 校验
        int checkBit = deviceType + configType + zhaosanStartTime + zhaosanEndTime + 
        		zhaosanGoalStepNums[0] + zhaosanGoalStepNums[1] + zhaosanGoalStepNums[2] + musiStartTime + musiEndTime +
        		musiGoalStepNums[0] + musiGoalStepNums[1] +	musiGoalStepNums[2];
        
        // 长度 0x0C 
    	String length = "0c";
    	
    	// deviceType and configType arrive as raw ints rather than enums, and they are both sent
    	// and added into the check. Length 0c is twelve fields: the two types, two zhaosan times,
    	// three zhaosan step bytes, two musi times and three musi step bytes.
    	String deviceTypeStr = WDKTool.getLow(Integer.toHexString(deviceType));
    	String configTypeStr = WDKTool.getLow(Integer.toHexString(configType));
    	String checkBitStr = WDKTool.getLow(Integer.toHexString(checkBit));
        
    	// 赵三木西开始时间16进制 
        String zhaosanStartTimeHex = WDKTool.getLow(Integer.toHexString(zhaosanStartTime));
        // 赵三木西结束时间16进制 
    	String zhaosanEndTimeHex = WDKTool.getLow(Integer.toHexString(zhaosanEndTime));
    	// 木西开始时间16进制 
    	String musiStartTimeHex = WDKTool.getLow(Integer.toHexString(musiStartTime));
        // 木西结束时间16进制 
    	String musiEndTimeHex = WDKTool.getLow(Integer.toHexString(musiEndTime));
        // 赵三木西目标步数高字节16进制
    	String zhaosanGoalStepNumsHex0 = WDKTool.getLow(Integer.toHexString(zhaosanGoalStepNums[0]));
        // 赵三木西目标步数中字节16进制
    	String zhaosanGoalStepNumsHex1 = WDKTool.getLow(Integer.toHexString(zhaosanGoalStepNums[1]));
        // 赵三木西目标步数低字节16进制
    	String zhaosanGoalStepNumsHex2 = WDKTool.getLow(Integer.toHexString(zhaosanGoalStepNums[2]));
        // 木西目标步数高字节16进制
    	String musiGoalStepNumsHex0 = WDKTool.getLow(Integer.toHexString(musiGoalStepNums[0]));
        // 木西目标步数中字节16进制
    	String musiGoalStepNumsHex1 = WDKTool.getLow(Integer.toHexString(musiGoalStepNums[1]));
        // 木西目标步数低字节16进制
    	String musiGoalStepNumsHex2 = WDKTool.getLow(Integer.toHexString(musiGoalStepNums[2]));
    	
    	// 返回指令
        String cmd = "1016" + length + checkBitStr + deviceTypeStr + configTypeStr 
        + zhaosanStartTimeHex + zhaosanEndTimeHex + zhaosanGoalStepNumsHex0 + zhaosanGoalStepNumsHex1 + zhaosanGoalStepNumsHex2 
        + musiStartTimeHex + musiEndTimeHex +musiGoalStepNumsHex0 +musiGoalStepNumsHex1 +musiGoalStepNumsHex2;
		return cmd;
    }
       
    /**
     * 修改食谱配置参数，数据序号0x03
     * @param deviceType 设备类型
     * @param configType 配置类型
     * @return
     */
    public String getModifyRecipeConfig_1Cmd(int deviceType, int configType, Map<String, Object> recipeConfigMap) {
    	
        // recipeConfigMap must hold recipeName and taskTime_1 to taskTime_5. There is no fallback
        // map, so a missing key throws NullPointerException.
        int recipeName = 0; // 食谱名 
        int taskTime_1 = 0;
        int taskTime_2 = 0;
        int taskTime_3 = 0;
        int taskTime_4 = 0;
        int taskTime_5 = 0;
        
        recipeName = Integer.parseInt(recipeConfigMap.get("recipeName").toString());
        taskTime_1 = Integer.parseInt(recipeConfigMap.get("taskTime_1").toString());
        taskTime_2 = Integer.parseInt(recipeConfigMap.get("taskTime_2").toString());
        taskTime_3 = Integer.parseInt(recipeConfigMap.get("taskTime_3").toString());
        taskTime_4 = Integer.parseInt(recipeConfigMap.get("taskTime_4").toString());
        taskTime_5 = Integer.parseInt(recipeConfigMap.get("taskTime_5").toString());
        
        // 食谱名高字节和低字节
        byte[] recipeNames = WDKTool.getHighAndLow(recipeName);
        // 任务时间高字节和低字节
        byte[] taskTime_1s = WDKTool.getHighAndLow(taskTime_1);
        // Each value is split into two bytes, which are used in index order 0 then 1 in both the
        // check sum and the frame, so the two stay consistent.
        byte[] taskTime_2s = WDKTool.getHighAndLow(taskTime_2);
        byte[] taskTime_3s = WDKTool.getHighAndLow(taskTime_3);
        byte[] taskTime_4s = WDKTool.getHighAndLow(taskTime_4);
        byte[] taskTime_5s = WDKTool.getHighAndLow(taskTime_5);

        // 校验
        int checkBit = deviceType + configType + 0x03 + recipeNames[0] + recipeNames[1] + 
        		taskTime_1s[0] + taskTime_1s[1] + taskTime_2s[0] + taskTime_2s[1] + taskTime_3s[0] + taskTime_3s[1] + 
        		taskTime_4s[0] + taskTime_4s[1] + taskTime_5s[0] + taskTime_5s[1];
        
        // 长度 0x0F 
    	String length = "0f";
    	
    	// Length 0f is fifteen fields: device, config, the data-number byte, two recipeName bytes
    	// and ten task-time bytes. The four getModifyRecipeConfig methods send data numbers 03,
    	// 02, 01 and 00 and read disjoint keys of the same map, so sending every recipe key takes
    	// all four frames.
    	String deviceTypeStr = WDKTool.getLow(Integer.toHexString(deviceType));
    	String configTypeStr = WDKTool.getLow(Integer.toHexString(configType));
    	// 数据个数
        String dataNum = "03";
    	// The check includes the constant 0x03 so that it agrees with dataNum. For example,
    	// deviceType 1, configType 2 and every other byte 0 give a check of 1 + 2 + 3 = 6,
    	// rendered as "6".
    	String checkBitStr = WDKTool.getLow(Integer.toHexString(checkBit));
        
    	// 食谱名高字节16进制
    	String recipeNamesHex0 = WDKTool.getLow(Integer.toHexString(recipeNames[0]));
    	// 食谱名低字节16进制
    	String recipeNamesHex1 = WDKTool.getLow(Integer.toHexString(recipeNames[1]));
    	// 任务时间高字节和低字节16进
    	String taskTime_1sHex0 = WDKTool.getLow(Integer.toHexString(taskTime_1s[0]));
    	String taskTime_1sHex1 = WDKTool.getLow(Integer.toHexString(taskTime_1s[1]));
    	String taskTime_2sHex0 = WDKTool.getLow(Integer.toHexString(taskTime_2s[0]));
    	String taskTime_2sHex1 = WDKTool.getLow(Integer.toHexString(taskTime_2s[1]));
    	String taskTime_3sHex0 = WDKTool.getLow(Integer.toHexString(taskTime_3s[0]));
    	String taskTime_3sHex1 = WDKTool.getLow(Integer.toHexString(taskTime_3s[1]));
    	String taskTime_4sHex0 = WDKTool.getLow(Integer.toHexString(taskTime_4s[0]));
    	String taskTime_4sHex1 = WDKTool.getLow(Integer.toHexString(taskTime_4s[1]));
    	String taskTime_5sHex0 = WDKTool.getLow(Integer.toHexString(taskTime_5s[0]));
    	String taskTime_5sHex1 = WDKTool.getLow(Integer.toHexString(taskTime_5s[1]));
    	
    	// 返回指令
        String cmd = "1016" + length + checkBitStr + deviceTypeStr + configTypeStr 
        + dataNum + recipeNamesHex0 + recipeNamesHex1
        + taskTime_1sHex0 + taskTime_1sHex1 + taskTime_2sHex0 + taskTime_2sHex1
        + taskTime_3sHex0 + taskTime_3sHex1 + taskTime_4sHex0 + taskTime_4sHex1
        + taskTime_5sHex0 + taskTime_5sHex1;
		return cmd;
    }


    /**
     * 修改食谱配置参数，数据序号0x02
     * @param deviceType 设备类型
     * @param configType 配置类型
     * @return
     */
    public String getModifyRecipeConfig_2Cmd(int deviceType, int configType, Map<String, Object> recipeConfigMap) {
    	
        // Reads taskTime_6 to taskTime_8 and exerciseIntensity_1 to exerciseIntensity_7, which are
        // the keys that come after those of getModifyRecipeConfig_1Cmd. All of them are required.
        int taskTime_6 = 0;
        int taskTime_7 = 0;
        int taskTime_8 = 0;
        int exerciseIntensity_1 = 0;
        int exerciseIntensity_2 = 0;
        int exerciseIntensity_3 = 0;
        int exerciseIntensity_4 = 0;
        int exerciseIntensity_5 = 0;
        int exerciseIntensity_6 = 0;
        int exerciseIntensity_7 = 0;
        
        taskTime_6 = Integer.parseInt(recipeConfigMap.get("taskTime_6").toString());
        taskTime_7 = Integer.parseInt(recipeConfigMap.get("taskTime_7").toString());
        taskTime_8 = Integer.parseInt(recipeConfigMap.get("taskTime_8").toString());
        exerciseIntensity_1 = Integer.parseInt(recipeConfigMap.get("exerciseIntensity_1").toString());
        exerciseIntensity_2 = Integer.parseInt(recipeConfigMap.get("exerciseIntensity_2").toString());
        exerciseIntensity_3 = Integer.parseInt(recipeConfigMap.get("exerciseIntensity_3").toString());
        exerciseIntensity_4 = Integer.parseInt(recipeConfigMap.get("exerciseIntensity_4").toString());
        exerciseIntensity_5 = Integer.parseInt(recipeConfigMap.get("exerciseIntensity_5").toString());
        exerciseIntensity_6 = Integer.parseInt(recipeConfigMap.get("exerciseIntensity_6").toString());
        exerciseIntensity_7 = Integer.parseInt(recipeConfigMap.get("exerciseIntensity_7").toString());
        
        // 任务时间高字节和低字节
        byte[] taskTime_6s = WDKTool.getHighAndLow(taskTime_6);
        byte[] taskTime_7s = WDKTool.getHighAndLow(taskTime_7);
        byte[] taskTime_8s = WDKTool.getHighAndLow(taskTime_8);

        // 校验
        int checkBit = deviceType + configType + 0x02 + taskTime_6s[0] + taskTime_6s[1] + 
        		taskTime_7s[0] + taskTime_7s[1] + taskTime_8s[0] + taskTime_8s[1] + 
        		exerciseIntensity_1 + exerciseIntensity_2 + exerciseIntensity_3 + exerciseIntensity_4 +
        		exerciseIntensity_5 + exerciseIntensity_6 + exerciseIntensity_7;
        
        // 长度 0x10 
    	String length = "10";
    	
    	// Length 10 is sixteen fields: device, config, data number 02, six task-time bytes and
    	// seven intensities. The intensities go out as single fields, while each task time takes
    	// two bytes.
    	String deviceTypeStr = WDKTool.getLow(Integer.toHexString(deviceType));
    	String configTypeStr = WDKTool.getLow(Integer.toHexString(configType));
    	// 数据个数
        String dataNum = "02";
    	// The 0x02 added to the check must match dataNum. Changing one without the other makes the
    	// check disagree with the bytes actually sent.
    	String checkBitStr = WDKTool.getLow(Integer.toHexString(checkBit));
        
    	// 任务时间高字节和低字节16进
    	String taskTime_6sHex0 = WDKTool.getLow(Integer.toHexString(taskTime_6s[0]));
    	String taskTime_6sHex1 = WDKTool.getLow(Integer.toHexString(taskTime_6s[1]));
    	String taskTime_7sHex0 = WDKTool.getLow(Integer.toHexString(taskTime_7s[0]));
    	String taskTime_7sHex1 = WDKTool.getLow(Integer.toHexString(taskTime_7s[1]));
    	String taskTime_8sHex0 = WDKTool.getLow(Integer.toHexString(taskTime_8s[0]));
    	String taskTime_8sHex1 = WDKTool.getLow(Integer.toHexString(taskTime_8s[1]));
    	// 运动强度16进制
    	String exerciseIntensity_1Hex = WDKTool.getLow(Integer.toHexString(exerciseIntensity_1));
    	String exerciseIntensity_2Hex = WDKTool.getLow(Integer.toHexString(exerciseIntensity_2));
    	String exerciseIntensity_3Hex = WDKTool.getLow(Integer.toHexString(exerciseIntensity_3));
    	String exerciseIntensity_4Hex = WDKTool.getLow(Integer.toHexString(exerciseIntensity_4));
    	String exerciseIntensity_5Hex = WDKTool.getLow(Integer.toHexString(exerciseIntensity_5));
    	String exerciseIntensity_6Hex = WDKTool.getLow(Integer.toHexString(exerciseIntensity_6));
    	String exerciseIntensity_7Hex = WDKTool.getLow(Integer.toHexString(exerciseIntensity_7));
    	
    	// 返回指令
        String cmd = "1016" + length + checkBitStr + deviceTypeStr + configTypeStr 
        + dataNum + taskTime_6sHex0 + taskTime_6sHex1 + taskTime_7sHex0 + taskTime_7sHex1 + taskTime_8sHex0 + taskTime_8sHex1
        + exerciseIntensity_1Hex + exerciseIntensity_2Hex + exerciseIntensity_3Hex + exerciseIntensity_4Hex + exerciseIntensity_5Hex + exerciseIntensity_6Hex
        + exerciseIntensity_7Hex;
		return cmd;
    }


    /**
     * 修改食谱配置参数，数据序号0x01
     * @param deviceType 设备类型
     * @param configType 配置类型
     * @return
     */
    public String getModifyRecipeConfig_3Cmd(int deviceType, int configType, Map<String, Object> recipeConfigMap) {
    	
        // Takes exerciseIntensity_8 and the start and end times of tasks 1 to 6. Every key is
        // required, and each one is sent as a single field.
        int exerciseIntensity_8 = 0;
        int task_1_startTime = 0;
        int task_1_endTime = 0;
        int task_2_startTime = 0;
        int task_2_endTime = 0;
        int task_3_startTime = 0;
        int task_3_endTime = 0;
        int task_4_startTime = 0;
        int task_4_endTime = 0;
        int task_5_startTime = 0;
        int task_5_endTime = 0;
        int task_6_startTime = 0;
        int task_6_endTime = 0;
        
        exerciseIntensity_8 = Integer.parseInt(recipeConfigMap.get("exerciseIntensity_8").toString());
        task_1_startTime = Integer.parseInt(recipeConfigMap.get("task_1_startTime").toString());
        task_1_endTime = Integer.parseInt(recipeConfigMap.get("task_1_endTime").toString());
        task_2_startTime = Integer.parseInt(recipeConfigMap.get("task_2_startTime").toString());
        task_2_endTime = Integer.parseInt(recipeConfigMap.get("task_2_endTime").toString());
        task_3_startTime = Integer.parseInt(recipeConfigMap.get("task_3_startTime").toString());
        task_3_endTime = Integer.parseInt(recipeConfigMap.get("task_3_endTime").toString());
        task_4_startTime = Integer.parseInt(recipeConfigMap.get("task_4_startTime").toString());
        task_4_endTime = Integer.parseInt(recipeConfigMap.get("task_4_endTime").toString());
        task_5_startTime = Integer.parseInt(recipeConfigMap.get("task_5_startTime").toString());
        task_5_endTime = Integer.parseInt(recipeConfigMap.get("task_5_endTime").toString());
        task_6_startTime = Integer.parseInt(recipeConfigMap.get("task_6_startTime").toString());
        task_6_endTime = Integer.parseInt(recipeConfigMap.get("task_6_endTime").toString());

        // 校验
        int checkBit = deviceType + configType + 0x01 + exerciseIntensity_8 +
        		task_1_startTime + task_1_endTime + task_2_startTime + task_2_endTime +
        		task_3_startTime + task_3_endTime + task_4_startTime + task_4_endTime +
        		task_5_startTime + task_5_endTime + task_6_startTime + task_6_endTime;
        
        // 长度 0x10 
    	String length = "10";
    	
    	// Length 10 is sixteen fields: device, config, data number 01, one intensity and twelve
    	// times. Unlike taskTime_n, the start and end times are not split into bytes.
    	String deviceTypeStr = WDKTool.getLow(Integer.toHexString(deviceType));
    	String configTypeStr = WDKTool.getLow(Integer.toHexString(configType));
    	
    	// 数据个数
        String dataNum = "01";
    	// The check is the int sum of all sixteen payload values, including the constant 0x01 that
    	// matches dataNum.
    	String checkBitStr = WDKTool.getLow(Integer.toHexString(checkBit));
        
    	// 运动强度16进制
    	String exerciseIntensity_8Hex = WDKTool.getLow(Integer.toHexString(exerciseIntensity_8));
    	// 任务时间16进
    	String task_1_startTimeHex = WDKTool.getLow(Integer.toHexString(task_1_startTime));
    	String task_1_endTimeHex = WDKTool.getLow(Integer.toHexString(task_1_endTime));
    	String task_2_startTimeHex = WDKTool.getLow(Integer.toHexString(task_2_startTime));
    	String task_2_endTimeHex = WDKTool.getLow(Integer.toHexString(task_2_endTime));
    	String task_3_startTimeHex = WDKTool.getLow(Integer.toHexString(task_3_startTime));
    	String task_3_endTimeHex = WDKTool.getLow(Integer.toHexString(task_3_endTime));
    	String task_4_startTimeHex = WDKTool.getLow(Integer.toHexString(task_4_startTime));
    	String task_4_endTimeHex = WDKTool.getLow(Integer.toHexString(task_4_endTime));
    	String task_5_startTimeHex = WDKTool.getLow(Integer.toHexString(task_5_startTime));
    	String task_5_endTimeHex = WDKTool.getLow(Integer.toHexString(task_5_endTime));
    	String task_6_startTimeHex = WDKTool.getLow(Integer.toHexString(task_6_startTime));
    	String task_6_endTimeHex = WDKTool.getLow(Integer.toHexString(task_6_endTime));

    	// 返回指令
        String cmd = "1016" + length + checkBitStr + deviceTypeStr + configTypeStr 
        + dataNum + exerciseIntensity_8Hex
        + task_1_startTimeHex + task_1_endTimeHex + task_2_startTimeHex + task_2_endTimeHex
        + task_3_startTimeHex + task_3_endTimeHex + task_4_startTimeHex + task_4_endTimeHex
        + task_5_startTimeHex + task_5_endTimeHex + task_6_startTimeHex + task_6_endTimeHex;
		return cmd;
    }


    /**
     * 修改食谱配置参数，数据序号0x00
     * @param deviceType 设备类型
     * @param configType 配置类型
     * @return
     */
    public String getModifyRecipeConfig_4Cmd(int deviceType, int configType, Map<String, Object> recipeConfigMap) {
    	
        // Takes the last keys of the recipe map: the task 7 and task 8 times, totalTaskCount,
        // maxExerciseIntensity and intervalTime. All of them are required.
        int task_7_startTime = 0;
        int task_7_endTime = 0;
        int task_8_startTime = 0;
        int task_8_endTime = 0;
        int totalTaskCount = 0;
        int maxExerciseIntensity = 0;
        int intervalTime = 0;
        
        task_7_startTime = Integer.parseInt(recipeConfigMap.get("task_7_startTime").toString());
        task_7_endTime = Integer.parseInt(recipeConfigMap.get("task_7_endTime").toString());
        task_8_startTime = Integer.parseInt(recipeConfigMap.get("task_8_startTime").toString());
        task_8_endTime = Integer.parseInt(recipeConfigMap.get("task_8_endTime").toString());
        totalTaskCount = Integer.parseInt(recipeConfigMap.get("totalTaskCount").toString());
        maxExerciseIntensity = Integer.parseInt(recipeConfigMap.get("maxExerciseIntensity").toString());
        intervalTime = Integer.parseInt(recipeConfigMap.get("intervalTime").toString());
        
        // 间隔时间高字节和低字节
        byte[] intervalTimeHex = WDKTool.getHighAndLow(intervalTime);

        // 校验
        int checkBit = deviceType + configType + 0x00 + task_7_startTime + task_7_endTime + 
        		task_8_startTime + task_8_endTime + totalTaskCount + 
        		maxExerciseIntensity + intervalTimeHex[0] + intervalTimeHex[1];
        
        // 长度 0x0B 
    	String length = "0b";
    	
    	// Length 0b is eleven fields: device, config, data number 00, four times, the total count,
    	// the max intensity and two intervalTime bytes. The 0x00 added to the check leaves the sum
    	// unchanged but keeps this frame in line with the other three recipe frames.
    	String deviceTypeStr = WDKTool.getLow(Integer.toHexString(deviceType));
    	String configTypeStr = WDKTool.getLow(Integer.toHexString(configType));
    	// 数据个数
        String dataNum = "00";
    	String checkBitStr = WDKTool.getLow(Integer.toHexString(checkBit));
        
    	// 任务时间16进
    	String task_7_startTimeHex = WDKTool.getLow(Integer.toHexString(task_7_startTime));
    	String task_7_endTimeHex = WDKTool.getLow(Integer.toHexString(task_7_endTime));
    	String task_8_startTimeHex = WDKTool.getLow(Integer.toHexString(task_8_startTime));
    	String task_8_endTimeHex = WDKTool.getLow(Integer.toHexString(task_8_endTime));
	    // 总任务次数16进制
	    String totalTaskCountStr = WDKTool.getLow(Integer.toHexString(totalTaskCount));
    	// 最大运动强度16进制
    	String maxExerciseIntensityHex = WDKTool.getLow(Integer.toHexString(maxExerciseIntensity));
	    // 间隔时间16进制
	    String intervalTimeHex0 = WDKTool.getLow(Integer.toHexString(intervalTimeHex[0]));
	    String intervalTimeHex1 = WDKTool.getLow(Integer.toHexString(intervalTimeHex[1]));
    	
    	// 返回指令
        String cmd = "1016" + length + checkBitStr + deviceTypeStr + configTypeStr 
        + dataNum + task_7_startTimeHex + task_7_endTimeHex + task_8_startTimeHex + 
        task_8_endTimeHex + totalTaskCountStr + maxExerciseIntensityHex + intervalTimeHex0 + intervalTimeHex1;
		return cmd;
    }


	
    /**
     * Uses the "1016" prefix like the config frames, but has no data-number byte. Length 03 is
     * device, config and the switch value. For example, deviceType 1, configType 2 and
     * recipeSwitch 1 give a check of 4, rendered as "4".
     */
    public String getModifyRecipeSwitchCmd(int deviceType, int configType, int recipeSwitch) {
    	
        // 校验
        int checkBit = deviceType + configType + recipeSwitch;
        
        // 长度 0x03 
    	String length = "03";

    	String deviceTypeStr = WDKTool.getLow(Integer.toHexString(deviceType));
    	String configTypeStr = WDKTool.getLow(Integer.toHexString(configType));
    	String checkBitStr = WDKTool.getLow(Integer.toHexString(checkBit));
        
	    // 开关16进
    	String recipeSwitchHex = WDKTool.getLow(Integer.toHexString(recipeSwitch));
    	
    	// 返回指令
        String cmd = "1016" + length + checkBitStr + deviceTypeStr + configTypeStr + recipeSwitchHex;
        
        return cmd;
    	
    }

}
