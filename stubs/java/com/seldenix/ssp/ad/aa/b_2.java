// Stand-in for a missing part of the (anonymised) alliance ad SDK (used by the template-ad render SDK) of the first commit, whose sources are not in it and cannot be had:
// told when a rendered ad view is shown or hidden, and for how long it has been shown.
package com.seldenix.ssp.ad.aa;

public interface b_2 {
    void onViewShowStatusChange(boolean isShow);

    void onShowTimeDidChange(int showTime);
}
