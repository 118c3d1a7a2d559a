/*
 * RecyclerView decoration for a vertical list. getItemOffsets reserves mDividerWidth pixels under
 * each item except the last. onDraw fills that gap below each visible child with mPaint across the
 * parent's width inside its padding. The setters return this so they can be chained.
 */
package com.lorrero.dascom.lib_base.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表条目之间的分隔线：颜色和粗细（像素）可设，最后一条下面不画。
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In pixels. The paint colour is black until setDividerColor is called.
     */
    private int mDividerWidth = 1;

    public ItemDivider setDividerColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    public ItemDivider setDividerWith(int width) {
        mDividerWidth = width;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and position 4 does not; views with
        // NO_POSITION get none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mDividerWidth);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // Drawn in the gap reserved by getItemOffsets, starting at the child's bottom.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mDividerWidth, mPaint);
        }
    }
}
