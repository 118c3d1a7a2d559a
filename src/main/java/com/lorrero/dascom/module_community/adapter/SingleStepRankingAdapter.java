/*
 * Backs a list of step-ranking messages in which every row holds two alternative layouts in one
 * item view. getView picks one by lineflag: entries flagged "1" show the praise layout with the
 * sender's name and an avatar loaded through Glide, all others show the ranking layout with date,
 * rank and step count. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.response.StepRankMsgResponse;
import com.lorrero.dascom.module_community.R;

import java.util.List;

/*微社区中的步数排行适配器*/

public class SingleStepRankingAdapter extends BaseCommonAdapter {
    /**
     * The caller's list reference; getCount reads its size directly, so it must not be null.
     */
    private final List<StepRankMsgResponse> mLists;
    private final Context mContext;

    public SingleStepRankingAdapter(Context context, List<StepRankMsgResponse> lists) {

        this.mLists = lists;
        this.mContext = context;

    }

    @Override
    public int getCount() {
        return mLists.size();//得到数据源的条目数量
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);//得到每条目数据源
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {//根据给定的索引position，得到一个用于显示在ListView中的View
        ViewHolder vh;
        // Views are looked up only when a row is first inflated; reused rows hand the same holder
        // back from the tag.
        if (convertView == null) {//复用ConvertView，如果第一次加载为空，就需要创建
            vh = new ViewHolder();//创建内部类
            convertView = View.inflate(mContext, R.layout.item_health_index_rank, null);//初始化布局
            vh.rankingDetailEnter = (RelativeLayout) convertView.findViewById(R.id.ranking_detail_enter);/*正常情况布局*/
            vh.llRankPraise = (RelativeLayout) convertView.findViewById(R.id.ll_rank_praise);/*已被赞时显示的布局*/
            vh.rankingTvTime = (TextView) convertView.findViewById(R.id.ranking_tv_time);/*时间*/
            vh.tvRankNum = (TextView) convertView.findViewById(R.id.tv_rank_num);/*排名*/
            vh.tvRankData = (TextView) convertView.findViewById(R.id.tv_rank_data);/*数据*/

            vh.rivImgPraise = (CircleImageView) convertView.findViewById(R.id.riv_img_praise);/*用户头像(点赞)*/
            vh.tvNamePraise = (TextView) convertView.findViewById(R.id.tv_name_praise);/*点赞人名字*/

            vh.data_name_text = convertView.findViewById(R.id.data_name_text);

            convertView.setTag(vh);//储存数据，加到view对象。viewHolder加进去。放进convertView里面
        } else {
            vh = (ViewHolder) convertView.getTag();//得到儲存的数据 复用老的
        }
        StepRankMsgResponse infoData = mLists.get(position);

        // A null entry skips all binding, so a reused row keeps whatever it last displayed.
        if (infoData != null) {  /*非空加载*/
            // lineflag is compared as text after String.valueOf, so a flag of 1 matches whatever
            // its type and a null flag becomes "null" and takes the ranking layout. Both branches
            // set both visibilities because a reused view may have shown the other kind of row.
            if ("1".equals(String.valueOf(infoData.getLineflag()))) {         //别人给我点赞
                 /*别人给我点赞时切换到该布局*/
                vh.llRankPraise.setVisibility(View.VISIBLE);
                 /*隐藏步数排行界面*/
                vh.rankingDetailEnter.setVisibility(View.GONE);
                /*点赞人姓名*/
                vh.tvNamePraise.setText(infoData.getFromusername());
                /*加载点赞人头像，获取不到时显示默认头像*/
                Glide.with(mContext).load(infoData.getFromucavatar()).error(R.drawable.icon_default_header).into(vh.rivImgPraise);


            } else {                                  //我的排行榜界面
                /*隐藏别人给我点赞界面*/
                vh.llRankPraise.setVisibility(View.GONE);
                /*显示步数排行界面*/
                vh.rankingDetailEnter.setVisibility(View.VISIBLE);
                // The label comes from the myStep string resource and is rewritten on every
                // ranking bind.
                vh.data_name_text.setText(mContext.getResources().getString(R.string.myStep));
                /*时间*/
                vh.rankingTvTime.setText(infoData.getRankdate());
                /*排名*/
                vh.tvRankNum.setText(String.valueOf(infoData.getRanknum()));
                /*数据*/
                vh.tvRankData.setText(String.valueOf(infoData.getStepnum()));
            }
        }
        return convertView;
    }

    /**
     * Holds the ranking fields and the praise fields together, since each row carries both
     * layouts.
     */
    static class ViewHolder {
        private RelativeLayout rankingDetailEnter;
        private RelativeLayout llRankPraise;
        private TextView rankingTvTime, tvRankNum, tvRankData;
        private TextView tvNamePraise;
        private CircleImageView rivImgPraise;
        private TextView data_name_text;
    }
}
