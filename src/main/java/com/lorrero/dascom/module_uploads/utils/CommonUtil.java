/*
 * Static helpers for the upload flow: a package-id membership check, a day-record lookup by walk
 * date, a comparison of a server recipe with the recipe read from a device, and caching of one
 * upload's day, hour and recipe lists into the local database. The methods share no state except
 * the logger, and each can be called alone. The cache step stamps every stored row with the
 * logged-in user id and the given device serial.
 */
package com.lorrero.dascom.module_uploads.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.DayDataInfo;
import com.lorrero.dascom.lib_db.entity.HourDataInfo;
import com.lorrero.dascom.lib_db.entity.RecipeDataInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.HourData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL1Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_uploads.entity.RecipeOnPedo;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class CommonUtil {
    private static final String TAG = "CommonUtil";
    private static final org.apache.log4j.Logger mlog = Logger.getLogger(CommonUtil.class);

    public static boolean isSameDayPackageId(ArrayList<Integer> pidItems, int packageid) {
        if (pidItems.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < pidItems.size(); i++) {
                // The Integer from the list is unboxed here, so this compares numeric values, not
                // object identity; a null list throws before this point.
                if (pidItems.get(i) == packageid) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判断oldDaydates里面是否包含当前日期的计步信息
     */
    public static boolean containsItemDayData(ArrayList<DayData> oldDaydates, DayData dD) {
        if (oldDaydates == null || oldDaydates.size() == 0)
            return false;
        int sy = oldDaydates.size();
        for (int i = 0; i < sy; i++) {
            DayData data = oldDaydates.get(i);
            // Two records count as the same day only by walk date; all other fields are ignored.
            if (dD.getWalkdate().equals(data.getWalkdate())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断设备上的食谱和接口返回的食谱是不是同一个食谱
     */
    public static boolean isSameRecipeByContent(RecipeL1Entity rL1Entity, RecipeOnPedo pedo) {
        // If either argument is null the method returns true at the end, so a missing side is
        // treated as a match.
        if (rL1Entity != null && pedo != null) {
            mlog.info("CommonUtilisSameRecipeByContent() rL1Entity = " + rL1Entity.toString());
            //食谱编号是否相同
            String recipeNumber;
            //服务器返回的
            if (!TextUtils.isEmpty(rL1Entity.getRecipenumber())) {
                //编号超过9999时按9999比较
                int n = Integer.valueOf(rL1Entity.getRecipenumber());
                // Numbers above 9999 are capped before comparing, so "12345" compares as "9999"
                // against the device's recipe name; a non-numeric number makes Integer.valueOf
                // throw NumberFormatException.
                if (n > 9999) {
                    n = 9999;
                }
                recipeNumber = "" + n;
                //设备返回的
                String recipeNameOnPedo = pedo.getRecipeName();
                // An empty recipe name from the device skips the number check, and only task
                // contents decide the result.
                if (!TextUtils.isEmpty(recipeNameOnPedo) && !recipeNumber.equals(recipeNameOnPedo)) {
                    return false;
                }
            }

            //循环从rl2里面获取数据
            ArrayList<RecipeL2Entity> listtask = rL1Entity.getListtask();
            // The list must be non-null, and because the arrays below hold eight areas it must
            // have at most eight tasks.
            int size = listtask.size();
            String[] goals = new String[8];
            String[] startStrengths = new String[8];
            String[] appTimeSts = new String[8];
            String[] appTimeEts = new String[8];
            for (int i = 0; i < size; i++) {
                RecipeL2Entity rl2 = listtask.get(i);
                mlog.info("CommonUtilisSameRecipeByContent() rL2Entity = " + rl2.toString());
                //执行分钟数换算为设备的计时单位(62.5毫秒)
                goals[i] = "" + (int) (Integer.valueOf(rl2.getExecutedtime()) * 60 * 1000 / 62.5f);
                startStrengths[i] = "" + rl2.getMinstrength();

                String scopetime = rl2.getScopetime();
                // scopetime is expected as "HH:mm,HH:mm" and only the hour parts are kept;
                // "08:30,10:00" gives start "8" and end "10", since Integer.valueOf drops leading
                // zeros.
                String[] split = scopetime.split(",");
                appTimeSts[i] = "" + Integer.valueOf(split[0].split(":")[0]);
                appTimeEts[i] = "" + Integer.valueOf(split[1].split(":")[0]);
            }

            // The device's task count is a string, so it is compared below with size written as a
            // decimal string.
            String areanumber = pedo.getTotalTaskCount();
            String[] goalsonPedo = {pedo.getArea1AimTime(), pedo.getArea2AimTime(), pedo.getArea3AimTime(),
                    pedo.getArea4AimTime(), pedo.getArea5AimTime(), pedo.getArea6AimTime(), pedo.getArea7AimTime(),
                    pedo.getArea8AimTime()};
            String[] startStrengthsonPedo = {pedo.getArea1Intensity(), pedo.getArea2Intensity(),
                    pedo.getArea3Intensity(), pedo.getArea4Intensity(), pedo.getArea5Intensity(),
                    pedo.getArea6Intensity(), pedo.getArea7Intensity(), pedo.getArea8Intensity()};
            String[] appTimeSts2onPedo = new String[8];
            String[] appTimeEts2onPedo = new String[8];

            appTimeSts2onPedo[0] = pedo.getArea1StartTime();
            appTimeEts2onPedo[0] = pedo.getArea1EndTime();

            appTimeSts2onPedo[1] = pedo.getArea2StartTime();
            appTimeEts2onPedo[1] = pedo.getArea2EndTime();

            appTimeSts2onPedo[2] = pedo.getArea3StartTime();
            appTimeEts2onPedo[2] = pedo.getArea3EndTime();

            appTimeSts2onPedo[3] = pedo.getArea4StartTime();
            appTimeEts2onPedo[3] = pedo.getArea4EndTime();

            appTimeSts2onPedo[4] = pedo.getArea5StartTime();
            appTimeEts2onPedo[4] = pedo.getArea5EndTime();

            appTimeSts2onPedo[5] = pedo.getArea6StartTime();
            appTimeEts2onPedo[5] = pedo.getArea6EndTime();

            appTimeSts2onPedo[6] = pedo.getArea7StartTime();
            appTimeEts2onPedo[6] = pedo.getArea7EndTime();

            appTimeSts2onPedo[7] = pedo.getArea8StartTime();
            appTimeEts2onPedo[7] = pedo.getArea8EndTime();


            boolean isParameterSame = true;
            // A different task count fails at once; with equal counts only the first size areas
            // are checked and later device areas are ignored.
            if ((size + "").equals(areanumber)) {
                for (int i = 0; i < size; i++) {
                    // Goal, start strength, start hour and end hour must all match as strings; a
                    // null device value fails equals, and the loop stops at the first mismatch.
                    isParameterSame = goals[i].equals(goalsonPedo[i]) && startStrengths[i].equals(startStrengthsonPedo[i])
                            && appTimeSts[i].equals(appTimeSts2onPedo[i]) && appTimeEts[i].equals(appTimeEts2onPedo[i]);
                    if (!isParameterSame) {
                        break;
                    }
                }
            } else {
                isParameterSame = false;
            }
            return isParameterSame;
        } else {
            return true;
        }

    }

    /**
     * 将本次上传的数据缓存到本地数据库
     */
    public static void cacheDataToLocal(Context context, UploadData uploadData, String deviceSerial) {
        // Returns without storing anything when context or data is null or the serial is empty.
        if (context == null || uploadData == null || TextUtils.isEmpty(deviceSerial)) {
            mlog.info("CommonUtilcontext = " + context + ", uploadData = " + uploadData + ", deviceSerial = " + deviceSerial);
            return;
        }
        // Each of the three lists may be null independently, and a null list is skipped.
        List<DayData> listday = uploadData.getListday();
        List<HourData> listhour = uploadData.getListhour();
        List<RecipeData> listRecipeData = uploadData.getListRecipeData();
        //存day表
        if (listday != null) {
            for (int i = 0; i < listday.size(); i++) {
                DayData dayData = listday.get(i);
                DayDataInfo info = new DayDataInfo();
                // Every cached row is written with state 1 plus the current user id and the given
                // serial.
                info.setState(1);
                info.setUserId(LoginInfoSp.getInstance(context).getUserId());              //用户id
                info.setDeviceSerial(deviceSerial);                                                //本地设备序列号
                info.setWeight(dayData.getWeight());
                info.setStepWidth(dayData.getStepWidth());
                info.setGoalStepNum(dayData.getGoalStepNum());
                info.setStepNumber(dayData.getStepNumber());
                info.setFatConsumed(dayData.getFatConsumed());
                info.setWalkDistance(dayData.getWalkDistance());
                info.setWalkTime(dayData.getWalkTime());
                info.setCalorieConsumed(dayData.getCalorieConsumed());
                info.setExerciseAmount(dayData.getExerciseAmount());
                info.setWalkdate(dayData.getWalkdate());
                info.setFaststepnum(dayData.getFaststepnum());
                info.setRemaineffectiveSteps(dayData.getRemaineffectiveSteps());       //剩余有效步
                info.setZmrule(dayData.getZmrule());
                info.setZmstatus(dayData.getZmstatus());
                DBManager dbManager = DBManager.getInstance(context);
                // One insert is made for each day item, in list order.
                dbManager.insertDayData(info);
            }
        }

        //存hour表
        if (listhour != null) {
            for (int i = 0; i < listhour.size(); i++) {
                HourData hourData = listhour.get(i);
                HourDataInfo info = new HourDataInfo();
                info.setState(1);
                info.setUserId(LoginInfoSp.getInstance(context).getUserId());
                info.setDeviceSerial(deviceSerial);
                info.setWalkdate(hourData.getWalkdate());
                info.setHour0(hourData.getHour0());
                info.setHour1(hourData.getHour1());
                info.setHour2(hourData.getHour2());
                info.setHour3(hourData.getHour3());
                info.setHour4(hourData.getHour4());
                info.setHour5(hourData.getHour5());
                info.setHour6(hourData.getHour6());
                info.setHour7(hourData.getHour7());
                info.setHour8(hourData.getHour8());
                info.setHour9(hourData.getHour9());
                info.setHour10(hourData.getHour10());
                info.setHour11(hourData.getHour11());
                info.setHour12(hourData.getHour12());
                info.setHour13(hourData.getHour13());
                info.setHour14(hourData.getHour14());
                info.setHour15(hourData.getHour15());
                info.setHour16(hourData.getHour16());
                info.setHour17(hourData.getHour17());
                info.setHour18(hourData.getHour18());
                info.setHour19(hourData.getHour19());
                info.setHour20(hourData.getHour20());
                info.setHour21(hourData.getHour21());
                info.setHour22(hourData.getHour22());
                info.setHour23(hourData.getHour23());
                // Hour slots 0 to 25, twenty-six values, are copied unchanged.
                info.setHour24(hourData.getHour24());
                info.setHour25(hourData.getHour25());
                DBManager dbManager = DBManager.getInstance(context);
                dbManager.insertHourData(info);
            }
        }

        //存recipe数据
        if (listRecipeData != null) {
            for (int i = 0; i < listRecipeData.size(); i++) {
                RecipeData recipeData = listRecipeData.get(i);
                RecipeDataInfo info = new RecipeDataInfo();
                info.setState(1);
                info.setUserId(LoginInfoSp.getInstance(context).getUserId());
                info.setDeviceSerial(deviceSerial);
                info.setRecipenumber(recipeData.getRecipenumber());
                info.setWalkdate(recipeData.getWalkdate());
                info.setTask1state(recipeData.getTask1state());
                info.setTask2state(recipeData.getTask2state());
                info.setTask3state(recipeData.getTask3state());
                info.setTask4state(recipeData.getTask4state());
                info.setTask5state(recipeData.getTask5state());
                info.setTask6state(recipeData.getTask6state());
                info.setTask7state(recipeData.getTask7state());
                info.setTask8state(recipeData.getTask8state());
                DBManager dbManager = DBManager.getInstance(context);
                // One recipe row is inserted for each item, holding the recipe number, walk date
                // and eight task states.
                dbManager.insertRecipeData(info);
            }
        }
    }

}
