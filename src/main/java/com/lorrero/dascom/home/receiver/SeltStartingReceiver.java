/*
 * On the boot-completed broadcast, this receiver sets INSTALL_TAG in the FIRST_INSTALL preferences
 * if it is not already true, then starts StepService by its explicit component name. For any other
 * action it only logs.
 */
package com.lorrero.dascom.home.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorrero.dascom.utils.LogHelper;

public class SeltStartingReceiver extends BroadcastReceiver {

	@Override
    public void onReceive(Context context, Intent intent) {
	    LogHelper.e("jdoe","收到开机广播");
        String action = intent.getAction();

        //开机广播,启动服务
        if (Intent.ACTION_BOOT_COMPLETED.equals(action))
        {
        	//开机写入配置文件
        	SharedPreferences mFirstInstallSP = context.getSharedPreferences("FIRST_INSTALL", Context.MODE_PRIVATE);
        	SharedPreferences.Editor mFirstInstallEdite = mFirstInstallSP.edit();
        	// Writing only when the flag is false skips a commit on boots where it is already set.
        	// ShutdownReceiver resets it to false, so it is written again at the next boot.
        	if(!mFirstInstallSP.getBoolean("INSTALL_TAG", false)){
        		mFirstInstallEdite.putBoolean("INSTALL_TAG", true);
        		mFirstInstallEdite.commit();
        		LogHelper.e("jdoe","开机写入完毕");
        	}
        	Intent mIntent=new Intent();
    		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		ComponentName comp = new ComponentName("com.lorrero.dascom","com.lorrero.dascom.home.step.service.StepService");
    		mIntent.setComponent(comp);
    		context.startService(mIntent);
        }
    }
}
