// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the lifecycle watcher of an ad whose material the app supplies.
package com.raldador.templatesdk.ad.impl;

import android.app.Activity;
import android.view.View;

import com.raldador.templatesdk.c.a_2;
import com.raldador.templatesdk.re.core.d;

public class g extends LifecycleController {
    private Activity activity;

    private g() {
    }

    public static g b(a_2 actionManager, View rootView, d archive) {
        return new g();
    }

    public void a(Activity activity) {
        this.activity = activity;
    }
}
