/*
 * Adapts a zone's icon entries to grid cells, each holding a picture loaded from the icon's image
 * URL and its name. setZoneData swaps in a new list and asks the grid to redraw, and a null list
 * yields no cells. getView inflates a cell only when no recycled view is given. It keeps the
 * cell's two child views in a ViewHolder on the view's tag.
 */
package com.lorrero.dascom.module_compete.compete_zone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/**
 * The zone's grid of entry icons: icon picture and name.
 */
public class ZoneGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * May be null, from the constructor or from setZoneData. Only getCount checks for it, and
     * returning 0 keeps the grid from calling getItem or getView.
     */
    private List<ZoneHomeInfo.IconBean> mLists;

    public ZoneGridAdapter(Context mContext, List<ZoneHomeInfo.IconBean> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    /**
     * Keeps the given reference and redraws, so calling this with each new response refreshes the
     * grid.
     */
    public void setZoneData(List<ZoneHomeInfo.IconBean> list) {
        this.mLists = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since icons carry no id used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zone_grid_list, parent, false);
            viewHolder.zone_grid_item_image = convertView.findViewById(R.id.zone_grid_item_image);
            viewHolder.zone_grid_item_name = convertView.findViewById(R.id.zone_grid_item_name);
            convertView.setTag(viewHolder);
        } else {
            // A recycled cell brings its holder from first inflation. Both fields are rebound
            // below, so the previous icon's name and picture are replaced.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ZoneHomeInfo.IconBean bean = mLists.get(position);
        viewHolder.zone_grid_item_name.setText(bean.getName());
        GlideUtils.displayNormal(mContext, viewHolder.zone_grid_item_image, bean.getImgurl());
        return convertView;
    }

    static class ViewHolder {
        ImageView zone_grid_item_image;
        TextView zone_grid_item_name;
    }
}
