/*
 * Confirmation dialog that shows either a plain string or a SpannableString and sets its two
 * buttons from an integer type when onCreate runs. Each constructor fills only one of the two
 * message fields. Both buttons get the same click listener, so the caller tells them apart by the
 * clicked view's id. The category value is stored for the caller, and the dialog itself never
 * reads it.
 */
package com.lorrero.dascom.push.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

public class StepModeBindDialog extends Dialog {


    private TextView mTvContent;
    private Button mConfirm, mCancel;
    private Context mContext;
    private String text;
    private View.OnClickListener mListener;
    private int type;
    private SpannableString mSpannableString;
    private int category;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public StepModeBindDialog(Context context, String string,int type, View.OnClickListener onClickListener) {
        super(context, R.style.warningDialog);
        this.mContext = context;
        this.mListener = onClickListener;
        this.text = string;
        this.type = type;
    }

    public StepModeBindDialog(Context context, SpannableString msg, int type, View.OnClickListener onClickListener) {
        super(context, R.style.warningDialog);
        this.mContext = context;
        this.mListener = onClickListener;
        this.mSpannableString = msg;
        this.type = type;
    }


    /**
     * Dialog calls onCreate the first time the dialog is shown, so views, text and listeners exist
     * only from then on.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_step_mode_switch_layout);
        setCanceledOnTouchOutside(false);
        mConfirm = findViewById(R.id.btn_confirm);
        mCancel = findViewById(R.id.btn_cancel);
        mTvContent = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(text)) {
            mTvContent.setText(text);
        }
        // If both message fields were set, the SpannableString would win because it is applied
        // second.
        if (mSpannableString != null) {
            mTvContent.setText(mSpannableString);
        }
        // Types 0, 3 and 5 keep both buttons and change only their labels, and type 1 also splits
        // the row equally. Any other value, for example 2 or 4, hides cancel and leaves a single
        // confirm button.
        if (type == 0) {
            mConfirm.setText("继续");
            mCancel.setText("取消");
        } else if (type == 1) {
            // The cast needs both buttons' parent in the layout to be a LinearLayout, or it throws
            // ClassCastException. With weight 1 on each button, the two buttons share the row
            // width half and half.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mConfirm.getLayoutParams();
            layoutParams.weight = 1;
            mConfirm.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParamsCancel = (LinearLayout.LayoutParams) mCancel.getLayoutParams();
            layoutParamsCancel.weight = 1;
            mCancel.setLayoutParams(layoutParamsCancel);
            mConfirm.setText("绑原设备");
            mCancel.setText("绑新设备");
        } else if (type == 3) {
            mConfirm.setText("前往");
            mCancel.setText("取消");
        }  else if (type == 5) {
            mConfirm.setText("再试一次");
            mCancel.setText("取消");
        }  else {
            mCancel.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mConfirm.getLayoutParams();
            // The dp values become pixels for the screen density. At density 2.0, for example,
            // 90dp gives 180px on the left and 100dp gives 200px on the right.
            layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, mConfirm.getResources().getDisplayMetrics());
            layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, mConfirm.getResources().getDisplayMetrics());
            mConfirm.setLayoutParams(layoutParams);
            mConfirm.setText("确定");
        }

        // Nothing in this class calls dismiss, so closing the dialog is left to the shared
        // listener.
        mConfirm.setOnClickListener(mListener);
        mCancel.setOnClickListener(mListener);
    }


}
