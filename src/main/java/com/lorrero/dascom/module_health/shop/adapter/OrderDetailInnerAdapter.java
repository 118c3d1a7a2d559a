/*
 * Shows the goods of one order in a RecyclerView, one item_order_detail_inner row per entry.
 * onBindViewHolder loads the goods picture through ShopUtil.displayImageList with a loading
 * listener. When the bitmap arrives, that listener resizes the ImageView so its height follows the
 * bitmap's aspect ratio at the view's current width. The bind then fills in the name, color and
 * count. It also adds a price view that ShopUtil.handlePrice builds from the goods price and the
 * health currency value.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorrero.dascom.lib_http.response.OrderDetailResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.List;

public class OrderDetailInnerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private String mOrderId;
    private List<OrderDetailResponse.OrderInfoBean.GoodsListBean> mData;

    /**
     * The list is kept by reference. A null list is allowed and shows as empty.
     */
    public OrderDetailInnerAdapter(Context context, List<OrderDetailResponse.OrderInfoBean.GoodsListBean> data) {
        mData = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_inner, parent, false);
        return new AllOrderInnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AllOrderInnerViewHolder) {
            AllOrderInnerViewHolder allOrderInnerViewHolder = (AllOrderInnerViewHolder) holder;
            // The resize has to happen in this callback, because the bitmap's size is known only
            // after it has loaded.
            ShopUtil.displayImageList(mData.get(position).getGoodsUrl(), allOrderInnerViewHolder.iv_goods_pic, R.drawable.common_image, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View arg1, Bitmap arg2) {
                    super.onLoadingComplete(imageUri, arg1, arg2);
                    if (arg1 != null && arg2 != null) {
                        // The ImageView's width becomes the target width.
                        int viewWidth = arg1.getWidth();
                        int lay_W = arg2.getWidth();
                        int lay_H = arg2.getHeight();
                        // All three values must be positive. A view that has not been laid out yet
                        // reports width 0, and a bitmap width of 0 would divide by zero. For
                        // example, a 300 px wide view with a 600×400 bitmap gets a height of 300 ×
                        // 400 / 600 = 200 px. Integer division drops any fraction.
                        if (viewWidth > 0 && lay_W > 0 && lay_H > 0) {
                            int bW2 = viewWidth;
                            int bH2 = (viewWidth * lay_H) / lay_W;
                            // The new params carry only a width and a height, and they replace
                            // whatever params the view had before.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bW2, bH2);
                            arg1.setLayoutParams(params);
                        }
                        Log.d("AllOrderInnerAdapter", "width1:" + lay_W + "\t" + "height1:" + lay_H);
                    }
                }
            }, null);
            allOrderInnerViewHolder.tv_goods_name.setText(mData.get(position).getGoodsName());
            allOrderInnerViewHolder.tv_goods_color.setText(mData.get(position).getGoodsColor());
            // 支付价格
            String payPrice = mData.get(position).getGoodsPrice();
            String paySH = mData.get(position).getHealthCurrency();
            // A recycled holder keeps the previous item's price view, so that view is removed
            // before the new one is added; otherwise the prices would stack.
            if (allOrderInnerViewHolder.tv_goods_price.getChildCount() > 0) {
                allOrderInnerViewHolder.tv_goods_price.removeAllViews();
            }
            // The numeric arguments 16, 12 and 10 are passed to ShopUtil.handlePrice as they are.
            allOrderInnerViewHolder.tv_goods_price.addView(ShopUtil.handlePrice(mContext, payPrice, paySH, 16, 12, 10));
            allOrderInnerViewHolder.tv_goods_count.setText("×" + mData.get(position).getGoodsCount());
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero items.
        return mData != null ? mData.size() : 0;
    }

    /**
     * A static holder caches the row's child views. Despite its name, tv_goods_price is a
     * LinearLayout that holds the built price view.
     */
    static class AllOrderInnerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods_pic;
        TextView tv_goods_name;
        TextView tv_goods_color;
        LinearLayout tv_goods_price;
        TextView tv_goods_count;
        RelativeLayout rl_order_item;

        public AllOrderInnerViewHolder(View view) {
            super(view);
            iv_goods_pic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_goods_color = (TextView) view.findViewById(R.id.tv_goods_color);
            tv_goods_price = (LinearLayout) view.findViewById(R.id.tv_goods_price);
            tv_goods_count = (TextView) view.findViewById(R.id.tv_goods_count);
            rl_order_item = (RelativeLayout) view.findViewById(R.id.rl_order_item);
        }
    }

}
