/*
 * Lists WorldClockCity names for AddWorldClockActivity, one text row per city. Rows are reused
 * through ViewHolder tags, and the last row swaps its divider for a spacer view. The adapter
 * attaches no click handling of its own.
 */
package com.lorrero.dascom.module_device.watch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.WorldClockCity;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.AddWorldClockActivity;

import java.util.List;

public class WorldClockCityAdapter extends BaseAdapter {

    private final AddWorldClockActivity mContext;
    private final List<WorldClockCity> cityList;

    public WorldClockCityAdapter(AddWorldClockActivity mContext, List<WorldClockCity> cityList) {
        this.mContext = mContext;
        this.cityList = cityList;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so no rows are requested in that case.
        if (cityList != null && cityList.size() >= 0) {
            return cityList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the inflater does not apply the XML root's layout
            // parameters relative to the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_world_clocks_city, null);
            viewHolder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            viewHolder.city_line = convertView.findViewById(R.id.city_line);
            viewHolder.view_space = convertView.findViewById(R.id.view_space);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final WorldClockCity worldClockCity = cityList.get(position);
        viewHolder.tv_city.setText(worldClockCity.getName());

        // With three cities, position 2 hides city_line and shows view_space, while positions 0
        // and 1 do the opposite. Both views are set in each branch because recycled rows keep
        // their old visibility.
        if (position == cityList.size() - 1) {
            viewHolder.city_line.setVisibility(View.GONE);
            viewHolder.view_space.setVisibility(View.VISIBLE);
        } else {
            viewHolder.city_line.setVisibility(View.VISIBLE);
            viewHolder.view_space.setVisibility(View.GONE);
        }

        return convertView;
    }


    static class ViewHolder {
        private TextView tv_city;
        private View city_line;
        private View view_space;
    }

}
