/*
 * A shared base for calendar views that lay days out seven to a row. It owns the text and fill
 * paints, takes sizes and colours from a CalendarViewDelegate in setup, and turns the last press
 * position into the day under it. setup must run before layout, drawing or touch lookup, since
 * updateStyle, onSizeChanged and getIndex all read mDelegate. Subclasses fill mItems and supply
 * onClick, which this abstract class declares through View.OnClickListener but does not implement.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 月视图和周视图的基类：画笔、日子格子、点击位置换算成日子。
 */
public abstract class BaseView extends View implements View.OnClickListener {

    protected CalendarViewDelegate mDelegate;
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Days in row-major order, seven per row; getIndex maps a row and column straight to an index
     * in this list.
     */
    protected List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    /** 选中的格子，-1为没有 */
    protected int mCurrentItem = -1;
    protected boolean isClick = true;
    protected CalendarLayout mParentLayout;
    /**
     * Position of the last ACTION_DOWN in view coordinates, saved by onTouchEvent so getIndex can
     * read it when the click fires on release.
     */
    protected float mX;
    protected float mY;

    public BaseView(Context context) {
        super(context);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint,
                mSelectTextPaint, mSchemeTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The view listens to its own clicks, and onTouchEvent records the press point that
        // onClick needs to find the day.
        setOnClickListener(this);
    }

    final void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        updateStyle();
        mItemHeight = delegate.getCalendarItemHeight();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        // updateStyle must run first, since the metrics depend on the text size it sets. The
        // baseline is half the cell height, minus the descent, plus half the full font height; a
        // 100 px cell with descent 5, top -25 and bottom 7 gives 50 - 5 + 16 = 61.
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
    }

    final void updateStyle() {
        // All text paints share one size from the delegate, and this can run again to apply
        // changed colours.
        float size = mDelegate.getDayTextSize();
        mCurMonthTextPaint.setColor(mDelegate.curMonthTextColor);
        mOtherMonthTextPaint.setColor(mDelegate.otherMonthTextColor);
        mCurDayTextPaint.setColor(mDelegate.curDayTextColor);
        mSelectTextPaint.setColor(mDelegate.selectedTextColor);
        mSchemeTextPaint.setColor(mDelegate.schemeTextColor);
        mSchemePaint.setColor(mDelegate.getSchemeThemeColor());
        mSelectedPaint.setColor(mDelegate.selectedThemeColor);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint,
                mSelectTextPaint, mSchemeTextPaint}) {
            paint.setTextSize(size);
        }
    }

    /**
     * 把标记表里的标记放到对应的日子上
     */
    final void applySchemes() {
        // Each day is looked up by its string form in the delegate's scheme map; a match merges
        // its scheme in, and no match clears the scheme and its colour, so marks from an earlier
        // pass do not linger.
        for (Calendar calendar : mItems) {
            Calendar scheme = mDelegate.mSchemeDatesMap.get(calendar.toString());
            if (scheme != null) {
                calendar.mergeScheme(scheme);
            } else {
                calendar.setScheme(null);
                calendar.setSchemeColor(0);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Seven equal columns between the side paddings; integer division drops the remainder, so
        // width 1080 with padding 30 gives (1080 - 60) / 7 = 145 px.
        mItemWidth = (w - 2 * mDelegate.getCalendarPadding()) / 7;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The press point is recorded here while super still handles the event, so the click
        // listener fires on release with mX and mY set.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /**
     * @return 最后按下的位置上的日子
     */
    protected Calendar getIndex() {
        // Before setup and the first size change, the cell sizes are zero, and no day can be
        // found.
        if (mItemWidth == 0 || mItemHeight == 0) {
            return null;
        }
        int column = (int) ((mX - mDelegate.getCalendarPadding()) / mItemWidth);
        int row = (int) (mY / mItemHeight);
        // The column is clamped to 0..6, so a press in the side padding picks the edge day; the
        // row is not clamped, and an index past the list gives null. With padding 30, width 145
        // and height 100, a press at (330, 250) gives column 2, row 2, index 16.
        int index = row * 7 + Math.min(Math.max(column, 0), 6);
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    protected final boolean onCalendarIntercept(Calendar calendar) {
        // This is true only when an intercept listener is set and it claims the given day.
        return mDelegate.mCalendarInterceptListener != null
                && mDelegate.mCalendarInterceptListener.onCalendarIntercept(calendar);
    }

    protected final boolean isInRange(Calendar calendar) {
        return mDelegate.isInRange(calendar);
    }

    /**
     * 画之前调用一次，子类在这里按格子大小准备半径等
     */
    protected void onPreviewHook() {
    }
}
