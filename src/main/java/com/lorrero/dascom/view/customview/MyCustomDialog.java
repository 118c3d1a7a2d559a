package com.lorrero.dascom.view.customview;

import android.content.Context;

/**
 * The older screens' prompt dialog: lib_base's MyCustomDialog, whose message and button texts may
 * also be given as string resources.
 */
public class MyCustomDialog extends com.lorrero.dascom.lib_base.widget.MyCustomDialog {

    public MyCustomDialog(Context context, int theme, int buttonCount) {
        super(context, theme, buttonCount);
    }

    public void setMessage(int messageId) {
        setMessage(getContext().getString(messageId));
    }

    public void setPositiveText(int textId) {
        setPositiveText(getContext().getString(textId));
    }

    public void setNegativeText(int textId) {
        setNegativeText(getContext().getString(textId));
    }
}
