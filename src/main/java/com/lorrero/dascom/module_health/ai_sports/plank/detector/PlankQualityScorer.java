package com.lorrero.dascom.module_health.ai_sports.plank.detector;

import com.lorrero.dascom.module_health.ai_sports.core.WorkoutQualityScore;

import java.util.ArrayList;
import java.util.List;

/**
 * 平板支撑质量评分器
 * 
 * 满分10分，由3个部分组成：
 * 1. 身体直线度 (5分)：保持身体呈一条直线
 * 2. 腰部稳定性 (3分)：腰部不塌陷也不拱起
 * 3. 手臂角度 (2分)：肘部接近90度
 */
public class PlankQualityScorer {
    
    // 记录的动作状态
    private float bodyLineAngle;     // 身体直线度角度
    private float waistDeviation;    // 腰部偏离度
    private float armAngle;          // 手臂角度
    private boolean hasRecordedData; // 是否有记录的数据
    
    public PlankQualityScorer() {
        reset();
    }
    
    /**
     * 开始训练，重置状态
     */
    public void startRecording() {
        reset();
    }
    
    /**
     * 记录平板支撑状态
     * 
     * @param bodyLineAngle  身体直线角度 (180°最佳)
     * @param waistDeviation 腰部偏离度 (越小越好)
     * @param armAngle       手臂角度 (90°最佳)
     */
    public void recordPlankState(float bodyLineAngle, float waistDeviation, float armAngle) {
        // Each call overwrites the previous state, so only the most recent frame is scored, not an
        // average over the session.
        this.bodyLineAngle = bodyLineAngle;
        this.waistDeviation = waistDeviation;
        this.armAngle = armAngle;
        this.hasRecordedData = true;
    }
    
    /**
     * 计算评分
     * 
     * @return WorkoutQualityScore，如果没有记录数据则返回null
     */
    public WorkoutQualityScore calculateScore() {
        // Returns null until recordPlankState has been called since the last reset. Callers must
        // handle null.
        if (!hasRecordedData) {
            return null;
        }
        
        // 计算各项得分
        float bodyLineScore = scoreBodyLineAngle(bodyLineAngle);
        float waistScore = scoreWaistStability(waistDeviation);
        float armScore = scoreArmAngle(armAngle);
        
        // 总分 (满分10分)
        float totalScore = bodyLineScore + waistScore + armScore;
        // The three parts top out at 5+3+2 = 10, so the total stays within 0 to 10.
        totalScore = Math.min(10.0f, Math.max(0.0f, totalScore));
        
        // 生成反馈文本
        List<String> feedbackTips = new ArrayList<>();
        generateFeedbackTips(feedbackTips, bodyLineScore, waistScore, armScore);
        
        // 构建结果
        WorkoutQualityScore result = new WorkoutQualityScore();
        result.setTotalScore(totalScore);
        result.addDimensionScore("身体直线度", bodyLineScore);
        result.addDimensionScore("腰部稳定性", waistScore);
        result.addDimensionScore("手臂角度", armScore);
        result.setFeedbackTips(feedbackTips);
        
        return result;
    }
    
    /**
     * 重置评分器
     */
    public void reset() {
        hasRecordedData = false;
        bodyLineAngle = 0;
        waistDeviation = 0;
        armAngle = 0;
    }
    
    /**
     * 计算身体直线度评分 (满分5分)
     * 身体接近180度为最佳
     * 
     * @param angle 身体直线角度
     * @return 0-5分
     */
    private float scoreBodyLineAngle(float angle) {
        // 标准: 理想角度为180度 (完全直线)
        float optimalAngle = 180.0f;
        
        // 计算与最佳角度的偏差
        float deviation = Math.abs(angle - optimalAngle);
        
        // 评分规则:
        // 0-5度偏差: 满分5分
        // 5-10度偏差: 4分
        // 10-15度偏差: 3分
        // 15-20度偏差: 2分
        // 20-25度偏差: 1分
        // >25度偏差: 0分
        
        if (deviation <= 5) {
            return 5.0f;
        } else if (deviation <= 10) {
            return 4.0f;
        } else if (deviation <= 15) {
            return 3.0f;
        } else if (deviation <= 20) {
            return 2.0f;
        } else if (deviation <= 25) {
            return 1.0f;
        } else {
            return 0.0f;
        }
    }
    
    /**
     * 计算腰部稳定性评分 (满分3分)
     * 腰部偏离度越小越好
     * 
     * @param deviation 腰部偏离度
     * @return 0-3分
     */
    private float scoreWaistStability(float deviation) {
        // 评分规则:
        // 0-3度偏离: 满分3分
        // 3-5度偏离: 2分
        // 5-8度偏离: 1分
        // >8度偏离: 0分
        
        if (deviation <= 3) {
            return 3.0f;
        } else if (deviation <= 5) {
            return 2.0f;
        } else if (deviation <= 8) {
            return 1.0f;
        } else {
            return 0.0f;
        }
    }
    
    /**
     * 计算手臂角度评分 (满分2分)
     * 肘部接近90度为最佳
     * 
     * @param angle 手臂角度
     * @return 0-2分
     */
    private float scoreArmAngle(float angle) {
        // 标准: 理想角度为90度
        float optimalAngle = 90.0f;
        
        // 计算与最佳角度的偏差
        float deviation = Math.abs(angle - optimalAngle);
        
        // 评分规则:
        // 0-5度偏差: 满分2分
        // 5-10度偏差: 1分
        // >10度偏差: 0分
        
        if (deviation <= 5) {
            return 2.0f;
        } else if (deviation <= 10) {
            return 1.0f;
        } else {
            return 0.0f;
        }
    }
    
    /**
     * 生成反馈文本
     */
    private void generateFeedbackTips(List<String> tips, float bodyLineScore, 
                                      float waistScore, float armScore) {
        // 身体直线度反馈
        if (bodyLineScore >= 5) {
            // Exactly one tip is added per dimension, so the list always holds three tips in the
            // order body, waist, arm.
            tips.add("身体直线度完美！保持身体呈一条直线");
        } else if (Math.abs(bodyLineAngle - 180) > 15) {
            tips.add("身体弯曲过多，注意保持身体呈一条直线");
        } else {
            tips.add("身体直线度略有偏差，继续保持");
        }
        
        // 腰部稳定性反馈
        if (waistScore >= 3) {
            tips.add("腰部稳定性极佳！核心力量很好");
        } else if (waistDeviation > 5) {
            tips.add("腰部塌陷或拱起过多，注意收紧核心");
        } else {
            tips.add("腰部稳定性良好，继续保持");
        }
        
        // 手臂角度反馈
        if (armScore >= 2) {
            tips.add("手臂角度标准！");
        } else if (Math.abs(armAngle - 90) > 10) {
            tips.add("手臂角度偏差较大，注意保持90度");
        } else {
            tips.add("手臂角度略有偏差");
        }
        
        // 总体反馈
        if (tips.isEmpty()) {
            tips.add("继续保持标准动作");
        }
    }
}
