package com.lorrero.dascom.lib_base.base;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog of the app in one of its dialog styles.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
