/*
 * Backs a RecyclerView of ColumnarView bars, one per HeartRateData, each item set to one
 * ITEM_NUM-th of the screen width. One indicator position is tracked: its bar's number is drawn
 * white and every other bar's is drawn base blue, and updateColumnarColor moves the indicator by
 * refreshing the old and new positions. Clicks pass from each ViewHolder to the shared listener,
 * but only for positions outside the first four and the last four entries. Each item's firstShow
 * flag is cleared when its view detaches, unless it is the indicator, whose flag is cleared only
 * by updateFirstShow.
 */
package com.lorrero.dascom.home.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.customview.ColumnarView;
import com.lorrero.dascom.home.entity.HeartRateData;

import java.util.ArrayList;

/**
 * 柱状图适配器
 */

public class ColumnarAdapter extends RecyclerView.Adapter<ColumnarAdapter.ViewHolder> {
    /**
     * Public and not final, and read by getItemWidth, so a new value only changes the width of
     * holders created after the change.
     */
    public static int ITEM_NUM = 9; // item数量
    /**
     * Fixed value passed to every bar's setData together with its data item and number colour.
     */
    private static final int MAX_DATA = 150;
    private ArrayList<HeartRateData> mDatas;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * -1 means no bar is selected, because no real adapter position equals it.
     */
    private int mIndicatorPosition = -1;

    public ColumnarAdapter(Context context, ArrayList<HeartRateData> datas) {
        super();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDatas = datas;
    }

    public void updateDatas(ArrayList<HeartRateData> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_columnar, parent, false);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The width is written into the inflated params before the holder exists, so every item is
        // one screen-width slice wide.
        params.width = (int) getItemWidth();

        ViewHolder holder = new ViewHolder(view, mItemClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int numColor = 0;
        if (isIndicatorPosition(position)) {
            //当前所点击位置修改为白色
            numColor = mContext.getResources().getColor(R.color.white);
        } else {
            numColor = mContext.getResources().getColor(R.color.base_blue_1);
        }

        holder.mColumnarView.setData(mDatas.get(position), MAX_DATA, numColor);
        holder.setPosition(position);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        // getAdapterPosition can be -1 when the holder is no longer bound, or out of range after
        // updateDatas swaps in a shorter list, so both bounds are checked before indexing.
        if (adapterPosition < mDatas.size() && adapterPosition >= 0) {
            HeartRateData heartRateData = mDatas.get(holder.getAdapterPosition());

            // The indicator's flag is left set here; updateFirstShow clears it separately.
            if (heartRateData.isFirstShow() && !isIndicatorPosition(holder.getAdapterPosition())) {
                heartRateData.setFirstShow(false);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ColumnarView mColumnarView;
        private OnItemClickListener mItemClickListener;
        private int mPosition;

        public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);

            mColumnarView = (ColumnarView) itemView.findViewById(R.id.columnar);

            itemView.setOnClickListener(this);
            mItemClickListener = itemClickListener;
        }

        public void setPosition(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            //前4条和后4条都是为了显示而添加的，并不存在真实的数据，所以不能点击
            if (mItemClickListener != null && mPosition > 3 && mPosition < mDatas.size() - 4) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * 获取Item的宽度
     */
    public float getItemWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Integer division happens before the result widens to float. For example, 1080 / 9 gives
        // 120, and 1000 / 9 gives 111 with the remainder dropped.
        return dm.widthPixels / ITEM_NUM;
    }

    /**
     * 刷新原选中位置和新选中位置的心率柱颜色，
     * 新选中位置显示为白色
     *
     * @param position
     */
    public void updateColumnarColor(int position) {
        // notifyItemChanged only schedules a rebind, and mIndicatorPosition is updated before that
        // rebind runs, so the old position rebinds blue and the new one rebinds white.
        notifyItemChanged(mIndicatorPosition);
        notifyItemChanged(position);
        mIndicatorPosition = position;
    }

    /**
     * 更新第一次展示状态
     */
    public void updateFirstShow() {
        if (mIndicatorPosition != -1) {
            // Requires the stored indicator index to still lie within the current mDatas.
            HeartRateData heartRateData = mDatas.get(mIndicatorPosition);

            if (heartRateData.isFirstShow() == true) {
                heartRateData.setFirstShow(false);
            }
        }
    }

    /**
     * 判断该位置的心率柱是否显示白色
     */
    private boolean isIndicatorPosition(int position) {
        return mIndicatorPosition == position;
    }

    //点击事件处理
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
