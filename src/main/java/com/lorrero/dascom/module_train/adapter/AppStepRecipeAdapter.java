/*
 * Rows come from the task list, but getCount caps them at itemNum, so the first three show by
 * default and setItemNum shows more or fewer with a refresh. Each row numbers its task, shows its
 * description, and colours its number, divider and button together from isClock. A tap on a
 * clickable button goes to OnAppClickClock with the row and the button.
 */
package com.lorrero.dascom.module_train.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_train.R;

import java.util.List;

/**
 * 手机计步时的健走处方列表。按钮文字就是 TrainIndexAndPlan.clickAppClock 分支的依据：
 * "点击开始"（isClock 1）、"已完成"（3）、"未上传"（5）可点；"已打卡"（2）、"未完成"（4）不可点。
 * 收起时只显示前 itemNum 条。
 */
public class AppStepRecipeAdapter extends BaseAdapter {
    private final List<TrainIndex.ModularDataBean.TaskDataBean> list;
    private OnAppClickClock onAppClickClock;
    private int itemNum = 3;

    public AppStepRecipeAdapter(List<TrainIndex.ModularDataBean.TaskDataBean> list) {
        this.list = list;
    }

    public void setClickClock(OnAppClickClock onAppClickClock) {
        this.onAppClickClock = onAppClickClock;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives no rows; ten tasks with itemNum 3 give 3 rows.
        return list != null ? Math.min(list.size(), itemNum) : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_recipes, parent, false);
        }
        TextView tvNumber = convertView.findViewById(R.id.tv_number);
        TextView tvLine = convertView.findViewById(R.id.tv_line);
        TextView tvDec = convertView.findViewById(R.id.tv_dec);
        final TextView tvState = convertView.findViewById(R.id.tv_state);
        TrainIndex.ModularDataBean.TaskDataBean task = list.get(position);
        // Two-digit numbering: row 0 shows "01", row 8 shows "09" and row 9 shows "10".
        tvNumber.setText((position + 1 > 9 ? "" : "0") + (position + 1));
        tvDec.setText(task.getCfDetails());
        // The divider is hidden under the last shown row, which in the collapsed list is row
        // itemNum - 1 rather than the last task.
        tvLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        String isClock = task.getIsClock();
        String state;
        int background = R.drawable.bg_r50_a0a0a0;
        if ("3".equals(isClock)) {
            state = "已完成";
            background = R.drawable.bg_r50_56cba9;
        } else if ("5".equals(isClock)) {
            state = "未上传";
            background = R.drawable.bg_r50_f58c28;
        } else if ("2".equals(isClock)) {
            state = "已打卡";
        } else if ("4".equals(isClock)) {
            state = "未完成";
        } else {
            // Any other value, null or "1" included, counts as not started and keeps the grey
            // background.
            state = "点击开始";
        }
        tvState.setText(state);
        tvState.setBackgroundResource(background);
        tvNumber.setBackgroundResource(background);
        tvLine.setBackgroundResource(background);
        // Clickability follows the label chosen above, so changing a label here also changes which
        // states can be tapped.
        boolean clickable = !"已打卡".equals(state) && !"未完成".equals(state);
        tvState.setOnClickListener(clickable ? v -> {
            if (onAppClickClock != null) {
                onAppClickClock.clickAppClock(position, tvState);
            }
        } : null);
        // Recycled rows need this because a null listener does not make the view unclickable
        // again, so a row that was tappable before would still take taps.
        tvState.setClickable(clickable);
        return convertView;
    }

    public interface OnAppClickClock {
        void clickAppClock(int position, TextView tv_app_clock);
    }
}
