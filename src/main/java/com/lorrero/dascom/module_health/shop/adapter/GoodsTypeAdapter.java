/*
 * Lists goods types in a RecyclerView, showing each type's name in one of two text views depending
 * on whether its goods count is positive, and highlights at most one selected row. The host
 * registers a click listener before rows are bound and calls setSelection to move the highlight,
 * which rebinds every row. Clicks report the row's current adapter position to the listener.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.GoodsDetailResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class GoodsTypeAdapter extends RecyclerView.Adapter {

    private List<GoodsDetailResponse.GoodsBean.GoodsTypesBean> mData;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * -1 matches no position, so no row is highlighted until setSelection is called.
     */
    private int selected=-1;

    public GoodsTypeAdapter(List<GoodsDetailResponse.GoodsBean.GoodsTypesBean> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_type, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleViewHolder) {
            final SingleViewHolder viewHolder = (SingleViewHolder) holder;
            int goodsNum = mData.get(position).getGoodsNum();
            String name = mData.get(position).getGoodsType();
            // A count of zero or less shows the name in the placeholder view, e.g. goodsNum 0
            // hides tv_name; both visibilities are set on every bind because a recycled holder may
            // still carry the other state.
            if (goodsNum <= 0) {
                viewHolder.tv_name_placeHolder.setText(name);
                viewHolder.tv_name.setVisibility(View.GONE);
                viewHolder.tv_name_placeHolder.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_name.setText(name);
                viewHolder.tv_name.setVisibility(View.VISIBLE);
                viewHolder.tv_name_placeHolder.setVisibility(View.GONE);
            }
            // Selection is set both ways for the same reason: a recycled holder can keep an
            // earlier row's highlight.
            if(selected==position){
                viewHolder.rl_type.setSelected(true);
            }else {
                viewHolder.rl_type.setSelected(false);
            }

            // The listener is attached only when one is registered at bind time, so a listener set
            // later reaches only rows bound afterwards.
            if (mOnItemClickLitener != null) {
                viewHolder.rl_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time rather than using the bound
                        // position, so the reported index stays correct if items shift after
                        // binding.
                        mOnItemClickLitener.onItemClick(viewHolder.rl_type, viewHolder.getAdapterPosition());
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class SingleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_type;
        TextView tv_name;
        TextView tv_name_placeHolder;

        public SingleViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name_placeHolder = (TextView) itemView.findViewById(R.id.tv_name_placeHolder);
            rl_type = (RelativeLayout) itemView.findViewById(R.id.rl_type);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setSelection(int position) {
        selected = position;
        // A full rebind is needed so the previously selected row is redrawn without its highlight.
        notifyDataSetChanged();
    }

}
