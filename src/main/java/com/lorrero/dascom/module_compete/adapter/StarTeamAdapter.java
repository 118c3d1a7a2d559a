package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Articles about the competition's star teams: the same rows as the publicity articles.
 */
public class StarTeamAdapter extends PropagandaAdapter {

    public StarTeamAdapter(Context mContext, List<Map<String, Object>> mLists) {
        super(mContext, mLists);
    }
}
