/*
 * Draws four concentric hexagon rings, six spokes with their labels, and a filled hexagon whose
 * corners sit at each score's share of the radius. Data set through setRadarData is clamped, then
 * drawn on the next onDraw.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lorrero.dascom.module_health.utils.HealthUtils;

/**
 * Radar chart of the six health-behaviour scores (0 to 100), in the order the behaviour index
 * screen fills them: walking, diet, blood pressure, blood sugar, weight, training.
 */
public class RadarView extends View {
    private static final String[] TITLES = {"健走", "饮食", "血压", "血糖", "体重", "训练"};
    private static final int MAX_VALUE = 100;
    /**
     * Number of grid rings. Ring k sits at k/4 of the radius.
     */
    private static final int LAYERS = 4;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts as six zeros, so before any data the score shape collapses to the center.
     */
    private int[] data = new int[TITLES.length];

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#e5e5e5"));
        gridPaint.setStrokeWidth(2);
        valuePaint.setColor(Color.parseColor("#99f58c28"));
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(HealthUtils.spTopx(context, 12));
    }

    /**
     * Six scores; a value outside 0..100 is drawn at the nearest bound.
     */
    public void setRadarData(int[] radarData) {
        // A fresh zeroed array is used each time, so a null or short input leaves the missing
        // scores at 0, and extra entries are ignored.
        data = new int[TITLES.length];
        for (int i = 0; i < TITLES.length && radarData != null && i < radarData.length; i++) {
            data[i] = Math.max(0, Math.min(MAX_VALUE, radarData[i]));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves two text heights of margin for the labels. For example, in a 300x400 px view with
        // 36 px text, the radius is 150 - 72 = 78. If the view is too small for that margin,
        // nothing is drawn.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2;
        if (radius <= 0) {
            return;
        }
        int count = TITLES.length;
        // Each axis is 60 degrees apart. Axis i points at angle*i, clockwise from straight up,
        // because x uses sin and y uses minus cos.
        double angle = 2 * Math.PI / count;
        for (int layer = 1; layer <= LAYERS; layer++) {
            float r = radius * layer / LAYERS;
            canvas.drawPath(polygon(cx, cy, r, angle, null), gridPaint);
        }
        for (int i = 0; i < count; i++) {
            float x = (float) (cx + radius * Math.sin(angle * i));
            float y = (float) (cy - radius * Math.cos(angle * i));
            canvas.drawLine(cx, cy, x, y, gridPaint);
            float tx = (float) (cx + (radius + textPaint.getTextSize()) * Math.sin(angle * i));
            // Labels sit one text height beyond the spoke tip. Adding a third of the text size
            // lowers the baseline so the text looks roughly centered on that point.
            float ty = (float) (cy - (radius + textPaint.getTextSize()) * Math.cos(angle * i)) + textPaint.getTextSize() / 3;
            canvas.drawText(TITLES[i], tx, ty, textPaint);
        }
        canvas.drawPath(polygon(cx, cy, radius, angle, data), valuePaint);
    }

    private Path polygon(float cx, float cy, float radius, double angle, int[] values) {
        Path path = new Path();
        for (int i = 0; i < TITLES.length; i++) {
            // Null values draw a full grid ring. Otherwise the radius scales with the score, so a
            // score of 50 puts that corner halfway out.
            float r = values == null ? radius : radius * values[i] / MAX_VALUE;
            float x = (float) (cx + r * Math.sin(angle * i));
            float y = (float) (cy - r * Math.cos(angle * i));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
