/*
 * Extends the login module's code field with a settable hint and a settable button label. setAgain
 * stores the label and shows it on btn_mes at once. The btnResendSet override writes it back to
 * btn_mes after the base class has updated the button, whenever isReget is true.
 */
package com.lorrero.dascom.lib_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.lorrero.dascom.lib_base.R;

/**
 * 获取短信验证码（输入框 + 60秒倒计时按钮）。登录模块的SMSAuthCode是同一个控件，这里沿用它。
 */
public class SMSAuthCode extends com.lorrero.dascom.module_login.view.SMSAuthCode {

    /**
     * 获取验证码 / 倒计时结束的回调，与登录模块的OnGetSms相同
     */
    public interface OnGetSms extends com.lorrero.dascom.module_login.view.SMSAuthCode.OnGetSms {
    }

    /**
     * Stays null until setAgain is called; while it is null, the text set by the base class is
     * left in place.
     */
    private CharSequence again; //倒计时结束后按钮上的文字

    public SMSAuthCode(Context context) {
        super(context);
    }

    public SMSAuthCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 验证码输入框的提示文字
     */
    public void setHintText(CharSequence hint) {
        getEditTextView().setHint(hint);
    }

    /**
     * 获取验证码按钮的文字，倒计时结束后也显示它
     */
    public void setAgain(CharSequence text) {
        again = text;
        ((Button) findViewById(R.id.btn_mes)).setText(text);
    }

    @Override
    protected void btnResendSet(boolean isReget, long millisUntilFinished) {
        // The base class runs first, so the stored label written afterwards replaces whatever the
        // base class set on the button.
        super.btnResendSet(isReget, millisUntilFinished);
        if (isReget && again != null) {
            ((Button) findViewById(R.id.btn_mes)).setText(again);
        }
    }
}
