package com.lorrero.dascom.club;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The base of the club lists' adapters: refresh hands the adapter a new list of rows and redraws
 * the list.
 */
public abstract class ClubBaseAdapter extends BaseAdapter {

    protected ArrayList<? extends Object> mList;

    public void refresh(ArrayList<? extends Object> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
