/*
 * Measures a GridView at the height of all its rows, so an enclosing scroll container does the
 * scrolling instead of the grid; only the height spec is replaced, and the width spec passes
 * through unchanged.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在ScrollView里、全部条目展开显示的GridView。
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 高度按全部条目展开，由外层的ScrollView负责滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is large enough never to limit the grid, yet it fits in the size
        // bits below the spec's two mode bits; with AT_MOST the grid sizes itself to its content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
