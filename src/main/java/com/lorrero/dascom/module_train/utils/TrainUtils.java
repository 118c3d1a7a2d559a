/*
 * Provides static helpers for the training module: date formatting and day lists, today's midnight
 * in seconds, reading and deleting the serialized prescription cache at Config.RECIPE_CACHE,
 * opening the video training screen and styling part of a TextView as a clickable span.
 * getCurrentDayTime supplies the seconds value that SportActionAdapter compares against its day.
 */
package com.lorrero.dascom.module_train.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeUploadReq;
import com.lorrero.dascom.module_train.activity.VideoPlayActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 训练模块的工具方法：日期、处方缓存文件（RecipeStartActivity 写入 Config.RECIPE_CACHE）、视频训练入口
 */
public class TrainUtils {

    /**
     * A new formatter on each call, since SimpleDateFormat is not safe to share between threads;
     * it uses the device's default locale.
     */
    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * 今天零点，单位秒
     */
    public static long getCurrentDayTime() {
        // Uses the device's default time zone; for example, a call at 15:30 moves the calendar
        // back to 00:00 of the same day, then divides the milliseconds by 1000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 起止日期之间（含两端）每一天的 "yyyy/M/d"
     */
    public static List<String> getDays(Date start, Date end) {
        // Equal start and end give one entry, and an end before the start gives an empty list.
        List<String> days = new ArrayList<>();
        SimpleDateFormat format = getSimpleDateFormat("yyyy/M/d");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        Calendar last = Calendar.getInstance();
        last.setTime(end);
        // Full times are compared, not just dates, so if end's time of day is earlier than
        // start's, the last calendar day is left out.
        while (!calendar.after(last)) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * 训练营日期（秒）转 "yyyy年M月d日"
     */
    public static String CampDetailDate(String seconds) {
        try {
            // Seconds are multiplied by 1000 for Date; a null or non-numeric string makes
            // Long.parseLong throw, and the method returns "".
            return getSimpleDateFormat("yyyy年M月d日").format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 上次未上传成功的处方数据
     */
    public static RecipeUploadReq getAppRecipeCacheData() {
        // Returns null when no cache path is configured, or when the file is missing or empty.
        if (Config.RECIPE_CACHE == null) {
            return null;
        }
        File recipeCache = new File(Config.RECIPE_CACHE);
        if (!recipeCache.exists() || recipeCache.length() == 0) {
            return null;
        }
        // Reads one Java-serialized RecipeUploadReq; try-with-resources closes the stream, and any
        // failure, including a wrong class or a corrupt file, is printed and becomes null.
        try (ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(recipeCache))) {
            return (RecipeUploadReq) inputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<RecipeUploadReq.RecipeDatas> getCacheTaskList(Context context) {
        RecipeUploadReq cache = getAppRecipeCacheData();
        // Null when there is no readable cache, otherwise the cached request's recipe list.
        return cache != null ? cache.getRecipeDatas() : null;
    }

    public static void deleteAppRecipeCacheData() {
        if (Config.RECIPE_CACHE != null) {
            // Removes the cache file so a later getAppRecipeCacheData returns null; the boolean
            // result of delete is ignored.
            new File(Config.RECIPE_CACHE).delete();
        }
    }

    /**
     * 打开视频训练
     *
     * @param id        课程/训练营 id
     * @param type      课程类型
     * @param className 课程名称
     */
    public static void toVideoPlay(Context context, String id, int type, String className) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("class_name", className);
        // Starting an Activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 把文字 strId 中 [start, end) 一段设为彩色、可点击（bold 时加粗），字号 textSize（dp）
     */
    public static void setSpan(TextView textView, int strId, boolean bold, int colorId, int start, int end, int textSize,
                               Context context, View.OnClickListener listener) {
        // start and end index into the resolved string, so for "Agree terms" the range 6 to 11
        // covers "terms"; a range outside the string makes setSpan throw
        // IndexOutOfBoundsException.
        SpannableString span = new SpannableString(context.getString(strId));
        final int color = ContextCompat.getColor(context, colorId);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look: the chosen color, and no underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes textSize a dp value rather than pixels.
        span.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the click would never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
