/*
 * Lists one day's training tasks with name, image, completion percentage and a state label. The
 * label's text, visibility and click depend on how the day set by setDay compares with today's
 * midnight from TrainUtils.getCurrentDayTime. Only today's unfinished tasks are clickable, and a
 * click opens video training for that task.
 */
package com.lorrero.dascom.module_train.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.util.List;

/**
 * 手环计步时今天的运动训练列表：动作名、完成进度；今天及以前未完成的可开始训练，未来日不显示状态
 */
public class SportActionAdapter extends BaseAdapter {
    private final List<TrainIndex.ModularDataBean.TaskDataBean> list;
    /** 秒 */
    private long day;

    public SportActionAdapter(List<TrainIndex.ModularDataBean.TaskDataBean> list) {
        this.list = list;
    }

    public void setDay(long day) {
        this.day = day;
        // Redraws the visible rows so their state labels are worked out again for the new day.
        notifyDataSetChanged();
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
            // Inflated only when there is no recycled row; a reused row keeps its old texts and
            // listeners until they are overwritten below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_action, parent, false);
        }
        final TrainIndex.ModularDataBean.TaskDataBean task = list.get(position);
        TextView tvDesc = convertView.findViewById(R.id.tv_desc);
        TextView tvProgress = convertView.findViewById(R.id.tv_progress);
        TextView tvState = convertView.findViewById(R.id.tv_state);
        ImageView ivImg = convertView.findViewById(R.id.iv_img);
        tvDesc.setText(task.getVideoName());
        // The progress string is stripped of its percent sign, for example "85%" becomes "85" and
        // null becomes "0", and the label then adds the sign back.
        String progress = task.getProgress() == null ? "0" : task.getProgress().replace("%", "");
        tvProgress.setText("已完成" + progress + "%");
        GlideUtils.displayCustomIcon(parent.getContext(), ivImg, task.getImgUrl(), R.drawable.temp_ad_default);
        long today = TrainUtils.getCurrentDayTime();
        // Any day after today hides the label entirely, so future tasks show neither a state nor a
        // click target.
        if (day > today) {
            tvState.setVisibility(View.GONE);
        } else {
            tvState.setVisibility(View.VISIBLE);
            // A task counts as done only when the stripped progress is exactly the string "100".
            boolean done = "100".equals(progress);
            // In this branch day is at most today, so day >= today means day equals today; past
            // unfinished tasks get "未完成" and cannot be clicked.
            boolean open = !done && day >= today;
            tvState.setText(done ? "已完成" : open ? "开始训练" : "未完成");
            tvState.setClickable(open);
            // A null listener is set for rows that are not open, so a recycled row cannot keep a
            // listener from an earlier open row.
            tvState.setOnClickListener(open ? v -> {
                try {
                    // The task type is parsed as an int for the video page; if it is not a number,
                    // the exception is printed and nothing opens.
                    TrainUtils.toVideoPlay(parent.getContext(), task.getVideoId(), Integer.parseInt(task.getType()), task.getVideoName());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } : null);
        }
        return convertView;
    }
}
