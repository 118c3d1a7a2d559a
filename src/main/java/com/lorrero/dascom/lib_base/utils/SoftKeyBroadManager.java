/*
 * Watches every global layout of the given view and turns the gap between the root view's height
 * and the window's visible frame into keyboard open and close events. The constructor registers
 * this object as a layout listener at once, so layout passes can happen before any listener is
 * added, and a listener added later hears only later changes. The open flag makes each change fire
 * once, not on every layout pass.
 */
package com.lorrero.dascom.lib_base.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens (and how high it is) or closes, from the visible part of the
 * given view's window.
 */
public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyBroadManager(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // The part of the root view the window does not show: a root of 2000 px with a visible
        // frame of 1200 px gives 800.
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // 500 px is the threshold. A difference of exactly 500 matches neither branch, so the
        // state stays as it was.
        if (!isSoftKeyboardOpened && heightDiff > 500) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < 500) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
