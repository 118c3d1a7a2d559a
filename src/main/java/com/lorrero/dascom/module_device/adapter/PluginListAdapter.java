/*
 * Binds each PluginItem to a row of its name and a switch, reusing recycled rows, and sends switch
 * changes to the CallBack with the item's name, its position and the new state. exchange reorders
 * the same list object the adapter was built with, so the holder of that list sees the new order
 * at once.
 */
package com.lorrero.dascom.module_device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.entity.PluginItem;

import java.util.ArrayList;

/**
 * The bracelet's optional screen items, each with its switch; rows can be reordered by dragging
 * (exchange). On the newer bracelet (isNew) the time screen is always shown, so its row has no
 * switch.
 */
public class PluginListAdapter extends BaseAdapter {

    /**
     * Compared with each item's name to find the time row.
     */
    private static final String BRACELET_TIME = "时间";

    private Context mContext;
    private ArrayList<PluginItem> mData;
    private boolean mIsNew;
    private CallBack mCallBack;

    public PluginListAdapter(Context context, ArrayList<PluginItem> data, boolean isNew) {
        mContext = context;
        mData = data;
        mIsNew = isNew;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Moves the item at from to the place to, in the list the screen shares.
     */
    public boolean exchange(int from, int to) {
        // A null list or an index out of range returns false and leaves the list untouched.
        if (mData == null || from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return false;
        }
        // Equal indexes return true without changing the list or redrawing.
        if (from != to) {
            // Remove, then insert at the final index: [A,B,C,D] with exchange(0,2) becomes [B,C,D]
            // and then [B,C,A,D], so A ends at index 2; moving up works the same way.
            mData.add(to, mData.remove(from));
            notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_interface_setting, parent, false);
        }
        final PluginItem item = mData.get(position);
        TextView tvItem = view.findViewById(R.id.tv_setting_item);
        Switch switchView = view.findViewById(R.id.switch1);
        tvItem.setText(item.getmName());
        // Cleared before setChecked so binding a recycled row doesn't fire the listener of the
        // item it showed before.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(item.isOpen());
        // Visibility is set on every bind so a recycled time row's GONE doesn't carry over to
        // another item.
        switchView.setVisibility(mIsNew && BRACELET_TIME.equals(item.getmName()) ? View.GONE : View.VISIBLE);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item's open flag isn't changed here; unless the callback updates it, the
                // next bind shows the old state again.
                if (mCallBack != null) {
                    mCallBack.getSettingStatue(item.getmName(), position, isChecked);
                }
            }
        });
        return view;
    }

    public interface CallBack {
        void getSettingStatue(String name, int position, boolean open);
    }
}
