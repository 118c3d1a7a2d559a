/*
 * Runs ML Kit pose detection on each image the base processor hands to detectInImage. Each pose
 * found goes to the callback, and failures are only logged. The detector is built from the given
 * options in the constructor and closed in stop, after the base class has stopped.
 */
package com.lorrero.dascom.module_health.ai_sports.plank.detector;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseDetection;
import com.google.mlkit.vision.pose.PoseDetector;
import com.google.mlkit.vision.pose.PoseDetectorOptionsBase;
import com.lorrero.sdk.googlesports.GraphicOverlay;
import com.lorrero.sdk.googlesports.VisionProcessorBase;

/**
 * 平板支撑姿态检测处理器
 * 负责使用ML Kit检测人体姿态，并将结果传递给回调
 */
public class PlankPoseProcessor extends VisionProcessorBase<Pose> {

    private static final String TAG = "PlankPoseProcessor";

    private final PoseDetector detector;
    private final PoseResultCallback callback;

    /**
     * 姿态检测结果回调接口
     */
    public interface PoseResultCallback {
        void onPoseDetected(Pose pose);
    }

    public PlankPoseProcessor(Context context, PoseDetectorOptionsBase options, PoseResultCallback callback) {
        super(context);
        this.detector = PoseDetection.getClient(options);
        // The callback may be null. Detection still runs, but onSuccess then drops each pose.
        this.callback = callback;
        Log.d(TAG, "PlankPoseProcessor初始化完成");
    }

    @Override
    protected Task<Pose> detectInImage(InputImage image) {
        return detector.process(image);
    }

    @Override
    protected void onSuccess(@NonNull Pose pose, @NonNull GraphicOverlay graphicOverlay) {
        // The overlay is not drawn on here; the callback alone decides what a pose means.
        if (callback != null) {
            // 检测结果直接交给回调处理
            callback.onPoseDetected(pose);
        }
    }

    @Override
    protected void onFailure(@NonNull Exception e) {
        Log.e(TAG, "姿态检测失败: " + e.getMessage());
    }

    @Override
    public void stop() {
        super.stop();
        // The base class stops first, then the detector is closed. No image should reach
        // detectInImage after this.
        detector.close();
        Log.d(TAG, "PlankPoseProcessor已停止");
    }
}
