/*
 * Lists cart goods in a chat screen, each row showing a picture, a description, a price and a send
 * button. getView inflates a row only when no recycled view is passed in, keeps its child views in
 * a ViewHolder stored as the view's tag, and then binds the item at that position. Pressing send
 * hands that row's goods item to the SendCartDataListener last set, so the listener can be set
 * before or after rows are shown.
 */
package com.lorrero.dascom.module_health.shop.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.ShopCarResponse;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;

public class ShopChatCartAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Stored as passed in rather than copied, and read on every getCount and getView call, so the
     * caller's list and this adapter share the same entries.
     */
    private final ArrayList<ShopCarResponse.GoodsListBean> data;
    private SendCartDataListener sendCart;

    public ShopChatCartAdapter(Context context, ArrayList<ShopCarResponse.GoodsListBean> ds){
        this.mContext = context;
        this.data = ds;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ShopCarResponse.GoodsListBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id stays tied to an item only while the list order
        // does not change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.shop_chat_cart_item,viewGroup,false);
            viewHolder.cart_goods_pic = view.findViewById(R.id.cart_goods_pic);
            viewHolder.cart_goods_name = view.findViewById(R.id.cart_goods_name);
            viewHolder.cart_RMB_number = view.findViewById(R.id.cart_RMB_number);
            viewHolder.cart_send = view.findViewById(R.id.cart_send);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        ShopCarResponse.GoodsListBean dataItem = data.get(i);
        Glide.with(mContext).load(dataItem.getPicUrl()).apply(GlideUtils.options).into(viewHolder.cart_goods_pic);
        viewHolder.cart_goods_name.setText(dataItem.getDesc());
        viewHolder.cart_RMB_number.setText(dataItem.getPrice());
        // The listener is attached again on every bind because a recycled button would otherwise
        // still send the item of the row it showed before. sendCart is read at click time, so a
        // press does nothing while no listener is set.
        viewHolder.cart_send.setOnClickListener(v -> {
            if (sendCart != null){
                sendCart.sendGoods(dataItem);
            }
        });
        return view;
    }

    public void setSendCartDataListener(SendCartDataListener sendCartDataListener){
        this.sendCart = sendCartDataListener;
    }

    public static class ViewHolder {
        private ImageView cart_goods_pic;
        private TextView cart_goods_name;
        private TextView cart_RMB_number;
        private TextView cart_send;
    }

    public interface SendCartDataListener{
        void sendGoods(ShopCarResponse.GoodsListBean goodsListBean);
    }
}
