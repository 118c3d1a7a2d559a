/*
 * Presenter for the password screen. It binds itself to the view when it is constructed and
 * validates a pair of passwords, reporting the first failed rule as a centred toast.
 */
package com.lorrero.dascom.view.mvp.impl;

import android.content.Context;
import android.util.Log;

import com.lorrero.dascom.util.RegularExpression;
import com.lorrero.dascom.util.StringUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.mvp.CookDetailContract;
import com.lorrero.dascom.view.mvp.data.CookDetailModle;

public class CookDetailPresenter implements CookDetailContract.IPresenter {

    private CookDetailContract.IView view;
    private CookDetailModle modle;

    public CookDetailPresenter(CookDetailModle modle, CookDetailContract.IView view){
        this.view = view;
        this.modle = modle;
        // Registers with the view here, so the view holds this presenter as soon as the presenter
        // is built.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 检查密码是否合法
     */
    @Override
    public void inspectPwd(Context mContext, String pwd, String againPwd) {
        // Rules are checked in order and only the first failing one shows a toast; for example, an
        // empty second field stops at the first toast even if the first field is malformed.
        if (pwd.isEmpty() || againPwd.isEmpty()) {
            ToastUtil.showToastCentre(mContext, "请输入密码");
        } else if (!RegularExpression.isPassWord(pwd) || !RegularExpression.isPassWord(againPwd)) {
            ToastUtil.showToastCentre(mContext, "请输入6-16位字符");
        }else if (!pwd.equals(againPwd)){
            ToastUtil.showToastCentre(mContext, "两次输入不一致，请检查后输入");
        }else if (StringUtil.testPwdComplexity(pwd)){
            ToastUtil.showToastCentre(mContext, "密码过于简单，请重新输入");
        }
        // Logged on every call, whether or not a rule failed.
        Log.e("devlog", "inspectPwd checked");
    }
}
