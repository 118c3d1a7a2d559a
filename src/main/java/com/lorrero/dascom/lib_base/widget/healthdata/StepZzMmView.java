/*
 * Draws one horizontal strip of equal-width cells, one cell per entry in the month list, each
 * coloured by a status flag. setCurrentCount stores the list and a type; the type makes getValue
 * read the zz status when it is 0 and the mm status otherwise. onDraw paints a pale cell for
 * status 0 and a strong cell for any other value, and onMeasure supplies a default size.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.NewSportMonthlyResponse;

import java.util.ArrayList;
import java.util.List;

public class StepZzMmView extends View {


    private Paint mPaint;
    private int mWidth;
    private int mHeight;

    private List<NewSportMonthlyResponse.ZmMonthBean.ListBean> data = new ArrayList<>();
    private int type;

    public StepZzMmView(Context context) {
        super(context);
        init();
    }

    public StepZzMmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepZzMmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * The list is stored as given and is read again on every draw.
     */
    public void setCurrentCount(List<NewSportMonthlyResponse.ZmMonthBean.ListBean> data, Integer type) {
        this.data = data;
        this.type = type;
        invalidate();
    }

    private void initData() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!data.isEmpty()) {
            float space = dipToPx(2);
            float rectHeight = dipToPx(24);
            // Each cell is followed by a 2dp gap, and the last gap falls outside the view, so the
            // cells fill the width exactly. Example: width 300 px and a 6 px gap with 30 days
            // gives a step of 306/30 = 10.2 and cells 4.2 px wide; the last one ends at 29*10.2 +
            // 4.2 = 300.
            float rectWidth = ((getWidth() + space) / data.size()) - space;

            for (int i = 0; i < data.size(); i++) {
                float left = (i * ((getWidth() + space) / data.size()));
                float right = left + rectWidth;
                float top = 0;
                float bottom = rectHeight;
                int index = getValue(i);

                RectF rectF = new RectF(left, top, right, bottom);
                // Any non-zero status gets the strong colour, not only 1.
                if (index == 0) {
                    mPaint.setColor(getResources().getColor(R.color.color_fff3ce, null));
                    canvas.drawRect(rectF, mPaint);
                } else {
                    mPaint.setColor(getResources().getColor(R.color.color_f0b90a, null));
                    canvas.drawRect(rectF, mPaint);
                }
            }
        }
    }

    private int getValue(int position) {
        NewSportMonthlyResponse.ZmMonthBean.ListBean listBean = data.get(position);
        if (type == 0) {
            return listBean.getZzStatus();
        } else {
            return listBean.getMmStatus();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified width spec gives width 0, so the parent must bound the width. Height
        // follows the spec only when it is EXACTLY; otherwise it is 24dp, which matches the cell
        // height used in onDraw.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            //精确值 或者 外部控件最大值
            mWidth = widthSize;
        } else {
            //其他任意值 给一个默认值
            mWidth = 0;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            //精确值
            mHeight = heightSize;
        } else {
            //其他任意值 给一个默认值
            mHeight = dipToPx(24);
        }
        setMeasuredDimension(mWidth, mHeight);
        initData();
    }

    public static int dipToPx(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Utils.getContext().getResources().getDisplayMetrics());
    }
}
