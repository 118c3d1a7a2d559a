// Stand-in for the Baidu map SDK, which the registry does not serve:
// the map view: a plain view with no tiles. Its callers hide the zoom controls by removing a child at
// a fixed index, so it holds three plain children of its own in that place.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControls = true;

    public MapView(Context context) {
        super(context);
        addOwnChildren(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOwnChildren(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOwnChildren(context);
    }

    private void addOwnChildren(Context context) {
        for (int i = 0; i < 3; i++) {
            addView(new View(context), new LayoutParams(0, 0));
        }
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
