/*
 * Draws outlined text by pairing this view with a hidden TextView that mirrors its text, layout
 * params, measure and layout. The hidden view's paint is set to stroke style with the outline
 * width and color. onDraw paints that stroked copy first and the normal text over it. The outline
 * width and color come from the OutlineTextView styleable attributes, with defaults of 3 px and
 * color_dc4e48.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorrero.dascom.lib_base.R;

public class OutlineTextView extends AppCompatTextView {

    private int strokeWidth;
    private int strokeColor;
    /**
     * Never added to the view hierarchy; it is measured, laid out and drawn by hand from this
     * view's callbacks.
     */
    private TextView borderText = null;

    public OutlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderText = new TextView(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView);

        strokeWidth = array.getDimensionPixelSize(
                R.styleable.OutlineTextView_outline_stroke_strokeWidth,3);
        strokeColor = array.getColor(
                R.styleable.OutlineTextView_outline_stroke_color, getResources().getColor(R.color.color_dc4e48));
        array.recycle();

        init(context);
    }

    /**
     * The chain runs through the two-argument and three-argument constructors. Each level replaces
     * borderText and calls init again, while strokeWidth and strokeColor keep the values read in
     * the three-argument constructor.
     */
    public OutlineTextView(Context context) {
        this(context, null);
        borderText = new TextView(context);
        init(context);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        borderText = new TextView(context, attrs);
        init(context);
    }
    
    /**
     * Must run after the stroke fields are set. Gravity is copied only here, so later setGravity
     * calls are not mirrored.
     */
    private void init(Context context){
        TextPaint tp1 = borderText.getPaint();
        tp1.setStrokeWidth(strokeWidth);
        tp1.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(strokeColor);
        borderText.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = borderText.getText();
        // Only the text is synced. A redraw is posted when it changes, so the outline never lags
        // the fill text.
        if (tt == null || !tt.equals(this.getText())) {
            borderText.setText(this.getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Using the same specs gives both views identical sizes, so the stroke lines up with the
        // fill.
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first and the fill on top, so the fill covers the inner half of the
        // stroke and only the outer edge shows.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }
}
