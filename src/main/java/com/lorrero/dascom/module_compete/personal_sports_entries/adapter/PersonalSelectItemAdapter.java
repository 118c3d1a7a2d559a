/*
 * Shows the options of a target list as text cells and styles each by its status. Status "0" draws
 * single_item_shape with grey text, and status "1" draws single_item_shape_selected with white
 * text. getView reuses recycled cells through a holder kept in the view's tag, and setDataList
 * swaps the list and redraws.
 */
package com.lorrero.dascom.module_compete.personal_sports_entries.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_http.response.PersonalInfoConfirmResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class PersonalSelectItemAdapter extends BaseAdapter {

    private final Context mContext;
    private List<PersonalInfoConfirmResponse.TargetBean.DatasBean> dataList;
    private final LayoutInflater inflater;

    public PersonalSelectItemAdapter(Context mContext, List<PersonalInfoConfirmResponse.TargetBean.DatasBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public PersonalInfoConfirmResponse.TargetBean.DatasBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // Only a fresh cell has the text view looked up; the holder is then stored as the tag, so
        // recycled cells skip findViewById.
        if (convertView == null) {
            // With no parent given, the layout root's own layout parameters are not applied by a
            // parent here.
            convertView = inflater.inflate(R.layout.item_personal_select, null);
            holder = new viewHolder();
            holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        PersonalInfoConfirmResponse.TargetBean.DatasBean config = dataList.get(position);
        holder.item_text.setText(config.getTname());
        // Only "0" and "1" set the style; any other status keeps whatever background and colour
        // the view showed last.
        if ("0".equals(config.getStatus())) {
            holder.item_text.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.single_item_shape, null));
            holder.item_text.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }else if ("1".equals(config.getStatus())) {
            holder.item_text.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.single_item_shape_selected, null));
            holder.item_text.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    public static class viewHolder {
        public TextView item_text;
    }

    /**
     * Replaces the list that getCount, getItem and getView all read, then redraws.
     */
    public void setDataList(List<PersonalInfoConfirmResponse.TargetBean.DatasBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

}
