/*
 * An unbind confirmation dialog whose layout depends on a whitelist flag read from shared
 * preferences. When the flag is 0, onCreate shows the whitelist warning block in place of the
 * plain content text. Both buttons share the caller's listener, which has to tell them apart by
 * view id.
 */
package com.lorrero.dascom.device.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.utils.PreferenceHelper;

public class UnBindDialog extends Dialog {

    private Button mConfirm;
    private Button mCancel;
    private View.OnClickListener mListener;
    private RelativeLayout rl_white_list_warning;

    public UnBindDialog(Context context,View.OnClickListener listener) {
        super(context, R.style.warningDialog);
        this.mListener = listener;
        // Reads the whitelist key from the userPre.pre preferences, defaulting to 0. The field
        // initializer below runs before this body, so it doesn't overwrite the loaded value.
        whitelist = PreferenceHelper.get(context,"userPre.pre","whitelist",0).intValue();
    }

    /**
     * This constructor skips the preference read, so whitelist stays 0 and the warning block is
     * always shown.
     */
    public UnBindDialog(Context context,int themeResId) {
        super(context,themeResId);
    }
    private TextView unbind_dialog_content;
    private int whitelist = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unbind_dialog_content_layout);
        unbind_dialog_content = (TextView) findViewById(R.id.unbind_dialog_content);
        rl_white_list_warning = (RelativeLayout) findViewById(R.id.rl_white_list_warning);
        // For any nonzero flag, the layout keeps its own default visibility for the warning block
        // and content.
        if(whitelist==0){
            rl_white_list_warning.setVisibility(View.VISIBLE);
            unbind_dialog_content.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(false);
        mConfirm = (Button) findViewById(R.id.unbind_dialog_positive);
        mCancel = (Button) findViewById(R.id.unbind_dialog_negative);
        mConfirm.setOnClickListener(mListener);
        mCancel.setOnClickListener(mListener);
    }
}
