/*
 * Slides a menu panel down from under a title bar while fading in a shade, and slides it back up
 * while fading the shade out. The layout needs exactly four children, read by index in
 * onFinishInflate: main content, shade, menu, title. Index order is also drawing order, so the
 * title sits on top. onLayout stacks the shade and title at the top, ends the menu at the title's
 * bottom edge, and puts the main view below the title. menuOpen and menuClose drive both views
 * with nineoldandroids animators over 500 ms.
 */
package com.lorrero.dascom.lib_base.temp4club;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;

public class TopMenuLayout extends FrameLayout {

	private View mainView;
	private View menuView;
	private View shade;
	private View title;

	//浮点计算器
	private FloatEvaluator floatEvaluator;

	public TopMenuLayout(Context context) {
		super(context);
		init();
	}

	public TopMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TopMenuLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		floatEvaluator = new FloatEvaluator();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		int childCount = getChildCount();
		// Any count other than four throws, because the four indices below fix what each child is.
		if (childCount != 4) {
			throw new IllegalArgumentException("SlideMenu only support 2 children!");
		}
		title = getChildAt(3);
		//先获取控件，在测量控件的时候才可以直接使用
		menuView = getChildAt(2);
		shade = getChildAt(1);

		mainView = getChildAt(0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The super call measures all children. The explicit calls below measure each one again
		// with the parent's unchanged specs.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		//测量所有子控件
		measureChild(menuView, widthMeasureSpec, heightMeasureSpec);
		measureChild(mainView, widthMeasureSpec, heightMeasureSpec);
		measureChild(title, widthMeasureSpec, heightMeasureSpec);
		measureChild(shade, widthMeasureSpec, heightMeasureSpec);
	}

	//摆放布局
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		//摆放title
		title.layout(0, 0, title.getMeasuredWidth()+0, title.getMeasuredHeight()+0);
		//摆放shade
		shade.layout(0, 0, shade.getMeasuredWidth()+0, shade.getMeasuredHeight()+0);
		//摆放menuView
		menuView.layout(0 , title.getBottom() - menuView.getMeasuredHeight(), menuView.getMeasuredWidth()+0 , title.getBottom());

		//摆放mainView
		mainView.layout(0,title.getBottom(), mainView.getMeasuredWidth()+0, mainView.getMeasuredHeight());
	}
	public void menuOpen(){
		// A 1 ms animation that ends at alpha 0. It runs before the shade is made visible, so the
		// shade does not appear at full opacity first.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(shade, "alpha",1f,0f,0f);
		objectAnimator.setDuration(1);
		objectAnimator.start();
		shade.setVisibility(View.VISIBLE);

		// Keyframes are evenly spaced over 500 ms and pass through -500 at the midpoint. With a
		// menu 300 px tall, the menu goes from -300 to -500 to +300, ending 300 px below its
		// laid-out spot.
		ObjectAnimator obAnimator = ObjectAnimator.ofFloat(menuView,"translationY",-menuView.getMeasuredHeight(),-500,menuView.getMeasuredHeight());
		// The shade stays transparent for the first 250 ms and fades to opaque over the last 250
		// ms.
		ObjectAnimator objAnimator = ObjectAnimator.ofFloat(shade,"alpha",0f,0f,1f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(obAnimator).with(objAnimator);
		animatorSet.setDuration(500);
		animatorSet.start();
	}
	public void menuClose(){
		// Mirrors menuOpen: translationY runs from +height through -500 back to -height, while the
		// shade fades out in the first half.
		ObjectAnimator obAnimator = ObjectAnimator.ofFloat(menuView,"translationY",menuView.getMeasuredHeight(),-500,-menuView.getMeasuredHeight());
		ObjectAnimator objAnimator = ObjectAnimator.ofFloat(shade,"alpha",1f,0f,0f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(obAnimator).with(objAnimator);
		animatorSet.setDuration(500);
		animatorSet.start();
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// Once the slide-up ends, the shade is hidden with GONE, so it no longer draws
				// over the content.
				shade.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
	}
}
