/*
 * Builds an error report when constructed and sends it on a background thread. The constructor
 * fills a Hashtable with the user id and nickname, the device build fields wrapped in tags, the
 * app version and name, a timestamp, the error text and its type. run() passes that table to
 * LorreroApi.uploadErrorMsg, so start() keeps the upload off the calling thread.
 */
package com.lorrero.dascom.module_uploads.utils;

import android.content.Context;
import android.os.Build;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_http.temp4http.LorreroApi;
import com.lorrero.dascom.module_uploads.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;

public class UploadErrorThread extends Thread {
    private Context context;
    private Hashtable<String, String> mHtparam;

    public UploadErrorThread(Context mcontext, String abnormal, String jason_type) {

        this.context = mcontext;
        // Hashtable rejects null values, so a null nickname, error text or type makes the
        // constructor throw NullPointerException.
        mHtparam = new Hashtable<String, String>();
        String jason = abnormal;
        Calendar c = Calendar.getInstance(Locale.CHINESE);
        // The pattern has a leading and a trailing space, so the timestamp carries both.
        SimpleDateFormat sd = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss ");
        String timestamp = sd.format(c.getTime());
        mHtparam.put("userid", LoginInfoSp.getInstance(context).getUserId() + "");
        mHtparam.put("username", LoginInfoSp.getInstance(context).getNickName());
        mHtparam.put("environment", "<product>" + android.os.Build.PRODUCT + "</product>" + "<model>" + android.os.Build.MODEL + "</model>" +
                "<versionrelease>" + android.os.Build.VERSION.RELEASE + "</versionrelease>" + "<device>" + android.os.Build.DEVICE + "</device>" +
                "<brand>" + android.os.Build.BRAND + "</brand>" + "<manufacturer>" + android.os.Build.MANUFACTURER + "</manufacturer>");
        mHtparam.put("appversion", Config.CLIENTVERSION);
        mHtparam.put("abnormal", jason);
        mHtparam.put("appname", context.getResources().getString(R.string.app_name_login));
        mHtparam.put("timestamp", timestamp);
        mHtparam.put("type", jason_type);


    }

    @Override
    public void run() {
        LorreroApi.uploadErrorMsg(context, mHtparam);
    }


}
