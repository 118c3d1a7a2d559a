// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// reports a click (touch down then up) on a view of a rendered ad.
package com.raldador.templatesdk.c;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class g {
    final View view;
    final a_2 listener;
    final String id;
    private MotionEvent down;

    public g(View view, a_2 listener, String id) {
        this.view = view;
        this.listener = listener;
        this.id = id;
    }

    void attach() {
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                down = MotionEvent.obtain(event);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && down != null) {
                if (accepts(down, event)) {
                    listener.a(down, event, id, new Bundle());
                }
                down = null;
            }
            return false;
        });
    }

    boolean accepts(MotionEvent down, MotionEvent up) {
        return true;
    }

    void detach() {
        if (view != null) {
            view.setOnTouchListener(null);
        }
    }

    public interface a_2 {
        void a(MotionEvent downEvent, MotionEvent upEvent, String targetId, Bundle extras);
    }
}
