// Stand-in for the frame-processor base of the ML Kit vision sample SDK (com.lorrero.sdk.googlesports),
// which is not in the first commit: each camera frame goes to detectInImage, and the detector's answer
// to onSuccess (with the overlay) or onFailure; after stop() frames are dropped.
package com.lorrero.sdk.googlesports;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public abstract class VisionProcessorBase<T> {
    private boolean stopped;

    protected VisionProcessorBase(Context context) {
    }

    /** One camera frame. */
    void processFrame(InputImage image, GraphicOverlay graphicOverlay) {
        if (stopped) {
            return;
        }
        detectInImage(image)
                .addOnSuccessListener(result -> {
                    if (!stopped) {
                        onSuccess(result, graphicOverlay);
                    }
                })
                .addOnFailureListener(this::onFailure);
    }

    protected abstract Task<T> detectInImage(InputImage image);

    protected abstract void onSuccess(@NonNull T results, @NonNull GraphicOverlay graphicOverlay);

    protected abstract void onFailure(@NonNull Exception e);

    public void stop() {
        stopped = true;
    }
}
