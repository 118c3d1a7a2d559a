/*
 * Static helpers that ask ActivityManager about a package's process and InputMethodManager about
 * the soft keyboard. Both process checks scan the running-process list for an exact name match.
 * They differ in what an unknown state means: a missing list or no match counts as background for
 * one and as not alive for the other. isInputMethodShowing tells whether a touch fell outside an
 * EditText, and hideInputMethod can then close the keyboard through that view's window token.
 */
package com.lorrero.dascom.lib_base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * The app's process state and the soft keyboard.
 */
public class SystemUtil {

    /** Whether the package's process is not in the foreground. */
    public static boolean isAPPisBackground(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null, and no manager or no list is treated as
        // background.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process whose name equals the package name exactly is checked, so a process
            // named with a suffix such as ":remote" does not match.
            if (process.processName.equals(packageName)) {
                // Only IMPORTANCE_FOREGROUND counts as foreground; any other importance, such as
                // visible or service, counts as background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /** Whether the package has a running process. */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            // Without a process list, the app is reported as not alive.
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static void hideInputMethod(View view, Context context) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whether a touch lies outside the focused text field (so the keyboard it shows may be
     * closed).
     */
    public static boolean isInputMethodShowing(View view, MotionEvent event) {
        // For a view that is not an EditText this always returns false, so the keyboard is left
        // alone.
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        // The bounds are exclusive, so a touch exactly on an edge counts as outside. The box is in
        // window coordinates, so the event's x and y must also be measured from the window's
        // origin.
        return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
    }
}
