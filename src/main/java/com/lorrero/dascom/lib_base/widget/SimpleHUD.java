/*
 * Static manager for two HUD dialogs. The field dialog is used by the loading, upload, error,
 * success and info methods, and shadedialog by the loading method that takes loadingFailed. Each
 * show method first closes the current dialog of its kind, builds a new one through setDialog,
 * which records the context and gives up when that context is unusable, and shows it only if one
 * was built. Timed messages start a thread that sleeps one, two or three seconds and then sends
 * the shown dialog to handler, which closes it only if it is still current. dismiss clears the
 * reference and fires a one-shot listener.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;

/**
 * 加载 Dialog
 */
public class SimpleHUD {

    public static String IS_CLICK = "";

    /**
     * Last context given to setDialog, kept even when it was rejected; isContextAlive and
     * isContextValid both test it, so dismiss judges the dialog by this context.
     */
    private static Context context;
    private static SimpleHUDDialog dialog;
    private static SimpleHUDDialog shadedialog;

    /**
     * 创建handle对象
     */
    private static Handler handler = new Handler() {
        // handler is built with the no-argument Handler constructor, so this runs on the Looper of
        // the thread that first loaded SimpleHUD.
        @Override
        public void handleMessage(Message msg) {
            // Each timed message carries the dialog it was scheduled for. Example: an error at 0 s
            // targets dialog A, and an info message at 0.5 s replaces it with B. At 1 s, A no
            // longer equals dialog, so that message is dropped, and B closes at 1.5 s.
            if (msg.what == 0 && msg.obj == dialog) {
                Log.v("lorrero", "handleMessage");
                //销毁
                SimpleHUD.dismiss();
            }
        }

    };

    /**
     * Only shadedialog is closed and replaced here; the main dialog is left as it is. The literal
     * loadingFailed picks the failed icon and any other value picks the loading icon; the string
     * is also passed to createDialog. If the context is rejected, shadeDismiss has already cleared
     * shadedialog, so nothing is shown.
     */
    public static void showLoadingMessage(Context context, String message, boolean cancelable,
                                          String loadingFailed) {
        shadeDismiss();
        if ("loadingFailed".equals(loadingFailed)) {
            setDialog(context, message, R.drawable.failed, R.layout.simplehud, cancelable,
                    loadingFailed);
        } else {
            setDialog(context, message, R.drawable.loading, R.layout.simplehud, cancelable,
                    loadingFailed);
        }

        if (shadedialog != null) {
            shadedialog.show();
        }
    }

    public static void showLoadingMessage(Context context, String msg, boolean cancelable) {
        dismiss();
        setDialog(context, msg, R.drawable.loading, R.layout.simplehud, cancelable);
        // context is cast to Activity for the Utils.isDestroy check, so this overload expects an
        // Activity; the other show methods do not cast.
        if (dialog != null && !Utils.isDestroy((Activity) context)) {
            dialog.show();
        }
    }

    public static void showUploadMessage(Context context, String msg, boolean cancelable) {
        dismiss();
        setDialog(context, msg, R.drawable.upload, R.layout.simplehudup, cancelable);
        if (dialog != null) {
            dialog.show();
        }
    }

    public static void showLoadingMessage(Context context, int stringResourceId, boolean cancelable) {
        dismiss();
        setDialog(context, context.getResources().getString(stringResourceId),
                R.drawable.loading, R.layout.simplehud, cancelable);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 关闭加载等待的简易提示框
     */
    public static void closeLoadingMessage() {
        // Unlike dismiss, this keeps the dialog reference and the listener and does not call the
        // listener.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示错误结果的简易提示框
     */
    public static void showErrorMessage(Context context, int stringResourceId) {
        dismiss();
        setDialog(context, context.getResources().getString(stringResourceId),
                R.drawable.simplehud_error, R.layout.simplehud, true);
        if (dialog != null) {
            dialog.show();
            // The timed dismissal clears only the dialog shown here. A newer message shown within
            // that second is left open.
            dismissAfter1s();
        }
    }

    public static void showErrorMessage(Context context, String msg) {
        dismiss();
        setDialog(context, msg, R.drawable.simplehud_error, R.layout.simplehud, true);
        if (dialog != null) {
            dialog.show();
            dismissAfter1s();
        }
    }

    /**
     * 显示成功结果的简易提示框
     */
    public static void showSuccessMessage(Context context, int stringResourceId) {
        dismiss();
        setDialog(context, context.getResources().getString(stringResourceId),
                R.drawable.simplehud_success, R.layout.simplehud, true);
        if (dialog != null) {
            dialog.show();
            dismissAfter2s();
        }
    }

    public static void showSuccessMessage(Context context, String msg) {
        dismiss();
        setDialog(context, msg, R.drawable.simplehud_success, R.layout.simplehud, true);
        if (dialog != null) {
            Log.v("lorrero", "showSuccessMessage");
            dialog.show();
            dismissAfter2s();
        }
    }

    /**
     * 显示信息提示
     */
    public static void showInfoMessage(Context context, String msg) {
        dismiss();
        setDialog(context, msg, R.drawable.simplehud_info, R.layout.simplehud, true);
        if (dialog != null) {
            dialog.show();
            dismissAfter1s();
        }
    }

    public static void showInfoMessage(Context context, int stringResourceId) {
        dismiss();
        setDialog(context, context.getResources().getString(stringResourceId),
                R.drawable.simplehud_info, R.layout.simplehud, true);
        if (dialog != null) {
            dialog.show();
            dismissAfter1s();
        }
    }

    /**
     * type is passed as the image resource id, and the two strings go to
     * SimpleHUDDialog.setMessage(msg1, msg2).
     */
    public static void showInfoMessage(Context context, int type, String msg1, String msg2) {
        dismiss();
        setDialog(context, msg1, msg2, type, R.layout.simplehud, true);
        if (dialog != null) {
            dialog.show();
            dismissAfter1s();
        }
    }

    /**
     * 显示信息提示
     */
    public static void showInfoMessage2(Context context, String msg) {
        dismiss();
        setDialog(context, msg, R.drawable.simplehud_info, R.layout.simplehud, true);
        if (dialog != null) {
            dialog.show();
            dismissAfter3s();
        }
    }

    /**
     * 显示无图片的信息提示
     */
    public static void showInfoMessageNoImage(Context context, String msg) {
        dismiss();
        setDialog(context, msg, 0, R.layout.simplehud, true);
        if (dialog != null) {
            dialog.show();
            dismissAfter3s();
        }
    }

    public static void showInfoMessageNoImage2(Context context, String msg) {
        dismiss();
        setDialog(context, msg, 0, R.layout.simplehud, true);
        if (dialog != null) {
            dialog.show();
            dismissAfter1s();
        }
    }

    /**
     * 设定 Dialog
     */
    private static void setDialog(Context context, String msg, int imageResourceId, int layoutResId,
                                  boolean cancelable) {
        // The context is stored before the check, so a rejected context still becomes the one
        // later dismiss calls test. Every caller runs dismiss first, so after a rejection dialog
        // is null and the caller's show step is skipped.
        SimpleHUD.context = context;
        if (!isContextValid()) {
            return;
        }
        dialog = SimpleHUDDialog.createDialog(context, layoutResId);
        dialog.setMessage(msg);
        dialog.setImage(context, imageResourceId);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
    }

    private static void setDialog(Context context, String msg, int imageResourceId, int layoutResId,
                                  boolean cancelable, String loadingFailed) {
        SimpleHUD.context = context;
        if (!isContextValid()) {
            return;
        }
        shadedialog = SimpleHUDDialog.createDialog(context, layoutResId, loadingFailed);
        shadedialog.setMessage(msg);
        shadedialog.setImage(context, imageResourceId);
        shadedialog.setCanceledOnTouchOutside(false);
        shadedialog.setCancelable(cancelable);
    }

    private static void setDialog(Context context, String msg1, String msg2, int imageResourceId,
                                  int layoutResId, boolean cancelable) {
        SimpleHUD.context = context;
        if (!isContextValid()) {
            return;
        }
        dialog = SimpleHUDDialog.createDialog(context, layoutResId);
        dialog.setMessage(msg1, msg2);
        dialog.setImage(context, imageResourceId);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
    }

    /**
     * 关闭 Dialog
     */
    public static void dismiss() {
        // Before clearing, the dialog is dismissed only when the context is not destroyed. The
        // references and the listener are always cleared. The listener fires only when a showing
        // dialog was actually closed.
        if (isContextAlive()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                if (mOnDialogDismissListener != null) {
                    mOnDialogDismissListener.onDialogDismiss();
                }
            }

        }
        dialog = null;
        mOnDialogDismissListener = null;
    }

    /**
     * 关闭 shadeDialog
     */
    public static void shadeDismiss() {
        // Same steps as dismiss, applied to shadedialog, without any listener.
        if (isContextAlive()) {
            if (shadedialog != null && shadedialog.isShowing()) {
                shadedialog.dismiss();
            }

        }
        shadedialog = null;
    }


    /**
     * 一秒后有dialog收回的方法
     */
    private static void dismissAfter1s() {
        // The dialog is captured at scheduling time so the handler can tell whether it is still
        // the current one.
        final SimpleHUDDialog target = dialog;
        // Each call starts its own thread that sleeps and then sends message 0 to handler. If the
        // sleep is interrupted, the trace is printed and no message is sent, so that dialog stays
        // until something else dismisses it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //睡眠1000毫秒
                    Thread.sleep(1000);
                    handler.obtainMessage(0, target).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same as dismissAfter1s with a two-second delay.
     */
    private static void dismissAfter2s() {
        final SimpleHUDDialog target = dialog;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //睡眠2000毫秒
                    Thread.sleep(2000);
                    handler.obtainMessage(0, target).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same as dismissAfter1s with a three-second delay.
     */
    private static void dismissAfter3s() {
        final SimpleHUDDialog target = dialog;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //睡眠3000毫秒
                    Thread.sleep(3000);
                    handler.obtainMessage(0, target).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * @return whether the context is still valid.
     */
    // A dialog can still be dismissed while its Activity finishes, until it is destroyed.
    private static boolean isContextAlive() {
        return context != null && !(context instanceof Activity && ((Activity) context).isDestroyed());
    }

    /**
     * Checked before building a dialog: null fails, a non-Activity context passes, and an Activity
     * passes only while it is not finishing. This is stricter than isContextAlive, which still
     * allows dismissing the dialog of a finishing Activity.
     */
    private static boolean isContextValid() {
        if(null == context){
            return false;
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }


    /**
     * Reports only the main dialog; shadedialog is not checked.
     */
    public static boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    private static Button btn_relogin;

    public interface OnDialogDismissListener {
        public void onDialogDismiss();
    }

    private static OnDialogDismissListener mOnDialogDismissListener;

    /**
     * Every dismiss call clears the listener, and each show method calls dismiss first. The
     * listener must therefore be set after the show call, and it fires at most once, for the
     * dialog showing at that time.
     */
    public static void setOnDialogDismissListener(OnDialogDismissListener l) {
        mOnDialogDismissListener = l;
    }

    private static Bitmap mBitmap;
}
