package com.lorrero.dascom.lib_base.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter whose rows are replaced with refresh(); each adapter keeps its own rows and
 * redraws itself.
 */
public abstract class BaseCommonAdapter extends BaseAdapter {

    /** New rows for the list. */
    public void refresh(ArrayList<? extends Object> list) {
    }
}
