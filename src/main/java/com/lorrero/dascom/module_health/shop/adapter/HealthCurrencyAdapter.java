/*
 * Shows recommended goods three across, each picture sized from the screen width computed once in
 * the constructor. Each bind sets the picture height and image, the name, and a price row that is
 * rebuilt from a view made by ShopUtil.handlePrice. A click opens NewGoodsDetailActivity with the
 * goods code. setDate either appends to the held list or replaces its contents, then redraws.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_http.response.HealthCurrencyListResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.List;

/**
 * 健康币主页商品
 */
public class HealthCurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HealthCurrencyListResponse.RecommendListBean> mList;
    /**item width*/
    private int mItemWidth;
    /**item height*/
    private int mItemHeight;
    public HealthCurrencyAdapter(Context context, List<HealthCurrencyListResponse.RecommendListBean> datas) {
        mContext = context;
        mList = datas;
        // Example at 1080 px and density 3.0: margins of 30 and 45 px give (1080 - 30 - 45) / 3 =
        // 335 px wide, and 335 * 3 / 4 = 251 px high in integer math.
        int width = CommonUtils.getScreenWidth(context);
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        int mMarginParent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, display);//左右两侧到屏幕的间距
        int mItemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, display);//中间的间距
        mItemWidth = (width - mMarginParent - mItemMargin) / 3;//去掉两端到中间总的间距
        mItemHeight = mItemWidth * 3 / 4;//高:宽=3:4
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_currency_recommend,parent,false);
        return new HealthCurrencyAdapter.ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder mViewHolder = (ViewHolder) holder;
            final HealthCurrencyListResponse.RecommendListBean bean = mList.get(position);
            if(mItemHeight > 0){
                // New RelativeLayout params replace those from the layout file, so the picture's
                // parent must be a RelativeLayout.
                mViewHolder.ivRecommendPic.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mItemHeight));
            }
            GlideUtils.displayCustomIcon(mContext, mViewHolder.ivRecommendPic, bean.getGoodsPicUrl(), R.drawable.common_image);
            mViewHolder.tvGoodsName.setText(bean.getGoodsName());
            // A recycled holder still holds the previous price view; clearing it first stops the
            // row from growing with each bind.
            if (mViewHolder.ll_price.getChildCount() > 0){
                mViewHolder.ll_price.removeAllViews();
            }
            // goodsCurrency becomes text through String.valueOf before ShopUtil builds the view
            // with the sizes 15, 12 and 10.
            mViewHolder.ll_price.addView(ShopUtil.handlePrice(mContext, bean.getGoodsPrice(), String.valueOf(bean.getGoodsCurrency()), 15, 12, 10));
            mViewHolder.rlItemCurrency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                    // Appending "" sends the goods code as a String extra under the key
                    // "goodsCode".
                    intent.putExtra("goodsCode",bean.getGoodsCode() + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return mList != null ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_price;
        ImageView ivRecommendPic;
        TextView tvGoodsName;
        RelativeLayout rlItemCurrency;

        public ViewHolder(View view) {
            super(view);
            ll_price = (LinearLayout) view.findViewById(R.id.ll_price);
            ivRecommendPic = (ImageView) view.findViewById(R.id.iv_recommend_pic);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            rlItemCurrency = (RelativeLayout) view.findViewById(R.id.rl_item_currency);
        }
    }

    /**
     * 加载数据
     * @param mList
     */
    public void setDate(List<HealthCurrencyListResponse.RecommendListBean> mList, boolean isrefresh){
        // With isrefresh the held list is cleared before adding; otherwise new items are appended.
        // The held list is the one passed to the constructor, so the caller's list changes too.
        if (this.mList != null && isrefresh) this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }
}
