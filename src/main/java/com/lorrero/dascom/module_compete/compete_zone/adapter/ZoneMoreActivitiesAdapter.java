/*
 * Binds a list of activity entries to list rows, each showing a picture, title, start time and a
 * state label whose background follows the entry's status code. Row views are reused through a
 * ViewHolder kept in each view's tag, so getView inflates and looks up children only for new rows.
 * setData swaps the whole list and calls notifyDataSetChanged so the list redraws. Until then, the
 * list given to the constructor is used.
 */
package com.lorrero.dascom.module_compete.compete_zone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.response.ZoneActivitiesMoreResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class ZoneMoreActivitiesAdapter extends BaseAdapter{
    /**
     * Read by getCount and getView on every layout pass, so it must be non-null. An empty list
     * shows no rows.
     */
    private List<ZoneActivitiesMoreResponse.ListBean> data;
    private final Context mContext;

    public ZoneMoreActivitiesAdapter(Context mContext, List<ZoneActivitiesMoreResponse.ListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setData(List<ZoneActivitiesMoreResponse.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id names a slot rather than an entry and changes meaning
        // after setData.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available, so the row is inflated and its child
        // views are cached in a new holder. Otherwise the holder stored in the tag is reused.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_zone_activities_list,null);
            viewHolder.activities_round_image = view.findViewById(R.id.activities_round_image);
            viewHolder.action_title = view.findViewById(R.id.action_title);
            viewHolder.action_time = view.findViewById(R.id.action_time);
            viewHolder.activity_state = view.findViewById(R.id.activity_state);
            viewHolder.article_line = view.findViewById(R.id.article_line);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ZoneActivitiesMoreResponse.ListBean listBean = data.get(i);
        String title = listBean.getTitle();
        String state = listBean.getState();
        String status = listBean.getStatus();
        String starttime = listBean.getStarttime();
        String pic = listBean.getPic();

        // Rows are recycled, so a blank picture leaves the previous row's
        // image in place.
        if (title != null && !TextUtils.isEmpty(title)) {
            viewHolder.action_title.setText(title);
        } else {
            viewHolder.action_title.setText("");
        }

        if (starttime != null && !TextUtils.isEmpty(starttime)) {
            viewHolder.action_time.setText(starttime);
        } else {
            viewHolder.action_time.setText("");
        }

        if (state != null && !TextUtils.isEmpty(state)) {
            viewHolder.activity_state.setText(state);
        } else {
            viewHolder.activity_state.setText("");
        }

        // Status codes "0" to "4" each pick a background drawable, and equals on the literal also
        // handles a null status. Any other value sets nothing, so the label keeps whatever
        // background its recycled row had.
        if ("0".equals(status)){
            viewHolder.activity_state.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.action_state_shape,null));
        }else if ("1".equals(status)){
            viewHolder.activity_state.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.action_state_shape_wait,null));
        }else if ("2".equals(status)){
            viewHolder.activity_state.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.action_state_shape_warm_up,null));
        }else if ("3".equals(status)){
            viewHolder.activity_state.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.action_state_shape_done,null));
        }else if ("4".equals(status)){
            viewHolder.activity_state.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.action_state_shape_finish,null));
        }

        if (pic != null && !TextUtils.isEmpty(pic)) {
            GlideUtils.displayNormal(mContext,viewHolder.activities_round_image,pic);
        }

        // Only the last row shows the divider view. With five entries, position 4 shows it and
        // positions 0 to 3 hide it. Both branches are needed because a recycled last-row view may
        // be reused at another position.
        if (i == data.size() - 1) {
            viewHolder.article_line.setVisibility(View.VISIBLE);
        }else {
            viewHolder.article_line.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row.
     */
    static class ViewHolder{
        private CustomRoundImageView activities_round_image;
        private TextView action_title;
        private TextView action_time;
        private TextView activity_state;
        private View article_line;
    }
}
