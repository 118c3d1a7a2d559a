/*
 * Encodes commands for the 533 pedometer and turns its raw day and hour records into an upload
 * payload. getModifyDascomCmd and parseDayid2Daycmd build hex command strings. parseDayDataLevel2
 * and parseHourDataLevel2 read fixed positions of a record, already widened to ints, into a new
 * PedometerDevice each. parseDataListLevel2 then merges those day records and the hour records
 * grouped by date with the weight, step width and goal of the current device. It returns the
 * UploadData together with the recipe list. The helpers byte2Int, getLow, getWalkDate,
 * parseRecipeData and containsItemHourData come from the PedoUtil parent.
 */
package com.lorrero.dascom.module_health.ble_upload.utils;

import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.HourData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Description:533修改处方/读取对应天的计步数据
 */

public class PedoUtil_TW533 extends PedoUtil {
    private static final String TAG = "PedoUtil_TW533  ";
    private static final Logger mlog = Logger.getLogger(PedoUtil_TW533.class);

    //533 修改处方命令，字节6~15原样带回，校验和为1加上这些字节之和
    public static String getModifyDascomCmd(byte[] readBuffer) {
        // When readBuffer is null this bare header is returned, with no checksum and no payload.
        String cmd = "1A3A0D";
        if (readBuffer != null) {
            // Positions 6 to 15 are read directly, so the buffer must hold at least 16 bytes or an
            // ArrayIndexOutOfBoundsException is thrown.
            int[] dataBuffer = byte2Int(readBuffer);
            int dascomId = 1;
            String dascomIdStr = getLow(Integer.toHexString(dascomId));

            String z0 = getLow(Integer.toHexString(dataBuffer[6]));
            String z1 = getLow(Integer.toHexString(dataBuffer[7]));
            String z2 = getLow(Integer.toHexString(dataBuffer[8]));
            String z3 = getLow(Integer.toHexString(dataBuffer[9]));
            String z4 = getLow(Integer.toHexString(dataBuffer[10]));
            String z5 = getLow(Integer.toHexString(dataBuffer[11]));
            String z6 = getLow(Integer.toHexString(dataBuffer[12]));
            String z7 = getLow(Integer.toHexString(dataBuffer[13]));
            String z8 = getLow(Integer.toHexString(dataBuffer[14]));
            String z9 = getLow(Integer.toHexString(dataBuffer[15]));

            // The sum starts at 1, the same value as dascomId. For example, ten bytes of 0x10 give
            // 1 + 160 = 161, which Integer.toHexString turns into "a1" before getLow is applied.
            int sum = 1;
            // The loop walks the whole buffer but adds only indexes 6 to 15, so extra bytes past
            // 15 do not change the checksum.
            for (int i = 0; i < dataBuffer.length; i++) {
                if (i >= 6 && i <= 15) {
                    sum += dataBuffer[i];
                }
            }
            String summod256 = getLow(Integer.toHexString(sum));

            // The command is laid out as the header, the checksum, "00", the id, the ten echoed
            // bytes and a closing "00".
            cmd = ("1A3A0D" + summod256 + "00"
                    + dascomIdStr
                    + z0 + z1 + z2 + z3 + z4 + z5 + z6 + z7 + z8 + z9 + "00");
        }
        return cmd;
    }

    /**
     * 天id转换为读取对应天数据的命令
     */
    public static String parseDayid2Daycmd(int dayid) {
        // The day id wraps modulo 31, giving 0 to 30 for non-negative ids. For example, dayid 35
        // gives 4 and the second field gets 4 + 3 = 7, so the result is "1A5007" + getLow("7") +
        // "000001010100" + getLow("4").
        int executetime = dayid % 31;
        String day = getLow(Integer.toHexString(executetime));
        String innerCmd = ("1A5007"
                + getLow(Integer.toHexString(executetime + 3))
                + "000001010100"
                + day);
        return innerCmd;
    }

    /**
     * 解析天数据
     */
    public static PedometerDevice parseDayDataLevel2(int[] dataBuffer) {
        // Day counters are three bytes, high byte first: high*65536 + middle*256 + low. For
        // example, 0x00, 0x27, 0x10 give 39*256 + 16 = 10000 steps. The record must hold at least
        // 40 values, because index 39 is read.
        int walkstepcount_high = dataBuffer[5];
        int walkstepcount_middle = dataBuffer[6];
        int walkstepcount_low = dataBuffer[7];
        int walkstepcount = walkstepcount_high * 65536 + walkstepcount_middle * 256 + walkstepcount_low;

        //总消耗热量 caloy/10
        int walk_i14_calory_overflow_high = dataBuffer[8];
        int walk_i15_calory_overflow_middle = dataBuffer[9];
        int walk_i16_calory_overflow_low = dataBuffer[10];
        int walk_calories = walk_i14_calory_overflow_high * 65536 + walk_i15_calory_overflow_middle * 256 + walk_i16_calory_overflow_low;
        // The raw calorie count is in tenths, so 1234 becomes 123.4.
        double caloy = walk_calories / 10.0;

        //总计步时间（wSportTime*625/10000 /60分钟）
        int walkTime_high = dataBuffer[11];
        int walkTime_middle = dataBuffer[12];
        int walkTime_low = dataBuffer[13];
        int walktime = walkTime_high * 65536 + walkTime_middle * 256 + walkTime_low;
        // Integer division truncates at each step. A raw 96000 gives 96000*625 = 60000000, then
        // /10000 = 6000, then /60 = 100 minutes.
        int stepTime = walktime * 625 / 10000 / 60;

        //运动量
        int walk_i20_SportAmount_high = dataBuffer[14];
        int walk_i21_SportAmount_low = dataBuffer[15];
        int amountExerc = walk_i20_SportAmount_high * 256 + walk_i21_SportAmount_low;

        //日期：年月日时
        int year = dataBuffer[16];
        int month = dataBuffer[17];
        int day = dataBuffer[18];
        int hour = dataBuffer[19];

        int perwalkstepcount_high = dataBuffer[25];
        int perwalkstepcount_middle = dataBuffer[26];
        int perwalkstepcount_low = dataBuffer[27];
        int perfectstep = perwalkstepcount_high * 65536 + perwalkstepcount_middle * 256 + perwalkstepcount_low;

        int stepnum_high = dataBuffer[28];
        int stepnum_middle = dataBuffer[29];
        int stepnum_low = dataBuffer[30];
        int remaineffectiveSteps = stepnum_high * 65536 + stepnum_middle * 256 + stepnum_low;

        // The flag byte is kept as raw decimal text; parseDataListLevel2 later maps 0, 1, 16 and
        // 17 to comma pairs.
        int beFindmeOpen = dataBuffer[31];
        //recipe id
        int recipeName_high = dataBuffer[32];
        int recipeName_low = dataBuffer[33];
        int recipeName = recipeName_high * 256 + recipeName_low;
        int aimRecipeAchieve = dataBuffer[34];
        int aimRecipeNum = dataBuffer[35];
        int complate_week = dataBuffer[37];
        int complate_daygoal = dataBuffer[38];
        int remain_recipetip = dataBuffer[39];

        PedometerDevice device = new PedometerDevice();
        device.setStepCount(walkstepcount);
        // Apart from the step count, the fields are stored as strings, which parseDataListLevel2
        // parses back with Double and Integer methods.
        device.setConsumeCalory(caloy + "");
        device.setStepTime(stepTime + "");
        device.setAmountExerc(amountExerc + "");

        device.setPerfectStepCount(perfectstep + "");
        device.setEffectStep(remaineffectiveSteps + "");
        device.setZhaoSanMusiState(beFindmeOpen + "");
        device.setRecipeName(recipeName + "");
        String walkDate = getWalkDate(year, month, day, hour);
        device.setWalkDate(walkDate);

        // The recipe item is built from the recipe id, the achieved and target counts and the
        // formatted date, and travels with the day record.
        RecipeData data = parseRecipeData(recipeName, aimRecipeAchieve, aimRecipeNum, walkDate);
        device.setAimRecipeAchieve(aimRecipeAchieve + "");
        device.setAimRecipeNum(aimRecipeNum + "");
        device.setRecipeItem(data);
        mlog.info(TAG + "天数据 walkDate = " + walkDate + ", stepCount = " + walkstepcount + ", zsmiCompletedFlag = " + beFindmeOpen + ", recipeName = " + recipeName + ", completedTasks = " + aimRecipeAchieve);
        return device;
    }

    /**
     * 解析小时数据
     */
    public static PedometerDevice parseHourDataLevel2(int[] dataBuffer) {
        int hourId_high = dataBuffer[5];
        int hourId_low = dataBuffer[6];
        // The hour id is two bytes, high byte first; for example, 0x01 and 0x02 give 258.
        int hourId = hourId_high * 256 + hourId_low;

        int year = dataBuffer[7];              //年
        int month = dataBuffer[8];             //月
        int day = dataBuffer[9];               //日
        int hour = dataBuffer[10];             //时

        int walkstepcount_high = dataBuffer[11];
        int walkstepcount_low = dataBuffer[12];
        // Hour counters are two bytes each, so each one is at most 65535.
        int walkstepcount = walkstepcount_high * 256 + walkstepcount_low;

        int perwalkstepcount_high = dataBuffer[13];
        int perwalkstepcount_low = dataBuffer[14];
        int perfectstep = perwalkstepcount_high * 256 + perwalkstepcount_low;

        int walkstepnum_high = dataBuffer[15];
        int walkstepnum_low = dataBuffer[16];
        int walkstepnum = walkstepnum_high * 256 + walkstepnum_low;

        //总计步距离，取自与有效步数相同的字节
        int totalDistance = walkstepnum_high * 256 + walkstepnum_low;

        //0点和1点分别记为24和25
        if (hour == 0) {
            hour = 24;
        } else if (hour == 1) {
            hour = 25;
        }

        PedometerDevice device = new PedometerDevice();
        device.setPackageId(hourId);
        device.setStepCount(walkstepcount);
        device.setPerfectStepCount(perfectstep + "");
        device.setEffectStep(walkstepnum + "");
        device.setTotalDistance(totalDistance + "");

        // The date is built after the remap, so records for 0 and 1 o'clock reach getWalkDate with
        // 24 and 25.
        String walkDate = getWalkDate(year, month, day, hour);
        device.setWalkDate(walkDate);
        device.setWalkHour(hour);
        mlog.info(TAG + "小时数据 walkDate = " + walkDate + ", walkHour = " + device.getWalkHour() + ", stepCount = " + walkstepcount + ", hourId = " + hourId);
        return device;
    }


    /**
     * 把天数据和小时数据封装成上传数据
     *
     * @param deviceDayList 天数据
     * @param mapList       按日期分组的小时数据
     * @param device        当前设备
     * @return [0]: UploadData, [1]: 处方列表
     */
    public static Object[] parseDataListLevel2(List<PedometerDevice> deviceDayList, HashMap<String, List<PedometerDevice>> mapList, PedometerDevice device) throws Exception {
        Object[] array = new Object[2];
        // The step width is read once and used for all hour distances; the day distances read the
        // same value from the device directly.
        int stepWidth = device.getStepWidth();
        /**天数据、小时数据和处方分别封装到这3个集合中去*/
        List<DayData> mDayList = new ArrayList<>();
        List<HourData> mHourList = new ArrayList<>();
        List<RecipeData> mRecipeList = new ArrayList<>();

        /**********************对天数据源封装数据集合处理**********************/
        for (int i = 0; i < deviceDayList.size(); i++) {
            PedometerDevice menVendDeviceDay = deviceDayList.get(i);

            DayData dayData = new DayData();
            // The weight is cast to int, which drops any fraction, so 65.8 becomes 65.
            dayData.setWeight((int) device.getWeight());//体重
            dayData.setStepWidth(device.getStepWidth());  //步宽
            dayData.setGoalStepNum(device.getGoalStepNum())/*天目标*/;
            dayData.setStepNumber(menVendDeviceDay.getStepCount());

            // Fat is the calories divided by 7, rounded down to two decimals. For example, "123.4"
            // gives 17.628..., which becomes 17.62. A non-numeric string throws
            // NumberFormatException, which leaves through the throws clause.
            double fat = new Double(menVendDeviceDay.getConsumeCalory());
            dayData.setFatConsumed(BigDecimalUtil.round(fat / 7, 2, BigDecimal.ROUND_DOWN));
            // The distance is the step width times the step count; for example, 60 * 10000 =
            // 600000.
            dayData.setWalkDistance(device.getStepWidth() * Integer.valueOf(menVendDeviceDay.getStepCount()));
            dayData.setWalkTime(Integer.valueOf(menVendDeviceDay.getStepTime()));
            dayData.setCalorieConsumed(Double.valueOf(menVendDeviceDay.getConsumeCalory()));
            double exercise = new Double(menVendDeviceDay.getAmountExerc());
            // The exercise amount is divided by 10 and rounded down to two decimals, so 235
            // becomes 23.5.
            dayData.setExerciseAmount(BigDecimalUtil.round(exercise / 10, 2, BigDecimal.ROUND_DOWN));
            dayData.setFaststepnum(Integer.parseInt(menVendDeviceDay.getPerfectStepCount()));
            dayData.setRemaineffectiveSteps(Integer.parseInt(menVendDeviceDay.getEffectStep()));

            String zsmi_beFindMeOpen = menVendDeviceDay.getZhaoSanMusiState();
            // The raw flag uses the 16 bit and the 1 bit, so 0, 1, 16 and 17 become "0,0", "0,1",
            // "1,0" and "1,1". Any other value is sent unchanged as its decimal text.
            if ("0".equals(zsmi_beFindMeOpen)) zsmi_beFindMeOpen = "0,0";
            else if ("1".equals(zsmi_beFindMeOpen)) zsmi_beFindMeOpen = "0,1";
            else if ("16".equals(zsmi_beFindMeOpen)) zsmi_beFindMeOpen = "1,0";
            else if ("17".equals(zsmi_beFindMeOpen)) zsmi_beFindMeOpen = "1,1";
            dayData.setZmstatus(zsmi_beFindMeOpen);//0,0|0,1|1,0|1,1

            dayData.setWalkdate(menVendDeviceDay.getWalkDate());//天日期字符串

            mDayList.add(dayData);
            // One recipe is added per day record, in the same order as the days; the two lists are
            // then sorted separately below.
            mRecipeList.add(menVendDeviceDay.getRecipeItem());//对应天的处方
        }

        /**********************对小时数据源封装数据集合处理**********************/
        /**遍历mapList(按日期分组的小时数据)*/
        for (Map.Entry<String, List<PedometerDevice>> entry : mapList.entrySet()) {
            String walkWeekStr = entry.getKey();
            List<PedometerDevice> menVendDeviceList = entry.getValue();
            // Null or empty lists are skipped, so a date with no hour records produces no
            // HourData.
            if (menVendDeviceList != null && menVendDeviceList.size() > 0) {
                // A new HourData is built for each date key and collects every hour of that date.
                HourData hourData = new HourData(device.getDeviceMode());
                String lastParameters_forward = "0,0,0,0,0,0";
                /**处理这一天的小时数据*/
                for (int j = 0; j < menVendDeviceList.size(); j++) {
                    PedometerDevice items_hour = menVendDeviceList.get(j);
                    hourData.setWalkdate(walkWeekStr);
                    int hourId = items_hour.getWalkHour();  //小时(2-25)
                    //累加该小时已有的数据
                    String lastdata = hourData.obtainLasthour(hourId);
                    String[] parameters_forward = lastdata.split(",");
                    int stepCount = Integer.valueOf(items_hour.getStepCount()) + Integer.valueOf(parameters_forward[0]);//步数
                    int perfectStep = Integer.valueOf(items_hour.getPerfectStepCount()) + Integer.valueOf(parameters_forward[2]);//完美步数
                    int effectiveStep = Integer.valueOf(items_hour.getEffectStep()) + Integer.valueOf(parameters_forward[4]);//有效步数

                    // There are six fields, each count followed by the count times the step width.
                    // For example, a stored 100 plus a new 50 with step width 60 gives
                    // "150,9000,...".
                    String sendString = stepCount + "," + stepCount * stepWidth + "," + perfectStep + "," + (perfectStep * stepWidth) + "," +
                            effectiveStep + "," + (effectiveStep * stepWidth);
                    // Hour ids outside 2 to 25 match no case, so their counts are not stored.
                    switch (hourId) {
                        case 2:
                            hourData.setHour2(sendString);
                            break;
                        case 3:
                            hourData.setHour3(sendString);
                            break;
                        case 4:
                            hourData.setHour4(sendString);
                            break;
                        case 5:
                            hourData.setHour5(sendString);
                            break;
                        case 6:
                            hourData.setHour6(sendString);
                            break;
                        case 7:
                            hourData.setHour7(sendString);
                            break;
                        case 8:
                            hourData.setHour8(sendString);
                            break;
                        case 9:
                            hourData.setHour9(sendString);
                            break;
                        case 10:
                            hourData.setHour10(sendString);
                            break;
                        case 11:
                            hourData.setHour11(sendString);
                            break;
                        case 12:
                            hourData.setHour12(sendString);
                            break;
                        case 13:
                            hourData.setHour13(sendString);
                            break;
                        case 14:
                            hourData.setHour14(sendString);
                            break;
                        case 15:
                            hourData.setHour15(sendString);
                            break;
                        case 16:
                            hourData.setHour16(sendString);
                            break;
                        case 17:
                            hourData.setHour17(sendString);
                            break;
                        case 18:
                            hourData.setHour18(sendString);
                            break;
                        case 19:
                            hourData.setHour19(sendString);
                            break;
                        case 20:
                            hourData.setHour20(sendString);
                            break;
                        case 21:
                            hourData.setHour21(sendString);
                            break;
                        case 22:
                            hourData.setHour22(sendString);
                            break;
                        case 23:
                            hourData.setHour23(sendString);
                            break;
                        case 24:
                            hourData.setHour24(sendString);
                            break;
                        case 25:
                            hourData.setHour25(sendString);
                            break;
                    }
                }
                // containsItemHourData checks the list built so far, so a date whose HourData
                // matches one already added is not added again.
                if (!containsItemHourData(mHourList, hourData)) {//过滤重复的数据
                    mHourList.add(hourData);
                }
            }
        }
        // HashMap iteration order is unspecified, so these sorts put all three lists in the
        // natural order of their element types before upload.
        Collections.sort(mDayList);//升序排列
        Collections.sort(mHourList);//升序排列
        Collections.sort(mRecipeList);//升序排列
        UploadData uploadData = new UploadData();
        uploadData.setListday(mDayList);
        uploadData.setListhour(mHourList);
        // Callers read slot 0 as the UploadData and slot 1 as the List of RecipeData.
        array[0] = uploadData;
        array[1] = mRecipeList;
        return array;
    }


}
