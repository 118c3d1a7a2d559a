/*
 * Lists BloodFatTimeResponse entries as time rows for a popup, tinting each row's background by
 * its status. Rows are inflated from pop_time_item and recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.BloodFatTimeResponse;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;

public class PopupAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Must be non-null, since getCount reads its size directly.
     */
    private final ArrayList<BloodFatTimeResponse> datas;

    public PopupAdapter(Context mContext, ArrayList<BloodFatTimeResponse> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public BloodFatTimeResponse getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.pop_time_item, null);
            viewHolder.test_time = convertView.findViewById(R.id.test_time);
            viewHolder.ll_time = convertView.findViewById(R.id.ll_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BloodFatTimeResponse timeResponse = datas.get(position);
        viewHolder.test_time.setText(timeResponse.getTime());
        // Status 0 gives a white background and 1 a tinted one. Other values set no colour, so the
        // row keeps the background its recycled view already had.
        if(timeResponse.getStatus()==0){
            viewHolder.ll_time.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else if(timeResponse.getStatus()==1){
            viewHolder.ll_time.setBackgroundColor(mContext.getResources().getColor(R.color.color_FDE8D4));
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView test_time;
        LinearLayout ll_time;
    }
}
