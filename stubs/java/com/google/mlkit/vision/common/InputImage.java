// Stand-in for Google ML Kit pose detection, which the registry does not serve:
// one camera frame or picture to look at. Nothing here calls the two factories yet: they are for the frame
// processor the AI-sports screens extend (com.lorrero.sdk.googlesports.VisionProcessorBase, not in the first commit).
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;

    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    public static InputImage fromByteBuffer(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        return new InputImage(width, height, rotationDegrees);
    }
}
