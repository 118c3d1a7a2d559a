// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the lifecycle watcher of a template ad; it also reports the visible share of the view (1 shown,
// 0 hidden).
package com.raldador.templatesdk.ad.impl;

import android.view.View;

import com.raldador.templatesdk.b.e;
import com.raldador.templatesdk.c.a_2;
import com.raldador.templatesdk.re.core.d;

public class b_2 extends LifecycleController {
    private e<Float> ratioListener;

    private b_2() {
    }

    public static b_2 a(a_2 actionManager, View rootView, d archive) {
        return new b_2();
    }

    public void a(e<Float> ratioListener) {
        this.ratioListener = ratioListener;
    }

    @Override
    void onShownChanged(boolean now) {
        if (ratioListener != null) {
            ratioListener.a(now ? 1f : 0f);
        }
    }
}
