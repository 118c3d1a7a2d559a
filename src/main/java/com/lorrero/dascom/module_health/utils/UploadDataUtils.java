/*
 * Stores and reads the last upload time as epoch milliseconds under
 * step_info/LAST_UPLOAD_TIME_NEW, keeping it within seven days of now.
 */
package com.lorrero.dascom.module_health.utils;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;

import java.util.Calendar;

public class UploadDataUtils {
    public static void saveLastUploadTime(String timeStr) {
        try {
            long timeLine = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", timeStr);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // The span is 604,800,000 ms, within int range; because the difference is absolute, a
            // time more than seven days ahead is also reset to seven days ago.
            if (Math.abs(currentTime - timeLine) > (1000 * 60 * 60 * 24 * 7)) {
                //时间间隔超过7天，重置为７天前
                timeLine = currentTime - (1000 * 60 * 60 * 24 * 7);
            }
            PreferenceHelper.put(Utils.getContext(), "step_info", "LAST_UPLOAD_TIME_NEW", timeLine);
        } catch (Exception e) {
            // On a parse failure nothing is stored.
            e.printStackTrace();
        }
    }

    /**
     * Returns at most the current time, so a stored future time is read as now.
     */
    public static long getLastUploadTime() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long defTime = currentTime - (1000 * 60 * 60 * 24 * 7);
        //获取保存的时间，未保存时默认七天前，且不晚于当前时间
        return Math.min(PreferenceHelper.get(Utils.getContext(), "step_info", "LAST_UPLOAD_TIME_NEW", defTime),
                Calendar.getInstance().getTimeInMillis());
    }

}
