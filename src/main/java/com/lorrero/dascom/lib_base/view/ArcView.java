package com.lorrero.dascom.lib_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrero.dascom.lib_base.R;

/**
 * 底边为向下弧形的色块背景（页面顶部的弧形头图）。
 */
public class ArcView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, R.color.lib_base_arc_color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // 两侧高度为总高的4/5，中间弧顶落在底边
        int sideHeight = h * 4 / 5;
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(0, sideHeight);
        mPath.quadTo(w / 2f, h + (h - sideHeight), w, sideHeight);
        mPath.lineTo(w, 0);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
