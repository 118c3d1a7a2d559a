/*
 * Feeds an Android list with health task rows. setData swaps in an array of HealthTask and asks
 * the list to redraw. getView fills a recycled or newly inflated row from the element at the given
 * position. Each row shows three things: the duration with everything from "分" onward cut away,
 * the time string as given, and the standard range reduced to "start-end". A task state of "1"
 * picks the finished stopwatch image and the finish text colour, and any other state picks the
 * undone image and gray text.
 */
package com.lorrero.dascom.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.HealthTask;

@SuppressLint("ResourceAsColor")
public class RecipeAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Null until setData runs; getItem and getView index it directly, so they rely on the list
     * asking only for positions below getCount.
     */
    private HealthTask[] mDate;

    public RecipeAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows, so the list draws nothing before setData is called.
        return (mDate == null)?0:mDate.length;
    }

    @Override
    public Object getItem(int position) {
        return mDate[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change meaning whenever setData replaces the array.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder mViewHolder = null;
        View context = null;
        // A recycled row already carries its ViewHolder as its tag, set when it was first
        // inflated, so the findViewById lookups are skipped.
        if(convertView != null){
            context = convertView;
            mViewHolder = (ViewHolder) context.getTag();
        }else{
            context = View.inflate(mContext, R.layout.item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.iv_icon = (ImageView) context.findViewById(R.id.iv_icon);
            mViewHolder.tv_time = (TextView) context.findViewById(R.id.tv_time);
            mViewHolder.tv_run_time = (TextView) context.findViewById(R.id.tv_run_time);
            mViewHolder.tv_walk_time = (TextView)context.findViewById(R.id.tv_walk_time);
            mViewHolder.line = context.findViewById(R.id.line);
            mViewHolder.line1 = context.findViewById(R.id.line1);
            context.setTag(mViewHolder);
        }
        mViewHolder.tv_time.setText(getRunTime(mDate[position].getDuration()));
        mViewHolder.tv_run_time.setText(mDate[position].getTime());
        mViewHolder.tv_walk_time.setText(getStandardStr(mDate[position].getStandard()));
        // Both branches set the image and all three colours, because a recycled row would
        // otherwise keep the previous task's look.
        if(mDate[position].getTaskstate().equals("1")){
            mViewHolder.iv_icon.setBackgroundResource(R.drawable.stopwatch_finish);
            setBlueTextColor(mViewHolder);
        }else{
            mViewHolder.iv_icon.setBackgroundResource(R.drawable.stopwatch_undone);
            setGrayTextColor(mViewHolder);
        }
        return context;
    }

    @SuppressLint("ResourceAsColor")
    private void setBlueTextColor(ViewHolder viewHolder) {
        viewHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.healthtask_finish_text));
        viewHolder.tv_run_time.setTextColor(mContext.getResources().getColor(R.color.healthtask_finish_text));
        viewHolder.tv_walk_time.setTextColor(mContext.getResources().getColor(R.color.healthtask_finish_text));
    }

    private void setGrayTextColor(ViewHolder viewHolder) {
        viewHolder.tv_time.setTextColor(Color.GRAY);
        viewHolder.tv_run_time.setTextColor(Color.GRAY);
        viewHolder.tv_walk_time.setTextColor(Color.GRAY);
    }

    /**
     * Caches the child views of one inflated row; it is attached to that row with setTag.
     */
    private final class ViewHolder{
        private ImageView iv_icon;
        private TextView tv_time;
        private TextView tv_run_time;
        private TextView tv_walk_time;
        private View line;
        private View line1;
    }
    /**
     * 将服务器返回的步幅范围字符串重写,以便在健走训练模块中显示.显示格式重写成如:120-150 格式以便格式统一
     */
    private String getStandardStr(String mString){
        // Example: "120步-150步" splits on "-" into "120步" and "150步", each is cut at "步", and the
        // result is "120-150". The input must contain "-", or a[1] does not exist.
        String[] a = mString.split("-");
        String[] mStartValue = a[0].split("步");
        String[] mEndValue = a[1].split("步");
        return mStartValue[0]+"-"+mEndValue[0];
    }

    /**
     * 将服务器返回的时间值重新写字符串,以便在健走训练模块中显示时间显示格式如: 5 格式以便格式统一
     */
    private String getRunTime(String mString){
        // Example: "5分钟" gives "5". A string with no "分" is returned whole.
        String[] a = mString.split("分");
        return a[0];
    }

    // 更新任务进度
    public void setData(HealthTask[] mData){
        // Keeps the caller's array, not a copy; notifyDataSetChanged makes the list call getCount
        // and getView again.
        this.mDate = mData;
        this.notifyDataSetChanged();
    }

}
