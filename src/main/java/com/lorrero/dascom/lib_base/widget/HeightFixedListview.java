/*
 * ListView that measures its full content height, so it can sit inside a scrolling parent without
 * scrolling itself.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度按全部条目展开的ListView（放在列表条目或ScrollView里）。
 */
public class HeightFixedListview extends ListView {

    public interface OnNotificationListener {
        void notification();
    }

    public HeightFixedListview(Context context) {
        super(context);
    }

    public HeightFixedListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightFixedListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted down by 2 to fit.
        // AT_MOST with this size makes ListView add up the heights of all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
