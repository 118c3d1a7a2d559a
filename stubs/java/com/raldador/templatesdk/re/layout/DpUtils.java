// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// position helpers.
package com.raldador.templatesdk.re.layout;

import android.view.View;

public final class DpUtils {
    private DpUtils() {
    }

    /**
     * A point given in the view's own coordinates, in the coordinates of target (of the screen when target
     * is null).
     */
    public static int[] convertPointToView(View view, int[] point, View target) {
        int[] from = new int[2];
        view.getLocationOnScreen(from);
        int[] to = new int[2];
        if (target != null) {
            target.getLocationOnScreen(to);
        }
        return new int[]{point[0] + from[0] - to[0], point[1] + from[1] - to[1]};
    }
}
