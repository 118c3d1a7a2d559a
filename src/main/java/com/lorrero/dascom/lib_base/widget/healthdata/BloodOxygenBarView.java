/*
 * Draws a row of blood-oxygen bars of equal width with equal gaps between them; each bar sits on a
 * light full-height track and its height comes from a reading clamped to 85–100. The view's size
 * comes only from setCustomSize: onMeasure reports those values unchanged, so the view measures 0
 * by 0 until that method is called. setCurrentCount supplies the readings and redraws.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;

import java.util.ArrayList;

public class BloodOxygenBarView extends View {
    private Paint mPaint;
    private Paint mLinePaint;
    private ArrayList<Integer> data = new ArrayList<>();
    private int mWidth;
    private int mHeight;
    private float dp60;
    private float dp2;
    private Path path, fillPath;

    public BloodOxygenBarView(Context context) {
        super(context);
        init();
    }

    public BloodOxygenBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BloodOxygenBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        fillPath = new Path();


        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);//抗锯齿
        path = new Path();

    }

    private void initData() {
        dp60 = Utils.dp2Px(60);
        dp2 = Utils.dp2Px(2);
    }

    @SuppressLint({"DrawAllocation", "NewApi"})
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mWidth, mHeight);
        initData();

    }

    public void setCustomSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        requestLayout();
    }


    public void setCurrentCount(ArrayList<Integer> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The empty check also stops 2 * size - 1 from becoming -1 in the cell division below.
        if (!data.isEmpty()) {
            mLinePaint.setColor(getResources().getColor(R.color.color_ededed));

            // Bars take the even cells and gaps the odd ones; for example a 300px width with 8
            // readings gives 15 cells of 20px, so bar i spans 40i to 40i + 20.
            int cellWidth = mWidth / (2 * data.size() - 1);//每个格子的宽度
            for (int i = 0; i < data.size(); i++) {
                canvas.drawRect(i * 2 * cellWidth, 0, (i * 2 + 1) * cellWidth, getHeight(), mLinePaint);

            }


            for (int i = 0; i < data.size(); i++) {
                Integer currentCount = data.get(i);
                if (currentCount > 100) currentCount = 100;
                else if (currentCount < 85) currentCount = 85;


                int left = i * 2 * cellWidth;
                int right = (i * 2 + 1) * cellWidth;
                // A reading of 100 reaches the top and 85 gives zero height; for example a 150px
                // height and a reading of 95 give top = 5 * 150 / 15 = 50.
                int top = (100 - currentCount) * getHeight() / 15;
                int bottom = getHeight();


                // The colour comes from the unclamped reading, so 80, drawn at the height of 85,
                // still gets the below-90 colour.
                if (data.get(i) < 90) mLinePaint.setColor(getResources().getColor(R.color.color_7684ff));
                else mLinePaint.setColor(getResources().getColor(R.color.color_8cd75a));
                canvas.drawRect(left, top, right, bottom, mLinePaint);

            }
        }
    }
}
