// Stand-in for the Meishu ad SDK, which the registry does not serve:
// one loaded feed ad (never handed out here).
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface RecyclerAdData {
    boolean isNativeExpress();

    void bindAdToView(Context context, ViewGroup container, List<View> clickViews, RecylcerAdInteractionListener listener);

    void setExpressMediaListener(ExpressMediaListener listener);

    void destroy();
}
