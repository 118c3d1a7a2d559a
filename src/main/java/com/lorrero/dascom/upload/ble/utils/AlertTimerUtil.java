/*
 * Schedules a one-shot wake-up alarm that broadcasts the no-response action to
 * BLEUploadActivity.AlertReceiver after a delay, and cancels it on request. All state is static:
 * the single instance, the AlarmManager that getInstance fetches, and the alerted flag, so
 * getInstance must run before either start method or cancelAlert. Each PendingIntent uses the same
 * receiver, action and request code, which lets cancelAlert find the pending alarm.
 */
package com.lorrero.dascom.upload.ble.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lorrero.dascom.upload.ble.BLEUploadActivity;

/** 
 * @Description: 指令无响应的定时提醒
 */
public class AlertTimerUtil {
	private static AlertTimerUtil alertTimer;
	/**
	 * Set anew from the passed context on each getInstance call.
	 */
	private static AlarmManager alarmManager;

	private static boolean alerted = false;

	private AlertTimerUtil() {
	}

	/**
	 * @Description: 获得一个计时器对象
	 * @param: @param context
	 * @param: @return
	 * @return: AlertTimerUtil
	 */
	public static AlertTimerUtil getInstance(Context context) {
		if (alertTimer == null) {
			alertTimer = new AlertTimerUtil();
		}
		alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		return alertTimer;
	}

	/**
	 * @Description: 启动定时
	 * @param: @param context
	 * @return: void
	 */
	public void startAlert(Context context) {
		if (context != null) {
			// A running timer is cancelled first, so starting again restarts the countdown from
			// now.
			if (alerted) {
				cancelAlert(context);
			}
			alerted = true;

			Intent intent = new Intent(context,
					BLEUploadActivity.AlertReceiver.class);
			intent.setAction(ConstantUtil.INTENT_ACTION_NO_RESPONSE_CMD);
			PendingIntent pIntent = PendingIntent.getBroadcast(context,
					1 << 30, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// RTC_WAKEUP counts in wall-clock milliseconds and wakes the device; 10 * 1000 fires
			// ten seconds from now.
			alarmManager.set(AlarmManager.RTC_WAKEUP,
					System.currentTimeMillis() + 10 * 1000, pIntent);
		}
	}

	/**
	 * 
	 * @Description: 启动定时
	 * @param: @param context
	 * @param: @param delayMills
	 * @return: void
	 */
	public void startAlert(Context context, int delayMills) {
		// Here context is not null-checked; delayMills is in milliseconds, e.g. 5000 fires five
		// seconds later.
		if (alerted) {
			cancelAlert(context);
		}
		alerted = true;

		Intent intent = new Intent(context,
				BLEUploadActivity.AlertReceiver.class);
		intent.setAction(ConstantUtil.INTENT_ACTION_NO_RESPONSE_CMD);
		PendingIntent pIntent = PendingIntent.getBroadcast(context, 1 << 30,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
				+ delayMills, pIntent);
	}

	/**
	 * @Description: 停止计时器
	 * @param: @param context
	 * @return: void
	 */
	public void cancelAlert(Context context) {
		if (context != null) {
			alerted = false;
			Intent intent = new Intent(context,
					BLEUploadActivity.AlertReceiver.class);
			intent.setAction(ConstantUtil.INTENT_ACTION_NO_RESPONSE_CMD);
			PendingIntent pIntent = PendingIntent.getBroadcast(context,
					1 << 30, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			alarmManager.cancel(pIntent);
		}
	}
	
	public boolean isAlerted() {
		return alerted;
	}
}
