/*
 * A confirmation or warning dialog whose title text and mode come from the constructor and are
 * applied in onCreate. Type 0 shows a continue and a cancel button. Any other type shows a single
 * acknowledge button. Both buttons share the caller's listener, which has to tell them apart by
 * view id.
 */
package com.lorrero.dascom.device.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrero.dascom.R;

public class UnBindAppPedoDialog extends Dialog {

    private Button mConfirm;
    private Button mCancel;
    private View.OnClickListener mListener;
    private TextView unbind_dialog_title;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Held only for callers through its getter and setter; nothing in this dialog reads it.
     */
    private int category;


    public UnBindAppPedoDialog(Context context,String text, int type,View.OnClickListener listener) {
        super(context, R.style.warningDialog);
        this.mListener = listener;
        this.text = text;
        this.type = type;
    }

    /**
     * This constructor leaves text and listener null, so onCreate shows an empty title and the
     * buttons get no click handler.
     */
    public UnBindAppPedoDialog(Context context,int themeResId) {
        super(context,themeResId);
    }
    private TextView unbind_dialog_content;
    private String text;
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unbind_dialog_content_layout);
        setCanceledOnTouchOutside(false);
        mConfirm = (Button) findViewById(R.id.unbind_dialog_positive);
        mCancel = (Button) findViewById(R.id.unbind_dialog_negative);
        unbind_dialog_title = (TextView) findViewById(R.id.unbind_dialog_title);
        unbind_dialog_content = (TextView) findViewById(R.id.unbind_dialog_content);
        // The content line is always hidden, so the title is the only message shown.
        unbind_dialog_content.setVisibility(View.GONE);
        unbind_dialog_title.setText(text);
        if(type==0){//默认解绑
            mConfirm.setText("继续");
            mCancel.setText("取消");
        }else{//告警模式
            mConfirm.setText("知道了");
            // Hiding cancel means its listener is still attached but can no longer be clicked.
            mCancel.setVisibility(View.GONE);
        }
        mConfirm.setOnClickListener(mListener);
        mCancel.setOnClickListener(mListener);
    }
}
