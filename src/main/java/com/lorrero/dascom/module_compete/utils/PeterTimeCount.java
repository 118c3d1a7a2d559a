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
     * The tag is prefixed to every displayed time.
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
        // Keeps the view unclickable while counting; onFinish does not restore it.
        textView.setClickable(false);
        //格式变为 00:00
        DecimalFormat df = new DecimalFormat("##.##");
        // Dividing by 60 makes t % 60000 / 1000 the minutes; e.g. 3,725,000 ms gives t 62,083, a
        // 1, b 2, c 5, shown 01:02:05.
        long t = millisUntilFinished / 60L;
        int a=(int) Math.floor(t / 60000L);
        int b=Integer.parseInt(df.format(t % 60000L / 1000L));
        int c=Integer.parseInt(df.format(millisUntilFinished % 60000L / 1000L));
        // Under one hour only mm:ss is shown, otherwise hh:mm:ss.
        if(a<=0) {
            textView.setText(tag + (b < 10 ? ("0" + b) : b) + ":"
                    + (c < 10 ? ("0" + c) : c));
        }else {
            textView.setText(tag + (a < 10 ? ("0" + a) : a) + ":"
                    + (b < 10 ? ("0" + b) : b) + ":"
                    + (c < 10 ? ("0" + c) : c));
        }
    }
}
