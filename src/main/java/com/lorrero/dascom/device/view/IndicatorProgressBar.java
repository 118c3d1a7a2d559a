/*
 * A ProgressBar that floats an indicator view in a PopupWindow above the bar, at the x position
 * matching the current progress. The constructor inflates the optional indicator layout and reads
 * the bottom margin from styled attributes. Each measure pass caches the usable track width.
 * onSizeChanged wraps the indicator in a fresh popup, places it at progress 0 and starts its
 * animation. updateProgress and the animation, hide and dismiss helpers all reach the indicator
 * through getContentView, so they do nothing until the popup exists.
 */
package com.lorrero.dascom.device.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import androidx.annotation.LayoutRes;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.lorrero.dascom.R;

/**
 * 带指示View的ProgressBar, 指示view默认有一个loading动画View显示，当然需要使用者使用custom_indicator属性自定义一个指示view
 */
public class IndicatorProgressBar extends ProgressBar {

    /**
     * Usable track width in pixels, measured width minus left and right padding; it is a float so
     * the position math in updateIndicator keeps fractions.
     */
    private float mProgressBarLength;
    private int mPaddingLeft;
    private int mPaddingRight;
    private int mMeasuredWidth;
    /**
     * Stays null when the first styled attribute gives no layout; then no popup is ever created
     * and every indicator method does nothing.
     */
    private View mIndicatorView;
    private Context mContext;
    private PopupWindow mIndicatorPopWindow;

    public IndicatorProgressBar(Context context) {
        this(context, null);
    }

    public IndicatorProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run after super() but before the rest of the constructor body, so the
     * constructor reads this 15 as a dp value and then replaces it with pixels.
     */
    private int mIndicatorMarginBottom = 15;

    public IndicatorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorProgressBar);
        // index 0: custom indicator layout, index 1: indicator bottom margin
        int indicatorViewId = array.getResourceId(0, 0);
        if (indicatorViewId > 0) {
            mIndicatorView = View.inflate(context, indicatorViewId, null);
        }
        // For example, at display density 3 the 15dp default becomes 45px; a dimension given in
        // the second attribute overrides it.
        float indicatorMarginBottomDefault = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mIndicatorMarginBottom, getResources().getDisplayMetrics());
        mIndicatorMarginBottom = (int) array.getDimension(1, indicatorMarginBottomDefault);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured width is only valid after super.onMeasure, so the track info is cached here on
        // every pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initProgressBarInfo();
    }

    void initProgressBarInfo() {
        mMeasuredWidth = getMeasuredWidth();
        mPaddingLeft = getPaddingLeft();
        mPaddingRight = getPaddingRight();
        mProgressBarLength = mMeasuredWidth - mPaddingLeft - mPaddingRight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i("IndicatorBar", "onSizeChanged: mIndicatorView = " + mIndicatorView);
        if (mIndicatorView != null) {
            // Measuring with no constraint gives the indicator its natural size, which
            // updateIndicator needs to center it over the progress point.
            mIndicatorView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            if (mIndicatorPopWindow != null) {
                // A resize builds a new popup, so the old window is dismissed first to avoid
                // leaving a stale one on screen.
                mIndicatorPopWindow.dismiss();
            }
            // Not focusable, so the floating indicator doesn't take focus or key input from the
            // window.
            mIndicatorPopWindow = new PopupWindow(mIndicatorView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // The new popup is not showing yet, so this first update shows it at the left end of
            // the track.
            updateProgress(0);
            startIndicatorAnim();
        }
    }

    /**
     * update ProgressBar and Indicator view's progress value
     *
     * @param currentProgress current progress value
     */
    public void updateProgress(int currentProgress) {
        // Clamped to the 0 to 100 range, so 130 becomes 100 and -5 becomes 0.
        if (currentProgress <= 0) {
            currentProgress = 0;
        } else if (currentProgress >= 100) {
            currentProgress = 100;
        }
        setProgress(currentProgress);
        updateIndicator(currentProgress, mIndicatorMarginBottom);
    }

    /**
     * 更新指示标贴位置
     *
     * @param progress              当前进度值
     * @param indicatorViewHeight   指示View与进度条的间距
     */
    private void updateIndicator(final int progress, final int indicatorViewHeight) {
        // For example, width 300 with 10px padding on each side gives a 280px track; at progress
        // 50 of max 100, touchX is 280*50/100+10 = 150, and a 40px wide indicator gets an x offset
        // of 130 so that it is centered.
        float touchX = mProgressBarLength * progress / getMax() + mPaddingLeft;
        if (mIndicatorPopWindow != null) {
            // showAsDropDown places the popup below the bar's bottom edge. The negative y offset
            // of bar height plus margin, minus top padding, lifts the popup's top edge to margin
            // minus top padding above the bar's top.
            if (mIndicatorPopWindow.isShowing()) {
                if (getContentView() != null) {
                    // -1 keeps the popup's current width and height
                    mIndicatorPopWindow.update(this, (int) (touchX - (getContentView().getMeasuredWidth() / 2f)),
                            -(getMeasuredHeight() + indicatorViewHeight - getPaddingTop()), -1,
                            -1);
                }
            } else {
                if (getContentView() != null) {
                    mIndicatorPopWindow.showAsDropDown(this, (int) (touchX - (getContentView().getMeasuredWidth() / 2f)),
                            -(getMeasuredHeight() + indicatorViewHeight - getPaddingTop()));
                }
            }
        }
    }

    /**
     * start the showing Indicator view anim
     */
    public void startIndicatorAnim() {
        View view = getContentView();
        if (view != null) {
            // Undoes hideIndicatorView, so a hidden indicator reappears when its animation starts.
            view.setVisibility(View.VISIBLE);
            View animView = view.findViewById(R.id.imageView);
            // Only an image holding an AnimationDrawable is animated.
            if (!(animView instanceof ImageView)
                    || !(((ImageView) animView).getDrawable() instanceof AnimationDrawable)) {
                return;
            }
            ImageView animImag = (ImageView) animView;
            AnimationDrawable anim = (AnimationDrawable) animImag.getDrawable();
            // setVisible(true, true) rewinds to the first frame before starting; the isRunning
            // check keeps repeated calls from restarting a running animation.
            if (!anim.isRunning()) {
                anim.setVisible(true, true);
                anim.start();// 开始动画
            }
        }
    }

    /**
     * stop the showing Indicator view anim
     */
    public void stopIndicatorAnim() {
        View view = getContentView();
        if (view != null) {
            View animView = view.findViewById(R.id.imageView);
            // Only an image holding an AnimationDrawable was animated.
            if (!(animView instanceof ImageView)
                    || !(((ImageView) animView).getDrawable() instanceof AnimationDrawable)) {
                return;
            }
            ImageView animImag = (ImageView) animView;
            AnimationDrawable anim = (AnimationDrawable) animImag.getDrawable();
            if (anim.isRunning()) {
                anim.stop();// 停止动画
            }
        }
    }

    /**
     * hide the showing Indicator view
     */
    public void hideIndicatorView() {
        View view = getContentView();
        if (view != null) {
            // Only the content goes GONE; the popup window itself stays showing and keeps
            // following progress updates.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * use customer defined indicator view replace the default indicator
     *
     * @param customIndicatorViewId customer defined indicator layout id
     */
    public void setCustomIndicator(@LayoutRes int customIndicatorViewId) {
        if (mIndicatorPopWindow != null) {
            // The new layout becomes the popup's content only after onSizeChanged has created the
            // popup; before that the call does nothing.
            mIndicatorPopWindow.setContentView(View.inflate(mContext, customIndicatorViewId, null));
        }
    }

    /**
     * get the content view of the Indicator Popup Window
     *
     * @return 指示View
     */
    public View getContentView() {
        return mIndicatorPopWindow != null ? mIndicatorPopWindow.getContentView() : null;
    }

    /**
     * dismiss popu window
     */
    public void dismissPopWindow() {
        if (mIndicatorPopWindow != null) {
            // The popup object is kept, so a later updateProgress sees it not showing and shows it
            // again.
            mIndicatorPopWindow.dismiss();
        }
    }
}
