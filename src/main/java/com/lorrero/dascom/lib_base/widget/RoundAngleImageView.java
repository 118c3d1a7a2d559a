/*
 * Provides code and XML constructors for CustomRoundImageView; the one-argument form passes null
 * attributes, and all rounding is left to the parent.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 四角等半径的圆角ImageView。
 */
public class RoundAngleImageView extends CustomRoundImageView {

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
