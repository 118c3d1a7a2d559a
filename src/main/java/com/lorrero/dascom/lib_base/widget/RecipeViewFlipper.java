/*
 * Adds nothing to ViewFlipper beyond constructors for code and XML inflation; flipping between
 * child views and its animations come entirely from the base class.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 按日期左右切换内容页的ViewFlipper（食谱、日期选择）。
 */
public class RecipeViewFlipper extends ViewFlipper {

    public RecipeViewFlipper(Context context) {
        super(context);
    }

    public RecipeViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
