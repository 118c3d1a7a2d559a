package com.lorrero.dascom.lib_base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The time now in other time zones.
 */
public class WorldClockUtils {

    /** The time now in the zone ("GMT+8") as "HH:mm". */
    public static String convertWorldTime(String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(new Date());
    }
}
