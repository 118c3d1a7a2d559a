package com.lorrero.dascom.module_compete.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrero.dascom.module_compete.R;

/**
 * The PK rules shown on the first visit to the walking PK. One dialog is kept; its views are
 * public so that the screen can decide what a tap on the rules does. "I know" closes it.
 */
public class PkDialogUtils {

    public AlertDialog dialog;
    public RelativeLayout rl_rule_content;
    public ImageView rule_know;

    private PkDialogUtils() {
    }

    public static PkDialogUtils getInstance() {
        return SinglePkDialog.instance;
    }

    private static class SinglePkDialog {
        private static final PkDialogUtils instance = new PkDialogUtils();
    }

    /** Shows the rules over the given screen; fromWhere names that screen. */
    public void pkDialog(Context context, String fromWhere) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        View rootView = View.inflate(context, R.layout.dialog_pk_rule, null);
        dialog.setContentView(rootView);
        rl_rule_content = rootView.findViewById(R.id.rl_rule_content);
        rule_know = rootView.findViewById(R.id.rule_know);
        rule_know.setOnClickListener(v -> dialog.dismiss());
    }
}
