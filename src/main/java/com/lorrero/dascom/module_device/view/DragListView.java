/*
 * Runs a drag in three stages over shared state. onInterceptTouchEvent starts it on ACTION_DOWN.
 * onTouchEvent moves mDragPosition as the listener accepts moves. dispatchDraw paints the row's
 * picture at the finger until UP or CANCEL. mDragPosition is the switch: at INVALID_POSITION no
 * drag is running and every event gets the normal ListView handling. The listener must be set
 * before any drag can start, and its calls come in order: canDrag, beforeDrawingCache,
 * afterDrawingCache, any number of canExchange, then onRelease.
 */
package com.lorrero.dascom.module_device.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * A list whose rows can be dragged to a new place. The listener says where a drag may start
 * (canDrag), prepares the row's picture that follows the finger (before/afterDrawingCache), allows
 * each move over another row (canExchange, which also moves the data) and hears the drop
 * (onRelease). While a row is dragged the enclosing ScrollView is kept from scrolling.
 */
public class DragListView extends ListView {

    private DragItemListener mDragItemListener;
    private ScrollView mScrollView;

    /**
     * Adapter position the dragged row now has; it follows each accepted move.
     */
    private int mDragPosition = INVALID_POSITION;
    private Bitmap mDragBitmap;
    /**
     * Distance from the row's top to the finger when the drag starts. Example: row top 200 and
     * touch 230 give 30, so with the finger at 400 the picture's top is drawn at 370 and the row
     * stays under the same point of the finger.
     */
    private int mDragOffsetY;
    /**
     * Latest finger y in the list's own coordinates.
     */
    private int mTouchY;

    public DragListView(Context context) {
        super(context);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragItemListener(DragItemListener listener) {
        mDragItemListener = listener;
    }

    public void setScrollView(ScrollView scrollView) {
        mScrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag can start only on DOWN and only with a listener set; otherwise the ListView
        // intercepts as usual for scrolling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mDragItemListener != null) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int position = pointToPosition(x, y);
            if (position != INVALID_POSITION) {
                // getChildAt counts visible children only: position 12 with first visible position
                // 10 is child 2.
                View item = getChildAt(position - getFirstVisiblePosition());
                if (item != null && mDragItemListener.canDrag(item, x, y)) {
                    startDrag(position, item, y);
                    // Intercepting sends the rest of the gesture to onTouchEvent, where the drag
                    // is handled.
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No drag running: the list scrolls and clicks as usual.
        if (mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                mTouchY = y;
                int target = pointToPosition(x, y);
                // A refused move keeps the drag at its old position, which lets the listener keep
                // some rows fixed.
                if (target != INVALID_POSITION && target != mDragPosition
                        && mDragItemListener.canExchange(mDragPosition, target)) {
                    mDragPosition = target;
                }
                // Redrawn on every move so the picture follows the finger even when no rows trade
                // places.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The position and the row are read before stopDrag resets the drag state.
                int position = mDragPosition;
                // The row is null when it has scrolled out of the visible children; onRelease then
                // gets 0 as its top.
                View item = getChildAt(position - getFirstVisiblePosition());
                stopDrag();
                mDragItemListener.onRelease(position, item, item != null ? item.getTop() : 0, x, y);
                break;
            default:
                break;
        }
        return true;
    }

    private void startDrag(int position, View item, int y) {
        // Called before the snapshot so the listener can change the row's look just for the
        // picture.
        mDragItemListener.beforeDrawingCache(item);
        Bitmap bitmap = null;
        // A row with zero width or height isn't drawn, and the drag goes on with a null picture;
        // dispatchDraw then draws nothing.
        if (item.getWidth() > 0 && item.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
            item.draw(new Canvas(bitmap));
        }
        // The listener may return a changed bitmap, another one, or null.
        mDragBitmap = mDragItemListener.afterDrawingCache(item, bitmap);
        mDragPosition = position;
        mDragOffsetY = y - item.getTop();
        mTouchY = y;
        if (mScrollView != null) {
            // Stops the ScrollView and its parents from intercepting the following moves, so the
            // page doesn't scroll under the drag.
            mScrollView.requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
    }

    private void stopDrag() {
        // Dropping the bitmap also stops dispatchDraw from painting it.
        mDragPosition = INVALID_POSITION;
        mDragBitmap = null;
        if (mScrollView != null) {
            mScrollView.requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it lies on top; x stays 0, so the picture moves only up and
        // down.
        if (mDragPosition != INVALID_POSITION && mDragBitmap != null) {
            canvas.drawBitmap(mDragBitmap, 0, mTouchY - mDragOffsetY, null);
        }
    }

    /**
     * What the list asks while a row is dragged.
     */
    public interface DragItemListener {
        boolean canDrag(View dragView, int x, int y);

        void beforeDrawingCache(View dragView);

        Bitmap afterDrawingCache(View dragView, Bitmap bitmap);

        boolean canExchange(int srcPosition, int position);

        /**
         * itemViewY is the released row's top, or 0 when that row is not among the visible
         * children.
         */
        void onRelease(int position, View itemView, int itemViewY, int releaseX, int releaseY);
    }

    /**
     * A listener that lets any row be dragged and moved; subclasses narrow it.
     */
    public static class SimpleAnimationDragItemListener implements DragItemListener {

        @Override
        public boolean canDrag(View dragView, int x, int y) {
            // Every row may start a drag.
            return true;
        }

        @Override
        public void beforeDrawingCache(View dragView) {
        }

        @Override
        public Bitmap afterDrawingCache(View dragView, Bitmap bitmap) {
            // The snapshot is used as it was drawn.
            return bitmap;
        }

        @Override
        public boolean canExchange(int srcPosition, int position) {
            // Every move is accepted without touching any adapter data, so a subclass that
            // reorders rows must override this.
            return true;
        }

        @Override
        public void onRelease(int position, View itemView, int itemViewY, int releaseX, int releaseY) {
        }
    }
}
