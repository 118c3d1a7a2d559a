// Stand-in for Google ML Kit pose detection, which the registry does not serve:
// the detector settings.
package com.google.mlkit.vision.pose;

import java.util.concurrent.Executor;

/**
 * Nothing reads these settings back, because PoseDetection.getClient ignores its options, unlike
 * ML Kit, where they set how the detector runs.
 */
public abstract class PoseDetectorOptionsBase {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    private final int detectorMode;
    private final Executor executor;
    private final String personDetectorModel;
    private final String landmarkDetectorModel;

    protected PoseDetectorOptionsBase(Builder<?> builder) {
        detectorMode = builder.detectorMode;
        executor = builder.executor;
        personDetectorModel = builder.personDetectorModel;
        landmarkDetectorModel = builder.landmarkDetectorModel;
    }

    public abstract static class Builder<B extends Builder<B>> {
        private int detectorMode = STREAM_MODE;
        private Executor executor;
        private boolean modelFromAssets;
        private String personDetectorModel;
        private String landmarkDetectorModel;

        @SuppressWarnings("unchecked")
        public B setDetectorMode(int mode) {
            detectorMode = mode;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setExecutor(Executor executor) {
            this.executor = executor;
            return (B) this;
        }

        protected void setModelInfo(boolean fromAssets, String personDetectorModel, String landmarkDetectorModel) {
            modelFromAssets = fromAssets;
            this.personDetectorModel = personDetectorModel;
            this.landmarkDetectorModel = landmarkDetectorModel;
        }

        public abstract PoseDetectorOptionsBase build();
    }
}
