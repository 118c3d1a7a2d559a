package com.lorrero.dascom.home.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorrero.dascom.R;
import com.lorrero.dascom.lib_base.widget.SimpleHUDDialog;

/**
 * The older screens' prompts, in lib_base's SimpleHUDDialog: a loading prompt that stays until
 * dismissed, and info, error and success prompts that close by themselves (info and error after
 * one second, success after two). One prompt shows at a time.
 */
public class SimpleHUD {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static SimpleHUDDialog dialog;

    private static void show(Context context, String msg, int imageId, boolean cancelable, long closeAfterMs) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = SimpleHUDDialog.createDialog(context, R.layout.simplehud);
        dialog.setMessage(msg);
        dialog.setImage(context, imageId);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
        dialog.show();
        if (closeAfterMs > 0) {
            final SimpleHUDDialog shown = dialog;
            HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog == shown) {
                        dismiss();
                    }
                }
            }, closeAfterMs);
        }
    }

    public static void showLoadingMessage(Context context, String msg, boolean cancelable) {
        show(context, msg, R.drawable.loading, cancelable, 0);
    }

    public static void showLoadingMessage(Context context, int stringResourceId, boolean cancelable) {
        showLoadingMessage(context, context.getString(stringResourceId), cancelable);
    }

    public static void showInfoMessage(Context context, String msg) {
        show(context, msg, R.drawable.simplehud_info, true, 1000);
    }

    public static void showInfoMessage(Context context, int stringResourceId) {
        showInfoMessage(context, context.getString(stringResourceId));
    }

    /** An info prompt with its own picture: the title over the message. */
    public static void showInfoMessage(Context context, int imageId, String title, String msg) {
        show(context, title + "\n" + msg, imageId, true, 1000);
    }

    public static void showErrorMessage(Context context, String msg) {
        show(context, msg, R.drawable.simplehud_error, true, 1000);
    }

    public static void showErrorMessage(Context context, int stringResourceId) {
        showErrorMessage(context, context.getString(stringResourceId));
    }

    public static void showSuccessMessage(Context context, String msg) {
        show(context, msg, R.drawable.simplehud_success, true, 2000);
    }

    public static void showSuccessMessage(Context context, int stringResourceId) {
        showSuccessMessage(context, context.getString(stringResourceId));
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // its window was already gone with its screen
                }
            }
            dialog = null;
        }
    }

    /** Closes the prompt, as the competition map's city card does when it is tapped. */
    public static void cityInfoDismiss() {
        dismiss();
    }
}
