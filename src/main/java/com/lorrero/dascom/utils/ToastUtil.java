package com.lorrero.dascom.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.lorrero.dascom.lib_base.utils.ToastUtils;

/**
 * Toasts of the older club and request screens: lib_base's ToastUtils, a centred short toast
 * (showCenter) and a toast of formatted text (showToast).
 */
public class ToastUtil extends ToastUtils {

    public static void showCenter(Context context, String msg) {
        showToastCentre(context, msg);
    }

    public static void showToast(Context context, CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
