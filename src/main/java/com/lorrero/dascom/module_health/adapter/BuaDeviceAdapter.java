/*
 * Lists Bluetooth devices in a ListView. Names that start with a known prefix are wrapped in a
 * descriptive label, and that label is saved to preferences under a key for each model. The chosen
 * row is kept in the static field select, which every instance shares and which persists beyond
 * any one adapter. A click stores the position in select, redraws the list and forwards the click
 * to the registered listener.
 */
package com.lorrero.dascom.module_health.adapter;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class BuaDeviceAdapter extends BaseAdapter {
    private List<BluetoothDevice> list;
    private OnItemClickListener mOnItemClickLitener;
    /**
     * -1 means nothing is selected. Because the field is static, a new adapter starts with the
     * selection left by an earlier one unless callers reset it.
     */
    public static int select = -1;

    public BuaDeviceAdapter(List<BluetoothDevice> mList) {
        
        this.list = mList;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = View.inflate(viewGroup.getContext(), R.layout.item_bua_device, null);
            vh.rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            vh.iv_state = (ImageView) view.findViewById(R.id.iv_state);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // TextUtils.isEmpty also covers a null name, which is passed unchanged to setText. For
        // example, "SLX120-A" becomes the SLX-120 label with "SLX120-A" inside the brackets.
        // Unknown names are shown as they are.
        String name = list.get(position).getName();
        if (!TextUtils.isEmpty(name)) {
            if (name.startsWith("SNPB")) {
                name = "EA-18型 血糖尿酸测试仪【" + list.get(position).getName() + "】";
                // The write happens on every bind, so the saved label for a model is the one from
                // the last device of that model that was drawn.
                PreferenceHelper.putSpData("lorrero_census", "health_bua_device_name_ea18", name);
            } else if (name.startsWith("SLX120")) {
                name = "SLX-120 血脂血糖仪【" + list.get(position).getName() + "】";
                PreferenceHelper.putSpData("lorrero_census", "health_bua_device_name_slx120", name);
            } else if (name.startsWith("BLE Device")) {
                name = "GULP-1ble 血糖尿酸血脂血压测试仪【" + list.get(position).getName() + "】";
                PreferenceHelper.putSpData("lorrero_census", "health_bua_device_name_gulp", name);
            }
        }

        vh.tv_name.setText(name);

        // Disabled views are the only sign of selection. Both branches set all three views because
        // rows are recycled and would otherwise keep a stale state.
        if (select == position) {
            vh.iv_state.setEnabled(false);
            vh.tv_name.setEnabled(false);
            vh.rl_item.setEnabled(false);
        } else {
            vh.iv_state.setEnabled(true);
            vh.tv_name.setEnabled(true);
            vh.rl_item.setEnabled(true);
        }


        // The click handler captures the bound position and is replaced each time the row is
        // rebound.
        vh.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click records the selection, redraws and notifies the registered
                // OnItemClickListener, if any.
                select = position;
                notifyDataSetChanged();
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });

        return view;
    }


    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one. Passing null turns off
     * forwarding of clicks.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    static class ViewHolder {
        private RelativeLayout rl_item;
        private ImageView iv_state;
        private TextView tv_name;
    }
}
