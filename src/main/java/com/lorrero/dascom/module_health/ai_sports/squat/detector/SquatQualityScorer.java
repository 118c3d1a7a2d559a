/*
 * Scores one squat repetition out of 10 from joint angles captured at the standing position and at
 * the bottom position. The caller records both positions with recordStanding and recordBottom, in
 * either order, and then calls calculateScore; until both are recorded it returns null. Only the
 * bottom torso angle and the bottom knee angle affect the result. Each goes through a banded table
 * to get 0 to 5 points, and the two scores, their sum and a list of feedback tips are packed into
 * a WorkoutQualityScore. startRecording and reset clear every stored value and flag, which starts
 * the next repetition fresh.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.detector;

import com.lorrero.dascom.module_health.ai_sports.core.WorkoutQualityScore;

import java.util.ArrayList;
import java.util.List;

/**
 * 深蹲动作质量评估器
 * 负责计算和评分深蹲动作的质量
 *
 * 评分维度：
 * 1. 髋角（躯干前倾角）- 侧重躯干姿态
 * 2. 膝角 - 侧重腿部角度
 */
public class SquatQualityScorer {

    // ========== 状态数据 ==========
    private float standingKneeAngle;      // 站立时膝角
    /**
     * The standing values are stored and returned by getters, but calculateScore never reads them.
     */
    private float standingHipHeight;      // 站立时髋高度（备用）

    private float bottomKneeAngle;        // 最低点膝角
    private float bottomHipHeight;        // 最低点髋高度（备用）
    /**
     * This value sets both the hip score and which hip feedback tip is chosen.
     */
    private float bottomTorsoAngle;       // 最低点躯干前倾角（关键数据）

    /**
     * These two flags gate calculateScore, and only reset or startRecording clears them.
     */
    private boolean hasRecordedStanding;  // 是否记录了站立状态
    private boolean hasRecordedBottom;    // 是否记录了最低点状态

    /**
     * 构造函数
     */
    public SquatQualityScorer() {
        // Sets the scorer to the same empty state that startRecording produces.
        reset();
    }

    /**
     * 开始记录质量数据（在开始运动时调用）
     */
    public void startRecording() {
        reset();
    }

    /**
     * 记录站立位置数据
     *
     * @param kneeAngle 站立时膝角
     * @param hipHeight 站立时髋高度
     */
    public void recordStanding(float kneeAngle, float hipHeight) {
        // Recording again overwrites the earlier values, so the latest call wins.
        this.standingKneeAngle = kneeAngle;
        this.standingHipHeight = hipHeight;
        this.hasRecordedStanding = true;
    }

    /**
     * 记录最低点位置数据
     *
     * @param kneeAngle  最低点膝角
     * @param hipHeight  最低点髋高度
     * @param torsoAngle 最低点躯干前倾角
     */
    public void recordBottom(float kneeAngle, float hipHeight, float torsoAngle) {
        // The latest bottom sample replaces any earlier one, so the caller decides which frame
        // counts as the lowest point.
        this.bottomKneeAngle = kneeAngle;
        this.bottomHipHeight = hipHeight;
        this.bottomTorsoAngle = torsoAngle;
        this.hasRecordedBottom = true;
    }

    /**
     * 计算质量评分
     *
     * 评分标准（总分10分）：
     * - 髋角（躯干前倾角）: 5分 - 躯干姿态是深蹲的关键指标
     * - 膝角: 5分 - 膝角反映下蹲深度
     *
     * @return WorkoutQualityScore对象，如果数据不完整则返回null
     */
    public WorkoutQualityScore calculateScore() {
        // With only one position recorded, the result is null rather than a partial score.
        if (!hasRecordedStanding || !hasRecordedBottom) {
            return null;
        }

        // ========== 1. 髋角评分（基于躯干前倾角，满分5分）==========
        float hipScore = scoreHipAngle(bottomTorsoAngle);

        // ========== 2. 膝角评分（满分5分）==========
        float kneeScore = scoreKneeAngle(bottomKneeAngle);

        // ========== 计算总分 ==========
        float totalScore = hipScore + kneeScore;
        // Each dimension scores between 0 and 5, so the clamp only guards the sum against changes
        // to the scoring tables.
        totalScore = Math.min(10.0f, Math.max(0.0f, totalScore));

        // ========== 生成反馈建议 ==========
        List<String> feedbackTips = new ArrayList<>();
        // The tips depend on the dimension scores and also on the raw bottom angles held in the
        // fields.
        generateFeedbackTips(feedbackTips, hipScore, kneeScore);

        // ========== 构建结果对象 ==========
        WorkoutQualityScore score = new WorkoutQualityScore();
        score.setTotalScore(totalScore);
        score.addDimensionScore("髋角", hipScore);
        score.addDimensionScore("膝角", kneeScore);
        score.setFeedbackTips(feedbackTips);

        return score;
    }

    /**
     * 重置评分器
     */
    public void reset() {
        hasRecordedStanding = false;
        hasRecordedBottom = false;
        standingKneeAngle = 0;
        standingHipHeight = 0;
        bottomKneeAngle = 0;
        bottomHipHeight = 0;
        bottomTorsoAngle = 0;
    }

    /**
     * 生成反馈建议
     */
    private void generateFeedbackTips(List<String> tips, float hipScore, float kneeScore) {
        // 髋角反馈（基于躯干前倾角）
        if (hipScore >= 5) {
            // A perfect hip score happens only for a torso angle of 45 to 60. Outside that range
            // the first matching branch below applies. For example, 40° scores 3 and gets the
            // "slightly too far forward" tip, and 62° scores 4 and gets the "too upright" tip.
            tips.add("髋角完美！躯干前倾适中");
        } else if (bottomTorsoAngle > 75) {
            tips.add("躯干过于直立，建议增加前倾幅度");
        } else if (bottomTorsoAngle > 60) {
            tips.add("躯干偏直立，下蹲深度不足");
        } else if (bottomTorsoAngle < 30) {
            tips.add("躯干过度前倾，注意保护腰椎");
        } else if (bottomTorsoAngle < 45) {
            tips.add("躯干前倾略多，重心稍前移");
        }

        // 膝角反馈
        if (kneeScore >= 5) {
            // A knee angle above 90 and up to 110 matches no branch here. For example, 95° scores
            // 3 but adds no knee tip, while 85° scores 4 and gets the "knees too far forward" tip.
            tips.add("膝角标准！膝关节压力适中");
        } else if (bottomKneeAngle > 140) {
            tips.add("膝盖弯曲不足，建议蹲得更深");
        } else if (bottomKneeAngle > 110) {
            tips.add("膝盖前移不足，下蹲深度受限");
        } else if (bottomKneeAngle < 60) {
            tips.add("膝盖过度前移，注意保护膝关节");
        } else if (bottomKneeAngle < 90) {
            tips.add("膝盖前移较多，髌股关节压力增大");
        }

        // 如果没有具体反馈，添加鼓励
        if (tips.isEmpty()) {
            tips.add("继续保持标准动作");
        }
    }

    // ========== Getter方法 ==========
    public boolean hasRecordedStanding() {
        return hasRecordedStanding;
    }

    public boolean hasRecordedBottom() {
        return hasRecordedBottom;
    }

    public float getStandingKneeAngle() {
        return standingKneeAngle;
    }

    public float getStandingHipHeight() {
        return standingHipHeight;
    }

    public float getBottomKneeAngle() {
        return bottomKneeAngle;
    }

    public float getBottomHipHeight() {
        return bottomHipHeight;
    }

    public float getBottomTorsoAngle() {
        return bottomTorsoAngle;
    }

    /**
     * 髋角评分（基于躯干前倾角，满分5分）
     *
     * 标准：躯干前倾 45-60° 为最佳姿态
     *
     * 评分细则：
     * - 45°-60°（理想前倾）: 5分
     * - 60°-75°（适度前倾）: 4分
     * - 75°-90°（前倾不足）: 3分
     * - 35°-45°（略前倾）: 3分
     * - 90°-110°（偏直立）: 2分
     * - 25°-35°（前倾过度）: 1分
     * - 110°-130°（过直立）: 1分
     * - 其他: 0分
     */
    private float scoreHipAngle(float torsoAngle) {
        // The bands are tested in this order, and the shared edges go to the better band. For
        // example, 60 gives 5, 60.5 gives 4, 44.9 gives 3, 24 gives 0 and 131 gives 0.
        if (torsoAngle >= 45 && torsoAngle <= 60) {
            return 5.0f;  // 理想前倾
        } else if (torsoAngle > 60 && torsoAngle <= 75) {
            return 4.0f;  // 适度前倾
        } else if (torsoAngle > 75 && torsoAngle <= 90) {
            return 3.0f;  // 前倾不足
        } else if (torsoAngle >= 35 && torsoAngle < 45) {
            return 3.0f;  // 略前倾
        } else if (torsoAngle > 90 && torsoAngle <= 110) {
            return 2.0f;  // 偏直立
        } else if (torsoAngle >= 25 && torsoAngle < 35) {
            return 1.0f;  // 前倾过度
        } else if (torsoAngle > 110 && torsoAngle <= 130) {
            return 1.0f;  // 过直立
        } else {
            return 0.0f;
        }
    }

    /**
     * 膝角评分（满分5分）
     *
     * 评分标准：
     * - 60°-80°为最佳状态
     * - 评分从0到5分（5分制）
     */
    private float scoreKneeAngle(float kneeAngle) {
        // The score falls one point for each 10° band on either side of the 60 to 80 ideal. The
        // scale reaches 120 on the upper side and 20 on the lower side. For example, 85 and 55
        // both give 4, 115 gives 1, and 125 or 15 give 0.
        if (kneeAngle >= 60 && kneeAngle <= 80) {
            return 5.0f;  // 完美膝角，60°-80°
        } else if (kneeAngle > 80 && kneeAngle <= 90) {
            return 4.0f;  // 小前移，80°-90°
        } else if (kneeAngle > 90 && kneeAngle <= 100) {
            return 3.0f;  // 前移不足，90°-100°
        } else if (kneeAngle > 100 && kneeAngle <= 110) {
            return 2.0f;  // 下蹲不足，100°-110°
        } else if (kneeAngle > 110 && kneeAngle <= 120) {
            return 1.0f;  // 下蹲深度不够，110°-120°
        } else if (kneeAngle >= 50 && kneeAngle < 60) {
            return 4.0f;  // 有点前移，50°-60°
        } else if (kneeAngle >= 40 && kneeAngle < 50) {
            return 3.0f;  // 前移较多，40°-50°
        } else if (kneeAngle >= 30 && kneeAngle < 40) {
            return 2.0f;  // 严重前移，30°-40°
        } else if (kneeAngle >= 20 && kneeAngle < 30) {
            return 1.0f;  // 过度前移，20°-30°
        } else {
            return 0.0f;  // 超出范围
        }
    }
}
