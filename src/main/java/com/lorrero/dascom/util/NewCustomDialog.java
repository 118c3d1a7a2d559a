package com.lorrero.dascom.util;

import android.content.Context;

/**
 * The two-button prompt of the older home screen: CustomDialog, made through
 * getCustomDialogInstans.
 */
public class NewCustomDialog extends CustomDialog {

    public interface CustomdialogListener extends CustomDialog.CustomdialogListener {
    }

    public NewCustomDialog(Context context) {
        super(context);
    }

    public static NewCustomDialog getCustomDialogInstans(Context context) {
        return new NewCustomDialog(context);
    }
}
