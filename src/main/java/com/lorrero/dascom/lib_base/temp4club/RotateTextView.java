/*
 * A TextView whose text and background are drawn rotated 45 degrees about the view's centre. Its
 * measured layout stays unrotated, so the bounds do not follow the tilted text.
 */
package com.lorrero.dascom.lib_base.temp4club;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 斜放在角上的标签文字（活动列表图片角上的状态标签），绕中心旋转45度绘制。
 */
public class RotateTextView extends AppCompatTextView {

    private static final int DEGREES = 45;

    public RotateTextView(Context context) {
        this(context, null);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // save and restore keep the rotation from leaking into later drawing on the shared canvas.
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
