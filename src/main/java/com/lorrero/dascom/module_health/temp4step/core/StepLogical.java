/*
 * Converts pedometer day records between a server reply, the app's StepModel and the
 * DayData/HourData upload entities. dealDayResult splits a reply into a JSON header and a JSON
 * list, checks the header code, sorts the PedStepData list and hands it to conToStepModel, which
 * copies totals and hourly counts and derives the goal flag and two window finish flags, falling
 * back to computeZhaomuStatus when a record has no status string. converDays and converHours go
 * the other way, turning StepModel lists into upload entities; converDays also rebuilds the status
 * string and expands each window rule to every hour. All methods are static and keep no mutable
 * state.
 */
package com.lorrero.dascom.module_health.temp4step.core;

import android.content.Context;
import android.util.Log;

import com.caltario.json.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.HourData;
import com.lorrero.dascom.module_health.temp4step.common.ConfigS;
import com.lorrero.dascom.module_health.temp4step.model.PedStepData;
import com.lorrero.dascom.module_health.temp4step.model.RespMessageHead;
import com.lorrero.dascom.module_health.temp4step.model.StepModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * @describe 计步数据处理类
 */

public class StepLogical {
    private static final Logger mlog = Logger.getLogger(StepLogical.class);
    private static final String TAG = "StepLogical ";

    /**
     * 处理3.新接口返回的数据
     *
     * @param mBan 返回的json数据
     * @return
     */
    public static LinkedList<StepModel> dealDayResult(String mBan) {
        // Returns null for empty input, a malformed header, a success header with nothing after
        // it, a body containing "myfriendsinvite", an empty or unparsable list, or any exception;
        // it returns an empty list only when the header code is not "0000".
        try {

            if (mBan == null || "".equals(mBan)) {
                return null;
            }
            // 首先截取头部
            int i = mBan.indexOf("}");
            // The header is taken to be everything up to the first closing brace; -1 means no
            // brace was found, and an index of 0 or 1 is too short to hold a JSON object.
            if (i <= 1) { // }错误的情况
                return null;
            }
            // The end index i + 1 keeps the closing brace, so the header is a complete JSON
            // object.
            String header = mBan.substring(0, i + 1);
            if (header == null || "".equals(header)) {
                return null;
            }
            RespMessageHead mh = JsonUtil.deserialize(header,
                    RespMessageHead.class, null);
            // 再判断头部返回代码是否成功，解析错误后的数据
            if (mh.getRcode() != null && "0000".equals(mh.getRcode())) {
                // A success header with nothing after it leaves no day list to parse.
                if (mBan.length() <= i + 1) {
                    return null;
                } else {
                    // 前提是头部返回成功
                    // 再关键的返回数据
                    if (mBan.contains("myfriendsinvite")) {
                        return null;
                    }
                    // i + 2 skips the header's closing brace and the single character after it, so
                    // the list must begin exactly one character after the header.
                    String sba = mBan.substring(i + 2);
                    Gson gson = new Gson();
                    // json转对象
                    LinkedList<PedStepData> mListData = gson.fromJson(sba,
                            new TypeToken<LinkedList<PedStepData>>() {
                            }.getType());
                    // 排序
                    PedStepData psd = new PedStepData();
                    if (mListData != null && mListData.size() > 0) {
                        // A blank PedStepData instance serves as the Comparator, so the ordering
                        // comes from PedStepData's compare method.
                        Collections.sort(mListData, psd);
                    } else {
                        return null;
                    }
                    // 转换对象
                    return conToStepModel(mListData);
                }
            } else {
                // 出错时（包含没数据返回的内容），返回空链表，
                return new LinkedList<StepModel>();
            }

        } catch (Exception ex) {
            // Any failure, including one thrown inside conToStepModel, is printed and ends in the
            // null return below.
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 与用户模型之间的转换
     *
     * @param msd
     * @return
     */
    private static LinkedList<StepModel> conToStepModel(
            LinkedList<PedStepData> msd) {
        // Builds one StepModel per PedStepData in list order, which keeps the sort applied by
        // dealDayResult.
        LinkedList<StepModel> mSSdata = new LinkedList<StepModel>();
        for (int i = 0; i < msd.size(); i++) {
            StepModel sm = new StepModel();
            PedStepData pd = msd.get(i);
            sm.setEffectiveSteps(pd.getEffectivesteps()
            );
            sm.setFaststepnum(pd.getFaststepnum());
            sm.setStepDate(pd.getWalkdate());
            sm.setDayStepNum(pd.getStepnumber());
            sm.setDayDistance(pd.getWalkdistance());
            sm.setDayKcal(pd.getCalorieconsumed());

            // 把0-25小时放进去
            sm.getHour26()[0] = pd.getHour0();
            // Hours 0 through 25 are written into the array returned by getHour26(), so that array
            // is filled in place and must hold at least 26 slots.
            sm.getHour26()[1] = pd.getHour1();
            sm.getHour26()[2] = pd.getHour2();
            sm.getHour26()[3] = pd.getHour3();
            sm.getHour26()[4] = pd.getHour4();
            sm.getHour26()[5] = pd.getHour5();
            sm.getHour26()[6] = pd.getHour6();
            sm.getHour26()[7] = pd.getHour7();
            sm.getHour26()[8] = pd.getHour8();
            sm.getHour26()[9] = pd.getHour9();
            sm.getHour26()[10] = pd.getHour10();
            sm.getHour26()[11] = pd.getHour11();
            sm.getHour26()[12] = pd.getHour12();
            sm.getHour26()[13] = pd.getHour13();
            sm.getHour26()[14] = pd.getHour14();
            sm.getHour26()[15] = pd.getHour15();
            sm.getHour26()[16] = pd.getHour16();
            sm.getHour26()[17] = pd.getHour17();
            sm.getHour26()[18] = pd.getHour18();
            sm.getHour26()[19] = pd.getHour19();
            sm.getHour26()[20] = pd.getHour20();
            sm.getHour26()[21] = pd.getHour21();
            sm.getHour26()[22] = pd.getHour22();
            sm.getHour26()[23] = pd.getHour23();
            sm.getHour26()[24] = pd.getHour24();
            sm.getHour26()[25] = pd.getHour25();



            // 是否找目标达成计算
            sm.setZmstatus(pd.getZmstatus());
            // Goalnum is "1" only when the goal is positive and the day total reaches it; goal
            // 8000 with 8000 steps gives "1", while goal 0 gives "0" whatever the step count.
            int goal = pd.getGoalstepnum();
            if (goal > 0) {
                if (pd.getStepnumber() >= goal) {
                    sm.setGoalnum("1");
                } else {
                    sm.setGoalnum("0");
                }
            } else {
                sm.setGoalnum("0");
            }

            // A server status such as "1,0" sets Zzfinish to "1" and Mmfinish to "0"; a status
            // without a comma throws ArrayIndexOutOfBoundsException, which dealDayResult catches
            // and turns into a null result.
            String zmstatus = pd.getZmstatus();
            if (zmstatus != null && !"".equals(zmstatus)) {
                // 按逗号拆分早、晚目标完成状态
                sm.setZzfinish(zmstatus.split(",")[0]);
                sm.setMmfinish(zmstatus.split(",")[1]);
            } else {
                // zmstatus == null ，本地计步的情况
                sm = computeZhaomuStatus(pd, sm);
            }
            // 添加模型
            mSSdata.add(sm);
        }
        return mSSdata;
    }

    /**
     * 判断本地计步时，找目标是否完成
     * <p>
     * 1.0}{"replydata":{"faststepnum":40,"opinion":true,"goalstepnum":0,
     * "calorieconsumed":11.95,"zmstatus":"1,0","walkdate":"20150823","
     * hour0":"0","hour1":"0","hour2":"0","hour3":"0","hour4":"0","hour5":"0","
     * hour6":"0",
     * "hour7":"68868","hour8":"28909","hour9":"6193","hour10":"0","hour11":"0",
     * "hour12":"0",
     * "hour13":"0","hour14":"0","hour15":"0","hour16":"0","hour17":"0","hour18"
     * :"0",
     * "hour19":"0","hour20":"0","hour21":"5308","hour22":"3732","hour23":"5804
     * ",
     * "effectivesteps":0,"stepnumber":151134,"walkdistance":107.73,"
     * zmrule":"6,9#3000;18,22#4000"}}
     */

    private static StepModel computeZhaomuStatus(PedStepData pd, StepModel sm) {
        // 本地计步的情况
        int zzsteps = 0,
        /**找目标的步数***/
        mmsteps = 0;
        int myzzstep = 0,
        /**找目标*****/
        mymmstep = 0;
        try {
            int start0;
            int end0;
            int start1;
            int end1;
            // A day that carries its own rule, e.g. "6,7,8,9#3000;18,19,20,21,22#4000", gives
            // targets 3000 and 4000 and windows 6..9 and 18..22 from the first and last listed
            // hours, and the model stores the shortened rule "6,9#3000;18,22#4000".
            if (!("".equals(pd.getZmrule())) && pd.getZmrule() != null) {
                String[] array = pd.getZmrule().split(";");
                myzzstep = Integer.valueOf(array[0].split("#")[1]);
                mymmstep = Integer.valueOf(array[1].split("#")[1]);
                String[] zzhours = array[0].split("#")[0].split(",");
                String[] mmhours = array[1].split("#")[0].split(",");
                // 规则中每个时段只保留首尾小时
                String rule = zzhours[0] + "," + zzhours[zzhours.length - 1] + "#" + myzzstep + ";"
                        + mmhours[0] + "," + mmhours[mmhours.length - 1] + "#" + mymmstep;
                start0 = Integer.valueOf(zzhours[0]);
                end0 = Integer.valueOf(zzhours[zzhours.length - 1]);
                start1 = Integer.valueOf(mmhours[0]);
                end1 = Integer.valueOf(mmhours[mmhours.length - 1]);
                sm.setZmrule(rule);
            } else {
                //本地计算找目标的情况
                String[] array = sm.getZmrule().split(";");
                myzzstep = Integer.valueOf(array[0].split("#")[1]);
                mymmstep = Integer.valueOf(array[1].split("#")[1]);
                start0 = Integer.valueOf(array[0].split("#")[0].split(",")[0]);
                end0 = Integer.valueOf(array[0].split("#")[0].split(",")[1]);
                start1 = Integer.valueOf(array[1].split("#")[0].split(",")[0]);
                end1 = Integer.valueOf(array[1].split("#")[0].split(",")[1]);
                sm.setZmrule(ConfigS.LocalZhaomuRule);
            }
            zzsteps = 0;
            // Windows include both ends, so 6,9 sums hours 6, 7, 8 and 9; each hour string must
            // parse as an integer, and each hour must index into the hour array.
            for (int i = start0; i <= end0; i++) {
                zzsteps += Integer.valueOf(sm.getHour26()[i]);
            }
            for (int j = start1; j <= end1; j++) {
                mmsteps += Integer.valueOf(sm.getHour26()[j]);
            }

        } catch (Exception ex) {
            // Parse or index failures are only logged; targets and sums keep whatever values they
            // had reached, and a target still at 0 produces "0" below.
            Log.e( TAG,"conToStepModel() " + ex);
        }

        // Runs even after a caught failure, so both finish flags are always set.
        sm.setZzfinish(getFinishStatus(myzzstep, zzsteps));
        sm.setMmfinish(getFinishStatus(mymmstep, mmsteps));

        return sm;
    }

    /**
     * 把设备返回的StepModel转换成服务器识别的DayData,好保存数据
     *
     * @param models
     * @return
     */
    public static List<DayData> converDays(Context context,
                                           List<StepModel> models) {
        // Returns null for null or empty input; otherwise returns one DayData per model, in the
        // same order.
        if (models != null && models.size() > 0) {
            List<DayData> mlistDays = new ArrayList<DayData>();

            int lenth = models.size();
            for (int i = 0; i < lenth; i++) {

                StepModel sm = models.get(i);
                int stepnum = sm.getDayStepNum();
                DayData mDayData;
                mDayData = new DayData();
                mDayData.setStepNumber(stepnum);
                mDayData.setWalkdate(sm.getStepDate());
                // Goal, weight and step width come from the stored login settings and are the same
                // for every day; weight is parsed as a float and truncated, so "65.8" becomes 65,
                // and a non-numeric weight throws NumberFormatException out of this method.
                mDayData.setGoalStepNum(LoginInfoSp.getInstance(context).getStepGoal());
                mDayData.setWeight((int) (Float.parseFloat(LoginInfoSp.getInstance(context).getWeight())));
                mDayData.setStepWidth(LoginInfoSp.getInstance(context).getStepWidth());

                mDayData.setWalkDistance(sm.getDayDistance());
                //热量保留1个小数位
                double calorie = sm.getDayKcal();
                // ROUND_DOWN truncates toward zero, so 11.95 kcal is stored as 11.9.
                calorie = BigDecimalUtil.round(calorie, 1, BigDecimal.ROUND_DOWN);
                mDayData.setCalorieConsumed(calorie);
                //脂肪保留1个小数位
                //setFatConsumed()影响服务器数据:先计算小数位再截断
                mDayData.setFatConsumed(BigDecimalUtil.round((calorie / 7), 1, BigDecimal.ROUND_DOWN));
                // stepnum / 120 is integer division and runs before rounding, so 151134 steps
                // gives 1259.
                mDayData.setWalkTime((int) BigDecimalUtil.round(stepnum / 120, 1, BigDecimal.ROUND_DOWN));
                // 10000 steps gives 10000 * 0.000556 = 5.56, truncated to 5.5.
                mDayData.setExerciseAmount(BigDecimalUtil.round(stepnum * 0.000556, 1, BigDecimal.ROUND_DOWN));


                // Any non-null value other than "0" counts as done, so Zzfinish "1" with Mmfinish
                // null gives "1,0".
                String status = "";
                if (sm.getZzfinish() != null && !"0".equals(sm.getZzfinish())) {
                    status += "1" + ",";
                } else {
                    status += "0" + ",";
                }
                if (sm.getMmfinish() != null && !"0".equals(sm.getMmfinish())) {
                    status += "1";
                } else {
                    status += "0";
                }
                mDayData.setZmstatus(status);

                //提交的规则把每个时段展开成逐小时列表
                String[] arr = sm.getZmrule().split(";");
                // The model's rule must use the shortened "start,end#target;start,end#target"
                // form; each window is expanded back to every hour, so "6,9#3000;18,22#4000"
                // becomes "6,7,8,9#3000;18,19,20,21,22#4000", reversing the shortening in
                // computeZhaomuStatus. A start later than its end leaves that window's hour list
                // empty.
                int zzstarthour = Integer.valueOf(arr[0].split("#")[0].split(",")[0]);
                int zzlasthour = Integer.valueOf(arr[0].split("#")[0].split(",")[1]);
                int mmstarthour = Integer.valueOf(arr[1].split("#")[0].split(",")[0]);
                int mmlasthour = Integer.valueOf(arr[1].split("#")[0].split(",")[1]);
                String rule = "";
                for (int j = zzstarthour; j <= zzlasthour; j++) {
                    if (j == zzlasthour)
                        rule += j;
                    else
                        rule += j + ",";
                }

                rule += "#" + arr[0].split("#")[1] + ";";
                for (int k = mmstarthour; k <= mmlasthour; k++) {
                    if (k == mmlasthour)
                        rule += k;
                    else
                        rule += k + ",";
                }
                rule += "#" + arr[1].split("#")[1];


                mDayData.setZmrule(rule);

                mlistDays.add(mDayData);
            }

            return mlistDays;
        } else {
            return null;
        }

    }


    /**
     * 把设备返回的StepModel转换成服务器识别的HourData，好保存数据
     *
     * @param models
     * @return
     */
    public static List<HourData> converHours(List<StepModel> models) {
        // Returns null for null or empty input; otherwise each model becomes one HourData tagged
        // "DS101", with all 26 hour slots converted by convData.
        if (models != null && models.size() > 0) {
            List<HourData> listData = new ArrayList<HourData>();
            int lenth = models.size();
            for (int i = 0; i < lenth; i++) {

                StepModel s = models.get(i);
                HourData hd = new HourData("DS101");
                String[] data24 = s.getHour26();
                hd.setWalkdate(s.getStepDate());
                // Every slot must hold an integer string; a null or non-numeric hour makes
                // convData throw NumberFormatException, and nothing here catches it.
                hd.setHour0(convData(data24[0]));
                hd.setHour1(convData(data24[1]));
                hd.setHour2(convData(data24[2]));
                hd.setHour3(convData(data24[3]));
                hd.setHour4(convData(data24[4]));
                hd.setHour5(convData(data24[5]));
                hd.setHour6(convData(data24[6]));
                hd.setHour7(convData(data24[7]));
                hd.setHour8(convData(data24[8]));
                hd.setHour9(convData(data24[9]));

                hd.setHour10(convData(data24[10]));
                hd.setHour11(convData(data24[11]));
                hd.setHour12(convData(data24[12]));
                hd.setHour13(convData(data24[13]));
                hd.setHour14(convData(data24[14]));
                hd.setHour15(convData(data24[15]));
                hd.setHour16(convData(data24[16]));
                hd.setHour17(convData(data24[17]));
                hd.setHour18(convData(data24[18]));
                hd.setHour19(convData(data24[19]));

                hd.setHour20(convData(data24[20]));
                hd.setHour21(convData(data24[21]));
                hd.setHour22(convData(data24[22]));
                hd.setHour23(convData(data24[23]));
                hd.setHour24(convData(data24[24]));

                hd.setHour25(convData(data24[25]));
                listData.add(hd);
            }
            return listData;
        }
        return null;

    }

    /**
     * 根据实际计步数据
     * 返回服务器识别的小时数据
     * 格式：步数,步数*70,步数,步数*70,0,0
     */
    private static String convData(String stepnum) {

        // For "150" the result is "150,10500,150,10500,0,0"; the multiplication is int arithmetic,
        // so counts above 30678337 overflow.
        String data = stepnum + "," + Integer.valueOf(stepnum) * 70 + ","
                + stepnum + "," + Integer.valueOf(stepnum) * 70 + ",0,0";
        return data;
    }

    /**
     * 是否完成的计算
     *
     * @param target
     * @param steps
     * @return
     */
    private static String getFinishStatus(int target, int steps) {
        // A target of zero or less never counts as met, so a failed rule parse gives "0" even when
        // there are steps; target 3000 with 3200 steps gives "1".
        if (target <= 0) {
            return "0";
        }
        if (steps >= target) {
            return "1";
        } else {
            return "0";
        }
    }
}
