/*
 * Holds the context given to its constructor and reacts to a single action, the password-reset
 * success constant. For that action it shows the newpassnotify string as a SimpleHUD success
 * message; every other action is ignored.
 */
package com.lorrero.dascom.module_login.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_login.R;

/**
 * 通用广播接收器
 */
public class CommonBroadCast extends BroadcastReceiver{

    private Context mContext;
    /**
     * 忘记密码重设成功
     */
    public static final String FORGET_PASSWORD_SUCCESED = "com.lorrero.dascom.FrogetPassword";

    public CommonBroadCast(Context context) {
        mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(FORGET_PASSWORD_SUCCESED.equals(action)){
            // Uses the constructor's context rather than the one onReceive supplies, so the
            // message appears on whichever context created the receiver.
            SimpleHUD.showSuccessMessage(mContext,mContext.getResources().getString(R.string.newpassnotify));
        }
    }
}
