/*
 * Confirm dialog built on a fixed layout. The constructor binds the title, message and button
 * views, hides the negative button and its divider for one-button use, and installs click handlers
 * that call the set listener or dismiss the dialog. Listeners may be set after construction,
 * because the handlers read the fields at click time.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

/**
 * 标题 + 消息 + 一个或两个按钮的确认框。按钮没有设置监听时点击即关闭。
 */
public class MyCustomDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvPositive;
    private final TextView tvNegative;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    /**
     * @param buttonCount 1只有确定按钮，2有确定和取消
     */
    public MyCustomDialog(Context context, int theme, int buttonCount) {
        // theme is a style resource for the dialog window.
        super(context, theme);
        setContentView(R.layout.lib_base_my_custom_dialog);
        tvTitle = findViewById(R.id.my_custom_dialog_title);
        tvMessage = findViewById(R.id.my_custom_dialog_message);
        tvPositive = findViewById(R.id.my_custom_dialog_positive);
        tvNegative = findViewById(R.id.my_custom_dialog_negative);
        // Any count below 2 gives one button; counts above 2 behave as 2.
        if (buttonCount < 2) {
            tvNegative.setVisibility(View.GONE);
            findViewById(R.id.my_custom_dialog_button_line).setVisibility(View.GONE);
        }
        tvPositive.setOnClickListener(v -> {
            if (positiveListener != null) {
                // A set listener replaces the dismiss, so it must close the dialog itself if that
                // is needed.
                positiveListener.onClick(v);
            } else {
                dismiss();
            }
        });
        tvNegative.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(v);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Overrides the Dialog title methods to write into the layout's title view.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setPositiveText(String text) {
        tvPositive.setText(text);
    }

    public void setNegativeText(String text) {
        tvNegative.setText(text);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeListener = listener;
    }
}
