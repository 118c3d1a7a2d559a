/*
 * Fetches the user's hourly step counts from the server and merges them into local preferences,
 * keeping the larger of the server and local value for the daily total and for each of 26 hour
 * slots. UpDataHoursData sends the request with the user id. On success it moves to a
 * ThreadManager thread, checks that the server's walk date matches the current step day, writes
 * the values and posts the result to the single registered pull-down listener on the main thread.
 * A date mismatch shows a toast instead. The listener and the hour being processed are fields of
 * one shared instance.
 */
package com.lorrero.dascom.lib_http.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HoursDataResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 获取服务端小时数据工具类
 * */
public class HoursDataUtil {
    /**
     * Two-digit hour fragment used in the preference key, overwritten on each loop pass; it is a
     * field, so it keeps the last hour processed after the loop ends.
     */
    private String currHour;//正在处理的小时
    /**
     * Only one listener at a time; each setPullDownInterface call replaces the previous one, and
     * null disables notification.
     */
    private PullDownHourDataInterface pullDownInterface;

    private HoursDataUtil() {
    }

    public static HoursDataUtil getInstance() {
        return SingleHoursData.instance;
    }

    private static class SingleHoursData {
        private static final HoursDataUtil instance = new HoursDataUtil();
    }

    /**
     * 请求服务端小时数据
     */
    public void UpDataHoursData(Context context) {
        // The same user id string is the request argument and the suffix of every preference key
        // written below.
        String userId = String.valueOf(LoginInfoSp.getInstance(context).getUserId());
        new ApiImpl().upDataHoursStep(new BaseCallBack<HoursDataResponse>(context) {
            @Override
            public void onSuccess(HoursDataResponse hoursDataResponse) {

                // Preference reads and writes happen on a ThreadManager thread, so the UI-facing
                // callbacks below are posted back to the main looper.
                ThreadManager.getInstance().getThread().execute(() -> {
                    String walkDate;
                    // Holds 26 entries, hour0 to hour25, by list index; slots 24 and 25 match the
                    // "24" and "25" step hours handled below.
                    final List<String> serverHours = new ArrayList<>();
                    serverHours.add(hoursDataResponse.getHour0());
                    serverHours.add(hoursDataResponse.getHour1());
                    serverHours.add(hoursDataResponse.getHour2());
                    serverHours.add(hoursDataResponse.getHour3());
                    serverHours.add(hoursDataResponse.getHour4());
                    serverHours.add(hoursDataResponse.getHour5());
                    serverHours.add(hoursDataResponse.getHour6());
                    serverHours.add(hoursDataResponse.getHour7());
                    serverHours.add(hoursDataResponse.getHour8());
                    serverHours.add(hoursDataResponse.getHour9());
                    serverHours.add(hoursDataResponse.getHour10());
                    serverHours.add(hoursDataResponse.getHour11());
                    serverHours.add(hoursDataResponse.getHour12());
                    serverHours.add(hoursDataResponse.getHour13());
                    serverHours.add(hoursDataResponse.getHour14());
                    serverHours.add(hoursDataResponse.getHour15());
                    serverHours.add(hoursDataResponse.getHour16());
                    serverHours.add(hoursDataResponse.getHour17());
                    serverHours.add(hoursDataResponse.getHour18());
                    serverHours.add(hoursDataResponse.getHour19());
                    serverHours.add(hoursDataResponse.getHour20());
                    serverHours.add(hoursDataResponse.getHour21());
                    serverHours.add(hoursDataResponse.getHour22());
                    serverHours.add(hoursDataResponse.getHour23());
                    serverHours.add(hoursDataResponse.getHour24());
                    serverHours.add(hoursDataResponse.getHour25());
                    int stepNumberServer = hoursDataResponse.getStepNumber();
                    String currDate = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
                    String stepCurrHour = DateUtil.getStepCurrHour();
                    LogUtils.pInfo(HoursDataUtil.class, "获取服务端小时数据  " + hoursDataResponse.toString() + " " + currDate);
                    // When the step hour is "24" or "25", the date comparison and every preference
                    // key use the result of DateUtil.getStarDate(currDate, -1) instead of today's
                    // date.
                    if ("24".equals(stepCurrHour) || "25".equals(stepCurrHour)) {
                        currDate = DateUtil.getStarDate(currDate, -1);
                    }
                    // The 1000L factor converts the server's seconds to milliseconds in long
                    // arithmetic, so the product cannot overflow an int even if getWalkDate()
                    // returns int.
                    walkDate = DateUtil.getDateStr("yyyyMMdd", hoursDataResponse.getWalkDate() * 1000L);
                    Log.e("小时数据HoursDataUtil  ", walkDate + " " + currDate);
                    // Server data is merged only when it belongs to the same step day as the
                    // device. Otherwise nothing is written and the listener is not called.
                    if (walkDate.equals(currDate)) {
                        // The daily total is stored under currDate + userId and is only ever
                        // raised. A server value of 0 or one not above the local value leaves the
                        // stored value untouched.
                        if (stepNumberServer > 0) {
                            int stepNumLocal = (int) PreferenceHelper.get(context, "step_count_num", currDate + userId, 0);
                            LogUtils.pInfo(HoursDataUtil.class, "获取本地步行数据  " + stepNumLocal);

                            if (stepNumberServer > stepNumLocal) {
                                PreferenceHelper.put(context, "step_count_num", currDate + userId, stepNumberServer);
                            }
                        }
                        try {
                            // A hour value that is not a number stops the whole loop; earlier
                            // hours are already saved and the pull-down listener gets an error.
                            for (int i = 0; i < serverHours.size(); i++) {
                                // A null hour string also throws NumberFormatException here, so it
                                // takes the same error path.
                                int dataServer = Integer.parseInt(serverHours.get(i));
                                // Pads single-digit hours so keys have a fixed width. For example,
                                // i = 7 with user id 42 gives the key currDate + "07" + "42", and
                                // i = 12 gives currDate + "12" + "42". The two branches differ
                                // only in this padding.
                                if (i <= 9) {
                                    currHour = "0" + i;
                                    int stepNumLocal = (int) PreferenceHelper.get(context, "step_hour_num", currDate + currHour + userId, 0);
                                    if (dataServer > stepNumLocal) {
                                        PreferenceHelper.put(context, "step_hour_num", currDate + currHour + userId, dataServer);
                                    }
                                } else {
                                    currHour = String.valueOf(i);
                                    int stepNumLocal = (int) PreferenceHelper.get(context, "step_hour_num", currDate + currHour + userId, 0);
                                    if (dataServer > stepNumLocal) {
                                        PreferenceHelper.put(context, "step_hour_num", currDate + currHour + userId, dataServer);
                                    }
                                }
                            }

                            // pullDownData is posted only after all 26 slots have been processed
                            // without a parse error.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (pullDownInterface != null) {
                                    pullDownInterface.pullDownData();
                                }
                            });
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (pullDownInterface != null) {
                                    pullDownInterface.pullDownError();
                                }
                            });
                        }
                    } else {
                        // The toast is posted because this code is on a worker thread. The
                        // listener gets neither pullDownData nor pullDownError in this case.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            ToastUtils.showToastBgShort(context.getResources().getString(R.string.confirm_current_date));
                        });
                    }
                });
            }

            // Unlike the success path, pullDownError is called here directly rather than posted,
            // on whichever thread BaseCallBack delivers onError.
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                LogUtils.pInfo(HoursDataUtil.class, "获取服务端小时数据  异常" + ex.toString() + " ");
                if (pullDownInterface != null) {
                    pullDownInterface.pullDownError();
                }
            }
        }, userId);
    }

    /**
     * 设置下拉刷新数据接口监听
     */
    public void setPullDownInterface(PullDownHourDataInterface pullDownInterface) {
        this.pullDownInterface = pullDownInterface;
    }

    public interface PullDownHourDataInterface {
        void pullDownData();

        void pullDownError();
    }
}
