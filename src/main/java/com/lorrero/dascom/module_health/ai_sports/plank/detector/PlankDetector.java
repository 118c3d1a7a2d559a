/*
 * Each camera frame goes through processBodyPose, which merges left and right landmarks into
 * shoulder, hip and ankle points, judges whether the plank is held, moves the IDLE/HOLDING/PAUSED
 * state and fills a WorkoutDetectionResult. Held time is built only from the gaps between
 * consecutive holding frames, so state, heldMs and lastFrameTime change in the order shown. The
 * scorer's recording begins on the first hold after IDLE and lasts until reset clears it along
 * with the timer.
 */
package com.lorrero.dascom.module_health.ai_sports.plank.detector;

import android.graphics.PointF;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutDetectionResult;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutDetectorInterface;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutQualityScore;
import com.lorrero.dascom.module_health.ai_sports.utils.AngleCalculator;
import com.lorrero.dascom.module_health.ai_sports.utils.PoseUtils;

/**
 * 平板支撑检测器
 * Times a plank: while the body holds the plank (shoulder-hip-ankle line within 20 degrees of
 * straight) the state is HOLDING and the held time grows; otherwise it is PAUSED and the time
 * stands still. getCount is the whole seconds held. Each holding frame is scored by
 * PlankQualityScorer (body line, waist sag or pike, forearm angle).
 */
public class PlankDetector implements WorkoutDetectorInterface {

    public enum PlankState {
        IDLE, HOLDING, PAUSED
    }

    private static final float MIN_CONFIDENCE = 0.3f;
    private static final float BODY_LINE_MAX_DEVIATION = 20f;
    /** A gap between two frames longer than this is not counted as held time. */
    private static final long MAX_FRAME_GAP_MS = 1000;

    private PlankState currentState = PlankState.IDLE;
    /**
     * Milliseconds held; it only grows, and only reset sets it back to 0.
     */
    private long heldMs;
    /**
     * Timestamp of the last frame that had a body; a frame missing shoulders, hips or ankles
     * returns early and leaves it unchanged.
     */
    private long lastFrameTime;
    /**
     * Keeps the last holding frame's score while paused, so paused results still carry it.
     */
    private WorkoutQualityScore latestScore;
    private final PlankQualityScorer qualityScorer = new PlankQualityScorer();

    public PlankDetector() {}

    @Override
    public WorkoutDetectionResult processBodyPose(Pose pose, long timestampMs) {
        PointF shoulder = mid(pose, PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER);
        PointF hip = mid(pose, PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP);
        PointF feet = mid(pose, PoseLandmark.LEFT_ANKLE, PoseLandmark.RIGHT_ANKLE);
        WorkoutDetectionResult result = new WorkoutDetectionResult();
        // A frame without a body pauses the timer but keeps the count; no score or angle is set on
        // this result.
        if (shoulder == null || hip == null || feet == null) {
            pause();
            result.setCount(getCount());
            result.setStatus("未检测到人体");
            result.setValidPose(false);
            return result;
        }
        float bodyLineAngle = AngleCalculator.calculateAngle(shoulder, hip, feet);
        // The straighter elbow of the two sides is used, so one arm that is hidden or bent does
        // not lower it.
        float armAngle = Math.max(
                AngleCalculator.calculateAngle(pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER),
                        pose.getPoseLandmark(PoseLandmark.LEFT_ELBOW), pose.getPoseLandmark(PoseLandmark.LEFT_WRIST)),
                AngleCalculator.calculateAngle(pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER),
                        pose.getPoseLandmark(PoseLandmark.RIGHT_ELBOW), pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST)));
        // Example: 165 degrees is 15 off straight and counts as held; 155 is 25 off and pauses.
        boolean holding = Math.abs(180f - bodyLineAngle) <= BODY_LINE_MAX_DEVIATION;
        if (holding) {
            // Time is added only between two holding frames: from IDLE, holding frames at 0, 100
            // and 200 ms add 0, 100 and 100, giving 200 ms, so getCount is still 0. The step from
            // PAUSED back to HOLDING adds nothing either.
            if (currentState == PlankState.HOLDING) {
                long gap = timestampMs - lastFrameTime;
                // A non-positive gap (a repeated or backward timestamp) or one over a second is
                // skipped.
                if (gap > 0 && gap <= MAX_FRAME_GAP_MS) {
                    heldMs += gap;
                }
            } else if (currentState == PlankState.IDLE) {
                // Only from IDLE; after a pause the same recording goes on, so a new session needs
                // reset.
                qualityScorer.startRecording();
            }
            currentState = PlankState.HOLDING;
            qualityScorer.recordPlankState(bodyLineAngle, waistDeviation(shoulder, hip, feet), armAngle);
            latestScore = qualityScorer.calculateScore();
        } else {
            pause();
        }
        lastFrameTime = timestampMs;
        result.setCount(getCount());
        result.setStatus(currentState == PlankState.HOLDING ? "保持姿势" : "请注意姿势");
        result.setQualityScore(latestScore);
        result.setValidPose(holding);
        result.setCurrentAngle(bodyLineAngle);
        return result;
    }

    /**
     * A pose that never held stays IDLE, so its first hold still starts the scorer.
     */
    private void pause() {
        if (currentState != PlankState.IDLE) {
            currentState = PlankState.PAUSED;
        }
    }

    /**
     * 腰部偏离度: how far the hips are from the shoulder-ankle line, in percent of the body's
     * length.
     */
    private static float waistDeviation(PointF shoulder, PointF hip, PointF feet) {
        float dx = feet.x - shoulder.x;
        float dy = feet.y - shoulder.y;
        float length = (float) Math.hypot(dx, dy);
        if (length == 0) {
            return 0f;
        }
        // The cross product divided by the length is the hip's distance from the shoulder-ankle
        // line. Example: shoulder (0,0), feet (0,100), hip (5,50): 500 / 100 = 5, giving 5
        // percent.
        float distance = Math.abs(dy * (hip.x - shoulder.x) - dx * (hip.y - shoulder.y)) / length;
        return distance / length * 100f;
    }

    @Override
    public void reset() {
        currentState = PlankState.IDLE;
        heldMs = 0;
        lastFrameTime = 0;
        latestScore = null;
        qualityScorer.reset();
    }

    @Override
    public String getWorkoutType() {
        return "plank";
    }

    /** 已坚持秒数. */
    @Override
    public int getCount() {
        // Whole seconds, truncated: 2999 ms gives 2.
        return (int) (heldMs / 1000);
    }

    public PlankState getCurrentState() {
        return currentState;
    }

    public WorkoutQualityScore getLatestScore() {
        return latestScore;
    }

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
        // When only one side passes the confidence check, that side's point is used alone; null
        // when neither does, which processBodyPose treats as no body.
        return lv ? l.getPosition() : rv ? r.getPosition() : null;
    }
}
