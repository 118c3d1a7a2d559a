/*
 * Handles a tap on a push notification: it zeroes the per-type counters held as static fields on
 * PushDemoReceiver, cancels this app's notifications and records in the userstate.pre preferences
 * that entry came from a notification click. It then brings the app forward. If SystemUtils
 * reports the app alive and in the background, the activity stack is rebuilt. If the app is not
 * alive, the package launch intent is started. If it is alive in the foreground, no activity is
 * started.
 */
package com.lorrero.dascom.home.getui.receiver;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.lorrero.dascom.LorreroAndroidActivity;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.getui.util.SystemUtils;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class NotificationReceiver extends BroadcastReceiver {
	/**
	 * Reassigned on every onReceive call, so nothing read from it carries over between broadcasts.
	 */
	private SharedPreferences sharedPreferencesUser;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("yao", "NotificationReceiver==onReceive");
		Log.d("yao", "!!!NotificationReceiver==upload_remindNum:"+ PushDemoReceiver.upload_remindNum+"  !!!NotificationReceiver==newestMessTypeNum:"+PushDemoReceiver.newestMessTypeNum);
		sharedPreferencesUser = context.getSharedPreferences("userstate.pre", Context.MODE_PRIVATE);	
		// newestMessTypeNum is not reset here; the logs before and after show only the other
		// counters changing.
		PushDemoReceiver.fromGeTuiPush = true;
		PushDemoReceiver.jzzsNum = 0;
		PushDemoReceiver.cfydNum = 0;
		PushDemoReceiver.jskbNum = 0;
		PushDemoReceiver.removefriendNum = 0;
		PushDemoReceiver.validateNum = 0;
		PushDemoReceiver.validate_chumNum = 0;
		PushDemoReceiver.befriendNum = 0;
		PushDemoReceiver.befriendChumNum = 0;
		PushDemoReceiver.upload_remindNum = 0;
		NotificationManager nm= (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);  
		// cancelAll removes every notification this app has posted, not only the tapped one.
		nm.cancelAll();
		Log.d("yao", "NotificationReceiver==upload_remindNum:"+ PushDemoReceiver.upload_remindNum+"  NotificationReceiver==newestMessTypeNum:"+PushDemoReceiver.newestMessTypeNum);
		//标示是从个推通知点击进来的
		sharedPreferencesUser.edit().putBoolean("fromGETUIclickIn", true)
		.commit();
					// commit writes synchronously, so the click flag is stored before any activity
					// below is started.
					boolean isAppAlive = SystemUtils.isAppAlive(context, context.getPackageName());
					if (isAppAlive) {
						 boolean isAPPisBackground  = SystemUtils.isAPPisBackground(context, context.getPackageName());
					     // When the app is alive but in the foreground, this branch starts nothing
					     // and the current screen stays as it is.
					     if(isAPPisBackground){
		                    Intent t1 = new Intent(context, LorreroAndroidActivity.class);
		                    t1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		                    Intent t2 = new Intent(context, HomeActivity.class);
		                    t2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                    Intent[] tArray = new Intent[] {t1, t2};
		                    // Task stack is rebuilt as LorreroAndroidActivity then HomeActivity, so
		                    // Back from the home screen returns to the main activity instead of
		                    // leaving the app. Only the first intent needs FLAG_ACTIVITY_NEW_TASK.
		                    context.startActivities(tArray);
					     }
				}else{
					// 获取启动the APP
					Intent launchIntent = context.getPackageManager()	
							.getLaunchIntentForPackage(context.getPackageName());	
					// 下面的这个语句，启动the APP		
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK		
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);		
					// NEW_TASK is needed because a receiver context has no task to start into.
					context.startActivity(launchIntent);
				}
	}
}
