/*
 * Draws the image drawable as a centre-cropped circle inside the padded area. onDraw turns the
 * drawable into a Bitmap with getBitmapFromDrawable, scales it so its shorter side covers the
 * circle's diameter, paints the circle through a BitmapShader, and then calls the drawBorder hook.
 * The paint and the matrix are reused on every draw. super.onDraw is never called, so the
 * ImageView's scaleType has no effect here.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：把图片按中心裁剪后画进一个圆里。
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Anti-aliased so the circle's edge is smooth; its shader is replaced on every draw.
     */
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmapFromDrawable(getDrawable());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn when there is no drawable or when padding leaves no room.
        if (bitmap == null || width <= 0 || height <= 0) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;

        // 按中心裁剪：较短的一边铺满圆的直径
        float diameter = radius * 2;
        // max picks the larger scale so that both sides reach the diameter; e.g. a 200x100 view
        // gives diameter 100, and a 400x300 bitmap gives scale max(0.25, 0.333) = 0.333, so the
        // bitmap becomes 133x100.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        mShaderMatrix.setScale(scale, scale);
        // Centres the scaled bitmap on the circle: in the example above the offset is (100 - 66.7,
        // 50 - 50) = (33.3, 0).
        mShaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mShaderMatrix);
        mBitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, mBitmapPaint);
        // Runs after the fill, so a subclass's border is drawn on top of the image.
        drawBorder(canvas, cx, cy, radius);
    }

    /**
     * 子类可在圆外画边框
     */
    protected void drawBorder(Canvas canvas, float cx, float cy, float radius) {
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A ColorDrawable has no intrinsic size, so a 2x2 bitmap is enough to carry its colour;
        // the shader scale then stretches it over the circle.
        int w = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicWidth();
        int h = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size are rendered at the view's size, at least 1x1,
        // because createBitmap rejects zero sizes.
        if (w <= 0 || h <= 0) {
            w = Math.max(getWidth(), 1);
            h = Math.max(getHeight(), 1);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
