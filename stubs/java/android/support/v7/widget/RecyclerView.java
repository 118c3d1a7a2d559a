// Stand-in for the old support-library class of this name, which the registry's SmartRefreshLayout
// 2.0.5 (refresh-layout-kernel) was compiled against; the app uses AndroidX, so, as jetifier would,
// this hands the work to the AndroidX class.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
