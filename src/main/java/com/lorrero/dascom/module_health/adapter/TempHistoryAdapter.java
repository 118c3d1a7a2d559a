/*
 * Shows temperature readings as rows with a value, a recording time and a low, normal or high
 * icon. Long presses go to the owning TempHistoryFragment for deletion. The list reference is kept
 * as given, and getCount treats null as empty. For each bind, ViewHolder.setData parses the
 * reading and the time. getView then installs a long-click listener that raises the row and calls
 * deleteItem with the row views and the position.
 */
package com.lorrero.dascom.module_health.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.device.TempHistory;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.graphfragment.TempHistoryFragment;

import java.util.List;

public class TempHistoryAdapter extends BaseAdapter {

    List<TempHistory> list;
    TempHistoryFragment tempHistoryFragment;

    public TempHistoryAdapter(List<TempHistory> list, TempHistoryFragment tempHistoryFragment) {
        this.list = list;
        this.tempHistoryFragment = tempHistoryFragment;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_temphistory, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each bind rewrites the row through the holder, because a recycled row still shows the
        // previous reading.
        viewHolder.setData(list.get(position));

        // The listener is replaced on every bind, so it captures this call's holder and position
        // instead of those of a recycled row.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // setElevation exists only from API 21, so raising the row is guarded by the SDK
                // check.
                if (Build.VERSION.SDK_INT > 21) {
                    viewHolder.rl_bg.setElevation(10);
                }
                tempHistoryFragment.deleteItem(viewHolder.rl_bg, viewHolder.tv_time, position);
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView tv_temp;
        TextView tv_time;
        RelativeLayout rl_bg;
        ImageView iv_state;

        public ViewHolder(View convertView) {

            tv_temp = (TextView) convertView.findViewById(R.id.tv_temp);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
            iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
        }

        public void setData(TempHistory tempHistory) {
            try {
                String temperature = tempHistory.getTemperature();
                double temp = Double.parseDouble(temperature);
                // Below 35 is low and above 37.2 is high; both bounds count as normal, e.g. 35.0
                // and 37.2 show the normal icon while 37.3 shows high.
                if (temp < 35) {
                    iv_state.setImageResource(R.drawable.health_temp_low);
                } else if (temp > 37.2) {
                    iv_state.setImageResource(R.drawable.health_temp_high);
                } else {
                    iv_state.setImageResource(R.drawable.health_temp_nomal);
                }
                tv_temp.setText(temperature + "℃");

                String createTimeStr = tempHistory.getRecordtime();
                // recordtime holds seconds; the long multiply turns it into milliseconds for
                // DateUtil.
                long createTime = Long.parseLong(createTimeStr) * 1000L;
                String createYear = DateUtil.getDateStr("yyyyMMdd", createTime);
                String year = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                // Readings whose yyyyMMdd string starts with this year's yyyy drop the year and
                // show "MM.dd HH:mm:ss"; readings from other years keep the full date.
                if (!TextUtils.isEmpty(createYear) && createYear.startsWith(year)) {
                    tv_time.setText(DateUtil.getDateStr("MM.dd HH:mm:ss", createTime));
                } else {
                    tv_time.setText(DateUtil.getDateStr("yyyy.MM.dd HH:mm:ss", createTime));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
