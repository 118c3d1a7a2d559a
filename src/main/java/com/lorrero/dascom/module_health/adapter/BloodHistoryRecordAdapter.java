/*
 * ListView adapter for blood sugar history that shows each record's value, tag name and time, with
 * a check box per row in delete mode. Ticked records gather in deleteLists, up to 20. Each tick or
 * untick hands that same list object, not a copy, to the OnClickChangedListener. refresh swaps in
 * the record list and mode.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_db.entity.BloodSugarInfo;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.utils.HealthUtils;

import java.util.ArrayList;

/**
 * Lists blood sugar records; in delete mode the user can tick up to 20 records to remove.
 */
public class BloodHistoryRecordAdapter extends BaseAdapter {
    /**
     * Cap on ticked records; a tick past it is undone with a toast.
     */
    private static final int MAX_DELETE = 20;

    private final Context mContext;
    private ArrayList<BloodSugarInfo> mLists;
    /**
     * Rows are matched by contains and remove, so by BloodSugarInfo.equals, and the list survives
     * refreshes that do not clear it.
     */
    private final ArrayList<BloodSugarInfo> deleteLists = new ArrayList<>();
    /**
     * Only "delete" shows the check boxes; any other value, including null, hides them.
     */
    private String mState;
    private OnClickChangedListener onClickChangedListener;

    public BloodHistoryRecordAdapter(Context context, ArrayList<BloodSugarInfo> list) {
        mContext = context;
        mLists = list;
    }

    /**
     * @param state       "manage" drops the selection, "delete" shows the check boxes
     * @param deletedDone "true" after the selected records were deleted: the selection is dropped
     */
    public void refresh(ArrayList<BloodSugarInfo> lists, String state, String deletedDone) {
        mLists = lists;
        mState = state;
        // Switching to delete mode without a finished delete keeps earlier ticks, so a list reload
        // does not lose the selection.
        if ("manage".equals(state) || "true".equals(deletedDone)) {
            deleteLists.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists == null ? 0 : mLists.size();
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
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with the parent but without attaching lets the row layout's params apply.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_history_record, viewGroup, false);
            holder.tv_record_weight = view.findViewById(R.id.tv_record_weight);
            holder.tv_record_value = view.findViewById(R.id.tv_record_value);
            holder.cb_select_history = view.findViewById(R.id.cb_select_history);
            holder.iv_left = view.findViewById(R.id.iv_left);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_sources = view.findViewById(R.id.tv_sources);
            holder.tv_show_dialog = view.findViewById(R.id.tv_show_dialog);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final BloodSugarInfo info = mLists.get(i);
        holder.tv_record_weight.setText("血糖 " + info.getData() + "mmol/L");
        holder.tv_record_value.setVisibility(View.VISIBLE);
        holder.tv_record_value.setText(HealthUtils.getSugarTagName(info.getTag()));
        // recordtime is in seconds; the 1000L factor makes the millisecond product a long.
        holder.tv_time.setText(DateUtil.getDateStr("yyyy年MM月dd日 HH:mm:ss", info.getRecordtime() * 1000L));
        // The record layout's extra views are reset on each bind: the source is hidden, and the
        // dialog text and left icon stay invisible but keep their space.
        holder.tv_sources.setVisibility(View.GONE);
        holder.tv_show_dialog.setVisibility(View.INVISIBLE);
        holder.iv_left.setVisibility(View.INVISIBLE);
        holder.cb_select_history.setVisibility("delete".equals(mState) ? View.VISIBLE : View.GONE);
        // The box is checked from deleteLists, so a recycled row shows this record's state and not
        // the previous one's.
        holder.cb_select_history.setChecked(deleteLists.contains(info));
        // An OnClickListener fires only on a user tap, so the setChecked call above does not
        // trigger it.
        holder.cb_select_history.setOnClickListener(v -> {
            // By the time the click runs, the box already shows its new state.
            if (holder.cb_select_history.isChecked()) {
                // With 20 already ticked, the 21st tick is undone and the list stays at 20, yet
                // the listener is still told.
                if (deleteLists.size() >= MAX_DELETE) {
                    holder.cb_select_history.setChecked(false);
                    ToastUtils.showToastWhiteBg("一次最多删除20条数据！");
                } else {
                    deleteLists.add(info);
                }
            } else {
                deleteLists.remove(info);
            }
            if (onClickChangedListener != null) {
                onClickChangedListener.dateChanged(deleteLists);
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView tv_record_weight;
        TextView tv_record_value;
        CheckBox cb_select_history;
        ImageView iv_left;
        TextView tv_time;
        TextView tv_sources;
        TextView tv_show_dialog;
    }

    public void setOnClickChangedListener(OnClickChangedListener onClickChangedListener) {
        this.onClickChangedListener = onClickChangedListener;
    }

    public interface OnClickChangedListener {
        void dateChanged(ArrayList<BloodSugarInfo> deleteLists);
    }
}
