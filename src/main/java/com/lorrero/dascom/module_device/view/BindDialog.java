/*
 * Shows a bind or unbind prompt dialog whose two buttons both report to one caller-supplied click
 * listener. The category field switches onCreate into a one-button notice: the title and body are
 * replaced with fixed text, the bind button is hidden, and the remaining button is relabelled and
 * narrowed with side margins.
 */
package com.lorrero.dascom.module_device.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.module_device.R;

public class BindDialog extends Dialog{

    private TextView mTvDialogTitle, mTvDialogContent;
    private Button mBtnBind, mBtnUnbind;
    private View.OnClickListener mListener;
    /**
     * Read only in onCreate, so setCategory takes effect only if called before the dialog is first
     * shown; 1 selects the notice layout, and any other value keeps the layout's own text.
     */
    private int mCategory;

    public BindDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.warningDialog);
        this.mListener = listener;
    }

    public BindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public int getCategory() {
        return mCategory;
    }

    public void setCategory(int type) {
        mCategory = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind);

        mTvDialogTitle = (TextView) findViewById(R.id.dialog_title);
        mTvDialogContent = (TextView) findViewById(R.id.dialog_content);
        setCanceledOnTouchOutside(false);
        mBtnBind = (Button) findViewById(R.id.btn_bind_positive);
        mBtnUnbind = (Button) findViewById(R.id.btn_unbind_negative);

        if (mCategory == 1){
            mTvDialogTitle.setText("已启用APP计步");
            mTvDialogContent.setText("受手机功能限制，步数记录有时不准确，可能对竞赛成绩造成影响。");
            mBtnBind.setVisibility(View.GONE);
            mBtnUnbind.setText("我知道了");
            // The cast assumes the unbind button sits in a LinearLayout; the dp margins are
            // converted to pixels and truncated, e.g. at density 2.0 they become 180 and 200 px.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBtnUnbind.getLayoutParams();
            layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,90,mBtnUnbind.getResources().getDisplayMetrics());
            layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,100,mBtnUnbind.getResources().getDisplayMetrics());
            mBtnUnbind.setLayoutParams(layoutParams);
        }

        mBtnBind.setOnClickListener(mListener);
        mBtnUnbind.setOnClickListener(mListener);

    }

}
