/*
 * Shows short or long toasts in three forms: the plain platform toast, a centred plain toast, and
 * a centred toast whose view is inflated from one of two layouts, with the message in tv_toast.
 * Methods without a context parameter use BaseApplication's context. A null message or null
 * context shows nothing. Only the Safe variants post to a main-thread Handler; every other method
 * builds the toast on the calling thread.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.base.BaseApplication;

/**
 * Toasts of the app: plain ones and the app's own centred ones on a dark (base_common_toast_bg)
 * or light (base_common_toast_bg_1) background. The context-less calls use the application.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
     * posts it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Context app() {
        return BaseApplication.getContext();
    }

    public static void showShortToast(String msg) {
        show(app(), msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        // The string is resolved before show() is called, so an unknown resId throws here instead
        // of being ignored.
        show(app(), app().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(app(), msg, Toast.LENGTH_LONG);
    }

    /** From any thread: the toast is shown on the main thread. */
    public static void showShortToastSafe(final String msg) {
        // Always posted, even when called on the main thread, so the toast appears on a later loop
        // turn rather than at once.
        MAIN.post(() -> showShortToast(msg));
    }

    public static void showLongToastSafe(final String msg) {
        MAIN.post(() -> showLongToast(msg));
    }

    public static void showToastCentre(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        // Uses the application context, so the toast keeps no reference to the passed context.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastCentre(Context context, int resId) {
        if (context == null) {
            return;
        }
        // The context null check has to come first because the string lookup needs the context.
        showToastCentre(context, context.getString(resId));
    }

    public static void showToastBlackBg(String msg) {
        showCustom(R.layout.base_common_toast_bg, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastBlackBgLong(String msg) {
        showCustom(R.layout.base_common_toast_bg, msg, Toast.LENGTH_LONG);
    }

    public static void showToastWhiteBg(String msg) {
        showCustom(R.layout.base_common_toast_bg_1, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Same layout and duration as showToastBlackBgLong and showCommonToastBg; the short versions
     * showToastBlackBg, showToastBgShort and showCommonToastBgShort also match each other.
     */
    public static void showToastBg(String msg) {
        showCustom(R.layout.base_common_toast_bg, msg, Toast.LENGTH_LONG);
    }

    public static void showToastBgShort(String msg) {
        showCustom(R.layout.base_common_toast_bg, msg, Toast.LENGTH_SHORT);
    }

    public static void showCommonToastBg(String msg) {
        showCustom(R.layout.base_common_toast_bg, msg, Toast.LENGTH_LONG);
    }

    public static void showCommonToastBgShort(String msg) {
        showCustom(R.layout.base_common_toast_bg, msg, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }

    @SuppressWarnings("deprecation")
    private static void showCustom(int layout, String msg, int duration) {
        Context context = app();
        if (context == null || msg == null) {
            return;
        }
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(layout, null);
        // Both layouts must contain a TextView with id tv_toast; otherwise findViewById returns
        // null and setText throws.
        TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(msg);
        // Building a toast with new Toast and setView is the deprecated custom-view path, which is
        // why the method suppresses the warning.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
