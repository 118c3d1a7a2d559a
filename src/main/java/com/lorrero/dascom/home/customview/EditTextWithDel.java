package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * lib_base's EditTextWithDel (a text field with a clear button), where the older home screens name it.
 */
public class EditTextWithDel extends com.lorrero.dascom.lib_base.widget.EditTextWithDel {

    public EditTextWithDel(Context context) {
        super(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
