/*
 * Shows a numbered list of training tasks, each with a description and a status button whose label
 * and colors come from the task's isClock code. setDay stores the displayed day, compared as Unix
 * seconds, and redraws. A day later than the current time shows every row as not opened. Only a
 * row with code "1" is clickable, and a tap goes to the OnClickClock callback set through
 * setClickClock, with the row position and the tapped view.
 */
package com.lorrero.dascom.module_health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class SportRecipeAdapter extends BaseAdapter {
    /**
     * Labels for the status button, one for each state that getView handles.
     */
    private String click_clock = "点击打卡";
    private String has_clock = "已打卡";
    private String has_completed = "已完成";
    private String no_completed = "未完成";
    private String un_open = "未开启";
    private String un_upload = "未上传";
    private List<TrainIndex.ModularDataBean.TaskDataBean> list;
    public OnClickClock onClickClock;
    /**
     * Compared against the current time in seconds; the default 0 is never in the future, so the
     * status codes decide until setDay is called.
     */
    private long day = 0;


    public SportRecipeAdapter(List<TrainIndex.ModularDataBean.TaskDataBean> sport_task_data) {
        list = sport_task_data;
    }


    @Override
    public int getCount() {
        return list != null ? list.size() : 0;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecipeViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_recipes, null);
            holder = new RecipeViewHolder();
            holder.tv_number = convertView.findViewById(R.id.tv_number);
            holder.tv_line = convertView.findViewById(R.id.tv_line);
            holder.tv_dec = convertView.findViewById(R.id.tv_dec);
            holder.tv_state = convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (RecipeViewHolder) convertView.getTag();
        }
        TrainIndex.ModularDataBean.TaskDataBean taskDataBean = list.get(position);
        // Two-digit numbering from 1: position 0 shows "01" and position 9 shows "10".
        holder.tv_number.setText((position + 1 > 9 ? "" : "0") + (position + 1));
        holder.tv_dec.setText(taskDataBean.getCfDetails());
        // The connecting line is hidden on the last row only.
        holder.tv_line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        String isClock = list.get(position).getIsClock();
        long now = System.currentTimeMillis() / 1000;

        // The day check comes first, so a future day overrides any status code.
        if (day > now) {    //未来日未开放
            setStateBackground(holder, false, un_open, R.drawable.bg_r50_a0a0a0);
        } else if ("1".equals(isClock)) {   //未打卡
            // The position is copied into a final local for the listener, and the listener is set
            // on every bind, so a recycled row reports its current position.
            final int pos = position;
            holder.tv_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickClock != null) {
                        onClickClock.clickClock(pos, (TextView) v);
                    }
                }
            });
            // Clickability is set after the listener because setOnClickListener makes the view
            // clickable; the other states pass false, so a listener left over from a recycled row
            // no longer fires.
            setStateBackground(holder, true, click_clock, R.drawable.bg_r50_a0a0a0);

        } else if ("2".equals(isClock)) {   //已打卡
            setStateBackground(holder, false, has_clock, R.drawable.bg_r50_a0a0a0);

        } else if ("3".equals(isClock)) {   //已完成
            setStateBackground(holder, false, has_completed, R.drawable.bg_r50_56cba9);

        } else if ("4".equals(isClock)) {   //未完成
            setStateBackground(holder, false, no_completed, R.drawable.bg_r50_a0a0a0);

        } else if ("5".equals(isClock)) {//未上传
            setStateBackground(holder, false, un_upload, R.drawable.bg_r50_f58c28);

        }
        return convertView;
    }

    /**
     * Applies the same background resource to the status text, the number and the line, so all
     * three share one color for each state.
     */
    public void setStateBackground(final RecipeViewHolder holder, final Boolean clickable, String stateText, final int colorId) {
        holder.tv_state.setClickable(clickable);
        holder.tv_state.setText(stateText);
        holder.tv_state.setBackgroundResource(colorId);
        holder.tv_number.setBackgroundResource(colorId);
        holder.tv_line.setBackgroundResource(colorId);

    }

    public void setDay(long cureday) {
        day = cureday;
        notifyDataSetChanged();
    }


    public void setClickClock(OnClickClock onClickClock) {
        this.onClickClock = onClickClock;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class RecipeViewHolder {
        public TextView tv_number;
        public TextView tv_line;
        public TextView tv_dec;
        public TextView tv_state;
    }

    /**
     * Called with the row position and the status TextView that was tapped.
     */
    public interface OnClickClock {
        public void clickClock(int position, TextView tv_ck);
    }
}
