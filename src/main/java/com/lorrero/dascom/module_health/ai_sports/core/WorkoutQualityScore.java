package com.lorrero.dascom.module_health.ai_sports.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 动作质量评分
 * The score of one rep, out of 10: the total, the score of each dimension the scorer judged (by
 * name, in the order added), the tips for the user, and the body-line and elbow-angle scores the
 * push-up detector keeps apart.
 */
public class WorkoutQualityScore {
    private float totalScore;
    private final Map<String, Float> dimensionScores = new LinkedHashMap<>();
    private List<String> feedbackTips = new ArrayList<>();
    private float bodyLineScore;
    private float elbowAngleScore;

    public WorkoutQualityScore() {}

    public float getTotalScore() { return totalScore; }
    public void setTotalScore(float totalScore) { this.totalScore = totalScore; }

    public void addDimensionScore(String name, float score) { dimensionScores.put(name, score); }

    public void setFeedbackTips(List<String> feedbackTips) { this.feedbackTips = feedbackTips; }

    public float getBodyLineScore() { return bodyLineScore; }
    public void setBodyLineScore(float bodyLineScore) { this.bodyLineScore = bodyLineScore; }

    public float getElbowAngleScore() { return elbowAngleScore; }
    public void setElbowAngleScore(float elbowAngleScore) { this.elbowAngleScore = elbowAngleScore; }

    /** 评级: 优秀 from 9, 良好 from 7, 合格 from 5, else 需改进. */
    public String getGrade() {
        if (totalScore >= 9f) return "优秀";
        if (totalScore >= 7f) return "良好";
        if (totalScore >= 5f) return "合格";
        return "需改进";
    }
}
