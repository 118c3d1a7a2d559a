/*
 * Static helper that tracks one CityInfoDialog in a static field. showCityInfoMessage closes any
 * current dialog, then starts an image load with GlideUtils. The load callback, or its failure
 * path with a bundled image, calls newDialog, which builds the dialog with the message, bitmap and
 * screen height and shows it. cityInfoDismiss closes the dialog, calls the dismiss listener and
 * clears the field; CityInfoDialog calls it on a tap. Context, bitmap, dialog and listener are
 * static and shared by every call.
 */
package com.lorrero.dascom.module_compete.newcompete.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_compete.R;

public class CompeteCityHUD {
    private static Context context;
    private static CityInfoDialog cityDialog;
    private static Bitmap mBitmap;
    private DisplayImageOptions options;
    private static Button btn_relogin;
    public static String IS_CLICK = "";
    private static OnDialogDismissListener mOnDialogDismissListener;

    public static void showCityInfoMessage(Context context, String urlBitmap,String message,int mScreenHeight) {
        cityInfoDismiss();
        setCityDialog(context, message, urlBitmap, R.layout.layout_city_info_dialog, mScreenHeight);
        // The image load is asynchronous, so this only shows a dialog if the callback has already
        // set cityDialog; otherwise newDialog shows it later.
        if (cityDialog != null){
            cityDialog.show();
        }

    }

    private static void setCityDialog(final Context context, final String message,String urlBitmap,final int layoutId,final int mScreenHeight) {
        // Stored before loading because the failure path and isContextValid read it.
        CompeteCityHUD.context = context;
        GlideUtils.displayNormalCustomTarget(context, urlBitmap, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mBitmap = resource;
                CompeteCityHUD.newDialog(context, message, layoutId,mScreenHeight);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure a bundled image stands in, so the message still appears.
                mBitmap = BitmapFactory.decodeResource(CompeteCityHUD.context.getResources(), R.drawable.new_compete_city_loading);
                CompeteCityHUD.newDialog(context, message, layoutId,mScreenHeight);
            }
        });
    }

    private static void newDialog(Context context,final String message,int layoutId,int mScreenHeight) {
        if (!isContextValid()) {
            return;
        }

        // Only the exact empty string is rejected; a null message still builds a dialog.
        if ("".equals(message)) {
            return;
        }
        cityDialog = CityInfoDialog.createDialog(context, layoutId);
        cityDialog.setMessage(message);
        cityDialog.setImage(mBitmap);
        // Outside taps do not close it; CityInfoDialog's own tap handling does.
        cityDialog.setCanceledOnTouchOutside(false);
        cityDialog.setScreenHeight(mScreenHeight);
        cityDialog.show();
    }



    public static void cityInfoDismiss() {

        // Dismiss is skipped for a destroyed Activity, and the listener fires only when a showing
        // dialog was actually closed; the field is cleared either way so the next show starts
        // fresh.
        if (context != null && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            if (null != cityDialog && cityDialog.isShowing()) {
                cityDialog.dismiss();
                if (mOnDialogDismissListener != null) {
                    mOnDialogDismissListener.onDialogDismiss();
                }
            }
        }
        cityDialog = null;
    }

    private static boolean isContextValid() {
        if (null == context) {
            return false;
        }

        //如果是Activity
        if (context instanceof Activity) {
            //如果当前Activity已经销毁
            if (((Activity)context).isFinishing()) {
                return false;
            }
        }
        return true;
    }


    public static void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        mOnDialogDismissListener = onDialogDismissListener;
    }

    public interface OnDialogDismissListener{
        void onDialogDismiss();
    }
}
