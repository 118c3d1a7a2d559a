/*
 * Reads a configuration packet into a PedometerDevice and builds the hex command that writes the
 * same settings back. Both methods share one byte layout: weight, step width, goal in thousands,
 * sensitivity, a recipe code, then the morning and evening windows, whose goals take three bytes
 * each. Parsing adds 1 to end hours and multiplies the goal by 1000, and building undoes both
 * before encoding. The recipe flag is written as 0xAA for on and 0x55 for off, and parsing treats
 * anything but 0xAA as off.
 */
package com.lorrero.dascom.module_device.utils;

import com.lorrero.dascom.module_device.entity.PedometerDevice;
import com.lorrero.sdk.common.WDKTool;

import org.apache.log4j.Logger;

public class PedometerUtil_TW776 extends PedometerUtil{
    private static final Logger mlog = Logger.getLogger(PedometerUtil_TW776.class);
    private static final String TAG = "PedometerUtil_TW776  ";
    /**
     * 解析设备配置参数
     * @param values
     * @return
     */
    public static PedometerDevice parseConfigParams(byte[] values, PedometerDevice pedometerDevice){
        // There is no null or length check here; the layout reads indices up to 19, so values must
        // yield at least 20 entries after WDKTool.byte2Int.
        int[] cmd = WDKTool.byte2Int(values);
        // 写入设备
        int weight = cmd[5];
        int stepwith = cmd[6];
        int goalStepNum = cmd[7]*1000;
        int sensitive = cmd[8];
        // Only 0xAA counts as on. The 0x55 that getConfigParamsChangeCmd writes for off, and any
        // other value, give 0.
        int recipeSwitch = cmd[9] == 0xAA ? 1 : 0;

        int zhaosanStartTime = cmd[10];
        // End hours are stored one above the device value, so a byte of 8 stores 9, and
        // getConfigParamsChangeCmd subtracts the 1 back.
        int zhaosanEndTime = cmd[11] + 1;
        // Three big-endian bytes: 0x00, 0x0B, 0xB8 give 11*256 + 184 = 3000.
        int zhaosanGoal = cmd[12]*65536+cmd[13]*256+cmd[14];
        int musiStartTime = cmd[15];
        int musiEndTime = cmd[16] + 1;
        int musiGoal = cmd[17]*65536+cmd[18]*256+cmd[19];

        pedometerDevice.setWeight(weight);
        pedometerDevice.setStepWidth(stepwith);
        pedometerDevice.setGoalStepNum(goalStepNum);
        pedometerDevice.setSensitivity(sensitive);
        pedometerDevice.setRecipeSwitch(recipeSwitch);
        pedometerDevice.setMorningBegin(zhaosanStartTime);
        pedometerDevice.setMorningEnd(zhaosanEndTime);
        pedometerDevice.setMorningGoalStepNum(zhaosanGoal);
        pedometerDevice.setEveningBegin(musiStartTime);
        pedometerDevice.setEveningEnd(musiEndTime);
        pedometerDevice.setEveningGoalStepNum(musiGoal);

        mlog.info(TAG + "weight = "+weight+", stepWidth = "+stepwith
                +", aimStep = "+goalStepNum+", recipeSwitch = "+recipeSwitch
                +", zhaosanStartTime = "+zhaosanStartTime+", zhaosanEndTime = "+zhaosanEndTime +", zhaosanAim = "+zhaosanGoal
                +", musiStartTime = "+musiStartTime+", musiEndTime = "+musiEndTime+", musiAim = "+musiGoal
        );
        return pedometerDevice;
    }
    /**
     * 获取设备参数修改指令
     * @return
     */
    public static String getConfigParamsChangeCmd(PedometerDevice pedometerDevice) {
        int recipeSwitch = 0;
        int weight = (int) pedometerDevice.getWeight();
        int stepWidth = pedometerDevice.getStepWidth();
        int aimStep = pedometerDevice.getGoalStepNum() / 1000;
        int sensitivity = Integer.valueOf(pedometerDevice.getSensitivity());
        // Only a stored 1 turns the recipe on as 0xAA; every other value is sent as 0x55.
        if (1 == pedometerDevice.getRecipeSwitch()) {
            recipeSwitch = 0xAA;
        } else {
            recipeSwitch = 0x55;
        }
        int zhaosanStartTime = pedometerDevice.getMorningBegin();
        int zhaosanEndTime = pedometerDevice.getMorningEnd() - 1;
        int zhaosanAim = pedometerDevice.getMorningGoalStepNum();
        int musiStartTime = pedometerDevice.getEveningBegin();
        int musiEndTime = pedometerDevice.getEveningEnd() - 1;
        int musiAim = pedometerDevice.getEveningGoalStepNum();
        // A stored evening end of 25 or more would leave 24 or more after the -1, so it is capped
        // at 23.
        if (musiEndTime >= 24) {
            musiEndTime = 23;
        }

        String checkNum = "";
        String cmdRecipe = "";
        String cmdWeight = "";
        String cmdStepWidth = "";
        String cmdAim = "";
        String cmdZhaosanStartTime = "";
        String cmdZhaosanEndTime = "";
        String cmdZhaosanAim = "";
        String cmdMusiStartTime = "";
        String cmdMusiEndTime = "";
        String cmdMusiAim = "";
        String cmdSen = "";

        // The raw recipe code joins the checksum, so on adds 170 and off adds 85; the six goal
        // bytes are added next.
        int sum = weight + stepWidth + aimStep + sensitivity + recipeSwitch + zhaosanStartTime + zhaosanEndTime + musiStartTime + musiEndTime;

        byte[] zhaosanData = WDKTool.getHighAndMediumAndLow(zhaosanAim);
        byte[] musiData = WDKTool.getHighAndMediumAndLow(musiAim);
        sum += zhaosanData[0];
        sum += zhaosanData[1];
        sum += zhaosanData[2];
        sum += musiData[0];
        sum += musiData[1];
        sum += musiData[2];
        checkNum = Integer.toHexString(sum);

        cmdWeight = Integer.toHexString(weight);
        cmdStepWidth = Integer.toHexString(stepWidth);
        cmdAim = Integer.toHexString(aimStep);
        cmdSen = Integer.toHexString(sensitivity);
        cmdRecipe = Integer.toHexString(recipeSwitch);
        cmdZhaosanStartTime = Integer.toHexString(zhaosanStartTime);
        cmdZhaosanEndTime = Integer.toHexString(zhaosanEndTime);
        cmdZhaosanAim += WDKTool.getLow(Integer.toHexString(zhaosanData[0]));
        cmdZhaosanAim += WDKTool.getLow(Integer.toHexString(zhaosanData[1]));
        cmdZhaosanAim += WDKTool.getLow(Integer.toHexString(zhaosanData[2]));

        cmdMusiStartTime = Integer.toHexString(musiStartTime);
        cmdMusiEndTime = Integer.toHexString(musiEndTime);
        cmdMusiAim += WDKTool.getLow(Integer.toHexString(musiData[0]));
        cmdMusiAim += WDKTool.getLow(Integer.toHexString(musiData[1]));
        cmdMusiAim += WDKTool.getLow(Integer.toHexString(musiData[2]));

        // Each single-byte field and the checksum go through WDKTool.getLow before concatenation,
        // the same treatment the goal bytes got when they were appended.
        checkNum = WDKTool.getLow(checkNum);
        cmdWeight = WDKTool.getLow(cmdWeight);
        cmdStepWidth = WDKTool.getLow(cmdStepWidth);
        cmdAim = WDKTool.getLow(cmdAim);
        cmdSen = WDKTool.getLow(cmdSen);
        cmdRecipe = WDKTool.getLow(cmdRecipe);
        cmdZhaosanStartTime = WDKTool.getLow(cmdZhaosanStartTime);
        cmdZhaosanEndTime = WDKTool.getLow(cmdZhaosanEndTime);
        cmdMusiStartTime = WDKTool.getLow(cmdMusiStartTime);
        cmdMusiEndTime = WDKTool.getLow(cmdMusiEndTime);

        // Header byte 10 is 16, the count of one-byte fields after the checksum: the 00, seven
        // settings, three morning goal bytes, two evening hours and three evening goal bytes.
        // Unlike the PedometerUtil_TW313 sync command, sensitivity comes before the recipe code
        // and not at the end.
        String deviceConfigCommand = "103210" + checkNum + "00" + cmdWeight + cmdStepWidth
                + cmdAim + cmdSen + cmdRecipe + cmdZhaosanStartTime + cmdZhaosanEndTime
                + cmdZhaosanAim + cmdMusiStartTime + cmdMusiEndTime + cmdMusiAim;
        return deviceConfigCommand;
    }
}
