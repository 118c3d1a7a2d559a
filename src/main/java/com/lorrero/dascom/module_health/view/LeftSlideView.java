package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left. Its one child is a horizontal container whose first child is the
 * row content (stretched to the row's width) and whose other children form the menu that the
 * slide reveals.
 * <p>
 * With an OnSlideViewListener the row stays open once slid past half the menu, and the
 * listener hears of each touch and of the opening. With an OnLeftSlideViewListener the row is a
 * pull-to-act gesture: it springs back when let go, and the listener hears the pull begin and the
 * release, with the row's tag.
 */
public class LeftSlideView extends HorizontalScrollView {

    public interface OnSlideViewListener {
        void onSlideViewIsOpen(View view);

        void onDownOrMove(LeftSlideView slideView);
    }

    public interface OnLeftSlideViewListener {
        void onBeginSlideOpen(String leftItemTag);

        void onReleaseRecover(String leftItemTag);
    }

    private OnSlideViewListener onSlideViewListener;
    private OnLeftSlideViewListener onLeftSlideViewListener;
    private boolean slideBegun;

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setOnSlideViewListener(OnSlideViewListener listener) {
        onSlideViewListener = listener;
    }

    public void setOnLeftSlideViewListener(OnLeftSlideViewListener listener) {
        onLeftSlideViewListener = listener;
    }

    /**
     * Slides the row back shut.
     */
    public void closeItem() {
        smoothScrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0 && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) getChildAt(0);
            if (container.getChildCount() > 0) {
                View content = container.getChildAt(0);
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                if (lp != null && lp.width != width) {
                    lp.width = width;
                    content.setLayoutParams(lp);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (onSlideViewListener != null) {
                    onSlideViewListener.onDownOrMove(this);
                }
                boolean handled = super.onTouchEvent(ev);
                if (onLeftSlideViewListener != null && !slideBegun && getScrollX() > 0) {
                    slideBegun = true;
                    onLeftSlideViewListener.onBeginSlideOpen(tagText());
                }
                return handled;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                if (onLeftSlideViewListener != null) {
                    smoothScrollTo(0, 0);
                    if (slideBegun) {
                        slideBegun = false;
                        onLeftSlideViewListener.onReleaseRecover(tagText());
                    }
                } else {
                    int menuWidth = getChildCount() > 0 ? getChildAt(0).getWidth() - getWidth() : 0;
                    if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
                        smoothScrollTo(menuWidth, 0);
                        if (onSlideViewListener != null) {
                            onSlideViewListener.onSlideViewIsOpen(this);
                        }
                    } else {
                        smoothScrollTo(0, 0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private String tagText() {
        return getTag() == null ? "" : String.valueOf(getTag());
    }
}
