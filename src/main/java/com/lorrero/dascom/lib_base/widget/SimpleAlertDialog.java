/*
 * Keeps one process-wide helper, built with the context from Utils.getContext(), that shows a
 * full-screen, non-cancelable alert with a message and an image. showUploadAlert builds or reuses
 * the AlertDialog, shows it, then inflates a fresh layout into it; setImage afterwards changes the
 * image in that latest layout.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * Simple Dialog
 */
public class SimpleAlertDialog {


    private final Context context;
    private TextView simplehud_message;
    private ImageView simplehud_image;
    public AlertDialog dialog;
    private WeakReference<Context> dialogContext;


    private SimpleAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Holder class: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation happen once even across threads.
     */
    private static class SingleSimpleAlertDialog {
        private static final SimpleAlertDialog instance = new SimpleAlertDialog(Utils.getContext());

    }

    public static SimpleAlertDialog getInstance() {
        return SingleSimpleAlertDialog.instance;
    }


    /**
     * 显示上传文件Alert
     */
    public void showUploadAlert(Context context, String message, int imageResourceId) {
        // The dialog is created with the given context and reused while the same context is passed.
        // A different context creates a new dialog.
        if (dialog == null || dialogContext.get() != context) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            dialog = builder.create();
            dialogContext = new WeakReference<>(context);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The transparent background, zero decor padding and MATCH_PARENT size together let the
        // inflated layout cover the whole window.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度充满
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;  //高度充满
        window.setAttributes(lp);
        //设置一个xml文件的布局
        View view = View.inflate(context, R.layout.simplehudup_alert, null);
        dialog.setContentView(view);

        simplehud_image = view.findViewById(R.id.simplehud_image);
        simplehud_message = view.findViewById(R.id.simplehud_message);

        simplehud_message.setText(message);
        setImage(imageResourceId);
    }

    /**
     * Needs showUploadAlert to have run first, since it uses the views found there. For
     * R.drawable.upload it starts the animation already set on the image view by the layout rather
     * than loading that resource; 0 hides the image; any other id replaces it.
     */
    public void setImage(int imageResourceId) {
        if (imageResourceId == R.drawable.upload) {
            AnimationDrawable drawable = (AnimationDrawable) simplehud_image.getDrawable();
            drawable.start();
        } else if (imageResourceId == 0) {
            simplehud_image.setVisibility(View.GONE);
        } else {
            simplehud_image.setImageResource(imageResourceId);
        }
    }
}
