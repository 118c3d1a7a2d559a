/*
 * A RelativeLayout that passes size changes to a SizeChange listener, but only when the new height
 * is more than a quarter of the screen height from SystemUtil and there was an earlier non-zero
 * height, so the first layout pass is not reported.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorrero.dascom.util.SystemUtil;

public class RelativeStateChangeLayout extends RelativeLayout {
	private SizeChange mSChangeListener;
	
	public RelativeStateChangeLayout(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
    
    public RelativeStateChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public RelativeStateChangeLayout(Context context) {
        super(context);
    }
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Example: a 1920 px screen gives a 480 px threshold; 1700 to 900 is reported, 1700 to 400
		// is not.
		if(mSChangeListener!=null&&SystemUtil.getScrrenHeigt(getContext())/4<h&&oldh!=0){
			mSChangeListener.onSizeChange(w,h,oldw,oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	/**
	 * 大小发生改变时回调
	 * 
	 * @param sChangeListener
	 * 
	 */
	public void setOnSizeChangerListener(SizeChange sChangeListener) {
		mSChangeListener = sChangeListener;
	}
	
	public interface SizeChange{
		void onSizeChange(int w,int h,int oldw,int oldh);
	}
}
