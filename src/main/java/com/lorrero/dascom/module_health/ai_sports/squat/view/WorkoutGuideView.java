/*
 * Guides the user into a starting pose by showing a 0–100 match bar, a percentage, and an
 * instruction that changes across three match tiers. After show, callers pass a match ratio
 * between 0 and 1 to updateMatchPercentage. The static helpers expose the 0.8 pass threshold, so
 * callers can decide whether the pose matches without an instance.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.module_health.R;

/**
 * 运动指导视图 - 用于在开始检测前指导用户摆出标准姿势
 */
public class WorkoutGuideView extends FrameLayout {
    
    private ImageView silhouetteImageView;
    private ProgressBar matchProgressBar;
    private TextView matchPercentageTextView;
    private TextView instructionTextView;
    
    // 匹配度阈值
    private static final float MATCH_THRESHOLD = 0.8f;
    
    public WorkoutGuideView(@NonNull Context context) {
        super(context);
        init(context);
    }
    
    public WorkoutGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public WorkoutGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_workout_guide, this, true);
        
        silhouetteImageView = findViewById(R.id.silhouette_image);
        matchProgressBar = findViewById(R.id.match_progress);
        matchPercentageTextView = findViewById(R.id.match_percentage_text);
        instructionTextView = findViewById(R.id.instruction_text);
        
        // 默认指导语：请摆好起始姿势：双臂向前伸展，身体保持直立
        instructionTextView.setText("请摆好起始姿势：双臂向前伸展，身体保持直立");
        
        // 设置进度条最大值
        matchProgressBar.setMax(100);
        
        setVisibility(GONE);
    }
    
    /**
     * 显示运动指导视图
     */
    public void show() {
        setVisibility(VISIBLE);
        // 初始匹配度为0%
        updateMatchPercentage(0f);
    }
    
    /**
     * 更新匹配度
     * @param matchRatio 匹配度比例 (0-1)
     */
    public void updateMatchPercentage(float matchRatio) {
        // Truncates rather than rounds, so 0.856 gives 85 and 0.799 gives 79. The ratio is not
        // clamped here before it reaches the bar and text.
        int percentage = (int) (matchRatio * 100);
        
        // 更新进度条
        matchProgressBar.setProgress(percentage);
        
        // 更新百分比文字
        matchPercentageTextView.setText(String.format("%d%%", percentage));
        
        // 根据匹配度更新指导语
        if (matchRatio >= MATCH_THRESHOLD) {
            // Tiers test the raw ratio, not the truncated percentage, so the colour always agrees
            // with isPoseMatched.
            matchPercentageTextView.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
            instructionTextView.setText("姿势正确，保持稳定");
        } else if (matchRatio >= 0.6f) {
            matchPercentageTextView.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
            instructionTextView.setText("姿势接近，继续调整");
        } else {
            matchPercentageTextView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            // Below 0.6 the default instruction from init is restored, replacing any custom text
            // set by an earlier call.
            instructionTextView.setText("请摆好起始姿势：双臂向前伸展，身体保持直立");
        }
    }
    
    /**
     * 更新匹配度（带指导语）
     * @param matchRatio 匹配度比例 (0-1)
     * @param instruction 指导语
     */
    public void updateMatchPercentage(float matchRatio, String instruction) {
        // The tier text is set first, so a non-empty instruction replaces it. A null or empty
        // instruction keeps the tier text.
        updateMatchPercentage(matchRatio);
        
        if (instruction != null && !instruction.isEmpty()) {
            instructionTextView.setText(instruction);
        }
    }
    
    /**
     * 隐藏运动指导视图
     */
    public void hide() {
        setVisibility(GONE);
    }
    
    /**
     * 获取匹配阈值
     */
    public static float getMatchThreshold() {
        return MATCH_THRESHOLD;
    }
    
    /**
     * 判断是否达到匹配阈值
     */
    public static boolean isPoseMatched(float matchRatio) {
        // Uses the same comparison as the green tier, so callers get the same verdict the view
        // shows.
        return matchRatio >= MATCH_THRESHOLD;
    }
}
