/*
 * Fills a sign-in calendar grid from a list of SignInfoResponse cells. Each cell is placed against
 * one index, DateUtil.getDay() plus week_num minus one: cells before it show a missed or signed
 * past day, the cell at it shows today's state from todayIsSign, and cells after it show the
 * upcoming reward. Cells with neither a timestamp nor a num hide both the waiting and the signed
 * layouts. setData and setTodayIsSign store new state and then rebind every cell.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.SignInfoResponse;
import com.lorrero.dascom.module_community.R;

import java.util.List;

public class SignDateAdapter extends RecyclerView.Adapter<SignDateAdapter.ViewHolder> {
    private Context mContext;
    private List<SignInfoResponse> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read only when binding the cell at today's index; setTodayIsSign updates it and rebinds,
     * while a direct write to this public field triggers no rebind.
     */
    public boolean todayIsSign;
    /**
     * Offset added to DateUtil.getDay() when locating today's cell; set only in the constructor.
     */
    private int week_num;


    public SignDateAdapter(Context context, List<SignInfoResponse> list, int num) {
        mContext = context;
        mList = list;
        week_num = num;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_date, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SignInfoResponse signInfoResponse = mList.get(position);
        // A cell is drawn when either field is non-empty, with null counting as empty; otherwise
        // both main layouts are hidden.
        if (!TextUtils.isEmpty(signInfoResponse.getTimestamp()) || !TextUtils.isEmpty(signInfoResponse.getNum())) {
            // Example: if getDay() returns 10 and week_num is 3, index is 12, so positions 0 to 11
            // are past, 12 is today and 13 onward are future.
            int index = DateUtil.getDay()+week_num-1;
            if (position < index) {//小于当前日期
                // Past cells compare num to "0". A cell with a timestamp but null num falls through
                // to the signed branch, which handles the null num.
                if ("0".equals(signInfoResponse.getNum())){//未签到
                    holder.ll_wait.setVisibility(View.VISIBLE);
                    holder.ll_already.setVisibility(View.GONE);
                    holder.ll_reward.setVisibility(View.INVISIBLE);
                    // The timestamp is multiplied by 1000 and formatted as a two-digit day of
                    // month; Long.valueOf throws NumberFormatException if it is null or not a
                    // number.
                    holder.tv_date.setText(DateUtil.getDateStr("dd", Long.valueOf(signInfoResponse.getTimestamp()) * 1000));
                    holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.color_888888));
                }else{//已签到
                    holder.ll_wait.setVisibility(View.GONE);
                    holder.ll_already.setVisibility(View.VISIBLE);
                    String num = signInfoResponse.getNum();
                    if (num == null) {//避免报错
                        num = "";
                    }else if (num.equals("1")){//奖励为1时不显示
                        num = "";
                    }
                    holder.tv_gold_num2.setText(num);
                }


            } else if (position == index) {//是当前日期
                // Today's cell is the only one whose layout depends on todayIsSign rather than on
                // num.
                if (!todayIsSign){//今日未签到
                    holder.ll_wait.setVisibility(View.VISIBLE);
                    holder.ll_reward.setVisibility(View.VISIBLE);
                    holder.ll_already.setVisibility(View.GONE);
                    holder.tv_date.setText(DateUtil.getDateStr("dd", Long.valueOf(signInfoResponse.getTimestamp()) * 1000));
                    holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.blue_tab_text));
                    holder.tv_gold_num.setText(signInfoResponse.getNum());
                }else{//今日已签到
                    holder.ll_wait.setVisibility(View.GONE);
                    holder.ll_already.setVisibility(View.VISIBLE);
                    String num = signInfoResponse.getNum();
                    if (num == null) {//避免报错
                        num = "";
                    }else if (num.equals("1")){//奖励为1时不显示
                        num = "";
                    }
                    holder.tv_gold_num2.setText(num);
                }
            } else {//大于当前日期
                // Future cells always show the waiting and reward layouts with the raw num as the
                // reward, whatever the sign state.
                holder.ll_wait.setVisibility(View.VISIBLE);
                holder.ll_reward.setVisibility(View.VISIBLE);
                holder.ll_already.setVisibility(View.GONE);
                holder.tv_date.setText(DateUtil.getDateStr("dd", Long.valueOf(signInfoResponse.getTimestamp()) * 1000));
                holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.tv_gold_num.setText(signInfoResponse.getNum());
            }
        } else {
            holder.ll_wait.setVisibility(View.GONE);
            holder.ll_already.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells instead of an exception.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setData(List<SignInfoResponse> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setTodayIsSign(boolean sign) {//今天是否签到了
        todayIsSign = sign;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up every child view once when the holder is created; onBindViewHolder only toggles
     * visibility and sets text on them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout item_view;
        LinearLayout ll_reward;
        LinearLayout ll_already;
        LinearLayout ll_wait;
        TextView tv_date;
        TextView tv_gold_num;
        TextView tv_gold_num2;

        public ViewHolder(View itemView) {
            super(itemView);
            item_view = itemView.findViewById(R.id.item_view);
            ll_wait = itemView.findViewById(R.id.ll_wait);
            ll_reward = itemView.findViewById(R.id.ll_reward);
            ll_already = itemView.findViewById(R.id.ll_already);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_gold_num = itemView.findViewById(R.id.tv_gold_num);
            tv_gold_num2 = itemView.findViewById(R.id.tv_gold_num2);
        }
    }


}
