/*
 * Handles an alarm broadcast by checking, on a background thread, whether the logged-in user has
 * reminders stored for the alarm's time and repeat. If there are any, it opens
 * AlarmDialogActivity. doAlarm reads the login state and user id from preferences and queries
 * Alarmdb for daily entries and weekday entries. It joins the query results into the WORNS extra,
 * which the dialog splits on commas.
 */
package com.lorrero.dascom.myself.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.lorrero.dascom.db.Alarmdb;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.util.Contants;

import java.util.Calendar;

/**
 * 类描述：闹钟广播接收者
 */
public class AlarmClockReceiver extends BroadcastReceiver {
	private SharedPreferences sharedPreferencesUser;
	private String state ;
	private StringBuffer buf = new StringBuffer();
	private Alarmdb alarmdb;
	private Calendar cal;
	@Override
	public void onReceive(final Context context, final Intent intent) {
		// The database queries run on a new thread rather than on the main thread, where onReceive
		// is called.
		new Thread() {
			public void run() {
				doAlarm(context, intent);
			};
		}.start();
		
		
	}

	public void doAlarm(Context context, Intent intent) {
		// 闹钟逻辑
		sharedPreferencesUser = context.getSharedPreferences("userstate.pre", Context.MODE_PRIVATE);
		alarmdb = new Alarmdb(context);
		cal = Calendar.getInstance();
		state = sharedPreferencesUser.getString("userState", "0");
		String userid = LoginUser.getInstance(context).getUserid() + "";
		// 登陆成功，才做以下动作
		if (state != null && "1".equals(state)) {
			StringBuffer flagAll = new StringBuffer();
			String repeat = intent.getStringExtra("repeat");
			String time = intent.getStringExtra("time");
			// A daily alarm also matches entries saved for today's weekday, and any other repeat
			// also matches daily entries.
			if ("每天".equals(repeat)) {
				// DAY_OF_WEEK numbers Sunday as 1 whatever day the week starts on
				int Index = cal.get(Calendar.DAY_OF_WEEK);
				// Shifts the numbering to Monday = 1 through Sunday = 7: Sunday's 1 drops to 0 and
				// is set to 7, and Monday's 2 becomes 1.
				--Index;
				if (Index == 0) {
					Index = 7;
				}

				String cover_rp = Contants.corver(Index);
				String temp1 = alarmdb.queryAlarmByUserid(userid, repeat, time);
				String temp2 = alarmdb.queryAlarmByUserid(userid, cover_rp, time);
				flagAll.append(temp1).append(temp2);
			} else {
				String flag1 = alarmdb.queryAlarmByUserid(userid, "每天", time);
				String temp2 = alarmdb.queryAlarmByUserid(userid, repeat, time);
				flagAll.append(temp2).append(flag1);
			}
			// An empty combined result means there is no reminder, so no dialog opens.
			if (flagAll != null && !"".equals(flagAll.toString())) {
				Log.i("AL", "-----onReceive---flag-----" + flagAll.toString());
				Intent alertIntent = new Intent();
				alertIntent.putExtra("WORNS", flagAll.toString());
				alertIntent.setClass(context, AlarmDialogActivity.class);
				// NEW_TASK is needed because the activity is started from a receiver's context
				// rather than from an activity.
				alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(alertIntent);
			}
		}
	}

}
