/*
 * Shows training history grouped by date. Each HistoryBean becomes a row with its date, a divider
 * and a NoScrollListview, which gets a fresh AiRecordItemAdapter over that day's records. The
 * sportType given here is passed unchanged to every inner adapter, so record rows format their
 * text for that sport. A click on an inner record becomes an onItemClick carrying the RecordItem
 * and the outer date position. setData replaces the whole list and rebinds every row.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_http.response.AiSquatHistoryResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ItemViewHolder> {

    private Context context;
    private List<AiSquatHistoryResponse.HistoryBean> dataList;
    private OnItemClickListener onItemClickListener;
    private final String sportType;
    public RecordAdapter(Context context, List<AiSquatHistoryResponse.HistoryBean> dataList,String sportType) {
        this.context = context;
        this.dataList = dataList;
        this.sportType = sportType;
    }
    public void setData(List<AiSquatHistoryResponse.HistoryBean> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 点击事件接口
    public interface OnItemClickListener {
        void onItemClick(AiSquatHistoryResponse.RecordItem recordItem, int position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_training_record_first, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        AiSquatHistoryResponse.HistoryBean item = dataList.get(position);

        holder.ai_record_date.setText(item.getDate());
        // The divider under a date group is hidden only for the last group. The else branch shows
        // it again because a recycled holder may have had it hidden.
        if(position == dataList.size() - 1){
            holder.record_line.setVisibility(View.GONE);
        }else{
            holder.record_line.setVisibility(View.VISIBLE);
        }

        // 为record_list设置BaseAdapter
        List<AiSquatHistoryResponse.RecordItem> records = item.getRecords();
        // A new inner adapter is built on every bind, so the nested list always shows the records
        // of the bean that is bound now.
        AiRecordItemAdapter recordAdapter = new AiRecordItemAdapter(context, records,sportType);
        holder.record_list.setAdapter(recordAdapter);
        // position1 indexes that day's records, while position is the date index captured at bind
        // time; e.g. the third record of the first day gives records.get(2) and 0.
        recordAdapter.setOnClickRecordListener(position1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(records.get(position1), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView ai_record_date;
        NoScrollListview record_list;
        View record_line;

        ItemViewHolder(View itemView) {
            super(itemView);
            ai_record_date = itemView.findViewById(R.id.ai_record_date);
            record_list = itemView.findViewById(R.id.record_list);
            record_line = itemView.findViewById(R.id.record_line);
        }
    }
}
