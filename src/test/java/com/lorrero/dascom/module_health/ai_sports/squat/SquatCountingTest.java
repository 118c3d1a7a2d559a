package com.lorrero.dascom.module_health.ai_sports.squat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutDetectionResult;
import com.lorrero.dascom.module_health.ai_sports.squat.detector.SquatDetector;
import com.lorrero.dascom.module_health.ai_sports.squat.detector.SquatPoseMatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Squat reps counted from given body points (side view, facing right, in a 480x640 frame), and
 * the rules the counting rests on: a rep needs the knee at most 120 degrees and the trunk leaning
 * 45 to 110 degrees at the bottom, and a rep closing within 600 ms of the last one is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class SquatCountingTest {

    /** Standing straight: shoulder, hip, knee and ankle in one vertical line. */
    public static Pose standing() {
        return side(240, 200, 240, 350, 240, 470, 240, 590);
    }

    /** At the bottom: knee about 72 degrees, trunk leaning to about 61 degrees. */
    public static Pose bottom() {
        return side(230, 380, 180, 470, 280, 470, 240, 590);
    }

    /** At the bottom with the trunk upright (about 129 degrees): not a counted squat. */
    static Pose bottomUpright() {
        return side(135, 415, 180, 470, 280, 470, 240, 590);
    }

    static Pose side(float sx, float sy, float hx, float hy, float kx, float ky, float ax, float ay) {
        List<PoseLandmark> points = new ArrayList<>();
        points.add(new PoseLandmark(PoseLandmark.NOSE, new PointF(sx + 20, sy - 50), 0.9f));
        for (int[] pair : new int[][]{{PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER}}) {
            points.add(new PoseLandmark(pair[0], new PointF(sx, sy), 0.9f));
            points.add(new PoseLandmark(pair[1], new PointF(sx + 2, sy), 0.9f));
        }
        points.add(new PoseLandmark(PoseLandmark.LEFT_HIP, new PointF(hx, hy), 0.9f));
        points.add(new PoseLandmark(PoseLandmark.RIGHT_HIP, new PointF(hx + 2, hy), 0.9f));
        points.add(new PoseLandmark(PoseLandmark.LEFT_KNEE, new PointF(kx, ky), 0.9f));
        points.add(new PoseLandmark(PoseLandmark.RIGHT_KNEE, new PointF(kx + 2, ky), 0.9f));
        points.add(new PoseLandmark(PoseLandmark.LEFT_ANKLE, new PointF(ax, ay), 0.9f));
        points.add(new PoseLandmark(PoseLandmark.RIGHT_ANKLE, new PointF(ax + 2, ay), 0.9f));
        return new Pose(points);
    }

    /** Feeds one squat (stand, down, up) from time t, 100 ms a frame; returns the last result. */
    static WorkoutDetectionResult squat(SquatDetector detector, Pose atBottom, long t) {
        detector.processBodyPose(standing(), t);
        detector.processBodyPose(atBottom, t + 100);
        detector.processBodyPose(atBottom, t + 200);
        detector.processBodyPose(standing(), t + 300);
        return detector.processBodyPose(standing(), t + 400);
    }

    @Test
    public void squatsAreCounted() {
        SquatDetector detector = new SquatDetector();
        detector.setFacingRight(true);
        WorkoutDetectionResult first = squat(detector, bottom(), 10_000);
        assertEquals(1, first.getCount());
        assertNotNull(first.getQualityScore());
        assertEquals(2, squat(detector, bottom(), 11_000).getCount());
    }

    @Test
    public void uprightTrunkAtTheBottomIsNotCounted() {
        SquatDetector detector = new SquatDetector();
        assertEquals(0, squat(detector, bottomUpright(), 10_000).getCount());
    }

    @Test
    public void repWithin600msOfTheLastIsDropped() {
        SquatDetector detector = new SquatDetector();
        squat(detector, bottom(), 10_000);
        // the next rep closes 500 ms after the first was counted
        detector.processBodyPose(bottom(), 10_500);
        detector.processBodyPose(bottom(), 10_600);
        detector.processBodyPose(standing(), 10_700);
        assertEquals(1, detector.processBodyPose(standing(), 10_900).getCount());
    }

    @Test
    public void startingPoseIsSideOnAndStandingAtAFittingDistance() {
        SquatPoseMatcher matcher = new SquatPoseMatcher(480, 640);
        assertEquals(SquatPoseMatcher.PoseDistanceStatus.NORMAL, matcher.checkDistance(standing()));
        assertTrue(matcher.isSidePose(standing()));
        assertTrue(matcher.isStartingPoseValid(standing()));
        assertFalse(matcher.isStartingPoseValid(bottom()));
        assertTrue(matcher.isFacingRight(standing()));
        matcher.updateFrameSize(480, 2000);
        assertEquals(SquatPoseMatcher.PoseDistanceStatus.TOO_FAR, matcher.checkDistance(standing()));
    }
}
