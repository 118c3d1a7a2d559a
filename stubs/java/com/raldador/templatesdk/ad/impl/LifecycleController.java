// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// watches whether a rendered ad view is on screen: once started (c()) it reports each
// change of its shown state to the listener given with a(view, listener).
package com.raldador.templatesdk.ad.impl;

import android.view.View;
import android.view.ViewTreeObserver;

import com.seldenix.ssp.ad.aa.b_2;

public abstract class LifecycleController {
    private View view;
    private b_2 listener;
    private Boolean shown;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::check;

    public void a(View view, b_2 listener) {
        this.view = view;
        this.listener = listener;
    }

    /** Starts watching. */
    public void c() {
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            check();
        }
    }

    void check() {
        if (view == null) {
            return;
        }
        boolean now = view.isShown();
        if (shown == null || shown != now) {
            shown = now;
            onShownChanged(now);
            if (listener != null) {
                listener.onViewShowStatusChange(now);
            }
        }
    }

    void onShownChanged(boolean now) {
    }

    public void destroy() {
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        view = null;
        listener = null;
    }
}
