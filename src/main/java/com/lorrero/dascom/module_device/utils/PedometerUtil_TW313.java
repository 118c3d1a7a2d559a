/*
 * Decodes pedometer configuration packets into a PedometerDevice, builds the hex command that
 * writes those settings back, and extracts a serial string from a packet. parseConfigParams and
 * getSNYCPedoConfigCmd mirror each other. The device carries the daily goal in thousands and end
 * hours one lower than PedometerDevice holds them, so parsing multiplies by 1000 and adds 1, and
 * building divides by 1000 and subtracts 1. The morning and evening goal step counts take two or
 * three bytes, and each method picks that width before reading or writing them. No state is kept
 * between calls apart from the logger.
 */
package com.lorrero.dascom.module_device.utils;

import com.lorrero.dascom.module_device.entity.PedometerDevice;
import com.lorrero.sdk.common.WDKTool;

import org.apache.log4j.Logger;

public class PedometerUtil_TW313 extends PedometerUtil {
    private static final String TAG = "PedometerUtil_TW313  ";
    private static final Logger mlog = Logger.getLogger(PedometerUtil_TW313.class);

    public static String parseDeviceSerial(byte[] values) {
        char[] publicChar = new char[values.length];
        // The 0xFF mask keeps bytes above 0x7F from sign-extending into high char values. Only
        // positions 12 to 16 are used, so the array needs at least 17 bytes or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < values.length; i++) {
            publicChar[i] = (char) (values[i] & 0xFF);
        }
        // The serial is the literal prefix "003" followed by the five characters at positions 12
        // to 16, in order, each passed through WDKTool.char2String.
        String deviceSerial = "003" + WDKTool.char2String(publicChar[12]) + WDKTool.char2String(publicChar[13]) + WDKTool.char2String(publicChar[14])
                + WDKTool.char2String(publicChar[15]) + WDKTool.char2String(publicChar[16]);
        return deviceSerial;
    }

    /**
     * 解析设备配置参数
     *
     * @param values
     * @param isHaveBaby
     * @return
     */
    public static PedometerDevice parseConfigParams(byte[] values, boolean isHaveBaby, PedometerDevice pedometerDevice) {
        // A null or empty array leaves the given device untouched and returns it. Any other array
        // shorter than the layout needs fails with ArrayIndexOutOfBoundsException: it needs 20
        // bytes when isHaveBaby is true and 18 otherwise.
        if(values == null || values.length < 1){
            return  pedometerDevice;
        }
        int temp = 0;
        int[] cmd = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            // The mask turns each signed byte into 0..255, so every cmd entry is an unsigned byte
            // value.
            cmd[i] = (char) (values[i] & 0xFF);
        }
        // 写入设备
        int weight = cmd[5];
        int stepwith = cmd[6];
        int recipeSwitch = cmd[7];
        // Byte 8 is the daily goal in thousands of steps, and it is scaled by 1000 when stored
        // below, so 8 becomes 8000.
        int goalStepNum = cmd[8];
        int morningBegin = cmd[9];
        // The device's end hour is one below the stored value. Adding 1 here is undone by the -1
        // in getSNYCPedoConfigCmd, so a byte of 8 stores 9.
        int morningEnd = cmd[10] + 1;
        if (isHaveBaby) {
            // With isHaveBaby the morning goal is three big-endian bytes: 0x00, 0x27, 0x10 give
            // 0*65536 + 39*256 + 16 = 10000. This pushes the evening fields back by one byte and
            // sensitivity back by two compared with the other branch.
            temp = cmd[11] * 65536 + cmd[12] * 256 + cmd[13];
            int morningGoalStepNum = temp;
            int eveningBegin = cmd[14];
            int eveningEnd = cmd[15] + 1;
            temp = cmd[16] * 65536 + cmd[17] * 256 + cmd[18];
            int eveningGoalStepNum = temp;
            int sensitivity = cmd[19];

            pedometerDevice.setWeight(weight);
            pedometerDevice.setStepWidth(stepwith);
            pedometerDevice.setRecipeSwitch(recipeSwitch);
            pedometerDevice.setGoalStepNum(goalStepNum * 1000);
            pedometerDevice.setMorningBegin(morningBegin);
            pedometerDevice.setMorningEnd(morningEnd);
            pedometerDevice.setMorningGoalStepNum(morningGoalStepNum);
            pedometerDevice.setEveningBegin(eveningBegin);
            pedometerDevice.setEveningEnd(eveningEnd);
            pedometerDevice.setEveningGoalStepNum(eveningGoalStepNum);
            pedometerDevice.setSensitivity(sensitivity);
        } else {
            // Without it each goal is two big-endian bytes, so 0x01, 0x2C give 256 + 44 = 300, and
            // sensitivity ends at byte 17.
            temp = cmd[11] * 256 + cmd[12];
            int morningGoalStepNum = temp;
            int eveningBegin = cmd[13];
            int eveningEnd = cmd[14] + 1;
            temp = cmd[15] * 256 + cmd[16];
            int eveningGoalStepNum = temp;
            int sensitivity = cmd[17];

            pedometerDevice.setWeight(weight);
            pedometerDevice.setStepWidth(stepwith);
            pedometerDevice.setRecipeSwitch(recipeSwitch);
            pedometerDevice.setGoalStepNum(goalStepNum * 1000);
            pedometerDevice.setMorningBegin(morningBegin);
            pedometerDevice.setMorningEnd(morningEnd);
            pedometerDevice.setMorningGoalStepNum(morningGoalStepNum);
            pedometerDevice.setEveningBegin(eveningBegin);
            pedometerDevice.setEveningEnd(eveningEnd);
            pedometerDevice.setEveningGoalStepNum(eveningGoalStepNum);
            pedometerDevice.setSensitivity(sensitivity);
        }
        mlog.info(TAG + "weight = " + pedometerDevice.getWeight() + ", stepWidth = " + pedometerDevice.getStepWidth() + ", recipeSwitch = "
                + pedometerDevice.getRecipeSwitch() + ", goalStepNum = " + pedometerDevice.getGoalStepNum() + ", morningBegin = " + pedometerDevice.getMorningBegin() + ", morningEnd"
                + " = " + pedometerDevice.getMorningEnd() + ", morningGoalStepNum = " + pedometerDevice.getMorningGoalStepNum() + ", eveningBegin = " + pedometerDevice.getEveningBegin()
                + ", eveningEnd = " + pedometerDevice.getEveningEnd() + ", eveningGoalStepNum = " + pedometerDevice.getEveningGoalStepNum());
        return pedometerDevice;
    }

    /**
     * Builds the hex sync command from the device's current settings, reversing the scaling in
     * parseConfigParams. The goal is divided by 1000 with integer division, so 8500 becomes 8, and
     * both end hours lose 1.
     */
    public static String getSNYCPedoConfigCmd(PedometerDevice pedometerDevice) {
        int checkNum = 0;
        int recipeSwitch = pedometerDevice.getRecipeSwitch();
        int weight = (int) pedometerDevice.getWeight();
        int stepWidth = pedometerDevice.getStepWidth();
        int aimStep = pedometerDevice.getGoalStepNum() / 1000;
        int zhaosan_beginTime = pedometerDevice.getMorningBegin();
        int zhaosan_endTime = pedometerDevice.getMorningEnd() - 1;
        int musi_beginTime = pedometerDevice.getEveningBegin();
        int musi_endTime = pedometerDevice.getEveningEnd() - 1;
        // A stored evening end of 25 or more gives 24 or more after the -1, so it is clamped and
        // the value sent is at most 23.
        if (musi_endTime >= 24) {
            musi_endTime = 23;
        }
        int zhaosan_aim = pedometerDevice.getMorningGoalStepNum();
        int musi_aim = pedometerDevice.getEveningGoalStepNum();
        int sensitivity = pedometerDevice.getSensitivity();
        String hexWeight = WDKTool.getLow(Integer.toHexString(weight));
        String hexStepWidth = WDKTool.getLow(Integer.toHexString(stepWidth));
        String hexRecipe = WDKTool.getLow(Integer.toHexString(recipeSwitch));
        String hexGoalStep = WDKTool.getLow(Integer.toHexString(aimStep));
        String hexZhaoSanStartTime = WDKTool.getLow(Integer.toHexString(zhaosan_beginTime));
        String hexZhaoSanEndTime = WDKTool.getLow(Integer.toHexString(zhaosan_endTime));
        String hexMuSiStartTime = WDKTool.getLow(Integer.toHexString(musi_beginTime));
        String hexMuSiEndTime = WDKTool.getLow(Integer.toHexString(musi_endTime));
        String hexSen = WDKTool.getLow(Integer.toHexString(sensitivity));
        String cmdZhaosanAim = "";
        String cmdMusiAim = "";
        // The checksum starts as the plain sum of every single-byte field, and the goal bytes are
        // added in the branch. For example, weight 60, step width 70, recipe 1, goal 8, hours 6,
        // 8, 18, 20 and sensitivity 3 sum to 194 before the goal bytes.
        checkNum = weight + stepWidth + recipeSwitch + aimStep + zhaosan_beginTime + zhaosan_endTime + sensitivity + musi_beginTime + musi_endTime;
        String cmdCheckNum = "";

        // Devices other than TW533 with version 3 or lower get two bytes per window goal; TW533,
        // and any device above version 3, get three.
        if (!"TW533".equals(pedometerDevice.getDeviceMode()) && pedometerDevice.getDeviceVersion() <= 3) {
            // 早晚目标步数各占两个字节
            byte zhaosanarray[] = WDKTool.getHighAndLow(zhaosan_aim);
            byte musiarray[] = WDKTool.getHighAndLow(musi_aim);
            // The goal bytes of both windows join the checksum before it is formatted, so the
            // checksum covers every value field in the command.
            checkNum += zhaosanarray[0];
            checkNum += zhaosanarray[1];
            checkNum += musiarray[0];
            checkNum += musiarray[1];
            cmdCheckNum = WDKTool.getLow(Integer.toHexString(checkNum));

            cmdZhaosanAim = WDKTool.getLow(Integer.toHexString(zhaosanarray[0]));
            cmdZhaosanAim += WDKTool.getLow(Integer.toHexString(zhaosanarray[1]));

            cmdMusiAim = WDKTool.getLow(Integer.toHexString(musiarray[0]));
            cmdMusiAim += WDKTool.getLow(Integer.toHexString(musiarray[1]));

            // The third header byte 0e is 14, the count of one-byte fields after the checksum: the
            // 00, six settings, two morning goal bytes, two evening hours, two evening goal bytes
            // and sensitivity.
            String snycDataCommand = "1a320e" + cmdCheckNum + "00" + hexWeight + hexStepWidth + hexRecipe + hexGoalStep
                    + hexZhaoSanStartTime + hexZhaoSanEndTime + cmdZhaosanAim + hexMuSiStartTime + hexMuSiEndTime + cmdMusiAim + hexSen;
            return snycDataCommand;
        } else {
            // 早晚目标步数各占三个字节
            byte zhaosanarray[] = WDKTool.getHighAndMediumAndLow(zhaosan_aim);
            byte musiarray[] = WDKTool.getHighAndMediumAndLow(musi_aim);
            checkNum += zhaosanarray[0];
            checkNum += zhaosanarray[1];

            checkNum += zhaosanarray[2];

            checkNum += musiarray[0];

            checkNum += musiarray[1];

            checkNum += musiarray[2];

            cmdCheckNum = WDKTool.getLow(Integer.toHexString(checkNum));

            cmdZhaosanAim = WDKTool.getLow(Integer.toHexString(zhaosanarray[0]));
            cmdZhaosanAim += WDKTool.getLow(Integer.toHexString(zhaosanarray[1]));
            cmdZhaosanAim += WDKTool.getLow(Integer.toHexString(zhaosanarray[2]));

            cmdMusiAim = WDKTool.getLow(Integer.toHexString(musiarray[0]));
            cmdMusiAim += WDKTool.getLow(Integer.toHexString(musiarray[1]));
            cmdMusiAim += WDKTool.getLow(Integer.toHexString(musiarray[2]));

            // The header byte is 10, which is 16, because each goal grows by one byte: 1 + 6 + 3 +
            // 2 + 3 + 1 fields follow the checksum.
            String snycDataCommand = "1a3210" + cmdCheckNum + "00" + hexWeight + hexStepWidth + hexRecipe
                    + hexGoalStep + hexZhaoSanStartTime + hexZhaoSanEndTime + cmdZhaosanAim + hexMuSiStartTime + hexMuSiEndTime + cmdMusiAim + hexSen;
            return snycDataCommand;
        }
    }
}
