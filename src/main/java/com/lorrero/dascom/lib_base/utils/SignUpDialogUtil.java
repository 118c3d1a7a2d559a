package com.lorrero.dascom.lib_base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.databinding.DialogSignUpElementBinding;

/**
 * The shared two-button dialog of the team sign-up screens: elementDialog() shows it, and the
 * caller then fills its title, text and buttons.
 */
public class SignUpDialogUtil {

    private static final SignUpDialogUtil INSTANCE = new SignUpDialogUtil();

    public Dialog dialog;
    public TextView dialog_title;
    public TextView dialog_content;
    public TextView left_btn;
    public TextView right_btn;
    public View vertical_line;

    private SignUpDialogUtil() {
    }

    public static SignUpDialogUtil getInstance() {
        return INSTANCE;
    }

    /** A new dialog on the activity, shown; the right button closes it until the caller says otherwise. */
    public void elementDialog(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        DialogSignUpElementBinding binding = DialogSignUpElementBinding.inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity, R.style.commonDialog_style);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog_title = binding.dialogTitle;
        dialog_content = binding.dialogContent;
        left_btn = binding.leftBtn;
        right_btn = binding.rightBtn;
        vertical_line = binding.verticalLine;
        right_btn.setOnClickListener(v -> dialog.dismiss());
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
