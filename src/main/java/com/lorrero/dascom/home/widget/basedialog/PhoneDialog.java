/*
 * Inflates a fixed layout into a styled dialog, hands the view to the subclass's bindView, then
 * sets it as content; touching outside cancels the dialog.
 */
package com.lorrero.dascom.home.widget.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorrero.dascom.R;

/**
 * 手机权限对话框视图绑定
 */
public abstract class PhoneDialog extends Dialog {

    private Context mContext;

    public PhoneDialog(Context context) {
        super(context, R.style.commonDialog_style);
        mContext = context;
        // bindView is called from inside this constructor, so subclass field initializers have not
        // run yet when it executes.
        intView();
    }

    private void intView() {

        View phoneDialogView = LayoutInflater.from(mContext).inflate(R.layout.permisson_dialog, null);

        bindView(phoneDialogView);
        //可以点击外部关闭dialog
        setCanceledOnTouchOutside(true);

        setContentView(phoneDialogView);
    }



    protected abstract void bindView(View dialogView);


    /**
     * Re-applies the same setting that intView already makes.
     */
    public void setCanceledOnTouchOutside() {
        setCanceledOnTouchOutside(true);
    }
}
