// Stand-in for Google ML Kit pose detection, which the registry does not serve:
// the detector. There is no model: every frame gets the body points last given to
// PoseDetection.setLandmarks (none: nobody in the frame).
package com.google.mlkit.vision.pose;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public class PoseDetector {
    private boolean closed;

    PoseDetector() {
    }

    public Task<Pose> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("detector is closed"));
        }
        return Tasks.forResult(new Pose(PoseDetection.landmarks()));
    }

    public void close() {
        closed = true;
    }
}
