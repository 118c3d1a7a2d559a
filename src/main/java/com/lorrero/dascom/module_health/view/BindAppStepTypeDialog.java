/*
 * A modal dialog that shows a warning line, an optional reminder line, and one or two buttons that
 * share a single click listener. setData stores the texts, and show applies them after the layout
 * exists. setData must run before show, since show calls equals on every stored string. An empty
 * reminder hides the reminder line, and an empty left text hides the left button.
 */
package com.lorrero.dascom.module_health.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

public class BindAppStepTypeDialog extends Dialog {
    private TextView tvBindWaring, tvBindReminding;
    private Button btnLeft, btnRight;
    private View.OnClickListener mListener;
    private String bindWarning, bindReminding, left, right;

    public BindAppStepTypeDialog(Context context, View.OnClickListener l) {
        super(context, R.style.warningDialog);
        mListener = l;

    }

    public BindAppStepTypeDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_step_type);
        tvBindWaring = findViewById(R.id.tv_bind_warning);
        tvBindReminding = findViewById(R.id.tv_bind_reminding);
        // Touches outside the dialog do not close it, so it only goes away through the caller's
        // listener.
        setCanceledOnTouchOutside(false);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        // Both buttons get the same listener, which receives the clicked Button and must tell them
        // apart itself.
        btnLeft.setOnClickListener(mListener);
        btnRight.setOnClickListener(mListener);
    }

    @Override
    public void show() {
        // super.show() comes first because onCreate, which inflates the layout and finds these
        // views, only runs on the first show. Without it the fields would still be null here.
        super.show();
        if (bindReminding.equals("")) {
            tvBindReminding.setVisibility(View.GONE);
            tvBindWaring.setText(bindWarning);
        } else {
            tvBindReminding.setVisibility(View.VISIBLE);
            tvBindWaring.setText(bindWarning);
            tvBindReminding.setText(bindReminding);
        }
        if (left.equals("")) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setText(right);
        } else {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(left);
            btnRight.setText(right);
        }
    }

    /**
     * The stay text goes to the left button and the sure text to the right button.
     */
    public void setData(String bind_warning, String bind_reminding, String stay, String sure) {
        bindWarning = bind_warning;
        bindReminding = bind_reminding;
        left = stay;
        right = sure;
    }
}
