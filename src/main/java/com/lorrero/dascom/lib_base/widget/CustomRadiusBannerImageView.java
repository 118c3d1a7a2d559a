/*
 * Rounded-corner image that is created in code: the base class first reads its default radius,
 * then setRadius sets all four corners to cornerRadius pixels.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;

/**
 * 轮播图里的圆角图片，圆角半径由代码给出（像素）。
 */
public class CustomRadiusBannerImageView extends CustomRoundImageView {

    public CustomRadiusBannerImageView(Context context, float cornerRadius) {
        super(context);
        setRadius(cornerRadius);
    }
}
