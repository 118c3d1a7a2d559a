package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * lib_base's TabRadioButton (a bottom-tab button), where the older home screens name it.
 */
public class TabRadioButton extends com.lorrero.dascom.lib_base.widget.TabRadioButton {

    public TabRadioButton(Context context) {
        super(context);
    }

    public TabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
