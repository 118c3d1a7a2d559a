/*
 * Draws a half-ring gauge. Coloured filled wedges sweep over the upper half of a circle centred on
 * the view's bottom edge. A white disc is then drawn over them, so only a band mArcDivider pixels
 * wide stays visible. Slice colours and sweep angles are parallel arrays filled with test values
 * in init. onLayout places only the first child, as a strip lying along the left horizontal
 * radius.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MyBloodView extends ViewGroup{
	
	//总颜色和圆弧的值，颜色与圆弧对应
	private int[] mOuterArcRadiusColor;
	private int[] mArces;
	
	private int mInnderArcRadiusColor = Color.WHITE;
	private Paint mPaint;
	private RectF mRectf;
	
	/**
	 * Band width in dp, replaced by its pixel value in init; at density 2.0, 30 becomes 60.
	 */
	private int mArcDivider = 30;

	public MyBloodView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}
	
	public MyBloodView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public MyBloodView(Context context) {
		this(context, null);
	}
	
	private void init(Context context){
		// A ViewGroup skips onDraw by default; clearing this flag makes onDraw run.
		setWillNotDraw(false);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);//设置抗锯齿
		
		mRectf = new RectF();
		
		mArcDivider = (int) dp2px(context, mArcDivider);
		initTestColorsAndArcs();
	}
	
	public void setOuterArcRadiusColor(int[] outerArcRadiusColor){
		this.mOuterArcRadiusColor = outerArcRadiusColor;
		
		invalidate();
	}
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	


	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		
		int r;//圆的半径
		// Picks the largest half circle that fits: with width 400 and height 150, 400 > 300 so r =
		// 150; with width 200 and height 150, r = 100.
		if(w > h * 2){
			r = h;
		}else{
			r = w / 2;
		}
		
		mRectf.set(w / 2 - r, h - r, w / 2 + r, h + r);
		// The loop runs over the colour array and indexes mArces with the same i, so mArces needs
		// at least as many entries as any array passed to setOuterArcRadiusColor.
		for(int i=0; i<mOuterArcRadiusColor.length; i++){
			// Each slice starts at 180 degrees (the left side) plus the sweeps of the earlier
			// slices; the test sweeps sum to 180, so the slices exactly cover the upper half.
			int startAngle = 180;
			for(int j=0; j<i; j++){
				startAngle += mArces[j];
			}
			mPaint.setColor(mOuterArcRadiusColor[i]);
			canvas.drawArc(mRectf, startAngle, mArces[i], true, mPaint);
		}
		
		// The white disc covers the wedge centres, leaving a ring mArcDivider pixels thick.
		int innerRadius = r - mArcDivider;
		mRectf.set(w / 2 - innerRadius, h - innerRadius, w / 2 + innerRadius, h + innerRadius);
		mPaint.setColor(mInnderArcRadiusColor);
		canvas.drawArc(mRectf, 180, 360, true, mPaint);
	}
	
	private void initTestColorsAndArcs(){
		mOuterArcRadiusColor = new int[]{0xFF57AEFE,0xFFB8EA63,0xFF8ADA07,0xFFFCABAA,0xFFFF7A7B,0xFFF24348};
		mArces = new int[]{30,60,22,22,22,24};
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		
		int w = r - l;
		int h = b - t;
		//计算半径，如果宽度大于高度的两倍，使用高度作半径，否则使用宽度的一半作半径
		int radius = w > h*2 ? h:w/2;
		if(count >= 1){
			View child = getChildAt(0);
			// The child spans from the ring's midline, radius - mArcDivider/2 left of centre, to
			// the centre, and is mArcDivider tall, centred on the bottom edge.
			child.layout(w / 2 - (radius - mArcDivider /2), h - mArcDivider / 2, w / 2, h + mArcDivider / 2);
		}
	}
	
	public int[] getArces(){
		return mArces;
	}
	
	public float dp2px(Context context, float dpValue){
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel when the caller truncates to int.
		return dpValue * scale + 0.5f;
	}
}
