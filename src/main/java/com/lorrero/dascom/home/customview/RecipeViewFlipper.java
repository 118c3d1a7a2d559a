package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * lib_base's RecipeViewFlipper (the flipper of the recipe calendar), where the older home screens name it.
 */
public class RecipeViewFlipper extends com.lorrero.dascom.lib_base.widget.RecipeViewFlipper {

    public RecipeViewFlipper(Context context) {
        super(context);
    }

    public RecipeViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
