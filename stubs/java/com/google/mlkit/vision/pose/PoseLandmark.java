// Stand-in for Google ML Kit pose detection, which the registry does not serve:
// one body point found in a frame.
package com.google.mlkit.vision.pose;

import android.graphics.PointF;

/**
 * Only some of ML Kit's 33 landmark types are defined here, with the same numbers as the library.
 */
public class PoseLandmark {
    public static final int NOSE = 0;
    public static final int LEFT_SHOULDER = 11;
    public static final int RIGHT_SHOULDER = 12;
    public static final int LEFT_ELBOW = 13;
    public static final int RIGHT_ELBOW = 14;
    public static final int LEFT_WRIST = 15;
    public static final int RIGHT_WRIST = 16;
    public static final int LEFT_HIP = 23;
    public static final int RIGHT_HIP = 24;
    public static final int LEFT_KNEE = 25;
    public static final int RIGHT_KNEE = 26;
    public static final int LEFT_ANKLE = 27;
    public static final int RIGHT_ANKLE = 28;

    private final int landmarkType;
    private final PointF position;
    private final float inFrameLikelihood;

    public PoseLandmark(int landmarkType, PointF position, float inFrameLikelihood) {
        this.landmarkType = landmarkType;
        this.position = position;
        this.inFrameLikelihood = inFrameLikelihood;
    }

    public int getLandmarkType() {
        return landmarkType;
    }

    public PointF getPosition() {
        return position;
    }

    public float getInFrameLikelihood() {
        return inFrameLikelihood;
    }
}
