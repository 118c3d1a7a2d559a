/*
 * Binds a day's training tasks into rows showing an image, name, progress text, a status button
 * and type tags, and launches a camp screen or a video from them. setDay stores the day being
 * viewed and refreshes. getView compares that day with the current day to choose the status:
 * hidden for a future day, a completed label at 100, 未完成 for an unfinished past task, or a
 * clickable start button today. For the current day it also writes each task's progress into
 * preferences under the task's type. The progress field is reused by every row, so each row's
 * value is copied into a final local before a click handler captures it.
 */
package com.lorrero.dascom.module_train.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.util.List;

/**
 * 训练运动详情的适配器
 */
public class SportAppActionAdapter extends BaseAdapter {
    private final Activity mContext;
    /**
     * Held by reference. getCount treats null as empty, and the click handlers look the item up
     * again by position at tap time.
     */
    private List<TrainIndex.ModularDataBean.TaskDataBean> list;

    public SportAppActionAdapter(Activity context, List<TrainIndex.ModularDataBean.TaskDataBean> list) {
        this.list = list;
        mContext = context;
    }

    private int itemCount = 3;

    public void setItemNum(int num) {
        itemCount = num;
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
        ActionViewHolder holder;
        if (convertView == null) {
            holder = new ActionViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_action, null);
            holder.rl_content = convertView.findViewById(R.id.rl_content);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.tv_match = convertView.findViewById(R.id.tv_match);
            holder.tv_custom = convertView.findViewById(R.id.tv_custom);
            holder.tv_camp = convertView.findViewById(R.id.tv_camp);
            holder.tv_state = convertView.findViewById(R.id.tv_state);
            holder.tv_desc = convertView.findViewById(R.id.tv_desc);
            holder.tv_progress = convertView.findViewById(R.id.tv_progress);
            convertView.setTag(holder);
        } else {
            holder = (ActionViewHolder) convertView.getTag();
        }
        // Any other exception here skips the rest of this row's binding, including the image
        // and the type tags.
        try {
            TrainIndex.ModularDataBean.TaskDataBean taskDataBean = list.get(position);
            holder.tv_desc.setText(taskDataBean.getVideoName());
            // Overwrites the shared progress field for this row. Stripping "%" turns "80%" into
            // "80", shown as 已完成80%; null becomes "" and shows 已完成%.
            progress = taskDataBean.getProgress();
            progress = progress == null ? "" : progress.replace("%", "");
            holder.tv_progress.setText("已完成" + progress + "%");

            long currentDayTime = TrainUtils.getCurrentDayTime();
            String type = taskDataBean.getType();
            // day is 0 until setDay runs. Only when viewing today is progress stored in the
            // health_train preferences as train_percent_<type>. A non-numeric progress such as ""
            // throws NumberFormatException, which is caught here so the row still binds.
            if (day == currentDayTime) {
                try {
                    PreferenceHelper.put(convertView.getContext(), "health_train",
                            "train_percent_" + type, Integer.valueOf(progress));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            /*********************************未来不显示任务状态*********************************/
            if (day > currentDayTime) {
                // A future day hides the status, and this branch sets no click listeners.
                holder.tv_state.setVisibility(View.GONE);
            } else {
                holder.tv_state.setVisibility(View.VISIBLE);
                // Only the exact string "100" counts as done, on a past day or today.
                if ("100".equals(progress)) {
                    holder.tv_state.setText(has_completed);
                    holder.tv_state.setBackgroundResource(R.drawable.shape_clock_bg);
                    holder.tv_state.setClickable(false);
                } else {
                    /*********************************历史日期显示未完成*********************************/
                    if (day < currentDayTime) {
                        // Past and unfinished: a non-clickable 未完成 label.
                        holder.tv_state.setVisibility(View.VISIBLE);
                        holder.tv_state.setText("未完成");
                        holder.tv_state.setBackgroundResource(R.drawable.shape_unopen_clock);
                        holder.tv_state.setClickable(false);
                    } else {
                        // Today and unfinished: the only case that shows the click_clock text,
                        // which the status click handler checks for.
                        holder.tv_state.setText(click_clock);
                        holder.tv_state.setBackgroundResource(R.drawable.shape_click_clock);
                        holder.tv_state.setClickable(true);
                    }
                }
                //子项点击跳转
                holder.rl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both campid and type are required; type is parsed into the route's int
                        // extra.
                        String campid = list.get(position).getCampid();
                        String type = list.get(position).getType();
                        if (TextUtils.isEmpty(campid) || TextUtils.isEmpty(type)) {
                            ToastUtils.showLongToast("缺少训练计划标识");
                            return;
                        }
                        ARouter.getInstance().build("/module_train/activity/CampActivity")
                                .withString("id", campid)
                                .withInt("type", Integer.parseInt(type))
                                .navigation();
                    }
                });
                //状态按钮可以点击
                final String rowProgress = progress;
                // rowProgress fixes this row's progress. Reading the shared field at tap time
                // would give whatever value the last bound row wrote.
                holder.tv_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!"100".equals(rowProgress)) {
                            // Matching the label text limits the video launch to today's
                            // unfinished tasks, since only that case sets click_clock. A
                            // non-numeric type throws before the video starts or the
                            // is_action_progress flag is set, and the exception is caught.
                            if (TextUtils.equals(click_clock, ((TextView) view).getText().toString()))
                                try {
                                    String type = list.get(position).getType();
                                    int planStatus = Integer.parseInt(type);
                                    TrainUtils.toVideoPlay(parent.getContext(), list.get(position).getVideoId(), planStatus,
                                            list.get(position).getVideoName());
                                    TrainInfoSp.getInstance().setTrainSpData("is_action_progress", true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }
                    }
                });
            }
            String imgUrl = taskDataBean.getImgUrl();
            GlideUtils.displayCustomIcon(mContext, holder.iv_img, imgUrl, R.drawable.temp_ad_default);
            // Type "1", "2" or "3" shows exactly one tag; any other value hides all three.
            holder.tv_match.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
            holder.tv_custom.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
            holder.tv_camp.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ActionViewHolder {
        public ImageView iv_img;
        public TextView tv_custom;
        public TextView tv_match;
        public TextView tv_camp;
        public TextView tv_state;
        public TextView tv_desc;
        public TextView tv_progress;
        public RelativeLayout rl_content;

    }

    /**
     * The day being displayed, compared in getView against TrainUtils.getCurrentDayTime().
     */
    private long day;

    /**
     * 设置日期,本页面的过去，未来 当前日期的显示
     */
    public void setDay(long day) {
        this.day = day;
        notifyDataSetChanged();//刷新数据，判断过去，未来
    }

    /**
     * Scratch value for the row being bound, shared by all rows.
     */
    private String progress;
    private String click_clock = "开始训练";
    private String has_completed = "已完成";
}
