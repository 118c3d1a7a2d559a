package com.google.mlkit.vision.pose.accurate;

import com.google.mlkit.vision.pose.PoseDetectorOptionsBase;

import java.util.concurrent.Executor;

/**
 * Options for the accurate pose detector, which uses the full landmark detection model.
 */
public class AccuratePoseDetectorOptions extends PoseDetectorOptionsBase {
  /**
   * The builder for {@link AccuratePoseDetectorOptions}, used to configure the detector.
   */
  public static class Builder extends PoseDetectorOptionsBase.Builder<Builder> {

    @Override
    public AccuratePoseDetectorOptions build() {
      // Model paths are set in build() on every call, so any model info set earlier on the builder
      // is replaced; the first argument is passed as false, and its meaning rests with the base
      // class.
      setModelInfo(
          false,
          "mlkit_pose/pose_person_detector_f16.tflite",
          "mlkit_pose/pose_landmark_detector_full_f16.tflite");
      return new AccuratePoseDetectorOptions(this);
    }

    @Override
    public Builder setDetectorMode(int value) {
      return super.setDetectorMode(value);
    }

    @Override
    public Builder setExecutor(Executor executor) {
      return super.setExecutor(executor);
    }
  }

  /**
   * Private, so instances come only from Builder.build().
   */
  private AccuratePoseDetectorOptions(Builder builder) {
    super(builder);
  }
}
