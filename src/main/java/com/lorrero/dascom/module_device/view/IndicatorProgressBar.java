/*
 * A progress bar that keeps a popup indicator floating above the current progress point. The
 * indicator view is inflated once from the indicator_layout attribute. Each measure pass caches
 * the track length, meaning the width minus horizontal padding. When the size changes, a new
 * PopupWindow is created, placed at progress 0, and its frame animation is started. updateProgress
 * clamps the value, sets it, and shows or moves the popup so its center sits over the filled
 * length. The popup stays on screen until dismissPopWindow is called.
 */
package com.lorrero.dascom.module_device.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.lorrero.dascom.module_device.R;

/**
 * 在进度位置上方用 PopupWindow 显示一个带动画的指示器的 ProgressBar
 */
public class IndicatorProgressBar extends ProgressBar {

    private View mIndicatorView;

    private PopupWindow mIndicatorPopWindow;

    /**
     * Refreshed by initProgressBarInfo after every measure pass and used for positioning in
     * updateIndicator.
     */
    private int mPaddingLeft, mPaddingRight, mMeasuredWidth;

    private float mProgressBarLength;

    /**
     * 指示器与 ProgressBar 的间距
     */
    private int mIndicatorMarginBottom = 15;

    private Context mContext;

    public IndicatorProgressBar(Context context) {

        this(context, null);
    }

    public IndicatorProgressBar(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public IndicatorProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
        // The TypedArray is recycled once both attributes have been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorProgressBar);
        int layoutId = ta.getResourceId(R.styleable.IndicatorProgressBar_indicator_layout, 0);
        // 0 means the attribute is absent. Then no popup is ever created, and every indicator
        // method does nothing.
        if (layoutId > 0) {
            mIndicatorView = View.inflate(context, layoutId, null);
        }
        //默认间距为 15dp

        float defualtBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mIndicatorMarginBottom, getResources().getDisplayMetrics());

        // The initial 15 is taken as dp and converted to pixels as the default (30px at density
        // 2). A margin_bottom attribute overrides it.
        mIndicatorMarginBottom = (int) ta.getDimension(R.styleable.IndicatorProgressBar_margin_bottom, defualtBottom);
        ta.recycle();
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initProgressBarInfo();
    }

    void initProgressBarInfo() {
        mMeasuredWidth = getMeasuredWidth();
        mPaddingLeft = getPaddingLeft();
        mPaddingRight = getPaddingRight();
        // For example, width 600 with padding 20 on each side gives a track of 560.
        mProgressBarLength = mMeasuredWidth - mPaddingLeft - mPaddingRight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mIndicatorView != null) {
            // A 0 spec is UNSPECIFIED, so the view measures its natural size, whose width is later
            // used to center it.
            mIndicatorView.measure(0, 0);

            // The old popup is closed before it is replaced, so it is not left on screen.
            if (mIndicatorPopWindow != null) {
                mIndicatorPopWindow.dismiss();
            }
            mIndicatorPopWindow = new PopupWindow(mIndicatorView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);

            /**
             * 进度设置为 0 ，初始化指示器的位置并开始动画
             */
            updateProgress(0);
            startIndicatorAnim();
        }
    }

    /**
     * Clamps to 0..100 whatever getMax() is; for example, 130 becomes 100 and -5 becomes 0.
     */
    public void updateProgress(int progress) {

        if (progress <= 0) {
            progress = 0;
        } else if (progress >= 100) {
            progress = 100;
        }

        this.setProgress(progress);

        updateIndicator(progress, mIndicatorMarginBottom);
    }

    private void updateIndicator(int progress, int mMarginBottom) {
        // With a track of 560, progress 50 and max 100, this gives 280, and then 300 after the
        // left padding. With a 40px-wide indicator, the x offset is 300 - 20 = 280, which centers
        // it.
        float indicatorLength = mProgressBarLength * progress / getMax();

        float baseLength = indicatorLength + mPaddingLeft;

        if (mIndicatorPopWindow != null) {
            // The first call shows the popup below the bar and shifted upward by the negative y
            // offset. Later calls move it in place. For example, height 40, margin 30 and top
            // padding 0 give an offset of -70.
            if (mIndicatorPopWindow.isShowing()) {

                if(getContentView() != null){
                    // 宽高传 -1 表示保持当前大小
                    mIndicatorPopWindow.update(IndicatorProgressBar.this, (int) (baseLength - getContentView().getMeasuredWidth() / 2f),
                            -(getMeasuredHeight() + mMarginBottom - getPaddingTop()), -1,
                            -1);
                }

            } else {
                if(getContentView() != null){
                    mIndicatorPopWindow.showAsDropDown(IndicatorProgressBar.this, (int) (baseLength - getContentView().getMeasuredWidth() / 2f),
                            -(getMeasuredHeight() + mMarginBottom - getPaddingTop()));
                }
            }
        }
    }

    public void startIndicatorAnim() {

        // Makes the indicator visible and starts its frame animation unless it is already running.
        // The view with id imageView must be an ImageView holding an AnimationDrawable; otherwise
        // nothing is started.
        View contentView = getContentView();
        if(contentView != null){
            contentView.setVisibility(View.VISIBLE);

            View animView = contentView.findViewById(R.id.imageView);
            // Only an image holding an AnimationDrawable is animated.
            if(!(animView instanceof ImageView)
                    || !(((ImageView) animView).getDrawable() instanceof AnimationDrawable)){
                return;
            }
            ImageView imgview = (ImageView) animView;
            Drawable animDrawable = imgview.getDrawable();

            AnimationDrawable ad = (AnimationDrawable) animDrawable;
            if (ad.isRunning()) {
                return;
            }
            //将动画设置为可见，再开始动画效果
            ad.setVisible(true, true);
            ad.start();

        }
    }

    /**
     *  停止动画效果
     */

    public void stopIndicatorAnim(){

        // Stops the animation only when it is running; otherwise it returns without change.
        View contentView = getContentView();
        if(contentView != null){
            View animView = contentView.findViewById(R.id.imageView);
            // Only an image holding an AnimationDrawable was animated.
            if(!(animView instanceof ImageView)
                    || !(((ImageView) animView).getDrawable() instanceof AnimationDrawable)){
                return;
            }
            ImageView imgview = (ImageView) animView;

            Drawable animDrawable = imgview.getDrawable();
            AnimationDrawable ad = (AnimationDrawable) animDrawable;
            if(!ad.isRunning()){
                return;
            }

            ad.stop();
        }
    }

    /**
     *  隐藏指示器布局
     */

    public void hideIndicatorView(){

        // Hides only the popup's content. The popup window itself stays showing.
        View contentView = getContentView();
        if(contentView != null){
            contentView.setVisibility(View.GONE);
        }
    }


    /**
     *  设置自定义指示器布局
     *
     * @param layoutId
     */

    public void setCustomIndicator(int layoutId){

        // Has effect only once the popup exists. For animation, the new layout needs an imageView
        // with an AnimationDrawable. It is not measured here, so centering uses whatever measured
        // width it has.
        if(mIndicatorPopWindow != null){
            mIndicatorPopWindow.setContentView(View.inflate(mContext, layoutId, null));
        }
    }

    public View getContentView(){

        if(mIndicatorPopWindow != null){
            return mIndicatorPopWindow.getContentView();
        }

        return null;
    }

    /**
     * The popup object is kept, so a later updateProgress finds it not showing and shows it again.
     */
    public void dismissPopWindow(){

        if(mIndicatorPopWindow != null){
            mIndicatorPopWindow.dismiss();
        }
    }
}
