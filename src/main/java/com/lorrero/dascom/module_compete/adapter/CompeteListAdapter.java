/*
 * List adapter for the contest group menu, with one row per map in mLists. Each row shows the
 * map's "activename" text. The row whose position equals the selected index gets the marker icon
 * and the selected colour, and every other row gets the unselected style. The selection lives in a
 * static field, so all instances of this adapter share it.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.Map;

public class CompeteListAdapter extends BaseCommonAdapter {
    private Context mContext;
    private ArrayList<Map<String, Object>> mLists;            //分组列表数据集合
    /**
     * Holds a list position rather than an id, since getView compares it with position. Being
     * static, setting it through any instance changes the highlight shown by all of them.
     */
    private static int mSelectedId;                                            //当前选中的分组ID

    /**
     * 构造方法
     *
     * @param mContext          上下文对象
     * @param mLists            分组列表集合
     * @param mFirstInflateItem 当前选中分组ID
     */
    public CompeteListAdapter(Context mContext, ArrayList<Map<String, Object>> mLists, int mFirstInflateItem) {
        this.mContext = mContext;
        // Overwrites the shared selection that any other existing instance relies on.
        CompeteListAdapter.mSelectedId = mFirstInflateItem;
        this.mLists = mLists;
    }

    /**
     * 设置选中分组ID
     *
     * @param position
     */
    public void setmSelectedId(int position) {
        // Only stores the index; the caller must refresh or notify the list for the highlight to
        // move.
        CompeteListAdapter.mSelectedId = position;
    }

    /**
     * 刷新分组列表数据源
     *
     * @param items
     */
    @Override
    public void refresh(ArrayList<? extends Object> items) {
        super.refresh(items);
        // The items must be maps with a String "activename"; other element types fail with a
        // ClassCastException when getView reads them.
        mLists = (ArrayList<Map<String, Object>>) items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change whenever the list is refreshed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled through the tag-held ViewHolder, so every bind must set both selected
        // and unselected states.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_compete_list_data, null);
            holder.tv_compete_name = (TextView) convertView.findViewById(R.id.tv_compete_name);
            holder.iv_compete_selected = (ImageView) convertView.findViewById(R.id.iv_compete_selected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = mLists.get(position);
        String activename = (String) map.get("activename");
        holder.tv_compete_name.setText(activename);
        // Exactly one row matches while the index is in range; an out-of-range index leaves every
        // row unselected.
        if (position == mSelectedId) {
            holder.iv_compete_selected.setVisibility(View.VISIBLE);
            holder.tv_compete_name.setTextColor(mContext.getResources().getColor(R.color.compete_list_selected));
        } else {
            holder.iv_compete_selected.setVisibility(View.GONE);
            holder.tv_compete_name.setTextColor(mContext.getResources().getColor(R.color.compete_list_unselected));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tv_compete_name;
        private ImageView iv_compete_selected;
    }
}
