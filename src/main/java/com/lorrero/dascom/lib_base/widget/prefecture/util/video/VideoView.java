/*
 * System VideoView that can be forced to a fixed pixel size. setVideoSize stores the size and
 * requests a new layout, and onMeasure uses it instead of the normal measurement.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 播放本地视频的控件（系统VideoView），可按给定的宽高显示画面。
 */
public class VideoView extends android.widget.VideoView {

    private int mVideoWidth;
    private int mVideoHeight;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 画面显示成width×height（像素）
     */
    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // requestLayout makes the new size take effect through the next onMeasure.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only when both values are positive; for example, setVideoSize(1080, 608) yields exactly
        // 1080×608 whatever the parent allows. A zero or negative value in either falls back to
        // the normal measurement.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            setMeasuredDimension(mVideoWidth, mVideoHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
