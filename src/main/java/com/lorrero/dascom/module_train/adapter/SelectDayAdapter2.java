/*
 * Lists training plans, each with a title built from its date range, a prompt for how many days to
 * pick, and seven day cells the user toggles up to the plan's count. setData must run before rows
 * are shown; it replaces the data and builds one seven-slot state array per plan, all -1.
 * onBindViewHolder paints the cells from that array and routes each click to clickEvent, which
 * updates the array in place. Callers read the choices through the public stateList.
 */
package com.lorrero.dascom.module_train.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.response.TrainingListResponse;
import com.lorrero.dascom.module_train.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDayAdapter2 extends RecyclerView.Adapter<SelectDayAdapter2.SelectDaysViewHolder> {

    public List<TrainingListResponse> list;
    private Activity mActivity;
    /**
     * One int[7] per plan position. Slot i holds -1 when cell i is off; otherwise it holds the
     * code written by clickEvent (1 to 6 for the first six cells, 0 for the seventh).
     */
    public ArrayList<int[]> stateList;

    public SelectDayAdapter2(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setData(List<TrainingListResponse> data) {
        this.list = data;
        // Rebuilt rather than patched, so earlier selections are dropped and the state list always
        // has data.size() entries. data must be non-null.
        stateList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            int[] beforeState = {-1, -1, -1, -1, -1, -1, -1};
            stateList.add(beforeState);
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectDayAdapter2.SelectDaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_day2, parent, false);
        return new SelectDaysViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectDaysViewHolder holder, int position) {
        //标题
        String start_time = DateUtil.getDateStr("yyyy年M月d日", Long.parseLong(list.get(position).getStart_time()) * 1000);
        // Both times are in seconds and are multiplied by 1000 to get milliseconds. Long.parseLong
        // throws on a null or non-numeric value.
        String end_time = DateUtil.getDateStr("yyyy年M月d日", Long.parseLong(list.get(position).getEnd_time()) * 1000);
        holder.tv_title.setText(list.get(position).getCust_name() + "(" + start_time + "-" + end_time + ")");
        //描述
        holder.tv_desc.setText("请选择" + list.get(position).getCount() + "个训练日");
        // Selection comes from stateList, not from the recycled view, so a rebound row always
        // shows its own plan's choices.
        int[] state = stateList.get(position);
        holder.tv_day1.setSelected(state[0] != -1);
        holder.tv_day2.setSelected(state[1] != -1);
        holder.tv_day3.setSelected(state[2] != -1);
        holder.tv_day4.setSelected(state[3] != -1);
        holder.tv_day5.setSelected(state[4] != -1);
        holder.tv_day6.setSelected(state[5] != -1);
        holder.tv_day7.setSelected(state[6] != -1);
        //日历的点击事件
        holder.tv_day1.setOnClickListener(view -> clickEvent(holder.tv_day1, 0, position, 1));
        holder.tv_day2.setOnClickListener(view -> clickEvent(holder.tv_day2, 1, position, 2));
        holder.tv_day3.setOnClickListener(view -> clickEvent(holder.tv_day3, 2, position, 3));
        holder.tv_day4.setOnClickListener(view -> clickEvent(holder.tv_day4, 3, position, 4));
        holder.tv_day5.setOnClickListener(view -> clickEvent(holder.tv_day5, 4, position, 5));
        holder.tv_day6.setOnClickListener(view -> clickEvent(holder.tv_day6, 5, position, 6));
        // The seventh cell stores code 0, while the first six store 1 to 6.
        holder.tv_day7.setOnClickListener(view -> clickEvent(holder.tv_day7, 6, position, 0));
    }

    /**
     * output is the slot index and input is the code stored there. The array is changed in place,
     * so the choice survives rebinds without notifying the adapter.
     */
    private void clickEvent(TextView tv, int output, int position, int input) {
        int count = Integer.parseInt(list.get(position).getCount());
        // Starting at 1 makes selectSize the total after this tap would select. With count 3: two
        // chosen gives 3 ≤ 3 and the tap selects; three chosen gives 4 > 3 and the prompt is
        // shown.
        int selectSize = 1;
        //循环状态list
        for (int i = 0; i < stateList.get(position).length; i++) {
            if (stateList.get(position)[i] != -1) {
                selectSize++;
            }
        }
        // Unselecting ignores the count and puts the slot back to -1.
        if (tv.isSelected()) {
            tv.setSelected(false);
            stateList.get(position)[output] = -1;
        } else {
            if (selectSize <= count) {
                tv.setSelected(true);
                stateList.get(position)[output] = input;
            } else {
                SimpleHUD.showInfoMessageNoImage(mActivity, "请选择" + count + "个训练日");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    static class SelectDaysViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_desc;
        private TextView tv_day1;
        private TextView tv_day2;
        private TextView tv_day3;
        private TextView tv_day4;
        private TextView tv_day5;
        private TextView tv_day6;
        private TextView tv_day7;

        public SelectDaysViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_day1 = itemView.findViewById(R.id.tv_day1);
            tv_day2 = itemView.findViewById(R.id.tv_day2);
            tv_day3 = itemView.findViewById(R.id.tv_day3);
            tv_day4 = itemView.findViewById(R.id.tv_day4);
            tv_day5 = itemView.findViewById(R.id.tv_day5);
            tv_day6 = itemView.findViewById(R.id.tv_day6);
            tv_day7 = itemView.findViewById(R.id.tv_day7);
        }
    }

}
