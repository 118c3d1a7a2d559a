/*
 * Uploads an error report on a background thread. The constructor gathers the user, device
 * details, app version, error text, type and a timestamp into a Hashtable on the caller's thread,
 * and run hands that table to LorreroApi.uploadErrorMsg.
 */
package com.lorrero.dascom.util;

import android.content.Context;
import android.os.Build;

import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.lib_http.temp4http.LorreroApi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;

public class UploadErrorThread extends Thread {
	private Context context;
	private Hashtable<String, String> mHtparam;
	public UploadErrorThread(Context c,String error,String type) {
		this.context = c;
		mHtparam = new Hashtable<String, String>();
		// Hashtable rejects null values, so a null error, type, nickname or version name throws
		// NullPointerException here, before the thread starts.
		Calendar d = Calendar.getInstance(Locale.CHINESE);
		SimpleDateFormat simpleDateTimeFormat = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss ");
        // The pattern has a leading and a trailing space, so the sent timestamp has them too.
        String sendTime = simpleDateTimeFormat.format(d.getTime());
		mHtparam.put("userid", "" + LoginUser.getInstance(context).getUserid());
		mHtparam.put("username", LoginUser.getInstance(context).getNickname());
		// Packs the device fields into one string of tag-wrapped values.
		mHtparam.put("environment", "<product>" + Build.PRODUCT + "</product>" 
						  + "<model>" + Build.MODEL + "</model>" 
						  + "<versionrelease>" + Build.VERSION.RELEASE + "</versionrelease>" 
						  + "<device>" + Build.DEVICE + "</device>" 
						  + "<brand>" + Build.BRAND + "</brand>" 
						  + "<manufacturer>" + Build.MANUFACTURER + "</manufacturer>");
		mHtparam.put("appversion", Config.getVerName(context));
		mHtparam.put("abnormal", error);
		mHtparam.put("appname", context.getResources().getString(
				R.string.app_name_login));
		mHtparam.put("timestamp",sendTime);
		mHtparam.put("type", type);
	}
	
	@Override
	public void run(){
		LorreroApi.uploadErrorMsg(context, mHtparam);
	}
}
