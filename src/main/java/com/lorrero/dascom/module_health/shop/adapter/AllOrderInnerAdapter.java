/*
 * Shows the goods of one order inside the nested recycler of an order row, each item with its
 * image, name, colour, formatted price and quantity. AllOrderAdapter creates it with the order
 * bean and that order's goods list. Tapping any goods item opens OrderActivity with type 1 and the
 * whole order bean, not the single item.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.OrderActivity;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.List;

public class AllOrderInnerAdapter extends RecyclerView.Adapter {
    private List<AllOrderResponse.orderListBean.GoodsDetailListBean> mData;
    private Context mContext;
    private AllOrderResponse.orderListBean orderListBean;

    public AllOrderInnerAdapter(Context context, AllOrderResponse.orderListBean orderListBean,List<AllOrderResponse.orderListBean.GoodsDetailListBean> list) {
        mData = list;
        mContext = context;
        this.orderListBean = orderListBean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_order_inner, parent, false);
        return new AllOrderInnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof AllOrderInnerViewHolder) {
            AllOrderInnerViewHolder allOrderViewHolder = (AllOrderInnerViewHolder) holder;
            ShopUtil.displayImageList(mData.get(position).getGoodsImage(), allOrderViewHolder.iv_goods_pic, R.drawable.common_image, null, null);
            allOrderViewHolder.tv_goods_name.setText(mData.get(position).getGoodsName());
            allOrderViewHolder.tv_goods_color.setText(mData.get(position).getGoodsColor());
            String goodsPrice = mData.get(position).getGoodsPrice();
            // The price views are rebuilt on each bind: views left from an earlier binding of this
            // recycled holder are removed first, otherwise prices would pile up in the row.
            if (allOrderViewHolder.ll_goods_price.getChildCount() > 0) {
                allOrderViewHolder.ll_goods_price.removeAllViews();
            }
            // ShopUtil.handlePrice builds a view from the price string and the goodsHealthy value,
            // and that view becomes the only child of the price container.
            allOrderViewHolder.ll_goods_price.addView(ShopUtil.handlePrice(mContext, goodsPrice, mData.get(position).getGoodsHealthy(), 14, 12, 10));

            // The quantity follows a multiplication sign, so a count of 2 reads "×2".
            allOrderViewHolder.tv_goods_count.setText("×" + mData.get(position).getGoodsCount());
            allOrderViewHolder.rl_order_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderActivity.class);
                    // OrderActivity reads type 1 and the order bean from these extras; putting the
                    // bean as an extra requires it to be Serializable or Parcelable.
                    intent.putExtra("type", 1);
                    intent.putExtra("orderListBean",orderListBean);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null goods list shows no items.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Static, so it holds no reference to the adapter; it finds the row's views by id once.
     */
    static class AllOrderInnerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_pic;
        TextView tv_goods_name, tv_goods_color;
        LinearLayout ll_goods_price;
        TextView tv_goods_count;
        RelativeLayout rl_order_item;

        public AllOrderInnerViewHolder(View itemView) {
            super(itemView);
            iv_goods_pic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_color = (TextView) itemView.findViewById(R.id.tv_goods_color);
            ll_goods_price = (LinearLayout) itemView.findViewById(R.id.ll_goods_price);
            tv_goods_count = (TextView) itemView.findViewById(R.id.tv_goods_count);
            rl_order_item = (RelativeLayout) itemView.findViewById(R.id.rl_order_item);
        }
    }
}
