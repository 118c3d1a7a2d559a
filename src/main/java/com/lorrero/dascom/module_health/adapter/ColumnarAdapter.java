/*
 * Feeds a horizontal RecyclerView of ColumnarView bars, one for each HeartRateData. Each bar is
 * one ITEM_NUM-th of the screen width and is drawn against a fixed maximum of 150. The bar at the
 * indicator position is white and the others yellow_dark. updateColumnarColor moves the indicator,
 * while updateFirstShow and onViewDetachedFromWindow clear an entry's first-show flag. Clicks are
 * forwarded only for positions from 4 up to size minus 5.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.HeartRateData;
import com.lorrero.dascom.module_health.view.ColumnarView;

import java.util.ArrayList;

public class ColumnarAdapter extends RecyclerView.Adapter<ColumnarAdapter.ViewHolder> {

    /**
     * This value is read only when a holder is created, so a change affects only holders inflated
     * afterwards.
     */
    public int ITEM_NUM = 9;//每屏最多显示的数量
    /**
     * This is the upper bound that every bar is scaled against.
     */
    private static final int MAX_DATA = 150;

    private OnItemClickListener mItemClickListener;
    /**
     * -1 means no indicator has been set yet.
     */
    private int mIndicatorPosition = -1;
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<HeartRateData> mDatas;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void updateDatas(ArrayList<HeartRateData> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The data list must not be null, since its size is read without a check.
        return mDatas.size();
    }


    public ColumnarAdapter(Context context, ArrayList<HeartRateData> datas) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = datas;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ColumnarView mColumnarView;

        private int mPosition;

        /**
         * The listener is copied when the holder is created, so setItemClickListener must be
         * called before holders exist to reach them.
         */
        private OnItemClickListener mItemClickListener;

        public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);

            mColumnarView = (ColumnarView) itemView.findViewById(R.id.columnar);

            itemView.setOnClickListener(this);
            mItemClickListener = itemClickListener;
        }

        public void setPosition(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // With 20 items, clicks on positions 4 to 15 are forwarded, and the first four and
            // last four are ignored. With eight or fewer items, no click is forwarded.
            if (mItemClickListener != null && mPosition > 3 && mPosition < mDatas.size() - 4) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_columnar, parent, false);

        //根据 ITEM_NUM 动态调整每个布局的大小
        view.getLayoutParams().width = (int) getItemWidth();


        return new ViewHolder(view, mItemClickListener);
    }


    @Override
    public void onBindViewHolder(ColumnarAdapter.ViewHolder holder, int position) {
        // isIndicatorPosition is read at bind time, so this bar is recolored whenever
        // updateColumnarColor notifies its position.
        int color = isIndicatorPosition(position) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.yellow_dark);
        holder.mColumnarView.setData(mDatas.get(position), MAX_DATA, color);
        holder.setPosition(position);
    }

    @Override
    public void onViewDetachedFromWindow(ColumnarAdapter.ViewHolder holder) {
        // The adapter position is -1 once the holder no longer maps to an item, and it can exceed
        // the list after updateDatas shrinks it, so both cases return early.
        int pos = holder.getAdapterPosition();
        if (pos >= mDatas.size() || pos < 0) {
            return;
        }

        HeartRateData data = mDatas.get(holder.getAdapterPosition());

        // The indicator bar keeps its first-show flag when it scrolls away. Any other bar loses
        // the flag the first time it is detached.
        if (data.isFirstShow() && !isIndicatorPosition(holder.getAdapterPosition())) {
            data.setFirstShow(false);
        }
    }

    public float getItemWidth() {
        // Integer division drops the remainder, so a 1000-pixel screen with 9 items gives bars 111
        // pixels wide.
        float width = mContext.getResources().getDisplayMetrics().widthPixels / ITEM_NUM;
        return width;
    }

    /**
     * 改变指示位置的柱子颜色
     */
    public void updateColumnarColor(int adapterPosition) {
        // The old and new positions are only scheduled for rebind. Storing the new index
        // afterwards still takes effect, because binding runs on the next layout pass.
        notifyItemChanged(mIndicatorPosition);
        notifyItemChanged(adapterPosition);

        mIndicatorPosition = adapterPosition;
    }

    /**
     * 关闭当前指示位置的首次显示状态
     */
    public void updateFirstShow() {
        // Without an indicator there is no entry to update, and get(-1) would throw.
        if (mIndicatorPosition == -1) {
            return;
        }

        HeartRateData data = mDatas.get(mIndicatorPosition);
        if (data.isFirstShow()) {
            data.setFirstShow(false);
        }
    }


    private boolean isIndicatorPosition(int position) {
        return mIndicatorPosition == position;
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
