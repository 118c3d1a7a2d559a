/*
 * Turns a span of step-counter time, given as yyyyMMddHH start and end strings, into per-hour and
 * per-day step counts. doStep2 is the entry point. For spans under 72 hours, or when isPass0 is
 * false, it splits the steps evenly over every hour and accumulates them in PreferenceHelper
 * stores; longer spans up to 168 hours are handed to the static ShowDialogListener. getDays
 * computes how many hours each day of a span counts. stepSaveDb takes per-day hours in that shape
 * plus per-day steps and writes each day through saveDbWithDistribute, which rebuilds a StepInfo
 * from the hourly preference values and inserts it via DBManager. Hours 0 and 1 are booked to the
 * previous day as hours 24 and 25, which is why a day holds 26 hour slots.
 */
package com.lorrero.dascom.module_health.temp4step.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.StepInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class StepDistributionUtil {
    private static final String TAG = "StepDistributionUtil" + " ";
    private static final Logger mlog = Logger.getLogger(StepDistributionUtil.class);
    public static final String DATE_FORMAT_1 = "yyyyMMddHH";
    public static final String DATE_FORMAT_2 = "yyyyMMdd";
    /**
     * 86,400,000 ms; getDays divides by it and casts the quotient to int.
     */
    public static final float ONE_DAY_PERIOD = 24 * 3600 * 1000;

    /**
     * 早、晚时段的起止小时和目标步数
     */
    public static int[] mZhaomuInfo = new int[]{6, 9, 3000, 18, 22, 4000};
    /**
     * doStep2 overwrites this with the span's whole days (totalHour / 24) just before calling the
     * dialog listener.
     */
    public static int days = 3;
    /**
     * Because this is static, a listener set through any instance from getInstance applies to
     * every caller; doStep2 skips the dialog while it is null.
     */
    public static ShowDialogListener mListener;

    public static StepDistributionUtil getInstance() {
        return new StepDistributionUtil();
    }

    public interface ShowDialogListener {
        void showDistributeDialog2(Context mContext, String statDate, String endDate, int newStepNum);
    }

    public void setShowDialogListener(ShowDialogListener listener) {
        mListener = listener;
    }

    /**
     * 判断日期格式是否正确 不能小于最小的时间点 yyyyMMddHH
     */
    public static boolean isEmpty(String statDate) {
        // Only the length is checked: any string of 10 or more characters passes, and it is the
        // later SimpleDateFormat parse that rejects malformed text.
        if (statDate == null || statDate.length() < 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null when either string is too short, when start sorts after end, or when parsing
     * fails. Otherwise element 0 is a map from yyyyMMdd day to counted hours and element 1 is an
     * Integer total. A day counts at most 14 hours, the window from 6 to 20. Comparing the strings
     * orders them correctly only because both use the fixed-width yyyyMMddHH layout.
     */
    public static Object[] getDays(String statDate, String endDate) {
        if (!isEmpty(statDate) && !isEmpty(endDate)) {
            if (statDate.compareTo(endDate) <= 0) {
                Object[] result = new Object[2];//各天时长，总时长
                Map<String, Integer> recordMap = new HashMap<>();
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT_1);
                    Date startDate = formatter.parse(statDate);
                    String strStatDate = statDate.substring(0, 8);//开始时间天数
                    int sHour = startDate.getHours();
                    Date beforeDate = formatter.parse(endDate);
                    String endeDate = endDate.substring(0, 8);//结束时间天数
                    int eHour = beforeDate.getHours();
                    String startDay;//开始时间所记入的天
                    String nextDate;//开始时间之后的下一天
                    int duration;//未截取到小时的剩余时长
                    // Hours 0 and 1 belong to the previous day as hours 24 and 25; nextDate is
                    // then the start's own calendar day.
                    switch (sHour) {
                        case 0:
                            startDay = getPastorFutureDate(DATE_FORMAT_2, strStatDate, -1);
                            nextDate = strStatDate;
                            duration = 24;//开始时间剩余时长
                            break;
                        case 1:
                            startDay = getPastorFutureDate(DATE_FORMAT_2, strStatDate, -1);
                            nextDate = strStatDate;
                            duration = 25;
                            break;
                        default:
                            nextDate = getPastorFutureDate(DATE_FORMAT_2, strStatDate, 1);
                            startDay = strStatDate;
                            duration = Integer.parseInt(statDate.substring(8, 10));//计算开始时间剩余时长
                            break;
                    }
                    Log.e("计步传感器开始时间", 0 + "");
                    int stepNum = 0;
                    int total = 0;
                    // The start day counts the hours from the start hour up to 20. A start before
                    // 6 counts the full 14, and a start after 20, including the remapped 24 and
                    // 25, counts 0. For example, start hour 9 gives 11.
                    if (duration >= 6 && duration <= 20) {
                        stepNum = 20 - duration;
                    } else if (duration < 6) {//早于6点，按整天计
                        stepNum = 6 + 8;//14
                    }
                    if (strStatDate.compareTo(endeDate) <= 0) {//开始时间不晚于结束时间，则添加开始时间
                        recordMap.put(startDay, stepNum);
                        total += stepNum;
                    }
                    String strEndDate;
                    int endNum;//留在结束当天的时长
                    switch (eHour) {
                        case 0://0点计入前一天的24点
                            strEndDate = getPastorFutureDate(DATE_FORMAT_2, endeDate, -1);
                            duration = 24;
                            break;
                        case 1://1点计入前一天的25点
                            strEndDate = getPastorFutureDate(DATE_FORMAT_2, endeDate, -1);
                            duration = 25;
                            break;
                        default:
                            strEndDate = endeDate;
                            duration = Integer.parseInt(endDate.substring(8, 10));
                            break;
                    }
                    // The end day counts from 6 up to the end hour inclusive, capped at 14. End
                    // hour 10 gives 5, hours 21 to 25 give 14, and hours 2 to 5 give 0.
                    if (duration >= 6 && duration <= 20) {
                        endNum = Math.min(duration - 6 + 1, 14);
                    } else if (duration > 20) {
                        endNum = 14;
                    } else {//结束天数0:00-6:00不分布
                        endNum = 0;
                    }
                    // put replaces any entry already stored for the same day, such as the start
                    // day when start and end fall on one day.
                    recordMap.put(strEndDate, endNum);
                    total += endNum;
                    //对中间的天数进行分布
                    long startTime = formatter.parse(nextDate + "02").getTime();
                    int n = (int) ((formatter.parse(endeDate + "02").getTime() - startTime) / ONE_DAY_PERIOD);
                    System.out.println("n = " + n);
                    for (int i = 0; i < n; i++) {
                        String count = getPastorFutureDate(DATE_FORMAT_2, nextDate, i);
                        // The null check stops the start and end entries from being reset to 14;
                        // for example, an end at hour 0 is already booked to the previous day.
                        // Worked case: start at hour 9 of day D and end at hour 10 of day D+3 give
                        // D→11 and D+3→5, then n=2 adds D+1 and D+2 at 14 each, for a total of 44.
                        if (recordMap.get(count) == null) {
                            recordMap.put(count, 14);
                            total += 14;
                        }
                    }
                    result[0] = recordMap;
                    result[1] = total;
                    return result;
                } catch (ParseException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                mlog.error(TAG + "ERROR 开始日期大于结束日期");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 按给定格式将日期字符串偏移若干天
     */
    public static String getPastorFutureDate(String format, String str, int count) {
        // Parses str with format, shifts it by count days through Calendar, and formats it back in
        // the same pattern, so with yyyyMMddHH the hour is kept. If parsing fails, the calendar
        // keeps the current time and the result is offset from now.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, count);
        return formatter.format(calendar.getTime());
    }

    /**
     * 数据分配到当天
     */
    private static void currentDayDistribution(final Context context, DBManager mDBManager, int newStepNum) {
        mlog.info(TAG + "数据分配到当天");
        // Books newStepNum to today's yyyyMMdd date at the current hour through
        // saveDbWithDistribute.
        String saveDate1 = DateUtil.getDateStr(DATE_FORMAT_2, System.currentTimeMillis());
        String userId = String.valueOf(LoginInfoSp.getInstance(context).getUserId());
        saveDbWithDistribute(context, mDBManager, saveDate1, DateUtil.getCurrHour(), userId, newStepNum);
    }

    /**
     * 按日期和小时把步数保存到数据库
     */
    private static void saveDbWithDistribute(Context context, DBManager mDBManager, String saveDate, int sHour, String userId, int stepData) {
        int stepWidth = LoginInfoSp.getInstance(context).getStepWidth();
        /* 根据步幅选择卡路里参数 */
        int mKcalParam;
        // Step widths under 70 use calorie factor 3 and all others use 4; the factor feeds the
        // kcal formula below.
        if (stepWidth < 70) {
            mKcalParam = 3;
        } else {
            mKcalParam = 4;
        }
        /* 保存数据 */
        int goalNum = LoginInfoSp.getInstance(context).getStepGoal();
        String currDate;
        // Hours 24 and 25 are the previous day's 0 and 1 o'clock, so the record date comes from
        // DateUtil.getStarDate(saveDate, -1); hours 0 to 23 stay on saveDate.
        if ("24".equals(String.valueOf(sHour)) || "25".equals(String.valueOf(sHour))) {
            currDate = DateUtil.getStarDate(saveDate, -1);
        } else {//当sHour为0~23时，将步数数据保存在当天
            currDate = saveDate;
        }
        StepInfo stepEntify = mDBManager.querySomeDayStep(userId, currDate);
        // A day with no record starts from zeroed fields and 26 "0" hour slots, indexes 0 to 25,
        // so any sHour up to 25 can be read below.
        if (stepEntify == null) {
            StepInfo mStepInfo = new StepInfo();
            mStepInfo.setStepDate(currDate);
            mStepInfo.setUserId(userId);
            mStepInfo.setGoalnum("0");
            mStepInfo.setZzfinish("0");
            mStepInfo.setMmfinish("0");
            List<String> hour26 = new ArrayList<>();
            for (int i = 0; i < 26; i++) {
                hour26.add("0");
            }
            mStepInfo.setHour26(hour26);
            mStepInfo.setKcal(0);
            mStepInfo.setDistance(0);
            mStepInfo.setZmrule(Utils.getZMRule());
            mStepInfo.setStepNum(0);
            stepEntify = mStepInfo;
        }
        StepInfo stepInfo = new StepInfo();
        // stepData is added to the day's stored total. Example: width 70 selects factor 4, and a
        // total of 3600 steps gives distance 252,000 and kcal 1.05 × 70 × (3600 × 4 × 0.5 / 3600)
        // = 147.
        int totalSteps = stepEntify.getStepNum() + stepData;
        int distance = totalSteps * stepWidth;// 距离
        float kcal = 1.05f * stepWidth * (totalSteps * mKcalParam * 0.5f / 3600.0f);// 卡路里
        // get(sHour) throws if sHour is outside the list, so callers must pass 0 to 25.
        int beforeHour26 = Integer.valueOf(stepEntify.getHour26().get(sHour));
        List<String> hour26 = stepEntify.getHour26();
        // The hour list is rebuilt entirely from the "step_hour_num" preference values, not from
        // stepData. Hourly counts must therefore be written there first, as doStep2 does under the
        // same date, hour and userId key.
        for (int i = 0; i < hour26.size(); i++) {
            //小时数据的键：日期 + 两位小时 + userId
            hour26.set(i, String.valueOf(PreferenceHelper.get(context, "step_hour_num", String.format(currDate + "%02d", i) + userId, 0)));
        }

        int stepNum1 = 0;
        // Sums the morning hours from stepEntify's hour list, including both ends; with the
        // defaults, hours 6 to 9 must reach 3000 for the morning flag to be "1".
        for (int i = mZhaomuInfo[0]; i <= mZhaomuInfo[1]; i++) {
            stepNum1 += Integer.valueOf(stepEntify.getHour26().get(i));
        }
        int stepNum2 = 0;
        for (int j = mZhaomuInfo[3]; j <= mZhaomuInfo[4]; j++) {
            stepNum2 += Integer.valueOf(stepEntify.getHour26().get(j));
        }
        // The goal flag compares the value from Utils.getDayStepNum with the step goal, while
        // distance and kcal use the raw totalSteps.
        int stepCount = Utils.getDayStepNum(totalSteps);
        stepInfo.setStepNum(stepCount);
        stepInfo.setDistance(distance);
        stepInfo.setKcal(kcal);
        stepInfo.setHour26(hour26);
        if (stepNum1 >= mZhaomuInfo[2]) {
            stepInfo.setZzfinish("1");
        } else {
            stepInfo.setZzfinish("0");
        }
        if (stepNum2 >= mZhaomuInfo[5]) {
            stepInfo.setMmfinish("1");
        } else {
            stepInfo.setMmfinish("0");
        }
        if (stepCount >= goalNum) {
            stepInfo.setGoalnum("1");
        } else {
            stepInfo.setGoalnum("0");
        }
        stepInfo.setUserId(userId);
        stepInfo.setStepDate(currDate);
        stepInfo.setZmrule(stepEntify.getZmrule());
        // The new StepInfo carries over the existing record's zmrule, or Utils.getZMRule() for a
        // new day.
        mDBManager.insertStepModle(stepInfo);
        //存储步数后发广播刷新
        context.sendBroadcast(new Intent("action_step_distribute_keep"));
    }

    /**
     * 根据各天时长进行数据分布
     */
    public static void stepSaveDb(Context context, Map<String, Integer> durationMap, Map<String,
            Integer> map, int sHour, int eHour, int alert, DBManager mDBManager) {
        // An entry's position in map's iteration order sets its role: the first is the start day,
        // the last the end day, the rest middle days. map must therefore iterate in date order. A
        // single-entry map takes only the start branch.
        int index = 0;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            mlog.info(TAG + "天数 = " + entry.getKey() + ", 步数 = " + entry.getValue());
            if (index == 0) {//开始天数
                // durationMap must contain the start and end days of map; a missing key unboxes
                // null and throws.
                Integer duration = durationMap.get(entry.getKey());
                // A full 14-hour start day is booked at hour 7, and a partial one goes to the hour
                // after sHour. A day with 0 hours is not saved.
                if (duration == 14) {
                    saveDbWithDistribute(context, mDBManager, entry.getKey(), 7,
                            String.valueOf(LoginInfoSp.getInstance(context).getUserId()), entry.getValue());
                    mlog.info(TAG + "duration == 14 杀死当天分配到7点，" + "Date = " + entry.getKey() + ", Step = " + entry.getValue());
                } else if (duration > 0) {
                    mlog.info(TAG + "duration == " + duration + "分配到杀死的下一个小时，" + "Date = " +
                            entry.getKey() + ", Step = " + entry.getValue());
                    saveDbWithDistribute(context, mDBManager, entry.getKey(), sHour + 1,
                            String.valueOf(LoginInfoSp.getInstance(context).getUserId()), entry.getValue());
                } else {
                    mlog.info(TAG + "duration == " + duration + "杀死当前天不分配");
                }
            } else if (index == map.size() - 1) {//结束天数
                Integer duration = durationMap.get(entry.getKey());
                // On the end day a partial count goes to eHour itself rather than to the next
                // hour.
                if (duration == 14) {
                    saveDbWithDistribute(context, mDBManager, entry.getKey(), 7,
                            String.valueOf(LoginInfoSp.getInstance(context).getUserId()), entry.getValue());
                    mlog.info(TAG + "duration == 14 开启当天分配到7点，" + "Date = " + entry.getKey() + ", Step = " + entry.getValue());
                } else if (duration > 0) {
                    mlog.info(TAG + "duration == " + duration + "分配到开启天的当前小时，" + "Date = " +
                            entry.getKey() + ", Step = " + entry.getValue());
                    saveDbWithDistribute(context, mDBManager, entry.getKey(), eHour,
                            String.valueOf(LoginInfoSp.getInstance(context).getUserId()), entry.getValue());
                } else {
                    mlog.info(TAG + "duration == " + duration + "当前天不分配");
                }
            } else {//中间的天数
                mlog.info(TAG + "中间天分配到7点，" + "Date = " + entry.getKey() + ", Step = " + entry.getValue());
                // Middle days are always booked at hour 7, whatever durationMap holds for them.
                saveDbWithDistribute(context, mDBManager, entry.getKey(), 7,
                        String.valueOf(LoginInfoSp.getInstance(context).getUserId()), entry.getValue());
            }
            index++;
        }
    }

    /**
     * 步数接收方法
     *
     * @param mContext
     * @param statDate   开始时间
     * @param endDate    结束时间
     * @param stepData   接受到的分配步数
     * @param isPass0    为false时直接按小时平均分配
     * @param uploadType 为1时发送上传广播
     */
    public static void doStep2(Context mContext, String statDate, String endDate, int stepData, boolean isPass0, int uploadType) {
        LogUtils.pInfo(StepDistributionUtil.class, "start:" + statDate + "  end:" + endDate + " step:" + stepData + " isDistribution:" + isPass0);
        // These exits come before the try, so they send none of the broadcasts in the finally
        // block.
        if (isEmpty(statDate) || isEmpty(endDate) || stepData <= 0) {
            return;
        } else if (statDate.compareTo(endDate) > 0) {
            LogUtils.pInfo(StepDistributionUtil.class, "ERROR 开始日期大于结束日期");
            return;
        }
        try {
            String userId = "" + LoginInfoSp.getInstance(mContext).getUserId();
            SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT_1);
            Date mFromDate = formatter.parse(statDate);
            Date currDate = formatter.parse(endDate);

            long fromLong = mFromDate.getTime();
            long currLong = currDate.getTime();

            long beg;
            // Equal strings mean one hour; otherwise both end hours are included, so start hour 9
            // and end hour 12 on one day give 4.
            if (TextUtils.equals(statDate,endDate)) {
                beg = 1;
            } else {
                beg = (currLong - fromLong) / (60 * 60 * 1000) + 1;
            }

            LogUtils.pInfo(StepDistributionUtil.class, "总共多少小时" + beg);

            //目前限制7天及以内分配
            int totalHour = (int) (beg < 1 ? 1 : beg);
            // A span over 168 hours (7 days) distributes nothing. This user's cache preference is
            // set to the Unix-epoch timestamp text, and the finally block still broadcasts.
            if (totalHour > 168) {
                PreferenceHelper.put(mContext, "local_step_cache_data", userId + "#", "1970-01-01 00:00:00");
                return;
            }
            // Worked split: 100 steps over 3 hours give differ 1 and 33 per hour, so the last hour
            // receives 34. With fewer steps than hours, say 2 over 5, every hour gets 0 and is
            // skipped, and the last hour takes both steps.
            if (totalHour < 72 || !isPass0) {//总时长小于72小时或不交互分配时，直接平均分配到各小时
                //余数加到最后一个小时
                int differ = stepData % totalHour;
                int stepNumForHour = Math.max(stepData - differ, 0) / totalHour;
                boolean isLast = true;
                for (long i = 0; i < totalHour; i++) {//包括当前小时
                    // isLast makes the remainder apply once; with a single hour, differ is 0
                    // anyway.
                    if (totalHour >= 2 && i == (totalHour - 1) && isLast) {
                        isLast = false;
                        stepNumForHour += differ;
                    }
                    // i is a long, so the offset is computed in long arithmetic across the whole
                    // 168-hour range.
                    long temp = fromLong + 60 * 60 * 1000 * i;//每次添加一个小时
                    if (temp > currLong) {//超过结束时间则退出
                        break;
                    }
                    String tempTime = formatter.format(temp);

                    // 0点和1点记到前一天的24点和25点
                    if (tempTime.endsWith("00")) {
                        LogUtils.d("时间转换：" + getPastorFutureDate(DATE_FORMAT_1, tempTime, -1));
                        // After the remap, the day prefix of tempTime is the previous day, so both
                        // the hour key and the daily total below go to that day.
                        tempTime = getPastorFutureDate(DATE_FORMAT_1, tempTime, -1).substring(0, 8) + "24";
                    } else if (tempTime.endsWith("01")) {
                        LogUtils.d("时间转换：" + getPastorFutureDate(DATE_FORMAT_1, tempTime, -1));
                        tempTime = getPastorFutureDate(DATE_FORMAT_1, tempTime, -1).substring(0, 8) + "25";
                    }
                    // The key is the yyyyMMddHH text plus userId, the same key
                    // saveDbWithDistribute reads to rebuild hour slots. Existing counts are added
                    // to, never replaced.
                    int value = PreferenceHelper.get(mContext, "step_hour_num", tempTime + userId, 0);
                    if (stepNumForHour > 0) {
                        value = Math.max(0, value + stepNumForHour);
                        PreferenceHelper.put(mContext, "step_hour_num", tempTime + userId, value);
                        //添加到当天总累计步数
                        String currDayStr = tempTime.substring(0, 8) + userId;

                        int dayCountStep = PreferenceHelper.get(mContext, "step_count_num", currDayStr, 0);
                        dayCountStep = Math.max(0, dayCountStep + stepNumForHour);
                        PreferenceHelper.put(mContext, "step_count_num", currDayStr, dayCountStep);
                        LogUtils.pInfo(StepDistributionUtil.class, "小时时间：" + tempTime + " 小时步数：" + value + "  currDate：" + currDayStr + "   当天步数为： " + dayCountStep);
                    }

                }
            } else {//交互分配
                //分配天数
                days = totalHour / 24;
                mlog.info(TAG + "步数分配弹窗 totalHour：" + totalHour);
                // Spans of 72 to 168 hours with isPass0 true write nothing here; the listener
                // receives the original arguments, and days holds whole days, so 100 hours gives
                // 4.
                if (mListener != null) {
                    mListener.showDistributeDialog2(mContext, statDate, endDate, stepData);
                }
            }
        } catch (Exception e1) {
            // Any exception, such as a parse failure, is only printed; hours already written
            // before it stay written.
            e1.printStackTrace();
        } finally {
            // This runs after a normal finish, the 168-hour return, or an exception. The upload
            // broadcast goes out only when uploadType is 1, and the refresh broadcast always.
            if (uploadType == 1) {
                mContext.sendBroadcast(new Intent("sp_to_sqlite_upload"));
            }
            mContext.sendBroadcast(new Intent("action_update_step_num"));
        }
    }
}
