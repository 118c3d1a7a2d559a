/*
 * Displays a rest timer that counts whole seconds down to zero, then hides itself and notifies a
 * finish listener. The skip button notifies a skip listener and stops the timer without any finish
 * callback. start can be called again at any time and replaces the running timer. The view is
 * visible only while a countdown runs.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.module_health.R;

/**
 * 分组休息倒计时视图
 * 用于在AI运动页面中显示分组休息倒计时
 */
public class RestCountdownView extends FrameLayout {
    
    private TextView countdownTextView;
    private TextView labelTextView;
    private Button skipButton;
    private CountDownTimer countDownTimer;
    
    private OnCountdownFinishListener finishListener;
    private OnSkipClickListener skipClickListener;
    
    public interface OnCountdownFinishListener {
        void onCountdownFinish();
    }
    
    public interface OnSkipClickListener {
        void onSkipClick();
    }
    
    public RestCountdownView(@NonNull Context context) {
        super(context);
        init(context);
    }
    
    public RestCountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public RestCountdownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_rest_countdown, this, true);
        
        countdownTextView = findViewById(R.id.countdown_text);
        labelTextView = findViewById(R.id.label_text);
        skipButton = findViewById(R.id.skip_button);
        
        // The skip listener runs first, while the view is still visible. stop then cancels the
        // timer and hides the view, so after a skip neither onFinish nor the finish listener is
        // called.
        skipButton.setOnClickListener(v -> {
            if (skipClickListener != null) {
                skipClickListener.onSkipClick();
            }
            stop();
        });
        
        setVisibility(GONE);
    }
    
    /**
     * 开始倒计时
     * @param durationSeconds 倒计时时长（秒）
     */
    public void start(int durationSeconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        
        labelTextView.setText("休息时间");
        setVisibility(VISIBLE);
        
        // Each tick rounds up, so 3000 ms shows "3" and 2001 ms also shows "3". The text reads "0"
        // only from onFinish.
        countDownTimer = new CountDownTimer(durationSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) ((millisUntilFinished + 999) / 1000);
                countdownTextView.setText(String.valueOf(seconds));
            }
            
            @Override
            public void onFinish() {
                // The view hides itself before notifying, so the listener may call start again to
                // begin the next rest.
                countdownTextView.setText("0");
                setVisibility(GONE);
                if (finishListener != null) {
                    finishListener.onCountdownFinish();
                }
            }
        };
        
        countDownTimer.start();
    }
    
    /**
     * 停止倒计时
     */
    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        setVisibility(GONE);
    }
    
    /**
     * 设置倒计时结束监听器
     */
    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        this.finishListener = listener;
    }
    
    /**
     * 设置跳过按钮监听器
     */
    public void setOnSkipClickListener(OnSkipClickListener listener) {
        this.skipClickListener = listener;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels without changing visibility, so no tick or finish callback runs after the view
        // is detached.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
