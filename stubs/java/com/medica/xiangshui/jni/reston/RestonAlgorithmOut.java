// Stand-in for the Sleepace algorithm JNI jar (vendor jar and .so, not served): what the sleep analysis
// returns for one night. Times are in minutes, rates per minute, percentages 0..100.
package com.medica.xiangshui.jni.reston;

public class RestonAlgorithmOut {
    public int major;
    public int minor;
    public int minor_2;

    public int MdBreathStopCnt;
    public int MdBreathStopAllTime;
    public int MdFallasleepTime;
    public int MdAverBreathRate;
    public int MdAverHeartRate;
    public int MdBodyMoveCnt;
    public int MdHeartRateLowAllTime;
    public int MdBreathRateLowAllTime;
    public int MdDeepAllTime;
    public int mdSleepAllTime;
    public int MdHeartStopCnt;
    public int MdHeartStopAllTime;
    public int MdLightAllTime;
    public int MdBreathRateMax;
    public int MdHeartRateMax;
    public int MdDeepSleepPerc;
    public int MdLightSleepPerc;
    public int MdRemSleepPerc;
    public int MdWakeSleepPerc;
    public int MdWakeUpTime;
    public int MdBreathRateMin;
    public int MdHeartRateMin;
    public int MdLeaveBedCnt;
    public int MdLeaveBedAllTime;
    public int MdRemAllTime;
    public int sleepScore;
    public int MdHeartRateHigthAllTime;
    public int MdBreathRateHigthAllTime;
    public int MdTurnOverCnt;
    public int MdWakeAllTime;
    public int MdWakeAllTimes;

    public int md_body_move_decrease_scale;
    public int md_leave_bed_decrease_scale;
    public int md_wake_cnt_decrease_scale;
    public int md_start_time_decrease_scale;
    public int md_fall_asleep_time_decrease_scale;
    public int md_perc_deep_decrease_scale;
    public int md_is_sleep_time_long;
    public int md_sleep_time_decrease_scale;
    public int md_breath_stop_decrease_scale;
    public int md_heart_stop_decrease_scale;
    public int md_heart_low_decrease_scale;
    public int md_heart_high_decrease_scale;
    public int md_breath_low_decrease_scale;
    public int md_breath_high_decrease_scale;
    public int md_perc_effective_sleep_decrease_scale;

    /** The kept window of the per-record arrays: its first index, its length and its start time. */
    public short offset_final_o;
    public short len_final_o;
    public int start_time_final_o;

    public float[] SleepCycle_plot;
    public short[] SleepFlag_array;
    public byte[] SleepStages;
    public int[] breathRateAry_o;
    public int[] heartRateAry_o;
    public int[] statusAry_o;
    public int[] statusValueAry_o;
}
