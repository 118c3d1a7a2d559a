/*
 * Shows heart-rate history as a vertical timeline in a RecyclerView. A record whose heart rate is
 * 0 is shown as a date-header row, and any other record is a reading row. Each row has two
 * connector views, line_1 and line_2, which are shown or hidden from the row's position and the
 * type of the next row, so consecutive rows join up. The adapter keeps the last bound reading
 * holder in a field so that a date header bound right after it can hide that reading's line_1.
 * This relies on rows being bound in order.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.HeartRateData;

import java.util.List;

public class HeartRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_DATE = 0;
    private static final int VIEW_TYPE_HEART = 1;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<HeartRateData> mDatas;
    /**
     * The last reading holder bound at a position other than the final one. It is shared across
     * binds and may point at a holder that has since been recycled.
     */
    private ViewHolder_2 mViewHolder_2;

    public HeartRateAdapter(Context context, List<HeartRateData> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public void updateDatas(List<HeartRateData> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        // The type comes from getItemViewType, so a record with heart rate 0 gets the date layout.
        if (i == VIEW_TYPE_DATE) {
            viewHolder = new ViewHolder_1(mInflater.inflate(R.layout.item_heart_date,
                    viewGroup, false));
        } else {
            viewHolder = new ViewHolder_2(mInflater.inflate(R.layout.item_heart,
                    viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HeartRateData heartRateData = mDatas.get(i);
        if (viewHolder instanceof HeartRateAdapter.ViewHolder_1) {
            HeartRateAdapter.ViewHolder_1 holder = (HeartRateAdapter.ViewHolder_1) viewHolder;
            long time = heartRateData.getRecordTime();
            String measureDate;
            //判断记录日期是否为今年
            String showYear = DateUtil.getDateStr("yyyyMMdd", time);
            String currentYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
            if (showYear.startsWith(currentYear)) {
                measureDate = DateUtil.getDateStr("M月d日", time);
            } else {
                measureDate = DateUtil.getDateStr("yy年M月d日", time);
            }
            holder.date.setText(measureDate);

            // The first row has nothing above it, so only the lower line is shown.
            if (i == 0) {
                holder.line_1.setVisibility(View.GONE);
                holder.line_2.setVisibility(View.VISIBLE);
            } else {
                holder.line_1.setVisibility(View.VISIBLE);
                holder.line_2.setVisibility(View.VISIBLE);
                // The cached reading's connector is hidden only if that holder still sits directly
                // above this header. Otherwise nothing changes here.
                if (mViewHolder_2 != null && mViewHolder_2.getAdapterPosition() == i - 1) {
                    mViewHolder_2.line_1.setVisibility(View.GONE);
                }
            }
        } else if (viewHolder instanceof HeartRateAdapter.ViewHolder_2) {
            HeartRateAdapter.ViewHolder_2 holder = (HeartRateAdapter.ViewHolder_2) viewHolder;
            long time = heartRateData.getRecordTime();
            // Reading times are multiplied by 1000 before formatting, while header times are
            // passed to DateUtil unchanged.
            String dateStr = DateUtil.getDateStr("HH:mm:ss", time * 1000);
            holder.recordTime.setText(dateStr);
            holder.heartRate.setText(heartRateData.getHeartRate() + "");
            // The last row ends the timeline with only the lower line; other readings show the
            // connector unless a date header follows.
            if (i == mDatas.size() - 1) {
                holder.line_1.setVisibility(View.GONE);
                holder.line_2.setVisibility(View.VISIBLE);
            } else {
                holder.line_1.setVisibility(getItemViewType(i + 1) == VIEW_TYPE_DATE
                        ? View.GONE : View.VISIBLE);
                holder.line_2.setVisibility(View.GONE);
                // Caches this reading so that a date header bound next can hide its connector.
                mViewHolder_2 = holder;
            }
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A heart rate of 0 marks a date header rather than a measurement.
        if (mDatas.get(position).getHeartRate() == 0) {
            return VIEW_TYPE_DATE;
        } else {
            return VIEW_TYPE_HEART;
        }
    }

    class ViewHolder_1 extends RecyclerView.ViewHolder {
        TextView date;
        View line_1;
        View line_2;

        public ViewHolder_1(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.tv_measure_date);
            line_1 = view.findViewById(R.id.line_1);
            line_2 = view.findViewById(R.id.line_2);
        }
    }

    class ViewHolder_2 extends RecyclerView.ViewHolder {
        TextView recordTime;
        TextView heartRate;
        View line_1;
        View line_2;

        public ViewHolder_2(View view) {
            super(view);
            // Reading rows reuse the date text view id to show the time of day.
            recordTime = (TextView) view.findViewById(R.id.tv_measure_date);
            heartRate = (TextView) view.findViewById(R.id.tv_measure_value);
            line_1 = view.findViewById(R.id.line_1);
            line_2 = view.findViewById(R.id.line_2);
        }
    }
}
