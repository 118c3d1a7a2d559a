// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the ad mark of a rendered ad.
package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.FrameLayout;

public class AdLogoView extends FrameLayout {
    public AdLogoView(Context context) {
        super(context);
    }
}
