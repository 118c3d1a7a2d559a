package com.lorrero.dascom.module_compete.temp4competetask.weidgt;

import android.content.Context;

/**
 * The competition screens' confirm dialog: lib_base's dialog with one or two buttons.
 */
public class MyCustomDialog extends com.lorrero.dascom.lib_base.widget.MyCustomDialog {

    public MyCustomDialog(Context context, int theme, int buttonCount) {
        super(context, theme, buttonCount);
    }
}
