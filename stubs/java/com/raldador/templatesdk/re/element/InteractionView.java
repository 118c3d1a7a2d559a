// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the interaction button of a rendered ad.
package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.FrameLayout;

public class InteractionView extends FrameLayout {
    public InteractionView(Context context) {
        super(context);
    }
}
