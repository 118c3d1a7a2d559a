// Stand-in for the Sleepace algorithm JNI jar (vendor jar and .so, not served). The vendor's signal filter
// and sleep staging are not here: the filter estimates nothing, and a night's analysis keeps all records,
// gives the rate averages and extremes and the time in bed, and finds no sleep stages or events.
package com.medica.xiangshui.jni;

import com.medica.xiangshui.jni.reston.RestonAlgorithmOut;

public final class AlgorithmUtils {
    private static boolean filterRunning;

    private AlgorithmUtils() {
    }

    public static void filterInit() {
        filterRunning = true;
    }

    public static void filterEnd() {
        filterRunning = false;
    }

    /** Breath and heart rate estimates from raw samples, four floats each: none here. */
    public static float[] filterParse(short[] raw, int channel) {
        return new float[0];
    }

    public static RestonAlgorithmOut p200A(int[] breathRate, int[] heartRate, int[] status, int[] statusValue,
                                           int length, int startTime, int timezone, int sex, String algorithmVer) {
        RestonAlgorithmOut out = new RestonAlgorithmOut();
        int len = Math.min(length, Math.min(Math.min(breathRate.length, heartRate.length),
                Math.min(status.length, statusValue.length)));
        out.offset_final_o = 0;
        out.len_final_o = (short) len;
        out.start_time_final_o = startTime;
        out.breathRateAry_o = copy(breathRate, len);
        out.heartRateAry_o = copy(heartRate, len);
        out.statusAry_o = copy(status, len);
        out.statusValueAry_o = copy(statusValue, len);
        out.SleepCycle_plot = new float[len];
        out.SleepFlag_array = new short[len];
        out.SleepStages = new byte[len];
        out.mdSleepAllTime = len;

        int[] breath = stats(breathRate, len);
        out.MdAverBreathRate = breath[0];
        out.MdBreathRateMin = breath[1];
        out.MdBreathRateMax = breath[2];
        int[] heart = stats(heartRate, len);
        out.MdAverHeartRate = heart[0];
        out.MdHeartRateMin = heart[1];
        out.MdHeartRateMax = heart[2];
        return out;
    }

    private static int[] copy(int[] values, int len) {
        int[] copy = new int[len];
        System.arraycopy(values, 0, copy, 0, len);
        return copy;
    }

    /** Average, minimum and maximum of the positive values (a record of 0 has no reading); all 0 if none. */
    private static int[] stats(int[] values, int len) {
        long sum = 0;
        int count = 0;
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (int i = 0; i < len; i++) {
            int v = values[i];
            if (v > 0) {
                sum += v;
                count++;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        return count == 0 ? new int[]{0, 0, 0} : new int[]{(int) (sum / count), min, max};
    }
}
