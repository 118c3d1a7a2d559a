/*
 * A radio button with its indicator drawable removed and its text centred, so inside a RadioGroup
 * it works as a text tab; checked state and single selection still come from RadioButton.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 页签按钮：没有圆点，文字居中，选中状态由RadioGroup或代码切换。
 */
public class TabRadioButton extends AppCompatRadioButton {

    public TabRadioButton(Context context) {
        this(context, null);
    }

    public TabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
