/*
 * Adds nothing to android.os.CountDownTimer; the constructor passes both millisecond values on
 * unchanged.
 */
package com.lorrero.dascom.upload.ble.utils;

/**
 * 倒计时（旧版上传页用名）：即系统的 CountDownTimer，子类实现 onTick 和 onFinish
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
