// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// a two-state button (selected or not) of a rendered ad.
package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.FrameLayout;

public class StateButton extends FrameLayout {
    public StateButton(Context context) {
        super(context);
    }
}
