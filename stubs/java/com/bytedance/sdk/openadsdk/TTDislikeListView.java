// Stand-in for the ByteDance/Pangle (CSJ) ad SDK, which the registry does not serve:
// the list of the custom dislike dialog layout (a plain ListView).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TTDislikeListView extends ListView {
    public TTDislikeListView(Context context) {
        super(context);
    }

    public TTDislikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
