/*
 * A FrameLayout for a menu that drops down from behind a title bar, with a shade that fades in
 * over the main content. It needs exactly four children in XML order: main content, shade, menu
 * and title. onLayout stacks the title and shade at the top-left and hides the menu directly above
 * the title's bottom edge. menuOpen and menuClose animate the menu's vertical translation and the
 * shade's alpha together, and menuClose hides the shade when its animation ends.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;

public class TopMenuLayout extends FrameLayout {

    private View menuView;
    private View mainView;
    private View shade;
    private View title;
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
        // Any count other than four throws during inflation, because the code below reads fixed
        // child indexes.
        if (getChildCount() != 4) {
            throw new IllegalArgumentException("SlideMenu only support 2 children!");
        }
        // Later children draw on top, so the title at index 3 covers the menu while the menu is
        // tucked behind it.
        this.title = getChildAt(3);
        this.menuView = getChildAt(2);
        this.shade = getChildAt(1);
        this.mainView = getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured with the parent's own specs, so each may take the full available
        // size.
        measureChild(menuView, widthMeasureSpec, heightMeasureSpec);
        measureChild(mainView, widthMeasureSpec, heightMeasureSpec);
        measureChild(title, widthMeasureSpec, heightMeasureSpec);
        measureChild(shade, widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child is pinned to the left edge and to the top, at x and y zero.
        int leftx = 0;
        int topx = 0;
        title.layout(leftx, topx, leftx + title.getMeasuredWidth(), topx
                + title.getMeasuredHeight());
        shade.layout(leftx, topx, leftx + shade.getMeasuredWidth(), topx
                + shade.getMeasuredHeight());
        // The menu's bottom sits on the title's bottom: with a title bottom of 120 and a menu
        // height of 400, the menu spans from -280 to 120 and stays hidden behind the title.
        menuView.layout(leftx, title.getBottom() - menuView.getMeasuredHeight(), leftx
                + menuView.getMeasuredWidth(), title.getBottom());
        // The main content starts right below the title bar.
        mainView.layout(leftx, title.getBottom(), leftx + mainView.getMeasuredWidth(),
                mainView.getMeasuredHeight());
    }

    public void menuOpen() {
        // This near-instant animation sets the shade to transparent before it is made visible, so
        // it does not flash at full opacity.
        ObjectAnimator Shade = ObjectAnimator.ofFloat(shade, "alpha", 1.0f, 0f, 0f);
        Shade.setDuration(1);
        Shade.start();
        shade.setVisibility(View.VISIBLE);

        // With a height of 400 the menu moves from -400 through -500 to +400 over 500 ms, ending
        // with its top on the title's bottom edge; the shade stays clear for half the time, then
        // fades in.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(menuView, "translationY", -menuView.getMeasuredHeight(), -500f , (float)menuView.getMeasuredHeight());
        ObjectAnimator animatorShade = ObjectAnimator.ofFloat(shade, "alpha", 0f, 0f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animator1).with(animatorShade);
        animSet.setDuration(500);
        animSet.start();
    }

    public void menuClose() {
        // This mirrors menuOpen: with a height of 400 the menu goes from +400 through -500 to
        // -400, while the shade fades out in the first half.
        ObjectAnimator animator = ObjectAnimator.ofFloat(menuView, "translationY", menuView.getMeasuredHeight(), -500f, -(float)menuView.getMeasuredHeight());

        ObjectAnimator animatorShade = ObjectAnimator.ofFloat(shade, "alpha", 1.0f, 0f, 0f);
        AnimatorSet animSet = new AnimatorSet();

        animSet.play(animator).with(animatorShade);
        animSet.setDuration(500);
        animSet.start();
        // The listener is added after start() but before any frame runs, so onAnimationEnd still
        // fires and hides the shade once the fade-out finishes.
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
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
