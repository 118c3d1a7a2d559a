package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Articles about the competition's interviews: the same rows as the publicity articles.
 */
public class VipInterviewAdapter extends PropagandaAdapter {

    public VipInterviewAdapter(Context mContext, List<Map<String, Object>> mLists) {
        super(mContext, mLists);
    }
}
