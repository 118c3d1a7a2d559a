/*
 * Adapts a list of consultation sessions to rows showing the manager's nickname, the state text
 * and, unless the session has ended, the time left. The list is held by reference as given, so
 * changes made to it show once the adapter is notified.
 */
package com.lorrero.dascom.module_health.consulting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrero.dascom.lib_http.response.MyConsultSessionListResponse;
import com.lorrero.dascom.module_health.databinding.ConsultationStateItemBinding;

import java.util.List;

/**
 * My consultations: one row a session, with the health manager's name and the session state
 * (0 waiting for the manager's reply, 1 answered and running, 2 ended) and, while it runs, the
 * minutes left.
 */
public class ConsultationStateAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<MyConsultSessionListResponse> mList;

    public ConsultationStateAdapter(Context context, List<MyConsultSessionListResponse> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsultationStateItemBinding binding;
        if (convertView == null) {
            binding = ConsultationStateItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ConsultationStateItemBinding) convertView.getTag();
        }
        MyConsultSessionListResponse session = mList.get(position);
        binding.stateName.setText(session.getNickname());
        // State may be null; the null checks stop unboxing from throwing. A null or unknown state
        // falls into the waiting branch, e.g. null shows 等待回复 with the time visible.
        Integer state = session.getState();
        if (state != null && state == 2) {
            binding.status.setText("已结束");
            binding.stateTime.setVisibility(View.GONE);
        } else {
            binding.status.setText(state != null && state == 1 ? "咨询中" : "等待回复");
            binding.stateTime.setVisibility(View.VISIBLE);
            // The remaining time is divided by 60 for minutes and clamped at zero, so an overdue
            // session shows 剩余0分钟 rather than a negative count.
            binding.stateTime.setText("剩余" + Math.max(0, session.getRemainingTime() / 60) + "分钟");
        }
        return convertView;
    }
}
