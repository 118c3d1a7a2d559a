// Stand-in for the camera-overlay view of the ML Kit vision sample SDK (com.lorrero.sdk.googlesports),
// which is not in the first commit: a plain view that keeps the size of the camera frames it is
// told about (the stand-in camera's frame size), for the screens that scale pose points to it.
package com.lorrero.sdk.googlesports;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GraphicOverlay extends View {
    private int imageWidth;
    private int imageHeight;

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setImageSourceInfo(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        postInvalidate();
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
