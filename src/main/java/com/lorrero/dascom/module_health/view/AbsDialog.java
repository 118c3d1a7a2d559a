package com.lorrero.dascom.module_health.view;

import android.content.Context;

/**
 * The health pages' base of wheel dialogs: the shared lib_base one (content view, then
 * initView, initData and setListener).
 */
public abstract class AbsDialog extends com.lorrero.dascom.lib_base.temp4club.AbsDialog {

    public AbsDialog(Context context, int theme) {
        super(context, theme);
    }
}
