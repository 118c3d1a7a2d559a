/*
 * Runs when the alarm broadcast arrives. If the stored user state is "1", it looks up the
 * logged-in user's alarms and keeps the ones that are open, set for the intent's time, and repeat
 * the same way as the intent (or, for a daily alarm, on today's weekday). The ids it finds are
 * joined into one comma-ended string and passed to AlarmDialogActivity as the "WORNS" extra.
 */
package com.lorrero.dascom.module_compete.temp4competetask.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4compete.utils.Contants;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.LorreroAlarmInfo;

import java.util.Calendar;

/**
 * 闹钟的具体实现
 */
public class AlarmClockReceiver extends BroadcastReceiver {
    private DBManager dbManager;

    private StringBuffer buf = new StringBuffer();
    private Calendar cal;


    private SharedPreferences sharedPreferencesUser;
    private String state;

    /**
     * onReceive runs on the main thread, so the preferences read and database query are moved to a
     * new thread.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        new Thread() {
            @Override
            public void run() {
                doAlarm(context, intent);
            }
        }.start();

    }

    /**
     * Nothing happens unless the state is "1" and at least one stored alarm matches.
     */
    public void doAlarm(Context context, Intent intent) {
        sharedPreferencesUser = context.getSharedPreferences("userstate.pre",
                Context.MODE_PRIVATE);
        cal = Calendar.getInstance();
        // A missing key reads as "0", which counts as inactive.
        state = sharedPreferencesUser.getString("userState", "0");
        // The numeric user id is turned into a string because the alarm query takes the user code
        // as text.
        String userCode = "" + LoginInfoSp.getInstance(context).getUserId();
        if (state != null && "1".equals(state)) {
            StringBuffer flag = new StringBuffer();
            String repeat = intent.getStringExtra("repeat");
            String time = intent.getStringExtra("time");
            // For a non-daily alarm, day stays equal to repeat, so both repeat checks below
            // compare the same value.
            String day = repeat;
            if ("每天".equals(repeat)) {// 判斷是否是每天
                // 获取今天星期几
                int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
                // Calendar numbers Sunday 1 and Monday 2, while the database uses Monday 1 through
                // Sunday 7. For example, Tuesday 3 becomes 2, and Sunday 1 becomes 0 and then 7.
                // This shift applies whatever day the week starts on.
                // 如果是星期天，就变为第7天，否则-1
                // 数据库中心周一的dayweek为1；但calendar中，周一的dayweek为2
                dayWeek = dayWeek - 1;
                if (dayWeek == 0) {
                    dayWeek = 7;
                }
                // The weekday number 1–7 goes through Contants.corver, so it can be compared with
                // the stored repeat values.
                day = Contants.corver(dayWeek);
            }
            // The codes of this user's open alarms at this time that repeat as this one or, for a
            // daily one, on today's weekday, e.g. "1,2,".
            dbManager = DBManager.getInstance(context);
            for (LorreroAlarmInfo info : dbManager.queryLorreroAlarmList(userCode)) {
                if ("true".equals(info.getIsopen()) && time.equals(info.getAlarmtime())
                        && (repeat.equals(info.getRepeat()) || day.equals(info.getRepeat()))) {
                    flag.append(info.getAlarmid()).append(",");
                }
            }
            // With no match, no dialog is started.
            if (flag.length() > 0) {

                Log.i("AL", "-----onReceive---flag-----" + flag.toString());
                Intent it = new Intent();
                it.putExtra("WORNS", flag.toString());
                it.setClass(context, AlarmDialogActivity.class);
                // NEW_TASK is required because the receiver's context is not an Activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }

        }

    }
}
