/*
 * Shows the key points of an action's details, one row per point. Each row puts the point's title
 * and content into a single TextView, separated by a line break.
 */
package com.lorrero.dascom.module_train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.train.ActionIntrodutionInfo;
import com.lorrero.dascom.module_train.R;

import java.util.List;

/**
 * 动作详情的要点：每段的标题（p_n）和内容
 */
public class TrainDetailsAdapter extends BaseAdapter {
    private final Context context;
    private final List<ActionIntrodutionInfo.PDBean> list;

    public TrainDetailsAdapter(Context context, List<ActionIntrodutionInfo.PDBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no row is recycled; an existing row just has its text replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_action_details, parent, false);
        }
        ActionIntrodutionInfo.PDBean bean = list.get(position);
        TextView details = convertView.findViewById(R.id.tv_action_details);
        // Title on the first line and content below it, both in the same TextView.
        details.setText(bean.getP_n() + "\n" + bean.getContent());
        return convertView;
    }
}
