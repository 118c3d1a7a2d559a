/*
 * Binds a timeline of HeartRateData in a RecyclerView, where any entry with heart rate 0 becomes a
 * date header and every other entry becomes a measurement row. Headers show month and day, adding
 * a two-digit year when the record is not from the current year. Headers format getRecordTime as
 * milliseconds, while measurement rows multiply it by 1000 and show HH:mm:ss with the rate. The
 * connector views line_1 and line_2 are shown or hidden from each row's neighbours. mViewHolder_2
 * is state shared across binds that holds the last bound non-final measurement holder, so a header
 * bound after it can hide that row's line_1.
 */
package com.lorrero.dascom.home.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.entity.HeartRateData;
import com.lorrero.dascom.home.util.DateUtils;

import java.util.List;

/**
 * 心跳适配器
 */

public class HeartRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HeartRateData> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private ViewHolder_2 mViewHolder_2;

    private static final int VIEW_TYPE_DATE = 0;
    private static final int VIEW_TYPE_HEART = 1;

    public HeartRateAdapter(Context context, List<HeartRateData> data) {
        mContext = context;
        mDatas = data;
        mInflater = LayoutInflater.from(mContext);

    }

    public void updateDatas(List<HeartRateData> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks either the header layout or the measurement
        // layout.
        return  viewType == VIEW_TYPE_DATE
                ?   new ViewHolder_1(mInflater.inflate(R.layout.item_heart_date, parent, false))
                :   new ViewHolder_2(mInflater.inflate(R.layout.item_heart, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeartRateData heartRateData = mDatas.get(position);

        if (holder instanceof ViewHolder_1) {
            ViewHolder_1 holder_1 = (ViewHolder_1) holder;

            long recordTime = heartRateData.getRecordTime();
            String measureDate = DateUtils.formatDate("yyyyMMdd", recordTime);
            String currYear = DateUtils.formatDate("yyyy", System.currentTimeMillis());
            // Only the year prefix of "yyyyMMdd" is compared. For example, "20240105" against
            // current year "2024" gives "1月5日", and otherwise the text becomes "yy年M月d日".
            if (measureDate.startsWith(currYear)) {
                holder_1.date.setText(DateUtils.formatDate("M月d日", recordTime));
            } else {
                holder_1.date.setText(DateUtils.formatDate("yy年M月d日", recordTime));
            }

            // The first row hides its upper line; later headers also hide line_1 on the last
            // non-final heart row that was bound, when it sits directly above the header.
            if (position == 0) {
                holder_1.line_1.setVisibility(View.GONE);
                holder_1.line_2.setVisibility(View.VISIBLE);
            } else {
                holder_1.line_1.setVisibility(View.VISIBLE);
                holder_1.line_2.setVisibility(View.VISIBLE);
                // The position check makes sure the remembered holder is still showing the row
                // directly above this header, not a recycled view now bound elsewhere.
                if(mViewHolder_2 != null && mViewHolder_2.getAdapterPosition() == position - 1) {
                    mViewHolder_2.line_1.setVisibility(View.GONE);
                }
            }

        } else {
            ViewHolder_2 holder_2 = (ViewHolder_2) holder;

            // The 1000L literal keeps the multiplication in long arithmetic.
            long recordTime = heartRateData.getRecordTime() * 1000L;
            holder_2.recordTime.setText(DateUtils.formatDate("HH:mm:ss", recordTime));
            holder_2.heartRate.setText("" + heartRateData.getHeartRate());

            // The last row shows only line_2; other heart rows show line_1 unless a date header
            // follows, and are remembered in mViewHolder_2.
            if (position == mDatas.size() - 1) {
                holder_2.line_1.setVisibility(View.GONE);
                holder_2.line_2.setVisibility(View.VISIBLE);
            } else {
                // position + 1 always exists here, because the last position is handled above.
                holder_2.line_1.setVisibility(getItemViewType(position + 1) == VIEW_TYPE_DATE
                        ? View.GONE : View.VISIBLE);
                holder_2.line_2.setVisibility(View.GONE);
                mViewHolder_2 = (HeartRateAdapter.ViewHolder_2) holder;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        HeartRateData heartRateData = mDatas.get(position);

        // A heart rate of exactly 0 is the only thing that marks an entry as a date header.
        return heartRateData.getHeartRate() == 0 ? VIEW_TYPE_DATE : VIEW_TYPE_HEART;
    }

    class ViewHolder_1 extends RecyclerView.ViewHolder {
        TextView date;
        View line_1;
        View line_2;
        public ViewHolder_1(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.tv_measure_date);
            line_1 = itemView.findViewById(R.id.line_1);
            line_2 = itemView.findViewById(R.id.line_2);
        }
    }

    class ViewHolder_2 extends RecyclerView.ViewHolder {
        TextView recordTime;
        TextView heartRate;
        View line_1;
        View line_2;
        public ViewHolder_2(View itemView) {
            super(itemView);
            recordTime = (TextView) itemView.findViewById(R.id.tv_measure_date);
            heartRate = (TextView) itemView.findViewById(R.id.tv_measure_value);
            line_1 = itemView.findViewById(R.id.line_1);
            line_2 = itemView.findViewById(R.id.line_2);
        }
    }
}
