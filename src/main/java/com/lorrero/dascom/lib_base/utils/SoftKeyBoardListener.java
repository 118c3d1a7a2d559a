/*
 * Watches the window's visible height through a global layout listener on the decor view and
 * reports changes larger than 200 pixels as the keyboard showing or hiding. setListener is the
 * only entry point, and the instance it creates is held by the view tree observer.
 */
package com.lorrero.dascom.lib_base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells an activity when its soft keyboard shows or hides, with the keyboard's height.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first layout only records the baseline height.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight || listener == null) {
                return;
            }
            // Only jumps over 200 px count, and the baseline moves only then; e.g. a baseline of
            // 1920 dropping to 1120 reports keyBoardShow(800), and the next return to 1920 reports
            // keyBoardHide(800).
            if (rootViewVisibleHeight - visibleHeight > 200) {
                listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
