// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// receives what happens on a rendered ad (clicks, lifecycle, video).
package com.raldador.templatesdk.ad.api;

import android.os.Bundle;

public interface BaseActionInterface {
    void onActionPerformed(String category, String action, Bundle extras);
}
