/*
 * Converts between raw pedometer packets and the app's entity objects in both directions. The
 * methods are all static and share no state other than the log tag. Incoming bytes are widened to
 * 0–255 ints by parseByteData2Int, and day, hour and recipe dumps are cut into fixed-size records
 * of 57, 20 and 70 bytes before each record is decoded into an entity. parseDataList then merges
 * decoded day and hour records into one UploadData batch and moves each date's hours 0 and 1 onto
 * the previous date. Outgoing commands are hex strings: compileRecipe2Cmd fills a 66-byte buffer
 * of four checksummed blocks, while the other builders, given input, append to a fixed hex header
 * a checksum formed by summing the payload values, then the payload. The decoders mirror the
 * encoders: parseConfigParams reads fields in the order the two config-change builders write them,
 * and parseRecipeParams reads the offsets compileRecipe2Cmd fills.
 */
package com.lorrero.dascom.upload.ble.utils;

import com.lorrero.dascom.entity.RecipeData;
import com.lorrero.dascom.home.util.BigDecimalUtils;
import com.lorrero.dascom.upload.ble.entity.BlePedoData;
import com.lorrero.dascom.upload.ble.entity.R_PedDataSync;
import com.lorrero.dascom.upload.ble.entity.RecipeL1Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeL2Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeOnPedo;
import com.lorrero.dascom.upload.ble.entity.UserTWDevice;
import com.lorrero.dascom.upload.otg.entity.DayData;
import com.lorrero.dascom.upload.otg.entity.HourData;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.upload.otg.entity.UploadData;
import com.lorrero.dascom.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BLETWUtil
{
    /**
     * Prefix for every log call in this class: "ble: " followed by the simple class name.
     */
    private static final String TAG = "ble: " + BLETWUtil.class.getSimpleName();
    
    /**
     * 解析byte类型的字节数据，转换为int型
     * @param data 设备原始数据
     * @return dataInt byte类型的字节数据所转换位int类型的数据
     */
    public static int[] parseByteData2Int(byte[] data){
    	//转码
        int[] dataInt = new int[data.length];
     	for(int i = 0; i < data.length; i++){
     		// Masking with 0xFF turns each signed byte into 0..255, so byte 0xFF (-1) becomes 255
     		// rather than -1. The char cast does not change the value after masking. An empty
     		// array gives an empty result, and a null array throws NullPointerException at
     		// data.length.
     		dataInt[i] = (char)(data[i] & 0xFF);
     	}
     	return dataInt;
    }
    /**
     * 拼接化设备名称
     */
    public static String setPedoName(String deviceNameH)
    {
    	//拼接指令头
    	String sendHead = "1A020C";
    	// The "DS" prefix becomes part of the encoded name, so the checksum below also covers its
    	// two characters.
    	String pedoName = "DS" + deviceNameH;
    	StringBuffer pedoNameHex = new StringBuffer();
    	
    	int highAndLow = 0;
    	for(int i=0;i<pedoName.length();i++)
    	{
    		// Each character code is appended as hex and also added to the running sum. For "DS1"
    		// the codes 0x44, 0x53 and 0x31 give the hex "445331" and the sum 68 + 83 + 49 = 200
    		// (0xc8).
    		int nume = pedoName.charAt(i);
    		// 合成到一起
    		pedoNameHex.append(Integer.toHexString(nume));
    		
    		// 累计求和
    		highAndLow = highAndLow + nume;
    	}
    	
    	// The sum's hex text is passed through getlow. It sits directly between the header and the
    	// name bytes, with no "00" after it, unlike the other builders here.
    	String highAndLowstr = BLEPedoUtil.getlow(Integer.toHexString(highAndLow));
    	String pedoNameCmd = sendHead + highAndLowstr + pedoNameHex;
    	
    	return pedoNameCmd;
    }
    /**
     * 获取体凯用户信息修改指令
     * @param dascomData
     * @return
     */
    public static String getDascomModifyCmd(byte[] dascomData)
    {
    	
    	String dascomCmd = "103A0E";
    	// For null input the bare header "103A0E" is returned, with no checksum or payload.
    	if(null != dascomData)
    	{
	    	// Indices 6 through 16 are read, so the array needs at least 17 bytes. A shorter one
	    	// throws ArrayIndexOutOfBoundsException.
	    	int dascomDataInt[] = parseByteData2Int(dascomData);
	    	
	    	// 注册标识
	    	int registFlag = 1;
	    	// The registration flag is fixed at 1. It is both sent and counted in the checksum.
	    	String registFlagStr = BLEPedoUtil.getlow(Integer.toHexString(registFlag));
	    	
	    	// 第6-16位原样写回
	    	String newPasswordStr_4 = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[6]));
	    	String newPasswordStr_5 = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[7]));
	    	String newPasswordStr_6 = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[8]));
	    	String newPasswordStr_7 = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[9]));
	    	String newPasswordStr_8 = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[10]));
	    	String newPasswordStr_9 = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[11]));
	    	
	    	String birth_high_chk_Str = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[12]));
	
	    	String birth_low_Str = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[13]));
	    	
	    	String birth_h_l_Str = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[14]));
	    	
	    	String sex_height_noti_Str = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[15]));
	    	
	    	String heightStr = BLEPedoUtil.getlow(Integer.toHexString(dascomDataInt[16]));
	    	
	    	// 计算累加和
	    	int total = 0;
	    	total = total + registFlag;
	    	
	    	// The loop walks the whole array, but only indices 6 to 16 count, so bytes past 16
	    	// never affect the checksum. If each of those eleven bytes is 1, total is 1 + 11 = 12.
	    	for(int i=0;i<dascomDataInt.length;i++)
	    	{
	    		if(i>=6 && i<=16)
	    		{
	    			total = total + dascomDataInt[i];
	    		}
	    	}
	    	
	    	String highAndLowstr = BLEPedoUtil.getlow(Integer.toHexString(total));
	    	
	    	// Layout: header, checksum, "00", the flag, the eleven copied bytes in index order,
	    	// and a closing "00".
	    	dascomCmd = dascomCmd + highAndLowstr + "00" + registFlagStr + newPasswordStr_4 + newPasswordStr_5 + newPasswordStr_6 + newPasswordStr_7 + newPasswordStr_8 + newPasswordStr_9 + birth_high_chk_Str + birth_low_Str + birth_h_l_Str + sex_height_noti_Str + heightStr + "00";
    	}
    	
    	return dascomCmd;
    }
    
    
    
    /**
     * 解析pedo的配置参数，做数据处理 
     * @param data 转换后的设备原始数据 
     */
    public static UserTWDevice parseConfigParams(byte[] data, UserTWDevice device){
    	// Offsets up to 19 are read, so the packet needs at least 20 bytes. Fields start at offset
    	// 5, in the order getConfigParamsChangeCmd emits its payload.
    	int[] newData = parseByteData2Int(data);
    	LogHelper.d(TAG, "recipeSwitch = " + newData[9]);
    	
     	//体重数据
     	int weight = newData[5];
     	//步宽数据
     	int stepWidth = newData[6];
     	//目标步数,需乘1000
     	int aimStep = newData[7] * 1000;
     	//灵敏度
     	int sensitivity = newData[8];
     	//处方设置
     	int recipeSwitch = newData[9];
     	//晨三开始时间
     	int zhaosanStartTime = newData[10];
     	//晨三结束时间
     	int zhaosanEndTime = newData[11];
     	//晨三目标
     	int zhaosanAim = (newData[12]*65536) + (newData[13]*256) + newData[14];
     	//暮四开始时间
     	int musiStartTime = newData[15];
     	//暮四结束时间
     	int musiEndTime = newData[16];
     	//暮四目标
     	int musiAim = (newData[17]*65536) + (newData[18]*256) + newData[19];
     	
     	// The two step targets are three bytes, high byte first: 0x00, 0x0B, 0xB8 gives 11*256 +
     	// 184 = 3000. The goal byte is scaled by 1000, so 10 becomes 10000.
     	LogHelper.v(TAG, "weight = " + weight + ", stepWidth = " + stepWidth + ", aimStep = " + aimStep + ", sensitivity = " + sensitivity +
     			", recipeSwitch = " + recipeSwitch + ", zhaosanStartTime = " + zhaosanStartTime + ", zhaosanEndTime = " + zhaosanEndTime +
     			", zhaosanAim = " + zhaosanAim + ", musiStartTime = " + musiStartTime + ", musiEndTime = " + musiEndTime + ", musiAim = " + musiAim);
     	
     	// 设置各个字段的值
     	device.setWeightStr("" + weight);
     	// Step width and goal are stored both as text and as int. getDeviceConfigParamsChangeCmd
     	// later reads the int forms through getStepwith and getGoalStepNum.
     	device.setNormalStepWidth("" + stepWidth);
     	device.setStepwith(stepWidth);
     	device.setAimStepCount("" + aimStep);
     	device.setGoalStepNum(aimStep);
     	device.setSensitivity("" + sensitivity);
     	device.setRecipeSwitch("" + recipeSwitch);
     	// The raw recipe byte goes into both fields as decimal text.
     	// getDeviceConfigParamsChangeCmd treats only the text "1" as switched on.
     	device.setClientrecipeStatus("" + recipeSwitch);
     	device.setZhaosanStartTime("" + zhaosanStartTime);
     	device.setZhaosanEndTime("" +  zhaosanEndTime);
     	device.setZhaosanAim("" + zhaosanAim);
     	device.setMisiStartTime("" + musiStartTime);
     	device.setMisiEndTime("" + musiEndTime);
     	device.setMisiAim("" + musiAim);
     	
     	// The passed device is changed in place, and the same reference is returned.
     	return device;
     }
    

    /**
     * 解析计步器上注册信息中的处方参数 
     * @param data 转换后的设备原始数据 
     * @return
     */
    public static RecipeOnPedo parseRecipeParams(byte[] data){
    	// Offsets 5 to 63 are read, so at least 64 bytes are needed. The offsets skip 17–21, 34–38
    	// and 51–55, where compileRecipe2Cmd writes its block headers, so this decodes the layout
    	// that method builds.
    	int[] newData = parseByteData2Int(data);
    	//处方名称
     	int recipeName = newData[5] * 256 + newData[6];
     	//区间1目标时间
     	int area1AimTime = newData[7] * 256 + newData[8];
     	//区间2目标时间
     	int area2AimTime = newData[9] * 256 + newData[10];
     	//区间3目标时间
     	int area3AimTime = newData[11] * 256 + newData[12];
     	//区间4目标时间
     	int area4AimTime = newData[13] * 256 + newData[14];
     	//区间5目标时间
     	int area5AimTime = newData[15] * 256 + newData[16];
     	//区间6目标时间
     	int area6AimTime = newData[22] * 256 + newData[23];
     	//区间7目标时间
     	int area7AimTime = newData[24] * 256 + newData[25];
     	//区间8目标时间
     	int area8AimTime = newData[26] * 256 + newData[27];
     	//区间1运动强度
     	int area1Intensity = newData[28];
     	//区间2运动强度
     	int area2Intensity = newData[29];
     	//区间3运动强度
     	int area3Intensity = newData[30];
     	//区间4运动强度
     	int area4Intensity = newData[31];
     	//区间5运动强度
     	int area5Intensity = newData[32];
     	//区间6运动强度
     	int area6Intensity = newData[33];
     	//区间7运动强度
     	int area7Intensity = newData[39];
     	//区间8运动强度
     	int area8Intensity = newData[40];
     	//区间1起始时间
     	int area1StartTime = newData[41];
     	//区间1结束时间
     	int area1EndTime = newData[42];
     	//区间2起始时间
     	int area2StartTime = newData[43];
     	//区间2结束时间
     	int area2EndTime = newData[44];
     	//区间3起始时间
     	int area3StartTime = newData[45];
     	//区间3结束时间
     	int area3EndTime = newData[46];
     	//区间4起始时间
     	int area4StartTime = newData[47];
     	//区间4结束时间
     	int area4EndTime = newData[48];
     	//区间5起始时间
     	int area5StartTime = newData[49];
     	//区间5结束时间
     	int area5EndTime = newData[50];
     	//区间6起始时间
     	int area6StartTime = newData[56];
     	//区间6结束时间
     	int area6EndTime = newData[57];
     	//区间7起始时间
     	int area7StartTime = newData[58];
     	//区间7结束时间
     	int area7EndTime = newData[59];
     	//区间8起始时间
     	int area8StartTime = newData[60];
     	//区间8结束时间
     	int area8EndTime = newData[61];
     	//处方任务总数
     	int recipeTotalTask = newData[62];
     	//处方速率上限
     	int recipeMaxRate = newData[63];
     	
     	// Two-byte values are high byte first: aim-time bytes 0x70 and 0x80 give 112*256 + 128 =
     	// 28800. Byte 63, read here as the rate limit, is the byte compileRecipe2Cmd fills with
     	// the fixed value 0x96 (150).
     	LogHelper.v(TAG, "recipeName = " + recipeName + ", recipeTotalTask = " + recipeTotalTask + 
     			", recipeMaxRate = " + recipeMaxRate);
     	
     	// Every value is stored as a decimal string, which is the form isSameRecipeByContent
     	// compares against.
     	RecipeOnPedo recipe = new RecipeOnPedo();
     	recipe.setRecipeName(recipeName + "");
     	recipe.setArea1AimTime(area1AimTime + "");
     	recipe.setArea2AimTime(area2AimTime + "");
     	recipe.setArea3AimTime(area3AimTime + "");
     	recipe.setArea4AimTime(area4AimTime + "");
     	recipe.setArea5AimTime(area5AimTime + "");
     	recipe.setArea6AimTime(area6AimTime + "");
     	recipe.setArea7AimTime(area7AimTime + "");
     	recipe.setArea8AimTime(area8AimTime + "");
     	
     	recipe.setArea1Intensity(area1Intensity + "");
     	recipe.setArea2Intensity(area2Intensity + "");
     	recipe.setArea3Intensity(area3Intensity + "");
     	recipe.setArea4Intensity(area4Intensity + "");
     	recipe.setArea5Intensity(area5Intensity + "");
     	recipe.setArea6Intensity(area6Intensity + "");
     	recipe.setArea7Intensity(area7Intensity + "");
     	recipe.setArea8Intensity(area8Intensity + "");
     	
     	recipe.setArea1StartTime(area1StartTime + "");
     	recipe.setArea1EndTime(area1EndTime + "");
     	recipe.setArea2StartTime(area2StartTime + "");
     	recipe.setArea2EndTime(area2EndTime + "");
     	recipe.setArea3StartTime(area3StartTime + "");
     	recipe.setArea3EndTime(area3EndTime + "");
     	recipe.setArea4StartTime(area4StartTime + "");
     	recipe.setArea4EndTime(area4EndTime + "");
     	recipe.setArea5StartTime(area5StartTime + "");
     	recipe.setArea5EndTime(area5EndTime + "");
     	recipe.setArea6StartTime(area6StartTime + "");
     	recipe.setArea6EndTime(area6EndTime + "");
     	recipe.setArea7StartTime(area7StartTime + "");
     	recipe.setArea7EndTime(area7EndTime + "");
     	recipe.setArea8StartTime(area8StartTime + "");
     	recipe.setArea8EndTime(area8EndTime + "");
     	
     	recipe.setTotalTaskCount(recipeTotalTask + "");
     	recipe.setMaxRateLimite(recipeMaxRate + "");
     	LogHelper.v(TAG, "parseRecipeParams() recipe = " + recipe.toString());
     	
     	return recipe;
    }
    
    
    /**
     * 获取用户在线配置参数变更指令
     * @param device
     * @param recipeMode 为1时处方设置为170，否则为85
     */
    public static String getConfigParamsChangeCmd(UserTWDevice device, int recipeMode, R_BindQuer rBindQuer, R_PedDataSync rPedDataSync) 
    		throws Exception{
    	//拼接指令头
    	String cmd = "103210";
    	
    	//体重数据
    	int weight = (int)rBindQuer.getWeight();
    	
    	//步宽数据
    	int stepWidth = rBindQuer.getStepwith();
    	
    	//目标步数,需除1000
    	int aimStep = rBindQuer.getGoalStepNum() / 1000;
    	
    	//灵敏度
    	int sensitivity = Integer.valueOf(device.getSensitivity());
    	
    	//处方设置
    	int recipeValue;
    	// Weight, step width and goal come from rBindQuer, sensitivity from device, and the period
    	// settings from rPedDataSync. The goal is integer-divided by 1000, so 10500 sends 10, and
    	// non-numeric text makes Integer.valueOf throw NumberFormatException, which the throws
    	// clause passes on. A recipeMode of exactly 1 selects 170 (0xAA); any other value, such as
    	// 0 or 2, selects 85 (0x55).
    	if(1 == recipeMode)
    	{
    		recipeValue = 170;
    	}
    	else
    	{
    		recipeValue = 85;
    	}
    	
    	//晨三开始时间
    	int zhaosanStartTime = Integer.valueOf(rPedDataSync.getMorningBegin());
    	
    	//晨三结束时间
    	int zhaosanEndTime = Integer.valueOf(rPedDataSync.getMorningEnd());
    	
    	//晨三目标
    	int zhaosanAnim = Integer.valueOf(rPedDataSync.getMorningStepNum());
    	
    	//暮四开始时间
    	int musiStartTime = Integer.valueOf(rPedDataSync.getEveningBegin());
    	
    	//暮四结束时间
    	int musiEndTime = Integer.valueOf(rPedDataSync.getEveningEnd());
    	
    	//暮四目标
    	int musiAnim = Integer.valueOf(rPedDataSync.getEveningStepNum());
    	
    	// 结束时间不能超过23
    	if(musiEndTime >= 24)
    	{
    		// Only the evening end hour is clamped, so 24 and 30 both become 23. The morning end
    		// and both start hours are sent as given.
    		musiEndTime = 23;
    	}
    	
    	// Each step target goes through highMediumLowExchange. Elements 0, 1 and 2 of the result
    	// are summed and sent in that order.
    	byte[] zhaosanAims = BLEPedoUtil.highMediumLowExchange(zhaosanAnim);
    	byte[] musiAims = BLEPedoUtil.highMediumLowExchange(musiAnim);
    	
    	// The checksum is the plain sum of all fifteen payload values before hex conversion. It is
    	// taken after the evening clamp, so it covers exactly the values sent.
    	int sum = weight + stepWidth + aimStep + sensitivity + recipeValue + zhaosanStartTime + zhaosanEndTime + zhaosanAims[0] +
    			zhaosanAims[1] + zhaosanAims[2] + musiStartTime + musiEndTime + musiAims[0] + musiAims[1] + musiAims[2];
    	
    	// 转十六进制
    	String weightHex = BLEPedoUtil.getlow(Integer.toHexString(weight));
    	String stepWidthHex = BLEPedoUtil.getlow(Integer.toHexString(stepWidth));
    	String aimStepHex = BLEPedoUtil.getlow(Integer.toHexString(aimStep));
    	String sensitivityHex = BLEPedoUtil.getlow(Integer.toHexString(sensitivity));
    	String recipeValueHex = BLEPedoUtil.getlow(Integer.toHexString(recipeValue));
    	String zhaosanStartTimeHex = BLEPedoUtil.getlow(Integer.toHexString(zhaosanStartTime));
    	String zhaosanEndTimeHex = BLEPedoUtil.getlow(Integer.toHexString(zhaosanEndTime));
    	String zhaosanAimsHighHex = BLEPedoUtil.getlow(Integer.toHexString(zhaosanAims[0]));
    	String zhaosanAimsMediumHex = BLEPedoUtil.getlow(Integer.toHexString(zhaosanAims[1]));
    	String zhaosanAimsLowHex = BLEPedoUtil.getlow(Integer.toHexString(zhaosanAims[2]));
    	String musiStartTimeHex = BLEPedoUtil.getlow(Integer.toHexString(musiStartTime));
    	String musiEndTimeHex = BLEPedoUtil.getlow(Integer.toHexString(musiEndTime));
    	String musiAimsHighHex = BLEPedoUtil.getlow(Integer.toHexString(musiAims[0]));
    	String musiAimsMediumHex = BLEPedoUtil.getlow(Integer.toHexString(musiAims[1]));
    	String musiAimsLowHex = BLEPedoUtil.getlow(Integer.toHexString(musiAims[2]));

    	LogHelper.v(TAG, "sum = " + sum + ", hex = " + Integer.toHexString(sum));
    	// The sum easily passes 255: a weight of 70 plus a recipe value of 170 already gives 240.
    	// Its hex text goes through getlow before use.
    	String sumHex = BLEPedoUtil.getlow(Integer.toHexString(sum));
    	// Order: header, checksum, "00", then weight, step width, goal, sensitivity, recipe value,
    	// morning start and end, the three morning target parts, evening start and end, and the
    	// three evening target parts. parseConfigParams reads them back in this order from offset
    	// 5.
    	cmd = cmd + sumHex + "00" + weightHex + stepWidthHex + aimStepHex + sensitivityHex + recipeValueHex + zhaosanStartTimeHex + 
    			zhaosanEndTimeHex + zhaosanAimsHighHex + zhaosanAimsMediumHex + zhaosanAimsLowHex + musiStartTimeHex + musiEndTimeHex +
    			musiAimsHighHex + musiAimsMediumHex + musiAimsLowHex;
    	LogHelper.v(TAG, "配置参数变更指令 cmd = " + cmd);
    	return cmd;
    }
    
    
    
    
    /**
     * 获取拓为设备配置参数修改指令
     * @param device
     */
    public static String  getDeviceConfigParamsChangeCmd(UserTWDevice device)
    			throws Exception{
    	    	//拼接指令头
    	    	String cmd = "103210";
    	    	
    	    	//体重数据
    	    	int weight = Double.valueOf(device.getWeightStr()).intValue();
    	    	
    	    	//步宽数据
    	    	int stepWidth = device.getStepwith();
    	    	
    	    	//目标步数,需除1000
    	    	int aimStep = device.getGoalStepNum() / 1000;
    	    	
    	    	//灵敏度
    	    	int sensitivity = Integer.valueOf(device.getSensitivity());
    	    	
    	    	//处方设置
    	    	int recipeValue;
    	    	// Every value here comes from the device's own fields. The weight text is parsed
    	    	// as a double and truncated, so "65.8" sends 65. Only the exact text "1" gives
    	    	// 170; null or any other text gives 85.
    	    	if("1".equals(device.getRecipeSwitch()))
    	    	{
    	    		recipeValue = 170;
    	    	}
    	    	else
    	    	{
    	    		recipeValue = 85;
    	    	}
    	    	
    	    	//晨三开始时间
    	    	int zhaosanStartTime = Integer.valueOf(device.getZhaosanStartTime());
    	    	
    	    	//晨三结束时间
    	    	int zhaosanEndTime = Integer.valueOf(device.getZhaosanEndTime()) -1;
    	    	// The stored end hour is lowered by one, then raised back to the start hour if it
    	    	// would fall before it. Start 6, end 9 sends 8; start 6, end 6 gives 5, which
    	    	// becomes 6.
    	    	zhaosanEndTime = zhaosanEndTime < zhaosanStartTime ? zhaosanStartTime : zhaosanEndTime;
    	    	
    	    	//晨三目标
    	    	int zhaosanAnim = Integer.valueOf(device.getZhaosanAim());
    	    	
    	    	//暮四开始时间
    	    	int musiStartTime = Integer.valueOf(device.getMisiStartTime());
    	    	
    	    	//暮四结束时间
    	    	int musiEndTime = Integer.valueOf(device.getMisiEndTime()) - 1;
    	    	// Evening gets the same adjustment, and the clamp below applies to the lowered
    	    	// value: a stored end of 25 becomes 24, then 23.
    	    	musiEndTime = musiEndTime < musiStartTime ? musiStartTime: musiEndTime;
    	    	
    	    	//暮四目标
    	    	int musiAnim = Integer.valueOf(device.getMisiAim());
    	    	
    	    	// 结束时间不能超过23
    	    	if(musiEndTime >= 24)
    	    	{
    	    		musiEndTime = 23;
    	    	}
    	    	
    	    	byte[] zhaosanAims = BLEPedoUtil.highMediumLowExchange(zhaosanAnim);
    	    	byte[] musiAims = BLEPedoUtil.highMediumLowExchange(musiAnim);
    	    	
    	    	// The checksum uses the adjusted end hours, so it matches the bytes emitted.
    	    	int sum = weight + stepWidth + aimStep + sensitivity + recipeValue + zhaosanStartTime + zhaosanEndTime + zhaosanAims[0] +
    	    			zhaosanAims[1] + zhaosanAims[2] + musiStartTime + musiEndTime + musiAims[0] + musiAims[1] + musiAims[2];
    	    	
    	    	// 转十六进制
    	    	String weightHex = BLEPedoUtil.getlow(Integer.toHexString(weight));
    	    	String stepWidthHex = BLEPedoUtil.getlow(Integer.toHexString(stepWidth));
    	    	String aimStepHex = BLEPedoUtil.getlow(Integer.toHexString(aimStep));
    	    	String sensitivityHex = BLEPedoUtil.getlow(Integer.toHexString(sensitivity));
    	    	String recipeValueHex = BLEPedoUtil.getlow(Integer.toHexString(recipeValue));
    	    	String zhaosanStartTimeHex = BLEPedoUtil.getlow(Integer.toHexString(zhaosanStartTime));
    	    	String zhaosanEndTimeHex = BLEPedoUtil.getlow(Integer.toHexString(zhaosanEndTime));
    	    	String zhaosanAimsHighHex = BLEPedoUtil.getlow(Integer.toHexString(zhaosanAims[0]));
    	    	String zhaosanAimsMediumHex = BLEPedoUtil.getlow(Integer.toHexString(zhaosanAims[1]));
    	    	String zhaosanAimsLowHex = BLEPedoUtil.getlow(Integer.toHexString(zhaosanAims[2]));
    	    	String musiStartTimeHex = BLEPedoUtil.getlow(Integer.toHexString(musiStartTime));
    	    	String musiEndTimeHex = BLEPedoUtil.getlow(Integer.toHexString(musiEndTime));
    	    	String musiAimsHighHex = BLEPedoUtil.getlow(Integer.toHexString(musiAims[0]));
    	    	String musiAimsMediumHex = BLEPedoUtil.getlow(Integer.toHexString(musiAims[1]));
    	    	String musiAimsLowHex = BLEPedoUtil.getlow(Integer.toHexString(musiAims[2]));

    	    	LogHelper.v(TAG, "sum = " + sum + ", hex = " + Integer.toHexString(sum));
		    	String sumHex = BLEPedoUtil.getlow(Integer.toHexString(sum));
		    	// Same layout as getConfigParamsChangeCmd. Only the source of the values and the
		    	// end-hour adjustment differ.
		    	cmd = cmd + sumHex + "00" + weightHex + stepWidthHex + aimStepHex + sensitivityHex + recipeValueHex + zhaosanStartTimeHex + 
		    			zhaosanEndTimeHex + zhaosanAimsHighHex + zhaosanAimsMediumHex + zhaosanAimsLowHex + musiStartTimeHex + musiEndTimeHex +
		    			musiAimsHighHex + musiAimsMediumHex + musiAimsLowHex;
		    	LogHelper.v(TAG, "配置参数变更指令 device cmd = " + cmd);
		    	
		    	return cmd;
    }
    
    
    
    
    /**
     * 拆分天数据
     * @param data
     * @return
     */
    public static List<byte[]> parseDayData(byte[] data)
    {
    	List<byte[]> list = new ArrayList<byte[]>();
    	
    	// Integer division drops a trailing partial record: 120 bytes yield two 57-byte records,
    	// and the last 6 bytes are ignored. Fewer than 57 bytes yield an empty list.
    	int num = data.length / 57;
		
		for (int i = 0; i < num; i++) 
		{
			byte[] result = new byte[57];
			
			for (int j = i * 57; j < (i + 1) * 57; j++) 
			{
				// j % 57 maps the absolute index back to 0..56 inside the current record, so j =
				// 60 in the second record lands at 3.
				result[j % 57] = data[j];
			}
			
			list.add(result);
		}
		
		return list;
    }
    
    
    /**
     * 处理day数据,封装成实体对象
     * @param data
     * @return
     */
    public static BlePedoData handleDayData(int[] data)
    {
    	//记录id
		
    	int packageId = data[5] * 256 + data[6];
		// Expects the widened form of one 57-byte record from parseDayData, since offsets up to 56
		// are read. Offsets 19–23 and 38–42 are never read, and values span those gaps: calories
		// join offset 18 with 24 and 25, and the morning target joins 36 and 37 with 43.
		LogHelper.d(TAG, "handleDayData() packageId = " + packageId);
		//年
		int year = data[7];
		//月
		int month = data[8];
		//日
		int day = data[9];
		//步数
		int stepCount = (data[10] * 65536) + data[11] * 256 + data[12];
		//距离
		int distance = (data[13] * 65536) + data[14] * 256 + data[15];
		//运动时间
		int stepTime = data[16] * 256 + data[17];
		//热力消耗,需要除以10
		double consumeCalory = ((data[18] * 65536) + (data[24] * 256) + data[25])/10.0;
		//运动量,需要除以10
		double amountExerc = ((data[26] * 256 + data[27])) /10.0;
		//整卡频次
		int perfectStepCount = (data[28] * 65536) + data[29] * 256 + data[30];
		//生效步数
		int effectStep = (data[31] * 65536) + data[32] * 256 + data[33];
		//晨三步数目标
		int zhaosanAim = (data[36] * 65536) + data[37] * 256 + data[43];
		//晨三开始时间
		int zhaosanStartTime = data[44];
		//晨三结束时间
		int zhaosanEndTime = data[45];
		//晨三完成步数
		int zhaosanStepCount = (data[46] * 65536) + data[47] * 256 + data[48];
		//暮四步数目标
		int musiAim = (data[49] * 65536) + (data[50] * 256) + data[51];
		//暮四开始时间
		int musiStartTime = data[52];
		//暮四结束时间
		int musiEndTime = data[53];
		//暮四完成步数
		int musiStepCount = (data[54] * 65536) + data[55] * 256 + data[56];
		
		// Calories and exercise amount are raw values divided by 10: bytes 0x00, 0x01, 0xF4 give
		// 500, which becomes 50.0. Every field is stored as decimal text, and parseDataList parses
		// it back into numbers.
		BlePedoData pedoData = new BlePedoData();
		pedoData.setPedoPackageId(packageId + "");
		pedoData.setYear(year + "");
		pedoData.setMonth(month + "");
		pedoData.setDay(day + "");
		pedoData.setStepCount(stepCount + "");
		pedoData.setTotalDistance(distance + "");
		pedoData.setStepTime(stepTime + "");
		pedoData.setConsumeCalory(consumeCalory + "");
		pedoData.setAmountExerc(amountExerc + "");
		pedoData.setPerfectStepCount(perfectStepCount + "");
		pedoData.setEffectStep(effectStep + "");
		pedoData.setZhaoSanAimStep(zhaosanAim + "");
		pedoData.setZhaoSanStart(zhaosanStartTime + "");
		pedoData.setZhaoSanEnd(zhaosanEndTime + "");
		pedoData.setZhaoSanStepCount(zhaosanStepCount + "");
		pedoData.setMuSiAimStep(musiAim + "");
		pedoData.setMuSiStart(musiStartTime + "");
		pedoData.setMusiEnd(musiEndTime + "");
		pedoData.setMuSiStepCount(musiStepCount + "");
		
		// The formatted date feeds only the log line below.
		String formatDate = getWalkDate(pedoData.getYear(), pedoData.getMonth(), pedoData.getDay(), pedoData.getHour());
		
		LogHelper.d(TAG, "TW776天数据 date = " + formatDate + "\tstepCount = " + pedoData.getStepCount() + 
				"\tdayid = " + pedoData.getPedoPackageId());
		
		return pedoData;
    }
    
    
    
    
    /**
     * 拆分小时数据
     * @param data
     * @return
     */
    public static List<byte[]> parseHourData(byte[] data)
    {
    	List<byte[]> list = new ArrayList<byte[]>();
    	// Works like parseDayData with 20-byte records: 45 bytes yield two records, and the last 5
    	// bytes are dropped.
    	int num = data.length / 20;
		
		for (int i = 0; i < num; i++) 
		{
			byte[] result = new byte[20];
			
			for (int j = i * 20; j < (i + 1) * 20; j++) 
			{
				result[j % 20] = data[j];
			}
			
			list.add(result);
		}
		
		return list;
    }
    
    

    /**
     * 处理hour数据,封装成实体对象
     * @param data
     * @return
     */
    public static BlePedoData handleHourData(int[] data)
    {
    	//记录id
		int packageId = data[5] * 256 + data[6];
		//年
		int year = data[7];
		//月
		int month = data[8];
		//日
		int day = data[9];
		//小时
		int hour = data[10];
		//当前小时数据
		int stepCount = data[11] * 256 + data[12];
		//整卡频次
		int perfectStepCount = data[13] * 256 + data[14];
		//总生效步数
		int effectStep = data[15] * 256 + data[16];
		//里程数
		int distance = data[17] * 65536 + data[18] * 256 + data[19];
		
		// Reads offsets 5 to 19 of one 20-byte record. Counters are two bytes, high byte first, so
		// 0x01, 0x2C gives 300, and distance is three bytes. Unlike day data, the hour is set, and
		// parseDataList uses it to pick the slot.
		BlePedoData pedoData = new BlePedoData();
		pedoData.setPedoPackageId("" + packageId);
		pedoData.setYear("" + year);
		pedoData.setMonth("" + month);
		pedoData.setDay("" + day);
		pedoData.setHour("" + hour);
		pedoData.setStepCount("" + stepCount);
		pedoData.setPerfectStepCount("" + perfectStepCount);
		pedoData.setEffectStep("" + effectStep);
		pedoData.setTotalDistance("" + distance);
		
		// With the hour included, the key looks like "2015050207". It is used only for logging.
		String formatDate = getWalkDate(pedoData.getYear(), pedoData.getMonth(), pedoData.getDay(), pedoData.getHour());
		
		LogHelper.d(TAG, "TW776小时数据 date = " + formatDate + "\tstepCount = " + pedoData.getStepCount() +
				"\thourid = " + pedoData.getPedoPackageId());
		
		return pedoData;
    }
    
    
    /**
     * 拆分处方数据
     * @param data
     * @return
     */
    public static List<byte[]> parseRecipeData(byte[] data)
    {
    	List<byte[]> list = new ArrayList<byte[]>();
    	// Works like parseDayData with 70-byte records; a trailing partial record is dropped.
    	int num = data.length / 70;
		
		for (int i = 0; i < num; i++) 
		{
			byte[] result = new byte[70];
			
			for (int j = i * 70; j < (i + 1) * 70; j++) 
			{
				result[j % 70] = data[j];
			}
			
			list.add(result);
		}
		
		return list;
    }
    
    
    
    /**
     * 处理recipe数据,封装成实体对象
     * @param data
     * @return
     */
    public static RecipeData handleRecipeData(int[] data)
    {
    	// Date bytes at offsets 10–12 stay as decimal text for parseDate. The recipe number is
    	// offsets 7–8, high byte first; offset 13 holds the task count and offset 9 a completion
    	// bitmask.
    	String year = data[10] + "";
		String month = data[11] + "";
		String day = data[12] + "";
		//记录id
		int recipeName = data[7] * 256 + data[8];
		//任务总数
		int recipeTasks = data[13];
		//完成情况
		int completedTasks = data[9];
		
		String walkDate = parseDate(year, month, day);
		// Bit k of the completion byte, counting from the least significant bit, is the state of
		// task k+1. The value 5 becomes "101", so tasks 1 and 3 get 1 and task 2 gets 0.
		String completedTasksBinary = Integer.toBinaryString(completedTasks);
		
		LogHelper.v(TAG, "处方日期: " + walkDate);
		LogHelper.v(TAG, "处方目标总数: " + recipeTasks);
		LogHelper.v(TAG, "处方完成情况: " + completedTasksBinary);
		
		RecipeData recipeData = new RecipeData();
		recipeData.setRecipenumber(recipeName);
		recipeData.setWalkdate(walkDate);
		
		int len = completedTasksBinary.length();
		for (int i = 0; i < recipeTasks; i++) {
			
			int state;
			try
			{
				// toBinaryString has no leading zeros, so past its length charAt gets a negative
				// index and throws StringIndexOutOfBoundsException. The catch gives such tasks
				// state 0: with 5 and four tasks, task 4 reads index -1 and becomes 0.
				state = completedTasksBinary.charAt(len - i -1) - '0';
			}catch(Exception e){
				//二进制位数不足时，剩余的任务认为是未完成
				if( i < recipeTasks){
					state = 0;
				}else{
					//任务失效
					state = 2;
				}
			}
			
			// Only the first eight tasks have setters, and higher indices fall to default. Task
			// fields past recipeTasks are left as RecipeData holds them.
			switch (i) {
			case 0:
				recipeData.setTask1state(state);
				break;
			case 1:
				recipeData.setTask2state(state);
				break;
			case 2:
				recipeData.setTask3state(state);
				break;
			case 3:
				recipeData.setTask4state(state);
				break;
			case 4:
				recipeData.setTask5state(state);
				break;
			case 5:
				recipeData.setTask6state(state);
				break;
			case 6:
				recipeData.setTask7state(state);
				break;
			case 7:
				recipeData.setTask8state(state);
				break;

			default:
				break;
			}
		}
		
		return recipeData;
    }
    
    
    /**
     * 解析从计步器上读取的年、月、日信息，转换为所需的日期格式
     * 输出格式为：20150502
     * @param year
     * @param month
     * @param day
     * @return 
     */
    public static String parseDate(String year, String month, String day){
    	// A one-digit year gets "200", a two-digit year "20", and longer years are kept.
    	// ("15","5","2") gives "20150502", and ("9","12","31") gives "20091231".
    	if(year.length() < 2){
    		year = "200" + year;
    	}else if(year.length() == 2){
    		year = "20" + year;
    	}
    	
    	if(month.length() < 2){
    		month = "0" + month;
    	}
    	if(day.length() < 2){
    		day = "0" + day;
    	}
    	return year + month + day;
    }
    
    /**
     * 依据dayid遍历，获取日数据指令
     * @param index
     * @return
     */
    public static String parseDayid2Daycmd(int index)
    {
    	//拼接指令头
    	String cmd = "105004";
    	
    	// The index wraps modulo 31, so 40 becomes 9 and 31 becomes 0. The two elements from
    	// highAndlowExchange are summed for the checksum and sent as element 0, then element 1.
    	byte[] array = BLEPedoUtil.highAndlowExchange(index%31);
    	int sum = array[0] + array[1];
    	
    	String dayIndexHighHex = BLEPedoUtil.getlow(Integer.toHexString(array[0]));
    	String dayIndexLowHex = BLEPedoUtil.getlow(Integer.toHexString(array[1]));
    	String sumHex = BLEPedoUtil.getlow(Integer.toHexString(sum));
    	// Layout: header, checksum, "00", the two index bytes, and a closing "00". The hour
    	// request below has the same shape with another header.
    	cmd = cmd + sumHex + "00" + dayIndexHighHex + dayIndexLowHex + "00";
    	
    	LogHelper.v(TAG, "day: cmd = " + cmd);
    	
		return cmd;
    }
    
    
    /**
     * 依据hourid遍历，获取小时数据指令
     * @param index
     * @return
     */
    public static String parseHourid2Hourcmd(int index)
    {
    	//拼接指令头
    	String cmd = "105204";
    	
    	// The index wraps modulo 744, so 750 becomes 6. The checksum and byte order work as in the
    	// day request.
    	byte[] array = BLEPedoUtil.highAndlowExchange(index%744);
    	int sum = array[0] + array[1];
    	
    	String sumHex = BLEPedoUtil.getlow(Integer.toHexString(sum));
    	String hourIndexHighHex = BLEPedoUtil.getlow(Integer.toHexString(array[0]));
    	String hourIndexLowHex = BLEPedoUtil.getlow(Integer.toHexString(array[1]));
    	
    	cmd = cmd + sumHex + "00" + hourIndexHighHex + hourIndexLowHex + "00";
    	
    	LogHelper.v(TAG, "hour: cmd = " + cmd);
    	
    	return cmd;
    }
    
    
    /**
     * 解析从计步器上读取的天数据集合， 存放到一个等待发送数据集合里，以供发送至服务器
     * @param dayList   天数据集合
     * @param hourMap   小时数据集合
     * @param device    设备信息集合
     * @return
     */
    public static UploadData parseDataList(List<BlePedoData> dayList, HashMap<String, List<BlePedoData>> hourMap, UserTWDevice device)
    		throws Exception
    {
    	
    	// The step width is used below to turn hourly step counts into distances.
    	int stepWidth = Integer.valueOf(device.getStepwith()); 
    	ArrayList<DayData> dayDatas = new ArrayList<DayData>();
    	ArrayList<HourData> hourDatas = new ArrayList<HourData>();
    	
    	// 存放每天hour0、hour1的数据，用于补到前一天的hour24、hour25
    	HashMap<String,String[]> tmpMap = new HashMap<String, String[]>();
    	
		for (int i = 0; i < dayList.size(); i++)
		{
			BlePedoData pedoDayData = dayList.get(i);
			//天数据
			DayData days = new DayData();
			// Weight, step width and goal come from the device, not from the pedometer record, so
			// every day in the batch carries the device's current settings. The weight text is
			// truncated to an int.
			days.setWeight(Double.valueOf(device.getWeightStr()).intValue());
			days.setStepWidth(device.getStepwith());
			days.setGoalStepNum(Integer.valueOf(device.getAimStepCount()));
			days.setStepNumber(Integer.valueOf(pedoDayData.getStepCount()));
			
			//脂肪消耗为热量消耗除以7
			double fatConsumed = BigDecimalUtils.round(Double.valueOf(pedoDayData.getConsumeCalory()) / 7, 2, 1);
			
			// Calories divided by 7 are passed to BigDecimalUtils.round with 2 and 1. For example,
			// 70.0 calories gives 10.0.
			days.setFatConsumed(fatConsumed);
			days.setWalkDistance(Integer.valueOf(pedoDayData.getTotalDistance()));
			days.setWalkTime(Integer.valueOf(pedoDayData.getStepTime()));
			days.setCalorieConsumed(Double.valueOf(pedoDayData.getConsumeCalory()));
			//运动量再除以10
			double exerciseAmount = BigDecimalUtils.round(Double.valueOf(pedoDayData.getAmountExerc()) / 10, 2, 1);
			// handleDayData already divided the raw value by 10, so this second division yields
			// raw/100: raw 1234 becomes 123.4, then 12.34.
			days.setExerciseAmount(exerciseAmount);
			days.setFaststepnum(Integer.parseInt(pedoDayData.getPerfectStepCount()));
			days.setRemaineffectiveSteps(Integer.parseInt(pedoDayData.getEffectStep()));
			
			//晨三暮四时间规则
			int zhaosanStart = Integer.parseInt(pedoDayData.getZhaoSanStart());
			int zhaosanEnd = Integer.parseInt(pedoDayData.getZhaoSanEnd());
			int musiStart = Integer.parseInt(pedoDayData.getMuSiStart());
			int musiEnd = Integer.parseInt(pedoDayData.getMusiEnd());
			
			// Each period lists every hour from start to end inclusive, then "#" and the target.
			// Start 7, end 9, target 2900 gives "7,8,9#2900;". If end is below start, the loop
			// adds nothing and only "end#target" is written.
			StringBuilder zhaoSanMuSi = new StringBuilder();
			
			// builder的例子为 7,8,9#2900;21,22,23#2800
			for (int ii = zhaosanStart; ii < zhaosanEnd; ii++) {
				zhaoSanMuSi.append(ii + ",");
			}
			zhaoSanMuSi.append(zhaosanEnd + "#" + pedoDayData.getZhaoSanAimStep() + ";");
			
			for (int jj = musiStart; jj < musiEnd; jj++) {
				zhaoSanMuSi.append(jj + ",");
			}
			zhaoSanMuSi.append(musiEnd + "#" + pedoDayData.getMuSiAimStep());
			days.setZmrule(zhaoSanMuSi.toString());
			
			// 当前晨三暮四状态
			// 初始化数据
			int zhaosanStepCount = Integer.parseInt(pedoDayData.getZhaoSanStepCount());
			int zhaosanAimStep = Integer.parseInt(pedoDayData.getZhaoSanAimStep());
			int musiStepCount = Integer.parseInt(pedoDayData.getMuSiStepCount());
			int musiAimStep = Integer.parseInt(pedoDayData.getMuSiAimStep());
			
			// A target of 0 never counts as met, even with zero steps taken. The result is
			// "morning,evening" with each part 0 or 1, such as "1,0".
			String zhaosanMusiState = ""; //记录当前晨三与暮四的两个状态,
			if(zhaosanAimStep > 0 && zhaosanStepCount >= zhaosanAimStep){  
				zhaosanMusiState = "1,";
			}else{
				zhaosanMusiState = "0,";
			}
				
			if(musiAimStep > 0 && musiStepCount >= musiAimStep){
				// += on a String appends the digit 1; it does not add numerically.
				zhaosanMusiState += 1;
			}else{
				zhaosanMusiState += 0;
			}
			
			
			//设置晨三暮四状态
			days.setZmstatus(zhaosanMusiState);
			
			String yearString = pedoDayData.getYear();
			String monthString = pedoDayData.getMonth();
			String dayString = pedoDayData.getDay();
			
			// An empty hour gives the eight-digit key, such as "20150502". hourMap must use the
			// same key form, or the lookup returns null and the day gets no hour entry.
			String walkDate = getWalkDate(yearString, monthString, dayString, "");
			days.setWalkdate(walkDate);
			dayDatas.add(days);
			
			// The cast requires the stored lists to be ArrayList instances. Any other List type
			// throws ClassCastException.
			ArrayList<BlePedoData> hourList = (ArrayList<BlePedoData>) hourMap.get(walkDate);
			LogHelper.d(TAG, "walkDate = " + walkDate + ", hourList.size() = " + (hourList == null
					? "hourList is null" : hourList.size()));
			
			if(null != hourList && hourList.size() > 0)
			{
				// One HourData per day collects all of that date's hour records. tmpStrArr starts
				// as six zero fields, so a missing hour 0 or 1 still hands zeros to the previous
				// day.
				HourData hours = new HourData(device.getDeviceType());
				String[] tmpStrArr = {"0,0,0,0,0,0", "0,0,0,0,0,0"};
				for (int j = 0; j < hourList.size(); j++) 
				{
					BlePedoData pedoHourData = hourList.get(j);//小时数据
					hours.setWalkdate(walkDate);
					
					
					/*
					 * 获取当前hourday的累加值
					 */
					int whichHour = Integer.parseInt(pedoHourData.getHour());
					// The string obtainLasthour returns for this hour is split on commas. Its
					// fields 0, 1, 2 and 4 are added to this record's steps, distance, fast steps
					// and effective steps.
					String lastHour = hours.obtainLasthour(whichHour);
					String[] lastHourArr = lastHour.split(",");
					
					// 加上obtainLasthour取到的值
					int stepNum = Integer.valueOf(pedoHourData.getStepCount()) + Integer.valueOf(lastHourArr[0]);
					int totalDistance = Integer.valueOf(pedoHourData.getTotalDistance()) + Integer.valueOf(lastHourArr[1]);
					int highStepNum = Integer.valueOf(pedoHourData.getPerfectStepCount()) + Integer.valueOf(lastHourArr[2]);
					// Fields 3 and 5 are recomputed rather than accumulated, as count times step
					// width: 50 fast steps at width 70 give 3500.
					int highStepDis = highStepNum * stepWidth;
					int enMotionSteps = Integer.valueOf(pedoHourData.getEffectStep()) + Integer.valueOf(lastHourArr[4]);
					int effectiveSteps = enMotionSteps * stepWidth; 
					
					
					// Field order: steps, distance, fast steps, fast-step distance, effective
					// steps, effective distance.
					String hourEntity = stepNum + "," + totalDistance + "," 
					        + highStepNum + "," + highStepDis + "," + enMotionSteps + "," + effectiveSteps;					        
					// Hours outside 0–23 fall to default and are dropped. Hours 0 and 1 are also
					// kept in tmpStrArr for the move to the previous day.
					switch (whichHour) 
					{
						case 0:
							tmpStrArr[0] = hourEntity;
							hours.setHour0(hourEntity);
							break;
						case 1:
							tmpStrArr[1] = hourEntity;
							hours.setHour1(hourEntity);
							break;
						case 2:
							hours.setHour2(hourEntity);
							break;
						case 3:
							hours.setHour3(hourEntity);
							break;
						case 4:
							hours.setHour4(hourEntity);
							break;
						case 5:
							hours.setHour5(hourEntity);
							break;
						case 6:
							hours.setHour6(hourEntity);
							break;
						case 7:
							hours.setHour7(hourEntity);
							break;
						case 8:
							hours.setHour8(hourEntity);
							break;
						case 9:
							hours.setHour9(hourEntity);
							break;
						case 10:
							hours.setHour10(hourEntity);
							break;
						case 11:
							hours.setHour11(hourEntity);
							break;
						case 12:
							hours.setHour12(hourEntity);
							break;
						case 13:
							hours.setHour13(hourEntity);
							break;
						case 14:
							hours.setHour14(hourEntity);
							break;
						case 15: 
							hours.setHour15(hourEntity);
							break;
						case 16:
							hours.setHour16(hourEntity);
							break;
						case 17:
							hours.setHour17(hourEntity);
							break;
						case 18:
							hours.setHour18(hourEntity);
							break;
						case 19:
							hours.setHour19(hourEntity);
							break;
						case 20:
							hours.setHour20(hourEntity);
							break;
						case 21:
							hours.setHour21(hourEntity);
							break;
						case 22: 
							hours.setHour22(hourEntity);
							break;
						case 23:
							hours.setHour23(hourEntity);
							break;
						default:
							break;
					}
				}
				
				// Only a day that containsItemHourData does not already find gets its hour 0 and 1
				// recorded in tmpMap and is added. Otherwise this day's hour data is discarded.
				if(!BLEPedoUtil.containsItemHourData(hourDatas, hours)){
					
					// 记下当天hour0与hour1的数据，之后存入前一天的hour24与hour25
					tmpMap.put(walkDate, tmpStrArr);
					
					hourDatas.add(hours);
					hourDatas.remove(walkDate);
				}
			}
		}
		
		
		//day0,day1的数据记为前一天的hour24,hour25
		if(hourDatas.size()>0 )
		{
			if(null != tmpMap)
			{
				// tmpMap holds the strings captured in the first loop, so zeroing a day's hour 0
				// and 1 here does not change what that day hands to its predecessor. A day whose
				// next date has no hour data is left without hour24 and hour25 from this method.
				for (int j = 0; j < hourDatas.size(); j++) 
				{
					// The hour 0 and hour 1 values of the next calendar day become this day's
					// hour24 and hour25. The next day's own hour 0 and hour 1 are then cleared,
					// because they were moved to this day.
					String nextDay = BLEPedoUtil.getFutureDay((hourDatas.get(j)).getWalkdate(), "yyyyMMdd", 1);
					
					// The next date is produced in the same yyyyMMdd form as the tmpMap keys.
					String[] strArr = tmpMap.get(nextDay);
					
					if(null != strArr)
					{
						//下一天的hour0与hour1存入hour24与hour25
						hourDatas.get(j).setHour24(strArr[0]);
						hourDatas.get(j).setHour25(strArr[1]);
						//设置下一天的hour0,hour1为0
						for (HourData nextHours : hourDatas)
						{
							// Every entry with that date is cleared, not only the first match.
							if (nextDay.equals(nextHours.getWalkdate()))
							{
								nextHours.setHour0("0,0,0,0,0,0");
								nextHours.setHour1("0,0,0,0,0,0");
							}
						}
					}
				}
			}
		}
		
		// Sorting comes after the shift, so the move matches days by date rather than list
		// position. The final order is whatever compareTo on DayData and HourData defines.
		Collections.sort(dayDatas);
		Collections.sort(hourDatas);
		
		UploadData uploadData = new UploadData();
		uploadData.setListday(dayDatas);
		uploadData.setListhour(hourDatas);
		
		return uploadData;
    }
    
    
    /**
     * 获取walkDate信息
     * @param yearString
     * @param monthString
     * @param dayString
     * @param hourString
     * @return
     */
    public static String getWalkDate(String yearString, String monthString, String dayString, String hourString)
    {
    	// "5" becomes "05", then "2005", and "15" becomes "2015". Month and day are padded to two
    	// digits, and the hour is appended only when not empty: ("15","5","2","7") gives
    	// "2015050207", and an empty hour gives "20150502". hourString must be non-null, or
    	// length() throws.
    	if(yearString.length() < 2){
    		yearString = "0" + yearString;
    	}
		String walkDate = "20" + yearString;
		if(monthString.length() < 2){
			walkDate += "0" + monthString;
		}else{
			walkDate += monthString;
		}
		
		if(dayString.length() < 2){
			walkDate += "0" + dayString ;
		}else{
			walkDate += dayString;
		}
		
		if(!"".equals(hourString))
		{
			if(hourString.length() < 2){
				walkDate += "0" + hourString;
			}else{
				walkDate += hourString;
			}
		}
		
		return walkDate;
    }
    
    
    /**
     * <p>
     * 标题: isSameRecipeByContent
     * <p>
     * 
     * <p>
     * 功能: 处方内容相同判断/区间肯定是按序的，所以比较的时候可以直接比较区间次序
     * <p>
     * 
     * @param rL1Entity
     * @param recipeOnPedo
     * @return true 相同，false 不相同
     * @throws Exception
     */
    public static boolean isSameRecipeByContent(RecipeL1Entity rL1Entity, RecipeOnPedo recipeOnPedo) throws Exception
    {
    	boolean flag = false;
    	// A null entity returns false without touching recipeOnPedo.
    	if(null == rL1Entity)
    	{
    		return false;
    	}
    	LogHelper.i(TAG, "isSameRecipeByContent() rL1Entity = " + rL1Entity.toString());
    	
    	ArrayList<RecipeL2Entity> listtask = rL1Entity.getListtask();
    	
    	// The task list must be non-null. The arrays below have eight slots, so it must hold no
    	// more than eight tasks.
    	int taskCount = listtask.size();
    	
    	// 处方数据准备
    	String[] executedtime = new String[8];
    	String[] minStrength = new String[8];
    	String[] startTime = new String[8];
    	String[] endTime = new String[8];
    	
    	for(int i = 0; i < taskCount; i++)
    	{
    		RecipeL2Entity rL2Entity = listtask.get(i);
    		LogHelper.d(TAG, "isSameRecipeByContent() rL2Entity = " + rL2Entity.toString());
    		
    		// 分钟数转毫秒，并除62.5 精度区别
    		int tmpTime = (int)((Integer.valueOf(rL2Entity.getExecutedtime()) * 60 * 1000) / 62.5f);
    		// This is the same conversion compileRecipe2Cmd uses, so the value lines up with the
    		// device's: 30 minutes is 1,800,000 ms, and divided by 62.5 that gives 28800. The
    		// float division is truncated to int.
    		executedtime[i] = tmpTime + "";
    		minStrength[i] = rL2Entity.getMinstrength() + "";
    		String tmp = rL2Entity.getScopetime();
    		String[] tmpArr = tmp.split(",");
    		// Scope text is "HH:mm,HH:mm", and only the hours are kept. Integer.valueOf strips the
    		// leading zero, so "07:30,09:00" gives "7" and "9", matching the decimal strings from
    		// parseRecipeParams; minutes are ignored.
    		startTime[i] = Integer.valueOf(tmpArr[0].split(":")[0]) + "";
    		endTime[i] = Integer.valueOf(tmpArr[1].split(":")[0]) + "";
    	}
    	
    	String totalTaskCount = recipeOnPedo.getTotalTaskCount();
    	
    	// The device's eight areas are gathered in area order, so index i lines up with task i.
    	String[] areaAimTime = new String[]{recipeOnPedo.getArea1AimTime(), recipeOnPedo.getArea2AimTime(), recipeOnPedo.getArea3AimTime(),
    			recipeOnPedo.getArea4AimTime(), recipeOnPedo.getArea5AimTime(), recipeOnPedo.getArea6AimTime(), recipeOnPedo.getArea7AimTime(),
    			recipeOnPedo.getArea8AimTime()};
    	String[] areaInstensity = new String[]{recipeOnPedo.getArea1Intensity(), recipeOnPedo.getArea2Intensity(), recipeOnPedo.getArea3Intensity(), 
    						recipeOnPedo.getArea4Intensity(), recipeOnPedo.getArea5Intensity(), recipeOnPedo.getArea6Intensity(), 
    						recipeOnPedo.getArea7Intensity(), recipeOnPedo.getArea8Intensity()};
    	String[] areaStartTime = new String[8];
    	String[] areaEndTime = new String[8];
    	areaStartTime[0] = recipeOnPedo.getArea1StartTime();
    	areaEndTime[0] = recipeOnPedo.getArea1EndTime();
    	areaStartTime[1] = recipeOnPedo.getArea2StartTime();
    	areaEndTime[1] = recipeOnPedo.getArea2EndTime();
    	areaStartTime[2] = recipeOnPedo.getArea3StartTime();
    	areaEndTime[2] = recipeOnPedo.getArea3EndTime();
    	areaStartTime[3] = recipeOnPedo.getArea4StartTime();
    	areaEndTime[3] = recipeOnPedo.getArea4EndTime();
    	areaStartTime[4] = recipeOnPedo.getArea5StartTime();
    	areaEndTime[4] = recipeOnPedo.getArea5EndTime();
    	areaStartTime[5] = recipeOnPedo.getArea6StartTime();
    	areaEndTime[5] = recipeOnPedo.getArea6EndTime();
    	areaStartTime[6] = recipeOnPedo.getArea7StartTime();
    	areaEndTime[6] = recipeOnPedo.getArea7EndTime();
    	areaStartTime[7] = recipeOnPedo.getArea8StartTime();
    	areaEndTime[7] = recipeOnPedo.getArea8EndTime();
    	
    	flag = false;
    	// Task counts are compared as decimal text, and a mismatch returns false without checking
    	// any area. Zero tasks against a device count of "0" gives true. Only the first taskCount
    	// areas are compared; the device's remaining areas are not checked.
    	if((taskCount + "").equals(totalTaskCount)){  // 总任务数量相同，继续其他条件的比较
    		flag = true;
        	
        	for(int i = 0; i < taskCount; i++)
        	{
        		if(!executedtime[i].equals(areaAimTime[i]) || !minStrength[i].equals(areaInstensity[i]) || !startTime[i].equals(areaStartTime[i]) 
        				|| !endTime[i].equals(areaEndTime[i])){
        			flag = false;
        		}
        		 
        		// Returns false at the first area whose aim time, strength, start hour or end hour
        		// differs.
        		if(!flag)
        		{
        			return flag;
        		}
        	}
    	}
    	
    	return flag;
    }
    
    
    /**
     * 将recipe对象转成指令
     * @param recipeL1
     * @return
     */
    public static String compileRecipe2Cmd(RecipeL1Entity recipeL1)
    {
    	
    	// Stays empty when the task list is null or empty, and that empty string is what gets
    	// returned.
    	String commond = "";
    	//存放处方转换成的指令的字节数组
    	byte[] cmdBuff = new byte[66];
    	
    	ArrayList<RecipeL2Entity> tasks = recipeL1.getListtask();
		// 如果不为空就进行下面的解处方
		if (null != tasks && 0 != tasks.size()) 
		{
			//任务总数
			int totalTaskCount = tasks.size();
			String intervalTimeStr = recipeL1.getIntervaltime();
			
			//区间间隔时间,默认90
			int intervaltime = 90;
			// A null or empty interval keeps 90. Non-numeric text throws NumberFormatException,
			// which the method does not declare.
			if(null != intervalTimeStr && !"".equals(intervalTimeStr))
			{
				intervaltime= Integer.valueOf(intervalTimeStr);
			}
			
			//处方名称
			int recipeNum =  Integer.valueOf(recipeL1.getRecipenumber());
			LogHelper.d(TAG, "compileRecipe2Cmd() recipeNum = " + recipeNum);
			
			// Recipe numbers above 9999 are capped, so 12000 is sent as 9999.
			if(recipeNum > 9999)
			{
				recipeNum = 9999;
			}
			
			
			// 四段报文头，累加和位置先置0
			cmdBuff[0] = 0x10;  // [0]
			// The buffer is four blocks starting at offsets 0, 17, 34 and 51. Each starts with
			// 0x10, a second byte from 0x5A to 0x5D, a third byte equal to the number of bytes its
			// checksum covers (13, or 11 for the last), a checksum placeholder, and a fifth byte
			// counting down 3, 2, 1, 0.
			cmdBuff[1] = 0x5A;
			cmdBuff[2] = 0x0D;
			cmdBuff[3] = 0;
			cmdBuff[4] = 0x3;
			
			cmdBuff[17] = 0x10;
			cmdBuff[18] = 0x5B;
			cmdBuff[19] = 0x0D;
			cmdBuff[20] = 0;
			cmdBuff[21] = 0x2;
			
			cmdBuff[34] = 0x10;
			cmdBuff[35] = 0x5C;
			cmdBuff[36] = 0x0D;
			cmdBuff[37] = 0;
			cmdBuff[38] = 0x1;
			
			cmdBuff[51] = 0x10;
			cmdBuff[52] = 0x5D;
			cmdBuff[53] = 0x0B;
			cmdBuff[54] = 0;
			cmdBuff[55] = 0x0;
			
			//设置处方id , 和区间无关
			cmdBuff = BLEPedoUtil.highAndlowExchange(5, 6, cmdBuff, recipeNum);
			
			//设置任务总数, 和区间无关
			cmdBuff[62] = (byte) totalTaskCount;

			// Offsets 63 and 64 are fixed at 0x96 and 0, and parseRecipeParams reads 63 back as
			// the rate limit. Offset 62 holds tasks.size() even above eight. The interval at
			// offset 65 keeps only its low 8 bits.
			cmdBuff[63] = (byte) 0x96;
			cmdBuff[64] = (byte) 0x0;

			//设置区间间隔时间
			cmdBuff[65] = (byte) intervaltime;

			

			// 界面传过来的数据大于8个时要丢掉,小于8个时其他的补默认值
			for (int i = 1; i <= 8; i++) 
			{
				// Eight areas are filled on every call. Slots with no task get aim time 0,
				// strength 80 and hours 22 to 23, and tasks past the eighth are not written.
				int aimTime = 0;
				
				int minStreng = 0;
				
				int startHour = 0;
				int endHour = 0;
				
				// 当处方小于8个时的默认值
				String[] scopetime =  new String[]{"22", "23"};
				minStreng = 80;
				
				// 有任务的情况下按界面设置
				if (i <= totalTaskCount) 
				{
					RecipeL2Entity task = recipeL1.getListtask().get(i - 1);
					// 分钟数转毫秒，并除62.5 精度区别
					aimTime = (int) ((Integer.valueOf(task.getExecutedtime()) * 60 * 1000) / 62.5f);
					minStreng = Integer.valueOf(task.getMinstrength());
					scopetime = task.getScopetime().split(",");
				}
				// Only the hour parts of the scope are sent, so "07:30,09:00" yields 7 and 9. Each
				// part must contain a colon-separated hour, or parsing throws.
				startHour = Integer.valueOf(scopetime[0].split(":")[0]);
				endHour = Integer.valueOf(scopetime[1].split(":")[0]);

				// Aim-time pairs fill 7–16 and then 22–27, strengths fill 28–33 and then 39–40,
				// and hours fill 41–50 and then 56–61. The jumps skip the block headers, and
				// parseRecipeParams reads exactly these offsets.
				switch (i) 
				{
					case 1:
						cmdBuff = BLEPedoUtil.highAndlowExchange(7,8,cmdBuff,aimTime);
						cmdBuff[28] = (byte) minStreng;
						cmdBuff[41] = (byte) startHour;
						cmdBuff[42] = (byte) endHour;
						break;
					case 2:
						cmdBuff = BLEPedoUtil.highAndlowExchange(9,10,cmdBuff,aimTime);
						
						
						cmdBuff[29] = (byte) minStreng;
						cmdBuff[43] = (byte) startHour;
						cmdBuff[44] = (byte) endHour;
					
						break;
					case 3:
						cmdBuff = BLEPedoUtil.highAndlowExchange(11,12,cmdBuff,aimTime);
						
						cmdBuff[30] = (byte) minStreng;
						cmdBuff[45] = (byte) startHour;
						cmdBuff[46] = (byte) endHour;
						
						break;
					case 4:

						cmdBuff = BLEPedoUtil.highAndlowExchange(13,14,cmdBuff,aimTime);
						cmdBuff[31] = (byte) minStreng;
						cmdBuff[47] = (byte) startHour;
						cmdBuff[48] = (byte) endHour;
						break;
					case 5:
						cmdBuff = BLEPedoUtil.highAndlowExchange(15,16,cmdBuff,aimTime);
						
						cmdBuff[32] = (byte) minStreng;
						cmdBuff[49] = (byte) startHour;
						cmdBuff[50] = (byte) endHour;
						break;
					case 6:
						cmdBuff = BLEPedoUtil.highAndlowExchange(22,23,cmdBuff,aimTime);
						cmdBuff[33] = (byte) minStreng;
						cmdBuff[56] = (byte) startHour;
						cmdBuff[57] = (byte) endHour;
						break;
					case 7:
						cmdBuff = BLEPedoUtil.highAndlowExchange(24,25,cmdBuff,aimTime);
						
						cmdBuff[39] = (byte) minStreng;
						cmdBuff[58] = (byte) startHour;
						cmdBuff[59] = (byte) endHour;
						break;
						
					case 8:
						cmdBuff = BLEPedoUtil.highAndlowExchange(26,27,cmdBuff,aimTime);
						cmdBuff[40] = (byte) minStreng;
						cmdBuff[60] = (byte) startHour;
						cmdBuff[61] = (byte) endHour;
						break;
					default:
						break;
				}
			}
			
			int sum1 = 0;
			int sum2 = 0;
			int sum3 = 0;
			int sum4 = 0;
			
			// 前三段的累加和
			for (int i = 0; i < 13; i++) 
			{
				// Each checksum covers a block's fifth header byte through its end: 4–16, 21–33,
				// 38–50 and 55–65. Java bytes are signed, so 0x96 adds -106 instead of 150, but
				// the byte cast keeps only the low 8 bits, which match the unsigned sum. For
				// example, 150 + 10 = 160 and -106 + 10 = -96 both store 0xA0.
				int tmp1 = cmdBuff[i + 4];
				sum1 += tmp1;
				int tmp2 = cmdBuff[i + 21];
				sum2 += tmp2;
				int tmp3 = cmdBuff[i + 38];
				sum3 += tmp3;
			}
			
			// 第四段的累加和
			for (int i = 0; i < 11; i++) 
			{
				int tmp4 = cmdBuff[i + 55];
				sum4 += tmp4;
			}
			
			// 设置累加和
			cmdBuff[3] = (byte) sum1;
			cmdBuff[20] = (byte) sum2;
			cmdBuff[37] = (byte) sum3;
			cmdBuff[54] = (byte) sum4;

			// The 66 bytes are rendered by BLEPedoUtil.bytesToHexString, and that string is the
			// command returned.
			commond = BLEPedoUtil.bytesToHexString(cmdBuff);
			
			LogHelper.v(TAG, "处方更换参数指令: " + commond);
		}
		// 任务为空时返回空字符串
		return commond;
    }
}
