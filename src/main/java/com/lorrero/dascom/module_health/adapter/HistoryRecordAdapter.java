/*
 * Adapts weight and body-fat records for a ListView, in three modes set by refresh. In "delete"
 * mode each row shows a checkbox, and the records the user ticks are collected in deleteLists and
 * reported to OnClickChangedListener after every tap. A "manage" refresh clears that selection.
 * Rows whose device name is QHTF show a details link outside delete mode; the link opens
 * OtherDeviceActivity with a body-report URL built from the user id and the record's data id.
 * Checkbox state is restored on rebind by matching recordtime.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_db.entity.WeightFatInfo;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.OtherDeviceActivity;

import java.util.ArrayList;

public class HistoryRecordAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<WeightFatInfo> mLists;
    /**
     * The records selected for deletion, kept across rebinds and capped at 20 by the checkbox
     * listener.
     */
    private ArrayList<WeightFatInfo> deleteLists = new ArrayList<>();

    private String mFromWhere;

    public HistoryRecordAdapter(Context context, ArrayList<WeightFatInfo> list) {
        mContext = context;
        mLists = list;
    }

    /**
     * Any mode other than "manage" or "delete" binds like manage mode but keeps the current
     * selection.
     */
    public void refresh(ArrayList<WeightFatInfo> lists, String fromWhere) {
        mLists = lists;
        mFromWhere = fromWhere;
        if ("manage".equals(mFromWhere)) {
            deleteLists.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (null == view) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_history_record, null);
            holder.tv_record_weight = (TextView) view.findViewById(R.id.tv_record_weight);
            holder.tv_record_value = (TextView) view.findViewById(R.id.tv_record_value);
            holder.cb_select_history = (CheckBox) view.findViewById(R.id.cb_select_history);
            holder.iv_left = (ImageView) view.findViewById(R.id.iv_left);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_sources = (TextView) view.findViewById(R.id.tv_sources);
            holder.tv_show_dialog = (TextView) view.findViewById(R.id.tv_show_dialog);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final WeightFatInfo info = mLists.get(i);
        Float weight = info.getWeight();
        holder.tv_record_weight.setText("体重 " + weight + "kg");
        Float fat = info.getFatPercent();
        // A fat percent of -1 means no body-fat reading. INVISIBLE keeps the row layout the same
        // height.
        if (fat == -1) {
            holder.tv_record_value.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_record_value.setVisibility(View.VISIBLE);
            holder.tv_record_value.setText("体脂率 " + fat + "%");
        }
        // recordtime is in seconds and is multiplied by 1000L for DateUtil.
        String time = DateUtil.getDateStr("yyyy年MM月dd日 HH:mm:ss", info.getRecordtime() * 1000L);
        holder.tv_time.setText(time);
        // Checking "--" first keeps this test from failing on a null name. Both "--" and null hide
        // the source line.
        if ("--".equals(info.getDevicename()) || info.getDevicename() == null) {
            holder.tv_sources.setVisibility(View.GONE);
        } else {
            holder.tv_sources.setVisibility(View.VISIBLE);
            String text = mContext.getResources().getString(R.string.data_source_text);
            holder.tv_sources.setText(String.format(text, info.getDevicename()));

        }
        //判断是否是QHTF设备
        if ("QHTF".equals(info.getDevicename()) && !"delete".equals(mFromWhere)) {
            //是QHTF设备，隐藏选取框，显示查看详情
            holder.cb_select_history.setVisibility(View.GONE);
            holder.tv_show_dialog.setVisibility(View.VISIBLE);
            holder.iv_left.setVisibility(View.VISIBLE);
        } else {
            holder.cb_select_history.setVisibility(View.VISIBLE);
            holder.tv_show_dialog.setVisibility(View.INVISIBLE);
            holder.iv_left.setVisibility(View.INVISIBLE);
        }
        //删除模式下显示选择框
        if ("delete".equals(mFromWhere)) {
            holder.cb_select_history.setVisibility(View.VISIBLE);
        } else {
            holder.cb_select_history.setVisibility(View.GONE);
        }
        // The listener is set again on every bind because it captures this row's position and
        // holder, which change when the view is recycled.
        holder.cb_select_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("devlog", "ssssssssssssss+" + i);
                WeightFatInfo item = mLists.get(i);
                if (holder.cb_select_history.isChecked()) {
                    for (int j = 0; j < deleteLists.size(); j++) {
                        if (item.getRecordtime() == deleteLists.get(j).getRecordtime()) {
                            break;
                        }
                    }
                    // When 20 records are already selected, the new tick is undone and a toast is
                    // shown, so the 21st selection is refused.
                    if (deleteLists.size() >= 20) {
                        holder.cb_select_history.setChecked(false);
                        ToastUtils.showToastWhiteBg("一次最多删除20条数据！");
                    } else {
                        deleteLists.add(item);
                    }
                } else {
                    // List.remove(Object) removes the first element equal to this row's record.
                    deleteLists.remove(item);
                }
                Log.e("devlog", "deleteListsssssssssssssss+" + deleteLists.size());
                // The listener must be set before the first checkbox tap, because it is called
                // here without a null check.
                onClickChangedListener.dateChanged(deleteLists);
            }
        });
        if ("manage".equals(mFromWhere)) {
            holder.cb_select_history.setChecked(false);
        }
        // Re-checks recycled rows: the first selected record with the same recordtime checks the
        // box and stops the loop, and each earlier non-match unchecks it.
        for (int n = 0; n < deleteLists.size(); n++) {
            if (info.getRecordtime() == deleteLists.get(n).getRecordtime()) {
                holder.cb_select_history.setChecked(true);
                break;
            } else {
                holder.cb_select_history.setChecked(false);
            }
        }
        holder.tv_show_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userId = LoginInfoSp.getInstance(mContext).getUserId();
                String dataId = mLists.get(i).getDataId();
                // The report URL is built from the logged-in user's id and this record's data id,
                // read at tap time through the captured position.
                String url = UrlContanier.lorrero_php + "MemberInfo/BodyReport1?userid=" + userId + "&id=" + dataId;
                Intent intent = new Intent(mContext, OtherDeviceActivity.class);
                intent.putExtra("nextPageUrl", url);
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    class ViewHolder {
        private TextView
                tv_record_weight;
        private TextView
                tv_record_value;
        private CheckBox cb_select_history;
        private ImageView iv_left;
        private TextView
                tv_time;
        private TextView
                tv_sources;
        private TextView tv_show_dialog;
    }

    private OnClickChangedListener onClickChangedListener;

    public void setOnClickChangedListener(OnClickChangedListener onClickChangedListener) {
        this.onClickChangedListener = onClickChangedListener;
    }

    public interface OnClickChangedListener {
        public void dateChanged(ArrayList<WeightFatInfo> deleteLists);
    }

}
