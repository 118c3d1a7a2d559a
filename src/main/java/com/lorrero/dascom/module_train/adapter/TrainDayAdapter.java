/*
 * Displays a camp's days as list rows, using one of two row layouts chosen by whether the day
 * carries a rest description. getView reuses a recycled row's view holder, then fills the date,
 * stage and content fields. The tomorrow field carries state between getView calls: binding the
 * row marked as today stores the next day's timestamp, and a later row with that timestamp is
 * labelled 明天. Each training row gets its own TrainDayInnerAdapter, built from the same CLBean, to
 * list that day's entries.
 */
package com.lorrero.dascom.module_train.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.entity.CampData.CLBean;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.util.List;

/**
 * Camp页面listview适配器
 */

public class TrainDayAdapter extends BaseAdapter {

    /**
     * The values returned by getItemViewType. They must stay within 0..getViewTypeCount()-1, which
     * is why they are 0 and 1.
     */
    public static final int type_rest = 0;//休息日
    public static final int type_train = 1;//训练日

    /**
     * When this is null, getCount reports 0 and no row is requested. getItemViewType and getView
     * index the list without a null check.
     */
    private List<CLBean> list;
    private Activity mActivity;
    /**
     * Starts empty, so no row gets 明天 until a today row has been bound. It is not reset between
     * passes, so the label depends on the today row being bound before the next day's row.
     */
    private String tomorrow = "";//明天时间戳

    public TrainDayAdapter(List<CLBean> list, Activity activity) {
        this.list = list;
        this.mActivity = activity;
    }

    /**
     * 布局的种类
     */
    @Override
    public int getViewTypeCount() {
        // Two layouts, rest and train, so the ListView keeps a separate recycle pool for each. A
        // convertView passed back therefore always has the layout that matches its position's
        // type.
        return 2;
    }

    /**
     * 根据position判断布局：有休息说明为休息日，否则为训练日
     */
    @Override
    public int getItemViewType(int position) {
        // A non-empty isRelax string marks a rest day, and the same string is later shown as that
        // row's description. A null or "" value gives a training day.
        if (TextUtils.isEmpty(list.get(position).getIsRelax())) {
            return type_train;
        } else {
            return type_rest;
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder that matches the row's type is assigned below. The other holder stays
        // null and is never read.
        RestViewHolder restViewHolder = null;
        TrainViewHolder trainViewHolder = null;
        //根据position判断类型
        int type = getItemViewType(position);
        switch (type) {
            case type_rest://休息
                // A new view is inflated and its holder stored as the tag only when nothing is
                // recycled. The cast in the else branch holds because recycled views come from the
                // pool of the same type.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rest_day, null, false);
                    restViewHolder = new RestViewHolder();
                    restViewHolder.tv_stage = convertView.findViewById(R.id.tv_stage);
                    restViewHolder.tv_date = convertView.findViewById(R.id.tv_date);
                    restViewHolder.tv_day = convertView.findViewById(R.id.tv_day);
                    restViewHolder.tv_item_count = convertView.findViewById(R.id.tv_item_count);
                    restViewHolder.tv_desc = convertView.findViewById(R.id.tv_desc);
                    convertView.setTag(restViewHolder);
                } else {
                    restViewHolder = (RestViewHolder) convertView.getTag();
                }
                break;
            case type_train://训练
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_day, null, false);
                    trainViewHolder = new TrainViewHolder();
                    trainViewHolder.tv_stage = convertView.findViewById(R.id.tv_stage);
                    trainViewHolder.tv_date = convertView.findViewById(R.id.tv_date);
                    trainViewHolder.tv_day = convertView.findViewById(R.id.tv_day);
                    trainViewHolder.tv_item_count = convertView.findViewById(R.id.tv_item_count);
                    trainViewHolder.lv_item = convertView.findViewById(R.id.lv_item);
                    trainViewHolder.tv_state = convertView.findViewById(R.id.tv_state);
                    trainViewHolder.iv_img_left = convertView.findViewById(R.id.iv_img_left);
                    trainViewHolder.line = convertView.findViewById(R.id.line);
                    convertView.setTag(trainViewHolder);
                } else {
                    trainViewHolder = (TrainViewHolder) convertView.getTag();
                }
                break;
        }
        //赋值
        CLBean clBean = list.get(position);
        switch (type) {
            case type_rest://休息
                restViewHolder.tv_stage.setText(clBean.getStage());
                //没有stage不显示
                restViewHolder.tv_stage.setVisibility(TextUtils.isEmpty(clBean.getStage()) ? View.GONE : View.VISIBLE);
                int isToday = clBean.getIsToday();
                //日期处理
                String date = TrainUtils.CampDetailDate(clBean.getC_d());
                if (!TextUtils.isEmpty(date)) {
                    date = date.substring(date.indexOf("年") + 1);
                }
                // isToday 1 shows 今天 and records the next day's timestamp. Values 0 and 2 show 明天
                // when c_d matches that stored timestamp, and the trimmed date otherwise. Any
                // other value always shows the date.
                if (isToday == 1) {
                    restViewHolder.tv_date.setText("今天");
                    // Adds 86400 to c_d and turns the result back into a string, so c_d "100"
                    // gives tomorrow "86500". c_d must parse as a long, or Long.parseLong throws
                    // NumberFormatException.
                    tomorrow = (Long.parseLong(clBean.getC_d()) + 60 * 60 * 24L) + "";
                } else if (isToday == 0 || isToday == 2) {
                    if (tomorrow.equals(clBean.getC_d())) {
                        restViewHolder.tv_date.setText("明天");
                    } else {
                        restViewHolder.tv_date.setText(date);
                    }
                } else {
                    restViewHolder.tv_date.setText(date);
                }
                restViewHolder.tv_day.setText("休息日");
                // Cleared because a recycled rest view has no item count to show.
                restViewHolder.tv_item_count.setText("");
                restViewHolder.tv_desc.setText(clBean.getIsRelax());
                break;
            case type_train://训练
                trainViewHolder.tv_stage.setText(clBean.getStage());
                //没有stage不显示
                trainViewHolder.tv_stage.setVisibility(TextUtils.isEmpty(clBean.getStage()) ? View.GONE : View.VISIBLE);
                isToday = clBean.getIsToday();
                //日期处理
                date = TrainUtils.CampDetailDate(clBean.getC_d());
                if (!TextUtils.isEmpty(date)) {
                    date = date.substring(date.indexOf("年") + 1);
                }
                if (isToday == 1) {
                    trainViewHolder.tv_date.setText("今天");
                    // Same next-day bookkeeping as the rest branch, so a training day can also set
                    // the 明天 label for the row after it.
                    tomorrow = (Long.parseLong(clBean.getC_d()) + 60 * 60 * 24L) + "";
                } else if (isToday == 0 || isToday == 2) {
                    if (tomorrow.equals(clBean.getC_d())) {
                        trainViewHolder.tv_date.setText("明天");
                    } else {
                        trainViewHolder.tv_date.setText(date);
                    }
                } else {
                    trainViewHolder.tv_date.setText(date);
                }
                trainViewHolder.tv_day.setText("训练日");
                // Shows the number of entries, for example 3 entries gives "3项训练". A null entry
                // list shows an empty string.
                trainViewHolder.tv_item_count.setText(clBean.getT_entry() != null ? clBean.getT_entry().size() + "项训练" : "");
                // A new inner adapter is created on every bind, so the nested list always reflects
                // this row's bean, even when the view is recycled.
                TrainDayInnerAdapter trainDayInnerAdapter = new TrainDayInnerAdapter(clBean, mActivity);
                trainViewHolder.lv_item.setAdapter(trainDayInnerAdapter);

                String state = clBean.getState();
                // State "1" shows 训练已完成 with the complete icon, and state "0" shows 训练未完成 with the
                // unfinished icon. Every other state, null included, hides the label, divider and
                // icon. Each branch sets all three visibilities because a recycled view may still
                // carry the previous row's settings.
                if ("0".equals(state) || "1".equals(state)) {
                    trainViewHolder.tv_state.setVisibility(View.VISIBLE);
                    trainViewHolder.line.setVisibility(View.VISIBLE);
                    trainViewHolder.iv_img_left.setVisibility(View.VISIBLE);
                    trainViewHolder.tv_state.setText("1".equals(state) ? "训练已完成" : "训练未完成");
                    trainViewHolder.iv_img_left.setImageResource("1".equals(state) ? R.drawable.train_complete : R.drawable.train_unfinished);
                } else if ("2".equals(state)) {
                    trainViewHolder.tv_state.setVisibility(View.GONE);
                    trainViewHolder.line.setVisibility(View.GONE);
                    trainViewHolder.iv_img_left.setVisibility(View.GONE);
                } else {
                    trainViewHolder.tv_state.setVisibility(View.GONE);
                    trainViewHolder.line.setVisibility(View.GONE);
                    trainViewHolder.iv_img_left.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    /**
     * Caches the rest-row views so a recycled row skips findViewById.
     */
    static class RestViewHolder {
        TextView tv_stage;
        TextView tv_date;
        TextView tv_day;
        TextView tv_item_count;
        TextView tv_desc;
    }

    /**
     * Caches the training-row views, including the nested list that receives a fresh inner adapter
     * on each bind.
     */
    static class TrainViewHolder {
        TextView tv_stage;
        TextView tv_date;
        TextView tv_day;
        TextView tv_item_count;
        NoScrollListview lv_item;
        TextView tv_state;
        ImageView iv_img_left;
        View line;
    }
}
