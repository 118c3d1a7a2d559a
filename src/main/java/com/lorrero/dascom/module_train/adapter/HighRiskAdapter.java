/*
 * Lists the user's high-risk factor strings in a RecyclerView, one TextView per string.
 */
package com.lorrero.dascom.module_train.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.module_train.R;

import java.util.List;

//我的高危因素
public class HighRiskAdapter extends RecyclerView.Adapter {
    private List<String> mData;

    public HighRiskAdapter(List<String> data) {
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets item_high_risk's layout params apply
        // while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_high_risk, parent, false);
        return new HighRiskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HighRiskViewHolder){
            ((HighRiskViewHolder) holder).tv_risk.setText(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The constructor's list must not be null, since its size is read directly.
        return mData.size();
    }


    static class HighRiskViewHolder extends RecyclerView.ViewHolder {
        TextView tv_risk;
        public HighRiskViewHolder(View itemView) {
            super(itemView);
            tv_risk = (TextView) itemView.findViewById(R.id.tv_risk);
        }
    }
}
