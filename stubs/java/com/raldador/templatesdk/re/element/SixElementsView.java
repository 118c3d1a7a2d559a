// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the app details of a rendered download ad.
package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.FrameLayout;

public class SixElementsView extends FrameLayout {
    public SixElementsView(Context context) {
        super(context);
    }
}
