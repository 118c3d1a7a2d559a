/*
 * Binds a list of Notify.Contact entries to rows of the frequent-contact layout, showing name and
 * phone without the selection icon. getView reuses recycled rows through a ViewHolder stored as
 * the view tag, and marks only the last row with the add tip and divider.
 */
package com.lorrero.dascom.module_device.watch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrano.bluetoothsdk.Notify;
import com.lorrero.dascom.module_device.R;

import java.util.List;

/**
 * @Describe 首页最常用联系人适配器
 */
public class ContactHomeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept as passed, not copied, so changes the caller makes show up once the adapter is
     * notified.
     */
    private final List<Notify.Contact> data;

    public ContactHomeAdapter(Context context, List<Notify.Contact> data) {
        this.context = context;
        this.data = data;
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
        // Row ids are positions, so they shift when entries are inserted or removed.
        return position;
    }

    /*
     * 返回当前postion索引的视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is given; otherwise the holder saved in its
        // tag avoids repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.item_frequent_contact, null);
            viewHolder.contact_name = convertView.findViewById(R.id.contact_name);
            viewHolder.contact_phone = convertView.findViewById(R.id.contact_phone);
            viewHolder.select_contact = convertView.findViewById(R.id.select_contact);
            viewHolder.view_line = convertView.findViewById(R.id.view_line);
            viewHolder.tv_add_tip = convertView.findViewById(R.id.tv_add_tip);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Notify.Contact demo = this.data.get(position);
        viewHolder.contact_name.setText(demo.getName());
        viewHolder.contact_phone.setText(demo.getPhone());
        // The shared row layout has a selection icon; this home list always hides it.
        viewHolder.select_contact.setVisibility(View.GONE);

        // Visibility is set on both branches because a recycled row may have been the last one
        // before; e.g. with 3 contacts only position 2 shows the tip and divider.
        if (position == data.size() - 1) {
            viewHolder.tv_add_tip.setVisibility(View.VISIBLE);
            viewHolder.view_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_add_tip.setVisibility(View.GONE);
            viewHolder.view_line.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView contact_name;
        private TextView contact_phone;
        private ImageView select_contact;
        private View view_line;
        private TextView tv_add_tip;
    }
}
