/*
 * Gives lib_base's CustomRoundImageView a second name, passing each constructor straight through
 * with no added behaviour.
 */
package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;

/**
 * 圆角头像（旧版列表用名），即 lib_base 的 CustomRoundImageView
 */
public class CRImageView extends CustomRoundImageView {

    public CRImageView(Context context) {
        super(context);
    }

    public CRImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CRImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
