/*
 * Scroll view that, while scrolled to the top, turns a downward drag into an enlargement of a
 * header view and animates the header back when the finger lifts. onFinishInflate picks the header
 * unless setZoomView already set one. The first touch captures the header's measured size as the
 * baseline. onTouchEvent converts drag distance into a width increase, and setZoom resizes the
 * view through its layout params within a ratio range of 1 to mScaleTimes. replyView runs an
 * animator that feeds shrinking sizes back into setZoom, and an optional OnZoomListener receives
 * zoom, release and scroll callbacks.
 */
package com.lorrero.dascom.module_health.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 头部下拉视差
 */

public class HeadZoomScrollView extends ScrollView {

    private View mZoomView;   //要缩放的View
    /**
     * While not scaling at scroll top, this is reset to the current finger Y on every move, so
     * drag distance is measured from where scaling began.
     */
    private float touchStartY = 0f;   //记录手指按下时候的位置
    /**
     * Zero means not yet captured; onTouchEvent fills this and the height from the measured size
     * on any touch where either value is not positive.
     */
    private int mZoomViewWidth = 0;   // 控件原始宽度
    private int mZoomViewHeight = 0;  // 控件原始高度
    private float mScaleRatio = 0.4f;      //缩放比例
    private float  mScaleTimes = 1.2f;      //最大的缩放比例
    /**
     * Assigned on every setZoom call before the range check, so after a rejected pass it holds the
     * out-of-range ratio, and onRelease reports that last computed value.
     */
    private float  mRealScaleTimes = 1;     //实际缩放比例
    private float  mReplyRatio = 2;         //用来控制纠正时间的系数
    /**
     * True from the first qualifying move until ACTION_UP or ACTION_CANCEL; while true, moves skip
     * the scroll-position check and keep the recorded start Y.
     */
    private boolean isScaling = false;            //是否使用缩放
    private OnZoomListener mOnZoomListener;


    /* ***************************** 对外接口 ********************************/

    /**
     * 设置缩放View
     */
    public void setZoomView(View zoomView){

        mZoomView = zoomView;
    }

    /**
     * 设置缩放的比例
     * @param ratio 缩放比例
     */
    public void setScaleRatio(float ratio){
        mScaleRatio = ratio;
    }

    /**
     * 设置缩放的倍数
     * @param times 缩放倍数
     */
    public void setScaleTimes(int times){
        // Takes an int, so only whole-number caps can be set here; a cap of 1 allows no growth,
        // since any ratio above 1 is rejected.
        mScaleTimes = times;
    }

    /**
     * 设置回弹控制系数
     * @param replyRatio 系数
     */
    public void setReplyRatio(float replyRatio) {
        mReplyRatio = replyRatio;
    }

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //预设置Over的模式
        setOverScrollMode(OVER_SCROLL_NEVER);
        //找到进行拉伸操作的View，以第一个子View作为目标View
        if (getChildAt(0) != null && getChildAt(0) instanceof ViewGroup){

            // An explicitly set zoom view wins; otherwise the first child of the content ViewGroup
            // is used, and nothing is chosen if that group is empty.
            if (mZoomView == null){
                ViewGroup contentView = (ViewGroup) getChildAt(0);

                if (contentView.getChildCount() > 0){

                    //这里将里层ScrollView的第一个子View作为缩放View（目标View）
                    mZoomView = contentView.getChildAt(0);
                }
            }
        }
    }

    /**
     * 在记录的ZoomView原始高度上增加指定的高度
     *
     * @param zoomViewGroupY 要增加的高度
     */
    public void updateZoomViewHeight(int zoomViewGroupY){

        // If called before the first touch while the width is still 0, onTouchEvent later
        // overwrites both baseline values with measured sizes.
        mZoomViewHeight += zoomViewGroupY;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //首次触摸时记录控件的原始宽高
        if (mZoomView != null && (mZoomViewWidth <= 0 || mZoomViewHeight <= 0)){

            // Measured sizes exist only after layout, so they are captured lazily on touch rather
            // than in onFinishInflate.
            mZoomViewWidth = mZoomView.getMeasuredWidth();
            mZoomViewHeight = mZoomView.getMeasuredHeight();
        }


        if(mZoomView != null && mZoomViewWidth > 0 && mZoomViewHeight > 0){

            switch (ev.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:

                    //正在缩放时抬起了手指
                    if (isScaling){

                        replyView();     //执行界面回归初始状态的动画
                    }

                    isScaling = false;
                    break;
                case MotionEvent.ACTION_MOVE:

                    if (!isScaling) {

                        // Scaling can begin only when the view is scrolled fully to the top;
                        // otherwise the move is left to normal scrolling.
                        if (getScrollY() == 0) {

                            //获取按下时的Y值
                            touchStartY = ev.getY();
                        } else {

                            break;
                        }
                    }

                    //获取手指移动距离的差值，并按缩放比例换算
                    int zoomSize = (int) ((ev.getY() - touchStartY) * mScaleRatio);

                    //如果是下拉
                    if (zoomSize >= 0) {

                        // On the first qualifying move the start Y was just set, so zoomSize is 0
                        // and this still starts scaling; with ratio 0.4, a later 100 px drag gives
                        // zoomSize 40.
                        isScaling = true;
                        //进行界面的缩放，并回调监听器
                        setZoom(zoomSize, 1);

                        // Consuming the event keeps the ScrollView from scrolling while the header
                        // is stretched.
                        return true;
                    }
                    // An upward drag while scaling gives a negative zoomSize and falls through to
                    // super.onTouchEvent with isScaling still true.
                    break;
            }
        }

        return super.onTouchEvent(ev);
    }


    /**
     * 界面缩放
     * @param zoomSize 线性缩放宽度（字面意思）
     * @param requestType 请求类型：1代表需要回调监听器；其余代表不需要
     */
    private void setZoom(float zoomSize, int requestType){

        // With 1 as an inclusive lower bound, zoomSize 0 makes the ratio exactly 1, which resets
        // the view to its original size; e.g. width 400, zoomSize 40 gives 1.1.
        mRealScaleTimes = (float) ((mZoomViewWidth + zoomSize) / (mZoomViewWidth * 1.00));

        //不缩放时，或已大于最大缩放值时，就不缩放了
        if (mRealScaleTimes < 1 || mRealScaleTimes > mScaleTimes){

            // Rejected sizes leave the layout at the last accepted size; width 400 with cap 1.2
            // accepts zoomSize up to 80, which is a 200 px drag at ratio 0.4.
            return;
        }

        //进行缩放
        ViewGroup.LayoutParams layoutParams = mZoomView.getLayoutParams();
        // The negative left margin set below is half the growth (-20 for 440 against 400), keeping
        // the header centered; the cast throws ClassCastException if the params are not
        // MarginLayoutParams.
        layoutParams.width = (int) (mZoomViewWidth + zoomSize);  //直接设置固定大小
        // zoomSize is a float, so this division is floating point: height 300 with width 400 and
        // zoomSize 40 becomes 330.
        layoutParams.height = (int) (mZoomViewHeight * ((mZoomViewWidth + zoomSize) / mZoomViewWidth));  //高度等比例缩放

        //设置缩放居中
        ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(-(layoutParams.width - mZoomViewWidth) / 2, 0, 0, 0);
        //获得布局参数之后，一定要再次调用控件的setLayoutParams()方法才能生效
        mZoomView.setLayoutParams(layoutParams);

        //执行监听器的相应操作
        if (mOnZoomListener != null && requestType == 1){

            // Only finger-driven calls reach onZoom; the release animation passes 0, so listeners
            // get onRelease instead of per-frame zoom calls.
            mOnZoomListener.onZoom(mRealScaleTimes, zoomSize);
        }
    }


    /**
     * 界面回归正常状态
     */
    private void replyView(){

        //图片动画到原始位置
        float difference = mZoomView.getMeasuredWidth() - mZoomViewWidth;  //与原始大小差距
        // Duration is proportional to the growth: 40 px at mReplyRatio 2 takes 80 ms. The final
        // value 0 gives ratio 1, restoring the original width and a zero margin.
        ValueAnimator animator = ObjectAnimator.ofFloat(difference,0).setDuration((long) (difference * mReplyRatio));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                //获得在回弹动画的过程中控件大小随系数变化的动态的值
                float value = (float) animation.getAnimatedValue();
                //回归原始状态的进行的View缩放（代表不回调监听器）
                setZoom(value, 0);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                //启动动画的时候回调
                if (mOnZoomListener != null){

                    mOnZoomListener.onRelease(mRealScaleTimes);   //回归原始状态的倍数
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);


        //回调滚动监听
        if (mOnZoomListener != null){

            // Forwarded for every scroll change, including ordinary scrolling.
            mOnZoomListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnZoomListener {

        /**
         * 界面缩放中的回调
         * @param scaleTimes 缩放倍数
         * @param currentZoomSize 当前缩放的控件尺寸
         */
        void onZoom(float scaleTimes, float currentZoomSize);

        /**
         * 界面释放的回调
         */
        void onRelease(float currentTimes);

        /**
         * 界面滚动的回调
         */
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public void setOnZoomAndReplyListener(OnZoomListener onZoomReplyListener){

        mOnZoomListener = onZoomReplyListener;
    }
}
