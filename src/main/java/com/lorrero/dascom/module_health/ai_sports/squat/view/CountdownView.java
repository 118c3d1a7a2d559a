/*
 * Plays a number countdown followed by a start prompt, then tells a listener it has finished.
 * `start` shows the view and runs a CountDownTimer with one-second ticks, each of which displays
 * the counter with a pop-in scale and then decrements it. `onFinish` shows the start text and
 * posts `finishStep`, which hides the view and calls the listener one second later. `start`,
 * `stop` and `onDetachedFromWindow` all cancel the timer and `finishStep`, so a restart or
 * teardown leaves no stray tick or late callback. Ticks and the posted step update views, so
 * `start` should run on the UI thread.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

/**
 * 深蹲倒计时视图
 * 显示3-2-1倒计时动画
 */
public class CountdownView extends FrameLayout {
    
    private TextView countdownTextView;
    private CountDownTimer countDownTimer;
    private OnCountdownFinishListener finishListener;
    // The hide-and-notify step posted once the numbers are done; removed on stop, restart and detach.
    private Runnable finishStep;
    
    public interface OnCountdownFinishListener {
        void onCountdownFinish();
    }
    
    public CountdownView(Context context) {
        super(context);
        init(context);
    }
    
    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_countdown, this, true);
        countdownTextView = (TextView) findViewById(R.id.countdown_text);
        
        // 默认隐藏
        setVisibility(GONE);
    }
    
    /**
     * 开始倒计时
     */
    public void start() {
        start(3);
    }
    
    /**
     * 开始倒计时
     * @param startNumber 起始数字（默认3）
     */
    public void start(int startNumber) {
        // 停止之前的倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Removes a step posted by an earlier run so it cannot hide this new countdown or fire the
        // listener early.
        removeCallbacks(finishStep);
        
        setVisibility(VISIBLE);
        
        // The 1000L makes the product a long; the total time is `startNumber` seconds, e.g. 3
        // gives 3000 ms.
        countDownTimer = new CountDownTimer(startNumber * 1000L, 1000L) {
            // The counter belongs to this timer instance, so every restart begins again from
            // `startNumber`.
            private int currentNumber = startNumber;
            
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTextView.setText(String.valueOf(currentNumber));
                animateNumber();
                // The counter is decremented after it is displayed, so the ticks show 3, then 2,
                // then 1 for the default start.
                currentNumber--;
            }
            
            @Override
            public void onFinish() {
                // 显示"开始！"
                countdownTextView.setText("开始！");
                animateStart();
                
                // 延迟后隐藏并回调
                postDelayed(finishStep = () -> {
                    setVisibility(GONE);
                    if (finishListener != null) {
                        finishListener.onCountdownFinish();
                    }
                }, 1000);
            }
        };
        
        countDownTimer.start();
    }
    
    /**
     * 数字动画
     */
    private void animateNumber() {
        // 缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(500);
        
        // 透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(500);
        
        // Starting a new animation on the text replaces the 1.2x fill-after scale left by
        // `animateStart`.
        countdownTextView.startAnimation(scaleAnimation);
    }
    
    /**
     * 开始动画（最后的"开始！"）
     */
    private void animateStart() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(300);
        // Fill-after holds the text at 1.2x once the 300 ms end, until another animation replaces
        // it.
        scaleAnimation.setFillAfter(true);
        
        countdownTextView.startAnimation(scaleAnimation);
    }
    
    /**
     * 停止倒计时
     */
    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes repeated `stop` calls harmless.
            countDownTimer = null;
        }
        removeCallbacks(finishStep);
        setVisibility(GONE);
    }
    
    /**
     * 设置倒计时完成监听器
     */
    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        this.finishListener = listener;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 清理倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Detaching cancels pending work but neither changes visibility nor calls the listener.
        removeCallbacks(finishStep);
    }
}
