/*
 * Binds a list of goods beans into two-column grid cards, each sized from the screen width. The
 * constructor converts the dp margins to pixels and computes the card width and picture height
 * once. Each onBindViewHolder reads those values and mGoodsList to set margins by column and row,
 * the picture height, the text fields, the price, the coin views and a promotion label.
 * updateDatas swaps the list and redraws everything, and clicks pass from each ViewHolder to the
 * one listener set through setGoodsListItemOnclick. The bind casts item layout params to
 * GridLayoutManager.LayoutParams, so the RecyclerView must use a GridLayoutManager.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_http.response.GoodsListResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.List;

/**
 * Goods list adapter
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsListResponse.GoodslistBean> mGoodsList;
    private LayoutInflater mInflater;
    /**item width*/
    private int mItemWidth;
    /**item height*/
    private int mItemHeight;
    /**item margin*/
    private int mItemMargin = 5;
    /**The margin of both sides between item and parent layout*/
    private int mMarginParent = 10;

    public GoodsListAdapter(Context context, List<GoodsListResponse.GoodslistBean> datas){
        this.mContext = context;
        this.mGoodsList = datas;
        mInflater = LayoutInflater.from(context);
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        // mItemMargin starts as 5 dp and is replaced here by its pixel value, for example 15 px at
        // density 3.0.
        mItemMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemMargin, display);
        // Uses the literal 10 rather than the field, which holds the same value; at density 3.0
        // this gives 30 px.
        mMarginParent = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, display);
        int width = PhoneParamUtil.getScreenWidth(mContext);
        // Example: a 1080 px screen at density 3.0 gives (1080 - 30 * 2 - 15 * 2) / 2 = 495 px per
        // column.
        mItemWidth = (width - mMarginParent * 2 - mItemMargin * 2) / 2;//Deduct the distance between the two ends and the middle
        // Float math keeps 132/175 from truncating to zero; 495 px wide gives (int) 373.37 = 373
        // px high.
        mItemHeight = (int) (mItemWidth * 132.0f / 175.0f);//The picture is width:height=175:132
    }

    /**
     * Replace the data
     */
    public void updateDatas(List<GoodsListResponse.GoodslistBean> newDatas){
        // The caller's list reference is kept as is, so later changes to that list appear on the
        // next bind.
        mGoodsList = newDatas;
        notifyDataSetChanged();
    }

    /**
     * create viewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_goods_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * Bind data
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This cast needs the GridLayoutManager; any other layout manager's params would fail
        // here.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
        //everyline two item, put left right margin 
        if (position % 2 == 0){//left item
            // Even positions are the left column. The outer edge gets double margin and the inner
            // edge single, so two neighbouring cards leave a gap of two margins between them.
            layoutParams.rightMargin = mItemMargin;
            layoutParams.leftMargin = mItemMargin * 2;
        } else {
            layoutParams.leftMargin = mItemMargin;
            layoutParams.rightMargin = mItemMargin * 2;
        }
        //the items of the last row get a larger bottom margin
        if(mGoodsList.size() % 2 == 0){//when goods num is even
            if(position == mGoodsList.size() - 1 || position == mGoodsList.size() - 2){
                layoutParams.bottomMargin = mItemMargin * 4;
                layoutParams.topMargin = mItemMargin;
            }else{
                layoutParams.bottomMargin = mItemMargin;
                layoutParams.topMargin = mItemMargin;
            }
        }else{//goods num is odd.
            if(position == mGoodsList.size() - 1){
                layoutParams.bottomMargin = mItemMargin * 4;
                layoutParams.topMargin = mItemMargin;
            }else{
                layoutParams.bottomMargin = mItemMargin;
                layoutParams.topMargin = mItemMargin;
            }
        }
        //the first two Item, put higher
        if (position == 0 || position == 1){
            layoutParams.topMargin = mItemMargin * 2;
        }
        holder.itemView.setLayoutParams(layoutParams);

        // The cast needs the picture's parent in item_goods_list to be a RelativeLayout.
        RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) holder.mImgGoodsPic.getLayoutParams();
        picParams.height = mItemHeight;
        holder.mImgGoodsPic.setLayoutParams(picParams);
        final GoodsListResponse.GoodslistBean bean = mGoodsList.get(position);
        //Commodity ID
        holder.itemView.setTag(bean.getGoodsid());
        // Product Logo
        GlideUtils.displayNormal(mContext, holder.mImgGoodsPic, bean.getPicurl());
        // commodity name
        holder.mTvGoodsName.setText(bean.getGoodsname());
        //pricing unit
        holder.mTvPriceUnit.setText(bean.getUnit());
        // Product Tag
        holder.tv_tag.setVisibility(TextUtils.isEmpty(bean.getGoodsTag()) ? View.INVISIBLE : View.VISIBLE);
        String goodsTag = bean.getGoodsTag();
        if (!TextUtils.isEmpty(goodsTag)) {
            // Inserts a newline after every two characters so the tag stacks vertically, for
            // example "ABCDE" becomes "AB\nCD\nE" and "ABCD" becomes "AB\nCD\n".
            goodsTag = goodsTag.replaceAll("(.{2})", "$1\n");
        }
        holder.tv_tag.setText(goodsTag);
        // commodity price
        String price = bean.getPirce();
        if (price.contains(".")) {
            // A price with a dot goes to ShopUtil.handlePrice with the dot's index and the numbers
            // 20 and 13; a price without one is shown as plain text.
            holder.mTvPrice.setText(ShopUtil.handlePrice(price, price.indexOf("."), 20, 13));
        } else {
            holder.mTvPrice.setText(price);
        }
        // Health Coins
        String coin = bean.getCoin();
        // An empty coin or "0" hides the plus sign, icon and amount together; "50" shows all three
        // with the text "50".
        if (!TextUtils.isEmpty(coin) && !"0".equals(coin)) {
            holder.mTvPlus.setVisibility(View.VISIBLE);
            holder.mImgHealthCoin.setVisibility(View.VISIBLE);
            holder.mTvHealthCoin.setVisibility(View.VISIBLE);
            holder.mTvHealthCoin.setText(coin);
        } else {
            holder.mTvPlus.setVisibility(View.GONE);
            holder.mImgHealthCoin.setVisibility(View.GONE);
            holder.mTvHealthCoin.setVisibility(View.GONE);
        }
        // rush to buy
        final int isseckill = bean.getIsseckill();//是否秒杀 0不是 1是
        // The label starts hidden; any isseckill value other than 0 or 1, and a null redution,
        // keep it hidden.
        holder.tv_card_coupon_num.setVisibility(View.GONE);
        if (isseckill == 1){//秒杀
            holder.tv_card_coupon_num.setVisibility(View.VISIBLE);
            holder.tv_card_coupon_num.setText("限时抢购");
        } else if (isseckill == 0) {//不是秒杀
            GoodsListResponse.GoodslistBean.RedutionBean redution = bean.getRedution();
            if (redution != null) {
                int type = redution.getType();//优惠类型0不显示1优惠券2到手价
                // Type values other than 0, 1 or 2 also leave the label hidden.
                switch (type) {
                    case 0:
                        holder.tv_card_coupon_num.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.tv_card_coupon_num.setVisibility(View.VISIBLE);
                        // Both visible cases use the same yhprice and differ only in the prefix
                        // text.
                        holder.tv_card_coupon_num.setText("券后¥"+redution.getYhprice());
                        break;
                    case 2:
                        holder.tv_card_coupon_num.setVisibility(View.VISIBLE);
                        holder.tv_card_coupon_num.setText("到手价¥"+redution.getYhprice());
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    /**
     * A non-static inner class, so onClick reads the adapter's listener at click time and a
     * listener set after the holders exist still applies.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private View mItemView;
        private ImageView mImgGoodsPic;
        private TextView mTvGoodsName;
        private TextView mTvPriceUnit;
        private TextView mTvPrice;
        private TextView mTvPlus;
        private ImageView mImgHealthCoin;
        private TextView mTvHealthCoin;
        private TextView tv_tag,tv_card_coupon_num;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mItemView = itemView;
            mImgGoodsPic = (ImageView)itemView.findViewById(R.id.iv_goods_pic);
            mTvGoodsName = (TextView)itemView.findViewById(R.id.tv_goods_name);
            mTvPriceUnit = (TextView)itemView.findViewById(R.id.tv_price_unit);
            mTvPrice = (TextView)itemView.findViewById(R.id.tv_price);
            mTvPlus = (TextView)itemView.findViewById(R.id.tv_plus);
            mImgHealthCoin = (ImageView)itemView.findViewById(R.id.iv_health_coin);
            mTvHealthCoin = (TextView)itemView.findViewById(R.id.tv_health_coin);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_card_coupon_num = (TextView) itemView.findViewById(R.id.tv_card_coupon_num);
        }

        @Override
        public void onClick(View v) {
            // Until a listener is set, clicks on cards do nothing.
            if(mGoodsListItemOnclick != null) {
                mGoodsListItemOnclick.onClick(v);
            }
        }
    }
    /**
     * One listener serves every card. It receives the clicked item view, whose tag bind set to the
     * goods id.
     */
    private GoodsListItemOnclick mGoodsListItemOnclick;
    public void setGoodsListItemOnclick(GoodsListItemOnclick goodsListItemOnclick){
        mGoodsListItemOnclick = goodsListItemOnclick;
    }
    public interface GoodsListItemOnclick {
        void onClick(View view);
    }
}
