package com.lorrero.dascom.module_health.ai_sports.push_up.detector;

import com.lorrero.dascom.module_health.ai_sports.core.WorkoutQualityScore;

import java.util.ArrayList;
import java.util.List;

/**
 * 俯卧撑质量评分（总分10分）
 * - 身体直线度: 5分, by how far the shoulder-hip-knee angle is from a straight 180 degrees
 * - 手肘角度: 5分, by how far the elbows bent at the bottom of the rep; 0 means the rep was not
 *   deep enough
 */
public class PushUpQualityScorer {

    public PushUpQualityScorer() {}

    /** 身体直线分 (0 to 5) from the body-line angle. */
    public float calculateBodyLineScore(float bodyLineAngle) {
        float deviation = Math.abs(180f - bodyLineAngle);
        if (deviation <= 10) return 5f;
        if (deviation <= 20) return 4f;
        if (deviation <= 30) return 3f;
        if (deviation <= 45) return 2f;
        if (deviation <= 60) return 1f;
        return 0f;
    }

    /** 手肘角度分 (0 to 5) from the elbow angle at the bottom. */
    private float calculateElbowAngleScore(float bottomElbowAngle) {
        if (bottomElbowAngle <= 0) return 0f;
        if (bottomElbowAngle <= 90) return 5f;
        if (bottomElbowAngle <= 110) return 4f;
        if (bottomElbowAngle <= 130) return 3f;
        if (bottomElbowAngle <= 150) return 1f;
        return 0f;
    }

    /**
     * The score of a finished rep from the body-line score kept over the rep and the elbow angle
     * at its bottom. The chest positions (ready and lowest) tell whether the chest went down at
     * all: without a drop the elbows were not bent by a push-up, and the elbow score is 0.
     */
    public WorkoutQualityScore calculateScoreWithBodyLineScore(float bodyLineScore, float bottomElbowAngle,
                                                               float readyChestX, float minChestX) {
        float elbowScore = readyChestX > minChestX ? calculateElbowAngleScore(bottomElbowAngle) : 0f;
        List<String> tips = new ArrayList<>();
        if (bodyLineScore < 3f) tips.add("保持身体成一条直线");
        if (elbowScore < 3f) tips.add("下压时手肘弯曲到90度左右");
        WorkoutQualityScore score = new WorkoutQualityScore();
        score.setBodyLineScore(bodyLineScore);
        score.setElbowAngleScore(elbowScore);
        score.setTotalScore(Math.min(10f, Math.max(0f, bodyLineScore + elbowScore)));
        score.addDimensionScore("身体直线度", bodyLineScore);
        score.addDimensionScore("手肘角度", elbowScore);
        score.setFeedbackTips(tips);
        return score;
    }
}
