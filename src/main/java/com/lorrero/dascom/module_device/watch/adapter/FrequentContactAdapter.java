/*
 * Binds ContactBean rows to the frequent-contact layout, showing name, phone and a selection icon
 * whose image and enabled state follow each contact's state. fromType fixes which icon set is used
 * for the adapter's life: 0 offers unselected, selected and a disabled checked state, while 1
 * offers unselected and a delete-checked state. Rows are reused through a ViewHolder kept in the
 * view tag, and only the last row shows the divider.
 */
package com.lorrero.dascom.module_device.watch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.bean.ContactBean;

import java.util.List;

/**
 * @Describe 最常用联系人适配器
 */
public class FrequentContactAdapter extends BaseAdapter {

    /**
     * 0 or 1 selects the icon set in getView; other values leave the selection icon as inflated or
     * as last recycled.
     */
    private final int fromType;
    private final Context context;
    /**
     * Held by reference, so callers change a contact's state here and then notify the adapter to
     * redraw.
     */
    private final List<ContactBean> data;

    public FrequentContactAdapter(Context context, List<ContactBean> data, int fromType) {
        this.context = context;
        this.data = data;
        this.fromType = fromType;
    }

    /*
     * 返回元素总个数
     */
    @Override
    public int getCount() {
        return data.size();
    }

    /*
     * 返回当前postion索引的元素
     */
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /*
     * 返回当前postion索引的元素Id值
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * 返回当前postion索引的视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is given; otherwise the holder saved in its
        // tag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.item_frequent_contact, null);
            viewHolder.contact_name = convertView.findViewById(R.id.contact_name);
            viewHolder.contact_phone = convertView.findViewById(R.id.contact_phone);
            viewHolder.select_contact = convertView.findViewById(R.id.select_contact);
            viewHolder.view_line = convertView.findViewById(R.id.view_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ContactBean demo = this.data.get(position);
        viewHolder.contact_name.setText(demo.getName());
        viewHolder.contact_phone.setText(demo.getPhone());
        viewHolder.view_line.setVisibility(View.GONE);
        // The state is unboxed by the comparisons below, so it must not be null.
        Integer integer = demo.getState();
        if (this.fromType == 0) {
            // States 0 and 1 keep the icon enabled; state 2 disables it and shows the checked
            // image.
            if (integer == 0) {
                viewHolder.select_contact.setEnabled(true);
                viewHolder.select_contact.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.device_sync_data_unselect, null));
            } else if (integer == 1) {
                viewHolder.select_contact.setEnabled(true);
                viewHolder.select_contact.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_watch_dial_selected, null));
            } else if (integer == 2) {
                viewHolder.select_contact.setEnabled(false);
                viewHolder.select_contact.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_watch_contact_checked, null));
            }
        } else if (this.fromType == 1) {
            // State 2 has no case here, so such a row keeps the icon and enabled state of whatever
            // contact the recycled view showed before.
            if (integer == 0) {
                viewHolder.select_contact.setEnabled(true);
                viewHolder.select_contact.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.device_sync_data_unselect, null));
            } else if (integer == 1) {
                viewHolder.select_contact.setEnabled(true);
                viewHolder.select_contact.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_watch_del_contact_checked, null));
            }
        }
        // Set on both branches because recycled rows move; e.g. with 5 contacts only position 4
        // shows the divider.
        if (position == data.size() - 1) {
            viewHolder.view_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_line.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView contact_name;
        private TextView contact_phone;
        private ImageView select_contact;
        private View view_line;
    }
}
