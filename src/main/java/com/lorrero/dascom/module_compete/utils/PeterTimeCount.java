/*
 * Counts down and writes the remaining time into a TextView after a tag prefix. It shows mm:ss
 * below one hour and hh:mm:ss from one hour up. Each tick also makes the view unclickable.
 * onFinish does nothing, so the view stays unclickable and keeps the text from the last tick.
 */
package com.lorrero.dascom.module_compete.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
* 倒计时
* */
public class PeterTimeCount extends CountDownTimer {

    private TextView textView;
    private long millisUntilFinished;
    private String tag;

    /**
     * countDownInterval is the tick period in milliseconds, and with it how often the text is
     * rewritten.
     */
    public PeterTimeCount(long millisInFuture, long countDownInterval, TextView textView, String tag){
        super(millisInFuture,countDownInterval);
        this.textView = textView;
        this.tag=tag;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        textView.setClickable(false);
        //格式变为 00:00
        DecimalFormat df = new DecimalFormat("##.##");
        // Dividing by 60 makes t % 60000 / 1000 the minutes; e.g. 3,725,000 ms gives t 62,083,
        // hours 1, minutes 2, seconds 5, shown 01:02:05.
        long t = millisUntilFinished / 60L;
        // t / 60000 equals millis / 3,600,000, so this gives whole hours.
        int hours=(int) Math.floor(t / 60000L);
        int minutes=Integer.parseInt(df.format(t % 60000L / 1000L));
        // Seconds come from the raw millis, e.g. 65,000 ms gives 5.
        int seconds=Integer.parseInt(df.format(millisUntilFinished % 60000L / 1000L));
        // Below one hour the hours field is dropped, e.g. 65,000 ms shows tag plus 01:05.
        if(hours<=0) {
            textView.setText(tag + (minutes < 10 ? ("0" + minutes) : minutes) + ":"
                    + (seconds < 10 ? ("0" + seconds) : seconds));
        }else {
            textView.setText(tag + (hours < 10 ? ("0" + hours) : hours) + ":"
                    + (minutes < 10 ? ("0" + minutes) : minutes) + ":"
                    + (seconds < 10 ? ("0" + seconds) : seconds));
        }
    }
}
