/*
 * Stores and reads per-user last-upload timestamps, in milliseconds, in "health.sp". The save
 * methods take seconds as a string and multiply by 1000. Empty or non-positive input stores the
 * current time instead, and unparsable input is caught and stores nothing. The getters write a
 * default back when nothing positive is stored, so later calls return that same value. saveSWTime
 * and getSWTime use the key userId+"LONG_GLUCOSE", with no underscore. The DeviceTypeFlag methods
 * use userId+"_"+flag, so GLUCOSE through those methods is a separate entry.
 */
package com.lorrero.dascom.lib_base.utils;

import android.text.TextUtils;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;

import java.util.Date;

/***
 *  上次上传时间公共类
 ***/

public class LastUploadTimeUtils {
    private static final String SHARE_HEALTH_DATA = "health.sp";



    public static void saveSWTime(String LastUploadTime) {
        try {
            LogUtils.pInfo(LastUploadTimeUtils.class,"  上次上传时间："+LastUploadTime);
            int userId = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
            // Examples: "1500" stores 1,500,000 ms. "" or "-5" stores the current time. "abc"
            // throws NumberFormatException, which the catch swallows, so nothing is written.
            if (!TextUtils.isEmpty(LastUploadTime) && Long.parseLong(LastUploadTime) > 0) {

                String dateStr = DateUtil.getDateStr("yyyyMMdd HH:mm:ss", Long.parseLong(LastUploadTime) * 1000L);
                PreferenceHelper.put(Utils.getContext(),SHARE_HEALTH_DATA,userId +"LONG_GLUCOSE", Long.parseLong(LastUploadTime) * 1000L);
                LogUtils.pInfo(LastUploadTimeUtils.class,"  上次上传时间："+dateStr);
            } else {

                String dateStr = DateUtil.getDateStr("yyyyMMdd HH:mm:ss", new Date().getTime());
                PreferenceHelper.put(Utils.getContext(),SHARE_HEALTH_DATA,userId +"LONG_GLUCOSE", new Date().getTime());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public static long getSWTime() {
        int userId = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
        long time = PreferenceHelper.get(Utils.getContext(), SHARE_HEALTH_DATA, userId + "LONG_GLUCOSE", 0L);
        // A missing key reads as 0L, so the first call stores and returns the current time.
        if (time <= 0L) {
            time = new Date().getTime();
            PreferenceHelper.put(Utils.getContext(), SHARE_HEALTH_DATA, userId + "LONG_GLUCOSE", time);
           LogUtils.pInfo(LastUploadTimeUtils.class," 获取上次上传时间失败，取当前时间"+time);
        }
        return time;
    }


  /**
   * Each flag becomes the suffix of the preference key after the user id and "_".
   */
  public enum DeviceTypeFlag {
    PILLOW("LONG_PILLOW"),  // 蓝牙枕头
    GLUCOSE("LONG_GLUCOSE"),  // 蓝牙血糖枪

    ;

    private String flag;

    private DeviceTypeFlag(String flag) {
      this.flag = flag;
    }

    public String getFlag() {
      return flag;
    }
  }

    /**
     * 最近一次的上传时间
     *
     * @param lastUploadTime 单位:s
     *  pillow  蓝牙枕头
     *  glucose  蓝牙血糖枪
     *
     */
    public static void saveLastUploadTime(String lastUploadTime, DeviceTypeFlag type) {
        try {
            LogUtils.pInfo(LastUploadTimeUtils.class, "  上次上传时间：" + lastUploadTime);

            int userId = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
            if (!TextUtils.isEmpty(lastUploadTime) && Long.parseLong(lastUploadTime) > 0) {

                // Converts seconds to milliseconds, e.g. "60" becomes 60000.
                long loginTimeLong = Long.parseLong(lastUploadTime) * 1000L;

                String dateStr = DateUtil.getDateStr("yyyyMMdd HH:mm:ss", loginTimeLong);
                PreferenceHelper.put(Utils.getContext(), SHARE_HEALTH_DATA, userId + "_" + type.getFlag(), loginTimeLong);
                LogUtils.pInfo(LastUploadTimeUtils.class, "  上次上传时间：" + type.getFlag() + "_" + dateStr);
            } else {
                PreferenceHelper.put(Utils.getContext(), SHARE_HEALTH_DATA, userId + "_" + type.getFlag(), new Date().getTime());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取上次上传时间 毫秒
     */
    public static long getLastUploadTime(DeviceTypeFlag type) {
        int userId = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
        long time = PreferenceHelper.get(Utils.getContext(), SHARE_HEALTH_DATA, userId + "_" + type.getFlag(), 0L);
        if (time <= 0L) {
            // With no stored value, a pillow defaults to 90 days ago, which is 7,776,000,000 ms
            // back. The 90L keeps the product in long arithmetic, since it is larger than the int
            // range. Other types default to the current time.
            if (type.getFlag().equals(DeviceTypeFlag.PILLOW.getFlag()))
                time = new Date().getTime() - 90L * 24 * 60 * 60 * 1000;
            else
                time = new Date().getTime();

            // The default is saved so that later calls return the same start point rather than a
            // new current time.
            PreferenceHelper.put(Utils.getContext(), SHARE_HEALTH_DATA, userId + "_" + type.getFlag(), time);
            LogUtils.pInfo(LastUploadTimeUtils.class, " 获取上次上传时间失败，取当前时间" + type.getFlag() + "_" + time);
        }
        return time;
    }
}
