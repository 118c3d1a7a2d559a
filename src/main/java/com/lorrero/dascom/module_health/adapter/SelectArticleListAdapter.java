/*
 * Renders article items from an ArticleListResponse list in the item_health_know layout, showing a
 * picture, a title and a post time. Rows are recycled through a ViewHolder kept in each view's
 * tag. addData appends items to the stored list and refreshes the view.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.ArticleListResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class SelectArticleListAdapter extends BaseAdapter {

    private List<ArticleListResponse.ListBean> mResponseList;
    private Context mContext;

    public SelectArticleListAdapter(Context context, List<ArticleListResponse.ListBean> mResponseList) {
        mContext = context;
        this.mResponseList = mResponseList;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return mResponseList.size();
    }

    @Override
    public Object getItem(int position) {
        return mResponseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        // Inflation and view lookups happen only when no recycled view is offered. Otherwise the
        // holder cached in the tag is reused.
        if (null == view){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_health_know, null);
            mHolder = new ViewHolder();
            mHolder.ivKnowledge = view.findViewById(R.id.iv_knowledge);
            mHolder.tvTitle = view.findViewById(R.id.tv_title);
            mHolder.tvTime = view.findViewById(R.id.tv_time);
            view.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) view.getTag();
        }
        // Title and time are overwritten and an image load is requested on every bind, so a
        // recycled row is refilled for its new position.
        GlideUtils.displayCustomIcon(mContext, mHolder.ivKnowledge, mResponseList.get(i).getPicurl(), R.drawable.icon_defult_adv);
        mHolder.tvTitle.setText(mResponseList.get(i).getTitle());
        mHolder.tvTime.setText(mResponseList.get(i).getPosttime());

        return view;
    }

    public void addData(List<ArticleListResponse.ListBean> list) {
        // This appends into the same list object given to the constructor, so the caller's list
        // grows too. notifyDataSetChanged then makes the list view redraw with the new count.
        mResponseList.addAll(list);
        notifyDataSetChanged();
    }


    class ViewHolder {
        ImageView ivKnowledge;
        TextView tvTitle;
        TextView tvTime;
    }
}
