/*
 * Shows the end-of-set summary overlay: the rep count, plus duration, score and calorie tiles,
 * followed by a rest countdown that hides the overlay and notifies a listener when it reaches
 * zero. setBackgroundImage adapts the header card to a mode string, then show fills in the data
 * and starts the timer. pauseCountdown and resumeCountdown restart the timer from the last ticked
 * second. The timer, remainingSeconds and restDurationSeconds are shared by the countdown methods,
 * and the view stays hidden until show is called.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_health.R;

/**
 * 分组完成页面自定义View
 * 用于在AI运动页面中显示分组完成页面，包含完成数据展示和休息倒计时
 */
public class GroupCompleteView extends FrameLayout {
    
    private View countdownContainer;
    private ImageView ai_bottom_image;
    private ImageView ai_squat_view;
    private ImageView sport_icon;
    private TextView tv_squat_title;
    private TextView tv_squat_num;
    private TextView tvCountdownNumber;
    private TextView tv_squat_unit;
    private TextView tvCountdownTip;
    private View contentContainer;
    private ImageView ivClose;
    
    private View itemDuration;
    private View itemScore;
    private View itemCalories;
    
    private CountDownTimer countDownTimer;
    /**
     * Rest length in seconds. show overwrites it with its own argument, and resumeCountdown falls
     * back to it when no tick has been recorded.
     */
    private int restDurationSeconds = 15;
    /**
     * Last whole second shown by onTick, rounded up. It is zero before the first tick and after a
     * finish, which makes resumeCountdown run the full rest instead.
     */
    private int remainingSeconds = 0;
    
    private OnCloseClickListener closeClickListener;
    private OnCountdownFinishedListener countdownFinishedListener;
    
    public interface OnCloseClickListener {
        void onCloseClick();
    }
    
    public interface OnCountdownFinishedListener {
        void onCountdownFinished();
    }
    
    public GroupCompleteView(@NonNull Context context) {
        super(context);
        init(context);
    }
    
    public GroupCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public GroupCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        // Inflating with attachToRoot true makes this view the parent, so the lookups below search
        // the inflated children. Every id must exist in the layout, or the later calls on these
        // fields throw.
        LayoutInflater.from(context).inflate(R.layout.view_group_complete, this, true);
        
        countdownContainer = findViewById(R.id.countdown_container);
        ai_bottom_image = findViewById(R.id.ai_bottom_image);
        sport_icon = findViewById(R.id.sport_icon);
        ai_squat_view = findViewById(R.id.ai_squat_view);
        tv_squat_title = findViewById(R.id.tv_squat_title);
        tvCountdownNumber = findViewById(R.id.tv_countdown_number);
        tv_squat_unit = findViewById(R.id.tv_squat_unit);
        tvCountdownTip = findViewById(R.id.tv_countdown_tip);
        contentContainer = findViewById(R.id.content_container);
        ivClose = findViewById(R.id.iv_close);
        tv_squat_num = findViewById(R.id.tv_squat_num);
        itemDuration = findViewById(R.id.item_duration);
        itemScore = findViewById(R.id.item_score);
        itemCalories = findViewById(R.id.item_calories);
        
        // Close only forwards to the listener and neither hides the view nor stops the timer, so
        // the listener must call dismiss if the countdown should end.
        ivClose.setOnClickListener(v -> {
            if (closeClickListener != null) {
                closeClickListener.onCloseClick();
            }
        });
        
        setVisibility(GONE);
    }
    
    public void setBackgroundImage(String mode) {
        // Both casts require the images' parent in the layout to be a RelativeLayout. A mode other
        // than "17", "18" or "19", including null, matches no branch and leaves everything as it
        // was. Call this before show, since show replaces restDurationSeconds.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ai_bottom_image.getLayoutParams();
        RelativeLayout.LayoutParams squatParams = (RelativeLayout.LayoutParams) ai_squat_view.getLayoutParams();

        if ("17".equals(mode)) {
            restDurationSeconds = 15;
            sport_icon.setVisibility(VISIBLE);
            tv_squat_title.setText("本组完成训练");
            tv_squat_num.setVisibility(VISIBLE);
            tv_squat_unit.setVisibility(VISIBLE);
            
            // 设置 AI 深蹲背景卡片的 margin（固定尺寸）
            layoutParams.topMargin = Utils.dp2Px(40);
            layoutParams.rightMargin = Utils.dp2Px(33);
            
            // 设置 ai_bottom_image 的图片源
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), 
                R.drawable.ai_home_squat_ornament, null);
            ai_bottom_image.setImageDrawable(drawable);
            
            // 更新 ai_squat_view 的布局，使其相对于 tv_squat_unit 定位
            squatParams.addRule(RelativeLayout.ALIGN_END, R.id.tv_squat_unit);
            ai_squat_view.setLayoutParams(squatParams);
        } else if ("18".equals(mode)) {
            restDurationSeconds = 15;
            sport_icon.setVisibility(GONE);
            tv_squat_title.setText("本组完成训练");
            tv_squat_num.setVisibility(VISIBLE);
            tv_squat_unit.setVisibility(VISIBLE);
            
            // 设置俯卧撑背景的 margin（固定尺寸）
            layoutParams.topMargin = Utils.dp2Px(9);
            layoutParams.rightMargin = Utils.dp2Px(25);
            
            // 设置 ai_bottom_image 的图片源
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), 
                R.drawable.ai_push_up_home_1, null);
            ai_bottom_image.setImageDrawable(drawable);
            
            // 更新 ai_squat_view 的布局，使其相对于 tv_squat_unit 定位
            squatParams.addRule(RelativeLayout.ALIGN_END, R.id.tv_squat_unit);
            ai_squat_view.setLayoutParams(squatParams);
        } else if ("19".equals(mode)) {
            restDurationSeconds = 15;
            sport_icon.setVisibility(GONE);
            tv_squat_title.setText("本组训练成绩");
            // INVISIBLE rather than GONE keeps the space of the count and unit while showing no
            // number. ai_squat_view is then anchored to the title instead.
            tv_squat_num.setVisibility(INVISIBLE);
            tv_squat_unit.setVisibility(INVISIBLE);
            
            // 设置平板支撑背景的 margin（固定尺寸）
            layoutParams.topMargin = Utils.dp2Px(12);
            layoutParams.rightMargin = Utils.dp2Px(25);
            
            // 设置 ai_bottom_image 的图片源
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), 
                R.drawable.ai_plank_home_1, null);
            ai_bottom_image.setImageDrawable(drawable);
            
            // 更新 ai_squat_view 的布局，使其相对于 tv_squat_title 定位
            squatParams.addRule(RelativeLayout.ALIGN_END, R.id.tv_squat_title);
            ai_squat_view.setLayoutParams(squatParams);
        }
    }
    
    /**
     * 显示分组完成页面并开始休息倒计时
     * @param squatCount 完成次数
     * @param durationSeconds 训练时长（秒）
     * @param score 训练得分
     * @param calories 消耗热量
     * @param restDurationSeconds 休息时长（秒）
     */
    public void show(int squatCount, long durationSeconds, int score, float calories, int restDurationSeconds) {
        // Fills the tiles, makes the view visible and starts a fresh rest countdown that replaces
        // any running one. Calories go through String.valueOf(float), so 12f shows as "12.0". The
        // duration tile gets an empty unit because formatDuration already yields hh:mm:ss.
        this.restDurationSeconds = restDurationSeconds;
        tv_squat_num.setText(String.valueOf(squatCount));
        
        setDataItem(itemDuration, R.drawable.ai_icon_shichang, formatDuration(durationSeconds), "", "训练时长");
        setDataItem(itemScore, R.drawable.ai_icon_defen, String.valueOf(score), "分", "训练得分");
        setDataItem(itemCalories, R.drawable.ai_icon_reliang, String.valueOf(calories), "kcal", "热量消耗");
        
        setVisibility(VISIBLE);
        startRestCountdown();
    }
    
    /**
     * 设置数据项内容
     */
    private void setDataItem(View itemView, int iconResId, String value, String unit, String desc) {
        // Each tile uses the same child ids, so the lookups are scoped to itemView. A missing tile
        // or child is skipped rather than failing.
        if (itemView == null) return;
        
        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        TextView tvValue = itemView.findViewById(R.id.tv_value);
        TextView tvUnit = itemView.findViewById(R.id.tv_unit);
        TextView tvDesc = itemView.findViewById(R.id.tv_desc);
        
        if (ivIcon != null) ivIcon.setImageResource(iconResId);
        if (tvValue != null) tvValue.setText(value);
        if (tvUnit != null) tvUnit.setText(unit);
        if (tvDesc != null) tvDesc.setText(desc);
    }
    
    private String formatDuration(long seconds) {
        // 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05". Hours are not
        // capped, so 90000 gives "25:00:00".
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }
    
    /**
     * 开始休息倒计时
     */
    private void startRestCountdown() {
        startRestCountdownFrom(restDurationSeconds);
    }
    
    private void startRestCountdownFrom(int seconds) {
        // Cancelling first means only one timer writes to tvCountdownNumber and fires onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // seconds is widened to long before multiplying, so the millisecond total cannot overflow
        // int.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 记录当前剩余时间，供resume使用
                remainingSeconds = (int) ((millisUntilFinished + 999) / 1000);
                // Adding 999 before dividing rounds up: 14001 ms left shows "15s" and 14000 ms
                // shows "14s". Any positive remainder shows at least "1s".
                tvCountdownNumber.setText(remainingSeconds + "s");
            }
            
            @Override
            public void onFinish() {
                remainingSeconds = 0;
                tvCountdownNumber.setText("0s");
                // dismiss cancels and drops this timer and hides the view before the listener
                // runs, so the listener can show the next screen or start a new countdown.
                dismiss();
                if (countdownFinishedListener != null) {
                    countdownFinishedListener.onCountdownFinished();
                }
            }
        };
        countDownTimer.start();
    }
    
    /**
     * 停止休息倒计时
     */
    public void stopCountdown() {
        // Leaves remainingSeconds and visibility untouched. With no timer running, it does
        // nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    
    /**
     * 暂停休息倒计时（保留剩余时间）
     */
    public void pauseCountdown() {
        // Only onTick and onFinish ever change remainingSeconds, so the value from the last tick
        // survives this cancel.
        if (countDownTimer != null) {
            // 取消计时器，但保留onTick中记录的剩余时间
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 恢复休息倒计时（使用之前记录的剩余时间）
     */
    public void resumeCountdown() {
        // If paused while showing "9s", this restarts a 9-second timer. If nothing has ticked yet
        // or the last run finished, the full restDurationSeconds is used instead.
        int timeToResume = remainingSeconds > 0 ? remainingSeconds : restDurationSeconds;
        startRestCountdownFrom(timeToResume);
    }
    
    /**
     * 隐藏视图
     */
    public void dismiss() {
        // Stopping before hiding means no later tick or onFinish reaches the hidden view.
        stopCountdown();
        setVisibility(GONE);
    }
    
    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.closeClickListener = listener;
    }
    
    public void setOnCountdownFinishedListener(OnCountdownFinishedListener listener) {
        this.countdownFinishedListener = listener;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the timer when the view leaves the window, so its callbacks stop touching these
        // views and the listener.
        stopCountdown();
    }
}
