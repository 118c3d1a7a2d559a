/*
 * Supplies the slides of a Banner that scrolls honor messages from either the step friend ranking
 * or the health ranking. Slides are plain Objects, and onBindView checks each item's class before
 * showing its scroll message. It then hooks the slide's "see" text to the BannerClickSee callback
 * and passes the original item back, so the receiver can tell which ranking it came from. Items of
 * any other class bind nothing.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_http.response.HealthRankDateResponse;
import com.lorrero.dascom.lib_http.response.StepFriendRankResponse;
import com.lorrero.dascom.module_community.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RankHonorTipAdapter extends BannerAdapter<Object, RankHonorTipAdapter.BannerViewHolder> {
    private Context mContext;

    public RankHonorTipAdapter(Context context, List<Object> data) {
        super(data);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView requires of a holder's
        // view.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rank_honor_tip_banner, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, Object data, int position, int size) {
        if (data instanceof StepFriendRankResponse.ScrollBarBean) {
            holder.honor_tip.setText(((StepFriendRankResponse.ScrollBarBean) data).getScrollmsg());
            //绑定点击
            holder.click_see.setOnClickListener(v -> {
                //获取点击的点击跳转
                if (getBannerClick != null)
                    getBannerClick.ClickSee(data);
            });
        } else if (data instanceof HealthRankDateResponse.ScrollBarBean) {
            holder.honor_tip.setText(((HealthRankDateResponse.ScrollBarBean) data).getScrollmsg());
            //绑定点击
            holder.click_see.setOnClickListener(v -> {
                //获取点击的点击跳转
                if (getBannerClick != null)
                    getBannerClick.ClickSee(data);
            });
        }
    }

    /**
     * Looks up both text views once per created holder so binding does no lookups.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView honor_tip, click_see;

        public BannerViewHolder(View view) {
            super(view);
            honor_tip = (TextView) view.findViewById(R.id.honor_tip);
            click_see = (TextView) view.findViewById(R.id.click_see);
        }
    }

    /**
     * Null until setBannerClickSee is called; taps are ignored while it stays null.
     */
    private BannerClickSee getBannerClick;

    //获取点击查看事件
    public void setBannerClickSee(BannerClickSee getBannerClick) {
        this.getBannerClick = getBannerClick;
    }

    //处理点击事件
    public interface BannerClickSee {
        void ClickSee(Object data);
    }
}
