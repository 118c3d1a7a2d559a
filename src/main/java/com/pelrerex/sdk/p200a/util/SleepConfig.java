/*
 * Holds fixed thresholds and codes used in sleep analysis. These include invalid markers, heart
 * and breath limits, per-sex breath bounds, temperature bounds, event codes, stage codes and the
 * monitoring limits. AnalysisUtil compares the trimmed record length with LESS_REPORT_MIN to
 * choose the report flag.
 */
package com.pelrerex.sdk.p200a.util;

public class SleepConfig {

	public static final float    ETempInvoid = (float)32700;				
	/**
	 * The cast keeps the value 255, because a short can hold 0xFF without turning negative.
	 */
	public static final short     BreathAndHeartInvoid = (short)0xFF;		
	
	public static final byte     HeartHighValue = 100;					//突发心跳
	public static final byte     HeartLowValue = 60;					//突发心跳
	
	public static final byte     ReportHeartHightValue = 100;			//报表心跳统计
	public static final byte     ReportHeartLowValue = 50;				//报表心跳统计

	
	public static final byte     BreathHightValueBoy = 20;				//男性突发呼吸上限
	public static final byte     BreathLowValueBoy = 10;				//男性突发呼吸下限
	
	public static final byte     BreathHightValueGirl = 20;				//女性突发呼吸上限
	public static final byte     BreathLowValueGirl = 12;				//女性突发呼吸下限

	public static final byte     SleepDiff = 6;						//体动时间间隔

	public static final byte     ETempHighValue = 26;					//体温高值
	public static final byte     ETempLowValue = 16;					//低值

	public static final byte     WakeUpTimesHigh = 2;					//觉醒分析 醒次数上限
	public static final byte     LeaveBedTimesHigh = 2;				//觉醒分析 离床次数上限
	public static final byte     FallASleepTimeHigh = 30;				//入睡时间上限30分钟

	public static final short     NewSleepInPoint = 1;				//睡眠上床
	public static final short     NewWakeUpPoint = 2;				//睡眠起床
	public static final short     NewBreathPause = 8;				//呼吸暂停
	public static final short     NewHeartPause = 16;				//心跳暂停
	public static final short     NewTurnOver = 6;					//体动事件
	public static final short     NewLeaveBed = 4;					//离床时间
	
	/**
	 * These codes overlap: SLEEP_POINT and LIGHTSleep are both 1, and AWAKE_POINT and REMSleep are
	 * both 2. The value alone therefore cannot tell which set a number came from.
	 */
	public static final int		  WAKE = 0;	//醒
	public static final int       SLEEP_POINT = 1;					//睡眠上床
	public static final int       AWAKE_POINT = 2;					//睡眠起床
	public static final int       LIGHTSleep = 1;					//浅睡
	public static final int       REMSleep = 2;						//快睡
	public static final int       DeepSleep = 3;					//深睡
	
	public static final int MAX_MONITOR_TIME=960;  //最大监测时长960分钟
	/**
	 * Compared with the trimmed length in analysData, so a length of 180 or more counts as a full
	 * report.
	 */
	public static final int LESS_REPORT_MIN=180;   //实际生成报表最小监测时长
}
