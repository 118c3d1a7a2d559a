/*
 * Fills a ListView-style list of user comments from CommentsResponse.CommentsListBean items.
 * getView reuses a row view when it is given one, keeping the row's ViewHolder in the view tag. It
 * then shows the user's avatar, star rating, name, comment text and goods name. Photo URLs from
 * the comment go to a horizontal RecyclerView through a new EvaluateInnerAdapter. A merchant
 * reply, when present, appears in a reply block whose first characters get their own text color.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.response.CommentsResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表数据适配器
 */
public class EvaluateListAdapter extends BaseAdapter {

    /**
     * Stored by reference. getCount treats null as empty, while getItem and getView assume the
     * position lies within the list.
     */
    private final List<CommentsResponse.CommentsListBean> mList;
    private final Context mContext;

    public EvaluateListAdapter(List<CommentsResponse.CommentsListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return null != mList ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is none to reuse. Its ViewHolder is stored as the
        // tag, so reused rows skip the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommentsResponse.CommentsListBean commentsListBean = mList.get(position);
        if (null != commentsListBean) {
            GlideUtils.displayHeadIcon(mContext, commentsListBean.getPhoto(), viewHolder.cv_user_header);
            // ShopUtil.setStartHeight is applied to the rating bar on every bind, before the
            // rating is set.
            ShopUtil.setStartHeight(mContext, viewHolder.rate_one);
            viewHolder.rate_one.setRating(commentsListBean.getEvaluateStar());
            viewHolder.tv_name.setText(commentsListBean.getEvaluateName());
            viewHolder.tv_evaluation_describe.setText(commentsListBean.getEvaluateContent());
            viewHolder.tv_goods_type.setText(commentsListBean.getEvaluateGoodsName());

            // Each bind makes a new horizontal layout manager and picture adapter, which replace
            // the ones from the row's previous binding.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.rv_pic.setLayoutManager(linearLayoutManager);
            List<String> picList = new ArrayList<>();
            // Photo URLs are joined with "|". split takes a regex, so the bar is escaped. For
            // example "a|b" gives two photos and "a" gives one. A null photo string gives none.
            if (commentsListBean.getEvaluatePhoto() != null && commentsListBean.getEvaluatePhoto().contains("|")) {
                String[] splitStr = commentsListBean.getEvaluatePhoto().split("\\|");
                for (int i = 0; i < splitStr.length; i++) {
                    picList.add(splitStr[i]);
                }
            } else if (!TextUtils.isEmpty(commentsListBean.getEvaluatePhoto())) {
                picList.add(commentsListBean.getEvaluatePhoto());
            }
            // The inner adapter receives the list built above. An empty list shows no pictures.
            EvaluateInnerAdapter evaluateIAdapter = new EvaluateInnerAdapter(mContext, picList);
            viewHolder.rv_pic.setAdapter(evaluateIAdapter);

            // When there is no reply, ll_response is hidden, so a recycled row does not show an
            // earlier comment's reply.
            if (commentsListBean.getBusinessreply() != null && !TextUtils.isEmpty(commentsListBean.getBusinessreply())) {//如果有商家回复
                viewHolder.ll_response.setVisibility(View.VISIBLE);
                // The merchant_response string is formatted with four spaces as its first argument
                // and the reply text as its second. Where they land in the result depends on that
                // string resource.
                String format = String.format(mContext.getResources().getString(R.string.merchant_response), "    ", commentsListBean.getBusinessreply());
                SpannableString spannableString = new SpannableString(format);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333));
                //四个参数：要设置的颜色,从哪个位置开始设置(包括本位置),到哪个位置截至(不包括本位置),属性
                spannableString.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.service_response.setText(spannableString);
            } else {
                viewHolder.ll_response.setVisibility(View.GONE);
            }
            // view1 is shown for every comment that is not null.
            viewHolder.view1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the views of one inflated item_evaluate row, found once when the row is created.
     */
    static class ViewHolder {
        CircleImageView cv_user_header;
        TextView tv_name;
        TextView tv_evaluation_describe;
        TextView tv_goods_type;
        RatingBar rate_one;
        RecyclerView rv_pic;
        LinearLayout ll_response;
        TextView service_response;
        View view1;

        public ViewHolder(View itemView) {
            cv_user_header = itemView.findViewById(R.id.cv_user_header);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_evaluation_describe = itemView.findViewById(R.id.tv_evaluation_describe);
            tv_goods_type = itemView.findViewById(R.id.tv_goods_type);
            rate_one = itemView.findViewById(R.id.rate_one);
            rv_pic = itemView.findViewById(R.id.rv_pic);
            ll_response = itemView.findViewById(R.id.ll_response);
            service_response = itemView.findViewById(R.id.service_response);
            view1 = itemView.findViewById(R.id.view_1);
        }
    }
}
