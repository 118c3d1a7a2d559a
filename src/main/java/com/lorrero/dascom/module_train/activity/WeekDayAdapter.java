/*
 * Supplies the seven weekday titles to a list or grid, one per cell. Each new cell view gets a
 * ViewHolder stored in its tag, so recycled views skip findViewById and only have their text
 * reset.
 */
package com.lorrero.dascom.module_train.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.module_train.R;

/**
 * 星期标题列表
 */
public class WeekDayAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Ordered Sunday to Saturday. getCount reads this array's length, so valid positions are 0 to
     * 6 and anything else throws ArrayIndexOutOfBoundsException.
     */
    private String[] weekTitle = {"日","一","二","三","四","五","六"};

    public WeekDayAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return weekTitle.length;
    }

    @Override
    public String getItem(int position) {
        return weekTitle[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the layout only when there is no recycled view. setText below always runs, so a
        // recycled cell shows the title for its new position, not its old one.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_week_day,null);
            holder.tvWeekNum = (TextView) convertView.findViewById(R.id.tv_week_num);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvWeekNum.setText(weekTitle[position]);

        return convertView;
    }


    static class ViewHolder {
        TextView tvWeekNum;
    }
}
