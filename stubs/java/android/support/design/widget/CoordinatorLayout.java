// Stand-in for the old support-library class of this name, which the registry's SmartRefreshLayout
// 2.0.5 (refresh-layout-kernel) was compiled against; the app uses AndroidX, so, as jetifier would,
// this hands the work to the AndroidX class.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
