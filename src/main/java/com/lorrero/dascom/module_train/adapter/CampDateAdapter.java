/*
 * Renders a horizontal strip of date strings in a RecyclerView, each cell a TextView of fixed
 * width. Entries equal to "-1" are placeholder cells that stay invisible but still take up space.
 * Other entries are parsed with the pattern "yyyy/M/d" and compared with the today string. Later
 * dates are drawn in a light orange, and today and earlier dates in white. The entry that exactly
 * equals today is labelled 今天 instead of its date. Taps go to an optional listener, registered
 * through setMyClickListener, along with the cell position.
 */
package com.lorrero.dascom.module_train.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Raw adapter type, so onBindViewHolder checks that the holder is a MyViewHolder before casting
 * it.
 */
public class CampDateAdapter extends RecyclerView.Adapter{

    private List<String> data;
    /**
     * Width in pixels given to each cell's TextView, so the strip is laid out in equal columns.
     */
    private int itemWidth;
    /**
     * Must use the same "yyyy/M/d" form as the data entries, because it is both parsed for
     * ordering and compared as a string for the today label.
     */
    private String today;
    /**
     *  构造函数中传递数据集合和每一个item的宽度
     * @param data 数据集合
     * @param itemWidth 每一个item的宽度
     */
    public CampDateAdapter(List<String> data, int itemWidth,String today) {
        this.data = data;
        this.itemWidth = itemWidth;
        this.today = today;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_horizontal_date, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            try {
                ((MyViewHolder) holder).tv_date.setLayoutParams(
                        new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                ((MyViewHolder) holder).tv_date.setGravity(Gravity.CENTER);
                String str = data.get(position);
                // "-1" marks a padding cell: INVISIBLE, unlike GONE, keeps the cell's width in the
                // row.
                if ("-1".equals(str)){
                    ((MyViewHolder) holder).tv_date.setVisibility(View.INVISIBLE);
                    ((MyViewHolder) holder).tv_date.setText(str);
                } else {
                    try {
                        ((MyViewHolder) holder).tv_date.setVisibility(View.VISIBLE);
                        // Keeps only the text after the first slash, so an entry of the form
                        // year/month/day displays as month/day; with no slash, indexOf gives -1
                        // and the whole string is kept.
                        str = str.substring(str.indexOf("/") + 1);
                        SimpleDateFormat sdf = TrainUtils.getSimpleDateFormat("yyyy/M/d");
                        // Parses the full entry, not the trimmed str. A negative result means
                        // today is earlier than this entry, so the entry lies in the future.
                        int i = sdf.parse(today).compareTo(sdf.parse(data.get(position)));
                        if (i < 0) {
                            ((MyViewHolder) holder).tv_date.setTextColor(Color.parseColor("#FCC999"));
                            ((MyViewHolder) holder).tv_date.setText(str);
                        } else {
                            ((MyViewHolder) holder).tv_date.setTextColor(Color.parseColor("#FFFFFF"));
                            ((MyViewHolder) holder).tv_date.setText(today.equals(data.get(position)) ? "今天" : str);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                ((MyViewHolder) holder).tv_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null listener simply ignores taps.
                        if (mOnMyClickListener != null){
                            mOnMyClickListener.onClick(view,position);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

    private OnMyClickListener mOnMyClickListener;
    public interface OnMyClickListener{
        void onClick(View view,int position);
    }
    /**
     * The listener field is read when a tap happens, so it can be set before or after the adapter
     * is attached.
     */
    public void setMyClickListener(OnMyClickListener listener){
        this.mOnMyClickListener = listener;
    }
}
