/*
 * On the shutdown broadcast, this receiver resets saved step state. It sets LAST_STEP_NUM in
 * STEP_NUM to 1, and sets INSTALL_TAG and GETLOCK_TAG in FIRST_INSTALL to false, which undoes the
 * flag the boot receiver sets.
 */
package com.lorrero.dascom.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorrero.dascom.utils.LogHelper;

public class ShutdownReceiver extends BroadcastReceiver {
	 public void onReceive(final Context context, Intent intent) 
	 {   		 
	    if (intent.getAction().equals(Intent.ACTION_SHUTDOWN))
	    {  
	    	LogHelper.e("jdoe","收到关机广播");
	    	//关机重置保存当前步数的临时值
	    	SharedPreferences mSaveStepNumSP = context.getSharedPreferences("STEP_NUM", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor mSaveStepNumEdite = mSaveStepNumSP.edit();
	    	// commit writes synchronously, so each value is stored before the receiver returns
	    	// while the device shuts down.
	    	mSaveStepNumEdite.putInt("LAST_STEP_NUM", 1);
	    	mSaveStepNumEdite.commit();
	    	SharedPreferences mFirstInstallSP = context.getSharedPreferences("FIRST_INSTALL", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor mFirstInstallEdite = mFirstInstallSP.edit();
	    	//开机启动标志写入false
	    	mFirstInstallEdite.putBoolean("INSTALL_TAG", false);
	    	//插入数据锁状态写为false
	    	mFirstInstallEdite.putBoolean("GETLOCK_TAG", false);
	    	mFirstInstallEdite.commit();
	    	LogHelper.e("jdoe","关机写入完成");
	    	
	    }

	}
}
