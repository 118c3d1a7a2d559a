/*
 * Runs the native sleep analysis on one recording and maps its result onto a new Analysis.
 * analysData takes the per-sample arrays from Detail and the start time, timezone and algorithm
 * version from Summary, and calls AlgorithmUtils.p200A once. It then copies the summary figures,
 * builds a list of positive score deductions, and cuts a window of offset and length out of the
 * result's per-sample arrays. It also writes back into its inputs: Summary gets the new record
 * count and start time. When the length is positive, Detail's four arrays are replaced by the
 * trimmed copies.
 */
package com.pelrerex.sdk.p200a.util;

import com.medica.xiangshui.jni.AlgorithmUtils;
import com.medica.xiangshui.jni.reston.RestonAlgorithmOut;
import com.pelrerex.sdk.p200a.domain.Analysis;
import com.pelrerex.sdk.p200a.domain.Analysis.ScoreDeduction;
import com.pelrerex.sdk.p200a.domain.Detail;
import com.pelrerex.sdk.p200a.domain.Summary;
import com.pelrerex.sdk.util.SdkLog;

import java.util.ArrayList;
import java.util.List;

public class AnalysisUtil {

	/**
	 * Returns a filled Analysis, or null when either input is null; sex is passed unchanged to the
	 * native call.
	 */
	public static Analysis analysData(Summary summary,
			Detail detail, int sex) {
		if(summary==null||detail==null){
			return null;
		}
		int startTime = summary.getStartTime();
		int timezone = summary.getTimezone();
		SdkLog.log("analysData startTime:"+startTime+",timezone:"+timezone+
				",sex:"+sex+",algorithmVer:"+summary.getArithmeticVer());
		// The breath-rate length is passed as the length for all four Detail arrays, so the heart
		// rate, status and status value arrays are expected to be at least that long.
		int length = detail.getBreathRate().length;
		RestonAlgorithmOut res= AlgorithmUtils.p200A(detail.getBreathRate(), detail.getHeartRate(),
				detail.getStatus(), detail.getStatusValue(),length,
				startTime, timezone, sex, summary.getArithmeticVer());
		SdkLog.log("analysData res:"+res);
		Analysis analysis = new Analysis(); 
		// Builds a dotted version from the three result parts, for example major 1, minor 2 and
		// minor_2 3 give "1.2.3".
		analysis.setAlgorithmVer(res.major+"."+res.minor+"."+res.minor_2);
		analysis.setBreathPauseTimes(res.MdBreathStopCnt);
		analysis.setBreathPauseAllTime(res.MdBreathStopAllTime);
		analysis.setFallAlseepAllTime(res.MdFallasleepTime);
		analysis.setAvgBreathRate(res.MdAverBreathRate);
		analysis.setAvgHeartRate(res.MdAverHeartRate);
		analysis.setBodyMovementTimes(res.MdBodyMoveCnt);
		analysis.setHeartBeatRateSlowAllTime(res.MdHeartRateLowAllTime);
		analysis.setBreathRateSlowAllTime(res.MdBreathRateLowAllTime);
		analysis.setDeepSleepAllTime(res.MdDeepAllTime);
		analysis.setDuration(res.mdSleepAllTime);
		analysis.setHeartBeatPauseTimes(res.MdHeartStopCnt);
		analysis.setHeartBeatPauseAllTime(res.MdHeartStopAllTime);
		analysis.setLightSleepAllTime(res.MdLightAllTime);
		analysis.setMaxBreathRate(res.MdBreathRateMax);
		analysis.setMaxHeartBeatRate(res.MdHeartRateMax);
		analysis.setDeepSleepPerc(res.MdDeepSleepPerc);
		analysis.setLightSleepPerc(res.MdLightSleepPerc);
		analysis.setInSleepPerc(res.MdRemSleepPerc);
		analysis.setWakeSleepPerc(res.MdWakeSleepPerc);
		analysis.setWakeAndLeaveBedBeforeAllTime(res.MdWakeUpTime);
		analysis.setMinBreathRate(res.MdBreathRateMin);
		analysis.setMinHeartBeatRate(res.MdHeartRateMin);
		analysis.setLeaveBedTimes(res.MdLeaveBedCnt);
		analysis.setOutOfBedDuration(res.MdLeaveBedAllTime);
		analysis.setInSleepAllTime(res.MdRemAllTime);
		analysis.setSleepScore(res.sleepScore);
		analysis.setHeartBeatRateFastAllTime(res.MdHeartRateHigthAllTime);
		analysis.setBreathRateFastAllTime(res.MdBreathRateHigthAllTime);
		analysis.setTrunOverTimes(res.MdTurnOverCnt);
		analysis.setWake(res.MdWakeAllTime);
		analysis.setWakeTimes(res.MdWakeAllTimes);
		
		// Each deduction scale below is always stored on Analysis, but it enters this list only
		// when it is above zero. Types 0 to 14 are fixed numbers, and the list keeps the order of
		// the checks, so a result with only the leave-bed and deep-percent scales positive yields
		// types 1 then 5.
		List<ScoreDeduction> scoreDeductionLst = new ArrayList<ScoreDeduction>();
		
		analysis.setMd_body_move_decrease_scale(res.md_body_move_decrease_scale);
		if (analysis.getMd_body_move_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(0);
			tempDecrease.setScore(analysis.getMd_body_move_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}
		analysis.setMd_leave_bed_decrease_scale(res.md_leave_bed_decrease_scale);
		if (analysis.getMd_leave_bed_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(1);
			tempDecrease.setScore(analysis.getMd_leave_bed_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}

		analysis.setMd_wake_cnt_decrease_scale(res.md_wake_cnt_decrease_scale);
		if (analysis.getMd_wake_cnt_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(2);
			tempDecrease.setScore(analysis.getMd_wake_cnt_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}
		analysis.setMd_start_time_decrease_scale(res.md_start_time_decrease_scale);
		if (analysis.getMd_start_time_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(3);
			tempDecrease.setScore(analysis.getMd_start_time_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}

		analysis.setMd_fall_asleep_time_decrease_scale(res.md_fall_asleep_time_decrease_scale);
		if (analysis.getMd_fall_asleep_time_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(4);
			tempDecrease.setScore(analysis.getMd_fall_asleep_time_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}
		analysis.setMd_perc_deep_decrease_scale(res.md_perc_deep_decrease_scale);
		if (analysis.getMd_perc_deep_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(5);
			tempDecrease.setScore(analysis.getMd_perc_deep_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}
		// Both branches read res.md_sleep_time_decrease_scale; the flag only selects the Analysis
		// field it is stored in and the type, 6 for 1 or 7 for 0. Any other flag value stores
		// neither field and adds no entry.
		if (res.md_is_sleep_time_long == 1) {
			analysis.setMd_sleep_time_increase_scale(res.md_sleep_time_decrease_scale);
			if (analysis.getMd_sleep_time_increase_scale() > 0) {
				ScoreDeduction tempDecrease = new ScoreDeduction();
				tempDecrease.setType(6);
				tempDecrease.setScore(analysis.getMd_sleep_time_increase_scale());
				scoreDeductionLst.add(tempDecrease);
			}
		} else if (res.md_is_sleep_time_long == 0) {
			analysis.setMd_sleep_time_decrease_scale(res.md_sleep_time_decrease_scale);
			if (analysis.getMd_sleep_time_decrease_scale() > 0) {
				ScoreDeduction tempDecrease = new ScoreDeduction();
				tempDecrease.setType(7);
				tempDecrease.setScore(analysis.getMd_sleep_time_decrease_scale());
				scoreDeductionLst.add(tempDecrease);
			}
		}
		analysis.setMd_breath_stop_decrease_scale(res.md_breath_stop_decrease_scale);
		if (analysis.getMd_breath_stop_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(8);
			tempDecrease.setScore(analysis.getMd_breath_stop_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}
		analysis.setMd_heart_stop_decrease_scale(res.md_heart_stop_decrease_scale);
		if (analysis.getMd_heart_stop_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(9);
			tempDecrease.setScore(analysis.getMd_heart_stop_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}
		analysis.setMd_heart_low_decrease_scale(res.md_heart_low_decrease_scale);
		if (analysis.getMd_heart_low_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(10);
			tempDecrease.setScore(analysis.getMd_heart_low_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}
		analysis.setMd_heart_high_decrease_scale(res.md_heart_high_decrease_scale);
		if (analysis.getMd_heart_high_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(11);
			tempDecrease.setScore(analysis.getMd_heart_high_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}
		analysis.setMd_breath_low_decrease_scale(res.md_breath_low_decrease_scale);
		if (analysis.getMd_breath_low_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(12);
			tempDecrease.setScore(analysis.getMd_breath_low_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}
		analysis.setMd_breath_high_decrease_scale(res.md_breath_high_decrease_scale);
		if (analysis.getMd_breath_high_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(13);
			tempDecrease.setScore(analysis.getMd_breath_high_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}

		analysis.setMd_perc_effective_sleep_decrease_scale(res.md_perc_effective_sleep_decrease_scale);
		if (analysis.getMd_perc_effective_sleep_decrease_scale() > 0) {
			ScoreDeduction tempDecrease = new ScoreDeduction();
			tempDecrease.setType(14);
			tempDecrease.setScore(analysis.getMd_perc_effective_sleep_decrease_scale());
			scoreDeductionLst.add(tempDecrease);
		}

		// Copies the list into an array sized to its count, which is zero-length when no scale was
		// positive.
		ScoreDeduction[] scoreDeductionAry = new ScoreDeduction[scoreDeductionLst.size()];
		scoreDeductionLst.toArray(scoreDeductionAry);
		analysis.setScoreDeductionAry(scoreDeductionAry);

		// offset and len mark the trimmed window inside the result's per-sample arrays; every copy
		// below reads len entries starting at offset.
		short offset = res.offset_final_o;
		short len = res.len_final_o;
		int sttime = res.start_time_final_o;
		analysis.setOffset(offset);
		analysis.setFinalLen(len);
		analysis.setStartTime(sttime);
		// Changes the caller's Summary, so its record count and start time now describe the
		// trimmed window rather than the raw input.
		summary.setRecordCount(len);
		summary.setStartTime(sttime);
		// A window of at least LESS_REPORT_MIN entries gives report flag 1 and a shorter one gives
		// 2, for example 180 gives 1 and 179 gives 2.
		if (len >= SleepConfig.LESS_REPORT_MIN) {
			analysis.setReportFlag(1);
		} else {
			analysis.setReportFlag(2);
		}
		// Both the fall-asleep time and the duration are multiplied by 60 before they are added,
		// so start 1000, fall-asleep 15 and duration 420 give 1900 and then 27100.
		int fallSleepTimeStamp = sttime + analysis.getFallAlseepAllTime() * 60;
		int wakeUpTimeStamp = fallSleepTimeStamp + analysis.getDuration() * 60;
		analysis.setFallsleepTimeStamp(fallSleepTimeStamp);
		analysis.setWakeupTimeStamp(wakeUpTimeStamp);
		// With a length of zero or less, no curve or status arrays are set and Detail keeps its
		// original arrays.
		if (len > 0) {
			float[] sleepCurveArray = new float[len];
			System.arraycopy(res.SleepCycle_plot, offset, sleepCurveArray, 0,
					len);
			analysis.setSleepCurveArray(sleepCurveArray);

			short[] sleepCurveStatusArray = new short[len];
			System.arraycopy(res.SleepFlag_array, offset,
					sleepCurveStatusArray, 0, len);
			analysis.setSleepCurveStatusArray(sleepCurveStatusArray);

			byte[] scaArray = new byte[len];
			System.arraycopy(res.SleepStages, offset, scaArray, 0, len);
			analysis.setScaArray(scaArray);

			// These four loops replace Detail's arrays with the trimmed window, so index 0 of each
			// new array is index offset of the result array.
			int[] temp = new int[len];
			for (int i = 0; i < len; i++) {
				temp[i] = res.breathRateAry_o[i + offset];
			}
			detail.setBreathRate(temp);

			temp = new int[len];
			for (int i = 0; i < len; i++) {
				temp[i] = res.heartRateAry_o[i + offset];
			}
			detail.setHeartRate(temp);

			temp = new int[len];
			for (int i = 0; i < len; i++) {
				temp[i] = res.statusAry_o[i + offset];
			}
			detail.setStatus(temp);

			temp = new int[len];
			for (int i = 0; i < len; i++) {
				temp[i] = res.statusValueAry_o[i + offset];
			}
			detail.setStatusValue(temp);

			// The four output arrays are len long and start at zero. Each index is written into at
			// most one of them, chosen by its status type, and the other three keep zero there.
			temp = new int[len];
			int[] temp1 = new int[len];
			int[] temp2 = new int[len];
			int[] temp3 = new int[len];
			for (int i = 0; i < len; i++) {
				int tempValue = detail.getStatus()[i];

				// the low three bits hold the status type
				tempValue = tempValue & 7;
				// A status of 10 masks to 2 and fills the breath array; a status of 13 masks to 5
				// and counts as leaving the bed.
				if (tempValue == SleepStatusType.SLEEP_B_STOP) {
					temp[i] = detail.getStatusValue()[i];
				} else if (tempValue == SleepStatusType.SLEEP_H_STOP) {
					temp1[i] = detail.getStatusValue()[i];
				} else if (tempValue == SleepStatusType.SLEEP_LEAVE
						&& detail.getStatusValue()[i] > 0) {
					temp2[i] = detail.getStatusValue()[i];
				} else if (tempValue == SleepStatusType.SLEEP_TURN_OVER) {
					temp3[i] = detail.getStatusValue()[i];
				}
			}
			analysis.setBreathRateStatusAry(temp);
			analysis.setHeartRateStatusAry(temp1);
			analysis.setLeftBedStatusAry(temp2);
			analysis.setTurnOverStatusAry(temp3);
		}
		return analysis;
	}
	
}
