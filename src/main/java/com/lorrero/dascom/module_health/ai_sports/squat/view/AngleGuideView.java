/*
 * Guides the user to tilt the phone by showing the live pitch reading and a coloured hint. The
 * caller measures the angle, decides whether it is correct and passes both to `updateAngle`. The
 * target and tolerance constants, also exposed through static getters, only shape the hint wording
 * when the caller reports the angle as not correct. `show` resets the display to 0° until real
 * readings arrive, and `hide` takes the view out of the layout.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

/**
 * 角度引导视图
 * 显示手机角度状态，引导用户将手机倾斜到75度角
 */
public class AngleGuideView extends FrameLayout {
    
    private TextView angleTextView;
    private TextView statusTextView;
    private TextView instructionTextView;
    private ImageView guideImageView;
    
    // 目标角度：75度
    private static final float TARGET_ANGLE = 75.0f;
    // 角度容差：±5度
    private static final float ANGLE_TOLERANCE = 5.0f;
    
    public AngleGuideView(Context context) {
        super(context);
        init(context);
    }
    
    public AngleGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public AngleGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_angle_guide, this, true);
        
        guideImageView = findViewById(R.id.guide_image);
        angleTextView = findViewById(R.id.angle_text);
        instructionTextView = findViewById(R.id.instruction_text);
        statusTextView = findViewById(R.id.status_text);
        
        // 设置指令文本
        instructionTextView.setText("请将手机倾斜至75度角");
        
        // 默认隐藏
        setVisibility(GONE);
    }
    
    /**
     * 显示角度引导
     */
    public void show() {
        setVisibility(VISIBLE);
        // Starting at 0 gives a deviation of 75, so the first hint is always the tilt-back
        // message.
        updateAngle(0, false);
    }
    
    /**
     * 更新角度显示
     * @param currentAngle 当前俯仰角度
     * @param isAngleCorrect 角度是否正确
     */
    public void updateAngle(float currentAngle, boolean isAngleCorrect) {
        // 更新当前角度文本
        angleTextView.setText(String.format("当前角度: %.1f°", currentAngle));
        
        // The caller's flag overrides the numbers: when it is true the green text is shown even if
        // the angle is far from 75.
        if (isAngleCorrect) {
            // 角度正确
            statusTextView.setText("角度正确，保持稳定");
            statusTextView.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        } else {
            float deviationMinus = Math.abs(currentAngle - TARGET_ANGLE);
            // The test is strict: 80 gives a deviation of 5 and shows "close", 62 gives 13 below
            // the target and shows tilt back, and 90 gives 15 above it and shows tilt forward.
            if (deviationMinus > ANGLE_TOLERANCE) {
                if (currentAngle < TARGET_ANGLE) {
                    // 角度太小 
                    statusTextView.setText("请将手机向后倾斜");
                } else {
                    // 角度太大 
                    statusTextView.setText("请将手机向前倾斜");
                }
            } else {
                // 即将达到目标
                statusTextView.setText("角度接近，继续调整");
            }
            // Every not-correct hint uses the same orange colour.
            statusTextView.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
        }
    }
    
    /**
     * 隐藏角度引导
     */
    public void hide() {
        setVisibility(GONE);
    }
    
    /**
     * 获取目标角度
     */
    public static float getTargetAngle() {
        // Static, so callers can test the angle against the same values that the hints use.
        return TARGET_ANGLE;
    }
    
    /**
     * 获取角度容差
     */
    public static float getAngleTolerance() {
        return ANGLE_TOLERANCE;
    }
}
