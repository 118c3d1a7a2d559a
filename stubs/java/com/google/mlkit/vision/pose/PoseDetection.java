// Stand-in for Google ML Kit pose detection, which the registry does not serve:
// makes detectors; a test gives the body points they report (setLandmarks).
package com.google.mlkit.vision.pose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoseDetection {
    private static volatile List<PoseLandmark> landmarks = Collections.emptyList();

    private PoseDetection() {
    }

    public static PoseDetector getClient(PoseDetectorOptionsBase options) {
        return new PoseDetector();
    }

    /** The body points every detector reports from now on; null or empty: nobody in the frame. */
    public static void setLandmarks(List<PoseLandmark> given) {
        landmarks = given == null ? Collections.emptyList() : new ArrayList<>(given);
    }

    static List<PoseLandmark> landmarks() {
        return landmarks;
    }
}
