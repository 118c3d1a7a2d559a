package com.lorrero.dascom.module_health.diet.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The diet record's date wheel: lib_base's DataWheelView (its BarData and OnDateChangedListener),
 * under the name the diet screens use.
 */
public class DataWheelView extends com.lorrero.dascom.lib_base.widget.DataWheelView {

    public DataWheelView(Context context) {
        super(context);
    }

    public DataWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
