/*
 * Turns a single tap on an image into a delete confirmation. Each tap builds and shows a yes/no
 * dialog, and confirming hands the image record and its view to the registered ImageViewListener.
 * The listener from setListener must be in place before a user confirms, because the positive
 * button calls it directly.
 */
package com.lorrero.dascom.module_community.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.widget.MyCustomDialog;
import com.lorrero.dascom.lib_http.temp4http.entity.TalkUploadImageResp;
import com.lorrero.dascom.module_community.R;

public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
    final int FLING_MIN_DISTANCE = 20, FLING_MIN_VELOCITY = 100;
    final int FLING_MIN_Y = 200;

    private Context context;
    private ImageView view;
    private TalkUploadImageResp image;
    private ImageViewListener listener;

    private MyCustomDialog mydialog;

    public MyGestureDetector(final ImageView view, TalkUploadImageResp image, final Context context) {
        this.view = view;
        this.image = image;
        this.context = context;
    }

    public void setListener(ImageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the same image record and ImageView that were given to the constructor once the
     * user confirms the delete.
     */
    public interface ImageViewListener {
        void delete(TalkUploadImageResp image, ImageView view);
    }

    /**
     * A new dialog is built on every tap. If the user taps again before closing it, mydialog then
     * points to the newer dialog, so each dialog's buttons close their own dialog.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        mydialog = new MyCustomDialog(context, R.style.loginDialog, 2);
        final MyCustomDialog dialog = mydialog;
        mydialog.setTitle("删除图片");
        mydialog.setMessage("确定删除吗？");
        mydialog.setPositiveText("是");
        mydialog.setNegativeText("否");
        mydialog.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The deletion is reported first and the dialog closes after it. The listener
                // decides what removing the image and view means.
                listener.delete(image, view);
                dialog.cancel();
            }
        });

        mydialog.setOnNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        mydialog.show();
        // Returning true reports the tap as consumed.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e){
        // Returns true for each down event, reporting it as handled.
        return true;
    }


}
