/*
 * A ScrollView that stops intercepting touch events once a move is more horizontal than vertical,
 * so a child can keep a horizontal drag; otherwise ScrollView's own interception decides. Once a
 * horizontal move is seen, interception stays off until ACTION_UP or ACTION_CANCEL.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	private boolean isHandleTouch;
	private float oldX;
	private float oldY;
	private boolean hasScrolled = false;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean isIntercept = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			oldX = ev.getX();
			oldY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 一个事件序列完成后重置
			hasScrolled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Offsets are measured from the ACTION_DOWN point; e.g. dx 30, dy 10 gives 0.33 and
			// counts as horizontal. With dx 0 the ratio is infinite or NaN, so the test is false.
			float xInterval = ev.getX() - oldX;
			float yInterval = ev.getY() - oldY;
			// 判断手指的滑动角度
			isHandleTouch = Math.abs(yInterval / xInterval) < 1;
			// 一旦开始滑动scrollview就不处理父类事件
			if (!hasScrolled)
				hasScrolled = isHandleTouch;
		}

		// isHandleTouch is cleared after each use, while hasScrolled keeps interception off until
		// ACTION_UP or ACTION_CANCEL.
		if (isHandleTouch || hasScrolled) {
			isHandleTouch = false;
			isIntercept = false;
		} else {
			isIntercept = super.onInterceptTouchEvent(ev);
		}
		return isIntercept;
	}
}
