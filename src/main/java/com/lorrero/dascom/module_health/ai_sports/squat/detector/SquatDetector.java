/*
 * Counts squats from ML Kit poses with a state machine. Each processBodyPose call first checks
 * that enough shoulder, hip, knee and ankle landmarks pass the confidence check. It then updates
 * the cached heights and angles and moves through IDLE, STANDING, DESCENDING, BOTTOM and ASCENDING
 * using the knee angle of the side chosen by setFacingRight. A repetition counts only on the
 * return to standing, when the torso and knee angles recorded at the bottom are in range and the
 * debounce window has passed. SquatQualityScorer collects the standing and bottom values and
 * produces the score kept as latestScore.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.detector;

import android.graphics.PointF;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutDetectionResult;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutDetectorInterface;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutQualityScore;
import com.lorrero.dascom.module_health.ai_sports.utils.AngleCalculator;
import com.lorrero.dascom.module_health.ai_sports.utils.PoseUtils;

public class SquatDetector implements WorkoutDetectorInterface {

    /**
     * Each cached height and angle is overwritten only when its landmarks pass the confidence
     * check, so a frame with a missing joint keeps the value from an earlier frame.
     */
    private float hipHeight;
    private float kneeHeight;
    private float leftKneeAngle;
    private float rightKneeAngle;
    private float torsoAngle;
    /**
     * Picks which knee drives the state machine: the right knee when true, the left when false.
     */
    private boolean isFacingRight = true;
    public enum SquatState {
        IDLE,
        STANDING,
        DESCENDING,
        BOTTOM,
        ASCENDING
    }

    // --- 角度阈值配置 ---
    // 定义：站立是指身体垂直，膝关节伸直时的角度范围
    private static final float KNEE_ANGLE_STANDING = 150.0f;
    // 定义：蹲位是指下蹲，膝关节弯曲时的角度范围
    private static final float KNEE_ANGLE_SQUAT_DEEP = 120.0f;
    // --- 深蹲幅度可控 ---
    // 设置有效深蹲角度范围 (最小角度越小蹲得越深)
    private static final float KNEE_ANGLE_SQUAT_MIN = 40.0f;  // 太深的阈值
    // 计数时底部膝关节角度的有效范围
    private static final float KNEE_ANGLE_MIN_VALID = 20.0f;
    /**
     * A bottom knee angle outside 20 to 120 degrees blocks a count. Because BOTTOM keeps recording
     * smaller angles, a squat that dips below KNEE_ANGLE_SQUAT_MIN can still reach this check and
     * be rejected by the lower limit.
     */
    private static final float KNEE_ANGLE_MAX_VALID = 120.0f;
    // --- 背部姿态控制 ---
    // 设置背部最大有效角度，超过此值视为前倾过度
    private static final float TORSO_ANGLE_MAX = 130.0f;
    /**
     * With TORSO_ANGLE_SQUAT_MAX, a count needs the bottom torso angle to be between 45 and 110
     * inclusive.
     */
    private static final float TORSO_ANGLE_MIN = 45.0f;
    // 设置下蹲时背部允许的最大角度
    private static final float TORSO_ANGLE_SQUAT_MAX = 110.0f;
    // 计数时底部背部角度的极限范围
    private static final float HIP_ANGLE_MIN = 25.0f;
    private static final float HIP_ANGLE_MAX = 130.0f;

    // 关键点置信度阈值
    private static final float MIN_CONFIDENCE = 0.3f;
    // 计数防抖时间（毫秒）
    private static final long COUNT_DEBOUNCE_TIME_MS = 600;

    // 状态变量
    private SquatState currentState = SquatState.IDLE;
    /**
     * Incremented only in the ASCENDING branch and lowered only by decrementCount, which stops at
     * 0.
     */
    private int count = 0;
    private boolean debugMode = false;
    /**
     * Starting at 0 lets the first count pass the debounce for any timestamp of at least 600 ms.
     */
    private long lastCountTime = 0;

    // 最近一次计数的质量得分
    private WorkoutQualityScore latestScore = null;
    /**
     * One scorer is kept for the detector's whole lifetime; reset() does not replace it.
     */
    private SquatQualityScorer qualityScorer = new SquatQualityScorer();


    public SquatDetector() {}

    @Override
    public WorkoutDetectionResult processBodyPose(Pose pose, long timestampMs) {
        // With too few landmarks the state machine does not advance, and the result sets no score
        // or angle.
        if (!extractJointsFromPose(pose)) {
            return createResultWithStatus("未检测到人体");
        }
        calculateParametersWithPose(pose);
        updateStateWithParameters(timestampMs);

        WorkoutDetectionResult result = new WorkoutDetectionResult();
        result.setCount(count);
        result.setStatus(getStateDescription());
        result.setQualityScore(latestScore); // 返回最近一次的质量评分
        result.setValidPose(true);
        // The reported angle averages both knees whatever the facing, even though counting uses
        // only one knee.
        result.setCurrentAngle((leftKneeAngle + rightKneeAngle) / 2.0f);
        return result;
    }

    @Override
    public void reset() {
        count = 0;
        currentState = SquatState.IDLE;
        hipHeight = 0.0f;
        kneeHeight = 0.0f;
        leftKneeAngle = 0.0f;
        rightKneeAngle = 0.0f;
        torsoAngle = 0.0f;
        lastCountTime = 0;
        latestScore = null; // 重置时清空最新得分
        isFacingRight = true;   // 重置朝向
    }

    @Override
    public int getCount() {
        return count;
    }

    private boolean extractJointsFromPose(Pose pose) {
        if (pose == null) return false;
        // These are ML Kit's left and right shoulder, hip, knee and ankle landmark types, the same
        // ones read in calculateParametersWithPose.
        int[] jointTypes = {11, 12, 23, 24, 25, 26, 27, 28};
        int validCount = 0;
        for (int jointType : jointTypes) {
            if (PoseUtils.isJointValid(pose.getPoseLandmark(jointType), MIN_CONFIDENCE)) {
                validCount++;
            }
        }
        // Up to two of the eight may fail, so some values used later can come from an earlier
        // frame.
        return validCount >= 6;
    }

    private void calculateParametersWithPose(Pose pose) {
        PoseLandmark leftShoulder = pose.getPoseLandmark(11);
        PoseLandmark rightShoulder = pose.getPoseLandmark(12);
        PoseLandmark leftHip = pose.getPoseLandmark(23);
        PoseLandmark rightHip = pose.getPoseLandmark(24);
        PoseLandmark leftKnee = pose.getPoseLandmark(25);
        PoseLandmark rightKnee = pose.getPoseLandmark(26);
        PoseLandmark leftAnkle = pose.getPoseLandmark(27);
        PoseLandmark rightAnkle = pose.getPoseLandmark(28);

        // Heights are image y coordinates averaged over both sides.
        if (PoseUtils.isJointValid(leftHip, MIN_CONFIDENCE) && PoseUtils.isJointValid(rightHip, MIN_CONFIDENCE)) {
            hipHeight = (leftHip.getPosition().y + rightHip.getPosition().y) / 2.0f;
        }
        if (PoseUtils.isJointValid(leftKnee, MIN_CONFIDENCE) && PoseUtils.isJointValid(rightKnee, MIN_CONFIDENCE)) {
            kneeHeight = (leftKnee.getPosition().y + rightKnee.getPosition().y) / 2.0f;
        }
        if (PoseUtils.isJointValid(leftHip, MIN_CONFIDENCE) && PoseUtils.isJointValid(leftKnee, MIN_CONFIDENCE) && PoseUtils.isJointValid(leftAnkle, MIN_CONFIDENCE)) {
            leftKneeAngle = AngleCalculator.calculateAngle(leftHip, leftKnee, leftAnkle);
        }
        if (PoseUtils.isJointValid(rightHip, MIN_CONFIDENCE) && PoseUtils.isJointValid(rightKnee, MIN_CONFIDENCE) && PoseUtils.isJointValid(rightAnkle, MIN_CONFIDENCE)) {
            rightKneeAngle = AngleCalculator.calculateAngle(rightHip, rightKnee, rightAnkle);
        }
        if (PoseUtils.isJointValid(leftShoulder, MIN_CONFIDENCE) && PoseUtils.isJointValid(rightShoulder, MIN_CONFIDENCE) &&
                PoseUtils.isJointValid(leftHip, MIN_CONFIDENCE) && PoseUtils.isJointValid(rightHip, MIN_CONFIDENCE) &&
                PoseUtils.isJointValid(leftKnee, MIN_CONFIDENCE) && PoseUtils.isJointValid(rightKnee, MIN_CONFIDENCE)) {

            // 使用AngleCalculator计算背部角度：肩部中点-髋部中点-膝盖中点
            PointF shoulderMid = AngleCalculator.calculateMidpoint(leftShoulder, rightShoulder);
            PointF hipMid = AngleCalculator.calculateMidpoint(leftHip, rightHip);
            PointF kneeMid = AngleCalculator.calculateMidpoint(leftKnee, rightKnee);

            // Computed by AngleCalculator from the shoulder, hip and knee midpoints, with the hip
            // midpoint as the middle point.
            torsoAngle = AngleCalculator.calculateAngle(
                    shoulderMid,
                    hipMid,
                    kneeMid
            );

        }
    }

    private void updateStateWithParameters(long timestampMs) {

        // Above 150 degrees counts as standing, above 120 up to 150 as intermediate, and 40 to 120
        // as deep. Below 40 matches no band, so STANDING and DESCENDING stay put and BOTTOM keeps
        // its state.
        float kneeAngle = isFacingRight ? this.rightKneeAngle : this.leftKneeAngle;

        boolean isStanding = kneeAngle > KNEE_ANGLE_STANDING;
        boolean isIntermediate = kneeAngle <= KNEE_ANGLE_STANDING && kneeAngle > KNEE_ANGLE_SQUAT_DEEP;
        boolean isSquatDeep = kneeAngle <= KNEE_ANGLE_SQUAT_DEEP &&
                kneeAngle >= KNEE_ANGLE_SQUAT_MIN;

        switch (currentState) {
            case IDLE:
                if (isStanding) {
                    currentState = SquatState.STANDING;
                    // startRecording runs only when leaving IDLE. Later repetitions return to
                    // STANDING, not IDLE, so it runs again only after reset().
                    qualityScorer.startRecording();
                    qualityScorer.recordStanding(kneeAngle, hipHeight);
                }
                break;

            case STANDING:
                // Any bend to 150 degrees or less starts a descent; e.g. 140 enters DESCENDING
                // even if the deep band is never reached.
                if (isIntermediate || isSquatDeep) {
                    currentState = SquatState.DESCENDING;
                }
                break;

            case DESCENDING:
                // Straightening back above 150 before reaching the deep band returns to STANDING
                // with no count.
                if (isSquatDeep) {
                    currentState = SquatState.BOTTOM;
                    qualityScorer.recordBottom(kneeAngle, hipHeight, torsoAngle);
                } else if (isStanding) {
                    currentState = SquatState.STANDING;
                }
                break;

            case BOTTOM:
                // recordBottom is called again whenever the knee drops below the scorer's recorded
                // bottom angle; e.g. 100 then 85 records again at 85.
                if (kneeAngle < qualityScorer.getBottomKneeAngle()) {
                    qualityScorer.recordBottom(kneeAngle, hipHeight, torsoAngle);
                }
                // Leaving the bottom needs the knee back above 120 degrees; angles from 40 to 120
                // keep the state.
                if (!isSquatDeep && kneeAngle > KNEE_ANGLE_SQUAT_DEEP) {
                    currentState = SquatState.ASCENDING;
                }
                break;

            case ASCENDING:
                if (isStanding) {
                    // A return to standing within 600 ms of the last count drops the repetition
                    // and leaves lastCountTime unchanged.
                    if (timestampMs - lastCountTime < COUNT_DEBOUNCE_TIME_MS) {
                        currentState = SquatState.STANDING;
                        break;
                    }
                    // These checks read values stored at the bottom, not the current frame. A
                    // bottom torso angle of 70 with a knee angle of 85 passes every check and
                    // counts, while a torso angle of 115 fails the 110 limit and returns to
                    // STANDING uncounted.
                    float recordedTorsoAngle = qualityScorer.getBottomTorsoAngle();

                    boolean isExcessivelyForwardLean = recordedTorsoAngle >= TORSO_ANGLE_MAX;
                    if (isExcessivelyForwardLean) {
                        currentState = SquatState.STANDING;
                        break;
                    }
                    boolean isInsufficientForwardLean = recordedTorsoAngle < TORSO_ANGLE_MIN;
                    if (isInsufficientForwardLean) {
                        currentState = SquatState.STANDING;
                        break;
                    }
                    boolean isTorsoTooVertical = recordedTorsoAngle > TORSO_ANGLE_SQUAT_MAX;
                    if (isTorsoTooVertical) {
                        currentState = SquatState.STANDING;
                        break;
                    } else {
                        float recordedBottomKneeAngle = qualityScorer.getBottomKneeAngle();
                        boolean isTorsoExtremeAngle = (recordedTorsoAngle < HIP_ANGLE_MIN) || (recordedTorsoAngle > HIP_ANGLE_MAX);
                        boolean isKneeExtremeAngle = (recordedBottomKneeAngle < KNEE_ANGLE_MIN_VALID || recordedBottomKneeAngle > KNEE_ANGLE_MAX_VALID);
                        if (!isTorsoExtremeAngle && !isKneeExtremeAngle) {
                            currentState = SquatState.STANDING;
                            // latestScore is replaced only here, together with the count and
                            // timestamp, for each counted repetition.
                            count++;
                            lastCountTime = timestampMs;
                            latestScore = qualityScorer.calculateScore();
                        } else {
                            currentState = SquatState.STANDING;
                        }
                    }
                }
                break;
        }
    }

    private WorkoutDetectionResult createResultWithStatus(String status) {
        WorkoutDetectionResult result = new WorkoutDetectionResult();
        result.setCount(count);
        result.setStatus(status);
        result.setValidPose(false);
        return result;
    }

    private String getStateDescription() {
        switch (currentState) {
            case IDLE: return "等待站立姿势";
            case STANDING: return "站立准备";
            case DESCENDING: return "下蹲中";
            case BOTTOM: return "深蹲底部";
            case ASCENDING: return "上升中";
            default: return "未知";
        }
    }

    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }
    public SquatState getCurrentState() { return currentState; }
    public float getLeftKneeAngle() { return leftKneeAngle; }
    public float getRightKneeAngle() { return rightKneeAngle; }
    public float getTorsoAngle() { return torsoAngle; }
    public WorkoutQualityScore getLatestScore() { return latestScore; }

    /**
     * 撤销上一次的计数
     */
    public void decrementCount() {
        // Only the count is undone; latestScore and lastCountTime keep the values from the undone
        // repetition.
        if (count > 0) {
            count--;
        }
    }

    @Override
    public String getWorkoutType() {
        return "squat";
    }
    /**
     * Returns the same shoulder–hip–knee value as getTorsoAngle.
     */
    public float getHipAngle() {
        return torsoAngle;
    }
    /**
     * 设置当前朝向
     * @param isFacingRight true: 面向右侧(看右膝), false: 面向左侧(看左膝)
     */
    public void setFacingRight(boolean isFacingRight) {
        // Takes effect on the next processBodyPose call. The state is not reset, so a switch in
        // mid-repetition carries on with the other knee's angle.
        this.isFacingRight = isFacingRight;
    }

    public boolean isFacingRight() {
        return isFacingRight;
    }

}
