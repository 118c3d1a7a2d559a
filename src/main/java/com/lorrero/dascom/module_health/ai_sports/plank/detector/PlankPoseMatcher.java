package com.lorrero.dascom.module_health.ai_sports.plank.detector;

import android.graphics.PointF;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.lorrero.dascom.module_health.ai_sports.utils.AngleCalculator;
import com.lorrero.dascom.module_health.ai_sports.utils.PoseUtils;

/**
 * 平板支撑起始姿态匹配
 * The phone lies on its side, so in the frame the x axis points up from the floor (a smaller x
 * is lower, as PushUpDetector reads it) and the body lies along y. Judges the user's distance,
 * whether the belly is off the floor, and the plank pose: on the forearms (elbows about 90
 * degrees), the body in line.
 */
public class PlankPoseMatcher {

    public enum PoseDistanceStatus {
        NOT_DETECTED, OUT_OF_FRAME, TOO_FAR, TOO_CLOSE, NORMAL
    }

    private static final float MIN_CONFIDENCE = 0.3f;
    /** Body (shoulders to ankles, along y) under this share of the frame height: too far. */
    private static final float BODY_RATIO_MIN = 0.35f;
    /** Body over this share of the frame height: too close. */
    private static final float BODY_RATIO_MAX = 0.95f;
    /** The hips this share of the frame width above the hands and feet: off the floor. */
    private static final float OFF_GROUND_RATIO = 0.05f;
    /** Elbow angles of a forearm plank. */
    private static final float ELBOW_ANGLE_MIN = 60f;
    private static final float ELBOW_ANGLE_MAX = 120f;
    /** Shoulder-hip-ankle line at most this far from straight in the plank pose. */
    private static final float BODY_LINE_DEVIATION = 20f;

    private int frameWidth;
    private int frameHeight;
    private float bodyLineAngle;

    public PlankPoseMatcher(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public void updateFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    public PoseDistanceStatus checkDistance(Pose pose) {
        PointF shoulder = mid(pose, PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER);
        PointF hip = mid(pose, PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP);
        PointF feet = mid(pose, PoseLandmark.LEFT_ANKLE, PoseLandmark.RIGHT_ANKLE);
        if (feet == null) {
            feet = mid(pose, PoseLandmark.LEFT_KNEE, PoseLandmark.RIGHT_KNEE);
        }
        if (shoulder == null || hip == null || feet == null || frameHeight <= 0) {
            return PoseDistanceStatus.NOT_DETECTED;
        }
        for (PoseLandmark landmark : pose.getAllPoseLandmarks()) {
            PointF p = landmark.getPosition();
            if (p.x < 0 || p.y < 0 || (frameWidth > 0 && p.x > frameWidth) || p.y > frameHeight) {
                return PoseDistanceStatus.OUT_OF_FRAME;
            }
        }
        float ratio = Math.abs(feet.y - shoulder.y) / frameHeight;
        if (ratio < BODY_RATIO_MIN) {
            return PoseDistanceStatus.TOO_FAR;
        }
        if (ratio > BODY_RATIO_MAX) {
            return PoseDistanceStatus.TOO_CLOSE;
        }
        return PoseDistanceStatus.NORMAL;
    }

    /** 腹部离地: the hips above the lower of hands and feet. */
    public boolean isAbdomenOffGround(Pose pose) {
        PointF hip = mid(pose, PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP);
        PointF hands = mid(pose, PoseLandmark.LEFT_WRIST, PoseLandmark.RIGHT_WRIST);
        PointF feet = mid(pose, PoseLandmark.LEFT_ANKLE, PoseLandmark.RIGHT_ANKLE);
        if (hip == null || (hands == null && feet == null)) {
            return false;
        }
        float ground = Math.min(hands == null ? Float.MAX_VALUE : hands.x, feet == null ? Float.MAX_VALUE : feet.x);
        return hip.x - ground > OFF_GROUND_RATIO * Math.max(1, frameWidth);
    }

    /**
     * 身体直线匹配度 (0 to 1): 1 for a straight shoulder-hip-ankle line (knee when the ankles are
     * not seen), 0 from 90 degrees off. The angle is kept for getBodyLineAngle.
     */
    public float calculateAngleScore(Pose pose) {
        PointF shoulder = mid(pose, PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER);
        PointF hip = mid(pose, PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP);
        PointF feet = mid(pose, PoseLandmark.LEFT_ANKLE, PoseLandmark.RIGHT_ANKLE);
        if (feet == null) {
            feet = mid(pose, PoseLandmark.LEFT_KNEE, PoseLandmark.RIGHT_KNEE);
        }
        if (shoulder == null || hip == null || feet == null) {
            bodyLineAngle = 0f;
            return 0f;
        }
        bodyLineAngle = AngleCalculator.calculateAngle(shoulder, hip, feet);
        return Math.max(0f, 1f - Math.abs(180f - bodyLineAngle) / 90f);
    }

    /** The body-line angle of the last calculateAngleScore. */
    public float getBodyLineAngle() {
        return bodyLineAngle;
    }

    /** 平板支撑姿势: on the forearms, the body in line. */
    public boolean isStartingPoseValid(Pose pose) {
        calculateAngleScore(pose);
        float elbow = Math.max(
                AngleCalculator.calculateAngle(pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER),
                        pose.getPoseLandmark(PoseLandmark.LEFT_ELBOW), pose.getPoseLandmark(PoseLandmark.LEFT_WRIST)),
                AngleCalculator.calculateAngle(pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER),
                        pose.getPoseLandmark(PoseLandmark.RIGHT_ELBOW), pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST)));
        return bodyLineAngle > 0 && Math.abs(180f - bodyLineAngle) <= BODY_LINE_DEVIATION
                && elbow >= ELBOW_ANGLE_MIN && elbow <= ELBOW_ANGLE_MAX;
    }

    /** The middle of a left and right point; the one seen when the other is not; null for neither. */
    private static PointF mid(Pose pose, int left, int right) {
        if (pose == null) {
            return null;
        }
        PoseLandmark l = pose.getPoseLandmark(left);
        PoseLandmark r = pose.getPoseLandmark(right);
        boolean lv = PoseUtils.isJointValid(l, MIN_CONFIDENCE);
        boolean rv = PoseUtils.isJointValid(r, MIN_CONFIDENCE);
        if (lv && rv) {
            return new PointF((l.getPosition().x + r.getPosition().x) / 2f, (l.getPosition().y + r.getPosition().y) / 2f);
        }
        return lv ? l.getPosition() : rv ? r.getPosition() : null;
    }
}
