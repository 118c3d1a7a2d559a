/*
 * Draws one week row of day cells, each with up to three colored bars under the date and a circle
 * for the selected day or today. Each cell's scheme string is split on '#', and each part picks
 * the color of one bar; a third part of "3" leaves only two centered bars. Text drawing compares
 * each day with today: days up to today get selection or today styling, and later days get plain
 * text. The fields last_cx, last_cy and last_day carry the last selected day that is not after
 * today from one onDrawText call to the next, so that circle is painted again whenever a later day
 * is drawn.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.DateUtil;

public class RecipeWeekView extends WeekView {

    private final Paint walkPaint;
    private final Paint zmPaint;
    private final Paint recipePaint;
    private int mRadius;

    /**
     * Position and zero-padded day text of the last selected day that is not after today, written
     * in onDrawText; "0" in last_day means none has been recorded yet.
     */
    int last_cx;
    int last_cy;
    /**
     * Each pair holds a first and second color for one bar; a matching scheme part equal to "1"
     * picks the first color, and any other value picks the second.
     */
    int walkColor1 = getResources().getColor(R.color.color_4dc2b0f0);
    int walkColor2 = getResources().getColor(R.color.color_c2b0f0);
    int zmColor1 = getResources().getColor(R.color.color_4dfa7373);
    int zmColor2 = getResources().getColor(R.color.color_fa7373);
    int recipeColor1 = getResources().getColor(R.color.color_4d77b5fe);
    int recipeColor2 = getResources().getColor(R.color.color_77b5fe);
    String last_day ="0";


    public RecipeWeekView(Context context) {
        super(context);

        setLayerType(View.LAYER_TYPE_SOFTWARE,mSelectedPaint);

        walkPaint = new Paint();
        walkPaint.setStyle(Paint.Style.FILL);
        walkPaint.setAntiAlias(true);
        // The 12 px stroke width sets the bar thickness, since drawLine uses the stroke width even
        // on FILL paints.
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
        // Division happens before the multiply, so a 140 px short side gives 140 / 7 * 2 = 40 px
        // radius.
        mRadius = Math.min(mItemWidth, mItemHeight) / 7 * 2;
    }


   @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Bars are laid out in sevenths of the cell width and sit 10 px above the bottom edge of
        // the cell.
        int cha = mItemWidth / 7;
        int x1 = cha;
        int y = mItemHeight-10;

        // Days with no scheme text get no bars.
        if(calendar.getScheme()==null || calendar.getScheme().length()<=0){
            return;
        }
        // 标记格式：步行#zm#食谱，值为 "3" 时不画食谱线
        String[] schemes = calendar.getScheme().split("#");
        // With "3", two bars span 2.5 to 4.5 sevenths, centered in the cell, with a 3 px gap
        // between them; otherwise three bars span 2 to 5 sevenths, with the outer bars shifted 3
        // px away from the middle one. A scheme with fewer than three parts throws
        // ArrayIndexOutOfBoundsException at this index.
        if(schemes[2].equals("3")){
            walkPaint.setColor(schemes[0].equals("1") ? walkColor1 : walkColor2);
            zmPaint.setColor(schemes[1].equals("1") ? zmColor1 : zmColor2);
            canvas.drawLine(x + 2.5f * x1 -3, y, x + 3.5f * x1 -3, y, walkPaint);
            canvas.drawLine(x + 3.5f * x1, y, x + 4.5f * x1, y, zmPaint);
        }else{
            walkPaint.setColor(schemes[0].equals("1") ? walkColor1 : walkColor2);
            zmPaint.setColor(schemes[1].equals("1") ? zmColor1 : zmColor2);
            recipePaint.setColor(schemes[2].equals("1") ? recipeColor1 : recipeColor2);
            canvas.drawLine(x + 2 * x1 -3, y, x + 3 * x1 -3, y, walkPaint);
            canvas.drawLine(x + 3 * x1, y, x + 4 * x1, y, zmPaint);
            canvas.drawLine(x + 4 * x1+3, y, x + 5 * x1+3, y, recipePaint);
        }

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x,  boolean hasScheme, boolean isSelected) {
        // A week view has a single row, so the baseline and the circle center use no row offset.
        final float baseLine = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        String calendarMonth = calendar.getMonth()<10?"0"+calendar.getMonth():""+calendar.getMonth();
        String calendarDay = calendar.getDay()<10?"0"+calendar.getDay():""+calendar.getDay();
        // The cell's day and today are both turned into yyyyMMdd numbers, so an integer comparison
        // orders them by date.
        String currentday = calendar.getYear()+calendarMonth+calendarDay;
        String curday = DateUtil.getDateStr("yyyyMMdd",System.currentTimeMillis());
        if(Integer.parseInt(currentday)<=Integer.parseInt(curday)){
            if (isSelected) {
                // Remembered so that future cells drawn afterward can repaint this filled circle;
                // last_day keeps the zero-padded text, such as "07".
                last_cx = cx;
                last_cy = cy;
                last_day = calendarDay;
                mSelectedPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                mSelectTextPaint.setColor(getResources().getColor(R.color.white));
                canvas.drawText(calendarDay, cx, baseLine, mSelectTextPaint);
            } else if (calendar.isCurrentDay()) {
                // Today, when it is not selected, gets an outline circle in the selection paint.
                mSelectedPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                mCurDayTextPaint.setColor(getResources().getColor(R.color.color_333333));
                canvas.drawText(calendarDay, cx, baseLine, mCurDayTextPaint);
            } else {
                canvas.drawText(calendarDay, cx, baseLine, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }else{
            // Once a selected day on or before today has been drawn, redraw it here.
            if (!"0".equals(last_day)) {
                mSelectedPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(last_cx, last_cy, mRadius, mSelectedPaint);
                mSelectTextPaint.setColor(getResources().getColor(R.color.white));
                canvas.drawText(String.valueOf(last_day), last_cx, baseLine, mSelectTextPaint);
            }

            // A selected future day gets dark text and no circle.
            if(isSelected){
                mSelectTextPaint.setColor(getResources().getColor(R.color.color_333333));
                canvas.drawText(calendarDay, cx, baseLine, mSelectTextPaint);
            }else{
                canvas.drawText(calendarDay, cx, baseLine, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }

        }

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // Draws nothing here; selected cells are painted by onDrawText from its isSelected
        // argument.
        return false;
    }

}
