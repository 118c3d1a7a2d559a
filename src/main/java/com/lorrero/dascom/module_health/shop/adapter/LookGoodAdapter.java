/*
 * Lists the goods of a submitted order in an AdapterView, one item_look_good row per goods entry.
 * getView reuses a recycled row when one is passed in and gets its ViewHolder back from the view
 * tag. Otherwise it inflates a new row and stores a new holder as that tag. Each bind fills in the
 * name, a price view built by ShopUtil.handlePrice, the spec text, the quantity and the picture.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.SubmitOrderResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.List;

public class LookGoodAdapter extends BaseAdapter {
    List<SubmitOrderResponse.OrderInfoBean.GoodsListBean> goodsList;
    
    public LookGoodAdapter(List<SubmitOrderResponse.OrderInfoBean.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }
    
    @Override
    public int getCount() {
        // A null goods list shows as an empty list instead of throwing.
        return goodsList != null ? goodsList.size() : 0;
    }
    
    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so a given item keeps its id only while the list stays
        // unchanged.
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // convertView is null only when no row is available for reuse. The tag set in this branch
        // is what the else branch reads back.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_look_good, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_goods_name.setText(goodsList.get(position).getGoodsName());
        // 支付价格
        if (viewHolder.ll_price.getChildCount() > 0) {
            viewHolder.ll_price.removeAllViews();
        }
        // The goods price and health price are passed to ShopUtil.handlePrice with the numeric
        // arguments 13, 12 and 10. The view it returns becomes the only child of ll_price.
        viewHolder.ll_price.addView(ShopUtil.handlePrice(parent.getContext(), goodsList.get(position).getGoodsPrice(), goodsList.get(position).getHealthPrice(), 13, 12, 10));
        // 规格
        viewHolder.tv_goods_color.setText(goodsList.get(position).getGoodsType());
        // 数量
        viewHolder.tv_goods_count.setText("×" + goodsList.get(position).getGoodsNum());
        ShopUtil.displayImageList(goodsList.get(position).getGoodsUrl(), viewHolder.iv_goods_pic, R.drawable.icon_defult_adv, null, null);
        return convertView;
    }
    
    /**
     * A static holder caches the row's child views, so findViewById runs only once per inflated
     * row.
     */
    static class ViewHolder {
        private ImageView iv_goods_pic;
        private TextView tv_goods_name;
        private TextView tv_goods_color;
        private LinearLayout ll_price;
        private TextView tv_goods_count;
        
        public ViewHolder(View view) {
            iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_goods_color = (TextView) view.findViewById(R.id.tv_goods_color);
            ll_price = (LinearLayout) view.findViewById(R.id.ll_price);
            tv_goods_count = (TextView) view.findViewById(R.id.tv_goods_count);
        }
    }
    
}
