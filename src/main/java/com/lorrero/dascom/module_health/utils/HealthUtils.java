package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers of the health pages: unit conversion, the time tag of a blood pressure reading,
 * the cached card data and link extraction.
 */
public class HealthUtils {

    /**
     * Blood pressure time tags sent to the server as "timetag": 0 base, 1 morning (晨起), 2 before
     * sleep (睡前).
     */
    public static final String TIME_TAG_BASE = "0";
    public static final String TIME_TAG_MORNING = "1";
    public static final String TIME_TAG_NIGHT = "2";

    /**
     * Readings taken from 05:00 up to 10:00 count as morning, from 20:00 to midnight as before
     * sleep, the rest as base readings.
     */
    private static final int MORNING_BEGIN = 5;
    private static final int MORNING_END = 10;
    private static final int NIGHT_BEGIN = 20;

    /**
     * Meal tags of a blood sugar reading: "1" is night, "2" to "7" are fasting, after breakfast,
     * before and after lunch, before and after dinner; "0" (no tag chosen) counts as fasting.
     */
    private static final String[] SUGAR_MEAL_NAMES = {"空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后"};

    /**
     * A second save within this many milliseconds counts as a repeat.
     */
    private static final long REPEAT_SAVE_INTERVAL = 3000;
    private static long lastSaveTime;

    private static final Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{2})");
    private static final Pattern URL_PATTERN = Pattern.compile("(https?://|www\\.)[\\w\\-.]+(:\\d+)?(/[\\w\\-./?%&=#+~:;,@!]*)?",
            Pattern.CASE_INSENSITIVE);

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    public static int spTopx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    /**
     * Today's date, "yyyy-MM-dd".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * The time tag of a reading from its record time: either text holding "HH:mm" (such as
     * "20240101 08:00:00") or epoch seconds (or milliseconds).
     */
    public static String getTimeTag(String recordTime) {
        if (TextUtils.isEmpty(recordTime)) {
            return TIME_TAG_BASE;
        }
        int hour = -1;
        Matcher matcher = TIME_PATTERN.matcher(recordTime);
        if (matcher.find()) {
            hour = Integer.parseInt(matcher.group(1));
        } else if (TextUtils.isDigitsOnly(recordTime.trim())) {
            long time = Long.parseLong(recordTime.trim());
            if (time < 100000000000L) {
                time = time * 1000;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        if (hour >= MORNING_BEGIN && hour < MORNING_END) {
            return TIME_TAG_MORNING;
        } else if (hour >= NIGHT_BEGIN && hour < 24) {
            return TIME_TAG_NIGHT;
        }
        return TIME_TAG_BASE;
    }

    /**
     * The name of a blood sugar meal tag, "" for a tag outside 0 to 7.
     */
    public static String getSugarTagName(String tag) {
        if ("0".equals(tag)) {
            return SUGAR_MEAL_NAMES[0];
        } else if ("1".equals(tag)) {
            return "夜间";
        }
        try {
            int index = Integer.parseInt(tag) - 2;
            if (index >= 0 && index < SUGAR_MEAL_NAMES.length) {
                return SUGAR_MEAL_NAMES[index];
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return "";
    }

    /**
     * The grade of a blood sugar reading, as the sugar charts draw it: a glucose reading (type
     * "1", mmol/L) is low under 3.9 and high over 6.1 when fasting (tag "2"), over 7.8 otherwise;
     * a glycated haemoglobin reading (any other type, %) is low under 4 and high over 6.
     *
     * @return "偏低", "正常" or "偏高"
     */
    public static String getSugarGrade(String type, String tag, float value) {
        float low;
        float high;
        if ("1".equals(type)) {
            low = 3.9f;
            high = "2".equals(tag) ? 6.1f : 7.8f;
        } else {
            low = 4f;
            high = 6f;
        }
        if (value < low) {
            return "偏低";
        } else if (value > high) {
            return "偏高";
        }
        return "正常";
    }

    /**
     * The unit of a blood sugar reading: mmol/L for glucose (type "1"), % for glycated haemoglobin.
     */
    public static String getSugarUnit(String type) {
        return "1".equals(type) ? "mmol/L" : "%";
    }

    /**
     * BMI, weight (kg) over the square of height (m), one decimal; 0 without a height.
     */
    public static float getBmi(float weightKg, int heightCm) {
        if (heightCm <= 0) {
            return 0;
        }
        float meters = heightCm / 100f;
        return Math.round(weightKg / (meters * meters) * 10) / 10f;
    }

    /**
     * The band of a BMI, as the weight pages show it: under 18.5 偏瘦, under 24 标准, under 28
     * 超重, from 28 肥胖; "--" for no BMI.
     */
    public static String getBmiGrade(float bmi) {
        if (bmi <= 0) {
            return "--";
        } else if (bmi < 18.5f) {
            return "偏瘦";
        } else if (bmi < 24f) {
            return "标准";
        } else if (bmi < 28f) {
            return "超重";
        }
        return "肥胖";
    }

    /**
     * True when the previous save started less than REPEAT_SAVE_INTERVAL ago; each call that is
     * not a repeat starts a new interval.
     */
    public static synchronized boolean isRepeatSave() {
        long now = System.currentTimeMillis();
        if (lastSaveTime != 0 && now - lastSaveTime < REPEAT_SAVE_INTERVAL) {
            return true;
        }
        lastSaveTime = now;
        return false;
    }

    /**
     * Stores the newest value of one card type in the cached card list ("health_data" in
     * health.sp), which the data list shows when it reloads from local storage.
     *
     * @param time epoch seconds
     */
    public static void saveHealthData(String type, String value, String time) {
        Context context = Utils.getContext();
        String json = PreferenceHelper.get(context, "health.sp", "health_data", "");
        try {
            JSONArray array = TextUtils.isEmpty(json) ? new JSONArray() : new JSONArray(json);
            JSONObject item = null;
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj != null && type.equals(obj.optString("type"))) {
                    item = obj;
                    break;
                }
            }
            if (item == null) {
                item = new JSONObject();
                item.put("type", type);
                array.put(item);
            }
            item.put("value", value);
            item.put("time", time);
            PreferenceHelper.put(context, "health.sp", "health_data", array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The web links found in the text, in order.
     */
    public static String[] judgeString(String text) {
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            Matcher matcher = URL_PATTERN.matcher(text);
            while (matcher.find()) {
                urls.add(matcher.group());
            }
        }
        return urls.toArray(new String[0]);
    }
}
