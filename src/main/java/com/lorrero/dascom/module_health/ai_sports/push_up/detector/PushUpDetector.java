/*
 * Counts push-ups from a stream of ML Kit poses by running a five-state machine (IDLE, READY,
 * DOWN, UP, INVALID) once per frame. Each frame goes through `processBodyPose`: the twelve
 * required landmarks are checked, then averaged angles and X positions are computed into fields,
 * and those fields drive `updateState`. Depth is measured as the drop in shoulder-midpoint X from
 * a straight-arm reference, divided by the shoulder-to-wrist X distance recorded at that
 * reference. Per-rep fields (lowest point, sampled body-line minimum, knee validity) are filled
 * during DOWN and UP and scored once, when the shoulders return near the reference. A shared frame
 * counter debounces every change into INVALID.
 */
package com.lorrero.dascom.module_health.ai_sports.push_up.detector;

import android.graphics.PointF;
import android.util.Log;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutDetectionResult;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutDetectorInterface;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutQualityScore;
import com.lorrero.dascom.module_health.ai_sports.utils.AngleCalculator;

/**
 * 俯卧撑动作识别器
 */
public class PushUpDetector implements WorkoutDetectorInterface {

    private static final String TAG = "PushUpDetector";  // 日志TAG

    // 姿态识别质量阈值 - 关键点在画面内的可能性低于该值时视为无效
    private static final float MIN_CONFIDENCE = 0.3f;

    // === 判定参数 ===
    // 肩部下降比例（相对于准备位肩手水平距离）达到该值时，从READY进入下降阶段
    private static final float SHOULDER_DROP_START_RATIO = 0.08f;
    // 俯卧撑过程中，判定到达最低点的阈值（相对于准备位肩手水平距离）
    private static final float SHOULDER_DROP_BOTTOM_RATIO = 0.20f;
    // 到达底部后，肩部下降比例回落到不超过该值时认为完成一次俯卧撑
    private static final float SHOULDER_DROP_COMPLETE_RATIO = 0.18f;
    // 直臂支撑的手肘角度阈值，用于建立准备位、更新参考值以及从无效状态恢复
    private static final float READY_ELBOW_ANGLE_THRESHOLD = 160.0f;
    // 身体直线夹角相对180°的最大允许偏差
    private static final float BODY_LINE_MAX_DEVIATION_FOR_COUNT = 60.0f;
    // 身体直线采样间隔帧，每隔几帧进行一次身体直线评估
    private static final int BODY_LINE_SAMPLE_INTERVAL_FRAMES = 3;
    // 身体与地面夹角阈值，大于等于该值（且身体直线分达标）则认为是直立姿态
    private static final float BODY_UPRIGHT_ANGLE_THRESHOLD = 60.0f;
    // 连续无效帧阈值：避免单帧噪声导致状态跳变
    private static final int INVALID_POSE_CONSECUTIVE_FRAMES = 3;
    // 膝盖连续未离地的帧数达到该值时，本次动作判为无效，单帧抖动/遮挡不会直接判错动作
    private static final int KNEE_OFF_GROUND_INVALID_CONSECUTIVE_FRAMES = 5;
    // 膝盖离地判定阈值，相对于准备位肩手水平距离的比例
    private static final float KNEE_OFF_GROUND_MIN_RATIO = 0.020f;

    // 当前状态
    private PushUpState currentState = PushUpState.IDLE;

    // 累计计数
    private int count = 0;

    // 每帧计算的姿态参数
    private float bodyLineAngle;        // 肩中点-髋中点-膝中点构成的身体直线夹角
    private float bodyGroundAngle;      // 肩髋连线与图像Y轴方向的夹角，用于判定是否直立

    private float elbowAngle;           // 当前手肘角度，肩膀 - 手肘 - 手腕构成的角度（左右平均）
    private float kneeX;                // 膝盖位置
    private float ankleX;               // 脚踝位置
    private float shoulderX;            // 肩膀位置
    private float wristX;               // 手腕位置
    private float chestHeight;          // 胸部高度（取肩部X坐标）

    // 评分器
    private PushUpQualityScorer qualityScorer;
    private WorkoutQualityScore latestScore;

    // 俯卧撑状态机辅助参数
    private float minChestX = Float.MAX_VALUE; // 记录下降过程中的最低点
    private float bottomElbowAngle = 0;        // 记录最低点时的手肘角度
    private float readyChestX = 0;                // 记录准备位的胸高
    private float readyShoulderWristDistanceX = 0; // 记录准备位肩部和手腕部位，两点相距的水平距离
    private int repBodyLineFrameCount = 0;        // 当前动作期间的帧计数，用于间隔采样
    private float repMinBodyLineScore = Float.MAX_VALUE; // 当前动作期间采样到的最低身体直线分，用于结算
    private boolean hasReachedBottom = false;    // 记录DOWN状态下是否已经真正到达过底部
    private int invalidPoseFrameCount = 0;       // 连续无效帧计数（避免单帧切换到无效态）
    /**
     * Stays true for the current rep until the knees fail the off-ground test for several
     * consecutive DOWN/UP frames; once false, it holds until the rep trackers are reset.
     */
    private boolean repKneeOffGroundValid = true;
    /**
     * Consecutive DOWN/UP frames in which the knees failed the off-ground test; any passing frame
     * sets it back to zero.
     */
    private int repKneeOffGroundInvalidFrameCount = 0;

    /** 俯卧撑状态枚举 */
    public enum PushUpState {
        IDLE,   // 未开始
        READY,  // 准备位（直臂支撑）
        DOWN,   // 下降中
        UP,     // 推起中
        INVALID // 姿态无效
    }

    public PushUpDetector() {
        qualityScorer = new PushUpQualityScorer();
    }

    @Override
    public String getWorkoutType() {
        return "push_up";
    }

    /**
     * Per-frame entry point. It extracts landmarks, derives parameters, refreshes the body-line
     * score, advances the state machine, and reports the count, status, score, validity and
     * averaged elbow angle. The state machine depends on the fields written by the earlier steps
     * in the same call.
     */
    @Override
    public WorkoutDetectionResult processBodyPose(Pose pose, long timestamp) {
        // 1. 提取关键点
        if (!extractJointsFromPose(pose)) {
            // A frame with missing or low-likelihood landmarks moves straight to INVALID, skipping
            // the three-frame debounce. Per-rep trackers are left untouched; they are cleared only
            // on a later transition.
            currentState = PushUpState.INVALID;
            return createResultWithStatus("未检测到人体");
        }

        // 2. 计算角度与位置
        calculateParametersWithPose(pose);

        // Created here, before `updateState`, because `isBodyUpright` and
        // `recordBodyLineScoreForCurrentRep` read this object during the state update. It is null
        // only before the first usable frame and after `reset`.
        if (latestScore == null) {
            latestScore = new WorkoutQualityScore();
        }
        // Writes this frame's body-line score into whatever object `latestScore` holds, including
        // the full score produced at the last settlement.
        latestScore.setBodyLineScore(qualityScorer.calculateBodyLineScore(bodyLineAngle));

        // 3. 状态更新
        updateState();

        // 4. 构建结果
        WorkoutDetectionResult result = new WorkoutDetectionResult();
        result.setCount(count);
        result.setStatus(getStateDescription());
        result.setQualityScore(latestScore);
        // Uses the current body-line deviation, the knee flag and the elbow score held in
        // `latestScore`, so the flag can change between frames even without a new settlement.
        result.setValidPose(isScoreValid());
        result.setCurrentAngle(elbowAngle);

        return result;
    }

    /**
     * Returns every field to its constructed value, including both reference values. The next rep
     * therefore has to establish a new straight-arm reference from IDLE.
     */
    @Override
    public void reset() {
        currentState = PushUpState.IDLE;

        count = 0;
        bodyLineAngle = 0;
        bodyGroundAngle = 0;
        elbowAngle = 0;
        kneeX = 0;
        ankleX = 0;
        shoulderX = 0;
        wristX = 0;
        chestHeight = 0;
        latestScore = null;
        minChestX = Float.MAX_VALUE;
        bottomElbowAngle = 0;
        readyChestX = 0;
        readyShoulderWristDistanceX = 0;
        hasReachedBottom = false;
        repKneeOffGroundValid = true;
        repKneeOffGroundInvalidFrameCount = 0;
        invalidPoseFrameCount = 0;
        resetRepBodyLineSampling();
    }

    @Override
    public int getCount() {
        return count;
    }

    public WorkoutQualityScore getLatestScore() {
        return latestScore;
    }

    /**
     * 获取当前身体直线夹角与180°的偏差
     * @return 偏差角度
     */
    private float getCurrentBodyLineDeviation() {
        // For example, a body-line angle of 150° gives a deviation of 30°, which is within the 60°
        // limit.
        return Math.abs(180.0f - bodyLineAngle);
    }

    /**
     * 提取人体关键点
     * Pose Landmark 序号表：
     * 11: LEFT_SHOULDER（左肩）
     * 12: RIGHT_SHOULDER（右肩）
     * 13: LEFT_ELBOW（左肘）
     * 14: RIGHT_ELBOW（右肘）
     * 15: LEFT_WRIST（左腕）
     * 16: RIGHT_WRIST（右腕）
     * 23: LEFT_HIP（左髋）
     * 24: RIGHT_HIP（右髋）
     * 25: LEFT_KNEE（左膝）
     * 26: RIGHT_KNEE（右膝）
     * 27: LEFT_ANKLE（左踝）
     * 28: RIGHT_ANKLE（右踝）
     * 例：pose.getPoseLandmark(12) 获取右肩关键点
     *
     * @param pose 对应的身体结构
     * @return 所需关键点是否都存在且足够可信
     */
    private boolean extractJointsFromPose(Pose pose) {
        if (pose == null) {
            return false;
        }

        // 检查关键点的可见性
        int[] requiredLandmarks = {PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER, // 11, 12
                PoseLandmark.LEFT_ELBOW, PoseLandmark.RIGHT_ELBOW,                         // 13, 14
                PoseLandmark.LEFT_WRIST, PoseLandmark.RIGHT_WRIST,                         // 15, 16
                PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP,                             // 23, 24
                PoseLandmark.LEFT_KNEE, PoseLandmark.RIGHT_KNEE,                           // 25, 26
                PoseLandmark.LEFT_ANKLE, PoseLandmark.RIGHT_ANKLE};                        // 27, 28

        // All twelve landmarks must exist with in-frame likelihood of at least 0.3. Every later
        // calculation dereferences these landmarks without null checks, so it relies on this
        // method having returned true.
        for (int landmarkType : requiredLandmarks) {
            PoseLandmark landmark = pose.getPoseLandmark(landmarkType);
            if (landmark == null || landmark.getInFrameLikelihood() < MIN_CONFIDENCE) {
                return false;
            }
        }

        return true;
    }

    /**
     * Order matters only for the last step: `chestHeight` copies `shoulderX`, so it must run after
     * `shoulderX` is computed. Every other value is taken directly from the pose.
     */
    private void calculateParametersWithPose(Pose pose) {
        // 身体直线角度（肩中点-髋中点-膝中点构成的角度，接近180°为身体平直）
        bodyLineAngle = calculateBodyLineAngle(pose);

        // 手肘角度（平均左右手）
        elbowAngle = calculateElbowAngle(pose);

        kneeX = calculateKneeX(pose);

        ankleX = calculateAnkleX(pose);

        shoulderX = calculateShoulderX(pose);

        // 手腕位置，取左右手腕中点的X坐标
        wristX = calculateWristX(pose);

        // 躯干与地面夹角（用于判定是否直立）
        bodyGroundAngle = calculateBodyGroundAngle(pose);

        // 胸部高度（使用肩部中点X坐标近似）
        chestHeight = shoulderX;
    }

    /**
     * 计算身体直线角度（肩中点-髋中点-膝中点构成的角度，接近180°为身体平直）
     *
     * @return 身体直线角度，范围0-180°
     */
    private float calculateBodyLineAngle(Pose pose) {
        PointF leftShoulder = pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER).getPosition();
        PointF rightShoulder = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER).getPosition();
        PointF leftHip = pose.getPoseLandmark(PoseLandmark.LEFT_HIP).getPosition();
        PointF rightHip = pose.getPoseLandmark(PoseLandmark.RIGHT_HIP).getPosition();
        PointF leftKnee = pose.getPoseLandmark(PoseLandmark.LEFT_KNEE).getPosition();
        PointF rightKnee = pose.getPoseLandmark(PoseLandmark.RIGHT_KNEE).getPosition();
        // Left/right midpoints reduce the pose to one shoulder, one hip and one knee point, so
        // lifting one side alone shifts the result by only half as much.
        PointF shoulderCenter = new PointF((leftShoulder.x + rightShoulder.x) / 2, (leftShoulder.y + rightShoulder.y) / 2);
        PointF hipCenter = new PointF((leftHip.x + rightHip.x) / 2, (leftHip.y + rightHip.y) / 2);
        PointF kneeCenter = new PointF((leftKnee.x + rightKnee.x) / 2, (leftKnee.y + rightKnee.y) / 2);

        // The hip midpoint is passed as the middle argument, giving the shoulder-hip-knee angle
        // described above.
        return AngleCalculator.calculateAngle(shoulderCenter, hipCenter, kneeCenter);
    }

    /**
     * 计算手肘角度
     *
     * @return 左右手肘角度平均值，范围0-180°
     */
    private float calculateElbowAngle(Pose pose) {
        // 左手：肩-肘-腕
        float leftElbowAngle = calculateSideElbowAngle(pose, true);  // 左侧

        // 右手：肩-肘-腕
        float rightElbowAngle = calculateSideElbowAngle(pose, false); // 右侧

        // Simple mean. For example, 170° and 150° average to exactly 160°, which does not pass the
        // strict `> 160` straight-arm test.
        return (leftElbowAngle + rightElbowAngle) / 2.0f;
    }

    /**
     * 计算双膝X坐标平均值
     * @param pose 检测到的姿态
     * @return 双膝X坐标平均值
     */
    private float calculateKneeX(Pose pose) {
        PoseLandmark leftKnee = pose.getPoseLandmark(PoseLandmark.LEFT_KNEE);
        PoseLandmark rightKnee = pose.getPoseLandmark(PoseLandmark.RIGHT_KNEE);
        return (leftKnee.getPosition().x + rightKnee.getPosition().x) / 2;
    }

    /**
     * 计算双脚腕X坐标平均值
     * @param pose 检测到的姿态
     * @return 双脚腕X坐标平均值
     */
    private float calculateAnkleX(Pose pose) {
        PoseLandmark leftAnkle = pose.getPoseLandmark(PoseLandmark.LEFT_ANKLE);
        PoseLandmark rightAnkle = pose.getPoseLandmark(PoseLandmark.RIGHT_ANKLE);
        return (leftAnkle.getPosition().x + rightAnkle.getPosition().x) / 2;
    }

    /**
     * 计算单侧手肘角度
     *
     * @param pose 检测到的姿态
     * @param isLeftSide true为左侧，false为右侧
     * @return 手肘角度，范围0-180°
     */
    private float calculateSideElbowAngle(Pose pose, boolean isLeftSide) {
        PoseLandmark shoulder = isLeftSide ?
            pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER) :
            pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER);

        PoseLandmark wrist = isLeftSide ?
            pose.getPoseLandmark(PoseLandmark.LEFT_WRIST) :
            pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST);

        PoseLandmark elbow = isLeftSide ?
            pose.getPoseLandmark(PoseLandmark.LEFT_ELBOW) :
            pose.getPoseLandmark(PoseLandmark.RIGHT_ELBOW);

        // Uses the `AngleCalculator` overload that takes `PoseLandmark` objects, rather than the
        // `PointF` overload used for the body line.
        return AngleCalculator.calculateAngle(shoulder, elbow, wrist);
    }

    /**
     * 计算肩部X坐标平均值
     * @param pose 检测到的姿态
     * @return 双肩X坐标平均值
     */
    private float calculateShoulderX(Pose pose) {
        PoseLandmark leftShoulder = pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER);  // 11
        PoseLandmark rightShoulder = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER); // 12
        return (leftShoulder.getPosition().x + rightShoulder.getPosition().x) / 2;
    }

    /**
     * 计算手腕位置
     * @param pose 检测到的姿态
     * @return 双手腕X坐标平均值
     */
    private float calculateWristX(Pose pose) {
        PoseLandmark leftWrist = pose.getPoseLandmark(PoseLandmark.LEFT_WRIST);  // 15
        PoseLandmark rightWrist = pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST); // 16
        return (leftWrist.getPosition().x + rightWrist.getPosition().x) / 2;
    }

    /**
     * 计算身体与地面夹角
     * @param pose 检测到的姿态
     * @return 肩髋连线与图像Y轴方向的夹角（度）
     */
    private float calculateBodyGroundAngle(Pose pose) {
        // 身体与地面夹角
        PoseLandmark leftShoulder = pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER);  // 11
        PoseLandmark rightShoulder = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER); // 12
        PoseLandmark leftHip = pose.getPoseLandmark(PoseLandmark.LEFT_HIP);             // 23
        PoseLandmark rightHip = pose.getPoseLandmark(PoseLandmark.RIGHT_HIP);           // 24
        // 1. 计算肩部中点坐标
        float shoulderMidX = (leftShoulder.getPosition().x + rightShoulder.getPosition().x) / 2;
        float shoulderMidY = (leftShoulder.getPosition().y + rightShoulder.getPosition().y) / 2;

        // 2. 计算髋部中点坐标
        float hipMidX = (leftHip.getPosition().x + rightHip.getPosition().x) / 2;
        float hipMidY = (leftHip.getPosition().y + rightHip.getPosition().y) / 2;

        // 3. 计算肩髋两点的坐标差
        float dx = Math.abs(hipMidX - shoulderMidX);  // 水平方向差值
        // Because both differences are absolute, the result lies in 0–90°. With dx = 0 it is 0°;
        // with dx = 30 and dy = 30 it is 45°. Values of at least 60° count toward the upright
        // test.
        float dy = Math.abs(hipMidY - shoulderMidY);  // 垂直方向差值

        // 4. 计算肩髋连线与图像Y轴方向的夹角
        return (float) Math.toDegrees(Math.atan2(dx, dy));
    }

    /**
     * 更新状态机
     */
    private void updateState() {
        // 状态判断
        // isFlat：身体直线角度在合理范围内且身体未直立
        boolean isBodyLineValid = isBodyLineDeviationValid();
        // Requires both the per-frame body-line score and this angle, so a bent body with a large
        // angle is not treated as upright.
        boolean isBodyUpright = isBodyUpright();
        // `isFlat` is reused later in this method by the READY, DOWN and UP branches and passed
        // into rep settlement.
        boolean isFlat = isBodyLineValid && !isBodyUpright;

        // 身体平直且肩腕水平距离有效（处于支撑姿态）
        boolean isWristOnGround = isFlat && hasValidShoulderWristDistance();
        // 根据当前姿态计算肩部下降比例
        float shoulderDropRatio = calculateShoulderDropRatio();

        // The drop ratio computed above is positive when shoulder X falls below the reference X.
        // For example, reference 500 and distance 200 with shoulder X 484 give 16 / 200 = 0.08.
        switch (currentState) {
            case IDLE:
                // 只有在手臂完全伸直且身体平直时，才进入就绪状态
                if (elbowAngle > READY_ELBOW_ANGLE_THRESHOLD && isWristOnGround) {
                    // Stores the current shoulder X and shoulder–wrist distance. Every later drop
                    // ratio and knee threshold is measured against these two values.
                    recordTopReference();
                    currentState = PushUpState.READY;
                    resetCurrentRepTracking();
                    resetInvalidPoseTracking();
                    Log.d(TAG, String.format("",
                        readyChestX, readyShoulderWristDistanceX));
                }
                break;

            case READY:
                // While arms stay straight and the body is flat, the reference follows each frame
                // and the recomputed ratio becomes 0. DOWN therefore starts only after the elbow
                // average falls to 160° or below and the shoulders drop 8% below the last
                // straight-arm frame.
                if (elbowAngle > READY_ELBOW_ANGLE_THRESHOLD && isWristOnGround) {
                    recordTopReference();
                    shoulderDropRatio = calculateShoulderDropRatio();
                }
                // 肩部下降比例达到起始阈值，进入下降阶段
                if (shoulderDropRatio >= SHOULDER_DROP_START_RATIO && isFlat) {
                    // Clears the lowest-point, body-line and knee trackers so the new rep starts
                    // with empty state.
                    currentState = PushUpState.DOWN;
                    resetCurrentRepTracking();
                    resetInvalidPoseTracking();
                    Log.d(TAG, String.format("开始下降 | shoulderDropRatio=%.3f", shoulderDropRatio));
                } else {
                    // READY状态下连续多帧直立或身体不直则视为无效
                    boolean readyInvalidByUpright = isBodyUpright;
                    // Upright or not-flat frames must repeat for three consecutive calls before
                    // READY gives up. Any frame that passes clears the counter.
                    if (shouldTransitionToInvalid(readyInvalidByUpright || !isFlat,
                        String.format("",
                        isBodyUpright, isBodyLineValid))) {
                        currentState = PushUpState.INVALID;
                    }
                }
                break;

            case DOWN:
                // 记录整个动作（下降、到底、上升）中身体直线角度的最低分
                recordBodyLineScoreForCurrentRep();
                // Knee checks run only during DOWN and UP, so the off-ground rule applies to the
                // movement but not to READY.
                updateRepKneeOffGroundValidity();

                // 动作期间也需要检测无效姿态
                boolean downInvalidByUpright = isBodyUpright;
                // This call runs on every DOWN frame, so a non-upright frame clears the shared
                // counter before the body-line check below adds to it.
                if (shouldTransitionToInvalid(downInvalidByUpright,
                    String.format("down invalid upright | bodyGroundAngle=%.1f", bodyGroundAngle))) {
                    currentState = PushUpState.INVALID;
                    Log.d(TAG, String.format("下降过程中身体直立，动作无效 | 身体与地面夹角=%.1f°", bodyGroundAngle));
                    // Leaving immediately keeps an invalid frame from updating the lowest point or
                    // the bottom flag.
                    break;
                }

                // 记录最低点（X值最小）
                if (chestHeight < minChestX) {
                    // Tracks the smallest shoulder X seen and the elbow average at that same
                    // frame; both are passed to the scorer at settlement.
                    minChestX = chestHeight;
                    bottomElbowAngle = elbowAngle;
                }

                // 当肩部下降比例达到底部阈值时，标记到达底部
                if (shoulderDropRatio >= SHOULDER_DROP_BOTTOM_RATIO) {
                    // Latches once the ratio reaches 0.20 (shoulder X 460 with reference 500 and
                    // distance 200). It stays set until the rep trackers are reset, even after the
                    // shoulders rise again.
                    hasReachedBottom = true;
                }
                // 只有在真正到达底部后，才判定开始上升
                if (hasReachedBottom && shoulderDropRatio < SHOULDER_DROP_BOTTOM_RATIO) {
                    // Triggered by the first frame after the bottom whose ratio is below 0.20. The
                    // debounce counter is cleared because the state changed.
                    currentState = PushUpState.UP;
                    resetInvalidPoseTracking();
                    Log.d(TAG, String.format("开始推起 | shoulderDropRatio=%.3f, 最低点肘角=%.1f°, 动作最低身体直线分=%.1f, 初始X=%.1f, 最低X=%.1f",
                        shoulderDropRatio,bottomElbowAngle, getRepBodyLineScoreForFinal(), readyChestX, minChestX));
                    // If the same frame is already at or below 0.18 (for example, shoulder X 465
                    // gives 0.175), the rep is settled here and the state becomes READY without
                    // any UP frame.
                    tryCompleteCurrentRep(shoulderDropRatio, isFlat);
                } else {
                    // 检查是否保持了身体平直，如果不平直则视为无效
                    boolean downInvalidByBodyLine = !isBodyLineValid;
                    if (shouldTransitionToInvalid(downInvalidByBodyLine, "down invalid body line")) {
                        currentState = PushUpState.INVALID;
                        Log.d(TAG, "下降过程中姿势无效");
                    }
                }
                break;

            case UP:
                // 上升阶段也需要检测，防止有人站直起来
                recordBodyLineScoreForCurrentRep();
                // Every UP frame keeps sampling the body line and checking the knees until the
                // shoulders return within 18% of the reference.
                updateRepKneeOffGroundValidity();

                boolean upInvalidByUpright = isBodyUpright;
                if (shouldTransitionToInvalid(upInvalidByUpright,
                    String.format("up invalid upright | bodyGroundAngle=%.1f", bodyGroundAngle))) {
                    currentState = PushUpState.INVALID;
                    Log.d(TAG, String.format("推起过程中身体直立，动作无效 | 身体与地面夹角=%.1f°", bodyGroundAngle));
                    break;
                }

                // 肩部下降比例回落到完成阈值以内时，视为完成一次俯卧撑
                // 只有在已经真正到达过底部后，才允许执行完成逻辑（计数）
                if (shoulderDropRatio <= SHOULDER_DROP_COMPLETE_RATIO && hasReachedBottom) {
                    // 结算成功后直接结束本帧处理
                    if (tryCompleteCurrentRep(shoulderDropRatio, isFlat)) {
                        // `tryCompleteCurrentRep` has already scored, counted or rejected the rep,
                        // set READY and cleared the trackers, so nothing more is done this frame.
                        break;
                    }

                    // 计算评分
                    latestScore = qualityScorer.calculateScoreWithBodyLineScore(
                        getRepBodyLineScoreForFinal(),
                        bottomElbowAngle,
                        readyChestX,        // 准备位胸部X值
                        minChestX           // 最低点胸部X值
                    );

                    // 检查评分是否有效（此时已经是最终评分）
                    if (!isScoreValid()) {
                        Log.d(TAG, "推起完成但评分无效，不计数");
                        // 即使评分无效，也需要重置状态以便进行下次检测
                        currentState = PushUpState.READY;
                        // 重置用于计算肩部下降比例的参数
                        minChestX = Float.MAX_VALUE;
                        bottomElbowAngle = 0;  // 重置最低点时的肘角
                        hasReachedBottom = false;  // 重置到达底部的标记
                        resetRepBodyLineSampling();  // 重置身体直线角度跟踪
                        resetRepKneeOffGroundTracking();
                        break;
                    }

                    // 完成一次俯卧撑
                    count++;
                    // Return to READY while the reference values are kept. They are refreshed
                    // below only if the current frame is already a straight-arm, flat plank.
                    currentState = PushUpState.READY;

                    // 检查当前是否满足建立标准位置的条件
                    boolean isElbowStraight = elbowAngle > READY_ELBOW_ANGLE_THRESHOLD;

                    // The reference is replaced only by a true top position, so a half-extended
                    // finish does not shift the baseline for the next rep.
                    if (isElbowStraight && isFlat && hasValidShoulderWristDistance()) {
                        recordTopReference();
                    }
                    // 重置用于计算肩部下降比例的参数
                    minChestX = Float.MAX_VALUE;
                    bottomElbowAngle = 0;  // 重置最低点时的肘角
                    hasReachedBottom = false;  // 重置到达底部的标记
                    resetRepBodyLineSampling();  // 重置身体直线角度跟踪
                    resetRepKneeOffGroundTracking();

                    Log.d(TAG, String.format("完成一个俯卧撑 | shoulderDropRatio=%.3f, 当前计数=%d",
                        shoulderDropRatio, count));
                } else {
                    // 检查是否保持了身体平直，如果不平直则视为无效
                    boolean upInvalidByBodyLine = !isBodyLineValid;
                    if (shouldTransitionToInvalid(upInvalidByBodyLine, "up invalid body line")) {
                        currentState = PushUpState.INVALID;
                        Log.d(TAG, "推起过程中姿势无效");
                    }
                }
                break;

            case INVALID:
                // 当从无效状态恢复时，回到IDLE状态
                // 只有在身体未直立、身体直线有效且手臂伸直时才恢复
                if (!isBodyUpright && isBodyLineValid && elbowAngle > READY_ELBOW_ANGLE_THRESHOLD) {
                    // Recovery needs a non-upright body, a valid body line and straight arms, but
                    // not the shoulder–wrist distance check. IDLE then requires the full plank
                    // before READY.
                    currentState = PushUpState.IDLE;
                    resetInvalidPoseTracking();
                    resetRepKneeOffGroundTracking();
                    Log.d(TAG, "");
                }
                break;
        }
    }

    /**
     * 判断评分是否有效（过程评分/实时）
     * @return 评分是否有效
     */
    private boolean isScoreValid() {
        // Real-time validity: the current frame's body-line deviation, the knee flag for the rep
        // in progress, and a positive elbow score in the most recent score object.
        if (latestScore == null) {
            return false;
        }

        // 当前身体直线偏差需在阈值内，且本次动作膝盖离地有效
        if (!isBodyLineDeviationValid() || !repKneeOffGroundValid) {
            return false;
        }

        // 检查最新评分中手肘角度评分是否大于0（说明达到了最小标准）
        float elbowAngleScore = latestScore.getElbowAngleScore();

        return elbowAngleScore > 0;
    }

    /**
     * 动作结算时的评分有效性验证
     * @return 本次动作评分是否有效
     */
    private boolean isRepScoreValid() {
        if (latestScore == null) {
            return false;
        }
        // Settlement validity differs from `isScoreValid` by checking the stored body-line score
        // instead of the live deviation, so a rep is judged by the scores just computed for it.
        return latestScore.getBodyLineScore() > 0
            && repKneeOffGroundValid
            && latestScore.getElbowAngleScore() > 0;
    }

    /**
     * 检查当前身体直线偏差是否有效
     * @return 当前身体直线偏差是否小于等于阈值
     */
    private boolean isBodyLineDeviationValid() {
        return getCurrentBodyLineDeviation() <= BODY_LINE_MAX_DEVIATION_FOR_COUNT;
    }

    /**
     * 判断身体是否处于直立状态（动作异常判定）
     * 虽然不参与评分，但当身体直立时动作不应该被计入
     */
    private boolean isBodyUpright() {
        // 身体直线分达标且身体与地面夹角大于等于阈值时，认为是直立姿态，无法完成俯卧撑
        if (latestScore != null) {
            // The body-line score must be at least 3 and the shoulder–hip angle at least 60°. For
            // example, a score of 3 with an angle of 70° counts as upright. Returning false when
            // no score exists keeps the IDLE check from failing before the first frame.
            return latestScore.getBodyLineScore() >= 3f && bodyGroundAngle >= BODY_UPRIGHT_ANGLE_THRESHOLD;
        }
        return false;
    }

    private void recordBodyLineScoreForCurrentRep() {
        // 每隔若干帧采样一次
        repBodyLineFrameCount++;
        // Samples on frames 3, 6, 9 and so on of the rep, counted across DOWN and UP together.
        if (repBodyLineFrameCount % BODY_LINE_SAMPLE_INTERVAL_FRAMES != 0) {
            return;
        }

        // 记录整个动作过程中身体直线分数的最低分
        float currentScore = latestScore != null ? latestScore.getBodyLineScore() :
            qualityScorer.calculateBodyLineScore(bodyLineAngle);
        // Keeps the worst sampled score, so one poor sample lowers the body-line part of the rep's
        // final score.
        repMinBodyLineScore = Math.min(repMinBodyLineScore, currentScore);
    }

    private float getRepBodyLineScoreForFinal() {
        if (repMinBodyLineScore != Float.MAX_VALUE) {
            // A rep shorter than three tracked frames has no sample, so the current frame's score
            // stands in for the minimum.
            return repMinBodyLineScore;
        }
        return latestScore != null ? latestScore.getBodyLineScore() :
            qualityScorer.calculateBodyLineScore(bodyLineAngle);
    }

    private void resetRepBodyLineSampling() {
        repBodyLineFrameCount = 0;
        repMinBodyLineScore = Float.MAX_VALUE;
    }

    private void resetRepKneeOffGroundTracking() {
        repKneeOffGroundValid = true;
        repKneeOffGroundInvalidFrameCount = 0;
    }

    /**
     * Clears only per-rep data. `readyChestX` and `readyShoulderWristDistanceX` survive, so
     * consecutive reps share a reference until a new top position replaces it.
     */
    private void resetCurrentRepTracking() {
        minChestX = Float.MAX_VALUE;
        bottomElbowAngle = 0;
        hasReachedBottom = false;
        resetRepBodyLineSampling();
        resetRepKneeOffGroundTracking();
    }

    private void resetInvalidPoseTracking() {
        invalidPoseFrameCount = 0;
    }

    /**
     * Debounce used by every INVALID check. For example, true, true, true returns true on the
     * third call and resets the counter, while any false call clears it first. The counter is
     * shared, so calls from different checks in the same state affect one another.
     */
    private boolean shouldTransitionToInvalid(boolean invalidByRule, String logMessage) {
        if (!invalidByRule) {
            resetInvalidPoseTracking();
            return false;
        }

        invalidPoseFrameCount++;
        if (invalidPoseFrameCount >= INVALID_POSE_CONSECUTIVE_FRAMES) {
            resetInvalidPoseTracking();
            Log.d(TAG, logMessage);
            return true;
        }
        return false;
    }

    private void updateRepKneeOffGroundValidity() {
        // Once the rep is marked invalid, the check is skipped until the knee trackers are reset
        // at the next rep or recovery.
        if (!repKneeOffGroundValid) {
            return;
        }
        if (isKneeOffGround()) {
            repKneeOffGroundInvalidFrameCount = 0;
            return;
        }

        // 只允许短时抖动，连续超过阈值帧数才认定动作无效。
        repKneeOffGroundInvalidFrameCount++;
        // For example, four failing frames followed by one passing frame leave the rep valid; five
        // failing frames in a row mark it invalid.
        if (repKneeOffGroundInvalidFrameCount < KNEE_OFF_GROUND_INVALID_CONSECUTIVE_FRAMES) {
            return;
        }

        repKneeOffGroundValid = false;
        Log.d(TAG, String.format(
            "",
            repKneeOffGroundInvalidFrameCount));
    }

    /**
     * Compares knee X with the midpoint between wrist X and ankle X. With a reference distance of
     * 200, the knee must exceed that midpoint by more than 4. Before any reference exists the
     * threshold is 0.
     */
    private boolean isKneeOffGround() {
        // 水平位移主判断：kneeX 与 (wristX + ankleX) / 2 的差值
        float supportLineX = (wristX + ankleX) / 2f;

        // 阈值按准备位肩腕水平距离的比例计算，未建立准备位时为0
        float threshold = 0f;
        if (readyShoulderWristDistanceX > 0f) {
            threshold = readyShoulderWristDistanceX * KNEE_OFF_GROUND_MIN_RATIO;
        }

        // 膝盖X值超出支撑线超过阈值时认为膝盖离地
        return (kneeX - supportLineX) > threshold;
    }

    // 建立标准位置参数的方法
    private void recordTopReference() {
        // 记录准备位胸部X值与肩腕水平距离
        readyChestX = chestHeight;
        // Callers check `hasValidShoulderWristDistance` before calling this, so the stored
        // distance is greater than 1 and the division in `calculateShoulderDropRatio` has a
        // nonzero divisor.
        readyShoulderWristDistanceX = calculateShoulderWristDistanceX();
    }

    private float calculateShoulderWristDistanceX() {
        return Math.abs(shoulderX - wristX);
    }

    private boolean hasValidShoulderWristDistance() {
        // A distance of 1 or less is rejected so that it can never become the divisor of the drop
        // ratio.
        return calculateShoulderWristDistanceX() > 1f;
    }

    private float calculateShoulderDropRatio() {
        // Returns 0 until a reference exists, so no drop threshold can be reached from IDLE data.
        if (readyShoulderWristDistanceX <= 0) {
            return 0;
        }
        // The ratio is negative when shoulder X rises above the reference; it never meets the
        // start or bottom thresholds and always meets the completion test.
        return (readyChestX - chestHeight) / readyShoulderWristDistanceX;
    }

    private boolean tryCompleteCurrentRep(float shoulderDropRatio, boolean isFlat) {
        // Settles only after the bottom was reached and the ratio is back to 0.18 or less.
        // Otherwise it returns false and the caller keeps its current state.
        if (!hasReachedBottom || shoulderDropRatio > SHOULDER_DROP_COMPLETE_RATIO) {
            return false;
        }

        // Replaces `latestScore` with the full rep score. The next frame's `processBodyPose` then
        // overwrites only its body-line field.
        latestScore = qualityScorer.calculateScoreWithBodyLineScore(
            getRepBodyLineScoreForFinal(),
            bottomElbowAngle,
            readyChestX,
            minChestX);

        // 结算后回到准备位
        currentState = PushUpState.READY;
        // Clears the debounce so invalid frames counted during the rep do not carry into READY.
        resetInvalidPoseTracking();

        // 只有当前已回到直臂且身体平直的顶位时，才更新参考值
        if (elbowAngle > READY_ELBOW_ANGLE_THRESHOLD &&
            isFlat &&
            hasValidShoulderWristDistance()) {
            recordTopReference();
        }

        // 评分无效时不计数
        if (!isRepScoreValid()) {
            Log.d(TAG, "rep completed but score invalid, skip count");
            // 重置本次动作的跟踪数据
            resetCurrentRepTracking();
            // Returns true even when the rep is not counted, because the state has still been
            // settled back to READY.
            return true;
        }

        count++;
        Log.d(TAG, String.format("push-up counted | shoulderDropRatio=%.3f, count=%d", shoulderDropRatio, count));
        // Clears per-rep trackers only after counting and logging, so the log shows the ratio from
        // the settling frame.
        resetCurrentRepTracking();
        return true;
    }

    /**
     * Chooses the status text from the current state; for INVALID it also depends on whether the
     * body is currently upright.
     */
    private String getStateDescription() {
        switch (currentState) {
            case IDLE:
                // 初始准备
                return "";
            case READY:
                // 准备位
                return "";
            case DOWN:
                // 下压过程
                return "";
            case UP:
                // 推起过程
                return "";
            case INVALID:
                // 姿势无效
                if (isBodyUpright()) {
                    return "";
                }
                return "";
            default:
                return "";
        }
    }

    /**
     * Result used when landmarks are missing. It carries the count and the given status, leaves
     * the score and angle unset, and marks the pose invalid.
     */
    private WorkoutDetectionResult createResultWithStatus(String status) {
        WorkoutDetectionResult result = new WorkoutDetectionResult();
        result.setCount(count);
        result.setStatus(status);
        result.setValidPose(false);
        return result;
    }
}
