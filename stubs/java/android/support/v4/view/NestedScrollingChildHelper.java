// Stand-in for the old support-library class of this name, which the registry's SmartRefreshLayout
// 2.0.5 (refresh-layout-kernel) was compiled against; the app uses AndroidX, so, as jetifier would,
// this hands the work to the AndroidX class.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
