/*
 * Lists evaluation tag strings in a RecyclerView, with at most one tag marked as selected. The
 * adapter never changes the selection by itself. A tap is only reported to the registered
 * OnItemClickLitener, with the tag view and its position, and the caller marks a tag by calling
 * setSelection, which redraws every row.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.module_health.R;

import java.util.List;

/**
 * 评价标签
 */
public class EvaluateFlagAdapter extends RecyclerView.Adapter {

    static class EvaluateFlagViewHolder extends RecyclerView.ViewHolder {
        TextView tv_evaluation_flag;

        public EvaluateFlagViewHolder(View itemView) {
            super(itemView);
            tv_evaluation_flag = itemView.findViewById(R.id.tv_evaluation_flag);
        }
    }

    private List<String> mData;
    /**
     * Index of the selected tag. The start value, -1, matches no position, so no tag is selected
     * at first.
     */
    private int selected = -1;
    private OnItemClickLitener mOnItemClickLitener;

    public EvaluateFlagAdapter(List<String> mData) {
        this.mData = mData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_flag, parent, false);
        return new EvaluateFlagViewHolder(view);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EvaluateFlagViewHolder) {
            EvaluateFlagViewHolder evaluateFlagViewHolder = (EvaluateFlagViewHolder) holder;
            evaluateFlagViewHolder.tv_evaluation_flag.setText(mData.get(position));
            // The selected state is set in both directions because rows are reused.
            if (selected == position) {
                evaluateFlagViewHolder.tv_evaluation_flag.setSelected(true);
            } else {
                evaluateFlagViewHolder.tv_evaluation_flag.setSelected(false);
            }
            // A click listener is attached only if one is registered at bind time. Rows bound
            // before setOnItemClickLitener get no click handling until they are bound again.
            if (mOnItemClickLitener != null) {

                evaluateFlagViewHolder.tv_evaluation_flag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time.
                        mOnItemClickLitener.onItemClick(evaluateFlagViewHolder.tv_evaluation_flag, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setSelection(int selection) {
        selected = selection;
        notifyDataSetChanged();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
