/*
 * Shows each user string as the text of one row, reusing the row the list recycles. The list is
 * held by reference.
 */
package com.lorrero.dascom.module_device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.module_device.R;

import java.util.List;

/**
 * The users a shared device can be followed for (多人关注), one row each, for the choosing dialog.
 */
public class MultiUserAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mUsers;

    public MultiUserAdapter(Context context, List<String> users) {
        mContext = context;
        mUsers = users;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return mUsers != null ? mUsers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated only when no recycled row is given; attachToRoot is false because the list
            // adds the row itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_multi_user, parent, false);
        }
        TextView tvUser = view.findViewById(R.id.tv_user_num);
        tvUser.setText(mUsers.get(position));
        return view;
    }
}
