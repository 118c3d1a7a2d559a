package com.lorrero.dascom.module_health.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

public class ImitationDialog extends Dialog {

    private View.OnClickListener mListener;
    private TextView confirm;

    /**
     * Creates a dialog window that uses the default dialog theme.
     *
     * @param context The Context the Dialog is to run in.
     */
    public ImitationDialog(Context context) {
        super(context);
    }

    /**
     * Creates a dialog window that uses a custom dialog style.
     *
     * @param context The Context the Dialog is to run in.
     * @param themeResId A style resource describing the theme to use for the window.
     */
    protected ImitationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ImitationDialog(Context context,View.OnClickListener listener) {
        // Only this constructor stores a listener and applies the warningDialog style.
        super(context, R.style.warningDialog);
        mListener = listener;
    }

    /**
     * Called when the dialog is starting.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_contentview);
        setCanceledOnTouchOutside(false);//点击弹窗之外区域不关闭弹窗
        confirm = (TextView) findViewById(R.id.determine);

        // A dialog built without a listener passes null, leaving the button without a click
        // handler.
        confirm.setOnClickListener(mListener);//点击监听中设置
    }
}
