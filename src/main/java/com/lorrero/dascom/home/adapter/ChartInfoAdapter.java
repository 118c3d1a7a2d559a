package com.lorrero.dascom.home.adapter;

import android.content.Context;

import com.lorrero.dascom.compete.activity.AllChatInfoAdapter;
import com.lorrero.dascom.home.entity.GroupInfo;

import java.util.List;

/**
 * The members of a group chat on its info page: the rows of AllChatInfoAdapter (name, head
 * picture, friend mark).
 */
public class ChartInfoAdapter extends AllChatInfoAdapter {

    public ChartInfoAdapter(Context context, List<GroupInfo> infos) {
        super(context, infos);
    }
}
