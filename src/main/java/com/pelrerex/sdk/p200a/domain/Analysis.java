/*
 * Holds one sleep report as plain mutable properties. Each private field has a getter that returns
 * it and a setter that overwrites it, with no validation, defaults or derived values, so later
 * readers get whatever a caller stored. Scalar results sit in int fields, the per-night curves and
 * status series in arrays, and the itemised score deductions in an array of the nested
 * ScoreDeduction holder. No method depends on another or on call order, and a field that was never
 * set reads as 0, or null for the string and array fields. Array setters and getters pass the same
 * array object through, so the report shares its arrays with whoever set or read them.
 */
package com.pelrerex.sdk.p200a.domain;

import com.pelrerex.sdk.domain.BaseBean;

import java.io.Serializable;

/**
 * One night's sleep report, filled by AnalysisUtil from the sleep algorithm's result. Times are in
 * minutes, rates per minute, percentages 0..100, time stamps in seconds.
 */
public class Analysis extends BaseBean {
	/**
	 * Kept at 1 so that, when a report is serialized, a stream written by this class still reads
	 * back after compatible edits; changing it makes earlier streams fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; the setter takes any string, null included, and nothing here parses or
	 * compares it.
	 */
	private String algorithmVer;
	private int breathPauseTimes;
	private int breathPauseAllTime;
	private int fallAlseepAllTime;
	private int avgBreathRate;
	private int avgHeartRate;
	private int bodyMovementTimes;
	private int heartBeatRateSlowAllTime;
	private int breathRateSlowAllTime;
	private int deepSleepAllTime;
	/**
	 * A plain int in minutes, so 480 means eight hours. Nothing here ties it to the sleep-stage
	 * totals or to the time stamps below, and no setter checks that they sum or agree.
	 */
	private int duration;
	private int heartBeatPauseTimes;
	private int heartBeatPauseAllTime;
	private int lightSleepAllTime;
	private int maxBreathRate;
	private int maxHeartBeatRate;
	/**
	 * The four stage percentages are stored independently. The setters neither clamp them to
	 * 0..100 nor require them to sum to 100, so 25, 55, 10, 10 and 30, 60, 20, 5 are both accepted
	 * as given.
	 */
	private int deepSleepPerc;
	private int lightSleepPerc;
	private int inSleepPerc;
	private int wakeSleepPerc;
	private int wakeAndLeaveBedBeforeAllTime;
	private int minBreathRate;
	private int minHeartBeatRate;
	private int leaveBedTimes;
	private int outOfBedDuration;
	private int inSleepAllTime;
	/**
	 * Stored as handed in. No setter here recomputes it from the deduction entries, so replacing
	 * or editing scoreDeductionAry leaves this value as it was.
	 */
	private int sleepScore;
	private int heartBeatRateFastAllTime;
	private int breathRateFastAllTime;
	private int trunOverTimes;
	private int wake;
	private int wakeTimes;
	/**
	 * The md_ scale fields form one block of independent ints with matching accessors. Each is
	 * read and written only through its own getter and setter, and this class never combines one
	 * with another.
	 */
	private int md_body_move_decrease_scale;
	private int md_leave_bed_decrease_scale;
	private int md_wake_cnt_decrease_scale;
	private int md_start_time_decrease_scale;
	private int md_fall_asleep_time_decrease_scale;
	private int md_perc_deep_decrease_scale;
	private int md_sleep_time_increase_scale;
	private int md_sleep_time_decrease_scale;
	private int md_breath_stop_decrease_scale;
	private int md_heart_stop_decrease_scale;
	private int md_heart_low_decrease_scale;
	private int md_heart_high_decrease_scale;
	private int md_breath_low_decrease_scale;
	private int md_breath_high_decrease_scale;
	private int md_perc_effective_sleep_decrease_scale;
	/**
	 * Null until set. It holds the array reference itself, so entries changed through
	 * getScoreDeductionAry or by the setter's caller change this report too, and an empty array
	 * and null stay distinct values.
	 */
	private ScoreDeduction[] scoreDeductionAry;
	/**
	 * Short fields cover only -32768..32767. Callers holding an int must cast, and a value such as
	 * 40000 wraps to -25536 on that cast before it reaches the setter.
	 */
	private short offset;
	private short finalLen;
	/**
	 * Takes any int, and no order against fallsleepTimeStamp or wakeupTimeStamp is enforced, so
	 * inconsistent values are stored unchanged.
	 */
	private int startTime;
	private int reportFlag;
	/**
	 * Both stamps count seconds in a signed int, holding at most 2147483647. Their difference
	 * divided by 60 gives minutes, so stamps 28800 apart span 480 minutes.
	 */
	private int fallsleepTimeStamp;
	private int wakeupTimeStamp;
	/**
	 * The curve arrays are independent fields. Nothing here checks that their lengths match or
	 * that either agrees with offset or finalLen.
	 */
	private float[] sleepCurveArray;
	private short[] sleepCurveStatusArray;
	private byte[] scaArray;
	/**
	 * The four status arrays are held as given, without copying or length checks. A null value
	 * means the setter was never called or was given null.
	 */
	private int[] breathRateStatusAry;
	private int[] heartRateStatusAry;
	private int[] leftBedStatusAry;
	private int[] turnOverStatusAry;

	public String getAlgorithmVer() {
		return algorithmVer;
	}

	public void setAlgorithmVer(String algorithmVer) {
		this.algorithmVer = algorithmVer;
	}

	public int getBreathPauseTimes() {
		return breathPauseTimes;
	}

	public void setBreathPauseTimes(int breathPauseTimes) {
		this.breathPauseTimes = breathPauseTimes;
	}

	public int getBreathPauseAllTime() {
		return breathPauseAllTime;
	}

	public void setBreathPauseAllTime(int breathPauseAllTime) {
		this.breathPauseAllTime = breathPauseAllTime;
	}

	public int getFallAlseepAllTime() {
		return fallAlseepAllTime;
	}

	public void setFallAlseepAllTime(int fallAlseepAllTime) {
		this.fallAlseepAllTime = fallAlseepAllTime;
	}

	public int getAvgBreathRate() {
		return avgBreathRate;
	}

	public void setAvgBreathRate(int avgBreathRate) {
		this.avgBreathRate = avgBreathRate;
	}

	public int getAvgHeartRate() {
		return avgHeartRate;
	}

	public void setAvgHeartRate(int avgHeartRate) {
		this.avgHeartRate = avgHeartRate;
	}

	public int getBodyMovementTimes() {
		return bodyMovementTimes;
	}

	public void setBodyMovementTimes(int bodyMovementTimes) {
		this.bodyMovementTimes = bodyMovementTimes;
	}

	public int getHeartBeatRateSlowAllTime() {
		return heartBeatRateSlowAllTime;
	}

	public void setHeartBeatRateSlowAllTime(int heartBeatRateSlowAllTime) {
		this.heartBeatRateSlowAllTime = heartBeatRateSlowAllTime;
	}

	public int getBreathRateSlowAllTime() {
		return breathRateSlowAllTime;
	}

	public void setBreathRateSlowAllTime(int breathRateSlowAllTime) {
		this.breathRateSlowAllTime = breathRateSlowAllTime;
	}

	public int getDeepSleepAllTime() {
		return deepSleepAllTime;
	}

	public void setDeepSleepAllTime(int deepSleepAllTime) {
		this.deepSleepAllTime = deepSleepAllTime;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getHeartBeatPauseTimes() {
		return heartBeatPauseTimes;
	}

	public void setHeartBeatPauseTimes(int heartBeatPauseTimes) {
		this.heartBeatPauseTimes = heartBeatPauseTimes;
	}

	public int getHeartBeatPauseAllTime() {
		return heartBeatPauseAllTime;
	}

	public void setHeartBeatPauseAllTime(int heartBeatPauseAllTime) {
		this.heartBeatPauseAllTime = heartBeatPauseAllTime;
	}

	public int getLightSleepAllTime() {
		return lightSleepAllTime;
	}

	public void setLightSleepAllTime(int lightSleepAllTime) {
		this.lightSleepAllTime = lightSleepAllTime;
	}

	public int getMaxBreathRate() {
		return maxBreathRate;
	}

	public void setMaxBreathRate(int maxBreathRate) {
		this.maxBreathRate = maxBreathRate;
	}

	public int getMaxHeartBeatRate() {
		return maxHeartBeatRate;
	}

	public void setMaxHeartBeatRate(int maxHeartBeatRate) {
		this.maxHeartBeatRate = maxHeartBeatRate;
	}

	public int getDeepSleepPerc() {
		return deepSleepPerc;
	}

	public void setDeepSleepPerc(int deepSleepPerc) {
		this.deepSleepPerc = deepSleepPerc;
	}

	public int getLightSleepPerc() {
		return lightSleepPerc;
	}

	public void setLightSleepPerc(int lightSleepPerc) {
		this.lightSleepPerc = lightSleepPerc;
	}

	public int getInSleepPerc() {
		return inSleepPerc;
	}

	public void setInSleepPerc(int inSleepPerc) {
		this.inSleepPerc = inSleepPerc;
	}

	public int getWakeSleepPerc() {
		return wakeSleepPerc;
	}

	public void setWakeSleepPerc(int wakeSleepPerc) {
		this.wakeSleepPerc = wakeSleepPerc;
	}

	public int getWakeAndLeaveBedBeforeAllTime() {
		return wakeAndLeaveBedBeforeAllTime;
	}

	public void setWakeAndLeaveBedBeforeAllTime(int wakeAndLeaveBedBeforeAllTime) {
		this.wakeAndLeaveBedBeforeAllTime = wakeAndLeaveBedBeforeAllTime;
	}

	public int getMinBreathRate() {
		return minBreathRate;
	}

	public void setMinBreathRate(int minBreathRate) {
		this.minBreathRate = minBreathRate;
	}

	public int getMinHeartBeatRate() {
		return minHeartBeatRate;
	}

	public void setMinHeartBeatRate(int minHeartBeatRate) {
		this.minHeartBeatRate = minHeartBeatRate;
	}

	public int getLeaveBedTimes() {
		return leaveBedTimes;
	}

	public void setLeaveBedTimes(int leaveBedTimes) {
		this.leaveBedTimes = leaveBedTimes;
	}

	public int getOutOfBedDuration() {
		return outOfBedDuration;
	}

	public void setOutOfBedDuration(int outOfBedDuration) {
		this.outOfBedDuration = outOfBedDuration;
	}

	public int getInSleepAllTime() {
		return inSleepAllTime;
	}

	public void setInSleepAllTime(int inSleepAllTime) {
		this.inSleepAllTime = inSleepAllTime;
	}

	public int getSleepScore() {
		return sleepScore;
	}

	public void setSleepScore(int sleepScore) {
		this.sleepScore = sleepScore;
	}

	public int getHeartBeatRateFastAllTime() {
		return heartBeatRateFastAllTime;
	}

	public void setHeartBeatRateFastAllTime(int heartBeatRateFastAllTime) {
		this.heartBeatRateFastAllTime = heartBeatRateFastAllTime;
	}

	public int getBreathRateFastAllTime() {
		return breathRateFastAllTime;
	}

	public void setBreathRateFastAllTime(int breathRateFastAllTime) {
		this.breathRateFastAllTime = breathRateFastAllTime;
	}

	public int getTrunOverTimes() {
		return trunOverTimes;
	}

	public void setTrunOverTimes(int trunOverTimes) {
		this.trunOverTimes = trunOverTimes;
	}

	public int getWake() {
		return wake;
	}

	public void setWake(int wake) {
		this.wake = wake;
	}

	public int getWakeTimes() {
		return wakeTimes;
	}

	public void setWakeTimes(int wakeTimes) {
		this.wakeTimes = wakeTimes;
	}

	public int getMd_body_move_decrease_scale() {
		return md_body_move_decrease_scale;
	}

	public void setMd_body_move_decrease_scale(int md_body_move_decrease_scale) {
		this.md_body_move_decrease_scale = md_body_move_decrease_scale;
	}

	public int getMd_leave_bed_decrease_scale() {
		return md_leave_bed_decrease_scale;
	}

	public void setMd_leave_bed_decrease_scale(int md_leave_bed_decrease_scale) {
		this.md_leave_bed_decrease_scale = md_leave_bed_decrease_scale;
	}

	public int getMd_wake_cnt_decrease_scale() {
		return md_wake_cnt_decrease_scale;
	}

	public void setMd_wake_cnt_decrease_scale(int md_wake_cnt_decrease_scale) {
		this.md_wake_cnt_decrease_scale = md_wake_cnt_decrease_scale;
	}

	public int getMd_start_time_decrease_scale() {
		return md_start_time_decrease_scale;
	}

	public void setMd_start_time_decrease_scale(int md_start_time_decrease_scale) {
		this.md_start_time_decrease_scale = md_start_time_decrease_scale;
	}

	public int getMd_fall_asleep_time_decrease_scale() {
		return md_fall_asleep_time_decrease_scale;
	}

	public void setMd_fall_asleep_time_decrease_scale(int md_fall_asleep_time_decrease_scale) {
		this.md_fall_asleep_time_decrease_scale = md_fall_asleep_time_decrease_scale;
	}

	public int getMd_perc_deep_decrease_scale() {
		return md_perc_deep_decrease_scale;
	}

	public void setMd_perc_deep_decrease_scale(int md_perc_deep_decrease_scale) {
		this.md_perc_deep_decrease_scale = md_perc_deep_decrease_scale;
	}

	public int getMd_sleep_time_increase_scale() {
		return md_sleep_time_increase_scale;
	}

	public void setMd_sleep_time_increase_scale(int md_sleep_time_increase_scale) {
		this.md_sleep_time_increase_scale = md_sleep_time_increase_scale;
	}

	public int getMd_sleep_time_decrease_scale() {
		return md_sleep_time_decrease_scale;
	}

	public void setMd_sleep_time_decrease_scale(int md_sleep_time_decrease_scale) {
		this.md_sleep_time_decrease_scale = md_sleep_time_decrease_scale;
	}

	public int getMd_breath_stop_decrease_scale() {
		return md_breath_stop_decrease_scale;
	}

	public void setMd_breath_stop_decrease_scale(int md_breath_stop_decrease_scale) {
		this.md_breath_stop_decrease_scale = md_breath_stop_decrease_scale;
	}

	public int getMd_heart_stop_decrease_scale() {
		return md_heart_stop_decrease_scale;
	}

	public void setMd_heart_stop_decrease_scale(int md_heart_stop_decrease_scale) {
		this.md_heart_stop_decrease_scale = md_heart_stop_decrease_scale;
	}

	public int getMd_heart_low_decrease_scale() {
		return md_heart_low_decrease_scale;
	}

	public void setMd_heart_low_decrease_scale(int md_heart_low_decrease_scale) {
		this.md_heart_low_decrease_scale = md_heart_low_decrease_scale;
	}

	public int getMd_heart_high_decrease_scale() {
		return md_heart_high_decrease_scale;
	}

	public void setMd_heart_high_decrease_scale(int md_heart_high_decrease_scale) {
		this.md_heart_high_decrease_scale = md_heart_high_decrease_scale;
	}

	public int getMd_breath_low_decrease_scale() {
		return md_breath_low_decrease_scale;
	}

	public void setMd_breath_low_decrease_scale(int md_breath_low_decrease_scale) {
		this.md_breath_low_decrease_scale = md_breath_low_decrease_scale;
	}

	public int getMd_breath_high_decrease_scale() {
		return md_breath_high_decrease_scale;
	}

	public void setMd_breath_high_decrease_scale(int md_breath_high_decrease_scale) {
		this.md_breath_high_decrease_scale = md_breath_high_decrease_scale;
	}

	public int getMd_perc_effective_sleep_decrease_scale() {
		return md_perc_effective_sleep_decrease_scale;
	}

	public void setMd_perc_effective_sleep_decrease_scale(int md_perc_effective_sleep_decrease_scale) {
		this.md_perc_effective_sleep_decrease_scale = md_perc_effective_sleep_decrease_scale;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into an element, or into an entry's
	 * type or score, alters this report's state.
	 */
	public ScoreDeduction[] getScoreDeductionAry() {
		return scoreDeductionAry;
	}

	/**
	 * Keeps the caller's array object. Refilling that array afterwards changes this report, and
	 * passing null clears the deductions without touching sleepScore.
	 */
	public void setScoreDeductionAry(ScoreDeduction[] scoreDeductionAry) {
		this.scoreDeductionAry = scoreDeductionAry;
	}

	public short getOffset() {
		return offset;
	}

	public void setOffset(short offset) {
		this.offset = offset;
	}

	public short getFinalLen() {
		return finalLen;
	}

	public void setFinalLen(short finalLen) {
		this.finalLen = finalLen;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getReportFlag() {
		return reportFlag;
	}

	public void setReportFlag(int reportFlag) {
		this.reportFlag = reportFlag;
	}

	public int getFallsleepTimeStamp() {
		return fallsleepTimeStamp;
	}

	public void setFallsleepTimeStamp(int fallsleepTimeStamp) {
		this.fallsleepTimeStamp = fallsleepTimeStamp;
	}

	public int getWakeupTimeStamp() {
		return wakeupTimeStamp;
	}

	public void setWakeupTimeStamp(int wakeupTimeStamp) {
		this.wakeupTimeStamp = wakeupTimeStamp;
	}

	/**
	 * Hands out the stored float array directly, so a caller that sorts or rescales it in place
	 * changes what every later reader of this report sees.
	 */
	public float[] getSleepCurveArray() {
		return sleepCurveArray;
	}

	/**
	 * Keeps the caller's array object, so reusing or refilling that array afterwards also changes
	 * this report.
	 */
	public void setSleepCurveArray(float[] sleepCurveArray) {
		this.sleepCurveArray = sleepCurveArray;
	}

	public short[] getSleepCurveStatusArray() {
		return sleepCurveStatusArray;
	}

	public void setSleepCurveStatusArray(short[] sleepCurveStatusArray) {
		this.sleepCurveStatusArray = sleepCurveStatusArray;
	}

	public byte[] getScaArray() {
		return scaArray;
	}

	public void setScaArray(byte[] scaArray) {
		this.scaArray = scaArray;
	}

	public int[] getBreathRateStatusAry() {
		return breathRateStatusAry;
	}

	public void setBreathRateStatusAry(int[] breathRateStatusAry) {
		this.breathRateStatusAry = breathRateStatusAry;
	}

	public int[] getHeartRateStatusAry() {
		return heartRateStatusAry;
	}

	public void setHeartRateStatusAry(int[] heartRateStatusAry) {
		this.heartRateStatusAry = heartRateStatusAry;
	}

	public int[] getLeftBedStatusAry() {
		return leftBedStatusAry;
	}

	public void setLeftBedStatusAry(int[] leftBedStatusAry) {
		this.leftBedStatusAry = leftBedStatusAry;
	}

	public int[] getTurnOverStatusAry() {
		return turnOverStatusAry;
	}

	public void setTurnOverStatusAry(int[] turnOverStatusAry) {
		this.turnOverStatusAry = turnOverStatusAry;
	}

	/** One score deduction of the report: its type (0..14, see AnalysisUtil) and the points taken off. */
	public static class ScoreDeduction implements Serializable {
		/**
		 * ScoreDeduction is Serializable in its own right because an array field of Analysis holds
		 * it. If a report is serialized, each element must be serializable or writing fails with
		 * NotSerializableException.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * The type code is stored without a range check, so the setter also accepts values outside
		 * the documented span.
		 */
		private int type;
		/**
		 * Points taken off for this entry, kept as a plain int. How entries combine into
		 * sleepScore is not decided here, and no sign or bound is enforced.
		 */
		private int score;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getScore() {
			return score;
		}

		public void setScore(int score) {
			this.score = score;
		}
	}
}
