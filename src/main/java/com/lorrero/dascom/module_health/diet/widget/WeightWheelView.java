package com.lorrero.dascom.module_health.diet.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The add-food dialog's fist wheel: the health module's weight wheel (tenths per tick), counting
 * fists instead of kilograms.
 */
public class WeightWheelView extends com.lorrero.dascom.module_health.view.WeightWheelView {

    public WeightWheelView(Context context) {
        this(context, null);
    }

    public WeightWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUnit("拳");
    }
}
