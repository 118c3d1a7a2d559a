/*
 * Shows all home-page goods as cards whose picture height is computed once from the screen width.
 * Each bind loads the picture and name, and shows the flash-sale badge only for goodsType "1". It
 * then rebuilds the price row from a ShopUtil view and shows or hides the new-arrival tag through
 * showNewTag. A tap opens NewGoodsDetailActivity with the goods id.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.response.shop.ShoppingGoodsMoreResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.List;

/**
 * 首页商品（展示全部商品）
 */
public class HomeGoodsMoreAdapter extends RecyclerView.Adapter{

    private final Context mContext;
    private List<ShoppingGoodsMoreResponse> mList;
    /**item width*/
    private int mItemWidth;
    /**item height*/
    private int mItemHeight;
    /**item margin*/
    private int mItemMargin = 10;

    public HomeGoodsMoreAdapter(Context context, List<ShoppingGoodsMoreResponse> data) {
        this.mContext = context;
        this.mList = data;
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        // 10 dp becomes pixels, for example 30 px at density 3.0.
        mItemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemMargin, display);
        int width = PhoneParamUtil.getScreenWidth(mContext);
        // Example: (1080 - 60) / 2 = 510 px wide, and 510 * 3 / 4 = 382 px high in integer math.
        mItemWidth = (width - mItemMargin * 2) / 2;//去掉两端到中间总的间距
        mItemHeight = mItemWidth * 3 / 4;//高:宽=3:4
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_more,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder mViewHolder = (ViewHolder) holder;
            final ShoppingGoodsMoreResponse moreBean = mList.get(position);
            //商品图片
            if(mItemHeight > 0){
                // New RelativeLayout params replace those from the layout file, so the picture's
                // parent must be a RelativeLayout.
                mViewHolder.roundGoodPic.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mItemHeight));
            }
            GlideUtils.displayCustomIcon(mContext, mViewHolder.roundGoodPic, moreBean.getGoodsPicUrl(), R.drawable.common_image);
            mViewHolder.tvGoodName.setText(moreBean.getGoodsName());
            String goodsType = moreBean.getGoodsType();
            // Any goodsType other than "1" hides the flash-sale badge.
            if ("0".equals(goodsType)){//0普通商品1秒杀
                mViewHolder.tvLimitBuy.setVisibility(View.GONE);
            }else if ("1".equals(goodsType)){//秒杀
                mViewHolder.tvLimitBuy.setVisibility(View.VISIBLE);
            }else {
                mViewHolder.tvLimitBuy.setVisibility(View.GONE);
            }
            // Clears the price view left from an earlier bind of this recycled holder before
            // adding the new one.
            if (mViewHolder.llGoodPrice.getChildCount() > 0){
                mViewHolder.llGoodPrice.removeAllViews();
            }
            // Price and coin strings are passed with the sizes 18, 12 and 12.
            mViewHolder.llGoodPrice.addView(ShopUtil.handlePrice(mContext, moreBean.getGoodprice(), moreBean.getGoodcoins(), 18, 12, 12));
            //最新上架
            showNewTag(moreBean.getGoodsTag(),mViewHolder.newArrival);
            //Item点击跳转
            mViewHolder.rlItemGoodsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转商品详情
                    Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                    // goodsId is put as returned by the bean, without the string conversion the
                    // other adapters apply.
                    intent.putExtra("goodsCode",moreBean.getGoodsId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvGoodName;
        private LinearLayout llGoodPrice;
        private CustomRoundImageView roundGoodPic;
        private TextView newArrival;
        private RelativeLayout rlItemGoodsMore;
        private ImageView tvLimitBuy;

        public ViewHolder(View view) {
            super(view);
            tvGoodName = (TextView) view.findViewById(R.id.tv_good_name);
            llGoodPrice = (LinearLayout) view.findViewById(R.id.ll_good_price);
            roundGoodPic = (CustomRoundImageView) view.findViewById(R.id.round_good_pic);
            newArrival = (TextView) view.findViewById(R.id.new_arrival);
            rlItemGoodsMore = (RelativeLayout) view.findViewById(R.id.rl_item_goods_more);
            tvLimitBuy = (ImageView) view.findViewById(R.id.tv_limit_buy);
        }
    }

    /**
     * 展示商品标签
     * @param text
     * @param tv
     */
    private void showNewTag(String text, TextView tv){
        // Empty or null text hides the tag with GONE so it takes no space; other text is
        // reformatted by ShopUtil.insertNewline and shown.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(ShopUtil.insertNewline(text));
            tv.setVisibility(View.VISIBLE);
        }else{
            tv.setVisibility(View.GONE);
        }
    }
}
