/*
 * Binds repeat-reminder entries to rows that each show a name, a selected or unselected icon and a
 * divider, and reports taps on the icon through the SelectRepeat callback. getView recycles rows
 * through the Holder kept in the view tag. It picks the icon from each bean's status and attaches
 * a listener that passes the row position to whatever listener was last given to
 * setOnSelectRepeat. The list is held by reference, so changes to it show up when rows are bound
 * again.
 */
package com.lorrero.dascom.lib_base.widget.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_http.response.WatchRepeatRemindBean;

import java.util.List;

public class WatchEventRepeatAdapter extends BaseAdapter {
    private Context mContext;
    private final List<WatchRepeatRemindBean> data;
    // 0: the item at position 5 has no selector icon
    private final int type;
    /**
     * Read when the icon is tapped, not when the row is bound, so it may be set before or after
     * rows appear; while it is null, taps do nothing.
     */
    private SelectRepeat repeatListener;

    public WatchEventRepeatAdapter(Context mContext, List<WatchRepeatRemindBean> data, int type) {
        this.mContext = mContext;
        this.data = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.watch_event_repeat_item, null);
            holder = new Holder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);
            holder.bottom_line = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        WatchRepeatRemindBean bean = data.get(position);
        holder.tv_name.setText(bean.getName());
        // When type is not 0, visibility is never set here, so the icon keeps whatever visibility
        // the inflated or recycled view already has.
        if (type == 0) {
            if (position == 5) {
                holder.iv_selected.setVisibility(View.GONE);
            } else {
                holder.iv_selected.setVisibility(View.VISIBLE);
            }
        }

        // Status 0 shows the unselected icon; any other value shows the selected one.
        if (bean.getStatus() == 0) {
            holder.iv_selected.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_watch_repeat_unselect, null));
        } else {
            holder.iv_selected.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_watch_repeat_select, null));
        }
        // Only the last row hides its divider; the other branch restores it because a recycled
        // view may have been the last row before.
        if (position == data.size() - 1) {
            holder.bottom_line.setVisibility(View.GONE);
        } else {
            holder.bottom_line.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind so that the captured position matches the row
        // after recycling; only the icon reacts to taps, not the whole row.
        holder.iv_selected.setOnClickListener(view -> {
            if (repeatListener != null) {
                repeatListener.select(position);
            }
        });
        return convertView;
    }

    public void setOnSelectRepeat(SelectRepeat repeatListener) {
        this.repeatListener = repeatListener;
    }

    public interface SelectRepeat {
        void select(int position);
    }

    static class Holder {
        TextView tv_name;
        ImageView iv_selected;
        View bottom_line;
    }
}
