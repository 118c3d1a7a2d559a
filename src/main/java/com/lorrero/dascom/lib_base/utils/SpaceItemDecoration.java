/*
 * Adds a bottom offset, converted from dp to pixels, under each list item except the adapter's
 * last.
 */
package com.lorrero.dascom.lib_base.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap (in dp) below every item of a list but the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spaceDp;

    public SpaceItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // NO_POSITION is skipped. count - 1 leaves out the last item: with 5 items, positions 0 to
        // 3 get the gap, and with 0 or 1 items none does.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            // Rounds dp to px: 8 dp at density 2.75 gives 22 + 0.5, cast to 22.
            outRect.bottom = (int) (spaceDp * view.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
