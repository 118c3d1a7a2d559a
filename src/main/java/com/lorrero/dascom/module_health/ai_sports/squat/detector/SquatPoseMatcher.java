package com.lorrero.dascom.module_health.ai_sports.squat.detector;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.lorrero.dascom.module_health.ai_sports.utils.AngleCalculator;
import com.lorrero.dascom.module_health.ai_sports.utils.PoseUtils;

/**
 * 深蹲起始姿态匹配
 * Judges the user's place in the camera frame and the starting pose of a squat: standing upright,
 * side on to the phone, the whole body inside the frame at a fitting distance.
 */
public class SquatPoseMatcher {

    /** Where the user stands, as the frame shows it. */
    public enum PoseDistanceStatus {
        NOT_DETECTED, OUT_OF_FRAME, TOO_FAR, TOO_CLOSE, NORMAL
    }

    private static final float MIN_CONFIDENCE = 0.3f;
    /** Body (head to ankles) under this share of the frame height: too far. */
    private static final float BODY_RATIO_MIN = 0.4f;
    /** Body over this share of the frame height: too close. */
    private static final float BODY_RATIO_MAX = 0.9f;
    /** Shoulder width under this share of the shoulder-to-hip height: the body is side on. */
    private static final float SIDE_WIDTH_RATIO = 0.4f;
    /** Knee and hip angles from which a leg and the trunk count as straight. */
    private static final float STANDING_ANGLE = 160f;
    /** Match needed for the starting pose. */
    private static final float START_MATCH = 0.8f;

    private static final int[] BODY_POINTS = {
            PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER, PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP,
            PoseLandmark.LEFT_KNEE, PoseLandmark.RIGHT_KNEE, PoseLandmark.LEFT_ANKLE, PoseLandmark.RIGHT_ANKLE};

    private int frameWidth;
    private int frameHeight;

    public SquatPoseMatcher(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public void updateFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    /**
     * 起始姿态匹配度 (0 to 1): how straight the knees and the trunk are, the straighter side of
     * each counting; 180 degrees is a full match, 90 degrees or less none.
     */
    public float calculateAngleScore(Pose pose) {
        if (!hasBody(pose)) {
            return 0f;
        }
        float knee = Math.max(angle(pose, PoseLandmark.LEFT_HIP, PoseLandmark.LEFT_KNEE, PoseLandmark.LEFT_ANKLE),
                angle(pose, PoseLandmark.RIGHT_HIP, PoseLandmark.RIGHT_KNEE, PoseLandmark.RIGHT_ANKLE));
        float hip = Math.max(angle(pose, PoseLandmark.LEFT_SHOULDER, PoseLandmark.LEFT_HIP, PoseLandmark.LEFT_KNEE),
                angle(pose, PoseLandmark.RIGHT_SHOULDER, PoseLandmark.RIGHT_HIP, PoseLandmark.RIGHT_KNEE));
        return (straightness(knee) + straightness(hip)) / 2f;
    }

    private static float straightness(float angle) {
        return Math.max(0f, Math.min(1f, (angle - 90f) / 90f));
    }

    /** 距离状态: by the share of the frame height the body takes. */
    public PoseDistanceStatus checkDistance(Pose pose) {
        if (!hasBody(pose)) {
            return PoseDistanceStatus.NOT_DETECTED;
        }
        if (frameWidth > 0 && frameHeight > 0) {
            for (PoseLandmark landmark : pose.getAllPoseLandmarks()) {
                float x = landmark.getPosition().x;
                float y = landmark.getPosition().y;
                if (x < 0 || y < 0 || x > frameWidth || y > frameHeight) {
                    return PoseDistanceStatus.OUT_OF_FRAME;
                }
            }
        }
        float ratio = PoseUtils.calculateBodyHeightRatio(pose, frameHeight);
        if (ratio < BODY_RATIO_MIN) {
            return PoseDistanceStatus.TOO_FAR;
        }
        if (ratio > BODY_RATIO_MAX) {
            return PoseDistanceStatus.TOO_CLOSE;
        }
        return PoseDistanceStatus.NORMAL;
    }

    /** 提示语 for the guide: the place first, then the pose. */
    public String generateHint(float matchPercent, PoseDistanceStatus status) {
        switch (status) {
            case NOT_DETECTED:
            case OUT_OF_FRAME:
                return "请站在识别框内";
            case TOO_FAR:
                return "请靠近一点儿";
            case TOO_CLOSE:
                return "请离远一点儿";
            default:
                return matchPercent >= START_MATCH ? "保持站立姿势" : "请侧身站直";
        }
    }

    /** 起始姿态: side on and standing straight. */
    public boolean isStartingPoseValid(Pose pose) {
        return isSidePose(pose) && calculateAngleScore(pose) >= START_MATCH
                && Math.max(angle(pose, PoseLandmark.LEFT_HIP, PoseLandmark.LEFT_KNEE, PoseLandmark.LEFT_ANKLE),
                angle(pose, PoseLandmark.RIGHT_HIP, PoseLandmark.RIGHT_KNEE, PoseLandmark.RIGHT_ANKLE)) >= STANDING_ANGLE;
    }

    /** 侧身: the shoulders seen nearly one behind the other. */
    public boolean isSidePose(Pose pose) {
        if (!hasBody(pose)) {
            return false;
        }
        PoseLandmark ls = pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER);
        PoseLandmark rs = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER);
        PoseLandmark lh = pose.getPoseLandmark(PoseLandmark.LEFT_HIP);
        PoseLandmark rh = pose.getPoseLandmark(PoseLandmark.RIGHT_HIP);
        float shoulderWidth = Math.abs(ls.getPosition().x - rs.getPosition().x);
        float torsoHeight = Math.abs((lh.getPosition().y + rh.getPosition().y) / 2f - (ls.getPosition().y + rs.getPosition().y) / 2f);
        return torsoHeight > 0 && shoulderWidth / torsoHeight < SIDE_WIDTH_RATIO;
    }

    /** 朝向: the nose is right of the hips. */
    public boolean isFacingRight(Pose pose) {
        PoseLandmark nose = pose == null ? null : pose.getPoseLandmark(PoseLandmark.NOSE);
        PoseLandmark lh = pose == null ? null : pose.getPoseLandmark(PoseLandmark.LEFT_HIP);
        PoseLandmark rh = pose == null ? null : pose.getPoseLandmark(PoseLandmark.RIGHT_HIP);
        if (nose == null || lh == null || rh == null) {
            return false;
        }
        return nose.getPosition().x > (lh.getPosition().x + rh.getPosition().x) / 2f;
    }

    private static boolean hasBody(Pose pose) {
        if (pose == null) {
            return false;
        }
        for (int type : BODY_POINTS) {
            if (!PoseUtils.isJointValid(pose.getPoseLandmark(type), MIN_CONFIDENCE)) {
                return false;
            }
        }
        return true;
    }

    private static float angle(Pose pose, int a, int b, int c) {
        return AngleCalculator.calculateAngle(pose.getPoseLandmark(a), pose.getPoseLandmark(b), pose.getPoseLandmark(c));
    }
}
