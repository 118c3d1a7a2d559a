/*
 * A one-button prompt dialog. The constructor sizes and centres the window, then inflates the
 * layout and wires the button to dismiss. withPrompt and withBtnText set the two texts and return
 * the dialog, so calls can be chained before show(). The views are looked up in the constructor,
 * so the setters work right after construction.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

public class SimplePromptDialog extends Dialog implements View.OnClickListener {
    private TextView mTvPrompt;
    private TextView mTvButton;

    public SimplePromptDialog(Context context, int themeResId) {
        super(context, themeResId);

        configDialog();
        initView();
    }

    private void configDialog() {
        // 130dp is converted to pixels with the screen density, e.g. 260px at density 2. The 50dp
        // side padding on the decor view keeps the full-width window away from the screen edges.
        int dialogHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , 130, getContext().getResources().getDisplayMetrics());
        int dialogMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , 50, getContext().getResources().getDisplayMetrics());

        Window window = getWindow();
        window.getDecorView().setPadding(dialogMargin, 0, dialogMargin, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = dialogHeight;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    private void initView() {
        setContentView(R.layout.dialog_simple_prompt);
        // Tapping outside the window also closes the dialog, so the button is not the only way
        // out.
        setCanceledOnTouchOutside(true);

        mTvPrompt = findViewById(R.id.tv_prompt);
        mTvButton = findViewById(R.id.tv_button);

        mTvButton.setOnClickListener(this);
    }

    public SimplePromptDialog withPrompt(String content) {
        mTvPrompt.setText(content);
        return this;
    }

    public SimplePromptDialog withBtnText(String text) {
        mTvButton.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_button) {
            dismiss();
        }
    }
}
