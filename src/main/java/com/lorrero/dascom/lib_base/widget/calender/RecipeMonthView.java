/*
 * Draws each day cell of a month grid: up to three coloured bars along the bottom of current-month
 * days, plus the day number, with a filled circle for a selected day on or before today and an
 * outline circle for today. onDrawText remembers where it circled the selected past day in the
 * last_ fields, and onPreviewHook clears them. A future day drawn later in the same pass redraws
 * that remembered circle, so the result depends on the order in which cells are drawn.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.DateUtil;

public class RecipeMonthView extends MonthView {
    private int mRadius;
    private Paint walkPaint;
    private Paint zmPaint;
    private Paint recipePaint;
    /**
     * Each bar has two colours: a scheme part equal to "1" picks the first, and any other value
     * picks the second.
     */
    int walkColor1 = getResources().getColor(R.color.color_4dc2b0f0);
    int walkColor2 = getResources().getColor(R.color.color_c2b0f0);
    int zmColor1 = getResources().getColor(R.color.color_4dfa7373);
    int zmColor2 = getResources().getColor(R.color.color_fa7373);
    int recipeColor1 = getResources().getColor(R.color.color_4d77b5fe);
    int recipeColor2 = getResources().getColor(R.color.color_77b5fe);


    public RecipeMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        walkPaint = new Paint();
        walkPaint.setStyle(Paint.Style.FILL);
        walkPaint.setAntiAlias(true);
        // drawLine uses the stroke width as its thickness, so every bar is 12 pixels tall.
        walkPaint.setStrokeWidth(12);

        zmPaint = new Paint();
        zmPaint.setStyle(Paint.Style.FILL);
        zmPaint.setAntiAlias(true);
        zmPaint.setStrokeWidth(12);


        recipePaint = new Paint();
        recipePaint.setStyle(Paint.Style.FILL);
        recipePaint.setAntiAlias(true);
        recipePaint.setStrokeWidth(12);

    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before the doubling, so a smallest side of 75 gives 75/7=10,
        // then 20.
        mRadius = Math.min(mItemWidth, mItemHeight) / 7*2;
        // A new drawing pass forgets the day remembered by an earlier pass.
        last_day = null;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Draws nothing here, because onDrawText draws both the filled and the outline circles.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The cell is split into sevenths, and each bar is one seventh wide. The bars sit 10
        // pixels above the cell's bottom edge.
        int w = mItemWidth / 7;
        int h = mItemHeight + y - 10;
        if (!calendar.isCurrentMonth() || calendar.getScheme() == null || calendar.getScheme().length() <= 0) {
            return;
        }
        // Scheme is "walk#zm#recipe"; a recipe value of "3" means only two bars are drawn
        String scheme = calendar.getScheme();
        String[] schemes = scheme.split("#");
        if (schemes[2].equals("3")) {

            if (schemes[0].equals("1")) {
                walkPaint.setColor(walkColor1);
            } else {
                walkPaint.setColor(walkColor2);
            }
            if (schemes[1].equals("1")) {
                zmPaint.setColor(zmColor1);
            } else {
                zmPaint.setColor(zmColor2);
            }
            // These two bars span 2.5w to 4.5w, so they stay centred on the cell's midpoint at
            // 3.5w, with a 3-pixel gap between them.
            canvas.drawLine(x + 2.5f * w - 3, h, x + 3.5f * w - 3, h, walkPaint);
            canvas.drawLine(x + 3.5f * w, h, x + 4.5f * w, h, zmPaint);
        } else {
            if (schemes[0].equals("1")) {
                walkPaint.setColor(walkColor1);
            } else {
                walkPaint.setColor(walkColor2);
            }
            if (schemes[1].equals("1")) {
                zmPaint.setColor(zmColor1);
            } else {
                zmPaint.setColor(zmColor2);
            }
            if (schemes[2].equals("1")) {
                recipePaint.setColor(recipeColor1);
            } else {
                recipePaint.setColor(recipeColor2);
            }
            // With mItemWidth 140, w is 20, so the bars run from x+37 to 57, 60 to 80 and 83 to
            // 103. That keeps 3-pixel gaps between them around the centre.
            canvas.drawLine(x + 2 * w - 3, h, x + 3 * w - 3, h, walkPaint);
            canvas.drawLine(x + 3 * w, h, x + 4 * w, h, zmPaint);
            canvas.drawLine(x + 4 * w + 3, h, x + 5 * w + 3, h, recipePaint);
        }

    }
    // Position and text of the last selected day not after today, kept to redraw it when a future day is picked
    int last_cx;
    int last_cy;
    String last_day;
    float last_line;

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseLine = mTextBaseLine + y;
        int x2 = x + mItemWidth / 2;
        int y2 = y + mItemHeight / 2;

        String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth() + "";
        String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay() + "";
        // Month and day are zero-padded, so month 3 and day 5 become "03" and "05". This makes the
        // yyyyMMdd integers compare in calendar order against today's value built the same way.
        int calendar_value=Integer.parseInt(calendar.getYear()+ month + day);
        int today_value=Integer.parseInt(DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis()));

        if (calendar_value>today_value){
            // Repaints the remembered past selection so it stays circled while a later day is
            // being drawn.
            if (last_day != null) {
                mSelectedPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(last_cx, last_cy, mRadius, mSelectedPaint);
                // mSelectTextPaint is shared, so its colour is set again before every use.
                mSelectTextPaint.setColor(getResources().getColor(R.color.white));
                canvas.drawText(last_day, last_cx, last_line, mSelectTextPaint);
            }
            // A selected future day gets no circle, only dark text.
            if (isSelected) {
                mSelectTextPaint.setColor(getResources().getColor(R.color.color_333333));
                canvas.drawText(day, x2, baseLine, mSelectTextPaint);
            }else {
                canvas.drawText(day, x2, baseLine, calendar.isCurrentMonth() ?
                        mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }else {
            if (isSelected) {
                // Stores this day's centre, text and baseline so that later future cells in the
                // same pass can redraw its circle.
                last_cx=x2;
                last_cy=y2;
                last_day=day;
                last_line=baseLine;
                mSelectedPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x2, y2, mRadius, mSelectedPaint);
                mSelectTextPaint.setColor(getResources().getColor(R.color.white));
                canvas.drawText(day, x2, baseLine, mSelectTextPaint);
            } else if (calendar.isCurrentDay()) {
                // Today uses the same paint as the selection but switches it to an outline. The
                // filled branch sets FILL back before it draws.
                mSelectedPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(x2, y2, mRadius, mSelectedPaint);
                mCurDayTextPaint.setColor(getResources().getColor(R.color.color_333333));
                canvas.drawText(day, x2, baseLine, mCurDayTextPaint);
            } else {
                canvas.drawText(day, x2, baseLine, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }

    }

    /**
     * Keeps no per-row state, so there is nothing to set up here.
     */
    @Override
    protected void onLoopStart(int x, int y) {
    }
}
