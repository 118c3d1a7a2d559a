/*
 * Supplies the goods rows of one order, each with a picture, a name, the quantity and a price.
 * These rows are shown inside the nested list of an order row. The order adapter creates a new
 * instance on every bind. Its setListViewHeight also calls getView here once per row, with no
 * recycled view, to measure heights.
 */
package com.lorrero.dascom.module_health.shop.customer.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class ShopChatOrderGoodsAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The order's goods list, stored as given. getCount returns its size, so the list must not be
     * null.
     */
    private final List<AllOrderResponse.orderListBean.GoodsDetailListBean> data;

    public ShopChatOrderGoodsAdapter(Context context, List<AllOrderResponse.orderListBean.GoodsDetailListBean> ds){
        this.mContext = context;
        this.data = ds;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AllOrderResponse.orderListBean.GoodsDetailListBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.shop_chat_order_goods_item,viewGroup,false);
            viewHolder.order_goods_pic = view.findViewById(R.id.order_goods_pic);
            viewHolder.order_goods_name = view.findViewById(R.id.order_goods_name);
            viewHolder.order_RMB_number = view.findViewById(R.id.order_RMB_number);
            viewHolder.order_goods_count = view.findViewById(R.id.order_goods_count);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        AllOrderResponse.orderListBean.GoodsDetailListBean dataItem = data.get(i);
        // Logs the goods name on every bind, including the extra getView calls made only for
        // measuring.
        Log.e("商品订单  ",dataItem.getGoodsName());
        Glide.with(mContext).load(dataItem.getGoodsImage()).apply(GlideUtils.options).into(viewHolder.order_goods_pic);
        viewHolder.order_goods_name.setText(dataItem.getGoodsName());
        // Prefixes the quantity with "x", so a count of 3 shows as x3.
        String count = "x" + dataItem.getGoodsCount();
        viewHolder.order_goods_count.setText(count);
        viewHolder.order_RMB_number.setText(dataItem.getGoodsPrice());
        return view;
    }

    public static class ViewHolder {
        private ImageView order_goods_pic;
        private TextView order_goods_name;
        private TextView order_goods_count;
        private TextView order_RMB_number;
    }
}
