package com.pelrerex.sdk.p200a.util;

/**
 * Event codes read from the low three bits of a status word. Codes 0 to 7 fit in that mask.
 */
public class SleepStatusType {
	/**
	 * This code is -1, so it can never match a status masked with & 7.
	 */
	public static final byte SLEEP_INVALID = -1;		//无效
	public static final byte SLEEP_OK = 0;				// 真正的有效
	public static final byte SLEEP_INIT = 1;			// 剔除多余数据后，需要赋值的开始标志位

	public static final byte SLEEP_B_STOP = 2;			//呼吸
	public static final byte SLEEP_H_STOP = 3;			//心跳
	//正真的事件
	public static final byte SLEEP_BODYMOVE = 4;		//体动事件
	public static final byte SLEEP_LEAVE = 5;			//离床时间
	public static final byte SLEEP_TURN_OVER = 6;		//翻身事件
	//疑似体动事件
	public static final byte SLEEP_BODYMOVE_TEMP = 7;	//疑似体动事件
	
}
