/*
 * Message dialog with one or two buttons. Its title and input box are switched on by chained
 * setters that each return this. Button clicks are only forwarded to the listener and do not
 * dismiss the dialog, so the listener's callbacks must close it. Input text is read with
 * getEtInput after showEtInput has made the box visible.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

/**
 * 信息提示框：一条消息，一个（确定）或两个（取消、确定）按钮；可加标题和输入框。
 * 按钮只回调监听，是否关闭由调用方决定。
 */
public class InfoDialog extends Dialog implements View.OnClickListener {

    public enum InfoStyle {
        Info_OneBtn, Info_TwoBtn
    }

    public interface InfoDialogListener {
        void onConfirmClick(Dialog dialog);

        void onCancelClick(Dialog dialog);
    }

    private final TextView tvHint;
    private final TextView tvMsg;
    private final EditText etInput;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    private final InfoDialogListener listener;

    public InfoDialog(Context context, String msg, InfoStyle style, InfoDialogListener listener) {
        super(context, R.style.commonDialog_style);
        this.listener = listener;
        setContentView(R.layout.info_dialog_layout);
        tvHint = findViewById(R.id.tv_hint);
        tvMsg = findViewById(R.id.tv_msg);
        etInput = findViewById(R.id.et_input);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvMsg.setText(msg);
        // In the one-button style, the cancel button and the divider between the buttons are
        // hidden, leaving only confirm.
        if (style == InfoStyle.Info_OneBtn) {
            tvCancel.setVisibility(View.GONE);
            findViewById(R.id.insider_line).setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * 消息文字水平居中
     */
    public InfoDialog setMsgHorizontal() {
        tvMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }

    /**
     * 消息与输入框之间留出间距
     */
    public InfoDialog setTvMsgMargin() {
        // Converts 16dp to pixels using the screen density, e.g. 48 px at density 3.0.
        int margin = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        // The cast requires tvMsg's parent in the layout to be a LinearLayout; any other parent
        // type throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
        lp.setMargins(margin, 0, margin, margin);
        tvMsg.setLayoutParams(lp);
        return this;
    }

    public InfoDialog showContent() {
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public InfoDialog showEtInput() {
        etInput.setVisibility(View.VISIBLE);
        return this;
    }

    public InfoDialog setEtInputType(int inputType) {
        etInput.setInputType(inputType);
        return this;
    }

    /**
     * 输入框最多maxLength个字符
     */
    public InfoDialog setEtInputFilter(int maxLength) {
        // Replaces any filters already on the input with this single length limit.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public String getEtInput() {
        // Leading and trailing spaces are stripped, so input made only of spaces returns an empty
        // string.
        return etInput.getText().toString().trim();
    }

    /**
     * 显示或隐藏标题；hint为null时保留默认标题
     */
    public InfoDialog setHintVisible(boolean visible, String hint) {
        tvHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (hint != null) {
            tvHint.setText(hint);
        }
        return this;
    }

    public InfoDialog setConfirmText(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public InfoDialog setCancelText(String text) {
        tvCancel.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Views are compared by reference with the stored buttons, so clicks from any other view
        // do nothing.
        if (v == tvConfirm) {
            listener.onConfirmClick(this);
        } else if (v == tvCancel) {
            listener.onCancelClick(this);
        }
    }
}
