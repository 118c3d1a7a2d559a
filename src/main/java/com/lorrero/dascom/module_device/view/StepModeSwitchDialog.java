/*
 * Shows a modal two-button prompt whose message comes from either a plain string or a
 * SpannableString, with button labels and layout picked in onCreate by the integer type. Both
 * buttons get the one click listener passed to the constructor, so the caller tells confirm from
 * cancel by the clicked view's id. Touching outside does not dismiss it, and the dialog itself
 * never reads the category value.
 */
package com.lorrero.dascom.module_device.view;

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

import com.lorrero.dascom.module_device.R;

public class StepModeSwitchDialog extends Dialog {
    private int category;

    private android.view.View.OnClickListener mListener;
    private Button mConfirm, mCancel;
    private TextView mTvContent;
    private String text;
    private SpannableString mSpannableString;
    private Context mContext;
    private int type;//按钮文案类型，见onCreate
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }


    /**
     * Plain-text form: onCreate applies the message only when it is non-empty, otherwise the
     * layout's own text stays.
     */
    public StepModeSwitchDialog(Context context, String text, int type, android.view.View.OnClickListener listener) {
        super(context, R.style.warningDialog);
        mContext = context;
        mListener = listener;
        this.text = text;
        this.type = type;
    }

    /**
     * Styled form: onCreate sets the SpannableString after the plain text, so it is the text shown
     * whenever it is non-null.
     */
    public StepModeSwitchDialog(Context context, SpannableString text, int type, android.view.View.OnClickListener listener) {
        super(context, R.style.warningDialog);
        mContext = context;
        mListener = listener;
        this.mSpannableString = text;
        this.type = type;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_step_mode_switch_layout);
        setCanceledOnTouchOutside(false);

        mConfirm = (Button) findViewById(R.id.btn_confirm);
        mCancel = findViewById(R.id.btn_cancel);

        mTvContent = (TextView) findViewById(R.id.tv_content);
        if ((!TextUtils.isEmpty(text))) {
            mTvContent.setText(text);
        }

        if (mSpannableString != null) {
            mTvContent.setText(mSpannableString);
        }

        //type=0 ： 继续、取消
        /*
            type=1 ： 绑原设备、绑新设备
            type=3:  前往、取消
            type=5: 再试一次、取消
            type=6: 去解绑、取消
         */

        if (type == 0) {
            mConfirm.setText("继续");
            mCancel.setText("取消");
        } else if (type == 1){
            //两按钮宽度修改为权重
            LinearLayout.LayoutParams costFirstParams = (LinearLayout.LayoutParams) mConfirm.getLayoutParams();
            // Weight 1 on both buttons makes them split the row's spare width equally; the casts
            // need both buttons to sit directly in a LinearLayout.
            costFirstParams.weight = 1.f;
            mConfirm.setLayoutParams(costFirstParams);
            LinearLayout.LayoutParams costNumParams = (LinearLayout.LayoutParams) mCancel.getLayoutParams();
            costNumParams.weight = 1.f;
            mCancel.setLayoutParams(costNumParams);

            mConfirm.setText("绑原设备");
            mCancel.setText("绑新设备");
        } else if (type == 3){
            mConfirm.setText("前往");
            mCancel.setText("取消");
        } else if (type == 5){
            mConfirm.setText("再试一次");
            mCancel.setText("取消");
        } else if (type == 6){
            mConfirm.setText("去解绑");
            mCancel.setText("取消");
        } else {
            //其余类型只显示一个按钮"确定"
            mCancel.setVisibility(View.GONE);
            // Any type other than 0, 1, 3, 5 or 6, for example 2 or 4, lands here and leaves one
            // confirm button. The margins are in dp and applyDimension turns them into pixels by
            // multiplying by screen density, and the int cast truncates: at density 2.75, 90 dp
            // gives 247 px and 100 dp gives 275 px.
            int leftMargin = 90;
            int rightMargin = 100;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mConfirm.getLayoutParams();
            params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, mConfirm.getResources().getDisplayMetrics());
            params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, mConfirm.getResources().getDisplayMetrics());
            mConfirm.setLayoutParams(params);

            mConfirm.setText("确定");
        }


        // The same listener also goes on the cancel button, even when the single-button case has
        // hidden it.
        mConfirm.setOnClickListener(mListener);
        mCancel.setOnClickListener(mListener);
    }
}
