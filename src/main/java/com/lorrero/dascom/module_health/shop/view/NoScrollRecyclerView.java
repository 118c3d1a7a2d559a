package com.lorrero.dascom.module_health.shop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The shop's list inside a scrolling page: the common NoScrollRecyclerView of lib_base, which
 * lays out all its rows and does not scroll itself.
 */
public class NoScrollRecyclerView extends com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView {

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
