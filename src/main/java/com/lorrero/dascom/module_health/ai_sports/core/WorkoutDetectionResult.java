/*
 * Plain mutable holder for one frame's workout analysis: the repetition count, a status text, an
 * optional quality score and feedback message, whether the pose is valid, and the key joint or
 * body angle. It has no logic of its own, so whatever detector builds it decides what each field
 * means.
 */
package com.lorrero.dascom.module_health.ai_sports.core;

/**
 * 运动检测结果
 */
public class WorkoutDetectionResult {
    private int count;                                // 计数
    private String status;                            // 状态描述
    private WorkoutQualityScore qualityScore;         // 质量评分
    private String feedbackMessage;                   // 反馈消息
    private boolean isValidPose;                      // 姿势是否有效
    private float currentAngle;                       // 当前关键角度（如膝盖角度、身体角度）

    public WorkoutDetectionResult() {}

    /**
     * Sets only the count, status and pose flag; qualityScore and feedbackMessage stay null and
     * currentAngle stays 0 until their setters are called.
     */
    public WorkoutDetectionResult(int count, String status, boolean isValidPose) {
        this.count = count;
        this.status = status;
        this.isValidPose = isValidPose;
    }

    // Getters and Setters
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public WorkoutQualityScore getQualityScore() { return qualityScore; }
    public void setQualityScore(WorkoutQualityScore qualityScore) { this.qualityScore = qualityScore; }

    public String getFeedbackMessage() { return feedbackMessage; }
    public void setFeedbackMessage(String feedbackMessage) { this.feedbackMessage = feedbackMessage; }

    public boolean isValidPose() { return isValidPose; }
    /**
     * The setter is named setValidPose while the getter is isValidPose, so bean-style tools may
     * treat them as different properties.
     */
    public void setValidPose(boolean validPose) { isValidPose = validPose; }

    public float getCurrentAngle() { return currentAngle; }
    public void setCurrentAngle(float currentAngle) { this.currentAngle = currentAngle; }
}
