package com.lorrero.dascom.city;

import android.content.Context;

/**
 * The base of the older wheel dialogs: lib_base's AbsDialog, which calls initView, initData and
 * setListener once the content is set.
 */
public abstract class AbsDialog extends com.lorrero.dascom.lib_base.temp4club.AbsDialog {

    public AbsDialog(Context context, int theme) {
        super(context, theme);
    }
}
