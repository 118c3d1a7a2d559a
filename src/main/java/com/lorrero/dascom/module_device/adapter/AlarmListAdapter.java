/*
 * Binds each map to a row of three text views and a switch, reusing recycled rows. The list is
 * held by reference and replaced by refresh. The switch's listener is rebuilt on every bind, so it
 * always sends the values of the item and the position that row was last bound to.
 */
package com.lorrero.dascom.module_device.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.device_manager.AlarmActivity;

import java.util.List;
import java.util.Map;

/**
 * The bracelet's alarms as AlarmActivity reads them (maps of table, time, repeat and state
 * "open"/"close"). Turning a row's switch sends the row, with its new state and its position, in
 * the RETURN_ALARM_SETTING broadcast that AlarmActivity writes to the device.
 */
public class AlarmListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, Object>> mData;
    private String mDeviceVersion;

    /**
     * deviceVersion is not read here; it only travels in each broadcast.
     */
    public AlarmListAdapter(Context context, List<Map<String, Object>> data, String deviceVersion) {
        mContext = context;
        mData = data;
        mDeviceVersion = deviceVersion;
    }

    public void refresh(List<Map<String, Object>> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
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
        // A row is inflated only when the list has no recycled one to give.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_list_data, parent, false);
        }
        final Map<String, Object> item = mData.get(position);
        TextView tvTable = view.findViewById(R.id.tv_table);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvRepeat = view.findViewById(R.id.tv_repeat);
        Switch swState = view.findViewById(R.id.sw_state);
        tvTable.setText(valueOf(item, "table"));
        tvTime.setText(valueOf(item, "time"));
        tvRepeat.setText(valueOf(item, "repeat"));
        // The old listener is removed before setChecked so that binding a recycled row to a new
        // item doesn't fire the previous item's listener and send a broadcast nobody asked for.
        swState.setOnCheckedChangeListener(null);
        // Only the exact string "open" turns the switch on; any other value, or a missing one,
        // shows it off.
        swState.setChecked("open".equals(valueOf(item, "state")));
        swState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent intent = new Intent(AlarmActivity.RETURN_ALARM_SETTING);
                // Limits delivery to receivers in this app's own package.
                intent.setPackage(mContext.getPackageName());
                intent.putExtra("table", valueOf(item, "table"));
                intent.putExtra("time", valueOf(item, "time"));
                intent.putExtra("repeat", valueOf(item, "repeat"));
                intent.putExtra("state", isChecked ? "open" : "close");
                // The position goes as a string, the position the row had when it was bound.
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("deviceVersion", mDeviceVersion);
                mContext.sendBroadcast(intent);
            }
        });
        return view;
    }

    /**
     * A missing or null value becomes the empty string, so the text views and extras never get
     * null; other objects are shown by their toString.
     */
    private static String valueOf(Map<String, Object> item, String key) {
        Object value = item.get(key);
        return value == null ? "" : value.toString();
    }
}
