/*
 * Decodes raw pedometer packets, groups the records by walk date and builds the day and hour
 * upload entities. parseNewByteData turns one byte packet into a PedometerDevice, and parseData
 * later treats its counts as running totals. preParseData reorders a list of these records in
 * place and splits it into runs of neighbouring same-date records, keyed by date. parseNewDataList
 * then calls parseData to turn each run into hourly increments and day totals, and formats them as
 * DayData, HourData and RecipeData lists. Hours 0 to 2 are filed under the previous date as 24 to
 * 26, and hour n is stored at array index n - 1.
 */
package com.lorrero.dascom.module_health.ble_upload.utils;

import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.HourData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.ble_upload.logic.entity.CusmHourData;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class PedoUtil_TW_H extends PedoUtil {
	private static final String TAG = "PedoUtil_TW_H  ";
	private static final Logger mlog = Logger.getLogger(PedoUtil_TW_H.class);

	/**
	 * 数据组包
	 * 
	 * @param data
	 * @return 返回组包后的数据
	 * */
	public static PedometerDevice parseNewByteData(byte[] data) {
		// Fields are read up to byte 34, so shorter packets return null instead of failing on an
		// index. Multi-byte fields are big-endian and unsigned.
		if (data.length < 39)
			return null;
		int length = data.length;
		int[] mData = new int[length];
		for (int i = 0; i < length; i++) {
			// Masking with 0xFF turns each byte into 0..255, so 0xF4 becomes 244 rather than -12.
			mData[i] = (char) (data[i] & 0xFF);
		}

		// The payload starts at byte 5. A three-byte field is b0*65536 + b1*256 + b2, so 0x00 0x01
		// 0xF4 gives 500.
		int i = 5;
		int stepCount = (mData[i] * (0x10000)) + (mData[i + 1] * (0x100)) + (mData[i + 2]);
		i += 3;
		// Calories come in tenths: raw 500 becomes 50.0.
		double consumeCalory = (double) ((mData[i] * (0x10000)) + (mData[i + 1] * (0x100)) + (mData[i + 2])) / 10;
		i += 3;
		// This is integer arithmetic, truncated at each division. Raw 57600 gives 57600*625 =
		// 36000000, then /10000 = 3600, then /60 = 60.
		int stepTime = ((mData[i] * (0x10000)) + (mData[i + 1] * (0x100)) + (mData[i + 2])) * 625 / 10000 / 60;
		i += 3;
		int amountExerc = ((mData[i] * (0x100)) + (mData[i + 1]));
		i += 2;
		// Bytes 16 to 19 are year, month, day and hour, one byte each.
		int year = (mData[i]);
		i += 1;
		int month = (mData[i]);
		i += 1;
		int date = (mData[i]);
		i += 1;
		int walkHour = (mData[i]);
		i += 1;
		// The shift goes through a date helper, so it crosses day and month ends. Hour 23 on day
		// 31 becomes hour 0 of the next day, and the block below then files that back under day 31
		// as hour 24.
		if (data[1] == 0x55) {// 0x55 包的时间需后移一小时
			String time = year + "";
			String mmonth = month + "";
			String mdate = date + "";
			String mwalkHour = walkHour + "";
            String walkDate = getWalkDate(time, mmonth, mdate, mwalkHour);
            String preFovDate = DateUtil.getPastorFutureHourDate("yyyyMMddHH", walkDate, 1);

            // The shifted value is sliced as yyyyMMddHH. Chars 2 to 4 give the two-digit year, 4
            // to 6 the month, 6 to 8 the day and 8 to 10 the hour.
            year = Integer.valueOf(preFovDate.substring(2,4));
            month = Integer.valueOf(preFovDate.substring(4,6));
            date = Integer.valueOf(preFovDate.substring(6,8));
            walkHour = Integer.valueOf(preFovDate.substring(8,10));
        }
		// The hour argument is empty, so this yields the date alone, which the day shift below
		// reads as yyyyMMdd.
		String walkDate = getWalkDate(year + "", month + "", date + "", "");
		// 0-2 时的数据记到前一天的 24-26 时
		if(walkHour == 0){
			// Hour 0 of day D becomes hour 24 of day D-1, so one day's hours run from 3 to 26.
			walkDate = DateUtil.getPastorFutureDate("yyyyMMdd", walkDate, -1);
			walkHour = 24;
		}else if(walkHour == 1){
			walkDate = DateUtil.getPastorFutureDate("yyyyMMdd", walkDate, -1);
			walkHour = 25;
		}else if(walkHour == 2){
			walkDate = DateUtil.getPastorFutureDate("yyyyMMdd", walkDate, -1);
			walkHour = 26;
		}
		// From byte 20 on: perfect steps (20-22), effective steps (23-25), state (26), recipeName
		// (27-28), doublePlayerStatus (29), aimRecipeNum (30), packageId (31-32), monitorType
		// (33), heartRate (34).
		int perfectStepCount = (mData[i] * (0x10000)) + (mData[i + 1] * (0x100)) + (mData[i + 2]);
		i += 3;
		int effectStep = (mData[i] * (0x10000)) + (mData[i + 1] * (0x100)) + (mData[i + 2]);
		i += 3;
		int zhaoSanMusiState = mData[i];
		i += 1;
		int recipeName = ((mData[i] * (0x100)) + (mData[i + 1]));
		i += 2;
		int doublePlayerStatus = mData[i];
		i += 1;
		int aimRecipeNum = mData[i];
		i += 1;
		// preParseData uses packageId to order packets, and it treats 743 as the id just before 0.
		int packageId = ((mData[i] * (0x100)) + (mData[i + 1]));
		i += 2;
		int monitorType = mData[i];
		i += 1;
		int heartRate = mData[i];

		PedometerDevice mPedo = new PedometerDevice();
		mPedo.setStepCount(stepCount);
		mPedo.setConsumeCalory(consumeCalory + "");
		mPedo.setStepTime(stepTime + "");
		mPedo.setAmountExerc(amountExerc + "");
		mPedo.setPerfectStepCount(perfectStepCount + "");
		mPedo.setEffectStep(effectStep + "");
		mPedo.setZhaoSanMusiState(zhaoSanMusiState + "");
		mPedo.setAimRecipeAchieve(doublePlayerStatus + "");
		mPedo.setAimRecipeNum(aimRecipeNum + "");
		mPedo.setPackageId(packageId);
		mPedo.setWalkDate(walkDate);
		mPedo.setWalkHour(walkHour);

		// The recipe gets the already shifted walkDate, so it lands on the same day as the steps.
		RecipeData recipeData = parseRecipeData(recipeName, doublePlayerStatus, aimRecipeNum, walkDate);
		mPedo.setRecipeName(recipeName + "");
		mPedo.setRecipeItem(recipeData);

		mlog.info(TAG +"walkDate = "+walkDate+", hour = "+walkHour+", hourPedoid = "+packageId+", stepCount = "+stepCount+", recipeName = "+recipeName+", completedTasks = "+doublePlayerStatus);
		return mPedo;

	}

	/**
	 * 按日期分组计步数据
	 *
	 * @param arrayList
	 * @param isMerge
	 * @return 按日期分组后的数据
	 * */
	public static Map<String, List<List<PedometerDevice>>> preParseData(
			ArrayList<PedometerDevice> arrayList, boolean isMerge) throws Exception {
		Map<String, List<List<PedometerDevice>>> datePeds = new HashMap<String, List<List<PedometerDevice>>>();

		if (arrayList == null || arrayList.size() <= 0) {
			return datePeds;
		}

		// The caller's list is changed in place. Its head is taken out and put back right after
		// the record whose package id is one less, or at index 0 if no record matches. Example:
		// ids [5, 3, 4] become [3, 4, 5].
		PedometerDevice ped0 = arrayList.remove(0);
		int currentHourIdentity = Integer.valueOf(ped0.getPackageId());// 获得放到arrayList中的第一个数据的id
		// A list of one record just gets that record back.
		if (arrayList.size() == 0) {
			arrayList.add(ped0);

		} else {
			boolean findNext = false;

			for (int i = 0; i < arrayList.size(); i++) {
				PedometerDevice ped = arrayList.get(i);
				int slaveHourIdentity = Integer.valueOf(ped.getPackageId());// 获得第i个存放在arrayList中的数据id

				// Package ids wrap from 743 back to 0, so 0 follows 743. Only the first match
				// inserts ped0, so it is added at most once.
				if (currentHourIdentity - slaveHourIdentity == 1
						|| currentHourIdentity == 0 && slaveHourIdentity == 743) {// 包id从743回绕到0
					// Inserting at i + 1 shifts later items. The loop then stops, so ped0 is not
					// visited again.
					arrayList.add(i + 1, ped0);// 找到被检索的相邻数据，将新数据放在他之后
					findNext = true;
					break;
				}
			}

			if (!findNext) {// 如果arrayList中的数据跟新数据都没有相邻的关系,将新数据插入到第0位置
				arrayList.add(0, ped0);
			}
		}

		// 包头移动到最后一天
		if (isMerge) {
			// Moves the leading run of records that share the first date to the end, keeping their
			// order. Dates [D2, D2, D1] become [D1, D2, D2]. If all records share one date, the
			// list ends up unchanged.
			List<PedometerDevice> lastList = new ArrayList<PedometerDevice>();
			Iterator<PedometerDevice> iter = arrayList.iterator();
			String olddate = "-1";
			while (iter.hasNext()) {
				PedometerDevice ped = iter.next();
				String newdate = ped.getWalkDate();
				if ("-1".contentEquals(olddate) || olddate.contentEquals(newdate)) {
					lastList.add(ped);
					iter.remove();
				} else {
					break;
				}
				olddate = newdate;
			}
			arrayList.addAll(lastList);
		}

		// Only neighbouring records with the same walkDate share a run. A date broken up by
		// another date therefore gets several runs under one key: dates [D1, D1, D2, D1] give D1
		// -> [[r0, r1], [r3]] and D2 -> [[r2]].
		List<PedometerDevice> dayList = null;// 当天所有包的天包头
		String oldDate = "-1";
		for (int i = 0; i < arrayList.size(); i++) {
			PedometerDevice currentHourDevice = arrayList.get(i);
			String newDate = currentHourDevice.getWalkDate();

			// "-1" marks that no date has been seen yet, so the first record opens the first run.
			if ("-1".contentEquals(oldDate)) {
				oldDate = newDate;
				dayList = new ArrayList<PedometerDevice>();
			}

			if (!oldDate.contentEquals(newDate)) {
				datePeds = addToMap(datePeds, dayList, oldDate);
				dayList = new ArrayList<PedometerDevice>();
				oldDate = newDate;
			}

			if (dayList != null) {
				dayList.add(currentHourDevice);// 将某天的包头数据添加到dayList中
			}

		}

		// The list is not empty at this point, so the last run is still open and must be added
		// after the loop.
		datePeds = addToMap(datePeds, dayList, oldDate);

		return datePeds;

	}

	/**
	 * 将某天的数据添加到分组中
	 *
	 * @param datePeds
	 * @param dayList
	 * @param date
	 * @return 分组后的数据
	 * */
	private static Map<String, List<List<PedometerDevice>>> addToMap(
			Map<String, List<List<PedometerDevice>>> datePeds, List<PedometerDevice> dayList, String date)
			throws Exception {
		// Adds the run to the date's list, creating the list on first use. The map passed in is
		// the one returned.
		if (datePeds.get(date) == null) {
			List<List<PedometerDevice>> datedList = new ArrayList<List<PedometerDevice>>();
			datedList.add(dayList);
			datePeds.put(date, datedList);
		} else {
			datePeds.get(date).add(dayList);
		}

		return datePeds;
	}

	/**
	 * 数据组包 解析存储的步数数据
	 * 
	 * @param datePeds
	 * @param dataPackage
	 * @return 返回组包后的数据
	 * */
	public static Object[] parseNewDataList(Map<String, List<List<PedometerDevice>>> datePeds, PedometerDevice dataPackage) throws Exception {
		// Step width from the settings packet turns step counts into distances below. The result
		// array holds the UploadData at index 0 and the RecipeData list at index 1, so callers
		// cast by position.
		int stepWidth = dataPackage.getStepWidth();
		UploadData data = new UploadData();
		Object[] result = new Object[2];
		ArrayList<DayData> daylist = new ArrayList<DayData>();
		ArrayList<HourData> hourlist = new ArrayList<HourData>();
		ArrayList<RecipeData> recipeDataList = new ArrayList<RecipeData>();

		// 解析分组存储的计步数据
		List<CusmHourData> cusmHourDatas = parseData(datePeds);

		// Each CusmHourData is one same-date run. A date split into several runs therefore gives
		// several DayData and HourData entries with the same date.
		for (int i = 0; i < cusmHourDatas.size(); i++) {
			CusmHourData mChourData = cusmHourDatas.get(i);
			String date = mChourData.getDate();
			int[] hourStep = mChourData.getHourSteps();// 每天按小时存放的数据
			int[] hourPerfectStep = mChourData.getHourPerfectSteps();// 每天按小时存放的数据
			int[] hourEffectStep = mChourData.getHourEffectSteps();// 每天按小时存放的数据
			int stepCount = mChourData.getTotalStepCount();
			double consumeCalory = mChourData.getTotalConsumeCalory();
			double amountExerc = mChourData.getTotalAmountExerc();
			int stepTime = mChourData.getTotalStepTime();

			// 赵三模式状态
			String zhaoSanMusiState = mChourData.getZhaosanMusiState();
			RecipeData recipeData = mChourData.getRecipeData();

			DayData day = new DayData();

			day.setStepWidth(stepWidth);
			day.setWeight((int) (dataPackage.getWeight()));
			day.setGoalStepNum(dataPackage.getGoalStepNum());
			day.setStepNumber(stepCount);
			// Fat is calories / 7, cut to 2 places with ROUND_DOWN: 50.0 calories give 7.142...,
			// stored as 7.14.
			double fatConsumed = consumeCalory / 7.0;
			fatConsumed = BigDecimalUtil.round(fatConsumed, 2, BigDecimal.ROUND_DOWN);
			day.setFatConsumed(fatConsumed);
			// Distance is steps times step width: 1000 steps at width 70 give 70000.
			day.setWalkDistance(stepCount * stepWidth);
			day.setWalkTime(stepTime);
			day.setCalorieConsumed(consumeCalory);
			// Exercise arrives in tenths: 123 becomes 12.3.
			day.setExerciseAmount(BigDecimalUtil.round(amountExerc / 10, 2, BigDecimal.ROUND_DOWN));
			day.setWalkdate(date);
			// States 0, 1, 16 (0x10) and 17 (0x11) map to two flags, bit 4 first and bit 0 second.
			// Any other value leaves zmstatus empty.
			if ("0".equals(zhaoSanMusiState)) {
				day.setZmstatus("0,0");
			} else if ("1".equals(zhaoSanMusiState)) {
				day.setZmstatus("0,1");
			} else if ("16".equals(zhaoSanMusiState)) {
				day.setZmstatus("1,0");
			} else if ("17".equals(zhaoSanMusiState)) {
				day.setZmstatus("1,1");
			}else {
				day.setZmstatus("");
			}
			daylist.add(day);
			recipeDataList.add(recipeData);

			// Each hour string is steps, steps*width, perfect, perfect*width, effective,
			// effective*width. Counts 100, 40 and 60 at width 70 give "100,7000,40,2800,60,4200".
			HourData hour = new HourData("TW313");
			hour.setWalkdate(date);

			int hour2_stepCount = 0;
			int hour2_perfectStepCount = 0;
			int hour2_effectStep = 0;
			// Index j holds hour j + 1, so indexes 2 to 25 carry hours 3 to 26 and go to setHour2
			// through setHour25. Indexes 0 and 1 stay empty because hours 1 and 2 were moved to 25
			// and 26.
			for (int j = 2; j < 26; j++) {
				hour2_stepCount = hourStep[j];
				hour2_perfectStepCount = hourPerfectStep[j];
				hour2_effectStep = hourEffectStep[j];
				String st = "" + hour2_stepCount + "," + hour2_stepCount * stepWidth + "," + hour2_perfectStepCount + ","
						+ hour2_perfectStepCount * stepWidth + "," + hour2_effectStep + "," + hour2_effectStep * stepWidth;
				switch (j) {
				case 2:
					hour.setHour2(st);
					break;
				case 3:
					hour.setHour3(st);
					break;
				case 4:
					hour.setHour4(st);
					break;
				case 5:
					hour.setHour5(st);
					break;
				case 6:
					hour.setHour6(st);
					break;
				case 7:
					hour.setHour7(st);
					break;
				case 8:
					hour.setHour8(st);
					break;
				case 9:
					hour.setHour9(st);
					break;
				case 10:
					hour.setHour10(st);
					break;
				case 11:
					hour.setHour11(st);
					break;
				case 12:
					hour.setHour12(st);
					break;
				case 13:
					hour.setHour13(st);
					break;
				case 14:
					hour.setHour14(st);
					break;
				case 15:
					hour.setHour15(st);
					break;
				case 16:
					hour.setHour16(st);
					break;
				case 17:
					hour.setHour17(st);
					break;
				case 18:
					hour.setHour18(st);
					break;
				case 19:
					hour.setHour19(st);
					break;
				case 20:
					hour.setHour20(st);
					break;
				case 21:
					hour.setHour21(st);
					break;
				case 22:
					hour.setHour22(st);
					break;
				case 23:
					hour.setHour23(st);
					break;
				case 24:
					hour.setHour24(st);
					break;
				case 25:
					hour.setHour25(st);
					break;
				default:
					break;
				}
			}

			hourlist.add(hour);
		}

		// The three lists are sorted separately by their own natural order, so the output does not
		// follow the map's key order.
		Collections.sort(daylist);
		Collections.sort(hourlist);
		Collections.sort(recipeDataList);

		data.setListday(daylist);
		data.setListhour(hourlist);
		result[0] = data;
		result[1] = recipeDataList;

		return result;
	}

	/**
	 * Turns the running totals in each same-date run into per-hour increments and day totals.
	 */
	private static List<CusmHourData> parseData(Map<String, List<List<PedometerDevice>>> datePeds) throws Exception {
		List<CusmHourData> cusmHourDatas = new ArrayList<CusmHourData>();
		// 根据时间和顺序循环解析-----------------------------------------------------------
		Set<String> keyset = datePeds.keySet();
		// 获得key值的迭代器
		Iterator<String> iter = keyset.iterator();
		// Keys arrive in the map's iteration order. A null list for a key stops the whole scan,
		// not just that key.
		while (iter.hasNext()) {
			String date = iter.next();
			List<List<PedometerDevice>> deviceList = datePeds.get(date);
			if (deviceList == null) {
				break;
			}
			for (int i = 0; i < deviceList.size(); i++) {
				List<PedometerDevice> dayItems = deviceList.get(i);
				if (dayItems != null) {// 解析分组存储的计步数据
					CusmHourData mChourData = new CusmHourData();
					// The 26 slots cover hours 1 to 26. A walkHour outside that range throws on
					// the index below.
					int[] hourStep = new int[26];
					int[] hourPerfectStep = new int[26];
					int[] hourEffectStep = new int[26];
					int stepCount = 0;
					double consumeCalory = 0;
					double amountExerc = 0;
					int stepTime = 0;
					String zhaoSanMusiState = "0";
					RecipeData recipeData = new RecipeData();

					for (int j = 0; j < dayItems.size(); j++) {
						int walkHour = 0;
						int hour_stepCount = 0;
						int hour_perfectStepCount = 0;
						int hour_effectStep = 0;
						// The first record of a run keeps its counts as they are. Each later
						// record adds its difference from the record before it, so totals of 300
						// and then 750 at hours 9 and 10 give 300 and 450.
						if (j == 0) {
							PedometerDevice dataPackage = dayItems.get(0);
							walkHour = Integer.valueOf(dataPackage.getWalkHour());
							hour_stepCount = Integer.valueOf(dataPackage.getStepCount());
							hour_perfectStepCount = Integer.valueOf(dataPackage.getPerfectStepCount());
							hour_effectStep = Integer.valueOf(dataPackage.getEffectStep());
							consumeCalory = Double.valueOf(dataPackage.getConsumeCalory());
							amountExerc = Double.valueOf(dataPackage.getAmountExerc());
							stepTime = Integer.valueOf(dataPackage.getStepTime());
							zhaoSanMusiState = dataPackage.getZhaoSanMusiState();
							recipeData = dataPackage.getRecipeItem();
						} else {
							PedometerDevice m_dataPackage = dayItems.get(j - 1);
							PedometerDevice dataPackage = dayItems.get(j);
							walkHour = Integer.valueOf(dataPackage.getWalkHour());
							hour_stepCount = Integer.valueOf(dataPackage.getStepCount())
									- Integer.valueOf(m_dataPackage.getStepCount());
							hour_perfectStepCount = Integer.valueOf(dataPackage.getPerfectStepCount())
									- Integer.valueOf(m_dataPackage.getPerfectStepCount());
							hour_effectStep = Integer.valueOf(dataPackage.getEffectStep())
									- Integer.valueOf(m_dataPackage.getEffectStep());
							// Calories, exercise, step time, state and recipe are overwritten on
							// every record, so the day keeps the last record's values.
							consumeCalory = Double.valueOf(dataPackage.getConsumeCalory());
							amountExerc = Double.valueOf(dataPackage.getAmountExerc());
							stepTime = Integer.valueOf(dataPackage.getStepTime());
							zhaoSanMusiState = dataPackage.getZhaoSanMusiState();
							recipeData = dataPackage.getRecipeItem();
						}
						// A count lower than the previous record's counts as 0 for that hour
						// instead of a negative value.
						if (hour_stepCount < 0) {
							hour_stepCount = 0;
						}
						if (hour_perfectStepCount < 0) {
							hour_perfectStepCount = 0;
						}
						if (hour_effectStep < 0) {
							hour_effectStep = 0;
						}
						walkHour = walkHour - 1;
						// The += means two records for the same hour add up rather than overwrite
						// each other.
						hourStep[walkHour] += hour_stepCount;
						hourPerfectStep[walkHour] += hour_perfectStepCount;
						hourEffectStep[walkHour] += hour_effectStep;
						// The day's step total is the sum of the clamped increments, not the last
						// record's count.
						stepCount += hour_stepCount;
						if (stepCount < 0) {
							stepCount = 0;
						}
					}
					mChourData.setDate(date);
					mChourData.setHourSteps(hourStep);
					mChourData.setHourPerfectSteps(hourPerfectStep);
					mChourData.setHourEffectSteps(hourEffectStep);
					mChourData.setTotalStepCount(stepCount);
					mChourData.setTotalConsumeCalory(consumeCalory);
					mChourData.setTotalAmountExerc(amountExerc);
					mChourData.setTotalStepTime(stepTime);
					mChourData.setZhaosanMusiState(zhaoSanMusiState);
					mChourData.setRecipeData(recipeData);
					cusmHourDatas.add(mChourData);
				}
			}
		}
		// 根据时间和顺序循环解析 end -----------------------------------------------------------
		return cusmHourDatas;
	}
}
