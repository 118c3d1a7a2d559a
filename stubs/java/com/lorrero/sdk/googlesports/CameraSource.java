// Stand-in for the camera of the ML Kit vision sample SDK (com.lorrero.sdk.googlesports), which is not
// in the first commit. There is no camera: once started it hands its frame processor an empty
// 480x640 frame ten times a second (what the detector sees in it is what the pose-detection
// stand-in was given) until it is stopped or released.
package com.lorrero.sdk.googlesports;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;

public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    static final int FRAME_WIDTH = 480;
    static final int FRAME_HEIGHT = 640;
    private static final long FRAME_INTERVAL_MS = 100;

    private final GraphicOverlay graphicOverlay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int facing = CAMERA_FACING_BACK;
    private VisionProcessorBase<?> frameProcessor;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (frameProcessor != null) {
                frameProcessor.processFrame(InputImage.fromByteBuffer(ByteBuffer.allocate(0), FRAME_WIDTH, FRAME_HEIGHT, 0,
                        InputImage.IMAGE_FORMAT_NV21), graphicOverlay);
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public CameraSource(Activity activity, GraphicOverlay overlay) {
        this.graphicOverlay = overlay;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }


    public void setMachineLearningFrameProcessor(VisionProcessorBase<?> processor) {
        if (frameProcessor != null && frameProcessor != processor) {
            frameProcessor.stop();
        }
        frameProcessor = processor;
    }

    void start() {
        if (graphicOverlay != null) {
            graphicOverlay.setImageSourceInfo(FRAME_WIDTH, FRAME_HEIGHT);
        }
        if (!running) {
            running = true;
            handler.post(frame);
        }
    }

    void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    public void release() {
        stop();
        if (frameProcessor != null) {
            frameProcessor.stop();
            frameProcessor = null;
        }
    }
}
