/*
 * Lists Bluetooth devices by name and tracks one chosen row. Tapping a row stores its position in
 * the static select field, redraws the list so that row shows disabled and the others enabled,
 * then forwards the tap to the listener set through setOnItemClickListener. Because select is
 * static, every instance shares one chosen position, and it keeps its value when a new adapter is
 * created.
 */
package com.lorrero.dascom.module_health.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

import java.util.List;

public class BloodDeviceAdapter extends BaseAdapter {

    /**
     * -1 marks no choice, since no row position can equal it.
     */
    public static int select = -1;
    private List<BluetoothDevice> list;
    private OnItemClickListener mOnItemClickLitener;

    public BloodDeviceAdapter(List<BluetoothDevice> list) {
        super();
        this.list = list;
    }

    @Override
    public int getCount() {
        return null != list ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row inflates item_blood_device and caches its three views in a ViewHolder on the
        // view's tag; a recycled row takes them back from the tag.
        if (null == view) {
            viewHolder = new ViewHolder();
            view = View.inflate(viewGroup.getContext(), R.layout.item_blood_device, null);
            viewHolder.rl_item = view.findViewById(R.id.rl_item);
            viewHolder.iv_state = view.findViewById(R.id.iv_state);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tv_name.setText(list.get(position).getName());

        // Both branches set all three views, so a recycled row never keeps the disabled look of
        // its previous position; with select 2, row 2 is disabled and rows 0, 1 and 3 are enabled.
        if (select == position){
            viewHolder.iv_state.setEnabled(false);
            viewHolder.tv_name.setEnabled(false);
            viewHolder.rl_item.setEnabled(false);
        }else {
            viewHolder.iv_state.setEnabled(true);
            viewHolder.tv_name.setEnabled(true);
            viewHolder.rl_item.setEnabled(true);
        }

            // The click listener is attached on every bind so that it captures this call's
            // position, not a recycled row's old one.
            viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select = position;
                    notifyDataSetChanged();
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, position);
                    }
                }
            });

        return view;
    }

    static class ViewHolder {
        RelativeLayout rl_item;
        ImageView iv_state;
        TextView tv_name;
    }

    /**
     * The stored listener is invoked by the row click handler.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
