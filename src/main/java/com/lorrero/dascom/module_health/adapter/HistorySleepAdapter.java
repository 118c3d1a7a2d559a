/*
 * Adapts sleep records for a ListView, reusing the weight-history row layout with only the total
 * time and the date filled in. In "delete" mode each row shows a checkbox, and the records the
 * user ticks are collected in deleteLists and passed to OnClickChangedListener after every tap. A
 * "manage" refresh clears that selection. recordtime is a string here, so rows are matched to the
 * selection with TextUtils.equals, and it is parsed as seconds to format the date.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.response.SleepDataInfoBean;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.List;

public class HistorySleepAdapter extends BaseAdapter {
    private Context mContext;
    private List<SleepDataInfoBean.ListBean> mLists;
    /**
     * The sleep records selected for deletion, capped at 8 per batch by the checkbox listener.
     */
    private ArrayList<SleepDataInfoBean.ListBean> deleteLists = new ArrayList<>();

    private String mFromWhere;

    public HistorySleepAdapter(Context context, List<SleepDataInfoBean.ListBean> list) {
        mContext = context;
        mLists = list;
    }

    /**
     * Any mode other than "manage" or "delete" hides the checkboxes but keeps the current
     * selection.
     */
    public void refresh(List<SleepDataInfoBean.ListBean> lists, String fromWhere) {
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
            holder.cb_select_history = (CheckBox) view.findViewById(R.id.cb_select_history);
            holder.iv_left = (ImageView) view.findViewById(R.id.iv_left);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_show_dialog = (TextView) view.findViewById(R.id.tv_show_dialog);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final SleepDataInfoBean.ListBean info = mLists.get(i);
        // The weight text view of the shared layout shows the total sleep time.
        holder.tv_record_weight.setText("睡眠总时长 " + info.getSleepTime());
        // Long.parseLong throws if recordtime is not a number. The value is taken as seconds and
        // scaled to milliseconds.
        String time = DateUtil.getDateStr("yyyy年M月d日", Long.parseLong(info.getRecordtime()) * 1000);
        holder.tv_time.setText(time);

        // Sleep rows have no details link, so the arrow and the link are always hidden.
        holder.iv_left.setVisibility(View.GONE);
        holder.tv_show_dialog.setVisibility(View.GONE);
        //删除模式下显示选择框
        if ("delete".equals(mFromWhere)) {
            holder.cb_select_history.setVisibility(View.VISIBLE);
        } else {
            holder.cb_select_history.setVisibility(View.GONE);
        }
        // The listener is set again on every bind because it captures this row's holder and
        // record.
        holder.cb_select_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.cb_select_history.isChecked()) {
                    // When 8 records are already selected, the new tick is undone and a toast is
                    // shown, so the 9th selection is refused.
                    if (deleteLists.size() >= 8) {
                        holder.cb_select_history.setChecked(false);
                        ToastUtils.showToastWhiteBg("一次最多删除8条数据！");
                    } else {
                        deleteLists.add(info);
                    }
                } else {
                    deleteLists.remove(info);
                }
                // The listener must be set before the first checkbox tap, because it is called
                // here without a null check.
                onClickChangedListener.dateChanged(deleteLists);
            }
        });
        if ("manage".equals(mFromWhere)) {
            holder.cb_select_history.setChecked(false);
        }
        // Re-checks recycled rows by comparing recordtime strings. The first match checks the box
        // and stops the loop; each earlier non-match unchecks it.
        for (int n = 0; n < deleteLists.size(); n++) {
            if (TextUtils.equals(info.getRecordtime(), deleteLists.get(n).getRecordtime())) {
                holder.cb_select_history.setChecked(true);
                break;
            } else {
                holder.cb_select_history.setChecked(false);
            }
        }
        return view;
    }

    class ViewHolder {
        private TextView tv_record_weight;
        private CheckBox cb_select_history;
        private ImageView iv_left;
        private TextView tv_time;
        private TextView tv_show_dialog;
    }

    private HistorySleepAdapter.OnClickChangedListener onClickChangedListener;

    public void setOnClickChangedListener(HistorySleepAdapter.OnClickChangedListener onClickChangedListener) {
        this.onClickChangedListener = onClickChangedListener;
    }

    public interface OnClickChangedListener {
        public void dateChanged(ArrayList<SleepDataInfoBean.ListBean> deleteLists);
    }

}
