/*
 * Shows recommended shop goods in a RecyclerView, one item_recommend row for each entry of the
 * list given to the constructor. onCreateViewHolder inflates a row, and ViewHolder looks up its
 * child views once. onBindViewHolder fills in the name, picture and price, then wires a tap that
 * records a StatService event and opens NewGoodsDetailActivity with that item's goods id. The
 * adapter keeps the caller's list by reference, so later edits to that list show up once the
 * caller notifies the adapter.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_http.response.ShopHomeRecommendResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ShopHomeRecommendResponse.RecommendListBean> mList;
    public HomeRecommendAdapter(Context context, List<ShopHomeRecommendResponse.RecommendListBean> list) {
        this.mContext = context;
        this.mList = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row take the parent's layout
        // params, and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns ViewHolder, so this check always passes here; it
        // only guards the casts below.
        if (holder instanceof ViewHolder) {
            ((ViewHolder)holder).tvGoodsName.setText(mList.get(position).getGoodsName());
            // The picture URL and icon_defult_adv are handed to ShopUtil.displayImageList along
            // with two null arguments.
            ShopUtil.displayImageList(mList.get(position).getGoodsPicUrl(), ((ViewHolder)holder).ivGoodsPic,R.drawable.icon_defult_adv, null, null);
            ((ViewHolder)holder).tvGoodsPris.setText("¥" + mList.get(position).getGoodsPrice());
            ((ViewHolder)holder).rlRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatService.onEvent(mContext, "recommend", "为你推荐", 1);
                    Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                    // Appending an empty string turns the goods id into a String extra, so 1024
                    // becomes "1024". The position used is the one captured when this row was
                    // bound.
                    intent.putExtra("goodsCode", mList.get(position).getGoodsId() + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // There is no null check, so the constructor must be given a non-null list.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivGoodsPic;
        private TextView tvGoodsName;
        private TextView tvGoodsPris;
        private RelativeLayout rlRecommend;
        public ViewHolder(View view) {
            super(view);
            ivGoodsPic = (ImageView) view.findViewById(R.id.iv_recommend_pic);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvGoodsPris = (TextView) view.findViewById(R.id.tv_goods_pris);
            rlRecommend = (RelativeLayout)view.findViewById(R.id.rl_recommend);
        }
    }
}
