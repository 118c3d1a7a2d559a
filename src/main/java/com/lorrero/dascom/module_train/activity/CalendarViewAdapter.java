/*
 * A grid adapter for a month calendar that shows each DayNumber's day as two digits. dayOfWeek is
 * the number of leading cells before the first of the month, so the month fills positions
 * dayOfWeek to dayOfWeek + daysOfMonth - 1; for example dayOfWeek 3 and daysOfMonth 30 give
 * positions 3 to 32. The selected cell gets white text on select_day_bg, the month's cells get
 * darker text and all others stay grey. setSelectedPosition redraws the grid, but setMonthWeek
 * only stores the values, so the caller has to refresh after it.
 */
package com.lorrero.dascom.module_train.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrero.dascom.lib_http.temp4http.entity.DayNumber;
import com.lorrero.dascom.module_train.R;

import java.util.List;

public class CalendarViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<DayNumber> datas;
    private int daysOfMonth;//某月的天数
    private int dayOfWeek;//具体某一天是星期几
    /**
     * -1 matches no position, so nothing is selected at first.
     */
    private int selectedPosition = -1;//选中的位置

    public CalendarViewAdapter(Context mContext, List<DayNumber> datas, int daysOfMonth, int dayOfWeek) {
        this.mContext = mContext;
        this.datas = datas;
        this.dayOfWeek = dayOfWeek;
        this.daysOfMonth = daysOfMonth;

    }

    public void setMonthWeek(int daysOfMonth, int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
        this.daysOfMonth = daysOfMonth;
    }

    @Override
    public int getCount() {
        // The count comes from the list alone, so padding cells around the month have to be in
        // datas.
        return datas.size();
    }

    @Override
    public DayNumber getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        DayNumber dayNumber=datas.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_calendar_today, null);
            viewHolder.ivStatue= view.findViewById(R.id.iv_statue);
            viewHolder.tvDayNum = (TextView) view.findViewById(R.id.tv_day_num);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        int dayNum = dayNumber.getDay();
        // Days below 10 get a leading zero, so 7 shows as "07".
        if (dayNum <= 9) {
            viewHolder.tvDayNum.setText("0" + dayNum);
        } else {
            viewHolder.tvDayNum.setText("" + dayNum);
        }
        // Grey is set on each bind, because a recycled cell may still carry the color of another
        // position.
        viewHolder.tvDayNum.setTextColor(Color.parseColor("#b1b1b1"));
        if (selectedPosition == position) {
            viewHolder.tvDayNum.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            // Only the selected cell gets this background; the branch below resets others to white
            // so a recycled cell does not keep it.
            viewHolder.tvDayNum.setBackgroundResource(R.drawable.select_day_bg);
        } else {

            // Example: with dayOfWeek 3 and daysOfMonth 30, position 2 fails the lower bound and
            // stays grey, while position 3, the first of the month, turns dark.
            if (position < daysOfMonth + dayOfWeek && position >= dayOfWeek) {
                viewHolder.tvDayNum.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                int week = position % 7;
                if (week == 0 || week == 6) {
                    viewHolder.tvDayNum.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                }
            }
            viewHolder.tvDayNum.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }
        return view;
    }

    static class ViewHolder {
        TextView tvDayNum;
        ImageView ivStatue;
    }

}
