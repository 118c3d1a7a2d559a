/*
 * Confirmation dialog that shows a message and two buttons, both wired to the one click listener
 * the caller passes in, so that listener must tell them apart by view id.
 */
package com.lorrero.dascom.module_uploads.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.module_uploads.R;

public class CloseHintDialog extends Dialog {
    private Context mContext;
    private View.OnClickListener mListener;
    private String mContent;

    /**
     * This constructor leaves the content and the listener null, so the buttons get no click
     * handler.
     */
    public CloseHintDialog(Context context) {
        super(context);
    }

    public CloseHintDialog(Context context, int theme, View.OnClickListener listener, String content) {
        super(context, theme);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        mContext = context;
        mListener = listener;
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_hint);

        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(mContent);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_continue);
        TextView tv_commit = (TextView) findViewById(R.id.tv_dismiss);
        // The view with id tv_continue is labelled 确定 and tv_dismiss is labelled 取消, whatever the
        // variable names say.
        tv_cancel.setText("确定");
        tv_commit.setText("取消");

        tv_cancel.setOnClickListener(mListener);
        tv_commit.setOnClickListener(mListener);
    }


}
