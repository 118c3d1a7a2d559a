package com.lorrero.dascom.module_community.club;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter of the club screens. refresh hands it the whole list loaded so far (the screens
 * merge each new page into their cached list) and redraws; subclasses that keep their own list
 * swap it in after calling super.
 */
public abstract class ClubBaseAdapter extends BaseAdapter {

    protected ArrayList<? extends Object> mList;

    public void refresh(ArrayList<? extends Object> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
}
