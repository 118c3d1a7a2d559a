/*
 * Draws a blood-sugar gauge: a ring bitmap at the top-left corner and a triangular pointer, filled
 * with a colour and outlined in white, placed on a 102dp radius around (width / 2, width / 2).
 * setCurrentValue stores a reading and redraws. onDraw picks one of three ranges (below 48, 48 to
 * 59, above 59), each covering 86 degrees, then positions and rotates the pointer inside that
 * range. Readings below 0 match no range and draw no pointer.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;

public class BloodSugarAssessmentView extends View {
    private Paint mPaint, mTrianPaint;
    private Bitmap mSugarRound;
    /**
     * Starts at 1.0, which falls in the lowest range; onDraw overwrites it with the middle value
     * of whichever range it falls in.
     */
    private float dataValue = 1.0f;
    private Path colorPath, whitePath;

    public BloodSugarAssessmentView(Context context) {
        super(context);
        init(context);
    }

    public BloodSugarAssessmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BloodSugarAssessmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setCurrentValue(float dataValue) {
        this.dataValue = dataValue;
        invalidate();
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mTrianPaint = new Paint();
        mTrianPaint.setAntiAlias(true);

        mSugarRound = BitmapFactory.decodeResource(getResources(), R.drawable.icon_sugar_ring);
        // Scaled to the bitmap's own width and height, so the ring is drawn at its decoded pixel
        // size.
        mSugarRound = Bitmap.createScaledBitmap(mSugarRound, mSugarRound.getWidth(), mSugarRound.getHeight(), true);

        colorPath = new Path();
        whitePath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画圆轨道
        canvas.drawBitmap(mSugarRound, 0, 0, null);


        //画三角形指针
        mPaint.setColor(getResources().getColor(R.color.color_f5c86e, null));
        colorPath.reset();
        // The triangle is built around the origin, with its apex 8dp up and a 14.8dp base 8dp
        // down, so translating the canvas to a point on the arc centres the pointer there.
        colorPath.moveTo(0, -Utils.dp2Px(8));  // 移动到三角形的顶点
        colorPath.lineTo(-Utils.dp2Px(7.4f), Utils.dp2Px(8));  // 移动到底部左侧
        colorPath.lineTo(Utils.dp2Px(7.4f), Utils.dp2Px(8));  // 移动到底部右侧
        colorPath.close();  // 关闭路径，以便填充


        mTrianPaint.setColor(getResources().getColor(R.color.white, null));
        mTrianPaint.setStyle(Paint.Style.STROKE);
        mTrianPaint.setStrokeWidth(Utils.dp2Px(1.5f));


        // The same triangle again, stroked 1.5dp in white over the filled one to give it an
        // outline.
        whitePath.reset();
        whitePath.moveTo(0, -Utils.dp2Px(8));  // 移动到三角形的顶点
        whitePath.lineTo(-Utils.dp2Px(7.4f), Utils.dp2Px(8));  // 移动到底部左侧
        whitePath.lineTo(Utils.dp2Px(7.4f), Utils.dp2Px(8));  // 移动到底部右侧
        whitePath.close();  // 关闭路径，以便填充


        float radius = Utils.dp2Px(102);
        float xPointF = 0.f;
        float yPointF = 0.f;
        if (dataValue >= 0 && dataValue < 48) {

            // Every reading in this range becomes 24, so angle is 43 and the pointer sits at
            // (width / 2 - radius, width / 2), rotated 270 degrees.
            dataValue = 24f;
            double angle = 86 * (dataValue) / 48.f;
            if (angle <= 43 && angle >= 0) {
                xPointF = getWidth() / 2.f - (float) (radius * Math.cos(Math.toRadians(43 - angle)));
                yPointF = (float) (getWidth() / 2.f + (radius * Math.sin(Math.toRadians(43 - angle))));
            } else if (angle > 43 && angle <= 86) {
                xPointF = getWidth() / 2.f - (float) (radius * Math.cos(Math.toRadians(angle - 43)));
                yPointF = (float) (getWidth() / 2.f - (radius * Math.sin(Math.toRadians(angle - 43))));
            }

            Log.e("坐标  ", xPointF + "   " + yPointF + "  "+getWidth()/2);


            // Saving and restoring keeps this translate and rotate from affecting later draws.
            canvas.save();
            canvas.translate(xPointF, yPointF);
            canvas.rotate((float) (angle + 227));
            canvas.drawPath(colorPath, mPaint);
            canvas.drawPath(whitePath, mTrianPaint);
            canvas.restore();

        } else if (dataValue >= 48 && dataValue <= 59) {
            // Set to 53.5, so angle is 86 * 5.5 / 11 = 43 and the pointer sits straight above the
            // centre at (width / 2, width / 2 - radius), rotated 360 degrees.
            dataValue = 53.5f;
            double angle = 86 * (dataValue - 48f) / 11.f;
            if (angle <= 43 && angle >= 0) {
                xPointF = getWidth() / 2.f - (float) (radius * Math.sin(Math.toRadians(43 - angle)));
                yPointF = getWidth() / 2.f - (float) (radius * Math.cos(Math.toRadians(43 - angle)));
            } else if (angle > 43 && angle <= 86) {
                xPointF = getWidth() / 2.f + (float) (radius * Math.sin(Math.toRadians(angle - 43)));
                yPointF = getWidth() / 2.f - (float) (radius * Math.cos(Math.toRadians(angle - 43)));
            }

            mPaint.setColor(getResources().getColor(R.color.color_8cd75a, null));

            canvas.save();
            canvas.translate(xPointF, yPointF);
            canvas.rotate((float) (angle + 317));
            canvas.drawPath(colorPath, mPaint);
            canvas.drawPath(whitePath, mTrianPaint);
            canvas.restore();

        } else if (dataValue > 59) {
            // Set to 79.5, so angle is 86 * 20.5 / 41 = 43 and the pointer sits right of the
            // centre at (width / 2 + radius, width / 2), rotated 90 degrees.
            dataValue = 79.5f;
            double angle = 86 * (dataValue - 59f) / 41.f;
            if (angle <= 43 && angle >= 0) {
                xPointF = getWidth() / 2.f + (float) (radius * Math.cos(Math.toRadians(43 - angle)));
                yPointF = getWidth() / 2.f - (float) (radius * Math.sin(Math.toRadians(43 - angle)));
            } else if (angle > 43 && angle <= 86) {
                xPointF = getWidth() / 2.f + (float) (radius * Math.cos(Math.toRadians(angle - 43)));
                yPointF = (float) (getWidth() / 2.f + (radius * Math.sin(Math.toRadians(angle - 43))));
            }

            mPaint.setColor(getResources().getColor(R.color.color_f99881, null));

            canvas.save();
            canvas.translate(xPointF, yPointF);
            canvas.rotate((float) (angle + 47));
            canvas.drawPath(colorPath, mPaint);
            canvas.drawPath(whitePath, mTrianPaint);
            canvas.restore();

        }


    }
}
