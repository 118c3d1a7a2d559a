package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A share button of the share menu (InOutRelativeLayout), moved in and out by
 * AnimationControlUtils.
 */
public class InOutImageButton extends ImageButton {

    public InOutImageButton(Context context) {
        super(context);
    }

    public InOutImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
