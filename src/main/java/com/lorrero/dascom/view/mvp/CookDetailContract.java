/*
 * Pairs the view and presenter roles of a password-entry screen: the presenter checks two entered
 * passwords and the view shows an error toast.
 */
package com.lorrero.dascom.view.mvp;

import android.content.Context;

import com.lorrero.dascom.view.mvp.iface.IBasePresenter;
import com.lorrero.dascom.view.mvp.iface.IBaseView;

public interface CookDetailContract {

    interface IView extends IBaseView<IPresenter> {
        void showPwdErrorToast();
    }

    interface IPresenter extends IBasePresenter {
        void inspectPwd(Context mContext, String pwd, String againPwd);
    }
}
