/*
 * Lists an array of HealthTask entries as rows showing a trimmed duration, the task's time text
 * and a pace range, each styled by completion. setData supplies both the array and a state string
 * and triggers a redraw, and until it runs the count is zero, so no row is built. When the state
 * string is null or empty, every row hides its icon and turns grey. Otherwise each row's own
 * taskstate picks a finished look with blue text or an unfinished look with grey text.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.temp4http.entity.HealthTask;
import com.lorrero.dascom.module_health.R;

public class RecipeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData runs; getCount treats null as zero rows, so getView never indexes it
     * before then.
     */
    private HealthTask[] mDate;
    /**
     * Whole-list switch: null or empty hides the status icon on every row, whatever each task's
     * own state is.
     */
    private String task1state;

    public RecipeAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public int getCount() {

        return mDate == null ? 0 : mDate.length;
    }

    @Override
    public Object getItem(int position) {

        return mDate[position];
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // only happen when a new row is inflated.
        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder)view.getTag();
        } else {
            view = View.inflate(mContext, R.layout.item, null);
            holder = new ViewHolder();
            holder.iv_icon = view.findViewById(R.id.iv_icon);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_run_time = view.findViewById(R.id.tv_run_time);
            holder.tv_walk_time = view.findViewById(R.id.tv_walk_time);
            holder.line = view.findViewById(R.id.line);
            holder.line1 = view.findViewById(R.id.line1);
            view.setTag(holder);
        }

        // Every bind sets all texts, the icon visibility and the colors again, because a recycled
        // row still holds the previous row's values.
        holder.tv_time.setText(getRunTime(mDate[position].getDuration()));
        holder.tv_run_time.setText(mDate[position].getTime());
        holder.tv_walk_time.setText(getStandardStr(mDate[position].getStandard()));
        if (task1state == null || "".equals(task1state)) {
            holder.iv_icon.setVisibility(View.GONE);
            setGrayTextColor(holder);
        } else {
            holder.iv_icon.setVisibility(View.VISIBLE);
            String taskstate = mDate[position].getTaskstate();
            // Only the exact string "1" counts as finished; any other value gets the unfinished
            // icon and grey text.
            if (taskstate.equals("1")) {
                holder.iv_icon.setBackgroundResource(R.drawable.stopwatch_finish);
                setBlueTextColor(holder);
            } else {
                holder.iv_icon.setBackgroundResource(R.drawable.stopwatch_unfinish);
                setGrayTextColor(holder);
            }
        }
        return view;
    }

    /** 设置字体蓝色 **/
    private void setBlueTextColor ( ViewHolder holder){
        holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.recipe_text_color));
        holder.tv_run_time.setTextColor(mContext.getResources().getColor(R.color.recipe_text_color));
        holder.tv_walk_time.setTextColor(mContext.getResources().getColor(R.color.recipe_text_color));
    }
    /** 设置字体灰色 **/
    private void setGrayTextColor (ViewHolder holder){
        holder.tv_time.setTextColor(Color.GRAY);
        holder.tv_run_time.setTextColor(Color.GRAY);
        holder.tv_walk_time.setTextColor(Color.GRAY);
    }

    /**
     * Expects a '-' between two parts and keeps the text before the first '步' in each, e.g.
     * "120步/分-140步/分" splits into "120步/分" and "140步/分" and gives "120-140"; without a '-',
     * split[1] is out of range.
     */
    private String getStandardStr(String str){//提取步速范围
        String[] split = str.split("-");
        String[] split1 = split[0].split("步");
        String[] split2 = split[1].split("步");
        return split1[0]+"-"+split2[0];
    }

    /**
     * Keeps the text before the first '分', e.g. "30分钟" gives "30"; a string with no '分' comes back
     * whole.
     */
    private String getRunTime(String str){//获取跑步训练时间
        String[] split = str.split("分");
        return split[0];
    }

    //获取setData初始化数据
    public void setData(HealthTask[] date,String task1state) {

        this.mDate = date;
        this.task1state = task1state;
        notifyDataSetChanged();//通知刷新
    }

    private final class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_time;
        private TextView tv_run_time;
        private TextView tv_walk_time;
        private View line;
        private View line1;
    }

}
