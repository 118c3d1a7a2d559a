// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// reports a swipe on a view of a rendered ad: the finger must travel at least the given distance.
package com.raldador.templatesdk.c;

import android.view.MotionEvent;
import android.view.View;

public class f extends g {
    private final int direction;
    private final int distance;
    private final int mode;
    private final boolean clickToo;

    public f(View view, g.a_2 listener, String id) {
        this(view, listener, id, 0, 0, 0, true);
    }

    public f(View view, g.a_2 listener, String id, int direction, int distance, int mode, boolean clickToo) {
        super(view, listener, id);
        this.direction = direction;
        this.distance = distance;
        this.mode = mode;
        this.clickToo = clickToo;
    }

    @Override
    boolean accepts(MotionEvent down, MotionEvent up) {
        double moved = Math.hypot(up.getX() - down.getX(), up.getY() - down.getY());
        return moved >= distance || clickToo && moved == 0;
    }
}
