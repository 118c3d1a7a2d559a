/*
 * An avatar cropper that stacks a zoomable ImageView under an overlay view. The overlay draws a
 * square frame and darkens everything outside it. PhotoViewAttacher handles the zooming and
 * dragging, and getClipRect is the single source of the square's position for both drawing and
 * cropping. clip renders the ImageView into a bitmap and cuts that square out of it.
 */
package com.lorrero.dascom.lib_base.temp4club;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.photoview.PhotoViewAttacher;

/**
 * 头像裁剪区：图片可缩放拖动，中间一个正方形框，框外变暗；clip()取出框内的图片。
 */
public class ClipImageLayout extends FrameLayout {

    private final ImageView mImageView;
    private final PhotoViewAttacher mAttacher;
    private final ClipBorderView mBorderView;
    /** 裁剪框距左右两边的距离 */
    private final int mHorizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp converted to pixels; at density 3 it becomes 60 px.
        mHorizontalPadding = (int) (20 * context.getResources().getDisplayMetrics().density);
        mImageView = new ImageView(context);
        mBorderView = new ClipBorderView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mBorderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAttacher = new PhotoViewAttacher(mImageView);
        // CENTER_CROP makes the picture cover the whole view, so at 1x the square is already
        // filled.
        mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
        // The base placement depends on the drawable's size, so it must be recomputed after the
        // bitmap changes.
        mAttacher.update();
    }

    /**
     * 框在本控件里的位置
     */
    RectF getClipRect() {
        // The square's side is the width minus both side margins, centred vertically. Example:
        // width 1080, margin 60 and height 1920 give side 960 and top 480.
        float size = getWidth() - 2f * mHorizontalPadding;
        float top = (getHeight() - size) / 2f;
        return new RectF(mHorizontalPadding, top, mHorizontalPadding + size, top + size);
    }

    /**
     * @return 框内的图片
     */
    public Bitmap clip() {
        Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Only the ImageView is drawn, so the dark mask and the white frame stay out of the
        // result.
        mImageView.draw(new Canvas(whole));
        RectF rect = getClipRect();
        // The float bounds are truncated to ints when cut from the full-view bitmap.
        return Bitmap.createBitmap(whole, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
    }

    private class ClipBorderView extends View {
        private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ClipBorderView(Context context) {
            super(context);
            mMaskPaint.setColor(0xaa000000);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setColor(Color.WHITE);
            mBorderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF rect = getClipRect();
            mPath.reset();
            // With EVEN_ODD, the inner square lies inside both rectangles and is left unfilled, so
            // only the area outside the frame is darkened.
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mPath.addRect(rect, Path.Direction.CW);
            canvas.drawPath(mPath, mMaskPaint);
            canvas.drawRect(rect, mBorderPaint);
        }
    }
}
