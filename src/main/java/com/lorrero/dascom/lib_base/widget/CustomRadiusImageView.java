/*
 * Only forwards the constructors, so radius attributes in XML are read by CustomRoundImageView and
 * the drawing is the same.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片（分享卡片里的封面图），圆角属性同CustomRoundImageView。
 */
public class CustomRadiusImageView extends CustomRoundImageView {

    public CustomRadiusImageView(Context context) {
        super(context);
    }

    public CustomRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
