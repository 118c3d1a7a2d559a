/*
 * Gives the platform Switch the older on/off API. SetOnChangedListener routes the switch's
 * checked-change callback to OnChanged with the new state and the button, and setCheck sets that
 * state.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * An on/off slide switch that reports each change with its new state.
 */
public class SlipButton extends Switch {

    public interface OnChangedListener {
        void OnChanged(boolean CheckState, View v);
    }

    public SlipButton(Context context) {
        super(context);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This replaces any earlier checked-change listener, because the switch holds only one. The
     * listener also runs when setCheck changes the state from code, not only when the user slides
     * the switch.
     */
    public void SetOnChangedListener(final OnChangedListener listener) {
        setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.OnChanged(isChecked, buttonView);
            }
        });
    }

    public void setCheck(boolean check) {
        setChecked(check);
    }
}
