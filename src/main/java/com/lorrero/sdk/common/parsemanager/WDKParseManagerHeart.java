/*
 * Turns raw byte streams from the wristband into maps of named values. Seven split methods cut a
 * stream into fixed-length packets: 63 bytes for day, 19 for hour, 71 for recipe, 12 for heart, 16
 * for sleep, 20 for sport and 10 for alarm. The matching parse methods then decode one packet each
 * at fixed offsets. Most parsers turn a 4-byte timestamp into a date, check its format and range,
 * and only then read the fields; handleHourData later merges parsed hour maps by day. The day and
 * hour parsers read user settings from the shared static WDKDataManager.mUserProperty, so it must
 * be filled before they run.
 */
package com.lorrero.sdk.common.parsemanager;

import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class WDKParseManagerHeart implements WDKFieldManager {
	private static final String TAG = "WDKParseManagerPedo ";
	private static final Logger mlog = Logger.getLogger(WDKParseManagerPedo.class);

	/**
	 * Private so that the only instance is the one built by the holder class below.
	 */
	private WDKParseManagerHeart() {
	}

	/**
	 * The JVM initialises this holder class on the first getInstance call. That gives lazy,
	 * thread-safe creation of the single instance without explicit locking; the class has no
	 * instance fields, so every caller shares no per-call state.
	 */
	private static class WDKParseManagerHeartHolder {
		private static final WDKParseManagerHeart INSTANCE = new WDKParseManagerHeart();
	}

	public final static WDKParseManagerHeart getInstance() {
	return WDKParseManagerHeartHolder.INSTANCE;
	}

	/**
	 * 将手环返回的原始数据按天包长度分割
	 * 
	 * @param data
	 *            手环返回的原始数据
	 */
	public List<byte[]> preParseDayData(byte[] data) {
		List<byte[]> resList = new ArrayList<byte[]>();
		int itemLen = 63;
		// Only whole 63-byte packets are kept, because integer division drops any tail. For
		// example, 130 bytes give 2 packets and the last 4 bytes are ignored. In the inner loop, j
		// walks absolute positions in data and j % itemLen maps each one to its offset inside the
		// packet.
		int resListLen = data.length / itemLen;
		for (int i = 0; i < resListLen; i++) {
			byte[] itemData = new byte[itemLen];
			for (int j = i * itemLen; j < (i + 1) * itemLen; j++) {
				itemData[j % itemLen] = data[j];
			}
			resList.add(itemData);
		}
		return resList;
	}

	/**
	 * Decodes one 63-byte day packet. If the date fails its checks or anything throws, the
	 * returned map holds only dayPackageId; otherwise it also holds the step, distance, calorie
	 * and goal fields, the user settings and dayDate.
	 */
	public Map<String, Object> parseDayData(byte[] data) {
		Map<String, Object> resMap = new LinkedHashMap<String, Object>();

		int[] dataInt = WDKTool.byte2Int(data);

		// 天包序
		resMap.put("dayPackageId", WDKTool.getIntWithRange(dataInt, 5, 2));

		// The four bytes at offsets 7 to 10 hold the packet time. They are rendered as hex digits,
		// parsed in base 16 as seconds, and multiplied by 1000 to give milliseconds for
		// formatDate.
		byte[] dateByte = new byte[4];
		for (int i = 0; i < 4; i++) {
			dateByte[i] = data[7 + i];
		}
		String dateStr = WDKTool.byte2HexStr_1(dateByte);
		String dayDate;
		// Safe to cast back to int because the value was put into the map as an int just above.
		int dayPackageId = (int) resMap.get("dayPackageId");
		boolean isDateFormatRight = false, isDateWithinRange = false;
		// Any exception in this block, such as a hex string that does not parse or a failing date
		// helper, is caught below and logged with the raw hex. The map then keeps only
		// dayPackageId. The upper bound is now plus 1000*60*60*24*10 = 864,000,000 ms, which is
		// ten days and still fits in an int.
		try {
			// 时间戳转换为日期字符串
			dayDate = WDKTool.formatDate("yyyyMMdd",
					Long.parseLong(dateStr, 16) * 1000);
			// 判断天数据日期是否正确的格式
			isDateFormatRight = WDKTool.isDateFormatRight("yyyyMMdd", dayDate);
			// 判断天数据日期是否处于合法范围中(大于2001的日期、不大于当前日期10天)
			isDateWithinRange = WDKTool.checkDateWithin(
					WDKTool.dateStr2DateObject("yyyyMMdd", dayDate),
					WDKTool.dateStr2DateObject("yyyyMMdd", "20010101"),
					new Date(System.currentTimeMillis() + 1 * (1000 * 60 * 60 * 24 * 10)));
			// Fields are read only after both date checks pass, so a bad date never yields a
			// partial day record.
			if (isDateFormatRight && isDateWithinRange) {
				// 步数
				int dayStepNum = WDKTool.getIntWithRange(dataInt, 11, 3);
				// 距离
				int dayWalkDistance = WDKTool.getIntWithRange(dataInt, 14, 3);
				// 运动时间
				int walkTime = WDKTool.getIntWithRange(dataInt, 17, 2);
				// 卡路里和燃烧脂肪
				double consumeCalory = WDKTool.getIntWithRange(dataInt, 24, 3) * 0.1;
				// 运动量
				double exercAmount = WDKTool.getIntWithRange(dataInt, 27, 2) * 0.1;
				// 跑步步数、剩余有效步行步数、有效步行速度
				int fastStepNum = WDKTool.getIntWithRange(dataInt, 29, 3);
				int remainEffectiveSteps = WDKTool.getIntWithRange(dataInt, 32, 3);
				int walkSpeed = WDKTool.getIntWithRange(dataInt, 35, 2);

				// 赵三目标
				int zhaosanGoalStepNum = WDKTool.getIntWithRange(dataInt, 42, 3);
				int zhaosanStartTime = WDKTool.getIntWithRange(dataInt, 45, 1);
				int zhaosanEndTime = WDKTool.getIntWithRange(dataInt, 46, 1);
				int zhaosanStepNum = WDKTool.getIntWithRange(dataInt, 47, 3);

				// 目标 步数
				int musiGoalStepNum = WDKTool.getIntWithRange(dataInt, 55, 3);
				int musiStartTime = WDKTool.getIntWithRange(dataInt, 58, 1);
				int musiEndTime = WDKTool.getIntWithRange(dataInt, 59, 1);
				int musiStepNum = WDKTool.getIntWithRange(dataInt, 60, 3);

				// Copied straight from the shared user-property map. A key missing there is stored
				// as null here rather than failing.
				resMap.put("weight", WDKDataManager.mUserProperty.get("weight"));
				resMap.put("stepWidth", WDKDataManager.mUserProperty.get("stepWidth"));
				resMap.put("goalStepNum", WDKDataManager.mUserProperty.get("goalStepNum"));

				// 天
				resMap.put("dayStepNum", dayStepNum);
				// Fat is the calorie value divided by 7. For example, a raw 3-byte value of 1234
				// gives 123.4 calories, and 123.4 / 7 ≈ 17.63 before WDKTool.round is applied.
				resMap.put("fatConsumed", WDKTool.round(consumeCalory / 7, 2, 1));
				resMap.put("dayWalkDistance", dayWalkDistance);
				resMap.put("walkTime", walkTime);
				resMap.put("consumeCalory", WDKTool.round(consumeCalory, 2, 1));
				resMap.put("exercAmount", WDKTool.round(exercAmount, 2, 1));
				resMap.put("fastStepNum", fastStepNum);
				resMap.put("remainEffectiveSteps", remainEffectiveSteps);
				// 目标完成与否：1完成,0未完成
				String zhaosanMusiCompleteFlag = "";
				String zhaosanMusiRule = "";
				// 判断目标是否完成
				if (zhaosanStepNum >= zhaosanGoalStepNum) {
					zhaosanMusiCompleteFlag += "1,";
				} else {
					zhaosanMusiCompleteFlag += "0,";
				}

				if (musiStepNum >= musiGoalStepNum) {
					zhaosanMusiCompleteFlag += "1";
				} else {
					zhaosanMusiCompleteFlag += "0";
				}

				resMap.put("zhaosanMusiCompleteFlag", zhaosanMusiCompleteFlag);

				// Lists the hours from start to end, with commas between them and '#' after the
				// last. Together with the goals this builds, for example with zhaosan 6 to 8 and
				// goal 3000 and musi 18 to 19 and goal 5000, the string "6,7,8#3000;18,19#5000".
				// If start is greater than end, no hours are written, and that part is just the
				// goal.
				for (int i = zhaosanStartTime; i <= zhaosanEndTime; i++) {
					if (i < zhaosanEndTime) {
						zhaosanMusiRule += i + ",";
					} else if (i == zhaosanEndTime) {
						zhaosanMusiRule += i + "#";
					}
				}

				zhaosanMusiRule += zhaosanGoalStepNum + ";";

				for (int i = musiStartTime; i <= musiEndTime; i++) {
					if (i < musiEndTime) {
						zhaosanMusiRule += i + ",";
					} else if (i == musiEndTime) {
						zhaosanMusiRule += i + "#";
					}
				}

				zhaosanMusiRule += musiGoalStepNum;
				resMap.put("zhaosanMusiRule", zhaosanMusiRule);

				resMap.put("zhaosanGoalStepNum", zhaosanGoalStepNum);
				resMap.put("zhaosanStartTime", zhaosanStartTime);
				resMap.put("zhaosanEndTime", zhaosanEndTime);
				resMap.put("zhaosanStepNum", zhaosanStepNum);

				resMap.put("musiGoalStepNum", musiGoalStepNum);
				resMap.put("musiStartTime", musiStartTime);
				resMap.put("musiEndTime", musiEndTime);
				resMap.put("musiStepNum", musiStepNum);

				// 有效步行速度
				resMap.put("walkSpeed", walkSpeed);

				resMap.put("dayDate", dayDate);
				mlog.info(TAG + "天数据：" + "dayDate = " + dayDate
						+ ", dayPackageId = " + dayPackageId + ", dayStepNum = "
						+ dayStepNum);
				// Returns early on success, so the date-error log below runs only when a check
				// failed.
				return resMap;
			}
			mlog.error(TAG + "天数据日期异常！dayDate = " + dayDate + ", dayPackageId = " + dayPackageId);
		} catch (Exception e) {
			mlog.error(TAG + "天数据解析异常！timeHex = " + dateStr + ", dayPackageId = " + dayPackageId);
		}
		return resMap;
	}

	/**
	 * Same splitting scheme as the day packets, but with 19-byte hour packets; a short tail is
	 * dropped.
	 */
	public List<byte[]> preParseHourData(byte[] data) {
		List<byte[]> resList = new ArrayList<byte[]>();
		int itemLen = 19;// 小时包长度
		int resListLen = data.length / itemLen;

		for (int i = 0; i < resListLen; i++) {
			byte[] itemData = new byte[itemLen];
			for (int j = i * itemLen; j < (i + 1) * itemLen; j++) {
				itemData[j % itemLen] = data[j];
			}
			resList.add(itemData);
		}
		return resList;
	}

	/**
	 * Decodes one 19-byte hour packet. On a bad date or an exception, the map keeps hourPackageId
	 * plus any fields already put before the failure.
	 */
	public Map<String, Object> parseHourData(byte[] data) {
		Map<String, Object> resMap = new LinkedHashMap<String, Object>();
		int[] dataInt = WDKTool.byte2Int(data);
		// In hour packets the package id sits at offset 4 and the time at offsets 6 to 9, one byte
		// earlier than in day packets.
		int hourPackageId = WDKTool.getIntWithRange(dataInt, 4, 2);
		resMap.put("hourPackageId", hourPackageId);
		byte[] dateByte = new byte[4];
		for (int i = 0; i < 4; i++) {
			dateByte[i] = data[6 + i];
		}
		String dateStr = WDKTool.byte2HexStr_1(dateByte);
		String hourDate;
		boolean isDateFormatRight = false, isDateWithinRange = false;
		try {
			// 时间戳转换为日期字符串yyyyMMddHH
			hourDate = WDKTool.formatDate("yyyyMMddHH", Long.parseLong(dateStr, 16) * 1000);
			isDateFormatRight = WDKTool.isDateFormatRight("yyyyMMddHH", hourDate);
			isDateWithinRange = WDKTool.checkDateWithin(
					WDKTool.dateStr2DateObject("yyyyMMddHH", hourDate),
					WDKTool.dateStr2DateObject("yyyyMMdd", "20010101"),
					new Date(System.currentTimeMillis() + 1 * (1000 * 60 * 60 * 24 * 10)));
			// Step counts are read from offsets 10 to 15 as three 2-byte values, and the distance
			// from offsets 16 to 18 as a 3-byte value.
			if (isDateFormatRight && isDateWithinRange) {
				// 步数
				int hourStepNum = WDKTool.getIntWithRange(dataInt, 10, 2);
				// 完整步数
				int hourPerfectStepNum = WDKTool.getIntWithRange(dataInt, 12, 2);
				// 有效步数
				int hourEffectStepNum = WDKTool.getIntWithRange(dataInt, 14, 2);
				// 距离
				int hourWalkDistance = WDKTool.getIntWithRange(dataInt, 16, 3);
				resMap.put("hourStepNum", hourStepNum);
				resMap.put("hourWalkDistance", hourWalkDistance);

				// 完整步数的距离
				resMap.put("hourPerfectStepNum", hourPerfectStepNum);
				// stepWidth must be present as an Integer in the shared user-property map. If it
				// is null, the unboxing throws, the catch below logs a parse error, and the map is
				// left with only the fields put before this line.
				int stepWidth = (int) WDKDataManager.mUserProperty.get("stepWidth");
				// Distances are derived as step count times step width. For example, 500 complete
				// steps with a step width of 70 give 35000.
				int hourPerfectDistance = hourPerfectStepNum * stepWidth;
				resMap.put("hourPerfectDistance", hourPerfectDistance);
				// 有效步数、距离
				resMap.put("hourEffectStepNum", hourEffectStepNum);
				int hourEffectDistance = hourEffectStepNum * stepWidth;
				resMap.put("hourEffectDistance", hourEffectDistance);

				// 小时
				hourDate = WDKTool.correctHourDate(hourDate);
				// The hour is taken from characters 8 and 9 of the corrected yyyyMMddHH string.
				// The key "hour" + hour (for example "hour18" → 18) is what handleHourData uses to
				// find an earlier record for the same hour.
				int hour = Integer.parseInt(hourDate.substring(8, 10));
				resMap.put("hour" + hour, hour);
				resMap.put("hourDate", hourDate);
				mlog.info(TAG + "小时数据：" + "hourDate = " + hourDate + ", hourPackageId = " + hourPackageId + ", hourStepNum = " + hourStepNum);
			} else {
				mlog.error(TAG + "小时数据日期异常！hourDate = " + hourDate + ", hourPackageId = " + hourPackageId);
			}
		} catch (Exception e) {
			mlog.error(TAG + "小时数据解析异常！timeHex = " + dateStr + ", hourPackageId = " + hourPackageId);
		}
		return resMap;
	}

	/**
	 * Merges one parsed hour map into mapHour, whose keys are yyyyMMdd days and whose values are
	 * lists of that day's hour maps. Both mapHour and hourItem are changed in place, and mapHour
	 * itself is returned.
	 */
	public Map<String, List<Map<String, Object>>> handleHourData(
			Map<String, List<Map<String, Object>>> mapHour,
			Map<String, Object> hourItem) {
		// hourItem must carry hourDate and all six numeric fields. parseHourData adds them only
		// when the date passed its checks, so maps from failed parses must not be passed in.
		String date = (String) hourItem.get("hourDate");
		// 日期 yyyyMMdd
		String dayDate = date.substring(0, 8);
		// 小时
		int hour = Integer.parseInt(date.substring(8, 10));
		// 如 hour18
		String hourStr = "hour" + hour;
		// 根据当天的日期，从已有的小时数据记录中，找到当天的小时数据记录
		List<Map<String, Object>> listHour = null;
		// The first hour seen for a day starts a new list that contains only this item.
		if (mapHour.get(dayDate) == null) {
			listHour = new ArrayList<Map<String, Object>>();
			listHour.add(hourItem);
			// 更新小时数据列表
			mapHour.put(dayDate, listHour);
		} else {
			listHour = mapHour.get(dayDate);
			Iterator<Map<String, Object>> itHour = listHour.iterator();
			// 遍历当天已有的小时数据，查找是否已经有该小时数据
			while (itHour.hasNext()) {
				Map<String, Object> mapTemp = itHour.next();
				// An existing entry matches only if it has the same "hourN" key with the same
				// value. Every match is folded into hourItem, so repeated packets for one hour add
				// up.
				if (mapTemp.get(hourStr) != null
						&& (int) mapTemp.get(hourStr) == hour) {
					int hourStepNumExist = (int) mapTemp.get("hourStepNum");
					int hourWalkDistanceExist = (int) mapTemp.get("hourWalkDistance");
					int hourPerfectStepNumExist = (int) mapTemp.get("hourPerfectStepNum");
					int hourPerfectDistanceExist = (int) mapTemp.get("hourPerfectDistance");
					int hourEffectStepNumExist = (int) mapTemp.get("hourEffectStepNum");
					int hourEffectDistanceExist = (int) mapTemp.get("hourEffectDistance");
					int hourStepNumReceived = (int) hourItem.get("hourStepNum");
					int hourWalkDistanceReceived = (int) hourItem.get("hourWalkDistance");
					int hourPerfectStepNumReceived = (int) hourItem.get("hourPerfectStepNum");
					int hourPerfectDistanceReceived = (int) hourItem.get("hourPerfectDistance");
					int hourEffectStepNumReceived = (int) hourItem.get("hourEffectStepNum");
					int hourEffectDistanceReceived = (int) hourItem.get("hourEffectDistance");
					// 将已有的该小时数据与新数据累加
					hourItem.put("hourStepNum", hourStepNumReceived + hourStepNumExist);
					hourItem.put("hourWalkDistance", hourWalkDistanceReceived + hourWalkDistanceExist);
					hourItem.put("hourPerfectStepNum", hourPerfectStepNumReceived	+ hourPerfectStepNumExist);
					hourItem.put("hourPerfectDistance", hourPerfectDistanceReceived	+ hourPerfectDistanceExist);
					hourItem.put("hourEffectStepNum", hourEffectStepNumReceived	+ hourEffectStepNumExist);
					hourItem.put("hourEffectDistance", hourEffectDistanceReceived	+ hourEffectDistanceExist);
					// The old entry is removed through the iterator, which avoids a
					// ConcurrentModificationException. The new item now carries the summed values;
					// for example, 120 existing steps plus 80 received become 200.
					itHour.remove();
				}
			}
			// The new item is always appended, whether or not anything was merged, so each hour
			// keeps one entry per day.
			listHour.add(hourItem);
		}

		return mapHour;
	}

	/**
	 * Same splitting scheme as above, with 71-byte recipe packets.
	 */
	public List<byte[]> preParseRecipeData(byte[] data) {
		List<byte[]> resList = new ArrayList<byte[]>();
		int itemLen = 71;
		int resListLen = data.length / itemLen;
		for (int i = 0; i < resListLen; i++) {
			byte[] itemData = new byte[itemLen];
			for (int j = i * itemLen; j < (i + 1) * itemLen; j++) {
				itemData[j % itemLen] = data[j];
			}
			resList.add(itemData);
		}
		return resList;
	}

	/**
	 * Decodes one 71-byte recipe packet. The id is at offsets 5 and 6 and the time at offsets 10
	 * to 13; on failure, the map keeps only recipePackageId.
	 */
	public Map<String, Object> parseRecipeData(byte[] data) {
		Map<String, Object> resMap = new LinkedHashMap<String, Object>();
		int[] dataInt = WDKTool.byte2Int(data);
		int recipePackageId = WDKTool.getIntWithRange(dataInt, 5, 2);
		resMap.put("recipePackageId", recipePackageId);
		byte[] dateByte = new byte[4];
		for (int i = 0; i < 4; i++) {
			dateByte[i] = data[10 + i];
		}
		String dateStr = WDKTool.byte2HexStr_1(dateByte);
		String recipeDate;
		boolean isDateFormatRight = false, isDateWithinRange = false;
		try {
			recipeDate = WDKTool.formatDate("yyyyMMdd",Long.parseLong(dateStr, 16) * 1000);
			isDateFormatRight = WDKTool.isDateFormatRight("yyyyMMdd", recipeDate);
			isDateWithinRange = WDKTool.checkDateWithin(
					WDKTool.dateStr2DateObject("yyyyMMdd", recipeDate),
					WDKTool.dateStr2DateObject("yyyyMMdd", "20010101"),
					new Date(System.currentTimeMillis() + 1 * (1000 * 60 * 60 * 24 * 10)));
			if (isDateFormatRight && isDateWithinRange) {
				// 处方数据日期格式和范围合法（符合 yyyyMMdd）
				int recipeName = WDKTool.getIntWithRange(dataInt, 7, 2);
				int recipeCompleteCondition = WDKTool.getIntWithRange(dataInt, 9, 1);
				int totalTaskCount = WDKTool.getIntWithRange(dataInt, 14, 1);
				int recipeCompleteTaskCount = WDKTool.getIntWithRange(dataInt, 15, 1);
				resMap.put("recipeName", recipeName);
				resMap.put("recipeCompleteCondition", recipeCompleteCondition);
				resMap.put("totalTaskCount", totalTaskCount);
				resMap.put("recipeCompleteTaskCount", recipeCompleteTaskCount);
				// Must run after recipeCompleteCondition and totalTaskCount are in the map,
				// because handleRecipeData reads both back from it.
				resMap = handleRecipeData(resMap);
				resMap.put("recipeDate", recipeDate);
				mlog.info(TAG + "处方数据：" + "recipeDate = " + recipeDate + ", recipePackageId = " + recipePackageId + ", recipeName = " + recipeName
								+ ", recipeCompleteCondition = " + recipeCompleteCondition + ", totalTaskCount = " + totalTaskCount
								+ ", recipeCompleteTaskCount = " + recipeCompleteTaskCount);
			} else {
				mlog.error(TAG + "处方数据日期有问题！recipeDate = " + recipeDate + ", recipePackageId = " + recipePackageId);
			}
		} catch (Exception e) {
			mlog.error(TAG + "处方数据解析异常！timeHex = " + dateStr + ", recipePackageId = " + recipePackageId);
		}
		return resMap;
	}

	/**
	 * 从处方数据包中，取出每一条任务的完成状况
	 * @param resMap：处方数据包中解析出来的原始数据
	 */
	private Map<String, Object> handleRecipeData(Map<String, Object> resMap) {
		// Each task's state is one bit of the completion byte, lowest bit first. For example, a
		// value of 5 is "101" in binary; with 4 tasks this gives task1 = 1, task2 = 0, task3 = 1,
		// task4 = 0.
		int totalTaskCount = (int) resMap.get("totalTaskCount");
		String recipeCompleteCondition = Integer.toBinaryString((int) resMap.get("recipeCompleteCondition"));
		int recipeCompleteConditionLen = recipeCompleteCondition.length();
		for (int i = 0; i < totalTaskCount; i++) {
			int taskState;
			try {
				// Subtracting 48, the code of '0', turns the character '0' or '1' into the number
				// 0 or 1. Reading from the end of the string makes task 1 the lowest bit.
				taskState = recipeCompleteCondition.charAt(recipeCompleteConditionLen - i - 1) - 48;
			} catch (Exception e) {
				// Integer.toBinaryString drops leading zeros, so higher tasks index before the
				// start of the string and throw. Within the loop i is always below totalTaskCount,
				// so those tasks get state 0.
				if (i < totalTaskCount) {
					taskState = 0;
				} else {
					taskState = 2;
				}
			}
			// Only tasks 1 to 8 get a key; any count above 8 is looped over but not stored.
			switch (i) {
			case 0:
				resMap.put("task1state", taskState);
				break;
			case 1:
				resMap.put("task2state", taskState);
				break;
			case 2:
				resMap.put("task3state", taskState);
				break;
			case 3:
				resMap.put("task4state", taskState);
				break;
			case 4:
				resMap.put("task5state", taskState);
				break;
			case 5:
				resMap.put("task6state", taskState);
				break;
			case 6:
				resMap.put("task7state", taskState);
				break;
			case 7:
				resMap.put("task8state", taskState);
				break;
			default:
				break;
			}
		}
		return resMap;
	}

	/**
	 * 解析发过来的数据，分割成若干个心率包的形式
	 * @param data:从设备端获取的原始数据
	 * @return ：一组单个的心率包原始数据
	 */
	public static List<byte[]> preParseHeartData(byte[] data) {
		// Splits a stream into 12-byte heart packets; a short tail is dropped.
		List<byte[]> resList = new ArrayList<byte[]>();
		int itemLen = 12;// 心率包长度
		int resListLen = data.length / itemLen;
		for (int i = 0; i < resListLen; i++) {
			byte[] itemData = new byte[itemLen];
			for (int j = i * itemLen; j < (i + 1) * itemLen; j++) {
				itemData[j % itemLen] = data[j];
			}
			resList.add(itemData);
		}
		return resList;
	}
	
	/**
	 * 处理解析出来的每一条原始数据包
	 * @param data：按包分割后解析出来的单个原始数据
	 * @return 返回该包下的心率数据（heartPackageId、heartMeasureTime、heartMeasureValue、heartClass）
	 */
	public Map<String, Object> parseHeartData_1(byte[] data) {
		//返回按顺序的map结果集
		Map<String, Object> resMap = new LinkedHashMap<String, Object>();
		//将原始数据转化为整型数组
		int[] dataInt = WDKTool.byte2Int(data);
		//解析出心率包序
		int heartPackageId = WDKTool.getIntWithRange(dataInt, 4, 2);
		// The package id at offsets 4 and 5 is stored first, so even a failed parse returns it.
		resMap.put("heartPackageId", heartPackageId);
		//存放包的时间，4个byte
		byte[] dateByte = new byte [4];
		for (int i = 0; i < 4; i++) {
			dateByte[i] = data[6 + i];
		}
		String dateStr = WDKTool.byte2HexStr_1(dateByte);
		String heartMeasureTime;
		boolean isDateFormatRight = false, isDateWithinRange = false;
		int heartMeasureValue;//周期测量心率值
		try {
			// The raw value in seconds is kept for the map; the formatted string is used only for
			// the checks and the log.
			long recordTime = Long.parseLong(dateStr, 16);
			heartMeasureTime = WDKTool.formatDate("yyyyMMddHHmmss",recordTime * 1000);
			isDateFormatRight = WDKTool.isDateFormatRight("yyyyMMddHHmmss",heartMeasureTime);
			isDateWithinRange = WDKTool.checkDateWithin(
					WDKTool.dateStr2DateObject("yyyyMMddHHmmss", heartMeasureTime),
					WDKTool.dateStr2DateObject("yyyyMMdd", "20010101"),
					new Date(System.currentTimeMillis() + 1 * (1000 * 60 * 60
									* 24 * 10)));
			
			// The heart value at offset 10 is read before the date check so that the error log
			// below can also show it.
			heartMeasureValue = WDKTool.getIntWithRange(dataInt, 10, 1);
			// 判断心率数据日期的格式（符合yyyyMMddHHmmss）和范围是否正确
			if(isDateFormatRight && isDateWithinRange){
				// Only values from 1 to 250 are stored. Outside that range the map holds just
				// heartPackageId, yet the info line is still logged.
				if(heartMeasureValue > 0 && heartMeasureValue <= 250){
					int heartClass = WDKTool.getIntWithRange(dataInt, 11, 1);
					// Stored as seconds since the epoch, not as the formatted date string.
					resMap.put("heartMeasureTime", recordTime);
					resMap.put("heartMeasureValue", heartMeasureValue);
					resMap.put("heartClass", heartClass);
				}
				mlog.info(TAG + "heartMeasureTime = " + heartMeasureTime + ", heartPackageId = " + heartPackageId + ", heartValue = " + heartMeasureValue);
			}else{
				mlog.error(TAG + "心率数据日期有问题！heartMeasureTime = " + heartMeasureTime + ", heartPackageId = " + heartPackageId + ", heartValue = " + heartMeasureValue);
			}
		} catch (Exception e) {
			mlog.error(TAG + "心率数据解析异常！timeHex = " + dateStr + ", heartPackageId = " + heartPackageId);
			return resMap;
		}
		return resMap;
	}
	
	//主动测量心率时，解析返回的数据包
	public Map<String, Object> parseHeartData_2(byte[] data) {
		// Used for packets from an active measurement. The time is at offsets 4 to 7, the value at
		// 8 and the class at 9. Unlike parseHeartData_1, it has no date or value range check.
		Map<String, Object> resMap = new LinkedHashMap<String, Object>();
		byte[] dateByte = new byte[4];
		for (int i = 0; i < 4; i++) {
			dateByte[i] = data[4 + i];
		}
		String dateStr = WDKTool.byte2HexStr_1(dateByte);
		String heartMeasureTime;
		int heartMeasureValue;
		try {
			long recordTime = Long.parseLong(dateStr, 16);
			heartMeasureTime = WDKTool.formatDate("yyyyMMddHHmmss",recordTime * 1000);
			int[] dataInt = WDKTool.byte2Int(data);
			heartMeasureValue = WDKTool.getIntWithRange(dataInt, 8, 1);
			int heartClass = WDKTool.getIntWithRange(dataInt, 9, 1);
			resMap.put("heartMeasureTime", recordTime);
			resMap.put("heartMeasureValue", heartMeasureValue);
			resMap.put("heartClass", heartClass);
			//测量时间记录、测量数据记录
			mlog.info(TAG + "心率测量：heartMeasureTime = " + heartMeasureTime + ", heartValue = " + heartMeasureValue);
		} catch (Exception e) {
			// If the time does not parse, the map is returned empty.
			mlog.info(TAG + "心率测量日期异常：timeHex = " + dateStr); 
		}
		return resMap;
	}

	public List<byte[]> preParseSleepData(byte[] data) {
		List<byte[]> resList = new ArrayList<byte[]>();
		// Splits a stream into 16-byte sleep packets; a short tail is dropped.
		int itemLen = 16;//睡眠包长度
		int resListLen = data.length / itemLen;
		for (int i = 0; i < resListLen; i++) {
			byte[] itemData = new byte[itemLen];
			for (int j = i * itemLen; j < (i + 1) * itemLen; j++) {
				itemData[j % itemLen] = data[j];
			}
			resList.add(itemData);
		}
		return resList;
	}

	public Map<String, Object> parseSleepData(byte[] data) {
		Map<String, Object> resMap = new LinkedHashMap<String, Object>();
		int[] dataInt = WDKTool.byte2Int(data);
		//睡眠包序
		int sleepPackageId = WDKTool.getIntWithRange(dataInt, 4, 2);
		resMap.put("sleepPackageId", sleepPackageId);
		byte[] startTimeByte = new byte[4];
		byte[] endTimeByte = new byte[4];
		// The start time is at offsets 6 to 9 and the end time at offsets 10 to 13, both read in
		// the same pass.
		for (int i = 0; i < 4; i++) {
			startTimeByte[i] = data[6 + i];
			endTimeByte[i] = data[10 + i];
		}
		String startTimeHex = WDKTool.byte2HexStr_1(startTimeByte);
		String endTimeHex = WDKTool.byte2HexStr_1(endTimeByte);
		String sleepStartDate;
		String sleepEndDate;
		boolean isStartDateFormatRight = false, isStartDateWithinRange = false, isEndDateFormatRight = false, isEndDateWithinRange = false;
		long startTimeLong;
		long endTimeLong;
		try {
			startTimeLong = Long.parseLong(startTimeHex, 16);
			endTimeLong = Long.parseLong(endTimeHex, 16);
			sleepStartDate = WDKTool.formatDate("yyyyMMddHHmmss",startTimeLong * 1000);
			sleepEndDate = WDKTool.formatDate("yyyyMMddHHmmss",endTimeLong * 1000);
			//睡眠 开始、结束日期是否处于 >2001、<10天 的合规范围
			isStartDateFormatRight = WDKTool.isDateFormatRight("yyyyMMddHHmmss",
					sleepStartDate);
			isEndDateFormatRight = WDKTool.isDateFormatRight("yyyyMMddHHmmss",
					sleepEndDate);
			isStartDateWithinRange = WDKTool.checkDateWithin(
					WDKTool.dateStr2DateObject("yyyyMMddHHmmss", sleepStartDate),
					WDKTool.dateStr2DateObject("yyyyMMdd", "20010101"),
					new Date(System.currentTimeMillis() + 1 * (1000 * 60 * 60	* 24 * 10)));
			isEndDateWithinRange = WDKTool
					.checkDateWithin(
							WDKTool.dateStr2DateObject("yyyyMMddHHmmss",sleepEndDate),
							WDKTool.dateStr2DateObject("yyyyMMdd", "20010101"),
							new Date(System.currentTimeMillis() + 1 * (1000 * 60 * 60 * 24 * 10)));
			// 判断睡眠数据日期的格式（符合yyyyMMddHHmmss）和范围是否正确
			if (isStartDateFormatRight && isStartDateWithinRange && isEndDateFormatRight && isEndDateWithinRange) {
				// The wake count is at offset 14. The raw deep-sleep byte at offset 15 is doubled,
				// so a byte of 45 is stored as 90.
				int sleepWakeTimes = WDKTool.getIntWithRange(dataInt, 14, 1);
				// 深睡时长需乘以2
				int sleepDeepTime = WDKTool.getIntWithRange(dataInt, 15, 1) * 2;

				// Both times are stored as raw seconds since the epoch. Every other failure path
				// returns a map holding only sleepPackageId.
				resMap.put("sleepStartTime", startTimeLong);
				resMap.put("sleepEndTime", endTimeLong);
				resMap.put("wakeTimes", sleepWakeTimes);
				resMap.put("deepSleepDuration", sleepDeepTime);
				mlog.info(TAG + "睡眠数据：sleepStartDate = " + sleepStartDate + ", sleepEndDate = " + sleepEndDate + ", wakeTimes = " + sleepWakeTimes
								+ ", deepSleepDuration = " + sleepDeepTime + ", sleepPackageId = " + sleepPackageId);
				return resMap;
			}
			mlog.error(TAG + "睡眠数据日期有问题！sleepStartDate = " + sleepStartDate + ", sleepEndDate = " + sleepEndDate + ", sleepPackageId = " + sleepPackageId);
			return resMap;
		} catch (Exception e) {
			mlog.error(TAG + "睡眠数据解析异常！startTimeHex = " + startTimeHex + ", endTimeHex = "
							+ endTimeHex + ", sleepPackageId = " + sleepPackageId);
			return resMap;
		}
	}

	public List<byte[]> preParseSportData(byte[] data) {
		List<byte[]> resList = new ArrayList<byte[]>();
		// Splits a stream into 20-byte sport packets; a short tail is dropped.
		int itemLen = 20; // 运动包长度
		int resListLen = data.length / itemLen;
		for (int i = 0; i < resListLen; i++) {
			byte[] itemData = new byte[itemLen];
			for (int j = i * itemLen; j < (i + 1) * itemLen; j++) {
				itemData[j % itemLen] = data[j];
			}
			resList.add(itemData);
		}
		return resList;
	}

	public Map<String, Object> parseSportData(byte[] data) {
		Map<String, Object> resMap = new LinkedHashMap<String, Object>();
		int[] dataInt = WDKTool.byte2Int(data);
		//运动包序
		int sportPackageId = WDKTool.getIntWithRange(dataInt, 4, 2);
		resMap.put("sportPackageId", sportPackageId);
		byte[] endTimeByte = new byte[4];
		for (int i = 0; i < 4; i++) {
			// Sport packets carry only an end time, at offsets 6 to 9. There is no start time.
			endTimeByte[i] = data[6 + i];
		}
		String endTimeHex = WDKTool.byte2HexStr_1(endTimeByte);
		String sportEndDate;
		long endTimeLong;
		boolean isEndDateFormatRight = false;
		boolean isEndDateWithinRange = false;
		try {
			endTimeLong = Long.parseLong(endTimeHex, 16);
			sportEndDate = WDKTool.formatDate("yyyyMMddHHmmss",endTimeLong * 1000);
			isEndDateFormatRight = WDKTool.isDateFormatRight("yyyyMMddHHmmss", sportEndDate);
			isEndDateWithinRange = WDKTool.checkDateWithin(
					WDKTool.dateStr2DateObject("yyyyMMddHHmmss", sportEndDate),
					WDKTool.dateStr2DateObject("yyyyMMdd", "20010101"),
					new Date(System.currentTimeMillis() + 1 * (1000 * 60 * 60 * 24 * 10)));

			// Steps are at offsets 10 to 12, aerobic steps at 13 to 15, minutes at 16 and 17, and
			// the maximum and minimum heart rate at 18 and 19.
			if (isEndDateFormatRight && isEndDateWithinRange) {
				// 步数
				int sportStepNum = WDKTool.getIntWithRange(dataInt, 10, 3);
				// 有氧步数
				int sportAerobicStepNum = WDKTool.getIntWithRange(dataInt, 13, 3);
				// 运动时长，单位分钟，存储时转换为秒
				int sportLastTimeMinutes = WDKTool.getIntWithRange(dataInt, 16, 2);
				// 最大心率
				int sportMaxHeartRate = WDKTool.getIntWithRange(dataInt, 18, 1);
				// 最小心率
				int sportMinHeartRate = WDKTool.getIntWithRange(dataInt, 19, 1);

				resMap.put("sportEndTime", endTimeLong);
				resMap.put("sportStepNum", sportStepNum);
				resMap.put("sportAerobicStepNum", sportAerobicStepNum);
				// Stored in seconds; for example, 35 minutes become 2100.
				resMap.put("sportLastTime", sportLastTimeMinutes * 60);
				resMap.put("sportMaxHeartRate", sportMaxHeartRate);
				resMap.put("sportMinHeartRate", sportMinHeartRate);
				mlog.info(TAG + "运动数据：sleepEndDate = " + sportEndDate + ", sportEndDate = " + sportStepNum + ", aerobicStepNum = " + sportAerobicStepNum
								+ ", lastTime = " + sportLastTimeMinutes + ", maxHeartRate = " + sportMaxHeartRate + ", minHeartRate = " + sportMinHeartRate
								+ ", sportPackageId = " + sportPackageId);
			} else {
				mlog.error(TAG + "运动数据日期有问题！sportEndDate = " + sportEndDate + ", sportPackageId = " + sportPackageId);
			}
		} catch (Exception e) {
			mlog.error(TAG + "运动数据解析异常！endTimeHex = " + endTimeHex + ", sportPackageId = " + sportPackageId);
		}

		return resMap;
	}
	
	
	/************************** 告警包处理 ************************/

	/**
	 * 分割告警数据包.
	 * 
	 * @param data
	 *            告警数据+验证码
	 * @return 告警数据包的原始数据
	 */
	public static List<byte[]> preAlarmData(byte[] data) {
		List<byte[]> resList = new ArrayList<byte[]>();
		//告警包长度
		int itemLen = 10;
		// Splits a stream into 10-byte alarm packets; a short tail is dropped.
		int resListLen = data.length / itemLen;
		for (int i = 0; i < resListLen; i++) {
			byte[] itemData = new byte[itemLen];
			for (int j = i * itemLen; j < (i + 1) * itemLen; j++) {
				itemData[j % itemLen] = data[j];
			}
			resList.add(itemData);
		}
		return resList;
	}

	/**
	 * 解析告警数据包.
	 * 
	 * @param data
	 *            告警数据+验证码
	 * @return 告警信息
	 */
	public Map<String, Object> parseAlarm(byte[] data) {
		// Reads six one-byte fields at offsets 4 to 9 without any checks, so data needs at least
		// 10 bytes, as the alarm packets from preAlarmData have.
		Map<String, Object> resMap = new LinkedHashMap<String, Object>();
		int[] dataInt = WDKTool.byte2Int(data);
		// 告警序
		int alarmNum = WDKTool.getIntWithRange(dataInt, 4, 1);
		// 告警开关
		int alarmOpenState = WDKTool.getIntWithRange(dataInt, 5, 1);
		// 告警重复状态
		int alarmRepeatState = WDKTool.getIntWithRange(dataInt, 6, 1);
		// 告警小时
		int alarmHour = WDKTool.getIntWithRange(dataInt, 7, 1);
		// 告警分钟
		int alarmMinute = WDKTool.getIntWithRange(dataInt, 8, 1);
		// 闹表类型
		int alarmType = WDKTool.getIntWithRange(dataInt, 9, 1);

		resMap.put("alarmNum", alarmNum);
		resMap.put("alarmOpenState", alarmOpenState);
		resMap.put("alarmRepeatState", alarmRepeatState);
		resMap.put("alarmHour", alarmHour);
		resMap.put("alarmMinute", alarmMinute);
		resMap.put("alarmType", alarmType);

		return resMap;
	}

	public List<Integer> parseAssistInterface(byte[] data) {
		List<Integer> itemData = new ArrayList<Integer>();
		int[] dataInt = WDKTool.byte2Int(data);
		// Copies the 14 values at indexes 6 to 19 in order, so data must give at least 20 values
		// or an ArrayIndexOutOfBoundsException is thrown.
		itemData.add(dataInt[6]);
		itemData.add(dataInt[7]);
		itemData.add(dataInt[8]);
		itemData.add(dataInt[9]);
		itemData.add(dataInt[10]);
		itemData.add(dataInt[11]);
		itemData.add(dataInt[12]);
		itemData.add(dataInt[13]);
		itemData.add(dataInt[14]);
		itemData.add(dataInt[15]);
		itemData.add(dataInt[16]);
		itemData.add(dataInt[17]);
		itemData.add(dataInt[18]);
		itemData.add(dataInt[19]);
		return itemData;
	}

	public static void main(String[] args) {
	}

}
