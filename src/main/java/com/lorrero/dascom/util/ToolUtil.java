/*
 * Splits a step count across the calendar days of a span given as yyyyMMddHH strings, then stores
 * each share in StepDB. getDays gives each day a weight in hours, counting only hours 6 through 20
 * and treating hours 0 and 1 as the end of the previous day. doStep turns those weights into
 * proportional step shares. Depending on how many days result, it stores the steps on the current
 * day, saves the shares straight away, or first asks the user through a dialog. stepSaveDb picks
 * the hour each day's share is stored under, and getPastorFutureDate does the day arithmetic used
 * throughout.
 */
package com.lorrero.dascom.util;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

import com.lorrero.dascom.home.fragment.SportFragment;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.utils.LogHelper;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ToolUtil {

	/**
	 * Date plus hour in ten digits; getDays parses both of its arguments with this pattern.
	 */
	public static final String DATE_FORMAT_1 = "yyyyMMddHH";
	/**
	 * Day key in the duration and step maps; yyyyMMdd strings sort in date order, which the
	 * TreeMap in doStep relies on.
	 */
	public static final String DATE_FORMAT_2 = "yyyyMMdd";

	/**
	 * 一天的毫秒数 = 24 * 60 * 60 * 1000
	 */
	public static final float ONE_DAY_PERIOD = 86400000.0f;

	/**
	 * 把dp转化为px
	 */
	public static float dp2px(float dp, Context context) {
		// Scales dp by the display density, e.g. 10 dp at density 2.0 gives 20 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/**
	 * 判断时间是否有效 需要精确到小时，例如2017112701
	 * @param dateStr
	 * @return
	 */
	public static boolean isEmpty(String dateStr) {

		// Only the length is checked: null or fewer than 10 characters counts as empty, and
		// checking the digits is left to the parse in getDays.
		if (dateStr == null || dateStr.length() < 10) {
			return true;
		}

		return false;

	}

	/**
	 * 获取多个开启的日期及时长
	 *  @param fromDateStrWithHour
	 * @param toDateStrWithHour
	 * @return
	 */
	public static Object[] getDays(String fromDateStrWithHour, String toDateStrWithHour) {

		// Returns null for unusable input, for a start after the end, and on a parse failure.
		// Otherwise element 0 is a Map from yyyyMMdd to hours and element 1 is the Integer sum of
		// those hours.
		if (isEmpty(fromDateStrWithHour) || isEmpty(toDateStrWithHour)) {
			return null;
		}

		// A plain string comparison is chronological here because both strings share the
		// fixed-width yyyyMMddHH layout.
		if (fromDateStrWithHour.compareTo(toDateStrWithHour) > 0) {
			LogHelper.e("yanwei", "ERROR 开始日期大于结束日期");
			return null;
		}

		Object[] objects = new Object[2];

		// 存储日期和时长
		Map<String, Integer> map = new HashMap<String, Integer>();

		int totalDuration = 0;

		try {
			SimpleDateFormat simpleY = new SimpleDateFormat(DATE_FORMAT_1);
			// 格式化为Date类型：20171008
			Date fromDate = simpleY.parse(fromDateStrWithHour);
			// 格式化为String 类型：20171008
			String fromDateStr = fromDateStrWithHour.substring(0,8);
			// 24 小时
			int fromHour = fromDate.getHours();
			
			Date toDate = simpleY.parse(toDateStrWithHour);
			String toDateStr = toDateStrWithHour.substring(0,8);
			int toHour = toDate.getHours();

			// 用户真正开启大身板的日期
			String realFromDateStr = "";
			// 用户真正开启大身板的时间
			int realFromDateHour = 0;
			// 中间日期
			String middleFromDateStr = "";

			// Hours 0 and 1 belong to the previous day and are recorded as hours 24 and 25, which
			// fall past the counted window; the full days in between then start on the given date
			// itself. Any other hour keeps its own date, and the full days start on the next day.
			switch (fromHour) {

			case 0: // 2017 10 08 00:00:00
				realFromDateStr = getPastorFutureDate(DATE_FORMAT_2, fromDateStr, -1);
				realFromDateHour = 24;
				middleFromDateStr = fromDateStr;
				break;
			case 1: // 2017 10 08 01:00:00
				realFromDateStr = getPastorFutureDate(DATE_FORMAT_2, fromDateStr, -1);
				realFromDateHour = 25;
				middleFromDateStr = fromDateStr;
				break;

			default:
				realFromDateStr = fromDateStr;
				realFromDateHour = Integer.parseInt(fromDateStrWithHour.substring(8,10));
				middleFromDateStr = getPastorFutureDate(DATE_FORMAT_2, fromDateStr, 1);
				break;
			}

			int realFromDuration = 0;
			// Counts the hours left from the start hour up to hour 20: hour 6 gives 14, hour 10
			// gives 10 and hour 20 gives 0. Before hour 6 the whole 14 counts, and after hour 20
			// (including 24 and 25) none does.
			if (realFromDateHour >= 6 && realFromDateHour <= 20) {
				realFromDuration = 14 - (realFromDateHour - 6);
			} else if (realFromDateHour < 6) { // 00:00:00 ~ 05:00:00
				realFromDuration = 14;
			}

			// 起始日期不晚于结束日期时记录起始日期的时长
			if (fromDateStr.compareTo(toDateStr) <= 0) {
				map.put(realFromDateStr, realFromDuration);
				totalDuration += realFromDuration;
			}
			
			// 用户真正关闭大身板的日期
			String realToDateStr = "";
			// 用户真正关闭大身板的时间
			int realToDateHour = 0;

			// Same shift as for the start: hours 0 and 1 close the previous day as hours 24 and
			// 25, so that day counts as fully used.
			switch (toHour) {

			case 0: // 2017 11 27 00:00:00
				realToDateStr = getPastorFutureDate(DATE_FORMAT_2, toDateStr, -1);
				realToDateHour = 24;
				break;

			case 1: // 2017 11 27 01:00:00
				realToDateStr = getPastorFutureDate(DATE_FORMAT_2, toDateStr, -1);
				realToDateHour = 25;
				break;

			default:
				realToDateStr = toDateStr;
				realToDateHour = Integer.parseInt(toDateStrWithHour.substring(8, 10));
				break;
			}

			// When the span starts and ends on the same real day, the put below replaces that
			// day's start entry with this value, while totalDuration has already counted the start
			// share as well.
			int realToDuration = 0;
			// Counts the hours from hour 6 up to and including the end hour: hour 6 gives 1 and
			// hour 15 gives 10. After hour 20, including the shifted 24 and 25, the day counts 14;
			// before hour 6 it counts 0.
			if (realToDateHour >= 6 && realToDateHour <= 20) {
				realToDuration = realToDateHour - 6 + 1;
			} else if (realToDateHour > 20) { // 20:00:00 ~ 05:00:00
				realToDuration = 14;
			}

			// 设置关流日期的时长
			map.put(realToDateStr, realToDuration);

			// 增加关流日期的时长到总时长
			totalDuration += realToDuration;

			// 开流日期的时间戳
			long middleFromMs = simpleY.parse(middleFromDateStr + "02").getTime();
			// 关流日期的时间戳
			long toMs = simpleY.parse(toDateStr + "02").getTime();
			
			// 开流和关流中间的天数
			int n = Math.round((toMs - middleFromMs) / ONE_DAY_PERIOD);
			// n counts the full days from middleFromDateStr up to but excluding the end date. Both
			// timestamps are taken at hour 02 and the quotient is rounded, so an hour gained or
			// lost to a clock change leaves the count unchanged. E.g. a start at hour 10 on day D
			// and an end at hour 15 on day D+2 give n = 1, so only D+1 is added below.
			System.out.println("n = " + n);
			
			// 遍历出中间日期
			for (int i = 0; i < n; i++) {
				// The null check skips the date that already holds the end share, which happens
				// when the end hour is 0 or 1. For the D-to-D+2 example the weights are 10, 14 and
				// 10, a total of 34.
				String middleDateStr = getPastorFutureDate(DATE_FORMAT_2, middleFromDateStr, i);
				// 如果map汇总不存在此日期，则添加
				if (map.get(middleDateStr) == null) {
					// 中间日期设置时长为14
					map.put(middleDateStr, 14);
					// 增加中间日期的时长到总时长
					totalDuration += 14;
				}
			}

			// Callers cast element 1 back to int; autoboxing stores it as an Integer.
			objects[0] = map;
			objects[1] = totalDuration;

		} catch (ParseException e) {
			// A parse failure in either endpoint, or in the rebuilt hour-02 strings, abandons the
			// whole result.
			e.printStackTrace();
			return null;
		}

		return objects;

	}

	/**
	 * Splits stepCount over the span from getDays and stores the shares, doing nothing when
	 * getDays returns null. lastHour and curHour become the storage hours for the first and last
	 * day's partial shares in stepSaveDb.
	 */
	public static void doStep(final Context context, final String fromDateStrWithHour, final String toDateStrWithHour,
                              final int lastHour, final int curHour, final int stepCount, final StepDB mStepDB) {

		Object[] objects = getDays(fromDateStrWithHour, toDateStrWithHour);

		if (objects != null) {

			Map<String, Integer> map = (Map<String, Integer>) objects[0];
			// The TreeMap orders shares by their yyyyMMdd key, so stepSaveDb can treat the first
			// and last entries as the start and end days.
			final Map<String, Integer> stepMap = new TreeMap<String, Integer>();

			int totalDuration = (int) objects[1];
			if (totalDuration > 0) {

				Iterator it = map.keySet().iterator();
				// Each share is truncated by the int cast, so the stored shares can sum to less
				// than stepCount. With weights 10, 14 and 10 out of 34 and 1000 steps, the shares
				// are 294, 411 and 294, 999 in all.
				while (it.hasNext()) {
					String key = (String) it.next();
					int value = (int) map.get(key);
					LogHelper.e("yanwei", "date = " + key + ", duration = " + String.valueOf(value));
					// 按比例分配步数
					stepMap.put(key, (int) ((value * 1.0f / totalDuration) * stepCount));
				}
			} else {
				// 无有效时长时直接分配到当天
				currentDayDistribution(context, mStepDB, stepCount);
				return;
			}

			LogHelper.e("yanwei", "总有效时长totalDuration = " + totalDuration);

			// With one day, a positive share is replaced by the whole stepCount, stored at today's
			// date and hour rather than at the share's date; a zero share stores nothing. Two days
			// are saved without asking, and three or more go through the dialog.
			if (stepMap.size() == 1) {

				int hoursCont = 0;
				Iterator iterator = stepMap.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry mm = (Map.Entry) iterator.next();
					hoursCont += (int) mm.getValue();
				}

				if (hoursCont > 0) {
					// 当天，无弹窗时直接分配
					currentDayDistribution(context, mStepDB, stepCount);
				}
				
			}else if (stepMap.size() < 3) {
				stepSaveDb(context, map, stepMap, lastHour, curHour, stepCount, mStepDB);
			} else {
				showDistributionDialog(context, map, stepMap, lastHour, curHour, stepCount, mStepDB);
			}
		}
	}

	/**
	 * Asks the user before storing shares spread over three or more days; the number shown is the
	 * day count minus one. Both buttons post the same EventBus string, and only the left one
	 * stores the shares.
	 */
	private static void showDistributionDialog(final Context context, final Map<String, Integer> map,
                                               final Map<String, Integer> stepMap, final int lastHour, final int curHour, final int stepCount, final StepDB mStepDB) {
		final DistributionDialog distributionDialog = new DistributionDialog(context);
		distributionDialog.setDialogClickListener(new DistributionDialog.DialogListener() {

			@Override
			public void setOnclickRight() {

				LogHelper.e("yanwei", "步数分配----不保留");
				EventBus.getDefault().post("STEP_DISTRIBUTE_KEEP");
				distributionDialog.dismiss();
			}

			@Override
			public void setOnclickLeft() {

				LogHelper.e("yanwei", "步数分配----保留用户获得分配的步数  = " + stepCount);
				// 自动分配到用户未开启大身板的那几天
				stepSaveDb(context, map, stepMap, lastHour, curHour, stepCount, mStepDB);
				EventBus.getDefault().post("STEP_DISTRIBUTE_KEEP");

				distributionDialog.dismiss();
			}

			@Override
			public void setOnclickCenter() {
			}
		});

		// Uses a system-alert window type instead of an Activity's window, which lets the dialog
		// show from a non-Activity context.
		distributionDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		distributionDialog.setPromptingText((stepMap.size() - 1) + ""); // 天数
		// Neither an outside touch nor the back key closes the dialog, so one of its buttons must
		// be pressed.
		distributionDialog.setCanceledOnTouchOutside(false);
		distributionDialog.setCancelable(false);
		distributionDialog.show();
	}

	/**
	 * Stores each share in ascending date order; the storage hour depends on the share's position
	 * and on that day's weight in map.
	 */
	private static void stepSaveDb(final Context context, final Map<String, Integer> map,
                                   final Map<String, Integer> stepMap, final int lastHour, final int curHour, final int stepCount, final StepDB mStepDB) {

		int i = 0;
		Iterator ite = stepMap.entrySet().iterator();
		while (ite.hasNext()) {
			Map.Entry entry = (Map.Entry) ite.next();
			Log.e("yanwei", "天数 = " + (String) entry.getKey() + ", 步数 = " + String.valueOf(entry.getValue()));

			if (i == 0) {
				// 第一天（杀死当天）
				Integer duration = map.get(entry.getKey());
				// map.get returns an Integer that is unboxed for these comparisons, so every
				// stepMap key must also be in map; doStep builds stepMap from map's keys. A full
				// weight of 14 stores at hour 7, a partial weight at lastHour + 1, and a zero
				// weight stores nothing.
				if (duration == 14) {
					// 分配到该天7点
					mStepDB.saveStepSensorData("lorrero_user_stepdata", HomeUtil.getUserid(context),
							(String) entry.getKey(), 7, (int) entry.getValue(), SportFragment.mZhaomuInfo);
					LogHelper.d("yanwei", "duration == 14 杀死当天分配到7点，Date = " + (String) entry.getKey() +
							", Step = " + String.valueOf(entry.getValue()));
				} else if (duration > 0) {
					// 分配到杀死的下一个小时
					LogHelper.d("yanwei", "duration == " + duration + "分配到杀死的下一个小时，Date = " + (String) entry.getKey() +
							", Step = " + String.valueOf(entry.getValue()));
					mStepDB.saveStepSensorData("lorrero_user_stepdata", HomeUtil.getUserid(context),
							(String) entry.getKey(), lastHour + 1, (int) entry.getValue(), SportFragment.mZhaomuInfo);
				} else {
					LogHelper.d("yanwei", "duration == " + duration + "杀死当前天不分配");
				}


			} else if (i == stepMap.size() - 1) {
				// 最后一天（开启当天）
				Integer duration = map.get(entry.getKey());
				// Same rule as for the first day, except that a partial weight stores at curHour
				// instead of lastHour + 1.
				if (duration == 14) {
					// 分配到当天7点
					mStepDB.saveStepSensorData("lorrero_user_stepdata", HomeUtil.getUserid
							(context), (String) entry.getKey(), 7, (int) entry.getValue(), SportFragment
							.mZhaomuInfo);
					LogHelper.d("yanwei", "duration == 14 开启当天分配到7点，Date = " + (String) entry.getKey() +
							", Step = " + String.valueOf(entry.getValue()));
				} else if (duration > 0) { // 分配到当天的当前时间
					LogHelper.d("yanwei", "duration == " + duration + "分配到开启天的当前小时，Date = " + (String) entry.getKey() + ", Step = " + String.valueOf(entry.getValue()));
					mStepDB.saveStepSensorData("lorrero_user_stepdata", HomeUtil.getUserid(context),
							(String) entry.getKey(), curHour, (int) entry.getValue(), SportFragment.mZhaomuInfo);
				} else {
					LogHelper.d("yanwei", "duration == " + duration + "当前天不分配");
				}
			} else {
				// 中间利用天数，全部默认分配7点
				LogHelper.d("yanwei", "中间天分配到7点，Date = " + (String) entry.getKey() +
						", Step = " + String.valueOf(entry.getValue()));
				// Days between the start and end get weight 14 in getDays, so no weight check is
				// made here.
				mStepDB.saveStepSensorData("lorrero_user_stepdata", HomeUtil.getUserid(context),
						(String) entry.getKey(), 7, (int) entry.getValue(), SportFragment.mZhaomuInfo);
			}

			i++;
		}

	}

	/**
	 * Stores the whole count at today's date and current hour, using the given StepDB or, when
	 * that is null, the one from StepDB.getStepDBInstence.
	 */
	private static void currentDayDistribution(Context context, final StepDB mStepDB, int stepNum) {

		LogHelper.e("yanwei", "数据分配到当天");
		String currDate = DateUtils.getCurrDate(DATE_FORMAT_2, System.currentTimeMillis());
		int currHour = DateUtils.getCurrHour();
		if (mStepDB != null) {
			mStepDB.saveStepSensorData("lorrero_user_stepdata", HomeUtil.getUserid(context),
					currDate, currHour, stepNum, SportFragment.mZhaomuInfo);
		} else {
			StepDB.getStepDBInstence(context).saveStepSensorData("lorrero_user_stepdata", HomeUtil.getUserid
					(context), currDate, currHour, stepNum, SportFragment.mZhaomuInfo);
		}
	}

	/**
	 * 获取指定日期的过去或者未来 day 天的日期
	 * 
	 * @param dateFormat
	 *            日期格式
	 * @param currDate
	 *            当前日期
	 * @param days
	 *            负数向前推，正数向后推
	 * @return
	 */
	public static String getPastorFutureDate(String dateFormat, String currDate, int days) {

		// Calendar.add carries across month and year ends, so adding one day to the last day of a
		// month gives the first of the next month.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Calendar cd = Calendar.getInstance();
		try {
			// If parsing fails, the calendar keeps the current time, so the result is counted from
			// now instead of from currDate.
			cd.setTime(sdf.parse(currDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		cd.add(Calendar.DATE, days);// 增加 days 天
		Date date = cd.getTime();
		return sdf.format(date);

	}

	public static void main(String[] args) {

		// Sample run from hour 01 to hour 02 of one day. Hour 01 moves the start to the previous
		// day with weight 0, hour 02 gives the end weight 0, and n is 0, so it prints two dates
		// with duration 0 and a total of 0.
		Object[] objects = ToolUtil.getDays("2017112701", "2017112702");

		Map<String, Integer> map = (Map<String, Integer>) objects[0];

		Iterator it = map.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			int value = map.get(key);
			System.out.println("date = " + key + ", duration = " + String.valueOf(value));
		}

		int totalDuration = (int) objects[1];
		System.out.println("totalDuration = " + totalDuration);
	}
}
