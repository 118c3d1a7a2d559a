package com.lorrero.dascom.lib_base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 获取短信验证码（输入框 + 60秒倒计时按钮）。登录模块的SMSAuthCode是同一个控件，这里沿用它。
 */
public class SMSAuthCode extends com.lorrero.dascom.module_login.view.SMSAuthCode {

    public SMSAuthCode(Context context) {
        super(context);
    }

    public SMSAuthCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
