/*
 * Static helpers that read device and package facts through Android services, plus two pure
 * calculations. Each method stands alone and keeps no state. The two version lookups share
 * getPackageInfo and fall back to 100 or null when the package is not found. The screen size
 * getters both read metrics from the window manager's default display.
 */
package com.lorrero.dascom.newcompete.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

/**
 * 与手机相关的一些参数工具类
 *
 */

public class PhoneParamUtil {

    /**
     * Starts at 50 and multiplies by the smallest power of two from 2 up to 2^11 that exceeds allday/50.
     * E.g. allday 5000: ave 100, so 128 applies, giving 6400.
     */
    public static int calcStep(int allday) {

        // Integer division: allday below 50 gives ave 0, which is under 2, so the result is 100;
        // with ave 2048 or more no power matches and 50 is returned.
        int ave = allday/50;
        int a= 50;
        for(int i = 1 ; i < 12; i++){
            double k = Math.pow(2, i);
            if(ave < k){
                a = a * (int) k;
                break;
            }
        }
        return a;

    }
    // 获得版本号
    public static int getVersionCode(Context mContext) {
        // Default returned when the package lookup throws NameNotFoundException.
        int versionCode = 100;
        try {
            PackageInfo sPackageInfo = getPackageInfo(mContext);
            versionCode = sPackageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {

        // GET_ACTIVITIES also loads the activity list, which the callers here do not read.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative results to the nearest pixel, e.g. 11 dp
        // at density 1.5 gives 16.5 + 0.5 = 17.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 判断手机是不是oppo或vivo的系列
     */
    public static boolean isOppoOrVivo() {
        // Brand compared in upper case with a locale-neutral mapping.
        boolean flag_oppo =TextUtils.equals(Build.BRAND.toUpperCase(Locale.ROOT), "OPPO");
        boolean flag_vivo = TextUtils.equals(Build.BRAND.toUpperCase(Locale.ROOT), "VIVO");
        if(flag_oppo || flag_vivo){
            return true;
        }
        return false;
    }


    /**
     * 获取apk版本名字
     */
    public static String getAppVersion(Context context){
        String versionName = null;
        try {
            PackageInfo sPackageInfo = getPackageInfo(context);
            versionName =sPackageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;

    }

    /**
     * 判断手机品牌是否为oppo、vivo、小米或魅族
     */
    public static boolean getPhoneBrand(){
        String ss = Build.BRAND;
        // Upper-cases with the default locale, whereas isOppoOrVivo uses Locale.ROOT.
        String upperCase = ss.toUpperCase();
        boolean flag_oppo = TextUtils.equals(upperCase, "OPPO");
        boolean flag_vivo = TextUtils.equals(upperCase, "VIVO");
        boolean flag_xiaomi = TextUtils.equals(upperCase, "XIAOMI");
        boolean flag_meizu = TextUtils.equals(upperCase, "MEIZU");
        if(flag_oppo || flag_vivo || flag_xiaomi || flag_meizu ){
            return true;
        }
        return false;

    }


    /**
     * 获取手机的imei号码
     */

    public static String getDeviceId(Context mContext) {
        // Null is returned if the call throws, such as a SecurityException when the phone state
        // permission is missing.
        String FakeIMEI = null;
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            FakeIMEI = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return FakeIMEI;
    }

    /**
     * 获取当前屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);

        return  dm.widthPixels;
    }

    /**
     * 获取当前屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.heightPixels;
    }

    /**
     * 获取 屏幕的展示规格
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // widthPixels and heightPixels, read by the two screen getters, follow the display's
        // current orientation.
        DisplayMetrics outMetrics = new DisplayMetrics();
        // 获取窗口管理者
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 获取窗口默认的显示
        Display display = manager.getDefaultDisplay();
        display.getMetrics(outMetrics);
        return outMetrics;
    }

}
