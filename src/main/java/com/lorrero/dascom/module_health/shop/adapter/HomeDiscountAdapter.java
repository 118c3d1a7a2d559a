/*
 * Shows exclusive-discount goods, each with a name, a label and a picture whose height is computed
 * once from the screen width. The label background is chosen by position from six drawables. A tap
 * logs a statistics event, then opens NewGoodsDetailActivity with that item's id.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.response.ShopHomePageResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;

import java.util.List;

/**
 * 专属优惠
 */
public class HomeDiscountAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<ShopHomePageResponse.DiscountListBean> mList;
    /**item width*/
    private int mItemWidth;
    /**item height*/
    private int mItemHeight;
    /**item margin*/
    private int mItemMargin = 10;
    /**The margin of both sides between item and parent layout*/
    private int mMarginParent = 10;

    public HomeDiscountAdapter(Context context, List<ShopHomePageResponse.DiscountListBean> mList) {
        this.mContext = context;
        this.mList = mList;
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        // 10 dp becomes pixels, for example 30 px at density 3.0; mMarginParent is left in dp and
        // not read.
        mItemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemMargin, display);
        int width = PhoneParamUtil.getScreenWidth(mContext);
        // Example: (1080 - 30 * 2) / 2 = 510 px wide, and 510 * 3 / 4 = 382 px high.
        mItemWidth = (width - mItemMargin * 2) / 2;//去掉两端到中间总的间距
        mItemHeight = mItemWidth * 3 / 4;//高:宽=3:4
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discount,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder){
            ViewHolder mViewHolder = (ViewHolder) holder;
            //商品名称
            mViewHolder.tvGoodsName.setText(mList.get(position).getGoodsName());
            //商品标签
            mViewHolder.tvGoodsTag.setText(mList.get(position).getLabel());
            //商品图片
            if(mItemHeight > 0){
                // Replacing the params assumes the picture's parent is a RelativeLayout.
                mViewHolder.ivGoodsPic.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mItemHeight));
            }
            GlideUtils.displayNormal(mContext, mViewHolder.ivGoodsPic, mList.get(position).getGoodsPicUrl());
            //设置不同的Tag背景
            switch (position){
                case 0:
                    mViewHolder.tvGoodsTag.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tag_1));
                    break;
                case 1:
                    mViewHolder.tvGoodsTag.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tag_2));
                    break;
                case 2:
                    mViewHolder.tvGoodsTag.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tag_3));
                    break;
                case 3:
                    mViewHolder.tvGoodsTag.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tag_4));
                    break;
                case 4:
                    mViewHolder.tvGoodsTag.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tag_5));
                    break;
                case 5:
                    mViewHolder.tvGoodsTag.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tag_6));
            }
            //Item点击跳转
            mViewHolder.rlDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // StatService.onEvent records an event with the id "discount", its label and a
                    // count of 1 before navigating.
                    StatService.onEvent(mContext, "discount", "专属优惠", 1);
                    //跳转商品详情
                    Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                    // The position is captured at bind time, and the list is read again when the
                    // click happens.
                    intent.putExtra("goodsCode",mList.get(position).getGoodsId() + "");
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
        private TextView tvGoodsName,tvGoodsTag;
        private CustomRoundImageView ivGoodsPic;
        private RelativeLayout rlDiscount;
        public ViewHolder(View view) {
            super(view);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvGoodsTag = (TextView) view.findViewById(R.id.tv_goods_tag);
            ivGoodsPic = (CustomRoundImageView) view.findViewById(R.id.iv_goods_pic);
            rlDiscount = (RelativeLayout) view.findViewById(R.id.rl_reduced_price);
        }
    }
}
