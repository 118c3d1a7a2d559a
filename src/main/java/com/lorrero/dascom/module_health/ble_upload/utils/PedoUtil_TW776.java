/*
 * Converts between the TW776 pedometer's byte frames and the app's entities, in both directions.
 * Inbound, parseDayData, parseHourData and parseRecipeData cut a raw buffer into fixed-size
 * records. handleDayData, handleHourData and handleRecipeData each decode one record, supplied as
 * an int array. parseDataList then folds the decoded day and hour devices into an UploadData.
 * Outbound, the command builders render payload values as a hex string, with a command prefix and
 * a checksum formed by summing those values; all methods are static and share no mutable state
 * beyond the logger.
 */
package com.lorrero.dascom.module_health.ble_upload.utils;

import android.text.TextUtils;

import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.HourData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL1Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.ble_upload.logic.entity.RecipeOnPedo;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Calls helpers it does not declare (byte2Int, getLow, highAndLowExchange, highMediumLowExchange,
 * getWalkDate, containsItemHourData, bytesToHexString), which it inherits. Every multi-byte value
 * it reads is assembled high byte first.
 */
public class PedoUtil_TW776 extends PedoUtil {

	private static final String TAG = "PedoUtil_TW776  ";
	private static final Logger mlog = Logger.getLogger(PedoUtil_TW776.class);

	/**
	 * 解析返回的配置信息
	 * 本协议规范的设备：TW776
	 * @param data
	 * @param pedometer  写入解析结果的设备对象
	 * @return
	 */
	public static PedometerDevice parseConfigParams(byte[] data,PedometerDevice pedometer) {


		// Offsets 0 to 4 are not read and fields start at offset 5, so the converted array needs
		// at least 20 entries. Results are written into the caller's pedometer, and that same
		// object is returned.
		int[] datas = byte2Int(data);
		int weight = datas[5];
		int stepWidth = datas[6];
		// The goal arrives in thousands, so a byte of 8 becomes 8000 steps;
		// getConfigParamsChangeCmd divides by 1000 on the way back.
		int aimStep = datas[7] * 1000;
		int sensitivity = datas[8];
		int recipeSwitch = datas[9];
		int zhaosanStartTime = datas[10];
		int zhaosanEndTime = datas[11];
		// Three bytes, high first: 0x00, 0x05, 0x40 gives 0*65536 + 5*256 + 64 = 1344 steps.
		int zhaosanAim = datas[12] * 65536 + datas[13] * 256 + datas[14];
		int musiStartTime = datas[15];
		int musiEndTime = datas[16];
		int musiAim = datas[17] * 65536 + datas[18] * 256 + datas[19];

		pedometer.setWeight(weight);
		pedometer.setStepWidth(stepWidth);
		pedometer.setGoalStepNum(aimStep);
		pedometer.setSensitivity(sensitivity);
		pedometer.setRecipeSwitch(recipeSwitch);
		pedometer.setMorningBegin(zhaosanStartTime);
		pedometer.setMorningEnd(zhaosanEndTime);
		pedometer.setMorningGoalStepNum(zhaosanAim);
		pedometer.setEveningBegin(musiStartTime);
		pedometer.setEveningEnd(musiEndTime);
		pedometer.setEveningGoalStepNum(musiAim);
		mlog.info(TAG + "weight = " + weight + ", stepWidth = " + stepWidth + ", aimStep = " + aimStep + ", recipeSwitch = " + recipeSwitch +
				", zhaosanStartTime = " + zhaosanStartTime + ", zhaosanEndTime = " + zhaosanEndTime + ", zhaosanAim = " + zhaosanAim
				+ ", musiStartTime = " + musiStartTime + ", musiEndTime = " + musiEndTime + ", musiAim = " + musiAim);
		return pedometer;
	}

	/**
	 * 获取解析后的处方信息
	 * 本协议规范的设备：TW776
	 * @param data
	 * @return
	 */
	public static RecipeOnPedo parseRecipeParams(byte[] data) {
		// Offsets 17–21, 34–38 and 51–55 are skipped, and these are the positions
		// compileRecipe2Cmd fills with frame headers. Every field offset read here matches where
		// that method writes the field, so the array must hold at least 64 entries.
		int[] datas = byte2Int(data);

		int recipeName = datas[5] * 256 + datas[6];
		int area1AimTime = datas[7] * 256 + datas[8];
		int area2AimTime = datas[9] * 256 + datas[10];
		int area3AimTime = datas[11] * 256 + datas[12];
		int area4AimTime = datas[13] * 256 + datas[14];
		int area5AimTime = datas[15] * 256 + datas[16];
		int area6AimTime = datas[22] * 256 + datas[23];
		int area7AimTime = datas[24] * 256 + datas[25];
		int area8AimTime = datas[26] * 256 + datas[27];
		int area1Intensity = datas[28];
		int area2Intensity = datas[29];
		int area3Intensity = datas[30];
		int area4Intensity = datas[31];
		int area5Intensity = datas[32];
		int area6Intensity = datas[33];
		int area7Intensity = datas[39];
		int area8Intensity = datas[40];
		int area1StartTime = datas[41];
		int area1EndTime = datas[42];
		int area2StartTime = datas[43];
		int area2EndTime = datas[44];
		int area3StartTime = datas[45];
		int area3EndTime = datas[46];
		int area4StartTime = datas[47];
		int area4EndTime = datas[48];
		int area5StartTime = datas[49];
		int area5EndTime = datas[50];
		int area6StartTime = datas[56];
		int area6EndTime = datas[57];
		int area7StartTime = datas[58];
		int area7EndTime = datas[59];
		int area8StartTime = datas[60];
		int area8EndTime = datas[61];
		int totalTaskCount = datas[62];
		int maxRateLimite = datas[63];

		// Every decoded number is stored as its decimal string, e.g. an intensity of 120 becomes
		// "120".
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
		recipe.setTotalTaskCount(totalTaskCount + "");
		recipe.setMaxRateLimite(maxRateLimite + "");

		mlog.info(TAG + "recipe = " + recipe);
		return recipe;
	}

	/**
	 * 返回dascom修改的单个成员参数
	 * 本协议规范的设备：TW776
	 * @param data  修改参数之前的配置信息，本方法中解析了得到的恢复到出厂设置的参数
	 * @return
	 */
	public static String getDascomModifyCmd(byte[] data) {
		// With null data only the bare prefix "103A0E" is returned, with no checksum or payload.
		String cmd = "103A0E";
		if(data != null) {
			int [] datas = byte2Int(data);

			// The mode value is fixed at 1 rather than read from data. The other fields come from
			// offsets 6 to 16, so data must yield at least 17 entries.
			String moshi = getLow(Integer.toHexString(1));
			String recoveryAimStep = getLow(Integer.toHexString(datas[6]));
			String recoverySensitivity = getLow(Integer.toHexString(datas[7]));
			String recoveryRecipeSwitch = getLow(Integer.toHexString(datas[8]));
			String zhaosanStartTime = getLow(Integer.toHexString(datas[9]));
			String zhaosanEndTime = getLow(Integer.toHexString(datas[10]));
			String zhaosanAim1 = getLow(Integer.toHexString(datas[11]));
			String zhaosanAim2 = getLow(Integer.toHexString(datas[12]));
			String zhaosanAim3 = getLow(Integer.toHexString(datas[13]));
			String musiStartTime = getLow(Integer.toHexString(datas[14]));
			String musiEndTime = getLow(Integer.toHexString(datas[15]));
			String musiAim1 = getLow(Integer.toHexString(datas[16]));

			// The checksum starts at 1 to cover the fixed mode value, then adds offsets 6 to 16,
			// so it equals the sum of the twelve values after the first "00". For example, mode 1
			// plus eleven values totalling 100 gives 101 before getLow.
			int jiaoyan = 1;
			for (int i = 0; i < datas.length; i++) {
				if(i >= 6 && i <= 16) {
					jiaoyan += datas[i];
				}
			}
			String jiaoyanStr = getLow(Integer.toHexString(jiaoyan));

			// Layout: prefix, checksum, "00", mode, the eleven fields in offset order, then a
			// trailing "00" that the checksum does not include.
			cmd = "103A0E" + jiaoyanStr + "00" + moshi + recoveryAimStep + recoverySensitivity + recoveryRecipeSwitch + zhaosanStartTime + zhaosanEndTime
					+ zhaosanAim1 + zhaosanAim2 + zhaosanAim3 + musiStartTime + musiEndTime + musiAim1 + "00" ;
		}
		return cmd;
	}


	/**
	 * 更新计步器参数命令
	 * 本协议规范的设备：TW776
	 * @param  configParams dascom获取到的参数
	 * @param  newParams    新的参数
	 * @return	返回给计步器修改配置参数的命令
	 */
	public static String getConfigParamsChangeCmd(R_BindQuer configParams,R_PedDataSync newParams,PedometerDevice device) {
		// The payload follows the order parseConfigParams reads at offsets 5 to 19: weight, step
		// width, goal in thousands, sensitivity, recipe switch, morning start and end, three
		// morning-goal bytes, evening start and end, three evening-goal bytes. Weight, width and
		// goal come from configParams, sensitivity and switch from device, and both time windows
		// from newParams.
		int weight = (int) configParams.getWeight();
		int stepWidth = configParams.getStepwith();
		// Integer division drops the remainder: a goal of 8500 is sent as 8 and reads back as
		// 8000.
		int aimStep = configParams.getGoalStepNum() / 1000;;
		int sensitivity =  Integer.valueOf(device.getSensitivity());
		int recipeSwitch = 0;
		// A device switch value of 1 is sent as 170 (0xAA); any other value, including 0, is sent
		// as 85 (0x55).
		if( 1 == device.getRecipeSwitch()) {
			recipeSwitch = 170;
		}else{
			recipeSwitch = 85;
		}
		int zhaosanStartTime = Integer.valueOf(newParams.getMorningBegin());
		int zhaosanEndTime = Integer.valueOf(newParams.getMorningEnd());
		int zhaosanAim = Integer.valueOf(newParams.getMorningStepNum());
		int musiStartTime = Integer.valueOf(newParams.getEveningBegin());
		int musiEndTime = Integer.valueOf(newParams.getEveningEnd());
		int musiAim = Integer.valueOf(newParams.getEveningStepNum());
		// Evening end hours of 24 or more are sent as 23; the morning end is not clamped.
		if(musiEndTime >= 24) {
			musiEndTime = 23;
		}
		// Each goal is split into three bytes, indexed 0 to 2, which are both summed into the
		// checksum and emitted in that order.
		byte[] zhaosanAims = highMediumLowExchange(zhaosanAim);
		byte[] musiAims = highMediumLowExchange(musiAim);

		// The checksum adds all fifteen payload values in emission order and goes through getLow.
		// It is then placed between the prefix "103210" and "00".
		int jiaoyan = weight + stepWidth + aimStep + sensitivity + recipeSwitch + zhaosanStartTime + zhaosanEndTime + zhaosanAims[0] + zhaosanAims[1] +zhaosanAims[2]
			+musiStartTime + musiEndTime + musiAims[0] + musiAims[1] +musiAims[2] ;
		String jiaoyanStr = getLow(Integer.toHexString(jiaoyan));
		String weightStr = getLow(Integer.toHexString(weight));
		String stepWidthStr = getLow(Integer.toHexString(stepWidth));
		String aimStepStr = getLow(Integer.toHexString(aimStep));
		String sensitivityStr = getLow(Integer.toHexString(sensitivity));
		String recipeSwitchStr = getLow(Integer.toHexString(recipeSwitch));
		String zhaosanStartTimeStr = getLow(Integer.toHexString(zhaosanStartTime));
		String zhaosanEndTimeStr = getLow(Integer.toHexString(zhaosanEndTime));
		String zhaosanAimStr1 = getLow(Integer.toHexString(zhaosanAims[0]));
		String zhaosanAimStr2 = getLow(Integer.toHexString(zhaosanAims[1]));
		String zhaosanAimStr3 = getLow(Integer.toHexString(zhaosanAims[2]));
		String musiStartTimeStr = getLow(Integer.toHexString(musiStartTime));
		String musiEndTimeStr = getLow(Integer.toHexString(musiEndTime));
		String musiAimStr1 = getLow(Integer.toHexString(musiAims[0]));
		String musiAimStr2 = getLow(Integer.toHexString(musiAims[1]));
		String musiAimStr3 = getLow(Integer.toHexString(musiAims[2]));

		return 	"103210" + jiaoyanStr + "00" + weightStr + stepWidthStr + aimStepStr + sensitivityStr + recipeSwitchStr +
				zhaosanStartTimeStr + zhaosanEndTimeStr + zhaosanAimStr1 + zhaosanAimStr2 + zhaosanAimStr3 + musiStartTimeStr +
				musiEndTimeStr + musiAimStr1 + musiAimStr2 + musiAimStr3;
	}


	/**
	 * 组成dayid识别码
	 * 本协议规范的设备：TW776
	 * @param dayid
	 * @return
	 */
	public static String parseDayid2Daycmd(int dayid) {
		// dayid is reduced modulo 31 first, so 40 and 9 produce the same command; a negative dayid
		// keeps its sign under Java's %. The two split bytes are summed into the checksum and
		// emitted after "105004", the checksum and "00", followed by a trailing "00".
		byte[] dayids = highAndLowExchange(dayid % 31);

		int modulusid = dayids[0] + dayids[1];
		String start = getLow(Integer.toHexString(dayids[0]));
		String end = getLow(Integer.toHexString(dayids[1]));
		return "105004" + getLow(Integer.toHexString(modulusid)) + "00" + start + end + "00";
	}

	/**
	 * 组成hourid识别码
	 * 本协议规范的设备：TW776
	 * @return
	 */
	public static String parseHourid2Hourcmd(int hourid) {
		// Hour ids wrap at 744 (31 × 24), so 750 addresses the same slot as 6. The frame is
		// otherwise built like parseDayid2Daycmd, with prefix "105204".
		byte[] hourids = highAndLowExchange(hourid % 744);

		int modulusid = hourids[0] + hourids[1];
		String start = getLow(Integer.toHexString(hourids[0]));
		String end = getLow(Integer.toHexString(hourids[1]));
		return "105204" + getLow(Integer.toHexString(modulusid))+ "00" + start + end + "00";
	}


	/**
	 * 解析接收到的天数据，将数据按照对应的天数复制添加得到集合
	 * 本协议规范的设备：TW776
	 * @param data
	 * @return
	 */
	public static List<byte[]> parseDayData(byte[] data) {
		List<byte[]> list = new ArrayList<byte[]>();
		// Integer division drops a trailing partial record: 120 bytes give two 57-byte records and
		// the last 6 bytes are ignored, and fewer than 57 bytes give an empty list.
		int num = data.length/57 ;//每一天的数据长度相同
		for (int j = 0; j < num; j++) {
			byte[] bs1 = new byte[57];
			// i % 57 maps the absolute position back to 0–56, so record j copies data[57*j]
			// through data[57*j + 56].
			for (int i = j * 57; i < 57 * (j+1); i++) {
				bs1[i % 57] = data[i];
			}
			list.add(bs1);
		}
		return list;
	}


	/**
	 * 辅助解析天数据的方法，将集合中的数据封装为PedometerDevice对象
	 * 本协议规范的设备：TW776
	 * @param datas
	 * @return
	 */
	public static PedometerDevice handleDayData(int[] datas) {
		// Fields span offsets 5 to 56 but skip 19–23 and 38–42, so the record reads as three
		// 19-byte stretches whose first five bytes are not decoded. The values go onto a new
		// PedometerDevice, several of them as strings.
		int packageId = datas[5] * 256 + datas[6];
		int year = datas[7];
		int month = datas[8];
		int day = datas[9];
		int stepCount = datas[10] * 65536 + datas[11] * 256 + datas[12];
		int totalDistance = datas[13] * 65536 + datas[14] * 256 + datas[15];
		int stepTime = datas[16] * 256 + datas[17];
		// The calorie value straddles the gap: its high byte is offset 18 and its low two bytes
		// are 24 and 25. For example, 0, 0x04, 0xD2 gives 1234, stored as 123.4.
		double consumeCalory = (double) (datas[18] * 65536 + datas[24] * 256 + datas[25]) / 10; //TW776千卡分辨率为0.1，返回数值除以10
		double amountExerc = (double) (datas[26] * 256 + datas[27]) / 10; //TW776消耗脂肪分辨率为0.1，返回数值除以10
		int perfectStepCount = datas[28] * 65536 + datas[29] * 256 + datas[30];
		int effectStep = datas[31] * 65536 + datas[32] * 256 + datas[33];

		// The morning goal also straddles a gap: its high bytes are at 36 and 37 and its low byte
		// at 43.
		int zhaosanAim = datas[36]* 65536 + datas[37] * 256 + datas[43];
		int zhaosanStartTime = datas[44];
		int zhaosanEndTime = datas[45];
		int zhaosanStepCount = datas[46] * 65536 + datas[47] * 256 + datas[48];
		int musiAim = datas[49] * 65536 + datas[50] * 256 + datas[51];
		int musiStartTime = datas[52];
		int musiEndTime = datas[53];
		int musiStepCount = datas[54] * 65536 + datas[55] * 256 +datas[56];

		PedometerDevice pedoDev = new PedometerDevice();
		pedoDev.setPackageId(packageId);
		// 100 is passed as the hour argument, whereas handleHourData passes the record's own hour.
		String walkDate = getWalkDate(year, month, day, 100);
		pedoDev.setWalkDate(walkDate);
		pedoDev.setStepCount(stepCount);
		pedoDev.setTotalDistance(totalDistance + "");
		pedoDev.setStepTime(stepTime + "");
		pedoDev.setConsumeCalory(consumeCalory + "");
		pedoDev.setAmountExerc(amountExerc + "");
		pedoDev.setPerfectStepCount(perfectStepCount + "");
		pedoDev.setEffectStep(effectStep + "");
		pedoDev.setMorningGoalStepNum(zhaosanAim);
		pedoDev.setMorningBegin(zhaosanStartTime);
		pedoDev.setMorningEnd(zhaosanEndTime);
		pedoDev.setMorningStepNum(zhaosanStepCount);
		pedoDev.setEveningGoalStepNum(musiAim);
		pedoDev.setEveningBegin(musiStartTime);
		pedoDev.setEveningEnd(musiEndTime);
		pedoDev.setEveningStepNum(musiStepCount);
		mlog.info(TAG + "天数据 walkDate = " + walkDate + ", packageId = " + packageId  + ", stepCount = " + stepCount
				+ ", zhaosanAim = " + zhaosanAim + ", zhaosanStartTime = " + zhaosanStartTime + ", zhaosanEndTime = " + zhaosanEndTime
				+ ", zhaosanStepCount = " + zhaosanStepCount + ", musiAim = " + musiAim + ", musiStartTime = " + musiStartTime
				+ ", musiEndTime = " + musiEndTime + ", musiStepCount = " + musiStepCount);
		return pedoDev;
	}

	/**
	 * 解析接收到的小时数据，将数据按照对应的小时数复制添加得到集合
	 * 本协议规范的设备：TW776
	 * @param data
	 * @return
	 */
	public static List<byte[]> parseHourData(byte[] data) {
		List<byte[]> list = new ArrayList<byte[]>();
		// Same slicing as parseDayData with 20-byte records; e.g. 45 bytes yield two records.
		int num = data.length/20 ;//每小时的数据长度相同
		for (int j = 0; j < num; j++) {
			byte[] bs1 = new byte[20];
			for (int i = j * 20; i < 20 * (j+1); i++) {
				bs1[i % 20] = data[i];
			}
			list.add(bs1);
		}
		return list;
	}

	/**
	 * 辅助解析小时数据的方法，将集合中的数据封装为PedometerDevice对象
	 * 本协议规范的设备：TW776
	 * @param datas
	 * @return
	 */
	public static PedometerDevice handleHourData(int[] datas) {
		// Reads offsets 5 to 19, so one 20-byte record from parseHourData fills it exactly.
		int packageId = datas[5] * 256 + datas[6];
		int year = datas[7];
		int month = datas[8];
		int day = datas[9];
		int hour = datas[10];
		int stepCount = datas[11] * 256 + datas[12];
		int perfectStepCount = datas[13] * 256 + datas[14];
		int effectStep = datas[15] * 256 + datas[16];
		int totalDistance = datas[17] * 65536 + datas[18] * 256 + datas[19];
		// Hours 0 and 1 become 24 and 25, so stored hours run from 2 to 25, the range
		// parseDataList's hour switch accepts. For example, a record for hour 1 is filed as hour
		// 25.
		if(hour == 0)
			hour = 24;
		else if(hour == 1)
			hour = 25;

		PedometerDevice pedoDev = new PedometerDevice();
		pedoDev.setPackageId(packageId);
		pedoDev.setStepCount(stepCount);
		pedoDev.setPerfectStepCount(perfectStepCount + "");
		pedoDev.setEffectStep(effectStep + "");
		pedoDev.setTotalDistance(totalDistance + "");

		// getWalkDate receives the remapped hour, so 24 and 25 are passed on as such.
		String walkDate = getWalkDate(year, month, day, hour);
		pedoDev.setWalkDate(walkDate);
		pedoDev.setWalkHour(hour);
		mlog.info(TAG + "小时数据 walkDate = " + walkDate + ", walkHour = " + pedoDev.getWalkHour() + ", stepCount = "
				+ stepCount + ", packageId = " + packageId);
		return pedoDev;
	}


	/**
	 * 解析接收到的处方下发数据，将数据按照对应的处方数复制添加得到集合
	 * 本协议规范的设备：TW776
	 * @param data
	 * @return
	 */
	public static List<byte[]> parseRecipeData(byte[] data) {
		List<byte[]> list = new ArrayList<byte[]>();
		// Same slicing as parseDayData with 70-byte records.
		int num = data.length/70 ;//每个处方的数据长度相同
		for (int j = 0; j < num; j++) {
			byte[] bs1 = new byte[70];
			for (int i = j * 70; i < 70 * (j+1); i++) {
				bs1[i % 70] = data[i];
			}
			list.add(bs1);
		}
		return list;
	}

	/**
	 * 辅助解析处方下发数据的方法，将集合中的数据封装为RecipeData对象
	 * 本协议规范的设备：TW776
	 * @param datas
	 * @return
	 */
	public static RecipeData  handleRecipeData(int[] datas) {
		// Only offsets 7 to 13 are decoded: recipe number at 7–8, a completion bit mask at 9, the
		// date at 10–12 and the task count at 13.
		int year = datas[10];
		int month = datas[11];
		int day = datas[12];
		int recipeName = datas[7] * 256 + datas[8];
		int totalTaskCount = datas[13];
		int completedTasks = datas[9];
		String walkDate = getWalkDate(year, month, day, 100);
		// The mask is read through its binary string, least significant bit first, so bit i gives
		// the state of task i+1.
		String five = Integer.toBinaryString(completedTasks);

		RecipeData recipeData = new RecipeData();
		recipeData.setRecipenumber(recipeName);
		recipeData.setWalkdate(walkDate);
		mlog.info(TAG + "处方发数据 walkDate = " + walkDate + ", recipeName = " + recipeName + ", completedTasks = " + completedTasks);

		// Example: mask 5 gives "101". With 4 tasks, task 1 reads index 2 ('1'), task 2 index 1
		// ('0'), task 3 index 0 ('1'), and task 4 index -1, which throws.
		int length = five.length();
		for (int i = 0; i < totalTaskCount; i++) {
			int charAt= '0';
			int index = length - i - 1;
			try {
				charAt = five.charAt(index) - '0';
			} catch (Exception e) {
				if (i < totalTaskCount) {
					charAt = 0;//0 代表已完成;1 代表未完成;2代表中断
				}else {
					charAt= 2;
				}
			}
			// Only tasks 1 to 8 have setters: states computed for later tasks are discarded, and
			// tasks the loop never reaches keep RecipeData's initial values.
			switch (i) {
			case 0:
				recipeData.setTask1state(charAt);
				break;
			case 1:
				recipeData.setTask2state(charAt);
				break;
			case 2:
				recipeData.setTask3state(charAt);
				break;
			case 3:
				recipeData.setTask4state(charAt);
				break;

			case 4:
				recipeData.setTask5state(charAt);
				break;

			case 5:
				recipeData.setTask6state(charAt);
				break;

			case 6:
				recipeData.setTask7state(charAt);
				break;
			case 7:
				recipeData.setTask8state(charAt);
				break;
			}
		}
		return recipeData;
	}


	/**
	 * 解析接收到的数据List<PedometerDevices>，并返回原始数据上传服务器UploadData对象
	 * 本协议规范的设备：TW776
	 * @param devices 完整的天的数据，其中包含了该范围所有天的数据
	 * @param src	所有的天数据包括小时数据
	 * @param config	上次配置的参数，例如步宽，目标步数
	 * @return  推上服务器的对象
	 * @throws Exception
	 */
	public static UploadData parseDataList(List<PedometerDevice> devices, HashMap<String, List<PedometerDevice>> src, PedometerDevice config) throws Exception {
		// Each day device becomes one DayData whose weight, step width and goal come from config,
		// not from the day. Each walkDate that src maps to a non-empty list also yields one
		// HourData. Numbers held as strings in the devices are parsed here, so a non-numeric value
		// throws NumberFormatException out of this method.
		int stepWidth = config.getStepWidth();
		ArrayList<DayData> listday = new ArrayList<DayData>();
		ArrayList<HourData> listhour = new ArrayList<HourData>();
		for (int i = 0; i < devices.size(); i++) {
			PedometerDevice pedometerDevice = devices.get(i);
			DayData dayData = new DayData();
			dayData.setWeight((int)config.getWeight());
			dayData.setStepWidth(config.getStepWidth());
			dayData.setGoalStepNum(config.getGoalStepNum());
			dayData.setStepNumber(pedometerDevice.getStepCount());
			// Fat in grams is calories divided by 7, e.g. 123.4 kcal gives 17.628…, which is then
			// passed to BigDecimalUtil.round with arguments 2 and 1.
			dayData.setFatConsumed(BigDecimalUtil.round(Double.valueOf(pedometerDevice.getConsumeCalory())/7, 2, 1));	//千卡转成克数
			dayData.setWalkDistance(Integer.valueOf(pedometerDevice.getTotalDistance()));
			dayData.setWalkTime(Integer.valueOf(pedometerDevice.getStepTime()));
			dayData.setCalorieConsumed(Double.valueOf(pedometerDevice.getConsumeCalory()));
			dayData.setExerciseAmount(BigDecimalUtil.round(Double.valueOf(pedometerDevice.getAmountExerc()), 2, 1));	//消耗脂肪分辨率为0.1，已在handleDayData中换算
			dayData.setFaststepnum(Integer.parseInt(pedometerDevice.getPerfectStepCount()));
			dayData.setRemaineffectiveSteps(Integer.parseInt(pedometerDevice.getEffectStep()));
			StringBuilder sb = new StringBuilder();
			int zhaosanStart = pedometerDevice.getMorningBegin();
			int zhaosanEnd = pedometerDevice.getMorningEnd();
			int musiStart = pedometerDevice.getEveningBegin();
			int musiEnd = pedometerDevice.getEveningEnd();
			// Lists every hour from begin to end, then the goal: begin 6, end 8, goal 1344 gives
			// "6,7,8#1344;". When begin is not below end, only the end hour is written, e.g.
			// "9#1344;".
			for(;zhaosanStart<zhaosanEnd;zhaosanStart++)
				sb.append(zhaosanStart+",");
			sb.append(zhaosanEnd+"#"+pedometerDevice.getMorningGoalStepNum()+";");
			for(;musiStart<musiEnd;musiStart++)
				sb.append(musiStart+",");
			sb.append(musiEnd+"#"+pedometerDevice.getEveningGoalStepNum());
			dayData.setZmrule(sb.toString());  //日期"2,5#1344;3#1344;来判断早中晚模式，中间的;前面是早上起始时间，后面是晚上
			int zmstatus1 = pedometerDevice.getMorningStepNum();
			int goalStep1 = pedometerDevice.getMorningGoalStepNum();
			int zmstatus2 = pedometerDevice.getEveningStepNum();
			int goalStep2 = pedometerDevice.getEveningGoalStepNum();
			StringBuilder sb1 = new StringBuilder();
			// A half-day scores "1" only when its goal is positive and met, so a goal of 0 always
			// gives "0". For example, morning 1500 of 1344 and evening 800 of 1344 give "1,0".
			if (goalStep1 > 0 && zmstatus1>=goalStep1) {
				sb1.append("1,");
			}else {
				sb1.append("0,");
			}
			if (goalStep2 > 0 && zmstatus2>=goalStep2) {
				sb1.append("1");
			}else {
				sb1.append("0");
			}
			dayData.setZmstatus(sb1.toString());

			String walkDate = pedometerDevice.getWalkDate();
			dayData.setWalkdate(walkDate);
			listday.add(dayData);

			// src must be keyed by exactly the walkDate string the day device carries. Each value
			// must be an ArrayList, otherwise this cast throws ClassCastException.
			ArrayList<PedometerDevice> devices2 = (ArrayList<PedometerDevice>) src.get(walkDate);
			if (devices2 != null && devices2.size() > 0) {
				// One HourData collects every hour of this day; config.getDeviceMode() is passed
				// to its constructor.
				HourData hd = new HourData(config.getDeviceMode());// 传本地存储的设备厂家
				for (int j = 0; j < devices2.size(); j++) {
					PedometerDevice hourDev = devices2.get(j);
					hd.setWalkdate(walkDate);
					int walkHour = hourDev.getWalkHour();
					// Each hour's figures are the device's own values plus fields 0, 1, 2 and 4 of
					// the comma-separated string obtainLasthour returns for that hour.
					String obtainlasthour = hd.obtainLasthour(walkHour); //数组的顺序，分别是步数，距离，完美步数，消耗的脂肪，有效步数，消耗的卡路里
					String[] split = obtainlasthour.split(",");
					int hourSteps = Integer.valueOf(hourDev.getStepCount()) + Integer.valueOf(split[0]);
					int routedistance= Integer.valueOf(hourDev.getTotalDistance()) + Integer.valueOf(split[1]);
					int completesteps = Integer.valueOf(hourDev.getPerfectStepCount()) + Integer.valueOf(split[2]);
					// Perfect and effective steps are also multiplied by the configured step
					// width, e.g. 100 steps at width 70 give 7000. The resulting hourinfo is
					// steps, distance, perfect steps, perfect × width, effective steps, effective
					// × width.
					int completesteps2 = completesteps * stepWidth ;
					int remaineffectiveSteps= Integer.valueOf(hourDev.getEffectStep()) + Integer.valueOf(split[4]);
					int remaineffectiveSteps2= remaineffectiveSteps * stepWidth;
					String hourinfo = hourSteps+","+routedistance+","+completesteps+","+completesteps2+","+remaineffectiveSteps+","+remaineffectiveSteps2;
					// Hours outside 2 to 25 match no case and are dropped; handleHourData's
					// remapping keeps hours 0 and 1 inside that range.
					switch (walkHour) {
					case 2:
						hd.setHour2(hourinfo);
						break;
					case 3:
						hd.setHour3(hourinfo);
						break;
					case 4:
						hd.setHour4(hourinfo);
						break;
					case 5:
						hd.setHour5(hourinfo);
						break;
					case 6:
						hd.setHour6(hourinfo);
						break;
					case 7:
						hd.setHour7(hourinfo);
						break;
					case 8:
						hd.setHour8(hourinfo);
						break;
					case 9:
						hd.setHour9(hourinfo);
						break;
					case 10:
						hd.setHour10(hourinfo);
						break;
					case 11:
						hd.setHour11(hourinfo);
						break;
					case 12:
						hd.setHour12(hourinfo);
						break;
					case 13:
						hd.setHour13(hourinfo);
						break;
					case 14:
						hd.setHour14(hourinfo);
						break;
					case 15:
						hd.setHour15(hourinfo);
						break;
					case 16:
						hd.setHour16(hourinfo);
						break;
					case 17:
						hd.setHour17(hourinfo);
						break;
					case 18:
						hd.setHour18(hourinfo);
						break;
					case 19:
						hd.setHour19(hourinfo);
						break;
					case 20:
						hd.setHour20(hourinfo);
						break;
					case 21:
						hd.setHour21(hourinfo);
						break;
					case 22:
						hd.setHour22(hourinfo);
						break;
					case 23:
						hd.setHour23(hourinfo);
						break;
					case 24:
						hd.setHour24(hourinfo);
						break;
					case 25:
						hd.setHour25(hourinfo);
						break;
					}
				}
				// hd is added only when containsItemHourData finds no match for it in listhour.
				if (!containsItemHourData(listhour, hd)) { //包含情况，不重复添加进去。
					listhour.add(hd);
					listhour.remove(walkDate);
				}
			}
		}
		// Both lists are ordered by their element types' compareTo before being packed into the
		// UploadData.
		Collections.sort(listday);
		Collections.sort(listhour);
		UploadData raw = new UploadData();
		raw.setListday(listday);
		raw.setListhour(listhour);
		return raw;
	}


	/**
	 * 从后台取得的处方解析并得到计步器接收的数据格式
	 * @param recipe	
	 * 本协议规范的设备：TW776
	 * @return 派发处方信息 格式很重要
	 */
	public static String compileRecipe2Cmd(RecipeL1Entity recipe) {
		byte [] params =new byte[66];
		ArrayList<RecipeL2Entity> prescriptiontasks = recipe.getListtask();
		// A null or empty task list yields "" and no frames.
		if(prescriptiontasks == null || prescriptiontasks.size() ==0){
			return "";
		}
		int numberOfTask = prescriptiontasks.size(); 		//取到处方中任务数
		int intervaltimie;		//运动任务间隔时间
		String intervaltime = recipe.getIntervaltime(); //处方中任务间隔休息时间
		// A missing or empty interval defaults to 90; a non-numeric one throws
		// NumberFormatException.
		if(intervaltime == null || "".equals(intervaltime)){
			intervaltimie = 90;
		}else{
			intervaltimie= Integer.valueOf(intervaltime); //转10进制
		}

		int prescrpNo ;	//取到处方的编号
		
		int prescrp = Integer.valueOf(recipe.getRecipenumber());	//10进制
		mlog.info(TAG + "compileRecipe2Cmd() recipeNum = " + prescrp);
		// Numbers above 9999 are capped, e.g. 12345 is sent as 9999.
		if(prescrp <= 9999){ //不能超过4位
			prescrpNo=prescrp;
		}else{
			prescrpNo=9999;	//超过时就等于9999，否则会漏掉多余的位数。
		}
		int maxRateLimite=150;
		String sxt=recipe.getMaxspeed();
		if (TextUtils.isEmpty(sxt)) {
			sxt="150";
		}
		// If the max speed cannot be parsed, the stack trace is printed and the default of 150
		// stays in place.
		try {
			maxRateLimite = Integer.parseInt(sxt);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The 66-byte buffer holds four frames: 0–16, 17–33 and 34–50 are 17 bytes each, and 51–65
		// is 15 bytes. Each frame starts with 0x10, its command byte 0x5a to 0x5d, and a length
		// byte (13, or 11 for the last) equal to the number of bytes its checksum covers. Then
		// come a checksum slot and a fifth byte set to 3, 2, 1 and 0 in turn.
		params[0]=(byte) 0x10;
		params[1]=0x5a;
		params[2]=0x0d;
		params[3]=0x00;
		params[4]= 0x03;
		params[17]= 0x10;//处方第二段
		params[18]= 0x5b;
		params[19]= 0x0d;
		params[20]= 0x00;
		params[21]= 0x02;
		params[34]= 0x10;
		params[35]= 0x5c;
		params[36]= 0x0d;
		params[37]= 0x00;
		params[38]= 0x01;
		params[51]= 0x10;
		params[52]= 0x5d;
		params[53]= 0x0b;
		params[54]= 0x00;
		params[55]= 0x00;

		// The recipe number goes into offsets 5 and 6 through highAndLowExchange, and the array it
		// returns replaces params.
		params=highAndLowExchange(5,6,params,prescrpNo);//处方编号

		// Task count, maximum rate and interval occupy offsets 62, 63 and 65 of the last frame.
		// The (byte) cast keeps only the low 8 bits, so 150 is stored as 0x96.
		params[62]=(byte)numberOfTask;
		params[63]=(byte)maxRateLimite;
		params[64]=0x00;
		params[65]=(byte)intervaltimie;

		int intensity=80;
		int startTime=22;//22点开始任务
		int endTime=23; //23点结束

		int realtime = 0;//实时时间
		// A blank slot gets duration 0, intensity 80 and hours 22 to 23, values the loop resets
		// for each slot.
		for(int i=1;i<=8;i++){ //如果任务数目小于8 ，需要清空其他任务, 用空任务补齐
			if(i<=numberOfTask){
				RecipeL2Entity prescriptiontask = recipe.getListtask().get(i-1);
				// Minutes become units of 62.5 ms: 30 minutes is 1,800,000 ms, and dividing by
				// 62.5 gives 28800. The float result is truncated by the int cast.
				realtime=(int) ((Integer.valueOf(prescriptiontask.getExecutedtime()) * 60 * 1000 ) / 62.5f ); //将时间转换成硬件需要的时间
				intensity = Integer.valueOf(prescriptiontask.getMinstrength());	//10进制下发
				String scopetime = prescriptiontask.getScopetime(); //取到处方第i个任务的执行起始结束时间
				// scopetime must hold a comma, otherwise scopetim[1] throws
				// ArrayIndexOutOfBoundsException. Only the text before each part's first colon is
				// used, so "07:30,08:45" gives start 7 and end 8.
				String[] scopetim = scopetime.split(",");
				String startTime2 = scopetim[0]; //处方中每一个运动任务的起始时间 //处方中任务的开始时间和结束时间
				String[] startTim = startTime2.split(":");
				startTime = Integer.valueOf(startTim[0]);
				String endTime2 = scopetim[1]; //结束时间
				String[] endTim = endTime2.split(":");
				endTime= Integer.valueOf(endTim[0]);
			}else{
				realtime=0; //如果任务时间小于8，后面的空出来的任务时间置0，
				intensity=80;
				startTime=22;
				endTime=23;
			}

			// Slots 1–5 write their two duration bytes at 7–16 and slots 6–8 at 22–27. Intensities
			// go to 28–33 and 39–40, and start and end hours to 41–50 and 56–61, stepping around
			// the frame headers at 17–21, 34–38 and 51–55.
			switch (i) {
			case 1:
				params=highAndLowExchange(7,8, params, realtime);//处方第1个任务总时长
				params[28]=(byte)intensity ;	//第1个任务强度
				params[41]=(byte)startTime;	//第1个任务运动开始时间
				params[42]=(byte)endTime;	//第1个任务运动结束时间
				break;
			case 2:
				params=highAndLowExchange(9,10, params, realtime);//处方第2个任务总时长

				params[29]=(byte)intensity ;	//第2个任务强度
				params[43]=(byte)startTime;	//第2个任务运动开始时间
				params[44]=(byte)endTime;	//第2个任务运动结束时间
				break;

			case 3:
				params=highAndLowExchange(11,12, params, realtime);//处方第3个任务总时长

				params[30]=(byte)intensity ;	//第3个任务强度
				params[45]=(byte)startTime;	//第3个任务运动开始时间
				params[46]=(byte)endTime;	//第3个任务运动结束时间
				break;
			case 4:
				params=highAndLowExchange(13,14, params, realtime);//处方第4个任务总时长

				params[31]=(byte)intensity ;	//第4个任务强度
				params[47]=(byte)startTime;	//第4个任务运动开始时间
				params[48]=(byte)endTime;	//第4个任务运动结束时间
				break;
			case 5:
				params=highAndLowExchange(15,16, params, realtime);//处方第5个任务总时长

				params[32]=(byte)intensity ;	//第5个任务强度
				params[49]=(byte)startTime;	//第5个任务运动开始时间
				params[50]=(byte)endTime;	//第5个任务运动结束时间
				break;

			case 6:
				params=highAndLowExchange(22,23, params, realtime);//处方第6个任务总时长

				params[33]=(byte)intensity ;	//第6个任务强度
				params[56]=(byte)startTime;	//第6个任务运动开始时间
				params[57]=(byte)endTime;	//第6个任务运动结束时间
				break;

			case 7:
				params=highAndLowExchange(24,25, params, realtime);//处方第7个任务总时长

				params[39]=(byte)intensity ;	//第7个任务强度
				params[58]=(byte)startTime;	//第7个任务运动开始时间
				params[59]=(byte)endTime;	//第7个任务运动结束时间
				break;

			case 8:
				params=highAndLowExchange(26,27, params, realtime);//处方第8个任务总时长

				params[40]=(byte)intensity ;	//第8个任务强度
				params[60]=(byte)startTime;	//第8个任务运动开始时间
				params[61]=(byte)endTime;	//第8个任务运动结束时间
				break;
			}
		}
		// Each checksum sums its frame from the fifth byte on: 4–16, 21–33, 38–50 and 55–65. Bytes
		// are signed, but the (byte) cast below keeps the low 8 bits, which equal the unsigned sum
		// modulo 256; e.g. a sum of 300 is stored as 44.
		int jz1 = 0;
		int jz2 = 0;
		int jz3 = 0;
		for (int j=0;j<13;j++) { //校验不要包含命令
			jz1+=params[j+4];
			jz2+=params[j+21];
			jz3+=params[j+38];
		}
		int jz4 = 0;
		for (int j=0;j<11;j++) {
			jz4+=params[j+55];
		}
		// The checksums are written only after every payload byte is final, each into offset 3 of
		// its frame.
		params[3]=(byte) jz1;
		params[20]=(byte) jz2;
		params[37]=(byte) jz3;
		params[54]=(byte) jz4;

		// The whole buffer, headers included, is rendered by bytesToHexString as one string.
		return bytesToHexString(params);
	}
}
