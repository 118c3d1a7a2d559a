/*
 * Wraps one Android CountDownTimer built from values set with chained setters. start() reads the
 * length and interval only when it builds the timer, so set them first. Each start() cancels the
 * running timer, so one instance runs at most one count-down at a time.
 */
package com.lorrero.dascom.lib_base.utils;

import android.os.CountDownTimer;

/**
 * A count-down built step by step: its length, its tick interval and what to do on each tick and
 * at the end; start() runs it, cancel() stops it.
 */
public class CountDownUtil {

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    private long millisInFuture;
    /**
     * Without a call to setCountDownInterval, ticks come every 1000 ms.
     */
    private long countDownInterval = 1000;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    private CountDownTimer timer;

    public static CountDownUtil getCountDownTimer() {
        return new CountDownUtil();
    }

    public CountDownUtil setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownUtil setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownUtil setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public CountDownUtil setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public void start() {
        // Drops the running timer before making a new one, so two never fire together.
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Delegates are read on each tick, so changing one after start() takes effect on
                // the running count.
                if (tickDelegate != null) {
                    tickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            // Null again, so a second cancel() does nothing.
            timer = null;
        }
    }
}
