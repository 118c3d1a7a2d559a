/*
 * Shows a styled modal dialog in one of two layouts, chosen once in the constructor. The normal
 * layout has a title, a message, a text box capped at 100 characters with a live count, and
 * cancel/OK buttons. The theme layout has a hint title, result text and a single start button.
 * Setters fill only the views their layout created. Every click goes through onClick to one
 * CallBackListener, and onClick never dismisses the dialog.
 */
package com.lorrero.dascom.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrero.dascom.R;

/**
 * 描          述：通用弹出框(有标题,信息,输入框,取消确定按钮)
 */

public class CommonDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_info;
    private EditText et_inputInfo;
    private TextView tv_number;
    private TextView tv_cancle;
    private TextView tv_ok;
    private CallBackListener listener;
    /**
     * Read by intView during the constructor, so the layout is fixed once construction ends.
     */
    private boolean theme_type = false; //false表示正常弹出框，true表示主题弹出框
    private TextView tv_titile_hint;
    public TextView tv_result_hint;
    private TextView tv_start;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public void setOnClickOutside(boolean cancecle) {
        this.setCanceledOnTouchOutside(cancecle);
    }

    public void setShowTheme(boolean type) {
        this.theme_type = type;
    }

    /**
     * Instance initializers such as num and watcher run right after super(...), so both exist
     * before intView attaches the watcher.
     */
    public CommonDialog(Context context, boolean type) {
        super(context, R.style.commonDialog_style);
        this.theme_type = type;
        intView();

    }

    private void intView() {
        if (!theme_type) {
            // Normal mode looks up only these views, so the theme-mode fields stay null.
            setContentView(R.layout.common_layout_dialog);
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_info = (TextView) findViewById(R.id.tv_info);
            et_inputInfo = (EditText) findViewById(R.id.et_inputInfo);
            et_inputInfo.addTextChangedListener(watcher);
            tv_number = (TextView) findViewById(R.id.tv_number);
            tv_cancle = (TextView) findViewById(R.id.tv_cancle);
            tv_ok = (TextView) findViewById(R.id.tv_ok);
            tv_cancle.setOnClickListener(this);
            tv_ok.setOnClickListener(this);

        } else {
            // Theme mode has only the hint views and the start button; the input box and the views
            // used by the normal setters stay null.
            setContentView(R.layout.common_theme_dialog);
            tv_titile_hint = (TextView) findViewById(R.id.tv_titile_hint);
            tv_result_hint = (TextView) findViewById(R.id.tv_result_hint);
            tv_start = (TextView) findViewById(R.id.tv_start);
            tv_start.setOnClickListener(this);
        }

    }


    /**
     * Maximum input length; the counter text repeats the same 100 as a literal.
     */
    int num = 100;
    TextWatcher watcher = new TextWatcher() {
        private CharSequence temp;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stored so afterTextChanged, which fires after this callback, can check the new
            // length.
            temp = s;

        }

        @Override
        public void afterTextChanged(Editable s) {

            // 符合输入内容范围的长度
            int temp_length = num - s.length();
            // 显示已输入字符数（共100）
            tv_number.setText(s.length() + "/100");

            selectionStart = et_inputInfo.getSelectionStart();
            selectionEnd = et_inputInfo.getSelectionEnd();
            // Over the limit, it deletes from one before the cursor to the selection end, which is
            // the character just typed. Example: with 100 characters and the cursor at the end,
            // one more keystroke gives length 101 and cursor 101, so delete(100, 101) brings the
            // length back to 100.
            if (temp.length() > num) {
                s.delete(selectionStart - 1, selectionEnd);// (光标从第二个开始退格,
                // 退格内容长度为0)
                int tempSelection = selectionEnd;
                et_inputInfo.setText(s);
                et_inputInfo.setSelection(tempSelection);// 设置光标在最后
            }

        }
    };


    /**
     * flag goes straight to setVisibility, so it takes View.VISIBLE, INVISIBLE or GONE; normal
     * layout only.
     */
    public void setTiltle(String text, int flag) {
        tv_title.setText(text);
        tv_title.setVisibility(flag);

    }

    public void setInfo(String text, int flag) {

        tv_info.setText(text);
        tv_info.setVisibility(flag);
    }

    public void setHintInfo(String text) {

        et_inputInfo.setHint(text);
    }

    public void setCancleText(String text) {

        tv_cancle.setText(text);
    }

    public void setConfirmText(String text) {

        tv_ok.setText(text);
    }

    /**
     * 设置主题类型的弹出框标题，特殊类型
     */
    public void setHintTitle(String title) {
        tv_titile_hint.setText(title);
    }

    public void setHintResult(String result) {
        tv_result_hint.setText(result);
    }

    public void setStartHintTitle(String title) {
        tv_start.setText(title);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Sends the trimmed input text to the listener; the tap is ignored when no listener is
            // set.
            case R.id.tv_ok:

                if (listener != null) {
                    listener.confirmListener(et_inputInfo.getText().toString().trim());
                }
                break;
            case R.id.tv_cancle:

                if (listener != null) {
                    listener.cancleListener();
                }
                break;
            // The theme layout has no input box, so the start button reports an empty string
            // through the same confirm callback.
            case R.id.tv_start:
                if (listener != null) {
                    listener.confirmListener("");
                }
                break;
            default:
                break;
        }

    }

    public interface CallBackListener {

        public void confirmListener(String inputString);

        public void cancleListener();

    }

}
