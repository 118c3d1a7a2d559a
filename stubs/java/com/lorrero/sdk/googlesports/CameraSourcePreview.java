// Stand-in for the camera preview view of the ML Kit vision sample SDK (com.lorrero.sdk.googlesports),
// which is not in the first commit: a plain frame that starts and stops the stand-in camera.
package com.lorrero.sdk.googlesports;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

public class CameraSourcePreview extends FrameLayout {
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context) {
        super(context);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        if (cameraSource == null) {
            stop();
            return;
        }
        this.cameraSource = cameraSource;
        cameraSource.start();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}
