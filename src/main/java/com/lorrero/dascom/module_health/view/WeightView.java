/*
 * Draws a series of values as a connected line, one point every 50 dp across, with the point at
 * centerIndex under the view's horizontal centre. A horizontal drag shifts all points by offset
 * while the finger moves. On release the offset is rounded to whole spacings, centerIndex moves by
 * that many points within range, offset returns to zero and the listener gets the new index.
 * setPointes() replaces the data and resets the drag state.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.module_health.utils.HealthUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Weight trend line that the user drags sideways. The point under the centre line is the
 * selected one; when a drag ends the view snaps to the nearest point and reports its index.
 */
public class WeightView extends View {

    public interface OnSlideFinishListener {
        /**
         * @param position index of the centred point, -1 when there is no point
         */
        void slideFinish(int position);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> values = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final float spacing;
    /**
     * -1 only while there are no values; otherwise it is kept within 0..size-1.
     */
    private int centerIndex = -1;
    /**
     * Pixels dragged since the gesture began; positive when the finger moved right.
     */
    private float offset;
    private float lastX;
    private OnSlideFinishListener listener;

    public WeightView(Context context) {
        this(context, null);
    }

    public WeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = HealthUtils.dipToPx(context, 50);
        linePaint.setColor(Color.parseColor("#f58c28"));
        linePaint.setStrokeWidth(HealthUtils.dipToPx(context, 2));
        pointPaint.setColor(Color.parseColor("#f58c28"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(HealthUtils.spTopx(context, 10));
    }

    public void setOnSlideFinishListener(OnSlideFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the points (oldest first) and their x labels, and centres the given index (clamped
     * to the last point).
     */
    public void setPointes(List<Float> pointValues, List<String> xAxisValues, int posCenter) {
        values.clear();
        labels.clear();
        if (pointValues != null) {
            values.addAll(pointValues);
        }
        if (xAxisValues != null) {
            labels.addAll(xAxisValues);
        }
        // Example: posCenter 10 with 4 values gives 3, and posCenter -2 gives 0.
        centerIndex = values.isEmpty() ? -1 : Math.max(0, Math.min(posCenter, values.size() - 1));
        offset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (values.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops ancestors such as a scroll view from intercepting the rest of the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getX() - lastX;
                lastX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging right brings earlier points to the centre, so the index goes down.
                // Example: spacing 150 px and offset 320 give moved 2, so centerIndex 5 becomes 3;
                // an offset of 40 rounds to 0 and the line snaps back.
                int moved = Math.round(offset / spacing);
                centerIndex = Math.max(0, Math.min(values.size() - 1, centerIndex - moved));
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.slideFinish(centerIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.isEmpty()) {
            return;
        }
        float max = values.get(0);
        float min = values.get(0);
        for (float v : values) {
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        // Equal values would divide by zero; using 1 puts every point on the bottom line.
        float range = max - min == 0 ? 1 : max - min;
        float top = getHeight() * 0.2f;
        float bottom = getHeight() * 0.75f;
        float centerX = getWidth() / 2f;
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = centerX + (i - centerIndex) * spacing + offset;
            // Maps min to 75% and max to 20% of the height. Example: values 60..64 and height 400
            // put 62 at y 300 - 0.5 × 220 = 190.
            float y = bottom - (values.get(i) - min) / range * (bottom - top);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, linePaint);
            }
            // The centred point is drawn larger, radius spacing/8 against spacing/14.
            canvas.drawCircle(x, y, i == centerIndex ? spacing / 8 : spacing / 14, pointPaint);
            // Labels are optional per point; points beyond the label list are drawn without one.
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), x, getHeight() - textPaint.getTextSize(), textPaint);
            }
            prevX = x;
            prevY = y;
        }
    }
}
